/*
 * Shows a program list in a dialog whose height follows the item count, scrolling to the item
 * whose id matches the dialog's id. The caller's OnItemClickListener goes both to TvAdapter and to
 * the ListView's item-click handler, which reports the tapped position and then dismisses.
 * initView runs from onCreate, so the views exist only after the dialog is first created.
 */
package com.evtetro.dygq.ui.self.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.tv.column.TvAdapter;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;

import java.util.ArrayList;

public class PlistDialog extends BaseActionDialog{
	String id;
	ArrayList<ContentBean> beans;
	BaseActivity context;
	TvAdapter mAdpater;
	ListView mListView;
	TextView mTitleView;
	View closeLayout;
	OnItemClickListener mOnItemClickListener;
	public interface OnItemClickListener{
		void onItemClick(int position);
	}
	public PlistDialog(BaseActivity context, String id, ArrayList<ContentBean> beans, OnItemClickListener mOnItemClickListener) {
        super(context, R.style.loading_dialog);
        this.context = context;
        this.beans = beans;
        this.id = id;
        this.mOnItemClickListener = mOnItemClickListener;
    }
	private void initView(){
		mListView = (ListView) findViewById(R.id.listview);
		mTitleView = (TextView) findViewById(R.id.title);
		mTitleView.setText("节目列表 " + beans.size());
		closeLayout = findViewById(R.id.close);
		closeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		mAdpater = new TvAdapter(context, id, beans, mOnItemClickListener, this);
		mListView.setAdapter(mAdpater);
		// The height is one p50 header plus one p60 per row, with one extra row added. For
		// example, 4 beans give p50 + 5×p60, which limitHeight then applies.
		int height = context.getResources().getDimensionPixelOffset(R.dimen.p50) + context.getResources().getDimensionPixelOffset(R.dimen.p60) * (beans.size()+1);
		limitHeight(height);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.BELOW, R.id.headlayout);
		mListView.setLayoutParams(lp);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				if(mOnItemClickListener != null){
					mOnItemClickListener.onItemClick(i);
				}
				dismiss();
			}
		});
		// getIndex returns 0 when no bean's id matches, so the list then starts at the top.
		mListView.smoothScrollToPosition(getIndex());
	}
	public  int getIndex() {
		for (int i=0; i<beans.size(); i++) {
			// Each bean's getId() must be non-null, or equals cannot be called on it.
			if (beans.get(i).getId().equals(id)) {
				return i;
			}
		}
		return 0;
	}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_closelist);
        setCanceledOnTouchOutside(true);
        initView();
    }
}
