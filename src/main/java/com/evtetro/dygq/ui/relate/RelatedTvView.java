/*
 * Inflates a video row into this layout. setData fills the thumbnail, title and guest line, makes
 * a tap open TvActivity for the video id, and hands match_tv to the VIP tag view.
 */
package com.evtetro.dygq.ui.relate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.TvActivity;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.joooonho.SelectableRoundedImageView;

/**
 * 相关视频
 */

public class RelatedTvView extends RelativeLayout {

    private SelectableRoundedImageView thumbView;
    public TextView tipView;
    public TextView titleView;
    public TextView artistView;
    public TvVipTapView mTvVipTapView;

    public RelatedTvView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Like the other related rows, the layout is inflated without a parent, and the params
        // added below give it full width and content height.
        View root = LayoutInflater.from(context).inflate(R.layout.view_related_tv, null);
        initView(root);
        LayoutParams rootLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(root, rootLp);

    }

    private void initView(View root) {
        thumbView = (SelectableRoundedImageView) root.findViewById(R.id.thumb);
        tipView = (TextView) root.findViewById(R.id.tip);
        titleView = (TextView) root.findViewById(R.id.title);
        artistView = (TextView) root.findViewById(R.id.artist);
        mTvVipTapView = (TvVipTapView) root.findViewById(R.id.tv_vip);
    }


    /**
     * Call after construction. Each call rebinds the texts and image and replaces the click
     * listener with one bound to vid.
     */
    public void setData(String title, String thumb, String artist, final String vid, String is_vip, String tvId, String match_tv) {

        tipView.setText("相关视频");
        ImageLoader.load(getContext(), thumb, thumbView);
        titleView.setText(title);
        // The guest line shows "--" when CommonUtil.isValidString rejects the artist.
        artistView.setText("嘉宾:" + (CommonUtil.isValidString(artist) ? artist : "--"));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TvActivity.launch(getContext(), vid);
            }
        });

        // match_tv is passed unchanged to the tag view, which decides what to display from it.
        mTvVipTapView.showRemoteTap(match_tv);


    }

}
