/*
 * A centred vertical column of a spinner over a white text line, built in code; show with text
 * updates the line, plain show reuses the last text, and hide removes the whole column from
 * layout.
 */
package com.evtetro.dygq.ui.live;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingView extends LinearLayout {

    private final TextView textView;
    /**
     * A flag callers set and read; showing or hiding the view leaves it unchanged.
     */
    private boolean available;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        addView(textView);
    }

    public void show(String text) {
        textView.setText(text);
        show();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void showAgain() {
        show();
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }
}
