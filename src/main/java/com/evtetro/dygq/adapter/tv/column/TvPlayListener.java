/*
 * Runs when DoProgramDialog reports a play in playlist mode: passes the tapped row's position to
 * the adapter's itemClickListener, then closes plistDialog if present.
 */
package com.evtetro.dygq.adapter.tv.column;

import com.evtetro.dygq.ui.self.dialog.tv.DoProgramDialog;

class TvPlayListener implements DoProgramDialog.OnPlayListener {
     final TvItemClickListener listener;

    TvPlayListener(final TvItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPlay() {
        listener.adapter.itemClickListener.onItemClick(listener.position);
        if (listener.adapter.plistDialog != null)
            listener.adapter.plistDialog.dismiss();
    }
}
