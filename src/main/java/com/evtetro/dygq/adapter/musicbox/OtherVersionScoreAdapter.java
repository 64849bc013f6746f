/*
 * Lists alternative score versions with a two-digit index, title, author and a divider, and opens
 * the score screen for the tapped entry's id. Click handling is registered once in the constructor
 * and reads the adapter's current data by position, so it follows the list most recently set.
 */
package com.evtetro.dygq.adapter.musicbox;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ScoreActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;

public class OtherVersionScoreAdapter extends BaseQuickAdapter<ContentBean, BaseViewHolder> {

    private final BaseActivity activity;

    public OtherVersionScoreAdapter(BaseActivity activity) {
        super(R.layout.adapter_music_box_other_version_score);
        this.activity = activity;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ContentBean contentBean = getData().get(i);
                ScoreActivity.launchWithId(activity, contentBean.getId());
            }
        });
    }

    /**
     * Numbers rows from 1 and pads single digits: position 0 gives "01.", position 9 gives "10.",
     * position 99 gives "100.".
     */
    public static String formatIndex(int position) {
        int num = position + 1;
        if (num < 10) {
            return "0" + num + ".";
        } else {
            return String.valueOf(num) + ".";
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ContentBean contentBean) {
        int position = baseViewHolder.getBindingAdapterPosition();
        baseViewHolder.setText(R.id.index_num, formatIndex(position));
        baseViewHolder.setText(R.id.title, contentBean.getTitle());
        // The divider's visibility depends on whether this row is the last one in the data.
        baseViewHolder.setGone(R.id.line, position + 1 != getData().size());
        // Falls back to a fixed placeholder when the author fails isValidString.
        baseViewHolder.setText(R.id.author, CommonUtil.isValidString(contentBean.getAuthor()) ? contentBean.getAuthor() : "未知");
    }


}
