/*
 * Fixed menu of five playback speeds, built in the constructor and hidden at first, with 1.0X
 * highlighted. Clicking an item highlights it, then passes its speed to the callback.
 * setCurrentSpeed finds the item to highlight by comparing each child's tag with the given speed.
 */
package com.evtetro.dygq.module.tcplayer.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TCVodSpeedView extends LinearLayout {
    private static final float[] SPEEDS = {0.75f, 1.0f, 1.25f, 1.5f, 2.0f};
    private SpeedSelectListener callback;

    public interface SpeedSelectListener {
        void onSpeedSelect(float speed);
    }

    public TCVodSpeedView(Context context) {
        this(context, null);
    }

    public TCVodSpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Black with alpha 0xCC, so the video shows faintly through the menu.
        setBackgroundColor(0xCC000000);
        for (final float speed : SPEEDS) {
            TextView item = new TextView(context);
            // Float concatenation gives labels such as 0.75X, 1.0X and 2.0X.
            item.setText(speed + "X");
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 20, 0, 20);
            // The tag holds the boxed speed, which setCurrentSpeed unboxes to compare.
            item.setTag(speed);
            item.setOnClickListener(v -> {
                setCurrentSpeed(speed);
                if (callback != null) callback.onSpeedSelect(speed);
            });
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        setCurrentSpeed(1.0f);
        setVisibility(GONE);
    }

    public void setCallback(SpeedSelectListener callback) {
        this.callback = callback;
    }

    public void setCurrentSpeed(float speed) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            // Exact float equality is used, so only a speed that equals an entry in SPEEDS is
            // highlighted. For example, 1.3f leaves every item white.
            item.setTextColor((float) item.getTag() == speed ? Color.parseColor("#FF9900") : Color.WHITE);
        }
    }
}
