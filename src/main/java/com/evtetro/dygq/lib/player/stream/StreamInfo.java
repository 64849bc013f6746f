/*
 * Plain holder with public fields; the two getters return url and bitrate unchanged.
 */
package com.evtetro.dygq.lib.player.stream;

/**
 * One stream of a play-info reply: classification key, label, play URL and bitrate (kbps).
 */
public class StreamInfo {
    public String name;
    public String title;
    public String url;
    public int bitrate;

    public String getUrl() {
        return url;
    }

    public int getBitrate() {
        return bitrate;
    }
}
