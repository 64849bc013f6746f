/*
 * Binds each ZhengrenBean to a small avatar cell, showing its title as the name and its thumb as
 * the image, with default_avatar as the placeholder and no load listener. It sets no click
 * handling itself; QuMuListAdapter attaches a listener that opens the entry owning the grid.
 */
package com.evtetro.dygq.adapter.tv.column;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.zhengren.ZhengrenBean;
import com.evtetro.dygq.util.imageloader.ImageLoader;

public class UserAdapter extends BaseQuickAdapter<ZhengrenBean, BaseViewHolder> {
    private final BaseActivity activity;

    public UserAdapter(BaseActivity activity) {
        super(R.layout.adapter_qu_mu_zheng_ren);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ZhengrenBean item) {
        helper.setText(R.id.name, item.getTitle());
        ImageView imageView = helper.getView(R.id.avatar);
        ImageLoader.loadWithListener(activity, item.getThumb(), imageView, R.drawable.default_avatar, null);
    }
}
