/*
 * Shows a badge image loaded by Glide from the given string, and hides the view when the string is
 * invalid.
 */
package com.evtetro.dygq.ui.self;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.evtetro.dygq.util.CommonUtil;

public class VipView_New extends LinearLayout {
    private static final String TAG = "VipView_New";

    public VipView_New(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        vip = new ImageView(context);
        addView(vip);

    }

    ImageView vip;

    /**
     * It turns visible as soon as the load starts, before Glide has delivered the image; an
     * invalid string resets a reused view to GONE.
     */
    public void init(String vipType) {
        setVisibility(GONE);
        if (CommonUtil.isValidString(vipType)) {
            Glide.with(getContext()).load(vipType).into(vip);
            setVisibility(VISIBLE);
        }
    }
}
