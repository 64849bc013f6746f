// Stand-in for SwipeToLoadLayout (not served by Maven Central): called when the layout starts refreshing.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
