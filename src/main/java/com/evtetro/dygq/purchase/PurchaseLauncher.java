/*
 * Routes a purchase by type id like ProductPurchase, but passes an isFinishOnSuccess flag on to
 * BuyActivity. Unmatched types open a web page instead of being ignored. Types 160 and 200 get the
 * year clamp and the product loader, 161 uses year 0, and the live course loads from the live
 * goods list. Types 236 and 202 have no case here, so they take the default path.
 */
package com.evtetro.dygq.purchase;

import com.evtetro.dygq.activity.BuyActivity;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductDataBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.request.DetailApi;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

public class PurchaseLauncher {
  /**
   * isFinishOnSuccess is only forwarded unchanged to the BuyActivity start methods.
   */
  public static void purchaseWithFinish(final BaseActivity activity, String goodsid, String typeid, int year, String chargeId, final boolean isFinishOnSuccess) {
    switch (typeid) {
      case ProductType.TYPE_160:
        // Values below 1 become 1, as in the 200 branch, so only the 161 branch ever hands 0 to
        // the loader.
        if (year <= 1) {
          year = 1;// 避免类型161误购买
        }

        purchaseProductThenBuy(activity, goodsid, year, chargeId, isFinishOnSuccess);
        break;
      case ProductType.TYPE_200:
        if (year <= 1) {
          year = 1;// 避免类型161误购买
        }

        purchaseProductThenBuy(activity, goodsid, year, chargeId, isFinishOnSuccess);
        break;
      case ProductType.TYPE_LIVE_COURSE:
        purchaseLiveCourseThenBuy(activity, goodsid, chargeId, isFinishOnSuccess);
        break;
      case ProductType.TYPE_161:
        purchaseProductThenBuy(activity, goodsid, 0, chargeId, isFinishOnSuccess);
        break;
      // 153, 163 and 178 are listed explicitly but share the default branch with every other
      // unmatched id.
      case ProductType.TYPE_153:
      case ProductType.TYPE_163:
      case ProductType.TYPE_178:
      default:
        // Loads details with the same DetailApi call and, on success, opens the bean's url in
        // WebViewActivity under the bean's title; no purchase screen starts.
        DetailApi.loadDetail(activity, "37", goodsid, new FileDownloader.DownloadCallback() {
          @Override
          public void onFailure(final Exception e) {
            CommonUtil.showShortToast(activity, "获取商品页信息失败~");
          }

          @Override
          public void onResponse(final String content) throws Exception {
            ProductDataBean productDataBean = new Gson().fromJson(content, ProductDataBean.class);
            if (productDataBean != null && CommonUtil.isValidString(productDataBean.getError()) && productDataBean.getError().equals("0")) {
              ProductBean productBean = productDataBean.getData();

              WebViewActivity.startWithTitle(activity, productBean.getUrl(), productBean.getTitle());
            } else if (productDataBean != null && CommonUtil.isValidString(productDataBean.getMsg())) {
              CommonUtil.showShortToast(activity, productDataBean.getMsg());
            }
          }
        });
        break;
    }
  }

  /**
   * Same decision as ProductPurchase.purchaseProduct, but through the FinishOnSuccess starters. A
   * server type of 161 buys as typed, and anything else buys yearly with the given year.
   */
  private static void purchaseProductThenBuy(final BaseActivity activity, final String productId, final int year, final String chargeId, final boolean isFinishOnSuccess) {
    DetailApi.loadDetail(activity, "37", productId, new FileDownloader.DownloadCallback() {
      @Override
      public void onFailure(final Exception e) {
        CommonUtil.showShortToast(activity, "获取商品页信息失败~");
      }

      @Override
      public void onResponse(final String content) throws Exception {
        ProductDataBean productDataBean = new Gson().fromJson(content, ProductDataBean.class);
        if (productDataBean != null && CommonUtil.isValidString(productDataBean.getError()) && productDataBean.getError().equals("0")) {
          ProductBean productBean = productDataBean.getData();
          if (productBean != null && ProductType.TYPE_161.equals(productBean.getTypeid())) {
            // 单课程专用
            BuyActivity.startWithTypeFinishOnSuccess(activity, ProductType.TYPE_161, productBean, chargeId, isFinishOnSuccess);
          } else {
            // 够买商品
            BuyActivity.startYearlyFinishOnSuccess(activity, productBean, year, chargeId, isFinishOnSuccess);
          }
        } else if (productDataBean != null && CommonUtil.isValidString(productDataBean.getMsg())) {
          CommonUtil.showShortToast(activity, productDataBean.getMsg());
        }
      }
    });
  }

  /**
   * Loads the live course by id from the live goods list URL and always starts BuyActivity as
   * TYPE_LIVE_COURSE with the finish flag.
   */
  private static void purchaseLiveCourseThenBuy(final BaseActivity activity, final String productId, final String chargeId, final boolean isFinishOnSuccess) {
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
          BuyActivity.startWithTypeFinishOnSuccess(activity, ProductType.TYPE_LIVE_COURSE, productBean, chargeId, isFinishOnSuccess);
        } else if (productDataBean != null && CommonUtil.isValidString(productDataBean.getMsg())) {
          CommonUtil.showShortToast(activity, productDataBean.getMsg());
        }
      }
    });
  }
}
