/*
 * Action bar with a subscribe/collect toggle and a share button. The four-argument init stores the
 * item identity and wires both buttons. Tapping the toggle sends the user to login when no user id
 * is present; otherwise it calls the add or remove request chosen by isCollect and broadcasts the
 * result. The toggle's look changes only when updateCollect is called, and share() uses the data
 * stored by update. The one-argument init hides the toggle and wires only sharing.
 */
package com.evtetro.dygq.ui.self.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.request.FollowCollectApi;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

public class ActionView extends LinearLayout {


    /**
     * The layout is inflated with a null parent, so its root's XML layout params are ignored and
     * it is added with default params.
     */
    public ActionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_action, null);
        initView(view);
        addView(view);
    }

    View mSubView;
    View mShareView;
    ImageView mIconsubView;
    TextView mDosubtextView;

    private void initView(View view) {
        mSubView = view.findViewById(R.id.dosub);
        mIconsubView = view.findViewById(R.id.iconsub);
        mDosubtextView = view.findViewById(R.id.dosubtext);
        mShareView = view.findViewById(R.id.doshare);
    }

    /**
     * Set only through updateCollect; the click handler reads it but never flips it after a
     * request succeeds.
     */
    boolean isCollect = false;
    String title, thumb, url, des, id, modelid;

    /**
     * Model ids "46" and "47" use the collect icons and wording, and every other id uses
     * subscribe. modelid must already be set by the four-argument init, because equals is called
     * on it.
     */
    private void changeSubView() {
        mSubView.setSelected(isCollect);
        mIconsubView.setImageResource(isCollect ? (modelid.equals("47") || modelid.equals("46") ? R.drawable.icon_collect : R.drawable.icon_sub) : (modelid.equals("47") || modelid.equals("46") ? R.drawable.icon_collect_un : R.drawable.icon_sub_un));
        mDosubtextView.setText(isCollect ? (modelid.equals("47") || modelid.equals("46") ? "已收藏" : "已订阅") : (modelid.equals("47") || modelid.equals("46") ? "+收藏" : "+订阅"));
    }

    BaseActivity activity;

    /**
     * The activity is cast to BaseActivity, so passing any other Activity throws
     * ClassCastException.
     */
    public void init(final Activity activity, final String id, final String modelid, String title) {
        this.activity = (BaseActivity) activity;
        this.title = title;
        this.id = id;
        this.modelid = modelid;

        mSubView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                UserBean currentUser = UserDao.loadCurrentUser(activity);
                // A null user or an invalid uid opens login and sends no request.
                if (currentUser == null || !CommonUtil.isValidString(currentUser.getUid())) {
                    LoginActivityV1.start4((BaseActivity) activity);
                    return;
                }
                // Disabling blocks repeated taps while a request is in flight; every callback
                // below re-enables the button first.
                mSubView.setEnabled(false);
                // Picks the wording for the toasts: "收藏" (collect) for models 46 and 47, otherwise
                // "订阅" (subscribe).
                String text = (modelid.equals("46") || modelid.equals("47") ? "收藏" : "订阅");
                if (isCollect) {
                    String finalText = text;
                    FollowCollectApi.confirmRemoveCollect((BaseActivity) activity, id, modelid, new FileDownloader.DownloadCallback() {
                        @Override
                        public void onFailure(Exception e) {
                            mSubView.setEnabled(true);
                            // A failure whose message contains the cancle string resource shows no
                            // toast; any other failure does.
                            if (e.getMessage() != null && e.getMessage().contains(activity.getResources().getString(R.string.cancle))) {
                            } else {
                                CommonUtil.showShortToast(activity, "取消" + finalText + "失败~");
                            }
                        }

                        @Override
                        public void onResponse(String response) throws Exception {
                            mSubView.setEnabled(true);
                            ResultBean resultBean = new Gson().fromJson(response, ResultBean.class);
                            // Error "0" counts as success and is announced to receivers with the
                            // id and modelid. Any other error shows a toast only when a message is
                            // present.
                            if (resultBean != null && CommonUtil.isValidString(resultBean.getError()) && resultBean.getError().equals("0")) {
                                Intent intent = new Intent("DELETE_COLLECT");
                                intent.putExtra("id", id);
                                intent.putExtra("modelid", modelid);
                                activity.sendBroadcast(intent);
                            } else if (resultBean != null && CommonUtil.isValidString(resultBean.getMsg())) {
                                CommonUtil.showShortToast(activity, "取消" + finalText + "失败:" + resultBean.getMsg());
                            }
                        }
                    });

                } else {
                    String finalText = text;
                    // The add path mirrors removal, except that every failure shows a toast.
                    FollowCollectApi.addCollect((BaseActivity) activity, id, modelid, new FileDownloader.DownloadCallback() {
                        @Override
                        public void onFailure(Exception e) {
                            mSubView.setEnabled(true);
                            CommonUtil.showShortToast(activity, finalText + "失败~");
                        }

                        @Override
                        public void onResponse(String response) throws Exception {
                            LogUtils.log("result:" + response);
                            mSubView.setEnabled(true);
                            ResultBean resultBean = new Gson().fromJson(response, ResultBean.class);
                            if (resultBean != null && CommonUtil.isValidString(resultBean.getError()) && resultBean.getError().equals("0")) {
                                Intent intent = new Intent("ADD_COLLECT");
                                intent.putExtra("id", id);
                                intent.putExtra("modelid", modelid);
                                activity.sendBroadcast(intent);
                            } else if (resultBean != null && CommonUtil.isValidString(resultBean.getMsg())) {
                                CommonUtil.showShortToast(activity, finalText + "失败:" + resultBean.getMsg());
                            }
                        }
                    });
                }


            }
        });
        mShareView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                share();
            }
        });

        // Draws the initial state from isCollect, which is false unless updateCollect ran before.
        changeSubView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to the p45 dimension whatever the parent allows, while the width
        // spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelOffset(R.dimen.p45), MeasureSpec.EXACTLY));
    }

    /**
     * Stores the share data; share() refuses to share until the url is a valid string.
     */
    public void update(String url, String thumb, String title, String des) {
        this.url = url;
        this.thumb = thumb;
        this.title = title;
        this.des = des;
    }

    /**
     * The caller owns the collected state, for example after a broadcast it sends; this redraws
     * the toggle to match.
     */
    public void updateCollect(boolean isCollect) {
        this.isCollect = isCollect;
        changeSubView();
    }

    private void share() {
        if (CommonUtil.isValidString(url)) {
            ShareHelper.ShareBean shareBean = new ShareHelper.ShareBean(url, thumb, title, des);
            ShareHelper.showShareDialog(activity, shareBean);
        } else {
            // Without a url, a no-data toast is shown instead of the share dialog.
            CommonUtil.showShortToast(activity, activity.getString(R.string.nodatacantdo));
        }
    }

    /**
     * Share-only mode: the toggle is hidden and modelid stays unset, so updateCollect, which reads
     * modelid, needs the four-argument init first.
     */
    public void init(final Activity activity) {
        this.activity = (BaseActivity) activity;
        mSubView.setVisibility(GONE);
        mShareView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                share();
            }
        });
    }
}
