/*
 * Supplies the layout and its loading, failed and end views to the adapter library's load-more
 * footer, which switches among the three views as loading proceeds.
 */
package com.evtetro.dygq.ui;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.evtetro.dygq.R;

public class LoadMoreFooterView  extends LoadMoreView {


    @Override
    public int getLayoutId() {
        return R.layout.layout_base_recycler_footer;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.layout_recycler_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.layout_recycler_failed;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.layout_recycler_end;
    }
}
