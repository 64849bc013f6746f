/*
 * Binds AddressBean entries into list rows that show the city name under an alphabetical section
 * header. Each row takes the uppercase first pinyin letter of its name from PinyinUtils. It shows
 * the header only when that letter differs from the previous entry's letter, so each letter gets
 * exactly one header only if the list is already ordered by that letter. Row views are cached in a
 * CityViewHolder tag for reuse.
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
import com.evtetro.dygq.common.PinyinUtils;

import java.util.ArrayList;

/**
 * 城市列表适配器
 */
public class CityListAdapter extends BeanListAdapter<AddressBean> {

	public CityListAdapter(Context context, ArrayList<AddressBean> beans) {
		super(context, beans);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_address_city, null);
			CityViewHolder holder = new CityViewHolder();
			holder.letterLayout = convertView.findViewById(R.id.letterlayout);
			holder.letter = (TextView) convertView.findViewById(R.id.letter);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		}
		CityViewHolder viewHolder = (CityViewHolder) convertView.getTag();
		AddressBean item = beans.get(position);
		if (item != null) {
			viewHolder.name.setText(item.getName());

			// title layout
			String letter = PinyinUtils.getFirstPinyinLetter(item.getName())
					.toUpperCase();
			// Position 0 has no previous entry, so it shows a header whenever its entry is
			// non-null. For example, names starting with B, B and C get headers at rows 0 and 2
			// only.
			boolean showTitle = true;
			if (position - 1 >= 0) {
				showTitle = !letter.equals(PinyinUtils
						.getFirstPinyinLetter(beans.get(position - 1).getName())
						.toUpperCase());
			}
			viewHolder.letterLayout.setVisibility(showTitle ? View.VISIBLE
					: View.GONE);
			// The letter text is set on every bind, so a reused row whose header becomes visible
			// never shows a stale letter.
			viewHolder.letter.setText(letter);

		}
		return convertView;
	}

	public class CityViewHolder {
		private View letterLayout;
		private TextView letter;
		private TextView name;
	}
}
