/*
 * Builds a horizontal row in code, an image beside a column of title and description, and opens
 * the stored URL in WebViewActivity when tapped. setData and setAdInfo fill the views and URL,
 * setAdInfo also showing the row; setShareInfo only keeps a SuperVipInfo for getSuperVipInfo and
 * changes nothing on screen.
 */
package com.evtetro.dygq.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.bean.gson.supervip.SuperVipInfo;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;

/**
 * Super VIP banner: thumb, title and description; a tap opens its link.
 */
public class SuperVipView extends LinearLayout {

    ImageView thumbView;
    TextView titleView;
    TextView descView;
    String url;
    SuperVipInfo superVipInfo;

    public SuperVipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        addView(thumbView = new ImageView(context));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.addView(titleView = new TextView(context));
        texts.addView(descView = new TextView(context));
        addView(texts);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until a valid URL is set; the page title is the title text shown
                // at that moment.
                if (CommonUtil.isValidString(url)) {
                    WebViewActivity.start(getContext(), url, titleView.getText().toString());
                }
            }
        });
    }

    public void setData(String thumb, String title, String description, String url) {
        this.url = url;
        titleView.setText(title);
        descView.setText(description);
        // An invalid thumb leaves whatever image the view already had.
        if (CommonUtil.isValidString(thumb)) {
            ImageLoader.load(getContext(), thumb, thumbView);
        }
    }

    public void setAdInfo(String thumb, String title, String description, String url) {
        setData(thumb, title, description, url);
        setVisibility(VISIBLE);
    }

    public void setShareInfo(String thumb, String title, String description, String url) {
        // Replaces any earlier share info; getSuperVipInfo returns null until this runs.
        superVipInfo = new SuperVipInfo(title, description, url);
    }

    public SuperVipInfo getSuperVipInfo() {
        return superVipInfo;
    }
}
