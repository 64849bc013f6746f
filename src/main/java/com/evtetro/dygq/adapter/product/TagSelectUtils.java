/*
 * Holds a static helper that accepts a TagAdapter listener, a tab index and its group.
 */
package com.evtetro.dygq.adapter.product;

import com.evtetro.dygq.bean.gson.product.ProductV1;

public final class TagSelectUtils {

    public static void notifySelected(final TagAdapter.TagSelectListener listener, final int index, final ProductV1.Group group) {
        /* no-op */
    }
}
