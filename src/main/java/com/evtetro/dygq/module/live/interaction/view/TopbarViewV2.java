/*
 * Runs the top bar of an interactive live class screen, which shows the class title, the teacher's
 * or a participant's name and avatar, the online count, a follow button and camera and voice
 * controls. bind must run first: it stores the activity and class data that show, hide and
 * updateRole use later, and it wires the data-dependent clicks. updateRole reshapes the bar for
 * the viewport on screen. isFollowed is shared by the server check, the follow request, the
 * teacher dialog and updateRole. Back, reload and camera clicks go to listeners set through
 * setters, and a click is ignored while its listener is null.
 */
package com.evtetro.dygq.module.live.interaction.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.SharePicActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.live.LiveClassDataBean;
import com.evtetro.dygq.bean.gson.live.interact.MessageUser;
import com.evtetro.dygq.module.live.TeacherInfoDialog;
import com.evtetro.dygq.player.video.DensityUtils;
import com.evtetro.dygq.request.FollowCollectApi;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

public class TopbarViewV2 extends FrameLayout {

    private RelativeLayout topbarView;
    private ImageView reloadView;
    private View backView;
    private TextView titleView;
    private TextView followButton;
    private View followView;
    private TextView mainNameView;
    private CircleImageView avatarView;
    private TextView teacherNameView;
    private ImageView expandView;
    private BankListener bankListener;
    private StatusListener statusListener;
    private HelpClickListener helpClickListener;
    /**
     * Starts false, so the follow button stays visible until a server reply, a successful follow
     * or the teacher dialog sets it; updateRole reads it when it switches back to the teacher
     * viewport.
     */
    private boolean isFollowed = false;
    private TextView groupNumView;
    private TextView roleView;
    private LinearLayout functionLayout;
    private ImageView cameraShowView;
    /**
     * Read by updateRole in the LOCAL viewport to pick the camera icon and hide the flip button;
     * setCameraVisible writes it.
     */
    public boolean cameraVisible = true;
    private ImageView cameraChangeView;
    /**
     * Set only by bind; show and hide pass it to DensityUtils.dpToPx, so they need bind to have
     * run.
     */
    private BaseActivity activity;
    public LinearLayout mineFunctionLayout;
    private ImageView stageVoiceView;
    /**
     * Set by bind; updateRole reads the teacher from it in the TEACHER viewport.
     */
    public LiveClassDataBean liveClassData;
    private int threshold = 0;//在线人数附加值，与房间人数相加后显示，超过9999显示9999+
    private int numInRoom = 0;//房间人数

    /**
     * avatarUrl and realName hold the local user's identity for the LOCAL viewport; updateRole
     * calls realName.length(), so setRealName must run before a LOCAL switch.
     */
    private String avatarUrl;
    private String realName;
    private ReloadClickListener reloadListener;
    /**
     * Defaults to TEACHER; the follow area opens the teacher dialog only in this role, and
     * setRealName only updates the visible name while it is LOCAL.
     */
    public InteractLiveMainView.MainViewChangeListener.ViewportType role = InteractLiveMainView.MainViewChangeListener.ViewportType.TEACHER;
    /**
     * Kept so at most one teacher dialog is open: the click handler dismisses the old one before
     * creating another.
     */
    private TeacherInfoDialog teacherDialog;
    private TopFunctionClickListener topFunctionListener;

    public TopbarViewV2(Context context) {
        super(context);
        initViews(context);
    }

    public TopbarViewV2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TopbarViewV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The layout is inflated with no parent, so its root's XML layout params are dropped and the
     * MATCH_PARENT params given to addView set its size. Every constructor calls this, so the
     * cached child views are ready before any other method runs.
     */
    private void initViews(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_live_interact_topbar_v2, null);
        addView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        topbarView = (RelativeLayout) view.findViewById(R.id.topbar_view);
        backView = view.findViewById(R.id.back);
        titleView = (TextView) view.findViewById(R.id.title);
        mainNameView = (TextView) view.findViewById(R.id.main_name);
        avatarView = (CircleImageView) view.findViewById(R.id.main_avatar);
        expandView = (ImageView) view.findViewById(R.id.expandlayout);
        followButton = (TextView) view.findViewById(R.id.btn_follow);
        groupNumView = (TextView) view.findViewById(R.id.group_num);
        followView = view.findViewById(R.id.main_follow);
        reloadView = (ImageView) view.findViewById(R.id.interact_live_reload);
        teacherNameView = (TextView) view.findViewById(R.id.teacher_name);
        roleView = (TextView) view.findViewById(R.id.main_role);
        cameraShowView = (ImageView) view.findViewById(R.id.mine_camera_show);
        cameraChangeView = (ImageView) view.findViewById(R.id.camera_change);
        mineFunctionLayout = (LinearLayout) view.findViewById(R.id.mine_function);
        stageVoiceView = (ImageView) view.findViewById(R.id.stage_voice_change);
        functionLayout = (LinearLayout) view.findViewById(R.id.function_layout);

        // Only back and reload are wired here; the other click handlers are set in bind because
        // they capture the class data.
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bankListener != null) {
                    bankListener.onBack();
                }
            }
        });

        reloadView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reloadListener != null) {
                    reloadListener.onReload();
                }
            }
        });
    }

    /**
     * Only the inner bar row is hidden while this frame stays visible, so the function layout
     * remains on screen and moves up to a 15dp top padding, against 5dp in show.
     */
    public void hide() {
        this.setVisibility(VISIBLE);
        topbarView.setVisibility(GONE);
        functionLayout.setPadding(0, DensityUtils.dpToPx(activity, 15.0F), 0, 0);

        //通知监听者顶栏已隐藏
        if (statusListener != null) {
            statusListener.onHide();
        }
    }

    /**
     * Title, teacher and username must be non-null, since their length is read. Example: a
     * 12-character title keeps its first 10 characters plus "...", and a 7-character teacher name
     * keeps 5 plus "..." in both name views.
     */
    public void bind(BaseActivity activity, final LiveClassDataBean data) {
        this.activity = activity;

        liveClassData = data;
        if (data.getTitle().length() > 10) {
            titleView.setText(data.getTitle().substring(0, 10) + "...");
        } else {
            titleView.setText(data.getTitle());
        }

        if (data.getTeacher().getUsername().length() > 5) {
            teacherNameView.setText(data.getTeacher().getUsername().substring(0, 5) + "...");
            mainNameView.setText(data.getTeacher().getUsername().substring(0, 5) + "...");
        } else {
            teacherNameView.setText(data.getTeacher().getUsername());
            mainNameView.setText(data.getTeacher().getUsername());
        }

        // The placeholder is default_avatar, and a null listener means no load callback is
        // handled.
        ImageLoader.loadWithListener(getContext(), data.getTeacher().getAvatar(), avatarView, R.drawable.default_avatar, null);

        // The expand icon shows only when the class has goods with a promotion; its click handler
        // is set either way and passes the goods to SharePicActivity.
        if (data.getGoods() != null && data.getGoods().getPromotion() != null) {
            expandView.setVisibility(View.VISIBLE);
        } else {
            expandView.setVisibility(View.GONE);
        }

        expandView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePicActivity.start((BaseActivity) getContext(), data.getGoods());
            }
        });

        // First follow state from the class data: is_follow equal to 1 hides the button. The
        // server reply below can override it.
        if (data.getTeacher() != null && 1 == data.getTeacher().getIs_follow()) {
            followButton.setVisibility(GONE);
        } else {
            followButton.setVisibility(VISIBLE);
        }

        // The threshold is stored before setOnlineCount so that the first count shown already
        // includes it.
        threshold = Integer.valueOf(data.getLive_threshold());
        setOnlineCount(data.getNum_in_room());

        // The reply is read only in the form of a bracketed single value: "[1]" becomes "1", sets
        // isFollowed and hides the button, while "[0]" shows it. "[1,0]" splits into two parts and
        // anything without brackets is skipped, so the state set above stands.
        FollowCollectApi.removeFollow((BaseActivity) getContext(), data.getTeacher_uid(), new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);

                if (CommonUtil.isValidString(response)) {
                    if (response.startsWith("[") && response.endsWith("]")) {
                        String subStr = response.substring(1, response.length() - 1);
                        String[] split = subStr.split(",");
                        if (split.length == 1) {
                            isFollowed = split[0].equals("1");
                            if (!isFollowed) {
                                followButton.setVisibility(VISIBLE);
                            } else {
                                followButton.setVisibility(GONE);
                            }
                        }
                    }
                }
            }
        });

        followButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling clicks blocks repeat taps while the request is pending; both the
                // failure and the response paths re-enable it.
                followButton.setClickable(false);

                FollowCollectApi.addFollow((BaseActivity) getContext(), data.getTeacher().getUid(), new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception exception) {
                        followButton.setClickable(true);
                        CommonUtil.showShortToast(getContext(), "关注失败!");
                    }

                    @Override
                    public void onResponse(String response) throws Exception {
                        followButton.setClickable(true);

                        // Success is judged by a non-empty fans field in the parsed result. It
                        // shows a toast, broadcasts ADD_FOLLOW with the teacher uid, and sets the
                        // flag and button. If instead only msg is non-empty, the server message is
                        // shown; with neither, nothing visible happens.
                        Gson gson = new Gson();
                        ResultBean result = gson.fromJson(response, ResultBean.class);
                        if (result != null && CommonUtil.isValidString(result.getFans())) {
                            CommonUtil.showShortToast(getContext(), "关注成功");
                            Intent intent = new Intent("ADD_FOLLOW");
                            intent.putExtra("uid", data.getTeacher().getUid());
                            getContext().sendBroadcast(intent);
                            isFollowed = true;
                            followButton.setVisibility(GONE);
                        } else if (result != null && CommonUtil.isValidString(result.getMsg())) {
                            CommonUtil.showShortToast(getContext(), result.getMsg());
                        }
                    }
                });
            }
        });

        // The dialog callback updates only isFollowed; the follow button catches up the next time
        // updateRole runs for the teacher.
        followView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (role == InteractLiveMainView.MainViewChangeListener.ViewportType.TEACHER) {
                    if (teacherDialog != null) {
                        teacherDialog.dismiss();
                        teacherDialog = null;
                    }
                    teacherDialog = new TeacherInfoDialog((BaseActivity) getContext(), new TeacherInfoDialog.FollowCallback() {
                        @Override
                        public void onFollow(boolean follow) {
                            isFollowed = follow;
                        }
                    });
                    teacherDialog.showTeacher(data.getTeacher(), isFollowed, data.getTitle());
                }
            }
        });

        // Camera clicks only notify the listener; icon and flip-button changes come from
        // setCameraVisible.
        cameraShowView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (topFunctionListener != null) {
                    topFunctionListener.onCameraShow();
                }
            }
        });

        cameraChangeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (topFunctionListener != null) {
                    topFunctionListener.onCameraChange();
                }
            }
        });
    }

    /**
     * Each call first puts every button back to its default and then applies the viewport's
     * branch, so the result does not depend on the previous viewport. The personal function menu
     * is visible only for LOCAL and STAGE.
     */
    public void updateRole(InteractLiveMainView.MainViewChangeListener.ViewportType viewportType, final String roleName, MessageUser messageUser, boolean meInStage) {
        role = viewportType;

        if (viewportType == InteractLiveMainView.MainViewChangeListener.ViewportType.LOCAL || viewportType == InteractLiveMainView.MainViewChangeListener.ViewportType.STAGE) {
            // 显示我的各种功能菜单按钮
            mineFunctionLayout.setVisibility(VISIBLE);
        } else {
            mineFunctionLayout.setVisibility(GONE);
        }

        roleView.setText(roleName);
        // The white board has no person to label, so the role badge loses its background there.
        if (viewportType == InteractLiveMainView.MainViewChangeListener.ViewportType.WHITE_BOARD) {
            roleView.setBackground(null);
        } else {
            roleView.setBackgroundResource(R.drawable.shape_interact_top_character);
        }

        //先恢复各按钮的默认状态
        cameraChangeView.setVisibility(VISIBLE);
        // Defaults: both camera buttons shown, the voice button hidden, the follow area shown and
        // the follow button hidden. Only the TEACHER branch can show the follow button again.
        cameraShowView.setVisibility(VISIBLE);
        stageVoiceView.setVisibility(GONE);

        followView.setVisibility(VISIBLE);
        followButton.setVisibility(GONE);

        // 显示老师头像
        if (viewportType == InteractLiveMainView.MainViewChangeListener.ViewportType.TEACHER) {
            //老师名称，老师头像
            mainNameView.setText(liveClassData.getTeacher().getUsername());
            // Unlike bind, the teacher name is not cut to 5 characters here.
            ImageLoader.loadWithListener(getContext(), liveClassData.getTeacher().getAvatar(), avatarView, R.drawable.default_avatar, null);

            if (!isFollowed) {
                followButton.setVisibility(VISIBLE);
            } else {
                followButton.setVisibility(GONE);
            }

        } else if (viewportType == InteractLiveMainView.MainViewChangeListener.ViewportType.LOCAL) {

            // Same 5-character cut as bind; realName must be non-null.
            if (realName.length() > 5) {
                mainNameView.setText(realName.substring(0, 5) + "...");
            } else {
                mainNameView.setText(realName);
            }

            ImageLoader.loadWithListener(getContext(), avatarUrl, avatarView, R.drawable.default_avatar, null);

            // Repeats the cameraVisible check from setCameraVisible, because the default reset
            // above made the flip button visible again.
            if (cameraVisible) {
                cameraShowView.setImageResource(R.drawable.ic_interact_camera_show);
                cameraChangeView.setVisibility(VISIBLE);
            } else {
                cameraShowView.setImageResource(R.drawable.ic_interact_camera_unshow);
                cameraChangeView.setVisibility(GONE);
            }

            // While the local user is on stage, the show-camera toggle is hidden even in the local
            // view.
            if (meInStage) {
                cameraShowView.setVisibility(GONE);
            }

        } else if (viewportType == InteractLiveMainView.MainViewChangeListener.ViewportType.STAGE) {
            // Camera controls start hidden for the stage and come back only when the stage user is
            // the logged-in user.
            cameraChangeView.setVisibility(GONE);
            cameraShowView.setVisibility(GONE);

            if (messageUser != null) {
                roleView.setBackgroundResource(R.drawable.shape_interact_top_character);
                if (messageUser.getUsername().length() > 5) {
                    mainNameView.setText(messageUser.getUsername().substring(0, 5) + "...");
                } else {
                    mainNameView.setText(messageUser.getUsername());
                }
                ImageLoader.loadWithListener(getContext(), messageUser.getAvatar(), avatarView, R.drawable.default_avatar, null);

                //自己在讲台上，显示出摄像头翻转按钮和语音按钮
                UserBean loginUser = UserDao.loadCurrentUser(getContext());
                // The stage user counts as "me" when the logged-in user's uuid equals the message
                // user's uid; a null uuid never matches, so the buttons stay hidden.
                if (loginUser.getUuid() != null && loginUser.getUuid().equals(messageUser.getUid())) {
                    cameraChangeView.setVisibility(VISIBLE);
                    stageVoiceView.setVisibility(VISIBLE);
                }

            } else {
                //没有讲台用户时隐藏角色背景和关注区域
                roleView.setBackground(null);
                followView.setVisibility(GONE);
            }

        } else if (viewportType == InteractLiveMainView.MainViewChangeListener.ViewportType.WHITE_BOARD) {
            // The white board view has no person to follow, so the whole follow area is hidden.
            followView.setVisibility(GONE);
        }
    }

    /**
     * The top padding drops to 5dp, half of the 15dp that hide sets.
     */
    public void show() {
        this.setVisibility(VISIBLE);
        topbarView.setVisibility(View.VISIBLE);

        functionLayout.setPadding(0, DensityUtils.dpToPx(activity, 5.0F), 0, 0);

        //通知监听者顶栏已显示
        if (statusListener != null) {
            // The height passed on is this whole frame's last laid-out height, which is 0 if no
            // layout pass has run yet.
            statusListener.onShow(getHeight());
        }
    }

    public void toggle() {
        // Uses the inner bar's visibility, since hide leaves this frame VISIBLE and its own state
        // would always read as shown.
        boolean visible = (topbarView.getVisibility() == View.VISIBLE);
        if (visible) {
            hide();
        } else {
            show();
        }
    }

    public void setReloadVisible(boolean visible) {
        if (visible) {
            reloadView.setVisibility(View.VISIBLE);
        } else {
            reloadView.setVisibility(View.GONE);
        }
    }

    public void setOnlineVisible(boolean visible) {
        // Only visibility changes here; the text comes from setOnlineCount.
        groupNumView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The raw count is stored on its own so setThreshold can recompute the text. Examples: 100 in
     * the room with threshold 50 shows "在线:150人"; 9990 with threshold 20 gives 10010, which is
     * over 9999, so it shows "9999+".
     */
    public void setOnlineCount(int count) {
        this.numInRoom = count;
        int value = count + threshold;
        String numText = numInRoom + threshold > 9999 ? "9999+" : "" + value;
        groupNumView.setText("在线:" + numText + "人");
    }

    public void setAvatar(String avatar) {
        // Only stores the URL; it is shown the next time updateRole switches to LOCAL.
        avatarUrl = avatar;
    }

    public void setBankListener(BankListener bankListener) {
        this.bankListener = bankListener;
    }

    /**
     * Applies the icon and flip-button change at once, whatever the current role, and keeps the
     * flag for later updateRole calls.
     */
    public void setCameraVisible(boolean visible) {
        cameraVisible = visible;
        if (visible) {
            cameraShowView.setImageResource(R.drawable.ic_interact_camera_show);
            cameraChangeView.setVisibility(VISIBLE);
        } else {
            cameraShowView.setImageResource(R.drawable.ic_interact_camera_unshow);
            cameraChangeView.setVisibility(GONE);
        }
    }

    public void setHelpClickListener(HelpClickListener listener) {
        helpClickListener = listener;
    }

    /**
     * Always stores the name but changes the text only while the role is LOCAL; other roles pick
     * it up on the next LOCAL switch. The name must be non-null.
     */
    public void setRealName(String name) {
        realName = name;

        if (role == InteractLiveMainView.MainViewChangeListener.ViewportType.LOCAL) {
            if (name.length() > 5) {
                mainNameView.setText(name.substring(0, 5) + "...");
            } else {
                mainNameView.setText(name);
            }
        }
    }

    public void setReloadButtonClickListener(ReloadClickListener listener) {
        reloadListener = listener;
    }

    /**
     * Changes only the icon; whether the voice button is visible is decided in updateRole.
     */
    public void setStageVoiceState(boolean visible) {
        if (visible) {
            stageVoiceView.setImageResource(R.drawable.ic_interact_voice_on);
        } else {
            stageVoiceView.setImageResource(R.drawable.ic_interact_voice_off);
        }
    }

    public void setStatusListener(StatusListener listener) {
        statusListener = listener;
    }

    /**
     * Recomputes the text from the stored room count, so a new threshold shows without a fresh
     * count.
     */
    public void setThreshold(int threshold) {
        this.threshold = threshold;
        setOnlineCount(numInRoom);
    }

    public void setTopFunctionClickListener(TopFunctionClickListener listener) {
        this.topFunctionListener = listener;
    }

    public interface HelpClickListener {
        void onClick();
    }

    public interface ReloadClickListener {
        void onReload();
    }

    public interface BankListener {
        void onBack();
    }

    /**
     * onShow receives this view's height from show; onHide is called from hide with no value.
     */
    public interface StatusListener {
        void onShow(int height);

        void onHide();
    }

    /**
     * Called from the camera show and camera flip clicks wired in bind.
     */
    public interface TopFunctionClickListener {
        void onCameraShow();

        void onCameraChange();
    }
}
