/*
 * Hint row showing the login method used last time, after a fixed label. It starts hidden. setData
 * shows it with the text only when CommonUtil.isValidString accepts the value, and hides it
 * otherwise.
 */
package com.evtetro.dygq.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.evtetro.dygq.R;
import com.evtetro.dygq.util.CommonUtil;

public class LoginwayView extends LinearLayout {

    TextView wayText;
    public LoginwayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        View rootView = LayoutInflater.from(context).inflate(R.layout.view_loginway, null);

        addView(rootView,
                new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        initViews(rootView);

        this.setVisibility(GONE);
    }

    private void initViews(View rootView) {
        wayText = rootView.findViewById(R.id.way);

    }

    /**
     * Calling again with an invalid value hides the row but keeps the old text.
     */
    public void setData(String way){
        if (CommonUtil.isValidString(way)){
            this.setVisibility(VISIBLE);
            wayText.setText("上次使用：" + way);
        }else{
            this.setVisibility(GONE);
        }

    }
}
