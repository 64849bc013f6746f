/*
 * Plain title/value pair for the option pickers. The title is the text shown on the wheel; the
 * value is only stored and returned.
 */
package com.evtetro.dygq.region;

import wheel.picker.data.PickerViewData;

public class PickerItem implements PickerViewData {
    public String title;
    public String value;

    @Override
    public String getPickerViewText() {
        return title;
    }

    public String getTitle(){
        return title;
    }

    public String getValue(){
        return value;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
