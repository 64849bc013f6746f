/*
 * Keeps one process-wide instance tied to the application context and clears Glide's caches. Glide
 * clears memory only on the main thread and the disk cache only off it, so clearCache chooses its
 * steps by the calling thread.
 */
package com.evtetro.dygq.util.imageloader;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

public class ImageLoaderManager {
    /**
     * Created on the first getInstance call and never replaced.
     */
    private static ImageLoaderManager instance;
    private final Context appContext;

    private ImageLoaderManager(Context context) {
        // Holding the application context, not the caller's, keeps this long-lived object from
        // holding an activity.
        appContext = context.getApplicationContext();
    }

    /**
     * Synchronized so two first callers cannot build two instances. The context passed on later
     * calls is ignored.
     */
    public static synchronized ImageLoaderManager getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoaderManager(context);
        }
        return instance;
    }

    public void clearCache(Context context) {
        final Glide glide = Glide.get(appContext);
        // On the main thread, memory is cleared at once and disk on a new thread. From any other
        // thread, only the disk cache is cleared.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            glide.clearMemory();
            new Thread() {
                @Override
                public void run() {
                    glide.clearDiskCache();
                }
            }.start();
        } else {
            glide.clearDiskCache();
        }
    }
}
