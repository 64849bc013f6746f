/*
 * Builds the top bar of a live class screen. It inflates a layout, fills it from one class's
 * title, teacher name, avatar and follow state, and shows an online headcount. bindClassData must
 * run before the follow button, expand icon or teacher area respond, because it installs their
 * click handlers. Back and reload taps are passed to listeners set from outside. The shown count
 * is built from onlineCount plus threshold, which the count methods and setThreshold share.
 * isFollowed is shared by the server check, the follow button, the teacher dialog and setMainRole,
 * which reads it to decide whether the follow button shows.
 */
package com.evtetro.dygq.module.live.live.view;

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
import com.evtetro.dygq.bean.gson.live.LiveClassDataBean;
import com.evtetro.dygq.module.live.interaction.view.InteractLiveMainView;
import com.evtetro.dygq.module.live.TeacherInfoDialog;
import com.evtetro.dygq.player.video.DensityUtils;
import com.evtetro.dygq.request.FollowCollectApi;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

public class TopbarViewV2 extends FrameLayout {
    public Context context;
    private RelativeLayout topbarView;
    private View backView;
    private TextView titleView;
    private TextView mainNameView;
    private TextView mainRoleView;
    private CircleImageView mainAvatarView;
    private ImageView expandView;
    private TextView followButton;
    private TextView groupNumView;
    private View mainFollowView;
    private ImageView reloadButton;
    private TextView teacherNameView;
    private BankListener bankListener;
    private ReloadListener reloadListener;
    /**
     * Last known follow state of the teacher. It starts false until the server check, a successful
     * follow or the teacher dialog sets it.
     */
    private boolean isFollowed = false;
    /**
     * Offset added to the raw count before display. It comes from the class data's live_threshold
     * or from setThreshold.
     */
    private int threshold = 0;
    /**
     * Raw count without the threshold offset. decreaseOnline never takes it below zero.
     */
    private int onlineCount = 0;
    /**
     * At most one teacher dialog is kept; an open one is dismissed before a new one is built.
     */
    private TeacherInfoDialog infoDialog;

    /**
     * Tapping the teacher area opens the info dialog only while this is TEACHER.
     */
    public InteractLiveMainView.MainViewChangeListener.ViewportType role = InteractLiveMainView.MainViewChangeListener.ViewportType.TEACHER;
    public LinearLayout mineFunctionLayout;
    private LinearLayout functionLayout;

    public TopbarViewV2(Context context) {
        super(context);
        initView(context);
    }

    public TopbarViewV2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TopbarViewV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Shared by all three constructors. The layout is inflated without a parent, then added with
     * MATCH_PARENT params so it fills this frame. The back and reload handlers read their listener
     * fields at click time, so listeners set later still take effect.
     */
    private void initView(final Context context) {
        this.context = context;
        View convertView = LayoutInflater.from(context).inflate(R.layout.view_live_topbar_v2, null);
        addView(convertView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        topbarView = convertView.findViewById(R.id.topbar_view);
        backView = convertView.findViewById(R.id.back);
        titleView = convertView.findViewById(R.id.title);
        mainNameView = convertView.findViewById(R.id.main_name);
        mainAvatarView = convertView.findViewById(R.id.main_avatar);
        expandView = convertView.findViewById(R.id.expandlayout);
        followButton = convertView.findViewById(R.id.btn_follow);
        groupNumView = convertView.findViewById(R.id.group_num);
        mainFollowView = convertView.findViewById(R.id.main_follow);
        reloadButton = convertView.findViewById(R.id.interact_live_reload);
        teacherNameView = convertView.findViewById(R.id.teacher_name);
        mineFunctionLayout = convertView.findViewById(R.id.mine_function);
        functionLayout = convertView.findViewById(R.id.function_layout);
        mainRoleView = convertView.findViewById(R.id.main_role);

        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bankListener != null) {
                    bankListener.onBack();
                }
            }
        });
        reloadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reloadListener != null) {
                    reloadListener.onReload();
                }
            }
        });
    }

    /**
     * Keeps this view visible but hides the bar row. It gives the function row a 15dp top padding
     * instead of expandTopbar's 5dp.
     */
    public void collapseTopbar() {
        setVisibility(VISIBLE);
        topbarView.setVisibility(GONE);
        functionLayout.setPadding(0, DensityUtils.dp2px(context, 15.0F), 0, 0);
    }

    /**
     * Does nothing at zero, so the raw count stays non-negative. For example, count 3 with
     * threshold 100 shows 102 after one call.
     */
    public void decreaseOnline() {
        if (onlineCount > 0) {
            onlineCount--;
            groupNumView.setText("在线:" + (onlineCount + threshold) + "人");
        }
    }

    /**
     * The count has no upper bound here; the text is rebuilt from the new count plus threshold.
     */
    public void increaseOnline() {
        onlineCount++;
        LogUtils.log("num:" + onlineCount);
        groupNumView.setText("在线:" + (onlineCount + threshold) + "人");
    }

    public LiveClassDataBean classData;

    /**
     * The handlers installed here read the classData passed in, so calling this again rebinds them
     * to the new class. The follow button is first set from the bean's is_follow flag, then
     * corrected by the asynchronous checkFollow reply. Requests and navigation cast getContext()
     * to BaseActivity, so this view must sit in such a context.
     */
    public void bindClassData(final BaseActivity mActivity, final LiveClassDataBean classData) {
        this.classData = classData;
        // Titles over 10 characters are cut to their first 10 plus "...". For example, a
        // 12-character title shows 10 characters and the dots.
        if (classData.getTitle().length() > 10) {
            titleView.setText(classData.getTitle().substring(0, 10) + "...");
        } else {
            titleView.setText(classData.getTitle());
        }

        // Same cut with a 5-character limit, applied to both name labels.
        if (classData.getTeacher().getUsername().length() > 5) {
            teacherNameView.setText(classData.getTeacher().getUsername().substring(0, 5) + "...");
            mainNameView.setText(classData.getTeacher().getUsername().substring(0, 5) + "...");
        } else {
            teacherNameView.setText(classData.getTeacher().getUsername());
            mainNameView.setText(classData.getTeacher().getUsername());
        }

        ImageLoader.loadImage(getContext(), classData.getTeacher().getAvatar(),
                mainAvatarView, R.drawable.default_avatar, null);
        // The expand icon shows only when the class has goods with a promotion. Its click opens
        // the share picture screen for those goods.
        if (classData.getGoods() != null && classData.getGoods().getPromotion() != null) {
            expandView.setVisibility(VISIBLE);
        } else {
            expandView.setVisibility(GONE);
        }
        expandView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePicActivity.start((BaseActivity) getContext(), classData.getGoods());
            }
        });
        // Initial state from the bean: is_follow equal to 1 hides the follow button.
        if (classData.getTeacher() != null && 1 == classData.getTeacher().getIs_follow()) {
            followButton.setVisibility(GONE);
        } else {
            followButton.setVisibility(VISIBLE);
        }
        // live_threshold arrives as a string. It is parsed before the first count update so that
        // update already includes the offset.
        threshold = Integer.valueOf(classData.getLive_threshold());
        updateOnlineCount(classData.getNum_in_room());

        // checkFollow is asked about teacher_uid, while addFollow below uses the teacher object's
        // uid.
        FollowCollectApi.checkFollow((BaseActivity) getContext(), classData.getTeacher_uid(),
                new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                // response has the form "[x]", where "1" means already followed
                if (CommonUtil.isValidString(response) && response.startsWith("[") &&
                        response.endsWith("]")) {
                    // For example, "[1]" becomes the single element "1" and means followed, and
                    // "[0]" means not followed. A reply with several elements leaves the state
                    // unchanged.
                    String[] result = response.substring(1, response.length() - 1).split(",");
                    if (result.length == 1) {
                        isFollowed = result[0].equals("1");
                        if (!isFollowed) {
                            followButton.setVisibility(VISIBLE);
                        } else {
                            followButton.setVisibility(GONE);
                        }
                    }
                }
            }
        });
        followButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turned off until the request answers either way, so repeated taps do not send
                // duplicate follow requests.
                followButton.setClickable(false);
                FollowCollectApi.addFollow((BaseActivity) getContext(), classData.getTeacher().getUid(),
                        new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        followButton.setClickable(true);
                        CommonUtil.showShortToast(getContext(), "关注失败!");
                    }

                    @Override
                    public void onResponse(String response) throws Exception {
                        followButton.setClickable(true);
                        ResultBean resultBean = new Gson().fromJson(response, ResultBean.class);
                        // Success is judged by a non-empty fans value in the reply. Otherwise the
                        // server's msg, if any, is shown and the state stays unfollowed.
                        if (resultBean != null && CommonUtil.isValidString(resultBean.getFans())) {
                            CommonUtil.showShortToast(getContext(), "关注成功");

                            // Broadcasts the ADD_FOLLOW action carrying the teacher uid to any
                            // receivers registered for it.
                            Intent addIntent = new Intent("ADD_FOLLOW");
                            addIntent.putExtra("uid", classData.getTeacher().getUid());
                            getContext().sendBroadcast(addIntent);

                            isFollowed = true;
                            followButton.setVisibility(GONE);
                        } else if (resultBean != null && CommonUtil.isValidString(resultBean.getMsg())) {
                            CommonUtil.showShortToast(getContext(), resultBean.getMsg());
                        }
                    }
                });
            }
        });
        mainFollowView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog reports follow changes back through its callback, which keeps
                // isFollowed in step for setMainRole.
                if (role == InteractLiveMainView.MainViewChangeListener.ViewportType.TEACHER) {
                    if (infoDialog != null) {
                        infoDialog.dismiss();
                        infoDialog = null;
                    }
                    infoDialog = new TeacherInfoDialog(
                            (BaseActivity) getContext(), new TeacherInfoDialog.FollowCallback() {
                        @Override
                        public void onFollow(boolean isFollow) {
                            isFollowed = isFollow;
                        }
                    });
                    infoDialog.showTeacher(classData.getTeacher(), isFollowed, classData.getTitle());
                }
            }
        });
    }

    public void expandTopbar() {
        setVisibility(VISIBLE);
        topbarView.setVisibility(VISIBLE);
        functionLayout.setPadding(0, DensityUtils.dp2px(context, 5.0F), 0, 0);
    }

    /**
     * Chooses by the bar row's visibility, not this view's own.
     */
    public void toggleTopbar() {
        if (topbarView.getVisibility() == View.VISIBLE) {
            collapseTopbar();
        } else {
            expandTopbar();
        }
    }

    public void setReloadVisible(boolean visible) {
        if (visible) {
            reloadButton.setVisibility(VISIBLE);
        } else {
            reloadButton.setVisibility(GONE);
        }
    }

    /**
     * Stores the raw count and shows it plus threshold, capped in the text. For example, 9950 with
     * threshold 100 gives 10050, shown as 9999+.
     */
    public void updateOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
        int num = onlineCount + threshold;
        String content = "";
        if (num > 9999) {
            content = "9999+";
        } else {
            content = String.valueOf(num);
        }
        groupNumView.setText("在线:" + content + "人");
    }

    public void setBankListener(BankListener bankListener) {
        this.bankListener = bankListener;
    }

    /**
     * The sign "白板" hides the teacher area, the badge background and the follow button. Any other
     * sign shows them, with the follow button visible only while isFollowed is false.
     */
    public void setMainRole(final String sign) {
        mainRoleView.setText(sign);
        if (sign.equals("白板")) {
            mainFollowView.setVisibility(GONE);
            mainRoleView.setBackground(null);
            followButton.setVisibility(GONE);
        } else {
            mainFollowView.setVisibility(VISIBLE);
            mainRoleView.setBackgroundResource(R.drawable.shape_interact_top_character);
            if (!isFollowed) {
                followButton.setVisibility(VISIBLE);
            } else {
                followButton.setVisibility(GONE);
            }
        }
    }

    /**
     * Same 5-character cut as bindClassData, but only the main name label changes.
     */
    public void setRealName(String realName) {
        if (realName.length() > 5) {
            mainNameView.setText(realName.substring(0, 5) + "...");
        } else {
            mainNameView.setText(realName);
        }
    }

    public void setReloadButtonClickListener(ReloadListener reloadButtonClickListener) {
        this.reloadListener = reloadButtonClickListener;
    }

    /**
     * Redisplays the current raw count at once with the new offset.
     */
    public void setThreshold(int threshold) {
        this.threshold = threshold;
        updateOnlineCount(onlineCount);
    }

    public interface BankListener {
        void onBack();
    }

    public interface ReloadListener {
        void onReload();
    }

    public interface ClickCallback {
        void onClick();
    }
}
