/*
 * Builds a JSON message addressed to the all_users topic and posts it with Volley to the URL
 * returned by FcmNotificationSender.sendUrl(). The constructor stores the title, body and activity
 * and starts an empty data object, which addData then fills. send reads that object only once,
 * while it builds the request, so every addData call must come before send. Each call to send
 * creates its own request queue from the stored activity.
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

public class TopicNotificationSender {

    public String title;
    public String body;
    public Activity mActivity;
    public RequestQueue requestQueue;
    public JSONObject data;

    public TopicNotificationSender(String userFcmToken, String label, String title, String body,
                                   Context mContext, Activity mActivity) {
        this.title = title;
        this.body = body;
        this.mActivity = mActivity;
        // Starts empty so that send can tell from its length whether any key-value pairs were
        // added.
        this.data = new JSONObject();
    }

    public void send() {
        // A new queue is built on every call, so calling send twice creates two queues and two
        // separate requests.
        requestQueue = Volley.newRequestQueue(mActivity);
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
            // The icon field carries the integer resource id of R.drawable.abb, not a file name.
            notiObject.put("icon", R.drawable.abb);
            mainObj.put("notification", notiObject);

            // Method 1 is Volley's POST, and mainObj becomes the request body. The success and
            // error callbacks below take no further action.
            JsonObjectRequest request = new JsonObjectRequest(1,
                    FcmNotificationSender.sendUrl(),
                    mainObj,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            JSONObject obj = response;
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Headers are rebuilt for each request: a JSON content type plus the
                    // authorization value the endpoint expects.
                    Map<String, String> header = new HashMap<>();
                    header.put("content-type", "application/json");
                    header.put("authorization",
                            "key=YOUR_FCM_SERVER_KEY");
                    return header;
                }
            };
            requestQueue.add(request);

        } catch (JSONException e) {
            // Because requestQueue.add is the last step in the try block, a JSONException thrown
            // anywhere above means nothing is queued and only the stack trace is printed.
            e.printStackTrace();
        }
    }


    public void addData(String key, String value) {
        try {
            // Since JSONObject.put overwrites, adding the same key twice keeps only the later
            // value.
            data.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
