/*
 * Shows a single-column options picker over a list of PickerItem, anchored to the bottom of the
 * screen, and reports the confirmed item and its index to a callback. Each call to show builds a
 * fresh picker and stores it in the public pickerView field. The cancel and confirm buttons in the
 * custom layout act on that field. Confirm dismisses the picker, then calls returnData, which
 * makes the library invoke the select listener; that listener maps the first-level index back to
 * the item list.
 */
package com.evtetro.dygq.region;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.evtetro.dygq.R;

import java.util.List;

public class PickerDialog {

    /**
     * Latest picker built by show. It is replaced on every call and read by the button handlers of
     * the layout built in that call.
     */
    public com.bigkoo.pickerview.view.OptionsPickerView pickerView = null;

    public void show(Context context, List<PickerItem> items,int selectedIndex,final OnOptionPickedListener listener){
        com.bigkoo.pickerview.builder.OptionsPickerBuilder pickerBuilder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                PickerItem item = items.get(options1);
                // Only the first-level index is used because the picker is given a flat list; the
                // same index is passed on as the selected index.
                listener.onOptionPicked(item,options1);

            }
        }).setLayoutRes(R.layout.dialog_region_picker, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView cancel = v.findViewById(R.id.tv_picker_cancel);
                TextView confirm = v.findViewById(R.id.tv_picker_confirm);

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pickerView.dismiss();
                    }
                });

                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pickerView.dismiss();
                        // returnData is what fires the select listener above, so the callback runs
                        // after the picker has been dismissed.
                        pickerView.returnData();
                    }
                });
            }
        })
                .setContentTextSize(15)
                .isDialog(true)
                .setCyclic(false, false, false)
                .setSelectOptions(0)
                .setLineSpacingMultiplier(1.8f)
                .setTextColorCenter(context.getResources().getColor(R.color.textblack))
                .setTextColorOut(context.getResources().getColor(R.color.gray))
                .setOutSideCancelable(true)
                .isRestoreItem(true);

        pickerView = pickerBuilder.build();

        Dialog mDialog = pickerView.getDialog();
        // The window adjustments apply only when the library built a Dialog, which isDialog(true)
        // above requests. The container is stretched to full width, pinned to the bottom and given
        // a slide animation.
        if(mDialog!=null){
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if(dialogWindow!=null){
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }

        //添加数据
        pickerView.setPicker(items);
        // Set after setPicker so the wheel opens on selectedIndex, overriding the builder's
        // setSelectOptions(0).
        pickerView.setSelectOptions(selectedIndex);
        pickerView.show();
    }

    /**
     * Callback that receives the confirmed item and its position in the list passed to show.
     */
    public interface OnOptionPickedListener{
        void onOptionPicked(PickerItem item,int selectedIndex);
    }
}
