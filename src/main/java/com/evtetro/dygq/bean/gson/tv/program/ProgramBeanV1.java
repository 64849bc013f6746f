/*
 * Wraps a ProgramBean in r together with VIP expiry and label texts, an entrylist of QuTopic rows,
 * and a GoodsList with three ProductBean slots. Lombok's @Data generates the accessors, equals,
 * hashCode and toString for both classes.
 */
package com.evtetro.dygq.bean.gson.tv.program;

import com.evtetro.dygq.bean.gson.RowData;
import com.evtetro.dygq.bean.gson.qu_topic.QuTopic;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;

import lombok.Data;

@Data
public class ProgramBeanV1 {
    private String overduedate;
    private String overduedate_txt;
    private String vip_label;
    private String vip_title;
    private String vip_url;
    private ProgramBean r;
    private GoodsList goodslist;
    private RowData<QuTopic> entrylist;

    @Data
    public static class GoodsList {
        private ProductBean s_goods;
        private ProductBean video_goods;
        private ProductBean zvip_goods;
    }
}
