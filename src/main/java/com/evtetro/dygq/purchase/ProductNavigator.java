/*
 * Opens the product screen for a tapped product, skipping fast repeat taps and beans without a
 * valid id.
 */
package com.evtetro.dygq.purchase;

import android.view.View;

import com.evtetro.dygq.activity.ProductActivityV1;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.util.CommonUtil;

public class ProductNavigator {
    public static void openProduct(final View view, final BaseActivity activity, final ProductBean productBean) {
        // A fast repeat click on the same view id returns before anything opens.
        if (CommonUtil.isFastClickById(view.getId())) {
            return;
        }

        if (CommonUtil.isValidString(productBean.getId())) {
            // 打开新界面
            ProductActivityV1.launch(activity, productBean.getId());
        }
    }
}
