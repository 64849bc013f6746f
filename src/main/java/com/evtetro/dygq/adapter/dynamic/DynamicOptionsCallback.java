/*
 * Receives follow changes from DoDynamicDialog for one feed row. It stores the new state on that
 * row's bean, refreshes the row at the listener's saved position, and posts FollowChangedEvent on
 * the default EventBus.
 */
package com.evtetro.dygq.adapter.dynamic;

import com.evtetro.dygq.event.FollowChangedEvent;
import com.evtetro.dygq.ui.self.dialog.DoDynamicDialog;

import org.greenrobot.eventbus.EventBus;

class DynamicOptionsCallback implements DoDynamicDialog.Callback {
    final DynamicOptionsListener listener;

    DynamicOptionsCallback(DynamicOptionsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onIsFollowChanged(int isFollow) {
        listener.bean.setIs_follow(isFollow);
        listener.adapter.notifyItemChanged(listener.layoutPosition);
        EventBus.getDefault().post(new FollowChangedEvent());

    }
}
