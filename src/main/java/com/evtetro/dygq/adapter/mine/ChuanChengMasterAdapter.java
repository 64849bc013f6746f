/*
 * Binds activity rows with title, description, start time, state text and cover, using darker text
 * colors when the state code is "1" and grey for any other state.
 */
package com.evtetro.dygq.adapter.mine;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.person.ChuanChengMasterBean;
import com.evtetro.dygq.util.imageloader.ImageLoader;

public class ChuanChengMasterAdapter extends BaseQuickAdapter<ChuanChengMasterBean.DataBean.RowsBean, BaseViewHolder> {

    public Context context;

    public ChuanChengMasterAdapter(Context context) {
        super(R.layout.adapter_chuan_cheng_master);
        this.context = context;
    }



    @Override
    protected void convert(@NonNull BaseViewHolder itemViewHolder, ChuanChengMasterBean.DataBean.RowsBean item) {

        TextView title = itemViewHolder.getView(R.id.title);
        TextView desc = itemViewHolder.getView(R.id.desc);
        TextView time = itemViewHolder.getView(R.id.time);
        TextView state = itemViewHolder.getView(R.id.state);

        ImageView cover = itemViewHolder.getView(R.id.cover);

        title.setText(item.getTitle());
        desc.setText(item.getDescription());
        time.setText("开始时间：" + item.getStart_time() );
        state.setText("活动状态：" + item.getState_str() );

        ImageLoader.load(context,item.getThumb(),cover);

        // equals is called on the state value itself, so every row must carry a non-null state;
        // only "1" gets the darker colors.
        if (item.getState().equals("1")) {
            desc.setTextColor(0xFF666666);
            time.setTextColor(0xFF333333);
            state.setTextColor(0xFF333333);
        } else {
            desc.setTextColor(0xFF999999);
            time.setTextColor(0xFF999999);
            state.setTextColor(0xFF999999);
        }



    }
}
