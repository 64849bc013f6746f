/*
 * Renders a list of mirror devices with one row per MirrorDeviceBean: convert writes the bean's
 * name and switches the row's LoadingBlackSmallView between show and hide from isLoading, so a
 * caller changes a row's spinner by updating the bean and having the adapter rebind that row.
 */
package com.evtetro.dygq.adapter.tv.mirror;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.tv.mirror.MirrorDeviceBean;
import com.evtetro.dygq.ui.live.LoadingBlackSmallView;

import java.util.List;

/**
 * Binds each row's name and loading indicator to its device's name and loading flag; the row
 * layout must contain tv_mirror_device_item_name and iv_mirror_device_item_loading.
 */
public class MirrorDeviceAdapter extends BaseQuickAdapter<MirrorDeviceBean, BaseViewHolder> {
    private Context context;

    public MirrorDeviceAdapter(Context context, @Nullable List<MirrorDeviceBean> data) {
        super(R.layout.layout_mirror_device_item, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MirrorDeviceBean item) {
        helper.setText(R.id.tv_mirror_device_item_name, item.getName());
        LoadingBlackSmallView loading = helper.getView(R.id.iv_mirror_device_item_loading);
        // Both branches are needed because rows are recycled; without the hide call, a spinner
        // shown for an earlier bound item would stay visible.
        if (item.isLoading()) {
            loading.show();
        } else {
            loading.hide();
        }
    }
}
