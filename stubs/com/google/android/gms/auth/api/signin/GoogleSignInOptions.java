package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for play-services-auth's GoogleSignInOptions (not on the class path): holds the options
 * the app builds. Field and scope names are those the app's inlined builder code reads.
 */
public class GoogleSignInOptions {
    /** Scopes: F email, G openid, H games_lite, I games. */
    public static final Scope F = new Scope("email");
    public static final Scope G = new Scope("openid");
    public static final Scope H = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope I = new Scope("https://www.googleapis.com/auth/games");

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(3,
            new ArrayList<>(java.util.Collections.singletonList(new Scope("profile"))), null, false, false, false,
            null, null, new HashMap<>(), null);

    public final int version;
    public final ArrayList<Scope> b;
    public final Account c_4;
    public final boolean d;
    public final boolean e;
    public final boolean f;
    public final String g;
    public final String h;
    public final ArrayList<Object> i;
    public final String j;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
                               String hostedDomain, Map extensions, String logSessionId) {
        this.version = version;
        this.b = scopes;
        this.c_4 = account;
        this.d = idTokenRequested;
        this.e = serverAuthCodeRequested;
        this.f = forceCodeForRefreshToken;
        this.g = serverClientId;
        this.h = hostedDomain;
        this.i = extensions == null ? new ArrayList<>() : new ArrayList<Object>(extensions.values());
        this.j = logSessionId;
    }

    /** The extensions list as a map keyed by position. */
    public static Map L(List<Object> extensions) {
        Map<Integer, Object> map = new HashMap<>();
        if (extensions != null) {
            for (int n = 0; n < extensions.size(); n++) {
                map.put(n, extensions.get(n));
            }
        }
        return map;
    }
}
