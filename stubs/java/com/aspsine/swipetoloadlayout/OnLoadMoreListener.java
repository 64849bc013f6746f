// Stand-in for SwipeToLoadLayout (not served by Maven Central): called when the layout starts loading more.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
