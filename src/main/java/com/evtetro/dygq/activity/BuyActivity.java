/*
 * Runs the purchase page for one product: the static start helpers pack the product, year, type
 * id, coupon id and flags into the Intent, and onCreate reads them, formats the price and requests
 * the coupon list. The coupon callback picks a coupon and then requests the account balance. The
 * balance response calls refreshPriceSummary, which works out the balance deduction and the amount
 * still owed, and shows or hides the WeChat and Alipay options. The buy button sends the payment
 * through PayHelper, or through a balance confirmation dialog when nothing is owed. A broadcast
 * receiver handles coupon choices, payment checks and payment success.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.coupon.CouponBean;
import com.evtetro.dygq.bean.gson.coupon.CouponsForGoodsBean;
import com.evtetro.dygq.bean.gson.coupon.CouponsForGoodsDataBean;
import com.evtetro.dygq.bean.gson.mine.accountinfo.AccountInfoBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.account.SocialLoginHelper;
import com.evtetro.dygq.purchase.CouponApi;
import com.evtetro.dygq.purchase.PriceFormatter;
import com.evtetro.dygq.purchase.ProductNavigator;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.pay.PayHelper;
import com.evtetro.dygq.ui.AskBalanceDialog;
import com.evtetro.dygq.ui.coupon.ChooseCouponDialog;
import com.evtetro.dygq.ui.coupon.GoodsView;
import com.evtetro.dygq.ui.self.VipView_New;
import com.evtetro.dygq.ui.self.topbar.BackTitleTopbar;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;
import org.json.JSONTokener;

public class BuyActivity extends ImmesionThemeActivity implements
        View.OnClickListener {

    /**
     * Holds this instance so the anonymous listeners and callbacks can pass the activity as a
     * Context.
     */
    BuyActivity activity;

    BackTitleTopbar topbar;
    GoodsView goodsView;
    VipView_New vipView;
    CircleImageView avatarView;
    TextView usernameView;
    TextView priceView;
    View couponLayout;
    TextView couponPriceView;
    View getCouponView;
    TextView couponTipView;
    private TextView balanceTitleView;
    private View rechargeView;
    private TextView balanceMinusView;
    private TextView detailView;
    private TextView payPriceView;
    View wxLayout;
    View aliLayout;
    ImageView wxImage;
    ImageView aliImage;
    TextView buyButton;

    String productId;
    String price;
    int year;
    int payType = 0;// 0:balance 1:alipy 2:wxpay


    ChooseCouponDialog couponDialog;
    /**
     * Starts as the Intent's couponid extra, then is replaced by the coupon the callback or the
     * chooser dialog selects; it is sent along with every payment request.
     */
    String couponId;
    String couponPrice;

    /**
     * Raw amount string from the balance response; it stays null until that response arrives.
     */
    private String balanceAmount;
    /**
     * Set by refreshPriceSummary to the smaller of the balance and the price after the coupon, or
     * to "0" when there is no positive balance.
     */
    private String balanceDeduction;

    ProductBean product;
    String typeId;
    ArrayList<CouponBean> allCoupons;
    ArrayList<CouponBean> availableCoupons;
    /**
     * Price minus coupon minus balance deduction, as a String.valueOf(double) result such as
     * "30.0".
     */
    String payAmount;
    AskBalanceDialog buyDialog;
    private boolean isFinishOnSuccess = false;
    /**
     * When true, a PAY_SUCCESS broadcast does not open the share page, even for type "152".
     */
    private boolean isRecommendProduct=false;

    private void initViews() {

        topbar = (BackTitleTopbar) findViewById(R.id.topbar);
        topbar.init(activity);

        goodsView = (GoodsView) findViewById(R.id.goodslayout);
        goodsView.setData(product, year);
        // Opening the product page also finishes this activity, so the purchase page is not left
        // on the back stack.
        goodsView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductNavigator.openProduct(v, activity, product);
                finish();
            }
        });

        View userlayout = findViewById(R.id.accoutlayout);
        avatarView = (CircleImageView) userlayout.findViewById(R.id.avatar);
        usernameView = (TextView) userlayout.findViewById(R.id.username);
        vipView = (VipView_New) userlayout.findViewById(R.id.vip);
        AccountInfoBean accountInfo = MyApp.accountInfo;
        // Without account info, the page can't show the buyer, so the user is logged out and sent
        // to the login screen before the activity finishes.
        if (accountInfo != null) {
            ImageLoader.load(activity, accountInfo.getAvatar(), avatarView);
            usernameView.setText(MyApp.accountInfo.getUsername());
            vipView.init(MyApp.accountInfo.getModelid());
        } else {// no account info: log out and ask for a new login
            CommonUtil.showShortToast(activity, "登录信息失效，请退出后重试！");
            SocialLoginHelper.logout(activity);
            LoginActivityV1.start4(activity);

            finish();
        }


        priceView = (TextView) findViewById(R.id.price);
        priceView.setText(PriceFormatter.formatPriceText(price) + "琴币");


        couponLayout = findViewById(R.id.couponlayout);
        couponLayout.setOnClickListener(this);
        // The coupon row stays inert until couponCallback finds at least one coupon in the full
        // list.
        couponLayout.setClickable(false);//有优惠券数据后才可点击
        couponPriceView = (TextView) findViewById(R.id.couponprice);
        getCouponView = findViewById(R.id.getcoupon);
        couponTipView = (TextView) findViewById(R.id.coupontip);

        balanceTitleView = (TextView) findViewById(R.id.balancetitle);
        rechargeView = findViewById(R.id.recharge);
        balanceMinusView = (TextView) findViewById(R.id.balanceminus);
        // Recharge is offered only while the balance is not positive; refreshPriceSummary swaps
        // this view with the deduction text.
        rechargeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RechargeActivity.start(activity);
            }
        });

        detailView = (TextView) findViewById(R.id.detail);
        payPriceView = (TextView) findViewById(R.id.payprice);

        wxLayout = findViewById(R.id.wxlayout);
        aliLayout = findViewById(R.id.alilayout);
        wxImage = (ImageView) findViewById(R.id.wximg);
        aliImage = (ImageView) findViewById(R.id.aliimg);

        buyButton = (TextView) findViewById(R.id.buy);

        wxLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPayType(2);
            }
        });
        aliLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPayType(1);
            }
        });

        buyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while CommonUtil.isFastClick() returns true, so one tap does
                // not start two payments.
                if (!CommonUtil.isFastClick()) {
                    // payType is set by selectPayType or by refreshPriceSummary. Each payment call
                    // passes the productId, year and couponId that are current at tap time.
                    switch (payType) {
                        case 2: {
                            PayHelper.payWechat(BuyActivity.this, productId, year, couponId);
                            break;
                        }
                        case 1: {
                            PayHelper.payAlipay(BuyActivity.this, productId, year, couponId);
                            break;
                        }
                        case 0: {
                            // paid completely by balance: ask for confirmation
                            if (buyDialog != null) {
                                buyDialog.dismiss();
                                buyDialog = null;
                            }
                            String productName = product.getTitle();
                            buyDialog = new AskBalanceDialog(activity);
                            buyDialog.showPurchaseConfirm(productName, productId, couponId, year);
                        }
                    }
                }
            }
        });
    }


    /**
     * Passes year and the fixed type id "160". readIntentData uses year 2 to price from
     * getD_price.
     */
    public static void startYearly(Context activity, ProductBean tvbean, int year, String couponId) {
        Intent intent = new Intent(activity, BuyActivity.class);
        intent.putExtra("product", tvbean);
        intent.putExtra("year", year);
        intent.putExtra("typeid", "160");
        intent.putExtra("couponid", couponId);
        activity.startActivity(intent);
    }

    public static void startYearlyFinishOnSuccess(Context activity, ProductBean tvbean, int year, String couponId,boolean isFinishOnSuccess) {
        Intent intent = new Intent(activity, BuyActivity.class);
        intent.putExtra("product", tvbean);
        intent.putExtra("year", year);
        intent.putExtra("typeid", "160");
        intent.putExtra("couponid", couponId);
        intent.putExtra("isFinishOnSuccess",isFinishOnSuccess);
        activity.startActivity(intent);
    }

    /**
     * No year extra is sent, so readIntentData falls back to 1 and prices from getPrice.
     */
    public static void startWithType(Context context, String typeId, ProductBean product, String couponId) {
        Intent intent = new Intent(context, BuyActivity.class);
        intent.putExtra("product", product);
        intent.putExtra("typeid", typeId);
        intent.putExtra("couponid", couponId);
        context.startActivity(intent);
    }

    public static void startWithTypeFinishOnSuccess(Context context, String typeId, ProductBean product, String couponId,boolean isFinishOnSuccess) {
        Intent intent = new Intent(context, BuyActivity.class);
        intent.putExtra("product", product);
        intent.putExtra("typeid", typeId);
        intent.putExtra("couponid", couponId);
        intent.putExtra("isFinishOnSuccess",isFinishOnSuccess);
        context.startActivity(intent);
    }

    /**
     * Same as startWithTypeFinishOnSuccess, plus the isRecommendProduct flag that keeps
     * PAY_SUCCESS from opening the share page.
     */
    public static void startWithTypeRecommend(Context context, String typeId, ProductBean product, String couponId,boolean isFinishOnSuccess,boolean isRecommendProduct) {
        Intent intent = new Intent(context, BuyActivity.class);
        intent.putExtra("product", product);
        intent.putExtra("typeid", typeId);
        intent.putExtra("couponid", couponId);
        intent.putExtra("isFinishOnSuccess",isFinishOnSuccess);
        intent.putExtra("isRecommendProduct",isRecommendProduct);
        context.startActivity(intent);
    }

    /**
     * Expects a JSON object with an "amount" string. The summary is refreshed only when that
     * string is valid; on failure only a toast is shown and the price summary keeps its layout
     * defaults.
     */
    private void loadBalance() {
        sendRequest(ApiUrls.appendUserParams(activity, ApiUrls.amountUrl()),
                new FileDownloader.DownloadCallback() {

                    public void onFailure(Exception ex) {
                        CommonUtil.showShortToast(activity, "获取账号余额失败~");
                    }


                    public void onResponse(String response) throws Exception {
                        JSONObject jsonObject = (JSONObject) new JSONTokener(response)
                                .nextValue();
                        balanceAmount = jsonObject.getString("amount");
                        if (CommonUtil.isValidString(balanceAmount)) {
                            balanceTitleView.setText("余额抵扣(剩余"
                                    + CommonUtil.formatPriceString(balanceAmount) + "琴币)");
                            refreshPriceSummary();
                        }
                    }
                });
    }

    /**
     * All three actions go to payReceiver. onDestroy unregisters it.
     */
    private void registerPayReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("PAY_CHECK");
        intentFilter.addAction("PAY_SUCCESS");
        intentFilter.addAction("ACTION_CHOOSE");
        registerReceiver(payReceiver, intentFilter);
    }

    /**
     * Receives the coupon list requested in readIntentData; both of its paths end in loadBalance.
     */
    private FileDownloader.DownloadCallback couponCallback = new FileDownloader.DownloadCallback() {

        public void onFailure(Exception ex) {
            loadBalance();
        }


        public void onResponse(String response) throws Exception {
            CouponsForGoodsBean couponsForGoodsBean = new Gson().fromJson(response, CouponsForGoodsBean.class);
            if (couponsForGoodsBean != null) {
                CouponsForGoodsDataBean couponsForGoodsDataBean = couponsForGoodsBean.getData();
                if (couponsForGoodsDataBean != null) {
                    allCoupons = couponsForGoodsDataBean.getAll();
                    availableCoupons = couponsForGoodsDataBean.getAvailable();
                    // A non-empty full list makes the row tappable even if nothing in it is usable
                    // now; only the available list feeds the automatic choice.
                    if (allCoupons != null && allCoupons.size() > 0) {
                        getCouponView.setVisibility(View.VISIBLE);
                        couponTipView.setVisibility(View.VISIBLE);
                        couponTipView.setText(">");
                        couponLayout.setClickable(true);
                        if (availableCoupons != null && availableCoupons.size() > 0) {
                            if (CommonUtil.isValidString(couponId)) {
                                // With a couponId from the Intent, the first available coupon
                                // whose id equals it supplies couponPrice.
                                for (CouponBean couponBean : availableCoupons) {
                                    String cid = couponBean.getId();
                                    if (couponId.equals(cid)) {
                                        couponPrice = couponBean.getPrice();
                                        couponId = couponBean.getId();
                                        break;
                                    }
                                }
                            } else {
                                // no coupon given: pick the one with the highest value
                                for (CouponBean couponBean : availableCoupons) {
                                    if (CommonUtil.parseDoubleSafe(couponBean.getPrice()) > CommonUtil.parseDoubleSafe(couponPrice)) {
                                        couponPrice = couponBean.getPrice();
                                        couponId = couponBean.getId();
                                    }
                                }
                            }
                            couponPriceView.setText("-" + PriceFormatter.formatPriceText(couponPrice) + "琴币");
                        }
                    } else {
                        couponLayout.setClickable(false);
                        couponTipView.setVisibility(View.VISIBLE);
                        couponTipView.setText("暂无可用优惠券");
                    }
                }
            }
            // The balance is requested only after the coupon response is handled. That way
            // refreshPriceSummary already sees the chosen couponPrice. onFailure makes this call
            // too, with no coupon.
            loadBalance();
        }
    };

    /**
     * Every broadcast first hides the loading indicator and shows any "msg" extra as a toast,
     * whatever its action.
     */
    BroadcastReceiver payReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            hideLoading();
            String msg = intent.getStringExtra("msg");
            if (CommonUtil.isValidString(msg)) {
                CommonUtil.showShortToast(BuyActivity.this, msg);
            }
            String action = intent.getAction();
            switch (action) {
                // Sent with the chosen coupon's price and id extras; applyCoupon stores them and
                // recomputes the totals.
                case "ACTION_CHOOSE": {
                    String cprice = intent.getStringExtra("price");
                    String cid = intent.getStringExtra("id");
                    applyCoupon(cprice, cid);
                    break;
                }
                // Any success broadcast finishes the page. The share page opens only when the paid
                // goods id matches this product, the type id is "152" and the product is not a
                // recommended one.
                case "PAY_SUCCESS":
                    // 商品id
                    String goodsid = intent.getStringExtra("goodsid");

                    if (productId.equals(goodsid)) {
                        if (typeId.equals("152")&&!isRecommendProduct) {
                            SharePicActivity.startFromLive(activity, product);
                        }
                    }
                    finish();
                    break;
                case "PAY_CHECK":
                    // This local variable hides the payType field, so the check uses the
                    // broadcast's pay_type (default 0) and the field stays unchanged.
                    int payType = intent.getIntExtra("pay_type", 0);
                    PayHelper.checkPayResult(activity, payType);
                    break;
            }

        }
    };

    /**
     * Recomputes every amount from price, couponPrice and balanceAmount. Example: price "100.00",
     * coupon "20", balance "50" gives a deduction of min(80, 50) = 50.0 and a payAmount of 30.0,
     * so WeChat is preselected; with balance "200" the deduction is 80.0, payAmount is 0.0 and
     * payType becomes 0.
     */
    private void refreshPriceSummary() {

        if (CommonUtil.parseDoubleSafe(balanceAmount) > 0) {

            balanceMinusView.setVisibility(View.VISIBLE);
            rechargeView.setVisibility(View.GONE);

            // The deduction is capped at what is left after the coupon, so the balance never
            // covers more than the discounted price.
            double left = CommonUtil.parseDoubleSafe(price)
                    - CommonUtil.parseDoubleSafe(couponPrice);

            balanceDeduction = String.valueOf(Math.min(left,
                    CommonUtil.parseDoubleSafe(balanceAmount)));

            balanceMinusView
                    .setText("-" + PriceFormatter.formatPriceText(balanceDeduction) + "琴币");
        } else {

            balanceDeduction = "0";

            balanceMinusView.setVisibility(View.GONE);
            rechargeView.setVisibility(View.VISIBLE);
        }


        payAmount = String.valueOf(CommonUtil.parseDoubleSafe(price)
                - CommonUtil.parseDoubleSafe(couponPrice)
                - CommonUtil.parseDoubleSafe(balanceDeduction));

        // Builds an HTML hint listing the coupon and balance parts, each only when positive, with
        // the amounts colored, followed by the amount-due label.
        String detailString = "";
        if (CommonUtil.parseDoubleSafe(couponPrice) > 0) {
            detailString += "优惠"
                    + "<font color=\"#FF6702\">"
                    + PriceFormatter.formatPriceText(couponPrice) + "琴币" + "</font>, ";
        }

        if (CommonUtil.parseDoubleSafe(balanceDeduction) > 0) {
            detailString += "余额抵扣"
                    + "<font color=\"#FF6702\">"
                    + PriceFormatter.formatPriceText(balanceDeduction) + "琴币" + "</font>, ";
        }

        detailString += "需支付";
        detailView.setHint(Html.fromHtml(detailString));
        payPriceView.setText(PriceFormatter.formatPriceText(payAmount) + "琴币");

        // A positive remainder needs an external payment, so WeChat is selected by default and
        // both options are shown; otherwise balance mode is forced and the options are hidden.
        if (CommonUtil.parseDoubleSafe(payAmount) > 0) {
            selectPayType(2);
            wxLayout.setVisibility(View.VISIBLE);
            aliLayout.setVisibility(View.VISIBLE);
        } else {
            payType = 0;
            wxLayout.setVisibility(View.GONE);
            aliLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Type 2 marks WeChat and type 1 marks Alipay; type 0 leaves both icons unselected.
     */
    private void selectPayType(int type) {
        payType = type;
        wxImage.setImageResource(type == 2 ? R.drawable.icon_pay_choose
                : R.drawable.icon_pay_unchoose);
        aliImage.setImageResource(type == 1 ? R.drawable.icon_pay_choose
                : R.drawable.icon_pay_unchoose);
    }

    /**
     * The balance deduction is recomputed after the coupon changes, since it depends on what
     * remains after the coupon.
     */
    private void applyCoupon(String newcprice, String cid) {
        couponPrice = newcprice;
        couponId = cid;
        couponPriceView.setText("-" + PriceFormatter.formatPriceText(couponPrice) + "琴币");
        refreshPriceSummary();
    }

    /**
     * Pulls the launch extras and finishes early when the product or its id is missing; onCreate
     * checks isFinishing to skip the rest.
     */
    private void readIntentData() {
        typeId = getIntent().getStringExtra("typeid");
        isFinishOnSuccess=getIntent().getBooleanExtra("isFinishOnSuccess",false);
        isRecommendProduct=getIntent().getBooleanExtra("isRecommendProduct",false);
        product = (ProductBean) getIntent().getSerializableExtra("product");
        if (product == null || !CommonUtil.isValidString(product.getId())) {
            CommonUtil.showShortToast(activity, "商品信息失效！");
            finish();
            return;
        }
        year = getIntent().getIntExtra("year", 1);
        productId =product.getId() ;
        // Year 2 takes getD_price; any other year, including the default 1, takes getPrice.
        price = year == 2 ? product.getD_price() : product.getPrice();
        double priceDouble=Double.valueOf(price);
        // Locale.ROOT keeps "." as the decimal separator on any device; for example, "99.5"
        // becomes "99.50". That same string is sent to the coupon request and the chooser dialog.
        DecimalFormat df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        price = df.format(priceDouble);
        couponId = getIntent().getStringExtra("couponid");
        CouponApi.requestCouponList(activity, price,
                productId, couponCallback);
    }


    /**
     * Only the coupon row is routed here. Any previous chooser is dismissed and a new one opens
     * with the current price, product and couponId.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.couponlayout:
                if (couponDialog != null) {
                    couponDialog.dismiss();
                    couponDialog = null;
                }
                couponDialog = new ChooseCouponDialog(activity, price,productId, couponId);
                couponDialog.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_buy);

        // readIntentData may finish the activity; the isFinishing check then skips the view setup
        // and the receiver registration.
        readIntentData();
        if (isFinishing()) return;
        initViews();
        registerPayReceiver();


        pageName = "购买商品页";
        reportPage(pageName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is not registered when onCreate returned early, and unregistering an
        // unregistered receiver throws IllegalArgumentException, so any exception here is
        // swallowed.
        try {
            unregisterReceiver(payReceiver);
        } catch (Exception e) {
        }
    }

}
