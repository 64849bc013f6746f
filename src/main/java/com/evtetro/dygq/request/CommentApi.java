/*
 * Builds comment-endpoint URLs from ApiUrls and passes them to the calling BaseActivity, which
 * sends the request and reports to the supplied DownloadCallback. Listing, posting, replying and
 * the commentSupportUrl call all derive one target identifier from isFeeds, scoreid and
 * scorecatid. loadComment takes only a raw id.
 */
package com.evtetro.dygq.request;

import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.okgo.FileDownloader;

import java.util.LinkedHashMap;

public class CommentApi {
    public static final String actionAddComment = "ADD_COMMENT";

    /**
     * Target identifier: scorecatid "5" with scoreid "12" gives "content_5-12". With isFeeds it
     * becomes "feed-12", and scorecatid is ignored.
     */
    public static void loadComments(BaseActivity contextAct, boolean isFeeds, String scoreid, String scorecatid, int page, int clickCount, final FileDownloader.DownloadCallback callbackUI) {
        String getId = "content_" + scorecatid + "-" + scoreid;
        if (isFeeds) {
            getId = "feed-" + scoreid;
        }
        // appendUserParams wraps only the base list URL, so commentid, page and num are added
        // after it. clickCount is sent as num.
        String url = ApiUrls.appendUserParams(contextAct, ApiUrls.commentListsUrl()) + "&commentid=" + getId + "&page=" + page + "&num=" + clickCount;
        LogUtils.log("url:" + url);
        contextAct.requestWithCallback(url, callbackUI);
    }

    public static void postComment(BaseActivity contextAct, boolean isFeeds, String scoreid, String scorecatid, String content, final FileDownloader.DownloadCallback callbackUI) {
        String pdfId = "content_" + scorecatid + "-" + scoreid;
        if (isFeeds) {
            pdfId = "feed-" + scoreid;
        }

        // The identifier is concatenated straight onto commentPostUrl() with no key added here.
        // appendUserParams receives the whole URL, including q=json and device=android.
        String url = ApiUrls.appendUserParams(contextAct, ApiUrls.commentPostUrl() + pdfId + "&q=json&device=android");
        LogUtils.log("url:" + url);
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // The comment text travels in the params map, not in the URL.
        params.put("content", content);
        contextAct.requestWithParams(url, callbackUI, params);
    }

    public static void replyComment(BaseActivity contextAct, boolean isFeeds, String scoreid, String scorecatid, String content, String id, final FileDownloader.DownloadCallback callbackUI) {
        String pdfId = "content_" + scorecatid + "-" + scoreid;
        if (isFeeds) {
            pdfId = "feed-" + scoreid;
        }
        // Same target as postComment, plus the id of the comment being replied to. Unlike
        // postComment, the URL is not logged.
        String url = ApiUrls.appendUserParams(contextAct, ApiUrls.commentPostUrl() + pdfId + "&id=" + id + "&q=json&device=android");
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("content", content);
        contextAct.requestWithParams(url, callbackUI, params);
    }

    public static void loadComment(BaseActivity contextAct, String id, final FileDownloader.DownloadCallback callbackUI) {
        // id is concatenated straight onto commentDeleteUrl() with no key added here.
        String url = ApiUrls.appendUserParams(contextAct, ApiUrls.commentDeleteUrl() + id + "&q=json&device=android");
        contextAct.requestWithCallback(url, callbackUI);
    }

    public static void deleteComment(BaseActivity contextAct, boolean isFeeds, String scoreid, String scorecatid, String commentId, final
    FileDownloader.DownloadCallback callbackUI) {
        String pdfId = "content_" + scorecatid + "-" + scoreid;
        if (isFeeds) {
            pdfId = "feed-" + scoreid;
        }
        // The same target identifier goes in commentid, and the individual comment goes in id.
        String url = ApiUrls.appendUserParams(contextAct, ApiUrls.commentSupportUrl()) + "&commentid=" + pdfId + "&id=" + commentId;
        LogUtils.log("url:" + url);
        contextAct.requestWithCallback(url, callbackUI);
    }
}
