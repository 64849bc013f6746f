// Stand-in for Android-PickerView (not served by Maven Central): given the inflated custom layout to wire up its buttons.
package com.bigkoo.pickerview.e;

import android.view.View;

public interface a_2 {
    void a(View view);
}
