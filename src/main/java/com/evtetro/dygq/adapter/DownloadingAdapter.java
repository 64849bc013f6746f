/*
 * Lists active downloads, one row per DownloadRecord. It parses each record's stored JSON into a
 * ScoreBean for the title and shows progress: pages for scores (model id "13"), megabytes for
 * other items. Status 1 swaps the progress layout for the status layout. A row tap goes through
 * DownloadClickListener, and the delete button cancels and removes the record. updateItem lets a
 * caller rebind one visible row without refreshing the whole list.
 */
package com.evtetro.dygq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.score.content.ScoreBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.module.download.DownloadDao.DownloadRecord;
import com.evtetro.dygq.module.download.DownloadHelper;
import com.evtetro.dygq.module.download.DownloadService;
import com.google.gson.Gson;

import java.util.ArrayList;

public class DownloadingAdapter extends BeanListAdapter<DownloadRecord> {

	/**
	 * Holds a row's child views; getView stores it as the row tag and bindItem reads it back.
	 */
	public class ViewHolder{
		public TextView title;
		public TextView progressText;
		public View statusLayout;
		public View progressLayout;
		public ProgressBar progress;
		public View delete;
		public ImageView icon;
	}
	
	public DownloadingAdapter(Context context, ArrayList<DownloadRecord> beans) {
		super(context, beans);
	}
	
	/**
	 * @param progress 0-100;
	 */
	private String getProgressSize(String size,int progress){
		try{
			// Multiplying before dividing keeps precision, e.g. size "2000000" at 45 gives 900000.
			// A null or non-numeric size throws and yields "".
			long total=Long.valueOf(size);
			long pSize=total*progress/100;
			return CommonUtil.formatMegabytes(String.valueOf(pSize));
		}catch(Exception e){
			return "";
		}
	}
	
	private void bindItem(View view,final int position){
		final ViewHolder holder=(ViewHolder)view.getTag();
		final DownloadRecord record=beans.get(position);
		// A record without an id, or a bean that fails the check below, leaves the row showing
		// whatever the recycled view held.
		if(record==null||!CommonUtil.isValidString(record.getId()))
			return;
		
		final ScoreBean bean=new Gson().fromJson(record.getDataJson(), ScoreBean.class);
		if(bean==null||!CommonUtil.isValidString(bean.getId()))
			return;
		
		holder.title.setText(bean.getTitle());
		holder.progress.setMax(100);
		holder.progress.setProgress(record.getProgress());
		final boolean isScore="13".equals(record.getModelId());
		if(isScore){
			int size = 0;
			if (CommonUtil.isValidString(record.getPics())) {
				// The page count comes from the comma-separated pics, e.g. 4 pics at progress 60
				// give 4*60/100 = 2, shown as "2/4"; the min caps the count if progress goes over
				// 100.
				size = record.getPics().split(",").length;
			}
			int p=size*record.getProgress()/100;
			p=Math.min(p, size);
			holder.progressText.setText(p+"/"+size+"");
			holder.icon.setImageResource(R.drawable.icon_d_score);
		}else{
			LogUtils.log("bean.getSinglesize():"+record.getSingleSize());
			String total= CommonUtil.formatMegabytes(record.getSingleSize());
			String size = getProgressSize(record.getSingleSize(),record.getProgress());
			holder.progressText.setText(size+"/"+total);
			holder.icon.setImageResource(R.drawable.icon_d_song);
		}
		// Status 1 is treated as paused: the progress layout is hidden and the status layout
		// shown.
		boolean isPause=record.getStatus()==1;
		togglePauseState(holder.progressLayout, holder.statusLayout, isPause);
		
		// Listeners are replaced on every bind so a recycled row acts on its current record.
		view.setOnClickListener(new DownloadClickListener(this,record,isScore));
		
		holder.delete.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				DownloadService.sendCancel(context, record.getId(), record.getModelId());
				// The service cancel is sent before the record is deleted; the cast requires a
				// BaseActivity context.
				DownloadHelper.deleteDownloadRecord((BaseActivity)context, record.getId(), record.getModelId());
			}
		});
	}
	private void togglePauseState(View progress,View action,boolean isPause){
		progress.setVisibility(isPause?View.GONE:View.VISIBLE);
		action.setVisibility(isPause?View.VISIBLE:View.GONE);
	}
	
	public void updateItem(View view,int itemIndex){
		if(view==null)return;
		bindItem(view, itemIndex);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.item_downloading,null);
			ViewHolder holder=new ViewHolder();
			holder.title=(TextView)convertView.findViewById(R.id.title);
			holder.progressText=(TextView)convertView.findViewById(R.id.progressText);
			holder.statusLayout=convertView.findViewById(R.id.statuslayout);
			holder.progressLayout=convertView.findViewById(R.id.progresslayout);
			holder.progress=(ProgressBar)convertView.findViewById(R.id.progress);
			holder.delete=convertView.findViewById(R.id.delete);
			holder.icon = (ImageView)convertView.findViewById(R.id.icon1);
			convertView.setTag(holder);
		}
		bindItem(convertView, position);
		return convertView;
	}
	
}
