/*
 * Inflates a score row into this layout, and setData fills it with a thumbnail, title, artist, a
 * star rating or an unknown-difficulty label, and an optional key with its divider. Tapping the
 * row opens ScoreActivity for the given id.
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
import com.evtetro.dygq.activity.ScoreActivity;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.self.StarView;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.joooonho.SelectableRoundedImageView;

/**
 * 相关曲谱
 */

public class RelatedScoreView extends RelativeLayout {

    private SelectableRoundedImageView thumbView;
    public TextView tipView;
    public TextView titleView;
    public TextView artistView;
    public TextView toneView;
    public TextView hardUnknowView;
    public StarView startView;
    public View lineView;

    public RelatedScoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // The layout is inflated with no parent, so the full-width, content-height params added
        // below set the root's size.
        View root = LayoutInflater.from(context).inflate(R.layout.view_related_score, null);
        initView(root);

        LayoutParams rootLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(root, rootLp);

    }

    private void initView(View root) {
        thumbView = (SelectableRoundedImageView) root.findViewById(R.id.thumb);
        tipView = (TextView) root.findViewById(R.id.tip);
        titleView = (TextView) root.findViewById(R.id.title);
        artistView = (TextView) root.findViewById(R.id.artist);
        toneView = (TextView) root.findViewById(R.id.tone);
        hardUnknowView = (TextView) root.findViewById(R.id.hardunknow);
        startView = (StarView) root.findViewById(R.id.star);
        lineView = root.findViewById(R.id.line);
    }

    /**
     * Call after construction. Each call rebinds every field and replaces the click listener, so a
     * reused row shows only the latest data.
     */
    public void setData(String title, String thumb, String artist, final String id, String tone, String nandu) {

        tipView.setText("相关曲谱");
        ImageLoader.loadWithListener(getContext(), thumb, thumbView, R.drawable.default_rec_vertical, null);
        titleView.setText(title);
        // When CommonUtil.isValidString rejects the artist, "--" is shown in its place.
        artistView.setText("艺术家:" + (CommonUtil.isValidString(artist) ? artist : "--"));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ScoreActivity.launchWithId(getContext(), id);
            }
        });

        // The difficulty string becomes the star count. A count of 0 swaps the stars for the
        // unknown-difficulty label.
        int startCount = CommonUtil.parseIntSafe(nandu);
        startView.setStar(startCount);

        if (startCount == 0) {
            startView.setVisibility(View.GONE);
            hardUnknowView.setVisibility(View.VISIBLE);
        } else {
            startView.setVisibility(View.VISIBLE);
            hardUnknowView.setVisibility(View.GONE);
        }

        // The key text and the divider line next to it are shown or hidden together.
        if (CommonUtil.isValidString(tone)) {
            toneView.setText("调:" + tone);
            toneView.setVisibility(VISIBLE);
            lineView.setVisibility(VISIBLE);
        } else {
            toneView.setVisibility(GONE);
            lineView.setVisibility(GONE);
        }
    }

}
