// Stand-in for XBanner (not served by Maven Central): a ViewPager showing one page per data item with the given layout, bound by the image adapter and reporting clicks with their position; no autoplay timer.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {
    private final List<Object> data = new ArrayList<>();
    private final ViewPager pager;
    private int layoutId;
    private boolean userScrollable = true;
    private XBannerAdapter adapter;
    private OnItemClickListener clickListener;
    private ViewPager.OnPageChangeListener pageListener;

    /**
     * Ignores XBanner's own XML attributes, such as autoplay, indicator and clip mode, which the
     * real view reads. No indicator or tip text is ever drawn.
     */
    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return userScrollable && super.onInterceptTouchEvent(ev);
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return userScrollable && super.onTouchEvent(ev);
            }
        };
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = layoutId == 0 ? new ImageView(getContext())
                        : LayoutInflater.from(getContext()).inflate(layoutId, container, false);
                Object model = data.get(position);
                if (adapter != null) adapter.loadBanner(XBanner.this, model, page, position);
                page.setOnClickListener(v -> {
                    if (clickListener != null) clickListener.onItemClick(XBanner.this, model, v, position);
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        });
        addView(pager, new LayoutParams(-1, -1));
    }

    public ViewPager getViewPager() {
        return pager;
    }

    public void setBannerData(List<?> models) {
        setBannerData(0, models);
    }

    public void setBannerData(int layoutResId, List<?> models) {
        layoutId = layoutResId;
        data.clear();
        data.addAll(models);
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        pager.getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (pageListener != null) pager.removeOnPageChangeListener(pageListener);
        pageListener = listener;
        pager.addOnPageChangeListener(listener);
    }

    public void setCustomPageTransformer(ViewPager.PageTransformer transformer) {
        pager.setPageTransformer(true, transformer);
    }

    public void setIsClipChildrenMode(boolean clipChildrenMode) {
        pager.setClipToPadding(!clipChildrenMode);
        setClipChildren(!clipChildrenMode);
    }

    public void setClipChildrenLeftRightMargin(int left, int right) {
        pager.setPadding(left, 0, right, 0);
    }

    public void setAllowUserScrollable(boolean allow) {
        userScrollable = allow;
    }

    /**
     * Autoplay is ignored here: these three bodies are empty, so pages change only by swipe or
     * setCurrentItem, while the real XBanner turns pages on a timer.
     */
    public void setAutoPlayAble(boolean autoPlay) {
    }

    public void startAutoPlay() {
    }

    public void stopAutoPlay() {
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }
}
