/*
 * A numeric EditText capped at CODE_LENGTH characters that reports every text change and, whenever
 * the text reaches full length, the finished code to one OnCodeFinishListener.
 */
package com.evtetro.dygq.ui;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

// 短信验证码输入框：输满 6 位时回调 onComplete
public class VerificationCodeView extends AppCompatEditText {
    private static final int CODE_LENGTH = 6;
    private OnCodeFinishListener listener;

    public interface OnCodeFinishListener {
        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter stops input past six digits, so the completion check only needs
        // equality.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without a listener edits go unreported, and setting one later does not replay
                // the current text.
                if (listener == null) return;
                listener.onTextChange(VerificationCodeView.this, s.toString());
                // onTextChange always runs first; deleting a digit and typing it again fires
                // onComplete once more, and so does setText with six characters.
                if (s.length() == CODE_LENGTH) listener.onComplete(VerificationCodeView.this, s.toString());
            }
        });
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.listener = listener;
    }
}
