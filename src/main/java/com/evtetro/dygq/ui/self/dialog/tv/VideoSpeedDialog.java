/*
 * Shows a dialog with six playback speed rows, from 0.75x to 2x, marks the row that matches the
 * speed given to the constructor, and reports the speed of a tapped row through a callback.
 * onCreate inflates the layout, binds the views and one shared listener in initView, turns every
 * label gray, and then colors the label for the current speed. Each tap, including a tap on the
 * close row, clears the colors, colors and reports the chosen speed if a speed row was tapped, and
 * then dismisses the dialog. setCallBack must be called before a speed row is tapped, because the
 * click handler calls the callback directly.
 */
package com.evtetro.dygq.ui.self.dialog.tv;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.ui.self.dialog.BaseTimeDialog;

public class VideoSpeedDialog extends BaseTimeDialog {

    View closeLayout;
    View speed075;
    View speed100;
    View speed125;
    View speed150;
    View speed175;
    View speed200;
    TextView speedText075;
    TextView speedText100;
    TextView speedText125;
    TextView speedText150;
    TextView speedText175;
    TextView speedText200;

    /**
     * Only stores the speed for selectSpeed to use later. The views do not exist yet here, because
     * onCreate has not run.
     */
    public VideoSpeedDialog(float currentSpeed, BaseActivity context) {
        super(context, R.style.loading_dialog);
        this.context = context;
        this.currentSpeed = currentSpeed;
    }

    /**
     * Receives the speed of the tapped row as a float. For example, the speed_125 row passes
     * 1.25f.
     */
    public interface OnSpeedChangeCallBack {
        void onSpeedChange(float speed);
    }

    private OnSpeedChangeCallBack callBack;
    float currentSpeed;
    BaseActivity context;
    /**
     * Must run after setContentView, or every findViewById lookup returns null. The same listener
     * serves all six speed rows and the close row.
     */
    private void initView() {
        closeLayout = findViewById(R.id.close);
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
        speedText175 = (TextView) findViewById(R.id.speed_text_175);
        speedText200 = (TextView) findViewById(R.id.speed_text_200);

        closeLayout.setOnClickListener(mOnClickListener);
        speed075.setOnClickListener(mOnClickListener);
        speed100.setOnClickListener(mOnClickListener);
        speed125.setOnClickListener(mOnClickListener);
        speed150.setOnClickListener(mOnClickListener);
        speed175.setOnClickListener(mOnClickListener);
        speed200.setOnClickListener(mOnClickListener);
        
    }

    /**
     * Resets all six labels to textgray. Because of this, at most one label is red once a single
     * label is highlighted afterward.
     */
    public void clearTextColor() {
        speedText075.setTextColor(context.getResources().getColor(R.color.textgray));
        speedText100.setTextColor(context.getResources().getColor(R.color.textgray));
        speedText125.setTextColor(context.getResources().getColor(R.color.textgray));
        speedText150.setTextColor(context.getResources().getColor(R.color.textgray));
        speedText175.setTextColor(context.getResources().getColor(R.color.textgray));
        speedText200.setTextColor(context.getResources().getColor(R.color.textgray));
    }

    /**
     * Clears every label first and then colors the tapped speed's label theme_red before calling
     * the callback. The close row does neither. dismiss runs after the switch for every id, so any
     * tap closes the dialog.
     */
    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            clearTextColor();
            switch (v.getId()){
                case R.id.speed_075:{
                    speedText075.setTextColor(context.getResources().getColor(R.color.theme_red));
                    callBack.onSpeedChange(0.75f);
                }break;
                case R.id.speed_100:{
                    speedText100.setTextColor(context.getResources().getColor(R.color.theme_red));
                    // The int literal 1 widens to 1.0f for the float parameter.
                    callBack.onSpeedChange(1);
                }break;
                case R.id.speed_125:{
                    speedText125.setTextColor(context.getResources().getColor(R.color.theme_red));
                    callBack.onSpeedChange(1.25f);
                }break;
                case R.id.speed_150:{
                    speedText150.setTextColor(context.getResources().getColor(R.color.theme_red));
                    callBack.onSpeedChange(1.5f);
                }break;
                case R.id.speed_175:{
                    speedText175.setTextColor(context.getResources().getColor(R.color.theme_red));
                    callBack.onSpeedChange(1.75f);
                }break;
                case R.id.speed_200:{
                    speedText200.setTextColor(context.getResources().getColor(R.color.theme_red));
                    callBack.onSpeedChange(2f);
                }break;
                // Close only reaches the dismiss call below. It leaves the labels gray and does
                // not call the callback.
                case R.id.close:{

                }break;
            }
            dismiss();
        }
    };
    /**
     * The order matters here. setContentView must come before initView so the lookups succeed, and
     * clearTextColor must come before selectSpeed so only the current speed ends up red. A tap
     * outside the dialog cancels it without calling the callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_video_speed);
        setCanceledOnTouchOutside(true);
        initView();
        clearTextColor();
        selectSpeed();
    }

    /**
     * Compares currentSpeed by exact float equality with the six row values. A speed that matches
     * none of them, such as 1.1f, leaves every label gray.
     */
    public void selectSpeed() {
        if(currentSpeed == 0.75f ){
            speedText075.setTextColor(context.getResources().getColor(R.color.theme_red));
        } else if (currentSpeed == 1f) {
            speedText100.setTextColor(context.getResources().getColor(R.color.theme_red));
        }else if (currentSpeed == 1.25f) {
            speedText125.setTextColor(context.getResources().getColor(R.color.theme_red));
        }else if (currentSpeed == 1.5f) {
            speedText150.setTextColor(context.getResources().getColor(R.color.theme_red));
        }else if (currentSpeed == 1.75f) {
            speedText175.setTextColor(context.getResources().getColor(R.color.theme_red));
        }else if (currentSpeed == 2f) {
            speedText200.setTextColor(context.getResources().getColor(R.color.theme_red));
        }
    }

    /**
     * Replaces any earlier callback, so only the most recent one receives speed changes.
     */
    public void setCallBack(OnSpeedChangeCallBack callBack) {
        this.callBack = callBack;
    }
}
