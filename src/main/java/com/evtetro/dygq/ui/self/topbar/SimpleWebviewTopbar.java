/*
 * Provides a white title bar for web pages with a back control, a title, a music icon and a "more"
 * control that opens a share dialog. The title comes from the layout attribute and can be replaced
 * with setTitle. init(activity) wires the back control and also stores the activity the share
 * dialog needs, so it must be called before the more control is tapped. One of the two share
 * setters then installs the dialog action.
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
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.share.ShareDialog;
import com.evtetro.dygq.share.ShareHelper;

public class SimpleWebviewTopbar extends Topbar
{

    private String title;

    private View backView;

    private TextView titleView;

    private View moreView;

    private BaseActivity mActivity;

    public SimpleWebviewTopbar(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);

        TypedArray typedArray = context
                .obtainStyledAttributes(attrs, R.styleable.Topbar);
        title = typedArray.getString(R.styleable.Topbar_tb6_title);
        typedArray.recycle();

        View view = LayoutInflater.from(context).inflate(
                R.layout.view_topbar_simplewebview, null);

        addView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        initView(view);
        setBackgroundResource(R.color.white);
    }

    public void init(final BaseActivity activity)
    {
        mActivity = activity;
        backView.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Unlike SimpleTopbar there is no flag: whenever ActivityStack holds one entry,
                // IndexActivity is launched before finishing.
                if (ActivityStack.activities.size() == 1)
                {
                    IndexActivity.launch(activity);
                }
                activity.finish();
            }
        });
    }

    protected void initView(View view)
    {
        backView = view.findViewById(R.id.back);

        titleView = view.findViewById(R.id.title);
        titleView.setText(title);

        mMusicIcon = view.findViewById(R.id.musicicon);
        initPlay(mMusicIcon, R.drawable.m1, R.drawable.mr);

        // Looked up on the bar itself rather than on the inflated view. This works because the
        // view was added before initView runs.
        moreView = findViewById(R.id.more);
    }

    /**
     * Each share setter replaces the more control's click listener, so the last call decides
     * between the portrait and the horizontal dialog. Until one of them is called, no listener is
     * set on it here.
     */
    public void setShareData(final ShareHelper.ShareBean shareData)
    {
        moreView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The dialog opens only when CommonUtil.isFastClickById reports false for this
                // view's id.
                if (!CommonUtil.isFastClickById(v.getId()))
                {
                    ShareHelper.showShareDialog(mActivity, shareData);
                }
            }
        });
    }

    public void setShareFullScreenData(final ShareHelper.ShareBean shareData)
    {
        moreView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (!CommonUtil.isFastClickById(v.getId()))
                {
                    ShareHelper.showShareDialogWithOrientation(mActivity, shareData,
                            ShareDialog.Orientation.HORIZONTAL);
                }
            }
        });
    }

    public void setTitle(String title)
    {
        this.title = title;
        titleView.setText(title);
    }
}
