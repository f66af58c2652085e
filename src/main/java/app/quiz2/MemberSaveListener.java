/*
 * Success callback for a download-URL request made after an image upload on the insc screen. It
 * builds a Member from the form fields and device details and pushes it to the Realtime Database
 * under a path built from those same values. It then clears the form and shows the success state
 * on the title and loading button. It reaches the activity only through the ImageUploadListener
 * that created it.
 */
package app.quiz2;

import android.bluetooth.BluetoothAdapter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.cynonex.ab_qcm.Member;
import com.cynonex.ab_qcm.R;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import decoding.StringDecoder;

public class MemberSaveListener implements OnSuccessListener<Uri> {
    public final ImageUploadListener uploadListener;

    public MemberSaveListener(ImageUploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    @Override
    public void onSuccess(Uri uri) {
        // getDefaultAdapter returns null on devices without Bluetooth, and that null decides which
        // value is stored further down.
        BluetoothAdapter bluthAdapter = BluetoothAdapter.getDefaultAdapter();
        uploadListener.activity.member = new Member();

        // Segments are joined with decoded separators. In the name, the characters . # $ [ ]
        // become underscores because Realtime Database keys cannot contain them, so "Dr. A" turns
        // into "Dr_ A".
        String memberPath = uploadListener.activity.registrationDate + StringDecoder.decode(-7503102349410388933L)
                + uploadListener.activity.nameInput.getText().toString().replaceAll("[.#$\\[\\]]", "_") + StringDecoder.decode(-7503102358000323525L)
                + uploadListener.activity.phoneInput.getText().toString() + StringDecoder.decode(-7503102370885225413L)
                + DeviceInfo.getDeviceName() + StringDecoder.decode(-7503102379475160005L)
                + Settings.Secure.getString(uploadListener.activity.getApplicationContext().getContentResolver(), StringDecoder.decode(-7503102388065094597L));

        // The member path is placed under a decoded top-level child of the database root.
        DatabaseReference memberReference = FirebaseDatabase.getInstance().getReference().child(StringDecoder.decode(-7503102319345617861L)).child(memberPath);

        uploadListener.activity.member.setNom(uploadListener.activity.nameInput.getText().toString());
        uploadListener.activity.member.setEmail(uploadListener.activity.emailInput.getText().toString());
        uploadListener.activity.member.setPh(uploadListener.activity.phoneInput.getText().toString());
        uploadListener.activity.member.setDur(uploadListener.activity.registrationDate);
        uploadListener.activity.member.setModel(DeviceInfo.getDeviceName());
        uploadListener.activity.member.setCountr(uploadListener.activity.countryIso);
        // The id is read from Settings.Secure with a decoded setting name, in the same way as the
        // last path segment.
        uploadListener.activity.member.setId(Settings.Secure.getString(uploadListener.activity.getApplicationContext().getContentResolver(), StringDecoder.decode(-7503102435309734853L)));

        // Only whether an adapter exists is recorded, as one of two decoded strings.
        if (bluthAdapter != null) {
            uploadListener.activity.member.setBluth(StringDecoder.decode(-7503102482554375109L));
        } else {
            uploadListener.activity.member.setBluth(StringDecoder.decode(-7503102504029211589L));
        }

        uploadListener.activity.member.setPseudo(DeviceInfo.getBuildFingerprint());
        // push adds a child with a generated unique key, so registrations sharing a path sit side
        // by side. The write is not awaited, so the toast and form reset run right away.
        memberReference.push().setValue(uploadListener.activity.member);

        Toast.makeText(uploadListener.activity, StringDecoder.decode(-7503102559863786437L), Toast.LENGTH_LONG).show();
        uploadListener.activity.nameInput.getText().clear();
        uploadListener.activity.emailInput.getText().clear();
        uploadListener.activity.phoneInput.getText().clear();
        // The photo goes back to the doctor drawable.
        uploadListener.activity.photoView.setImageResource(R.drawable.doctor);

        // Same animation call as the failure path, but with the correct drawable and its own
        // color.
        uploadListener.activity.uploadButton.doneLoadingAnimation(
                Color.parseColor(StringDecoder.decode(-7503102650058099653L)),
                BitmapFactory.decodeResource(uploadListener.activity.getResources(), R.drawable.correct)
        );

        uploadListener.activity.inscriptionTitle.setText(StringDecoder.decode(-7503102684417838021L));
        uploadListener.activity.inscriptionTitle.setVisibility(View.VISIBLE);
    }
}
