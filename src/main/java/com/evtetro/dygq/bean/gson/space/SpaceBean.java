/*
 * Gathers one user's space page: the member, organisation and zhengren records, five typed
 * ListData groups of content, and a forbidden flag. isOpusEmpty reads member and the five groups
 * to decide whether a non-common member's groups total zero. Every field except forbidden has
 * package access, so code in this package can set them without the setters.
 */
package com.evtetro.dygq.bean.gson.space;

import com.evtetro.dygq.bean.gson.ListData;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.person.PersonOrgBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.zhengren.ZhengrenBean;

public class SpaceBean {


    PersonBean member;
    PersonOrgBean org;
    ZhengrenBean zhengren;
    ListData<ContentBean> live;
    ListData<TvContent> tv;
    ListData<SongContent> diantai;
    ListData<ArticleContent> wenzhang;
    ListData<ScoreContent> zhuanlan;
    private int forbidden;

    public PersonBean getMember() {
        return member;
    }

    public void setMember(PersonBean member) {
        this.member = member;
    }

    public PersonOrgBean getOrg() {
        return org;
    }

    public void setOrg(PersonOrgBean org) {
        this.org = org;
    }

    public ZhengrenBean getZhengren() {
        return zhengren;
    }

    public void setZhengren(ZhengrenBean zhengren) {
        this.zhengren = zhengren;
    }

    public ListData<ContentBean> getLive() {
        return live;
    }

    public void setLive(ListData<ContentBean> live) {
        this.live = live;
    }

    public ListData<TvContent> getTv() {
        return tv;
    }

    public void setTv(ListData<TvContent> tv) {
        this.tv = tv;
    }

    public ListData<ScoreContent> getZhuanlan() {
        return zhuanlan;
    }

    public void setZhuanlan(ListData<ScoreContent> zhuanlan) {
        this.zhuanlan = zhuanlan;
    }

    public ListData<SongContent> getDiantai() {
        return diantai;
    }

    public void setDiantai(ListData<SongContent> diantai) {
        this.diantai = diantai;
    }

    public ListData<ArticleContent> getWenzhang() {
        return wenzhang;
    }

    public void setWenzhang(ListData<ArticleContent> wenzhang) {
        this.wenzhang = wenzhang;
    }

    public int getForbidden() {
        return forbidden;
    }

    public void setForbidden(int forbidden) {
        this.forbidden = forbidden;
    }


    /**
     * Returns false at once when member is null, whatever the lists hold; otherwise each null
     * group counts as 0. With a non-common member, live total 0, tv null and the other totals 0,
     * the sum is 0 and the result is true, while any single total of 2 gives false. org, zhengren
     * and forbidden play no part.
     */
    public boolean isOpusEmpty() {
        if (member == null)
            return false;

        int totalOpus = 0;
        if (live != null)
            totalOpus += live.getTotal();
        if (tv != null)
            totalOpus += tv.getTotal();
        if (zhuanlan != null)
            totalOpus += zhuanlan.getTotal();
        if (diantai != null)
            totalOpus += diantai.getTotal();
        if (wenzhang != null)
            totalOpus += wenzhang.getTotal();
        if (!member.isCommonUser() && totalOpus == 0) {
            return true;
        } else {
            return false;
        }
    }

}
