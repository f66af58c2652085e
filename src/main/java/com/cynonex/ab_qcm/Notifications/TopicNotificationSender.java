package com.cynonex.ab_qcm.Notifications;

import android.app.Activity;
import android.content.Context;

import b3.p_2;
import b3.q_2;
import b3.u_2;

import c3.h_2;
import c3.k_2;

import com.cynonex.ab_qcm.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicNotificationSender {

    public String title;
    public String body;
    public Activity mActivity;
    public p_2 requestQueue;
    public JSONObject data;

    public TopicNotificationSender(String userFcmToken, String label, String title, String body,
                                   Context mContext, Activity mActivity) {
        this.title = title;
        this.body = body;
        this.mActivity = mActivity;
        this.data = new JSONObject();
    }

    public void send() {
        requestQueue = k_2.a(mActivity);
        JSONObject mainObj = new JSONObject();
        try {
            mainObj.put("to", "/topics/all_users");

            // Add data if it exists
            if (data.length() > 0) {
                mainObj.put("data", data);
            }

            JSONObject notiObject = new JSONObject();
            notiObject.put("title", title);
            notiObject.put("body", body);
            notiObject.put("icon", R.drawable.abb);
            mainObj.put("notification", notiObject);

            h_2 request = new h_2(1,
                    "https://fcm.googleapis.com/fcm/send",
                    mainObj,
                    new q_2.b_2() {
                        @Override
                        public void a(Object response) {
                            JSONObject obj = (JSONObject) response;
                        }
                    },
                    new q_2.a_2() {
                        @Override
                        public void a(u_2 error) {
                        }
                    }) {
                @Override
                public Map<String, String> k() throws b3.a_2 {
                    Map<String, String> header = new HashMap<>();
                    header.put("content-type", "application/json");
                    header.put("authorization",
                            "key=YOUR_FCM_SERVER_KEY");
                    return header;
                }
            };
            requestQueue.a(request);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void addData(String key, String value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
