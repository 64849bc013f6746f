/*
 * Builds the main screen of an interactive live class: one large area on the left plus a
 * right-hand column of small slots for the whiteboard, the teacher video, the local camera and the
 * stage video. switchViewport moves a chosen viewport into the large area, returns the previous
 * one to its column slot, hides the column placeholder the moved viewport leaves behind, and
 * reports the change through MainViewChangeListener. Before the class starts, showWaitState and
 * bindLiveData build a waiting screen with a countdown, and showCameraPanel later replaces it with
 * the live layout. The stage, mic and camera methods update labels and overlays as users go on or
 * off the stage. The view also owns a long-press raise-hand button that sends hand messages and a
 * join button that ignores repeat clicks. Both listeners are called without null checks, so they
 * must be set before viewports are switched or the camera toggle is used.
 */
package com.evtetro.dygq.module.live.interaction.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.blur.BlurImageLoader;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.live.LiveClassDataBean;
import com.evtetro.dygq.bean.gson.live.interact.MessageUser;
import com.evtetro.dygq.bean.gson.live.interact.TimEventMessage;
import com.evtetro.dygq.bean.gson.live.message.CustomMessageBean;
import com.evtetro.dygq.module.live.LiveMessageSender;
import com.evtetro.dygq.player.video.DensityUtils;
import com.evtetro.dygq.helper.permission.PermissionHelper;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.BitmapUtils;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.live.LoadingView;
import com.evtetro.dygq.ui.live.land.LiveThumbView;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class InteractLiveMainView extends FrameLayout {

    private ViewGroup whiteBoardViewport;
    private TXCloudVideoView teacherVideo;
    private ViewGroup teacherViewport;
    private TXCloudVideoView localVideo;
    private ViewGroup localViewport;
    private TXCloudVideoView stageVideo;
    private ViewGroup stageViewport;
    private LoadingView teacherLoading;
    private LoadingView localLoading;
    private LoadingView whiteBoardLoading;
    private LinearLayout handButton;
    private LoadingView stageLoading;
    private ImageView handUpIcon;
    private TextView handUpText;
    private FrameLayout cameraStatusPanel;
    private FrameLayout micStatusPanel;
    /**
     * True from showCameraStatus until hideCameraStatus, that is while this user's own camera is
     * on the stage; while set, switchViewport hides the camera toggle and both avatar overlays,
     * and the flag is passed as isMyCamera when the local viewport becomes the main view.
     */
    private boolean cameraPanelShown = false;
    private boolean micPanelShown = false;
    private TextView micUserStatus;
    private TextView micUserName;
    private BlurImageLoader avatarLoader;
    private ImageView micStatusPanelBg;
    private ImageView cameraVisibleToggle;
    private ImageView stageVoiceIcon;
    private boolean micActive = false;
    /**
     * Starts true and is flipped only by toggleCameraVisible; the cameraGoneBig and
     * cameraGoneSmall overlays are shown only while it is false and the camera status panel is not
     * up.
     */
    private boolean cameraHidden = true;

    private FrameLayout cameraPermissionPanel;
    private FrameLayout micPermissionPanel;

    private CameraVisibleChangeListener cameraVisibleChangeListener;
    private MainViewChangeListener mainViewChangeListener;
    private ViewGroup whiteBoardParent;

    private TextView setCameraPermissionButton;

    private TextView setMicPermissionButton;

    private ViewGroup firstRightViewport;
    private ViewGroup secondRightViewport;
    private ViewGroup thirdRightViewport;
    private ViewGroup fourthRightViewport;
    private ViewGroup thirdSwitchIcon;
    private ViewGroup fourthSwitchIcon;

    private ViewGroup barInteractInfo;
    private LiveThumbView thumbView;
    private InteractLiveWaitStartView waitStartView;
    private ViewGroup waitInfoPanel;

    private ViewGroup waitLocalVideo;
    private ViewGroup waitWhiteBoard;

    /**
     * Set by the delayed hand runnable once a press has lasted 500 ms and cleared on release; it
     * decides whether a release must send a matching "down" message.
     */
    private boolean handRaised = false;

    public InteractLiveMainView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public InteractLiveMainView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public InteractLiveMainView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Counterpart of showMicUser: hides the status line and shows the placeholder name in grey
     * instead of white.
     */
    private void setMicIdle() {
        micUserStatus.setVisibility(View.GONE);
        micUserName.setTextColor(0xff999999);
        micUserName.setText("空闲");
    }

    private void showMicUser(MessageUser user) {
        micUserName.setTextColor(0xFFFFFFFF);
        micUserName.setText(user.getUsername());
        micUserStatus.setVisibility(VISIBLE);
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until it reaches an Activity, because
     * the view's context may be a wrapper around one; returns null if the chain ends first.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Matches by identity against the four known viewports; any other group, or null, yields null,
     * and callers then skip all label work.
     */
    private ContentLabelView getContentLabel(ViewGroup viewport) {
        if (viewport == teacherViewport) {
            return teacherLabel;
        } else if (viewport == whiteBoardViewport) {
            return whiteBoardLabel;
        } else if (viewport == stageViewport) {
            return stageLabel;
        } else if (viewport == localViewport) {
            return localLabel;
        } else {
            return null;
        }
    }

    /**
     * Leaves the waiting screen: hides every wait-only view and the thumbnail, reveals the stage
     * viewport with its fourth column slot and the info bar, puts the teacher, local and
     * whiteboard areas into loading state, and stops the countdown started by bindLiveData.
     */
    public void showCameraPanel() {

        waitStartView.setVisibility(GONE);
        waitWhiteBoard.setVisibility(GONE);
        waitLocalVideo.setVisibility(GONE);
        waitInfoPanel.setVisibility(GONE);
        thumbView.setVisibility(GONE);
        stageViewport.setVisibility(VISIBLE);
        fourthRightViewport.setVisibility(VISIBLE);
        fourthSwitchIcon.setVisibility(VISIBLE);
        barInteractInfo.setVisibility(VISIBLE);

        getTeacherVideoLoadingView().show("主讲人视频正在加载中");
        getLocalVideoLoadingView().show("我的摄像头正在加载中");
        whiteBoardLoading.show();
        countdownView.stopCountdown();
    }

    /**
     * The panel covers the third column slot, so its switch icon is hidden while the panel is
     * shown; hideCameraPermissionPanel restores it.
     */
    public void showCameraPermissionPanel() {
        thirdSwitchIcon.setVisibility(GONE);
        cameraPermissionPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Shown when this user's camera goes on stage; it takes over from the camera toggle and from
     * both avatar overlays, which hideCameraStatus restores afterwards.
     */
    private void showCameraStatus() {
        cameraPanelShown = true;
        cameraStatusPanel.setVisibility(View.VISIBLE);
        cameraVisibleToggle.setVisibility(GONE);
        cameraGoneBig.setVisibility(GONE);
        cameraGoneSmall.setVisibility(GONE);
    }

    private void showMicStatus() {
        micStatusPanel.setVisibility(View.VISIBLE);
    }

    private String stageAvatarPath;

    private ImageView cameraStatusAvatar;


    /**
     * Loads the avatar into the camera status panel, blurs it into the mic panel background, and
     * passes the same avatar and name on to the waiting view.
     */
    public void setStageUser(String avatarPath, String userName) {

        stageAvatarPath = avatarPath;
        ImageLoader.loadWithListener(getContext(), avatarPath, cameraStatusAvatar, R.drawable.default_avatar, null);

        // Only a value starting with "http" is fetched for blurring, so a value starting with
        // "https" also matches; an empty, null or local path falls back to blurring the bundled
        // default avatar.
        if (CommonUtil.isValidString(avatarPath) && avatarPath.startsWith("http")) {
            avatarLoader.displayBlurUrl(avatarPath, R.drawable.default_avatar);
        } else {
            avatarLoader.blurBitmap(BitmapUtils.getDefaultBitmap(getContext(), R.drawable.default_avatar));
        }

        waitStartView.setUserInfo(avatarPath, userName);
    }

    /**
     * Flips cameraHidden, swaps the toggle icon, and shows or hides the avatar overlay of
     * whichever slot the local camera is in, then reports the new cameraHidden value to the
     * listener.
     */
    public void toggleCameraVisible() {
        cameraHidden = !cameraHidden;

        if (cameraHidden) {
            cameraVisibleToggle.setImageResource(R.drawable.ic_interact_camera_show);

            // The big overlay belongs to the local viewport when it fills the main area; in every
            // other layout the local camera sits in the column, so the small overlay is used.
            if (currentViewport == localViewport) {
                cameraGoneBig.setVisibility(GONE);
            } else {
                cameraGoneSmall.setVisibility(GONE);
            }
        } else {
            cameraVisibleToggle.setImageResource(R.drawable.ic_interact_camera_unshow);

            if (currentViewport == localViewport) {
                cameraGoneBig.setVisibility(VISIBLE);
            } else {
                cameraGoneSmall.setVisibility(VISIBLE);
            }
        }

        // cameraVisibleChangeListener must already be set, because it is called here without a
        // null check.
        cameraVisibleChangeListener.onCameraVisibleChanged(cameraHidden);
    }


    private JoinClickListener joinClickListener;

    /**
     * Shows the thumbnail and starts the countdown from the start timestamp only when the state
     * string is not exactly "1"; a null state also counts as not started. The join listener is
     * stored for the join button.
     */
    public void bindLiveData(LiveClassDataBean data, JoinClickListener listener) {
        boolean isStarted = "1".equals(data.getState());
        if (!isStarted) {
            thumbView.setData(data.getThumb());
            countdownView.startCountdown(data.getStart_timestamp());
        }
        this.joinClickListener = listener;
        waitStartView.bindLiveData(data, true);


    }

    /**
     * Always shows the user as the current mic holder; only when the mic is this user's own does
     * it also open the mic status panel. Synchronized so that concurrent callers update the mic
     * fields one at a time.
     */
    public synchronized void setMicUser(MessageUser user, boolean mine) {
        if (mine) {
            micActive = true;
            showMicStatus();
        }

        showMicUser(user);
    }

    /**
     * Hides the third slot's switch icon, as showCameraPermissionPanel does, since this panel also
     * covers that slot.
     */
    public void showMicPermissionPanel() {
        thirdSwitchIcon.setVisibility(GONE);
        micPermissionPanel.setVisibility(VISIBLE);

    }

    public TXCloudVideoView getLocalVideo() {
        return localVideo;
    }

    public LoadingView getLocalVideoLoadingView() {
        return localLoading;
    }

    public TXCloudVideoView getStageVideo() {
        return stageVideo;
    }

    public LoadingView getStageVideoLoadingView() {
        return stageLoading;
    }

    public TXCloudVideoView getTeacherVideo() {
        return teacherVideo;
    }

    public LoadingView getTeacherVideoLoadingView() {
        return teacherLoading;
    }

    private ContentLabelView teacherLabel;
    private ContentLabelView whiteBoardLabel;
    private ContentLabelView stageLabel;
    private ContentLabelView localLabel;

    public LoadingView getWhiteBoardLoadingView() {
        return whiteBoardLoading;
    }

    /**
     * Returns the white_board_parent group, not whiteBoardViewport itself.
     */
    public ViewGroup getWhiteBoardView() {
        return whiteBoardParent;
    }

    /**
     * Undoes showCameraStatus and restores both overlays to match cameraHidden, so a toggle made
     * while the panel was up takes effect here.
     */
    private void hideCameraStatus() {
        cameraPanelShown = false;
        cameraStatusPanel.setVisibility(GONE);
        cameraVisibleToggle.setVisibility(View.VISIBLE);
        cameraGoneSmall.setVisibility(cameraHidden ? GONE : VISIBLE);
        cameraGoneBig.setVisibility(cameraHidden ? GONE : VISIBLE);
    }

    private void hideMicStatus() {
        micStatusPanel.setVisibility(GONE);
    }

    /**
     * The viewport that currently fills the main area; initView sets it to the teacher viewport,
     * and it is changed only inside switchViewport while viewportLock is held.
     */
    private ViewGroup currentViewport;


    /**
     * Built once in initView and reused: each viewport alternates between fullWidthParams when it
     * is the main view and its own slot params when it sits in the column.
     */
    private RelativeLayout.LayoutParams fullWidthParams;
    private RelativeLayout.LayoutParams whiteBoardParams;
    private RelativeLayout.LayoutParams teacherParams;
    private RelativeLayout.LayoutParams localParams;
    private RelativeLayout.LayoutParams stageParams;
    private ViewGroup stageVideoFree;
    private LinearLayout cameraGoneSmall;
    private LinearLayout cameraGoneBig;
    private ImageView cameraGoneBigAvatar;

    /**
     * Inflates the layout, computes the geometry, binds every view field and then wires the
     * listeners; all other methods assume this has run, because they use these fields without null
     * checks.
     */
    private void initView(final Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_live_interact_main, null);
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        addView(rootView, rootParams);

        // The main area takes whatever width the whiteboard column leaves: on a 1920 px wide
        // screen with a 480 px column width, leftVoidWidth is 1440 px.
        int[] screenSize = DisplayUtils.getScreenSize(getActivity());
        int whiteWidth = (int) getResources().getDimension(R.dimen.width_interact_white_board);
        int leftVoidWidth = screenSize[0] - whiteWidth;
        int whiteHeight = (int) getResources().getDimension(R.dimen.height_interact_white_board);
        int localVoidHeight = (int) getResources().getDimension(R.dimen.height_interact_local_void);

        // Inset applied by resetViewport to a viewport in the column; a viewport in the main area
        // gets zero padding instead.
        viewportPadding = DensityUtils.dpToPx(context, 3.0F);

        whiteBoardViewport = (ViewGroup) findViewById(R.id.white_board_viewport);
        teacherViewport = (ViewGroup) findViewById(R.id.teacher_video_viewport);
        localViewport = (ViewGroup) findViewById(R.id.local_video_viewport);
        stageViewport = (ViewGroup) findViewById(R.id.stage_video_viewport);

        whiteBoardParent = (ViewGroup) findViewById(R.id.white_board_parent);

        fullWidthParams = new RelativeLayout.LayoutParams(leftVoidWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
        fullWidthParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        whiteBoardParams = new RelativeLayout.LayoutParams(whiteWidth, whiteHeight);
        whiteBoardParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        whiteBoardParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        // Each column slot is placed below the placeholder above it, so the order from the top is
        // whiteboard, teacher, local and stage, and a viewport returning from the main area lands
        // in its own row.
        teacherParams = new RelativeLayout.LayoutParams(whiteWidth, localVoidHeight);
        teacherParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        teacherParams.addRule(RelativeLayout.BELOW, R.id.fg_right_first_view_port);

        localParams = new RelativeLayout.LayoutParams(whiteWidth, localVoidHeight);
        localParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        localParams.addRule(RelativeLayout.BELOW, R.id.fg_right_second_view_port);

        stageParams = new RelativeLayout.LayoutParams(whiteWidth, localVoidHeight);
        stageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        stageParams.addRule(RelativeLayout.BELOW, R.id.fg_right_third_view_port);

        firstRightViewport = (ViewGroup) findViewById(R.id.fg_right_first_view_port);
        secondRightViewport = (ViewGroup) findViewById(R.id.fg_right_second_view_port);
        thirdRightViewport = (ViewGroup) findViewById(R.id.fg_right_third_view_port);
        fourthRightViewport = (ViewGroup) findViewById(R.id.fg_right_fourth_view_port);

        thirdSwitchIcon = (ViewGroup) findViewById(R.id.third_view_port_switch_icon);
        fourthSwitchIcon = (ViewGroup) findViewById(R.id.fourth_view_port_switch_icon);

        teacherVideo = (TXCloudVideoView) findViewById(R.id.teacher_video);
        localVideo = (TXCloudVideoView) findViewById(R.id.local_video);
        stageVideo = (TXCloudVideoView) findViewById(R.id.stage_video);

        // The teacher starts as the main view, which is why its label is hidden below while the
        // other three labels stay visible.
        teacherViewport.setLayoutParams(fullWidthParams);
        currentViewport = teacherViewport;

        handButton = (LinearLayout) findViewById(R.id.btn_hand);
        handUpIcon = (ImageView) findViewById(R.id.hand_up_icon);
        handUpText = (TextView) findViewById(R.id.hand_up_text);

        micStatusPanelBg = (ImageView) findViewById(R.id.mic_status_panel_bg);
        micUserName = (TextView) findViewById(R.id.mic_user_name);
        micUserStatus = (TextView) findViewById(R.id.mic_user_status);
        cameraStatusAvatar = (ImageView) findViewById(R.id.camera_status_avatar);
        avatarLoader = new BlurImageLoader(getContext(), micStatusPanelBg, 15, 2);

        cameraVisibleToggle = (ImageView) findViewById(R.id.camera_visible_change);

        cameraStatusPanel = (FrameLayout) findViewById(R.id.camera_status_panel);
        micStatusPanel = (FrameLayout) findViewById(R.id.mic_status_panel);
        cameraPermissionPanel = (FrameLayout) findViewById(R.id.camera_permission_panel);
        micPermissionPanel = (FrameLayout) findViewById(R.id.mic_permission_panel);

        setCameraPermissionButton = (TextView) findViewById(R.id.btn_set_camera_permission);
        setMicPermissionButton = (TextView) findViewById(R.id.btn_set_mic_permission);

        whiteBoardLoading = (LoadingView) findViewById(R.id.white_board_loading);
        teacherLoading = (LoadingView) findViewById(R.id.teacher_video_loading);
        localLoading = (LoadingView) findViewById(R.id.local_video_loading);
        stageLoading = (LoadingView) findViewById(R.id.stage_video_loading);

        barInteractInfo = (ViewGroup) findViewById(R.id.bar_interact_info);
        thumbView = (LiveThumbView) findViewById(R.id.thumbview);
        waitStartView = (InteractLiveWaitStartView) findViewById(R.id.wait_start_panel);
        waitInfoPanel = (ViewGroup) findViewById(R.id.wait_info_panel);
        waitLocalVideo = (ViewGroup) findViewById(R.id.wait_local_video);
        waitWhiteBoard = (ViewGroup) findViewById(R.id.wait_white_board);
        countdownView = (CountdownView) findViewById(R.id.wait_count_down);
        joinButton = (TextView) findViewById(R.id.bth_join);

        teacherLabel = (ContentLabelView) findViewById(R.id.teacher_video_label);
        stageLabel = (ContentLabelView) findViewById(R.id.stage_video_label);
        localLabel = (ContentLabelView) findViewById(R.id.local_video_label);
        whiteBoardLabel = (ContentLabelView) findViewById(R.id.white_board_label);

        stageVideoFree = (ViewGroup) findViewById(R.id.stage_video_free);

        cameraGoneSmall = (LinearLayout) findViewById(R.id.camera_gone_small);
        cameraGoneBig = (LinearLayout) findViewById(R.id.camera_gone_big);
        cameraGoneBigAvatar = (ImageView) findViewById(R.id.camera_gone_big_avatar);

        stageVoiceIcon = (ImageView) findViewById(R.id.stage_my_voice);

        teacherLabel.setLabel("主讲人");
        teacherLabel.setVisibility(GONE);

        localLabel.setLabel("我的摄像头");
        whiteBoardLabel.setLabel("白板");
        stageLabel.setLabel("讲台");

        stageLabel.setLabelTexts("讲台：", "讲台");

        // Avatar source: first the account info, then a default URL built from the stored user's
        // uid when the account avatar is missing or empty.
        if (MyApp.accountInfo != null) {
            userAvatarUrl = MyApp.accountInfo.getAvatar();
        }

        UserBean userBean = UserDao.loadCurrentUser(context);
        if (userAvatarUrl == null || userAvatarUrl.length() == 0) {
            userAvatarUrl = ApiUrls.defaultAvatarUrl(userBean.getUid());
        }
        // Compared with the stage user's uid in setStageUserState to decide whether the stage
        // voice icon belongs to this user.
        currentUserId = UserDao.getUserId(context);

        ImageLoader.loadWithListener(context, userAvatarUrl, cameraGoneBigAvatar, R.drawable.default_avatar, null);

        // Must come last, because the listeners use views bound above.
        bindListeners(context);

    }

    /**
     * The four column placeholders each bring their own viewport into the main area, so tapping a
     * small slot swaps it with the current main view.
     */
    private void bindListeners(final Context context) {
        firstRightViewport.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchViewport(whiteBoardViewport);
            }
        });

        secondRightViewport.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchViewport(teacherViewport);
            }
        });

        thirdRightViewport.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchViewport(localViewport);
            }
        });

        fourthRightViewport.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchViewport(stageViewport);
            }
        });

        // These listeners do nothing, but registering a click listener makes the panel clickable,
        // so taps on it are consumed instead of reaching the views beneath.
        cameraPermissionPanel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        micPermissionPanel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        waitLocalVideo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Both permission buttons open the same settings screen; the panels stay visible until the
        // caller hides them.
        setMicPermissionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionHelper.openPermissionSettings(getContext());
            }
        });

        setCameraPermissionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionHelper.openPermissionSettings(getContext());
            }
        });

        waitWhiteBoard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        cameraVisibleToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               toggleCameraVisible();
            }
        });

        joinButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (joinClickListener != null) {
                    // Only accepted clicks update lastJoinClickTime, which starts at 0, so the
                    // first click always passes; with clicks at 10000, 13000 and 16000 ms, the
                    // second is dropped (3000 ≤ 5000) and the third goes through (6000).
                    long now = System.currentTimeMillis();
                    // ignore repeated join clicks within 5 seconds
                    if (now - lastJoinClickTime > 5000) {
                        joinClickListener.onJoinClick();
                        lastJoinClickTime = now;
                    }
                }
            }
        });

        // The no-argument Handler binds to the looper of the thread running initView, so the
        // delayed runnable later runs on that same thread.
        Handler handler = new Handler();
        ImCallback callback = new ImCallback();
        // sent once the hand button has been held for 500 ms
       final Runnable runnable = new Runnable() {
           @Override
           public void run() {
               handRaised = true;
               // The view's context is cast to BaseActivity here, so it must be one or the send
               // throws a ClassCastException.
               LiveMessageSender.sendGroupTextByTIC((BaseActivity) context, TimEventMessage.handMessage("up"), callback);
           }
       };

        handButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The button shows its raised look at once, but the "up" message is only
                // scheduled; a press released before 500 ms removes it unsent.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    handler.postDelayed(runnable, 500);

                    setHandUp();
                } else if (MotionEvent.ACTION_UP == event.getAction()) {
                    setHandDown();
                    handler.removeCallbacks(runnable);

                    if (handRaised) {
                        handRaised = false;
                        LiveMessageSender.sendGroupTextByTIC((BaseActivity) context, TimEventMessage.handMessage("down"), callback);
                    }
                }

                // Consuming every event keeps this view as the touch target, so it also receives
                // the ACTION_UP that ends the press.
                return true;
            }
        });
    }


    /**
     * Send results are only logged; a failed hand message leaves the button state unchanged.
     */
    private class ImCallback implements LiveMessageSender.SendCallback {

        @Override
        public void onFaile(int code, String desc) {
            LogUtils.log(desc);
        }

        @Override
        public void onSuccess(String result) {
            LogUtils.log(result);
        }
    }

    /**
     * Idle look of the hand button, restored on release.
     */
    private void setHandDown() {
        handUpIcon.setImageResource(R.drawable.icon_hand_up);
        handButton.setBackgroundResource(R.drawable.bg_btn_hand_down);
        handUpText.setText("长按举手");
        handUpText.setTextColor(0xFF000000);
    }

    /**
     * Pressed look, applied as soon as the finger goes down and before any message is sent.
     */
    private void setHandUp() {
        handUpIcon.setImageResource(R.drawable.icon_hand_uping);
        handButton.setBackgroundResource(R.drawable.bg_btn_hand_up);
        handUpText.setText("正在举手");
        handUpText.setTextColor(0xFFFFD4D0);
    }

    /**
     * Holds viewportLock while it resets the current viewport to its slot, expands the new one,
     * hides its placeholder and label, notifies the listener and fixes the camera overlays.
     * Passing the current viewport again resets and re-expands it, and the listener is still
     * notified. mainViewChangeListener must already be set.
     */
    public void switchViewport(ViewGroup viewport) {
        viewportLock.lock();
        try {
            // The old viewport must get its slot params and placeholder back before the new one
            // takes fullWidthParams, otherwise two viewports would fill the main area at once.
            resetViewport(currentViewport);

            viewport.setLayoutParams(fullWidthParams);
            viewport.setPadding(0, 0, 0, 0);

            // The label of the main view is hidden, but it still takes the stored top margin so it
            // lines up if shown; for the stage, the user panel is collapsed because the listener
            // now receives the user instead.
            ContentLabelView label = getContentLabel(viewport);
            if (label != null) {
                label.setMarginTop(viewportMarginTop);

                if (viewport == stageViewport) {
                    stageLabel.updateUserPanel(false);
                }

                label.setVisibility(View.GONE);
            }

            currentViewport = viewport;

            if (viewport == teacherViewport) {
                secondRightViewport.setVisibility(View.GONE);
                mainViewChangeListener.onViewportChanged(MainViewChangeListener.ViewportType.TEACHER, "主讲人", null, false);
            } else if (viewport == whiteBoardViewport) {
                firstRightViewport.setVisibility(View.GONE);
                mainViewChangeListener.onViewportChanged(MainViewChangeListener.ViewportType.WHITE_BOARD, "白板", null, false);
            } else if (viewport == localViewport) {
                thirdRightViewport.setVisibility(View.GONE);
                thirdSwitchIcon.setVisibility(View.GONE);
                mainViewChangeListener.onViewportChanged(MainViewChangeListener.ViewportType.LOCAL, "我的摄像头", null, cameraPanelShown);
            } else if (viewport == stageViewport) {
                fourthRightViewport.setVisibility(View.GONE);
                fourthSwitchIcon.setVisibility(View.GONE);
                stageVoiceIcon.setVisibility(View.GONE);

                // The stage user is reported only when both uid and name are valid strings;
                // otherwise the listener gets null, which tells it the stage is free.
                if (CommonUtil.isValidString(label.getUid()) && CommonUtil.isValidString(label.getUserName())) {
                    MessageUser user = new MessageUser();
                    user.setUid(label.getUid());
                    user.setAvatar(label.getAvatarUrl());
                    user.setUsername(label.getUserName());

                    mainViewChangeListener.onViewportChanged(MainViewChangeListener.ViewportType.STAGE, "讲台", user, false);
                } else {
                    mainViewChangeListener.onViewportChanged(MainViewChangeListener.ViewportType.STAGE, "讲台", null, false);
                }
            }

            // With the local camera as the main view, the toggle is hidden and only the big
            // overlay can appear; in every other case the toggle stays unless the camera panel is
            // up, and only the small overlay can appear.
            if (viewport == localViewport) {
                cameraVisibleToggle.setVisibility(View.GONE);

                boolean showBigAvatar = !this.cameraPanelShown && !cameraHidden;
                cameraGoneBig.setVisibility(showBigAvatar ? VISIBLE : GONE);
                cameraGoneSmall.setVisibility(GONE);
            } else {
                cameraVisibleToggle.setVisibility(this.cameraPanelShown ? View.GONE : View.VISIBLE);
                cameraGoneBig.setVisibility(GONE);

                boolean showSmallAvatar = !this.cameraPanelShown && !cameraHidden;
                cameraGoneSmall.setVisibility(showSmallAvatar ? VISIBLE : GONE);
            }
        } finally {
            viewportLock.unlock();
        }
    }


    private TextView joinButton;

    /**
     * Time of the last accepted join click in milliseconds; starting at 0 makes the first
     * comparison always pass.
     */
    private long lastJoinClickTime = 0;

    /**
     * Inverse of showCameraPanel: shows the wait views and thumbnail, and hides the stage viewport
     * with its fourth slot and switch icon.
     */
    public void showWaitState() {
        waitWhiteBoard.setVisibility(View.VISIBLE);
        waitLocalVideo.setVisibility(View.VISIBLE);
        waitInfoPanel.setVisibility(View.VISIBLE);

        stageViewport.setVisibility(View.GONE);
        fourthRightViewport.setVisibility(View.GONE);
        fourthSwitchIcon.setVisibility(GONE);

        thumbView.setVisibility(View.VISIBLE);
    }


    /**
     * Guards currentViewport and viewportMarginTop across switchViewport and setViewportMarginTop;
     * being reentrant, it lets a locked method call resetViewport without deadlocking.
     */
    private ReentrantLock viewportLock = new ReentrantLock();

    /**
     * Puts a viewport back into its column slot: shows its placeholder, restores its slot params,
     * zeroes the label margin, shows the label and applies the column padding. For a group that is
     * not one of the four viewports, only the padding is applied.
     */
    public void resetViewport(ViewGroup viewport) {
        if (viewport == teacherViewport) {
            secondRightViewport.setVisibility(View.VISIBLE);
            viewport.setLayoutParams(this.teacherParams);
        } else if (viewport == whiteBoardViewport) {
            firstRightViewport.setVisibility(View.VISIBLE);
            viewport.setLayoutParams(this.whiteBoardParams);
        } else if (viewport == localViewport) {
            thirdRightViewport.setVisibility(View.VISIBLE);
            thirdSwitchIcon.setVisibility(View.VISIBLE);
            viewport.setLayoutParams(this.localParams);
        } else if (viewport == stageViewport) {
            fourthRightViewport.setVisibility(View.VISIBLE);
            fourthSwitchIcon.setVisibility(View.VISIBLE);
            viewport.setLayoutParams(this.stageParams);
        }

        ContentLabelView label = getContentLabel(viewport);
        if (label != null) {
            label.setMarginTop(0);

            if (viewport == stageViewport) {
                stageLabel.updateUserPanel(true);
                // When the stage returns to the column, the voice icon is shown only if the stage
                // user's uid equals the current user's id, so the voice icon appears only for this
                // user's own stage stream.
                String userId = UserDao.getUserId(getActivity());
                if (CommonUtil.isValidString(label.getUid()) && userId.equals(label.getUid())) {
                    stageVoiceIcon.setVisibility(View.VISIBLE);
                } else {
                    stageVoiceIcon.setVisibility(View.GONE);
                }
            }

            label.setVisibility(VISIBLE);
        }

        // Padding on left, top and right only; the bottom stays 0.
        viewport.setPadding(viewportPadding, viewportPadding, viewportPadding, 0);
    }

    private CountdownView countdownView;
    private int viewportPadding;

    private String userAvatarUrl;
    private String currentUserId;

    /**
     * Stops the countdown; the other views keep their state.
     */
    public void release() {
        countdownView.stopCountdown();
    }

    /**
     * Hides the local, teacher and stage loading views.
     */
    public void hideLoadings() {
        localLoading.hide();
        teacherLoading.hide();
        stageLoading.hide();
    }

    /**
     * Mirror of setMicUser: only this user's own mic closing clears micActive and hides the panel,
     * while the mic name always returns to idle.
     */
    public void onMicClosed(boolean mine) {
        if (mine) {
            micActive = false;
            hideMicStatus();
        }
        setMicIdle();
    }

    /**
     * Restores the third slot's switch icon hidden by showCameraPermissionPanel.
     */
    public void hideCameraPermissionPanel() {
        thirdSwitchIcon.setVisibility(View.VISIBLE);
        cameraPermissionPanel.setVisibility(View.GONE);
    }

    public void hideMicPermissionPanel() {
        thirdSwitchIcon.setVisibility(View.VISIBLE);
        micPermissionPanel.setVisibility(View.GONE);
    }

    /**
     * Must be set before toggleCameraVisible runs, because the listener is called without a null
     * check.
     */
    public void setCameraVisibleChangeListener(CameraVisibleChangeListener listener) {
        this.cameraVisibleChangeListener = listener;
    }

    /**
     * Must be set before any viewport switch or stage change, because those call it without a null
     * check.
     */
    public void setMainViewChangeListener(MainViewChangeListener listener) {
        this.mainViewChangeListener = listener;
    }

    public void setRealNameDialogView(RealNameEditDialogView view) {
        waitStartView.setRealNameEditDialogView(view);
    }

    public void setRoomId(String s) {
        waitStartView.setRoomid(s);
    }

    /**
     * Records the new stage user on the stage label, expanding its user panel only while the stage
     * sits in the column. If the user is this one, the camera status panel opens, and a main local
     * view is reported again with isMyCamera true.
     */
    public void setStageUserState(MessageUser user, boolean mine) {
        stageLabel.setUserInfo(user.getUid(), user.getAvatar(), user.getUsername());
        stageLabel.updateUserPanel(currentViewport != stageViewport);

        if (mine) {
            showCameraStatus();
            if (currentViewport == localViewport) {
                mainViewChangeListener.onViewportChanged(MainViewChangeListener.ViewportType.LOCAL,
                        "我的摄像头", null, true);
            }
        }

        // A user on stage replaces the free-stage placeholder; onLocalCameraStopped shows it
        // again.
        stageVideoFree.setVisibility(View.GONE);

        // With the stage as the main view, the listener gets a fresh copy of the user when uid and
        // name are valid, or null otherwise, as in switchViewport.
        if (currentViewport == stageViewport) {
            if (CommonUtil.isValidString(user.getUid()) && CommonUtil.isValidString(user.getUsername())) {
                MessageUser u = new MessageUser();
                u.setUid(user.getUid());
                u.setAvatar(user.getAvatar());
                u.setUsername(user.getUsername());

                mainViewChangeListener.onViewportChanged(MainViewChangeListener.ViewportType.STAGE, "讲台", u, false);
            } else {
                mainViewChangeListener.onViewportChanged(MainViewChangeListener.ViewportType.STAGE, "讲台", null, false);
            }
        } else {
            // With the stage in the column, the voice icon appears only for this user's own stage
            // and starts in the on state.
            if (currentUserId.equals(user.getUid())) {
                stageVoiceIcon.setVisibility(VISIBLE);
                setStageVoiceState(true);
            } else {
                stageVoiceIcon.setVisibility(GONE);
            }
        }
    }

    /**
     * Only swaps the icon image; its visibility is set by the stage methods.
     */
    public void setStageVoiceState(boolean value) {
        if (value) {
            stageVoiceIcon.setImageResource(R.drawable.ic_interact_voice_on);
        } else {
            stageVoiceIcon.setImageResource(R.drawable.ic_interact_voice_off);
        }
    }

    /**
     * Forwarded to the waiting view, which displays these messages.
     */
    public void setWaitMessages(ArrayList<CustomMessageBean> messages) {
        waitStartView.setWaitStatusMessages(messages);
    }

    public void setWaitStatusBackListener(InteractLiveWaitStartView.BackListener backListener) {
        waitStartView.setBackListener(backListener);
    }

    /**
     * Clears the stage after a stage camera stops. For this user's own camera it also closes the
     * status panel, and if the local camera is the main view it reports isMyCamera false and hides
     * the third slot with its switch icon.
     */
    public void onLocalCameraStopped(boolean mine) {
        if (mine) {
            hideCameraStatus();
            if (currentViewport == localViewport) {
                mainViewChangeListener.onViewportChanged(MainViewChangeListener.ViewportType.LOCAL,
                        "我的摄像头", null, false);
                thirdRightViewport.setVisibility(GONE);
                thirdSwitchIcon.setVisibility(GONE);
            }
        }
        // The stage label returns to its free state, the stage loading view is hidden, the free
        // placeholder returns and the voice icon is hidden.
        stageLabel.clearUserInfo();
        stageLabel.showFreeLabel();

        stageLoading.hide();
        stageVideoFree.setVisibility(View.VISIBLE);
        stageVoiceIcon.setVisibility(View.GONE);

        // A main stage view is reported with a null user, which tells the listener that the stage
        // is empty.
        if (currentViewport == stageViewport) {
            mainViewChangeListener.onViewportChanged(MainViewChangeListener.ViewportType.STAGE, "讲台", null, false);
        }
    }

    /**
     * Only toggles the local video area of the waiting screen; the rest of the wait layout is left
     * alone.
     */
    public void setWaitLocalVideoShown(boolean shown) {
        if (shown) {
            waitLocalVideo.setVisibility(View.VISIBLE);
        } else {
            waitLocalVideo.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the new cameraHidden value after each toggle.
     */
    public interface CameraVisibleChangeListener {
        void onCameraVisibleChanged(boolean gone);
    }

    /**
     * Stores the margin for later switches and applies it at once to the current main view's
     * label, under the same lock as switchViewport so the two see a consistent currentViewport and
     * margin.
     */
    public void setViewportMarginTop(int viewportMarginTop) {
        viewportLock.lock();
        try{
            this.viewportMarginTop = viewportMarginTop;

            ContentLabelView label = getContentLabel(currentViewport);
            if (label != null) {
                label.setMarginTop(viewportMarginTop);
            }
        } finally {
            viewportLock.unlock();
        }
    }

    /**
     * Top margin given to the main view's label; resetViewport sets the label margin to 0 when a
     * viewport returns to the column.
     */
    private int viewportMarginTop = 0;

    public interface MainViewChangeListener {
        enum ViewportType {
            TEACHER, STAGE, LOCAL, WHITE_BOARD
        }

        /**
         * desc is the title of the new main view; user is non-null only for the stage with a valid
         * uid and name; isMyCamera is true only for the local view while this user's camera status
         * panel is up.
         */
        void onViewportChanged(ViewportType type, String desc, MessageUser user, boolean isMyCamera);
    }

    /**
     * Called at most once per five seconds of accepted join clicks.
     */
    public interface JoinClickListener {
        void onJoinClick();
    }
}
