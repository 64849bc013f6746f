/*
 * Backs a list of content collections whose counts and tap targets depend on a model id. In
 * double-view mode, position 0 is a create cell with a plus icon, and every later position maps to
 * beans[position-1], so getCount, getItem and getView all shift by one. Otherwise positions map
 * directly. setBeans swaps the list on the UI thread, which needs the context to be an Activity.
 */
package com.evtetro.dygq.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.CreateScorelistActivity;
import com.evtetro.dygq.activity.FavoriteScoresActivity;
import com.evtetro.dygq.activity.LiveColumnActivity;
import com.evtetro.dygq.activity.ScorelistActivity;
import com.evtetro.dygq.activity.SonglistActivity;
import com.evtetro.dygq.activity.TvcolumnActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import java.util.ArrayList;

public class ScoreListAdapter extends BaseAdapter {
	public class ViewHolder{
		public ImageView thumb;
		public TextView title;
		public TextView count;
		public View background;
	}
	
	/**
	 * The constructor always overwrites this default.
	 */
	private boolean isDoubleView=true;
	
	Context context;
	ArrayList<ContentBean> beans;
	
	String modelId;
	
	public ScoreListAdapter(Context context,boolean isDoubleView,ArrayList<ContentBean> beans,String modelid) {
		this.context=context;
		this.beans=beans;
		this.modelId=modelid;
		this.isDoubleView=isDoubleView;
	}
	
	/**
	 * The replacement and the notify run together on the main thread. The reference is swapped, so
	 * later changes to the passed list show up here.
	 */
	public void setBeans(final ArrayList<ContentBean> beans){
		((Activity)this.context).runOnUiThread(new Runnable(){
			@Override
			public void run() {
				ScoreListAdapter.this.beans=beans;
				ScoreListAdapter.this.notifyDataSetChanged();
			}
		});
	}

	@Override
	public int getCount() {
		if(isDoubleView){
			if(beans!=null){
				// One extra slot for the create cell, so a null list still yields that single
				// cell.
				return beans.size()+1;
			}else{
	    		return 1;
	    	}
		}else{
			if(beans!=null){
				return beans.size();
			}else{
	    		return 0;
	    	}
		}
	}

	@Override
	public Object getItem(int position) {
		if(isDoubleView){
			// The create cell has no bean behind it.
			if(position==0){
				return null;
			}else{
				return (beans!=null ? beans.get(position-1):null);
			}
		}else{
			return (beans!=null ? beans.get(position):null);
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
    	if(convertView==null){
    		convertView=LayoutInflater.from(context).inflate(R.layout.item_scorelist_small,null);
    		ViewHolder holder=new ViewHolder();
    		holder.thumb=(ImageView)convertView.findViewById(R.id.thumb);
    		holder.title=(TextView)convertView.findViewById(R.id.title);
    		holder.count=(TextView)convertView.findViewById(R.id.count);
    		holder.background=convertView.findViewById(R.id.backgroud);
    		convertView.setTag(holder);
    	}
    	ViewHolder holder=(ViewHolder)convertView.getTag();
    	if(isDoubleView){
    		if(position==0){
    			// Padding is set on both paths (0 here, 2 for real rows) because a recycled view
    			// may come from the other kind of row.
    			holder.background.setPadding(0, 0, 0, 0);
    			holder.thumb.setImageResource(R.drawable.icon_plus_red);
    			String title="";
    			String modelid=modelId;
    			switch (modelid) {
    			case "31":
    				title="";
    				break;
    			case "46":
    				title="";
    				break;
    			case "47":
    				title="";
    				break;
    			case "48":
    				title="";
    				break;
    			case "49":
    				title="";
    				break;
    			default:
    				break;
    			}
    			holder.title.setText(title==null?"":title);
    			// Hidden here and made visible again for real rows, since views are shared between
    			// the two kinds.
    			holder.count.setVisibility(View.GONE);
    			convertView.setOnClickListener(new View.OnClickListener(){
    				@Override
    				public void onClick(View v) {
    					// Model "31" only shows a "developing" toast; every other model opens the
    					// create screen for its id.
    					if(modelId.equals("31")){
    						CommonUtil.showShortToast(context, context.getString(R.string.developing));
    					}else{
    						CreateScorelistActivity.startCreate(context, modelId);
    					}
    				}
    			});
    			return convertView;
    		}
    	}
    	// Applies the create-cell offset, e.g. in double-view mode position 3 reads beans[2].
    	final ContentBean bean=isDoubleView ? beans.get(position-1) : beans.get(position);
    	// A bean with no title leaves the recycled row as it was.
    	if(bean==null||!CommonUtil.isValidString(bean.getTitle())){
    		return convertView;
    	}
    	holder.background.setPadding(2, 2, 2, 2);
		ImageLoader.loadWithListener(context, bean.getThumb(), holder.thumb,R.drawable.default_squre, null);
    	holder.title.setText(bean.getTitle());
    	holder.count.setVisibility(View.VISIBLE);
    	// Model ids 47 and 49 show qupus, and 46 and 48 show zhengqus. Ids 31 and 11 show jiemus,
    	// falling back to videos when it parses to 0 (jiemus "0", videos "8" shows 8). Any other
    	// id leaves the previous count text.
    	if(modelId.equals("47")||modelId.equals("49"))
    	holder.count.setText(bean.getQupus()+"");
    	else if(modelId.equals("46")||modelId.equals("48"))
    		holder.count.setText(bean.getZhengqus()+"");
    	else if(modelId.equals("31")||modelId.equals("11"))
    		holder.count.setText(""+CommonUtil.parseIntSafe(CommonUtil.parseIntSafe(bean.getJiemus())==0?bean.getVideos():bean.getJiemus())+"");
    	convertView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(CommonUtil.isValidString(bean.getId())){
					// Id "0" marks a user's own entry, routed by model. Model 31 opens that user's
					// live column, 47 and 49 open favorites as "47", and any other opens them as
					// "46". A missing user gives a toast.
					if(bean.getId().equals("0")){//用户个人
						if(bean.getUser()!=null){
							switch (modelId) {
							case "31":
								LiveColumnActivity.launchForUser(context, bean.getUser().getUid());
								break;
							case "47":
							case "49":
								FavoriteScoresActivity.launch(context, "47", bean.getThumb(), bean.getUid(), bean.getUser().getAvatar(), bean.getUser().getUsername(), true);
								break;
							default:
								FavoriteScoresActivity.launch(context, "46", bean.getThumb(), bean.getUid(), bean.getUser().getAvatar(), bean.getUser().getUsername(), true);
								break;
							}
						}else
							CommonUtil.showShortToast(context, "用户数据缺失~");
						
					}else if(modelId.equals("47")||modelId.equals("49")){
						// Regular rows of models 47 or 49 open a score list, model 31 opens a TV
						// column, and any other model opens a song list.
						ScorelistActivity.launch(context, modelId, bean.getTitle(), bean.getId());
					}else{
						if(modelId.equals("31")){
							TvcolumnActivity.start(context, bean.getTitle(), bean.getId());
						}else{
							SonglistActivity.start(context, modelId, bean.getTitle(), bean.getId());
						}
					}
				}else{
					CommonUtil.showShortToast(context, "");
				}
			}
    	});
		return convertView;
	}
}
