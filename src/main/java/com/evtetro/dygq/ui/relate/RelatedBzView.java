/*
 * Shows an accompaniment item in the related-song row: the parent fills the row and its
 * tap-to-play behaviour, and only the tip label is changed here.
 */
package com.evtetro.dygq.ui.relate;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * 相关伴奏
 */

public class RelatedBzView extends RelatedSongView {

    public RelatedBzView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setData(String title, String thumb, String artist, final String bzid_val) {
        super.setData(title, thumb, artist, bzid_val);

        // This runs after super.setData has written its own label, so this text replaces it.
        tipView.setText("相关伴奏");
    }

}
