/*
 * Shows bought courses as item_buyed rows: BaseQuickAdapter calls convert for each item, and
 * convert reads everything from the item's ProductBean goods. The click listener registered in the
 * constructor looks the item up by position. It opens ProductActivityV1 only when goods exists and
 * its id passes CommonUtil.isValidString, so a row without usable goods does nothing on tap.
 */
package com.evtetro.dygq.adapter.tv.index;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ProductActivityV1;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.score.index.ScoreIndexBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;

/**
 * Rows of the bought video or live courses on the video tab; a tap opens the course's product page.
 */
public class MyVideoAdapter extends BaseQuickAdapter<ScoreIndexBean.MyVideo, BaseViewHolder> {
    /**
     * Used both to load images in convert and as the launching context on a tap.
     */
    private final BaseActivity activity;

    public MyVideoAdapter(BaseActivity activity) {
        super(R.layout.item_buyed);
        this.activity = activity;
        setOnItemClickListener((adapter, view, position) -> {
            ProductBean goods = getItem(position).getGoods();
            if (goods != null && CommonUtil.isValidString(goods.getId())) {
                ProductActivityV1.launch(activity, goods.getId());
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ScoreIndexBean.MyVideo item) {
        ProductBean goods = item.getGoods();
        // Returns before touching any view when the item has no goods.
        if (goods == null) return;
        ImageLoader.load(activity, goods.getThumb(), (ImageView) holder.getView(R.id.thumb));
        holder.setText(R.id.title, goods.getTitle());
        // The total is parsed to a number and given the 期 suffix, so a total of "12" shows as 12期.
        holder.setText(R.id.count, CommonUtil.parseIntSafe(item.getTotal()) + "期");
        // The text form of the expiry date is preferred; the raw overduedate is used when the text
        // form is not a valid string.
        holder.setText(R.id.des, CommonUtil.isValidString(goods.getOverduedate_txt()) ? goods.getOverduedate_txt() : goods.getOverduedate());
        ((TvVipTapView) holder.getView(R.id.tv_vip)).showRemoteTap(goods.getGoods_tags());
    }
}
