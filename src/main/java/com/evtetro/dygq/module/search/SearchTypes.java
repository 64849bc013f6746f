/*
 * Holds the string codes for search categories. These are sent as the typeid parameter of search
 * URLs, as SearchZrResultFragment does with ZHENGREN. Each constant is a fixed lowercase code,
 * compared as a plain string.
 */
package com.evtetro.dygq.module.search;

/**
 * 搜索类型
 */
public class SearchTypes {
    public static final String QU = "qu";
    /**
     * 谱
     */
    public static final String PU = "pu";
    /**
     * 演奏家
     */
    public static final String ZHENGREN = "zhengren";
    /**
     * 视频
     */
    public static final String VIDEO = "video";
    /**
     * 乐友（会员）
     */
    public static final String MEMBER = "member";
    /**
     * 古琴曲单
     */
    public static final String QUDAN = "qudan";
    /**
     * 专辑(琴谱曲单)
     */
    public static final String PUDAN = "pudan";
    /**
     * tv
     */
    public static final String TV = "tv";
    /**
     * 亲手指弹
     */
    public static final String ZHENGQU = "zhengqu";
    /**
     * 亲睹琴谱(琴谱缩略图)
     */
    public static final String QUPU = "qupu";
    /**
     * 直播节目
     */
    public static final String JIEMU = "jiemu";
    /**
     * 直播
     */
    public static final String LIVE = "live";

    public static final String LIVE_LIST = "live_list";

    public static final String NEWS = "news";

    /**
     * A separate code from ZHENGREN; the performer result fragment sends ZHENGREN, not this value.
     */
    public static final String ZR = "zr";
    /**
     * 打卡
     */
    public static final String QU_TOPIC = "qu_topic";
}
