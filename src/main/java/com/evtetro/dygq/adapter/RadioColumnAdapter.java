/*
 * Shows columns as rows with a thumbnail, an item count, title, description and an optional author
 * block. The isScore flag set at construction decides which count fields are read and which screen
 * a tap opens: ScorelistActivity with "49", or SonglistActivity with "48". Rows are recycled
 * through a ViewHolder kept as the view's tag.
 */
package com.evtetro.dygq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ScorelistActivity;
import com.evtetro.dygq.activity.SonglistActivity;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.self.VipView_New;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.joooonho.SelectableRoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class RadioColumnAdapter extends BeanListAdapter<ContentBean> {

	public class ViewHolder{
		public SelectableRoundedImageView thumb;
		public TextView updateCount;
		public TextView title;
		public TextView username;
		public TextView intro;
		public de.hdodenhof.circleimageview.CircleImageView avatar;
		public VipView_New vip;
		public View userLayout;
	}
	
	/**
	 * Fixed for the adapter's life and also read inside each row's click listener.
	 */
	boolean isScore;

	public RadioColumnAdapter(Context context,boolean isScore,ArrayList<ContentBean> beans) {
		super(context, beans);
		this.isScore=isScore;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.item_hot_radio_column,null);
			ViewHolder holder=new ViewHolder();
			holder.thumb = (SelectableRoundedImageView)convertView.findViewById(R.id.thumb);
			holder.updateCount = (TextView)convertView.findViewById(R.id.update_count);
			holder.title = (TextView)convertView.findViewById(R.id.title);
			holder.username = (TextView)convertView.findViewById(R.id.username);
			holder.intro = (TextView)convertView.findViewById(R.id.intro);
			holder.vip = (VipView_New)convertView.findViewById(R.id.vip);
			holder.avatar = (CircleImageView)convertView.findViewById(R.id.avator);
			holder.userLayout = convertView.findViewById(R.id.userlayout);
			convertView.setTag(holder);
		}
		ViewHolder holder=(ViewHolder)convertView.getTag();
		final ContentBean bean=beans.get(position);
		// A bean with no id returns the recycled view unchanged, keeping its old content and old
		// click listener.
		if(bean==null||!CommonUtil.isValidString(bean.getId())){
			return convertView;
		}
		ImageLoader.load(context, bean.getThumb(), holder.thumb);
		if(this.isScore){
			// Shows qupus unless it parses to 0, then charts, e.g. qupus "0" and charts "12" show
			// 12. Prefixing "" makes a String, so setText does not treat the number as a resource
			// id.
			holder.updateCount.setText("" + CommonUtil.parseIntSafe(CommonUtil.parseIntSafe(bean.getQupus()) == 0 ? bean.getCharts() : bean.getQupus()) + "");
		}else{
			// Same fallback for songs: zhengqus "7" shows 7, and zhengqus "0" with songs "3" shows
			// 3.
			holder.updateCount.setText(""+CommonUtil.parseIntSafe(CommonUtil.parseIntSafe(bean.getZhengqus())==0?bean.getSongs():bean.getZhengqus())+"");
		}
		holder.title.setText(bean.getTitle());
		holder.intro.setText(bean.getDescription());
		PersonBean user = bean.getUser();
		// Without a user the whole author block is hidden, so a recycled row never shows a
		// previous author.
		if(user!=null){
			holder.userLayout.setVisibility(View.VISIBLE);
			ImageLoader.load(context, user.getAvatar(), holder.avatar);
			holder.username.setText(user.getUsername());
			holder.vip.init(user.getTagUrl());
		}else{
			holder.userLayout.setVisibility(View.GONE);
		}
		// A new listener per bind captures the current bean rather than the one a recycled view
		// last showed.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(isScore){
					ScorelistActivity.launch(context, "49", bean.getTitle(), bean.getId());
				}else{
					SonglistActivity.start(context, "48", bean.getTitle(), bean.getId());
				}
			}
		});
		return convertView;
	}
}
