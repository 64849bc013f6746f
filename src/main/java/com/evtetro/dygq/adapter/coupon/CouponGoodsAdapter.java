/*
 * Lists products a coupon can be used on, showing each product's price struck through beside its
 * price after the coupon amount is taken off. The coupon string and a category id come in through
 * the constructor, and only the coupon is read while binding. Tapping a row opens either the
 * native product screen or a web page, picked by the product's typeid.
 */
package com.evtetro.dygq.adapter.coupon;

import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ProductActivityV1;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.purchase.PriceFormatter;
import com.evtetro.dygq.ui.coupon.GoodsView;
import com.evtetro.dygq.util.CommonUtil;

import java.util.ArrayList;

public class CouponGoodsAdapter extends BeanListAdapter<ProductBean> {

    /**
     * Coupon amount, parsed as a double and subtracted from each product's price while binding.
     */
    String coupon;
    String categoryId;

    /**
     * Caches a row's views in the row's tag so a recycled row skips findViewById. Here price holds
     * the struck-through list price and originalPrice holds the reduced one.
     */
    public class CouponGoodsViewHolder {
        public GoodsView goodsView;
        public TextView price;
        public TextView originalPrice;
        public TextView buyButton;
    }

    public CouponGoodsAdapter(Context context, ArrayList<ProductBean> aList,String coupon,String cid) {
        super(context, aList);
        this.coupon=coupon;
        categoryId=cid;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        CouponGoodsViewHolder holder;
        if (view == null) {
            holder = new CouponGoodsViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_coupon_goods, null);
            holder.price = (TextView) view.findViewById(R.id.price);
            // The strike-through is set once at inflation, and recycled rows reuse the same
            // TextView, so they keep it.
            TextPaint paint = holder.price.getPaint();
            paint.setFlags(TextPaint.STRIKE_THRU_TEXT_FLAG);
            holder.originalPrice = (TextView) view.findViewById(R.id.cprice);
            holder.buyButton = (TextView) view.findViewById(R.id.buy);
            holder.goodsView = (GoodsView) view.findViewById(R.id.goodslayout);
            view.setTag(holder);
        } else {
            holder = (CouponGoodsViewHolder) view.getTag();
        }
        ProductBean product = beans.get(position);
        if (product != null && CommonUtil.isValidString(product.getTitle())) {
            holder.goodsView.setData(product);
            holder.price.setText(PriceFormatter.formatPriceText(product.getPrice()));
            // Only a positive price gets a discounted figure. Otherwise cprice is cleared on this
            // bind.
            if (CommonUtil.parseDoubleSafe(product.getPrice())>0){
                // price after the coupon is taken off, never below zero
                double cPrice=CommonUtil.parseDoubleSafe(product.getPrice())-CommonUtil.parseDoubleSafe(coupon);
                // Example: price 100 and coupon 30 give 70.0, so "70.0" is formatted. Price 20 and
                // coupon 30 give -10, so "0.0" is formatted instead, because the ternary's 0
                // widens to double.
                holder.originalPrice.setText(PriceFormatter.formatPriceText(String.valueOf(cPrice>0?cPrice:0)));
            } else {
                holder.originalPrice.setText("");
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps repeated within isFastClick's window are dropped.
                    if (CommonUtil.isFastClick()) {
                        return;
                    }
                    if (CommonUtil.isValidString(product.getTypeid())) {
                        // Typeids 152, 160, 161 and 202 open ProductActivityV1 by product id. Any
                        // other typeid opens the product url in a WebView titled with the product
                        // title. An invalid typeid does nothing.
                        switch (product.getTypeid()) {
                            case "152":
                            case "160":
                            case "161":
                            case "202":
                                ProductActivityV1.launch(context, product.getId());
                                break;
                            default:
                                WebViewActivity.startWithTitle(context, product.getUrl(), product.getTitle());
                                break;
                        }
                    }
                }
            });
        }
        return view;
    }


}
