/*
 * Lists dictionary types as rows showing each type's name, using the list passed to the
 * constructor as the adapter's data.
 */
package com.evtetro.dygq.adapter.index;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.index.DictionaryBean;

import java.util.List;

public class DictionaryGuQinAdapter extends BaseQuickAdapter<DictionaryBean.DataBean.TypesBean, BaseViewHolder> {
    private Context context;

    public DictionaryGuQinAdapter(Context context, List<DictionaryBean.DataBean.TypesBean> data) {
        super(R.layout.adapter_dictionary_guqin, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DictionaryBean.DataBean.TypesBean item) {
        // Only the name is bound, so the row's other views keep what the layout defines.
        helper.setText(R.id.dictionary_guqin_title, item.getName());
    }
}
