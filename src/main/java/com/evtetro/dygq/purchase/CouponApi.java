/*
 * Builds coupon request URLs and sends them through the calling BaseActivity, always with
 * CacheMode.NO_CACHE. Each URL is ApiUrls.appendUserParams applied to a coupon endpoint, with
 * query parameters appended after '&', and it is logged before the request. The list and
 * single-coupon lookups stop and open login when no user id is stored. The four unused and used
 * loaders skip that check and wrap the caller's callback. A separate helper broadcasts a coupon
 * action for a goods id.
 */
package com.evtetro.dygq.purchase;

import android.content.Context;
import android.content.Intent;

import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.lzy.okgo.cache.CacheMode;

public class CouponApi {
    /**
     * Broadcast action sent by sendGetCouponBroadcast; receivers must filter on this exact string.
     */
    public static final String ACTION_GET_COUPON = "ACTION_GET_COUPON";

    /**
     * callbackUI is handed straight to the activity request, so it receives failures as well as
     * responses.
     */
    public static void requestCouponList(final BaseActivity activity, String price, String goodsid, final FileDownloader.DownloadCallback callbackUI) {
        // With no valid stored user id the login screen opens and no request is made, so
        // callbackUI is never called in that case.
        if (!CommonUtil.isValidString(UserDao.getUserId(activity))) {
            LoginActivityV1.startLogin(activity);
            return;
        }
        // For goodsid 12 and price 9.9 the URL ends with &goodsid=12&price=9.9.
        final String getUrl = ApiUrls.appendUserParams(activity, ApiUrls.couponListUrl()) + "&goodsid=" + goodsid + "&price=" + price;
        LogUtils.log("url:" + getUrl);

        activity.requestWithCacheMode(getUrl, callbackUI, null, CacheMode.NO_CACHE);
    }

    /**
     * Fetches one coupon by id, with the same login gate and direct callback hand-off as
     * requestCouponList.
     */
    public static void getCouponById(final BaseActivity activity, String couponId, final FileDownloader.DownloadCallback callbackUI) {
        if (!CommonUtil.isValidString(UserDao.getUserId(activity))) {
            LoginActivityV1.startLogin(activity);
            return;
        }
        final String getUrl = ApiUrls.appendUserParams(activity, ApiUrls.couponGetUrl()) + "&id=" + couponId;
        LogUtils.log("url:" + getUrl);

        activity.requestWithCacheMode(getUrl, callbackUI, null, CacheMode.NO_CACHE);
    }

    /**
     * Loads unused coupons from the init endpoint with no login check; the wrapper below passes
     * only successful responses on to callbackUI.
     */
    public static void loadUnusedCouponsByInit(final BaseActivity activity, final FileDownloader.DownloadCallback callbackUI) {
        // status=1 selects this list, and the used variants send status=2; num is fixed at 9999.
        String getUrl = ApiUrls.appendUserParams(activity, ApiUrls.couponInitUrl()) + "&status=1&num=9999";
        LogUtils.log("url:" + getUrl);

        activity.requestInternal(getUrl, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(final Exception e) {
                // Failures end here with a toast; callbackUI.onFailure is not called, so the
                // caller gets no signal on error.
                CommonUtil.showShortToast(activity, "未使用优惠券获取异常！");
            }

            @Override
            public void onResponse(final String content) throws Exception {
                callbackUI.onResponse(content);
            }
        }, null, CacheMode.NO_CACHE, null, true);
    }

    /**
     * Same as loadUnusedCouponsByInit but against the endpoint from ApiUrls.couponCodeUrl.
     */
    public static void loadUnusedCouponsByCode(final BaseActivity activity, final FileDownloader.DownloadCallback callbackUI) {
        String getUrl = ApiUrls.appendUserParams(activity, ApiUrls.couponCodeUrl()) + "&status=1&num=9999";
        LogUtils.log("url:" + getUrl);

        activity.requestInternal(getUrl, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(final Exception e) {
                CommonUtil.showShortToast(activity, "未使用优惠券获取异常！");
            }

            @Override
            public void onResponse(final String content) throws Exception {
                callbackUI.onResponse(content);
            }
        }, null, CacheMode.NO_CACHE, null, true);
    }

    /**
     * Used-coupon counterpart of loadUnusedCouponsByInit: same endpoint and wrapper, with status=2
     * and its own toast text.
     */
    public static void loadUsedCouponsByInit(final BaseActivity activity, final FileDownloader.DownloadCallback callbackUI) {
        String getUrl = ApiUrls.appendUserParams(activity, ApiUrls.couponInitUrl()) + "&status=2&num=9999";
        LogUtils.log("url:" + getUrl);

        activity.requestInternal(getUrl, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(final Exception e) {
                CommonUtil.showShortToast(activity, "已使用优惠券获取异常！");
            }

            @Override
            public void onResponse(final String content) throws Exception {
                callbackUI.onResponse(content);
            }
        }, null, CacheMode.NO_CACHE, null, true);
    }

    /**
     * Used coupons from the code endpoint with status=2; failure handling matches the other
     * loaders.
     */
    public static void loadUsedCouponsByCode(final BaseActivity activity, final FileDownloader.DownloadCallback callbackUI) {
        String getUrl = ApiUrls.appendUserParams(activity, ApiUrls.couponCodeUrl()) + "&status=2&num=9999";
        LogUtils.log("url:" + getUrl);

        activity.requestInternal(getUrl, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(final Exception e) {
                CommonUtil.showShortToast(activity, "已使用优惠券获取异常！");
            }

            @Override
            public void onResponse(final String content) throws Exception {
                callbackUI.onResponse(content);
            }
        }, null, CacheMode.NO_CACHE, null, true);
    }

    /**
     * Sends a broadcast with action ACTION_GET_COUPON and the goods id under the extra key
     * goodsid; nothing is awaited.
     */
    public static void sendGetCouponBroadcast(Context context, String goodsId) {
        Intent broadcastIntent = new Intent(CouponApi.ACTION_GET_COUPON);
        broadcastIntent.putExtra("goodsid", goodsId);
        context.sendBroadcast(broadcastIntent);
    }
}
