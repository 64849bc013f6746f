/*
 * Horizontally scrolling bar of rounded, outlined text pills where exactly one pill is highlighted
 * in red at a time. The context constructors build one horizontal row and cache dp sizes. The
 * public init defers its work with post so the bar's width is known. It then measures every label,
 * spreads the leftover width as margins between pills and highlights the first one. Each pill's
 * click listener re-highlights through the shared selectedView field and reports its index to the
 * Callback.
 */
package com.evtetro.dygq.ui.self;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.player.video.DensityUtils;
import com.lihang.ShadowLayout;

import java.util.ArrayList;
import java.util.List;

public class TypeBarView extends HorizontalScrollView {

    private Context context;
    private int hPadding = 0, vPadding = 0, cornerRadius = 0, dp1 = 0, dp10 = 0, dp15 = 0;
    /**
     * Default number of pills the width is divided for; init only replaces it with values above 1.
     */
    private int showSize = 4;
    /**
     * Width left after subtracting the outer padding and every measured pill; it goes negative
     * when the labels overflow and the bar must scroll.
     */
    private int remainSize = 0;

    public TypeBarView(Context context) {
        super(context);
        init(context);
    }

    public TypeBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TypeBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TypeBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * A HorizontalScrollView hosts a single child, so every pill goes into this one row; the dp
     * values are converted once here and reused for each pill.
     */
    private void init(Context context) {
        this.context = context;
        root = new LinearLayout(context, null);
        root.setOrientation(LinearLayout.HORIZONTAL);
        addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        hPadding = DensityUtils.dpToPx(context, 18.0F);
        vPadding = DensityUtils.dpToPx(context, 10.0F);
        cornerRadius = DensityUtils.dpToPx(context, 50.0F);
        dp1 = DensityUtils.dpToPx(context, 1.0F);
        dp10 = DensityUtils.dpToPx(context, 10.0F);
        dp15 = DensityUtils.dpToPx(context, 15.0F);
    }

    /**
     * Lower bound for the per-side margin, so pills never touch even when the width is already
     * used up.
     */
    private int minSpace;
    /**
     * Currently highlighted pill; it is null until the first posted layout runs.
     */
    private ShadowLayout selectedView = null;

    /**
     * The TextView is the ShadowLayout's only child, which selected() relies on when it reads
     * getChildAt(0).
     */
    private ShadowLayout getItemView(Context context, String data) {
        ShadowLayout root = new ShadowLayout(context);
        int id = View.generateViewId();
        root.setCornerRadius(cornerRadius);
        root.setStrokeColor(0xFFBBBBBB);
        root.setStrokeWidth(dp1);

        TextView textView = new TextView(context);
        textView.setTextColor(0xFF666666);
        textView.setId(id);
        textView.setPadding(hPadding, vPadding, hPadding, vPadding);
        textView.setText(data);
        root.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    LinearLayout root;

    /**
     * Clears earlier pills, so calling init again rebuilds the bar instead of appending to it.
     */
    public void init(String[] data, int showSize, Callback callback) {
        root.removeAllViews();
        if (showSize > 1) this.showSize = showSize;
        minSpace = dp10;
        // Before the first layout pass getWidth() returns 0, so posting waits until the view has
        // been measured.
        post(new Runnable() {
            @Override
            public void run() {
                remainSize = getWidth();
                // Reserves the 15dp lead margin of the first pill and the trail margin of the
                // last.
                remainSize = remainSize - dp15 - dp15;
                List<ShadowLayout> shadowLayouts = new ArrayList<>();
                for (int i = 0; i < data.length; i++) {
                    ShadowLayout layout = getItemView(context, data[i]);
                    layout.measure(remainSize, MeasureSpec.EXACTLY);
                    // Each pill's width is taken from the remaining space, so what is left is the
                    // free width to distribute as gaps.
                    remainSize -= layout.getMeasuredWidth();
                    layout.setOnClickListener(new OnClickListener(i, callback));
                    shadowLayouts.add(layout);
                }
                int center = 0;
                // The check uses the showSize argument captured from init, not the field. Example:
                // remaining 220px and 4 items give 220/3 = 73, then 73/2 = 36px per side, so each
                // of the 3 gaps is 72px.
                if (remainSize > 0 && showSize > 1) {
                    center = remainSize / ((showSize - 1)) / 2;
                }
                // With 3x density the floor is 30px, so 36 stays; with overflowing labels the
                // result is 0, so the 30px floor applies.
                if (center < minSpace) {
                    center = minSpace;
                }
                for (int i = 0; i < shadowLayouts.size(); i++) {
                    ShadowLayout layout = shadowLayouts.get(i);
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The first pill is selected by default without firing the callback. A
                    // single-item list only takes this branch, so it gets no trailing 15dp.
                    if (i == 0) {
                        linearParams.setMargins(dp15, 0, center, 0);
                        selected(layout);
                    } else if (i == shadowLayouts.size() - 1) {
                        linearParams.setMargins(center, 0, dp15, 0);
                    } else {
                        linearParams.setMargins(center, 0, center, 0);
                    }
                    root.addView(layout, linearParams);
                }
            }
        });
    }

    /**
     * The old pill is reset to grey before the field is reassigned, so only one pill is ever shown
     * in red.
     */
    private void selected(ShadowLayout view) {
        if (selectedView != null) {
            selectedView.setStrokeColor(0xFFBBBBBB);
            ((TextView) selectedView.getChildAt(0)).setTextColor(0xFF666666);
        }
        selectedView = view;
        view.setStrokeColor(getResources().getColor(R.color.red));
        ((TextView) view.getChildAt(0)).setTextColor(getResources().getColor(R.color.red));
    }

    /**
     * Captures the item index when the pill is built. The cast in onClick holds because this
     * listener is attached only to ShadowLayout pills.
     */
    private class OnClickListener implements View.OnClickListener {
        private final int position;
        private final Callback callback;

        public OnClickListener(int position, Callback callback) {
            this.position = position;
            this.callback = callback;
        }

        @Override
        public void onClick(View view) {
            ShadowLayout shadowLayout = (ShadowLayout) view;
            selected(shadowLayout);
            // A null callback still lets clicks change the highlight.
            if (callback != null) {
                callback.onSelected(position);
            }
        }
    }

    public interface Callback {
        public void onSelected(int position);
    }
}
