// Stand-in for Xiaomi push SDK (needs the MIUI push service, not rebuilt): a pushed message.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private String content;

    public String getContent() {
        return content;
    }
}
