// Stand-in for Android-PickerView (not served by Maven Central): told the selected positions of the three option wheels.
package com.bigkoo.pickerview.e;

import android.view.View;

public interface e_2 {
    void a(int options1, int options2, int options3, View view);
}
