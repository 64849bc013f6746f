/*
 * Wraps the coupons response for goods, with an error field and a data object. That object splits
 * the user's coupons into all and the usable subset.
 */
package com.evtetro.dygq.bean.gson.coupon;

/**
 * 可用优惠券
 * Usable
 */

public class CouponsForGoodsBean {

    /**
     * error : null
     * data : {"all":[{"id":101,"d_status":"1","validity_time":1583560312,"d_updatetime":"1581757582","title":"全网通用优惠-满2000减72","price_range":"2000","price":"72","status":3},{"id":102,"d_status":"1","validity_time":1583560312,"d_updatetime":"1581757582","title":"全网通用优惠-满大的撒","price_range":"444","price":"444","status":3}],"available":[]}
     */

    private String error;
    /**
     * Subsets can differ: in the sample, all holds two coupons while available is empty.
     */
    private CouponsForGoodsDataBean data;



    public CouponsForGoodsDataBean getData() {
        return data;
    }


}
