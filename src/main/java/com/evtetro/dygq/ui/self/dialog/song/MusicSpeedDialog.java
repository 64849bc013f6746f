/*
 * Speed picker with six fixed playback rates from 0.75 to 2.0. onCreate greys out all six labels
 * and then colours the label that matches the speed given to the constructor. Tapping a rate
 * clears the colours, marks that label, reports the rate through the registered
 * OnSpeedChangeCallBack and closes the dialog. Tapping close clears the colours and closes without
 * calling back. setCallBack needs to be called before any rate is tapped, because the listener
 * calls it without a null check.
 */
package com.evtetro.dygq.ui.self.dialog.song;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.MusicShowActivity;
import com.evtetro.dygq.ui.self.dialog.BaseTimeDialog;

public class MusicSpeedDialog extends BaseTimeDialog {
    View closeLayout, speed075, speed100, speed125, speed150,speed175,speed200;
    TextView speedText075, speedText100, speedText125, speedText150,speedText175,speedText200;
    /**
     * Read only by selectSpeed while the dialog is being created; a tap does not update it.
     */
    float currentSpeed;
    MusicShowActivity context;

    public MusicSpeedDialog(float currentSpeed, MusicShowActivity context) {
        super(context, R.style.loading_dialog);
        this.context = context;
        this.currentSpeed = currentSpeed;
    }

    private void initView() {
        closeLayout=findViewById(R.id.close);
        speed075 = findViewById(R.id.speed_075);
        speed100 = findViewById(R.id.speed_100);
        speed125 = findViewById(R.id.speed_125);
        speed150 = findViewById(R.id.speed_150);
        speed175 = findViewById(R.id.speed_175);
        speed200 = findViewById(R.id.speed_200);
        speedText075 = (TextView) findViewById(R.id.speed_text_075);
        speedText100 = (TextView) findViewById(R.id.speed_text_100);
        speedText125 = (TextView) findViewById(R.id.speed_text_125);
        speedText150 = (TextView) findViewById(R.id.speed_text_150);
        speedText175=(TextView) findViewById(R.id.speed_text_175);
        speedText200=(TextView) findViewById(R.id.speed_text_200);
        closeLayout.setOnClickListener(mOnClickListener);
        speed075.setOnClickListener(mOnClickListener);
        speed100.setOnClickListener(mOnClickListener);
        speed125.setOnClickListener(mOnClickListener);
        speed150.setOnClickListener(mOnClickListener);
        speed175.setOnClickListener(mOnClickListener);
        speed200.setOnClickListener(mOnClickListener);
    }

    /**
     * One listener handles the close button and all six rate rows, telling them apart by view id.
     */
    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Clearing first keeps exactly one label coloured after a rate tap and none after
            // close, which matches no case.
            clearTextColor();
            switch (view.getId()) {
                case R.id.speed_075:
                    speedText075.setTextColor(context.getResources().getColor(R.color.theme_red));
                    // The rate is passed as a float literal, so the same value can match
                    // selectSpeed's exact comparisons the next time the dialog is created.
                    callBack.onSpeedChange(0.75f);
                    break;
                case R.id.speed_100:
                    speedText100.setTextColor(context.getResources().getColor(R.color.theme_red));
                    callBack.onSpeedChange(1f);
                    break;
                case R.id.speed_125:
                    speedText125.setTextColor(context.getResources().getColor(R.color.theme_red));
                    callBack.onSpeedChange(1.25f);
                    break;
                case R.id.speed_150:
                    speedText150.setTextColor(context.getResources().getColor(R.color.theme_red));
                    callBack.onSpeedChange(1.5f);
                    break;
                case R.id.speed_175:
                    speedText175.setTextColor(context.getResources().getColor(R.color.theme_red));
                    callBack.onSpeedChange(1.75f);
                    break;
                case R.id.speed_200:
                    speedText200.setTextColor(context.getResources().getColor(R.color.theme_red));
                    callBack.onSpeedChange(2f);
                    break;
            }
            // Every click, close included, ends by closing the dialog.
            dismiss();

        }
    };
    public void clearTextColor() {
        speedText075.setTextColor(context.getResources().getColor(R.color.textgray));
        speedText100.setTextColor(context.getResources().getColor(R.color.textgray));
        speedText125.setTextColor(context.getResources().getColor(R.color.textgray));
        speedText150.setTextColor(context.getResources().getColor(R.color.textgray));
        speedText175.setTextColor(context.getResources().getColor(R.color.textgray));
        speedText200.setTextColor(context.getResources().getColor(R.color.textgray));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_music_speed);
        setCanceledOnTouchOutside(true);
        initView();
        // Labels are reset before selectSpeed so that only the current rate ends up coloured.
        clearTextColor();
        selectSpeed();
    }

    public void selectSpeed() {
        // Exact float equality: 0.75f, 1.25f and the other options are exactly representable, so
        // they match, but a speed outside the list, such as 1.3f, leaves every label grey.
        if (currentSpeed == 0.75f) {
            speedText075.setTextColor(context.getResources().getColor(R.color.theme_red));
        } else if (currentSpeed == 1.0f) {
            speedText100.setTextColor(context.getResources().getColor(R.color.theme_red));
        } else if (currentSpeed == 1.25f) {
            speedText125.setTextColor(context.getResources().getColor(R.color.theme_red));
        } else if (currentSpeed == 1.5f) {
            speedText150.setTextColor(context.getResources().getColor(R.color.theme_red));
        }else if (currentSpeed == 1.75f) {
            speedText175.setTextColor(context.getResources().getColor(R.color.theme_red));
        }else if (currentSpeed == 2.0f) {
            speedText200.setTextColor(context.getResources().getColor(R.color.theme_red));
        }

    }

    private OnSpeedChangeCallBack callBack;

    public void setCallBack(OnSpeedChangeCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnSpeedChangeCallBack {
        /**
         * The dialog ignores the boolean result and always closes.
         */
        boolean onSpeedChange(float speed);
    }
}
