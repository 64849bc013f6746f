/*
 * Binds course-package ContentBean items to the package row layout: title, tag views, lesson
 * count, cover, guests, and a price block that depends on purchase state. Tapping a row opens the
 * product page for the item's id. Unlike the type 1 rows in LiveListAdapter, the purchase and
 * coupon flags here are strings compared with "1", and prices are printed as received rather than
 * formatted.
 */
package com.evtetro.dygq.adapter.live;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ProductActivityV1;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.util.imageloader.ImageLoader;

/**
 * 直播、课包列表适配器
 * */
public class LivePackageListAdapter extends BaseQuickAdapter<ContentBean, BaseViewHolder> {

    /**
     * Host used for image loading and for launching the product page from the click listener.
     */
    private final BaseActivity activity;

    public LivePackageListAdapter(BaseActivity activity) {
        super(R.layout.adapter_live_package_list);
        this.activity = activity;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Finds the tapped item by its position in the adapter data and opens its product
                // page.
                ContentBean contentBean = getData().get(position);
                ProductActivityV1.launch(activity, contentBean.getId());
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContentBean item) {
        TvVipTapView liveTags = (TvVipTapView) helper.getView(R.id.live_tags);
        TvVipTapView tvVip = (TvVipTapView) helper.getView(R.id.tv_vip);
        helper.setText(R.id.title, item.getTitle());
        liveTags.showRemoteTap(item.getLive_tags());
        tvVip.showRemoteTap(item.getGoods_tags());
        ImageView thumb = (ImageView) helper.getView(R.id.thumb);
        TextView bt = (TextView) helper.getView(R.id.togo);
        ViewGroup actionLayout = (ViewGroup) helper.getView(R.id.actions);
        helper.setText(R.id.count, "共" + item.getLives_total() + "课时");
        ImageLoader.load(activity, item.getThumb(), thumb);
        helper.setText(R.id.teachers, "嘉宾：" + item.getZhengrens_str());
        TextView hasCouponTv = (TextView) helper.getView(R.id.hasCoupon);

        TextView prePriceTV = (TextView) helper.getView(R.id.pre_priceText);
        TextView priceTV = (TextView) helper.getView(R.id.priceText);
        // Only the exact string 1 counts as bought; null or any other value shows the purchase
        // state.
        boolean isBuy = "1".equals(item.getIsbuy());
        if (isBuy) {//已购买
            prePriceTV.setVisibility(View.GONE);
            priceTV.setVisibility(View.GONE);
            hasCouponTv.setVisibility(View.GONE);
            bt.setTextColor(0xff666666);
            bt.setText("查看直播>");
        } else {
            bt.setTextColor(0xffff6602);
            bt.setText("购买>");
            prePriceTV.setVisibility(View.VISIBLE);
            priceTV.setVisibility(View.VISIBLE);
            hasCouponTv.setVisibility(View.VISIBLE);
            double price = CommonUtil.parseDoubleSafe(item.getPrice());
            double price2 = CommonUtil.parseDoubleSafe(item.getPrice2());
            // The original price shows struck through only when it is above zero and above the
            // current price, such as 80 against 50; setFlags replaces all paint flags, so
            // anti-aliasing is restored right after.
            if (price2 > 0 && price2 > price) {
                prePriceTV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                prePriceTV.getPaint().setAntiAlias(true);
                prePriceTV.setText("原价" + item.getPrice2() + "琴币");
                prePriceTV.setVisibility(View.VISIBLE);
            } else {
                prePriceTV.setVisibility(View.GONE);
            }
            priceTV.setText("现价" + item.getPrice() + "琴币");

            // Overrides the VISIBLE set above, so the coupon badge appears only when has_coupon is
            // 1.
            hasCouponTv.setVisibility("1".equals(item.getHas_coupon()) ? View.VISIBLE : View.GONE);
        }
    }

}
