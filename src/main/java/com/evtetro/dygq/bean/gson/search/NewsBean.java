/*
 * A ContentBean whose item type is 1 only for cat id "180", and 0 for "58", any other id or null.
 */
package com.evtetro.dygq.bean.gson.search;

import com.evtetro.dygq.bean.gson.recommend.ContentBean;

//新闻数据
public class NewsBean extends ContentBean {

    @Override
    public int getItemType() {
        if ("58".equals(getCatId())){
            return 0;
        }else if ("180".equals(getCatId())){
            return 1;
        }
        return 0;
    }
}
