/*
 * Shows the organisation's pictures by loading each item's url into the single image view of
 * adapter_pic_base through ImageLoader.
 */
package com.evtetro.dygq.adapter.region;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.region.OrganInfoBean;
import com.evtetro.dygq.util.imageloader.ImageLoader;

//机构基本信息图片适配器
public class OrganPictureAdapter extends BaseQuickAdapter<OrganInfoBean.DataBean.PictureBean, BaseViewHolder> {

    /**
     * Context passed to ImageLoader for every picture; it is set in the constructor.
     */
    public Context context;

    public OrganPictureAdapter(Context context) {
        super(R.layout.adapter_pic_base);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrganInfoBean.DataBean.PictureBean item) {
        ImageView iv = helper.getView(R.id.item);

        ImageLoader.load(context,item.getUrl(),iv);
    }
}
