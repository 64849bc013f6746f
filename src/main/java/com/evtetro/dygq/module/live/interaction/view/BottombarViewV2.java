/*
 * Builds the live-room bottom bar, made of an input label that opens KeyboardActivity, an avatar
 * that opens the real-name dialog, and courseware, recommended-product and more buttons.
 * bindLiveData must run before a send or a courseware tap, because it supplies the activity,
 * message mode, live id and liveData that those paths read. Typed text comes back through
 * setInputText, which may call sendMessage. sendMessage builds a CustomMessageBean with a display
 * name chosen by the real-name rules and routes its JSON through LiveMessageSender, using the TIC
 * or the IM sender according to messageMode. The canSend flag blocks overlapping sends until the
 * sender's callback resets it.
 */
package com.evtetro.dygq.module.live.interaction.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.KeyboardActivity;
import com.evtetro.dygq.activity.RecommendProductListActivity;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.live.LiveClassDataBean;
import com.evtetro.dygq.bean.gson.live.message.CustomMessageBean;
import com.evtetro.dygq.bean.gson.mine.accountinfo.AccountInfoBean;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.module.live.LiveMessageSender;
import com.evtetro.dygq.module.live.interaction.InteractMessageListener;
import com.evtetro.dygq.module.live.interaction.LiveInteractWebDialog;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.self.dialog.LiveMoreDialog;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 直播互动底部栏
 */
public class BottombarViewV2 extends FrameLayout {
    /**
     * 是否有课件
     */
    private boolean hasCourseware = false;
    /**
     * 消息发送模式,默认TIC
     */
    private String messageMode = "EVENT_TIC";
    /**
     * 是否使用实名制，默认true
     */
    private boolean useRealName = true;
    /**
     * 编辑锁定状态
     */
    private boolean editLocked = false;

    private TextView inputText;
    private CircleImageView avatarView;
    private LinearLayout coursewareBtn;
    private LinearLayout moreBtn;
    private RelativeLayout recommendBtn;
    private TextView recommendNumText;
    private BaseActivity activity;
    private RealNameEditDialogView realNameDialog;
    private ViewGroup realNameTipView;
    private SettingsStore tipHelper;
    //用户真实姓名
    private String realName = "";
    /**
     * The hint doubles as placeholder text in the label: openKeyboard treats text equal to it as
     * empty, and a successful send resets the label to it.
     */
    String defaultHint = "说两句吧~";
    private String coursewareUrl;
    private Context context;
    LiveMoreDialog.OnMoreClickListener moreClickListener;
    /**
     * Set false when a send starts, and set back to true in both sender callbacks or when no
     * account info exists; while it is false, sendMessage sends nothing.
     */
    boolean canSend = true;
    private EditActionListener editListener;
    private InteractMessageListener sendListener;
    private String liveId;
    private String welfareTitle;

    public BottombarViewV2(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BottombarViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottombarViewV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化View
     *
     * @param context
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with no parent, so its root layout params are dropped. It is
        // added with MATCH_PARENT in both directions.
        View view = inflater.inflate(R.layout.view_live_interact_bottombar_v2, null);
        addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // show() reads this store to decide whether the real-name tip should still appear.
        tipHelper = new SettingsStore(context);
        inputText = view.findViewById(R.id.message_input);
        avatarView = view.findViewById(R.id.user_avatar);
        coursewareBtn = view.findViewById(R.id.btn_course_ware);
        moreBtn = view.findViewById(R.id.btn_course_more);
        recommendBtn = view.findViewById(R.id.recommendProductBtn);
        recommendNumText = view.findViewById(R.id.recommend_product_num);

        avatarView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // realNameDialog comes from setRealNameEditDialogView and is used without a null
                // check, so it must be attached before the avatar can be tapped.
                realNameDialog.show();
            }
        });
        inputText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launches the keyboard with the current text first, then lets the edit listener
                // react to the tap.
                openKeyboard(false);
                if (editListener != null) {
                    editListener.onInputClick();
                }
            }
        });

        coursewareBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick filters repeated taps. liveData and liveId come from bindLiveData,
                // and the URL is the user-parameterised courseware address with "&id=" and the
                // live id appended.
                if (!CommonUtil.isFastClick()) {
                    ShareHelper.ShareBean shareBean = new ShareHelper.ShareBean(liveData.getUrl(), liveData.getThumb(), liveData
                            .getTitle(), liveData.getDescription());
                    String url = ApiUrls.appendUserParams(getContext(), ApiUrls.coursewareUrl()) + "&id=" + liveId;
                    LiveInteractWebDialog.startOrShare(context, url, "课件", shareBean);
                }
            }
        });
        recommendBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastClick()) {
                    // Passes the live id, 0, the welfare title and "1" to the product list, using
                    // the activity given to bindLiveData.
                    RecommendProductListActivity.start(activity, liveId, 0, welfareTitle, "1");
                }
            }
        });
        moreBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a more-click listener the button does nothing; otherwise each tap builds
                // a new LiveMoreDialog.
                if (moreClickListener != null) {
                    LiveMoreDialog dialog = new LiveMoreDialog(activity, false);
                    dialog.setOnMoreClickListener(moreClickListener);
                    dialog.show();
                }
            }
        });
        //默认可编辑，数据加载后按直播配置重新设置
        setEditable(true);
    }

    /**
     * 打开系统键盘
     */
    private void openKeyboard(boolean isEmoji) {
        String content = inputText.getText().toString();
        // Text equal to the hint is only a placeholder, so the keyboard opens empty rather than
        // prefilled with the hint.
        if (defaultHint != null && defaultHint.equals(content)) {
            content = "";
        }
        // getContext() is cast to BaseActivity, so this view must be hosted by one.
        KeyboardActivity.start(((BaseActivity) getContext()), content, null, isEmoji, 0);
    }

    private LiveClassDataBean liveData;

    /**
     * 设置数据
     *
     * @param activity
     * @param liveClassDataBean
     */
    public void bindLiveData(BaseActivity activity, LiveClassDataBean liveClassDataBean, String msgMode) {
        //绑定数据
        this.activity = activity;
        this.messageMode = msgMode;
        // The badge caps at "99+": a count of 5 shows "5" and 150 shows "99+", while zero or less
        // hides the button; setRecommendProductNum applies the same rule.
        if (liveClassDataBean.getGoods_recommend_count() > 0) {
            recommendBtn.setVisibility(View.VISIBLE);
            if (liveClassDataBean.getGoods_recommend_count() > 99) {
                recommendNumText.setText("99+");
            } else {
                recommendNumText.setText(String.valueOf(liveClassDataBean.getGoods_recommend_count()));
            }
        } else {
            recommendBtn.setVisibility(View.GONE);
        }

        this.liveData = liveClassDataBean;
        liveId = liveClassDataBean.getId();
        welfareTitle = liveClassDataBean.getWelfare_title();
        // Courseware counts as present only when the string is non-null and not blank after
        // trimming.
        boolean hasC = liveClassDataBean.getCourseware() != null
                && liveClassDataBean.getCourseware().trim().length() > 0;
        hasCourseware = hasC;
        // Input is enabled only when Allow_message is exactly "1"; any other value, including
        // null, shows the closed text.
        setEditable("1".equals(liveClassDataBean.getAllow_message()));
    }

    /**
     * 发送消息
     *
     * @param inputStr
     */
    private synchronized void sendMessage(final String inputStr) {
        // A send proceeds only if the tap is not too fast, CommonUtil accepts the text as valid
        // and no earlier send is still pending.
        if (!CommonUtil.isFastClick() && CommonUtil.isValidString(inputStr) && canSend) {
            canSend = false;
            AccountInfoBean accountInfoBean = MyApp.accountInfo;
            UserBean userBean = UserDao.loadCurrentUser(context);
            String name = userBean.getUid();
            // The current user's uid is compared with the live's admin uid, and admins always send
            // under their username.
            boolean isAdmin = name.equals(liveData.getAdmin_uid());

            // With real names on, a non-admin who has a valid realName sends under it and
            // otherwise under the username; with real names off, the username is always used.
            if (useRealName) {
                if (isAdmin) {
                    name = userBean.getUsername();
                } else if (CommonUtil.isValidString(realName)) {
                    name = realName;
                } else {
                    name = userBean.getUsername();
                }
            } else {
                name = userBean.getUsername();
            }

            // Without MyApp.accountInfo no message is built, and canSend is restored so the next
            // attempt can run.
            if (accountInfoBean != null) {
                CustomMessageBean customMessageBean = new CustomMessageBean(inputStr,accountInfoBean.getAvatar(), name);
                String data = new Gson().toJson(customMessageBean);

                // Any mode other than exactly "EVENT_TIC" goes through the IM sender.
                if (messageMode.equals("EVENT_TIC")) {
                    sendTicMessage(data);
                } else {
                    sendChatMessage(data);
                }
            } else {
                canSend = true;
            }
        }
        // onSendStart fires on every call, including calls that the guard above rejected.
        if (editListener != null) {
            editListener.onSendStart();
        }
    }


    /**
     * IM消息发送
     *
     * @param data
     */
    private void sendChatMessage(String data) {
        // Sends a group custom message addressed by liveId; both callbacks reset canSend first, so
        // a failure does not block later sends.
        LiveMessageSender.sendGroupCustomByIM(liveId, data, new LiveMessageSender.SendCallback() {
            @Override
            public void onFaile(int errCode, String errMsg) {
                canSend = true;
                LogUtils.log("消息发送错误码:" + errCode + ",消息错误信息：" + errMsg);
                // Code 10017 gets the muted toast; any other code gets the generic failure toast.
                if (errCode == 10017) {
                    CommonUtil.showShortToast(getContext(), "您已被禁言");
                } else {
                    CommonUtil.showShortToast(getContext(), "消息发送失败");
                }
                if (sendListener != null) {
                    sendListener.onMessageFailed(errCode, errMsg);
                }
            }

            @Override
            public void onSuccess(String msg) {
                LogUtils.log("msg:" + msg);
                canSend = true;
                // The success payload is parsed back into a CustomMessageBean for the listener,
                // and the label returns to the hint.
                CustomMessageBean messageBean = new Gson().fromJson(msg, CustomMessageBean.class);
                inputText.setText(defaultHint);
                if (sendListener != null) {
                    sendListener.onMessageSent(messageBean);
                }
            }
        });
    }

    /**
     * TIC消息发送
     *
     * @param data
     */
    private void sendTicMessage(String data) {
        // Handles callbacks the same way as sendChatMessage, but the TIC sender is given the
        // hosting activity instead of the live id.
        LiveMessageSender.sendGroupCustomByTIC(((BaseActivity) getContext()), data, new LiveMessageSender.SendCallback() {
            @Override
            public void onFaile(int errCode, String errMsg) {
                canSend = true;
                LogUtils.log("消息发送错误码:" + errCode + ",消息错误信息：" + errMsg);
                if (errCode == 10017) {
                    CommonUtil.showShortToast(getContext(), "您已被禁言");
                } else {
                    CommonUtil.showShortToast(getContext(), "消息发送失败");
                }
                if (sendListener != null) {
                    sendListener.onMessageFailed(errCode, errMsg);
                }
            }

            @Override
            public void onSuccess(String msg) {
                LogUtils.log("msg:" + msg);
                canSend = true;
                CustomMessageBean messageBean = new Gson().fromJson(msg, CustomMessageBean.class);
                inputText.setText(defaultHint);
                if (sendListener != null) {
                    sendListener.onMessageSent(messageBean);
                }
            }
        });

    }

    /**
     * 隐藏底部栏和实名提示
     */
    public void hide() {
        // The real-name tip is hidden together with the bar.
        setVisibility(View.GONE);
        if (realNameTipView != null) {
            realNameTipView.setVisibility(GONE);
        }
    }

    /**
     * 键盘输入消息后返回BottomBar
     * 设置文本
     *
     * @param value
     */
    public void setInputText(String value, boolean send) {
        // Trims the value first. With send true, non-empty text is shown and sent, and empty text
        // only shows a toast; with send false, empty or null text restores the hint.
        if(value != null) {
            value = value.trim();
        }
        if (send) {
            if (value != null && value.length() > 0) {
                inputText.setText(value);
                sendMessage(value);
            } else {
                CommonUtil.showShortToast(getContext(), "请输入内容");
            }
        } else {
            if(value != null && value.length() > 0){
                inputText.setText(value);
            }else{
                inputText.setText(defaultHint);
            }
        }
        if (value != null) {
            value = value.trim();
            if (value.length() > 0) {
                inputText.setText(value);
                if (send) {
                    sendMessage(value);
                }
            } else {
                inputText.setText(defaultHint);
            }
        }

    }

    public void show() {
        setVisibility(View.VISIBLE);
        // The tip view appears with the bar only while SettingsStore reports the tip as unread,
        // and only if a tip view was supplied.
        if (!tipHelper.isInteractLiveRealNameTipRead()) {
            if (realNameTipView != null) {
                realNameTipView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 设置头像
     */
    public void setAvatar(String url) {
        if (url != null) {
            // A null url leaves the current avatar unchanged.
            ImageLoader.loadWithListener(activity, url, avatarView, R.drawable.default_avatar, null);
            ImageLoader.loadWithListener(activity, url, avatarView, R.drawable.default_avatar, null);
        }
    }

    /**
     * 工具按钮监听
     *
     * @param listener
     */
    public void setCourseMoreListener(LiveMoreDialog.OnMoreClickListener listener) {
        this.moreClickListener = listener;
    }

    /**
     * 输入框点击和发送消息监听
     *
     * @param listener
     */
    public void setDoEditListener(EditActionListener listener) {
        this.editListener = listener;
    }

    /**
     * 设置输入框是否可用
     *
     * @param editable
     */
    public void setEditable(boolean editable) {
        // While editLocked is true the call is ignored; otherwise the label's text is replaced
        // with the hint when enabled or with the closed text when disabled.
        if (!editLocked) {
            inputText.setEnabled(editable);
            if (editable) {
                inputText.setText("说两句吧~");
            } else {
                inputText.setText("直播互动已关闭");
            }
        }
    }


    /**
     * 实名制修改
     *
     * @param realName
     */
    public void setRealName(String realName) {
        // The dialog default is updated only when a dialog is attached, but realName is stored
        // either way for sendMessage to use.
        if (realNameDialog != null) {
            realNameDialog.setRealNameDefault(realName);
        }
        this.realName = realName;
    }

    /**
     * 实名制弹窗
     *
     * @param dialog
     */
    public void setRealNameEditDialogView(RealNameEditDialogView dialog) {
        this.realNameDialog = dialog;
    }

    /**
     * 实名制提示
     *
     * @param tipView
     */
    public void setRealNameTipView(ViewGroup tipView) {
        this.realNameTipView = tipView;
    }

    /**
     * 设置推荐商品数量刷新
     *
     * @param num
     */
    public void setRecommendProductNum(int num) {
        if (num > 0) {
            recommendBtn.setVisibility(View.VISIBLE);
            if (num > 99) {
                recommendNumText.setText("99+");
            } else {
                recommendNumText.setText(String.valueOf(num));
            }
        } else {
            recommendBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 消息发送监听
     *
     * @param messageListener
     */
    public void setSendMessageListener(InteractMessageListener messageListener) {
        this.sendListener = messageListener;
    }


    /**
     * 如果正在显示就消失，如果没有显示就弹起
     */
    public void toggleVisibility() {
        // Goes through hide() and show() rather than setVisibility, so the real-name tip follows
        // the bar.
        if (getVisibility() == View.VISIBLE) {
            hide();
        } else {
            show();
        }
    }

    /**
     * onSendStart is called from sendMessage, and onInputClick is called after the keyboard has
     * been launched.
     */
    public interface EditActionListener {
        void onSendStart();

        /**
         * 点击输入框
         */
        void onInputClick();
    }
}
