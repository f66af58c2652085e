package o4;

import java.io.Serializable;

/**
 * Stand-in for FirebaseUI Auth's flow parameters (sign-in UI, not rebuilt), as far as the copies in
 * app/ui/text and app/auth read them: the sign-in theme (c) and the terms-of-service (e) and
 * privacy-policy (f) URLs.
 */
public class b_2 implements Serializable {
    public int c;
    public String e;
    public String f;
}
