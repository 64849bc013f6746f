/*
 * Shows a blurred thumbnail through a BlurImageLoader that is bound once, at setup, to the single
 * ImageView.
 */
package com.evtetro.dygq.ui.live.land;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evtetro.dygq.R;
import com.evtetro.dygq.blur.BlurImageLoader;
import com.evtetro.dygq.util.BitmapUtils;
import com.evtetro.dygq.util.CommonUtil;

public class LiveThumbView extends RelativeLayout {
    public Context mContext;

    ImageView mThumbView;
    private BlurImageLoader mBlurringUtil;

    public LiveThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_livethumb, null);
        initView(view);
        addView(view);
    }

    private void initView(View view) {
        mThumbView = (ImageView) view.findViewById(R.id.thumb);

        mBlurringUtil = new BlurImageLoader(getContext(), mThumbView, 15, 2);

    }


    public void setData(String thumb) {
        // Any value starting with "http", which includes https, is fetched and blurred with
        // default_live_thumb as the placeholder; empty or non-http values blur the bundled default
        // image instead.
        if (CommonUtil.isValidString(thumb) && thumb.startsWith("http")) {
            mBlurringUtil.displayBlurUrl(thumb, R.drawable.default_live_thumb);
        } else {
            mBlurringUtil.blurBitmap(BitmapUtils.loadDrawableBitmap(getContext(), R.drawable.default_live_thumb));
        }

    }
}
