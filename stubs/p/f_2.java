package p;

/**
 * Stand-in for the Facebook SDK's enum helpers (sign-in service, not rebuilt), on enum values
 * numbered from 1: e gives a callback offset's request code, h a login behaviour's name.
 */
public final class f_2 {
    private static final String[] BEHAVIORS = {"NATIVE_WITH_FALLBACK", "NATIVE_ONLY", "KATANA_ONLY",
            "WEB_ONLY", "WEB_VIEW_ONLY", "DIALOG_ONLY", "DEVICE_AUTH"};

    public static int e(int offset) {
        return 0xface + offset - 1;
    }

    public static String h(int behavior) {
        return BEHAVIORS[behavior - 1];
    }
}
