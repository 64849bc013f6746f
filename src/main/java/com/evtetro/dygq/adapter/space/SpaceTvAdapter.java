/*
 * Lists video works in the video row layout and routes a tap by two fields of the bean. A goods
 * type id of "-1" opens the live column; otherwise category "202" opens the master TV column and
 * any other category opens the generic TV column. The rules match the type 0 branch of
 * SpaceOpusAdapter, except that the live case passes the columnId given to this constructor.
 */
package com.evtetro.dygq.adapter.space;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LiveColumnActivity;
import com.evtetro.dygq.activity.MasterTvColumnActivity;
import com.evtetro.dygq.activity.TvcolumnActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.databinding.ItemSpaceOpusVideoBinding;

/**
 * 个人空间电视台列表
 */
public class SpaceTvAdapter extends BaseQuickAdapter<ContentBean, BaseViewHolder> {

    private Context context;
    /**
     * Passed to the live column screen only, for rows whose goods type id is "-1"; other rows use
     * their own id.
     */
    private String columnId;

    public SpaceTvAdapter(Context context, String columnId) {
        super(R.layout.item_space_opus_video);
        this.context = context;
        this.columnId = columnId;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ContentBean contentBean = getData().get(position);
                if (contentBean != null) {
                    // Literal-first equals means a null goods type id or category simply falls
                    // through to the generic TV column.
                    if ("-1".equals(contentBean.getGoods_typeid())){
                        LiveColumnActivity.launchForUser(context,columnId);
                    }else {
                        if ("202".equals(contentBean.getCatId())){
                            MasterTvColumnActivity.startByVideoId(context,contentBean.getId());
                        }else {
                            TvcolumnActivity.start(context,contentBean.getTitle(),contentBean.getId());
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ContentBean contentBean) {
        // The video layout's variable is set through setContent; the routing above does not affect
        // how the row is drawn.
        ItemSpaceOpusVideoBinding binding = DataBindingUtil.bind(baseViewHolder.itemView);
        binding.setContent(contentBean);
    }
}
