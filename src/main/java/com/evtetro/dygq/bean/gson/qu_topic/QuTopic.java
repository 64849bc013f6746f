/*
 * One topic entry, serializable, which can serve as an item in a multi-type list.
 */
package com.evtetro.dygq.bean.gson.qu_topic;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import lombok.Data;

@Data
public class QuTopic implements MultiItemEntity, Serializable {
    private String catid;
    private String content;
    private String description;
    private String id;
    private String letter;
    private String status;
    private String thumb;
    private String title;
    private String url;
    /**
     * Defaults to 0 and is returned by getItemType, which picks the entry's list view type.
     */
    private int itemType = 0;

    @Override
    public int getItemType() {
        return itemType;
    }

}
