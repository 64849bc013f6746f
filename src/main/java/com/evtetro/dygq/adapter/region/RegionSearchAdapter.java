/*
 * Shows each AddressBean from a city search as a single row in the search-city layout. Only the
 * bean's name is set into the city_name text view.
 */
package com.evtetro.dygq.adapter.region;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.address.AddressBean;

public class RegionSearchAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public Context context;

    public RegionSearchAdapter(Context context) {
        super(R.layout.adapter_search_city);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AddressBean item) {
        helper.setText(R.id.city_name, item.getName());
    }
}
