// Stand-in for Tencent LiteAV SDK (needs native media libraries): live player options.
package com.tencent.rtmp;

public class TXLivePlayConfig {
    boolean enableMessage;

    public void setEnableMessage(boolean enable) {
        enableMessage = enable;
    }
}
