package n4;

import android.os.Bundle;

/** Stand-in for FirebaseUI Auth's AuthUI (sign-in UI, not rebuilt): only its provider config a_2. */
public class c_2 {
    /** A sign-in provider's configuration; a() is its parameters. */
    public static class a_2 {
        /**
         * Always starts empty and nothing here fills it, unlike FirebaseUI, whose provider builder
         * sets it.
         */
        private final Bundle params = new Bundle();

        public Bundle a() {
            return params;
        }
    }
}
