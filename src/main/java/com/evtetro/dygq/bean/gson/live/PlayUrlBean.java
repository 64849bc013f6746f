/*
 * Holds the rtmp, flv and m3u8 playback addresses of one stream, read only through getters.
 */
package com.evtetro.dygq.bean.gson.live;

public class PlayUrlBean {

    private String rtmp;
    private String flv;
    private String m3u8;

    public String getFlv() {
        return flv;
    }

    public String getM3u8() {
        return m3u8;
    }

    public String getRtmp() {
        return rtmp;
    }
}
