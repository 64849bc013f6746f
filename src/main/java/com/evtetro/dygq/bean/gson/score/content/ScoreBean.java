/*
 * Serializable score record, one of which ScoreDataBean can carry as its data. getSongid and
 * getVideoid do not return a single field: each returns a preferred id when
 * CommonUtil.isValidString accepts it and falls back to the other field otherwise. The bean also
 * carries the ads to show, the interval between them (1800 unless set) and a row list of QuTopic
 * entries. Apart from the seven fields the constructor takes, the rest are filled by setters or
 * reflection and stay null or 0 until then.
 */
package com.evtetro.dygq.bean.gson.score.content;

import com.evtetro.dygq.bean.gson.RowData;
import com.evtetro.dygq.bean.gson.ad.AdDataBean;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.qu_topic.QuTopic;
import com.evtetro.dygq.bean.gson.score.list.ScorelistBean;
import com.evtetro.dygq.bean.gson.tuner.DiaoShi;
import com.evtetro.dygq.util.CommonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScoreBean implements Serializable {
    private String id;
    private String title;//名字
    private String thumb;//缩略图
    private String content;//内容text
    private String zhengren;//证人
    private String is_original;//是否是官方上传的？
    private ArrayList<PicBean> picture;//内容图片
    private String diaoshi;//调式
    private String songid;//歌曲id
    private String name;//歌曲名
    private DiaoShi music_mode;//调式文本
    private String is_jianzi;//是简字 还是繁体
    private String bought;//是否购买了谱子(已购买)
    private String is_buy;
    private String jiemuid;//节目id
    private String zhengrenid;//证人id
    private String time_signature;//拍数
    private String speed;//速度
    private String nandu;//难度，几星
    private String zhengquid;//正确的id，优先于歌曲id使用
    private String videoid;//视频id，节目id有效时优先使用节目id
    private ScorelistBean zhuanlan;//专辑。
    private String others_total;//相关的谱子数量。
    private String url;//网址，用于分享。未必有数据。
    private String uid;
    /**
     * Primitive int, so an absent favorite status reads as 0; the same holds for download_status
     * below.
     */
    private int favorite_status;//收藏状态
    private int download_status;//下载状态
    private String catid;//分类id
    private PersonBean user;
    /**
     * 本次Activity所有需要显示的广告
     */
    private List<AdDataBean> ads;
    /**
     * 本次广告展示时间间隔
     */
    private long ads_timeout = 30 * 60* 1l;
    /**
     * 本次Activity所有需要显示的文章
     */
    private RowData<QuTopic> entrylist;

    /**
     * The only declared constructor, so Java code cannot call new ScoreBean() with no arguments.
     * The author argument is stored as zhengren, and all other fields keep their defaults.
     */
    public ScoreBean(String id, String title, String thumb, String content, String author, String is_original, ArrayList<PicBean> picture) {
        this.id = id;
        this.title = title;
        this.thumb = thumb;
        this.content = content;
        this.zhengren = author;
        this.is_original = is_original;
        this.picture = picture;
    }

    public List<AdDataBean> getAds() {
        return ads;
    }

    /**
     * Returns 30 * 60 * 1l, which is 1800, unless setAds_timeout has replaced it.
     */
    public long getAds_timeout() {
        return ads_timeout;
    }

    public String getBought() {
        return bought;
    }

    public String getCatid() {
        return catid;
    }

    public String getContent() {
        return content;
    }

    public String getDiaoshi() {
        return diaoshi;
    }

    public int getDownload_status() {
        return download_status;
    }

    public RowData<QuTopic> getEntrylist() {
        return entrylist;
    }

    public int getFavorite_status() {
        return favorite_status;
    }

    public String getId() {
        return id;
    }

    public String getIs_buy() {
        return is_buy;
    }

    public String getIs_jianzi() {
        return is_jianzi;
    }

    public String getIs_original() {
        return is_original;
    }

    public String getJiemuid() {
        return jiemuid;
    }

    public DiaoShi getMusic_mode() {
        return music_mode;
    }

    public String getName() {
        return name;
    }

    public String getNandu() {
        return nandu;
    }

    public String getOthers_total() {
        return others_total;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this bean's pictures.
     */
    public ArrayList<PicBean> getPicture() {
        return picture;
    }

    /**
     * Prefers zhengquid: if CommonUtil.isValidString accepts it, that value is returned and songid
     * is ignored, otherwise songid is returned as stored, which may be null.
     */
    public String getSongid() {
        return CommonUtil.isValidString(zhengquid) ? zhengquid : songid;
    }

    public String getSpeed() {
        return speed;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTime_signature() {
        return time_signature;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    public PersonBean getUser() {
        return user;
    }

    /**
     * Prefers jiemuid: when CommonUtil.isValidString accepts it, it is returned in place of
     * videoid, otherwise videoid is returned even if null.
     */
    public String getVideoid() {
        return CommonUtil.isValidString(jiemuid) ? jiemuid : videoid;
    }

    /**
     * Returns the raw field with no fallback, unlike getSongid.
     */
    public String getZhengquid() {
        return zhengquid;
    }

    public String getZhengren() {
        return zhengren;
    }

    public String getZhengrenid() {
        return zhengrenid;
    }

    public ScorelistBean getZhuanlan() {
        return zhuanlan;
    }

    public void setAds(List<AdDataBean> ads) {
        this.ads = ads;
    }

    public void setAds_timeout(long ads_timeout) {
        this.ads_timeout = ads_timeout;
    }

    public void setDownload_status(int download_status) {
        this.download_status = download_status;
    }

    public void setEntrylist(RowData<QuTopic> entrylist) {
        this.entrylist = entrylist;
    }

    public void setFavorite_status(int favorite_status) {
        this.favorite_status = favorite_status;
    }

    public void setMusic_mode(DiaoShi music_mode) {
        this.music_mode = music_mode;
    }

    public void setName(String name) {
        this.name = name;
    }
}
