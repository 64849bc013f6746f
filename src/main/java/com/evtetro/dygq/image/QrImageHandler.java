/*
 * Shows a bottom sheet of actions for an image given as a URL string, letting the user save it to
 * the gallery and, when a barcode can be decoded from it, open the decoded text in
 * WebViewActivity. showImageOptions classifies the string as network, base64 or other, builds
 * optionsDialog and optionally starts a background scan. scanBitmap stores qrResult and qrFound
 * and, on success, posts to scanHandler, which appends the recognize item to the dialog. Saving
 * uses downloadAndSaveImage for network images, reporting back via saveHandler, or saveBase64Image
 * for inline data. The dialog, scan result and handlers are shared through fields between the UI
 * thread and worker threads, and context must be an Activity because showImageOptions casts it.
 */
package com.evtetro.dygq.image;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.module.download.DownloadUtils;
import com.evtetro.dygq.module.download.ImageStore;
import com.evtetro.dygq.ui.webview.ActionBottomDialog;
import com.evtetro.dygq.util.BitmapUtils;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.umeng.analytics.MobclickAgent;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.HybridBinarizer;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class QrImageHandler {
    private Context context;

    /**
     * Written by the scan thread before it posts message 0, and checked again by scanHandler when
     * the message is handled.
     */
    private boolean qrFound;
    /**
     * Last decode result; the dialog's position 1 reads its text, so a successful scan must have
     * set it first.
     */
    private Result qrResult;
    /**
     * Replaced on each showImageOptions call; scanHandler adds to whichever dialog is current when
     * its message arrives.
     */
    private ActionBottomDialog optionsDialog;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that constructs this
     * object, so that thread needs one; message 0 means a scan found a code.
     */
    @SuppressLint("HandlerLeak")
    private Handler scanHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (qrFound) {
                    optionsDialog.add("识别图中二维码");
                }
            }
        }
    };
    /**
     * Message 1 arrives after a downloaded file was handed to the gallery, letting the toast run
     * on the handler's thread while the download works on a worker thread.
     */
    private Handler saveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                CommonUtil.showShortToast(context, "图片已保存至" + "DYGQ/pic/" + "文件夹");
            } else if (msg.what == 2) {
                CommonUtil.showShortToast(context, "暂未开发！");
            }
        }
    };

    public QrImageHandler(Context context) {
        this.context = context;
    }

    /**
     * Decoding runs on a new thread and only a found code sends a message, so a failed scan leaves
     * the dialog unchanged.
     */
    private void scanBitmap(final Bitmap bitmap) {
        new Thread() {
            @Override
            public void run() {
                LogUtils.log("bitmap:" + bitmap);

                qrResult = decodeQrCode(bitmap);

                LogUtils.log("result:" + qrResult);
                if (qrResult == null) {
                    qrFound = false;
                } else {
                    qrFound = true;
                    LogUtils.log("result text:" + qrResult.getText());
                }

                if (qrFound) {
                    scanHandler.sendEmptyMessage(0);
                }
            }
        }.start();
    }

    /**
     * Uses a 5-second connect timeout and decodes only an HTTP 200 body; other codes and
     * exceptions end silently. A body that isn't an image decodes to null, which decodeQrCode
     * turns into a null result.
     */
    private void downloadBitmap(final String url) {
        new Thread() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    URL urlUrl = new URL(url);
                    connection = (HttpURLConnection) urlUrl.openConnection();
                    connection.setConnectTimeout(5 * 1000); //设置连接超时时间
                    connection.setRequestMethod("GET"); //设置请求方法，默认是GET
                    int responseCode = connection.getResponseCode();
                    if (responseCode == 200) {
                        Bitmap bitmap = BitmapFactory.decodeStream(connection.getInputStream());
                        scanBitmap(bitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Returns null for a null Bitmap or when no code is found, its checksum fails or its format
     * can't be parsed. With no format hint and TRY_HARDER set, MultiFormatReader also accepts
     * barcode formats other than QR.
     */
    public static Result decodeQrCode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        LogUtils.log("bimap:" + bitmap.getHeight() + ":" + bitmap.getWidth());
        Bitmap bmp = BitmapUtils.preprocessBitmap(bitmap);

        int width = bmp.getWidth();
        int height = bmp.getHeight();
        // Pixels are read row by row with stride equal to width; a 300x200 preprocessed bitmap
        // gives a 60000-int ARGB array, which is converted to luminance and binarized.
        int[] pixels = new int[width * height];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        Reader reader = new MultiFormatReader();
        try {
            Map<DecodeHintType, Object> hints = new HashMap<>();
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            return reader.decode(binaryBitmap, hints);
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Strips everything up to and including ";base64,": in "data:image/png;base64,AAAA" the marker
     * starts at index 14, so the payload begins at 14 + 8 = 22. It then writes a PNG at quality
     * 100 under the cache directory's DYGQ/pic/ and hands it to the gallery; any failure is only
     * printed, so no toast appears.
     */
    private void saveBase64Image(String filename, String base64str) {
        try {
            Bitmap bitmap;
            if (base64str.contains(";base64,")) {
                String base64Data = base64str.substring(base64str.indexOf(";base64,") + 8);
                bitmap = CommonUtil.decodeBase64ToBitmap(base64Data);
            } else {
                String base64Data = base64str.substring(23);
                bitmap = CommonUtil.decodeBase64ToBitmap(base64Data);
            }

            String picPath = CommonUtil.getCacheDirectory(context).getAbsolutePath() + "/DYGQ/pic/";
            // The name is filename plus ".png", or the current time in milliseconds plus ".png"
            // when filename is not valid.
            String filePath = picPath + (CommonUtil.isValidString(filename) ? filename : System.currentTimeMillis()) + ".png";

            File file1 = new File(picPath);
            if (!file1.exists()) {
                file1.mkdirs();
            }
            File file = new File(filePath);
            file.createNewFile();
            FileOutputStream fout = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
            fout.flush();
            fout.close();

            ImageStore.saveFileToGallery(context, file);

            CommonUtil.showShortToast(context, "图片已保存至" + "DYGQ/pic/" + "文件夹");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads on a new thread into the cache directory's DYGQ/pic/ under a name derived from the
     * URL. On success the file goes to ImageStore.saveFileToGallery and message 1 triggers the
     * toast; on failure the error is printed and reported to the analytics library.
     */
    private void downloadAndSaveImage(final String url) {
        new Thread() {
            @Override
            public void run() {
                String filename = DownloadUtils.getFileName("/DYGQ/pic/", url);
                LogUtils.log("filename:" + filename);
                FileDownloader.downloadFile(context, url, new File(CommonUtil.getCacheDirectory(context), "/DYGQ/pic/"), filename, new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                        MobclickAgent.reportError(context, e);
                    }

                    @Override
                    public void onResponse(String data) throws Exception {
                        File file = new File(data);
                        ImageStore.saveFileToGallery(context, file);
                        Message message = Message.obtain();
                        message.what = 1;
                        saveHandler.sendMessage(message);
                    }

                    @Override
                    public void onProgress(float progress, long total) {

                    }
                }, url);
            }
        }.start();
    }

    public void showImageOptions(final String url, boolean getQrFromImg) {
        int imageType = 0; //0, 本地图片， 1，网络图片， 2， base64图片
        if (url.startsWith("http") || url.startsWith("https")) {
            imageType = 1;
        } else {
            if (url.contains(";base64,")) {
                imageType = 2;
            }
        }
        // No dialog is shown once the Activity is finishing.
        boolean finishing = ((Activity) context).isFinishing();
        if (!finishing) {
            optionsDialog = new ActionBottomDialog(context);
            optionsDialog.show();
            // Effectively final copy so the anonymous listener can capture it.
            int finalImageType = imageType;
            optionsDialog.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    if (position == 0) {
                        //检查是否有写存储权限
                        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        // Without storage permission nothing is saved now; the request uses code
                        // 10009, and after granting the user has to tap save again.
                        if (EasyPermissions.hasPermissions(context, perms)) {
                            if (finalImageType == 1) {
                                downloadAndSaveImage(url);
                            } else if (finalImageType == 2) {
                                saveBase64Image(System.currentTimeMillis() + ".png", url);
                            }
                        } else {
                            CommonUtil.showShortToast(context, "缺少存储权限，无法保存图片");
                            //不在执行下载工作
                            EasyPermissions.requestPermissions(new PermissionRequest.Builder(CommonUtil.findBaseActivity(context), 10009, perms)
                                    .setRationale("保存到相册需要使用存储权限")
                                    .setPositiveButtonText("确认")
                                    .setNegativeButtonText("返回")
                                    .build());
                        }
                    } else if (position == 1) {
                        LogUtils.log("result:" + qrResult.getText());
                        // Comparing simple names tells whether context is already a
                        // WebViewActivity; if so the decoded text loads in that page, otherwise a
                        // new WebViewActivity opens with it under the title 识别二维码.
                        if (context.getClass().getSimpleName().equals(WebViewActivity.class.getSimpleName())) {
                            ((WebViewActivity) context).loadUrl2(qrResult.getText());
                        } else {
                            WebViewActivity.start6(context, qrResult.getText(), "识别二维码");
                        }
                    }
                    // Runs after any item, including a save whose action was skipped.
                    optionsDialog.dismiss();
                }
            });

            //识别图中二维码
            if (getQrFromImg) {
                // The scan starts after the dialog is shown, so the recognize item appears later,
                // once the worker finishes; type 0 images are never scanned.
                if (imageType == 1) {
                    downloadBitmap(url);
                } else if (imageType == 2) {
                    String base64Data;
                    if (url.contains(";base64,")) {
                        base64Data = url.substring(url.indexOf(";base64,") + 8);
                    } else {
                        base64Data = url.substring(23);
                    }

                    scanBitmap(CommonUtil.decodeBase64ToBitmap(base64Data));
                }
            }
        }
    }
}
