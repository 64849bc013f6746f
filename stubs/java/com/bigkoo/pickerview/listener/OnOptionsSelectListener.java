// Stand-in for Android-PickerView (not served by Maven Central): told the selected positions of the three option wheels.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View view);
}
