/*
 * Shows a dialog with the chapter list: the FileBean list is given to a FileListAdapter together
 * with the purchase fields and the current index. onCreate inflates the layout and builds the
 * list. The list height grows with the chapter count, and the list scrolls to the current index.
 * Tapping any row except position 0 passes that position to the caller's listener and closes the
 * dialog.
 */
package com.evtetro.dygq.ui.self.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.tv.program.FileListAdapter;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.tv.program.FileBean;

import java.util.ArrayList;

/**
 * 章节列表
 */
public class FileVecDialog extends BaseActionDialog {
	
	BaseActivity context;
	TextView mTitleView;
	View closeLayout;
	ListView mListView;
	FileListAdapter mAdpater;
	String is_buy, bought, goods_typeid, goodsid;
	ArrayList<FileBean> beans;
	int index;
	OnItemClickListener mOnItemClickListener;

	/**
	 * Only stores the arguments; the adapter and views are made in onCreate.
	 */
	public FileVecDialog(BaseActivity context, String isBuy, String bought, String goodsId,
						 int index, ArrayList<FileBean> beans,String goodsTypeId,
						 OnItemClickListener mOnItemClickListener) {
		super(context, R.style.loading_dialog);
		this.context = context;
		this.beans = beans;
		this.index = index;
		this.is_buy = isBuy;
		this.bought = bought;
		this.goodsid = goodsId;
		this.goods_typeid=goodsTypeId;
		this.mOnItemClickListener = mOnItemClickListener;
	}
	
	private void initView() {
		mListView = (ListView) findViewById(R.id.listview);
		mTitleView = (TextView) findViewById(R.id.title);
		// The chapter count, beans.size(), is appended to the fixed title text.
		mTitleView.setText("\u7ae0\u8282\u5217\u8868 " + beans.size());
		closeLayout = findViewById(R.id.close);
		closeLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		mAdpater = new FileListAdapter(context, is_buy, bought, goodsid,
				index, beans,goods_typeid);
		mListView.setAdapter(mAdpater);
		
		//计算高度
		int itemHeight = context.getResources().getDimensionPixelOffset(R.dimen.p60);
		int height = context.getResources().getDimensionPixelOffset(R.dimen.p50) +
				itemHeight * (beans.size() + 1);
		limitHeight(height);
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Puts the list below the header view and lets its height wrap its content.
		lp.addRule(RelativeLayout.BELOW, R.id.headlayout);
		mListView.setLayoutParams(lp);
		
		mListView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int index,
									long arg3) {
				// A tap at position 0 neither notifies the listener nor dismisses the dialog.
				if(index != 0) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(index);
                    }
                    dismiss();
                }
			}
		});
		mListView.smoothScrollToPosition(index);
	}
	
	/**
	 * Requires onCreate to have run, since mAdpater is created only in initView.
	 */
	public void notifyDataSetChanged(int index) {
		this.index = index;
		mAdpater.notifyDataSetChanged(index);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_closelist);
		setCanceledOnTouchOutside(true);
		
		initView();
	}

	public interface OnItemClickListener {
		void onItemClick(int index);
	}
}
