/*
 * Holds a product detail record as plain fields, with static nested classes for guest entries,
 * video and radio groups, single-member data, albums and a membership id. Lombok's @Data on every
 * class generates getters, setters, equals, hashCode and toString over all fields, so the code
 * carries no logic of its own.
 */
package com.evtetro.dygq.bean.gson.product;

import com.evtetro.dygq.bean.gson.RowData;
import com.evtetro.dygq.bean.gson.ad.AdDataBean;
import com.evtetro.dygq.bean.gson.coupon.CouponBean;
import com.evtetro.dygq.bean.gson.coupon.ExchangeGoodsBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class ProductV1 {
    private ProductBean r;
    /**
     * Flag and count fields are primitive ints, so they read as 0 rather than null when never set.
     */
    private int zvip_goods;
    private int is_zvip;
    private int is_svip;
    private int bought;
    private int bought_total;
    private int goods_bought;
    /**
     * Text fields, lists and nested objects stay null until a setter assigns them.
     */
    private String overduedate;
    private String purchase_information;
    private String goods_recommend_count;
    private String numberinfo;
    private String zvip_url;
    private String vip_title;
    private String vip_url;
    private String vip_label;
    private String overduedate_txt;
    /**
     * videos and diantais share the Group element type.
     */
    private List<Group> videos;
    private List<Guest> guests;
    private List<Group> diantais;
    private ContentBean live;
    private RowData<ContentBean> livepkg;
    /**
     * Both coupon lists are declared as ArrayList, so their generated setters accept only that
     * concrete type.
     */
    private ArrayList<CouponBean> coupons;
    private ArrayList<ExchangeGoodsBean> code_coupons;
    private List<AdDataBean> ads;
    private SingleMember single_mbc;
    private Zvip zvip;

    @Data
    public static class Guest{
        private String catid;
        private String description;
        private String id;
        private String name;
        private String thumb;
        private String title;
    }

    @Data
    public static class Group{
        private String catid;
        private String goods_typeid;
        private String goodsid;
        private String id;
        private String thumb;
        private String title;
        private String url;
        /**
         * Each Group carries its own RowData of ContentBean entries.
         */
        private RowData<ContentBean> listinfo;
    }

    @Data
    public static class SingleMember{
        private int user_video_goods;
        private ContentBean jiemu;
        private Album video;
        private ProductBean video_goods;
    }

    @Data
    public static class Album{
        private String catid;
        private String goods_typeid;
        private String goodsid;
        private String id;
        /**
         * jiemus is a single String here, unlike the ContentBean-typed jiemu in SingleMember.
         */
        private String jiemus;
        private String status;
        private String thumb;
        private String title;
    }

    @Data
    public static class Zvip{
        /**
         * Zvip holds only an id.
         */
        private String id;
    }
}
