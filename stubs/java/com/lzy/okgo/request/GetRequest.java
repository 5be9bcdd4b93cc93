// Stand-in for OkGo 3.x GetRequest: params go into the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request buildRequest() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> e : params.entrySet()) {
            for (String v : e.getValue()) {
                builder.addQueryParameter(e.getKey(), v);
            }
        }
        return newBuilder().url(builder.build()).get().build();
    }
}
