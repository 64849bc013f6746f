/*
 * Displays a notification banner that slides down from above the screen to just below the status
 * bar, then slides back up on its own after a delay. setData fills the title, content and icon
 * from a notify bean. show makes the view visible and starts the entry animation, and when that
 * animation ends a delayed callback calls hid. The user can also drag the handle upward to dismiss
 * the banner early, and tapping the banner opens the notify URL in a web view.
 */
package com.evtetro.dygq.ui.tips;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.bean.gson.DataBean;
import com.evtetro.dygq.databinding.ViewTipDialogBinding;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;

public class TipDialogView extends FrameLayout {
    private ViewTipDialogBinding binding;
    private float statusBarHeight;
    private float height;
    private ObjectAnimator showAnimator;
    private ObjectAnimator hidAnimator;
    private DataBean.Notify notify;
    /**
     * Holds the pending auto-hide callback so hid can cancel it.
     */
    private Handler autHideHandler = new Handler();
    private TipDialogView that;

    public TipDialogView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TipDialogView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TipDialogView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        that = this;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_tip_dialog, this, true);
        statusBarHeight = CommonUtil.findBaseActivity(context).getStatusBarHeight();
        // Measured with unspecified specs before any layout, so the banner's natural height is
        // known when the animators are built.
        binding.tip.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        height = binding.tip.getMeasuredHeight();
        // Starts hidden; show must be called to reveal it.
        setVisibility(GONE);
        showAnimator = ObjectAnimator.ofFloat(this, "translationY", -(statusBarHeight + height), statusBarHeight);//开始位置在屏幕外，结束位置为状态栏的高度
        showAnimator.setDuration(800);
        showAnimator.setInterpolator(new DecelerateInterpolator());
        // Reverse path, ending fully above the screen; its listener hides the view when the
        // animation ends.
        hidAnimator = ObjectAnimator.ofFloat(this, "translationY", statusBarHeight, -(statusBarHeight + height));
        hidAnimator.setDuration(800);
        hidAnimator.setInterpolator(new AccelerateInterpolator());
        hidAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                TipDialogView.this.setVisibility(GONE);
            }
        });
        // Schedules the auto-hide 3500 ms after the entry animation finishes.
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                //延迟自动隐藏
                autHideHandler.postDelayed(hidCallback, 3500);
            }
        });
        binding.tip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing unless data has been set and it carries a valid URL.
                if (notify != null && CommonUtil.isValidString(notify.getUrl())) {
                    WebViewActivity.start(context, notify.getUrl(), notify.getTitle());
                }
            }
        });
        // Dragging the handle follows only upward movement. On release, more than 10 px of upward
        // travel from the press point dismisses the banner; otherwise it snaps back to where the
        // drag began.
        binding.hidHandler.setOnTouchListener(new OnTouchListener() {
            float lastY;
            float startTranslationY;
            float startY;
            float endY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        lastY = startY = event.getY();
                        startTranslationY = that.getTranslationY();
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        float dy = event.getY() - lastY;
                        lastY = event.getY();
                        // Downward moves are ignored, so the banner cannot be pulled down by the
                        // handle.
                        if (dy < 0) {
                            that.setTranslationY(TipDialogView.this.getTranslationY() + dy);
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        endY = event.getY();
                        if (startY - endY > 10) {
                            float startY = that.getTranslationY();
                            // Distance to the fully hidden position, which is also used to scale
                            // the duration.
                            float endY = statusBarHeight + height;
                            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(that, "translationY", startY, -endY);
                            // Scales 600 ms by (endY - startY) / endY; for example, a 60 px status
                            // bar and a 200 px banner give endY 260, and releasing at translation
                            // 60 yields 461 ms.
                            objectAnimator.setDuration((int) ((endY - startY) / endY * 600));
                            objectAnimator.setInterpolator(new AccelerateInterpolator());
                            objectAnimator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    that.setVisibility(GONE);
                                }
                            });
                            objectAnimator.start();
                        } else {
                            that.setTranslationY(startTranslationY);
                        }
                        break;
                    }
                }
                // Consumes every touch so the handle receives the whole gesture.
                return true;
            }
        });
    }

    /**
     * Starts the exit animation and cancels any pending auto-hide so it does not run a second
     * time.
     */
    public void hid() {
        hidAnimator.start();
        autHideHandler.removeCallbacks(hidCallback);
    }

    private Runnable hidCallback = new Runnable() {
        @Override
        public void run() {
            TipDialogView.this.hid();
        }
    };

    /**
     * notify must be non-null; it is also kept for the click handler.
     */
    public void setData(DataBean.Notify notify) {
        this.notify = notify;
        binding.title.setText(notify.getTitle());
        binding.content.setText(notify.getContent());
        ImageLoader.load(getContext(), notify.getThumb(), binding.tipIcon);
    }

    /**
     * Restarts the entry animation from above the screen; when it ends, the auto-hide is
     * scheduled.
     */
    public void show() {
        setVisibility(VISIBLE);
        showAnimator.start();
    }
}
