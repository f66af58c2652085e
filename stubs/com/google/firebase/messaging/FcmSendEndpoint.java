// Stand-in for Firebase Cloud Messaging's legacy HTTP send endpoint (https://fcm.googleapis.com/fcm/send):
// a local server on 127.0.0.1 that takes the POSTed JSON ("to", optional "data", "notification") and
// answers with the service's JSON result. A "to" that is the registration token FirebaseMessaging issued
// on this device delivers the message to the app's service declared for MESSAGING_EVENT; "/topics/<name>"
// goes to the devices subscribed to it (this device subscribes to none); any other token fails with
// NotRegistered. The authorization key is not checked (no project key is known here).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;

public class FcmSendEndpoint implements AutoCloseable {
    private final HttpServer server;
    private final Context device;
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis());

    /** Starts the endpoint for the messages of the app running in device. */
    public FcmSendEndpoint(Context device) throws IOException {
        this.device = device.getApplicationContext();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/fcm/send", this::send);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/fcm/send";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void send(HttpExchange exchange) throws IOException {
        int status = 200;
        String answer;
        try {
            JSONObject message = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String to = message.getString("to");
            long id = ids.incrementAndGet();
            if (to.startsWith("/topics/")) {
                answer = new JSONObject().put("message_id", id).toString();
            } else if (to.equals(FirebaseMessaging.getInstance().token)) {
                deliver(message, "0:" + id);
                answer = result(1, new JSONObject().put("message_id", "0:" + id));
            } else {
                answer = result(0, new JSONObject().put("error", "NotRegistered"));
            }
        } catch (JSONException e) {
            status = 400;
            answer = "JSON_PARSING_ERROR: " + e.getMessage();
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "application/json; charset=UTF-8" : "text/plain");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String result(int success, JSONObject result) throws JSONException {
        return new JSONObject().put("multicast_id", ids.incrementAndGet()).put("success", success)
                .put("failure", 1 - success).put("canonical_ids", 0).put("results", new JSONArray().put(result)).toString();
    }

    /** As the device's FCM client does: the message's parts as extras of a MESSAGING_EVENT intent for the app's service. */
    private void deliver(JSONObject message, String messageId) throws JSONException {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(device.getPackageName());
        intent.putExtra("google.message_id", messageId);
        putAll(intent, "", message.optJSONObject("data"));
        putAll(intent, "gcm.n.", message.optJSONObject("notification"));
        new Handler(Looper.getMainLooper()).post(() -> device.startService(intent.setClassName(device,
                device.getPackageManager().resolveService(intent, 0).serviceInfo.name)));
    }

    private static void putAll(Intent intent, String prefix, JSONObject part) throws JSONException {
        if (part == null) {
            return;
        }
        for (Iterator<String> keys = part.keys(); keys.hasNext(); ) {
            String key = keys.next();
            intent.putExtra(prefix + key, part.getString(key));
        }
    }
}
