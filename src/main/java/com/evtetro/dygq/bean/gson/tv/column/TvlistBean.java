/*
 * Carries one item's details: its goods, coupons, tags, user and a ContentBean list, all held as
 * nullable references. It implements Serializable. After construction, only id, title, thumb,
 * sort_type and uid can be changed through setters.
 */
package com.evtetro.dygq.bean.gson.tv.column;

import com.evtetro.dygq.bean.gson.coupon.CouponBean;
import com.evtetro.dygq.bean.gson.coupon.ExchangeGoodsBean;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.score.TagBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;

import java.io.Serializable;
import java.util.ArrayList;

public class TvlistBean implements Serializable {

    private String bought;
    private ArrayList<ExchangeGoodsBean> code_coupons;
    private String content;
    /**
     * Unlike the other fields, this one has package access, so classes in the same package can
     * read or replace it without the getter.
     */
    ArrayList<CouponBean> coupons;
    private ProductBean goods;
    private String goods_typeid;
    private String goodsid;
    private String id;
    private String is_original;
    /**
     * Like bought and is_original, this is a String, so any caller that needs a number must parse
     * it and handle null first.
     */
    private String jiemus;
    private ArrayList<ContentBean> lists;
    private String sort_type;
    private ArrayList<TagBean> tags;
    private String thumb;
    private String title;
    private String typename;
    private String uid;
    private String url;
    private PersonBean user;
    private String videos;

    /**
     * This is the only declared constructor, so the class has no no-argument constructor. It fills
     * id, title and thumb, and every other field starts as null.
     */
    public TvlistBean(String id, String title, String thumb) {
        this.id = id;
        this.title = title;
        this.thumb = thumb;
    }

    public String getBought() {
        return bought;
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

    public ProductBean getGoods() {
        return goods;
    }

    public String getGoods_typeid() {
        return goods_typeid;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public String getId() {
        return id;
    }

    public String getIs_original() {
        return is_original;
    }

    public String getJiemus() {
        return jiemus;
    }

    /**
     * Returns the stored list itself rather than a copy, so any change the caller makes affects
     * this bean.
     */
    public ArrayList<ContentBean> getLists() {
        return lists;
    }

    public String getSort_type() {
        return sort_type;
    }

    public ArrayList<TagBean> getTags() {
        return tags;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getTypename() {
        return typename;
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

    public String getVideos() {
        return videos;
    }

    /**
     * Values set here replace the ones the constructor stored, and no null check is made.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setSort_type(String sort_type) {
        this.sort_type = sort_type;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
