// Stand-in for SwipeMenuListView (not served by Maven Central): fills the menu of a row.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
