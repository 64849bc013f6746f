/*
 * Shows the pages of a score as images with page numbers, and on tap opens a preview that can
 * switch between all pages. convert loads each page's URL into its image view with a placeholder
 * and labels it with its one-based position.
 */
package com.evtetro.dygq.adapter.musicbox;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.PreviewScoreActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.score.content.PicBean;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import java.util.ArrayList;

public class ScoreAdapter extends BaseQuickAdapter<PicBean, BaseViewHolder> {

    private BaseActivity activity = null;

    public ScoreAdapter(BaseActivity activity) {
        super(R.layout.adapter_music_box_score);
        this.activity = activity;

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The URL list is rebuilt from the current data on each tap, in adapter order, so
                // the index i passed to the preview points at the tapped page.
                ArrayList<String> imgUrls = new ArrayList<String>();
                for (PicBean data : getData()) {
                    imgUrls.add(data.getUrl());
                }
                PreviewScoreActivity.startPreviewWithSwitch(activity, i, imgUrls, false);
            }
        });
    }


    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, PicBean picBean) {
        ImageView scoreImg = (ImageView) baseViewHolder.getView(R.id.score_img);
        ImageLoader.loadWithListener(activity, picBean.getUrl(), scoreImg, R.drawable.default_score_music_box, null);
        // Position 0 shows "1"; the trailing empty string turns the sum into text.
        baseViewHolder.setText(R.id.page_num, baseViewHolder.getBindingAdapterPosition() + 1 + "");
    }
}
