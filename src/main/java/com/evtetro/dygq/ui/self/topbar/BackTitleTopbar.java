/*
 * Top bar with a back button and a title on a theme_red background. The title comes from the
 * tb6_title attribute or from setTitle. init makes the back button finish the given activity, and
 * first launches IndexActivity when that activity is the only one in ActivityStack.
 */
package com.evtetro.dygq.ui.self.topbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.IndexActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.manager.ActivityStack;

public class BackTitleTopbar extends Topbar{

	View backView;
	TextView titleView;
	String title;
	public BackTitleTopbar(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		// The attribute is read before initView, which applies it. If the attribute is missing,
		// getString returns null and the title shows empty.
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Topbar);
		title = array.getString(R.styleable.Topbar_tb6_title);
		array.recycle();
		View view = LayoutInflater.from(context).inflate(R.layout.view_topbar_backtitle, null);
		addView(view,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		initView(view);
		setBackgroundResource(R.color.theme_red);
	}
	
	/**
	 * Nothing responds to the back button until this method is called.
	 */
	public void init(final BaseActivity activity){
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
	 * Applies the title that the constructor already read. Called once from the constructor.
	 */
	protected void initView(View view) {
		backView = view.findViewById(R.id.back);
		titleView = (TextView) view.findViewById(R.id.title);
		titleView.setText(title);
	}

	/**
	 * Keeps the title field in step with the displayed text.
	 */
	public void setTitle(String title){
		this.title = title;
		titleView.setText(title);
	}
}
