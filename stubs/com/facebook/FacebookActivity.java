package com.facebook;

import android.app.Activity;

/** Stand-in for the Facebook SDK's login screen (sign-in service, not rebuilt). */
public class FacebookActivity extends Activity {
}
