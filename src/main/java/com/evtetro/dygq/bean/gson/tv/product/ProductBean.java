/*
 * Describes one product record with many text fields, a few int fields, nested lists of related
 * records, and two inner detail types for an ad and a bottom notice. It implements MultiItemEntity
 * so that a multi-type list adapter can ask getItemType which layout to use, and that answer
 * depends only on typeid. The class declares Serializable. The only constructor takes title,
 * thumb, id and typeid; every other field starts at its default and is filled later through
 * setters or reflection.
 */
package com.evtetro.dygq.bean.gson.tv.product;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evtetro.dygq.bean.gson.coupon.CouponBean;
import com.evtetro.dygq.bean.gson.coupon.ExchangeGoodsBean;
import com.evtetro.dygq.bean.gson.expand.ExpandBean;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.zhengren.ZhengrenBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductBean implements Serializable, MultiItemEntity {

    private String description;
    private String id;
    private String title;
    private String subtitle;
    private String thumb;
    /**
     * isbuy is text, while is_buy further down is an int. They are separate fields with separate
     * accessors, so setting one never updates the other.
     */
    private String isbuy;
    /**
     * price_type, d_price, price and price2 are all held as text. Any price arithmetic or
     * comparison needs parsing first, and each may be null when not set.
     */
    private String price_type;
    private String d_price;
    private String price;
    private String price2;
    private String content_url;
    private String overduedate;
    private String goods_tags;
    private String live_tags;
    private String lives_total;
    private String banner;
    private String goods_typeid;
    private String content;
    private String fit_people;
    private String teacher;
    private String author;
    private String catid;
    private String zhengrens_str;
    private String label;
    private String video;
    /**
     * video is a single string and video_jiemus is another, while video_lists below holds
     * structured VideoBean groups. None is derived from the others.
     */
    private String video_jiemus;
    /**
     * typeid alone decides getItemType, so changing it changes which layout a multi-type adapter
     * picks for this item.
     */
    private String typeid;
    private String status;
    private String url;
    private String purchase_information;
    /**
     * Being an int, is_buy reads 0 when never set, so an unset value and an explicit 0 cannot be
     * told apart; has_coupon behaves the same way.
     */
    private int is_buy;
    private int has_coupon;
    private String overduedate_txt;
    /**
     * Lists such as privileges, lives, guests, coupons and video_lists stay null until set, and
     * their getters hand back the stored list itself rather than a copy.
     */
    private ArrayList<PrivilegeBean> privileges;
    private ContentBean live;
    /**
     * live holds one ContentBean and lives holds a list of them. lives_total is a separate string
     * and is not computed from lives.size().
     */
    private List<ContentBean> lives;
    /**
     * guests holds ZhengrenBean items, not the GuestBean type from this package.
     */
    private ArrayList<ZhengrenBean> guests;
    private String bought_count;
    private String bought_total;
    private String target;
    /**
     * coupons has no private modifier, so classes in this package can read or replace it directly
     * without going through getCoupons or setCoupons.
     */
    ArrayList<CouponBean> coupons;
    private AdDataBean ad;
    /**
     * bought is a boxed Integer, so it stays null when unset. Unboxing it to int, for example when
     * comparing it with 0, then throws NullPointerException.
     */
    private Integer bought;
    private PersonBean teacher_info;
    private ContentBean data;
    private ArrayList<VideoBean> video_lists;
    private BottomNoticeDataBean bottom_notice;
    private ExpandBean promotion;

    public AdDataBean getAd() {
        return ad;
    }

    public void setAd(AdDataBean ad) {
        this.ad = ad;
    }

    /**
     * AdDataBean is a non-static inner class, so each instance is created through an enclosing
     * ProductBean and keeps a reference to it. Its price and group_price are text, like the outer
     * prices.
     */
    public class AdDataBean implements Serializable {
        private String title;
        private String description;
        private String thumb;
        private String url;
        private String price;
        private String group_price;
        private String id;

        public String getDescription() {
            return description;
        }

        public String getGroup_price() {
            return group_price;
        }

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setGroup_price(String group_price) {
            this.group_price = group_price;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * BottomNoticeDataBean is also a non-static inner class tied to an enclosing ProductBean. It
     * holds a title, a url and btn_txt, all as text.
     */
    public class BottomNoticeDataBean implements Serializable {
        private String title;
        private String url;
        private String btn_txt;

        public String getBtn_txt() {
            return btn_txt;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setBtn_txt(String btn_txt) {
            this.btn_txt = btn_txt;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * The initializer runs during construction, before the constructor body, so the count is 0
     * unless setGoods_recommend_count is called later.
     */
    private int goods_recommend_count = 0;


    public BottomNoticeDataBean getBottom_notice() {
        return bottom_notice;
    }

    public void setBottom_notice(BottomNoticeDataBean bottom_notice) {
        this.bottom_notice = bottom_notice;
    }

    public ContentBean getData() {
        return data;
    }

    public void setData(ContentBean data) {
        this.data = data;
    }


    //多布局用到的参数

    @Override
    public int getItemType() {
        // equals is called on the literal, so a null typeid returns 0 instead of throwing. For
        // example, typeid "202" gives 1, while "201", " 202" or null give 0, because the match
        // must be exact.
        return "202".equals(typeid) ? 1 : 0;
    }

    public String getOverduedate_txt() {
        return overduedate_txt;
    }

    public void setOverduedate_txt(String overduedate_txt) {
        this.overduedate_txt = overduedate_txt;
    }


    public ArrayList<PrivilegeBean> getPrivileges() {
        return privileges;
    }

    public void setPrivileges(ArrayList<PrivilegeBean> privileges) {
        this.privileges = privileges;
    }

    public ExpandBean getPromotion() {
        return promotion;
    }

    public void setPromotion(ExpandBean promotion) {
        this.promotion = promotion;
    }

    public String getDescription() {
        return description;
    }

    public int getGoods_recommend_count() {
        return goods_recommend_count;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getThumb() {
        return thumb;
    }

    public String getIsbuy() {
        return isbuy;
    }

    public String getPrice_type() {
        return price_type;
    }

    public String getD_price() {
        return d_price;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice2() {
        return price2;
    }

    public String getContent_url() {
        return content_url;
    }

    public String getOverduedate() {
        return overduedate;
    }

    public String getGoods_tags() {
        return goods_tags;
    }

    public String getLive_tags() {
        return live_tags;
    }


    public ContentBean getLive() {
        return live;
    }

    public List<ContentBean> getLives() {
        return lives;
    }


    public String getLives_total() {
        return lives_total;
    }

    public String getBanner() {
        return banner;
    }

    public String getGoods_typeid() {
        return goods_typeid;
    }

    public String getContent() {
        return content;
    }

    public String getFit_people() {
        return fit_people;
    }


    public String getTeacher() {
        return teacher;
    }


    public String getAuthor() {
        return author;
    }

    public String getCatid() {
        return catid;
    }


    /**
     * Returns the stored list itself, so adding or removing items through it changes this bean's
     * guests.
     */
    public ArrayList<ZhengrenBean> getGuests() {
        return guests;
    }

    public String getZhengrens_str() {
        return zhengrens_str;
    }

    public String getLabel() {
        return label;
    }

    public String getVideo() {
        return video;
    }

    public String getVideo_jiemus() {
        return video_jiemus;
    }

    public ArrayList<VideoBean> getVideo_lists() {
        return video_lists;
    }

    public String getTypeid() {
        return typeid;
    }

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getPurchase_information() {
        return purchase_information;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public int getHas_coupon() {
        return has_coupon;
    }

    public String getBought_count() {
        return bought_count;
    }

    public String getBought_total() {
        return bought_total;
    }

    /**
     * May return null when bought was never set; see the bought field.
     */
    public Integer getBought() {
        return bought;
    }

    public ArrayList<CouponBean> getCoupons() {
        return coupons;
    }


    public PersonBean getTeacher_info() {
        return teacher_info;
    }

    public ArrayList<ExchangeGoodsBean> getCode_coupons() {
        return code_coupons;
    }

    public void setCode_coupons(ArrayList<ExchangeGoodsBean> code_coupons) {
        this.code_coupons = code_coupons;
    }

    public void setTeacher_info(PersonBean teacher_info) {
        this.teacher_info = teacher_info;
    }

    /**
     * Declared after its accessors, which Java allows. It stays null until setCode_coupons runs.
     */
    private ArrayList<ExchangeGoodsBean> code_coupons; //可兑换的产品

    public void setBought(Integer bought) {
        this.bought = bought;
    }

    public String getTarget() {
        return target;
    }


    public void setTarget(String target) {
        this.target = target;
    }

    public void setBought_count(String bought_count) {
        this.bought_count = bought_count;
    }

    public void setBought_total(String bought_total) {
        this.bought_total = bought_total;
    }

    /**
     * Stores the given list reference as is; null is accepted and clears coupons.
     */
    public void setCoupons(ArrayList<CouponBean> coupons) {
        this.coupons = coupons;
    }

    public void setLives(List<ContentBean> lives) {
        this.lives = lives;
    }

    public void setGoods_recommend_count(int goods_recommend_count) {
        this.goods_recommend_count = goods_recommend_count;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setIsbuy(String isbuy) {
        this.isbuy = isbuy;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public void setD_price(String d_price) {
        this.d_price = d_price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice2(String price2) {
        this.price2 = price2;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public void setOverduedate(String overduedate) {
        this.overduedate = overduedate;
    }

    public void setGoods_tags(String goods_tags) {
        this.goods_tags = goods_tags;
    }

    public void setLive_tags(String live_tags) {
        this.live_tags = live_tags;
    }


    public void setLive(ContentBean live) {
        this.live = live;
    }

    public void setLives_total(String lives_total) {
        this.lives_total = lives_total;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setGoods_typeid(String goods_typeid) {
        this.goods_typeid = goods_typeid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFit_people(String fit_people) {
        this.fit_people = fit_people;
    }


    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }


    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }


    public void setGuests(ArrayList<ZhengrenBean> guests) {
        this.guests = guests;
    }

    public void setZhengrens_str(String zhengrens_str) {
        this.zhengrens_str = zhengrens_str;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideo_jiemus(String video_jiemus) {
        this.video_jiemus = video_jiemus;
    }

    public void setVideo_lists(ArrayList<VideoBean> video_lists) {
        this.video_lists = video_lists;
    }

    /**
     * Setting typeid after construction changes what getItemType returns on its next call.
     */
    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPurchase_information(String purchase_information) {
        this.purchase_information = purchase_information;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public void setHas_coupon(int has_coupon) {
        this.has_coupon = has_coupon;
    }


    /**
     * This is the only constructor, so there is no no-argument constructor. The parameters come in
     * the order title, thumb, id, typeid, all Strings, so swapping id and typeid still compiles.
     * Every other field keeps its default: null for references, 0 for is_buy and has_coupon, and 0
     * for goods_recommend_count from its initializer.
     */
    public ProductBean(String title, String thumb, String id, String typeid) {
        this.title = title;
        this.thumb = thumb;
        this.typeid = typeid;
        this.id = id;
    }

}
