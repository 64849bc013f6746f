// Stand-in for Android-PickerView (not served by Maven Central): the options picker; shows the custom layout (in a dialog or over the activity), fills wheel options1 and reports its selection.
package com.bigkoo.pickerview.g;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.e.a_2;
import com.bigkoo.pickerview.e.e_2;
import com.contrarywind.view.WheelView;

import java.util.List;

public class b_2 {
    private final Context context;
    private final FrameLayout container;
    private final WheelView wheel;
    private final e_2 selectListener;
    private final Dialog dialog;
    private final int selected;

    public b_2(Context context, int layoutRes, a_2 customListener, e_2 selectListener, boolean isDialog, int selected) {
        this.context = context;
        this.selectListener = selectListener;
        this.selected = selected;
        container = new FrameLayout(context);
        LayoutInflater.from(context).inflate(layoutRes, container, true);
        wheel = container.findViewById(context.getResources().getIdentifier("options1", "id", context.getPackageName()));
        if (customListener != null) customListener.a(container.getChildAt(0));
        dialog = isDialog ? new Dialog(context) : null;
        if (dialog != null) dialog.setContentView(container);
    }

    public Dialog j() {
        return dialog;
    }

    public ViewGroup k() {
        return container;
    }

    public void G(List<?> items) {
        if (wheel != null) {
            wheel.setItems(items);
            wheel.setCurrentItem(selected);
        }
    }

    public void J(int option1) {
        if (wheel != null) wheel.setCurrentItem(option1);
    }

    public void x() {
        if (dialog != null) dialog.show();
        else if (container.getParent() == null) ((Activity) context).addContentView(container, new FrameLayout.LayoutParams(-1, -2, android.view.Gravity.BOTTOM));
    }

    public void f() {
        if (dialog != null) dialog.dismiss();
        else if (container.getParent() != null) ((ViewGroup) container.getParent()).removeView(container);
    }

    public void E() {
        if (selectListener != null) selectListener.a(wheel == null ? 0 : wheel.getCurrentItem(), 0, 0, null);
    }
}
