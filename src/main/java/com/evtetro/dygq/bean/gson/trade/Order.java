/*
 * Holds one order record as parsed from JSON, with Lombok @Data supplying accessors.
 */
package com.evtetro.dygq.bean.gson.trade;

import lombok.Data;

@Data
public class Order {
    /**
     * Amounts and times stay strings, so callers must parse them before any arithmetic.
     */
    private String a_amount;
    private String addtime;
    private String buy_again;
    private String coupon_amount;
    private String goods_label;
    private String goods_thumb;
    private String goods_title;
    private String goodsid;
    private String status;
    private String status_str;
    private String money;
    private String trade_sn;
    private String type;
    private String typeid;
    private String u_amount;
    private String url;
}
