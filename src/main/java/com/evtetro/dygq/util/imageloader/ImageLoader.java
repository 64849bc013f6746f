/*
 * Wraps Glide to load URLs into ImageViews. Every loading method first calls isActivityDestroyed,
 * which walks the context's ContextWrapper chain to an Activity, and returns without loading when
 * the context is null or that Activity is destroyed. The load, loadImage, loadWithOptions and
 * loadWithPlaceholder overloads all pass through loadWithListener into loadInternal without
 * animation; loadWithAnim adds a crossfade. loadBlurred and loadWithoutMemoryCache build their own
 * requests. The static cachePath and placeholderRes are shared defaults that setDefaults replaces.
 */
package com.evtetro.dygq.util.imageloader;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.evtetro.dygq.R;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 缓存图像管理类
 */
public class ImageLoader {
    /**
     * 缓存地址
     */
    public static String cachePath = "/DYGQ/cache/img/";
    /**
     * Used as both placeholder and error image by the three-argument load, and as the error image
     * by loadWithoutMemoryCache.
     */
    public static int placeholderRes = R.drawable.default_rec;

    /**
     * 设置默认信息
     */
    public static void setDefaults(String defaultImageLoaderCache, int defaultLoadingImg) {
        // A new cachePath only reaches the Glide disk cache if it is set before
        // GlideConfiguration's cache factory builds the cache.
        ImageLoader.cachePath = defaultImageLoaderCache;
        ImageLoader.placeholderRes = defaultLoadingImg;
    }

    public static Activity getActivity(Context context) {
        if (context == null) {
            return null;
        }
        // An Application is a ContextWrapper but not an Activity, so unwrapping it reaches a base
        // context that ends the loop, and null is returned.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
    // context为空时同样视为不可加载
    private static boolean isActivityDestroyed(Context context) {
        // A context with no Activity behind it, where getActivity returns null, counts as usable,
        // so loading goes ahead.
        if(context != null) {
            Activity activity = getActivity(context);
            if (activity != null && activity.isDestroyed()) {
                return true;
            }
            return false;
        }
        return true;
    }
    /**
     * load
     * @param context 上下文
     * @param url url
     * @param view 显示view
     */
    public static void load(Context context, String url, final ImageView view) {
        loadWithListener(context, url, view, placeholderRes, null);
    }

    public static void loadWithListener(Context context, String url, ImageView view, int loadingImgh, RequestListener listener) {
        loadInternal(context, url, view, loadingImgh, listener, false);
    }

    public static void load(Context context, String url, ImageView view, int loadingImgh, RequestListener listener) { loadWithListener(context, url, view, loadingImgh, listener); }
    public static void loadImage(Context context, String url, ImageView view, int loadingImgh, RequestListener listener) { loadWithListener(context, url, view, loadingImgh, listener); }
    public static void loadWithOptions(Context context, String url, ImageView view, int loadingImgh, RequestListener listener) { loadWithListener(context, url, view, loadingImgh, listener); }
    public static void loadWithPlaceholder(Context context, String url, ImageView view, int loadingImgh, RequestListener listener) { loadWithListener(context, url, view, loadingImgh, listener); }

    /**
     * loadingImgh serves as both placeholder and error image, so a failed load keeps showing the
     * same picture; anim is true only from loadWithAnim and selects a 450 ms crossfade.
     */
    private static void loadInternal(Context context, String url, ImageView view, int loadingImgh, RequestListener listener, boolean anim) {
        if(isActivityDestroyed(context)){
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        request.placeholder(loadingImgh);//设置占位图
        request.error(loadingImgh);//加载失败占位图
        if (anim) {
            request.transition(new DrawableTransitionOptions().crossFade(450));
        }
        if(listener!=null){
            request.listener(listener);
        }
        request.into(view);
    }

    /**
     * 加载模糊效果
     */
    public static void loadBlurred(Context context, String url, ImageView view, Integer resourceId, int blurParameter) {
        if(isActivityDestroyed(context)){
            return;
        }

        // DiskCacheStrategy.ALL keeps both the downloaded data and the blurred result on disk.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH);
        // A null resourceId skips the placeholder call, so callers may pass null here.
        if (resourceId != null) {
            options.placeholder(resourceId);
        }

        // blurParameter is passed as both BlurTransformation arguments, radius and sampling; for
        // example, 25 blurs with radius 25 on an image downsampled 25 times.
        RequestBuilder<Drawable> request = Glide.with(context)
                .load(url).transform(new BlurTransformation(blurParameter, blurParameter))
                .apply(options);
        request.transition(new DrawableTransitionOptions().crossFade(200));
        request.into(view);
    }

    /**
     * 加载带有回调运行结束的监听者
     * @param context
     * @param uri
     * @param v
     * @param placeholder 占位图
     * @param listener 监听
     */
    public static void loadWithAnim(Context context, String uri, ImageView v, int placeholder, RequestListener listener) {
        loadInternal(context, uri, v, placeholder, listener, true);
    }

    /**
     * load不使用缓存
     * @param context
     * @param url
     * @param v
     */
    public static void loadWithoutMemoryCache(Context context, String url,final ImageView v) {
        if(isActivityDestroyed(context)){
            return;
        }
        // Skips both disk and memory caches, so the URL is fetched on every call; only an error
        // image is set, with no placeholder.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
        .error(placeholderRes) .into(v);
    }
}
