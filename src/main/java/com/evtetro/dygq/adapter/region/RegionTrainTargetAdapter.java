/*
 * Shows training-target options as toggleable labels whose selected look follows each
 * TrainTargetBean's select flag. convert sets the label and selected state from the item. It then
 * installs a click listener that flips both the view and the item, so the selection is held in the
 * beans and not only in the views.
 */
package com.evtetro.dygq.adapter.region;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.region.TrainTargetBean;

public class RegionTrainTargetAdapter extends BaseQuickAdapter<TrainTargetBean, BaseViewHolder> {

    public Context context;

    public RegionTrainTargetAdapter(Context context) {
        super(R.layout.adapter_region_train_target);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TrainTargetBean item) {
        helper.setText(R.id.tv_train_target, item.getLabel());
        TextView textView = helper.getView(R.id.tv_train_target);
        // The selection is restored from the bean on every bind, which keeps a reused view from
        // showing another item's state.
        textView.setSelected(item.isSelect());

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view and the bean are toggled separately. They stay in step because the bind
                // made them equal, e.g. one tap on an unselected item marks both selected.
                textView.setSelected(!textView.isSelected());
                item.setSelect(!item.isSelect());
            }
        });
    }
}
