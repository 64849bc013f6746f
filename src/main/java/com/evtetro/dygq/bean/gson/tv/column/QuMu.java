/*
 * Describes one list entry with a name, a thumbnail and two nested lists. Lombok's @Data supplies
 * the accessors, and getItemType reports type so that a multi-type adapter can pick a layout.
 */
package com.evtetro.dygq.bean.gson.tv.column;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.zhengren.ZhengrenBean;

import java.util.List;

import lombok.Data;

@Data
public class QuMu implements MultiItemEntity{

    // type为列表项类型，默认为1
    private int type = 1;

    private String name;
    private String thumb;
    private List<ContentBean> list;
    private List<ZhengrenBean> zhengrenlist;

    @Override
    public int getItemType() {
        return type;
    }

}
