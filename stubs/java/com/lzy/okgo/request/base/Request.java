// Stand-in for the OkGo 3.x request base: tag, headers, form params, retries; sent with okhttp3.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final Map<String, List<String>> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private Object tag;
    /**
     * Starts at 0 here, so a request is tried once unless retryCount() is called, while the
     * library starts from OkGo's global retry count, which allows retries by default.
     */
    private int retryCount;
    private AbsCallback<T> callback;
    private Call call;
    private volatile boolean canceled;

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public Object getTag() {
        return tag;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    public R params(String key, String value) {
        if (key != null && value != null) {
            List<String> list = params.get(key);
            if (list == null) {
                list = new ArrayList<>();
                params.put(key, list);
            }
            list.add(value);
        }
        return (R) this;
    }

    public R params(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                params(e.getKey(), e.getValue());
            }
        }
        return (R) this;
    }

    /** Number of extra attempts after a failed connection (HTTP error answers are not retried). */
    public R retryCount(int retryCount) {
        this.retryCount = Math.max(0, retryCount);
        return (R) this;
    }

    protected abstract okhttp3.Request buildRequest();

    protected okhttp3.Request.Builder newBuilder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        for (Map.Entry<String, String> e : headers.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        return builder.tag(tag);
    }

    public void execute(AbsCallback<T> callback) {
        this.callback = callback;
        okhttp3.Request request;
        try {
            request = buildRequest();
        } catch (RuntimeException e) {
            deliver(new Response<T>(null, e, -1));
            return;
        }
        OkGo.getInstance().track(this, true);
        send(request, retryCount);
    }

    private void send(final okhttp3.Request request, final int retriesLeft) {
        Call next = OkGo.getInstance().getOkHttpClient().newCall(request);
        synchronized (this) {
            if (canceled) {
                return;
            }
            call = next;
        }
        next.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (canceled) {
                    return;
                }
                if (retriesLeft > 0) {
                    send(request, retriesLeft - 1);
                } else {
                    deliver(new Response<T>(null, e, -1));
                }
            }

            @Override
            public void onResponse(Call c, okhttp3.Response response) {
                Response<T> result;
                try {
                    // Any non-2xx status goes to onError here, while the library sends only 404
                    // and 5xx answers there and converts other statuses as successes.
                    if (response.isSuccessful()) {
                        result = new Response<>(callback.convertResponse(response), null, response.code());
                    } else {
                        result = new Response<>(null, new HttpException("HTTP " + response.code() + " " + response.message()), response.code());
                    }
                } catch (Throwable t) {
                    result = new Response<>(null, t, response.code());
                } finally {
                    response.close();
                }
                deliver(result);
            }
        });
    }

    private void deliver(final Response<T> result) {
        OkGo.getInstance().track(this, false);
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (canceled || callback == null) {
                    return;
                }
                if (result.getException() == null) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result);
                }
            }
        });
    }

    public void cancel() {
        Call current;
        synchronized (this) {
            canceled = true;
            current = call;
        }
        if (current != null) {
            current.cancel();
        }
    }
}
