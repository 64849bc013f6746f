/*
 * Connects the banner library's image-loading hook to the app's own ImageLoader, passing each
 * slide's path as a string.
 */
package com.evtetro.dygq.util.image;

import android.content.Context;
import android.widget.ImageView;

import com.evtetro.dygq.util.imageloader.ImageLoader;

public class BannerImageLoader extends com.youth.banner.loader.ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageLoader.load(context, String.valueOf(path), imageView);
    }
}
