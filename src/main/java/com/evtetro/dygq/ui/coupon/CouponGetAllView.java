/*
 * Fills a vertical container with one SmallCouponView per coupon in a list, or hides the whole
 * view when nothing should be shown. The constructor inflates the layout and keeps its coupon
 * container. init rebuilds the rows from scratch. setYear then passes a year to each row already
 * built, so it only reaches rows made by an earlier init call.
 */
package com.evtetro.dygq.ui.coupon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.coupon.CouponBean;
import com.evtetro.dygq.util.CommonUtil;

import java.util.ArrayList;

public class CouponGetAllView extends RelativeLayout {
    LinearLayout couponLayout;
    View moreView;
    String tprice;
    int year;

    public CouponGetAllView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        final LinearLayout contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_couponget_all, null);
        couponLayout = (LinearLayout) contentView.findViewById(R.id.couponlayout);
        addView(contentView);
    }

    /**
     * Old rows are cleared before the empty check, so a hidden view keeps no stale coupons.
     * Entries whose id fails CommonUtil.isValidString are skipped: three beans with one blank id
     * give two rows.
     */
    public void init(final ArrayList<CouponBean> data, boolean needBuy, final String goodsid, final String price, final String typeid, boolean finishOnSuccess) {
        tprice = price;
        couponLayout.removeAllViews();
        if (!needBuy || data == null || data.size() <= 0) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        final int len = data.size();
        for (int i = 0; i < len; i++) {
            final CouponBean bean = data.get(i);
            if (CommonUtil.isValidString(bean.getId())) {
                SmallCouponView view = new SmallCouponView(getContext(), finishOnSuccess);
                // The second argument is true only when get_status is exactly 1.
                view.init(bean, bean.getGet_status() == 1, goodsid, typeid);
                couponLayout.addView(view);
            }
        }
    }

    public void setTprice(String price) {
        tprice = price;
    }

    public void setYear(int year) {
        this.year = year;
        if (couponLayout.getChildCount() > 0) {
            for (int i = 0; i < couponLayout.getChildCount(); i++) {
                View view = couponLayout.getChildAt(i);
                if (view instanceof SmallCouponView) {
                    ((SmallCouponView) view).setYear(year);
                }
            }
        }
    }
}
