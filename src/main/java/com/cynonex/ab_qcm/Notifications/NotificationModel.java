/*
 * Holds one stored notification: the title and body shown in the list, a date for the relative
 * time label, the module and question keys that locate the question in the Realtime Database, and
 * the Firestore document id used to delete it.
 */
package com.cynonex.ab_qcm.Notifications;

import java.util.Date;

public class NotificationModel {
    private String title;
    private String body;
    private Date date;
    private String module;
    private String qcm;
    private String notificationId;

    /**
     * Leaves every field null, including the date, until the setters fill them.
     */
    public NotificationModel() {

    }


    /**
     * This constructor stamps the current time as the date instead of taking one as a parameter.
     */
    public NotificationModel(String title, String body,String module,String qcm, String notificationId) {
        this.title = title;
        this.body = body;
        this.date = new Date();
        this.module=module;
        this.qcm=qcm;
        this.notificationId=notificationId;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public Date getDate() {
        return date;
    }
    public String getModule(){return  module;}
    public String getQcm(){return qcm;}
    public String getNotificationId(){return notificationId;}

    public void setBody(String body) {
        this.body = body;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setModule(String module){this.module=module;}
    public void setQcm(String qcm){this.qcm=qcm;}
    public void setNotificationId(String notificationId){this.notificationId=notificationId;}
}
