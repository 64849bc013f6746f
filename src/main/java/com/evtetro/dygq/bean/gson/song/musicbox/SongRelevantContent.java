/*
 * Groups content related to a song: single ContentBean entries for diantai, zhengren and jiemu,
 * plus two ContentBean lists. Every getter returns the stored reference and every setter keeps the
 * caller's, so no copies are made and changes to a list show on both sides.
 */
package com.evtetro.dygq.bean.gson.song.musicbox;

import com.evtetro.dygq.bean.gson.recommend.ContentBean;

import java.util.List;

public class SongRelevantContent {



    /**
     * Kept as a string apart from jiemu_lists; nothing here ties it to that list's size, so the
     * two can disagree.
     */
    private String jiemu_lists_total;
    private ContentBean diantai;
    private ContentBean zhengren;
    private ContentBean jiemu;
    private List<ContentBean> jiemu_lists;
    private List<ContentBean> zhengren_qu_lists;

    public String getJiemu_lists_total() {
        return jiemu_lists_total;
    }

    public void setJiemu_lists_total(String jiemu_lists_total) {
        this.jiemu_lists_total = jiemu_lists_total;
    }

    public ContentBean getDiantai() {
        return diantai;
    }

    public void setDiantai(ContentBean diantai) {
        this.diantai = diantai;
    }

    public ContentBean getZhengren() {
        return zhengren;
    }

    public void setZhengren(ContentBean zhengren) {
        this.zhengren = zhengren;
    }

    public ContentBean getJiemu() {
        return jiemu;
    }

    public void setJiemu(ContentBean jiemu) {
        this.jiemu = jiemu;
    }

    public List<ContentBean> getJiemu_lists() {
        return jiemu_lists;
    }

    public void setJiemu_lists(List<ContentBean> jiemu_lists) {
        this.jiemu_lists = jiemu_lists;
    }

    public List<ContentBean> getZhengren_qu_lists() {
        return zhengren_qu_lists;
    }

    public void setZhengren_qu_lists(List<ContentBean> zhengren_qu_lists) {
        this.zhengren_qu_lists = zhengren_qu_lists;
    }
}
