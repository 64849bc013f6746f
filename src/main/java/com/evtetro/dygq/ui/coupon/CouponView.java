/*
 * Renders one coupon card and chooses what a tap does, in one of three modes: claim mode
 * (setCheckGet), choice mode (setChoose), or the default status mode driven by d_status or status.
 * The two mode flags must be set before setData, because setData reads them to style the card.
 * Goods id, type id, year and the from-my flag are read only when the card is tapped. In claim
 * mode a tap asks the server for the coupon and reports success through OnActionListener.onGet. In
 * choice mode a tap reports onChoose, and an unused coupon in status mode opens either a goods
 * page or a purchase.
 */
package com.evtetro.dygq.ui.coupon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.CouponToGoodsActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.coupon.CouponBean;
import com.evtetro.dygq.bean.gson.live.recommend.CouponResultBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.purchase.CouponApi;
import com.evtetro.dygq.purchase.PriceFormatter;
import com.evtetro.dygq.purchase.ProductPurchase;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;

/**
 * d_status：1 未使用，2 已使用（显示使用日期），3 已过期或已作废（显示有效期）
 */

public class CouponView extends LinearLayout {
    public ImageView choose;
    public TextView deadline;
    public TextView do_action, price, price_range, title;
    public View tipLayout;
    String goodsid, typeid;
    boolean isChoose = false;
    boolean isCheckGet = false;//检查领取
    OnActionListener mOnActionListener;
    boolean isFromMy = false; //标识是否是从我的页面进来
    int year;

    public CouponView(Context context) {
        this(context, null);
    }

    public CouponView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_coupon, null);
        addView(view);
        initView(view);
    }

    /**
     * Treats the input as seconds since the epoch: a positive value from CommonUtil.parseLongSafe
     * is multiplied by 1000 to get milliseconds and printed as year-month-day in the default time
     * zone. Any value that parses to zero or less is returned as given.
     */
    private String format(String time) {
        long mtime = CommonUtil.parseLongSafe(time);
        if (CommonUtil.parseLongSafe(time) > 0) {
            return new SimpleDateFormat("yyyy-MM-dd").format(mtime * 1000);
        }
        return time;
    }

    private void initView(View view) {
        price = (TextView) view.findViewById(R.id.price);
        price_range = (TextView) view.findViewById(R.id.price_range);
        title = (TextView) view.findViewById(R.id.title);
        deadline = (TextView) view.findViewById(R.id.deadline);
        do_action = (TextView) view.findViewById(R.id.do_action);
        tipLayout = view.findViewById(R.id.tiplayout);
        choose = (ImageView) view.findViewById(R.id.choose);
    }

    public void setCheckGet(boolean checkGet) {
        isCheckGet = checkGet;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    /**
     * A null bean or one with an invalid id leaves the card as it was, including any earlier click
     * listener. The second price line reads as 满<price_range>减<price>, with both amounts passed
     * through PriceFormatter. d_status wins, and status is used only when d_status is null.
     */
    public void setData(final CouponBean bean) {
        if (bean == null || !CommonUtil.isValidString(bean.getId()))
            return;
        price.setText("¥" + PriceFormatter.formatPriceText(bean.getPrice()));
        price_range.setText("满" + PriceFormatter.formatPriceText(bean.getPrice_range()) + "减" + PriceFormatter.formatPriceText(bean.getPrice()));
        title.setText(bean.getTitle());
        String s = bean.getD_status();
        if (s == null)
            s = bean.getStatus();
        String dl = "";
        String btntx = "";
        // In claim mode only a coupon whose get_status is not 1 gets the claim button and date. A
        // claimed one ends with empty texts, and the do_action and tipLayout backgrounds keep
        // whatever an earlier bind set.
        if (isCheckGet) {
            if (bean.getGet_status() != 1) {
                dl = "有效期至" + format(bean.getValidity_time());
                do_action.setTextColor(0xFFCFA972);
                do_action.setBackgroundResource(R.drawable.bg_get);
                tipLayout.setBackgroundResource(R.drawable.bg_coupon_title_h);
                btntx = "领取";
            }
        } else if (isChoose) {
            // Choice mode fills only the date; do_action is hidden further down, so its text stays
            // empty.
            dl = "有效期至" + format(bean.getValidity_time());
        } else {
            // Values other than "1", "2" and "3" match no case and leave both texts empty.
            switch (s) {
                case "1":
                    //未使用逻辑
                    dl = "有效期至" + format(bean.getValidity_time());
                    btntx = "立即使用";
                    do_action.setTextColor(0xFFFFFFFF);
                    do_action.setBackgroundResource(R.drawable.bg_use);
                    tipLayout.setBackgroundResource(R.drawable.bg_coupon_title_h);
                    break;
                case "2":
                    //已使用逻辑
                    dl = "使用日期" + format(bean.getD_updatetime());
                    btntx = "已使用";
                    do_action.setTextColor(0xFF999999);
                    do_action.setBackgroundResource(R.color.translate);
                    tipLayout.setBackgroundResource(R.drawable.bg_coupon_title_g);
                    break;
                case "3":
                    //已过期或已作废
                    dl = "有效期至" + format(bean.getValidity_time());
                    // An overdue of "1" reads as expired; any other value, null included, reads as
                    // voided.
                    btntx = "1".equals(bean.getOverdue()) ? "已过期" : "已作废";
                    do_action.setTextColor(0xFF999999);
                    do_action.setBackgroundResource(R.color.translate);
                    tipLayout.setBackgroundResource(R.drawable.bg_coupon_title_gl);
                    break;
            }
        }
        deadline.setText(dl);
        do_action.setText(btntx);
        // Copied into a final local so the anonymous listener can read it.
        final String finalS = s;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastClick())
                    return;
                // Taps check choice before claim, while setData checks claim first. So if both
                // flags are set, the card is styled for claiming but a tap reports onChoose.
                if (isChoose) {
                    if (mOnActionListener != null) {
                        mOnActionListener.onChoose(bean.getPrice(), bean.getId());
                    }
                } else if (isCheckGet) {
                    // On an error of 0 the listener is told and, when a goods id is set, CouponApi
                    // broadcasts the claim with that id. A non-zero error shows a toast only when
                    // the server sent a message, and onFailure does nothing. The context must be a
                    // BaseActivity.
                    CouponApi.getCouponById((BaseActivity) getContext(), bean.getId(), new FileDownloader.DownloadCallback() {
                        @Override
                        public void onResponse(String response) throws Exception {
                            //将json转成CouponResultBean对象
                            CouponResultBean resultBean = new Gson().fromJson(response, CouponResultBean.class);
                            if (resultBean != null && resultBean.getError() == 0) {
                                if (mOnActionListener != null) {
                                    mOnActionListener.onGet(bean.getId());
                                }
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
                } else if (finalS.equals("1")) {
                    if (isFromMy) {
                        CouponToGoodsActivity.start(getContext(), bean);
                    } else {
                        // Any type id other than "152" is replaced by "160" before the purchase.
                        // This overwrites the field itself, so later taps also use "160".
                        if (!"152".equals(typeid))
                            typeid = "160";
                        ProductPurchase.purchase((BaseActivity) getContext(), goodsid, typeid, year, bean.getId());
                    }
                }
            }
        });

        // In choice mode the action button is swapped for a check icon that mirrors bean.isChoose.
        if (isChoose) {
            choose.setImageResource(bean.isChoose ? R.drawable.icon_pay_choose : R.drawable.icon_pay_unchoose);
            choose.setVisibility(View.VISIBLE);
            do_action.setVisibility(View.GONE);
        } else {
            choose.setVisibility(View.GONE);
            do_action.setVisibility(View.VISIBLE);
        }

    }

    public void setFromMy(boolean fromMy) {
        isFromMy = fromMy;
    }

    public void setGoodsid(String id) {
        this.goodsid = id;
    }

    public void setOnActionListener(OnActionListener listener) {
        mOnActionListener = listener;
    }

    public void setTypeid(String id) {
        this.typeid = id;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Tap callbacks: onChoose receives the coupon's price and id in choice mode, and onGet
     * receives the id after a successful claim.
     */
    public interface OnActionListener {
        void onUse(String couponId);

        void onChoose(String price, String couponId);

        void onGet(String couponId);
    }
}
