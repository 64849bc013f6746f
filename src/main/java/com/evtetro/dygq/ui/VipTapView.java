/*
 * Shows a small badge image for a content item's tag, or hides itself. setTapStatus maps a status
 * code and goods type to one of the TAP_ kinds. setTap then replaces the child with the matching
 * background and icon and sets the view's visibility.
 */
package com.evtetro.dygq.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;

public class VipTapView extends LinearLayout {
    public static final int TAP_NONE = 0;
    public static final int TAP_VIP = 1;
    public static final int TAP_VIP2 = 2;
    public static final int TAP_TRY = 4;

    public VipTapView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Starts hidden until a status with a badge is set.
        setVisibility(GONE);
    }

    private void setTap(int type){
        // Clears the old child first, so the view never holds more than one badge.
        removeAllViews();

        ImageView view = new ImageView(getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LinearLayout.LayoutParams bgParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        boolean hasTag = true;
        // TAP_NONE and any unknown code add no image and hide the view.
        switch (type){
            case TAP_NONE:
                hasTag = false;
                break;
            case TAP_VIP:
                view.setBackgroundResource(R.drawable.bg_tap_vip_file);
                view.setImageResource(R.drawable.tap_vip);
                break;
            case TAP_VIP2:
                view.setBackgroundResource(R.drawable.bg_tap_vip2_file);
                view.setImageResource(R.drawable.tap_vip2);
                break;
            case TAP_TRY:
                view.setBackgroundResource(R.drawable.bg_tap_try_file);
                view.setImageResource(R.drawable.tap_try);
                break;
            default:
                hasTag = false;
                break;
        }

        if(hasTag) {
            addView(view, bgParams);
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public void setTapStatus(int status, String goodsTypeId){
        switch (status){
            // A status outside 0 to 2 matches no case, so the badge that was shown before stays.
            case 0:
                setTap(TAP_NONE);
                break;
            case 1:
                setTap(TAP_TRY);
                break;
            case 2:
                // Status 2 shows TAP_VIP only when goodsTypeId is exactly "160", which also covers
                // a null id; any other id shows TAP_VIP2.
                if("160".equals(goodsTypeId)){
                    setTap(TAP_VIP);
                } else {
                    setTap(TAP_VIP2);
                }
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The second measure pass fixes the size to exactly the p32 by p18 dimensions, whatever
        // the parent asks for.
        super.onMeasure(MeasureSpec.makeMeasureSpec(getContext().getResources().getDimensionPixelOffset(R.dimen.p32), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getContext().getResources().getDimensionPixelOffset(R.dimen.p18), MeasureSpec.EXACTLY));
    }
}
