/*
 * Top bar on a theme_red background with a settings button, a music icon and a new-item marker.
 * hasNew shows or hides the marker. Tapping settings opens SettingActivity and hides the marker in
 * the same step.
 */
package com.evtetro.dygq.ui.self.topbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.SettingActivity;

public class IconMusicTopbar extends Topbar{

	/**
	 * Stored by initView(Context) and used later to launch SettingActivity on a tap.
	 */
	Context context;
	View newTip;
	public IconMusicTopbar(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView(context);
		setBackgroundResource(R.color.theme_red);
	}
	
	/**
	 * Binds the views through the overload that takes a View before the layout is added to the
	 * bar.
	 */
	private void initView(final Context context){
		this.context = context;
		View view = LayoutInflater.from(context).inflate(R.layout.view_topbar_im, null);
		initView(view);
		addView(view,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
	}
	
	/**
	 * newTip is bound during construction, so this can be called any time afterward. true shows
	 * the marker and false removes it from the layout.
	 */
	public void hasNew(boolean hasnew){
		newTip.setVisibility(hasnew ? View.VISIBLE : View.GONE);
	}

	private void initView(View view) {
		view.findViewById(R.id.setting).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				SettingActivity.launch(context);
				// The marker is hidden when settings is opened, whatever value hasNew last set.
				newTip.setVisibility(View.GONE);
			}
		});

		mMusicIcon = (ImageView) view.findViewById(R.id.musicicon);
		initPlay(mMusicIcon,R.drawable.mw1,R.drawable.mw);
		newTip = view.findViewById(R.id.newtip);
	}

}
