// Stand-in for Umeng share/sign-in (a hosted service, not rebuilt): a piece of music to share.
package com.umeng.socialize.media;

public class UMusic {
    public final String url;
    public String title;
    public String description;
    public String targetUrl;
    public UMImage thumb;

    public UMusic(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setmTargetUrl(String url) {
        targetUrl = url;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
