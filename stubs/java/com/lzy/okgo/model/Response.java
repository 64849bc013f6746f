// Stand-in for OkGo 3 (not served): a request's outcome (body, HTTP code, exception).
package com.lzy.okgo.model;

public class Response<T> {
    private T body;
    private int code = -1;
    private Throwable exception;
    private boolean fromCache;

    public Response(T body, int code, Throwable exception, boolean fromCache) {
        this.body = body;
        this.code = code;
        this.exception = exception;
        this.fromCache = fromCache;
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    public boolean isFromCache() {
        return fromCache;
    }
}
