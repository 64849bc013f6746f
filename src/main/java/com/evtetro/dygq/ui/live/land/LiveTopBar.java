/*
 * A landscape live-room header that shows the class title, the teacher's name and avatar, and
 * share, follow and goods controls, and slides its title strip in and out. The two-argument
 * setData binds a LiveClassDataBean: it fills the text and avatar and sets click handlers that
 * open the product-intro, share and teacher dialogs or send the follow request. The three-argument
 * setData binds only the title, share and goods. showOrHideTopbar animates the strip and, on a
 * show, restarts a 4 second Handler timer whose message calls showOrHideTopbar(false); isShow and
 * isGoneing are shared by the toggle, the animation listener and that timer. setListener must be
 * called before the back, arrow and mirror taps reach an OnActionListener.
 */
package com.evtetro.dygq.ui.live.land;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.live.LiveClassDataBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.module.live.TeacherInfoDialog;
import com.evtetro.dygq.request.FollowCollectApi;
import com.evtetro.dygq.ui.expand.ExpandView;
import com.evtetro.dygq.ui.live.LiveProductIntroDialog;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveTopBar extends RelativeLayout {
    View arrowView;
    View backView;
    public View followButtonView;
    public View teacherFollowView;
    View shareView;
    public ExpandView expandView;
    public TextView teacherNameView;
    public TextView titleView;
    public View titleLayout;
    private CircleImageView teacherAvatarView;
    private BaseActivity activity;

    /**
     * Set from is_follow on bind, by a successful follow response or by the teacher dialog
     * callback. It is passed to that dialog so the dialog opens with the latest known state.
     */
    private boolean isFollowed = false;
    /**
     * Last requested visibility of the title strip. The no-argument toggle flips it, and
     * showOrHideTopbar returns it.
     */
    private boolean isShow;
    /**
     * True while the slide-out animation runs, until its onAnimationEnd hides the strip. A toggle
     * that arrives in that time hides the strip at once instead of starting another animation.
     */
    private boolean isGoneing;
    private ImageView mirrorView;
    private boolean hasVideo=true;
    /**
     * Holds the open product intro dialog so a later tap can dismiss it before creating a new one.
     * This keeps at most one such dialog open from this bar.
     */
    LiveProductIntroDialog mLiveProductIntroDialog;
    private TeacherInfoDialog mLiveTeacherDialog;
    /**
     * Inflates view_livetopbar with a null parent, so the layout root's own layout_ attributes are
     * not applied. It looks up the child views, then adds the content as a child of this layout.
     */
    public LiveTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        View contentView = LayoutInflater.from(context).inflate(
                R.layout.view_livetopbar, null);
        initView(contentView);
        addView(contentView);
    }


    /**
     * Caches the child views by id and starts with the mirror button hidden.
     */
    private void initView(View contentView) {
        arrowView = contentView.findViewById(R.id.arrow);
        backView = contentView.findViewById(R.id.back);
        shareView = contentView.findViewById(R.id.share);
        titleView = (TextView) contentView.findViewById(R.id.title);
        titleLayout = contentView.findViewById(R.id.titlelayout);
        expandView = (ExpandView) contentView.findViewById(R.id.expandlayout);
        teacherNameView = (TextView) contentView.findViewById(R.id.teacher_name);
        teacherAvatarView = (CircleImageView) contentView.findViewById(R.id.teacher_avatar);
        followButtonView = contentView.findViewById(R.id.btn_follow);
        followButtonView = contentView.findViewById(R.id.btn_follow);
        teacherFollowView = contentView.findViewById(R.id.teacher_follow);

        mirrorView = (ImageView) contentView.findViewById(R.id.mirror);
        mirrorView.setVisibility(View.GONE);
    }

    /**
     * Keeps the mirror button hidden whatever value is passed.
     */
    public void hasVedio(boolean hasVedio) {
        mirrorView.setVisibility(View.GONE);
    }

    /**
     * Receives the taps that setListener wires up; the back and arrow views both report onBack.
     */
    public interface OnActionListener {
        void onBack();
        void onTvMirror();
    }

    /**
     * Binds only the title, the share action, the goods and the title-tap dialog. It leaves the
     * teacher name, avatar and follow handlers as they were. The share tap uses the caller's
     * shareBean and does nothing when that is null.
     */
    public void setData(final BaseActivity activity, final LiveClassDataBean liveClassDataBean, final
    ShareHelper.ShareBean shareBean) {
        titleView.setText(liveClassDataBean.getTitle());

        shareView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareBean != null) {
                    ShareHelper.showShareDialog(getContext(), shareBean);
                }
            }
        });

        expandView.setData(liveClassDataBean.getGoods());

        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses an earlier intro dialog first, so repeated taps replace the dialog
                // rather than stack copies.
                if (null != mLiveProductIntroDialog) {
                    mLiveProductIntroDialog.dismiss();
                    mLiveProductIntroDialog = null;
                }

                mLiveProductIntroDialog = new LiveProductIntroDialog(activity);
                mLiveProductIntroDialog.show(liveClassDataBean);
            }
        });
    }

    /**
     * A null listener is accepted, and the taps are then ignored. Calling this again replaces all
     * three handlers.
     */
    public void setListener(final OnActionListener listener) {
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBack();
                }
            }
        });

        arrowView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBack();
                }
            }
        });
        mirrorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTvMirror();
                }
            }
        });
    }

    /**
     * Makes the strip visible without animation and without the auto-hide timer. It does not
     * update isShow, so the next no-argument toggle still reads the old flag.
     */
    public void show() {
        titleLayout.setVisibility(View.VISIBLE);
    }


    /**
     * For example, with isShow false this calls showOrHideTopbar(true), which animates the strip
     * in and returns true.
     */
    public boolean showOrHideTopbar() {
        return showOrHideTopbar(!isShow);
    }


    /**
     * Returns the resulting isShow. During a slide-out it finishes the hide at once and ignores
     * the argument. A true argument shows the strip, animates it in and restarts the timer. A
     * false argument animates the strip out, but only if it is visible.
     */
    public boolean showOrHideTopbar(boolean is) {

        // A toggle that lands while the slide-out is still running ends with the strip hidden and
        // both flags cleared, even when it asked to show.
        if (isGoneing) {
            titleLayout.setVisibility(View.GONE);
            isGoneing = false;
            isShow = false;
        } else {
            this.isShow = is;
            if (is) {
                titleLayout.setVisibility(View.VISIBLE);
                // Cancels any running animation before the slide-in starts.
                titleLayout.clearAnimation();
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.in_from_top);

                titleLayout.startAnimation(animation);
                // Each show pushes the auto-hide to 4 seconds from now.
                resetHideTimer();
            } else {
                // If the strip is already gone, nothing animates and only isShow changes.
                if (titleLayout.getVisibility() == View.VISIBLE) {
                    isGoneing = true;
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim
                            .out_from_top);
                    animation.setAnimationListener(new AnimationImp() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Finishes the hide and clears isGoneing, so later toggles take the
                            // normal path again.
                            super.onAnimationEnd(animation);
                            titleLayout.setVisibility(View.GONE);
                            isGoneing = false;
                        }
                    });
                    titleLayout.startAnimation(animation);
                }

            }
        }

        return isShow;
    }


    //-----hidden control----------------

    private static final int MSG_HIDE_CONTROLLER = 10;

    /**
     * Empty listener that lets callers override only the callback they need, here onAnimationEnd.
     */
    public class AnimationImp implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * Created with no Looper argument, so it uses the Looper of the thread that builds the view.
     * Message 10 triggers an animated hide.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_HIDE_CONTROLLER) {
                showOrHideTopbar(false);
            }
        }
    };

    /**
     * Removing the pending message before sending a new one keeps only one hide queued. The last
     * show decides when it fires: shows at t=0 and t=3s hide the strip at t=7s.
     */
    private void resetHideTimer() {
        mHandler.removeMessages(MSG_HIDE_CONTROLLER);
        mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, 4000);
    }

    /**
     * Full binding, including the teacher and follow controls. The share bean is built here from
     * the class url, thumb, title and description, so the share tap always has one. getTeacher()
     * is dereferenced for the name and avatar before any null check, so a teacher must be present.
     */
    public void setData(BaseActivity activity, final LiveClassDataBean liveClassDataBean) {
        this.activity = activity;
        final ShareHelper.ShareBean shareBean = new ShareHelper.ShareBean(liveClassDataBean.getUrl(),
                liveClassDataBean.getThumb(), liveClassDataBean.getTitle(),
                liveClassDataBean.getDescription());

        titleView.setText(liveClassDataBean.getTitle());
        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mLiveProductIntroDialog) {
                    mLiveProductIntroDialog.dismiss();
                    mLiveProductIntroDialog = null;
                }

                mLiveProductIntroDialog = new LiveProductIntroDialog(activity);
                mLiveProductIntroDialog.show(liveClassDataBean);
            }
        });
        teacherNameView.setText(liveClassDataBean.getTeacher().getUsername());
        // Loads the teacher avatar with default_avatar as placeholder and no listener.
        ImageLoader.loadWithListener(getContext(), liveClassDataBean.getTeacher().getAvatar(),
                teacherAvatarView, R.drawable.default_avatar, null);

        shareView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareBean != null) {
                    ShareHelper.showShareDialog(getContext(), shareBean);
                }
            }
        });

        expandView.setData(liveClassDataBean.getGoods());

        // The button is hidden only when is_follow is exactly 1, which also marks the teacher as
        // followed.
        if (liveClassDataBean.getTeacher() != null && 1 == liveClassDataBean.getTeacher()
                .getIs_follow()) {
            isFollowed = true;
            followButtonView.setVisibility(View.GONE);
        } else {
            followButtonView.setVisibility(View.VISIBLE);
        }

        // The follow request uses the teacher uid taken from the bean at tap time.
        followButtonView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disables the button until the request answers, so one tap sends one request;
                // both callbacks re-enable it.
                followButtonView.setClickable(false);
                FollowCollectApi.addFollow((BaseActivity) getContext(),
                        liveClassDataBean.getTeacher().getUid(),
                        new FileDownloader.DownloadCallback() {
                            @Override
                            public void onResponse(String result) throws Exception {
                                followButtonView.setClickable(true);
                                ResultBean resultBean = new Gson().fromJson(result, ResultBean.class);
                                // Success is judged by a non-empty fans field, not by an error
                                // code. It then shows a toast, broadcasts ADD_FOLLOW with the
                                // teacher uid for other receivers, marks the teacher followed and
                                // hides the button.
                                if (null != resultBean && CommonUtil.isValidString(resultBean
                                        .getFans())) {
                                    CommonUtil.showShortToast(getContext(), "关注成功");
                                    Intent intent = new Intent("ADD_FOLLOW");
                                    intent.putExtra("uid", liveClassDataBean.getTeacher().getUid());
                                    getContext().sendBroadcast(intent);
                                    isFollowed = true;
                                    followButtonView.setVisibility(GONE);

                                } else if (null != resultBean && CommonUtil.isValidString
                                        (resultBean.getMsg())) {
                                    CommonUtil.showShortToast(getContext(), resultBean.getMsg());
                                }
                            }

                            @Override
                            public void onFailure(Exception e) {
                                // A failed request only re-enables the button and shows a toast;
                                // isFollowed is unchanged.
                                followButtonView.setClickable(true);
                                CommonUtil.showShortToast(getContext(), "关注失败!");
                            }
                        });
            }
        });

        teacherFollowView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses an earlier teacher dialog so only the new one stays open.
                if (null != mLiveTeacherDialog) {
                    mLiveTeacherDialog.dismiss();
                    mLiveTeacherDialog = null;
                }
                // The context is cast to BaseActivity, so the bar must sit in such an activity.
                // The dialog's onFollow callback only updates isFollowed and leaves the follow
                // button's visibility as it was.
                mLiveTeacherDialog = new TeacherInfoDialog((BaseActivity) getContext(),
                        new TeacherInfoDialog.FollowCallback() {
                    @Override
                    public void onFollow(boolean isFollow) {
                        isFollowed = isFollow;

                    }
                });
                // Opens the dialog with the teacher, the latest isFollowed and the class title.
                mLiveTeacherDialog.showTeacher(liveClassDataBean.getTeacher(), isFollowed,liveClassDataBean.getTitle());


            }
        });
    }
}
