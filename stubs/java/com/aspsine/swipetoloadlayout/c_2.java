// Stand-in for SwipeToLoadLayout (not served by Maven Central): the refresh listener under its shortened name.
package com.aspsine.swipetoloadlayout;

public interface c_2 extends OnRefreshListener {
}
