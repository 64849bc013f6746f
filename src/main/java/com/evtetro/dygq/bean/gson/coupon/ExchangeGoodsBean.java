/*
 * Gson model for one redeemed exchange record. It joins a card code, the linked ProductBean,
 * optional content data and validity fields. It is Serializable so it can be passed whole.
 */
package com.evtetro.dygq.bean.gson.coupon;

import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;

import java.io.Serializable;

public class ExchangeGoodsBean implements Serializable {
    /**
     * data :
     * day_length : 0
     * end_date : 2018-11-23
     * overdue : 0
     * code : 卡号
     * goods : {"type":null,"name":"测试话费60元全国各地通用","sell_price":"60.00","id":"87594","status":"9"}
     * d_status : null
     * start_date : 2018-11-20
     * typeid : 25
     * validity_time : 7
     */

    private ContentBean data;
    /**
     * day_length and validity_time are kept as strings. In the sample they are 0 and 7, alongside
     * start 2018-11-20 and end 2018-11-23.
     */
    private String day_length;
    private String overdue;
    private String code;
    /**
     * Product fields such as type can come back null, as in the sample, so readers of goods should
     * expect missing values.
     */
    private ProductBean goods;
    private String d_status;
    private String typeid;
    private String validity_time;


    /**
     * The card number shown to the user for this exchange.
     */
    public String getCode() {
        return code;
    }

    public String getD_status() {
        return d_status;
    }

    public ContentBean getData() {
        return data;
    }


    public String getDay_length() {
        return day_length;
    }

    public ProductBean getGoods() {
        return goods;
    }

    public String getOverdue() {
        return overdue;
    }

    public String getTypeid() {
        return typeid;
    }

    public String getValidity_time() {
        return validity_time;
    }
}
