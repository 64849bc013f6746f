/*
 * Shows poster templates as images loaded from each BannerInfoBean's url, with a square
 * placeholder. It marks as selected only the row whose adapter position equals selectedPosition.
 */
package com.evtetro.dygq.adapter.mine;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.mine.BannerInfoBean;
import com.evtetro.dygq.util.imageloader.ImageLoader;

public class PosterTemplateAdapter extends BaseQuickAdapter<BannerInfoBean, BaseViewHolder> {
    public Context context;

    public PosterTemplateAdapter(Context context) {
        super(R.layout.adapter_poster_template);
        this.context = context;
    }

    /**
     * Defaults to 0, so the first template shows as selected until setSelectedPosition is called.
     */
    public int selectedPosition;

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, BannerInfoBean posterTemplateBean) {

        ImageView template = baseViewHolder.getView(R.id.template);
        ImageLoader.loadWithListener(context, posterTemplateBean.getUrl(), template, R.drawable.default_squre, null);
        if(baseViewHolder.getAdapterPosition() == selectedPosition){
            template.setSelected(true);
        }else{
            template.setSelected(false);
        }
    }

    /**
     * Rebinds every row, so the old selection is cleared when the new one is set.
     */
    public void setSelectedPosition(int clickPosition) {
        selectedPosition = clickPosition;
       notifyDataSetChanged();
    }
}
