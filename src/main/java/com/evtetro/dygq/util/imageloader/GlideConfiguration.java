/*
 * Sets up Glide through its GlideModule hooks. applyOptions makes ARGB_8888 the default decode
 * format and puts the disk cache in a folder under the app cache directory named by
 * ImageLoader.cachePath, capped at 150 MiB; registerComponents registers nothing.
 */
package com.evtetro.dygq.util.imageloader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideConfiguration implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        /*默认使用ARGB_8888解码*/
        RequestOptions requestOptions = new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888);
        builder.setDefaultRequestOptions(requestOptions);
        /*缓存地址和大小*/
        builder.setDiskCache(new DiskCache.Factory() {
            @Override
            public DiskCache build() {
                // cachePath is read each time Glide calls build(), not when applyOptions runs, so
                // a path set through ImageLoader.setDefaults before then takes effect; mkdirs also
                // creates any missing parent folders.
                File cacheDir = new File(context.getCacheDir(), ImageLoader.cachePath);
                cacheDir.mkdirs();
                // 150 * 1024 * 1024 = 157,286,400 bytes, the most the LRU disk cache holds before
                // evicting entries.
                return DiskLruCacheWrapper
                        .create(cacheDir, 150 * 1024 * 1024);
            }
        });
    }
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    }
}
