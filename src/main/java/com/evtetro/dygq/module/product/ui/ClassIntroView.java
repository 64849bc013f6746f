/*
 * Shows a class introduction text and a banner image, and stays hidden until showIntroAndBanner is
 * first called. A blank intro or URL leaves that part as it was. The banner is loaded through
 * Glide as a bitmap and given a height that keeps the image's aspect ratio at the view's current
 * width.
 */
package com.evtetro.dygq.module.product.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evtetro.dygq.R;
import com.evtetro.dygq.util.CommonUtil;

/**
 * 介绍和导语
 */
public class ClassIntroView extends LinearLayout {

    private TextView introView;
    private ImageView bannerView;

    public ClassIntroView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_class_intro, this);
        initViews();
        // Starts hidden, so the section takes no space until data arrives.
        setVisibility(GONE);
    }

    private void initViews() {
        introView = findViewById(R.id.intro);
        bannerView = findViewById(R.id.banner);
    }

    public void showIntroAndBanner(String intro, String bannerUrl) {
        setVisibility(VISIBLE);
        if (CommonUtil.isValidString(intro)) {
            introView.setText(intro);
        }
        if (CommonUtil.isValidString(bannerUrl)) {
            Glide.with(getContext()).asBitmap().load(bannerUrl).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (resource != null) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        // A zero width would divide by zero, so such an image is not shown at all.
                        if (width > 0) {
                            // scale the banner height to keep the image's aspect ratio
                            bannerView.post(() -> {
                                // Posting waits for layout, so getWidth returns the measured
                                // width. For example, a 1200x400 bitmap in a 600px-wide view gets
                                // height 400*600/1200 = 200. Multiplying before dividing keeps
                                // integer precision.
                                int newH = height * bannerView.getWidth() / width;
                                bannerView.getLayoutParams().height = newH;
                                bannerView.setImageBitmap(resource);
                                bannerView.requestLayout();
                            });
                        }
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }
}
