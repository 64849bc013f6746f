/*
 * Fetches the first 20 comments for a category and content id and hands them to a CommentLayout.
 * Readiness and the total count are reported back through CommentLoadCallback.
 */
package com.evtetro.dygq.comment.layout;

import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.CommentListBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.common_business_module.comment.ui.CommentLayout;
import com.evtetro.dygq.request.CommentApi;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

public class CommentLoader {

    /**
     * In the shown code, onReady is always called with true, and onTotal receives the total parsed
     * as a long.
     */
    public interface CommentLoadCallback{
        void onReady(boolean hasData);
        void onTotal(long total);
    }

    public static void load(final BaseActivity activity, final String catId, final String contentId, final CommentLayout commentLayout, final CommentLoadCallback callback){

        // If either id is invalid, the method returns with no request and no callback.
        if(!CommonUtil.isValidString(catId)||!CommonUtil.isValidString(contentId)){
            return;
        }

        CommentApi.loadComments(activity, false, contentId, catId, 1, 20, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                CommonUtil.showShortToast(activity, "获取评论列表失败~");
            }

            @Override
            public void onResponse(String result) throws Exception {


                CommentListBean lstBean = new Gson().fromJson(result, CommentListBean.class);
                // A null parse result calls nothing. Otherwise onReady fires before the layout is
                // refreshed, and onTotal fires only when the layout reports a bean that has a
                // total.
                if(lstBean!=null){
                    callback.onReady(true);

                    commentLayout.refreshComments(catId, contentId, lstBean, new CommentLayout.CommentCallback() {
                        @Override
                        public void onCommentsLoaded(CommentListBean bean) {
                            if(bean!=null&&bean.getTotal()!=null){
                                callback.onTotal(CommonUtil.parseLongSafe(bean.getTotal()));
                            }
                        }

                        @Override
                        public void onClose() {

                        }
                    });
                }
            }
        });
    }

}
