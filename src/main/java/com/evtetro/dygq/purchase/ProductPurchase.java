/*
 * Routes a purchase by product type id to one of three loaders. Each loader fetches product
 * details, parses them with Gson into ProductDataBean and, when error equals "0", opens
 * BuyActivity with the parsed ProductBean and the charge id. A non-"0" error that carries a
 * message is shown as a toast, and a network failure shows a fixed toast.
 */
package com.evtetro.dygq.purchase;

import com.evtetro.dygq.activity.BuyActivity;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductDataBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.request.DetailApi;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

public class ProductPurchase {
    /**
     * Type ids not listed in the switch fall through with no request and no feedback.
     */
    public static void purchase(final BaseActivity activity, String productId, String typeid, int year, String chargeId) {
        switch (typeid) {
            case ProductType.TYPE_160:
            case ProductType.TYPE_236:
            case ProductType.TYPE_200:
                // Years of zero or less become 1, so types 160, 236 and 200 reach purchaseProduct
                // with at least 1; only type 161 passes 0.
                if (year <= 1) {
                    year = 1;// 避免类型161误购买
                }

                purchaseProduct(activity, productId, year, chargeId);
                break;
            case ProductType.TYPE_161:
                // Type 161 uses the same loader with year 0; the loader itself picks the typed
                // BuyActivity start when the server reports 161.
                purchaseProduct(activity, productId, 0, chargeId);
                break;
            case ProductType.TYPE_LIVE_COURSE:
                purchaseLiveCourse(activity, productId, chargeId);
                break;
            case ProductType.TYPE_202:
                purchaseLiveCourseByType(activity, productId, chargeId);
                break;
        }
    }

    /**
     * Decides on the server's typeid, not the caller's. A 161 product starts the typed purchase,
     * and any other result, including a missing data object, starts the yearly purchase with the
     * given year. DetailApi gets the fixed first argument "37".
     */
    private static void purchaseProduct(final BaseActivity activity, final String productId, final int year, final String chargeId) {
        DetailApi.loadDetail(activity, "37", productId, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(final Exception e) {
                CommonUtil.showShortToast(activity, "获取商品页信息失败~");
            }

            @Override
            public void onResponse(final String content) throws Exception {
                ProductDataBean productDataBean = new Gson().fromJson(content, ProductDataBean.class);
                // Success needs a non-null bean whose error is a valid string equal to "0". A null
                // parse result, or an error without a message, shows nothing.
                if (productDataBean != null && CommonUtil.isValidString(productDataBean.getError()) && productDataBean.getError().equals("0")) {
                    ProductBean productBean = productDataBean.getData();
                    if (productBean != null && ProductType.TYPE_161.equals(productBean.getTypeid())) {
                        BuyActivity.startWithType(activity, ProductType.TYPE_161, productBean, chargeId);
                    } else {
                        BuyActivity.startYearly(activity, productBean, year, chargeId);
                    }
                } else if (productDataBean != null && CommonUtil.isValidString(productDataBean.getMsg())) {
                    CommonUtil.showShortToast(activity, productDataBean.getMsg());
                }
            }
        });
    }

    /**
     * Fetches the live course by id from the live goods list endpoint and always buys it as
     * TYPE_LIVE_COURSE, whatever type the server returns.
     */
    private static void purchaseLiveCourse(final BaseActivity activity, final String productId, final String chargeId) {
        // 直播课
        String getUrl = ApiUrls.appendUserParams(activity, ApiUrls.liveGoodsListUrl()) + "&id=" + productId + "";
        activity.requestWithCallback(getUrl, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(final Exception e) {
                CommonUtil.showShortToast(activity, "获取直播课商品页信息失败~");
            }

            @Override
            public void onResponse(final String content) throws Exception {
                ProductDataBean productDataBean = new Gson().fromJson(content, ProductDataBean.class);
                if (productDataBean != null && CommonUtil.isValidString(productDataBean.getError()) && productDataBean.getError().equals("0")) {
                    ProductBean productBean = productDataBean.getData();

                    // 够买直播课
                    BuyActivity.startWithType(activity, ProductType.TYPE_LIVE_COURSE, productBean, chargeId);
                } else if (productDataBean != null && CommonUtil.isValidString(productDataBean.getMsg())) {
                    CommonUtil.showShortToast(activity, productDataBean.getMsg());
                }
            }
        });
    }

    /**
     * Uses the live package endpoint. Here the id is appended before the user params, and the
     * BuyActivity type comes from the returned bean.
     */
    private static void purchaseLiveCourseByType(final BaseActivity activity, final String productId, final String chargeId) {
        // 直播课
        String getUrl = ApiUrls.goodsLivePkgUrl() + "&id=" + productId + "";
        getUrl = ApiUrls.appendUserParams(activity, getUrl);
        activity.requestWithCallback(getUrl, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(final Exception e) {
                CommonUtil.showShortToast(activity, "获取直播课商品页信息失败~");
            }

            @Override
            public void onResponse(final String content) throws Exception {
                ProductDataBean productDataBean = new Gson().fromJson(content, ProductDataBean.class);
                if (productDataBean != null && CommonUtil.isValidString(productDataBean.getError()) && productDataBean.getError().equals("0")) {
                    ProductBean productBean = productDataBean.getData();

                    // 够买直播课
                    BuyActivity.startWithType(activity, productBean.getTypeid(), productBean, chargeId);
                } else if (productDataBean != null && CommonUtil.isValidString(productDataBean.getMsg())) {
                    CommonUtil.showShortToast(activity, productDataBean.getMsg());
                }
            }
        });
    }
}
