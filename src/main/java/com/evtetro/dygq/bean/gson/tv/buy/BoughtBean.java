/*
 * Holds one purchased entry as read-only strings plus a nested ContentBean. It has no setters or
 * constructor, so its fields can only be filled by reflection-based mapping, and BoughtListBean
 * groups these entries into a list.
 */
package com.evtetro.dygq.bean.gson.tv.buy;

import com.evtetro.dygq.bean.gson.recommend.ContentBean;

public class BoughtBean {

    private String jiemu_num;
    private String typeid;
    private String title;
    private String thumb;
    private String overduedate;
    private String overdue;
    private String goodsid;
    /**
     * Nested content record, which stays null unless it is set.
     */
    private ContentBean video;

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public String getJiemu_num() {
        return jiemu_num;
    }

    public String getOverdue() {
        return overdue;
    }

    public String getOverduedate() {
        return overduedate;
    }

    public String getTypeid() {
        return typeid;
    }

    public ContentBean getVideo() {
        return video;
    }
}
