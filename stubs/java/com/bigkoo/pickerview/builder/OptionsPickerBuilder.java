// Stand-in for Android-PickerView (not served by Maven Central): the options picker builder; keeps the layout, listeners, dialog mode and first selection (styling options are ignored).
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener selectListener;
    private int layoutRes, selected;
    private CustomListener customListener;
    private boolean dialog;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener selectListener) {
        this.context = context;
        this.selectListener = selectListener;
    }

    public OptionsPickerBuilder setLayoutRes(int layoutRes, CustomListener customListener) {
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        return this;
    }

    public OptionsPickerBuilder isDialog(boolean isDialog) {
        dialog = isDialog;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1) {
        selected = option1;
        return this;
    }

    /**
     * This and the styling setters below return the builder unchanged, so size, cycling, spacing,
     * colours, outside-tap cancelling and item restoring have no effect here, while the library
     * applies them.
     */
    public OptionsPickerBuilder setContentTextSize(int textSize) {
        return this;
    }

    public OptionsPickerBuilder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        return this;
    }

    public OptionsPickerBuilder setTextColorOut(int textColorOut) {
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        return this;
    }

    public OptionsPickerBuilder isRestoreItem(boolean isRestoreItem) {
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(context, layoutRes, customListener, selectListener, dialog, selected);
    }
}
