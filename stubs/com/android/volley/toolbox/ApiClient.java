// Stand-in for the HTTP client library's JSON client of the app's server.
package com.android.volley.toolbox;

import android.os.Handler;
import android.os.Looper;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONObject;

public class ApiClient {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "http-client");
        t.setDaemon(true);
        return t;
    });
    private final String baseUrl;
    private String token;

    public ApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setAccessToken(String token) {
        this.token = token;
    }

    public String getAccessToken() {
        return token;
    }

    /** GET when params is null, else POST params as JSON; answers on the main thread. */
    public void request(String url, String params, ApiListener listener) {
        listener.onRequestStart();
        Handler main = new Handler(Looper.getMainLooper());
        WORKER.execute(() -> main.post(send(url, params, listener)));
    }

    /** Runs on the worker: sends the request and gives back the callback for the main thread. */
    private Runnable send(String url, String params, ApiListener listener) {
        NetworkResponse response = null;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + url).openConnection();
            c.setConnectTimeout(15000);
            c.setReadTimeout(30000);
            if (params != null) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(params.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = c.getResponseCode();
            InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
            byte[] body = new byte[0];
            if (in != null) {
                try (InputStream s = in) {
                    body = s.readAllBytes();
                }
            }
            response = new NetworkResponse(status, body, Collections.emptyMap(), false);
            JSONObject json = new JSONObject(new String(body, StandardCharsets.UTF_8));
            return () -> {
                listener.onRequestFinish();
                listener.onResponse(url, url, false, json);
            };
        } catch (Exception e) {
            NetworkResponse r = response;
            VolleyError error = new VolleyError(r == null ? e.toString() : "Invalid response (HTTP " + r.statusCode + ")", e);
            return () -> {
                listener.onRequestFinish();
                listener.onErrorResponse(error, r);
            };
        }
    }
}
