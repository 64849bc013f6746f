/*
 * Action bar under a program with like, comment, share and more buttons. setBean stores the
 * program and the activity, and for a logged-in user it asks FollowCollectApi.removeCollect for
 * the like status, which sets the heart icon. onClick routes taps. A like tap sends an add or
 * confirm-remove request and reports success as an ADD_COLLECT or DELETE_COLLECT broadcast instead
 * of flipping the icon; resfresh is the public way to set the like state afterwards. Comment taps
 * go to the ActionPressListener, and setComments updates the comment label.
 */
package com.evtetro.dygq.ui.self.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.activity.SplitPosterShareActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.DataBean;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.tv.program.ProgramBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.dialog.PointToastDialog;
import com.evtetro.dygq.helper.callback.ActionPressListener;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.k.warn.WarnHelper;
import com.evtetro.dygq.request.FollowCollectApi;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.ui.self.dialog.column.VideoInfoDialog;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class ProgramActionView extends LinearLayout implements View.OnClickListener {
    /**
     * Program the buttons act on. It is null until setBean, and onClick refuses every tap while it
     * is null or has no valid id.
     */
    ProgramBean pbean;
    View collectLayout;
    View shareLayout;
    View commentLayout;
    View moreLayout;
    /**
     * Whether the current user likes the program; it decides the heart icon and whether a tap adds
     * or removes. Only setBean's status query and resfresh change it, never the like requests
     * themselves.
     */
    boolean isCollect = false;
    ImageView mCollectImg;
    /**
     * Starts as the constructor's context and is replaced by the activity in setBean. onClick
     * casts it to BaseActivity only after the pbean guard passes, which can happen only after
     * setBean.
     */
    Context context;
    TextView commentcountView;

    public ProgramActionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflating with a null parent drops the root layout params from the XML; the inflated
        // view becomes this layout's only child with default LinearLayout params.
        View v = LayoutInflater.from(context).inflate(R.layout.view_program_action, null);
        initView(v);
        addView(v);

    }

    private void changeCollectView() {
        mCollectImg.setImageResource(isCollect ? R.drawable.icon_loved_tv : R.drawable.icon_love_tv);

    }

    private void initView(View v) {
        collectLayout = v.findViewById(R.id.collectlayout);
        commentLayout = v.findViewById(R.id.commentlayout);
        shareLayout = v.findViewById(R.id.sharelayout);
        moreLayout = v.findViewById(R.id.morelayout);
        collectLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        mCollectImg = (ImageView) v.findViewById(R.id.collectimg);
        commentcountView = v.findViewById(R.id.commentcount);
    }

    @Override
    public void onClick(View v) {
        // Checked before the switch, so all four buttons, share and more included, need a loaded
        // program; login is checked only for the like button.
        if (pbean == null || !CommonUtil.isValidString(pbean.getId())) {
            CommonUtil.showShortToast(context, "数据缺失，暂不可操作");
            return;
        }
        UserBean currentuser = UserDao.loadCurrentUser(context);
        // A user with no valid uid counts as logged out.
        boolean isNotLogin = currentuser == null || !CommonUtil.isValidString(currentuser.getUid());
        switch (v.getId()) {
            case R.id.collectlayout:
                if (isNotLogin) {
                    LoginActivityV1.start4((BaseActivity) context);
                    return;
                }
                // The current isCollect picks the request: a liked program asks for confirmation
                // and removes, otherwise it adds. Both use the id "11", which is also sent as the
                // broadcast's modelid extra.
                if (isCollect) {
                    FollowCollectApi.confirmRemoveCollect((BaseActivity) context, pbean.getId(), "11", new FileDownloader.DownloadCallback() {
                        @Override
                        public void onFailure(Exception e) {
                            collectLayout.setEnabled(true);
                            // A failure whose message contains the R.string.cancle text ends
                            // silently; any other failure shows the error toast.
                            if (e.getMessage() != null && e.getMessage().contains(context.getResources().getString(R.string.cancle)))
                                return;
                            CommonUtil.showShortToast(context, "取消喜欢失败~");
                        }

                        @Override
                        public void onResponse(String response) throws Exception {
                            collectLayout.setEnabled(true);
                            ResultBean mResultBean = new Gson().fromJson(response, ResultBean.class);
                            // Only an error field equal to "0" counts as success. A failed
                            // response with a message shows that message, and a response with
                            // neither shows nothing.
                            if (mResultBean != null && CommonUtil.isValidString(mResultBean.getError()) && mResultBean.getError().equals("0")) {
                                // Success is announced as a DELETE_COLLECT broadcast with id and
                                // modelid; isCollect and the icon stay as they are until resfresh
                                // is called.
                                Intent intent1 = new Intent("DELETE_COLLECT");
                                intent1.putExtra("id", pbean.getId());
                                intent1.putExtra("modelid", "11");
                                context.sendBroadcast(intent1);
                            } else if (mResultBean != null && CommonUtil.isValidString(mResultBean.getMsg())) {
                                CommonUtil.showShortToast(context, "取消喜欢失败:" + mResultBean.getMsg());
                            }
                        }
                    });
                } else {
                    FollowCollectApi.addCollect((BaseActivity) context, pbean.getId(), "11", new FileDownloader.DownloadCallback() {
                        @Override
                        public void onFailure(Exception e) {
                            collectLayout.setEnabled(true);
                            CommonUtil.showShortToast(context, "添加到喜欢失败~");
                        }

                        @Override
                        public void onResponse(String response) throws Exception {
                            collectLayout.setEnabled(true);
                            ResultBean mResultBean = new Gson().fromJson(response, ResultBean.class);
                            if (mResultBean != null && CommonUtil.isValidString(mResultBean.getError()) && mResultBean.getError().equals("0")) {
                                Intent intent = new Intent("ADD_COLLECT");
                                intent.putExtra("id", pbean.getId());
                                intent.putExtra("modelid", "11");
                                context.sendBroadcast(intent);
                                // An extra_hook whose point value is above zero means the like
                                // earned points. For example, a value of 5 posts a ShareTaskEvent
                                // at once, and a PointToastDialog for 5 appears 2050 ms after the
                                // response.
                                if (mResultBean.getData() != null && mResultBean.getData().getExtra_hook() != null) {
                                    DataBean.ExtraHook mExtraHook = mResultBean.getData().getExtra_hook();
                                    if (mExtraHook != null && mExtraHook.getPoint() != null
                                            && mExtraHook.getPoint().getValue() > 0) {
                                        EventBus.getDefault().post(new SplitPosterShareActivity.ShareTaskEvent("share"));
                                        // new Handler() binds to the looper of the thread running
                                        // this callback, and the delayed dialog runs on that
                                        // thread.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                new PointToastDialog(context, mExtraHook.getPoint().getValue()).show();
                                            }
                                        }, 2050);
                                    }
                                }

                            } else if (mResultBean != null && CommonUtil.isValidString(mResultBean.getMsg())) {
                                CommonUtil.showShortToast(context, "添加到喜欢失败:" + mResultBean.getMsg());
                            }
                        }
                    });

                }
                break;
            case R.id.commentlayout:
                // Comment taps are passed to the listener and dropped if none was set.
                if (mOnActionPressListener != null) {
                    mOnActionPressListener.onActionPress();
                }
                break;

            case R.id.sharelayout:
                // Share content comes straight from the program's url, thumb, title and content.
                ShareHelper.showShareDialog(context, new ShareHelper.ShareBean(pbean.getUrl(), pbean.getThumb(), pbean.getTitle(), pbean.getContent()));
                break;
            case R.id.morelayout:
                // The more dialog receives the whole program bean and the id "31".
                new VideoInfoDialog((BaseActivity) context, pbean, "31").show();
                break;
        }
    }

    /**
     * 因为需要自动填充高度 所以 这里主要是设置view的高度。
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The height the parent offers is replaced by an EXACTLY spec of R.dimen.p50 pixels, while
        // the width spec passes through unchanged. The bar keeps that height under wrap_content or
        // match_parent alike.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelOffset(R.dimen.p50), MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Sets the like state from outside and redraws the icon. It always gives feedback: a warning
     * with the loved icon when liked, a short toast when not.
     */
    public void resfresh(boolean isc) {
        this.isCollect = isc;
        if (isCollect) {
            WarnHelper.showWarning((Activity) context, R.drawable.icon_loved_my, context.getResources().getString(R.string.add_mytv_love));
        } else {
            CommonUtil.showShortToast(context, context.getResources().getString(R.string.remove_mylove));
        }
        changeCollectView();
    }

    /**
     * Stores the activity and program, then queries the like status only for a logged-in user; a
     * logged-out user keeps the current isCollect and icon.
     */
    public void setBean(final BaseActivity activity, ProgramBean pbean) {
        this.context = activity;
        this.pbean = pbean;
        UserBean currentuser = UserDao.loadCurrentUser(activity);
        if (currentuser != null && CommonUtil.isValidString(currentuser.getUid())) {

            FollowCollectApi.removeCollect(activity, pbean.getId(), "11", new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                    CommonUtil.showShortToast(activity, "获取喜欢状态失败~");
                }

                @Override
                public void onResponse(String response) throws Exception {
                    // The response is read as a JSON array whose first element 1 means liked and
                    // any other number means not liked. For example, [1] shows icon_loved_tv and
                    // [0] shows icon_love_tv; a non-array or empty array throws from this
                    // callback.
                    JSONArray mJSONArr = new JSONArray(response);
                    isCollect = mJSONArr.getInt(0) == 1;
                    changeCollectView();
                }
            });
        }
    }

    /**
     * Optional receiver for comment-button taps.
     */
    ActionPressListener mOnActionPressListener;

    public void setOnActionPressListener(ActionPressListener mOnActionPressListener) {
        this.mOnActionPressListener = mOnActionPressListener;
    }

    public void setComments(String count) {
        // A count that parses above zero is shown in the label as the original string, so "12"
        // gives 评论(12). Zero, or anything parseLongSafe maps to zero or less, shows plain 评论.
        if (CommonUtil.parseLongSafe(count) > 0) {
            commentcountView.setText("评论(" + count + ")");
        } else {
            commentcountView.setText("评论");
        }
    }

}
