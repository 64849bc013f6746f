/*
 * Runs an auto-rotating banner. init sizes the ViewPager and swaps in a FixedSpeedScroller;
 * notifyDataSetChanged attaches a BannerPagerAdapter and starts a MyHandler loop that moves one
 * page every 4000 ms. The handler and ViewPager are stored on the BaseActivity so MyHandler can
 * reach them through a weak reference. init must run before notifyDataSetChanged or setPause.
 */
package com.evtetro.dygq.ui.self;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.BannerPagerAdapter;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.gallery.GalleryBean;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.ui.viewpager.FixedSpeedScroller;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 相册，用于显示轮播画面
 */

public class GalleryView extends LinearLayout {

    /**
     * Message codes for MyHandler. BANNER_PAUSE has no case of its own, so handling it only clears
     * the pending advance.
     */
    public static final int BANNER_NEXT = 1;// 切换到下一页
    public static final int BANNER_PAUSE = 2;// 暂停
    public static final int BANNER_RESUME = 3;// 恢复滚动
    ViewPager mViewPager;
    ViewGroup mIndicatorView;
    BannerPagerAdapter mAdapter;

    BaseActivity activity;

    public GalleryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_gallery, null);
        addView(view);

        initView(view);

        // The view starts hidden and stays hidden until notifyDataSetChanged receives at least one
        // item.
        setVisibility(GONE);
    }

    private void initView(View root) {
        mViewPager = (ViewPager) root.findViewById(R.id.viewpager);
        mIndicatorView = (ViewGroup) root.findViewById(R.id.indicator);
    }

    public void init(BaseActivity mActivity) {
        this.activity = mActivity;

        int width = DisplayUtils.getScreenSize(activity)[0];
        // Banner height is width × 32 / 75 in integer maths: a 1080 px wide screen gives 34560 /
        // 75 = 460 px.
        int height = width * 32 / 75;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
        mViewPager.setLayoutParams(lp);

        // 设置ViewPager切换速度
        try {
            // Reaches ViewPager's private mScroller field by name. If this fails, the exception is
            // printed and the default scroller stays in place.
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            mScroller = new FixedSpeedScroller(mViewPager.getContext(), new AccelerateInterpolator());
            //通过反射设置您自定义的滚动时间
            mField.set(mViewPager, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isStop = true;
    private FixedSpeedScroller mScroller;

    public void setStop(boolean stop) {
        isStop = stop;
    }

    public void notifyDataSetChanged(final ArrayList<GalleryBean> beans) {

        // 没有数据就不显示
        if (beans == null || beans.size() <= 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Each call installs a new handler on the activity, and MyHandler always posts through
        // this field.
        activity.galleryHandler = new MyHandler(new WeakReference<>(activity));

        //这里需要设置为BaseActivity里面变量
        activity.viewPager = mViewPager;
        mAdapter = new BannerPagerAdapter(activity, beans, mViewPager, mIndicatorView, activity.galleryHandler);
        mViewPager.setAdapter(mAdapter);
        // 初始中间位置
        mViewPager.setCurrentItem(5 * 20);

        // The first automatic advance fires 4000 ms after the data is shown.
        activity.galleryHandler.sendEmptyMessageDelayed(BANNER_NEXT, 4000);

    }

    /**
     * Static, holding the activity only weakly, so queued messages do not keep a destroyed
     * activity alive.
     */
    public static class MyHandler extends Handler {
        private WeakReference<BaseActivity> weakReference;
        private Context context;


        public MyHandler(WeakReference<BaseActivity> weakReference) {
            this.weakReference = weakReference;
        }

        @Override
        public void handleMessage(Message msg) {
            BaseActivity activity = weakReference.get();
            if (activity == null)
                return;
            // Clearing the queued advance keeps at most one BANNER_NEXT pending. NEXT and RESUME
            // schedule a new one, and PAUSE leaves none.
            if (activity.galleryHandler.hasMessages(BANNER_NEXT)) {
                activity.galleryHandler.removeMessages(BANNER_NEXT);
            }

            switch (msg.what) {
                case BANNER_NEXT:
                    // Moves one page to the right each cycle, so the index runs 100, 101, 102, and
                    // so on.
                    int index = activity.viewPager.getCurrentItem() + 1;
                    activity.viewPager.setCurrentItem(index);
                    activity.galleryHandler.sendEmptyMessageDelayed(BANNER_NEXT, 4000);
                    break;
                case BANNER_RESUME:
                    activity.galleryHandler.sendEmptyMessageDelayed(BANNER_NEXT, 4000);
                    break;
            }
        }
    }

    /**
     * Pausing posts BANNER_PAUSE, which cancels the pending advance; resuming schedules a new
     * advance 4000 ms later.
     */
    public void setPause(boolean ispause) {
        if (activity.galleryHandler != null) {
            if (ispause) {
                activity.galleryHandler.sendEmptyMessage(BANNER_PAUSE);
            } else {
                activity.galleryHandler.sendEmptyMessageDelayed(BANNER_NEXT, 4000);
            }

        }
    }

}
