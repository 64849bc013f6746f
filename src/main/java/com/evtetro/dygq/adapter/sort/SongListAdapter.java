/*
 * Shows song ContentBean rows with a one-based padded index, title, artist, a score label and a
 * download icon, and shows a drag icon on each bound row. addItem and removeItem change the
 * backing list at a position and then call notifyDataSetChanged. Since each index label comes from
 * the row position, rows after the change are renumbered on redraw. getView inflates a row once
 * and caches its views in a SongViewHolder set as the tag.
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
import com.evtetro.dygq.bean.gson.song.list.SonglistBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.self.RankView;

import java.util.ArrayList;

public class SongListAdapter extends BeanListAdapter<ContentBean> {
	boolean enabled;
	String title;
	String subtitle;
	String albumName;
	String artistName;
	SonglistBean songBean;
	RankView.OnDialogListener dialogListener;
	ArrayList<ContentBean> contents;
	String tag;

	public SongListAdapter(Context context, ArrayList<ContentBean> beans) {
		super(context, beans);
	}

	/**
	 * 为序号增加前缀补零
	 * 
	 * @return 从1开始、不足两位补零的序号
	 */
	public static String formatIndex(int index) {
		// Shifts the zero-based position to one-based and pads it to two digits: 0 gives "01.", 9
		// gives "10." and 120 gives "121.".
		index++;
		return index < 10 ? "0" + String.valueOf(index) + "." : String
				.valueOf(index) + ".";
	}

	/**
	 * @Description 添加item
	 * @param item
	 * @param arg0
	 *            添加位置
	 */
	public void addItem(ContentBean item, int arg0) {
		// arg0 must be between 0 and the list size inclusive, or ArrayList.add throws. Entries at
		// and after it move down one place.
		beans.add(arg0, item);
		notifyDataSetChanged();
	}

	/**
	 * @Description 移除item条目
	 * @param arg0
	 */
	public void removeItem(int arg0) {
		// Removes by index, so later entries move up one place and their index labels drop by one
		// on redraw.
		beans.remove(arg0);
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_song_new, null);
			SongViewHolder holder = new SongViewHolder();
			holder.index = (TextView) convertView.findViewById(R.id.position);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.artist = (TextView) convertView.findViewById(R.id.artist);
			holder.todoIcon = (ImageView) convertView.findViewById(R.id.todo);
			holder.videoIcon = (ImageView) convertView.findViewById(R.id.video);
			holder.score = (TextView) convertView.findViewById(R.id.score);
			holder.downloadIcon = (ImageView) convertView
					.findViewById(R.id.isdownload);
			convertView.setTag(holder);
		}
		SongViewHolder viewHolder = (SongViewHolder) convertView.getTag();
		ContentBean item = beans.get(position);
		// Null entries and entries without a valid title are not bound, so a reused row keeps its
		// previous text and icons.
		if (item != null && CommonUtil.isValidString(item.getTitle())) {
			viewHolder.title.setText(item.getTitle());
			String strIndex = formatIndex(position);
			viewHolder.index.setText(strIndex);
			// A missing performer shows the literal "未知" instead of an empty label.
			viewHolder.artist.setText(CommonUtil.isValidString(item
					.getZhengren()) ? item.getZhengren() : "未知");
			// The score label appears only when chartid parses to a value greater than zero.
			viewHolder.score.setVisibility(CommonUtil.parseIntSafe(item
					.getChartid()) > 0 ? View.VISIBLE : View.GONE);
			viewHolder.videoIcon.setVisibility(View.GONE);
			viewHolder.todoIcon.setVisibility(View.VISIBLE);
			viewHolder.todoIcon.setImageResource(R.drawable.icon_drag);
			// The download icon appears only when the download status equals 3.
			boolean isDownload = item.getDownload_status() == 3;
			viewHolder.downloadIcon.setVisibility(isDownload ? View.VISIBLE
					: View.GONE);
		}
		return convertView;
	}

	public class SongViewHolder {
		public TextView index;
		public TextView title;
		public TextView artist;
		public TextView score;
		public ImageView todoIcon;
		public ImageView videoIcon;
		public ImageView downloadIcon;
	}
}
