// Stand-in for the OkGo 3.x callback base: converts the okhttp3 answer, then onSuccess / onError on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
        Throwable t = response.getException();
        if (t != null) {
            t.printStackTrace();
        }
    }
}
