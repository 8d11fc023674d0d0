// Stand-in for the HTTP client library's JSON client of the app's server.
package com.b.a.a;

import android.os.Handler;
import android.os.Looper;
import com.b.a.v;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONObject;

public class p {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "http-client");
        t.setDaemon(true);
        return t;
    });
    private final String baseUrl;
    private String token;

    public p(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void a(String token) {
        this.token = token;
    }

    public String a() {
        return token;
    }

    /** GET when params is null, else POST params as JSON; answers on the main thread. */
    public void a(String url, String params, o listener) {
        listener.m();
        Handler main = new Handler(Looper.getMainLooper());
        WORKER.execute(() -> main.post(send(url, params, listener)));
    }

    /** Runs on the worker: sends the request and gives back the callback for the main thread. */
    private Runnable send(String url, String params, o listener) {
        com.b.a.o response = null;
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
            String body = "";
            if (in != null) {
                try (InputStream s = in) {
                    body = new String(s.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            response = new com.b.a.o(status, body);
            JSONObject json = new JSONObject(body);
            return () -> {
                listener.n();
                listener.a(url, url, false, json);
            };
        } catch (Exception e) {
            com.b.a.o r = response;
            v error = new v(r == null ? e.toString() : "Invalid response (HTTP " + r.statusCode + ")", e);
            return () -> {
                listener.n();
                listener.a(error, r);
            };
        }
    }
}
