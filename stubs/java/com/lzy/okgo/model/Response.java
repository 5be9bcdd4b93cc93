// Stand-in for OkGo 3.x model.Response: the converted body or the failure of one request.
package com.lzy.okgo.model;

public final class Response<T> {
    private final T body;
    private final Throwable exception;
    private final int code;

    public Response(T body, Throwable exception, int code) {
        this.body = body;
        this.exception = exception;
        this.code = code;
    }

    public T body() {
        return body;
    }

    /** HTTP status, or -1 when no answer came. */
    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }
}
