/*
 * Unchecked exception that a_2 throws to wrap discovery and initializer failures.
 */
package s1;

public final class c_2 extends RuntimeException {
    public c_2(String message, int kind) {
        super(message);
    }

    public c_2(Throwable cause) {
        super(cause);
    }

    public c_2(String message, Throwable cause) {
        super(message, cause);
    }
}
