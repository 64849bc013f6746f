/*
 * Offers a small menu over the video player with a speed entry and a definition entry, each
 * forwarding to a callback. The constructor takes the title, the current quality, the current
 * speed and the available qualities. onCreate binds the views; when the quality list is empty it
 * hides and disables the definition entry, otherwise it labels that entry with the current quality
 * and the speed entry with the speed. Any tap dismisses the dialog after forwarding.
 */
package com.evtetro.dygq.ui.self.dialog.tv;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.module.tcplayer.view.VideoQuality;
import com.evtetro.dygq.ui.self.dialog.BaseTimeDialog;

import java.util.ArrayList;

public class VideoFunctionDialog extends BaseTimeDialog {

    public static final String DEFINITION_HD = "HD";
    public static final String DEFINITION_SD = "SD";
    private BaseActivity context;
    private String title;
    private View closeLayout;
    private View functionDefinition;
    private TextView definitionText;
    private View functionSpeed;
    private TextView speedText;
    private TextView titleText;
    private VideoQuality mQulity;
    private OnVideoFunctionCallBack callBack;
    private float currentSpeed = 1.0f;
    private ArrayList<VideoQuality> definitionList;
    private ImageView functionDefinitionShadow;

    public VideoFunctionDialog(String title, VideoQuality qulity,float currentSpeed, ArrayList<VideoQuality> definitionList,BaseActivity context) {
        super(context, R.style.loading_dialog);
        this.context = context;
        this.title=title;
        this.mQulity= qulity;
        this.definitionList=definitionList;
        this.currentSpeed=currentSpeed;
    }

    private void initView() {
        closeLayout = findViewById(R.id.close);
        functionDefinition = findViewById(R.id.video_function_definition);
        functionSpeed = findViewById(R.id.video_function_speed);
        definitionText = (TextView) findViewById(R.id.video_function_definition_text);
        speedText = (TextView) findViewById(R.id.video_function_speed_text);
        titleText= (TextView) findViewById(R.id.title);
        functionDefinitionShadow= (ImageView) findViewById(R.id.video_function_definition_shadow);
        functionSpeed.setOnClickListener(mOnClickListener);
        closeLayout.setOnClickListener(mOnClickListener);
        functionDefinition.setOnClickListener(mOnClickListener);
        titleText.setText(title);
        // A null or empty quality list hides the definition row; selectDefinition then also shows
        // its shadow and turns off its click target.
        if(definitionList==null || definitionList.size()==0){
            functionDefinition.setVisibility(View.GONE);
        }
    }

    /**
     * Returns early when there are no qualities, so the speed label also keeps the layout's text.
     * Otherwise mQulity and its name must be non-null, because the switch reads them directly.
     */
    private void selectDefinition() {
        if(definitionList==null || definitionList.isEmpty()){
            functionDefinitionShadow.setVisibility(View.VISIBLE);
            functionDefinition.setClickable(false);
            return;
        }
        switch (mQulity.name) {
            case DEFINITION_HD:
                definitionText.setText("清晰度(高清)");
                break;
            case DEFINITION_SD:
                definitionText.setText("清晰度(标清)");
                break;
        }
        // Compares exactly with 1.0f; any other speed is appended to the label, so 1.5f gives
        // 倍速(1.5X).
        if(currentSpeed==1.f)
            speedText.setText("倍速");
        else
            speedText.setText("倍速(" + currentSpeed + "X)");
    }

    /**
     * setCallBack must be called before any speed or definition tap, because both cases call
     * callBack directly; close only dismisses.
     */
    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.video_function_speed:
                    callBack.speed();
                    break;
                case R.id.video_function_definition:
                    callBack.definition();
                    break;
                case R.id.close:
                    break;
            }
            dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_video_function);
        setCanceledOnTouchOutside(true);
        initView();
        selectDefinition();
    }

    public void setCallBack(OnVideoFunctionCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnVideoFunctionCallBack {
        void definition();

        void speed();
    }
}
