/*
 * A mutable description of one video; PlayUrlFetcher fills its URL, title, cover and preview
 * fields.
 */
package com.evtetro.dygq.player.superplayer;

public class PlayerModel {
    public int appId;
    public String fileId;
    public String url;
    public String playUrl;
    public String title;
    public String cover;
    public String previewInfo;
    public String frameInfo;
}
