/*
 * A topic's detail: the topic row plus three RowData groups of ContentBean entries.
 */
package com.evtetro.dygq.bean.gson.qu_topic;

import com.evtetro.dygq.bean.gson.RowData;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;

import lombok.Data;

@Data
public class QuTopicDetail {

    private QuTopic row;
    private RowData<ContentBean> pu;
    private RowData<ContentBean> qu;
    private RowData<ContentBean> video;

}
