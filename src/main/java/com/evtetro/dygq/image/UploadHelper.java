/*
 * Uploads an image to an OSS host in two steps. uploadImage first fetches signing data, then
 * builds the object key and the form fields from it and calls postMultipart. postMultipart sends a
 * multipart POST and leaves the result to UploadCallback. The listener therefore hears back only
 * after both steps, on the UI thread, and it is never called if the signing fetch fails. Each
 * upload builds its own OkHttpClient with a 15-second read timeout.
 */
package com.evtetro.dygq.image;

import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.oss.OssSignBean;
import com.evtetro.dygq.util.LogUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 上传帮助
 */
public class UploadHelper {

    public static void prepareUpload(final BaseActivity activity, String pid, final Callback callback) {

    }

    /**
     * Pairs a file path with a position index.
     */
    public static class UploadInfo {
        public UploadInfo(int index, String path) {
            this.index = index;
            this.filePath = path;
        }

        public int index;
        public String filePath;
    }

    private static void postMultipart(BaseActivity activity, String host, String fileName, String thumbUrl, Map<String, String> params, File file, final UploadListener
            mListener) {
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // 表单参数
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // String.valueOf writes a null key or value as the text "null".
                builder.addFormDataPart(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }

        // With a null file, only the form fields are sent.
        if (file != null) {
            // MediaType.parse() 里面是上传的文件类型。
            builder.addFormDataPart("file", fileName, RequestBody.create(MediaType.parse(fileName.endsWith(".png") ? "image/png" : "image/jpeg"), file));
        }

        // 创建RequestBody
        RequestBody body = builder.build();
        // 创建Request
        final Request request = new Request.Builder().url(host).post(body).tag(activity).build();
        // 单独设置参数 比如读取超时时间
        final Call call = client.newBuilder().readTimeout(1000 * 15, TimeUnit.MILLISECONDS).build().newCall(request);
        // The call is asynchronous; this method returns before any result arrives.
        call.enqueue(new UploadCallback(activity, mListener, thumbUrl));
    }

    public static void uploadImage(final BaseActivity activity, final File file, final UploadListener listener) {
        OssSignFetcher.fetchOssSign(activity, new OssSignFetcher.OssSignCallback() {
            @Override
            public void onSuccess(OssSignBean ossSignBean) {
                Map<String, String> params = new LinkedHashMap<>();
                long time = System.currentTimeMillis();
                Date date = new Date(time);
                // Keys are grouped under the signed dir by a year folder and a month-day folder,
                // and files are named by the current millisecond, so two uploads in the same
                // millisecond share a key.
                String filePath = new SimpleDateFormat("yyyy/MMdd").format(date);

                String fileName = time + ".jpg";

                String key = ossSignBean.getDir() + "/" + filePath + "/" + fileName;

                params.put("key", key);
                params.put("OSSAccessKeyId", ossSignBean.getAccessid());
                params.put("policy", ossSignBean.getPolicy());
                params.put("signature", ossSignBean.getSignature());
                // This asks OSS to answer a successful form POST with status 200, which
                // UploadCallback treats as success.
                params.put("success_action_status", "200");

                // The reported URL is the host joined to the object key, e.g. host H and key K
                // give H/K.
                String thumb = ossSignBean.getHost() + "/" + key;
                LogUtils.log("bean.getHost():" + ossSignBean.getHost());
                postMultipart(activity, ossSignBean.getHost(), fileName, thumb, params, file, listener);
            }
        });
    }

    public interface UploadListener {
        void onSuccess(String thumbUrl);

        void onFailure();
    }

    /**
     * Shorter name that delegates to uploadImage.
     */
    public static void upload(BaseActivity activity, File file, UploadListener listener) { uploadImage(activity, file, listener); }
}
