/*
 * Frame container for a live whiteboard that can lay a loading view over its content.
 */
package com.evtetro.dygq.ui.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;

public class LiveWhiteboardView extends FrameLayout{
    View loaddingView;

    public LiveWhiteboardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void hideLoadding() {
        if (loaddingView != null) {
            loaddingView.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates a fresh loading view each time and removes any earlier one first, so at most one is
     * attached. hideLoadding only hides it, and it stays attached until the next show replaces it.
     */
    public void showLoadding() {
        if (loaddingView!= null) {
            removeView(loaddingView);
            loaddingView = null;
        }
        loaddingView = LayoutInflater.from(getContext()).inflate(R.layout.view_loadding, null);
        addView(loaddingView);
        loaddingView.setVisibility(View.VISIBLE);
    }
}
