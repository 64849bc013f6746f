/*
 * Shows a product's guests with name, description and avatar, and opens a profile screen when a
 * row is tapped. Each bound row registers its root view as a child-click target, and the
 * constructor's listener chooses the screen from the guest's category.
 */
package com.evtetro.dygq.adapter.product;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.MasterZhengrenActivity;
import com.evtetro.dygq.activity.ZhengrenActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.product.ProductV1;
import com.evtetro.dygq.util.imageloader.ImageLoader;

public class GuestAdapter extends BaseQuickAdapter<ProductV1.Guest, BaseViewHolder> {
    private final BaseActivity activity;

    public GuestAdapter(BaseActivity activity) {
        super(R.layout.adapter_product_guest);
        this.activity = activity;
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ProductV1.Guest guest = getData().get(position);
                // Category "201" opens the master profile screen. Any other category, including
                // null, opens the regular profile; both are keyed by guest id.
                if ("201".equals(guest.getCatid())) {
                    MasterZhengrenActivity.start(activity, guest.getId());
                } else {
                    ZhengrenActivity.start(activity, guest.getId());
                }
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ProductV1.Guest guest) {
        holder.setText(R.id.name, guest.getTitle());
        holder.setText(R.id.desc, guest.getDescription());
        ImageView avatar = holder.getView(R.id.avatar);
        ImageLoader.load(activity, guest.getThumb(), avatar);
        holder.addOnClickListener(R.id.root);
    }
}
