/*
 * Holds one entitlement record from JSON, including nested goods and live objects; Lombok @Data
 * generates accessors, equals, hashCode and toString.
 */
package com.evtetro.dygq.bean.gson.trade;

import java.util.List;

import lombok.Data;

/**
 * 权益
 */
@Data
public class Equity {
    /**
     * Gson matches each field name to the same JSON key, so renaming one silently leaves it null.
     */
    private String buy_again;
    private String goods_title;
    private String goodsid;
    private String is_overduedate;
    private String modelid;
    private String overduedate;
    private String overduedate_str;
    private String pay_time;
    private String total;
    private String typeid;
    private List<String> goods_labels;
    private Googs goods;
    private Live live;
    @Data
    public static class Googs{
        private String id;
        private String thumb;
        private String url;
    }
    @Data
    public static class Live {
        private String id;
        private String state;
        private String start_time;
    }
}
