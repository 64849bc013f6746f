/*
 * Shows one live-course product, either as a right-hand square panel or as a full screen, and lets
 * the user buy it, redeem it with a code coupon, or close it. start() puts the goods id, open type
 * and welfare title into the intent. onCreate reads them back, fixes orientation and layout,
 * registers a receiver for pay and exchange success, binds the views, and then requests the
 * product. A response whose error is "0" goes to bindProduct, which fills the texts, images,
 * teacher info, coupon tip and price rows and wires the buy button to a single action. openType is
 * shared by almost every method: it picks the enter and exit animations, the panel size, the
 * orientation, and the flags passed on to the coupon, exchange and buy screens.
 */
package com.evtetro.dygq.activity;

import android.app.ActionBar;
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
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductDataBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.TextViewUtils;
import com.evtetro.dygq.pay.PayHelper;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.ui.coupon.AskExchangeDialog;
import com.evtetro.dygq.ui.coupon.CouponGetAllView;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.ui.self.VipView_New;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 推荐产品详情，半屏Activity，表示直播的商品
 */
public class RecommendProductLiveActivity extends ImmesionTransActivity {
    /**
     * Set to this in onCreate right after super.onCreate, and used as the Context for requests,
     * toasts, image loading and child screens; it is null before that.
     */
    private RecommendProductLiveActivity hostActivity;
    private TextView topTitle;
    private TextView title;
    private TextView author;
    private TextView limitDate;
    private TextView fitPeople;
    private TextView target;
    private TextView teacher;
    private TextView liveTip;
    private TextView originalPrice;
    private TextView currentPrice;
    private TextView currentPriceLabel;
    private ImageView thumbImage;
    private ImageView bannerImage;
    private CircleImageView avatarImage;
    private VipView_New vipView;
    private TvVipTapView tvVipTapView;
    private TextView playbackTip;
    private View couponTip;
    private TextView couponTipText;
    private TextView buyButton;
    private CouponGetAllView couponView;
    private View pricesLayout;
    //跳转类型，1是从右往左，0是从下往上
    private int openType=0;
    /**
     * Read from the intent and appended as the id parameter of the product request;
     * openGoodsDetail also passes it to PayHelper.payBalance.
     */
    private String goodsId;
    /**
     * Shown as-is in liveTip once the product is bound.
     */
    private String welfareTitle;

    /**
     * Type 1 slides in from the right and any other value slides in from the bottom. The same int
     * is read back as openType, so a value such as 2 enters from the bottom, skips both
     * orientation branches in onCreate, gets the square panel in initViews and leaves with
     * out_from_bottom.
     */
    public static void start(BaseActivity context, String goodsid, String welfareTitle,int type) {
        Intent intent = new Intent(context, RecommendProductLiveActivity.class);
        intent.putExtra("goodsId", goodsid);
        intent.putExtra("type",type);
        intent.putExtra("welfareTitle",welfareTitle);
        if(type==1){
            context.startActivityWithAnim(intent, R.anim.in_from_right);
        }else{
            context.startActivityWithAnim(intent, R.anim.in_from_bottom);
        }
    }

    /**
     * Must run before the orientation check and initViews in onCreate, since both branch on
     * openType; a missing "type" extra gives 0.
     */
    public void readIntentExtras() {
        goodsId = getIntent().getStringExtra("goodsId");
        openType = getIntent().getIntExtra("type",0);
        welfareTitle = getIntent().getStringExtra("welfareTitle");
    }

    /**
     * The request URL is the live goods list URL plus the user parameters, with "&id=" and the raw
     * goodsId appended at the end.
     */
    private void loadProduct() {
        String url = ApiUrls.appendUserParams(hostActivity, ApiUrls.liveGoodsListUrl());
        url=url+"&id="+goodsId;
        LogUtils.log("url:" + url);
        hostActivity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                CommonUtil.showShortToast(hostActivity, "获取商品信息失败");
            }

            @Override
            public void onResponse(String response) throws Exception {
                // Only an error field equal to "0" binds the product. Otherwise the server msg is
                // toasted if it is non-empty, and if neither applies the views keep their layout
                // defaults.
                ProductDataBean productDataBean = new Gson().fromJson(response, ProductDataBean.class);
                if (productDataBean != null && CommonUtil.isValidString(productDataBean.getError()) &&
                        productDataBean.getError().equals("0")) {
                    bindProduct(productDataBean.getData());
                } else if (productDataBean != null && CommonUtil.isValidString(productDataBean.getMsg())) {
                    CommonUtil.showShortToast(hostActivity, productDataBean.getMsg());
                }
            }
        });
    }

    private void openGoodsDetail() {
        // Reached only from the buy button when the parsed price is zero; the 0 and null arguments
        // are passed unchanged to PayHelper.
        PayHelper.payBalance(hostActivity,goodsId,0,null);
    }

    /**
     * Runs in the response callback after initViews has assigned every view field, and reads the
     * product without a null check. The button text, the price rows and the click listener each
     * follow the same precedence: already bought first, then code coupons, then the normal
     * purchase.
     */
    private void bindProduct(final ProductBean product) {
        topTitle.setText(product.getTitle());
        title.setText(product.getTitle());
        // Falls back to an empty string when the product has no live content or the live content
        // has no teacher.
        author.setText(product.getLive() != null && product.getLive().getTeacher() != null ? product.getLive().getTeacher().getUsername() : "");
        limitDate.setText(product.getOverduedate());
        fitPeople.setText(product.getFit_people());
        target.setText(product.getTarget());
        teacher.setText(product.getTeacher());
        liveTip.setText(welfareTitle);
        String thumb = product.getThumb();
        String banner= product.getBanner();
        // Empty or null image URLs are skipped, so the thumbnail and banner keep whatever the
        // layout shows.
        if (thumb != null && thumb.length() > 0) {
            ImageLoader.loadWithListener(hostActivity, thumb, thumbImage, R.drawable.default_rec, null);
        }
        if (banner != null && banner.length() > 0) {
            ImageLoader.loadWithListener(hostActivity, banner, bannerImage, R.drawable.default_rec,null);
        }
        //教师信息
        PersonBean teacherBean=product.getLive()!=null?product.getLive().getTeacher():null;
        // The teacher also drives the VIP badge through its modelid; without a teacher only the
        // avatar is reset and vipView is left untouched.
        if(teacherBean!=null){
            ImageLoader.loadWithListener(hostActivity,teacherBean.getAvatar(),avatarImage,R.drawable.default_rec,null);
            vipView.init(teacherBean.getModelid());
        }else{
            avatarImage.setImageResource(R.drawable.default_avatar);
        }
        tvVipTapView.showRemoteTap(product.getGoods_tags());

        //直播状态为2时显示回放提示
        ContentBean content = product.getLive();
        // With no live content, playbackTip keeps its layout visibility and the hanging indent is
        // not applied.
        if(content!=null){
            boolean isRecorded=content.hasRecorde();
            if("2".equals(content.getState())){
                playbackTip.setVisibility(View.VISIBLE);
                playbackTip.setText(isRecorded?"正在回放":"暂无回放");
                //计算缩进的间距
                TextViewUtils.setHangingIndent(playbackTip,title,product.getTitle());
            }else{
                playbackTip.setVisibility(View.GONE);
            }
        }

        final ArrayList<ExchangeGoodsBean> code_coupons=product.getCode_coupons();
        final ArrayList<CouponBean> coupons=product.getCoupons();

        // The tip counts the code coupons, so three of them read "你有3张激活券可用"; ordinary coupons do
        // not count here.
        if(code_coupons!=null && code_coupons.size()>0){
            couponTip.setVisibility(View.VISIBLE);
            couponTipText.setText("你有"+code_coupons.size()+"张激活券可用");
        }else{
            couponTip.setVisibility(View.GONE);
        }

        //计算购买按钮文字，和是否是已经购买过的
        if("1".equals(product.getIsbuy())){
            // Hides the price block and the coupon tip text but not the couponTip container, whose
            // visibility was set just above.
            buyButton.setText("您已购买过此课程");
            buyButton.setBackgroundResource(R.drawable.bg_btn_recommend_purchased);
            buyButton.setTextColor(getResources().getColor(R.color.light_gray2));
            pricesLayout.setVisibility(View.GONE);
            couponTipText.setVisibility(View.GONE);
        }else if(code_coupons!=null && code_coupons.size()>0){
            buyButton.setText("立即兑换");
        }else{
            buyButton.setText("立即购买");
        }
        // Code coupons take priority over ordinary coupons. The coupon view is initialised only
        // for products not yet bought, and its last argument is true when the panel slid in from
        // the bottom.
        if(code_coupons!=null && code_coupons.size()>0){
            currentPrice.setText("免费兑换");
        }else if(coupons!=null && coupons.size()>0){
            if(!"1".equals(product.getIsbuy())) {
                couponView.init(product.getCoupons(), true, product.getId(), product.getPrice(), product.getTypeid(), openType == 0);
            }
            currentPriceLabel.setText("券后价:");
        }

        // Both prices are parsed from strings, so an empty or non-numeric value throws
        // NumberFormatException and stops the binding here. In the branches below, price acts as
        // the current price and price2 as the original price.
        BigDecimal price2 = new BigDecimal(product.getPrice2());
        BigDecimal price = new BigDecimal(product.getPrice());
        // With code coupons, the original-price row shows the larger of the two prices and is
        // hidden when both are zero. For example, price 50 with price2 0 gives "原价:50琴币", and
        // price 30 with price2 80 gives "原价:80琴币".
        if(code_coupons!=null && code_coupons.size()>0){
            if(price.compareTo(price2)>0 && price2.compareTo(BigDecimal.ZERO)==0){
                originalPrice.setText("原价:" + price + "琴币");
            }else if(price.compareTo(BigDecimal.ZERO)==0 && price2.compareTo(BigDecimal.ZERO)==0){
                originalPrice.setVisibility(View.GONE);
            }else if(price.compareTo(price2)==0){
                originalPrice.setText("原价:" + price2 + "琴币");
            }else if(price2.compareTo(price)>0){
                originalPrice.setText("原价:" + price2 + "琴币");
            }else if(price.compareTo(price2)>0){
                originalPrice.setText("原价:" + price + "琴币");
            }else if(price2.compareTo(price)>0 && price.compareTo(BigDecimal.ZERO)==0){
                originalPrice.setText("原价:" + price2 + "琴币");
            }

            currentPriceLabel.setText("现价:");
            currentPrice.setText("免费兑换");
        }else if(price2.compareTo(price)==0 && price.compareTo(price2)==0){        //1.原价和现价一样
            if(price.compareTo(BigDecimal.ZERO)==0 && price2.compareTo(BigDecimal.ZERO)==0){
                currentPriceLabel.setText("现价:");
                currentPrice.setText("免费");
                originalPrice.setVisibility(View.GONE);
            }else if(coupons!=null && coupons.size()>0){    //2.原价和现价一样，有优惠券
                originalPrice.setText("原价:" + price2 + "琴币");
                currentPriceLabel.setText("券后价:");
                CouponBean couponBean = coupons.get(0);
                // The after-coupon price subtracts only the first coupon's price. Price 100 with a
                // 30 coupon shows "70琴币", while a 120 coupon gives -20 and shows "免费" instead of a
                // negative amount.
                BigDecimal vipPrice=price.subtract(new BigDecimal(couponBean.getPrice()));
                if(vipPrice.compareTo(BigDecimal.ZERO)>0){
                    currentPrice.setText(vipPrice+"琴币");
                }else{
                    currentPrice.setText("免费");
                }
            }else{  //3.原价和现价一样，没有优惠券
                // An equal, non-zero price without coupons shows only the bare amount; both the
                // original row and the label are hidden.
                originalPrice.setVisibility(View.GONE);
                currentPriceLabel.setVisibility(View.GONE);
                currentPrice.setText(price + "琴币");
            }
        }else if(price2.compareTo(BigDecimal.ZERO)==0 && price.compareTo(price2)>0){//4.原价为0，现价有值
            if(coupons!=null && coupons.size()>0){//有券
                // price2 is zero in this branch, so price is the only amount that can serve as the
                // original price.
                originalPrice.setText("原价:" + price + "琴币");
                currentPriceLabel.setText("券后价:");
                CouponBean couponBean = coupons.get(0);
                BigDecimal vipPrice=price.subtract(new BigDecimal(couponBean.getPrice()));
                if(vipPrice.compareTo(BigDecimal.ZERO)>0){
                    currentPrice.setText(vipPrice+"琴币");
                }else{
                    currentPrice.setText("免费");
                }
            }else{  //没有券
                originalPrice.setVisibility(View.GONE);
                currentPriceLabel.setVisibility(View.GONE);
                currentPrice.setText(price+"琴币");
            }
        }else if(price.compareTo(BigDecimal.ZERO)!=0 && price2.compareTo(BigDecimal.ZERO)!=0){//原价现价都不为0
            if(coupons!=null && coupons.size()>0){//有券
                // The original row shows the larger price, but the after-coupon amount is always
                // computed from price. For example, price 80, price2 100 and a 20 coupon show
                // "原价:100琴币" and "60琴币".
                if(price.compareTo(price2)>0){
                    originalPrice.setText("原价:" + price + "琴币");
                    currentPriceLabel.setText("券后价:");
                    CouponBean couponBean = coupons.get(0);
                    BigDecimal vipPrice=price.subtract(new BigDecimal(couponBean.getPrice()));
                    if(vipPrice.compareTo(BigDecimal.ZERO)>0){
                        currentPrice.setText(vipPrice+"琴币");
                    }else{
                        currentPrice.setText("免费");
                    }
                }else{
                    originalPrice.setText("原价:" + price2 + "琴币");
                    currentPriceLabel.setText("券后价:");
                    CouponBean couponBean = coupons.get(0);
                    BigDecimal vipPrice=price.subtract(new BigDecimal(couponBean.getPrice()));
                    if(vipPrice.compareTo(BigDecimal.ZERO)>0){
                        currentPrice.setText(vipPrice+"琴币");
                    }else{
                        currentPrice.setText("免费");
                    }
                }
            }else{  //没有券
                // Without coupons, price2 is labelled as the original and price as the current
                // price whichever is larger.
                originalPrice.setText("原价:" + price2 + "琴币");
                currentPriceLabel.setText("现价:");
                currentPrice.setText(price + "琴币");
            }
        }else if(price.compareTo(BigDecimal.ZERO)==0 && price2.compareTo(price)>0){//现价为0，原价大于0
            // A zero current price with a positive original is shown as free, next to the original
            // amount.
            originalPrice.setText("原价:" + price2 + "琴币");
            currentPriceLabel.setText("现价:");
            currentPrice.setText("免费");
        }
        if("1".equals(product.getIsbuy())){
            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtil.showShortToast(hostActivity,"您已购买，无法重复购买");
                }
            });
        }else if(code_coupons!=null && code_coupons.size()>0){
            // This branch runs only when at least one code coupon exists, so get(0) in the
            // listener has an element to read.
            int couponSize=code_coupons.size();
            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isFastClick debounces repeated taps. The coupon list is read again from
                    // product at click time, and only the first coupon is used, and only when its
                    // code is non-empty.
                    if (!CommonUtil.isFastClick()) {
                        ArrayList<ExchangeGoodsBean> code_coupons=product.getCode_coupons();
                        ExchangeGoodsBean code_coupon=code_coupons.get(0);
                        boolean isCanExchange=false;
                        if(code_coupon!=null && CommonUtil.isValidString(code_coupon.getCode())){
                            //只有兑换码可以进行兑换
                            AskExchangeDialog askExchangeDialog = new AskExchangeDialog(hostActivity, product.getTitle(), null,
                                    product.getLive() != null ? product.getLive().getState() : null, product.getLive() != null ? product.getLive().hasRecorde() : false,
                                    product.getLive()!=null?product.getLive().getStart_time():null,
                                    code_coupon.getCode(),product.getTypeid(),product.getId(),product.getOverduedate());
                            // isCanExchange stays false, so the argument equals openType==0.
                            askExchangeDialog.show(openType==0 || isCanExchange);
                        }
                    }
                }
            });
        }else{
            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged-out users go to login first. A zero price goes straight to
                    // payBalance, and any other price opens BuyActivity with the product and a
                    // flag for the bottom-slide panel. price is the captured local parsed above.
                    if (CommonUtil.isValidString(UserDao.getUserId(hostActivity))) {
                        if (product != null) {
                            if (price.compareTo(BigDecimal.ZERO) == 0) {
                                openGoodsDetail();
                            } else {
                                BuyActivity.startWithTypeRecommend(hostActivity, "152", product, null
                                        , openType == 0, true);
                            }
                        }
                    } else {
                        LoginActivityV1.start(hostActivity);
                    }
                }
            });
        }

    }

    /**
     * Must run after setContentView. Type 1 fills the screen. Any other type builds a square whose
     * side is screenSize[1], aligned right: on a 1920x1080 landscape screen that is a 1080x1080
     * panel, leaving an 840-pixel strip on the left.
     */
    private void initViews() {
        View mainLay=findViewById(R.id.mainlayout);
        if(openType==1){
            mainLay.setLayoutParams(new RelativeLayout.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,ActionBar.LayoutParams.MATCH_PARENT));
        }else{
            int[] screenSize= DisplayUtils.getScreenSize(hostActivity);
            RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(screenSize[1],screenSize[1]);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mainLay.setLayoutParams(layoutParams);
        }
        topTitle = (TextView) findViewById(R.id.toptitle);
        title = (TextView) findViewById(R.id.title);
        author = (TextView) findViewById(R.id.author);
        limitDate = (TextView) findViewById(R.id.limit);
        fitPeople = (TextView) findViewById(R.id.fit_people);
        target = (TextView) findViewById(R.id.target);
        teacher = (TextView) findViewById(R.id.teacher);
        liveTip= (TextView) findViewById(R.id.liveTip);
        originalPrice = (TextView) findViewById(R.id.price_show);
        currentPrice = (TextView) findViewById(R.id.price_current);
        currentPriceLabel = (TextView) findViewById(R.id.price_current_label);
        thumbImage = (ImageView) findViewById(R.id.thumb);
        bannerImage = (ImageView) findViewById(R.id.live_banner);
        avatarImage = (CircleImageView) findViewById(R.id.avatar);
        vipView = (VipView_New) findViewById(R.id.vip);
        couponView = (CouponGetAllView) findViewById(R.id.getcoupon);
        tvVipTapView= (TvVipTapView) findViewById(R.id.tv_vip);
        playbackTip = (TextView) findViewById(R.id.tip_playback);
        currentPrice= (TextView) findViewById(R.id.price_current);
        originalPrice = (TextView) findViewById(R.id.price_show);
        currentPriceLabel = (TextView) findViewById(R.id.price_current_label);
        couponTip=findViewById(R.id.coupontip);
        couponTipText=(TextView)findViewById(R.id.coupontipText);
        buyButton=(TextView)findViewById(R.id.btn_buy);
        pricesLayout=findViewById(R.id.recommendProductPrices);
        // Goes through the overridden finish so the exit animation matches the way the screen was
        // opened.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish() ;
            }
        });
    }

    /**
     * Used for every exit path: the back button, a tap outside the panel, and the success
     * broadcasts. It picks the slide-out direction from openType.
     */
    @Override
    public void finish() {
        if(openType==1){
            super.finishWithAnim(R.anim.out_from_right);
        }else{
            super.finishWithAnim(R.anim.out_from_bottom);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView. FLAG_SECURE keeps this window out
        // of screenshots and non-secure displays.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        hostActivity=this;
        readIntentExtras();
        //根据打开方式调整屏幕方向
        if(openType==1){
            // The orientation changes only when the requested orientation is the opposite fixed
            // value; an unspecified orientation is left alone.
            if(getRequestedOrientation()==ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }else if(openType==0) {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
        // The order matters: the layout must exist before initViews looks up views, and the views
        // must be assigned before loadProduct's callback binds into them.
        setContentView(R.layout.dialog_recommend_product_live);
        registerPayReceiver();
        initViews();
        loadProduct();
    }

    /**
     * Both actions are matched as plain strings in payReceiver; the receiver is unregistered in
     * onDestroy.
     */
    private void registerPayReceiver(){
        IntentFilter filter=new IntentFilter();
        filter.addAction("PAY_SUCCESS");
        filter.addAction("ACTION_EXCHANGE_SUCCESS");
        registerReceiver(payReceiver,filter);
    }

    @Override
    protected void onDestroy() {
        super .onDestroy();
        try{
            // unregisterReceiver throws IllegalArgumentException for a receiver that isn't
            // registered, and the empty catch ignores it.
            unregisterReceiver(payReceiver);
        }catch (Exception e){

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            float x=event.getX();
            float y=event.getY();
            // Index 0 is treated as the screen width and index 1 as the height, the same order
            // initViews uses for the panel size.
            int width=DisplayUtils.getScreenSize(hostActivity)[0];
            int height=DisplayUtils.getScreenSize(hostActivity)[1];
            LogUtils.log("x:"+x+":y:"+y+":width:"+width+":height:"+height);
            if(x<(width-height)){
                finish();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Created with the activity instance but registered only after hostActivity is set, so toasts
     * inside it have a Context.
     */
    BroadcastReceiver payReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            switch (action){
                case "PAY_SUCCESS":
                    // Reads the title text at receive time, so it names the product only after
                    // bindProduct has run.
                    CommonUtil.showShortToast(hostActivity,"您已成功购买 "+title.getText());
                    finish();
                    break;
                case "ACTION_EXCHANGE_SUCCESS":
                    //兑换成功关闭当前界面
                    finish();
                    break;
            }
        }
    };
}
