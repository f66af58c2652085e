package api;

/**
 * Stand-in for a Firebase Authentication internal utility class (sign-in service, not rebuilt);
 * WebSignInCredential reads INIT only so that the class is loaded.
 */
public final class StringUtils {
    public static int INIT;
}
