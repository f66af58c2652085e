/*
 * Each call to show builds and shows a new dialog with Q_check as its context. The positive
 * button's listener receives this prompt and reaches the screen through outer.
 */
package com.cynonex.ab_qcm;

import androidx.appcompat.app.AlertDialog;

/**
 * The confirmation shown from Q_check's drawer before signing out; "Oui" runs
 * GoogleSignOutClickListener, "Non" only closes the dialog.
 */
public class SignOutPrompt {
    public final Q_check outer;

    public SignOutPrompt(Q_check outer) {
        this.outer = outer;
    }

    public void show() {
        new AlertDialog.Builder(outer)
                .setTitle("Déconnexion")
                .setMessage("Voulez-vous vous déconnecter ?")
                .setPositiveButton("Oui", new GoogleSignOutClickListener(this))
                .setNegativeButton("Non", null)
                .show();
    }
}
