/*
 * Downloads a URL to a file on a new background thread using one shared OkHttpClient, reporting
 * through a DownloadCallback whose methods are empty defaults except onFailure, which logs.
 * downloadFile names the file nameWithoutExt plus an extension taken from the content-type header,
 * while downloadFixedExt always appends .u12; both hand a 200 response to writeResponseToFile.
 * That method streams the body into a temporary file, reports progress, then renames the file into
 * place. Cancellation works through the static cancelFlags map: the download methods set a tag's
 * flag to false, markCancelled sets it to true, and the copy loop checks it on every buffer.
 */
package com.evtetro.dygq.util.okgo;

import android.content.Context;

import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** 下载
 */
public class FileDownloader {
    private static OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

    /**
     * 下载的接口
     */
    public abstract static class DownloadCallback{
        /**
         * 下载进度
         *
         * @param progress
         */
        public void onProgress(float progress, long total){
        }
        /**
         * 下载成功
         *
         * @param path
         */
        public void onResponse(String path)throws Exception{
        }
        /**
         * 下载成功
         *
         * @param path
         */
        public void onResponse(byte[] path)throws Exception{
        }
        /**
         * 响应成功
         * @param response
         */
        public void onResponse(com.lzy.okgo.model.Response response)throws Exception{
        }
        /**
         *  下载异常
         * @param e
         */
        public void onFailure(Exception e){
            LogUtils.log("e:"+e.getMessage());
        }
    }
    /**
     * 下载文件的tag
     */
    public static final String DEFAULT_TAG = "dy";
    /**
     * 文件下载取消标示
     */
    public static LinkedHashMap<String, Boolean> cancelFlags = new LinkedHashMap<>();
    /**
     * Built once from the default builder; every download runs on this client, and cancelCalls
     * searches its dispatcher for calls with a matching tag.
     */
    private static OkHttpClient client = clientBuilder.build();

    /**
     * 取消指定tag下的所有请求
     *
     * @param tag tag
     */
    private static void cancelCalls(Object tag) {
        if(tag==null){
            return;
        }
        // Locks on the dispatcher's Class object, so only one cancelCalls runs at a time across
        // all callers; calls whose request has no tag are skipped because tag.equals(null) is
        // false.
        synchronized (client.dispatcher().getClass()) {
            for (Call call : client.dispatcher().queuedCalls()) {
                if (tag.equals(call.request().tag())) {//Prevent NUllPointerException
                    call.cancel();
                }
            }

            for (Call call : client.dispatcher().runningCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }
    /**
     * 取消当前保存的文件
     * @param tag
     */
    public static void markCancelled(String tag) {
        // 请求将被取消
        cancelFlags.put(tag,true);
    }

    /**
     * 下载文件, 扩展名取自content-type
     *
     * @param context 上下文
     * @param url
     * @param gotoPath
     * @param nameWithoutExt
     * @param callback
     * @param tag
     */

    public static void downloadFile(final Context context, final String url, final File gotoPath, final String nameWithoutExt, final DownloadCallback callback, final String tag) {
        // When url, callback or gotoPath is null the method returns silently, and no callback is
        // made.
        if (url == null || callback == null|| gotoPath==null) {
            return;
        }
        if (!CommonUtil.isNetworkAvailable(context)) {
            callback.onFailure(new Exception("网络连接异常"));
            return;
        }

        Request.Builder builder = new Request.Builder()
                .url(url);
        if (tag != null) {
            builder.tag(tag);
        }

        final Request request = builder.build();
        // Resets the flag so a tag cancelled earlier can download again; a null tag is stored
        // under a null key, which LinkedHashMap allows.
        cancelFlags.put(tag,false);
        // All callbacks, including onProgress and onResponse, run on this new thread, not on the
        // caller's thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                Response response;
                try {
                    response = client.newCall(request).execute();
                    if (response != null && response.code() == 200) {
                        String contentType = response.header("content-type");

                        String ext = "";
                        if (contentType != null && contentType.contains("/")) {
                            // Takes everything after the last slash, so image/png gives .png; a
                            // missing header, or one with no slash, leaves the name without an
                            // extension.
                            ext = "." + contentType.substring(contentType.lastIndexOf("/") + 1, contentType.length());
                            LogUtils.log("ext:"+ext);
                        }
                        writeResponseToFile(context, tag, response,gotoPath,nameWithoutExt+ext, callback);
                    } else {
                        // Any status other than 200 is reported here with the same message.
                        callback.onFailure(new IOException("requestDownload：response==null"));
                    }
                } catch (IOException e) {
                    // After an I/O failure, calls still queued or running under the same tag are
                    // cancelled before the failure is reported.
                    cancelCalls(tag);
                    callback.onFailure(e);
                }
            }
        }.start();
    }
    /**
     * 下载文件, 固定使用.u12扩展名
     *
     */
    public static void downloadFixedExt(final Context context, final String url, final File gotoPath, final String nameWithoutExt, final DownloadCallback callback, final String tag) {
        if (url == null || callback == null|| gotoPath==null) {
            return;
        }
        if (!CommonUtil.isNetworkAvailable(context)) {
            callback.onFailure(new Exception("网络连接异常"));
            return;
        }

        Request.Builder builder = new Request.Builder()
                .url(url);
        if (tag != null) {
            builder.tag(tag);
        }

        final Request request = builder.build();
        cancelFlags.put(tag,false);
        new Thread() {
            @Override
            public void run() {
                super.run();
                Response response;
                try {
                    response = client.newCall(request).execute();
                    if (response != null && response.code() == 200) {
                        response.header("content-type");
                        // The .u12 extension is appended whatever the content-type says.
                        writeResponseToFile(context, tag, response,gotoPath,nameWithoutExt+".u12", callback);
                    } else {
                        callback.onFailure(new IOException("requestDownload：response==null"));
                    }
                } catch (IOException e) {
                    cancelCalls(tag);
                    callback.onFailure(e);
                }
            }
        }.start();
    }

    /**
     * 异常都报出去，收到异常之后就不用继续了;
     *
     * @param context
     * @param tag
     * @param response
     * @param fileName
     * @param callback
     */
    public static void writeResponseToFile(Context context, String tag, Response response, File gotoPath, String fileName, DownloadCallback callback) {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        // The temporary name is the md5 of the final name, so a partial download never sits under
        // the final name, and a later download of the same name first deletes the leftover temp
        // file.
        final String tempName = CommonUtil.md5(fileName);
        try {
            is = response.body().byteStream();
            long total = response.body().contentLength();
            float prePercent = 0f;
            long process = 0;

            if (!gotoPath.exists()) {
                gotoPath.mkdirs();
            }

            File tempFile = new File(gotoPath, tempName);
            if (tempFile.exists()) {
                tempFile.delete();
            }

            tempFile = new File(gotoPath, tempName);

            fos = new FileOutputStream(tempFile);
            // When the tag's flag is true the method returns mid-loop with neither onResponse nor
            // onFailure; the finally block still closes both streams, and the partial temp file
            // stays on disk.
            while ((len = is.read(buf)) != -1) {
                // 终止本次请求
                if (cancelFlags.get(tag) != null && cancelFlags.get(tag)) {
                    return;
                }
                process += len;
                fos.write(buf, 0, len);

                // Fraction done; for example, 512 KB of a 2 MB body gives 0.25. onProgress fires
                // only after a gain over 0.01 or at the last byte, about every 20 KB for 2 MB.
                // When the length is unknown, contentLength returns -1, the fraction is negative,
                // and no progress is reported.
                float alpha = process * 1f / (total * 1f);
                float alpha_i = alpha - prePercent;

                if (alpha_i > 0.01f || process == total) {
                    callback.onProgress(alpha, total);
                    prePercent = alpha;
                }
            }

            // Any file already under the final name is deleted first so that renameTo can take its
            // place; onResponse receives the absolute path.
            if (tempFile.exists()) {
                File f = new File(gotoPath, fileName);
                if (f.exists()) {
                    f.delete();
                }

                f = new File(gotoPath, fileName);
                tempFile.renameTo(f);

                callback.onResponse(f.getAbsolutePath());
            }
        } catch (Exception e) {
            //临时文件
            File tempFile = new File(gotoPath, tempName);
            // Any exception lands here, including one thrown by the callback's onProgress or
            // onResponse: the temp file is deleted and the exception goes to onFailure.
            if (tempFile.exists()) {
                tempFile.delete();
            }
            callback.onFailure(e);
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                //临时文件
                File tempFile = new File(gotoPath, tempName);
                // After a successful rename the temp file no longer exists, so a close failure
                // only calls onFailure, which then comes after onResponse.
                if (tempFile.exists()) {
                    tempFile.delete();
                }
                callback.onFailure(e);
            }
        }
    }
}
