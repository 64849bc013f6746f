/*
 * Shows one app icon per IdentityBean: each adapter_mine_flag row loads the bean's app_icon URL
 * into its flag ImageView through ImageLoader, using the Context given at construction.
 */
package com.evtetro.dygq.adapter.mine;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.mine.IdentityBean;
import com.evtetro.dygq.util.imageloader.ImageLoader;

public class MineFlagAdapter extends BaseQuickAdapter<IdentityBean, BaseViewHolder> {

    /**
     * The constructor's Context, held for the adapter's lifetime and passed to every image load.
     */
    public Context context;

    public MineFlagAdapter(Context context) {
        super(R.layout.adapter_mine_flag);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, IdentityBean bean) {
        ImageView flag = baseViewHolder.getView(R.id.flag);
        ImageLoader.load(context, bean.getApp_icon(), flag);
    }
}
