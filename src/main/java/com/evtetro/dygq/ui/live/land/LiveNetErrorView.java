/*
 * A black error panel, hidden at first, with a fixed failure message and a refresh label; the
 * caller shows it, and tapping refresh hides it and then tells the listener to retry.
 */
package com.evtetro.dygq.ui.live.land;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LiveNetErrorView extends LinearLayout {

    private OnUiClickListener listener;

    public LiveNetErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.BLACK);
        setVisibility(GONE);
        TextView tip = new TextView(context);
        tip.setTextColor(Color.WHITE);
        tip.setText("网络连接失败");
        addView(tip);
        TextView refresh = new TextView(context);
        refresh.setTextColor(Color.WHITE);
        refresh.setText("刷新");
        refresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding happens before the callback, so if the retry fails again the caller has
                // to make the panel visible once more.
                setVisibility(GONE);
                // The listener is optional; with none set, a tap only hides the panel.
                if (listener != null) {
                    listener.onRefreh();
                }
            }
        });
        addView(refresh);
    }

    public void setListener(OnUiClickListener listener) {
        this.listener = listener;
    }

    public interface OnUiClickListener {
        void onRefreh();
    }
}
