/*
 * Abstract list adapter holding content items, a context and a selection listener for subclasses,
 * which supply getView. updateBeans swaps the list and notifies on the UI thread, and the context
 * must be an Activity for that cast.
 */
package com.evtetro.dygq.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.BaseAdapter;

import com.evtetro.dygq.bean.gson.recommend.ContentBean;

import java.util.ArrayList;

public abstract class ContentListAdapter extends BaseAdapter {
	public interface ItemSelectListener{
		public void onItemSelected(int position);
	}
	public Context context;
	public ArrayList<ContentBean> beans;
	public ItemSelectListener listener;
	
	public ContentListAdapter(Context context, ArrayList<ContentBean> beans,
			ItemSelectListener listener) {
		this.context = context;
		this.beans = beans;
		this.listener = listener;
	}
	
	public void updateBeans(final ArrayList<ContentBean> contentBean){
		((Activity) context).runOnUiThread(new Runnable() {

			@Override
			public void run() {
				beans = contentBean;
				ContentListAdapter.this.notifyDataSetChanged();
			}
		});
	}

	@Override
	public int getCount() {
		return beans!=null?beans.size():0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null only when no list is set; an out-of-range position still throws from
		// ArrayList.get.
		return beans!=null?beans.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
