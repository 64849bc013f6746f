/*
 * Bottom interaction bar for a live room. It shows either an editable or a disabled input row,
 * plus admin, courseware, product and name controls. Tapping the input or the face button opens
 * KeyboardActivity; the returned text comes back through setInputText into sendMessage.
 * sendMessage builds a CustomMessageBean and sends it over TIC or IM, depending on messageMode,
 * and reports the outcome to the InteractMessageListener. bindLiveData and the setters for the
 * real-name dialog, chat settings view and tip view supply state that the click handlers and
 * sendMessage read, so they must be called before user interaction. Auto-hide is driven by the
 * hideArmed flag together with a Handler that posts hideRunnable after 3000 ms.
 */
package com.evtetro.dygq.module.live.interaction.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.KeyboardActivity;
import com.evtetro.dygq.activity.LiveAdminActionActivity;
import com.evtetro.dygq.activity.RecommendProductListActivity;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.live.LiveClassDataBean;
import com.evtetro.dygq.bean.gson.live.message.CustomMessageBean;
import com.evtetro.dygq.bean.gson.mine.accountinfo.AccountInfoBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.module.live.LiveMessageSender;
import com.evtetro.dygq.module.live.interaction.InteractMessageListener;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.ui.live.LiveIntroDialog;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.util.okgo.OkgoUtils;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveInteractBar extends FrameLayout {
    private Context context;

    /**
     * setEditable shows exactly one of these two rows, and lockInput hides both.
     */
    private ViewGroup enableInputLayout, disableInputLayout;// enable:可输入的布局 disable:不可输入的布局
    private FrameLayout faceBtn;
    private ViewGroup recommendProductBtn;// 直播间推荐商品
    private ViewGroup commentSetBtn;
    private ViewGroup coursewareBtn;
    private ViewGroup  realNameIconDisable,realNameIconEnable;// 真实姓名图标
    private ImageView adminMenu,avatarEditEnable,avatarEditDisable;// 管理员菜单
    private View lineDisable,lineEnable;
    private ViewGroup realNameTipView;// 真实姓名提示框
    private Handler handler;
    private TextView usernameDisable,usernameEnable;

    private LiveIntroDialog introDialog;


    private TextView inputText;
    private CircleImageView avatarDisable,avatarEnable;// 头像
    /**
     * The exact value "EVENT_TIC" routes sends through sendTicMessage; any other value set by
     * bindLiveData routes them through sendCustomMessage.
     */
    private String messageMode = "EVENT_TIC"; // 默认是TIC
    private String liveId;
    private String welfareTitle;
    private String adminUid;

    private LiveClassDataBean liveData;
    private RealNameEditDialogView realNameDialog;
    /**
     * When true, a courseware tap opens the intro dialog directly. When false, each tap first asks
     * the server, and a "0" error result flips this to true so later taps skip the request.
     */
    private boolean hasCourseware = false;// 是否包含课件
    private SettingsStore chatHelper;// 真实姓名提示弹窗是否展示
    private BaseActivity activity;

    private ChatSetView chatSetView;
    /**
     * Armed state for auto-hide: while true, toggleBar and dismissOrArm hide the bar and
     * scheduleHide restarts the 3 s timer. hideBar clears it.
     */
    private boolean hideArmed = false;
    /**
     * Cleared by hideNameViews; when false, sendMessage always uses the account username instead
     * of realName.
     */
    private boolean realNameEnabled = true;
    private InteractMessageListener sendListener;
    /**
     * Set by lockInput, after which setEditable does nothing. No shown method clears it again.
     */
    private boolean inputLocked = false;

    private String realName = "";

    String defaultHint = "说两句吧~";
    /**
     * False from the moment sendMessage starts a send until a send callback runs, so a second send
     * cannot start while one is pending.
     */
    boolean canSend = true; // 当前是否可发送消息

    /**
     * Posted by scheduleHide and removed by hideBar and showBar, so at most one pending hide
     * matters at a time.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hideBar();
        }
    };

    public LiveInteractBar(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LiveInteractBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveInteractBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void sendTicMessage(String msg) {
        // The cast requires this view to live inside a BaseActivity.
        LiveMessageSender.sendGroupCustomByTIC((BaseActivity) getContext(), msg, new LiveMessageSender.SendCallback() {
            @Override
            public void onFaile(int error, String errorMsg) {// 发送失败
                canSend = true;
                // Error code 10017 gets the "muted" toast; any other code gets the generic failure
                // toast. Either way canSend is restored first so the user can retry.
                if(error==10017){
                    CommonUtil.showShortToast(getContext(),"您已被禁言");
                } else {
                    CommonUtil.showShortToast(getContext(),"消息发送失败");
                }
                if(sendListener!=null){
                    sendListener.onMessageFailed(error,errorMsg);
                }
            }

            @Override
            public void onSuccess(String currentMsg) {
                LogUtils.log("msg:"+currentMsg);
                canSend = true;
                // The sent JSON is parsed back into a bean for the listener, and the input is
                // reset to the placeholder hint.
                CustomMessageBean customMessageBean = new Gson().fromJson(currentMsg, CustomMessageBean.class);
                inputText.setText(defaultHint);
                if (sendListener != null) {
                    sendListener.onMessageSent(customMessageBean);
                }
            }
        });
    }

    public interface InputActionListener {
        void onSend();// 消息发送回调

        void onInputClick();// 输入框点击回调
    }

    private InputActionListener doEditListener;

    private void hideBar() {
        // Removing the pending runnable keeps a hide that was scheduled earlier from firing again
        // after a later showBar.
        handler.removeCallbacks(hideRunnable);
        hideArmed = false;
        setVisibility(GONE);
        if (realNameTipView != null)
            realNameTipView.setVisibility(GONE);
    }

    private void initView(Context context) {
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_live_interact_bottombar, null);
        // The inflated tree becomes the single child of this FrameLayout and fills it.
        addView(contentView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The no-arg Handler binds to the constructing thread's Looper, which is the UI thread for
        // view construction, so hideRunnable runs there.
        handler = new Handler();
        chatHelper = new SettingsStore(context);
        // 初始化view
        enableInputLayout = (ViewGroup) contentView.findViewById(R.id.input_enable);
        disableInputLayout = (ViewGroup) contentView.findViewById(R.id.input_disable);
        inputText = (TextView) contentView.findViewById(R.id.input);
        faceBtn = (FrameLayout) contentView.findViewById(R.id.btn_face);
        commentSetBtn = (ViewGroup) contentView.findViewById(R.id.btn_comment_set);
        coursewareBtn = (ViewGroup) contentView.findViewById(R.id.btn_course_ware);
        recommendProductBtn = (ViewGroup) contentView.findViewById(R.id.recommendProductBtn);
        avatarEditDisable=(ImageView)contentView.findViewById(R.id.user_avatar_edit_disable);
        avatarEditEnable=(ImageView)contentView.findViewById(R.id.user_avatar_edit_enable);
        adminMenu = (ImageView) contentView.findViewById(R.id.adminMenu);
        realNameIconEnable=(ViewGroup) contentView.findViewById(R.id.real_name_icon_enable);
        realNameIconDisable=(ViewGroup) contentView.findViewById(R.id.real_name_icon_disable);
        usernameEnable=(TextView)contentView.findViewById(R.id.username_enable);
        usernameDisable=(TextView)contentView.findViewById(R.id.username_disable);
        avatarEnable =(CircleImageView) contentView.findViewById(R.id.user_avatar_enable);
        avatarDisable=(CircleImageView)contentView.findViewById(R.id.user_avatar_disable);
        lineDisable=contentView.findViewById(R.id.line_disable);
        lineEnable=contentView.findViewById(R.id.line_enable);
        // All four name views open the same dialog, so setRealNameEditDialogView must be called
        // before any of them is tapped.
        realNameIconEnable.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                realNameDialog.show();
            }
        });
        realNameIconDisable.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                realNameDialog.show();
            }
        });
        usernameEnable.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                realNameDialog.show();
            }
        });
        usernameDisable.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                realNameDialog.show();
            }
        });


        adminMenu.setOnClickListener(new OnClickListener() {


            @Override
            public void onClick(View v) {
                // The admin screen needs liveData from bindLiveData; only an allow_message of
                // exactly "1" counts as messages allowed.
                if (null != liveData) {
                    boolean allow = liveData.getAllow_message().equals("1");
                    LiveAdminActionActivity.start((BaseActivity) getContext(), messageMode,
                            liveId, liveData.getAdmin_uid(), liveData.getTeacher_uid(), allow,
                            liveData.getWelfare_title(), liveData.getGoods_recommend_count());
                } else {
                    CommonUtil.showShortToast(activity, "数据未加载完成，无法打开管理员窗口");
                }
            }
        });

        commentSetBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat settings view is optional and only shown if it was injected through
                // setChatSetView.
                if(null!=chatSetView) chatSetView.setVisibility(VISIBLE);
            }
        });

        inputText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the keyboard without the emoji panel; faceBtn does the same with the emoji
                // panel open.
                openKeyboard(false);
                if (doEditListener != null)
                    doEditListener.onInputClick();
            }
        });

        faceBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openKeyboard(true);
                if (doEditListener != null)
                    doEditListener.onInputClick();
            }
        });

        coursewareBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick debounces rapid taps.
                if (CommonUtil.isFastClick())
                    return;
                if (hasCourseware) {
                    // Any earlier dialog is dismissed before a new one is created, so only one
                    // intro dialog is open at a time.
                    if (null != introDialog) {
                        introDialog.dismiss();
                        introDialog = null;
                    }
                    introDialog = new LiveIntroDialog((BaseActivity) getContext());
                    introDialog.show(liveId);
                } else {
                    // 请求课件接口
                    String url = ApiUrls.appendUserParams(getContext(), ApiUrls.checkCoursewareUrl()) + "&id=" + liveId;
                    LogUtils.log("url:" + url);
                    OkgoUtils.requestGet(getContext(), url, new FileDownloader.DownloadCallback() {
                        @Override
                        public void onResponse(String result) throws Exception {
                            // 结果返回对象
                            LogUtils.log("result:" + result);
                            ResultBean resultBean = new Gson().fromJson(result, ResultBean.class);
                            // Only an error string equal to "0" counts as having courseware; any
                            // other value sets hasCourseware back to false and shows "no
                            // courseware". A network failure does nothing.
                            if ("0".equals(resultBean.getError())) {
                                hasCourseware = true;
                                if (null != introDialog) {
                                    introDialog.dismiss();
                                    introDialog = null;
                                }
                                introDialog = new LiveIntroDialog((BaseActivity) getContext());
                                introDialog.show(liveId);
                            } else {
                                hasCourseware = false;
                                CommonUtil.showShortToast(getContext(), "暂无课件");
                            }
                        }

                        @Override
                        public void onFailure(Exception ioException) {
                        }
                    }, CacheMode.NO_CACHE, null);
                }
            }
        });
        recommendProductBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastClick()) {
                    // Uses the activity stored by bindLiveData, so that method must have run
                    // before this button can work.
                    RecommendProductListActivity.start(activity, liveId, 0, welfareTitle, "1");
                }
            }
        });
        // The bar starts editable until bindLiveData applies allow_message.
        setEditable(true);
    }

    private void openKeyboard(boolean isShowEmoji) {
        String currentInput = inputText.getText().toString();
        // If the input still shows the placeholder hint, the keyboard opens empty instead of
        // prefilled with the hint.
        if (defaultHint != null && defaultHint.equals(currentInput))
            currentInput = "";
        KeyboardActivity.start((BaseActivity) this.getContext(), currentInput, null, isShowEmoji, 0);
    }

    /**
     * 发送自定义消息
     * 根据直播所使用的模式，发送方法分为tic和im
     */
    private synchronized void sendMessage(String msg) {
        // The send only goes ahead if all three pass: no fast double tap, non-empty text, and no
        // send already pending.
        if (!CommonUtil.isFastClick() && CommonUtil.isValidString(msg) && canSend) {
            canSend = false;
            final AccountInfoBean bean = MyApp.accountInfo;
            //获取用户信息
            UserBean user = UserDao.loadCurrentUser(context);
            // The user is admin when "guqin_" plus their uid equals the live's admin uid; the same
            // prefix rule is used in bindLiveData.
            boolean isAdmin = ("guqin_" + user.getUid()).equals(liveData.getAdmin_uid());
            String username;
            // Name choice: an admin, or realNameEnabled false, always uses the account username.
            // Otherwise realName is used when it is valid, e.g. realName "Wang" gives "Wang", and
            // "" falls back to the username.
            if(realNameEnabled){
                if(isAdmin){
                    username = user.getUsername();
                } else {
                    username = CommonUtil.isValidString(realName) ? realName : user.getUsername();
                }
            } else {
                username = user.getUsername();
            }
            // Without cached account info nothing is sent, and canSend is restored so later sends
            // are not blocked.
            if(null!=bean) {
                final String content = new Gson().toJson(new CustomMessageBean(msg, bean.getAvatar(), username));
                // 判断使用TIC还是IM
                if (messageMode.equals("EVENT_TIC")) {
                    sendTicMessage(content);
                } else {
                    sendCustomMessage(content);
                }
            } else {
                canSend = true;
            }
        }
        // onSend is called on every invocation, including when the guard above rejected the
        // message.
        if (doEditListener != null)
            doEditListener.onSend();
    }


    private void sendCustomMessage(final String msg) {
        // IM sending addresses the group by liveId. The callbacks mirror sendTicMessage, with an
        // extra log on failure.
        LiveMessageSender.sendGroupCustomByIM(liveId, msg, new LiveMessageSender.SendCallback() {
            @Override
            public void onFaile(int error, String errorMsg) {
                canSend = true;
                LogUtils.log("消息发送错误码:" + error + ",消息错误信息：" + errorMsg);
                if(error==10017){
                    CommonUtil.showShortToast(getContext(),"您已被禁言");
                } else {
                    CommonUtil.showShortToast(getContext(),"消息发送失败");
                }
                if(sendListener!=null)
                    sendListener.onMessageFailed(error,errorMsg);
            }

            @Override
            public void onSuccess(String currentMsg) {
                LogUtils.log("msg:"+currentMsg);
                canSend = true;
                CustomMessageBean customMessageBean = new Gson().fromJson(currentMsg, CustomMessageBean.class);
                inputText.setText(defaultHint);
                if (sendListener != null) {
                    sendListener.onMessageSent(customMessageBean);
                }
            }
        });
    }

    /**
     * Must be called before sending, the admin menu or the product button, because it supplies
     * activity, liveData, liveId, welfareTitle and messageMode.
     */
    public void bindLiveData(final BaseActivity activity, final LiveClassDataBean liveData, String messageMode) {
        this.activity=activity;
        this.messageMode = messageMode;
        if(liveData.getGoods_recommend_count()>0){
            recommendProductBtn.setVisibility(VISIBLE);
        } else {
            recommendProductBtn.setVisibility(GONE);
        }
        this.liveData = liveData;
        liveId = liveData.getId();
        welfareTitle = liveData.getWelfare_title();
        // A courseware string that is only whitespace counts as none.
        hasCourseware = liveData.getCourseware() != null && liveData.getCourseware().trim().length() > 0;
        setEditable("1".equals(liveData.getAllow_message()));
        String myUid = "guqin_" + UserDao.getUserId(activity);
        adminUid = liveData.getAdmin_uid();
        // The admin menu is only ever made visible here, never hidden, so rebinding as a non-admin
        // leaves an earlier VISIBLE state in place.
        if (CommonUtil.isValidString(adminUid) && CommonUtil.isValidString(myUid) && myUid.equals(adminUid)) {
            adminMenu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展示底部栏，如果真实姓名提示未读，则也展示提示框
     */
    public void showBar() {
        handler.removeCallbacks(hideRunnable);
        setVisibility(VISIBLE);
        // The real-name tip shows again on every showBar until the settings store reports it as
        // read.
        if (!chatHelper.isInteractLiveRealNameTipRead()) {
            if (realNameTipView != null)
                realNameTipView.setVisibility(VISIBLE);
        }
    }

    /**
     * The first call only arms; the next call hides. For example, dismissOrArm then dismissOrArm
     * hides the bar on the second call.
     */
    public void dismissOrArm() {
        if (hideArmed) {
            hideBar();
        } else {
            hideArmed = true;
        }
    }

    /**
     * When armed it hides immediately; otherwise it shows the bar and starts the 3 s countdown.
     */
    public void toggleBar() {
        if (hideArmed) {
            hideBar();
        } else {
            showAndScheduleHide();
        }
    }

    /**
     * Does nothing unless armed. Each call cancels and reposts, so repeated calls push the hide
     * 3000 ms past the latest call.
     */
    public void scheduleHide() {
        if (hideArmed) {
            handler.removeCallbacks(hideRunnable );
            handler.postDelayed(hideRunnable , 3000);
        }
    }

    public void hideNameViews(){
        avatarEditEnable.setVisibility(GONE);
        avatarEditDisable.setVisibility(GONE);
        realNameIconEnable.setVisibility(GONE);
        realNameIconDisable.setVisibility(GONE);
        usernameEnable.setVisibility(GONE);
        usernameDisable.setVisibility(GONE);
        lineEnable.setVisibility(GONE);
        lineDisable.setVisibility(GONE);
        // Besides hiding the name widgets, this makes sendMessage ignore realName from now on.
        realNameEnabled = false;
    }

    /**
     * 锁定输入框和表情库（底部不可点击）
     */
    public void lockInput(){
        // INVISIBLE keeps the disabled row's space in the layout while nothing can be tapped, and
        // inputLocked makes later setEditable calls no-ops.
        disableInputLayout.setVisibility(View.INVISIBLE);
        enableInputLayout.setVisibility(GONE);
        commentSetBtn.setVisibility(View.INVISIBLE);
        inputLocked = true;
    }

    /**
     * 设置用户头像
     * @param avatar
     */
    public void setAvatar(String avatar){
        // A null avatar leaves the current images unchanged. It loads with the activity from
        // bindLiveData into both avatar views, with default_avatar as placeholder.
        if(null!=avatar){
            ImageLoader.loadWithListener(activity,avatar, avatarDisable, R.drawable.default_avatar,null);
            ImageLoader.loadWithListener(activity,avatar, avatarEnable, R.drawable.default_avatar,null);
        }
    }

    public void setChatSetView(ChatSetView chatSetView){
        this.chatSetView = chatSetView;
    }

    /**
     * 点击编辑框回调
     *
     * @param doEditListener
     */
    public void setDoEditListener(InputActionListener doEditListener) {
        this.doEditListener = doEditListener;
    }

    public void setEditable(boolean editable) {
        // Ignored entirely once lockInput has run.
        if(!inputLocked){
            if (editable) {
                enableInputLayout.setVisibility(View.VISIBLE);
                disableInputLayout.setVisibility(GONE);
            } else {
                enableInputLayout.setVisibility(GONE);
                disableInputLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Updates both labels, the dialog's default if one is set, and the name sendMessage uses for
     * non-admins.
     */
    public void setRealName(String realName) {
        usernameEnable.setText(realName);
        usernameDisable.setText(realName);
        if (null != realNameDialog) realNameDialog.setRealNameDefault(realName);
        this.realName = realName;
    }

    public void setRealNameEditDialogView(RealNameEditDialogView realNameDialog) {
        this.realNameDialog = realNameDialog;
    }

    public void setRealNameTipView(ViewGroup realNameTipView) {
        this.realNameTipView = realNameTipView;
    }

    public void setSendMessageListener(InteractMessageListener sendListener){
        this.sendListener = sendListener;
    }


    /**
     * 展示，并设置3秒后隐藏
     */
    public void showAndScheduleHide() {
        showBar();
        // Arming must come before scheduleHide, because scheduleHide only posts while hideArmed is
        // true.
        hideArmed = true;
        scheduleHide();
    }

    /**
     * 设置输入栏的提示语或输入框的内容
     *
     * @param content
     * @param isSend  是否发送消息
     */
    public void setInputText(String content, boolean isSend) {
        // Content is trimmed first, so whitespace-only input counts as empty: sending it shows
        // "please enter content", and displaying it restores the placeholder hint.
        if (content != null) {
            content = content.trim();
        }
        if (isSend) {
            if (content != null && content.length() > 0) {
                inputText.setText(content);
                sendMessage(content);
            } else {
                CommonUtil.showShortToast(getContext(), "请输入内容");
            }
        } else if (content != null && content.length() > 0) {
            inputText.setText(content);
        } else {
            inputText.setText(defaultHint);
        }
        if (content != null) {
            content = content.trim();
            if (content.length() > 0) {
                inputText.setText(content);
                if (isSend)// 如果需要发送，则将内容发送出去
                    sendMessage(content);
            } else {
                inputText.setText(defaultHint);
            }
        }
    }


}
