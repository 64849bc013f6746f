/*
 * Adds nothing to LoadingBlackView; it behaves exactly like the parent spinner.
 */
package com.evtetro.dygq.ui.live;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The small loading indicator of a list row.
 */
public class LoadingBlackSmallView extends LoadingBlackView {
    public LoadingBlackSmallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
