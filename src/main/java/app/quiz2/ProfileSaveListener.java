package app.quiz2;

import app.screens.ProfileData;

import com.cynonex.ab_qcm.FirestoreRepository;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * After a profile save succeeds, this copies the saved values into the shared ProfileData and then
 * fires the callback's secondary action.
 */
public class ProfileSaveListener implements OnSuccessListener<Void> {
    public final String name;
    public final String email;
    public final String phone;
    public final String duration;
    public final String country;
    public final ActionCallback callback;

    public ProfileSaveListener(String name, String email, String phone, String duration, String country, ActionCallback callback) {
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.duration = duration;
        this.country = country;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Void aVoid) {
        // This runs on success only, so the cached values stay unchanged when the save fails.
        ProfileData pData = FirestoreRepository.AppConfigValues;
        pData.name = this.name;
        pData.email = this.email;
        pData.phone = this.phone;
        pData.duration = this.duration;
        pData.country = this.country;
        this.callback.onSecondaryAction();
    }
}
