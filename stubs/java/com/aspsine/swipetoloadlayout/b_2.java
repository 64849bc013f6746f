// Stand-in for SwipeToLoadLayout (not served by Maven Central): the load-more listener under its shortened name.
package com.aspsine.swipetoloadlayout;

public interface b_2 extends OnLoadMoreListener {
}
