/*
 * Wraps OkGo for HTTP requests. init sets up the global client with 20-second timeouts, an
 * in-memory cookie store, a cache mode that reads the cache when a request fails, a cache time of
 * -1 and three retries. requestCall sends a POST when params are given and a GET otherwise;
 * requestGet, requestPost and requestGetBitmap tag each request through getTag and pass OkGo's
 * results to FileDownloader.DownloadCallback. On error each calls startPlanB, which, if the URL
 * uses ApiUrls.apiHostV2, switches the shared ApiUrls.mainHost to ApiUrls.apiHost and resends the
 * same kind of request; otherwise onFailure is called.
 */
package com.evtetro.dygq.util.okgo;

import android.content.Context;
import android.graphics.Bitmap;

import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.MemoryCookieStore;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkgoUtils {
    private static final String TYPE_GET = "get";
    private static final String TYPE_POST = "post";
    private static final String TYPE_GET_BITMAP = "getbitmap";

    /**
     * Cancels every OkGo request carrying this tag, meaning the tag the caller passed or the one
     * getTag derived.
     */
    public static void cancleCall(String tag) {
        OkGo.getInstance().cancelTag(tag);
    }

    /**
     * An explicit tag is returned unchanged. Otherwise the URL up to &auth= is used, so
     * api/list?id=1&auth=abc gives api/list?id=1. Failing that, a URL that starts with
     * ApiUrls.mainHost and is longer than it gives the part after the host. Otherwise the
     * context's class name is used. context is read only in that last case, and a null url with a
     * null tag throws.
     */
    public static String getTag(Context context, final String url, String tag) {
        if (tag == null) {
            int index = url.indexOf("&auth=");
            if (index != -1) {
                tag = url.substring(0, index);
            } else {
                if (url.indexOf(ApiUrls.mainHost) == 0 && url.length() > ApiUrls.mainHost.length()) {
                    tag = url.substring(ApiUrls.mainHost.length());
                } else {
                    tag = context.getClass().getSimpleName();
                }
            }
        }
        return tag;
    }

    public static void init(MyApp app) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(20000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(20000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(20000, TimeUnit.MILLISECONDS);
        builder.cookieJar(new CookieJarImpl(new MemoryCookieStore()));

        OkGo.getInstance()
                .init(app)//必须调用初始化
                .setOkHttpClient(builder.build())//必须设置OkHttpClient
                /*设置缓存等级*/
                .setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                /*设置缓存时间*/
                .setCacheTime(-1)
                /*设置失败重试次数*/
                .setRetryCount(3);
    }

    /**
     * A non-null params map, even an empty one, makes the request a POST.
     */
    public static void requestCall(Context context, String url, FileDownloader.DownloadCallback callback, CacheMode cacheMode, String tag, LinkedHashMap<String, String> params) {
        if (params != null) {
            requestPost(context, url, callback, cacheMode, tag, params);
        } else {
            requestGet(context, url, callback, cacheMode, tag);
        }
    }

    /**
     * 有参数情况下需要Post
     */
    public static void requestGet(final Context context, final String url, final FileDownloader.DownloadCallback callback, final CacheMode cacheMode, String tagTrim) {
        // When url or callback is null the method returns without any callback.
        if (url == null || callback == null) {
            return;
        }
        final String tag = getTag(context, url, tagTrim);
        GetRequest getRequest = OkGo.get(url)
                .tag(tag);
        getRequest.cacheMode(cacheMode);
        getRequest.execute(new StringCallback() {
                               @Override
                               public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                   // The callback receives the body string first, then the whole
                                   // Response; an exception from either is stored on the response
                                   // and routed into onError, where it can trigger the backup
                                   // host.
                                   try {
                                       callback.onResponse(response.body());//回复返回文字接口
                                       callback.onResponse(response);
                                   } catch (Exception e) {
                                       response.setException(e);
                                       onError(response);
                                   }
                               }

                               @Override
                               public void onError(com.lzy.okgo.model.Response<String> response) {
                                   super.onError(response);
                                   // A true result means a retry was already sent with the same
                                   // callback, so reporting failure is left to that retry.
                                   if (!OkgoUtils.startPlanB(TYPE_GET, response.code(), context, url, callback, cacheMode, tag, null)) {
                                       callback.onFailure(new Exception(response.getException()));
                                   }
                               }

                               @Override
                               public void onCacheSuccess(com.lzy.okgo.model.Response<String> response) {
                                   // A cached body arrives here only through onResponse(String);
                                   // callbacks that rely on onResponse(Response) get nothing from
                                   // the cache.
                                   super.onCacheSuccess(response);//对于是否使用缓存，缓存是否过期，OkGo全部帮你封装，你只需要传入一个CacheMode即可
                                   try {
                                       callback.onResponse(response.body());//回复返回文字接口
                                   } catch (Exception e) {
                                       callback.onFailure(e);
                                   }
                               }
                           }
        );
    }

    public static void requestGetBitmap(final Context context, final String url, final FileDownloader.DownloadCallback callback, final CacheMode cacheMode, String tagTrim) {
        if (url == null || callback == null) {
            return;
        }
        final String tag = getTag(context, url, tagTrim);
        GetRequest getRequest = OkGo.get(url)
                .tag(tag);
        getRequest.cacheMode(cacheMode);
        getRequest.execute(new BitmapCallback() {
                               @Override
                               public void onSuccess(com.lzy.okgo.model.Response<Bitmap> response) {
                                   try {
                                       // Only the Response overload is called, and the decoded
                                       // Bitmap is in response.body().
                                       callback.onResponse(response);
                                   } catch (Exception e) {
                                       callback.onFailure(e);
                                   }
                               }

                               @Override
                               public void onError(com.lzy.okgo.model.Response<Bitmap> response) {
                                   super.onError(response);
                                   if (!OkgoUtils.startPlanB(TYPE_GET_BITMAP, response.code(), context, url, callback, cacheMode, tag, null)) {
                                       callback.onFailure(new Exception(response.getException()));
                                   }
                               }
                           }

        );
    }

    public static void requestPost(final Context context, final String url, final FileDownloader.DownloadCallback callback, final CacheMode cacheMode, String tagTrim, final LinkedHashMap<String, String> params) {
        // A null params map makes the method return silently, whereas requestCall sends a null map
        // through GET instead.
        if (url == null || callback == null || params == null) {
            return;
        }
        final String tag = getTag(context, url, tagTrim);
        PostRequest postRequest = OkGo.post(url).tag(tag);

        postRequest.cacheMode(cacheMode);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Entries with null values are left out rather than sent as empty parameters.
            if (entry.getValue() != null) {
                postRequest.params(entry.getKey(), entry.getValue());
            }
        }
        postRequest.execute(new StringCallback() {
                                @Override
                                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                    try {
                                        callback.onResponse(response.body());
                                        callback.onResponse(response);
                                    } catch (Exception e) {
                                        // Unlike requestGet, an exception from the callback goes
                                        // straight to onFailure and never triggers the backup
                                        // host.
                                        callback.onFailure(e);
                                    }
                                }

                                @Override
                                public void onError(com.lzy.okgo.model.Response<String> response) {
                                    super.onError(response);
                                    if (!OkgoUtils.startPlanB(TYPE_POST, response.code(), context, url, callback, cacheMode, tag, params)) {
                                        callback.onFailure(new Exception(response.getException()));
                                    }
                                }

                                @Override
                                public void onCacheSuccess(com.lzy.okgo.model.Response<String> response) {
                                    super.onCacheSuccess(response);//对于是否使用缓存，缓存是否过期，OkGo全部帮你封装，你只需要传入一个CacheMode即可
                                    try {
                                        callback.onResponse(response.body());
                                    } catch (Exception e) {
                                        callback.onFailure(e);
                                    }
                                }
                            }
        );
    }

    /** 启动B计划，域名已经更新
     * @param code
     * @param context
     * @param url
     * @param callback
     * @param cacheMode
     * @param tag
     * @param params
     */
    private static boolean startPlanB(String type, int code, Context context, String url, final FileDownloader.DownloadCallback callback, CacheMode cacheMode, String tag, LinkedHashMap<String, String> params) {
        //   当前如果是预设主域名
        if (url.contains(ApiUrls.apiHostV2) && !url.contains(ApiUrls.apiHost)) {
            // mainHost is static and shared, so once it is switched getTag strips the backup host
            // from all later URLs. After the replacement the URL contains apiHost, so if the retry
            // fails it no longer passes this check and reaches onFailure instead of repeating.
            ApiUrls.mainHost = ApiUrls.apiHost;
            url = url.replace(ApiUrls.apiHostV2, ApiUrls.apiHost);
            LogUtils.log("启用备用域名-url:" + url);
            switch (type) {
                case TYPE_GET:
                    requestGet(context, url, callback, cacheMode, tag);
                    break;
                case TYPE_POST:
                    requestPost(context, url, callback, cacheMode, tag, params);
                    break;
                case TYPE_GET_BITMAP:
                    requestGetBitmap(context, url, callback, cacheMode, tag);
                    break;
            }
            return true;
        }
        return false;
    }

    /**
     * Empties OkGo's stored cache, which would otherwise be served when requests fail under
     * REQUEST_FAILED_READ_CACHE.
     */
    public static void clearCache() {
        CacheManager.getInstance().clear();
    }
}
