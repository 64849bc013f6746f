/*
 * Turns follow and collect actions into requests on ApiUrls endpoints, sent through the calling
 * BaseActivity, with results reported to a DownloadCallback. Several methods first load the
 * current user. With no user or no valid uid, they open the login screen and return without
 * touching the callback. The confirm methods defer the request to an AskAgainDialog: confirming
 * sends it, and cancelling reports onFailure instead. The one-line methods at the end are aliases
 * that route to these implementations.
 */
package com.evtetro.dygq.request;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.ui.self.dialog.AskAgainDialog;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.okgo.FileDownloader;

import java.util.ArrayList;

public class FollowCollectApi {
    public static final String actionAddFollow = "ADD_FOLLOW";
    public static final String actionDeleteFollow = "DELETE_FOLLOW";
    public static final String actionAddCollect = "ADD_COLLECT";
    public static final String actionDeleteCollect = "DELETE_COLLECT";



    public static void addFollow(final BaseActivity contextAct, String followid, final FileDownloader.DownloadCallback callbackUI) {
        UserBean user = UserDao.loadCurrentUser(contextAct);
        // Login guard: callbackUI is never invoked on this path, so a caller waiting on the
        // callback gets neither success nor failure.
        if (user == null || !CommonUtil.isValidString(user.getUid())) {
            LoginActivityV1.start4(contextAct);
            return;
        }
        String url = ApiUrls.appendUserParams(contextAct, ApiUrls.followAddUrl()) + "&followid=" + followid;
        LogUtils.log("url:" + url);
        contextAct.requestWithCallback(url, callbackUI);
    }

    /**
     * Has no login guard. A null or empty list sends nothing and never invokes callbackUI.
     */
    public static void addFollowBatch(BaseActivity contextAct, ArrayList<PersonBean> personBeans, final FileDownloader.DownloadCallback callbackUI) {
        String url = ApiUrls.appendUserParams(contextAct, ApiUrls.followCheckUrl());
        if (personBeans != null && personBeans.size() > 0) {
            String followids = "";
            for (PersonBean personBean : personBeans) {
                // Each uid is followed by a comma, and the trailing comma is cut below, so uids
                // "3" and "8" give "3,8". The size check above keeps substring from running on an
                // empty string.
                followids += personBean.getUid() + ",";
            }
            followids = followids.substring(0, followids.length() - 1);
            url += "&followid=" + followids;
            LogUtils.log("url:" + url);
            contextAct.requestWithCallback(url, callbackUI);
        }
    }

    public static void confirmRemoveFollow(final BaseActivity contextAct, final String followid, final FileDownloader.DownloadCallback callbackUI) {
        UserBean user = UserDao.loadCurrentUser(contextAct);
        if (user == null || !CommonUtil.isValidString(user.getUid())) {
            LoginActivityV1.start4(contextAct);
            return;
        }

        // The request is sent only from onSure, after the user confirms in the dialog.
        new AskAgainDialog(contextAct, "是否取消关注？", "确认", new AskAgainDialog.OnAskListener() {
            @Override
            public void onSure() {
                String url = ApiUrls.appendUserParams(contextAct, ApiUrls.followDelUrl()) + "&followid=" + followid;
                LogUtils.log("url:" + url);
                contextAct.requestWithCallback(url, callbackUI);
            }

            @Override
            public void onCancle() {
                // Cancelling is reported as a failure whose message is the R.string.cancle
                // resource, so callers see it through onFailure.
                callbackUI.onFailure(new Exception(contextAct.getResources().getString(R.string.cancle)));
            }
        }).show();
    }

    /**
     * Sends followid to followCheckUrl() without a login guard. checkFollow and getFollowState
     * both route here.
     */
    public static void removeFollow(BaseActivity contextAct, String followid, final FileDownloader.DownloadCallback callbackUI) {
        String url = ApiUrls.appendUserParams(contextAct, ApiUrls.followCheckUrl()) + "&followid=" + followid;
        LogUtils.log("url:" + url);
        contextAct.requestWithCallback(url, callbackUI);
    }

    /**
     * Uses the same login guard as addFollow before sending id and modelid to
     * favoriteAddMemberUrl().
     */
    public static void addCollect(BaseActivity contextAct, String id, String modelid, final FileDownloader.DownloadCallback callbackUI) {
        UserBean user = UserDao.loadCurrentUser(contextAct);
        if (user == null || !CommonUtil.isValidString(user.getUid())) {
            LoginActivityV1.start4(contextAct);
            return;
        }
        String url = ApiUrls.appendUserParams(contextAct, ApiUrls.favoriteAddMemberUrl()) + "&id=" + id + "&modelid=" + modelid;
        contextAct.requestWithCallback(url, callbackUI);
    }

    /**
     * Uses favoriteStatusUrl() without a login guard. getCollectState routes here.
     */
    public static void removeCollect(BaseActivity contextAct, String id, String modelid, final FileDownloader.DownloadCallback callbackUI) {
        String url = ApiUrls.appendUserParams(contextAct, ApiUrls.favoriteStatusUrl()) + "&id=" + id + "&modelid=" + modelid;
        contextAct.requestWithCallback(url, callbackUI);
    }

    public static void confirmRemoveCollect(final BaseActivity contextAct, final String id, final String modelid, final FileDownloader.DownloadCallback callbackUI) {
        UserBean user = UserDao.loadCurrentUser(contextAct);
        if (user == null || !CommonUtil.isValidString(user.getUid())) {
            LoginActivityV1.start4(contextAct);
            return;
        }
        String hint = "";
        // modelid must be non-null, since switching on a null String throws NullPointerException.
        // Modelids "31", "48" and "49" get one hint, "46" and "47" get another, and any other
        // value leaves hint empty.
        switch (modelid) {
            case "31":
            case "48":
            case "49":
                hint = "是否确认取消订阅？";
                break;
            case "46":
            case "47":
                hint = "是否确认取消收藏？";
                break;
        }
        // With a hint, the removal waits for the dialog. Without one it is sent at once, so
        // modelid "11", for example, shows no confirmation.
        if (CommonUtil.isValidString(hint)) {
            new AskAgainDialog(contextAct, hint, "确认", new AskAgainDialog.OnAskListener() {
                @Override
                public void onSure() {
                    String url = ApiUrls.appendUserParams(contextAct, ApiUrls.favoriteRemoveUrl()) + "&id=" + id + "&modelid=" + modelid;
                    contextAct.requestWithCallback(url, callbackUI);
                }

                @Override
                public void onCancle() {
                    // Unlike confirmRemoveFollow, the cancel message here is the literal "cancle"
                    // rather than a string resource.
                    callbackUI.onFailure(new Exception("cancle"));
                }
            }).show();
        } else {
            String url = ApiUrls.appendUserParams(contextAct, ApiUrls.favoriteRemoveUrl()) + "&id=" + id + "&modelid=" + modelid;
            contextAct.requestWithCallback(url, callbackUI);
        }
    }

    public static void confirmRemoveFromFolder(final BaseActivity contextAct, final String id, final FileDownloader.DownloadCallback callbackUI) {
        UserBean user = UserDao.loadCurrentUser(contextAct);
        if (user == null || !CommonUtil.isValidString(user.getUid())) {
            LoginActivityV1.start4(contextAct);
            return;
        }
        // Always asks before removing, and the request always uses modelid "11" whatever the item.
        String hint = "是否确认移出？";
        new AskAgainDialog(contextAct, hint, "确认", new AskAgainDialog.OnAskListener() {
            @Override
            public void onSure() {
                String url = ApiUrls.appendUserParams(contextAct, ApiUrls.favoriteRemoveUrl()) + "&id=" + id + "&modelid=" + "11";
                contextAct.requestWithCallback(url, callbackUI);
            }

            @Override
            public void onCancle() {
                callbackUI.onFailure(new Exception("cancle"));
            }
        }).show();
    }


    public static void loadFollowList(BaseActivity contextAct, boolean isFans, String space_uid, int page, final FileDownloader.DownloadCallback callbackUI) {
        String url = ApiUrls.appendUserParams(contextAct, ApiUrls.followListUrl()) + "&space_uid=" + space_uid + "&page=" + page;
        // Only the fans list adds relate=fans. Otherwise the request carries just space_uid and
        // page.
        if (isFans)
            url += "&relate=fans";
        LogUtils.log("url:" + url);
        contextAct.requestWithCallback(url, callbackUI);
    }


    public static void loadSpaceContents(BaseActivity contextAct, String modelid, String space_uid, final FileDownloader.DownloadCallback callbackUI) {
        String url = ApiUrls.appendUserParams(contextAct, ApiUrls.favoriteUrl()) + "&modelid=" + modelid;
        // space_uid is optional and is added only when it passes isValidString.
        if (CommonUtil.isValidString(space_uid)) {
            url += "&space_uid=" + space_uid;
        }
        contextAct.requestWithCallback(url, callbackUI);
    }

    /**
     * Aliases: follow adds, unfollow goes through the confirm dialog, and checkFollow and
     * getFollowState share removeFollow.
     */
    public static void follow(BaseActivity contextAct, String followid, FileDownloader.DownloadCallback callbackUI) { addFollow(contextAct, followid, callbackUI); }
    public static void unfollow(BaseActivity contextAct, String followid, FileDownloader.DownloadCallback callbackUI) { confirmRemoveFollow(contextAct, followid, callbackUI); }
    public static void checkFollow(BaseActivity contextAct, String followid, FileDownloader.DownloadCallback callbackUI) { removeFollow(contextAct, followid, callbackUI); }
    public static void getFollowState(BaseActivity contextAct, String followid, FileDownloader.DownloadCallback callbackUI) { removeFollow(contextAct, followid, callbackUI); }
    /**
     * collect adds, uncollect uses confirmRemoveCollect, and getCollectState uses removeCollect.
     */
    public static void collect(BaseActivity contextAct, String id, String modelid, FileDownloader.DownloadCallback callbackUI) { addCollect(contextAct, id, modelid, callbackUI); }
    public static void uncollect(BaseActivity contextAct, String id, String modelid, FileDownloader.DownloadCallback callbackUI) { confirmRemoveCollect(contextAct, id, modelid, callbackUI); }
    public static void getCollectState(BaseActivity contextAct, String id, String modelid, FileDownloader.DownloadCallback callbackUI) { removeCollect(contextAct, id, modelid, callbackUI); }
}
