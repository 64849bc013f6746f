/*
 * Wraps VideoModelBean data as one row of a multi-type list. The type field picks the kind of row,
 * and getItemType, which MultiItemEntity requires, returns that same field, as getType does.
 * headData, itemData and footData are separate slots, and nothing here checks that the slot filled
 * matches type.
 */
package com.evtetro.dygq.bean.gson.index;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class VideoModelMultiBean implements MultiItemEntity {

    private  int type;//数据类型，头或者身体或者脚
    public VideoModelBean.DataBean headData;//头数据
    public List<VideoModelBean.DataBean.ListsBean> itemData;//身体数据
    public VideoModelBean.DataBean footData;//脚数据
    /**
     * Defaults to false. Its setter is named setMoreType, so code that matches on property names
     * sees "moreType".
     */
    private boolean isMoreType;//大类型下面还有小类型

    public VideoModelBean.DataBean getHeadData() {
        return headData;
    }

    public void setHeadData(VideoModelBean.DataBean headData) {
        this.headData = headData;
    }

    public List<VideoModelBean.DataBean.ListsBean> getItemData() {
        return itemData;
    }

    public void setItemData(List<VideoModelBean.DataBean.ListsBean> itemData) {
        this.itemData = itemData;
    }

    public VideoModelBean.DataBean getFootData() {
        return footData;
    }

    public void setFootData(VideoModelBean.DataBean footData) {
        this.footData = footData;
    }

    public boolean isMoreType() {
        return isMoreType;
    }

    public void setMoreType(boolean moreType) {
        isMoreType = moreType;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public  int getType() {
        return type;
    }

    public void setType(final int type) {
        this.type = type;
    }


}
