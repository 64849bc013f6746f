/*
 * Shows a live-course product page: it reads a product id from the launching intent, fetches the
 * product JSON and fills a list header with the title, price, enrolment count, teacher and
 * live-state details, or goes straight to the live room when the user has already bought it.
 * Purchase, coupon exchange and promotion sharing start from the bottom action bar. Broadcasts for
 * payment, login, coupons and connectivity reload the product, close the page or notify the
 * preview player. When the product has a preview video, an orientation listener and the player's
 * play-mode callbacks resize the header and show or hide the top bar and action bar. Views must
 * exist before loadProduct runs, because showProduct writes into them and can run again after
 * every reload.
 */
package com.evtetro.dygq.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.database.ContentObserver;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.coupon.CouponBean;
import com.evtetro.dygq.bean.gson.coupon.ExchangeGoodsBean;
import com.evtetro.dygq.bean.gson.expand.ExpandBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductDataBean;
import com.evtetro.dygq.adapter.song.SongItemAdapter;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.pay.PayHelper;
import com.evtetro.dygq.module.live.LiveEntryHelper;
import com.evtetro.dygq.module.tcplayer.controller.PlayerControllerHub;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.ui.coupon.AskExchangeDialog;
import com.evtetro.dygq.ui.coupon.CouponGetView;
import com.evtetro.dygq.ui.coupon.PreVedioView;
import com.evtetro.dygq.ui.coupon.TimeLimitView;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.ui.self.dialog.BaseAlertDialog;
import com.evtetro.dygq.ui.self.dialog.DoProductDialog;
import com.evtetro.dygq.ui.self.topbar.BackMoreMusicTopbar;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Window flags, wake lock and rotation observer are set up in onCreate, and the matching teardown
 * is split between onPause and onDestroy.
 */
public class ProductLiveActivity extends ImmesionThemeActivity {

    /**
     * Holds this instance so anonymous listeners and helpers can take the activity as their
     * Context.
     */
    ProductLiveActivity activity;
    String productId;
    /**
     * Stays null until the first successful load that does not end in entering the live room, so
     * click handlers that read it must null-check.
     */
    ProductBean product;
    BackMoreMusicTopbar topbar;
    ListView listView;
    TextView buyButton, title, fitPeople, target, teacher, prePrice, price;
    ImageView thumbImage, banner, avatar, liveAvatar;
    TextView username, liveUsername, count, liveCount, liveTitle;
    TimeLimitView timeLimit;
    View hadLayout, preInfoLayout, otherLayout, unTopLayout, topLayout, personLayout;
    CouponGetView couponGet;
    PreVedioView preVideo;
    View normalLayout;
    private View actionLayout;
    private PowerManager.WakeLock wakeLock;
    /**
     * liveTvVip, liveTags and vLiveTags belong to the video-style header, tvVip to the plain one;
     * showProduct fills whichever set applies.
     */
    private TvVipTapView tvVip, liveTvVip, liveTags, vLiveTags;
    boolean isVideo;
    /**
     * True when the price string is exactly "0". It decides between direct sign-up and the buy
     * screen, and whether a successful payment also opens the share picture.
     */
    private boolean isFree;
    private TextView priceUseCoupon, expandText;
    private View expandLayout;
    /**
     * Taken from the product's live content in showProduct and passed to the recommend-products
     * screen, so it is null if the button is tapped before a load completes.
     */
    private String liveId;
    /**
     * True when the product lists at least one activation-code coupon. The action bar then
     * switches from sign-up to exchange, and the share picture is skipped after an exchange
     * succeeds.
     */
    private boolean hasCodeCoupons;
    private View readmeLayout;
    private TextView readmeContent;
    private View peopleLayout;//适合人群
    private View classInfoLayout;//课程内容
    private View teacherInfoLayout;//主讲人介绍
    private RelativeLayout recommendButton;
    private TextView recommendText;
    /**
     * Caption shown on the recommend button and also passed to the recommend list screen.
     */
    String welfareTitle;

    // 屏幕旋转

    private OrientationEventListener orientationListener;
    private ContentObserver rotationObserver;
    /**
     * Mirrors the lock state reported by the player controllers. While true, applyOrientationMode
     * will not re-enable the orientation listener.
     */
    private boolean rotateLocked = false;
    /**
     * True when the system auto-rotate setting is off. The orientation listener then ignores every
     * sensor reading.
     */
    private boolean autoRotateOff = false;
    /* 去个人中心 */
    private View.OnClickListener teacherClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (product != null && product.getLive() != null && product.getLive().getTeacher() != null) {
                PersonActivity.start(activity, product.getLive().getTeacher().getUid());
            }
        }
    };
    /**
     * Set when a promotion tap finds no logged-in user. The next showProduct, reached through the
     * LOGIN_SUCCESS reload, clears it and opens the share picture for that product.
     */
    private boolean pendingLoginExchange = false;
    /**
     * Broadcasts are handled only while registered, from onCreate until onDestroy.
     */
    BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "PAY_SUCCESS":
                // A payment or exchange broadcast closes this page only when its "goodsid" extra
                // equals the loaded product's id. Completions for other goods are ignored.
                case "ACTION_EXCHANGE_SUCCESS":
                    String goodsId = intent.getStringExtra("goodsid");
                    if (product != null && product.getId() != null && product.getId().equals(goodsId)) {
                        // A free product with no code coupons was signed up through the
                        // zero-balance payment, so the share picture is opened before the page
                        // closes.
                        if (isFree && !hasCodeCoupons) {
                            SharePicActivity.startFromLive(activity, product);
                        }
                        finish();
                    }
                    break;
                case "UPDATE_NETLIMIT":
                case "android.net.conn.CONNECTIVITY_CHANGE":
                    // Network limit or connectivity changes are passed to the preview player,
                    // which decides how to react.
                    preVideo.onConnectChange();
                    break;
                case "LOGIN_SUCCESS":
                case "ACTION_GET_COUPON":
                    // After login or a coupon grab the product is fetched again, so price, coupon
                    // and bought state reflect the new user data.
                    loadProduct();
                    break;
                case "CHANGE_TO_PLAY":
                    // The preview is paused and changedToPlay is set, which keeps onResume from
                    // restarting it when the user comes back.
                    preVideo.onPause();
                    changedToPlay = true;
                    break;
            }
        }
    };

    private void signUpLive() {
        // Signs up for a free course through the balance payment helper with an amount of 0. The
        // resulting PAY_SUCCESS broadcast is what closes this page.
        PayHelper.payBalance(activity, productId, 0, null);
    }

    private void readIntentId() {
        // The id comes from the "id" extra written by start; without it productId is null and the
        // request is sent with "&id=null".
        productId = this.getIntent().getStringExtra("id");
    }

    /**
     * Once set by CHANGE_TO_PLAY it stays set for this instance, as nothing in this class clears
     * it.
     */
    private boolean changedToPlay = false;

    private void readRotationSetting() {
        // ACCELEROMETER_ROTATION reads 1 when auto-rotate is on and 0 when off. The default 0
        // treats a missing setting as off.
        int requestState = Settings.System.getInt(activity.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0);
        // Any value other than 0 or 1 leaves autoRotateOff at its previous value.
        if (requestState == 0) {
            autoRotateOff = true;
        }

        if (requestState == 1) {
            autoRotateOff = false;
        }
    }

    private void initViews() {
        topbar = (BackMoreMusicTopbar) findViewById(R.id.topbar);
        topbar.back(activity);
        listView = (ListView) findViewById(R.id.listview);

        // Product details are inflated as a list header above an adapter with no items. The info
        // views therefore scroll together as part of the ListView.
        View headerLayout = LayoutInflater.from(activity).inflate(R.layout.layout_product_info_live, null);
        // Must run before any preVideo access below, because preVideo is assigned inside
        // initInfoViews.
        initInfoViews(headerLayout);
        preVideo.getTCVideoView().setViewType(-1);
        listView.addHeaderView(headerLayout);
        listView.setAdapter(new SongItemAdapter(activity, null));

        buyButton = (TextView) findViewById(R.id.buy);
        actionLayout = findViewById(R.id.actionlayout);
        priceUseCoupon = (TextView) findViewById(R.id.price_use_coupon);

        expandText = (TextView) findViewById(R.id.expandtext);
        expandLayout = findViewById(R.id.expandlayout);


        // One listener is shared by both the large and small player controllers, so toggling the
        // lock in either keeps both lock icons and the orientation listener in agreement.
        PlayerControllerHub.RotateLockListener rotateLockListener = new PlayerControllerHub.RotateLockListener() {
            @Override
            public void onRotateLockChanged(boolean isLocked) {
                if (orientationListener != null) {
                    if (isLocked) {
                        orientationListener.disable();
                        CommonUtil.showShortToast(context, "已锁屏");
                    } else {
                        // Unlocking re-enables sensor rotation only in play modes 2, 5 or 6. In
                        // any other mode the listener stays disabled, as applyOrientationMode
                        // would leave it.
                        int requestPlayMode = preVideo.getTCVideoView().mSuperPlayerView.getRequestPlayMode();
                        if (requestPlayMode == 2
                                || requestPlayMode == 5
                                || requestPlayMode == 6) {
                            orientationListener.enable();
                        }
                    }
                    rotateLocked = isLocked;
                    preVideo.getTCVideoView().mSuperPlayerView.largeController.setRotateLockOn(isLocked);
                    preVideo.getTCVideoView().mSuperPlayerView.smallController.setRotateLockOn(isLocked);
                }
            }
        };
        preVideo.getTCVideoView().mSuperPlayerView.largeController.viewType = -1;
        preVideo.getTCVideoView().mSuperPlayerView.smallController.viewType = -1;
        preVideo.getTCVideoView().mSuperPlayerView.largeController.setRotateLockListener(rotateLockListener);
        preVideo.getTCVideoView().mSuperPlayerView.smallController.setRotateLockListener(rotateLockListener);

        // The listener is created disabled. It starts only when applyOrientationMode sees play
        // mode 2 while unlocked, or when an unlock happens in mode 2, 5 or 6.
        orientationListener = new OrientationEventListener(context) {
            int targetAngle;
            int lastAngle;

            @Override
            public void onOrientationChanged(int orientation) {
                if (autoRotateOff) return;

                // Each reading counts only within 10 degrees of a right angle. Between those bands
                // targetAngle keeps its old value, so small tilts never flip the screen. A flat
                // device reports -1, which changes nothing.
                if ((orientation > 350 || (orientation >= 0 && orientation < 10))) {
                    targetAngle = 0;
                } else if (orientation > 80 && orientation < 100) {
                    targetAngle = 90;
                } else if (orientation > 170 && orientation < 190) {
                    targetAngle = 180;
                } else if (orientation > 260 && orientation < 280) {
                    targetAngle = 270;
                }

                // Orientation changes only when the snapped angle differs from the last one
                // handled. For example, readings of 85 then 95 both snap to 90 and request reverse
                // landscape once.
                if (lastAngle != targetAngle) {
                    lastAngle = targetAngle;
                    int requestedOrientation = getRequestedOrientation();
                    // Each branch also checks the currently requested orientation, so a mode set
                    // some other way is not requested again. Portrait targets set play mode 5 and
                    // landscape targets mode 6 before the header layout is updated.
                    if (lastAngle == 0 && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        preVideo.getTCVideoView().mSuperPlayerView.
                                setRequestPlayMode(5);
                        screenOrientationListener.screenPortrait();
                    } else if (lastAngle == 180 && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                        preVideo.getTCVideoView().mSuperPlayerView.
                                setRequestPlayMode(5);
                        screenOrientationListener.screenPortrait();
                    } else if (lastAngle == 90 && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                        // The sensor's 90 degree reading matches reverse landscape and 270 matches
                        // regular landscape, because the sensor angle turns opposite to the screen
                        // rotation constants.
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);//横屏
                        preVideo.getTCVideoView().mSuperPlayerView.
                                setRequestPlayMode(6);
                        screenOrientationListener.screenLandspace();
                    } else if (lastAngle == 270 && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        preVideo.getTCVideoView().mSuperPlayerView.
                                setRequestPlayMode(6);
                        screenOrientationListener.screenLandspace();
                    }
                }
            }
        };
    }

    private void initInfoViews(View headerLayout) {

        thumbImage = (ImageView) headerLayout.findViewById(R.id.thumb);
        // The shorter screen side is used as the width whatever the current orientation. The
        // header height keeps a 375:237 ratio; for example, 1080 wide gives 1080 * 237 / 375 = 682
        // pixels.
        int length = Math.min(DisplayUtils.getScreenSize(activity)[0],
                DisplayUtils.getScreenSize(activity)[1]);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(length, length * 237 / 375);
        topLayout = headerLayout.findViewById(R.id.toplayout);
        topLayout.setLayoutParams(params);
        title = (TextView) headerLayout.findViewById(R.id.title);
        fitPeople = (TextView) headerLayout.findViewById(R.id.fit_people);
        target = (TextView) headerLayout.findViewById(R.id.target);
        teacher = (TextView) headerLayout.findViewById(R.id.teacher);
        banner = (ImageView) headerLayout.findViewById(R.id.banner);
        avatar = (ImageView) headerLayout.findViewById(R.id.avatar);
        username = (TextView) headerLayout.findViewById(R.id.username);
        liveAvatar = (ImageView) headerLayout.findViewById(R.id.lavatar);
        liveUsername = (TextView) headerLayout.findViewById(R.id.lusername);
        count = (TextView) headerLayout.findViewById(R.id.count);
        prePrice = (TextView) headerLayout.findViewById(R.id.preprice);
        // Adding the strike-through flag to the paint makes the original price show crossed out
        // wherever it is displayed.
        prePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        price = (TextView) headerLayout.findViewById(R.id.price);
        hadLayout = headerLayout.findViewById(R.id.hadlayout);
        timeLimit = (TimeLimitView) headerLayout.findViewById(R.id.timelimit);
        couponGet = (CouponGetView) headerLayout.findViewById(R.id.getcoupon);
        readmeContent = (TextView) headerLayout.findViewById(R.id.readme_content);
        readmeLayout = headerLayout.findViewById(R.id.readmelayout);
        peopleLayout = headerLayout.findViewById(R.id.peopleLayout);
        classInfoLayout = headerLayout.findViewById(R.id.classInfoLayout);
        teacherInfoLayout = headerLayout.findViewById(R.id.teacherInfoLayout);
        preVideo = (PreVedioView) headerLayout.findViewById(R.id.prevedio);

        preInfoLayout = headerLayout.findViewById(R.id.preinfolayout);

        liveCount = (TextView) headerLayout.findViewById(R.id.lcount);
        liveTitle = (TextView) headerLayout.findViewById(R.id.ltitle);

        normalLayout = headerLayout.findViewById(R.id.normallayout);
        otherLayout = headerLayout.findViewById(R.id.otherlayout);
        unTopLayout = headerLayout.findViewById(R.id.untoplayout);

        personLayout = headerLayout.findViewById(R.id.personlayout);

        tvVip = (TvVipTapView) headerLayout.findViewById(R.id.tv_vip);
        liveTvVip = (TvVipTapView) headerLayout.findViewById(R.id.ltv_vip);

        vLiveTags = (TvVipTapView) headerLayout.findViewById(R.id.v_live_tags);
        liveTags = (TvVipTapView) headerLayout.findViewById(R.id.live_tags);
        recommendButton = headerLayout.findViewById(R.id.recommendProductBtn);
        recommendText = headerLayout.findViewById(R.id.tv_recommend_product_text);
        // Opens the live's recommended goods using the liveId and welfareTitle stored by the
        // latest showProduct.
        recommendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecommendProductListActivity.start(activity, liveId, 1,welfareTitle,"2");
            }
        });
    }

    // 文字超出一行时截短名字并加省略号
    private String fitNameToWidth(TextView tempView, String source, String name) {
        int singleWidth = (int) tempView.getPaint().measureText("主");
        int maxWidth = DisplayUtils.getScreenWidth(activity) - getResources().getDimensionPixelOffset(R.dimen.p12) * 2
                - getResources().getDimensionPixelOffset(R.dimen.p16)
                - getResources().getDimensionPixelOffset(R.dimen.p8);
        int sourceWidth = (int) tempView.getPaint().measureText(source);
        if (sourceWidth > maxWidth && name != null) {
            int over = sourceWidth - maxWidth;
            // Overflow is converted to a character count rounded up. For example, a glyph width of
            // 40 and overflow of 90 gives 2, then 3 because 80 < 90.
            int singleNum = over / singleWidth;
            if (singleWidth * singleNum < over) {
                singleNum++;
            }
            // One extra character is dropped to make room for the ellipsis. With name "ABCDEFG"
            // and 3 characters over, substring(0, 7 - 3 - 1) gives "ABC...". Names no longer than
            // the count are left untrimmed.
            if (name.length() > singleNum) {
                String rightName = name.substring(0, name.length() - singleNum - 1) + "...";
                // replace swaps every occurrence of the name in the line, not only the teacher
                // label.
                source = source.replace(name, rightName);
            }
        }
        return source;
    }

    /**
     * Launches this page for a goods id. The id is read back in readIntentId under the same "id"
     * key.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ProductLiveActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    private void loadProduct() {
        // The user parameters are appended first, so the goods id is added after them with "&".
        String url = ApiUrls.appendUserParams(activity, ApiUrls.liveGoodsListUrl());
        url += "&id=" + productId;
        LogUtils.log("url:" + url);
        requestGet(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                CommonUtil.showShortToast(activity, "获取直播课商品页信息失败~");
            }

            @Override
            public void onResponse(String string) throws Exception {
                Gson gson = new Gson();
                ProductDataBean userBean = gson.fromJson(string, ProductDataBean.class);
                // Only an error field equal to "0" counts as success. Any other response shows its
                // server message if there is one and otherwise fails without feedback.
                if (userBean != null && CommonUtil.isValidString(userBean.getError())
                        && userBean.getError().equals("0")) {
                    showProduct(userBean.getData());
                } else {
                    if (userBean != null && CommonUtil.isValidString(userBean.getMsg())) {
                        CommonUtil.showShortToast(activity, userBean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * The action strings here must match the cases handled in actionReceiver; an action missing
     * from this filter is never delivered.
     */
    private void registerActionReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("PAY_SUCCESS");
        intentFilter.addAction("LOGIN_SUCCESS");
        intentFilter.addAction("ACTION_GET_COUPON");
        intentFilter.addAction("UPDATE_NETLIMIT");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction("CHANGE_TO_PLAY");
        intentFilter.addAction("ACTION_EXCHANGE_SUCCESS");
        registerReceiver(actionReceiver, intentFilter);
    }

    /**
     * Fills every header and action-bar view from one response. Because it reruns after login and
     * coupon broadcasts, each visibility is set in both branches instead of relying on layout
     * defaults.
     */
    private void showProduct(final ProductBean product1) {

        // 是否是预约的课，已经预约的进入直播页
        boolean isBuy = CommonUtil.isValidString(product1.getIsbuy()) && product1.getIsbuy().equals("1");
        // getLive() is dereferenced here without a null check, while later code in this method
        // tests it for null.
        welfareTitle = product1.getLive().getWelfare_title();
        if (CommonUtil.isValidString(welfareTitle)) {
            recommendText.setText(welfareTitle);
        }else {
            recommendText.setText("直播专属福利，点击查看详情");
        }
        if (product1.getGoods_recommend_count() > 0) {
            recommendButton.setVisibility(View.VISIBLE);
        }else {
            recommendButton.setVisibility(View.GONE);
        }
        liveId = product1.getLive().getId();
        // A login started from the promotion button ends here. An already bought product opens the
        // share picture and closes the page; otherwise the share picture opens and this page
        // stays.
        if (pendingLoginExchange) {
            pendingLoginExchange = false;
            if (isBuy) {
                SharePicActivity.startFromLive(activity, product1);
                finish();
            } else {
                SharePicActivity.start(activity, product1);
            }
        } else if (isBuy) {
            ContentBean liveContent = product1.getLive();
            LiveEntryHelper.enterLive(activity, liveContent.getId(), liveContent.getTeacher_uid(), liveContent.getState(),
                    liveContent.getMode());
            finish();
            return;
        }

        this.product = product1;
        liveTags.showRemoteTap(product.getLive_tags());
        vLiveTags.showRemoteTap(product.getLive_tags());
        isVideo = CommonUtil.isValidString(product.getVideo());

        // A product with a video uses the preview layout (player, live title and live count).
        // Otherwise the plain layout with the thumbnail, title and count is shown.
        preInfoLayout.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        count.setVisibility(isVideo ? View.GONE : View.VISIBLE);
        title.setVisibility(isVideo ? View.GONE : View.VISIBLE);
        normalLayout.setVisibility(isVideo ? View.GONE : View.VISIBLE);
        preVideo.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        boolean needHide = false;
        ContentBean contentBean = product.getLive();
        if (contentBean != null) {
            // Live type ids "176" and "177" switch the enrolment line to a "taken/max" form
            // further down.
            if ("176".equals(contentBean.getTypeid()) || "177".equals(contentBean.getTypeid())) {
                needHide = true;
            }
        }

        if (isVideo) {
            preVideo.setData(activity, product.getTitle(), product.getThumb(), product.getVideo(), screenOrientationListener);
            personLayout.setVisibility(View.GONE);

            WindowManager.LayoutParams params = getWindow().getAttributes();
            // BRIGHTNESS_OVERRIDE_NONE hands window brightness back to the system setting once the
            // player has been given its data.
            params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
            getWindow().setAttributes(params);
        } else {
            ImageLoader.load(activity, product.getThumb(), thumbImage);
            personLayout.setVisibility(View.VISIBLE);
        }
        topbar.setTitle(product.getTitle());

        TextView titleTV = isVideo ? liveTitle : title;
        titleTV.setText(product.getTitle());
        topbar.setTitle(product.getTitle());
        // The share dialog is built from product1 captured here, so each reload installs a new
        // listener for the latest product.
        topbar.setOnMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on the same view id in quick succession are dropped so the share dialog
                // does not open twice.
                if (!CommonUtil.isFastClickById(v.getId())) {
                    ShareHelper.ShareBean bean = new ShareHelper.ShareBean(product1.getUrl(), product1.getThumb(),
                            product1.getTitle(), product1.getContent());
                    new DoProductDialog(activity).show(bean);
                }
            }
        });
        readmeContent.setText(product.getPurchase_information());
        fitPeople.setText(product.getFit_people());
        target.setText(product.getTarget());
        teacher.setText(product.getTeacher());

        String priceString = product.getPrice();
        String price2String = product.getPrice2();
        // Goods tags are shown only when a price type is present, and the live-layout copy only
        // for video products.
        if (product.getPrice_type() != null) {
            tvVip.showRemoteTap(product.getGoods_tags());
            if (isVideo) {
                liveTvVip.showRemoteTap(product.getGoods_tags());
            }
        }
        isFree = "0".equals(priceString);
        // Hidden first so a reload whose prices now match does not leave an old original price
        // showing.
        prePrice.setVisibility(View.GONE);
        // Equal current and original prices show one price, or "免费" for "0". Otherwise the current
        // price is shown, and the crossed-out original only when it is higher; for example, "30"
        // and "50" show "30 琴币" with "原价 50 琴币".
        if (priceString.equals(price2String)) {
            if ("0".equals(priceString)) {
                price.setText("免费");
            } else {
                price.setText(priceString + " 琴币");
            }
        } else {
            price.setText(priceString + " 琴币");
            double price2Double = CommonUtil.parseDoubleSafe(price2String);
            double priceDouble = CommonUtil.parseDoubleSafe(priceString);
            if (price2Double > priceDouble) {
                prePrice.setText("原价 " + price2String + " 琴币");
                prePrice.setVisibility(View.VISIBLE);
            }
        }
        if (CommonUtil.isValidString(product.getBanner())) {
            ImageLoader.load(activity, product.getBanner(), banner);
        }
        int hadBought = 0;
        if (product.getLive() != null) {
            // The live threshold is added to the real bought total, so the displayed count starts
            // from that number. A missing live adds 0.
            hadBought = CommonUtil.parseIntSafe(product.getLive().getThreshold());
        }
        if (needHide) {
            TextView countTV = isVideo ? liveCount : count;
            // With bought_total "12", threshold "30" and max 100, this shows "42/100人报名"; the
            // other branch would show "42人预约".
            countTV.setText((CommonUtil.parseIntSafe(product.getBought_total()) + hadBought)
                    + "/" + contentBean.getMax_number() + "人报名");
        } else {
            TextView countTV = isVideo ? liveCount : count;
            countTV.setText((CommonUtil.parseIntSafe(product.getBought_total()) + hadBought)
                    + "人预约");
        }
        // Each info section is shown only when its text is a valid string, so empty fields leave
        // no blank heading.
        if (CommonUtil.isValidString(product.getFit_people())) {
            peopleLayout.setVisibility(View.VISIBLE);
        } else {
            peopleLayout.setVisibility(View.GONE);
        }
        if (CommonUtil.isValidString(product.getTarget())) {
            classInfoLayout.setVisibility(View.VISIBLE);
        } else {
            classInfoLayout.setVisibility(View.GONE);
        }
        if (CommonUtil.isValidString(product.getTeacher())) {
            teacherInfoLayout.setVisibility(View.VISIBLE);
        } else {
            teacherInfoLayout.setVisibility(View.GONE);
        }
        if (CommonUtil.isValidString(product.getPurchase_information())) {
            readmeLayout.setVisibility(View.VISIBLE);
        } else {
            readmeLayout.setVisibility(View.GONE);
        }
        ContentBean contentBean1 = product.getLive();
        if (contentBean1 != null) {
            String liveTitleString = "";
            if (contentBean1.getTeacher() != null) {
                ImageLoader.loadWithListener(activity, contentBean1.getTeacher().getAvatar(),
                        avatar, R.drawable.default_avatar, null);
                ImageLoader.loadWithListener(activity, contentBean1.getTeacher().getAvatar(),
                        liveAvatar, R.drawable.default_avatar, null);
                // The line starts with the teacher label, and the start time is appended below
                // when the live is upcoming.
                liveTitleString += ("主讲人:  " + contentBean1.getTeacher().getUsername());
                avatar.setOnClickListener(teacherClickListener);
                liveAvatar.setOnClickListener(teacherClickListener);
                liveUsername.setOnClickListener(teacherClickListener);
                username.setOnClickListener(teacherClickListener);
            }
            String state = contentBean1.getState();
            // State "1" hides the countdown and the bought marker, "0" shows a countdown to the
            // start timestamp, "2" shows the bought marker. Any other state leaves both as they
            // were.
            switch (state) {
                case "1"://直播进行中
                    timeLimit.setVisibility(View.GONE);
                    hadLayout.setVisibility(View.GONE);
                    break;
                case "0"://即将直播
                    timeLimit.setVisibility(View.VISIBLE);
                    timeLimit.setData(contentBean1.getStart_timestamp());
                    hadLayout.setVisibility(View.GONE);
                    liveTitleString += ("   开播时间:  " + contentBean1.getStart_time());
                    break;
                case "2"://回放
                    timeLimit.setVisibility(View.GONE);
                    hadLayout.setVisibility(View.VISIBLE);
                    break;
            }
            String usernameString = null;
            if (contentBean1.getTeacher() != null) {
                usernameString = contentBean1.getTeacher().getUsername();
            }
            // Only the teacher's name is shortened, so the start-time part of the line keeps its
            // full text.
            liveTitleString = fitNameToWidth(liveUsername, liveTitleString, usernameString);
            liveUsername.setText(liveTitleString);
            username.setText(liveTitleString);
        }

        // Activation-code coupons take priority over normal coupons: the action bar becomes an
        // exchange button and the coupon grab view is not set up.
        hasCodeCoupons = product1.getCode_coupons() != null && product1.getCode_coupons().size() > 0;
        if (hasCodeCoupons) {
            priceUseCoupon.setVisibility(View.VISIBLE);
            final int size = product1.getCode_coupons().size();
            priceUseCoupon.setText(size + "张激活券可用");
            buyButton.setText("立即兑换");
            buyButton.setBackgroundResource(R.drawable.redtip);
            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtil.isFastClick()) {
                        // More than one code sends the user to the card list to choose. A single
                        // code opens the exchange dialog directly, but only if that code is a
                        // valid string.
                        if (size > 1) {//多张
                            MyCardsActivity.start(activity, 1);
                        } else {
                            ArrayList<ExchangeGoodsBean> codes = product1.getCode_coupons();
                            ExchangeGoodsBean bean = codes.get(0);
                            if (bean != null && CommonUtil.isValidString(bean.getCode())) {
                                // The dialog gets the live state, recording flag and start time
                                // when a live exists, or null and false otherwise, plus the code
                                // and the goods type, id and overdue date.
                                BaseAlertDialog exchangeDialog = new AskExchangeDialog(activity, product.getTitle(),
                                        null, product.getLive() != null ? product.getLive().getState() : null,
                                        product.getLive() != null && product.getLive().hasRecorde(),
                                        product.getLive() != null ? product.getLive().getStart_time():null,bean.getCode(), product.getTypeid(),product.getId(),product.getOverduedate());
                                exchangeDialog.show();
                            }
                        }
                    }
                }
            });
        } else {
            // "152" is the goods type passed to the coupon view here and to BuyActivity below.
            couponGet.init(product1.getCoupons(), true, product1.getId(), product1.getPrice(), "152");
            double productPrice = 0;
            double coupon1Price = 0;
            // Only the first coupon is considered for the shown price after coupon; the coupon
            // view receives the full list.
            if (product1.getCoupons() != null && product1.getCoupons().size() > 0) {
                coupon1Price = CommonUtil.parseDoubleSafe(((CouponBean) product1.getCoupons().get(0)).getPrice());
                productPrice = CommonUtil.parseDoubleSafe(product1.getPrice());
            }
            // The hint appears only for a positive coupon no larger than the price. For example,
            // price 30 and coupon 10 pass 20.0 to formatPriceString; coupon 40 hides the hint.
            boolean canUseCoupon = coupon1Price > 0 && productPrice >= coupon1Price;
            if (canUseCoupon) {
                priceUseCoupon.setText("券后价:" + CommonUtil.formatPriceString(productPrice - coupon1Price + "") + "琴币");
            }
            priceUseCoupon.setVisibility(canUseCoupon ? View.VISIBLE : View.GONE);
            buyButton.setText("立即报名");
            buyButton.setBackgroundResource(R.drawable.bg_orange_c);
            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a valid auth token the button opens login; the later LOGIN_SUCCESS
                    // broadcast reloads the product.
                    String token = UserDao.getAuthToken(activity);
                    if (CommonUtil.isValidString(token)) {
                        if (product != null) {
                            // Free products sign up at once through the zero balance payment, and
                            // paid ones go to the buy screen with the stored product.
                            if (isFree) {
                                signUpLive();
                            } else {
                                BuyActivity.startWithType(activity, "152", product, null);
                            }
                        }
                    } else {
                        LoginActivityV1.start4(activity);
                    }
                }
            });
        }
        // The promotion entry appears only when the product has a promotion, with its button text
        // cut to at most 8 characters.
        if (product.getPromotion() != null) {
            final ExpandBean expandBean = product.getPromotion();
            expandLayout.setVisibility(View.VISIBLE);
            String text = expandBean.getButton_text();
            if (text.length() > 8) {
                text = text.substring(0, 8);
            }
            expandText.setText(text);
            expandLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id = UserDao.getUserId(activity);
                    // Without a user id the login screen opens and pendingLoginExchange is set, so
                    // showProduct opens the share picture after the reload.
                    if (id == null) {
                        LoginActivityV1.start4(activity);
                        pendingLoginExchange = true;
                    } else {
                        SharePicActivity.start(activity, product1);
                    }
                }
            });
        } else {
            expandLayout.setVisibility(View.GONE);
        }
    }
    @Override
    public void onBackPressed() {
        // While the preview player is visible, back is handed to it in full and never reaches the
        // default finish.
        if (preVideo.getVisibility() == View.VISIBLE) {
            preVideo.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("InvalidWakeLockTag")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_productlive);
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A full wake lock keeps the screen and keyboard lit. It is acquired in onResume and
        // released in onPause.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
        pageName = "直播课商品页";
        reportPage(pageName);

        // The auto-rotate setting is read once now and again whenever it changes, so the
        // orientation listener follows the system toggle while the page is open.
        readRotationSetting();
        rotationObserver = new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {
                readRotationSetting();
            }
        };
        activity.getContentResolver().registerContentObserver(Settings.System.getUriFor(
                Settings.System.ACCELEROMETER_ROTATION), true, rotationObserver);

        // Views are built before loadProduct because its callback writes into them, and the
        // receiver is registered last so its handlers find the views ready.
        readIntentId();
        initViews();
        loadProduct();
        registerActionReceiver();

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Resets any brightness override so the window follows the system brightness.
        params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        getWindow().setAttributes(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every registration made in onCreate is undone here. unregisterReceiver is wrapped
        // because it throws if the receiver is not registered.
        getContentResolver().unregisterContentObserver(rotationObserver);
        try {
            unregisterReceiver(actionReceiver);
        } catch (Exception e) {

        }
        if (orientationListener != null) {
            // Disabling stops sensor callbacks that would otherwise call setRequestedOrientation
            // on a destroyed activity.
            orientationListener.disable();
        }
        if (preVideo != null) {
            preVideo.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Balances the acquire in onResume, since a count-based wake lock must be released as many
        // times as it was acquired.
        wakeLock.release();
        preVideo.onPause();
        resumed = false;
    }

    boolean resumed = false;

    @Override
    protected void onResume() {
        super.onResume();

        // The preview resumes only if no CHANGE_TO_PLAY broadcast arrived, so playback started
        // elsewhere is not joined by this preview.
        if (!changedToPlay) {
            preVideo.onResume();
        }
        wakeLock.acquire();
        resumed = true;
    }

    /**
     * Called by the preview player and by the orientation listener after they change play mode, to
     * relayout the header for the new orientation.
     */
    public PreVedioView.OnScreenOrientationListerner screenOrientationListener =
            new PreVedioView.OnScreenOrientationListerner() {

                // Mode 2 starts sensor rotation unless the user locked it. Modes 5 and 6 keep the
                // current listener state. Any other mode stops it.
                private void applyOrientationMode(int requestPlayMode) {
                    if (requestPlayMode == 2
                            && !rotateLocked) {
                        orientationListener.enable();
                    }
                    if (requestPlayMode != 2
                            && requestPlayMode != 5
                            && requestPlayMode != 6) {
                        orientationListener.disable();
                    }
                }

                @Override
                public void screenLandspace() {
                    int requestPlayMode = preVideo.getTCVideoView().mSuperPlayerView.getRequestPlayMode();

                    //设置横屏
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                    topbar.setVisibility(View.GONE);
                    actionLayout.setVisibility(View.GONE);

                    int[] screenSize = DisplayUtils.getScreenSize(activity);
                    int large = 0;
                    int small = 0;
                    // Screen size may be reported in either order, so the longer side is taken as
                    // the width. For example, 1080 by 2340 gives a 2340 by 1080 header filling the
                    // screen.
                    if (screenSize[1] > screenSize[0]) {
                        large = screenSize[1];
                        small = screenSize[0];
                    } else {
                        large = screenSize[0];
                        small = screenSize[1];
                    }

                    // Margins are zeroed so the video header fills the whole landscape screen
                    // while the other sections are hidden.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(large, small);
                    params.setMargins(0, 0, 0, 0);
                    topLayout.setLayoutParams(params);
                    unTopLayout.setVisibility(View.GONE);
                    otherLayout.setVisibility(View.GONE);
                    applyOrientationMode(requestPlayMode);
                }

                @Override
                public void screenPortrait() {
                    int requestPlayMode = preVideo.getTCVideoView().mSuperPlayerView.getRequestPlayMode();

                    // Modes 2 and 5 keep the top bar and action bar hidden even in portrait. Other
                    // modes restore them.
                    if (requestPlayMode == 2
                            || requestPlayMode == 5) {
                        topbar.setVisibility(View.GONE);
                        actionLayout.setVisibility(View.GONE);
                    } else {
                        topbar.setVisibility(View.VISIBLE);
                        actionLayout.setVisibility(View.VISIBLE);
                    }

                    int[] screenSize = DisplayUtils.getScreenSize(activity);
                    int large = 0;
                    int small = 0;
                    // Here large holds the shorter side and small the longer one, the reverse of
                    // screenLandspace, so the header width is the portrait width.
                    if (screenSize[1] > screenSize[0]) {
                        large = screenSize[0];
                        small = screenSize[1];
                    } else {
                        large = screenSize[1];
                        small = screenSize[0];
                    }
                    int imageHeight = 0;
                    // Modes 2 and 5 give the header the full screen height and hide the other
                    // sections. Otherwise the height is 375:237 of the width, so 1080 wide gives
                    // 682 and the lists below return.
                    if (requestPlayMode == 2
                            || requestPlayMode == 5) {
                        imageHeight = small;
                        unTopLayout.setVisibility(View.GONE);
                        otherLayout.setVisibility(View.GONE);
                    } else {
                        imageHeight = large * 237 / 375;
                        unTopLayout.setVisibility(View.VISIBLE);
                        otherLayout.setVisibility(View.VISIBLE);
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(large, imageHeight);

                    topLayout.setLayoutParams(params);
                    applyOrientationMode(requestPlayMode);
                }
            };

}
