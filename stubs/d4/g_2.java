package d4;

/** Stand-in for the Facebook SDK's FacebookException (sign-in service, not rebuilt). */
public class g_2 extends RuntimeException {
    public g_2(String message) {
        super(message);
    }
}
