/*
 * Describes one product entry tied to a live session. It holds ids for the entry, the live and the
 * goods, a tags string, and recommend, status and show values, all kept as strings, plus the full
 * ProductBean. Every field has a plain getter and setter with no checks. goodsid and the goods
 * object are set independently, and nothing here keeps them consistent.
 */
package com.evtetro.dygq.bean.gson.live.recommend;

import com.evtetro.dygq.bean.gson.tv.product.ProductBean;

public class RecommendProduct {

    private String id;
    private String liveid;
    private String goods_tags;
    private String goodsid;
    /**
     * Kept as a String, so tests must compare strings, for example "1".equals(value), not numbers.
     */
    private String is_recommend;
    private String status;
    private String show;
    /**
     * Null unless assigned; setGoods stores the given reference directly.
     */
    private ProductBean goods;

    public ProductBean getGoods() {
        return goods;
    }

    public String getGoods_tags() {
        return goods_tags;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public String getId() {
        return id;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public String getLiveid() {
        return liveid;
    }

    public String getShow() {
        return show;
    }

    public String getStatus() {
        return status;
    }

    public void setGoods(ProductBean goods) {
        this.goods = goods;
    }

    public void setGoods_tags(String goods_tags) {
        this.goods_tags = goods_tags;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void setLiveid(String liveid) {
        this.liveid = liveid;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
