/*
 * Holds one selectable label, with a public selection flag that starts false and is toggled
 * through setSelect.
 */
package com.evtetro.dygq.bean.gson.region;

public class TrainTargetBean{
    public String label;
    /**
     * Public and also exposed through isSelect and setSelect, so writes through either path change
     * the same state.
     */
    public boolean isSelect = false;

    public String getLabel() {
        return label;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
