/*
 * Confirmation dialog that redeems an exchange code for a product after the user confirms the
 * account and item. The constructor stores the product details and casts the context to
 * BaseActivity. onCreate bails out to the login screen if there is no account, and otherwise
 * initView fills in the text and picks a status line by typeid. Confirming dismisses the dialog
 * and calls exchange, which posts the code. When the server answers error "0", it broadcasts
 * ACTION_EXCHANGE_SUCCESS and then, unless show(true) was used, either opens the share screen for
 * a live item (typeid 152) or moves on to MyCardsActivity.
 */
package com.evtetro.dygq.ui.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.activity.MyCardsActivity;
import com.evtetro.dygq.activity.ProductActivityV1;
import com.evtetro.dygq.activity.SharePicActivity;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.tv.product.ProductDataBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.account.SocialLoginHelper;
import com.evtetro.dygq.ui.self.dialog.BaseAlertDialog;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;

import java.util.LinkedHashMap;

import org.json.JSONObject;
import org.json.JSONTokener;

public class AskExchangeDialog extends BaseAlertDialog {
    BaseActivity context;
    String typeid;
    String day_length;
    String start_time;
    /**
     * Parsed from the constructor's state string; initView reads it only for typeid "152", where
     * 0, 1 and 2 pick the live status.
     */
    int state;
    boolean hasVedio;
    String code;
    String goodsid;
    String title;

    TextView mAccountView;
    TextView mProductView;
    TextView mDurationView;
    View ball;

    TextView mSureView;
    TextView mCancleView;

    private String overduedate;
    /**
     * Set only by show(boolean); a plain show() keeps whatever value it held before.
     */
    private boolean finishOnSuccess = false;

    /**
     * Broadcast action sent after a successful exchange, with the "goodsid" extra.
     */
    public final static String ACTION_EXCHANGE_SUCCESS = "ACTION_EXCHANGE_SUCCESS";

    public AskExchangeDialog(Context context, String title, String day_length, String state, boolean hasVideo
            , String starttime, String code, String typeid, String goodsid, String overduedate) {
        super(context, R.style.loading_dialog);
        // The context must be a BaseActivity, or this cast throws ClassCastException; every later
        // request and navigation goes through it.
        this.context = (BaseActivity) context;
        this.title = title;
        this.code = code;
        this.typeid = typeid;
        this.goodsid = goodsid;
        this.day_length = day_length;
        this.state = CommonUtil.parseIntSafe(state);
        this.hasVedio = hasVideo;
        this.start_time = starttime;
        this.overduedate = overduedate;
        LogUtils.log("tyid:" + typeid + "goodsid:" + goodsid);

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Centred, wrap-content window with no decor padding and the dialog animation.
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim);

        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        setContentView(R.layout.dialog_askexchange);
        setCanceledOnTouchOutside(true);


        // Without account info it shows a toast, logs out, opens login and dismisses. It returns
        // before initView, so none of the views are bound and the confirm button is never wired.
        if (null == MyApp.accountInfo) {
            CommonUtil.showShortToast(context, "登录信息失效，请退出后重试！");
            SocialLoginHelper.logout(context);
            LoginActivityV1.start(context);
            dismiss();
            return;
        }

        initView();

    }

    private void initView() {
        mAccountView = (TextView) findViewById(R.id.account);
        mProductView = (TextView) findViewById(R.id.product);
        mDurationView = (TextView) findViewById(R.id.duration);

        mAccountView.setText("是否为当前账号：" + MyApp.accountInfo.getUsername());
        mProductView.setText("兑换课程：" + title);

        mDurationView = (TextView) findViewById(R.id.duration);
        ball = findViewById(R.id.ball);
        // typeid must be non-null, because a String switch on null throws NullPointerException.
        // For "152", a state other than 0, 1 or 2 leaves the ball and text as the layout defines
        // them. "160" and any unknown typeid show day_length in days, so "30" displays as
        // 兑换时长：30天.
        switch (typeid) {
            case "152": {
                switch (state) {
                    case 0: {//即将直播

                        ball.setBackgroundResource(R.drawable.ball_green);
                        mDurationView.setText("即将直播：" + start_time);
                    }
                    break;
                    case 1: {
                        ball.setBackgroundResource(R.drawable.ball_r);
                        mDurationView.setText("直播中");
                    }
                    break;
                    case 2: {
                        ball.setBackgroundResource(R.drawable.ball_g);
                        // For an ended live item, hasVedio chooses between the replay label and
                        // the ended label.
                        mDurationView.setText(hasVedio ? "正在回放" : "直播已结束");
                    }
                    break;
                    default:
                        break;
                }
            }
            break;
            case "161":
                ball.setVisibility(View.GONE);
                mDurationView.setText("兑换时长：" + overduedate);
                break;
            case "202":
                ball.setVisibility(View.GONE);
                mDurationView.setVisibility(View.GONE);
                break;
            case "160":
            default: {
                ball.setVisibility(View.GONE);
                mDurationView.setText("兑换时长：" + day_length + "天");
            }
            break;
        }


        mSureView = (TextView) findViewById(R.id.sure);
        mCancleView = (TextView) findViewById(R.id.cancle);

        // The dialog is dismissed before the request starts; the response callbacks still use this
        // instance's fields and call dismiss again, which is harmless.
        mSureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                exchange();
            }
        });

        mCancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * An empty code only shows the "enter code" toast. Otherwise the code goes in the request body
     * with NO_CACHE, so every confirm reaches the server.
     */
    private void exchange() {
        if (CommonUtil.isValidString(code)) {
            String url = ApiUrls.appendUserParams(context, ApiUrls.couponCheckUrl());
            LinkedHashMap<String, String> bodyParams = new LinkedHashMap<>();
            bodyParams.put("code", code);
            context.requestWithCacheMode(url, new FileDownloader.DownloadCallback() {
                @Override
                public void onResponse(String response) throws Exception {
                    JSONTokener jsonTokener = new JSONTokener(response);
                    // The cast assumes the response is a JSON object; anything else throws inside
                    // onResponse.
                    JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
                    String error = jsonObject.optString("error");
                    String msg = jsonObject.optString("msg");
                    // Success requires error to be exactly "0". Any other value shows msg if it is
                    // non-empty, and a network failure shows nothing.
                    if (CommonUtil.isValidString(error) && error.equals("0")) {
                        CommonUtil.showShortToast(context, "兑换成功");
                        // The broadcast goes out before any navigation, even when finishOnSuccess
                        // is true.
                        Intent intent = new Intent(ACTION_EXCHANGE_SUCCESS);
                        intent.putExtra("goodsid", goodsid);
                        context.sendBroadcast(intent);
                        if (finishOnSuccess) {
                            dismiss();
                            return;
                        }

                        //152 直播
                        if ("152".equals(typeid)) {
                            String url = ApiUrls.appendUserParams(context, ApiUrls.liveGoodsListUrl());
                            url += "&id=" + goodsid;
                            context.requestWithCallback(url, new FileDownloader.DownloadCallback() {
                                @Override
                                public void onResponse(String response) throws Exception {
                                    ProductDataBean productDataBean = new Gson().fromJson(response, ProductDataBean.class);
                                    if (productDataBean != null && CommonUtil.isValidString(productDataBean.getError()) && productDataBean.getError().equals("0") && productDataBean.getData() != null) {
                                        SharePicActivity.startFromLive(context, productDataBean.getData());
                                        dismiss();
                                    } else {
                                        if (productDataBean != null && CommonUtil.isValidString(productDataBean.getMsg()))
                                            CommonUtil.showShortToast(context, productDataBean.getMsg());
                                        dismiss();
                                    }
                                }

                                @Override
                                public void onFailure(Exception e) {
                                    CommonUtil.showShortToast(context, "获取商品信息失败");
                                    dismiss();
                                }
                            });

                        } else {

                            // The exact class check means a subclass of ProductActivityV1 falls
                            // through to the next test. The name-contains test keeps
                            // MyCardsActivity from being opened on top of an activity whose simple
                            // name contains "MyCardsActivity".
                            if (context.getClass() == ProductActivityV1.class) {
                                dismiss();
                            } else if (!context.getClass().getSimpleName().contains(MyCardsActivity.class.getSimpleName())) {
                                MyCardsActivity.start(context, 1);
                            }
                            dismiss();
                        }
                        return;
                    } else if (CommonUtil.isValidString(msg)) {
                        CommonUtil.showShortToast(context, msg);
                    }
                }

                @Override
                public void onFailure(Exception e) {

                }
            }, bodyParams, CacheMode.NO_CACHE);

        } else {
            CommonUtil.showShortToast(context, "请输入激活码");
        }
    }

    /**
     * Records whether a successful exchange should stop after the broadcast, then shows the
     * dialog.
     */
    public void show(boolean finishOnSuccess) {
        this.finishOnSuccess = finishOnSuccess;
        super.show();
    }
}
