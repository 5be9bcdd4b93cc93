// Stand-in for the OkGo 3.x HTTP library: requests run on okhttp3, callbacks come back on the main thread.
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Request<?, ?>> running = new ArrayList<>();
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** Nothing to set up: requests need no application context. */
    public OkGo init(Application app) {
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public Handler getDelivery() {
        return mainHandler;
    }

    public void track(Request<?, ?> request, boolean add) {
        synchronized (running) {
            if (add) {
                running.add(request);
            } else {
                running.remove(request);
            }
        }
    }

    /** Cancels every request sent with this tag; their callbacks are not called any more. */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        List<Request<?, ?>> hits = new ArrayList<>();
        synchronized (running) {
            for (Request<?, ?> r : running) {
                if (tag.equals(r.getTag())) {
                    hits.add(r);
                }
            }
            running.removeAll(hits);
        }
        for (Request<?, ?> r : hits) {
            r.cancel();
        }
    }
}
