/*
 * Shows a user's stored notifications in a RecyclerView and acts on them. Each row binds the
 * title, the body, the first letter of the body and a French relative time label from a
 * NotificationModel. Tapping a row shows a non-cancelable progress dialog and reads the question
 * at ZZtest/<module>/<qcm> from the Realtime Database once. It then stores that question in the
 * static mQuestionLibrary and starts Cardio_036 with it. Tapping the delete icon opens a
 * confirmation bottom sheet, whose confirm button deletes the notification's Firestore document
 * and removes the row from the list at once.
 */
package com.cynonex.ab_qcm.Notifications;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonex.ab_qcm.Cardio_036;
import com.cynonex.ab_qcm.Q_check;
import com.cynonex.ab_qcm.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.quiz2.QuestionItem;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    /**
     * The caller's list, held by reference: deletions remove entries from it directly, and
     * getItemCount reports its size.
     */
    private List<NotificationModel> notificationList;
    /**
     * Static and shared by every adapter instance; each row tap clears it, so after a successful
     * read it holds just that one question.
     */
    public static List<QuestionItem> mQuestionLibrary = new ArrayList<>();
    private Context context;
    private DatabaseReference rootRef;
    private NotificationClickListener notificationClickListener;
    /**
     * Created anew on each row tap and dismissed when the read ends, whether the read finds the
     * question, finds nothing or is cancelled.
     */
    private Dialog progressDialog;
    private TextView dialogText;
    /**
     * Caches the row's views once per inflated layout, so binding only sets text and listeners.
     */
    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView bodyView;
        public TextView dateView;
        public TextView initialView;
        public ImageView deleteView;

        public NotificationViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title);
            bodyView = view.findViewById(R.id.body);
            dateView = view.findViewById(R.id.date);
            initialView = view.findViewById(R.id.profileId);
            deleteView = view.findViewById(R.id.suppNoti);
        }
    }

    public interface NotificationClickListener {
    }
    /**
     * Only the list is kept; rootRef and progressDialog are set on the first row tap.
     */
    public NotificationAdapter(Q_check Q_check, List<NotificationModel> notificationList) {
        this.notificationList = notificationList;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's size parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NotificationViewHolder holder, int position) {
        NotificationModel notification = notificationList.get(position);
        holder.titleView.setText(notification.getTitle());
        holder.bodyView.setText(notification.getBody());
        String formattedDate;
        // Rows dated today read like "Aujourd'hui à 09:05", yesterday like "Hier à 09:05", and
        // anything older like "12 mars à 09:05"; the older format has no year, so a date from a
        // past year looks like one from this year.
        if (isToday(notification.getDate())) {
            SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm", Locale.FRENCH);
            String hour = hourFormat.format(notification.getDate());
            holder.dateView.setText("Aujourd'hui à " + hour);
        } else if (isYesterday(notification.getDate())) {
            SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm", Locale.FRENCH);
            String hour = hourFormat.format(notification.getDate());
            holder.dateView.setText("Hier à " + hour);
        } else {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM 'à' HH:mm", Locale.FRENCH);
            String date = dateFormat.format(notification.getDate());
            holder.dateView.setText(date);
        }
        // The avatar letter is the first character of the body, not of the title.
        holder.initialView.setText(String.valueOf(notification.getBody().charAt(0)));
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the icon is clicked, not captured at bind time,
                // because deleting an earlier row shifts the rows after it without rebinding them.
                showBottomSheetDialog(holder.getAdapterPosition(),view.getContext());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context=view.getContext();
                if (context!=null)
                {
                    // Emptied before the read so the list handed to Cardio_036 holds only this
                    // row's question.
                    mQuestionLibrary.clear();
                    progressDialog = new Dialog(context);
                    progressDialog.setContentView(R.layout.dialog_layout);
                    // Back presses and outside touches cannot close it; only the read callbacks
                    // below dismiss it.
                    progressDialog.setCancelable(false);
                    progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialogText = progressDialog.findViewById(R.id.dialog_text);
                    dialogText.setText("Connexion en cours ...!");
                    progressDialog.show();
                    // The messaging service reads the same path for a quiz message: ZZtest, then
                    // the notification's module key, then its question key.
                    rootRef= FirebaseDatabase.getInstance().getReference("ZZtest").child(notification.getModule());
                    // Reads the node once; the callback runs later on the main thread while the
                    // dialog is showing.
                    rootRef.child(notification.getQcm()).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            if (dataSnapshot.exists())
                            {
                                String keyGet2 = dataSnapshot.child("Specialite").getValue(String.class);
                                String keyGet3 = dataSnapshot.child("Source").getValue(String.class);
                                String keyGet4 = dataSnapshot.child("Chapitre").getValue(String.class);
                                String question_id = dataSnapshot.getKey();
                                String type_qcm = dataSnapshot.child("Specialite").getValue(String.class);
                                String chapitre = dataSnapshot.child("Chapitre").getValue(String.class);
                                String source = dataSnapshot.child("Source").getValue(String.class);
                                String enonce = dataSnapshot.child("Enonce").getValue(String.class);
                                String propositionA = dataSnapshot.child("PropositionA").getValue(String.class);
                                String propositionB = dataSnapshot.child("PropositionB").getValue(String.class);
                                String propositionC = dataSnapshot.child("PropositionC").getValue(String.class);
                                String propositionD = dataSnapshot.child("PropositionD").getValue(String.class);
                                String propositionE = dataSnapshot.child("PropositionE").getValue(String.class);
                                String propositionF = dataSnapshot.child("PropositionF").getValue(String.class);
                                String propositionG = dataSnapshot.child("PropositionG").getValue(String.class);
                                String propositionH = dataSnapshot.child("PropositionH").getValue(String.class);
                                String propositionI = dataSnapshot.child("PropositionI").getValue(String.class);
                                String propositionJ = dataSnapshot.child("PropositionJ").getValue(String.class);
                                String propositionK = dataSnapshot.child("PropositionK").getValue(String.class);
                                String propositionL = dataSnapshot.child("PropositionL").getValue(String.class);
                                String resultat = dataSnapshot.child("Resultat").getValue(String.class);
                                String solutions = dataSnapshot.child("Solutions").getValue(String.class);
                                String vedioPath = dataSnapshot.child("VedioPath").getValue(String.class);
                                String ImagePath = dataSnapshot.child("ImagePath").getValue(String.class);
                                String EnoncePath = dataSnapshot.child("EnoncePath").getValue(String.class);
                                // Built field by field the same way as in the messaging service,
                                // with absent children passed as null.
                                QuestionItem questionItem = new QuestionItem(question_id, type_qcm, source, chapitre, enonce, propositionA,
                                        propositionB, propositionC, propositionD, propositionE, propositionF, propositionG,
                                        propositionH, propositionI, propositionJ, propositionK, propositionL, resultat, solutions, vedioPath, ImagePath, EnoncePath,0);
                                mQuestionLibrary.add(questionItem);
                                Intent intent = new Intent(view.getContext(), Cardio_036.class);
                                intent.putExtra("MODULE_KEY", notification.getModule());
                                intent.putExtra("QCM_KEY", notification.getQcm());
                                intent.putExtra("QUESTION_LIST", (Serializable) mQuestionLibrary);
                                // Started from the row's own context; the dialog is dismissed only
                                // after the activity start has been requested.
                                view.getContext().startActivity(intent);
                                progressDialog.dismiss();
                            }
                            else
                            {
                                // A missing question only closes the dialog; nothing opens.
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                            // A cancelled read also just closes the dialog.
                            progressDialog.dismiss();
                        }
                    });
                }
                else
                {
                    progressDialog.dismiss();
                }
            }
        });

    }

    /**
     * The Firestore delete is started without waiting for its result, and the row is removed
     * locally right away. notifyItemRemoved animates only that row, which is why the click
     * handlers read positions at click time.
     */
    private void deleteNotification(int position) {
        NotificationModel notification = notificationList.get(position);
        deleteNotificationInFirestore(notification.getNotificationId()); // Supprimer de Firestore
        notificationList.remove(position);
        notifyItemRemoved(position);
    }
    /**
     * Compares day of year and year in the device's default time zone. Example: a date of 31
     * December 23:30 checked at 1 January 00:10 gives days 365 and 1, so it is not today.
     */
    private boolean isToday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int notificationDay = calendar.get(Calendar.DAY_OF_YEAR);
        int notificationYear = calendar.get(Calendar.YEAR);
        calendar.setTime(new Date());
        int todayDay = calendar.get(Calendar.DAY_OF_YEAR);
        return notificationDay == todayDay && notificationYear == calendar.get(Calendar.YEAR);
    }

    /**
     * Moves the current date back one day before comparing, so the year rolls over too: on 1
     * January, a notification from 31 December of the previous year matches both day and year and
     * counts as yesterday.
     */
    private boolean isYesterday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int notificationDay = calendar.get(Calendar.DAY_OF_YEAR);
        int notificationYear = calendar.get(Calendar.YEAR);
        calendar.setTime(new Date());
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        int yesterdayDay = calendar.get(Calendar.DAY_OF_YEAR);
        return notificationDay == yesterdayDay && notificationYear == calendar.get(Calendar.YEAR);
    }
    /**
     * The position passed in was read at click time; the confirm button deletes that index and
     * closes the sheet, while the cancel button only closes it.
     */
    private void showBottomSheetDialog(int position,Context context) {
        if (context != null) {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
            // Inflated with a null parent, because the bottom sheet becomes its container through
            // setContentView.
            View view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_delete_confirmation, null);
            View confirmButton = view.findViewById(R.id.confirmButton);
            confirmButton.setOnClickListener(view_1 -> {
                deleteNotification(position);
                bottomSheetDialog.dismiss();
            });
            View cancelButton = view.findViewById(R.id.cancelButton);
            cancelButton.setOnClickListener(view_2 -> dismissBottomSheet(bottomSheetDialog, view_2));
            bottomSheetDialog.setContentView(view);
            bottomSheetDialog.show();
        }

    }
    private static void dismissBottomSheet(BottomSheetDialog bottomSheetDialog, View v) {
        bottomSheetDialog.dismiss();
    }

    @Override
    public int getItemCount() {
        // Follows the backing list, so every list change must be paired with a notify call, as
        // deleteNotification does.
        return notificationList.size();
    }

    private static void onDeleteConfirmed(Void aVoid) {
        // Notification supprimée avec succès
    }

    public static void onDeleteFailed(Exception e) {
        // Erreur lors de la suppression de la notification
    }

    /**
     * Deletes USERS/<uid>/notifications/<notificationId> for the signed-in user; Firestore reports
     * success even when the document does not exist.
     */
    private void deleteNotificationInFirestore(String notificationId) {
        // Supprimer la notification de la collection "notifications" dans Firestore
        FirebaseFirestore.getInstance().collection("USERS").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).collection("notifications").document(notificationId)
                .delete()
                .addOnSuccessListener(NotificationAdapter::onDeleteConfirmed)
                .addOnFailureListener(NotificationAdapter::onDeleteFailed);
    }

}
