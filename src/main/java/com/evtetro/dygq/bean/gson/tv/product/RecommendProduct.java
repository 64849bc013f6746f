/*
 * Links a recommendation record to a product. It keeps its own id, show, is_recommend, goodsid,
 * liveid and status as text, plus the full ProductBean in goods. Getters and setters store and
 * return values unchanged.
 */
package com.evtetro.dygq.bean.gson.tv.product;

public class RecommendProduct {

    private String id;
    /**
     * show and is_recommend are text, so any flag test compares strings, in which "1" and "01" are
     * different values.
     */
    private String show;
    private String is_recommend;
    private String goodsid;
    private String liveid;
    /**
     * goods is a separate object from goodsid, and nothing here keeps goodsid equal to
     * goods.getId().
     */
    private ProductBean goods;
    private String status;

    public String getId() {
        return id;
    }

    public String getShow() {
        return show;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public String getLiveid() {
        return liveid;
    }

    public ProductBean getGoods() {
        return goods;
    }

    public String getStatus() {
        return status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public void setLiveid(String liveid) {
        this.liveid = liveid;
    }

    public void setGoods(ProductBean goods) {
        this.goods = goods;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
