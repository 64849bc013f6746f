/*
 * Groups search results by category, each in a RowData of its element type. Lombok @Data generates
 * getters, setters, equals, hashCode and toString, so each group can be read or replaced.
 */
package com.evtetro.dygq.bean.gson.search;

import com.evtetro.dygq.bean.gson.RowData;
import com.evtetro.dygq.bean.gson.qu_topic.QuTopic;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.bean.gson.zhengren.ZhengrenBean;

import lombok.Data;

@Data
public class SearchIndexBean {
    private RowData<ContentBean> search_entry;
    private RowData<ZhengrenBean> zhengren;
    private RowData<ProductBean> live;
    private RowData<ContentBean> video;
    private RowData<ContentBean> jiemu;
    private RowData<ContentBean> qudan;
    private RowData<ContentBean> qu;
    private RowData<ContentBean> pudan;
    private RowData<ContentBean> pu;
    /**
     * Uses NewsBean, so these items carry its cat-id-based item type.
     */
    private RowData<NewsBean> news;
    private RowData<QuTopic> entry;

}
