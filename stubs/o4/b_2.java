package o4;

/**
 * Stand-in for FirebaseUI Auth's flow parameters (sign-in UI, not rebuilt), as far as app/ui/text
 * reads them: the terms-of-service (e) and privacy-policy (f) URLs.
 */
public class b_2 {
    public String e;
    public String f;
}
