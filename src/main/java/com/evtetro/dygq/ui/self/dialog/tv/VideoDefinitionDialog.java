/*
 * Presents up to three video quality choices, marks the current one and reports the chosen one
 * through a callback. On creation it binds the rows and shows login badges on the two upper rows
 * when no user is stored. It then resets all labels to gray, reveals each row whose name appears
 * in definitionList and highlights the current quality. A tap resets the labels, highlights the
 * tapped row, passes the matching list entry to the callback and dismisses the dialog.
 */
package com.evtetro.dygq.ui.self.dialog.tv;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.module.tcplayer.view.VideoQuality;
import com.evtetro.dygq.ui.self.dialog.BaseTimeDialog;
import com.evtetro.dygq.user.UserDao;

import java.util.List;

/**
 * Lets the user pick a video quality. The three rows are matched by name to entries in definitionList.
 */
public class VideoDefinitionDialog extends BaseTimeDialog {

    /**
     * These names are compared with VideoQuality.name to pair rows with list entries.
     */
    public static final String DEFINITION_HD = "HD";
    public static final String DEFINITION_SD = "SD";
    public static final String DEFINITION_FHD ="FHD";
    private BaseActivity context;
    private View closeLayout;
    private View definitionHQ;
    private View definitionSQ;
    private View definitionFHQ;
    private TextView definitionTextHQ;
    private TextView definitionTextSQ;
    private TextView definitionTextFHQ;
    private ImageView definitionHQLogin;
    private ImageView definitionFHQLogin;
    private List<VideoQuality> definitionList;
    private VideoQuality mQulity;
    private OnVideoDefinitionChangeCallBack callBack;

    /**
     * clearTextColor iterates definitionList during onCreate, so the list must be non-null before
     * the dialog is shown.
     */
    public VideoDefinitionDialog(VideoQuality qulity,List<VideoQuality> definitionList, BaseActivity context) {
        super(context, R.style.loading_dialog);
        this.context = context;
        this.mQulity = qulity;
        this.definitionList=definitionList;
    }

    private void initView() {
        closeLayout = findViewById(R.id.close);
        definitionHQ = findViewById(R.id.definition_hq);
        definitionSQ = findViewById(R.id.definition_sq);
        definitionFHQ = findViewById(R.id.definition_fhq);
        definitionTextHQ = (TextView) findViewById(R.id.definition_hq_text);
        definitionTextSQ = (TextView) findViewById(R.id.definition_sq_text);
        definitionTextFHQ = (TextView) findViewById(R.id.definition_fhq_text);
        definitionHQLogin = (ImageView) findViewById(R.id.definition_hq_login);
        definitionFHQLogin = (ImageView) findViewById(R.id.definition_fhq_login);
        definitionSQ.setOnClickListener(mOnClickListener);
        definitionHQ.setOnClickListener(mOnClickListener);
        definitionFHQ.setOnClickListener(mOnClickListener);
        closeLayout.setOnClickListener(mOnClickListener);
        // Only checks whether a user is stored, not its uid; with no user, the HD and FHD rows
        // show their login badge.
        UserBean userBean = UserDao.loadCurrentUser(context);
        if (userBean != null) {
            definitionHQLogin.setVisibility(View.GONE);
            definitionFHQLogin.setVisibility(View.GONE);
        } else {
            definitionHQLogin.setVisibility(View.VISIBLE);
            definitionFHQLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only HD and SD get a highlight. A current quality named FHD or anything else leaves every
     * label gray, and a null quality skips highlighting.
     */
    private void selectDefinition() {
        if (mQulity != null) {
            switch (mQulity.name) {
                case DEFINITION_HD:
                    definitionTextHQ.setTextColor(context.getResources().getColor(R.color.theme_red));
                    break;
                case DEFINITION_SD:
                    definitionTextSQ.setTextColor(context.getResources().getColor(R.color.theme_red));
                    break;
            }
        }
    }

    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clearing first leaves exactly one red label after a row tap, and none after close.
            clearTextColor();
            switch (v.getId()) {
                case R.id.close://关闭
                    break;
                case R.id.definition_hq://点击了高清
                    definitionTextHQ.setTextColor(context.getResources().getColor(R.color.theme_red));
                    // Rows are matched to list entries by name, and setCallBack must have been
                    // called before any tap.
                    changeDefinition(DEFINITION_HD);
                    break;
                case R.id.definition_sq://点击了标清
                    definitionTextSQ.setTextColor(context.getResources().getColor(R.color.theme_red));
                    changeDefinition(DEFINITION_SD);
                    break;
                case R.id.definition_fhq://点击了超清
                    definitionTextFHQ.setTextColor(context.getResources().getColor(R.color.theme_red));
                    changeDefinition(DEFINITION_FHD);
                    break;
            }
            // Every tap dismisses, close included; close reports nothing to the callback.
            dismiss();
        }
    };

    /**
     * The first list entry with the given name wins. If none matches, the callback is not called.
     */
    private void changeDefinition(String name) {
        for (VideoQuality vd : definitionList) {
            if (name.equals(vd.name)) {
                callBack.definitionChange(vd);
                return;
            }
        }
    }

    /**
     * Rows are only ever made visible here, never hidden, so a row whose name is not in the list
     * keeps the visibility the layout gave it.
     */
    public void clearTextColor(){
        definitionTextHQ.setTextColor(context.getResources().getColor(R.color.textgray));
        definitionTextSQ.setTextColor(context.getResources().getColor(R.color.textgray));
        definitionTextFHQ.setTextColor(context.getResources().getColor(R.color.textgray));
        for(VideoQuality vd : definitionList) {
            // Null names are skipped because a switch on a null String throws
            // NullPointerException.
            if(vd.name != null) {
                switch (vd.name) {
                    case DEFINITION_HD:
                        definitionHQ.setVisibility(View.VISIBLE);
                        break;
                    case DEFINITION_SD:
                        definitionSQ.setVisibility(View.VISIBLE);
                        break;
                    case DEFINITION_FHD:
                        definitionFHQ.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_video_definition);
        setCanceledOnTouchOutside(true);
        initView();
        // clearTextColor must run before selectDefinition; it grays every label and would erase
        // the highlight if it ran afterwards.
        clearTextColor();
        selectDefinition();
    }

    public void setCallBack(OnVideoDefinitionChangeCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnVideoDefinitionChangeCallBack {
        void definitionChange(VideoQuality videoQuality);
    }
}
