/*
 * Carries one record made of many optional string fields, plus nested people, goods, files,
 * pictures, coupons and child records, and serves as an item in multi-type lists through
 * getItemType. Most accessors return the stored field as it is. A few derive a value: getChartid,
 * getSongid and getVideoid each prefer one id field and fall back to another, hasRecorde tests
 * videoid and taskid, isCommonUser tests modelid, and getCourseType maps goods_typeid to a label.
 * Records can nest, because lives holds child records and parent can hold another record, and both
 * are set from outside. Only the setters and constructors change state.
 */
package com.evtetro.dygq.bean.gson.recommend;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evtetro.dygq.bean.gson.coupon.CouponBean;
import com.evtetro.dygq.bean.gson.coupon.ExchangeGoodsBean;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.score.content.PicBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.bean.gson.tv.program.FileBeanV1;
import com.evtetro.dygq.util.CommonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContentBean implements MultiItemEntity, Serializable {
    private String modelid;
    public String audio;
    private String jiemuid;
    private String zhengquid;
    private String qupuid;
    private String thumb;
    /**
     * Starts as an empty string, so a record built by the no-argument or two-argument constructor
     * returns "" from getTitle rather than null. The other constructors overwrite it with whatever
     * they receive, null included.
     */
    private String title = "";
    private String id;
    private String duration;
    private String uid;
    /**
     * These three fields start at "0" for the same reason, so a record that never receives them
     * reports "0" rather than null.
     */
    private String qupus = "0";
    private String zhengqus = "0";
    private String jiemus = "0";
    /**
     * Defaults to 0 and changes only through setItemType; getItemType returns it unchanged.
     */
    private int itemType = 0;

    private String bought_total;
    private String lives_total;
    private String others_total;
    private String isoverduedate;
    private String overduedate;
    private String vip_flag;
    private String isbuy;

    private String zhengren;
    private String zhengrenid;
    private String hits;
    private List<FileBeanV1> file;

    private int download_status;
    private String s_goodsid;
    private String s_goods_price;
    private String s_goods_buy;
    private String goodsid;
    private ProductBean goods;
    private String inputtime;
    private String goods_typeid;
    private String is_buy;
    private String content;
    private String is_original;

    private String description;
    private String status;
    private String price;
    private String price2;
    private String author;
    private String songs;

    private String typeid;
    private String catid;
    private String state;
    public String threshold;
    private String url;
    private String max_number;
    private String videos;
    private String videoid;
    private String songid;
    private String chartid;
    private String username;
    private String files;
    private ArrayList<PicBean> picture;

    private String charts;
    private String filenum;

    private PersonBean user;
    private PersonBean teacher;
    private PersonBean teacher_info;
    private String teacher_uid;
    public String triangle;
    private String live_tags;
    private String has_coupon;
    /**
     * Public and never assigned in this class, so any holder of a record can attach another record
     * here. Java serialization follows this reference, so a chain of parents is written out
     * together with the record.
     */
    public ContentBean parent;
    private String diaoshi;
    private String start_time;
    private String start_timestamp;
    private String welfare_title;
    private String duration_l;
    private String goods_tags;
    private String is_jianzi;
    private String nandu;
    /**
     * Holds child records of this same type; it stays null unless filled from outside or through
     * setLives.
     */
    private List<ContentBean> lives;

    /**
     * Package-private, unlike its neighbours, so classes in this package can read or replace it
     * directly; other callers reach it through getCoupons.
     */
    ArrayList<CouponBean> coupons;
    private ArrayList<ExchangeGoodsBean> code_coupons;

    /**
     * True when videoid or taskid passes CommonUtil.isValidString. It reads the raw videoid field,
     * not getVideoid, so a record with only jiemuid gives false here even though getVideoid would
     * return jiemuid.
     */
    public boolean hasRecorde() {
        return CommonUtil.isValidString(videoid) || CommonUtil.isValidString(taskid);
    }

    /**
     * Declared below the method that reads it; field placement has no effect on access, and with
     * no initializer it starts null.
     */
    private String taskid;

    /**
     * True when modelid is null or exactly "10"; any other value, an empty string included, gives
     * false. Null is caught first, and writing "10".equals(modelid) also keeps the comparison from
     * throwing.
     */
    public boolean isCommonUser() {
        return modelid == null || "10".equals(modelid);
    }

    /**
     * Maps goods_typeid to one of four fixed labels, and "-1" and "152" share one of them. For
     * example, "160" returns the second label, while "999", an empty string or null return null.
     */
    public String getCourseType() {
        // This check is needed because a switch on a null String throws NullPointerException.
        if (goods_typeid != null) {
            switch (goods_typeid) {
                // The "-1" case has no body and falls through to "152", so both return the same
                // text.
                case "-1":
                case "152":
                    return "直播课";
                case "160":
                    return "会员课";
                case "161":
                    return "精品课";
                case "178":
                    return "内参课";
            }
        }
        // Reached for null and for every code not listed above, so callers must handle a null
        // label.
        return null;
    }

    public String getAudio() {
        return audio;
    }

    public String getAuthor() {
        return author;
    }

    /**
     * Reads bought, which is declared further down, like mode, name and zhengrens_str; placement
     * makes no difference.
     */
    public String getBought() {
        return bought;
    }

    public String getBought_total() {
        return bought_total;
    }

    public String getCatId() {
        return catid;
    }

    // 优先取qupuid，为"0"时表示无曲谱，否则取chartid
    public String getChartid() {
        // Example: qupuid "12" returns "12". qupuid "0" returns null even when chartid is set,
        // because the chartid fallback is skipped. A qupuid that fails isValidString returns
        // chartid unchanged.
        if (CommonUtil.isValidString(qupuid)) {
            if (qupuid.equals("0")) {
                return null;
            }
            return qupuid;
        }
        return chartid;
    }

    public String getCharts() {
        return charts;
    }

    public ArrayList<ExchangeGoodsBean> getCode_coupons() {
        return code_coupons;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<CouponBean> getCoupons() {
        return coupons;
    }

    public String getDescription() {
        return description;
    }

    public String getDiaoshi() {
        return diaoshi;
    }

    public int getDownload_status() {
        return download_status;
    }

    public String getDuration() {
        return duration;
    }

    public String getDuration_l() {
        return duration_l;
    }

    public List<FileBeanV1> getFile() {
        return file;
    }

    public String getFilenum() {
        return filenum;
    }

    public String getFiles() {
        return files;
    }

    public ProductBean getGoods() {
        return goods;
    }

    public String getGoods_tags() {
        return goods_tags;
    }

    public String getGoods_typeid() {
        return goods_typeid;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public String getHas_coupon() {
        return has_coupon;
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

    public String getIs_jianzi() {
        return is_jianzi;
    }

    public String getIs_original() {
        return is_original;
    }

    public String getIsbuy() {
        return isbuy;
    }

    public String getIsoverduedate() {
        return isoverduedate;
    }

    /**
     * MultiItemEntity, from the BaseRecyclerViewAdapterHelper library, lets its multi-type
     * adapters ask each item for a view type. This returns the itemType field, which is 0 unless
     * set.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getJiemuid() {
        return jiemuid;
    }

    public String getJiemus() {
        return jiemus;
    }

    public String getLive_tags() {
        return live_tags;
    }

    public List<ContentBean> getLives() {
        return lives;
    }

    public String getLives_total() {
        return lives_total;
    }

    public String getMax_number() {
        return max_number;
    }

    public String getMode() {
        return mode;
    }

    public String getModelid() {
        return modelid;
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

    public String getOverduedate() {
        return overduedate;
    }

    public ContentBean getParent() {
        return parent;
    }

    public ArrayList<PicBean> getPicture() {
        return picture;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice2() {
        return price2;
    }

    public String getQupuid() {
        return qupuid;
    }

    public String getQupus() {
        return qupus;
    }

    public String getS_goods_buy() {
        return s_goods_buy;
    }

    public String getS_goods_price() {
        return s_goods_price;
    }

    public String getS_goodsid() {
        return s_goodsid;
    }

    public String getSongid() {
        // Prefers zhengquid when it passes CommonUtil.isValidString and otherwise returns songid
        // as stored, which may be null. Unlike getChartid, no special value suppresses the result.
        if (CommonUtil.isValidString(zhengquid)) {
            return zhengquid;
        }
        return songid;
    }

    public String getSongs() {
        return songs;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStart_timestamp() {
        return start_timestamp;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public PersonBean getTeacher() {
        return teacher;
    }

    public PersonBean getTeacher_info() {
        return teacher_info;
    }

    public String getTeacher_uid() {
        return teacher_uid;
    }

    public String getThreshold() {
        return threshold;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getTriangle() {
        return triangle;
    }

    public String getTypeid() {
        return typeid;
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

    public String getUsername() {
        return username;
    }

    public String getVideoid() {
        // Prefers videoid and falls back to jiemuid, so this can return jiemuid while hasRecorde
        // returns false.
        if (CommonUtil.isValidString(videoid)) {
            return videoid;
        }
        return jiemuid;
    }

    public String getVideos() {
        return videos;
    }

    public String getVip_flag() {
        return vip_flag;
    }

    public String getWelfare_title() {
        return welfare_title;
    }

    public String getZhengquid() {
        return zhengquid;
    }

    public String getZhengqus() {
        return zhengqus;
    }

    public String getZhengren() {
        return zhengren;
    }

    public String getZhengrenid() {
        return zhengrenid;
    }

    public String getZhengrens_str() {
        return zhengrens_str;
    }

    /**
     * These four fields have no initializers and start null until a setter or outside code fills
     * them; only zhengrens_str has a setter here.
     */
    private String mode;
    private String bought;
    private String name;

    private String zhengrens_str;

    /**
     * Leaves every field at its default: title is "", the three fields qupus, zhengqus and jiemus
     * are "0", the int fields are 0, and the rest are null.
     */
    public ContentBean() {
    }

    /**
     * Fills only id, title and duration; a null title replaces the "" default.
     */
    public ContentBean(String id, String title, String duration) {
        this.id = id;
        this.title = title;
        this.duration = duration;
    }

    /**
     * Fills only modelid and id, which is enough for isCommonUser to answer from the given
     * modelid.
     */
    public ContentBean(String modelid, String id) {
        this.id = id;
        this.modelid = modelid;
    }

    /**
     * Sets the seven given fields. With them, getSongid can return zhengquid, getChartid can
     * return qupuid and getVideoid can fall back to jiemuid without any further setter calls.
     */
    public ContentBean(String id, String title, String uid, String zhengquid, String qupuid,
                       String audio, String jiemuid) {
        this.id = id;
        this.title = title;
        this.uid = uid;
        this.zhengquid = zhengquid;
        this.qupuid = qupuid;
        this.audio = audio;
        this.jiemuid = jiemuid;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setDownload_status(int download_status) {
        this.download_status = download_status;
    }

    public void setDuration_l(String duration_l) {
        this.duration_l = duration_l;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getFile.
     */
    public void setFile(List<FileBeanV1> file) {
        this.file = file;
    }

    public void setGoods(ProductBean goods) {
        this.goods = goods;
    }

    public void setGoods_tags(String goods_tags) {
        this.goods_tags = goods_tags;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setJiemuid(String jiemuid) {
        this.jiemuid = jiemuid;
    }

    public void setLive_tags(String live_tags) {
        this.live_tags = live_tags;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getLives.
     */
    public void setLives(List<ContentBean> lives) {
        this.lives = lives;
    }

    public void setLives_total(String lives_total) {
        this.lives_total = lives_total;
    }

    public void setMax_number(String max_number) {
        this.max_number = max_number;
    }

    public void setPrice2(String price2) {
        this.price2 = price2;
    }

    public void setQupuid(String qupuid) {
        this.qupuid = qupuid;
    }

    public void setS_goods_buy(String s_goods_buy) {
        this.s_goods_buy = s_goods_buy;
    }

    public void setS_goods_price(String s_goods_price) {
        this.s_goods_price = s_goods_price;
    }

    public void setS_goodsid(String s_goodsid) {
        this.s_goodsid = s_goodsid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public void setWelfare_title(String welfare_title) {
        this.welfare_title = welfare_title;
    }

    public void setZhengrens_str(String zhengrens_str) {
        this.zhengrens_str = zhengrens_str;
    }
}
