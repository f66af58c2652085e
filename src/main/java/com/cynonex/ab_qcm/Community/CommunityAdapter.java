/*
 * Binds Community entries to list rows and loads two per-row counters from Firestore. The comment
 * count is the size of a subcollection keyed by module and qcm, and the view count is read from a
 * document named by the community ID. Each bind stamps the row with a fresh token that the async
 * callbacks check, so results for a row the RecyclerView has since recycled are dropped. A tap
 * hands off to ItemClickListener, which keeps its dialog and database reference in this adapter's
 * package-visible fields, and incrementVu later bumps and rereads the view count.
 */
package com.cynonex.ab_qcm.Community;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FieldValue;

import com.cynonex.ab_qcm.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import com.google.firebase.database.DatabaseReference;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.quiz2.DocumentRefs;
import app.quiz2.QuestionItem;

import decoding.StringDecoder;

public class CommunityAdapter extends RecyclerView.Adapter<CommunityAdapter.CommunityViewHolder> {
    private List<Community> communityList;
    /**
     * Static and shared by every adapter instance. ItemClickListener clears it, and
     * QuestionFetchListener adds the fetched question before passing the list to the next screen.
     */
    public static List<QuestionItem> mQuestionLibrary = new ArrayList<>();
    Dialog progressDialog;
    TextView dialogText;
    DatabaseReference mmRootref;

    public CommunityAdapter(List<Community> communityList) {
        // Keeps the caller's list by reference, so CommunityActivity's later edits appear once it
        // calls notifyDataSetChanged.
        this.communityList = communityList;
        notifyDataSetChanged();
    }

    public class CommunityViewHolder extends RecyclerView.ViewHolder {
        public TextView communityModuleView;
        public TextView coursView;
        public TextView communityUserView;
        public TextView communityQuestionView;
        public TextView dateView;
        public TextView viewCountView; // For showing the number of views
        public TextView commentCountView; // For showing the number of comments

        public CommunityViewHolder(View itemView) {
            super(itemView);
            communityModuleView = itemView.findViewById(R.id.communityModule);
            coursView = itemView.findViewById(R.id.textCours);
            communityUserView = itemView.findViewById(R.id.communityUser);
            communityQuestionView = itemView.findViewById(R.id.communityQuestion);
            dateView = itemView.findViewById(R.id.textDate);
            viewCountView = itemView.findViewById(R.id.nbVu);
            commentCountView = itemView.findViewById(R.id.nbCommente);
        }
    }

    @Override
    public CommunityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.community_items, parent, false);
        return new CommunityViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CommunityViewHolder holder, int position) {
        Community community = communityList.get(position);
        // A new Object per bind acts as a token. Say row 3 is bound with token A and starts its
        // fetches, then the holder is recycled for row 9 with token B. When row 3's results arrive
        // late, they find B instead of A and are ignored. The tag is set before the null check, so
        // binding a null entry also cancels older pending results.
        holder.itemView.setTag(R.id.communityQuestion, new Object());
        if (community != null) {
            holder.communityModuleView.setText(community.getModule());
            holder.coursView.setText(community.getCours());
            holder.communityUserView.setText(community.getUserName());
            holder.communityQuestionView.setText(community.getCommunityQuestion());
            // Format the date
            SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(-7503061890818460613L), Locale.FRENCH);
            String formattedDate = formatter.format(community.getDate());
            holder.dateView.setText(formattedDate);

            // Fetch and display view and comment counts
            contVu(community.getCommunityID(), holder);
            // Both fetches are asynchronous. The count views keep whatever text the recycled
            // holder last showed until the matching result arrives.
            contComment(community.getModule(), community.getQcm(), holder);

            // A new listener per bind captures this exact entry and holder.
            holder.itemView.setOnClickListener(new ItemClickListener(this, community, holder));
        }
    }


    private void contComment(String module, String qcm, CommunityViewHolder holder)
    {
        // Captured before the query starts so the callback can tell whether the holder was rebound
        // in the meantime.
        final Object bindToken = holder.itemView.getTag(R.id.communityQuestion);
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection(StringDecoder.decode(-7503062058322185157L))
                .document(module)
                .collection(qcm)
                .get()
                .addOnSuccessListener(new OnSuccessListener() {
                    @Override
                    public void onSuccess(Object o) {
                        if (holder.itemView.getTag(R.id.communityQuestion) != bindToken) {
                            return;
                        }
                        QuerySnapshot querySnapshot = (QuerySnapshot) o;
                        // Counts the documents in the qcm subcollection under the module document.
                        // An empty subcollection shows 0.
                        int nbComment = querySnapshot.size();
                        holder.commentCountView.setText(String.valueOf(nbComment));
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                    }
                });
    }
    private void contVu(String documentId, CommunityViewHolder holder)
    {
        final Object bindToken = holder.itemView.getTag(R.id.communityQuestion);
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection(StringDecoder.decode(-7503062122746694597L))
                .document(documentId)
                .get()
                .addOnSuccessListener(new OnSuccessListener() {
                    @Override
                    public void onSuccess(Object o) {
                        if (holder.itemView.getTag(R.id.communityQuestion) != bindToken) {
                            return;
                        }
                        DocumentSnapshot documentSnapshot = (DocumentSnapshot) o;
                        // A missing document still arrives as a snapshot. Its getLong returns
                        // null, so it takes the else branch and shows the decoded placeholder
                        // text.
                        if (documentSnapshot != null) {
                           Long viewCount = documentSnapshot.getLong(StringDecoder.decode(-7503061869343624133L));
                           if (viewCount != null)
                           {
                               holder.viewCountView.setText(String.valueOf(viewCount));
                           }
                           else {
                               holder.viewCountView.setText(StringDecoder.decode(-7503061882228526021L));
                           }
                        }
                    }
                });
    }


    final void incrementVu(String documentId, CommunityViewHolder holder) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        DocumentReference docRef = DocumentRefs.document(-7503061963832904645L, db, documentId);
        // FieldValue.increment adds 1 on the server, so concurrent taps from different devices
        // each count instead of overwriting each other. Firestore's update fails when the document
        // does not exist, so no document is created here.
        docRef.update(StringDecoder.decode(-7503062045437283269L), FieldValue.increment(1L))
                .addOnSuccessListener(new OnSuccessListener() {
                    @Override
                    public void onSuccess(Object o) {
                        Void aVoid = (Void) o;
                        // Reads the document again after the write so the row shows the stored
                        // total, which includes increments made by others.
                        docRef.get().addOnSuccessListener(new ViewCountListener(holder));
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                    }
                });
    }

    @Override
    public int getItemCount() {
        return communityList.size();
    }
}
