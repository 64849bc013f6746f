/*
 * Click handler for a row's options button. It keeps the adapter, bean, ownership flag and
 * position captured at bind time. On click it opens DoDynamicDialog with the post id and follow
 * state, and passes the author uid to show, or null when there is no user.
 */
package com.evtetro.dygq.adapter.dynamic;

import android.view.View;

import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.dynamic.DynamicBean;
import com.evtetro.dygq.ui.self.dialog.DoDynamicDialog;

class DynamicOptionsListener implements View.OnClickListener {
    final DynamicAdapter adapter;
    final DynamicBean bean;
    final boolean isSelf;
    /**
     * DynamicOptionsCallback reads this back to refresh the row.
     */
    final int layoutPosition;

    DynamicOptionsListener(DynamicAdapter adapter, DynamicBean bean, boolean isSelf, int layoutPosition) {
        this.adapter = adapter;
        this.bean = bean;
        this.isSelf = isSelf;
        this.layoutPosition = layoutPosition;
    }

    @Override
    public void onClick(View v) {
        String mUid = null;
        if (bean.getUser() != null) {
            mUid = bean.getUser().getUid();
        }
        new DoDynamicDialog((BaseActivity) adapter.context, bean.getId(), isSelf, bean.getIs_follow(), new DynamicOptionsCallback(this)).show(mUid);
    }
}
