package com.facebook.login;

import android.content.Intent;

/**
 * Stand-in for the Facebook SDK's login-screen callback (sign-in service, not rebuilt) that hands
 * the result to the manager; this one handles none.
 */
public class o_2 implements j4.a_2.a_3 {
    public o_2(LoginManager manager) {
    }

    public boolean a(int resultCode, Intent data) {
        return false;
    }
}
