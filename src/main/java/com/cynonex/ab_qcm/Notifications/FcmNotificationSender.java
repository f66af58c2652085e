/*
 * Builds an FCM send request and posts it with Volley. The constructor stores the recipient token,
 * title and body, and putData adds optional custom data entries. send then assembles the JSON,
 * adds the content-type and authorization headers and queues a POST to the URL from sendUrl.
 * putData calls must come before send, because send reads dataPayload when it builds the message.
 */
package com.cynonex.ab_qcm.Notifications;

import android.app.Activity;
import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import com.cynonex.ab_qcm.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FcmNotificationSender {
    public String recipientToken;
    public String title;
    public String body;
    public Activity activity;
    /**
     * Custom key/value entries added by putData; send attaches them as the message's data object
     * only when at least one entry exists.
     */
    public JSONObject dataPayload;
    public RequestQueue requestQueue;

    public FcmNotificationSender(String recipientToken, String title, String body, Context mContext, Activity mActivity) {
        this.recipientToken = recipientToken;
        this.title = title;
        this.body = body;
        this.activity = mActivity;
        this.dataPayload = new JSONObject();
    }

    public void send() {
        // A new Volley queue is created and started on every call, using the activity as its
        // Context, and is kept in requestQueue.
        requestQueue = Volley.newRequestQueue(activity);

        JSONObject mainObj = new JSONObject();
        try {
            // Ajoutez le destinataire
            mainObj.put("to", recipientToken);

            // Ajoutez les données personnalisées si elles ne sont pas vides
            if (dataPayload.length() > 0) {
                mainObj.put("data", dataPayload);
            }

            // Ajoutez la partie notification
            JSONObject notiObject = new JSONObject();
            notiObject.put("title", title);
            notiObject.put("body", body);
            // The icon is sent as the integer resource id of the drawable, so it goes out as a
            // JSON number, not a name.
            notiObject.put("icon", R.drawable.abb);
            mainObj.put("notification", notiObject);

            // mainObj becomes the request body; JsonObjectRequest serializes it and expects a JSON
            // object in reply.
            JsonObjectRequest request = new JsonObjectRequest(
                    1, // POST
                    sendUrl(),
                    mainObj,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    }
            ) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> header = new HashMap<>();
                    header.put("content-type", "application/json");
                    header.put("authorization", "key=YOUR_FCM_SERVER_KEY");
                    return header;
                }
            };
            requestQueue.add(request);
        } catch (JSONException e) {
            // A JSON error while building the message is only printed, and the request is never
            // queued.
            e.printStackTrace();
        }
    }

    /**
     * The send endpoint both senders post to: the system property "fcm.send.url", by default
     * FCM's own endpoint.
     */
    public static String sendUrl() {
        return System.getProperty("fcm.send.url", "https://fcm.googleapis.com/fcm/send");
    }

    /**
     * Each call sets one entry in dataPayload, replacing any earlier value for the same key;
     * org.json removes the key when the value is null.
     */
    public void putData(String key, String value) {
        try {
            dataPayload.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
