/*
 * Plain data holder for one community question: the module, qcm and course it belongs to, the
 * question text, the posting user's name, ID and token, a date and its own ID. The empty
 * constructor and the public getters and setters are what Firestore's toObject needs to rebuild an
 * instance from a stored document, as CommunityActivity does. The full constructor is the path for
 * building a new one in code.
 */
package com.cynonex.ab_qcm.Community;

import java.util.Date;

public class Community {
    private String module;
    private String qcm;
    private String cours;
    private String communityQuestion;
    private String userName;
    private String userID;
    private String userToken;
    private Date date;
    private String communityID;
    /**
     * Leaves every field null, including date, until the setters fill them in. Firestore uses this
     * constructor when it maps a document.
     */
    public Community() {

    }
    /**
     * Takes every field except the date. The date is set to the current time here, so it records
     * when this object was built, not a value passed in.
     */
    public Community(String module, String qcm,
                     String cours, String communityQuestion,
                     String userName, String userID,
                     String userToken, String communityID) {
        
        this.module = module;
        this.qcm = qcm;
        this.cours = cours;
        this.communityQuestion = communityQuestion;
        this.userName = userName;
        this.userID = userID;
        this.userToken = userToken;
        this.communityID = communityID;
        this.date = new Date();
    }

    public String getCommunityID() {
        return communityID;
    }

    public String getCommunityQuestion() {
        return communityQuestion;
    }

    public String getCours() {
        return cours;
    }

    public Date getDate() {
        return date;
    }

    public String getModule() {
        return module;
    }

    public String getQcm() {
        return qcm;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setCommunityID(String communityID) {
        this.communityID = communityID;
    }

    public void setCommunityQuestion(String communityQuestion) {
        this.communityQuestion = communityQuestion;
    }

    public void setCours(String cours) {
        this.cours = cours;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setQcm(String qcm) {
        this.qcm = qcm;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
