/*
 * Lists city search results, one text per row: the name followed by the address in full-width
 * brackets. For example, name "A" with address "B" gives "A（B）".
 */
package com.evtetro.dygq.adapter.region;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.tdmap.SearchCity;

public class OrganSearchCityAdapterV1 extends BaseQuickAdapter<SearchCity, BaseViewHolder> {

    public Context context;

    public OrganSearchCityAdapterV1(Context context) {
        super(R.layout.adapter_organ_publish_city_v1);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchCity item) {
        helper.setText(R.id.tv_city_name,item.getName()+"（"+item.getAddress()+"）");
    }
}
