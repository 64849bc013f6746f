/*
 * Wraps a paged response of products that a coupon applies to. It holds the total count, an error
 * field and the ProductBean list.
 */
package com.evtetro.dygq.bean.gson.coupon;

import com.evtetro.dygq.bean.gson.tv.product.ProductBean;

import java.util.ArrayList;

public class CouponGoodsListbean {


    /**
     * total : 1
     * lists : [{"type":"1","name":"TestForClient","sell_price":"0.01","id":"89902","status":"9","is_vr":"1"}]
     * error : null
     */

    private String total;
    private String error;
    /**
     * Each entry is a ProductBean, as in the sample with id, name, sell_price and status.
     */
    private ArrayList<ProductBean> lists;

    public String getError() {
        return error;
    }

    public ArrayList<ProductBean> getLists() {
        return lists;
    }

    public String getTotal() {
        return total;
    }
}
