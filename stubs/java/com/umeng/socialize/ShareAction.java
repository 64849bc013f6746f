// Stand-in for Umeng share/sign-in (a hosted service, not rebuilt): records each share in ShareAction.shared; the platform's app (WeChat/QQ/Weibo) is not on this machine, so the listener hears onStart then onError on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ShareAction {
    public static final List<ShareAction> shared = new CopyOnWriteArrayList<>();
    public SHARE_MEDIA platform;
    public Object media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(Object media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Opens no platform app here: the action is recorded, then onStart and onError are posted to
     * the main thread, where the Umeng SDK would launch the share.
     */
    public void share() {
        shared.add(this);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            listener.onStart(platform);
            listener.onError(platform, new Throwable("没有安装应用"));
        });
    }
}
