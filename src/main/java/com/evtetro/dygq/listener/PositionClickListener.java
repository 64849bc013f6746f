/*
 * Click listener that forwards the clicked view to an ItemClickListener together with a position
 * fixed when the listener was created.
 */
package com.evtetro.dygq.listener;

import android.view.View;

// mark 点击监听器，把点击的视图连同 position 转发给 ItemClickListener。
public final class PositionClickListener implements View.OnClickListener {
    public interface ItemClickListener {
    void onItemClick(int position, View v);
  }

  final ItemClickListener listener;
  final int position;

  public PositionClickListener(ItemClickListener listener, int position) {
    this.listener = listener;
    this.position = position;
  }

  /**
   * The position is not read again on click, so this always reports the value given to the
   * constructor.
   */
  @Override public void onClick(View view) {
    listener.onItemClick(position, view);
  }
}
