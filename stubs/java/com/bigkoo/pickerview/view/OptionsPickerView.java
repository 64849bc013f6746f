// Stand-in for Android-PickerView (not served by Maven Central): the options picker; shows the custom layout (in a dialog or over the activity), fills wheel options1 and reports its selection.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView {
    private final Context context;
    private final FrameLayout container;
    private final WheelView wheel;
    private final OnOptionsSelectListener selectListener;
    private final Dialog dialog;
    private final int selected;

    public OptionsPickerView(Context context, int layoutRes, CustomListener customListener, OnOptionsSelectListener selectListener, boolean isDialog, int selected) {
        this.context = context;
        this.selectListener = selectListener;
        this.selected = selected;
        container = new FrameLayout(context);
        LayoutInflater.from(context).inflate(layoutRes, container, true);
        wheel = container.findViewById(context.getResources().getIdentifier("options1", "id", context.getPackageName()));
        if (customListener != null) customListener.customLayout(container.getChildAt(0));
        dialog = isDialog ? new Dialog(context) : null;
        if (dialog != null) dialog.setContentView(container);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    public void setPicker(List<?> items) {
        if (wheel != null) {
            wheel.setItems(items);
            wheel.setCurrentItem(selected);
        }
    }

    public void setSelectOptions(int option1) {
        if (wheel != null) wheel.setCurrentItem(option1);
    }

    public void show() {
        if (dialog != null) dialog.show();
        else if (container.getParent() == null) ((Activity) context).addContentView(container, new FrameLayout.LayoutParams(-1, -2, android.view.Gravity.BOTTOM));
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
        else if (container.getParent() != null) ((ViewGroup) container.getParent()).removeView(container);
    }

    public void returnData() {
        // Only wheel options1 exists here, so the second and third positions are always 0 and the
        // view is null, whereas the library reports every linked wheel.
        if (selectListener != null) selectListener.onOptionsSelect(wheel == null ? 0 : wheel.getCurrentItem(), 0, 0, null);
    }
}
