package com.firebase.ui.auth.ui.email;

/** Stand-in for FirebaseUI Auth's e-mail sign-in screen (sign-in UI, not rebuilt). */
public class EmailActivity extends q4.c_2 {
    public static int b;
}
