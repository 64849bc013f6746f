/*
 * Exchange-goods list page whose two counts, c1 and c3, arrive as strings beside the goods list.
 * There are no setters, so only reflection-based parsing fills the fields.
 */
package com.evtetro.dygq.bean.gson.coupon;

import java.util.ArrayList;

public class ExchangeGoodsListBean {

    /**
     * c1 : unused count, c3 : expired count
     */
    private String c1;
    private String c3;
    private ArrayList<ExchangeGoodsBean> lists;

    public String getC1() {
        return c1;
    }

    public String getC3() {
        return c3;
    }

    public ArrayList<ExchangeGoodsBean> getLists() {
        return lists;
    }
}
