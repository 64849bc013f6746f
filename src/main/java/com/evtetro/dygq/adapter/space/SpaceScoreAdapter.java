/*
 * Lists score works in the score row layout and opens the score list screen for a tapped item. The
 * call passes the fixed string "49" with the item's title and id. The row binding and tap handling
 * match the type 1 branch of SpaceOpusAdapter, here as a single-type list.
 */
package com.evtetro.dygq.adapter.space;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ScorelistActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.databinding.ItemSpaceOpusScoreBinding;

public class SpaceScoreAdapter extends BaseQuickAdapter<ContentBean, BaseViewHolder> {

    private Context context;

    public SpaceScoreAdapter(Context context) {
        super(R.layout.item_space_opus_score);
        this.context = context;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is resolved against the adapter's current data, and a null entry
                // opens nothing.
                ContentBean contentBean = getData().get(position);
                if (contentBean != null) {
                    ScorelistActivity.launch(context, "49", contentBean.getTitle(), contentBean.getId());
                }
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ContentBean contentBean) {
        // The score layout's variable is set through setContentBean, unlike the other rows, which
        // use setContent or setItem.
        ItemSpaceOpusScoreBinding binding = DataBindingUtil.bind(baseViewHolder.itemView);
        binding.setContentBean(contentBean);
    }
}
