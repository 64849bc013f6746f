// Stand-in for OkGo 3 (not served): a request built on OkHttp; runs on OkHttp's threads, reports on the main thread.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<R extends Request<R>> {
    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private Object tag;
    private CacheMode cacheMode = OkGo.getInstance().getCacheMode();

    Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode mode) {
        this.cacheMode = mode;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    abstract okhttp3.Request.Builder build();

    public <T> void execute(final AbsCallback<T> callback) {
        final String cacheKey = getClass().getSimpleName() + " " + url + " " + params;
        OkGo.MAIN.post(callback::onStart);
        try {
            send(build().tag(tag).build(), callback, cacheKey, 0);
        } catch (IllegalArgumentException e) {
            fail(callback, cacheKey, e, -1);
        }
    }

    private <T> void send(final okhttp3.Request request, final AbsCallback<T> callback, final String cacheKey, final int attempt) {
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Reads the global retry count at each failure; OkGo's requests copy it when
                // built.
                if (e instanceof SocketTimeoutException && attempt < OkGo.getInstance().getRetryCount()) {
                    send(request, callback, cacheKey, attempt + 1);
                } else if (!call.isCanceled()) {
                    fail(callback, cacheKey, e, -1);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                int code = response.code();
                try {
                    if (code == 404 || code >= 500) throw new IOException("HTTP " + code + " " + response.message());
                    final T body = callback.convertResponse(response);
                    if (cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE) CacheManager.getInstance().put(cacheKey, body);
                    final Response<T> result = new Response<>(body, code, null, false);
                    OkGo.MAIN.post(() -> {
                        callback.onSuccess(result);
                        callback.onFinish();
                    });
                } catch (Throwable t) {
                    fail(callback, cacheKey, t, code);
                } finally {
                    response.close();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T> void fail(final AbsCallback<T> callback, String cacheKey, Throwable t, int code) {
        // The cache time likewise comes from the global setting at failure time.
        final T cached = cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE
                ? (T) CacheManager.getInstance().get(cacheKey, OkGo.getInstance().getCacheTime()) : null;
        final Response<T> result = new Response<>(cached, code, cached == null ? t : null, cached != null);
        OkGo.MAIN.post(() -> {
            if (cached != null) callback.onCacheSuccess(result);
            else callback.onError(result);
            callback.onFinish();
        });
    }
}
