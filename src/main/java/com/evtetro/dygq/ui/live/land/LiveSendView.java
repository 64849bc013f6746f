/*
 * Renders the chat input bar of a live room and sends what the user types as a custom group
 * message. Tapping the input opens KeyboardActivity, and the text comes back through onText, which
 * shows it and, when asked, calls onSend. onSend serializes a CustomMessageBean and sends it
 * through the IM path with the room id when event is "EVENT_IM", and through the TIC path
 * otherwise. The shared callback re-enables sending and, on success, broadcasts the message inside
 * the app. setData must run before setAllowmsg, because it sets the event and the hint the other
 * methods read.
 */
package com.evtetro.dygq.ui.live.land;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.KeyboardActivity;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.live.message.CustomMessageBean;
import com.evtetro.dygq.bean.gson.mine.accountinfo.AccountInfoBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.databinding.ViewLiveeditBinding;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.module.live.LiveMessageSender;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.google.gson.Gson;

public class LiveSendView extends RelativeLayout {
    /**
     * Broadcast action that carries the sent message under the "msg" extra, so receivers in this
     * app can show the user's own message.
     */
    public static final String SEND_LOCAL_MSG = "SEND_LOCAL_MSG";
    public static final int IDENTITY_ADMIN = 1;

    public static final int IDENTITY_USER = 0;
    private String roomid;
    private String event;
    private String avatar;
    private String realName;
    private String welfareTitle;
    private int recommendProductSize = 0;

    private String admin_uid;
    private String teacherid;
    public ViewLiveeditBinding mBinding;
    public Context mContext;
    public OnUserInfoClickListener mOnUserInfoClickListener;

    /**
     * Cleared while a send is in flight and set back by both callback methods, so only one message
     * is outstanding at a time.
     */
    private boolean canSend = true;
    private boolean isCantCommit;
    private int identity = IDENTITY_USER;
    /**
     * Placeholder text chosen in setIdentity; null until setData has run.
     */
    private String hint;
    private LiveMessageSender.SendCallback mCallback = new LiveMessageSender.SendCallback() {
        @Override
        public void onFaile(int errcode, String errmsg) {
            canSend = true;
            LogUtils.log("onGroupMsgSend##onError##" + errcode + "##errMsg##" + errmsg);
            // Error code 10017 gets its own toast saying the user is muted; every other failure
            // shows a generic send-failed toast.
            if (errcode == 10017) {
                CommonUtil.showShortToast(getContext(), "您已被禁言");
            } else {
                CommonUtil.showShortToast(getContext(), "消息发送失败");
            }
        }

        @Override
        public void onSuccess(String msg) {
            LogUtils.log("msg:" + msg);
            canSend = true;
            // The sent JSON is parsed back into a CustomMessageBean and broadcast under
            // SEND_LOCAL_MSG, and the input then returns to the placeholder.
            CustomMessageBean bean = new Gson().fromJson(msg, CustomMessageBean.class);
            Intent intent = new Intent(SEND_LOCAL_MSG);
            intent.putExtra("msg", bean);
            getContext().sendBroadcast(intent);
            mBinding.inputText.setText(hint);

        }
    };


    public LiveSendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_liveedit, null, false);
        View view = mBinding.getRoot();
        addView(view);
        initView();
    }

    private void initView() {
        mBinding.inputText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // While interaction is closed, the tap only shows a toast instead of opening the
                // keyboard.
                if (isCantCommit) {
                    CommonUtil.showShortToast(mContext, "当前直播互动已关闭");
                } else {
                    openKeyboard(false);
                }

            }
        });
        mBinding.userInfoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setUserInfoClickListener must have been called before this button can be tapped.
                mOnUserInfoClickListener.onClick(realName);
            }
        });
    }

    private void openKeyboard(boolean isShowEmoji) {
        String txt = mBinding.inputText.getText().toString();
        // Once setData has set the hint, the keyboard always opens empty, so neither the
        // placeholder nor the last text is carried over.
        if (hint != null) {
            txt = "";
        }
        KeyboardActivity.start((BaseActivity) getContext(), txt, null, isShowEmoji, 0);
    }

    private void setIdentity(String _admin_uid, String liveRoomId, String _teacherid, String liveWelfareTitle, int _recommendProductSize) {
        // The identity is only raised to admin here, when the admin uid matches the logged-in
        // user; a later call with another uid does not lower it.
        if (_admin_uid != null && _admin_uid.equals(UserDao.getUserId(getContext()))) {
            identity = IDENTITY_ADMIN;
        }
        roomid = liveRoomId;
        admin_uid = _admin_uid;
        teacherid = _teacherid;
        welfareTitle = liveWelfareTitle;
        recommendProductSize = _recommendProductSize;
        hint = identity == IDENTITY_ADMIN ? "主持人发言" : "说两句吧~";
        mBinding.inputText.setText(hint);
    }

    private void setState(String s) {
        // Visible only in state 1. States 0 and 2 hide the bar, and any other number leaves the
        // visibility as it was.
        switch (CommonUtil.parseIntSafe(s)) {
            case 2:
                setVisibility(GONE);
                break;
            case 1:
                setVisibility(VISIBLE);
                break;
            case 0:
                setVisibility(GONE);
                break;
        }

    }

    public void onSend(String text) {

        // Blank text shows a toast asking for content and sends nothing.
        if (!CommonUtil.isValidString(text)) {
            CommonUtil.showShortToast(getContext(), "请输入内容");
            return;
        }

        if (CommonUtil.isFastClick()) {
            return;
        }


        if (!CommonUtil.isValidString(text) || !canSend) {
            return;
        }

        // Sending is locked before the account check, so the early return below has to unlock it
        // again.
        canSend = false;
        AccountInfoBean infoBean = MyApp.accountInfo;

        if (infoBean == null) {
            canSend = true;
            return;
        }


        Gson gson = new Gson();


        // The display name falls back to the account's username when realName is null or blank.
        String finalName = realName;
        if (finalName == null || finalName.trim().length() <= 0) {
            finalName = infoBean.getUsername();
        }

        CustomMessageBean customMsg = new CustomMessageBean(text, infoBean.getAvatar(), finalName);
        String bean = gson.toJson(customMsg);
        if ("EVENT_IM".equals(event)) {
            LiveMessageSender.sendGroupCustomByIM(roomid, bean, mCallback);
        } else {
            LiveMessageSender.sendGroupCustomByTIC((BaseActivity) getContext(), bean, mCallback);
        }


    }

    /**
     * When send is false, the text is only mirrored into the input, or the placeholder is shown
     * when the text is empty.
     */
    public void onText(String text, boolean send) {
        if (CommonUtil.isValidString(text)) {
            mBinding.inputText.setText(text);
        } else {
            mBinding.inputText.setText(hint);
        }
        if (send) {
            onSend(text);
        }
    }


    public void setAllowmsg(boolean allowmsg) {
        String userId = UserDao.getUserId(getContext());
        // Interaction counts as closed only when messages are disallowed and the user is neither
        // the room admin nor the teacher, so those two can always post.
        isCantCommit = !allowmsg && !userId.equals(admin_uid) && !userId.equals(teacherid);
        // The user-info button is hidden for EVENT_IM and shown for EVENT_TIC; any other event
        // leaves it as it is.
        if (event.equals("EVENT_IM")) {
            mBinding.userInfoButton.setVisibility(GONE);
        } else if (event.equals("EVENT_TIC")) {
            mBinding.userInfoButton.setVisibility(VISIBLE);

        }
        // The closed state greys the text and the avatar border and, in IM mode, also shows the
        // comments-closed view.
        if (isCantCommit) {
            mBinding.inputText.setTextColor(0xFF626262);
            mBinding.avatarView.setBorderColor(0xFF999999);
            mBinding.inputText.setText("直播互动已关闭");
            if (event.equals("EVENT_IM")) {
                mBinding.commentClosedView.setVisibility(VISIBLE);

            }
        } else {
            mBinding.inputText.setTextColor(0xFF999999);
            mBinding.avatarView.setBorderColor(0xFFE5E5E5);
            mBinding.inputText.setText("说两句吧~");
            if (event.equals("EVENT_IM")) {
                mBinding.commentClosedView.setVisibility(GONE);
            }
        }

    }

    public void setAvatar(String _avatar) {
        avatar = _avatar;
        // An empty avatar leaves the current image untouched; otherwise default_avatar is shown as
        // the placeholder.
        if (CommonUtil.isValidString(avatar)) {
            ImageLoader.loadWithListener(mContext, avatar, mBinding.avatarView, R.drawable.default_avatar, null);
        }
    }

    public void setData(String _event, String state, String _admin_uid, String _teacherid, String liveRoomId, String liveWelfareTitle, int _recommendProductSize) {
        event = _event;
        setState(state);
        setIdentity(_admin_uid, liveRoomId, _teacherid, liveWelfareTitle, _recommendProductSize);
    }

    public void setRealName(String _realName) {
        // The stored name is used by onSend and passed to the user-info listener.
        realName = _realName;
        if (realName.length() > 4) {
            String name = realName.substring(0, 3) + "...";
        }
    }

    public void setUserInfoClickListener(OnUserInfoClickListener onUserInfoClickListener) {
        mOnUserInfoClickListener = onUserInfoClickListener;
    }

    public interface OnUserInfoClickListener {
        void onClick(String realName);
    }


}
