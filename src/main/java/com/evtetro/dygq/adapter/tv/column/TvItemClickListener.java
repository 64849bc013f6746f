package com.evtetro.dygq.adapter.tv.column;

import android.view.View;

import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.ui.self.dialog.tv.DoProgramDialog;

class TvItemClickListener implements View.OnClickListener {
    final TvAdapter adapter;
    final ContentBean bean;
    /**
     * Row index that TvPlayListener hands to the adapter's itemClickListener.
     */
    final int position;

    TvItemClickListener(final TvAdapter adapter, final ContentBean bean, final int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.inPlistMode) {
            new DoProgramDialog((BaseActivity) adapter.context, 5)
                    .show(bean, new TvPlayListener(this));
        } else if (adapter.spaceMode) {
            new DoProgramDialog((BaseActivity) adapter.context,
                    adapter.spaceId).show(bean);
        } else
            new DoProgramDialog((BaseActivity) adapter.context, 0)
                    .show(bean);
    }
}
