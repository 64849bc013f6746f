/*
 * Shows a link entry as a thumbnail and a title. setData stores the ObjectBean and fills both
 * views, and a tap anywhere on the inflated layout opens the URL in WebViewActivity with a share
 * payload built from the same bean.
 */
package com.evtetro.dygq.ui.dynamic;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.bean.gson.dynamic.ObjectBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.joooonho.SelectableRoundedImageView;

public class DynamicUrlView extends LinearLayout {

    public Activity context;

    private ObjectBean data;

    public SelectableRoundedImageView thumb;

    public TextView title;

    public DynamicUrlView(Context context1, @Nullable AttributeSet attrs) {
        super(context1, attrs);
        // Requires an Activity context, since this field is passed to
        // WebViewActivity.startWithShare.
        context = (Activity) context1;
        View view =  LayoutInflater.from(context).inflate(R.layout.dynamic_url, null);
        initView(view);
        addView(view);
    }

    private void initView(View view){
        thumb = (SelectableRoundedImageView) view.findViewById(R.id.thumb);
        title = (TextView) view.findViewById(R.id.title);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Taps before setData, or on an entry without a valid URL, do nothing.
                if(null != data && CommonUtil.isValidString(data.getUrl())){
                    WebViewActivity.startWithShare(context, data.getUrl(), data.getTitle(), new ShareHelper.ShareBean(data.getUrl(),data.getThumb(),data.getTitle(),data.getDescription()));
                }
            }
        });
    }

    public void setData(ObjectBean data) {
        this.data = data;
        // data must be non-null; it is dereferenced here before any other use.
        title.setText(data.getTitle());
        ImageLoader.loadWithListener(context, data.getThumb(), thumb, R.drawable.default_squre, null);

    }
}
