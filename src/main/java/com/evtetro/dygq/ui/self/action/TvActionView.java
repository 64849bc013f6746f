/*
 * Action bar for a TV column with subscribe, share and buy buttons. init stores the activity,
 * hides the subscribe button and wires share. update(Activity, TvlistBean) copies the column's id
 * and share fields, shows buy only for an unbought item that has a goods id, and wires subscribe,
 * share and buy. Subscribe taps send add or remove requests through FollowCollectApi and report
 * success as ADD_COLLECT or DELETE_COLLECT broadcasts, while isCollect changes only through
 * updateCollect.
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
import com.evtetro.dygq.activity.ProductActivityV1;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.tv.column.TvlistBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.request.FollowCollectApi;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

public class TvActionView extends LinearLayout {
    View mSubView;
    View mShareView;
    ImageView mIconsubView;
    TextView mDosubtextView;
    /**
     * Subscription state; it decides the button's look and whether a tap adds or removes. Only
     * updateCollect sets it, and update keeps its current value.
     */
    boolean isCollect = false;
    String id, url;
    String thumb;
    String title;
    String des;
    /**
     * Used by share and by every request. Share is wired only in init and update(Activity,
     * TvlistBean), and both set this first.
     */
    BaseActivity activity;
    TextView mBuyView;

    public TvActionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View v = LayoutInflater.from(context).inflate(R.layout.view_action_tv, null);
        initView(v);
        addView(v);
    }

    private void changeSubView() {
        // Selected state, icon and label all follow isCollect: true gives icon_sub and 已订阅, false
        // gives icon_sub_un_red and +订阅.
        mSubView.setSelected(isCollect);
        mIconsubView.setImageResource(isCollect ? R.drawable.icon_sub : R.drawable.icon_sub_un_red);
        mDosubtextView.setText(isCollect ? "已订阅" : "+订阅");
    }

    private void initView(View v) {
        mSubView = v.findViewById(R.id.dosub);
        mIconsubView = (ImageView) v.findViewById(R.id.iconsub);
        mDosubtextView = (TextView) v.findViewById(R.id.dosubtext);
        mShareView = v.findViewById(R.id.doshare);
        mBuyView = (TextView) v.findViewById(R.id.dobuy);
    }


    private void share() {
        // With no url the share dialog is not opened; a toast with R.string.nodatacantdo is shown
        // instead.
        if (!CommonUtil.isValidString(url)) {
            CommonUtil.showShortToast(activity, activity.getString(R.string.nodatacantdo));
            return;
        }
        ShareHelper.showShareDialog(activity, new ShareHelper.ShareBean(url, thumb, title, des));
    }

    public void init(final Activity activity) {
        this.activity = (BaseActivity) activity;
        // The subscribe button starts hidden, and this class never sets it visible again.
        mSubView.setVisibility(View.GONE);
        mShareView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    /**
     * 因为需要自动填充高度 所以 这里主要是设置view的高度。
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelOffset(R.dimen.p45), MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Replaces only the four share fields; the id, buy button and subscribe state are untouched.
     */
    public void update(String url, String thumb, String title, String des) {
        this.url = url;
        this.thumb = thumb;
        this.title = title;
        this.des = des;
    }

    /**
     * The only way isCollect changes; the icon and label redraw at once.
     */
    public void updateCollect(boolean isCollect) {
        this.isCollect = isCollect;
        changeSubView();
    }

    public void update(final Activity activity, final TvlistBean mTvlistBean) {
        this.activity = (BaseActivity) activity;
        title = mTvlistBean.getTitle();
        id = mTvlistBean.getId();
        url = mTvlistBean.getUrl();
        thumb = mTvlistBean.getThumb();
        title = mTvlistBean.getTitle();
        des = mTvlistBean.getContent();
        final String goodsid = mTvlistBean.getGoodsid();
        String bought = mTvlistBean.getBought();
        // Buy is shown only when goodsid parses above zero and bought parses to zero. For example,
        // goodsid "8" with bought "0" shows it, while bought "1" or goodsid "0" hides it.
        mBuyView.setVisibility(
                CommonUtil.parseIntSafe(goodsid) > 0 && CommonUtil.parseIntSafe(bought) == 0
                        ? VISIBLE
                        : GONE
        );
        mBuyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductActivityV1.launch(activity, goodsid);
            }
        });
        mSubView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UserBean currentuser = UserDao.loadCurrentUser(activity);
                if (currentuser == null || !CommonUtil.isValidString(currentuser.getUid())) {
                    LoginActivityV1.start4((BaseActivity) activity);
                    return;
                }
                // Stays disabled until one of the callbacks runs, so repeated taps cannot send a
                // second request while one is pending.
                mSubView.setEnabled(false);
                if (isCollect) {
                    // A subscribed column asks to confirm removal, otherwise it adds. Both use the
                    // id "31", which is also sent as modelid in the broadcast.
                    FollowCollectApi.confirmRemoveCollect((BaseActivity) activity, id, "31", new FileDownloader.DownloadCallback() {
                        @Override
                        public void onFailure(Exception e) {
                            mSubView.setEnabled(true);
                            // A failure whose message contains the R.string.cancle text ends
                            // without a toast.
                            if (e.getMessage() != null && e.getMessage().contains(activity.getResources().getString(R.string.cancle)))
                                return;
                            CommonUtil.showShortToast(activity, "取消" + "订阅" + "失败~");
                        }

                        @Override
                        public void onResponse(String response) throws Exception {
                            mSubView.setEnabled(true);
                            ResultBean mResultBean = new Gson().fromJson(response, ResultBean.class);
                            // Success needs error equal to "0". It shows a success toast and
                            // broadcasts DELETE_COLLECT but leaves isCollect as it is, so the
                            // label stays until updateCollect is called.
                            if (mResultBean != null && CommonUtil.isValidString(mResultBean.getError()) && mResultBean.getError().equals("0")) {
                                CommonUtil.showShortToast(activity, "取消" + "订阅" + "成功~");
                                Intent intent1 = new Intent("DELETE_COLLECT");
                                intent1.putExtra("id", id);
                                intent1.putExtra("modelid", "31");
                                activity.sendBroadcast(intent1);
                            } else if (mResultBean != null && CommonUtil.isValidString(mResultBean.getMsg())) {
                                CommonUtil.showShortToast(activity, "取消" + "订阅" + "失败:" + mResultBean.getMsg());
                            }
                        }
                    });
                } else {
                    FollowCollectApi.addCollect((BaseActivity) activity, id, "31", new FileDownloader.DownloadCallback() {
                        @Override
                        public void onFailure(Exception e) {

                            mSubView.setEnabled(true);
                            CommonUtil.showShortToast(activity, "订阅" + "失败~");
                        }

                        @Override
                        public void onResponse(String response) throws Exception {

                            mSubView.setEnabled(true);
                            ResultBean mResultBean = new Gson().fromJson(response, ResultBean.class);
                            // As with removal, success needs error "0" and is reported by toast
                            // and an ADD_COLLECT broadcast, without changing isCollect.
                            if (mResultBean != null && CommonUtil.isValidString(mResultBean.getError()) && mResultBean.getError().equals("0")) {

                                CommonUtil.showShortToast(activity, "订阅" + "成功~");
                                Intent intent = new Intent("ADD_COLLECT");
                                intent.putExtra("id", id);
                                intent.putExtra("modelid", "31");
                                activity.sendBroadcast(intent);
                            } else if (mResultBean != null && CommonUtil.isValidString(mResultBean.getMsg())) {
                                CommonUtil.showShortToast(activity, "订阅" + "失败:" + mResultBean.getMsg());
                            }
                        }
                    });
                }
            }
        });
        mShareView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        // Syncs the button with the current isCollect, which this update does not reset.
        changeSubView();
    }
}
