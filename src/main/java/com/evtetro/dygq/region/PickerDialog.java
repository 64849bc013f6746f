package com.evtetro.dygq.region;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.e.e_2;
import com.evtetro.dygq.R;

import java.util.List;

/**
 * Single-column option picker shown as a bottom sheet. Each show() call replaces pickerView with a
 * new instance.
 */
public class PickerDialog {

    /**
     * Kept as a field because the cancel and confirm handlers read it at click time. It is
     * assigned only after the builder returns, once those handlers are already wired.
     */
    public com.bigkoo.pickerview.g.b_2 pickerView = null;

    /**
     * items is read again when a choice is made, so it must still match what the wheel shows.
     * selectedIndex selects the initial position.
     */
    public void show(Context context, List<PickerItem> items,int selectedIndex,final OnOptionPickedListener listener){
        com.bigkoo.pickerview.c.a_2 pickerBuilder = new com.bigkoo.pickerview.c.a_2(context, new e_2() {
            @Override
            public void a(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                PickerItem item = items.get(options1);
                // Only the first level is used because the list has one column. Its position is
                // also reported as the selected index.
                listener.onOptionPicked(item,options1);

            }
        }).p(R.layout.dialog_region_picker, new com.bigkoo.pickerview.e.a_2() {
            @Override
            public void a(View v) {
                TextView cancel = v.findViewById(R.id.tv_picker_cancel);
                TextView confirm = v.findViewById(R.id.tv_picker_confirm);

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pickerView.f();
                    }
                });

                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pickerView.f();
                        pickerView.E();
                    }
                });
            }
        })
                .j(15)
                .d(true)
                .k(false, false, false)
                .u(0)
                .q(1.8f)
                .A(context.getResources().getColor(R.color.textblack))
                .B(context.getResources().getColor(R.color.gray))
                .s(true)
                .e(true);

        pickerView = pickerBuilder.b();

        // Layout changes apply only when a dialog is returned.
        Dialog mDialog = pickerView.j();
        if(mDialog!=null){
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            // Full width, content height, pinned to the bottom with no side margins.
            pickerView.k().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if(dialogWindow!=null){
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }

        //添加数据
        pickerView.G(items);
        // Items are set before the initial selection so the index refers to this list.
        pickerView.J(selectedIndex);
        pickerView.x();
    }

    public interface OnOptionPickedListener{
        void onOptionPicked(PickerItem item,int selectedIndex);
    }
}
