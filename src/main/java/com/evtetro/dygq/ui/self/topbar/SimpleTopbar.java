/*
 * Implements a plain title bar with a back control, title text, a music icon and an optional
 * search button. Attributes choose the title and whether the bar is red (the default) or white.
 * That choice sets the background, the icon set and the text color together. init(activity) wires
 * the back control, which opens the home screen first when the stack holds only one entry, unless
 * setFlag(false) was called.
 */
package com.evtetro.dygq.ui.self.topbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.IndexActivity;
import com.evtetro.dygq.activity.SearchIndexActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.manager.ActivityStack;

public class SimpleTopbar extends Topbar
{

    ImageView backImg;

    TextView backtext;

    TextView titleView;

    View backView;

    String title;

    boolean isbg_red;

    ImageView searchBtn;

    /**
     * 是否需要判断返回到首页。
     */
    private boolean flag = true;

    public SimpleTopbar(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);

        TypedArray typedArray = context
                .obtainStyledAttributes(attrs, R.styleable.Topbar);
        title = typedArray.getString(R.styleable.Topbar_tb6_title);
        // Defaults to true, so a bar without the attribute is red with white text and icons.
        isbg_red = typedArray.getBoolean(R.styleable.Topbar_tb0_bgRed, true);
        typedArray.recycle();

        View view = LayoutInflater.from(context).inflate(
                R.layout.view_topbar_simple, null);

        addView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        // initView reads isbg_red, so the attribute must be read before this call.
        initView(view);
        if (isbg_red)
        {
            setBackgroundResource(R.color.theme_red);
        } else
        {
            setBackgroundResource(R.color.white);
        }
    }

    public void init(final BaseActivity activity)
    {
        backView.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // When ActivityStack holds a single entry and flag is set, IndexActivity is
                // launched before finishing. Backing out therefore returns to the home screen
                // instead of just closing the last screen.
                if (ActivityStack.activities.size() == 1 && flag)
                {
                    IndexActivity.launch(activity);
                }
                activity.finish();
            }
        });
    }

    protected void initView(View view)
    {
        backImg = view.findViewById(R.id.backimg);

        backImg.setImageResource(isbg_red ? R.drawable.arrow_left_w : R.drawable.arrow_left_b);
        backView = view.findViewById(R.id.back);

        backtext = view.findViewById(R.id.backtext);
        backtext.setTextColor(isbg_red ? Color.WHITE : 0xff333333);

        titleView = view.findViewById(R.id.title);
        titleView.setTextColor(isbg_red ? Color.WHITE : 0xff333333);
        titleView.setText(title);

        mMusicIcon = view.findViewById(R.id.musicicon);
        searchBtn = view.findViewById(R.id.search_btn);
        // Red bars use the white music drawables and white bars use the dark ones. initPlay also
        // shows the icon matching the current playback state.
        if (isbg_red)
        {
            initPlay(mMusicIcon, R.drawable.mw1, R.drawable.mw);
        } else
        {
            initPlay(mMusicIcon, R.drawable.m1, R.drawable.mr);
        }

    }

    public void setFlag(boolean flag)
    {
        this.flag = flag;
    }

    /**
     * The search button stays hidden until this is called. Tapping it then opens
     * SearchIndexActivity with the given type.
     */
    public void setSearchType(final int type)
    {
        searchBtn.setVisibility(View.VISIBLE);
        searchBtn.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SearchIndexActivity.start(getContext(), type);
            }
        });
    }

    public void setTitle(String title)
    {
        this.title = title;
        titleView.setText(title);
    }
}
