/*
 * Result of a purchase check: onFree with a downloaded flag, or onBuy with products keyed by
 * string.
 */
package com.evtetro.dygq.moudle.music.callback;

import com.evtetro.dygq.bean.gson.tv.product.ProductBean;

import java.util.Map;

public interface PurchaseCallback {
    public abstract void onFree(boolean downloaded);

    public abstract void onBuy(Map<String, ProductBean> products);
}
