// Stand-in for Volley's RequestQueue (com.android.volley.RequestQueue): sends each request over HTTP on
// its own thread and delivers the body or the error on the main thread.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.toolbox.StringRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class RequestQueue {
    private final Handler delivery = new Handler(Looper.getMainLooper());

    public StringRequest add(StringRequest request) {
        // Each request gets a new thread, with no cache and no retry, unlike Volley, which sends
        // requests through a cache and a fixed pool of network threads and retries after a
        // timeout.
        new Thread(() -> {
            try {
                String body = perform(request);
                delivery.post(() -> request.listener.onResponse(body));
            } catch (IOException e) {
                delivery.post(() -> request.errorListener.onErrorResponse(e));
            }
        }, "volley-network").start();
        return request;
    }

    private static String perform(StringRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setConnectTimeout(2500);
            connection.setReadTimeout(2500);
            if (request.method == 1) {
                connection.setRequestMethod("POST");
                Map<String, String> params = request.getParams();
                if (params != null) {
                    StringBuilder form = new StringBuilder();
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        if (form.length() > 0) {
                            form.append('&');
                        }
                        form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                                .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                    }
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
            int status = connection.getResponseCode();
            // Any status outside 200–299 reaches the error listener as an IOException, not as
            // Volley's VolleyError with the network response.
            if (status < 200 || status > 299) {
                throw new IOException("Unexpected response code " + status + " for " + request.url);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(body);
            }
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
