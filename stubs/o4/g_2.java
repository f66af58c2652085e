package o4;

/**
 * Stand-in for FirebaseUI Auth's Resource (sign-in UI, not rebuilt): a sign-in outcome, a value (c)
 * or a failure (a).
 */
public final class g_2<T> {
    /**
     * No state flag or getters here, unlike FirebaseUI, whose outcome is read back.
     */
    private final T value;
    private final Exception exception;

    private g_2(T value, Exception exception) {
        this.value = value;
        this.exception = exception;
    }

    public static <T> g_2<T> a(Exception exception) {
        return new g_2<>(null, exception);
    }

    public static <T> g_2<T> c(T value) {
        return new g_2<>(value, null);
    }
}
