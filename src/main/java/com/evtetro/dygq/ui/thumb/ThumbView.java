/*
 * Shows a cropped thumbnail with a type badge at the bottom-left and an optional tinted overlay,
 * inside a thin gray frame formed by the view's background and padding. The constructor builds the
 * children in drawing order and creates the thumbnail through the overridable createThumb hook.
 * setImage loads the picture and picks the badge and overlay from a type string.
 */
package com.evtetro.dygq.ui.thumb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evtetro.dygq.R;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;

public class ThumbView extends RelativeLayout {
    Context context;
    View shadowView;
    ImageView thumbView;
    ImageView typeView;

    public ThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        int typePadding = context.getResources().getDimensionPixelOffset(R.dimen.p5);
        int margin = context.getResources().getDimensionPixelOffset(R.dimen.p05);
        setBackgroundResource(R.color.light_gray13);
        setPadding(margin, margin, margin, margin);
        // Called from the superclass constructor, so an override runs before its own subclass's
        // field initializers and should only assign thumbView.
        createThumb(context);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Placeholder image shown until setImage loads a URL.
        thumbView.setImageResource(R.drawable.default_rec);
        addView(thumbView, layoutParams);

        typeView = new ImageView(context);
        LayoutParams typeViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        typeViewLayoutParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        typeViewLayoutParams.addRule(ALIGN_PARENT_LEFT, TRUE);
        typeViewLayoutParams.setMargins(typePadding, 0, 0, typePadding);
        addView(typeView, typeViewLayoutParams);

        // Added last so it covers both the thumbnail and the badge when visible; it shares the
        // thumbnail's full-size layout params.
        shadowView = new View(context);
        shadowView.setBackgroundResource(R.color.yellow_un_30);
        addView(shadowView, layoutParams);
        shadowView.setVisibility(GONE);
    }

    public void createThumb(Context context) {
        thumbView = new ImageView(context);
    }

    public void setImage(String url, String type) {
        ImageLoader.load(context, url, thumbView);
        if (CommonUtil.isValidString(type)) {
            // Unrecognized types keep the song icon and leave the overlay as it was; an invalid
            // type string leaves both the badge and the overlay untouched.
            int imgRes = R.drawable.icon_song;
            switch (type) {
                case "song":
                    imgRes = R.drawable.icon_song;
                    shadowView.setVisibility(GONE);
                    break;
                case "score":
                    imgRes = R.drawable.icon_score;
                    shadowView.setVisibility(VISIBLE);
                    break;
                case "tv":
                    imgRes = R.drawable.icon_tv;
                    shadowView.setVisibility(GONE);
                    break;
            }
            typeView.setImageResource(imgRes);
        }
    }

    /**
     * Clicks are routed to the thumbnail, so taps on the padding frame are not delivered to the
     * listener.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        thumbView.setOnClickListener(onClickListener);
    }
}
