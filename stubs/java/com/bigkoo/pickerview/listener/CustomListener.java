// Stand-in for Android-PickerView (not served by Maven Central): given the inflated custom layout to wire up its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View view);
}
