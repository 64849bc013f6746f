/*
 * A plain mutable holder for one stream's index, bitrate, keys and playback URL.
 */
package com.evtetro.dygq.module.tcplayer.view;

/**
 * One selectable stream of a video: name is the classification key (FLU, SD, HD, FHD, 2K, 4K), title its label.
 */
public class VideoQuality {
    public int index;
    public int bitrate;
    public String name;
    public String title;
    public String url;
}
