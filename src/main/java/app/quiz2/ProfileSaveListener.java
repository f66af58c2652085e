/*
 * Success callback for a profile save. It copies the five saved values into the ProfileData held
 * in FirestoreRepository.AppConfigValues and then calls the callback's secondary action. The
 * in-memory copy changes only after the write has succeeded.
 */
package app.quiz2;

import app.screens.ProfileData;

import com.cynonex.ab_qcm.FirestoreRepository;
import com.google.android.gms.tasks.OnSuccessListener;

public class ProfileSaveListener implements OnSuccessListener<Void> {
    public final String name;
    public final String phone;
    public final String birthDate;
    public final String faculty;
    public final String year;
    public final ActionCallback callback;

    public ProfileSaveListener(String name, String phone, String birthDate, String faculty, String year, ActionCallback callback) {
        this.name = name;
        this.phone = phone;
        this.birthDate = birthDate;
        this.faculty = faculty;
        this.year = year;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Void aVoid) {
        // pData refers to the same object as the static field, so every reader of AppConfigValues
        // sees the new values.
        ProfileData pData = FirestoreRepository.AppConfigValues;
        pData.name = this.name;
        pData.phone = this.phone;
        pData.birthDate = this.birthDate;
        pData.faculty = this.faculty;
        pData.year = this.year;
        this.callback.onSecondaryAction();
    }
}
