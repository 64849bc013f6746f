/*
 * Shows a product page for the goods id passed in the launching intent. onCreate reads the id,
 * builds the header views inside a list, requests the product detail and registers a broadcast
 * receiver. When the detail JSON comes back with error "0", showProduct fills the title, prices,
 * intro sections, lesson list and tabs, and shows either the buy button or the activation-coupon
 * bar. The tab listener reads the same tabs list that showProduct builds and shows one of three
 * header sections. Payment or exchange broadcasts for this goods id close the page, and coupon
 * broadcasts reload the detail.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.song.SongItemAdapter;
import com.evtetro.dygq.adapter.tv.column.TvAdapter;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.coupon.ExchangeGoodsBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductDataBean;
import com.evtetro.dygq.bean.gson.tv.product.VideoBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.request.DetailApi;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.ui.NoScrollListView;
import com.evtetro.dygq.ui.coupon.AskExchangeDialog;
import com.evtetro.dygq.ui.coupon.CouponGetView;
import com.evtetro.dygq.ui.self.ChooseTabView;
import com.evtetro.dygq.ui.self.dialog.DoProductDialog;
import com.evtetro.dygq.ui.self.topbar.BackMoreMusicTopbar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 精品
 */

public class ProductJPActivity extends ImmesionThemeActivity {

    /**
     * The activity itself, set first in onCreate; every inner listener and helper call uses it as
     * the context, so initViews must not run before it is assigned.
     */
    ProductJPActivity activity;
    BackMoreMusicTopbar topbar;
    ListView listView;//滚动部分

    /**
     * Hidden whenever the product carries activation coupons, and shown again when a later
     * showProduct call finds none.
     */
    TextView buyButton;//立即购买

    /**
     * Takes the buy button's place when the product has code coupons.
     */
    View useLayout;
    View useButton;
    TextView useTipText;

    ///---头部标题部分
    String goodsId;
    ImageView thumbImage;
    /**
     * Its height is set in bindHeaderViews to a fixed 237:375 ratio of the screen width.
     */
    View topLayout;
    TextView titleText;//标题部分

    //====简介相关
    TextView introText;//简介部分

    //====购买须知
    TextView readmeContentText;
    View readmeLayout;
    //====适合人群
    TextView fitPeopleText;
    View fitLayout;
    //====课程目标
    TextView targetText;
    View targetLayout;
    //老师
    TextView teacherText;
    View teacherLayout;

    //====视频信息
    NoScrollListView videoListView;
    TvAdapter videoAdapter;
    TextView overdueDateText;
    View videosLayout;

    //====tab栏目
    View  introLayout;
    /**
     * Tab labels in display order, rebuilt on each showProduct call; tabChooseListener looks
     * labels up by index, so this order must match the array passed to chooseTab.init.
     */
    public List<String> tabs=new ArrayList<String>();
    ChooseTabView chooseTab;

    //===价格部分
    TextView priceText;
    TextView prePriceText;//原价
    String price;
    CouponGetView couponView;

    /**
     * The latest product from the detail response, assigned even when null; the buy click needs it
     * non-null, and the coupon click reads it at click time.
     */
    ProductBean product;

    /**
     * Placeholders shown when there is no purchase information or no video list.
     */
    public LinearLayout readmeEmptyLayout,videoEmptyLayout;


    /**
     * Reads the same "goodsid" extra that start writes; it stays null if the extra is absent.
     */
    private void loadGoodsId() {
        goodsId = getIntent().getStringExtra("goodsid");
    }

    private void initViews() {
        //顶部
        topbar = (BackMoreMusicTopbar) findViewById(R.id.topbar);
        topbar.back(activity);

        listView = (ListView) findViewById(R.id.listview);
        // Inflated with no parent, so the root layout params from the XML are not applied; as a
        // list header it scrolls together with the list.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.layout_product_info_jp, null);
        bindHeaderViews(headerView);
        listView.addHeaderView(headerView);
        // The adapter is set after addHeaderView, the order older ListView versions require for
        // headers.
        listView.setAdapter(new SongItemAdapter(activity, null));


        //=============底部view
        buyButton = (TextView) findViewById(R.id.buy);
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A valid auth token counts as logged in; a logged-in click without a loaded
                // product or goods id does nothing.
                String authToken = UserDao.getAuthToken(activity);
                if (CommonUtil.isValidString(authToken)) {//已登录
                    if (product != null && CommonUtil.isValidString(goodsId)) {
                        BuyActivity.startWithType(activity, "161", product, null);
                    }
                } else {
                    LoginActivityV1.start4(activity);
                }
            }
        });

        //激活券使用信息
        useLayout = findViewById(R.id.uselayout);
        useButton = findViewById(R.id.use);
        useTipText = (TextView) findViewById(R.id.usetip);


    }



    private void bindHeaderViews(View headerView) {
        topLayout = headerView.findViewById(R.id.toplayout);
        thumbImage = (ImageView) headerView.findViewById(R.id.thumb);
        int width = DisplayUtils.getScreenWidth(activity);
        // Height is width × 237 / 375 in integer math, e.g. 1080 px wide gives 255960 / 375 = 682
        // px tall.
        LinearLayout.LayoutParams pm = new LinearLayout.LayoutParams(width, width * 237 / 375);
        topLayout.setLayoutParams(pm);

        titleText = (TextView) headerView.findViewById(R.id.title);
        introText = (TextView) headerView.findViewById(R.id.intro);
        //购买须知

        readmeContentText = (TextView) headerView.findViewById(R.id.readme_content);
        readmeLayout = headerView.findViewById(R.id.readmelayout);
        //适合人群
        fitPeopleText = (TextView) headerView.findViewById(R.id.fit_people);
        targetText = (TextView) headerView.findViewById(R.id.target);
        teacherText = (TextView) headerView.findViewById(R.id.teacher);

        fitLayout = headerView.findViewById(R.id.fitlayout);
        targetLayout = headerView.findViewById(R.id.targetlayout);
        teacherLayout = headerView.findViewById(R.id.teacherlayout);

        videoListView = (NoScrollListView) headerView.findViewById(R.id.videolist);
        videoAdapter = new TvAdapter(activity, null);
        videoListView.setAdapter(videoAdapter);

        overdueDateText = (TextView) headerView.findViewById(R.id.overduedate);
        videoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // lessonList stays null until showProduct finds a video list, and positions beyond
                // its size are ignored; this list has no header, so a position maps straight to an
                // entry.
                if (lessonList != null && position < lessonList.size()) {
                    TvActivity.launch(activity,lessonList.get(position).getId());
                }
            }
        });

        videosLayout = headerView.findViewById(R.id.videoslayout);
        introLayout = headerView.findViewById(R.id.introlayout);

        chooseTab= (ChooseTabView) headerView.findViewById(R.id.choosetab);

        couponView= (CouponGetView) headerView.findViewById(R.id.getcoupon);
        priceText= (TextView) headerView.findViewById(R.id.price);
        prePriceText= (TextView) headerView.findViewById(R.id.preprice);
        readmeEmptyLayout= (LinearLayout) headerView.findViewById(R.id.readme_empty);
        videoEmptyLayout= (LinearLayout) headerView.findViewById(R.id.video_empty);

    }


    /**
     * Puts the id under the key that loadGoodsId reads.
     */
    public static void start(Context context, String goodsid) {
        Intent intent=new Intent(context, ProductJPActivity.class);
        intent.putExtra("goodsid",goodsid);
        context.startActivity(intent);
    }

    /**
     * Called from onCreate and again on ACTION_GET_COUPON; each successful response rebuilds the
     * page through showProduct.
     */
    private void loadProduct() {
        DetailApi.loadDetail(activity, "37", goodsId, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                CommonUtil.showShortToast(activity, "获取商品页信息失败~");
            }

            @Override
            public void onResponse(String json) throws Exception {
                Gson gson = new Gson();
                ProductDataBean productDataBean = gson.fromJson(json, ProductDataBean.class);
                // Success requires the error field to be exactly "0"; any other reply shows its
                // msg as a toast if it has one, or nothing at all.
                if (productDataBean != null && CommonUtil.isValidString(productDataBean.getError()) && productDataBean.getError().equals("0")) {
                    ProductBean product = productDataBean.getData();
                    showProduct(product);
                } else {
                    if (productDataBean != null && CommonUtil.isValidString(productDataBean.getMsg())) {
                        CommonUtil.showShortToast(activity, productDataBean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Balanced by unregisterReceiver in onDestroy.
     */
    private void registerPayReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("PAY_SUCCESS");
        filter.addAction("ACTION_GET_COUPON");
        filter.addAction("ACTION_EXCHANGE_SUCCESS");
        registerReceiver(payReceiver, filter);
    }

    BroadcastReceiver payReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                // ACTION_EXCHANGE_SUCCESS falls through and is handled like PAY_SUCCESS.
                case "ACTION_EXCHANGE_SUCCESS":
                case "PAY_SUCCESS":
                    String goodsid = intent.getStringExtra("goodsid");
                    LogUtils.log("goodsid:" + goodsId + "===" + goodsid);
                    // Closes only when the broadcast is for this page's goods id; other products'
                    // payments are ignored.
                    if (goodsId.equals(goodsid)) {
                        finish();
                    }
                    break;
                case "ACTION_GET_COUPON":
                    loadProduct();
                    break;
            }
        }
    };
    /**
     * Episodes of the first video list, kept so video row clicks can find the lesson id.
     */
    ArrayList<ContentBean> lessonList;

    private void showProduct(final ProductBean product) {
        this.product=product;
        if(product==null){
            return;
        }
        if(product!=null){
            // A positive overdue date together with at least one video list sends the user to the
            // column page of the first list.
            long length=CommonUtil.parseLongSafe(product.getOverduedate());
            //有效期存在且有视频列表时直接跳到栏目页
            if(length>0&&product.getVideo_lists()!=null&&product.getVideo_lists().size()>0){
                VideoBean d=(VideoBean)product.getVideo_lists().get(0);
                TvcolumnActivity.start(activity,d.getTitle(),d.getId());
                // finish does not return from this method, so the views below are still filled on
                // the finishing activity.
                finish();
            }
        }
        ImageLoader.load(activity, product.getThumb(), thumbImage);
        topbar.setTitle(product.getTitle());
        titleText.setText(product.getTitle());
        topbar.setTitle(product.getTitle());
        readmeContentText.setText(product.getPurchase_information());

        overdueDateText.setText("购买后即可" + product.getOverduedate_txt() + "观看");
        // A new listener is set on each call, and it shares the product passed to this call.
        topbar.setOnMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastClickById(v.getId())) {
                    DoProductDialog dialog = new DoProductDialog(activity);
                    dialog.show(new ShareHelper.ShareBean(product.getUrl(), product.getThumb(), product.getTitle(), product.getContent()));
                }
            }
        });
        if (CommonUtil.isValidString(product.getContent())) {
            introText.setVisibility(View.VISIBLE);
            introText.setText(product.getContent());
        } else {
            introText.setVisibility(View.GONE);
            // The text is still set on the hidden view, so no stale intro from an earlier response
            // stays in it.
            introText.setText(product.getContent());
        }

        if (CommonUtil.isValidString(product.getFit_people())) {
            fitLayout.setVisibility(View.VISIBLE);
            fitPeopleText.setText(product.getFit_people());
        } else {
            fitLayout.setVisibility(View.GONE);
        }

        //针对商品进行更深层次的优化,如果没有值则显示简介的值
        String targetContent="";
        // The target section falls back to the intro content, so it appears whenever either field
        // has text.
        if(CommonUtil.isValidString(product.getTarget())){
            targetContent=product.getTarget();
        }else{
            targetContent=product.getContent();
        }

        if (CommonUtil.isValidString(targetContent)) {
            targetLayout.setVisibility(View.VISIBLE);
            targetText.setText(targetContent);
        } else {
            targetLayout.setVisibility(View.GONE);
        }

        if (CommonUtil.isValidString(product.getTeacher())) {
            teacherLayout.setVisibility(View.VISIBLE);
            teacherText.setText(product.getTeacher());
        } else {
            teacherLayout.setVisibility(View.GONE);
        }



        //默认就显示节目列表
        tabs.clear();
        tabs.add("节目列表");

        // The intro tab is added when any of its four sections has text, e.g. only a teacher gives
        // the tabs list, intro, purchase notes.
        if(CommonUtil.isValidString(product.getContent())||CommonUtil.isValidString(product.getFit_people())
                ||CommonUtil.isValidString(targetContent)||CommonUtil.isValidString(product.getTeacher())){
            tabs.add("课程介绍");
        }

        //购买须知肯定要增加
        tabs.add("购买须知");
        if(CommonUtil.isValidString(product.getPurchase_information())){
            this.readmeEmptyLayout.setVisibility(View.GONE);
            this.readmeContentText.setVisibility(View.VISIBLE);
            this.readmeContentText.setText(product.getPurchase_information());
        }else{
            readmeEmptyLayout.setVisibility(View.VISIBLE);
            this.readmeContentText.setVisibility(View.GONE);
        }
        chooseTab.init(tabs.toArray(new String[tabs.size()]),  tabChooseListener);

        //价格部分
        price = product.getPrice();
        priceText.setText("¥" + CommonUtil.formatPriceString(price));
        // The original price is shown only when it is strictly higher, e.g. price "99" with price2
        // "199" shows it, while equal values hide it.
        if (CommonUtil.isValidString(product.getPrice2()) && CommonUtil.parseDoubleSafe(product.getPrice2()) > CommonUtil.parseDoubleSafe(product.getPrice())) {//原价存在并且原价大于现价
            prePriceText.setText("原价" + "¥" + CommonUtil.formatPriceString(product.getPrice2()));
            prePriceText.setVisibility(View.VISIBLE);
        } else {
            prePriceText.setVisibility(View.GONE);
        }

        //课程列表
        if (product.getVideo_lists() != null && product.getVideo_lists().size() > 0) {
            VideoBean video = product.getVideo_lists().get(0);
            lessonList = video.getJiemu_lists();
            videoAdapter.notifyDataSetChanged(lessonList);
            this.videoEmptyLayout.setVisibility(View.GONE);
        } else {
            this.videoEmptyLayout.setVisibility(View.VISIBLE);
        }

        // Any code coupon switches the bottom bar to the coupon-use layout and skips couponView
        // setup.
        boolean hasCoupons = product.getCode_coupons() != null && product.getCode_coupons().size() > 0;
        if (hasCoupons) {
            useLayout.setVisibility(View.VISIBLE);
            buyButton.setVisibility(View.GONE);
            useTipText.setText("你有激活券可用");
            useButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeated fast taps are dropped.
                    if (CommonUtil.isFastClick()) {

                        return;
                    }
                    // Only the first coupon is offered; it comes from the product captured here,
                    // while title, type and id come from the product field at click time.
                    ExchangeGoodsBean code_coupon = (ExchangeGoodsBean) product.getCode_coupons().get(0);
                    if (code_coupon != null && CommonUtil.isValidString(code_coupon.getCode())) {
                        ProductBean current = ProductJPActivity.this.product;
                        AskExchangeDialog dialog = new AskExchangeDialog(activity, current.getTitle(), code_coupon.getDay_length(), null, false, null, code_coupon.getCode(),current.getTypeid(),current.getId(),current.getOverduedate_txt());
                        dialog.show();
                    }
                }

            });
        } else {
            buyButton.setVisibility(View.VISIBLE);
            useLayout.setVisibility(View.GONE);
            // Passes the same "161" value that the buy button sends to BuyActivity.
            couponView.init(product.getCoupons(),true, goodsId, price, "161");
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Steps run in dependency order: activity before the views that use it, goodsId before the
        // request that sends it, and the receiver once the request is started.
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_product_jp);
        // pageName is a field inherited from the base activity.
        pageName = "精品商品页";
        recordPageName("精品商品页");
        loadGoodsId();
        initViews();
        loadProduct();
        registerPayReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering is caught and ignored.
        try {
            unregisterReceiver(payReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * Hides all three sections, then shows the one whose label matches the chosen tab; a label
     * with no case leaves all three hidden.
     */
    ChooseTabView.OnItemChooseListener tabChooseListener=new ChooseTabView.OnItemChooseListener() {
        @Override
        public void onChoose(int index) {
            String tab = tabs.get(index);
            videosLayout.setVisibility(View.GONE);
            introLayout.setVisibility(View.GONE);
            readmeLayout.setVisibility(View.GONE);
            switch (tab){
                case "节目列表":videosLayout.setVisibility(View.VISIBLE);
                    break;
                case "课程介绍":introLayout.setVisibility(View.VISIBLE);
                    break;
                case "购买须知":readmeLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }
    } ;



}
