/*
 * Gson model for one coupon. It is Serializable, so it can be passed whole, and it carries an
 * isChoose flag for selection. Numeric JSON values such as id 101 or status 3 are read into String
 * fields.
 */
package com.evtetro.dygq.bean.gson.coupon;

import java.io.Serializable;

public class CouponBean implements Serializable {


    /**
     * d_updatetime : 1554800163
     * user_id : 46
     * validity_time : 1452009988
     * id : 1
     * price : 0.11
     * d_status : 1
     * status : 2
     * price_range : 0
     * title : 未定义
     */

    private String d_updatetime;
    /**
     * validity_time and d_updatetime hold Unix-second values as strings, e.g. 1583560312.
     */
    private String validity_time;
    private String id;
    private String price;
    private String d_status;
    private String status;
    /**
     * price_range is the spend threshold and price the discount, e.g. range 2000 with price 72 for
     * the offer that takes 72 off a 2000 spend.
     */
    private String price_range;
    private String title;
    //若是已领取优惠券，此处会有一个状态返回，2库存不足，1可以领取
    private int get_status;
    //若为1说明此张优惠券已失效
    private String overdue;
    //CouponBean是否被选中
    public boolean isChoose = false;

    public String getD_status() {
        return d_status;
    }

    public String getD_updatetime() {
        return d_updatetime;
    }

    /**
     * Gives 0 when the response has no get_status, since int defaults to 0. That value is neither
     * 1 (can claim) nor 2 (out of stock).
     */
    public int getGet_status() {
        return get_status;
    }

    public String getId() {
        return id;
    }

    public String getOverdue() {
        return overdue;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_range() {
        return price_range;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getValidity_time() {
        return validity_time;
    }
}
