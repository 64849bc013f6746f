/*
 * Starts a purchase through one of three channels: Alipay (payType 1), WeChat (2) or account
 * balance (3). It requests an order from the pay endpoint and hands the server's reply to a
 * handler for that channel. Static fields track one purchase at a time: paying blocks a second
 * start, goodsId is echoed in the success broadcast, and tradeSn lets checkPayResult query the
 * order later. showPayError and onPaySuccess both reset paying and goodsId. Alipay runs its SDK
 * call on a worker thread and reports back through a Handler, and status "9000" broadcasts
 * ACTION_PAY_CHECK. checkPayResult queries the server by tradeSn and finishes through onPaySuccess
 * or showPayError.
 */
package com.evtetro.dygq.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.lzy.okgo.cache.CacheMode;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 支付接口
 * <p>
 * 支付成功后发送 PAY_SUCCESS 广播，附带 goodsid；
 * 支付宝返回成功时发送 PAY_CHECK 广播，附带 pay_type。
 */
public class PayHelper {
    /**
     * Set by startPay and cleared by showPayError and onPaySuccess. onPaySuccess reads it into the
     * PAY_SUCCESS broadcast before clearing it.
     */
    public static String goodsId = null;
    /**
     * While true, startPay shows a toast and returns without starting another payment.
     */
    public static boolean paying = false;
    public final static String ACTION_PAY_SUCCESS = "PAY_SUCCESS";
    public final static String ACTION_PAY_CHECK = "PAY_CHECK";
    private final static int PAY_TYPE_DEFAULT = 1;
    /**
     * trade_sn from the latest Alipay or WeChat order reply. It is not cleared in this class.
     * checkPayResult sends no request while this is not a valid string.
     */
    private static String tradeSn = null;

    /**
     * On error "0" it keeps "response" as the SDK order string and stores trade_sn. It then runs
     * PayTask.payV2 on a new thread, and the result map comes back as message what=1 to the
     * handler from createPayHandler. Any other error shows the server's msg and releases the pay
     * state.
     */
    private static void handleAlipayResponse(final BaseActivity activity, String result, final Handler handler) throws Exception {
        JSONObject json = (JSONObject) new JSONTokener(result).nextValue();
        String error = json.optString("error");
        String msg = json.optString("msg");
        if (error.equals("0")) {
            final String payStr = json.optString("response");  // 支付字符串
            tradeSn = json.optString("trade_sn");

            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(activity);
                    Map<String, String> result = alipay.payV2(payStr, true);

                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            };

            if (CommonUtil.isValidString(result)) {
                // Loading text is shown before the thread starts. showPayError and onPaySuccess
                // both hide the loading view.
                activity.showLoadingText("");
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        } else {
            showPayError(activity, "调起支付宝支付失败:" + msg);
        }
    }

    private static void handleBalanceResponse(BaseActivity activity, String result) throws Exception {
        JSONObject json = (JSONObject) new JSONTokener(result).nextValue();
        String error = json.optString("error");
        String msg = json.optString("msg");
        // Error "2" counts as success as well as "0". The balance flow finishes here without a
        // trade query.
        if (error.equals("2") || error.equals("0")) {
            onPaySuccess(activity);
        } else {
            showPayError(activity, "调起余额支付失败：" + msg);
        }
    }

    /**
     * On error "0" the signed fields of "response" are copied unchanged into a PayReq and sent to
     * WeChat. getString throws JSONException if any of those fields is missing. The payment's
     * outcome is not handled here.
     */
    private static void handleWechatResponse(final BaseActivity activity, String result, IWXAPI api) throws Exception {
        JSONObject json = (JSONObject) new JSONTokener(result).nextValue();
        String error = json.optString("error");
        String msg = json.optString("msg");

        if (error.equals("0")) {
            JSONObject res = json.getJSONObject("response");
            tradeSn = json.optString("trade_sn");

            // 构造支付请求
            PayReq request = new PayReq();
            request.appId = res.getString("appid");
            request.partnerId = res.getString("partnerid");
            request.prepayId = res.getString("prepayid");
            request.nonceStr = res.getString("noncestr");
            request.timeStamp = res.getString("timestamp");
            request.packageValue = res.getString("package");
            request.sign = res.getString("sign");

            // 调起微信支付
            api.sendReq(request);
        } else {
            showPayError(activity, "调起微信支付失败:" + msg);
        }
    }

    /**
     * 支付宝支付
     *
     * @param activity
     * @param goodsid
     * @param period
     */
    public static void payAlipay(BaseActivity activity, String goodsid, int period, String couponid) {
        // Alipay purchase: isOther is false, so a positive period is sent as the quantity.
        startPay(activity, goodsid, period, false, 1, couponid);
    }

    /**
     * 支付宝从其他地方充值
     *
     * @param activity
     * @param goodsid
     */
    public static void rechargeAlipay(BaseActivity activity, String goodsid) {
        // Period 0 with isOther true makes startPay append the recharge modelid/typeid pair
        // instead of a quantity.
        startPay(activity, goodsid, 0, true, 1, null);
    }

    /**
     * 余额支付
     *
     * @param activity
     * @param goodsid
     * @param period
     */
    public static void payBalance(BaseActivity activity, String goodsid, int period, String couponid) {
        // Balance payment: type 3 makes startPay send balance_pay=1 instead of pay_type.
        startPay(activity, goodsid, period, false, 3, couponid);
    }

    /**
     * 主动访问，检查支付结果
     *
     * @param activity
     */
    public static void checkPayResult(final BaseActivity activity, int pay_type) {
        // Posts trade_sn to the trade query endpoint with pay_id set to pay_type. Error "0" ends
        // in onPaySuccess, and any other error or a request failure ends in showPayError. With no
        // tradeSn it returns without a request and leaves paying unchanged.
        if (CommonUtil.isValidString(tradeSn)) {
            String tradeQueryUrl = ApiUrls.appendUserParams(activity, ApiUrls.tradeQueryUrl())
                    + "&pay_id=" + pay_type;

            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("trade_sn", tradeSn);

            LogUtils.log("url:" + tradeQueryUrl);
            activity.requestWithCacheMode(tradeQueryUrl, new FileDownloader.DownloadCallback() {
                @Override
                public void onResponse(String result) throws Exception {
                    LogUtils.log("result:" + result);
                    JSONObject json = (JSONObject) new JSONTokener(result).nextValue();
                    String error = json.optString("error");
                    String msg = json.optString("msg");

                    if ("0".equals(error)) {
                        onPaySuccess(activity);
                    } else {
                        showPayError(activity, "主动访问支付结果失败:" + msg);
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    showPayError(activity, "主动访问支付结果失败");
                }
            }, params, CacheMode.NO_CACHE);
        }
    }

    private static Handler createPayHandler(final BaseActivity activity) {
        // new Handler() binds to the looper of the thread that calls startPay. The Alipay result
        // posted from the worker thread is handled on that thread.
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        @SuppressWarnings("unchecked")
                        Map<String, String> result = (Map<String, String>) msg.obj;
                        PayResult payResult = new PayResult(result);
                        String resultStatus = payResult.getResultStatus();

                        switch (resultStatus) {
                            // 判断resultStatus 为9000则代表支付成功
                            case "9000":
                                // "9000" does not finish the payment here. It only broadcasts
                                // ACTION_PAY_CHECK with pay type 1 and leaves paying true. Every
                                // other status goes through showPayError, which releases the pay
                                // state.
                                sendPayCheckBroadcast(activity, PAY_TYPE_DEFAULT);
                                break;

                            case "8000":
                                showPayError(activity, "正在处理中，支付结果未知");
                                break;

                            case "4000":
                                showPayError(activity, "订单支付失败");
                                break;

                            case "5000":
                                showPayError(activity, "重复请求");
                                break;

                            case "6001":
                                showPayError(activity, "用户中途取消");
                                break;

                            case "6002":
                                showPayError(activity, "网络连接出错");
                                break;

                            case "6004":
                                showPayError(activity, "支付结果未知");
                                break;

                            default:
                                showPayError(activity, "其它支付错误");
                                break;
                        }
                        break;
                }
            }
        };
    }

    /**
     * 开始支付
     *
     * @param baseActivity 调用者
     * @param goodsid      商品id
     * @param payType      支付类型：1 支付宝，2 微信，3 余额
     * @param period       购买数量，大于0时附加到请求中
     * @param isOther      其他地方充值
     * @param couponid     优惠券id
     */
    private static void startPay(final BaseActivity baseActivity, final String goodsid, int period, boolean isOther, final int payType, String couponid) {
        if (paying) {
            CommonUtil.showShortToast(baseActivity, "支付模块使用中，请稍后再试！");
            return;
        }

        // paying is set before the login and goodsid checks. Those checks exit through
        // showPayError, which clears it again.
        paying = true;
        PayHelper.goodsId = goodsid;
        final UserBean user = UserDao.loadCurrentUser(baseActivity);

        if (user == null || !CommonUtil.isValidString(user.getUid())) {
            PayHelper.showPayError(baseActivity, "登录状态失效，请重新登录！");
            return;
        }

        if (null == goodsid) {
            PayHelper.showPayError(baseActivity, "待支付的数据异常！");
            return;
        }

        // 创建微信支付接口
        final IWXAPI api = WXAPIFactory.createWXAPI(baseActivity, "YOUR_WECHAT_APP_ID");
        // Built on every call, but only handleAlipayResponse uses it.
        final Handler handler = createPayHandler(baseActivity);

        if (payType == 1) {
            // Only Alipay shows the loading view before the request; WeChat and balance payments
            // do not.
            baseActivity.showLoadingView();
        } else if (payType == 2) {
            api.registerApp("YOUR_WECHAT_APP_ID");

            if (!api.isWXAppInstalled()) {
                // The WeChat checks exit through showPayError, so paying is released when WeChat
                // is missing or reports a lower API level.
                PayHelper.showPayError(baseActivity, "您还未安装微信客户端,无法进行微信支付");
                return;
            }

            // Compared with getWXAppSupportAPI(). A lower value stops the payment before any order
            // request is sent.
            final int supportAPIVersion = 0x22000001;
            // 本地微信版本是否不足以支持微信支付
            if (api.getWXAppSupportAPI() < supportAPIVersion) {
                PayHelper.showPayError(baseActivity, "本地微信版本太低，尚不支持微信支付，请升级微信版本");
                return;
            }
        }

        String baseUrl = ApiUrls.payUrl();
        // Values are appended without encoding. Example: goodsid "5", couponid "c1", payType 2 and
        // period 3 give "...&goodsid=5&device=android&couponid=c1&pay_type=2&quantity=3". For type
        // 3, balance_pay=1 replaces pay_type. A recharge call with period 0 gets
        // modelid=37&typeid=153 instead of a quantity.
        String url = ApiUrls.appendUserParams(baseActivity, baseUrl) + "&goodsid=" + goodsid + "&device=android";

        if (CommonUtil.isValidString(couponid)) {
            url = url + "&couponid=" + couponid;
        }

        if (payType == 3) {
            url = url + "&balance_pay=1";
        } else {
            url = url + "&pay_type=" + payType;
        }
        if (period > 0) {
            url = url + "&quantity=" + period;
        } else {
            if (isOther) {    // 从其他地方充值
                url = url + "&modelid=37&typeid=153";
            }
        }

        LogUtils.log("url:" + url);
        baseActivity.requestWithCacheMode(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(final String result) throws Exception {
                // Dispatches on the payType captured by this callback, so each reply goes to the
                // handler for the channel that made the request.
                if (payType == 1) {
                    handleAlipayResponse(baseActivity, result, handler);
                } else if (payType == 2) {
                    handleWechatResponse(baseActivity, result, api);
                } else if (payType == 3) {
                    handleBalanceResponse(baseActivity, result);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // 请求失败时释放支付状态
                showPayError(baseActivity, null);
            }
        }, null, CacheMode.NO_CACHE);
    }

    /**
     * pay_type is put as an int extra.
     */
    public static void sendPayCheckBroadcast(Activity activity, int pay_type) {
        Intent intent = new Intent(PayHelper.ACTION_PAY_CHECK);
        intent.putExtra("pay_type", pay_type);
        activity.sendBroadcast(intent);
    }

    public static void showPayError(BaseActivity activity, String message) {
        // Common failure exit: hides loading and clears paying and goodsId. A toast appears only
        // when message is a valid string.
        activity.hideLoadingView();
        if (CommonUtil.isValidString(message))
            CommonUtil.showShortToast(activity, message);
        paying = false;
        goodsId = null;
    }

    public static void onPaySuccess(BaseActivity activity) {
        activity.hideLoadingView();
        CommonUtil.showShortToast(activity, "支付成功");
        Intent intent = new Intent(ACTION_PAY_SUCCESS);
        // goodsId is read into the extra before it is cleared below, so this order must be kept.
        intent.putExtra("goodsid", goodsId);
        activity.sendBroadcast(intent);
        paying = false;
        goodsId = null;
    }

    /**
     * 微信支付
     *
     * @param activity
     * @param goodsid
     * @param period
     */
    public static void payWechat(BaseActivity activity, String goodsid, int period, String couponid) {
        // WeChat purchase: type 2 makes startPay check the WeChat client before sending the
        // request.
        startPay(activity, goodsid, period, false, 2, couponid);
    }

    /**
     * 微信从其他地方充值
     *
     * @param activity
     * @param goodsid
     */
    public static void rechargeWechat(BaseActivity activity, String goodsid) {
        // Same recharge path as rechargeAlipay, but through WeChat with type 2.
        startPay(activity, goodsid, 0, true, 2, null);
    }
}
