// Stand-in for Umeng share/sign-in (a hosted service, not rebuilt): platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, SINA, WEIXIN, WEIXIN_CIRCLE
}
