/*
 * White top bar holding a ChooseTabView with three tabs and a music icon. setViewPager fills the
 * tabs with three fixed labels and switches the ViewPager when a tab is chosen. setIndex moves the
 * tab highlight directly. Tab index i is passed straight to setCurrentItem as page i.
 */
package com.evtetro.dygq.ui.self.topbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.ui.self.ChooseTabView;

public class DynamicTopbar extends Topbar{

	ViewPager mViewPager;
	private ChooseTabView mChooseTabView;


	public DynamicTopbar(final Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		View view = LayoutInflater.from(context).inflate(R.layout.view_topbar_dynamic, null);
		addView(view,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		// Looked up on the bar rather than on the inflated view. This works because the view was
		// added just before.
		mChooseTabView = (ChooseTabView) findViewById(R.id.choosetab);

		mMusicIcon = (ImageView) view.findViewById(R.id.musicicon);
		initPlay(mMusicIcon,R.drawable.m1,R.drawable.mr);
		setBackgroundResource(R.color.white);

	}
	
	/**
	 * Only calls ChooseTabView.update, so the pager is not touched here.
	 */
	public void setIndex(int index){
		mChooseTabView.update(index);
	}



	public void setViewPager(final ViewPager viewPager){
		this.mViewPager = viewPager;
		// Tab indexes 0 to 2 correspond to pager pages 0 to 2. The ViewPager stored above is the
		// one read when a tab is chosen.
		mChooseTabView.init(new String[]{"推荐","关注","我的动态"}, new ChooseTabView.OnItemChooseListener() {

			@Override
			public void onChoose(int index) {
				// Skips setCurrentItem when the chosen page is already showing.
				if(index != mViewPager.getCurrentItem()){
					mViewPager.setCurrentItem(index);
				}
			}
		});
	}

}
