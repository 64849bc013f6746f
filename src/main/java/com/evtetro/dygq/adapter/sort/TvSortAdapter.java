/*
 * Shows ContentBean rows with a thumbnail, title, play count, chapter count and a score label, and
 * marks the entry whose id equals the public selectedId field. A new selectedId shows up only on
 * the next bind, so a caller has to trigger a redraw after changing it. addItem and removeItem
 * change the backing list at a position and call notifyDataSetChanged. Row views are inflated once
 * and cached in a TvSortViewHolder tag.
 */
package com.evtetro.dygq.adapter.sort;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.ui.self.dialog.PlistDialog;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.joooonho.SelectableRoundedImageView;

import java.util.ArrayList;

public class TvSortAdapter extends BeanListAdapter<ContentBean> {
	PlistDialog plistDialog;
	PlistDialog.OnItemClickListener itemClickListener;
	String subtitle;
	boolean editable;
	boolean selectable;
	public String selectedId;

	public TvSortAdapter(Context context, ArrayList<ContentBean> beans) {
		super(context, beans);
	}

	/**
	 * arg0 must be between 0 and the list size inclusive, or ArrayList.add throws.
	 */
	public void addItem(ContentBean item, int arg0) {
		beans.add(arg0, item);
		notifyDataSetChanged();
	}

	/**
	 * Removes by index and shifts later entries up; an out-of-range index throws.
	 */
	public void removeItem(int arg0) {
		beans.remove(arg0);
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_tv_sort, null);
			TvSortViewHolder holder = new TvSortViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.des = (TextView) convertView.findViewById(R.id.des);
			holder.thumb = (SelectableRoundedImageView) convertView
					.findViewById(R.id.thumb);
			holder.todoIcon = (ImageView) convertView.findViewById(R.id.todo);
			holder.shadow = convertView.findViewById(R.id.shadow);
			holder.tvVipTap = (TvVipTapView) convertView
					.findViewById(R.id.tv_vip);
			holder.chapter = (TextView) convertView.findViewById(R.id.chapter);
			holder.score = (TextView) convertView.findViewById(R.id.score);
			convertView.setTag(holder);
		}
		TvSortViewHolder viewHolder = (TvSortViewHolder) convertView.getTag();
		ContentBean item = beans.get(position);
		// Entries that are null or have no valid id are not bound, though the drag icon below is
		// still set.
		if (item != null && CommonUtil.isValidString(item.getId())) {
			viewHolder.title.setText(item.getTitle());
			// For example, 120 hits give "120次播放" and 5 files give "共5章节".
			viewHolder.des.setText(item.getHits() + "次播放");
			viewHolder.chapter.setText("共" + item.getFiles() + "章节");
			viewHolder.score.setVisibility(CommonUtil.parseIntSafe(item
					.getChartid()) > 0 ? View.VISIBLE : View.GONE);
			ImageLoader.load(context, item.getThumb(), viewHolder.thumb);
			// equals is called on the item id, so a null selectedId matches no row.
			boolean isSelected = item.getId().equals(selectedId);
			viewHolder.shadow.setVisibility(isSelected ? View.VISIBLE
					: View.GONE);
			// The selected row shows the shadow and hides the VIP tag view. Other rows pass their
			// goods tags to showRemoteTap.
			if (isSelected) {
				viewHolder.tvVipTap.setVisibility(View.GONE);
			} else {
				viewHolder.tvVipTap.showRemoteTap(item.getGoods_tags());
			}
		}
		// These lines sit outside the entry check, so every row gets the drag icon even when its
		// entry is skipped.
		viewHolder.todoIcon.setVisibility(View.VISIBLE);
		viewHolder.todoIcon.setImageResource(R.drawable.icon_drag);
		return convertView;
	}

	public class TvSortViewHolder {
		public TextView title;
		public TextView des;
		public SelectableRoundedImageView thumb;
		public TextView chapter;
		public TextView score;
		public View shadow;
		public TvVipTapView tvVipTap;
		public ImageView todoIcon;
	}
}
