/*
 * The click first swaps the visible layouts and runs the animation, then chains two repository
 * loads: loadUserProfile, and on its secondary outcome loadPlaylistInfo. Every terminal callback
 * calls showModules. showModules builds the label, icon and lock arrays, installs a new
 * MenuItemAdapter with Q_check as its click listener, and lays it out in a two-column grid.
 */
package com.cynonex.ab_qcm;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.quiz2.ActionCallback;
import app.quiz2.DeviceInfo;

/**
 * The splash screen's "Démarrer" button on Q_check: hides the splash text and shows the home
 * screen, i.e. the drawer button, the circle menu and, once the user's profile and account type
 * are loaded, the module grid. The grid lists the module labels; a module counts as unlocked when
 * the first loaded entry of FirestoreRepository.ratings lists it among its chapters (the same rule
 * MenuItemAdapter applies on a tap), otherwise it shows a lock.
 */
public class StartClickListener implements View.OnClickListener {
    public final Q_check activity;

    public StartClickListener(Q_check activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // These views change at once. The module grid appears only later, from showModules.
        activity.splashTextLayout.setVisibility(View.GONE);
        activity.textHomeLayout.setVisibility(View.VISIBLE);
        activity.textHomeLayout.startAnimation(activity.frameAnimation);
        activity.testView.setVisibility(View.VISIBLE);
        activity.circleNav.setVisibility(View.VISIBLE);

        // The locks need FirestoreRepository.ratings, which loadPlaylistInfo fills for the account
        // type that loadUserProfile reads; the grid is built once they have answered, success or not.
        FirestoreRepository.loadUserProfile(new ActionCallback() {
            @Override
            public void onPrimaryAction() {
                showModules();
            }

            @Override
            public void onSecondaryAction() {
                FirestoreRepository.loadPlaylistInfo(new ActionCallback() {
                    @Override
                    public void onPrimaryAction() {
                        showModules();
                    }

                    @Override
                    public void onSecondaryAction() {
                        showModules();
                    }
                });
            }
        });
    }

    public void showModules() {
        // Labels are read again on every call and kept on the activity, and both icon arrays are
        // sized from them, so all three have the same length.
        activity.choices = DeviceInfo.getLabels();
        int[] icons = new int[activity.choices.length];
        int[] lockIcons = new int[activity.choices.length];
        for (int i = 0; i < activity.choices.length; i++) {
            icons[i] = R.drawable.doctor;
            // Locks depend only on the first ratings entry, and with ratings empty every module is
            // locked. For example, if that entry's chapters hold only the second label, only index
            // 1 gets 0 and every other cell gets ic_lock_lock.
            boolean unlocked = !FirestoreRepository.ratings.isEmpty()
                    && FirestoreRepository.ratings.get(0).chapters.contains(activity.choices[i]);
            lockIcons[i] = unlocked ? 0 : android.R.drawable.ic_lock_lock;
        }
        // A new adapter and layout manager replace any earlier ones, so each call rebuilds the
        // grid from the current ratings.
        activity.drawerAdapter = new MenuItemAdapter(activity, activity.choices, icons, lockIcons);
        activity.drawerAdapter.itemClickListener = activity;
        activity.numbersRecycler.setLayoutManager(new GridLayoutManager(activity, 2));
        activity.numbersRecycler.setAdapter(activity.drawerAdapter);
        activity.numbersRecycler.startAnimation(activity.frameAnimation);
    }
}
