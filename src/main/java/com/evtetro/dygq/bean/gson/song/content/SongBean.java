/*
 * Holds one song record: identifiers, text fields, ads, a topic row set and the uploader's
 * PersonBean, with a few settable flags. Two accessor pairs are aliases, so chartid and videoid
 * each have two names that read and write the same field. Most fields have only getters, so after
 * construction they keep their defaults unless something outside these methods fills them.
 */
package com.evtetro.dygq.bean.gson.song.content;

import com.evtetro.dygq.bean.gson.RowData;
import com.evtetro.dygq.bean.gson.ad.AdDataBean;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.qu_topic.QuTopic;
import com.evtetro.dygq.bean.gson.song.list.SonglistBean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes diantai, entrylist, user and ads, so the objects they hold must
 * be serializable too, or writing throws NotSerializableException.
 */
public class SongBean implements Serializable {


    private String zhengren;
    private String updatetime;
    private String content;
    private String url;
    private String uid;
    private String catid;
    private String zhengrenid;
    private String thumb;
    private String id;
    private String title;
    private String name;
    private String is_original;
    private long recordtime;
    private String duration;
    private String chartid;
    private SonglistBean diantai;

    private int download_status;
    /**
     * Starts at 1800 and changes only through setAds_timeout, which stores any long without a
     * range check.
     */
    private long ads_timeout = 1800;
    /**
     * Stays false unless setUnFree is called; it is read through isUnFree.
     */
    private boolean isUnFree = false;
    private RowData<QuTopic> entrylist;

    private PersonBean user;

    private List<AdDataBean> ads;

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this bean;
     * setAds likewise keeps the caller's list.
     */
    public List<AdDataBean> getAds() {
        return ads;
    }

    public void setAds(List<AdDataBean> ads) {
        this.ads = ads;
    }

    public long getAds_timeout() {
        return ads_timeout;
    }

    public void setAds_timeout(long ads_timeout) {
        this.ads_timeout = ads_timeout;
    }


    private String videoid;
    private String others_total;

    public String getVideoid() {
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public String getChartid() {
        return chartid;
    }

    public void setChartid(String chartid) {
        this.chartid = chartid;
    }

    public String getZhengren() {
        return zhengren;
    }

    public void setZhengren(String zhengren) {
        this.zhengren = zhengren;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getUid() {
        return uid;
    }

    public String getCatid() {
        return catid;
    }

    public SonglistBean getDiantai() {
        return diantai;
    }

    public String getZhengrenid() {
        return zhengrenid;
    }

    public String getThumb() {
        return thumb;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIs_original() {
        return is_original;
    }

    public long getRecordtime() {
        return recordtime;
    }

    public void setRecordtime(long recordtime) {
        this.recordtime = recordtime;
    }

    public String getDuration() {
        return duration;
    }


    // The score id is stored in chartid
    public String getQupuid() {
        return chartid;
    }

    /**
     * Writes the same field as setChartid, so whichever of the two runs last decides what both
     * getChartid and getQupuid return.
     */
    public void setQupuid(String qupuid) {
        chartid = qupuid;
    }

    // The programme id is stored in videoid
    public String getJiemuid() {
        return videoid;
    }

    public boolean isUnFree() {
        return isUnFree;
    }

    public void setUnFree(boolean unFree) {
        isUnFree = unFree;
    }


    /**
     * Shares videoid with setVideoid; for example setJiemuid("a") followed by setVideoid("b")
     * leaves getJiemuid returning "b".
     */
    public void setJiemuid(String jiemuid) {
        videoid = jiemuid;
    }

    public RowData<QuTopic> getEntrylist() {
        return entrylist;
    }

    public void setEntrylist(RowData<QuTopic> entrylist) {
        this.entrylist = entrylist;
    }

    public int getDownload_status() {
        return download_status;
    }

    public void setDownload_status(int download_status) {
        this.download_status = download_status;
    }

    public String getOthers_total() {
        return others_total;
    }


    /**
     * The only constructor sets just id, title and duration; other references stay null,
     * download_status and recordtime stay 0, ads_timeout keeps 1800 and isUnFree stays false.
     */
    public SongBean(String id, String title, String duration) {
        this.id = id;
        this.title = title;
        this.duration = duration;
    }

    public PersonBean getUser() {
        return user;
    }

}
