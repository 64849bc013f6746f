/*
 * Coupon list page whose two counts, s1 and s3, arrive as strings beside the coupon list. There
 * are no setters, so only reflection-based parsing fills the fields.
 */
package com.evtetro.dygq.bean.gson.coupon;

import java.util.ArrayList;

public class CouponListBean {

    /**
     * s1 : unused count, s3 : expired count
     */
    private String s1;
    private String s3;
    private ArrayList<CouponBean> lists;

    public String getS1() {
        return s1;
    }

    public String getS3() {
        return s3;
    }

    public ArrayList<CouponBean> getLists() {
        return lists;
    }
}
