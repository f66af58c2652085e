package com.firebase.ui.auth.ui.phone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Stand-in for FirebaseUI Auth's phone sign-in screen (sign-in UI, not rebuilt); B builds its intent. */
public class PhoneActivity extends q4.c_2 {
    public static Intent B(Context context, o4.b_2 flowParams, Bundle params) {
        return u(context, PhoneActivity.class, flowParams).putExtra("extra_params", params);
    }
}
