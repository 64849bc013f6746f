/*
 * Data-binding adapters that set images from layout attributes. Plain URLs go to Glide with
 * optional placeholder and error drawables, and blurred URLs go to BlurImageLoader with a radius
 * and scale factor.
 */
package com.evtetro.dygq.common;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.evtetro.dygq.blur.BlurImageLoader;

public class ImageBindingAdapters {

    /**
     * DataBinding 加载普通图片
     */
    @BindingAdapter(value = {"imageUrl", "placeholder", "error"}, requireAll = false)
    public static void loadImage(ImageView imageView, String url, Drawable placeholder, Drawable errorDrawable) {
        // With requireAll false, any of the three attributes may be omitted and then arrives as
        // null.
        com.bumptech.glide.Glide.with(imageView.getContext())
            .load(url)
            .placeholder(placeholder)
            .error(errorDrawable)
            .into(imageView);
    }

    /**
     * DataBinding 加载模糊图片
     */
    @BindingAdapter(value = {"blurImgUrl", "blurRadius", "blurScaleFactor"})
    public static void loadBlurImage(ImageView imageView, String blurImgUrl, int blurRadius, int blurScaleFactor) {
        // All three blur attributes must be set for this adapter to apply; a null URL starts no
        // loader and leaves the current image.
        if (blurImgUrl != null) {
            // 获取加载器并传递模糊参数
            new BlurImageLoader(imageView.getContext(), imageView, blurRadius, blurScaleFactor)
                .loadBlurFromUrl(blurImgUrl);
        }
    }
}
