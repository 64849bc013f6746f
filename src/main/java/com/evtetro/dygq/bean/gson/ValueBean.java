/*
 * A value and label pair that can be shown as a list item. Two beans count as the same item when
 * their values match, so lookups and set membership depend only on value.
 */
package com.evtetro.dygq.bean.gson;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import lombok.Data;

@Data
public class ValueBean  implements MultiItemEntity {
    private String value;
    private String label;
    /**
     * This field backs the getItemType that MultiItemEntity asks for. It stays 0 unless set, so
     * all items share one view type.
     */
    private int itemType=0;
    public ValueBean() {
    }

    public ValueBean(String value, String label) {
        this.value = value;
        this.label = label;

    }

    @Override
    public boolean equals( @Nullable Object obj) {
        // The label is ignored. The result is false whenever the other bean's value is null, even
        // if this one's value is also null.
        if(obj!=null&&obj instanceof ValueBean){
            ValueBean valueBean=(ValueBean) obj;
            if(valueBean.getValue()!=null){
                return valueBean.getValue().equals(value);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A bean with a null value keeps its identity hash. This matches equals, which never
        // matches such a bean.
        int hash= super.hashCode();
        if(value!=null){
            hash=value.hashCode();
        }
        return hash;
    }
}
