/*
 * Holds one person record: account fields, an organisation, follow and live counters, a nested
 * Ccds record and a list of IdentityBean entries. These are exposed mostly through getters, with
 * setters for only a subset. Two methods compute rather than return a field: getLevelImage builds
 * an image address from ApiUrls.LEVEL_G_URL and level, and isCommonUser tests modelid. The class
 * implements Serializable with no declared serialVersionUID. The nested Ccds gets its accessors,
 * equals, hashCode and toString from Lombok's @Data.
 */
package com.evtetro.dygq.bean.gson.person;

import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.bean.gson.mine.IdentityBean;
import com.evtetro.dygq.bean.gson.qns.QnsOrg;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

public class PersonBean implements Serializable{

    private String uid;
    private String username;
    private String avatar;
    private PersonOrgBean org;
    private QnsOrg qns;
    private String fans;
    private String follow;
    private ContentBean last;
    private String jiemus;
    private String coupons;
    private String videos;
    private String modelid;
    private String lives;
    private String speech;
    private String vip;
    private String vip_url;
    private String intro;
    /**
     * is_follow (an int starting at 0) and isFollow (a boolean) are separate fields: setIs_follow
     * writes only the first, setFollow only the second. The String follow is a third field that
     * neither setter touches.
     */
    private int is_follow=0;
    private String islock;
    private String userid;
    private String url;
    private String tagUrl;
    private String message;
    private String level;
    private String ccds_status;
    private String ccds_expired;
    private int ccds_identity;
    private List<IdentityBean> identity;
    private String point;
    private int living_total;
    private int will_live_total;
    private int live_total;
    private Ccds ccds;
    private boolean isFollow;

    /**
     * anchor starts at 0 and no method in this class writes it, so getAnchor returns 0 unless the
     * field is filled outside these methods.
     */
    private int anchor = 0;

    public int getAnchor() {
        return anchor;
    }


    public String getAvatar() {
        return avatar;
    }

    public Ccds getCcds() {
        return ccds;
    }

    public String getCcds_expired() {
        return ccds_expired;
    }

    public int getCcds_identity() {
        return ccds_identity;
    }

    public String getCcds_status() {
        return ccds_status;
    }

    public String getCoupons() {
        return coupons;
    }

    public String getFans() {
        return fans;
    }

    public String getFollow() {
        return follow;
    }

    public List<IdentityBean> getIdentity() {
        return identity;
    }

    public String getIntro() {
        return intro;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public String getIslock() {
        return islock;
    }

    public String getJiemus() {
        return jiemus;
    }

    public ContentBean getLast() {
        return last;
    }

    public String getLevel() {
        return level;
    }

    /**
     * Joins three pieces by string concatenation. With level "3" the result is LEVEL_G_URL +
     * "3.png"; a null level becomes the text "null", giving LEVEL_G_URL + "null.png".
     */
    public String getLevelImage(){
        return ApiUrls.LEVEL_G_URL+getLevel()+".png";
    }

    public int getLive_total() {
        return live_total;
    }

    public String getLives() {
        return lives;
    }

    public int getLiving_total() {
        return living_total;
    }

    public String getMessage() {
        return message;
    }

    public String getModelid() {
        return modelid;
    }

    public PersonOrgBean getOrg() {
        return org;
    }

    public String getPoint() {
        return point;
    }

    public QnsOrg getQns() {
        return qns;
    }

    public String getSpeech() {
        return speech;
    }

    public String getTagUrl() {
        return tagUrl;
    }

    public String getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getVideos() {
        return videos;
    }

    public String getVip() {
        return vip;
    }

    public String getVip_url() {
        return vip_url;
    }

    public int getWill_live_total() {
        return will_live_total;
    }

    /**
     * True only for a null modelid or one exactly equal to "10". "11", " 10" and "010" all fail,
     * because equals compares the whole string with no trimming or number parsing.
     */
    public boolean isCommonUser(){
        return modelid==null||"10".equals(modelid);
    }
    public boolean isFollow() {
        return isFollow;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCcds(Ccds ccds) {
        this.ccds = ccds;
    }

    public void setCcds_expired(String ccds_expired) {
        this.ccds_expired = ccds_expired;
    }


    public void setCcds_identity(int ccds_identity) {
        this.ccds_identity = ccds_identity;
    }
    public void setCcds_status(String ccds_status) {
        this.ccds_status = ccds_status;
    }

    /**
     * Although it takes a boolean named follow, this sets isFollow, which isFollow() reads back;
     * getFollow() still returns the separate String follow.
     */
    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setIdentity(List<IdentityBean> identity) {
        this.identity = identity;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public void setLast(ContentBean last) {
        this.last = last;
    }

    public void setLive_total(int live_total) {
        this.live_total = live_total;
    }

    public void setLiving_total(int living_total) {
        this.living_total = living_total;
    }

    public void setOrg(PersonOrgBean org) {
        this.org = org;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setQns(QnsOrg qns) {
        this.qns = qns;
    }

    public void setSpeech(String speech) {
        this.speech = speech;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWill_live_total(int will_live_total) {
        this.will_live_total = will_live_total;
    }

    @Data
    public static class Ccds {

        private String id;
        private String title;
        private String status;
    }
}
