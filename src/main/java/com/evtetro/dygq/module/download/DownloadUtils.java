/*
 * Starts song and score downloads and binds download buttons to each item's stored download
 * status. The download* and bind* entry points fetch an item's detail through
 * DetailApi.loadDetailCached and parse it with Gson. They accept it only when error is "0" and the
 * item id is non-empty. downloadSong and downloadScore then start DownloadService and add a
 * DownloadHelper record, while the bind* methods pass the item to a button updater. The updaters
 * read the status from DownloadDao and install one click listener per status: start a download
 * after a storage-permission check, show a toast, or confirm deletion of the record and rebuild
 * the button. The two file-name helpers derive local names from a URL by MD5 hashing and do not
 * touch the download flow.
 */
package com.evtetro.dygq.module.download;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.request.DetailApi;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.score.content.ScoreBean;
import com.evtetro.dygq.bean.gson.score.content.ScoreDataBean;
import com.evtetro.dygq.bean.gson.song.content.SongBean;
import com.evtetro.dygq.bean.gson.song.content.SongDataBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.goodslock.GoodsLockHelper;
import com.evtetro.dygq.k.warn.WarnHelper;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.ui.self.dialog.AskAgainDialog;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;

/**
 * Has only static members, and every field is a final String, so the methods share no state of
 * their own; all download state lives behind DownloadDao, DownloadHelper and DownloadService.
 */
public class DownloadUtils {
    public static final String THREE = "3";
    public static final String TWO = "2";
    public static final String ONE = "1";
    /**
     * Every title text set below uses this value, and it is also passed as the second string
     * argument of each GoodsLockHelper.requestLockState call.
     */
    public static final String EMPTY = "";

    public static String buildFilePath(String path, String url) {
        String fileUrl = url;
        // Cuts at the last '?', so everything after the final question mark is dropped before the
        // segment is taken.
        if (url.contains("?")) {
            fileUrl = url.substring(0, url.lastIndexOf("?"));
        }
        // When no '/' is present, lastIndexOf returns -1 and the whole string becomes the name. A
        // URL ending in '/' yields an empty name, which leaves only the hash.
        String parsedFileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
        // The path is joined directly to the name, so it must end with a separator. With
        // "/sdcard/dir" and "b.pdf" the URI path is "/sdcard/dirb.pdf", and the segment taken
        // below becomes "dirb.pdf".
        String uriParam = "file://" + path + parsedFileName;
        android.net.Uri uri = android.net.Uri.parse(uriParam);
        String scheme = uri.getScheme();
        if ("file".equals(scheme)) {
            // Android's Uri.getPath returns the decoded path, so a segment such as "a%20b.pdf"
            // comes back as "a b.pdf". This decoded form is the name that gets appended.
            String filePath = uri.getPath();
            parsedFileName = filePath.substring(filePath.lastIndexOf("/") + 1);
        }
        // the hash is taken from the full url, query included
        return com.evtetro.dygq.util.CommonUtil.md5(url) + parsedFileName;
    }

    /**
     * Derives a file name from the MD5 of the URL after every occurrence of ApiUrls.mainHost is
     * removed. URLs that differ only by that host therefore map to the same local name. The path
     * argument only feeds the URI round trip and is not part of the returned value.
     */
    public static String getFileName(String path, String url) {
        // String.replace removes every occurrence, not only a leading one, so the host text is
        // also stripped if it appears in a query value.
        url = url.replace(ApiUrls.mainHost, "");
        LogUtils.log("filename0:" + url);
        // Both the stripped URL and its hash are logged, so the two can be matched when tracing
        // which name a URL produced.
        String parsedFileName = com.evtetro.dygq.util.CommonUtil.md5(url);
        LogUtils.log("filename1:" + parsedFileName);
        String uriParam = "file://" + path + parsedFileName;
        android.net.Uri uri = android.net.Uri.parse(uriParam);
        String scheme = uri.getScheme();
        if ("file".equals(scheme)) {
            String filePath = uri.getPath();
            parsedFileName = filePath.substring(filePath.lastIndexOf("/") + 1);
        }
        return parsedFileName;
    }

    /**
     * Routes a song download by the isFree code. Only 0 fetches the detail and starts the
     * download. 1 opens the buy dialog for productItemBean, and any other value only writes a log
     * line. The contentBean is used only for its id.
     */
    public static void downloadSong(final BaseActivity baseActivity, ContentBean contentBean, final int isFree, final ProductBean productItemBean) {
        if (isFree == 0) {

            // The literal "12" is passed here, to DownloadService and to DownloadHelper. These
            // three must stay the same value for a song, or the record will not match the
            // download.
            DetailApi.loadDetailCached(baseActivity, "12", contentBean.getId(), new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                    com.evtetro.dygq.util.CommonUtil.showShortToast(baseActivity, "");
                }

                @Override
                public void onResponse(String response) throws Exception {
                    // The null check covers a response that Gson maps to null. A body that is not
                    // valid JSON makes fromJson throw instead, and that exception leaves
                    // onResponse without reaching onFailure.
                    SongDataBean songDataBean = new Gson().fromJson(response, SongDataBean.class);
                    // An error field that is missing or empty counts as failure, just as a non-"0"
                    // value does.
                    if (songDataBean != null && com.evtetro.dygq.util.CommonUtil.isValidString(songDataBean.getError()) && songDataBean.getError().equals("0")) {
                        final SongBean songBean = songDataBean.getData();
                        if (songBean != null && com.evtetro.dygq.util.CommonUtil.isValidString(songBean.getId())) {
                            // The warning is shown first, then the service is started, then the
                            // record is added. The record is keyed by the song id checked just
                            // above.
                            WarnHelper.showWarning(baseActivity, R.drawable.ic_download_warn, baseActivity.getResources().getString(R.string.add_mysong_download));
                            DownloadService.startSongDownload(baseActivity, "12", songBean);
                            DownloadHelper.addDownloadRecord(baseActivity, songBean.getId(), "12");
                        } else {
                            // Calling onFailure directly makes an unusable payload give the same
                            // toast as a network failure.
                            onFailure(new Exception());
                        }
                    } else {
                        onFailure(new Exception());
                    }
                }
            });
        } else {
            // isFree is compared only against 0 and 1; other codes fall to the log branch, so
            // nothing visible happens for them.
            if (isFree == 1) {
                SongPlaybackController.showBuyDialog(baseActivity, productItemBean);
            } else {
                LogUtils.log("");
            }
        }
    }

    /**
     * Like downloadSong but with no isFree gate: any score whose detail loads with error "0" and a
     * non-empty id is downloaded at once, using the literal "13" in all three calls.
     */
    public static void downloadScore(final BaseActivity baseActivity, ContentBean contentBean) {
        DetailApi.loadDetailCached(baseActivity, "13", contentBean.getId(), new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                com.evtetro.dygq.util.CommonUtil.showShortToast(baseActivity, "");
            }

            @Override
            public void onResponse(String response) throws Exception {
                ScoreDataBean scoreDataBean = new Gson().fromJson(response, ScoreDataBean.class);
                if (scoreDataBean != null && com.evtetro.dygq.util.CommonUtil.isValidString(scoreDataBean.getError()) && scoreDataBean.getError().equals("0")) {
                    final ScoreBean scoreBean = scoreDataBean.getData();
                    if (scoreBean != null && com.evtetro.dygq.util.CommonUtil.isValidString(scoreBean.getId())) {
                        WarnHelper.showWarning(baseActivity, R.drawable.ic_download_warn, baseActivity.getResources().getString(R.string.add_myscore_download));
                        DownloadService.startScoreDownload(baseActivity, "13", scoreBean);
                        DownloadHelper.addDownloadRecord(baseActivity, scoreBean.getId(), "13");
                    } else {
                        onFailure(new Exception());
                    }
                } else {
                    onFailure(new Exception());
                }
            }
        });
    }

    /**
     * Fetches a song's detail and binds the button with the dialog drawables. It passes isFree 0
     * and no product, so a click in status 0 downloads without any purchase or lock check.
     */
    public static void bindSongDownloadView
            (final ImageView downloadImg, final TextView downloadTitle, final View downloadLayout, final BaseActivity baseActivity, ContentBean contentBean, final View.OnClickListener listener) {
        DetailApi.loadDetailCached(baseActivity, "12", contentBean.getId(), new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                com.evtetro.dygq.util.CommonUtil.showShortToast(baseActivity, "");
            }

            @Override
            public void onResponse(String response) throws Exception {
                SongDataBean songDataBean = new Gson().fromJson(response, SongDataBean.class);
                if (songDataBean != null && com.evtetro.dygq.util.CommonUtil.isValidString(songDataBean.getError()) && songDataBean.getError().equals("0")) {
                    SongBean songBean = songDataBean.getData();
                    if (songBean != null && com.evtetro.dygq.util.CommonUtil.isValidString(songBean.getId())) {
                        // Passing 0 selects the direct-download branch in
                        // updateSongDownloadButton; the null product is never reached on that
                        // branch.
                        updateSongDownloadButton(downloadImg, downloadTitle, downloadLayout, baseActivity, songBean, listener, R.drawable.ic_dialog_download_ed, R.drawable.ic_dialog_download, 0, null);
                    } else {
                        onFailure(new Exception());
                    }
                } else {
                    onFailure(new Exception());
                }
            }
        });
    }

    /**
     * Binds a song button for a bean the caller already holds. It passes isFree -1 and a null
     * product, so a click in status 0 always asks GoodsLockHelper for the lock state before
     * downloading.
     */
    public static void setupSongDownloadButton
            (final ImageView download_img, final TextView download_title, final View download_ll, final BaseActivity baseActivity, final SongBean songBean, final View.OnClickListener listener, final int res_ed, final int res_un) {
        updateSongDownloadButton(download_img, download_title, download_ll, baseActivity, songBean, listener, res_ed, res_un, -1, null);
    }

    /**
     * Reads the song's stored status and sets the title, the image and a click listener for that
     * status. Statuses 1 and 2 share one case. A status outside 0 to 3 matches no case and leaves
     * the views and any earlier listener unchanged. After a download starts, the views keep the
     * status-0 listener until this method runs again.
     */
    static void updateSongDownloadButton
            (final ImageView downloadImg, final TextView downloadTitle, final View downloadLayout, final BaseActivity baseActivity, final SongBean songBean, final View.OnClickListener listener, final int res_ed, final int res_un, final int isFree, final ProductBean productBean) {
        // The status is read once, at bind time; the listeners below act on the status as it was
        // when they were installed.
        int status = DownloadDao.getStatus(baseActivity, songBean.getId(), "12");
        switch (status) {
            case 0:
                downloadTitle.setText(EMPTY);
                // A resource id of 0 means "use the default", so callers can pass 0 to keep
                // R.drawable.ic_download.
                downloadImg.setImageResource(res_un != 0 ? res_un : R.drawable.ic_download);
                downloadLayout.setOnClickListener(new View.OnClickListener() { // 待下载
                    @Override
                    public void onClick(View view) {
                        String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        // When the permission is already held, the download path runs now and the
                        // return below skips the request. Otherwise the same decision is made in
                        // the permission callback.
                        if (EasyPermission.build().hasPermission(storagePermissions)) {
                            // isFree 0 downloads at once. 1 opens the buy dialog, but only when a
                            // product was given. Any other code, or 1 with a null product, falls
                            // through to the lock-state query.
                            if (isFree == 0) {
                                startSongDownload(baseActivity, songBean, downloadTitle, downloadLayout, listener);
                            } else if (isFree == 1 && productBean != null) {
                                SongPlaybackController.showBuyDialog(baseActivity, productBean);
                            } else {
                                // The callback decides: a true state opens the buy dialog for the
                                // ProductBean that the lock query returns, and false starts the
                                // download.
                                GoodsLockHelper.requestLockState(baseActivity, songBean.getId(), EMPTY, null, null, new GoodsLockHelper.LockStateCallback() {
                                    @Override
                                    public void onLockState(boolean state, ProductBean bean) {
                                        if (state) {
                                            SongPlaybackController.showBuyDialog(baseActivity, bean);
                                        } else {
                                            startSongDownload(baseActivity, songBean, downloadTitle, downloadLayout, listener);
                                        }
                                    }
                                });
                            }
                            // Without this return the permission request below would also run,
                            // even though the permission is already held.
                            return;
                        }
                        // Request code 10003 is used only by this method; the score updaters use
                        // 10001 and 10009. Only onPermissionsAccess is overridden, so a denial
                        // starts nothing.
                        EasyPermission.build().mRequestCode(10003).mPerms(storagePermissions).mAlertInfo(new PermissionAlertInfo("示例应用需要存储权限", "示例应用需要获取存储权限，用于存储下载的曲谱文件，拒绝或取消授权将影响以上功能，不影响使用其他服务")).mResult(new EasyPermissionResult() {
                            @Override
                            public void onPermissionsAccess(int requestCode) {
                                super.onPermissionsAccess(requestCode);
                                // These steps repeat startSongDownload inline, in the same order.
                                // A change to the download steps must be made both here and in
                                // that method.
                                if (isFree == 0) {
                                    downloadTitle.setText(EMPTY);
                                    WarnHelper.showWarning(baseActivity, R.drawable.ic_download_warn, baseActivity.getResources().getString(R.string.add_mysong_download));
                                    DownloadService.startSongDownload(baseActivity, "12", songBean);
                                    DownloadHelper.addDownloadRecord(baseActivity, songBean.getId(), "12");
                                    if (listener != null) {
                                        listener.onClick(downloadLayout);
                                    }
                                } else {
                                    if (isFree == 1 && productBean != null) {
                                        SongPlaybackController.showBuyDialog(baseActivity, productBean);
                                    } else {
                                        GoodsLockHelper.requestLockState(baseActivity, songBean.getId(), EMPTY, null, null, new GoodsLockHelper.LockStateCallback() {
                                            @Override
                                            public void onLockState(boolean state, ProductBean bean) {
                                                if (state) {
                                                    SongPlaybackController.showBuyDialog(baseActivity, bean);
                                                } else {
                                                    downloadTitle.setText(EMPTY);
                                                    WarnHelper.showWarning(baseActivity, R.drawable.ic_download_warn, baseActivity.getResources().getString(R.string.add_mysong_download));
                                                    DownloadService.startSongDownload(baseActivity, "12", songBean);
                                                    DownloadHelper.addDownloadRecord(baseActivity, songBean.getId(), "12");
                                                    if (listener != null) {
                                                        listener.onClick(downloadLayout);
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        }).requestPermission();
                    }
                });
                break;
            case 1:
            // Both statuses keep the not-downloaded image and only show a toast on click. This
            // lets a second click during a download avoid starting it again.
            case 2:
                downloadTitle.setText(EMPTY);
                downloadImg.setImageResource(res_un != 0 ? res_un : R.drawable.ic_download);
                downloadLayout.setOnClickListener(new View.OnClickListener() { // 下载中
                    @Override
                    public void onClick(View view) {
                        com.evtetro.dygq.util.CommonUtil.showLongToast(baseActivity, baseActivity.getString(R.string.d_state_ing));
                    }
                });
                break;
            case 3:
                downloadTitle.setText(EMPTY);
                // 0 for res_ed falls back to R.drawable.ic_download_ed, as res_un does above.
                downloadImg.setImageResource(res_ed != 0 ? res_ed : R.drawable.ic_download_ed); downloadLayout.setOnClickListener(new View.OnClickListener() { // 下载完成
                    @Override
                    public void onClick(View view) {
                        // The record is deleted only when the user confirms. The dialog is created
                        // with an empty message.
                        new AskAgainDialog(baseActivity, "", new AskAgainDialog.OnAskListener() {
                            @Override
                            public void onSure() {
                                if (com.evtetro.dygq.util.CommonUtil.isValidString(songBean.getId())) {
                                    DownloadHelper.deleteDownloadRecord(baseActivity, songBean.getId(), "12");
                                }
                                // The rebuild passes -1 and null whatever isFree was at first
                                // bind, so the new status-0 button goes through the lock-state
                                // query. If the deletion has not yet changed the stored status,
                                // the button is rebuilt as status 3 again.
                                updateSongDownloadButton(downloadImg, downloadTitle, downloadLayout, baseActivity, songBean, listener, res_ed, res_un, -1, null);
                            }

                            @Override
                            public void onCancle() {

                            }
                        }).show();
                        // The caller's listener fires right after the dialog opens, before the
                        // user answers, so it cannot rely on the record being gone.
                        if (listener != null) {
                            listener.onClick(downloadLayout);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Fetches a score's detail and binds it through updateScoreDialogButton, so the button gets
     * the dialog drawables and permission request code 10009.
     */
    public static void bindScoreDownloadView
            (final ImageView download_img, final TextView download_title, final View download_ll, final BaseActivity baseActivity, ContentBean contentBean, final View.OnClickListener listener) {
        DetailApi.loadDetailCached(baseActivity, "13", contentBean.getId(), new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                com.evtetro.dygq.util.CommonUtil.showShortToast(baseActivity, "");
            }

            @Override
            public void onResponse(String response) throws Exception {
                ScoreDataBean scoreDataBean = new Gson().fromJson(response, ScoreDataBean.class);
                if (scoreDataBean != null && com.evtetro.dygq.util.CommonUtil.isValidString(scoreDataBean.getError()) && scoreDataBean.getError().equals("0")) {
                    ScoreBean scoreBean = scoreDataBean.getData();
                    if (scoreBean != null && com.evtetro.dygq.util.CommonUtil.isValidString(scoreBean.getId())) {
                        updateScoreDialogButton(download_img, download_title, download_ll, baseActivity, scoreBean, listener);
                    } else {
                        onFailure(new Exception());
                    }
                } else {
                    onFailure(new Exception());
                }
            }
        });
    }

    /**
     * Score counterpart of updateSongDownloadButton with fixed drawables. It has no purchase
     * dialog: locked scores only get a toast. Statuses outside 0 to 3 leave the views untouched.
     */
    public static void updateScoreDownloadButton(final ImageView download_img, final TextView download_title, final View download_ll, final BaseActivity baseActivity, final ScoreBean scoreBean, final View.OnClickListener listener) {
        int status = DownloadDao.getStatus(baseActivity, scoreBean.getId(), "13");
        switch (status) {
            case 0:
                download_title.setText(EMPTY);
                // Unlike the song updater there are no resource parameters, so these images cannot
                // be overridden.
                download_img.setImageResource(R.drawable.ic_download);
                download_ll.setOnClickListener(new View.OnClickListener() { // 待下载
                    @Override
                    public void onClick(View view) {
                        String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        if (EasyPermission.build().hasPermission(storagePermissions)) {
                            // The flag is true only when is_buy parses to 1 and bought parses to
                            // 0; a true flag shows the locked toast and starts nothing. For
                            // example, is_buy "1" with bought "0" gives the toast, while bought
                            // "1" or is_buy "0" starts the download. It is computed at click time,
                            // so later changes to the bean are seen.
                            boolean isFree = com.evtetro.dygq.util.CommonUtil.parseIntSafe(scoreBean.getIs_buy()) == 1 && com.evtetro.dygq.util.CommonUtil.parseIntSafe(scoreBean.getBought()) == 0;
                            if (isFree) {
                                com.evtetro.dygq.util.CommonUtil.showShortToast(baseActivity, baseActivity.getResources().getString(R.string.locked_download));
                            } else {
                                WarnHelper.showWarning(baseActivity, R.drawable.ic_download_warn, baseActivity.getResources().getString(R.string.add_myscore_download));
                                DownloadService.startScoreDownload(baseActivity, "13", scoreBean);
                                DownloadHelper.addDownloadRecord(baseActivity, scoreBean.getId(), "13");
                                if (listener != null) {
                                    listener.onClick(download_ll);
                                }
                            }
                            // Skips the permission request when the permission is already granted.
                            return;
                        }
                        // Request code 10001 keeps this request apart from the song (10003) and
                        // dialog (10009) requests.
                        EasyPermission.build().mRequestCode(10001).mPerms(storagePermissions).mAlertInfo(new PermissionAlertInfo("示例应用需要存储权限", "示例应用需要获取存储权限，用于存储下载的曲谱文件，拒绝或取消授权将影响以上功能，不影响使用其他服务")).mResult(new EasyPermissionResult() {
                            @Override
                            public void onPermissionsAccess(int requestCode) {
                                super.onPermissionsAccess(requestCode);
                                // The flag is recomputed inside the callback because the grant can
                                // arrive well after the click.
                                boolean isFree = com.evtetro.dygq.util.CommonUtil.parseIntSafe(scoreBean.getIs_buy()) == 1 && com.evtetro.dygq.util.CommonUtil.parseIntSafe(scoreBean.getBought()) == 0;
                                if (isFree) {
                                    com.evtetro.dygq.util.CommonUtil.showShortToast(baseActivity, baseActivity.getResources().getString(R.string.locked_download));
                                } else {
                                    WarnHelper.showWarning(baseActivity, R.drawable.ic_download_warn, baseActivity.getResources().getString(R.string.add_myscore_download));
                                    DownloadService.startScoreDownload(baseActivity, "13", scoreBean);
                                    DownloadHelper.addDownloadRecord(baseActivity, scoreBean.getId(), "13");
                                    if (listener != null) {
                                        listener.onClick(download_ll);
                                    }
                                }
                            }
                        }).requestPermission();
                    }
                });

                break;
            case 1:
            case 2:
                download_title.setText(EMPTY);
                download_img.setImageResource(R.drawable.ic_download);
                download_ll.setOnClickListener(new View.OnClickListener() { // 下载中
                    @Override
                    public void onClick(View view) {
                        com.evtetro.dygq.util.CommonUtil.showLongToast(baseActivity, baseActivity.getString(R.string.d_state_ing));
                    }
                });
                break;
            case 3:
                download_title.setText(EMPTY);
                download_img.setImageResource(R.drawable.ic_download_ed);
                // A confirmed delete removes the record and rebinds this same button through this
                // method.
                download_ll.setOnClickListener(new View.OnClickListener() { // 下载完成
                    @Override
                    public void onClick(View view) {
                        new AskAgainDialog(baseActivity, "", new AskAgainDialog.OnAskListener() {
                            @Override
                            public void onSure() {
                                if (com.evtetro.dygq.util.CommonUtil.isValidString(scoreBean.getId())) {
                                    DownloadHelper.deleteDownloadRecord(baseActivity, scoreBean.getId(), "13");
                                }
                                updateScoreDownloadButton(download_img, download_title, download_ll, baseActivity, scoreBean, listener);
                            }

                            @Override
                            public void onCancle() {

                            }
                        }).show();
                        // As in the song updater, the listener runs before the user answers the
                        // dialog.
                        if (listener != null) {
                            listener.onClick(download_ll);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Same flow as updateScoreDownloadButton, but with the dialog drawables and request code
     * 10009. The two methods must be changed together, since their status-0 branches are identical
     * apart from the code.
     */
    public static void updateScoreDialogButton(final ImageView download_img, final TextView download_title, final View download_ll, final BaseActivity baseActivity, final ScoreBean scoreBean, final View.OnClickListener listener) {
        int status = DownloadDao.getStatus(baseActivity, scoreBean.getId(), "13");
        switch (status) {
            case 0:
                download_title.setText(EMPTY);
                download_img.setImageResource(R.drawable.ic_dialog_download);
                download_ll.setOnClickListener(new View.OnClickListener() { // 待下载
                    @Override
                    public void onClick(View view) {
                        String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        if (EasyPermission.build().hasPermission(storagePermissions)) {
                            boolean isFree = com.evtetro.dygq.util.CommonUtil.parseIntSafe(scoreBean.getIs_buy()) == 1 && com.evtetro.dygq.util.CommonUtil.parseIntSafe(scoreBean.getBought()) == 0;
                            if (isFree) {
                                com.evtetro.dygq.util.CommonUtil.showShortToast(baseActivity, baseActivity.getResources().getString(R.string.locked_download));
                            } else {
                                WarnHelper.showWarning(baseActivity, R.drawable.ic_download_warn, baseActivity.getResources().getString(R.string.add_myscore_download));
                                DownloadService.startScoreDownload(baseActivity, "13", scoreBean);
                                DownloadHelper.addDownloadRecord(baseActivity, scoreBean.getId(), "13");
                                if (listener != null) {
                                    listener.onClick(download_ll);
                                }
                            }
                            return;
                        }
                        EasyPermission.build().mRequestCode(10009).mPerms(storagePermissions).mAlertInfo(new PermissionAlertInfo("示例应用需要存储权限", "示例应用需要获取存储权限，用于存储下载的曲谱文件，拒绝或取消授权将影响以上功能，不影响使用其他服务")).mResult(new EasyPermissionResult() {
                            @Override
                            public void onPermissionsAccess(int requestCode) {
                                super.onPermissionsAccess(requestCode);
                                boolean isFree = com.evtetro.dygq.util.CommonUtil.parseIntSafe(scoreBean.getIs_buy()) == 1 && com.evtetro.dygq.util.CommonUtil.parseIntSafe(scoreBean.getBought()) == 0;
                                if (isFree) {
                                    com.evtetro.dygq.util.CommonUtil.showShortToast(baseActivity, baseActivity.getResources().getString(R.string.locked_download));
                                } else {
                                    WarnHelper.showWarning(baseActivity, R.drawable.ic_download_warn, baseActivity.getResources().getString(R.string.add_myscore_download));
                                    DownloadService.startScoreDownload(baseActivity, "13", scoreBean);
                                    DownloadHelper.addDownloadRecord(baseActivity, scoreBean.getId(), "13");
                                    if (listener != null) {
                                        listener.onClick(download_ll);
                                    }
                                }
                            }
                        }).requestPermission();
                    }
                });
                break;
            case 1:
            case 2:
                download_title.setText(EMPTY);
                download_img.setImageResource(R.drawable.ic_dialog_download);
                download_ll.setOnClickListener(new View.OnClickListener() { // 下载中
                    @Override
                    public void onClick(View view) {
                        com.evtetro.dygq.util.CommonUtil.showLongToast(baseActivity, baseActivity.getString(R.string.d_state_ing));
                    }
                });
                break;
            case 3:
                download_title.setText(EMPTY);
                download_img.setImageResource(R.drawable.ic_dialog_download_ed);
                download_ll.setOnClickListener(new View.OnClickListener() { // 下载完成
                    @Override
                    public void onClick(View view) {
                        new AskAgainDialog(baseActivity, "", new AskAgainDialog.OnAskListener() {
                            @Override
                            public void onSure() {
                                if (com.evtetro.dygq.util.CommonUtil.isValidString(scoreBean.getId())) {
                                    DownloadHelper.deleteDownloadRecord(baseActivity, scoreBean.getId(), "13");
                                }
                                // The rebuild after a delete calls updateScoreDownloadButton, not
                                // this method, so the rebound button shows the non-dialog images
                                // and uses request code 10001 from then on.
                                updateScoreDownloadButton(download_img, download_title, download_ll, baseActivity, scoreBean, listener);
                            }

                            @Override
                            public void onCancle() {

                            }
                        }).show();
                        if (listener != null) {
                            listener.onClick(download_ll);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Shared download step for the already-granted branches of updateSongDownloadButton. It clears
     * the title, shows the warning, starts the service, adds the record and then notifies the
     * caller's listener with the layout view. It does not check permission or lock state; callers
     * must do that first.
     */
    static void startSongDownload(BaseActivity baseActivity, final SongBean songBean, final TextView downloadTitle, final View downloadLayout, final View.OnClickListener listener) {
        downloadTitle.setText(EMPTY);
        WarnHelper.showWarning(baseActivity, R.drawable.ic_download_warn, baseActivity.getResources().getString(R.string.add_mysong_download));
        DownloadService.startSongDownload(baseActivity, "12", songBean);
        // The record uses the same "12" literal as the service call above. Deleting the record
        // later depends on this value matching.
        DownloadHelper.addDownloadRecord(baseActivity, songBean.getId(), "12");
        if (listener != null) {
            // The listener gets downloadLayout as its view, the same view the other branches pass,
            // so a caller can share one handler for every branch.
            listener.onClick(downloadLayout);
        }
    }
}
