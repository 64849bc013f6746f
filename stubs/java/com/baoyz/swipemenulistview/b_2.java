// Stand-in for SwipeMenuListView (not served by Maven Central): the swipe menu type under its shortened name.
package com.baoyz.swipemenulistview;

public abstract class b_2 {
}
