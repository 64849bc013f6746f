/*
 * Holds one program record, filled either from parsed data or through one of three constructors,
 * and exposes its fields through getters and a smaller set of setters. Two getters merge fields:
 * getChartid prefers qupuid over chartid, and getSongid prefers zhengquid over songid, each
 * deciding through CommonUtil.isValidString. The three constructors share the same first ten
 * parameters, and each wider one adds fields on top. Nested HistoryBean carries a play-history
 * entry, and the content lists hold ContentBean, ScoreBean and SongBean items.
 */
package com.evtetro.dygq.bean.gson.tv.program;

import com.evtetro.dygq.bean.gson.RowData;
import com.evtetro.dygq.bean.gson.ad.AdDataBean;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.qu_topic.QuTopic;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.score.content.ScoreBean;
import com.evtetro.dygq.bean.gson.song.content.SongBean;
import com.evtetro.dygq.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class ProgramBean {
    /**
     * These six fields are public. fileId and fileData have no setter here, so only the
     * 16-argument constructor or direct field access fills them.
     */
    public String name;
    public String updatetime;
    public int playProgress;
    public int playLength;
    public String fileId;
    public String fileData;
    private String id;
    private String title;
    private String thumb;
    private String username;
    private String uid;
    /**
     * Takes priority over songid in getSongid whenever CommonUtil.isValidString accepts it.
     */
    private String zhengquid;
    /**
     * Takes priority over chartid in getChartid whenever CommonUtil.isValidString accepts it.
     */
    private String qupuid;
    private String recordtime;
    private String goods_typeid;
    private String vip_flag;
    private String inputtime;
    private HistoryBean history;
    /**
     * A single String here, unlike FileBeanV1's List<String> of the same name; the 11- and
     * 16-argument constructors fill it from their goods_flag parameter.
     */
    private String goods_tags;

    private String fileNum;
    /**
     * Separate from the lowercase chartid field: getChartId returns this value unchanged, while
     * getChartid reads qupuid and chartid instead.
     */
    private String chartId;
    private String hits;
    private List<AdDataBean> ads;
    /**
     * Starts at 1800 for any object built through the constructors shown; setAds_timeout replaces
     * it.
     */
    private long ads_timeout = 1800L;
    private RowData<QuTopic> entrylist;
    private ArrayList<FileBean> file;
    private String description;
    private String subtitle;

    private String content;
    private ContentBean video;
    private String progress;
    private String catid;
    private String audio;
    private String bought;
    private String jiemus;
    private String url;
    private String songid;
    private String duration;
    private String is_buy;
    /**
     * Has no plain getter and is reached only through getChartid, and only when qupuid is not
     * accepted by CommonUtil.isValidString.
     */
    private String chartid;
    private String zhengrenid;
    private String zhengren;
    private String videoid;
    private ArrayList<ContentBean> lists;
    private ArrayList<ContentBean> jiemu_lists;
    private ArrayList<ScoreBean> qupu_lists;
    private ArrayList<SongBean> zhengqu_lists;
    private ArrayList<SongBean> banzou_lists;
    private PersonBean user;



    /**
     * Non-static inner class, so building one in code needs an enclosing ProgramBean instance, as
     * in program.new HistoryBean(). Its fields are public and also have plain getters and setters.
     */
    public class HistoryBean {
        public String id;
        public String uid;
        public String modelid;
        public String dataid;
        public String source;
        public String updatetime;
        public String duration;
        public String progress;
        public String inputtime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getModelid() {
            return modelid;
        }

        public void setModelid(String modelid) {
            this.modelid = modelid;
        }

        public String getDataid() {
            return dataid;
        }

        public void setDataid(String dataid) {
            this.dataid = dataid;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getProgress() {
            return progress;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public String getInputtime() {
            return inputtime;
        }

        public void setInputtime(String inputtime) {
            this.inputtime = inputtime;
        }
    }

    /**
     * Sets only the ten listed fields. Every other reference field stays null, the int fields stay
     * 0 and ads_timeout keeps 1800.
     */
    public ProgramBean(String id, String title, String thumb, String username, String uid, String zhengquid, String qupuid,
                       String recordtime, String goods_typeid, String vip_flag) {
        this.id = id;
        this.title = title;
        this.thumb = thumb;
        this.username = username;
        this.uid = uid;
        this.zhengquid = zhengquid;
        this.qupuid = qupuid;
        this.recordtime = recordtime;
        this.goods_typeid = goods_typeid;
        this.vip_flag = vip_flag;
    }

    public List<AdDataBean> getAds() {
        return ads;
    }

    public long getAds_timeout() {
        return ads_timeout;
    }

    public String getAudio() {
        return audio;
    }

    public ArrayList<SongBean> getBanzou_lists() {
        return banzou_lists;
    }

    public String getBought() {
        return bought;
    }

    public String getCatid() {
        return catid;
    }

    public String getChartId() {
        return chartId;
    }

    /**
     * Returns qupuid when CommonUtil.isValidString accepts it, otherwise chartid. For example,
     * qupuid "12" with chartid "5" gives "12"; if qupuid is rejected the result is "5", and it
     * would be null if chartid were null.
     */
    public String getChartid() {
        if (CommonUtil.isValidString(qupuid)) {
            return qupuid;
        }
        return chartid;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public String getDuration() {
        return duration;
    }

    public RowData<QuTopic> getEntrylist() {
        return entrylist;
    }

    public ArrayList<FileBean> getFile() {
        return file;
    }

    public String getFileData() {
        return fileData;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileNum() {
        return fileNum;
    }

    public String getGoods_tags() {
        return goods_tags;
    }

    public String getGoods_typeid() {
        return goods_typeid;
    }

    public HistoryBean getHistory() {
        return history;
    }

    public String getHits() {
        return hits;
    }

    public String getId() {
        return id;
    }

    public String getInputtime() {
        return inputtime;
    }

    public String getIs_buy() {
        return is_buy;
    }

    public ArrayList<ContentBean> getJiemu_lists() {
        return jiemu_lists;
    }

    public String getJiemus() {
        return jiemus;
    }

    public ArrayList<ContentBean> getLists() {
        return lists;
    }

    public String getName() {
        return name;
    }

    public int getPlayLength() {
        return playLength;
    }

    public int getPlayProgress() {
        return playProgress;
    }

    public String getProgress() {
        return progress;
    }

    public ArrayList<ScoreBean> getQupu_lists() {
        return qupu_lists;
    }

    public String getQupuid() {
        return qupuid;
    }

    public String getRecordtime() {
        return recordtime;
    }

    /**
     * Returns zhengquid when CommonUtil.isValidString accepts it, otherwise songid. For example,
     * zhengquid "7" with songid "3" gives "7"; a rejected zhengquid yields "3".
     */
    public String getSongid() {
        if (CommonUtil.isValidString(zhengquid)) {
            return zhengquid;
        }
        return songid;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getUrl() {
        return url;
    }

    public PersonBean getUser() {
        return user;
    }

    public String getUsername() {
        return username;
    }

    public ContentBean getVideo() {
        return video;
    }

    public String getVideoid() {
        return videoid;
    }

    public String getVip_flag() {
        return vip_flag;
    }

    public ArrayList<SongBean> getZhengqu_lists() {
        return zhengqu_lists;
    }

    public String getZhengquid() {
        return zhengquid;
    }

    public String getZhengren() {
        return zhengren;
    }

    public String getZhengrenid() {
        return zhengrenid;
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list show through
     * getAds.
     */
    public void setAds(List<AdDataBean> ads) {
        this.ads = ads;
    }

    public void setAds_timeout(long ads_timeout) {
        this.ads_timeout = ads_timeout;
    }

    public void setChartId(String chartId) {
        this.chartId = chartId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEntrylist(RowData<QuTopic> entrylist) {
        this.entrylist = entrylist;
    }

    public void setFile(ArrayList<FileBean> file) {
        this.file = file;
    }

    public void setFileNum(String fileNum) {
        this.fileNum = fileNum;
    }

    public void setGoods_tags(String goods_tags) {
        this.goods_tags = goods_tags;
    }

    public void setHistory(HistoryBean history) {
        this.history = history;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayLength(int playLength) {
        this.playLength = playLength;
    }

    public void setPlayProgress(int playProgress) {
        this.playProgress = playProgress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    /**
     * Same as the ten-argument constructor plus goods_flag, which is stored in goods_tags because
     * the class has no goods_flag field.
     */
    public ProgramBean(String id, String title, String thumb, String username, String uid, String zhengquid, String qupuid,
                       String recordtime, String goods_typeid, String vip_flag, String goods_flag) {
        this.id = id;
        this.title = title;
        this.thumb = thumb;
        this.username = username;
        this.uid = uid;
        this.zhengquid = zhengquid;
        this.qupuid = qupuid;
        this.recordtime = recordtime;
        this.goods_typeid = goods_typeid;
        this.vip_flag = vip_flag;
        this.goods_tags = goods_flag;
    }

    /**
     * Parameter order differs from field order: chartId comes before fileNum, then hits, fileId
     * and fileData. Swapping two String arguments still compiles, so callers must match this
     * order. chartId goes to the camel-case field read by getChartId, not to chartid.
     */
    public ProgramBean(String id, String title, String thumb, String username, String uid, String zhengquid, String qupuid,
                       String recordtime, String goods_typeid, String vip_flag,  String goods_flag, String chartId, String fileNum,
                       String hits, String fileId, String fileData) {
        this.id = id;
        this.title = title;
        this.thumb = thumb;
        this.username = username;
        this.uid = uid;
        this.zhengquid = zhengquid;
        this.qupuid = qupuid;
        this.recordtime = recordtime;
        this.goods_typeid = goods_typeid;
        this.vip_flag = vip_flag;
        this.goods_tags = goods_flag;
        this.fileNum = fileNum;
        this.chartId = chartId;
        this.hits = hits;
        this.fileId = fileId;
        this.fileData = fileData;
    }
}
