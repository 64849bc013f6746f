// Stand-in for Android-PickerView (not served by Maven Central): the options picker builder; keeps the layout, listeners, dialog mode and first selection (styling options are ignored).
package com.bigkoo.pickerview.c;

import android.content.Context;

import com.bigkoo.pickerview.e.e_2;
import com.bigkoo.pickerview.g.b_2;

public class a_2 {
    private final Context context;
    private final e_2 selectListener;
    private int layoutRes, selected;
    private com.bigkoo.pickerview.e.a_2 customListener;
    private boolean dialog;

    public a_2(Context context, e_2 selectListener) {
        this.context = context;
        this.selectListener = selectListener;
    }

    public a_2 p(int layoutRes, com.bigkoo.pickerview.e.a_2 customListener) {
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        return this;
    }

    public a_2 d(boolean isDialog) {
        dialog = isDialog;
        return this;
    }

    public a_2 u(int option1) {
        selected = option1;
        return this;
    }

    public a_2 j(int textSize) {
        return this;
    }

    public a_2 k(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        return this;
    }

    public a_2 q(float lineSpacingMultiplier) {
        return this;
    }

    public a_2 A(int textColorCenter) {
        return this;
    }

    public a_2 B(int textColorOut) {
        return this;
    }

    public a_2 s(boolean value) {
        return this;
    }

    public a_2 e(boolean value) {
        return this;
    }

    public b_2 b() {
        return new b_2(context, layoutRes, customListener, selectListener, dialog, selected);
    }
}
