/*
 * Shows a product detail screen that scrolls as a single ListView whose header holds all product
 * content. onCreate reads the goods and type ids from the intent, binds views, requests the detail
 * JSON, and on success showProduct fills the header, the redeem, buy or renew action bar, the
 * course tag strip and course list, and the section tabs. Two ChooseTabView instances, one in the
 * header and one pinned on top, share tabChooseListener and tabTitles, so a choice in either syncs
 * both and scrolls the list to that section. A broadcast receiver reloads the product after login
 * or coupon events and closes the screen when this product is paid for or exchanged.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.adapter.song.SongItemAdapter;
import com.evtetro.dygq.adapter.tag.product.GuestAdapter2;
import com.evtetro.dygq.adapter.tag.product.PrivilegeAdapter;
import com.evtetro.dygq.adapter.tag.product.VideoAdapter2;
import com.evtetro.dygq.adapter.tv.column.TvNewAdapter;
import com.evtetro.dygq.bean.gson.coupon.ExchangeGoodsBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.supervip.SuperVipInfo;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductDataBean;
import com.evtetro.dygq.bean.gson.tv.product.VideoBean;
import com.evtetro.dygq.bean.gson.zhengren.ZhengrenBean;
import com.evtetro.dygq.request.DetailApi;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.logic.supervip.SuperVipLoader;
import com.evtetro.dygq.module.product.ui.ClassIntroView;
import com.evtetro.dygq.module.zr.ui.ZhengrenColumnView;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.ui.ExchangeCodeLayout;
import com.evtetro.dygq.ui.NoScrollListView;
import com.evtetro.dygq.ui.SmoothScrollLayoutManager;
import com.evtetro.dygq.ui.coupon.AskExchangeDialog;
import com.evtetro.dygq.ui.coupon.PriceCouponView;
import com.evtetro.dygq.ui.self.ChooseTabView;
import com.evtetro.dygq.ui.self.dialog.DoProductDialog;
import com.evtetro.dygq.ui.self.topbar.BackMoreMusicTopbar;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends ImmesionThemeActivity, which supplies the pageName field, trackPage and
 * getStatusBarHeight used below.
 */
public class ProductActivity extends ImmesionThemeActivity {
    CircleImageView avatar;
    TextView buyButton, buyedTip;
    ChooseTabView topTab;
    PriceCouponView priceCouponView;
    ChooseTabView tabChooser;
    ImageView thumb;
    private ImageView insideLabel;
    View videoTabView, rebuyLayout, useLayout, useButton;
    TextView titleText;
    ClassIntroView classIntro;
    ListView listView;
    RecyclerView videoTagList;
    PrivilegeAdapter pageAdapter;
    GuestAdapter2 readmeAdapter;
    VideoAdapter2 videoTagAdapter;
    //课程列表
    TvNewAdapter videoAdapter;
    private LinearLayout videoEmpty, readmeEmpty;
    private View insideActions;
    //超级会员信息
    private TextView toSuperVip;
    public View videoLayout, readmeLayout;
    public TextView readmeContent;
    private ExchangeCodeLayout exchangeCodeLayout;
    private boolean hasCodeCoupons;
    /**
     * Holds this activity as the Context for inner listeners. It is set in onCreate before
     * bindViews, which needs it to inflate the header and wire the top bar.
     */
    ProductActivity activity;
    /**
     * Comes from the "goodids" extra. It is sent with the detail request, and the buy listener
     * only proceeds when it is non-empty.
     */
    String goodsIds;
    /**
     * Starts empty, is overwritten by the intent extra, then by the loaded product's type id. The
     * value "178" switches the screen to the inside-product layout.
     */
    private String typeId = "";
    BackMoreMusicTopbar topbar;
    TextView tipText;
    NoScrollListView videoList;
    /**
     * Stays null until the first successful response. Every click handler checks it before use.
     */
    ProductBean product;
    /**
     * Ordered section names whose indexes match both tab views. The list is cleared and rebuilt on
     * each showProduct.
     */
    List<String> tabTitles = new ArrayList<String>();
    /**
     * Zero means not measured yet. The first tab choice stores the screen Y of the pinned tab's
     * bottom edge, and each later scroll subtracts it so the section lands just below that tab.
     */
    int tabScrollOffset = 0;

    /**
     * The keys match the ones written by start.
     */
    private void readIntentExtras() {
        goodsIds = getIntent().getStringExtra("goodids");
        typeId = getIntent().getStringExtra("typeId");
    }

    private void bindViews() {
        topbar = findViewById(R.id.topbar);
        topbar.back(activity);

        listView = findViewById(R.id.listview);
        // bindHeaderViews runs before addHeaderView, so every header field is bound before the
        // list takes the view.
        View tview = LayoutInflater.from(activity).inflate(R.layout.layout_product_info, null);
        bindHeaderViews(tview);
        listView.addHeaderView(tview);
        // The adapter is set after addHeaderView; older ListView versions reject headers added
        // after setAdapter. The page content lives in the header, with an adapter built from null.
        listView.setAdapter(new SongItemAdapter(activity, null));
        buyButton = findViewById(R.id.buy);
        useLayout = findViewById(R.id.uselayout);
        useButton = findViewById(R.id.use);
        useTip = findViewById(R.id.usetip);
        topTab = findViewById(R.id.top_tab);
        rebuyLayout = findViewById(R.id.rebuylayout);
        tipText = findViewById(R.id.tip);
        buyedTip = findViewById(R.id.buyedtip);

        avatar = findViewById(R.id.avatar);
        insideActions = findViewById(R.id.inside_product_actions);
        toSuperVip = findViewById(R.id.to_super_vip);
    }

    TextView useTip;

    private void bindHeaderViews(View tview) {
        int screenWidth = DisplayUtils.getScreenWidth(activity);
        //不同的屏幕宽高比例 topview 不尽相同
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth, screenWidth * 160 / 375);
        tview.findViewById(R.id.toplayout).setLayoutParams(lp);
        readmeEmpty = tview.findViewById(R.id.readme_empty);
        videoEmpty = tview.findViewById(R.id.video_empty);
        thumb = tview.findViewById(R.id.thumb);
        titleText = tview.findViewById(R.id.title);
        priceCouponView = tview.findViewById(R.id.price_coupon);
        videoList = tview.findViewById(R.id.videolist);
        videoTagList = tview.findViewById(R.id.videotag);
        //将listview 设置为课程列表
        videoAdapter = new TvNewAdapter(activity, null);
        videoList.setAdapter(videoAdapter);
        // Picks the episode list of the currently selected tag, then opens TvActivity with the id
        // of the clicked episode. Positions past the list are ignored.
        videoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (product != null) {
                    ArrayList<VideoBean> videoBeanList = product.getVideo_lists();
                    // selectedVideoIndex is reset by showProduct; it is still checked against the
                    // current lists before use.
                    if (videoBeanList != null && videoBeanList.size() > 0 && selectedVideoIndex < videoBeanList.size() && videoBeanList.get(selectedVideoIndex) != null) {
                        ArrayList<ContentBean> list = videoBeanList.get(selectedVideoIndex).getJiemu_lists();
                        if (list != null && position < list.size()) {
                            TvActivity.launch(ProductActivity.this.activity, list.get(position).getId());
                        }
                    }

                }
            }
        });
        //课程目录的 标签列表
        LinearLayoutManager layoutManager = new SmoothScrollLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        videoTagList.setLayoutManager(layoutManager);
        // Stores the tapped tag as selectedVideoIndex and swaps in that tag's episodes. For
        // example, tapping tag 2 shows videos.get(2)'s list, and later course clicks read from
        // index 2.
        videoTagAdapter = new VideoAdapter2(activity, new VideoAdapter2.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (product != null) {
                    ArrayList<VideoBean> videos = product.getVideo_lists();
                    if (videos != null && videos.size() > 0) {
                        selectedVideoIndex = position;
                        videoAdapter.notifyDataSetChanged(videos.get(position).getJiemu_lists());
                    }
                }
            }
        });
        videoTagList.setAdapter(videoTagAdapter);
        //选择标签
        tabChooser = tview.findViewById(R.id.tab);
        zhengrenColumn = tview.findViewById(R.id.column_zr);
        //课程简介
        classIntro = tview.findViewById(R.id.class_info);
        //课程列表
        videoTabView = tview.findViewById(R.id.tab_vedios);
        exchangeCodeLayout = tview.findViewById(R.id.exchange_code);

        insideLabel = tview.findViewById(R.id.inside_product_label);
        videoLayout = tview.findViewById(R.id.videolayout);
        readmeLayout = tview.findViewById(R.id.readmelayout);
        readmeContent = tview.findViewById(R.id.readme_content);
    }

    ZhengrenColumnView zhengrenColumn;

    /**
     * Does nothing when typeid is "161". A null typeid still launches, because "161".equals(null)
     * is false.
     */
    public static void start(Context context, String goodids, String typeid) {
        if (!"161".equals(typeid)) {
            Intent intent = new Intent(context, ProductActivity.class);
            intent.putExtra("goodids", goodids);
            intent.putExtra("typeId", typeid);
            context.startActivity(intent);
        }
    }


    /**
     * Called from onCreate and again from the receiver. Each success re-runs showProduct over the
     * same views.
     */
    private void loadProductInfo() {
        DetailApi.loadDetail(activity, "37", goodsIds, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                CommonUtil.showShortToast(activity, "获取商品页信息失败~");
            }

            @Override
            public void onResponse(String r) throws Exception {

                // Only an error field of exactly "0" counts as success. Otherwise the server
                // message is toasted when present; a null parse or an empty message shows nothing.
                ProductDataBean response = new Gson().fromJson(r, ProductDataBean.class);
                if (response != null && CommonUtil.isNotEmpty(response.getError()) && response.getError().equals("0")) {
                    showProduct(response.getData());
                } else {
                    if (response != null && CommonUtil.isNotEmpty(response.getMsg())) {
                        CommonUtil.showShortToast(activity, response.getMsg());
                    }
                }
            }
        });
    }


    /**
     * Shared by the buy button and the renew button. A non-empty user id counts as logged in. A
     * purchase needs a loaded product, a goods id, a chosen price from priceCouponView and a year
     * count above zero; otherwise the tap does nothing. Without a login it opens the login screen
     * instead.
     */
    private View.OnClickListener buyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //如果用户已经登录
            if (CommonUtil.isNotEmpty(UserDao.getUserId(activity))) {
                String iconLink = priceCouponView.getcPrice();
                int cYear = priceCouponView.getcYear();
                if (product != null && CommonUtil.isNotEmpty(goodsIds) && CommonUtil.isNotEmpty(iconLink) && cYear > 0) {
                    BuyActivity.startYearly(activity, product, cYear, null);
                }
            } else {
                LoginActivityV1.start4(ProductActivity.this.activity);
            }

        }
    };
    int selectedVideoIndex = 0;

    /**
     * Either tab view can fire this. Each view is updated only when its current index differs,
     * which keeps the two in step.
     */
    public ChooseTabView.OnItemChooseListener tabChooseListener = new ChooseTabView.OnItemChooseListener() {
        @Override
        public void onChoose(int index) {
            if (topTab.getC_index() != index) {
                topTab.update(index);
            }
            if (tabChooser.getC_index() != index) {
                tabChooser.update(index);
            }
            if (tabScrollOffset == 0) {
                int[] loc = new int[2];
                topTab.getLocationOnScreen(loc);
                // Measured once and cached. Example: if the pinned tab sits at y=200 with height
                // 120, the offset is 320; a section at y=1500 then scrolls by 1180 over 2000 ms.
                tabScrollOffset = loc[1] + topTab.getHeight();
            }
            // Switches on the title rather than the index because the list changes with the data.
            // Without guests, index 0 is "课程介绍".
            switch (tabTitles.get(index)) {
                case "课程介绍":
                    int[] loc = new int[2];
                    classIntro.getLocationOnScreen(loc);
                    listView.smoothScrollBy(loc[1] - tabScrollOffset, 2000);
                    break;
                case "栏目嘉宾":
                    loc = new int[2];
                    zhengrenColumn.getLocationOnScreen(loc);
                    listView.smoothScrollBy(loc[1] - tabScrollOffset, 2000);
                    break;
                case "全部课程":
                    loc = new int[2];
                    videoTabView.getLocationOnScreen(loc);
                    listView.smoothScrollBy(loc[1] - tabScrollOffset, 2000);
                    break;
                case "购买须知":
                    loc = new int[2];
                    readmeLayout.getLocationOnScreen(loc);
                    listView.smoothScrollBy(loc[1] - tabScrollOffset, 2000);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Login and coupon events trigger a full reload so prices and ownership refresh. Payment or
     * exchange events close the screen only for this product.
     */
    BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "ACTION_GET_COUPON":
                case "USER_EXIST":
                case "LOGIN_SUCCESS":
                    loadProductInfo();
                    break;
                case "ACTION_EXCHANGE_SUCCESS":
                case "PAY_SUCCESS":
                    // A broadcast for another goods id, or one that arrives before the product
                    // loads, leaves the screen open.
                    String id = intent.getStringExtra("goodsid");
                    if (product != null && product.getId() != null && product.getId().equals(id)) {
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private void registerActionReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("PAY_SUCCESS");
        filter.addAction("ACTION_GET_COUPON");
        filter.addAction("LOGIN_SUCCESS");
        filter.addAction("USER_EXIST");
        filter.addAction("ACTION_EXCHANGE_SUCCESS");
        registerReceiver(actionReceiver, filter);
    }

    /**
     * Runs on every successful load. All action bars are hidden first and then at most one is
     * shown, so reloads leave no earlier bar visible.
     */
    private void showProduct(final ProductBean productBean) {
        this.product = productBean;
        typeId = productBean.getTypeid();
        //商品详情
        ImageLoader.load(activity, productBean.getThumb(), thumb);
        topbar.setTitle(productBean.getTitle());
        topbar.setOnMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isDoubleClick(v.getId())) {
                    new DoProductDialog(activity).show(new ShareHelper.ShareBean(productBean.getUrl(), productBean.getThumb(), productBean.getTitle(), productBean.getContent()));
                }
            }
        });
        titleText.setText(productBean.getTitle());
        topbar.setTitle(productBean.getTitle());
        readmeContent.setText(productBean.getPurchase_information());

        // A positive expiry value marks an existing membership. It sets the button text to "续费"
        // (renew) instead of "立即购买".
        boolean overDue = CommonUtil.toLong(productBean.getOverduedate()) > 0;
        buyButton.setText(CommonUtil.toLong(productBean.getOverduedate()) > 0 ? "续费" : "立即购买");
        hasCodeCoupons = productBean.getCode_coupons() != null && productBean.getCode_coupons().size() > 0;
        buyButton.setVisibility(View.GONE);
        rebuyLayout.setVisibility(View.GONE);
        useLayout.setVisibility(View.GONE);
        insideActions.setVisibility(View.GONE);
        //拥有激活码，提示去兑换
        if (hasCodeCoupons) {
            useLayout.setVisibility(View.VISIBLE);
            // The count is captured for the listener. More than one coupon opens the card list;
            // exactly one opens the exchange dialog with its code, and only when that code is
            // non-empty.
            final int size = productBean.getCode_coupons().size();
            useTip.setText("你有" + size + "张激活券可用");
            useButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtil.isFastClick()) {
                        if (size > 1) {
                            MyCardsActivity.start(activity, 1);
                        } else {
                            ExchangeGoodsBean bean = productBean.getCode_coupons().get(0);
                            if (bean != null && CommonUtil.isNotEmpty(bean.getCode())) {
                                new AskExchangeDialog(activity,
                                        product.getTitle(),
                                        bean.getDay_length(), null,
                                        false, null,
                                        bean.getCode(),
                                        product.getTypeid(),
                                        product.getId(),
                                        product.getOverduedate_txt()).show();
                            }
                        }
                    }
                }
            });

            buyedTip.setVisibility(View.GONE);
            if (overDue && CommonUtil.isNotEmpty(productBean.getOverduedate_txt())) {
                buyedTip.setText("您的会员将于" + productBean.getOverduedate_txt() + "到期");
                buyedTip.setVisibility(View.VISIBLE);
            }
        } else {
            if (!"178".equals(typeId)) {
                if (overDue) {
                    findViewById(R.id.rebuy).setOnClickListener(buyClickListener);
                    rebuyLayout.setVisibility(View.VISIBLE);
                    tipText.setText("您的会员将于" + productBean.getOverduedate_txt() + "到期");
                    ImageLoader.load(activity, MyApp.accountInfo.getAvatar(), avatar);
                } else {
                    buyButton.setOnClickListener(buyClickListener);
                    buyButton.setVisibility(View.VISIBLE);
                }
            } else {
                insideActions.setVisibility(View.VISIBLE);
            }
        }

        // Type "178" gets the type-only init. Other types pass prices, coupons and id, with the
        // last flag false when code coupons exist.
        if ("178".equals(typeId)) {
            priceCouponView.init(typeId);
        } else {
            priceCouponView.init(productBean.getPrice(), productBean.getPrice2(), productBean.getCoupons(), productBean.getId(), "160", !hasCodeCoupons);
        }

        ArrayList<ZhengrenBean> zhengrenList = productBean.getGuests();
        zhengrenColumn.setData(zhengrenList);
        //课程列表

        ArrayList<VideoBean> videos = productBean.getVideo_lists();
        // Resets the tag strip to the first tag, matching selectedVideoIndex = 0. The strip is
        // shown only for more than one list: with one list it is hidden, but that list's episodes
        // still appear.
        videoTagAdapter.notifyDataSetChanged(videos);
        videoTagAdapter.setSelectedPosition(0);
        selectedVideoIndex = 0;
        videoTagList.setVisibility(videos != null && videos.size() > 1 ? View.VISIBLE : View.GONE);
        if (videos != null && videos.size() > 0) {
            videoAdapter.notifyDataSetChanged(videos.get(0).getJiemu_lists());
            videoEmpty.setVisibility(View.GONE);
        } else {
            videoEmpty.setVisibility(View.VISIBLE);
        }
        classIntro.showIntroAndBanner(productBean.getContent(), productBean.getBanner());
        //可用的标签列表，重新加载时清空旧标签
        tabTitles.clear();
        if (zhengrenList != null && !zhengrenList.isEmpty()) {
            tabTitles.add("栏目嘉宾");
            zhengrenColumn.setVisibility(View.VISIBLE);
        } else {
            zhengrenColumn.setVisibility(View.GONE);
        }
        if (CommonUtil.isNotEmpty(productBean.getContent())) {
            tabTitles.add("课程介绍");
            classIntro.setVisibility(View.VISIBLE);
        } else {
            classIntro.setVisibility(View.GONE);
        }
        tabTitles.add("全部课程");
        videoLayout.setVisibility(View.VISIBLE);
        tabTitles.add("购买须知");
        readmeLayout.setVisibility(View.VISIBLE);

        if (CommonUtil.isNotEmpty(productBean.getPurchase_information())) {
            readmeContent.setText(productBean.getPurchase_information());
            readmeEmpty.setVisibility(View.GONE);
            readmeContent.setVisibility(View.VISIBLE);
        } else {
            readmeContent.setVisibility(View.GONE);
            readmeEmpty.setVisibility(View.VISIBLE);
        }
        // Both tab views get the same array and listener, so their indexes agree.
        String[] tabs = tabTitles.toArray(new String[tabTitles.size()]);
        tabChooser.init(tabs, tabChooseListener, false);
        topTab.init(tabs, tabChooseListener, false);
        // Shows the pinned tab once the header tab's top reaches the top bar's bottom. Example:
        // with a 150 px bar, the header tab at y=400 hides it and at y=120 shows it. Below
        // Lollipop the status bar height is added to that bottom edge.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int[] loc = new int[2];
                tabChooser.getLocationOnScreen(loc);
                int height = topbar.getHeight();
                int bottomY = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? height : height + getStatusBarHeight();
                int gone = loc[1] > bottomY ? View.GONE : View.VISIBLE;
                topTab.setVisibility(gone == View.GONE ? View.GONE : View.VISIBLE);
            }
        });

        // The footer count check adds the exchange layout only once across reloads, and the header
        // copy is hidden.
        if ("178".equals(typeId)) {
            if (listView.getFooterViewsCount() == 0) {
                listView.addFooterView(new ExchangeCodeLayout(activity, null));
            }
            if (exchangeCodeLayout != null) {
                exchangeCodeLayout.setVisibility(View.GONE);
            }

            insideLabel.setVisibility(View.VISIBLE);
            //超级会员
            toSuperVip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SuperVipInfo superVipInfo = priceCouponView.getSuperVipView().getSuperVipInfo();
                    if (superVipInfo == null) {
                        superVipInfo = priceCouponView.getSuperVipView().getSuperVipInfo();
                    }
                    if (superVipInfo != null) {
                        WebViewActivity.startWithShare(activity,
                                superVipInfo.getUrl(),
                                superVipInfo.getTitle(),
                                new ShareHelper.ShareBean(superVipInfo.getUrl(), null, superVipInfo.getTitle(), superVipInfo.getDescription()));
                    } else {
                        CommonUtil.showShortToast(activity, "超级会员信息不存在,检查后台是否添加相应的功能");
                    }
                }
            });
        }
    }

    /**
     * Order matters: activity is set before bindViews, and views are bound before loading starts,
     * because the callbacks and SuperVipLoader use priceCouponView and the header views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_product);
        pageName = "商品页";
        trackPage("商品页");

        readIntentExtras();
        bindViews();
        loadProductInfo();
        SuperVipLoader.loadShareInfo(activity, priceCouponView.getSuperVipView());
        registerActionReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws when the receiver is not registered. Any exception is ignored
        // so destroy still completes.
        try {
            unregisterReceiver(actionReceiver);
        } catch (Exception e) {

        }
    }
}
