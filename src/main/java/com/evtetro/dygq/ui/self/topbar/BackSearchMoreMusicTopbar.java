/*
 * Top bar with a back button, a title, "more", music and search controls, and an arrow, built from
 * view_topbar_bsmm in the constructor. The back, more and search buttons do nothing until back,
 * setOnMoreListener and setOnSearchListener are called with their handlers. The title changes only
 * through setTitle.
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

public class BackSearchMoreMusicTopbar extends Topbar{

	View backView;
	TextView backText;
	TextView titleView;
	ImageView mMoreIcon;
	ImageView mMusicIcon;
	ImageView mArrow;

	View searchBtn;
	public BackSearchMoreMusicTopbar(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		// The inflated layout replaces any existing children through removeAllViews and then fills
		// the bar.
		View view = LayoutInflater.from(context).inflate(R.layout.view_topbar_bsmm, null);
		removeAllViews();
		addView(view,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		initView(view);
	}

	/**
	 * Turns the arrow image 90 degrees away from the orientation set in its layout.
	 */
	private void setArrowleft(){
		mArrow.setRotation(90);
	}
	
	/**
	 * When the stack holds exactly one activity, IndexActivity is launched first, and then the
	 * given activity finishes in every case.
	 */
	public void back(final BaseActivity activity){
		backView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				if(ActivityStack.activities.size() == 1){
					IndexActivity.launch(activity);
				}
				activity.finish();
			}
		});
	}

	/**
	 * 隐藏右侧更多按钮
	 */
	public void hideMore(){
		mMoreIcon.setVisibility(View.GONE);
	}
	
	/**
	 * Binds every control, including search_btn. The setters below rely on this having run in the
	 * constructor.
	 */
	protected void initView(View view) {
		backView = view.findViewById(R.id.back);
		backText = (TextView) view.findViewById(R.id.backtext);
		titleView = (TextView) view.findViewById(R.id.title);
		mMoreIcon = (ImageView) view.findViewById(R.id.moreicon);
		mMusicIcon = (ImageView) view.findViewById(R.id.musicicon);
		searchBtn = view.findViewById(R.id.search_btn);
		initPlay(mMusicIcon,R.drawable.mw1,R.drawable.mw);
		mArrow = (ImageView) view.findViewById(R.id.arrow);
	}

	public void setOnMoreListener(View.OnClickListener onMoreListener){
		mMoreIcon.setOnClickListener(onMoreListener);
	}

	/**
	 * Replaces any earlier search handler. Passing null clears the handler.
	 */
	public void setOnSearchListener(View.OnClickListener onSearchListener){
		searchBtn.setOnClickListener(onSearchListener);
	}

	public void setTitle(String title){
		titleView.setText(title);
	}

}
