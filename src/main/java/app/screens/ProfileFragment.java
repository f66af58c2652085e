/*
 * Profile screen that shows the user's stored details read-only and lets the user edit, validate
 * and save them to their Firestore user document. resetFields fills each field from
 * FirestoreRepository.AppConfigValues and locks it, and tapping the edit area unlocks the fields
 * and shows the cancel and save buttons. Save checks the fields in a fixed order, shows a progress
 * dialog and sends one update with five fields; the success and failure listeners each get a
 * ProfileUpdateCallback, whose actions dismiss the dialog. Faculty and year are picked from fixed
 * arrays through single-choice dialogs.
 */
package app.screens;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.quiz2.ProfileSaveListener;
import app.quiz2.ResetOnFailureTwo;

import com.cynonex.ab_qcm.FirestoreRepository;
import com.cynonex.ab_qcm.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import decoding.StringDecoder;

import java.util.Map;


public class ProfileFragment extends Fragment {
    public LinearLayout editLayout;
    public LinearLayout buttonLayout;
    public Button cancelButton;
    public Button saveButton;
    public EditText usernameField;
    public EditText emailField;
    public EditText phoneField;
    public EditText birthDateField;
    public TextView facultyText;
    public TextView yearText;
    public TextView nameText;
    public TextView initialText;
    /**
     * Fixed choices for the faculty dialog; the index the dialog reports selects from this array.
     */
    public String[] facultyOptions = {StringDecoder.decode(-7503096735888133061L),
            StringDecoder.decode(-7503096761657936837L), StringDecoder.decode(-7503096791722707909L),
            StringDecoder.decode(-7503096817492511685L), StringDecoder.decode(-7503096847557282757L),
            StringDecoder.decode(-7503096877622053829L), StringDecoder.decode(-7503096903391857605L),
            StringDecoder.decode(-7503096954931465157L), StringDecoder.decode(-7503096993586170821L),
            StringDecoder.decode(-7503097036535843781L), StringDecoder.decode(-7503097058010680261L),
            StringDecoder.decode(-7503097088075451333L), StringDecoder.decode(-7503097113845255109L),
            StringDecoder.decode(-7503097173974797253L), StringDecoder.decode(-7503097221219437509L)};
    /**
     * Fixed choices for the year dialog, indexed the same way as facultyOptions.
     */
    public String[] yearOptions = {StringDecoder.decode(-7503097255579175877L),
            StringDecoder.decode(-7503097302823816133L), StringDecoder.decode(-7503097350068456389L),
            StringDecoder.decode(-7503097397313096645L), StringDecoder.decode(-7503097444557736901L),
            StringDecoder.decode(-7503097491802377157L), StringDecoder.decode(-7503097539047017413L),
            StringDecoder.decode(-7503097573406755781L), StringDecoder.decode(-7503097663601068997L)};
    /**
     * Created once per view and shown while a save is in flight; ProfileUpdateCallback dismisses
     * it on either outcome.
     */
    public Dialog progressDialog;
    /**
     * This field and the four below hold the form values as read by the last save click.
     */
    public String username;
    public String phone;
    public String birthDate;
    public String faculty;
    public String year;
    public static final int ZERO_INDEX = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View profileFragmentView = inflater.inflate(R.layout.fragment_profile, container, false);
        usernameField = profileFragmentView.findViewById(R.id.username);
        emailField = profileFragmentView.findViewById(R.id.emailID);
        phoneField = profileFragmentView.findViewById(R.id.tel);
        birthDateField = profileFragmentView.findViewById(R.id.dateN);
        facultyText = profileFragmentView.findViewById(R.id.fac);
        yearText = profileFragmentView.findViewById(R.id.annee);
        nameText = profileFragmentView.findViewById(R.id.profilename);
        initialText = profileFragmentView.findViewById(R.id.profileId);
        editLayout = profileFragmentView.findViewById(R.id.editB);
        buttonLayout = profileFragmentView.findViewById(R.id.button_Layout);
        cancelButton = profileFragmentView.findViewById(R.id.annulerB);
        saveButton = profileFragmentView.findViewById(R.id.sauvB);
        // The dialog cannot be cancelled, so the user cannot dismiss it during a save.
        progressDialog = new Dialog(getActivity());
        progressDialog.setContentView(R.layout.dialog_layout);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView progressText = progressDialog.findViewById(R.id.dialog_text);
        progressText.setText(StringDecoder.decode(-7503097702255774661L));
        // Runs before any listener is attached, so the screen always opens read-only and shows the
        // stored values.
        resetFields();
        editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // emailField is not enabled here, so the email stays read-only; it is also not
                // among the saved fields.
                usernameField.setEnabled(true);
                phoneField.setEnabled(true);
                birthDateField.setEnabled(true);
                facultyText.setEnabled(true);
                yearText.setEnabled(true);
                // 0 is View.VISIBLE, which reveals the cancel and save buttons.
                buttonLayout.setVisibility(0);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops unsaved edits by reloading the stored values and locking the fields again.
                resetFields();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first failing check sets an error, so the user sees one message at a
                // time; `valid` becomes true only when every check passes.
                boolean valid = false;
                username = usernameField.getText().toString();
                phone = phoneField.getText().toString();
                birthDate = birthDateField.getText().toString();
                faculty = facultyText.getText().toString();
                year = yearText.getText().toString();
                if (username.isEmpty()) {
                    usernameField.setError(StringDecoder.decode(-7503097818219891653L));
                } else if (phone.isEmpty()) {
                    phoneField.setError(StringDecoder.decode(-7503097934184008645L));
                } else if (phone.length() != 10 || !TextUtils.isDigitsOnly(phone)) {
                    phoneField.setError(StringDecoder.decode(-7503098075917929413L));
                } else if (birthDate.isEmpty()) {
                    birthDateField.setError(StringDecoder.decode(-7503098230536752069L));
                } else if (faculty.isEmpty()) {
                    // facultyText is a TextView, so setError shows the error icon on it even
                    // though it is filled by a dialog rather than by typing.
                    facultyText.setError(StringDecoder.decode(-7503098363680738245L));
                } else if (year.isEmpty()) {
                    yearText.setError(StringDecoder.decode(-7503098458170018757L));
                } else {
                    valid = true;
                }
                if (valid) {
                    progressDialog.show();
                    // Copying into locals means the listeners get the values validated by this
                    // click, even if a later click reassigns the fields.
                    String userName = username;
                    String userPhone = phone;
                    String userBirthDate = birthDate;
                    String userFaculty = faculty;
                    String userYear = year;
                    ProfileUpdateCallback callback = new ProfileUpdateCallback(ProfileFragment.this);
                    FirebaseFirestore currentFirestore = FirestoreRepository.firestore;
                    // Five entries, one per validated value; the email is left out.
                    ArrayMap<String, Object> updates = new ArrayMap<>();
                    updates.put(StringDecoder.decode(-7503073530179832773L), userName);
                    updates.put(StringDecoder.decode(-7503073551654669253L), userPhone);
                    updates.put(StringDecoder.decode(-7503073568834538437L), userBirthDate);
                    updates.put(StringDecoder.decode(-7503073633259047877L), userFaculty);
                    updates.put(StringDecoder.decode(-7503073667618786245L), userYear);
                    // Creates the shared instance on first use if nothing else has set
                    // FirestoreRepository.firestore yet.
                    if (FirestoreRepository.firestore == null) {
                        FirestoreRepository.firestore = FirebaseFirestore.getInstance();
                    }
                    // The document id is the signed-in user's uid, under a fixed collection.
                    DocumentReference userDocument = FirestoreRepository.firestore
                            .collection(StringDecoder.decode(-7503073727748328389L))
                            .document(FirebaseAuth.getInstance().getUid());
                    // update() changes only the listed keys and fails if the document does not
                    // exist. The success listener gets the five values plus the callback, and the
                    // failure listener gets only the callback.
                    userDocument.update(updates)
                            .addOnSuccessListener(new ProfileSaveListener(userName, userPhone, userBirthDate,
                                    userFaculty, userYear, callback))
                            .addOnFailureListener(new ResetOnFailureTwo(callback));
                }
            }
        });
        facultyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(StringDecoder.decode(-7503096173247417285L));
                // -1 means no item is preselected. Each choice writes a prefix plus the chosen
                // option and then closes the dialog.
                builder.setSingleChoiceItems(facultyOptions, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The prefixed text is what save later reads back into `faculty` and
                        // sends.
                        facultyText.setText(StringDecoder.decode(-7503096156067548101L) + facultyOptions[which]);
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        yearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(StringDecoder.decode(-7503096306391403461L));
                // Works the same way as the faculty picker, but over yearOptions and yearText.
                builder.setSingleChoiceItems(yearOptions, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        yearText.setText(StringDecoder.decode(-7503096289211534277L) + yearOptions[which]);
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        return profileFragmentView;
    }

    /**
     * Returns the form to read-only mode and reloads every field from AppConfigValues, which
     * undoes unsaved edits. It runs when the view is created, on cancel, and from
     * ProfileUpdateCallback.onSecondaryAction.
     */
    public final void resetFields() {
        usernameField.setEnabled(false);
        emailField.setEnabled(false);
        phoneField.setEnabled(false);
        birthDateField.setEnabled(false);
        facultyText.setEnabled(false);
        yearText.setEnabled(false);
        // 8 is View.GONE, which hides the buttons and frees their space.
        buttonLayout.setVisibility(8);
        nameText.setText(FirestoreRepository.AppConfigValues.name);
        String name = FirestoreRepository.AppConfigValues.name;
        // Shows the first character of the upper-cased name, so "abc" gives "A". An empty name
        // throws StringIndexOutOfBoundsException and a null name throws NullPointerException.
        initialText.setText(name.toUpperCase().substring(ZERO_INDEX, 1));
        usernameField.setText(FirestoreRepository.AppConfigValues.name);
        emailField.setText(FirestoreRepository.AppConfigValues.email);
        phoneField.setText(FirestoreRepository.AppConfigValues.phone);
        birthDateField.setText(FirestoreRepository.AppConfigValues.birthDate);
        facultyText.setText(FirestoreRepository.AppConfigValues.faculty);
        yearText.setText(FirestoreRepository.AppConfigValues.year);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
