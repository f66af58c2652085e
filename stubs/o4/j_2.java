package o4;

/** Stand-in for FirebaseUI Auth's UserCancellationException (sign-in UI, not rebuilt). */
public class j_2 extends Exception {
}
