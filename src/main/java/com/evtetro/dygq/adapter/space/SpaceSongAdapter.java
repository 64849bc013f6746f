/*
 * Lists song works in the song row layout and opens the song list screen for a tapped item. The
 * call passes the fixed string "48" with the item's title and id. The row binding and tap handling
 * match the type 2 branch of SpaceOpusAdapter, here as a single-type list.
 */
package com.evtetro.dygq.adapter.space;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.SonglistActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.databinding.ItemSpaceOpusSongBinding;

/**
 * 个人空间作品广播
 */
public class SpaceSongAdapter extends BaseQuickAdapter<ContentBean, BaseViewHolder> {

    private Context context;

    public SpaceSongAdapter(Context context) {
        super(R.layout.item_space_opus_song);
        this.context = context;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is resolved against the adapter's current data, and a null entry
                // opens nothing.
                ContentBean contentBean = getData().get(position);
                if (contentBean != null) {
                    SonglistActivity.start(context,"48",contentBean.getTitle(),contentBean.getId());
                }
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ContentBean contentBean) {
        // The song layout's variable is set through setContent, the same setter name the video
        // layout uses.
        ItemSpaceOpusSongBinding binding = DataBindingUtil.bind(baseViewHolder.itemView);
        binding.setContent(contentBean);
    }
}
