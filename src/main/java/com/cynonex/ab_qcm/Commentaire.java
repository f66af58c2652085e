/*
 * Data holder for one comment: its text, author name and id, the author's token, the parent
 * comment id, a reply flag, the comment's own id, a like count and a date. The full constructor
 * stamps the date with the current time. The empty constructor leaves every field null, false or
 * 0, so an object built that way needs setDate before anything reads the date, such as the
 * adapter's elapsed-time label.
 */
package com.cynonex.ab_qcm;

import java.util.Date;

public class Commentaire {
    private String texte;
    private String utilisateur;
    private String userID;
    private String commentaireParentId;
    private Date date;
    /**
     * When true, the adapter indents this comment's row by 50 pixels.
     */
    private boolean estReponse;
    /**
     * The adapter passes this to the reply listener along with the comment id, author name and
     * author id.
     */
    private  String userToken;

    public String getUserID() {
        return userID;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    private String commenteID;
    /**
     * Like count; the adapter shows the like number and image only when it is above 0.
     */
    private int jaime ;

    // Constructeur de Commentaire
    public Commentaire() {

    }


    /**
     * Argument order differs from field order: userID and commenteID follow estReponse, then come
     * jaime and userToken. The date is not a parameter.
     */
    public Commentaire(String texte, String utilisateur, String commentaireParentId, boolean estReponse,String userID, String commenteID,int jaime,String userToken) {
        this.texte = texte;
        this.utilisateur = utilisateur;
        this.userID=userID;
        this.commentaireParentId = commentaireParentId;
        this.date = new Date();
        this.estReponse = estReponse;
        this.commenteID=commenteID;
        this.jaime=jaime;
        this.userToken=userToken;
    }

    public String getCommentaireParentId() {
        return commentaireParentId;
    }

    public String getCommenteID() {
        return commenteID;
    }

    public void setCommentaireParentId(String commentaireParentId) {
        this.commentaireParentId = commentaireParentId;
    }

    public void setCommenteID(String commenteID) {
        this.commenteID = commenteID;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setEstReponse(boolean estReponse) {
        this.estReponse = estReponse;
    }



    public int getJaime() {
        return jaime;
    }

    public void setJaime(int jaime) {
        this.jaime = jaime;
    }

    // Méthodes getter et setter

    public String getTexte() {
        return texte;
    }

    public void setTexte(String texte) {
        this.texte = texte;
    }

    public String getUtilisateur() {
        return utilisateur;
    }

    public void setUtilisateur(String utilisateur) {
        this.utilisateur = utilisateur;
    }

    public Date getDate() {
        return date;
    }


    public boolean isEstReponse() {
        return estReponse;
    }
}
