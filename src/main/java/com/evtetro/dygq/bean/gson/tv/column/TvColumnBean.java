/*
 * Bundles expiry and VIP text fields, two ProductBean goods and a RowData page of QuMu entries.
 * Lombok's @Data generates its getters, setters, equals, hashCode and toString.
 */
package com.evtetro.dygq.bean.gson.tv.column;

import com.evtetro.dygq.bean.gson.RowData;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;

import lombok.Data;

@Data
public class TvColumnBean {

    private String overduedate;
    private String overduedate_txt;
    private String vip_label;
    private String vip_title;
    private String vip_url;
    private TvlistBean r;
    private ProductBean goods;
    private ProductBean zvip_goods;
    private RowData<QuMu> songlist;

}
