// Stand-in for the Fast Android Networking library, which no registry here serves: a real GET.

package com.androidnetworking;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** One GET: the body is read on its own thread and parsed; the listener is called on the main thread. */
public class ANRequest {

    private final String url;
    private Object tag = new Object();
    volatile boolean cancelled;

    ANRequest(String url) {
        this.url = url;
    }

    /**
     * The priority is ignored here; the real library uses it to order queued requests.
     */
    public ANRequest setPriority(Priority priority) {
        return this;
    }

    public ANRequest setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public ANRequest build() {
        return this;
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        AndroidNetworking.running.put(tag, this);
        Handler main = new Handler(Looper.getMainLooper());
        // Each call starts a new thread here, where the real library runs requests on its own
        // executor.
        new Thread(() -> {
            JSONObject body = null;
            ANError error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    if (connection.getResponseCode() >= 400) {
                        throw new IOException("HTTP " + connection.getResponseCode());
                    }
                    try (InputStream in = connection.getInputStream()) {
                        body = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                error = new ANError(e);
            }
            final JSONObject response = body;
            final ANError failure = error;
            main.post(() -> {
                AndroidNetworking.running.remove(tag, this);
                if (cancelled) {
                    return;
                }
                if (failure != null) {
                    listener.onError(failure);
                } else {
                    listener.onResponse(response);
                }
            });
        }).start();
    }
}
