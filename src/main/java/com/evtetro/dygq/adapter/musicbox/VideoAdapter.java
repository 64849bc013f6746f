/*
 * Lists videos with title, performer, thumbnail and a divider, and opens the video screen for the
 * tapped entry's id. The click listener is set once in the constructor and looks the entry up in
 * the current data by position.
 */
package com.evtetro.dygq.adapter.musicbox;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.TvActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;

public class VideoAdapter extends BaseQuickAdapter<ContentBean, BaseViewHolder> {


    private final BaseActivity activity;

    public VideoAdapter(BaseActivity activity) {
        super(R.layout.adapter_music_box_video);
        this.activity = activity;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ContentBean contentBean = getData().get(i);
                // Launches with the adapter's own context field rather than the activity passed to
                // the constructor.
                TvActivity.launch(mContext,contentBean.getId());
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ContentBean contentBean) {
        int position = baseViewHolder.getBindingAdapterPosition();
        baseViewHolder.setText(R.id.title, contentBean.getTitle());
        // A performer failing isValidString is replaced by a fixed placeholder.
        baseViewHolder.setText(R.id.artist, CommonUtil.isValidString(contentBean.getZhengren()) ? contentBean.getZhengren() : "未知");
        ImageLoader.load(activity, contentBean.getThumb(), (ImageView) baseViewHolder.getView(R.id.thumb));
        // Divider visibility depends on whether this row is the last in the data.
        baseViewHolder.setGone(R.id.line, position + 1 != getData().size());
    }
}
