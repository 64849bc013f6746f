/*
 * Vertical list of text items, one per VideoQuality title, rebuilt whenever a list is set.
 * Clicking an item highlights it, then tells the callback which quality was chosen. The selected
 * index survives rebuilds, so the same position stays highlighted in a new list.
 */
package com.evtetro.dygq.module.tcplayer.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TCVodQualityView extends LinearLayout {

    public interface QualitySelectListener {
        void onQualitySelect(VideoQuality quality);
    }

    private QualitySelectListener callback;
    private ArrayList<VideoQuality> qualities = new ArrayList<>();
    /**
     * -1 means no item is highlighted.
     */
    private int selectedIndex = -1;

    public TCVodQualityView(Context context) {
        this(context, null);
    }

    public TCVodQualityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public void setCallback(QualitySelectListener callback) {
        this.callback = callback;
    }

    public void setVideoQualityList(ArrayList<VideoQuality> list) {
        // Stores the caller's list itself, and click handlers read it by index when clicked, so
        // later changes to that list change what is reported.
        qualities = list;
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final int index = i;
            TextView item = new TextView(getContext());
            item.setText(list.get(i).title);
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Highlights the item before calling the callback, so the mark is already
                    // updated even if the callback replaces the list.
                    setDefaultSelectedQuality(index);
                    if (callback != null) {
                        callback.onQualitySelect(qualities.get(index));
                    }
                }
            });
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // Reapplies the stored index to the new items. If the new list is shorter, say index 3
        // with 2 items, no item matches and all stay white.
        setDefaultSelectedQuality(selectedIndex);
    }

    public void setDefaultSelectedQuality(int index) {
        selectedIndex = index;
        // The matching child turns red and all others white; -1 or an out-of-range index leaves
        // every item white.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == index ? Color.RED : Color.WHITE);
        }
    }
}
