/*
 * Binds AddressBean entries into grid cells that show the city name and reveal a tip view only for
 * an entry whose isLocate() is true. Each cell is inflated once, its two child views are cached in
 * a CityGridViewHolder stored as the view tag, and later getView calls reuse that holder.
 */
package com.evtetro.dygq.adapter.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.bean.gson.address.AddressBean;

import java.util.ArrayList;

/**
 * 城市网格适配器
 */
public class CityGridAdapter extends BeanListAdapter<AddressBean> {
	public CityGridAdapter(Context context, ArrayList<AddressBean> beans) {
		super(context, beans);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null convertView means there is no cell to reuse, so the layout is inflated and its
		// child lookups are cached once.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_city_grid, null);
			CityGridViewHolder holder = new CityGridViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.tip = convertView.findViewById(R.id.tip);
			convertView.setTag(holder);
		}
		CityGridViewHolder viewHolder = (CityGridViewHolder) convertView
				.getTag();
		AddressBean item = beans.get(position);
		// For a null entry the cell keeps whatever name and tip visibility it last had.
		if (item != null) {
			viewHolder.tip.setVisibility(item.isLocate() ? View.VISIBLE
					: View.GONE);
			viewHolder.name.setText(item.getName());
		}

		return convertView;
	}

	public class CityGridViewHolder {
		private TextView name;
		private View tip;
	}

}
