/*
 * Shows at most the first two coupons of a list as SmallCouponView rows, plus a "more" link that
 * opens ChooseCouponDialog. init rebuilds the rows and rewires the link. setTprice and setYear
 * update fields that the link reads only when it is tapped, so calls made after init still change
 * what the dialog receives. setYear also passes the year to rows that already exist.
 */
package com.evtetro.dygq.ui.coupon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.coupon.CouponBean;
import com.evtetro.dygq.util.CommonUtil;

import java.util.ArrayList;

public class CouponGetView extends RelativeLayout {
    LinearLayout couponLayout;
    View moreView;
    String tprice;
    int year;

    public CouponGetView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        final LinearLayout contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_couponget, null);
        couponLayout = (LinearLayout) contentView.findViewById(R.id.couponlayout);
        moreView = contentView.findViewById(R.id.more);
        addView(contentView);
    }

    public void init(final ArrayList<CouponBean> data, boolean needBuy, final String goodsid, final String price, final String typeid) {
        tprice = price;
        couponLayout.removeAllViews();
        if (!needBuy || data == null || data.size() <= 0) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // With five coupons len is 2 and the more link is shown; with two, both are listed and the
        // link is hidden. A bean with a blank id still uses one of the two slots, so fewer than
        // two rows may appear.
        final int len = Math.min(2, data.size());
        for (int i = 0; i < len; i++) {
            final CouponBean bean = data.get(i);
            if (CommonUtil.isValidString(bean.getId())) {
                SmallCouponView view = new SmallCouponView(getContext());
                view.init(bean, bean.getGet_status() == 1, goodsid, typeid);
                couponLayout.addView(view);
            }
        }
        if (data.size() > 2) {
            moreView.setVisibility(View.VISIBLE);
        } else {
            moreView.setVisibility(View.GONE);
        }
        // tprice and year are read when the link is tapped, not at init. The context is cast to
        // BaseActivity, so this view must be hosted in one.
        moreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastClick())
                    return;
                ChooseCouponDialog dialog = new ChooseCouponDialog((BaseActivity) getContext(), tprice, goodsid, typeid, year);
                dialog.show();
            }
        });
    }

    /**
     * Any status other than "99", null included, hides the view; a matching status leaves the
     * visibility unchanged.
     */
    public void setStatus(String status) {
        if (!"99".equals(status))
            setVisibility(View.GONE);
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
