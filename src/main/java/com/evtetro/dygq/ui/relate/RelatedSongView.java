/*
 * Inflates a song row into this layout, and setData fills it with a thumbnail, tip label, title
 * and artist. Tapping the row starts playback of the given music id through
 * SongPlaybackController. RelatedBzView reuses this setData and changes only the label.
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
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.joooonho.SelectableRoundedImageView;

/**
 * 相关音频
 */

public class RelatedSongView extends RelativeLayout {

    private SelectableRoundedImageView thumbView;
    public TextView tipView;
    public TextView titleView;
    public TextView artistView;

    public RelatedSongView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // The layout is inflated without a parent, so the full-width, content-height params added
        // below decide the root's size.
        View root = LayoutInflater.from(context).inflate(R.layout.view_related_song, null);
        initView(root);

        LayoutParams rootLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(root, rootLp);

    }

    private void initView(View root) {
        thumbView = (SelectableRoundedImageView) root.findViewById(R.id.thumb);
        tipView = (TextView) root.findViewById(R.id.tip);
        titleView = (TextView) root.findViewById(R.id.title);
        artistView = (TextView) root.findViewById(R.id.artist);
    }


    /**
     * Each call overwrites the tip text, so a subclass must set its own label after calling this.
     * The new listener captures musicId and replaces any earlier one.
     */
    public void setData(String title, String thumb, String artist, final String musicId) {

        tipView.setText("相关音频");
        ImageLoader.load(getContext(), thumb, thumbView);
        titleView.setText(title);
        // The artist falls back to "- -" when CommonUtil.isValidString rejects it.
        artistView.setText("艺术家:" + (CommonUtil.isValidString(artist) ? artist : "- -"));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SongPlaybackController.playSongById(getContext(), musicId);
            }
        });
    }


}
