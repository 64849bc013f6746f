/*
 * Lists dictionary entries as rows with a cover image and a title, using the list given to the
 * constructor, which may be null.
 */
package com.evtetro.dygq.adapter.index;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.index.DictionaryBean;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import java.util.List;

public class DictionaryGupuAdapter extends BaseQuickAdapter<DictionaryBean.DataBean.ListsBean, BaseViewHolder> {
    private Context context;

    public DictionaryGupuAdapter(Context context, @Nullable List<DictionaryBean.DataBean.ListsBean> data) {
        super(R.layout.adapter_dictionary_gupu, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DictionaryBean.DataBean.ListsBean item) {
        ImageView thumb=helper.getView(R.id.dictionary_gupu_cover);
        // Loads the thumb into the cover through ImageLoader.load with the constructor's context,
        // passing no placeholder or listener.
        ImageLoader.load(context,item.getThumb(),thumb);
        helper.setText(R.id.dictionary_gupu_title, item.getTitle());
    }
}
