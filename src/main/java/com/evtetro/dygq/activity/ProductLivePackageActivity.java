/*
 * Shows one live-class package product whose id arrives in the "goodids" intent extra. The product
 * JSON is fetched, parsed with Gson and bound into the header, guest column, intro, live list,
 * purchase notes and the price, coupon and action areas. Two tab bars share one title list and one
 * listener: an inline bar and a pinned top bar that appears once the inline bar scrolls under the
 * top bar. Choosing a tab scrolls to that section. A broadcast receiver reloads the product after
 * login or coupon events, and closes the screen after this product is paid for or exchanged, or on
 * a refresh request.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.live.LivePackageLiveClassAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.coupon.ExchangeGoodsBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductDataBean;
import com.evtetro.dygq.bean.gson.zhengren.ZhengrenBean;
import com.evtetro.dygq.module.product.ui.ClassIntroView;
import com.evtetro.dygq.module.zr.ui.ZhengrenColumnView;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.ui.ExchangeCodeLayout;
import com.evtetro.dygq.ui.SuperVipView;
import com.evtetro.dygq.ui.coupon.AskExchangeDialog;
import com.evtetro.dygq.ui.coupon.CouponGetView;
import com.evtetro.dygq.ui.self.ChooseTabView;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.ui.self.dialog.DoProductDialog;
import com.evtetro.dygq.ui.self.topbar.BackMoreMusicTopbar;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ProductLivePackageActivity extends ImmesionThemeActivity {

    /**
     * Self-reference assigned first in onCreate, because initViews and the anonymous listeners use
     * it as the Context.
     */
    ProductLivePackageActivity activity;

    /**
     * Product id from the "goodids" extra. It is appended to the request URL, and the buy listener
     * requires it to be non-empty.
     */
    String goodIds;

    BackMoreMusicTopbar topbar;
    ImageView thumb;
    TextView goodsName;
    TextView intro;
    RecyclerView liveList;
    private ViewGroup priceInfo;
    private ViewGroup actionLayout;
    private TvVipTapView liveTags;
    private LivePackageLiveClassAdapter liveAdapter;
    TextView buyButton;
    View useLayout;
    View useButton;
    TextView useTip;
    ChooseTabView topTab;
    TextView tipText;
    TextView boughtTip;
    CircleImageView avatar;
    private TextView liveSize;
    private ExchangeCodeLayout exchangeCode;
    private int lastIndex;
    private CouponGetView couponGet;
    public LinearLayout readmeEmpty;
    public LinearLayout videoEmpty;

    /**
     * Titles in the same order as the tab indices. tabListener maps an index back to a section by
     * looking up the title here, so this list must match the array passed to both tab views.
     */
    List<String> tabTitles = new ArrayList<>();
    ChooseTabView tab;
    ZhengrenColumnView guestColumn;
    ClassIntroView classIntro;


    View videosTab;

    public View videoLayout;
    View readmeLayout;
    TextView readmeContent;

    NestedScrollView scrollView;

    /**
     * Zero means not yet measured. On the first tab choice it is set to the screen y of the top
     * tab's bottom edge and then reused.
     */
    int tabOffset = 0;

    ProductBean product;

    private TextView price;
    private TextView originalPrice;
    private SuperVipView superVip;
    private boolean hasCodeCoupons;

    private void loadGoodIds() {
        goodIds = getIntent().getStringExtra("goodids");
    }

    /**
     * Must run after setContentView and before bindProduct, which uses every view found here.
     */
    private void initViews() {
        topbar = findViewById(R.id.topbar);
        topbar.back(activity);
        scrollView = findViewById(R.id.listview);

        // The header keeps a 375:234 aspect ratio. For example, a 1080 px wide screen gives 1080 *
        // 234 / 375 = 673 px by integer division.
        int width = DisplayUtils.getScreenWidth(activity);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, width * 234 / 375);
        findViewById(R.id.toplayout).setLayoutParams(linearParams);

        thumb = findViewById(R.id.thumb);
        goodsName = findViewById(R.id.goods_name);
        intro = findViewById(R.id.intro);
        liveTags = findViewById(R.id.live_tags);
        liveList = findViewById(R.id.live_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        liveList.setLayoutManager(linearLayoutManager);
        liveAdapter = new LivePackageLiveClassAdapter(this);
        liveList.setAdapter(liveAdapter);

        tab = findViewById(R.id.tab);
        guestColumn = findViewById(R.id.column_zr);
        classIntro = findViewById(R.id.class_info);
        videosTab = findViewById(R.id.tab_vedios);
        readmeLayout = findViewById(R.id.readmelayout);
        exchangeCode = findViewById(R.id.exchange_code);

        videoLayout = findViewById(R.id.videoLayout);
        readmeContent = findViewById(R.id.readme_content);
        readmeEmpty = findViewById(R.id.readme_empty);
        videoEmpty = findViewById(R.id.video_empty);

        buyButton = findViewById(R.id.buy);
        useLayout = findViewById(R.id.uselayout);
        useButton = findViewById(R.id.use);
        useTip = findViewById(R.id.usetip);

        topTab = findViewById(R.id.top_tab);
        tipText = findViewById(R.id.tip);
        boughtTip = findViewById(R.id.buyedtip);
        avatar = findViewById(R.id.avatar);

        liveSize = findViewById(R.id.live_size);
        originalPrice = findViewById(R.id.price1);
        price = findViewById(R.id.price);
        superVip = findViewById(R.id.supervip);
        couponGet = findViewById(R.id.getcoupon);

        priceInfo = findViewById(R.id.price_info);
        actionLayout = findViewById(R.id.actionlayout);
    }

    /**
     * Builds the intent with the "goodids" extra that loadGoodIds reads back.
     */
    public static void start(Context context, String goodids) {
        Intent intent = new Intent(context, ProductLivePackageActivity.class);
        intent.putExtra("goodids", goodids);
        context.startActivity(intent);
    }

    /**
     * Called from onCreate and again from the receiver, so bindProduct may run several times on
     * the same views.
     */
    private void loadProduct() {
        // The URL is the live-package endpoint plus "&id=" and the id, passed through
        // ApiUrls.appendUserParams. On failure only a toast is shown and the screen stays unbound.
        request(ApiUrls.appendUserParams(activity, ApiUrls.goodsLivePkgUrl() + "&id=" + goodIds), new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                CommonUtil.showShortToast(activity, "获取商品页信息失败~");
            }

            @Override
            public void onResponse(String response) throws Exception {
                ProductDataBean productDataBean = new Gson().fromJson(response, ProductDataBean.class);
                // Binds only when the error field is the string "0". Otherwise the server's msg is
                // toasted if present; a null bean or an empty msg does nothing.
                if (productDataBean != null && CommonUtil.notEmpty(productDataBean.getError()) && productDataBean.getError().equals("0")) {
                    bindProduct(productDataBean.getData());
                } else if (productDataBean != null && CommonUtil.notEmpty(productDataBean.getMsg())) {
                    CommonUtil.showShortToast(activity, productDataBean.getMsg());
                }
            }
        });
    }

    private void registerActionReceiver() {
        // These action strings must match the cases in actionReceiver.onReceive. The receiver is
        // unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("LOGIN_SUCCESS");
        filter.addAction("PAY_SUCCESS");
        filter.addAction("USER_EXIST");
        filter.addAction("REFRESH_PRODUCT");
        filter.addAction("ACTION_GET_COUPON");
        filter.addAction("ACTION_EXCHANGE_SUCCESS");
        registerReceiver(actionReceiver, filter);
    }

    private void bindProduct(final ProductBean productBean) {

        // Kept for the buy listener, the exchange dialog and the receiver's id check.
        this.product = productBean;

        ImageLoader.load(activity, productBean.getThumb(), thumb);

        topbar.setTitle(productBean.getTitle());
        topbar.setOnMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastClickById(v.getId())) {
                    DoProductDialog shareDialog = new DoProductDialog(activity);
                    shareDialog.show(new ShareHelper.ShareBean(productBean.getUrl(), productBean.getThumb(), productBean.getTitle(), productBean.getContent()));
                }
            }
        });


        goodsName.setText(productBean.getTitle());
        topbar.setTitle(productBean.getTitle());
        intro.setText(productBean.getContent());

        liveTags.showRemoteTap(productBean.getLive_tags());

        ArrayList<ZhengrenBean> zhengrens = productBean.getGuests();
        guestColumn.setData(zhengrens);
        List lives = productBean.getLives();
        if (lives != null && lives.size() > 0) {
            videoEmpty.setVisibility(View.GONE);
            // Buy mode is true only when bought equals Integer 1. Comparing through equals also
            // gives false for a null bought, with no unboxing.
            liveAdapter.setBuyMode(new Integer(1).equals(productBean.getBought()));
            liveAdapter.setNewData(lives);
            // For example, three lives give "共3场直播".
            liveSize.setText("共" + lives.size() + "场直播");
        } else {
            videoEmpty.setVisibility(View.VISIBLE);
        }
        classIntro.showIntroAndBanner(productBean.getContent(), productBean.getBanner());

        // Cleared because a rebind after a broadcast would otherwise append duplicate titles.
        tabTitles.clear();
        // Tab order is guests, intro, live list (always present), then purchase notes (only when
        // not bought). A bought product with guests and no content gives ["栏目嘉宾", "直播列表"].
        if (zhengrens != null && !zhengrens.isEmpty()) {
            tabTitles.add("栏目嘉宾");
            guestColumn.setVisibility(View.VISIBLE);
        } else {
            guestColumn.setVisibility(View.GONE);
        }

        if (CommonUtil.notEmpty(productBean.getContent())) {
            tabTitles.add("课程介绍");
            classIntro.setVisibility(View.VISIBLE);
        } else {
            classIntro.setVisibility(View.GONE);
        }

        tabTitles.add("直播列表");
        videoLayout.setVisibility(View.VISIBLE);

        //未购买时,显示购买须知
        if (!new Integer(1).equals(productBean.getBought())) {
            tabTitles.add("购买须知");
            readmeLayout.setVisibility(View.VISIBLE);
        }

        // The placeholder swap depends only on whether purchase information is non-empty, not on
        // whether its tab was added.
        if (CommonUtil.notEmpty(productBean.getPurchase_information())) {
            readmeContent.setText(productBean.getPurchase_information());
            readmeEmpty.setVisibility(View.GONE);
            readmeContent.setVisibility(View.VISIBLE);
        } else {
            readmeContent.setVisibility(View.GONE);
            readmeEmpty.setVisibility(View.VISIBLE);
        }

        // Both bars get the same array and listener, so an index means the same section in each.
        String[] tabs = tabTitles.toArray(new String[tabTitles.size()]);
        tab.init(tabs, tabListener, false);
        topTab.init(tabs, tabListener, false);

        //内嵌标签栏滚到顶栏下方时显示顶部标签栏
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int[] location = new int[2];
                tab.getLocationOnScreen(location);
                int tabY = location[1];

                int currentY = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? topbar.getHeight() : topbar.getHeight() + getStatusBarHeight();
                int whichItem = tabY > currentY ? 0 : 1;
                topTab.setVisibility(whichItem == 0 ? View.GONE : View.VISIBLE);
            }
        });

        // The link starts as the ad URL and is replaced by the bottom notice URL whenever that is
        // non-null.
        String action = null;
        if (productBean.getAd() != null) {
            if (productBean.getAd().getUrl() != null) {
                action = productBean.getAd().getUrl();
            }
        }
        if (productBean.getBottom_notice() != null) {
            if (productBean.getBottom_notice().getUrl() != null) {
                //这意味着，如果气泡广告没有URL，但是上面的广告的有URL，则工作正常，统一气泡链接覆盖公共广告链接
                action = productBean.getBottom_notice().getUrl();
            }
        }

        // The banner needs an ad object; its link may still come from the bottom notice even when
        // the ad has no URL.
        if (productBean.getAd() != null) {
            superVip.setData(productBean.getAd().getThumb(), productBean.getAd().getTitle(), productBean.getAd().getDescription(), action);
            superVip.setVisibility(View.VISIBLE);
        } else {
            superVip.setVisibility(View.GONE);
        }

        // For a bought product, all purchase areas are hidden and the buy and use controls are
        // left as they were.
        if (new Integer(1).equals(productBean.getBought())) {
            couponGet.setVisibility(View.GONE);
            exchangeCode.setVisibility(View.GONE);
            priceInfo.setVisibility(View.GONE);
            actionLayout.setVisibility(View.GONE);
        } else {
            // Both the buy button and the activation-coupon row are hidden first, then at most one
            // of them is shown again below.
            hasCodeCoupons = productBean.getCode_coupons() != null && productBean.getCode_coupons().size() > 0;
            buyButton.setVisibility(View.GONE);
            useLayout.setVisibility(View.GONE);
            double price = CommonUtil.parseDoubleSafe(productBean.getPrice());
            double price1 = CommonUtil.parseDoubleSafe(productBean.getPrice2());
            priceInfo.setVisibility(View.VISIBLE);
            couponGet.init(productBean.getCoupons(), true, productBean.getId(), productBean.getPrice(), productBean.getTypeid());
            boolean hasCoupon = productBean.getCoupons() != null && productBean.getCoupons().size() > 0;
            // The price is formatted from String.valueOf(double), so a price of 99 reaches
            // formatPriceString as "99.0".
            this.price.setText(CommonUtil.formatPriceString(String.valueOf(price)) + " 琴币");
            // The struck-through original price shows only when price2 is positive and higher than
            // price. For example, price 99 and price2 199 give "原价199.0琴币", because the double is
            // concatenated directly.
            if (price1 > 0 && price1 > price) {
                originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                originalPrice.getPaint().setAntiAlias(true);//抗锯齿
                originalPrice.setText("原价" + price1 + "琴币");
            } else {
                originalPrice.setVisibility(View.GONE);
            }
            if (hasCoupon) {
                couponGet.setVisibility(View.VISIBLE);
            } else {
                couponGet.setVisibility(View.GONE);
            }
            // Activation coupons take precedence: this runs after the coupon check and hides the
            // coupon view and bought tip again.
            if (hasCodeCoupons) {
                useLayout.setVisibility(View.VISIBLE);
                // The count is captured when binding; the click handler does not re-read the list.
                int size = productBean.getCode_coupons().size();
                useTip.setText("你有" + size + "张激活券可用");
                useButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!CommonUtil.isFastClick()) {
                            // More than one coupon opens MyCardsActivity with 1. Exactly one opens
                            // the exchange dialog for that coupon's code.
                            if (size > 1) {
                                MyCardsActivity.start(activity, 1);
                            } else {
                                // The cast assumes the list holds ExchangeGoodsBean items. The
                                // dialog is skipped when the coupon has no code.
                                ExchangeGoodsBean exchangeGoodsBean = (ExchangeGoodsBean) productBean.getCode_coupons().get(0);
                                if (exchangeGoodsBean != null && CommonUtil.notEmpty(exchangeGoodsBean.getCode())) {
                                    AskExchangeDialog askExchangeDialog = new AskExchangeDialog(activity,
                                            activity.product.getTitle(),
                                            exchangeGoodsBean.getDay_length(),
                                            null, false, null, exchangeGoodsBean.getCode(), product.getTypeid(),
                                            product.getId(),
                                            product.getOverduedate_txt());
                                    askExchangeDialog.show();
                                }
                            }
                        }
                    }
                });

                boughtTip.setVisibility(View.GONE);
                couponGet.setVisibility(View.GONE);
            } else {
                // With no activation coupons, the only purchase path is the buy button.
                buyButton.setOnClickListener(buyClickListener);
                buyButton.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Keeps both bars on the chosen index, updating only the one that differs, then scrolls to the
     * matching section.
     */
    public ChooseTabView.OnItemChooseListener tabListener = new ChooseTabView.OnItemChooseListener() {
        @Override
        public void onChoose(int index) {
            if (topTab.getC_index() != index) {
                topTab.update(index);
            }

            if (tab.getC_index() != index) {
                tab.update(index);
            }

            //顶部标签栏底边的屏幕位置，作为滚动目标的偏移
            if (tabOffset == 0) {
                int[] location_top = new int[2];
                topTab.getLocationOnScreen(location_top);
                tabOffset = location_top[1] + topTab.getHeight();
            }


            // Dispatch is by title text, so the case labels must equal the strings added in
            // bindProduct. For example, index 1 in ["栏目嘉宾", "课程介绍", "直播列表"] scrolls to classIntro.
            String tabString = tabTitles.get(index);
            switch (tabString) {
                case "课程介绍":
                    int[] location1 = new int[2];
                    classIntro.getLocationOnScreen(location1);
                    int tabY = location1[1];
                    // The target is the section's screen y minus tabOffset, animated over 2000 ms.
                    scrollView.smoothScrollTo(0, tabY - tabOffset, 2000);
                    break;
                case "栏目嘉宾":
                    int[] location2 = new int[2];
                    guestColumn.getLocationOnScreen(location2);
                    int y2 = location2[1];
                    scrollView.smoothScrollTo(0, y2 - tabOffset, 2000);
                    break;

                case "直播列表":
                    int[] location = new int[2];
                    videosTab.getLocationOnScreen(location);
                    int tabY2 = location[1];
                    scrollView.smoothScrollTo(0, tabY2 - tabOffset, 2000);
                    break;

                case "购买须知":
                    int[] location0 = new int[2];
                    readmeLayout.getLocationOnScreen(location0);
                    int readme_y = location0[1];
                    scrollView.smoothScrollTo(0, readme_y - tabOffset, 2000);
                    break;
            }
        }
    };

    /**
     * A non-empty user id means logged in. Purchase then opens BuyActivity with type "202", but
     * only once the product is loaded and goodIds is non-empty; otherwise the login screen opens.
     */
    private View.OnClickListener buyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (CommonUtil.notEmpty(UserDao.getUserId(activity))) {
                if (product != null && CommonUtil.notEmpty(goodIds)) {
                    BuyActivity.startWithType(activity, "202", product, null);
                }

            } else {
                LoginActivityV1.start4(activity);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before initViews, which passes activity to topbar.back and getScreenWidth.
        activity = this;
        setContentView(R.layout.activity_product_live_package);
        title = "直播课包";
        // The id must be read before loadProduct builds the URL.
        loadGoodIds();
        initViews();
        loadProduct();
        registerActionReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering is swallowed, so destroy continues even if the receiver
        // is not registered.
        try {
            unregisterReceiver(actionReceiver);
        } catch (Exception ignore) {
        }
    }

    /**
     * Login, user-exists and get-coupon events refetch and rebind the product. Payment and
     * exchange events close the screen only when their "goodsid" extra equals the loaded product's
     * id. REFRESH_PRODUCT always closes it.
     */
    BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "LOGIN_SUCCESS":
                case "USER_EXIST":
                    loadProduct();
                    break;
                case "PAY_SUCCESS":
                case "ACTION_EXCHANGE_SUCCESS":
                    String goodsid = intent.getStringExtra("goodsid");
                    // Checks that the product is loaded and has an id before comparing, so an
                    // event that arrives before loading finishes is ignored.
                    if (product != null && product.getId() != null && product.getId().equals(goodsid)) {
                        finish();
                    }
                    break;
                case "ACTION_GET_COUPON":
                    loadProduct();
                    break;
                case "REFRESH_PRODUCT":
                    finish();
                    break;
                default:
                    break;
            }
        }
    };
}
