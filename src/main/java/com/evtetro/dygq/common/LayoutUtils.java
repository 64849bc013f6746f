/*
 * Counts the lines a TextView's current text would take at a given width by laying it out in a
 * StaticLayout that copies the view's paint, spacing and font padding, with no measure pass of the
 * view.
 */
package com.evtetro.dygq.common;

import android.text.StaticLayout;
import android.widget.TextView;

public class LayoutUtils {

    public static int getLineCount(TextView textView, int width) {
        CharSequence text = textView.getText();
        return StaticLayout.Builder.obtain(text, 0, text.length(), textView.getPaint(), width)
                .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                .setIncludePad(textView.getIncludeFontPadding())
                .build().getLineCount();
    }
}
