/*
 * Top bar on a theme_red background with a back button, a title and a save button. Its two texts
 * can come from the XML attributes tb6_title and tb5_saveTitle. init makes the back button finish
 * the activity and sends save taps to a SaveListener. initBack instead hands back taps to a
 * BackListener and does not finish the activity. Save taps pass through CommonUtil.isFastClick,
 * and setSaveClickable dims and disables the save button.
 */
package com.evtetro.dygq.ui.self.topbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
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
import com.evtetro.dygq.util.CommonUtil;

public class BackTitleSaveTopbar extends Topbar{

	public View backView;
	public View saveView;
	public TextView titleView;
	public TextView savetextView;
    public String title;
	public String savetitle;
	public BackTitleSaveTopbar(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		View view = LayoutInflater.from(context).inflate(R.layout.view_topbar_bts, null);
		// Attributes are read before initView, which applies title and savetitle.
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Topbar);
		title = array.getString(R.styleable.Topbar_tb6_title);
		savetitle = array.getString(R.styleable.Topbar_tb5_saveTitle);
		array.recycle();
		addView(view,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		initView(view);
		
		setBackgroundResource(R.color.theme_red);
	}
	
	/**
	 * If mListener is null, no save listener is attached, so the save view keeps whatever listener
	 * it already had.
	 */
	public void init(final BaseActivity activity, final SaveListener mListener){
		backView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				if(ActivityStack.activities.size() == 1){
					IndexActivity.launch(activity);
				}
				activity.finish();
			}
		});
		if(mListener != null){
			saveView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View view) {
					// A tap is ignored when isFastClick returns true, so a rapid double tap calls
					// save only once.
					if(!CommonUtil.isFastClick()){
						mListener.save();
					}
				}
			});
		}
		
	}
	
	/**
	 * Launches IndexActivity when the stack holds a single activity but never finishes the
	 * activity itself. Closing is left to mBackListener, and if mBackListener is null the tap only
	 * performs that launch check.
	 */
	public void initBack(final BaseActivity activity,final SaveListener mListener, final BackListener mBackListener){
		backView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				if(ActivityStack.activities.size() == 1){
					IndexActivity.launch(activity);
				}
				if(mBackListener != null){
					mBackListener.back();
				}
			}
		});
		if(mListener != null){
			saveView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View view) {
					if(!CommonUtil.isFastClick()){
						mListener.save();
					}
				}
			});
		}
		
	}

	/**
	 * title and savetitle were read from the attributes in the constructor. When isValidString
	 * rejects one of them, the text from the layout stays.
	 */
	protected void initView(View view) {
		backView = view.findViewById(R.id.back);
		titleView = (TextView) view.findViewById(R.id.title);
		if(CommonUtil.isValidString(title)){
			titleView.setText(title);
		}

		saveView = view.findViewById(R.id.save);
		savetextView = (TextView) view.findViewById(R.id.savetext);
		if(CommonUtil.isValidString(savetitle)){
			savetextView.setText(savetitle);
		}
	}

	/**
	 * The disabled state uses 0x80ffffff, which is white at alpha 0x80 (128 of 255, about half
	 * transparent). setClickable(false) stops taps from reaching the save listener.
	 */
	public void setSaveClickable(boolean isClickable){
		if(isClickable){
			savetextView.setTextColor(Color.WHITE);
		}else{
			savetextView.setTextColor(0x80ffffff);
		}
		saveView.setClickable(isClickable);
	}

	/**
	 * Looks up savetext again instead of using savetextView. It does not update the savetitle
	 * field.
	 */
	public void setSaveTitle(String title){
		TextView save = (TextView)findViewById(R.id.savetext);
		save.setText(title);
	}

	/**
	 * Also stores the title in the field, so the field and the displayed text stay the same.
	 */
	public void setTitle(String title){
		this.title = title;
		titleView.setText(title);
	}

	public interface SaveListener{
		public void save();
	}
	
	public interface BackListener{
		public void back();
	}
}
