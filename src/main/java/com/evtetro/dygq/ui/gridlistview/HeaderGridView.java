/*
 * A plain GridView subclass that only adds the constructor layout inflation needs.
 */
package com.evtetro.dygq.ui.gridlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class HeaderGridView extends GridView {
    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
