package j4;

/** Stand-in for the Facebook SDK's WebDialog (sign-in service, not rebuilt): F is the dialogs' theme. */
public class p_2 {
    public static int F;
}
