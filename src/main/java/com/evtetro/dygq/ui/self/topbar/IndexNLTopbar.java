/*
 * Top bar on a theme_red background with a title taken from the tb6_title attribute, a music icon,
 * and a search button that opens SearchIndexActivity. All of this is wired in the constructor, so
 * no setup call is needed afterward.
 */
package com.evtetro.dygq.ui.self.topbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.SearchIndexActivity;

public class IndexNLTopbar extends Topbar{

	View searchView;
    TextView mTitleView;
	public IndexNLTopbar(final Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		// The layout is added before its views are looked up. Both steps happen here in the
		// constructor.
		View view = LayoutInflater.from(context).inflate(R.layout.view_topbar_indexnl, null);
        addView(view,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        
        // A missing title attribute leaves the title empty.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Topbar);
		String title = array.getString(R.styleable.Topbar_tb6_title);
		array.recycle();
        mTitleView = (TextView) view.findViewById(R.id.title);
        mTitleView.setText(title);
        
        mMusicIcon = (ImageView) view.findViewById(R.id.musicicon);
        initPlay(mMusicIcon,R.drawable.mw1,R.drawable.mw);
        
        searchView = view.findViewById(R.id.search);
        // The listener captures the constructor's context. A tap calls SearchIndexActivity.start
        // with that context and the argument 4.
        searchView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				SearchIndexActivity.start(context,4);
			}
		});
        
        setBackgroundResource(R.color.theme_red);
	}

}
