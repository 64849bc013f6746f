/*
 * Checks a server for a newer app version, offers it in a dialog, downloads the APK into the cache
 * directory on a worker thread and hands it to the system installer. Control runs from
 * checkUpdate* through a network/flag gate to requestVersion. Its parsed Response<Version> either
 * opens MustInstallDialog or posts MSG_SHOW_DIALOG. The dialog calls download, whose worker calls
 * downloadFile and posts MSG_DOWNLOAD_DONE to reach handleDownloaded and installApk. Worker
 * results reach the UI only as Handler messages. The static `downloading` flag, cleared by the
 * back key or cancelDownload, is polled during the copy to abort it. Each terminal path ends by
 * calling listener.onFinished(), except the forced-install dialog and a plain cancel.
 */
package com.evtetro.dygq.update;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.UpdateInfoBean;
import com.evtetro.dygq.bean.gson.version.Version;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.self.dialog.AskAgainDialog;
import com.evtetro.dygq.ui.self.dialog.BaseAlertDialog;
import com.evtetro.dygq.ui.self.dialog.MustInstallDialog;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.util.okgo.OkgoUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.umeng.socialize.utils.ContextUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Implements OnKeyListener so the back key on the progress dialog can abort a running download.
 */
public class AppUpdater implements DialogInterface.OnKeyListener {
    /**
     * Set by checkUpdateManually; it bypasses the auto-update gate and enables the "already
     * latest" toast.
     */
    private boolean manualCheck = false;
    /**
     * Set by checkUpdateForced; on MSG_SHOW_DIALOG it finishes the activity and downloads with no
     * dialog.
     */
    private boolean forceInstall = false;
    SettingsStore settings;

    /**
     * Mirrors the wifi auto-download preference; the update dialog's checkbox rewrites it.
     */
    boolean autoUpdate;

    /**
     * Filled by a successful requestVersion; download and showUpdateDialog read it, so they need
     * that response first.
     */
    private Version latestVersion;
    private String localVersionName;

    BaseActivity activity;
    /**
     * Static, so it is shared by all instances; true while a download may continue, and cleared by
     * onKey or cancelDownload.
     */
    public static boolean downloading = false;
    ProgressDialog progressDialog;


    /**
     * Message codes posted from the network callback and the download worker, and handled on the
     * handler's thread.
     */
    public static final int MSG_SHOW_DIALOG = 10;
    public static final int MSG_FETCH_FAILED = 20;
    public static final int MSG_DOWNLOAD_FAILED = 30;
    public static final int MSG_DOWNLOAD_DONE = 40;
    /**
     * Request code passed with the unknown-sources settings screen.
     */
    public static final int REQUEST_UNKNOWN_SOURCES = 192;

    /**
     * A Handler built without a Looper binds to the thread that constructs AppUpdater, so
     * construct it on the main thread for its toasts and dialogs.
     */
    Handler handler = new Handler() {
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SHOW_DIALOG:
                    // Forced path: the download later arrives with alert=false, so without install
                    // permission it only calls the listener.
                    if (forceInstall) {
                        activity.finish();
                        download(false);
                    } else {
                        try {
                            // Skips the dialog when the activity is already going away, since a
                            // window cannot be added to it then.
                            if (activity == null || activity.isFinishing())
                                return;
                            // Activity.isDestroyed() exists only from API 17.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

                                if (!activity.isDestroyed()) {
                                    showUpdateDialog();
                                }
                            } else {
                                showUpdateDialog();
                            }
                        } catch (Exception exception) {
                            Toast.makeText(activity.getApplicationContext(), "App获取更新信息失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case MSG_FETCH_FAILED:
                    Toast.makeText(activity.getApplicationContext(), "获取服务器更新信息失败", Toast.LENGTH_SHORT).show();
                    if (listener != null)
                        listener.onFinished();

                    break;
                case MSG_DOWNLOAD_FAILED:
                    Toast.makeText(activity.getApplicationContext(), "下载新版本失败", Toast.LENGTH_SHORT).show();
                    if (listener != null)
                        listener.onFinished();
                    break;
                case MSG_DOWNLOAD_DONE:
                    // showProgress holds the showDialog flag of the download call that produced
                    // this file.
                    handleDownloaded((File) msg.obj, showProgress);
                    break;
            }
        }
    };

    /**
     * Set by isNetworkAvailable when the active network is WiFi; nothing shown here sets it back
     * to false.
     */
    boolean wifi = false;
    boolean showProgress = false;
    String apkUrl = null;

    public AppUpdater(BaseActivity activity) {
        init(activity);
    }

    public static String tag = "VersionUpdate";

    /**
     * Cancels OkGo calls with this tag on a background thread; the HttpURLConnection copy in
     * downloadFile stops only through the cleared flag.
     */
    public static void cancelDownload() {
        new Thread() {
            public void run() {
                super.run();
                OkgoUtils.cancleCall(tag);
            }
        }.start();
        downloading = false;
    }

    public static UpdateInfoBean parseUpdateInfo(String json) {
        Gson gson = new Gson();
        UpdateInfoBean info = gson.fromJson(json, UpdateInfoBean.class);
        return info;
    }



    /**
     * Version name of the installed package; it throws if the package lookup fails.
     */
    private String getVersionName() throws Exception {
        PackageManager packageManager = activity.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
        return packageInfo.versionName;
    }

    AppUpdater.UpdateListener listener = null;

    /**
     * A missing file returns silently, without calling the listener.
     */
    private void installApk(File apkFile) {
        if (apkFile == null || !apkFile.exists())
            return;
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri contentUri = CommonUtil.getFileUri(activity, apkFile);
        // From API 24 the intent carries a read grant so the installer can open the URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.grantUriPermission(ContextUtil.getPackageName(), contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        i.setDataAndType(contentUri,
                "application/vnd.android.package-archive");
        activity.startActivity(i);
        if (listener != null) {
            listener.onFinished();
        }
    }

    /**
     * Interface for update callback.
     */
    public interface UpdateListener {
        void onFinished();
    }

    /**
     * Opens this app's "install unknown apps" screen, which exists from API 26.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openUnknownSourcesSettings() {
        Uri packageURI = Uri.parse("package:" + ContextUtil.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        activity.startActivityForResult(intent, REQUEST_UNKNOWN_SOURCES);
    }

    public void checkUpdate() {
        // isNetworkAvailable runs first and sets `wifi` before it is read. A check proceeds if it
        // is manual, or neither forced nor auto, or forced with auto on WiFi. Example: forced with
        // autoUpdate on but on mobile data is skipped, and the listener fires.
        if (isNetworkAvailable() && (manualCheck || (!forceInstall && !autoUpdate) || (forceInstall && autoUpdate && wifi))) {
            requestVersion();
        } else {
            if (listener != null)
                listener.onFinished();
        }
    }

    public void checkUpdateManually() {
        manualCheck = true;
        checkUpdate();
    }

    public void checkUpdateForced() {
        forceInstall = true;
        checkUpdate();
    }

    public void recheck() {
        checkUpdate();
    }

    /**
     * showDialog controls both the progress dialog and, through showProgress, whether a missing
     * permission prompts the user.
     */
    protected void download(final boolean showDialog) {
        this.showProgress = showDialog;
        if (!isNetworkAvailable()) {
            Message message = new Message();
            message.what = MSG_FETCH_FAILED;
            handler.sendMessage(message);
        } else {
            downloading = true;
            if (showDialog) {
                progressDialog = new ProgressDialog(activity);
                progressDialog.setOnKeyListener(this);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setMessage("正在下载更新");
                progressDialog.show();
            }
            // A cached file named after the version id is installed directly instead of
            // downloaded.
            final File download = new File(activity.getCacheDir(), "/DYGQ/apk//" + latestVersion.getId() + ".apk");
            if (download.exists()) {
                if (downloading)
                    handleDownloaded(download, showDialog);
                if (showDialog)
                    progressDialog.dismiss();
            } else {
                final File dir = new File(activity.getCacheDir(), "/DYGQ/apk/");
                if (!dir.exists())
                    dir.mkdirs();
                apkUrl = latestVersion.getApk();
                // The network read runs off the main thread; results return only via handler
                // messages.
                new Thread() {

                    public void run() {
                        try {
                            final File apkFile = downloadFile(dir, apkUrl);
                            // A null result means cancellation, or a failure that downloadFile has
                            // already reported, so nothing more is posted.
                            if (!downloading || apkFile == null)
                                return;
                            Thread.sleep(1000);
                            if (showDialog)
                                progressDialog.dismiss();
                            Message message = new Message();
                            message.what = MSG_DOWNLOAD_DONE;
                            message.obj = apkFile;
                            handler.sendMessage(message);
                        } catch (Exception e) {
                            Message message2 = new Message();
                            message2.what = MSG_DOWNLOAD_FAILED;
                            handler.sendMessage(message2);
                            e.printStackTrace();
                        }
                    }
                }.start();

            }
        }
    };

    /**
     * Streams the URL in 1 KB chunks to a timestamp-named file in dir and, on success, renames it
     * after the URL's last segment. Example: ".../v2/app.apk" becomes dir + "/app.apk". On cancel
     * it deletes the partial file and returns null; on exception it posts MSG_DOWNLOAD_FAILED and
     * returns null.
     */
    public File downloadFile(final File dir, final String url) {
        byte[] buffer = new byte[1024];
        int offset = 0;
        int length;
        File outFile = null;
        try {
            String fileName = String.valueOf(System.currentTimeMillis());
            outFile = new File(dir, fileName);
            FileOutputStream outputStream = new FileOutputStream(outFile);

            URL u = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) u.openConnection();
            connection.setConnectTimeout(5000);
            connection.setRequestMethod("GET");
            // Requests an unencoded body so getContentLength matches the bytes counted for the
            // progress bar.
            connection.setRequestProperty("Accept-Encoding", "identity");
            InputStream inputStream = connection.getInputStream();
            if (showProgress)
                progressDialog.setMax(connection.getContentLength());
            BufferedInputStream bis = new BufferedInputStream(inputStream);
            while ((length = bis.read(buffer)) != -1) {
                // Checked once per chunk, so a cancel takes effect within one read.
                if (!downloading)
                    break;
                outputStream.write(buffer, 0, length);
                offset += length;
                if (showProgress) {
                    progressDialog.setProgress(offset);
                }
            }
            outputStream.close();
            bis.close();
            inputStream.close();

            if (downloading) {
                // The substring keeps its leading "/", which serves as the path separator after
                // dir.
                outFile.renameTo(new File(dir.getAbsolutePath() + url.substring(url.lastIndexOf("/"))));
                return new File(dir.getAbsolutePath() + url.substring(url.lastIndexOf("/")));
            } else {
                CommonUtil.deleteFile(outFile.getAbsolutePath());
                return null;
            }
        } catch (Exception e) {
            Message message = new Message();
            message.what = MSG_DOWNLOAD_FAILED;
            handler.sendMessage(message);
        }
        return null;
    }

    /**
     * Sends the channel and the current version name as query parameters; the callback decides
     * between update, forced install and "up to date".
     */
    public void requestVersion() {
        activity.showLoadingText("版本检测中...");
        String url = null;
        url = ApiUrls.versionUrl() + "&channel=" + CommonUtil.getUmengChannel(activity) + "&version=" + ApiUrls.getAppVersionName(activity);

        OkgoUtils.requestGet(activity, url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                activity.hideLoadingView();
                Message message = new Message();
                message.what = MSG_FETCH_FAILED;
                handler.sendMessage(message);
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) throws IOException {
                activity.hideLoadingView();
                boolean hasVersion = false;

                Gson gson = new Gson();
                Response<Version> commonParts = gson.fromJson(response, new TypeToken<Response<Version>>() {
                }.getType());

                // Only error 0 with non-null data counts as a newer version; anything else falls
                // through to the up-to-date branch.
                if (commonParts.getError() == 0) {
                    hasVersion = commonParts.getData() != null ? true : false;
                    if (hasVersion) {
                        latestVersion = commonParts.getData();
                        String force = (commonParts.getData()).getForce();
                        // force "1" opens MustInstallDialog directly; no handler message is posted
                        // and the listener is not called here.
                        if (force != null && force.equals("1")) {
                            MustInstallDialog dialog = new MustInstallDialog(activity);
                            dialog.show();
                        } else {
                            Message message = new Message();
                            message.what = MSG_SHOW_DIALOG;
                            handler.sendMessage(message);
                        }
                    }
                }
                // Also reached on a non-zero error code; the toast shows only for manual checks,
                // but the listener is always notified.
                if (!hasVersion) {
                    //当前版本是最新的
                    if (manualCheck) {
                        Toast.makeText(activity.getApplicationContext(), "目前已是最新版本", Toast.LENGTH_SHORT).show();
                    }
                    if (listener != null)
                        listener.onFinished();
                }
            }
        }, CacheMode.NO_CACHE, tag);
    }

    /**
     * Loads the wifi auto-download preference; if the package lookup fails, localVersionName stays
     * null.
     */
    public void init(BaseActivity activity) {
        this.activity = activity;
        settings = new SettingsStore(activity);
        autoUpdate = settings.isWifiDownApk();
        try {
            localVersionName = getVersionName();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back key down clears the flag and returns false, so the dialog still handles back itself.
     */
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            downloading = false;
        }
        return false;
    }


    /**
     * From API 26 installing needs canRequestPackageInstalls(); without it, alert decides between
     * prompting for settings and just finishing.
     */
    protected void handleDownloaded(File apkFile, boolean alert) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!activity.getPackageManager().canRequestPackageInstalls()) {
                // Closes any dialog the activity tracks so the permission prompt replaces it as
                // currentDialog.
                if (activity.currentDialog != null) {
                    activity.currentDialog.dismiss();
                    activity.currentDialog = null;
                }
                if (alert) {
                    BaseAlertDialog dialog = new AskAgainDialog(activity, "安装应用需要打开未知来源权限，\n去设置中开启权限", "确定", new AskAgainDialog.OnAskListener() {
                        @Override
                        public void onSure() {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                openUnknownSourcesSettings();
                            }
                        }

                        @Override
                        public void onCancle() {
                        }
                    });
                    dialog.show();
                    activity.setCurrentDialog(dialog);
                } else {
                    if (listener != null) {
                        listener.onFinished();
                    }
                }
            } else {
                installApk(apkFile);
            }
        } else {
            installApk(apkFile);
        }
    }

    /**
     * Also records in `wifi` whether the active network is WiFi; with no active network it returns
     * false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(activity.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null) {
            String typeName = info.getTypeName();
            if ("WIFI".equalsIgnoreCase(typeName)) {
                wifi = true;
            }
            return info.isAvailable();
        } else {
            return false;
        }

    }

    /**
     * @param listener   UpdateListener
     * @return this updater
     */
    public AppUpdater setListener(AppUpdater.UpdateListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * show() runs before setContentView because the dialog installs its own layout on first show,
     * which would otherwise replace the custom one.
     */
    protected void showUpdateDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_update);
        TextView title = (TextView) window.findViewById(R.id.title);
        title.setText("发现新版本(" + latestVersion.getNo() + ")");
        TextView description = (TextView) window.findViewById(R.id.description);
        description.setText(latestVersion.getDescription());

        CheckBox autoCheck = (CheckBox) window.findViewById(R.id.isAuto);
        autoCheck.setChecked(autoUpdate);
        TextView update = (TextView) window.findViewById(R.id.update);

        update.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Saves the checkbox as the wifi auto-download preference, then downloads with a
                // progress dialog.
                settings.setWifiDownApk(autoCheck.isChecked());
                autoUpdate = autoCheck.isChecked();
                download(true);
                dialog.dismiss();
            }
        });

        TextView cancle = (TextView) window.findViewById(R.id.cancle);
        // Cancel only dismisses; the listener is not notified on this path.
        cancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

}
