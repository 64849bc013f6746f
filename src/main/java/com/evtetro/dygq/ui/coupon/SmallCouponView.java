/*
 * Shows a coupon as a small card. Tapping it either claims the coupon or, once claimed, starts a
 * purchase with it. hasGet holds the claimed state, and setHasGet updates it and restyles the card
 * through changeState. The claim path calls CouponApi; on success it marks the card claimed and
 * broadcasts for the goods id. The purchase path sends the goods id, type id, the year from
 * setYear, and the coupon id.
 */
package com.evtetro.dygq.ui.coupon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.coupon.CouponBean;
import com.evtetro.dygq.bean.gson.live.recommend.CouponResultBean;
import com.evtetro.dygq.purchase.CouponApi;
import com.evtetro.dygq.purchase.PriceFormatter;
import com.evtetro.dygq.purchase.ProductPurchase;
import com.evtetro.dygq.purchase.PurchaseLauncher;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

public class SmallCouponView extends RelativeLayout   {

    TextView priceView;
    View mainLayout, titleLayout;

    TextView doActionView;

    public SmallCouponView(Context context) {
        this(context,  null);
    }

    /**
     * The flag is set after delegating to the main constructor. With it set, purchases from this
     * card go through PurchaseLauncher.purchaseWithFinish instead of ProductPurchase.purchase.
     */
    public SmallCouponView(Context context,boolean isFinishOnSuccess) {
        this(context,  null);
        this.isFinishOnSuccess=isFinishOnSuccess;
    }

    public SmallCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_coupon_small, null);
        addView(view);
        initView(view);
    }

     private void initView(View view) {
        mainLayout = view.findViewById(R.id.mainlayout);
        titleLayout = view.findViewById(R.id.titlelayout);
        doActionView = view.findViewById(R.id.do_action);
        priceView=view.findViewById(R.id.price);
    }

    /**
     * Until setYear is called, purchases pass 0 as the year.
     */
    int year;
     boolean hasGet=false;

    public void setHasGet(boolean get) {
        hasGet = get;
        changeState();
    }

    public void setYear(int year) {
        this.year = year;
    }

    private boolean isFinishOnSuccess=false;


    public void init(final CouponBean coupon, boolean hasget, final String goodsid, final String typeid) {
        // A null coupon, or an invalid price or price range, returns before anything is set, which
        // leaves the card without a click handler.
        if(coupon==null||!CommonUtil.isValidString(coupon.getPrice())||!CommonUtil.isValidString(coupon.getPrice_range())) return;

        setHasGet(hasget);

        priceView.setText("¥"+ PriceFormatter.formatPriceText(coupon.getPrice()));

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (hasGet) {
                    // Fast-click filtering guards only the purchase path; claim taps are not
                    // filtered.
                    if (CommonUtil.isFastClick()) return;

                    if (isFinishOnSuccess){
                        PurchaseLauncher.purchaseWithFinish(((BaseActivity) getContext()), goodsid, typeid, year, coupon.getId(),isFinishOnSuccess);
                    }else {

                    ProductPurchase.purchase(((BaseActivity) getContext()), goodsid, typeid, year, coupon.getId());
                    }

                } else {
                    // getContext() must be a BaseActivity here and on the purchase path, or the
                    // cast throws.
                    BaseActivity mContext = ((BaseActivity) getContext());

                    CouponApi.getCouponById(mContext, coupon.getId(), new FileDownloader.DownloadCallback() {
                        @Override
                        public void onResponse(String result) throws Exception {
                            CouponResultBean resultBean = new Gson().fromJson(result, CouponResultBean.class);
                            // Only error 0 counts as claimed. Any other result shows a toast if it
                            // carries a message and otherwise does nothing.
                            if (resultBean != null && resultBean.getError() == 0) {
                                setHasGet(true);
                                if (CommonUtil.isValidString(goodsid)) {
                                    CouponApi.sendGetCouponBroadcast(getContext(), goodsid);
                                }
                            } else {

                                if (resultBean != null && CommonUtil.isValidString(resultBean.getMsg())) {
                                    CommonUtil.showShortToast(getContext(), "领取失败:" + resultBean.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {

                        }
                    });
                }
            }
        });
    }

    /**
     * All three views share the selected flag, so their selected-state drawables switch together
     * with the 使用/领取 label.
     */
    private void changeState() {
        mainLayout.setSelected(hasGet);
        titleLayout.setSelected(hasGet);
        doActionView.setSelected(hasGet);
        doActionView.setText(hasGet?"使用":"领取");
    }
}
