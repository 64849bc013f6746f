/*
 * Top bar with a back button, a title and a share icon, built from view_topbar_btshare. init
 * stores the activity and sets up back handling, either the default finish or a caller's listener.
 * setShare sets the title and makes the share icon open ShareHelper's share dialog. init must run
 * before a share tap, because the share action uses the stored activity.
 */
package com.evtetro.dygq.ui.self.topbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.IndexActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.manager.ActivityStack;
import com.evtetro.dygq.share.ShareHelper;

public class BackTitleShareTopbar extends Topbar{

	View backView;
	TextView titleView;
	ImageView mShareIcon;
	/**
	 * Assigned by init and read when the share icon is tapped. It is null until init runs.
	 */
	BaseActivity activity;

	public BackTitleShareTopbar(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		View view = LayoutInflater.from(context).inflate(R.layout.view_topbar_btshare, null);
		addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		initView(view);
	}

	/**
	 * 隐藏右侧分享按钮
	 */
	public void hideShare(){
		// INVISIBLE, unlike GONE, keeps the icon's space in the layout, so the rest of the bar
		// does not move.
		mShareIcon.setVisibility(View.INVISIBLE);
	}

	/**
	 * @param backListener 若自定义返回按钮点击逻辑，则传入backListener实现
	 */
	public void init(final BaseActivity activity,View.OnClickListener backListener){
		// The activity is stored even when backListener is given, because setShare still needs it.
		this.activity = activity;
		if(backListener == null){
			backView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					if(ActivityStack.activities.size() == 1){
						IndexActivity.launch(activity);
					}
					activity.finish();
				}
			});
		}else{
			// A custom listener fully replaces the default behavior, including the IndexActivity
			// launch check.
			backView.setOnClickListener(backListener);
		}

	}

	protected void initView(View view) {
		backView = view.findViewById(R.id.back);
		titleView = (TextView) view.findViewById(R.id.title);
		mShareIcon = (ImageView) view.findViewById(R.id.shareicon);
	}

	/**
	 * Captures toShareBean for later taps. The activity field is read when the tap happens, not
	 * when this method is called.
	 */
	public void setShare(String title, final ShareHelper.ShareBean toShareBean){
		titleView.setText(title);
		mShareIcon.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				ShareHelper.showShareDialog(activity, toShareBean);
			}
		});
	}

	public void setTitle(String title){
		titleView.setText(title);
	}

}
