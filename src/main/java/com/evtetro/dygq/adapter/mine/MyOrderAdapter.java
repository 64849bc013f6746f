/*
 * Renders the user's payment orders. Each Order row shows the trade number, a status coloured by
 * outcome, the thumbnail, title and label, and the a_amount, coupon_amount, u_amount and money
 * values; the coupon and u_amount rows are hidden when those amounts are not positive. Taps on
 * goods_info and re_buy_btn share one handler that opens the order URL in WebViewActivity. A
 * hidden white placeholder is the empty view until showEmptyView is called.
 */
package com.evtetro.dygq.adapter.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.trade.Order;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.player.video.DensityUtils;
import com.evtetro.dygq.util.imageloader.ImageLoader;

public class MyOrderAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {

    private final BaseActivity activity;
    private final ViewGroup emptyContainer;

    public void showEmptyView() {
        emptyContainer.setVisibility(View.VISIBLE);
    }

    public MyOrderAdapter(BaseActivity activity) {
        super(R.layout.item_my_order);
        this.activity = activity;
        // Both registered children lead here, and the handler does not check which one was tapped;
        // nothing opens when the URL fails isValidString.
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Order order = getData().get(position);
                if (CommonUtil.isValidString(order.getUrl())) {
                    WebViewActivity.start6(activity, order.getUrl(), order.getGoods_title());
                }
            }
        });
        // Placeholder: a white FrameLayout with 50dp top and 70dp bottom padding around
        // view_no_content, registered as GONE so an empty list stays blank until showEmptyView.
        emptyContainer = new FrameLayout(activity);
        emptyContainer.setBackgroundColor(0xFFFFFFFF);
        emptyContainer.setPadding(0, DensityUtils.dpToPx(activity, 50), 0, DensityUtils.dpToPx(activity, 70));
        LayoutInflater.from(activity).inflate(R.layout.view_no_content, emptyContainer, true);
        emptyContainer.setVisibility(View.GONE);
        setEmptyView(emptyContainer);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, final Order order) {
        holder.setText(R.id.order_id, "支付单号:" + order.getTrade_sn());
        holder.setText(R.id.order_status, order.getStatus_str());
        // The image loads only for a valid thumb URL, and the same test then shows or removes the
        // view.
        if (CommonUtil.isValidString(order.getGoods_thumb())) {
            ImageLoader.loadWithListener(activity, order.getGoods_thumb(), (ImageView) holder.getView(R.id.thumb), R.drawable.default_live_thumb, null);
        }
        holder.setGone(R.id.thumb,CommonUtil.isValidString(order.getGoods_thumb()));
        holder.setText(R.id.title, order.getGoods_title());
        holder.setText(R.id.tag_name, order.getGoods_label());
        holder.setText(R.id.price, order.getA_amount());
        holder.setText(R.id.coupon_num,order.getCoupon_amount());
        holder.setText(R.id.amount_num,order.getU_amount());
        holder.setText(R.id.pay_num,order.getMoney());
        holder.setText(R.id.pay_time,"支付时间:"+order.getAddtime());

        holder.setGone(R.id.re_buy_btn, "1".equals(order.getBuy_again()));
        holder.addOnClickListener(R.id.goods_info, R.id.re_buy_btn);

        TextView statusView = holder.getView(R.id.order_status);
        // Only the status "succ" gets dark grey text; every other status, null included, is shown
        // in red.
        if("succ".equals(order.getStatus())){
            statusView.setTextColor(0xFF333333);
        }else{
            statusView.setTextColor(0xFFA21F24);
        }

        // Each row appears only for a positive parsed amount: coupon_amount "5.00" gives 5.0 and
        // shows coupon_info, while "0" hides it.
        holder.setGone(R.id.coupon_info, CommonUtil.parseDoubleSafe(order.getCoupon_amount()) > 0);
        holder.setGone(R.id.amount_info, CommonUtil.parseDoubleSafe(order.getU_amount()) > 0);

    }
}
