/*
 * Holds all the user's coupons and the ones that can be used now.
 */
package com.evtetro.dygq.bean.gson.coupon;

import java.util.ArrayList;

public class CouponsForGoodsDataBean {
    private ArrayList<CouponBean> all;
    private ArrayList<CouponBean> available;

    public ArrayList<CouponBean> getAll() {
        return all;
    }

    public ArrayList<CouponBean> getAvailable() {
        return available;
    }
}
