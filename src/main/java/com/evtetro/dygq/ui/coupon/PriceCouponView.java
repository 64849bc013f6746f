/*
 * Offers a one-year price and an optional two-year price, each with a per-day average, and tracks
 * which option is selected. init fills the options and selects the first one. Clicks on either
 * option call changeState, which updates cPrice and cYear and pushes them to the embedded
 * CouponGetView. Callers read the current choice through getcPrice and getcYear.
 */
package com.evtetro.dygq.ui.coupon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.coupon.CouponBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.SuperVipView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PriceCouponView extends RelativeLayout implements View.OnClickListener {
    TextView priceView1, priceView2, desView1, desView2;
    View yearLayout1, yearLayout2, priceInfoLayout;
    CouponGetView mCouponGetView;

    //价格
    String price, price2;

    public PriceCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_price_coupon, null);
        addView(view);
        initView(view);
    }

    private void initView(View view) {
        yearLayout1 = view.findViewById(R.id.yearlayout1);
        yearLayout2 = view.findViewById(R.id.yearlayout2);

        priceView1 = view.findViewById(R.id.price1);
        priceView2 = view.findViewById(R.id.price2);

        desView1 = view.findViewById(R.id.des1);
        desView2 = view.findViewById(R.id.des2);

        mCouponGetView = view.findViewById(R.id.getcoupon);
        priceInfoLayout = view.findViewById(R.id.price_info_layout);

        mSuperVipView = view.findViewById(R.id.supervip);
    }

    /**
     * Divides the parsed price by twicePrice × 365 days and formats the result with exactly two
     * decimals. For example, "730" with twicePrice 2 gives 730 / 730 = "1.00", and "199" with 1
     * gives 0.545…, which prints as "0.55".
     */
    private String lowas(String str, int twicePrice) {

        double courseDays = 365;
        double price = CommonUtil.parseDoubleSafe(str);
        price = price / (twicePrice * courseDays);

        DecimalFormat DF = new DecimalFormat("######0.00");
        return DF.format(price);
    }


    /**
     * Keeps the two option layouts in opposite selected states and keeps the coupon view's price
     * and year in step with the chosen option.
     */
    private void changeState(boolean one) {
        cPrice = one ? price : price2;
        cYear = one ? 1 : 2;
        yearLayout1.setSelected(one);
        yearLayout2.setSelected(!one);
        mCouponGetView.setTprice(cPrice);
        mCouponGetView.setYear(cYear);
    }

    SuperVipView mSuperVipView;

    public SuperVipView getSuperVipView() {
        return mSuperVipView;
    }

    /**
     * Only id 178 changes anything: it hides the price info and the coupon view. Any other id
     * leaves the layout as it is.
     */
    public void init(String id) {
        if ("178".equals(id)) {
            priceInfoLayout.setVisibility(View.GONE);
            mCouponGetView.setVisibility(GONE);
        }

    }

    /**
     * These stay null and 0 until init runs with a valid first price.
     */
    String cPrice;
    int cYear;

    public String getcPrice() {
        return cPrice;
    }

    public int getcYear() {
        return cYear;
    }

    /**
     * Nothing happens unless pricestr1 is valid. The second option appears only when pricestr2
     * parses above 0. The coupon view is initialised only when showSuperVip is true, and it always
     * receives the one-year price.
     */
    public void init(String pricestr1, String pricestr2, ArrayList<CouponBean> coupon, String goodsid, String typeid, boolean showSuperVip) {
        price = pricestr1;
        price2 = pricestr2;
        if (CommonUtil.isValidString(price)) {
            yearLayout1.setVisibility(View.VISIBLE);
            changeState(true);
            priceView1.setText(CommonUtil.formatPriceString(price));
            desView1.setText("平均每天仅需" + lowas(price, 1) + "元");
            yearLayout1.setOnClickListener(this);

            if (CommonUtil.parseDoubleSafe(pricestr2) > 0) {
                yearLayout2.setVisibility(View.VISIBLE);
                priceView2.setText(CommonUtil.formatPriceString(pricestr2));
                desView2.setText("平均每天仅需" + lowas(pricestr2, 2) + "元");
                yearLayout2.setOnClickListener(this);
            } else {
                yearLayout2.setVisibility(GONE);
            }

            if (showSuperVip) {
                mCouponGetView.init(coupon, true, goodsid, price, typeid);
            }
        }

    }

    @Override
    public void onClick(View view) {
        // Dispatch by view id works because both option layouts register this view as their
        // listener in init.
        switch (view.getId()) {
            case R.id.yearlayout1:
                changeState(true);
                break;
            case R.id.yearlayout2:
                changeState(false);
                break;
        }
    }
}
