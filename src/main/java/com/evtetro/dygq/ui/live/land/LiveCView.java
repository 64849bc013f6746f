/*
 * Landscape chat panel for a live room that inflates a title, a chat/admin switch, a countdown
 * with a start button and join panel, a comment input and a LiveMsgListView, and keeps them in
 * step with a string room state. Callers must call setData first: it stores the room identity,
 * starts the countdown, applies visibility through setState, refreshes the title count and
 * forwards the same identity to the message list. After that, plus, minus, setThreshold and
 * plusMemberCount adjust the member count shown in the title. Incoming messages pass straight
 * through to the list.
 */
package com.evtetro.dygq.ui.live.land;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.live.group.GroupListBean;
import com.evtetro.dygq.bean.gson.live.group.GroupListDataBean;
import com.evtetro.dygq.bean.gson.live.message.CustomMessageBean;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.module.live.pushlive.LivePushClassActivity;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.live.SimpleCountdownView;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;

public class LiveCView extends FrameLayout {
    /**
     * 评论输入框
     */
    LiveSendView commentView;
    /**
     * 消息列表
     */
    LiveMsgListView msgListView;
    /**
     * 切换开关
     */
    LiveSwitchView mSwitchView;
    /**
     * 标题
     */
    TextView titleView;
    /**
     * Room state as a string: "0" and "3" show the join panel, "1" is live chat, and "2" hides the
     * switch, input and join panel. Any other value is stored but leaves visibility untouched.
     */
    private String state = "0";
    private String event;
    String uuid;
    private String roomid;
    String admin_uid;
    String teacher_uid;
    private String welfareTitle;
    private boolean isAllowmsg;
    /**
     * Member count shown in the title; it is displayed only in state "1" and only when it exceeds
     * 1.
     */
    int num = 1;
    boolean isRecord = false;
    /**
     * Chat filter mode using LiveMsgListView.SHOW_ALL ("0") and SHOW_ADMIN ("2"); the switch
     * toggles it and pushes it to the message list.
     */
    String model = "0";
    private ViewGroup joinPanelView;
    private TextView startBtnView;
    private SimpleCountdownView countdownView;
    /**
     * Baseline added to the server member count; setThreshold swaps it out of num without losing
     * the counted members.
     */
    private int threshold;
    private StartClickListener startClickListener;
    private int recommendProductSize = 0;

    private OnSwitchChangeListener mOnSwitchChangeListener;

    public LiveCView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflated without a parent, so the layout root's own layout attributes are dropped and
        // addView gives it FrameLayout's default match-parent params.
        View view = LayoutInflater.from(context).inflate(R.layout.view_live_c, null);
        initView(view);
        addView(view);
    }

    private void initView(View view) {
        titleView = (TextView) view.findViewById(R.id.title);
        mSwitchView = (LiveSwitchView) view.findViewById(R.id.listaction);
        countdownView = (SimpleCountdownView) view.findViewById(R.id.count_down);
        startBtnView = (TextView) view.findViewById(R.id.start_btn);
        joinPanelView = (ViewGroup) view.findViewById(R.id.join_panel);
        startBtnView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (startClickListener != null) {
                    startClickListener.onClick();
                }
            }
        });
        // The switch acts only in state "1", which is reached only through setData, so the message
        // list has already been set up when setModel is called here.
        mSwitchView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (state.equals("1")) {

                    // From SHOW_ALL it closes chat, hides the input and reports false; from
                    // SHOW_ADMIN it reopens chat, shows the input and reports true. In both cases
                    // the new model is then forwarded to the list.
                    switch (model) {
                        case LiveMsgListView.SHOW_ALL: {
                            CommonUtil.showShortToast(getContext(), "关闭聊天");
                            mSwitchView.changeState(false);
                            model = LiveMsgListView.SHOW_ADMIN;

                            commentView.setVisibility(GONE);

                            if (null != mOnSwitchChangeListener)
                                mOnSwitchChangeListener.onSwitch(false);
                            break;
                        }
                        case LiveMsgListView.SHOW_ADMIN: {
                            CommonUtil.showShortToast(getContext(), "打开聊天");
                            mSwitchView.changeState(true);
                            model = LiveMsgListView.SHOW_ALL;

                            commentView.setVisibility(VISIBLE);
                            if (null != mOnSwitchChangeListener)
                                mOnSwitchChangeListener.onSwitch(true);
                            break;
                        }
                    }
                    msgListView.setModel(model);
                }
            }
        });
        // These are looked up after the click listeners are attached, which works because the
        // listeners read them only when a click happens.
        commentView = (LiveSendView) view.findViewById(R.id.commentview);
        msgListView = (LiveMsgListView) view.findViewById(R.id.msglist);
    }

    /**
     * Only state "1" also hands the room identity to the input view, so setData must store those
     * fields before this runs.
     */
    private void setState(String state) {
        this.state = state;
        switch (state) {
            case "0":
                mSwitchView.setVisibility(GONE);
                commentView.setVisibility(GONE);
                joinPanelView.setVisibility(VISIBLE);
                break;
            case "3":
                mSwitchView.setVisibility(GONE);
                commentView.setVisibility(GONE);
                joinPanelView.setVisibility(VISIBLE);
                break;
            case "1":
                mSwitchView.setVisibility(VISIBLE);
                commentView.setVisibility(VISIBLE);
                joinPanelView.setVisibility(GONE);
                commentView.setData(event, state, admin_uid, teacher_uid, roomid, welfareTitle, recommendProductSize);

                break;
            case "2":
                mSwitchView.setVisibility(GONE);
                commentView.setVisibility(GONE);
                joinPanelView.setVisibility(GONE);
                break;
        }


    }

    /**
     * Example: in state "1" with num 12 the title reads 消息(12人), while num 1 or states "0" and "2"
     * give 消息. State "3" or an unknown state leaves the title untouched.
     */
    private void showNum() {
        switch (state) {
            case "0":
                titleView.setText("消息");
                break;
            case "1":
                if (num > 1) {
                    titleView.setText("消息(" + num + "人)");
                } else {
                    titleView.setText("消息");
                }

                break;
            case "2":
                titleView.setText("消息");
                break;
        }

    }

    public LiveSendView getCommentView() {
        return commentView;
    }

    /**
     * Keeps the count from going below zero; at 0 the call does nothing, not even a title refresh.
     */
    public void minus() {
        if (num > 0) {
            num--;
            showNum();
        }

    }

    public void plus() {

        num++;
        LogUtils.log("num:" + num);
        showNum();

    }

    /**
     * Works only in state "1": it fetches the current member count for roomid with the user's auth
     * token and bypasses the cache. The host context must be a BaseActivity, because it is cast to
     * one to send the request.
     */
    public void plusMemberCount() {
        if (state.equals("1")) {
            String url = ApiUrls.speechStateUrl() +
                    "&id=" + roomid + "&auth=" + UserDao.getAuthToken(getContext());
            LogUtils.log("url:" + url);
            ((BaseActivity) getContext()).requestWithCacheMode(url, new FileDownloader.DownloadCallback() {
                @Override
                public void onResponse(String data) throws Exception {

                    GroupListBean bean = new Gson().fromJson(data, GroupListBean.class);
                    if (bean != null && bean.getError() != null && bean.getError().equals("0")) {
                        GroupListDataBean dataBean = bean.getData();
                        if (dataBean != null) {
                            String mem = dataBean.getMemberNum();
                            // Example: threshold 20 and memberNum "35" give num 55, shown as
                            // 消息(55人). The count is replaced rather than incremented, so earlier
                            // plus and minus calls are overwritten.
                            num = threshold + CommonUtil.parseIntSafe(mem);
                            LogUtils.log("num:" + num + "thre:" + threshold + "mem:" + mem);
                            showNum();
                        }
                    }
                    // Runs after each response that parses without throwing, whether or not it
                    // carried data, but only when the host is the push activity with its loading
                    // flag set.
                    if (getContext() instanceof LivePushClassActivity) {
                        if (((LivePushClassActivity) getContext()).isLoadingShown) {
                            ((LivePushClassActivity) getContext()).showLoadingView();
                        }
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    LogUtils.log("获取互动人数失败");

                }
            }, null, CacheMode.NO_CACHE);
        }


    }

    public void recvLocalMsg(CustomMessageBean bean) {
        msgListView.recvLocalMsg(bean);
    }

    public boolean recvMsg(String uid, String msg) {
        LogUtils.log("recvMsg:" + uid);
        return msgListView.recvMsg(uid, msg);

    }

    public void setAllowmsg(boolean allowmsg) {
        isAllowmsg = allowmsg;
        commentView.setAllowmsg(allowmsg);
    }

    /**
     * 设置直播间状态
     *
     * @param threshold 初始化状态下的人数
     * @param startTime 开始时间
     */
    public void setData(String event, String state, int threshold, String roomid, String admin_uid, String teacher_uid, String uuid,
                        String welfareTitle, int _recommendProductSize, String startTime, boolean is_record) {
        this.event = event;
        this.roomid = roomid;
        this.threshold = threshold;
        this.uuid = uuid;
        this.admin_uid = admin_uid;
        this.teacher_uid = teacher_uid;
        this.welfareTitle = welfareTitle;
        this.isRecord = is_record;
        this.recommendProductSize = _recommendProductSize;
        // The countdown is started on every call, whatever the state.
        countdownView.start(startTime);
        // setState runs before showNum so the title is computed for the new state. The list
        // receives the same state and identity last, which rebuilds its adapter.
        setState(state);
        showNum();
        LogUtils.log("num:" + num);
        msgListView.setData(event, state, admin_uid, teacher_uid, uuid, roomid);


    }

    /**
     * Overload for callers without an event: it uses "EVENT_TIC" and forwards every other argument
     * unchanged.
     */
    public void setData(String state, int threshold, String roomid, String admin_uid, String teacher_uid, String uuid,
                        String welfareTitle, int _recommendProductSize, String startTime, boolean is_record) {
        this.welfareTitle = welfareTitle;
        setData("EVENT_TIC", state, threshold, roomid, admin_uid, teacher_uid, uuid, welfareTitle, _recommendProductSize, startTime, is_record);
    }

    public void setOnSwitchChangeListener(OnSwitchChangeListener mOnSwitchChangeListener) {
        this.mOnSwitchChangeListener = mOnSwitchChangeListener;
    }

    public void setRealName(String realName) {
        commentView.setRealName(realName);
    }

    public void setRealnameClick(LiveSendView.OnUserInfoClickListener onUserInfoClickListener) {
        commentView.setUserInfoClickListener(onUserInfoClickListener);
    }

    public void setStartClickListener(StartClickListener startClickListener) {
        this.startClickListener = startClickListener;
    }

    /**
     * Moves both this panel and the message list to state "2" and resets the title to 消息. The list
     * must already have been set up by setData.
     */
    public void setState2() {
        setState("2");
        showNum();
        msgListView.setState2();
    }

    /**
     * 更新threshold
     */
    public void setThreshold(int threshold) {
        // Example: num 25 with old threshold 20 and new threshold 30 gives 25 - 20 + 30 = 35.
        num = num - this.threshold;
        this.threshold = threshold;
        num = num + threshold;
        LogUtils.log("num:" + num);
        showNum();

    }

    public void setUserAvatar(String avatar) {
        commentView.setAvatar(avatar);
    }

    /**
     * Receives true when chat is opened (all messages) and false when it is closed (admin only).
     */
    public interface OnSwitchChangeListener {
        void onSwitch(boolean graduateStatus);
    }

    public interface StartClickListener {
        void onClick();
    }
}
