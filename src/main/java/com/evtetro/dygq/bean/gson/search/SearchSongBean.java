/*
 * Holds song-search results: one ListData entry group plus several ContentlistListBean groups.
 * Entry is private with a getter and setter. The other fields are package-private, so same-package
 * code can also set them directly.
 */
package com.evtetro.dygq.bean.gson.search;

import com.evtetro.dygq.bean.gson.ContentlistListBean;
import com.evtetro.dygq.bean.gson.ListData;
import com.evtetro.dygq.bean.gson.qu_topic.QuTopic;

//搜索-曲
public class SearchSongBean {
    private ListData<QuTopic> entry;
    ContentlistListBean zhengqu;
    //节目
    ContentlistListBean jiemu;
    ContentlistListBean tv;
    ContentlistListBean qupu;
    //谱单
    ContentlistListBean pudan;
    //曲单
    ContentlistListBean qudan;

    public ListData<QuTopic> getEntry() {
        return entry;
    }

    public ContentlistListBean getJiemu() {
        return jiemu;
    }

    public ContentlistListBean getPudan() {
        return pudan;
    }

    public ContentlistListBean getQudan() {
        return qudan;
    }

    public ContentlistListBean getQupu() {
        return qupu;
    }

    public ContentlistListBean getTv() {
        return tv;
    }

    public ContentlistListBean getZhengqu() {
        return zhengqu;
    }

    /**
     * The only setter, letting callers replace the entry group after construction.
     */
    public void setEntry(ListData<QuTopic> entry) {
        this.entry = entry;
    }
}
