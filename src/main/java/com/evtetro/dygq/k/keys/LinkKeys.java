/*
 * Holds string constants whose values are the snake_case form of their own names, grouped under
 * the headings above them; nothing in this class reads them, and every value is distinct.
 */
package com.evtetro.dygq.k.keys;

public class LinkKeys {

    //分享
    public static final String shareUrl = "share_url";
    /**
     * Each share_ key except share_url has a bare counterpart further down with the same suffix,
     * such as share_qudan and qudan.
     */
    public static final String shareQudan = "share_qudan";
    public static final String sharePudan = "share_pudan";
    public static final String shareDiantai = "share_diantai";
    public static final String shareZhuanlan = "share_zhuanlan";
    public static final String shareTvji = "share_tvji";
    public static final String shareSong = "share_song";
    public static final String shareChart = "share_chart";
    public static final String shareVideo = "share_video";
    public static final String shareLive = "share_live";

    //资讯
    public static final String news = "news";

    public static final String wenda = "wenda";

    public static final String album = "album";

    public static final String albumPhoto = "album_photo";

    public static final String feed = "feed";

    /**
     * The values qudan, pudan, diantai, zhuanlan and live equal ModelRouter's constants of the
     * same names, but they are separate fields, so changing a string here does not change which
     * actions ModelRouter matches.
     */
    public static final String qudan = "qudan";

    public static final String pudan = "pudan";

    public static final String diantai = "diantai";

    public static final String zhuanlan = "zhuanlan";

    public static final String tvji = "tvji";

    public static final String song = "song";

    public static final String chart = "chart";

    public static final String video = "video";

    //收藏
    public static final String favoriteNews = "favorite_news";


    /**
     * Only news, qudan, pudan, diantai, zhuanlan and tvji have favorite_ keys; song, chart and
     * video appear only under share_ and comment_.
     */
    public static final String favoriteQudan = "favorite_qudan";
    public static final String favoritePudan = "favorite_pudan";
    public static final String favoriteDiantai = "favorite_diantai";
    public static final String favoriteZhuanlan = "favorite_zhuanlan";
    public static final String favoriteTvji = "favorite_tvji";

    //评论
    public static final String commentSong = "comment_song";
    public static final String commentChart = "comment_chart";
    public static final String commentVideo = "comment_video";
    public static final String commentNews = "comment_news";


    //直播
    public static final String live = "live";

    public static final String buyLive = "buy_live";

    public static final String diary = "diary";
}
