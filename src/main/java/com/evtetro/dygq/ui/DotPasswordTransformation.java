/*
 * Masks password text by showing every character as a bullet while keeping the original length.
 */
package com.evtetro.dygq.ui;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class DotPasswordTransformation extends PasswordTransformationMethod {
    @Override
    public CharSequence getTransformation(CharSequence source, View view)
    {
        return new MaskedCharSequence(source);
    }

    private class MaskedCharSequence implements CharSequence
    {
        private CharSequence source;

        public MaskedCharSequence(CharSequence source)
        {
            this.source = source;
        }

        @Override
        public int length()
        {
            return source.length();
        }

        @Override
        public CharSequence subSequence(int start, int end)
        {
            // Returns the unmasked source range, not bullets.
            return source.subSequence(start, end);
        }

        // every character is shown as a bullet
        @Override
        public char charAt(int index)
        {
            return '\u2022';
        }
    }

}
