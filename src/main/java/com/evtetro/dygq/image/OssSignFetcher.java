/*
 * Requests upload signing data from the OSS endpoint and parses the JSON into an OssSignBean,
 * which is handed to the caller's callback. A failed request only shows a toast, and a null parse
 * result is dropped. In neither case is the callback told, so a caller waiting on it gets no
 * signal.
 */
package com.evtetro.dygq.image;

import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.oss.OssSignBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;

/**
 * 签名获取
 */
public class OssSignFetcher {
    /**
     * 获取签名
     *
     * @param activity
     * @param ossSignBackCallback
     */
    public static void fetchOssSign(final BaseActivity activity, final OssSignCallback ossSignBackCallback) {
        // CacheMode.NO_CACHE makes every call fetch fresh signing data rather than reuse a cached
        // reply.
        activity.requestInternal(ApiUrls.ossUrl(), new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                CommonUtil.showShortToast(activity, "获取签名失败");
            }

            @Override
            public void onResponse(String responseStr) throws Exception {
                OssSignBean bean = new Gson().fromJson(responseStr, OssSignBean.class);
                if (bean != null) {
                    ossSignBackCallback.onSuccess(bean);
                }
            }
        }, null, CacheMode.NO_CACHE, null, true);
    }

    public interface OssSignCallback {
        void onSuccess(OssSignBean ossSignBean);
    }
}
