/*
 * List adapter that turns each Commentaire into a commentaire_item row, showing the text, the
 * author name and its first letter, the like count, the elapsed time and a reply indent. Delete,
 * like and reply taps go to listeners that the host sets through the three setters. Before a
 * listener is set, a delete tap does nothing and a like or reply tap shows a short toast. The
 * delete control appears only on rows whose userID equals the signed-in Firebase user's uid. The
 * list is stored by reference, so changes the host makes to it are what later bindings show.
 */
package com.cynonex.ab_qcm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;

import java.time.Duration;
import java.time.Instant;
import java.util.Date;
import java.util.List;

import app.quiz2.LikeClickListener;
import app.quiz2.ReplyClickListener;

public class CommentaireAdapter extends BaseAdapter {

    private Context context;
    private List<Commentaire> commentaires;
    private LikeClickListener olikeClickListener;
    private ReplyClickListener replyClickListener;
    private DeleteClickListener deleteClickListener;


    public CommentaireAdapter(Context context, List<Commentaire> commentaires) {
        this.context = context;
        this.commentaires = commentaires;

    }

    @Override
    public int getCount() {
        return commentaires.size();
    }

    @Override
    public Object getItem(int i) {
        return commentaires.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes when the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        // Recycled rows skip inflation, so each view property below is set in both branches of its
        // condition; otherwise a reused row would keep the previous row's state.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.commentaire_item, parent, false);
        }

        Commentaire commentaire = commentaires.get(i);

//#####################COMMNTAIRE ################
        TextView commentTextView = view.findViewById(R.id.commentaire_text_view);
        commentTextView.setText(commentaire.getTexte());
        // Nom du commentaire
        TextView commentUserTextView = view.findViewById(R.id.commentaire_user);
        commentUserTextView.setText(commentaire.getUtilisateur());
        //#################   nom pour afficher##############
        TextView useNameCom = view.findViewById(R.id.profileId);
        String   nomUser = commentaire.getUtilisateur();
        // charAt(0) throws on an empty name, and a null name throws one line earlier.
        char premiereLettre = nomUser.charAt(0);
        useNameCom.setText(String.valueOf(premiereLettre));

        //#################   --------supprimer commentaire--------##################
        TextView deleteTextView = view.findViewById(R.id.supprimerCommente);
         // Needs a signed-in user, since a null getCurrentUser() throws here; a comment with a
         // null userID also throws on equals.
         String userIDActtuel=FirebaseAuth.getInstance().getCurrentUser().getUid();
        if (commentaire.getUserID().equals(userIDActtuel)) {
            deleteTextView.setVisibility(View.VISIBLE);

            // The listener field is read at tap time, not bind time, so a listener set after the
            // rows are drawn still receives taps.
            deleteTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (deleteClickListener != null) {
                        deleteClickListener.delete(commentaire);
                    }
                }
            });
        } else {
            // Dans le cas contraire, masquer le TextView supprimer
            deleteTextView.setVisibility(View.GONE);
        }

        //#################   ########## afficher le nombre jaime ##################

        // récupérer le nombre "nb_jaime" à partir de l'objet Commentaire
        ImageView  imgjaime=view.findViewById(R.id.imgjaime);
        TextView  nbjaime=view.findViewById(R.id.nbjaime);
        TextView textViewLike=view.findViewById(R.id.jaime);
        // A count of zero or less hides both the number and the like image.
        if (commentaire.getJaime() > 0) {
            nbjaime.setVisibility(View.VISIBLE);
            imgjaime.setVisibility(View.VISIBLE);
            int nbJaime = commentaire.getJaime();
            // afficher la valeur du nombre "nb_jaime"
            nbjaime.setText(String.valueOf(nbJaime));

        } else {
            // masquer le TextView nbjaime si le nombre de likes est 0
           nbjaime.setVisibility(View.GONE);
            imgjaime.setVisibility(View.GONE);
        }

        textViewLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (olikeClickListener != null) {
                    // The number shown is not changed here; it reflects a new count only when this
                    // row is bound again.
                    nbjaime.setVisibility(View.VISIBLE);
                    imgjaime.setVisibility(View.VISIBLE);

                    int nbJaime = commentaire.getJaime();
                    // Passes the comment id and the count as it was at bind time; the listener
                    // decides the new value.
                    olikeClickListener.onLikeClick(commentaire.getCommenteID(), nbJaime);

                }
                else {
                    nbjaime.setVisibility(View.GONE);
                    imgjaime.setVisibility(View.GONE);
                    Toast.makeText(v.getContext(), "null", Toast.LENGTH_SHORT).show();
                }
            }
        });


        String updateTime = "";

        // affiche le temps écoulé depuis le commentaire en secondes, minutes, heures, jours, mois ou années
        TextView timeTextView = view.findViewById(R.id.time);
        Date commentTime = commentaire.getDate();
        Instant now = Instant.now();
        // A null date throws here. A date later than now gives a negative duration, which falls
        // into the seconds branch, for example -5s.
        Duration duration = Duration.between(commentTime.toInstant(), now);
        long period = duration.getSeconds();

        // Months are 30 days and years 365, all with truncating division. Example: 3,700 s is not
        // below 3,600, so it shows 3700/3600 = 1h; 40 days is 3,456,000 s, past 2,592,000, so it
        // shows 1mois.
        if (period < 60) {
            updateTime = period + "s";
        } else if (period < 60 * 60) {
            updateTime = (period / 60) + "m";
        } else if (period < 60 * 60 * 24) {
            updateTime = (period / (60 * 60)) + "h";
        } else if (period < 60 * 60 * 24 * 30) {
            updateTime = (period / (60 * 60 * 24)) + "j";
        } else if (period < 60 * 60 * 24 * 365) {
            updateTime = (period / (60 * 60 * 24 * 30)) + "mois";
        } else {
            updateTime = (period / (60 * 60 * 24 * 365)) + "ans";
        }

        timeTextView.setText(String.valueOf("" + updateTime));


        // Si le commentaire est une réponse, ajouter un espace intermédiaire
        if (commentaire.isEstReponse()) {
            view.setPadding(50, 0, 0, 0);
        } else {
            // Resetting to 0 stops a recycled row from keeping a previous reply's indent.
            view.setPadding(0, 0, 0, 0);
        }
        TextView textViewRep = view.findViewById(R.id.repondre);
        textViewRep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (replyClickListener != null) {
                    String vusername = commentaire.getUtilisateur().toString();
                    String idcommentaire = commentaire.getCommenteID();
                    String userToken=commentaire.getUserToken();
                    String userID=commentaire.getUserID();
                // The listener receives the comment id, author name, author token and author id,
                // in that order.
                replyClickListener.onReplyClick(idcommentaire,vusername,userToken,userID );

                }
                else {

                    Toast.makeText(v.getContext(), "null", Toast.LENGTH_SHORT).show();
                }
            }
        });




        return view;
    }
    //jaime------
    public void setLikeClickListener(LikeClickListener listener) {
        olikeClickListener = listener;
    }

    //repondre------
    public void setOnReplyClickListener(ReplyClickListener listener) {
        replyClickListener = listener;
    }

    /**
     * Implemented by the host to remove a comment; the adapter only forwards the Commentaire that
     * was tapped.
     */
    public interface DeleteClickListener {
        void delete(Commentaire commentaire);
    }
    public void setOnDeleteClickListener(DeleteClickListener listener) {
        deleteClickListener = listener;
    }



}
