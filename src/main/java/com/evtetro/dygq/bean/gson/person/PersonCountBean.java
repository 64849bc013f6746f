/*
 * Carries an avatar and a flat set of per-person counters, every field a String, readable only
 * through getter methods. The class has no setters and only the default constructor, so values
 * reach it solely by writing the private fields directly. Because the counts are text, arithmetic
 * on them needs parsing first.
 */
package com.evtetro.dygq.bean.gson.person;

public class PersonCountBean {

    private String avatar;
    private String fans;
    private String video;
    private String jiemu;
    private String news;
    private String news_favorite;
    private String wenda;
    private String answer;
    private String album;
    private String pudan;
    private String qupu;
    private String zhengqu;
    private String diantai;
    private String qupu_favorite;
    private String video_favorite;
    private String diantai_favorite;
    private String jiemu_favorite;
    private String jiemu_history;
    private String pudan_favorite;
    private String zhengqu_history;
    private String qudan;
    private String qudan_favorite;
    private String zhengqu_favorite;
    private String zhuanlan;
    private String zhuanlan_favorite;
    private String favorite_thumb;
    private String goods_buy;
    private String follow;

    /**
     * Integer.parseInt on any of these getters throws NumberFormatException when the value is null
     * or not a plain integer, so parse defensively.
     */
    public String getAvatar() {
        return avatar;
    }

    public String getFavorite_thumb() {
        return favorite_thumb;
    }

    public String getFollow() {
        return follow;
    }

    public String getGoods_buy() {
        return goods_buy;
    }

    public String getJiemu_favorite() {
        return jiemu_favorite;
    }

    public String getJiemu_history() {
        return jiemu_history;
    }

    public String getPudan() {
        return pudan;
    }

    public String getPudan_favorite() {
        return pudan_favorite;
    }

    public String getQudan() {
        return qudan;
    }

    public String getQudan_favorite() {
        return qudan_favorite;
    }

    public String getQupu() {
        return qupu;
    }

    public String getVideo_favorite() {
        return video_favorite;
    }

    public String getZhengqu_history() {
        return zhengqu_history;
    }
}
