/*
 * Shows a single badge icon picked from a user model code, and hides the whole view for any other
 * code.
 */
package com.evtetro.dygq.ui.self;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.util.CommonUtil;

public class VipView extends LinearLayout {

    /**
     * Only the XML-inflation constructor exists, so the view is meant to be declared in layouts.
     */
    public VipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        vip = new ImageView(context);
        addView(vip);

    }

    ImageView vip;

    /**
     * It starts out hidden, so a null or invalid string, or any code other than the two cases,
     * leaves it GONE even when a recycled view was visible before.
     */
    public void init(String user_model) {
        setVisibility(GONE);
        if (CommonUtil.isValidString(user_model)) {
            switch (user_model) {
                case "22":
                    vip.setImageResource(R.drawable.icon_vip_company);
                    setVisibility(VISIBLE);
                    break;
                case "34":
                    vip.setImageResource(R.drawable.icon_vip_music);
                    setVisibility(VISIBLE);
                    break;
            }
        }
    }
}
