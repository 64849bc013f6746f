// Stand-in for Tencent LiteAV SDK (needs native media libraries): global settings.
package com.tencent.rtmp;

public class TXLiveBase {
    private static String appId;

    public static void setAppID(String id) {
        appId = id;
    }
}
