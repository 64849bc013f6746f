/*
 * Shows ContentBean rows with a one-based padded index, title and artist, plus optional parts: a
 * star rating or a text label in its place, a tone, a picture count, a song label, a download icon
 * and a jianzi layout. addItem and removeItem change the backing list at a position and call
 * notifyDataSetChanged. Because each index is derived from the row position, every row after the
 * change is renumbered. getView inflates a row once and caches its views in a ScoreViewHolder tag.
 * For an entry with a valid title, it sets the visibility of each optional part on every bind, so
 * a reused row keeps none of its previous entry's layout.
 */
package com.evtetro.dygq.adapter.sort;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.score.list.ScorelistBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.self.RankView;
import com.evtetro.dygq.ui.self.StarView;

import java.util.ArrayList;

public class ScoreListAdapter extends BeanListAdapter<ContentBean> {
	boolean enabled;
	String title;
	ScorelistBean scoreBean;
	RankView.OnDialogListener dialogListener;

	public ScoreListAdapter(Context context, ArrayList<ContentBean> beans) {
		super(context, beans);
	}

	/**
	 * 为序号增加前缀补零
	 * 
	 * @return 从1开始、不足两位补零的序号
	 */
	public static String formatIndex(int index) {
		// Converts a zero-based position to a one-based label padded to two digits with a trailing
		// dot: 0 gives "01.", 8 gives "09.", 9 gives "10." and 99 gives "100.".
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
		// arg0 must lie between 0 and the list size inclusive, or ArrayList.add throws
		// IndexOutOfBoundsException. Later items shift down by one.
		beans.add(arg0, item);
		notifyDataSetChanged();
	}

	/**
	 * @Description 移除item条目
	 * @param arg0
	 */
	public void removeItem(int arg0) {
		// The int overload removes by index and shifts later items up by one; an out-of-range
		// index throws.
		beans.remove(arg0);
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_score_new, null);
			ScoreViewHolder holder = new ScoreViewHolder();
			holder.index = (TextView) convertView.findViewById(R.id.index);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.artist = (TextView) convertView.findViewById(R.id.artist);
			holder.hardLabel = (TextView) convertView
					.findViewById(R.id.hardunknow);
			holder.starView = (StarView) convertView.findViewById(R.id.star);
			holder.todoIcon = (ImageView) convertView.findViewById(R.id.todo);
			holder.score = (TextView) convertView.findViewById(R.id.score);
			holder.music = (TextView) convertView.findViewById(R.id.music);
			holder.videoIcon = (ImageView) convertView.findViewById(R.id.video);
			holder.tone = (TextView) convertView.findViewById(R.id.tone);
			holder.toneLine = convertView.findViewById(R.id.tone_line);
			holder.jzp = (TextView) convertView.findViewById(R.id.jzp);
			holder.jzpLine = convertView.findViewById(R.id.jzp_line);
			holder.downloadIcon = (ImageView) convertView
					.findViewById(R.id.isdownload);
			holder.infoLayout = (LinearLayout) convertView
					.findViewById(R.id.info);
			holder.nanduLayout = (LinearLayout) convertView
					.findViewById(R.id.nandu_layout);
			holder.toneLayout = (LinearLayout) convertView
					.findViewById(R.id.tone_layout);
			holder.jzpLayout = (LinearLayout) convertView
					.findViewById(R.id.jzp_layout);
			convertView.setTag(holder);
		}
		ScoreViewHolder viewHolder = (ScoreViewHolder) convertView.getTag();
		ContentBean item = beans.get(position);
		// Entries that are null or lack a valid title are left unbound, so the row keeps its
		// earlier contents.
		if (item != null && CommonUtil.isValidString(item.getTitle())) {
			viewHolder.title.setText(item.getTitle());
			viewHolder.index.setText(formatIndex(position));
			// A star count of zero swaps the star view for the hardLabel text and, further down,
			// also hides the difficulty layout.
			int star = CommonUtil.parseIntSafe(item.getNandu());
			viewHolder.starView.setStar(star);
			if (star == 0) {
				viewHolder.starView.setVisibility(View.GONE);
				viewHolder.hardLabel.setVisibility(View.VISIBLE);
			} else {
				viewHolder.starView.setVisibility(View.VISIBLE);
				viewHolder.hardLabel.setVisibility(View.GONE);
			}
			viewHolder.tone.setText(item.getDiaoshi());
			// A missing performer name falls back to the literal "未知".
			viewHolder.artist.setText(CommonUtil.isValidString(item
					.getZhengren()) ? item.getZhengren() : "未知");
			// The picture count shows only when the list is non-empty; for example, three pictures
			// give "共3张曲谱".
			if (item.getPicture().size() != 0) {
				viewHolder.score.setVisibility(View.VISIBLE);
				viewHolder.score.setText("共" + (item.getPicture().size())
						+ "张曲谱");
			} else {
				viewHolder.score.setVisibility(View.GONE);
			}
			// The music label appears only when songid parses to a value above zero.
			viewHolder.music
					.setVisibility(CommonUtil.parseIntSafe(item.getSongid()) > 0 ? View.VISIBLE
							: View.GONE);
			viewHolder.videoIcon.setVisibility(View.GONE);
			viewHolder.todoIcon.setVisibility(View.VISIBLE);
			viewHolder.todoIcon.setImageResource(R.drawable.icon_drag);

			// The download icon is shown only when the download status equals 3.
			boolean isDownload = item.getDownload_status() == 3;
			viewHolder.downloadIcon.setVisibility(isDownload ? View.VISIBLE
					: View.GONE);
			// The jianzi layout shows only when is_jianzi is exactly "1". Its divider line shows
			// only if a tone or a star rating is also displayed.
			if (!"1".equals(item.getIs_jianzi())) {
				viewHolder.jzpLayout.setVisibility(View.GONE);
			} else {
				viewHolder.jzpLayout.setVisibility(View.VISIBLE);
				viewHolder.jzpLine
						.setVisibility(CommonUtil
								.isValidString(item.getDiaoshi()) || star != 0 ? View.VISIBLE
								: View.GONE);
			}
			// Without a valid tone the tone layout is hidden. Otherwise its divider shows only
			// when a star rating is also displayed.
			if (!CommonUtil.isValidString(item.getDiaoshi())) {
				viewHolder.toneLayout.setVisibility(View.GONE);
			} else {
				viewHolder.toneLayout.setVisibility(View.VISIBLE);
				viewHolder.toneLine.setVisibility(star != 0 ? View.VISIBLE
						: View.GONE);
			}
			if (star == 0) {
				viewHolder.nanduLayout.setVisibility(View.GONE);
			} else {
				viewHolder.nanduLayout.setVisibility(View.VISIBLE);
			}
			// The whole info row hides only when all three parts are absent: no tone, zero stars
			// and jianzi not "1". Any one of them keeps the row visible.
			viewHolder.infoLayout
					.setVisibility(!CommonUtil.isValidString(item.getDiaoshi())
							&& star == 0 && !"1".equals(item.getIs_jianzi()) ? View.GONE
							: View.VISIBLE);
		}
		return convertView;
	}

	public class ScoreViewHolder {
		public TextView index;
		public TextView title;
		public TextView artist;
		public TextView hardLabel;
		public StarView starView;
		public TextView score;
		public TextView music;
		public ImageView videoIcon;
		public TextView jzp;
		public TextView tone;
		public View toneLine;
		public View jzpLine;
		public ImageView downloadIcon;
		public ImageView todoIcon;
		public LinearLayout infoLayout, nanduLayout;
		public LinearLayout jzpLayout, toneLayout;

	}
}
