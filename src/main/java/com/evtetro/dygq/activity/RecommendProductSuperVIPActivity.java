/*
 * Shows one VIP product offer, either as a square panel pinned to the right edge (type 0) or full
 * screen (type 1). launch packs the product id, page type and welfare title into the Intent.
 * onCreate reads them back, sets the orientation, registers the result receiver, binds the views
 * and requests the product. The network response reaches bindProduct, which uses the code coupons,
 * coupons and overdue date to pick the button text, the price display and the click action.
 * pageType is shared state that also selects the layout, the enter and exit animations, and a flag
 * passed on to the coupon view, the dialog and the purchase screen.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.bean.gson.coupon.CouponBean;
import com.evtetro.dygq.bean.gson.coupon.ExchangeGoodsBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductDataBean;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.ui.coupon.AskExchangeDialog;
import com.evtetro.dygq.ui.coupon.CouponGetAllView;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;

public class RecommendProductSuperVIPActivity extends ImmesionTransActivity {
    private RecommendProductSuperVIPActivity selfActivity;
    private String productId;
    private TextView topTitleView, titleView,  vipContentView, limitView,authorView, liveTipView;
    private TextView priceShowView, priceCurrentView, priceCurrentLabelView;
    private ImageView thumbView, bannerView;
    private CouponGetAllView couponView;
    private View couponTipView;
    private TextView couponTipTextView,buyButton;
    private TvVipTapView vipTabView;
    /**
     * Read from the "type" extra and defaults to 0. initViews, launch and finish test only for 1,
     * so any other value behaves like 0 there, but onCreate changes orientation only for exactly 0
     * or 1.
     */
    private int pageType = 0;
    private String welfareTitle;//福利描述

    private void initViews() {

        //全屏或靠右显示
        View mainLayoutView = findViewById(R.id.mainlayout);

        // On a 1920x1080 screen the non-full-screen branch gives a 1080x1080 panel spanning
        // x=840..1920; onTouchEvent relies on the same width-minus-height edge.
        if (pageType == 1) {
            mainLayoutView.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
        } else {
            int screenHeight = DisplayUtils.getScreenSize(selfActivity)[1];
            RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(screenHeight, screenHeight);
            mainLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mainLayoutView.setLayoutParams(mainLayoutParams);
        }

        topTitleView = findViewById(R.id.toptitle);
        titleView = findViewById(R.id.title);
        vipContentView = findViewById(R.id.vip_content);
        authorView= findViewById(R.id.author);
        limitView = findViewById(R.id.limit);
        priceShowView = findViewById(R.id.price_show);
        priceCurrentView = findViewById(R.id.price_current);
        priceCurrentLabelView = findViewById(R.id.price_current_label);
        liveTipView = findViewById(R.id.liveTip);
        vipTabView = findViewById(R.id.tv_vip);

        priceShowView = findViewById(R.id.price_show);
        priceCurrentView = findViewById(R.id.price_current);
        priceCurrentLabelView = findViewById(R.id.price_current_label);
        thumbView = findViewById(R.id.thumb);
        bannerView = findViewById(R.id.live_banner);
        couponView = findViewById(R.id.getcoupon);
        couponTipView = findViewById(R.id.coupontip);
        couponTipTextView = findViewById(R.id.coupontipText);
        buyButton = findViewById(R.id.btn_buy);

        // Going through the overridden finish makes the exit animation match the page type.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * The entry animation mirrors the exit animation in finish: type 1 slides in from the right,
     * and every other value slides in from the bottom.
     */
    public static void launch(BaseActivity activity, String productId, String welfareTitle, int pageType) {
        Intent _intent = new Intent(activity, RecommendProductSuperVIPActivity.class);
        _intent.putExtra("id", productId);
        _intent.putExtra("type", pageType);  //0：靠右 1：全屏
        _intent.putExtra("welfareTitle",welfareTitle);
        if (pageType == 1) {
            activity.startActivityWithAnim(_intent, R.anim.in_from_right);
        }else{
            activity.startActivityWithAnim(_intent, R.anim.in_from_bottom);
        }
    }

    private void loadProductInfo() {

        // The id is appended with "&", so modelDataUrl is expected to already carry a query
        // string; ApiUrls then adds the user parameters.
        String url = ApiUrls.appendUserParams(selfActivity, ApiUrls.modelDataUrl() + "&id=" + productId);
        LogUtils.log("获取商品信息：" + url);
        selfActivity.requestWithCallback(url, new FileDownloader.DownloadCallback() {

            @Override
            public void onFailure(Exception e) {
                CommonUtil.showShortToast(selfActivity, "获取商品信息失败");
            }

            @Override
            public void onResponse(String result) throws Exception {
                ProductDataBean bean = new Gson().fromJson(result, ProductDataBean.class);
                if (bean != null && CommonUtil.isValidString(bean.getError()) && bean.getError().equals("0")) {
                    bindProduct(bean.getData());
                } else {
                    if (bean != null && CommonUtil.isValidString(bean.getMsg())) {
                        CommonUtil.showShortToast(selfActivity, bean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Closes the screen on either broadcast. The purchase case first toasts the current title text
     * with a fixed one-year term.
     */
    BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "ACTION_EXCHANGE_SUCCESS": {//兑换成功
                    finish();
                }
                break;
                case "PAY_SUCCESS": {//购买成功
                    CommonUtil.showShortToast(selfActivity, "您已成功购买 " + titleView.getText()+"1年（12个月）");
                    finish();
                }
                break;
            }
        }
    };

    /**
     * Called in onCreate before the product request goes out, so a broadcast arriving while data
     * loads already closes the screen; onDestroy undoes it.
     */
    private void registerPayReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("PAY_SUCCESS");
        filter.addAction("ACTION_EXCHANGE_SUCCESS");
        registerReceiver(payResultReceiver, filter);
    }

    /**
     * Runs on the request callback and assumes initViews has already filled every view field. The
     * presence of code coupons decides three things: the tip, the button text and the click
     * action.
     */
    private void bindProduct(final ProductBean product) {

        topTitleView.setText(product.getTitle());
        titleView.setText(product.getTitle());
        vipContentView.setText(product.getContent());
        authorView.setText("整站内容一卡通");
        limitView.setText("1年（12个月）");
        vipContentView.setText(product.getContent());
        liveTipView.setText(welfareTitle);
        vipTabView.showRemoteTap(product.getGoods_tags());
        String thumb = product.getThumb();
        String banner = product.getBanner();

        if (thumb != null && thumb.length() > 0) {
            ImageLoader.loadWithListener(selfActivity, thumb, thumbView, R.drawable.default_rec, null);
        }
        if (banner != null && banner.length() > 0) {
            ImageLoader.loadWithListener(selfActivity, banner, bannerView, R.drawable.default_rec, null);
        }

        ArrayList<ExchangeGoodsBean> codebeans = product.getCode_coupons();
        ArrayList<CouponBean> couponBeans = product.getCoupons();

        // The tip counts every code; for example, 2 codes shows "你有2张激活券可用".
        if(codebeans != null && codebeans.size()>0){
            couponTipView.setVisibility(View.VISIBLE);
            couponTipTextView.setText("你有"+codebeans.size()+"张激活券可用");
        }else{
            couponTipView.setVisibility(View.GONE);
        }

        if(codebeans != null && codebeans.size() > 0){
            buyButton.setText("立即兑换");
        }else{

            // A positive parsed overdue date makes the button read as a renewal; zero or an
            // unparsable value falls back to a plain purchase.
            long overdueDate = CommonUtil.parseLongSafe(product.getOverduedate());
            if(overdueDate > 0){
                buyButton.setText("立即续费");
            }else{
                buyButton.setText("立即购买");
            }
        }

        // Code coupons win over ordinary coupons. With only coupons, the label switches to the
        // after-coupon wording and the coupon view is given the full coupon list and the product
        // price.
        if(codebeans != null && codebeans.size() > 0){
            priceCurrentView.setText("免费兑换");
        }else if (couponBeans != null && couponBeans.size() > 0) {
            priceCurrentLabelView.setText("券后价:");
            couponView.init(product.getCoupons(), true, product.getId(), product.getPrice(), "152",pageType == 0 ? true : false);
        }

        // price2 is the original price and price is the current one, both parsed from strings, so
        // the subtraction below is exact decimal arithmetic.
        BigDecimal priceBigDecimal = new BigDecimal(product.getPrice2()); //原价
        BigDecimal currentPriceBigDecimal = new BigDecimal(product.getPrice()); //现价

        // Only the first coupon's amount is subtracted. For example, price 100 with coupon 30
        // shows "70琴币", and a coupon of 100 or more shows "免费". The original price stays visible
        // in this branch.
        if (couponBeans != null && couponBeans.size() > 0) {
            CouponBean bean = couponBeans.get(0);
            BigDecimal couponBigDecimal = new BigDecimal(bean.getPrice()); //优惠券减免的金额
            BigDecimal couponCurrentPriceBigDecimal = currentPriceBigDecimal.subtract(couponBigDecimal);
            priceShowView.setText("原价:" + priceBigDecimal + "琴币");
            if (couponCurrentPriceBigDecimal.compareTo(BigDecimal.ZERO) > 0) {
                priceCurrentView.setText(couponCurrentPriceBigDecimal + "琴币");
            } else {
                priceCurrentView.setText("免费");
            }
        } else {
            // Without coupons, price 100 and price2 120 shows the original 120 next to the current
            // 100. If price2 is 100 or less, the original price and label are hidden. A price of 0
            // or less shows "免费".
            if (currentPriceBigDecimal.compareTo(BigDecimal.ZERO) > 0) {
                if (priceBigDecimal.compareTo(currentPriceBigDecimal) > 0) {
                    priceShowView.setText("原价" + priceBigDecimal + "琴币");
                    priceCurrentLabelView.setText("现价:");
                    priceCurrentView.setText(currentPriceBigDecimal + "琴币");
                } else {
                    priceCurrentView.setText(currentPriceBigDecimal + "琴币");
                    priceShowView.setVisibility(View.GONE);
                    priceCurrentLabelView.setVisibility(View.GONE);
                }

            } else {
                priceCurrentView.setText("免费");
                priceShowView.setVisibility(View.GONE);
                priceCurrentLabelView.setVisibility(View.GONE);
            }
        }

        // This overwrites whatever price text the coupon branches above set, so with codes present
        // the price always reads as a free exchange.
        if(codebeans != null && codebeans.size() > 0){
            codebeans.size();
            priceCurrentView.setText("免费兑换");
            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isFastClick filters repeated taps so only one dialog opens.
                    if (!CommonUtil.isFastClick()) {
                        // The list is re-read at click time, and the dialog opens only when its
                        // first entry has a non-empty code.
                        ArrayList<ExchangeGoodsBean> codebeans = product.getCode_coupons();
                        ExchangeGoodsBean codebean = codebeans.get(0);
                        if(codebean != null && CommonUtil.isValidString(codebean.getCode())){
                            new AskExchangeDialog(selfActivity, product.getTitle(), codebean.getDay_length(), null, false, null, codebean.getCode(), product.getTypeid(),product.getId(),product.getOverduedate()).show(pageType == 0 ? true : false);
                        }

                    }
                }
            });
        }else{
            //立即购买
            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Purchasing needs a non-empty auth token; without one the user is sent to
                    // login, and the offer screen stays open behind it.
                    if (CommonUtil.isValidString(UserDao.getAuthToken(selfActivity))) {
                        if (product != null) {
                            BuyActivity.startYearlyFinishOnSuccess(selfActivity, product, 1, null , pageType == 0 ? true : false);

                        }
                    } else {
                        LoginActivityV1.start4(selfActivity);
                    }
                }
            });
        }

    }

    /**
     * Every close path, including back, the receiver and an outside tap, uses the exit animation
     * that matches the entry animation chosen in launch.
     */
    @Override
    public void finish() {

        if (pageType == 1) {
            super.finishWithAnim(R.anim.out_from_right);
        } else {
            super.finishWithAnim(R.anim.out_from_bottom);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature is requested before super.onCreate and setContentView, since title
        // features cannot be changed once content is set. FLAG_SECURE keeps the window out of
        // screenshots and non-secure displays.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window _window = getWindow();
        _window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN); //全屏
        _window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        _window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        _window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        _window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);

        selfActivity = this;
        // The extras must be read first, because pageType decides the orientation here and the
        // layout in initViews.
        readIntentExtras();
        // Type 1 switches only a landscape request to portrait. Type 0 switches any request that
        // is not portrait to landscape, leaving a portrait request alone.
        if (pageType == 1) {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else if (pageType == 0) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }

        // The layout must exist before initViews looks up views, and loadProductInfo comes last
        // because its callback writes into those views.
        setContentView(R.layout.dialog_recommend_product_vip);
        registerPayReceiver();
        initViews();
        loadProductInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver is not registered; the empty catch absorbs any
        // exception so destruction continues.
        try {
            unregisterReceiver(payResultReceiver);
        } catch (Exception e) {

        }
    }


    /**
     * Activity.onTouchEvent only sees touches that no view consumed. The panel's left edge is
     * width minus height: on a 1920x1080 screen, an ACTION_DOWN at x<840 closes the screen. When
     * width is below height the edge is negative, so no tap closes it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            float x = event.getX();
            float y = event.getY();
            int screenwidth = DisplayUtils.getScreenSize(selfActivity)[0];
            int screenheight = DisplayUtils.getScreenSize(selfActivity)[1];

            LogUtils.log("x:" + x + ":y:" + y + ":width:" + screenwidth + ":height:" + screenheight);
            if ((x < screenwidth - screenheight)) {
                finish();
                return true;
            }

        }

        return super.onTouchEvent(event);
    }

    /**
     * Missing string extras leave productId and welfareTitle null, and a missing type leaves
     * pageType at 0.
     */
    public void readIntentExtras() {
        productId = getIntent().getStringExtra("id");
        pageType = getIntent().getIntExtra("type", 0);
        welfareTitle = getIntent().getStringExtra("welfareTitle");
    }
}
