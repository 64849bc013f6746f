/*
 * Shows a master-class product page and lets the user buy it, redeem an activation coupon for it,
 * or open its column once bought. Two requests fill it: loadProductInfo fills the page from the
 * product-info response and keeps it in productInfo, and loadProduct fills product, which the buy
 * and coupon actions need. refreshData runs both at once, with no order between their replies, and
 * is called on create, on pull-to-refresh and on the login, coupon and refresh broadcasts. A pay
 * or exchange broadcast for this product opens the column and closes the page.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.master.MasterProductTeacherAdapter;
import com.evtetro.dygq.adapter.master.MasterProductVideoAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.coupon.ExchangeGoodsBean;
import com.evtetro.dygq.bean.gson.master.MasterProductInfoBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductDataBean;
import com.evtetro.dygq.request.DetailApi;
import com.evtetro.dygq.databinding.ActivityProductMasterBinding;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.purchase.PriceFormatter;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.ui.coupon.AskExchangeDialog;
import com.evtetro.dygq.ui.self.dialog.ProductMasterVideoDialog;
import com.google.gson.Gson;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class ProductMasterActivity extends ImmesionThemeActivity {
    /**
     * Layout binding; the layout also gets this activity through setActivity in onCreate.
     */
    public ActivityProductMasterBinding binding;
    public MasterProductTeacherAdapter teacherAdapter;
    public MasterProductVideoAdapter videoAdapter;
    /**
     * Read from the "ProductId" extra, sent as the id in both requests and compared with the
     * goodsid of pay and exchange broadcasts.
     */
    public String productId;

    /**
     * The extra key must match the one onCreate reads, or productId is null.
     */
    public static void start(Context context, String productId) {
        Intent intent = new Intent(context, ProductMasterActivity.class);
        intent.putExtra("ProductId", productId);
        context.startActivity(intent);
    }

    /**
     * Set only by loadProduct when the detail reply has error "0"; while it is null, checkAndBuy,
     * buyNow and the coupon button do nothing.
     */
    public ProductBean product;
    /**
     * Set by loadProductInfo; the pay-success handler and showVideoDialog read it.
     */
    public MasterProductInfoBean.DataBean productInfo;

    // 注册广播接收器
    private void registerActionReceiver() {
        // The receiver is registered here and unregistered in onDestroy, so it lives as long as
        // the activity.
        IntentFilter filter = new IntentFilter();
        filter.addAction("LOGIN_SUCCESS");
        filter.addAction("PAY_SUCCESS");
        filter.addAction("USER_EXIST");
        filter.addAction("REFRESH_PRODUCT");
        filter.addAction("ACTION_GET_COUPON");
        filter.addAction("ACTION_EXCHANGE_SUCCESS");
        registerReceiver(actionReceiver, filter);
    }

    // 广播接收器
    BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "PAY_SUCCESS":
                case "ACTION_EXCHANGE_SUCCESS":
                    String goodsid = intent.getStringExtra("goodsid");
                    // Only reacts to broadcasts for this product, and only once productInfo holds
                    // a video to open.
                    if (goodsid.equals(productId)) {
                        if (productInfo != null && productInfo.getVideo() != null) {
                            // Opens the column for the bought video and finishes, so Back does not
                            // return to the purchase page.
                            MasterTvColumnActivity.startByVideoId(mContext, productInfo.getVideo().getId());
                            finish();
                        }
                    }
                    break;
                case "LOGIN_SUCCESS":
                case "USER_EXIST":
                case "REFRESH_PRODUCT":
                case "ACTION_GET_COUPON":
                    // These events can change login, ownership or coupons, so both requests are
                    // sent again.
                    refreshData();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_master);
        binding.setActivity(this);
        binding.toolbar.init(this);

        productId = getIntent().getStringExtra("ProductId");

        teacherAdapter = new MasterProductTeacherAdapter(mContext);
        videoAdapter = new MasterProductVideoAdapter(mContext);

        binding.teacherList.setNestedScrollingEnabled(false);
        binding.teacherList.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(mContext));
        binding.teacherList.setAdapter(teacherAdapter);

        binding.columnList.setNestedScrollingEnabled(false);
        binding.columnList.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(mContext));
        binding.columnList.setAdapter(videoAdapter);

        binding.refresh.setRefreshHeader(new ClassicsHeader(this));
        // Only pull-to-refresh is used; the page has no paging.
        binding.refresh.setEnableLoadMore(false);
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only loadProductInfo ends the refresh animation, with finishRefresh, so
                // loadProduct's reply does not affect it.
                refreshData();
            }
        });

        teacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                MasterProductInfoBean.DataBean.TutorsBean teacher = teacherAdapter.getItem(i);
                MasterZhengrenActivity.start(mContext, teacher.getId());
            }
        });

        // 注册广播接收器
        registerActionReceiver();
        
        // With no saved user, the buy bar shows before any reply arrives; loadProductInfo later
        // sets both bars from the bought flag.
        if (UserDao.loadCurrentUser(mActivity) == null) {
            binding.buyedLayout.setVisibility(View.GONE);
            binding.buyLayout.setVisibility(View.VISIBLE);
        }
        refreshData();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消注册广播接收器
        try {
            // Any exception from unregistering is caught and ignored, so onDestroy goes on.
            unregisterReceiver(actionReceiver);
        } catch (Exception e) {
            // 忽略异常
        }
    }


    public void checkAndBuy() {
        // No valid auth token sends the user to login instead of buying.
        if (!CommonUtil.isValidString(UserDao.getAuthToken(mActivity))) {
            LoginActivityV1.startLogin(mActivity);
            return;
        }

        if (product != null && CommonUtil.isValidString(productId)) {
            // Type "200" is the same type passed to couponGet.init for this product.
            BuyActivity.startWithType(mActivity, "200", product, null);
        }
    }

    public void showVideoDialog() {
        // Gets the full jiemu list, while the on-page list shows at most five.
        ProductMasterVideoDialog dialog = new ProductMasterVideoDialog(mActivity, productInfo.getJiemu_lists());
        dialog.show();
    }

    public void loadProductInfo() {

        // User parameters go on first, then "&id=" is added, so the id follows the query string
        // those parameters build.
        String url = ApiUrls.appendUserParams(mContext, ApiUrls.masterclassIndexGoodsUrl()) +
                "&id=" + productId;

        LogUtils.log("url:" + url);

        requestUrl(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception error) {
                super.onFailure(error);

                // Also reached from the else branch below when the reply has no data, so the
                // refresh spinner stops in that case too.
                binding.refresh.finishRefresh(false);
            }

            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);

                MasterProductInfoBean bean = new Gson().fromJson(response, MasterProductInfoBean.class);

                if (bean != null && bean.getData() != null) {
                    binding.refresh.finishRefresh(true);
                    MasterProductInfoBean.DataBean data = bean.getData();
                    productInfo = data;
                    binding.toolbar.setTitle(data.getTitle());

                    binding.courseTitle.setText(data.getTitle());
                    ImageLoader.loadWithPlaceholder(mContext, data.getThumb(),
                            binding.banner, R.drawable.default_rec, null);

                    // Both prices are parsed as doubles only to compare them; the text shown is
                    // built from the raw strings.
                    double p2 = CommonUtil.parseDoubleSafe(data.getPrice2());
                    double p1 = CommonUtil.parseDoubleSafe(data.getPrice());

                    // Example: price "98" and price2 "128" go to the middle branch and show a
                    // struck "原价" 128 line plus 98; equal prices or price2 below price show only
                    // the price.
                    if (p2 == p1) {
                        binding.priceYuanjia.setText(null);
                        binding.price.setText(PriceFormatter.formatPriceText(data.getPrice()) + " 琴币/年");
                    } else if (p2 > p1) {
                        // The strike flag is added with OR to the current paint flags, and no
                        // branch here clears it.
                        binding.priceYuanjia.setPaintFlags(binding.priceYuanjia.getPaintFlags() |
                                Paint.STRIKE_THRU_TEXT_FLAG);
                        binding.priceYuanjia.setText("原价" + PriceFormatter.formatPriceText(data.getPrice2()) +
                                " 琴币/年");

                        binding.price.setText(PriceFormatter.formatPriceText(data.getPrice()) + " 琴币/年");
                    } else {
                        binding.priceYuanjia.setText(null);
                        binding.price.setText(PriceFormatter.formatPriceText(data.getPrice()) + " 琴币/年");
                    }

                    binding.studyCount.setText(data.getBought_count() + "人在学");

                    if (data.getAd() != null) {
                        binding.supervip.setAdInfo(data.getAd().getThumb(),
                                data.getAd().getTitle(), data.getAd().getDescription(),
                                data.getAd().getUrl());
                    }

                    // Coupons for this product, with type "200" and the current price.
                    binding.couponGet.init((ArrayList) data.getCoupons(),
                            true, productId, data.getPrice(), "200");

                    teacherAdapter.setNewData(data.getTutors());
                    // The tutor section is hidden when the list is empty; tutor taps open
                    // MasterZhengrenActivity by tutor id.
                    binding.teacherLayout.setVisibility(data.getTutors().isEmpty() ? View.GONE : View.VISIBLE);

                    // At most five items are shown. Example: 8 items put the first 5 in the
                    // adapter, while setPosition still gets the full count, 8.
                    if (data.getJiemu_lists().size() > 5) {
                        videoAdapter.setNewData(data.getJiemu_lists().subList(0, 5));
                    } else {
                        videoAdapter.setNewData(data.getJiemu_lists());
                    }

                    binding.columnLayout.setVisibility(data.getJiemu_lists().isEmpty() ? View.GONE : View.VISIBLE);
                    binding.setPosition(data.getJiemu_lists().size());

                    if (CommonUtil.isValidString(data.getPurchase_information())) {
                        binding.buyReadmeLayout.setVisibility(View.VISIBLE);
                        binding.buyReadme.setText(data.getPurchase_information());
                    } else {
                        binding.buyReadmeLayout.setVisibility(View.GONE);
                    }

                    // The banner image is shown as the course description when the banner string
                    // is valid.
                    if (CommonUtil.isValidString(data.getBanner())) {
                        binding.courseDescLayout.setVisibility(View.VISIBLE);
                        ImageLoader.load(mContext, data.getBanner(), binding.courseDesc);
                    } else {
                        binding.courseDescLayout.setVisibility(View.GONE);
                    }

                    // 加载用户头像
                    ImageLoader.loadWithPlaceholder(mContext, ApiUrls.resolveAvatarUrl(mContext), binding.myAvatar,
                            R.drawable.default_avatar, null);

                    // The four info blocks below run in order, each overwriting myTitle and
                    // myDesc, so goodsinfo beats zvipinfo, then vipinfo, then overinfo.
                    if (data.getOverinfo() != null) {
                        binding.vipXf.setVisibility(View.VISIBLE);
                        binding.myTitle.setText(data.getOverinfo().getTitle());
                        binding.myDesc.setText(data.getOverinfo().getSubtitle());
                    } else {
                        binding.vipXf.setVisibility(View.GONE);
                    }

                    if (data.getVipinfo() != null) {
                        binding.myTitle.setText(data.getVipinfo().getTitle());
                        binding.myDesc.setText(data.getVipinfo().getSubtitle());
                        binding.myVipTag.setVisibility(View.VISIBLE);
                        ImageLoader.load(mContext, data.getVipinfo().getThumb(), binding.myVipTag);
                    } else {
                        binding.myVipTag.setVisibility(View.GONE);
                    }

                    // This check runs last for myVipTag, so its result decides whether the tag is
                    // finally shown.
                    if (data.getZvipinfo() != null) {
                        binding.myTitle.setText(data.getZvipinfo().getTitle());
                        binding.myDesc.setText(data.getZvipinfo().getSubtitle());
                        binding.myVipTag.setVisibility(View.VISIBLE);
                        ImageLoader.load(mContext, data.getZvipinfo().getThumb(), binding.myVipTag);
                    } else {
                        binding.myVipTag.setVisibility(View.GONE);
                    }

                    if (data.getGoodsinfo() != null) {
                        binding.myTitle.setText(data.getGoodsinfo().getTitle());
                        binding.myDesc.setText(data.getGoodsinfo().getSubtitle());
                    }

                    // The count is taken once per reply and captured by the click listener below.
                    int cnt = data.getCode_coupons().size();
                    binding.usetip.setText("你有" + cnt + "张激活券可用");
                    binding.use.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // isFastClick filters rapid repeated taps.
                            if (!CommonUtil.isFastClick()) {
                                // With several coupons the user picks one in MyCardsActivity; with
                                // one, that coupon's code is offered for exchange right away in a
                                // dialog.
                                if (cnt > 1) {
                                    MyCardsActivity.start(mActivity, 1);
                                } else {
                                    ExchangeGoodsBean bean = data.getCode_coupons().get(0);
                                    // The dialog needs product from loadProduct; if that reply has
                                    // not arrived, the tap does nothing.
                                    if (bean != null && product != null && CommonUtil.isValidString(bean.getCode())) {
                                        new AskExchangeDialog(mActivity, product.getTitle(), bean.getDay_length(), null,
                                                false, null, bean.getCode(),
                                                product.getTypeid(), product.getId(), product.getOverduedate_txt()).show();
                                    }
                                }
                            }
                        }
                    });

                    // The bought flag is parsed as an int, and any value above zero counts as
                    // owned; for example "1" shows the owned bar.
                    boolean isBought = CommonUtil.parseIntSafe(data.getBought()) > 0;

                    binding.buyedLayout.setVisibility(isBought ? View.VISIBLE : View.GONE);
                    binding.buyLayout.setVisibility(isBought ? View.GONE : View.VISIBLE);

                    // Holding any activation coupon replaces the buy button with the coupon button
                    // inside the buy bar.
                    boolean hasCard = data.getCode_coupons() != null && data.getCode_coupons().size() > 0;

                    binding.buyLayoutCoupon.setVisibility(hasCard ? View.VISIBLE : View.GONE);
                    binding.buyLayoutBuy.setVisibility(hasCard ? View.GONE : View.VISIBLE);
                } else {
                    onFailure(new Exception());
                }
            }
        });
    }

    /**
     * Both requests go out at once and neither waits for the other.
     */
    public void refreshData() {
        loadProductInfo();
        loadProduct();
    }

    public void loadProduct() {
        //获取商品详情
        DetailApi.loadDetail(mActivity, "37", productId, new FileDownloader.DownloadCallback() {

            @Override
            public void onFailure(Exception error) {
                // A failed request only shows a toast; product keeps its old value.
                CommonUtil.showShortToast(mActivity, "获取商品页信息失败~");
            }

            @Override
            public void onResponse(String response) throws Exception {
                ProductDataBean bean = new Gson().fromJson(response, ProductDataBean.class);

                // Only error "0" counts as success; otherwise a valid server message, if any, is
                // shown as a toast.
                if (bean != null && CommonUtil.isValidString(bean.getError()) &&
                        bean.getError().equals("0")) {
                    ProductMasterActivity.this.product = bean.getData();
                } else if (bean != null && CommonUtil.isValidString(bean.getMsg())) {
                    CommonUtil.showShortToast(mActivity, bean.getMsg());
                }
            }
        });
    }

    public void buyNow() {
        // Same login check as checkAndBuy; without a token, login opens and nothing is bought.
        if (!CommonUtil.isValidString(UserDao.getAuthToken(mActivity))) {
            LoginActivityV1.startLogin(mActivity);
            return;
        }

        if (product != null) {
            BuyActivity.startYearlyFinishOnSuccess(mActivity, product, 1, null, true);
        }
    }
}
