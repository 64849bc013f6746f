/*
 * Shows a product detail page for the goods id passed in the launch intent. onCreate reads the
 * extras, registers a broadcast receiver, binds the views and requests the product detail; the
 * parsed response then drives bindProduct, which fills the titles, images, guest and video lists,
 * the price block and the buy button's action. The page type extra chooses between a full-screen
 * layout with right-side animations and a square panel docked to the right with bottom animations,
 * and a touch left of that panel closes the page. Payment-success or exchange-success broadcasts
 * also close it. A course list taller than 360dp is capped behind a mask, and an inner click
 * listener expands or collapses it while remembering the scroll position.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.live.GuestNameAdapter;
import com.evtetro.dygq.adapter.live.VideoChapterAdapter;
import com.evtetro.dygq.adapter.tag.product.VideoAdapter2;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.coupon.CouponBean;
import com.evtetro.dygq.bean.gson.coupon.ExchangeGoodsBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductDataBean;
import com.evtetro.dygq.bean.gson.tv.product.VideoBean;
import com.evtetro.dygq.bean.gson.zhengren.ZhengrenBean;
import com.evtetro.dygq.module.zr.ui.ZhengrenColumnView;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.player.video.DensityUtils;
import com.evtetro.dygq.request.DetailApi;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.ui.NoScrollListView;
import com.evtetro.dygq.ui.SmoothScrollLayoutManager;
import com.evtetro.dygq.ui.coupon.AskExchangeDialog;
import com.evtetro.dygq.ui.coupon.CouponGetAllView;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;

public class RecommendProductActivity extends ImmesionThemeActivity {

    /**
     * Set to this in onCreate so anonymous listeners and network callbacks can pass the activity
     * as a Context; it is null before that.
     */
    private RecommendProductActivity activity;


    private View pricesView;
    private TvVipTapView vipTapView;

    private TextView topTitleText;
    private TextView titleText;
    private TextView descriptionText;
    private TextView limitText;
    private TextView liveTipText;
    private TextView priceShowText;
    private TextView priceCurrentText;
    private TextView priceLabelText;

    private RecyclerView guestsRecycler;
    private RecyclerView videoTagRecycler;

    private ImageView thumbImage;
    private ImageView bannerImage;
    private ScrollView contentScrollView;
    private CouponGetAllView couponGetAllView;
    private TextView couponTipText;
    private TextView buyButton;
    private ImageView expandIcon;
    private LinearLayout expandButton;
    private RelativeLayout videoLayout;
    private TextView expandText;
    private RelativeLayout videoMask;
    private TextView vipDateText;

    private VideoAdapter2 videoTagAdapter;
    private NoScrollListView videoListView;
    private VideoChapterAdapter episodeAdapter;
    private GuestNameAdapter guestsAdapter;
    /**
     * Shows the guests as a column when bindProduct finds a non-empty guest list, and is hidden
     * otherwise.
     */
    ZhengrenColumnView columnView;

    private String goodsId;
    String typeId;
    private String welfareTitle;
    /**
     * Value 1 selects the full-screen layout, portrait orientation and right-side animations. Any
     * other value gets the right-docked square layout and bottom animations, but onCreate changes
     * orientation only for 0 and 1.
     */
    private int pageType = 0;
    /**
     * On a payment broadcast it toasts the bought title, adding the 12-month suffix when typeId is
     * "160", and then closes the page. An exchange broadcast only closes it. The filter built in
     * registerPayReceiver lets only these two actions reach the switch.
     */
    BroadcastReceiver payReceiver = new BroadcastReceiver() {

        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "PAY_SUCCESS":
                    String tip = "您已成功购买 " + titleText.getText();
                    if ("160".equals(typeId)) {
                        tip += " 1年（12个月）";
                    }
                    CommonUtil.showShortToast(activity, tip);
                    finish();
                    break;
                case "ACTION_EXCHANGE_SUCCESS":
                    finish();
                    break;
            }
        }
    };

    /**
     * Reads the four extras that launch writes. A missing string extra stays null, and a missing
     * type falls back to 0.
     */
    private void readIntentExtras() {
        goodsId = getIntent().getStringExtra("goodsId");
        typeId = getIntent().getStringExtra("typeId");
        pageType = getIntent().getIntExtra("type", 0);
        welfareTitle = getIntent().getStringExtra("welfareTitle");
    }

    /**
     * Must run after setContentView because it resolves every view by id. It also creates the
     * guest and episode adapters early so bindProduct only has to feed them data.
     */
    private void initViews() {
        int size[];
        View v = this.findViewById(R.id.mainlayout);
        // The full-screen type fills the parent. Otherwise the main layout is a square whose side
        // is size[1], the same value onTouchEvent reads as the screen height. For example, on a
        // 1920x1080 screen that gives a 1080x1080 panel against the right edge, leaving an 840px
        // strip on the left.
        if (pageType == 1) {
            v.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        } else {
            size = DisplayUtils.getScreenSize(activity);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size[1], size[1]);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            v.setLayoutParams(params);
        }

        contentScrollView = (ScrollView) findViewById(R.id.content);
        topTitleText = (TextView) findViewById(R.id.toptitle);//顶部标题
        titleText = (TextView) findViewById(R.id.title);//标题
        descriptionText = (TextView) findViewById(R.id.description);//描述
        limitText = (TextView) findViewById(R.id.limit);//限制期限
        priceShowText = (TextView) findViewById(R.id.price_show);//原价
        priceCurrentText = (TextView) findViewById(R.id.price_current);//现价
        priceLabelText = (TextView) findViewById(R.id.price_current_label);//标签
        liveTipText = (TextView) findViewById(R.id.liveTip);
        vipTapView = (TvVipTapView) findViewById(R.id.tv_vip);//标签
        vipDateText = (TextView) findViewById(R.id.text_vip_date);

        guestsRecycler = (RecyclerView) findViewById(R.id.guests);//嘉宾列表
        SmoothScrollLayoutManager guestLayoutManger = new SmoothScrollLayoutManager(activity);
        guestLayoutManger.setOrientation(SmoothScrollLayoutManager.HORIZONTAL);
        guestsRecycler.setLayoutManager(guestLayoutManger);
        guestsRecycler.setAdapter(guestsAdapter = new GuestNameAdapter(activity));

        pricesView = findViewById(R.id.recommendProductPrices);//价格区域
        thumbImage = (ImageView) findViewById(R.id.thumb);//缩略图
        bannerImage = (ImageView) findViewById(R.id.banner);//banner 图

        columnView = (ZhengrenColumnView) findViewById(R.id.column_zr);

        videoTagRecycler = (RecyclerView) findViewById(R.id.videotag);//视频频道
        SmoothScrollLayoutManager layoutManager = new SmoothScrollLayoutManager(activity);
        layoutManager.setOrientation(SmoothScrollLayoutManager.HORIZONTAL);
        // The adapter for this row is attached in bindProduct, because its click listener captures
        // the loaded product.
        videoTagRecycler.setLayoutManager(layoutManager);

        videoLayout = (RelativeLayout) findViewById(R.id.video_layout);
        videoMask = (RelativeLayout) findViewById(R.id.videoMask);
        expandButton = (LinearLayout) findViewById(R.id.expendBtn);//展开/收缩按钮
        expandText = (TextView) findViewById(R.id.videoExpendText);
        expandIcon = (ImageView) findViewById(R.id.videoExpendIcon);
        final ExpandToggleListener expendToggleListener = new ExpandToggleListener();
        videoListView = (NoScrollListView) findViewById(R.id.videolist);//课程列表
        // Starts with no data; bindProduct later loads the first video group's episodes into it.
        episodeAdapter = new VideoChapterAdapter(activity, null);
        videoListView.setAdapter(episodeAdapter);

        // Global layout callbacks fire on every layout pass, and this listener itself changes
        // videoLayout's params. The lastHeight check makes it act only when the list height
        // actually changes. For example, a 500dp list gets clamped to 360dp with the mask shown,
        // while a 300dp list is shown in full with no mask.
        videoListView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    private int lastHeight = -1;

                    public void onGlobalLayout() {
                        int height = videoListView.getHeight();
                        if (height != lastHeight) {
                            lastHeight = height;
                            float newHeight = DensityUtils.pxToDp(activity, height);
                            if (newHeight < 360) {
                                videoMask.setVisibility(View.GONE);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                videoLayout.setLayoutParams(params);
                            } else {
                                videoMask.setVisibility(View.VISIBLE);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(activity, 360.0F));
                                videoLayout.setLayoutParams(params);
                                expandIcon.setImageResource(R.drawable.icon_expand);
                                expandText.setText("展开课程");
                                // Resets the toggle to the collapsed state with no saved scroll,
                                // so the next tap expands the list and a later collapse does not
                                // jump to a stale position.
                                expendToggleListener.setScrollTop(0);
                                expendToggleListener.setExpanded(false);
                            }
                        }
                    }
                });

        expandButton.setOnClickListener(expendToggleListener);

        couponGetAllView = findViewById(R.id.getcoupon);//一键领取优惠券
        priceCurrentText = (TextView) findViewById(R.id.price_current);
        priceShowText = (TextView) findViewById(R.id.price_show);
        priceLabelText = (TextView) findViewById(R.id.price_current_label);
        couponTipText = findViewById(R.id.coupontipText);//优惠券提示文字
        buyButton = (TextView) findViewById(R.id.btn_buy);
        // Closing through the overridden finish plays the exit animation that matches the page
        // type.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                finish();

            }
        });
    }


    /**
     * Stores the four extras read back by readIntentExtras. Type 1 slides the page in from the
     * right and any other type slides it in from the bottom; finish plays the mirroring exit.
     */
    public static void launch(BaseActivity from, String goodsId, String typeId, String welfareTitle, int type) {
        Intent intent = new Intent(from, RecommendProductActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("typeId", typeId);
        intent.putExtra("type", type);
        intent.putExtra("welfareTitle", welfareTitle);
        if (type == 1) {
            from.startActivityWithAnim(intent, R.anim.in_from_right);
        } else {
            from.startActivityWithAnim(intent, R.anim.in_from_bottom);
        }
    }

    /**
     * Asks for the goods detail and parses the JSON reply into ProductDataBean. Only an error
     * field equal to "0" leads to bindProduct. Any other reply shows the server message if it has
     * one, and a request failure shows a generic toast. The views are filled only here, so
     * initViews must already have run.
     */
    private void loadProductInfo() {
        DetailApi.loadDetail(activity, "37", goodsId, new FileDownloader.DownloadCallback() {

            public void onFailure(Exception e) {
                CommonUtil.showShortToast(activity, "获取商品页信息失败~");
            }

            @Override
            public void onResponse(String json) throws Exception {
                ProductDataBean dataBean = new Gson().fromJson(json, ProductDataBean.class);
                if (dataBean != null && CommonUtil.isValidString(dataBean.getError()) && dataBean.getError().equals("0")) {
                    ProductBean bean = dataBean.getData();
                    bindProduct(bean);
                } else if (dataBean != null && CommonUtil.isValidString(dataBean.getMsg())) {
                    CommonUtil.showShortToast(activity, dataBean.getMsg());
                }
            }
        });
    }

    /**
     * Registered in onCreate and unregistered in onDestroy, so the broadcasts are only received
     * while this page exists.
     */
    private void registerPayReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("PAY_SUCCESS");
        filter.addAction("ACTION_EXCHANGE_SUCCESS");
        registerReceiver(payReceiver, filter);
    }

    /**
     * Fills the whole page from one product. The button text, the price block and the click action
     * are each chosen by their own ordered checks on bought state, exchange codes, coupons and
     * type id. Later steps overwrite earlier ones: the "160" block near the end replaces the price
     * text set above it.
     */
    private void bindProduct(final ProductBean product) {
        topTitleText.setText(product.getTitle());
        titleText.setText(product.getTitle());
        // Uses the typeId from the launch intent, not the product's own typeid. For other ids the
        // limit text keeps whatever the layout shows.
        if ("161".equals(typeId)) {
            limitText.setText(product.getOverduedate_txt());
        } else if ("160".equals(typeId)) {
            limitText.setText("1年（12个月）");
        }
        descriptionText.setText(product.getContent());
        liveTipText.setText(welfareTitle);
        String thumb = product.getThumb(), banner = product.getBanner();

        // Each image is requested only for a non-empty URL; otherwise the view keeps its layout
        // content.
        if (thumb != null && thumb.length() > 0) {
            ImageLoader.loadWithListener(activity, thumb, thumbImage, R.drawable.default_rec, null);
        }

        if (banner != null && banner.length() > 0) {
            ImageLoader.loadWithListener(activity, banner, bannerImage, R.drawable.default_rec, null);
        }

        ArrayList<ZhengrenBean> guests = product.getGuests();
        // The same guest list feeds both the column view, made non-clickable, and the horizontal
        // guest adapter.
        if (guests != null && guests.size() > 0) {
            columnView.setVisibility(View.VISIBLE);
            columnView.setData(guests);
            columnView.setCanClick(false);
            guestsAdapter.setData(guests);
        } else {
            columnView.setVisibility(View.GONE);
        }

        // Tapping a video group replaces the episode list with that group's episodes. The tapped
        // position indexes directly into getVideo_lists.
        videoTagRecycler.setAdapter(videoTagAdapter = new VideoAdapter2(activity, new VideoAdapter2.ItemClickListener() {

            public void onItemClick(int pos) {
                if (product != null) {
                    ArrayList<VideoBean> videoLists = product.getVideo_lists();
                    if (videoLists != null && videoLists.size() > 0) {
                        episodeAdapter.notifyDataSetChanged(videoLists.get(pos).getJiemu_lists());
                    }
                }
            }
        }));
        videoTagAdapter.notifyDataSetChanged(product.getVideo_lists());

        // The first group's episodes are shown before any group is tapped.
        if (product.getVideo_lists() != null && product.getVideo_lists().size() > 0) {
            episodeAdapter.notifyDataSetChanged(product.getVideo_lists().get(0).getJiemu_lists());
        }

        // The group row only appears when there are at least two groups, since a single group has
        // nothing to switch to.
        videoTagRecycler.setVisibility(product.getVideo_lists() != null && product.getVideo_lists().size() > 1 ? View.VISIBLE : View.GONE);

        // True only when bought is non-null and equal to 1. A null bought counts as not bought.
        boolean hasSoldOut = product != null && product.getBought() != null && product.getBought() == 1;
        vipTapView.showRemoteTap(product.getGoods_tags());
        ArrayList<ExchangeGoodsBean> exchangeGoodsList = product.getCode_coupons();
        ArrayList<CouponBean> CouponBeanBeans = product.getCoupons();
        // For example, two exchange codes make the tip read "你有2张激活券可用"; with no codes the tip is
        // hidden.
        if (exchangeGoodsList != null && exchangeGoodsList.size() > 0) {
            couponTipText.setVisibility(View.VISIBLE);
            couponTipText.setText("你有" + exchangeGoodsList.size() + "张激活券可用");
        } else {
            couponTipText.setVisibility(View.GONE);
        }

        // Button text priority: a bought "161" product first, which also hides the prices, coupons
        // and tip. Then exchange codes, then a "160" product whose overdue date parses above 0,
        // which shows renew text and the expiry date. Otherwise it shows plain buy.
        if (product != null && product.getBought() != null && product.getBought() == 1 && "161".equals(product.getTypeid())) {
            buyButton.setText("您已购买过此课程");
            buyButton.setBackgroundResource(R.drawable.bg_btn_recommend_purchased);
            buyButton.setTextColor(getResources().getColor(R.color.light_gray2));
            pricesView.setVisibility(View.GONE);
            couponGetAllView.setVisibility(View.GONE);
            couponTipText.setVisibility(View.GONE);
        } else if (exchangeGoodsList != null && exchangeGoodsList.size() > 0) {
            buyButton.setText("立即兑换");
        } else if ("160".equals(product.getTypeid()) && CommonUtil.parseLongSafe(product.getOverduedate()) > 0) {
            buyButton.setText("立即续费");
            vipDateText.setText("您的会员将于" + product.getOverduedate_txt() + "到期");
            vipDateText.setVisibility(View.VISIBLE);
        } else {
            buyButton.setText("立即购买");
            vipDateText.setVisibility(View.GONE);
        }

        // Records that exchange codes exist, so the price block below shows free exchange whatever
        // the prices are.
        boolean exchangeEmptyCoupon = false;
        if (exchangeGoodsList != null && exchangeGoodsList.size() > 0) {
            priceCurrentText.setText("免费兑换");
            exchangeEmptyCoupon = true;
        } else if (CouponBeanBeans != null && CouponBeanBeans.size() > 0) {
            priceLabelText.setText("券后价:");
            // Coupon pickup is set up unless the product is both bought (bought equal to 1) and of
            // type "161".
            if ((product.getBought() == null || product.getBought() != 1) || (!"161".equals(product.getTypeid()))) {
                couponGetAllView.init(product.getCoupons(), true, product.getId(), product.getPrice(), product.getTypeid(), pageType == 0);
            }
        }
        // Prices are compared with compareTo rather than equals, so values differing only in
        // scale, such as 10 and 10.00, count as equal.
        BigDecimal price2 = new BigDecimal(product.getPrice2());
        BigDecimal price = new BigDecimal(product.getPrice());

        // With exchange codes, the original-price line shows the larger of price and price2 and is
        // hidden only when both are zero. For example, price 30 with price2 0 reads "原价:30琴币"
        // above "免费兑换".
        if (exchangeEmptyCoupon) {
            if (price.compareTo(price2) > 0 && price2.compareTo(BigDecimal.ZERO) == 0) {
                priceShowText.setText("原价:" + price + "琴币");
            } else if (price.compareTo(BigDecimal.ZERO) == 0 && price2.compareTo(BigDecimal.ZERO) == 0) {
                priceShowText.setVisibility(View.GONE);
            } else if (price.compareTo(price2) == 0) {
                priceShowText.setText("原价:" + price2 + "琴币");
            } else if (price2.compareTo(price) > 0) {
                priceShowText.setText("原价:" + price2 + "琴币");
            } else if (price.compareTo(price2) > 0) {
                priceShowText.setText("原价:" + price + "琴币");
            } else if (price2.compareTo(price) > 0 && price.compareTo(BigDecimal.ZERO) == 0) {
                priceShowText.setText("原价:" + price2 + "琴币");
            }
            priceLabelText.setText("现价:");
            priceCurrentText.setText("免费兑换");
        } else {//普通价格
            // Equal prices. Both zero means free. Otherwise, with coupons, the first coupon's
            // value is taken off price, and a result of zero or less shows as free. For example,
            // price 50 with a 20 coupon shows 30, and with a 60 coupon shows free. Without coupons
            // only the current price is shown.
            if (price2.compareTo(price) == 0 && price.compareTo(price2) == 0) {
                if (price.compareTo(BigDecimal.ZERO) == 0 && price2.compareTo(BigDecimal.ZERO) == 0) {//都是免费
                    priceLabelText.setText("现价:");
                    priceCurrentText.setText("免费");
                    priceShowText.setVisibility(View.GONE);
                } else {
                    if (CouponBeanBeans != null && CouponBeanBeans.size() > 0) {
                        priceShowText.setText("原价:" + price2 + "琴币");
                        priceLabelText.setText("券后价:");
                        CouponBean coupon = CouponBeanBeans.get(0);
                        BigDecimal price3 = price.subtract(new BigDecimal(coupon.getPrice()));
                        if (price3.compareTo(BigDecimal.ZERO) > 0) {
                            priceCurrentText.setText("" + price3 + "琴币");
                        } else {
                            priceCurrentText.setText("免费");
                        }
                    } else {
                        priceShowText.setVisibility(View.GONE);
                        priceLabelText.setVisibility(View.GONE);
                        priceCurrentText.setText("" + price + "琴币");
                    }
                }
            } else if (price2.compareTo(BigDecimal.ZERO) == 0 && price.compareTo(price2) > 0) {
                if (CouponBeanBeans != null && CouponBeanBeans.size() > 0) {
                    priceShowText.setText("原价:" + price + "琴币");
                    priceLabelText.setText("券后价:");
                    CouponBean coupon = CouponBeanBeans.get(0);
                    BigDecimal price3 = price.subtract(new BigDecimal(coupon.getPrice()));
                    if (price3.compareTo(BigDecimal.ZERO) > 0) {
                        priceCurrentText.setText(price3 + "琴币");
                    } else {
                        priceCurrentText.setText("免费");
                    }
                } else {
                    priceShowText.setVisibility(View.GONE);
                    priceLabelText.setVisibility(View.GONE);
                    priceCurrentText.setText("" + price + "琴币");
                }
            } else if (price.compareTo(BigDecimal.ZERO) != 0 && price2.compareTo(BigDecimal.ZERO) != 0) {
                if (CouponBeanBeans != null && CouponBeanBeans.size() > 0) {
                    if (price.compareTo(price2) > 0) {
                        priceShowText.setText("原价:" + price + "琴币");
                        priceLabelText.setText("券后价:");
                        CouponBean coupon = CouponBeanBeans.get(0);
                        BigDecimal price3 = price.subtract(new BigDecimal(coupon.getPrice()));
                        if (price3.compareTo(BigDecimal.ZERO) > 0) {
                            priceCurrentText.setText(price3 + "琴币");
                        } else {
                            priceCurrentText.setText("免费");
                        }
                    } else {
                        priceShowText.setText("原价:" + price2 + "琴币");
                        priceLabelText.setText("券后价:");
                        CouponBean coupon = CouponBeanBeans.get(0);
                        BigDecimal price3 = price.subtract(new BigDecimal(coupon.getPrice()));
                        if (price3.compareTo(BigDecimal.ZERO) > 0) {
                            priceCurrentText.setText(price3 + "琴币");
                        } else {
                            priceCurrentText.setText("免费");
                        }
                    }
                } else {//没有优惠券
                    priceShowText.setText("原价:" + price2 + "琴币");
                    priceLabelText.setText("现价:");
                    priceCurrentText.setText("" + price + "琴币");
                }
            } else if (price.compareTo(BigDecimal.ZERO) == 0 && price2.compareTo(price) > 0) {
                priceShowText.setText("原价:" + price2 + "琴币");
                priceLabelText.setText("现价:");
                priceCurrentText.setText("免费");
            }
        }

        // For launch type "160" this replaces all price text set above. Coupons give an
        // after-coupon price, codes give free exchange, and otherwise only the plain price is
        // shown.
        if ("160".equals(typeId)) {
            if (CouponBeanBeans != null && CouponBeanBeans.size() > 0) {
                priceShowText.setText("原价:" + price + "琴币");
                priceLabelText.setText("券后价:");
                CouponBean coupon = CouponBeanBeans.get(0);
                BigDecimal price3 = price.subtract(new BigDecimal(coupon.getPrice()));
                if (price3.compareTo(BigDecimal.ZERO) > 0) {
                    priceCurrentText.setText(price3 + "琴币");
                } else {
                    priceCurrentText.setText("免费");
                }
            } else if (exchangeGoodsList != null && exchangeGoodsList.size() > 0) {
                priceShowText.setText("原价:" + price + "琴币");
                priceLabelText.setText("现价:");
                priceCurrentText.setText("免费兑换");
            } else {
                priceShowText.setVisibility(View.GONE);
                priceLabelText.setVisibility(View.GONE);
                priceCurrentText.setText("" + price + "琴币");
            }
        }
        // The click action follows the same priority as the button text: a bought "161" product
        // only toasts, exchange codes open the exchange dialog, and anything else starts a
        // purchase.
        if ("161".equals(product.getTypeid()) && hasSoldOut) {
            buyButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    CommonUtil.showShortToast(activity, "您已购买，无法重复购买");
                }
            });
        } else if (exchangeGoodsList != null && exchangeGoodsList.size() > 0) {
            buyButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // Drops rapid repeat taps so the dialog is not opened twice.
                    if (CommonUtil.isFastClick()) {
                        return;
                    }
                    ArrayList<ExchangeGoodsBean> list = product.getCode_coupons();
                    // Only the first exchange code is offered, and the dialog opens only when that
                    // code is a non-empty string.
                    ExchangeGoodsBean exchangeGoods = list.get(0);
                    if (exchangeGoods != null && CommonUtil.isValidString(exchangeGoods.getCode())) {
                        new AskExchangeDialog(activity, product.getTitle(), exchangeGoods.getDay_length(), null, false, null, exchangeGoods.getCode(), product.getTypeid(), product.getId(), product.getOverduedate_txt()).show(pageType == 0);
                    }
                }
            });
        } else {
            buyButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // Without an auth token the login page opens instead. With one, the purchase
                    // page is chosen by the product's typeid, and types other than "160" and "161"
                    // do nothing.
                    if (CommonUtil.isValidString(UserDao.getAuthToken(activity))) {
                        if (product != null) {
                            if ("160".equals(product.getTypeid())) {
                                BuyActivity.startYearlyFinishOnSuccess(activity, product, 1, null, pageType == 0);
                            } else if ("161".equals(product.getTypeid())) {
                                BuyActivity.startWithTypeFinishOnSuccess(activity, "161", product, null, pageType == 0);
                            }
                        }
                    } else {
                        LoginActivityV1.start4(activity);
                    }
                }
            });
        }

    }

    /**
     * Every close in this class goes through here, so the exit animation always mirrors the entry
     * animation chosen in launch.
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
        // Window features must be requested before content is set, so these calls come before
        // setContentView. FLAG_SECURE keeps this window out of screenshots and screen recordings.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Assigned before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        pageTag = "推荐产品内容页";

        super.onCreate(savedInstanceState);
        activity = this;
        readIntentExtras();
        // Type 1 turns a landscape request into portrait. Type 0 forces landscape unless portrait
        // was already requested.
        if (pageType == 1) {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else if (pageType == 0) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
        // Order matters here: the layout must exist before initViews looks up views, and
        // loadProductInfo comes last because its callback writes into those views.
        setContentView(R.layout.dialog_recommend_product);

        registerPayReceiver();
        initViews();
        loadProductInfo();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering is swallowed, so teardown continues even if the
        // receiver is no longer registered.
        try {
            unregisterReceiver(payReceiver);
        } catch (Exception e) {
        }

    }


    /**
     * The activity receives only touches that no view consumed. A press left of the docked square
     * closes the page. For example, on a 1920x1080 screen a press at x 500 is below 1920-1080=840
     * and closes, while x 900 falls through. In full-screen mode the same size-based test is
     * applied.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            int[] size = DisplayUtils.getScreenSize(activity);
            int width = size[0];
            int height = size[1];
            LogUtils.log("x:" + x + ":y:" + y + ":width:" + width + ":height:" + height);
            if (x < width - height) {
                finish();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Holds whether the course list is expanded and the scroll offset saved when it was expanded.
     * The layout listener in initViews resets both whenever the list becomes tall enough to clamp.
     */
    class ExpandToggleListener implements View.OnClickListener {
        private boolean expanded = false;
        private int scrollTop = 0;

        public void setExpanded(boolean expend) {
            this.expanded = expend;
        }

        public void setScrollTop(int top) {
            this.scrollTop = top;
        }

        /**
         * Collapsing restores the 360dp cap and, if a scroll offset was saved, scrolls back to it
         * after 100ms so the shorter layout is applied first; an offset of 0 skips the scroll.
         * Expanding saves the current scroll offset and removes the height cap.
         */
        public void onClick(View v) {
            if (expanded) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(activity, 360.0F));
                videoLayout.setLayoutParams(params);
                expandIcon.setImageResource(R.drawable.icon_expand);
                expandText.setText("展开课程");
                if (scrollTop > 0) {
                    new Handler().postDelayed(new Runnable() {

                        public void run() {
                            contentScrollView.smoothScrollTo(0, scrollTop);
                        }
                    }, 100);
                }
                expanded = false;
            } else {
                //记录当前的滚动位置
                scrollTop = contentScrollView.getScrollY();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                expandText.setText("收起课程");
                expandIcon.setImageResource(R.drawable.icon_collapse);
                videoLayout.setLayoutParams(params);
                expanded = true;
            }
        }
    }
}
