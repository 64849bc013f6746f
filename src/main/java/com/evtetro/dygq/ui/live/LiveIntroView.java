/*
 * Action item that opens the room's intro dialog on tap; its enabled state is set from whether the
 * event has a remark.
 */
package com.evtetro.dygq.ui.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.util.CommonUtil;

public class LiveIntroView extends LiveActionItemView {
    String roomid;
    public LiveIntroView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        icon.setImageResource(R.drawable.icon_live_courseware);
        // Fast repeat taps are ignored, and any open dialog is dismissed before a new one shows,
        // so one is open at a time.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtil.isFastClick()){
                    if (mIntroDialog!= null){
                        mIntroDialog.dismiss();
                        mIntroDialog = null;
                    }
                    mIntroDialog = new LiveIntroDialog((BaseActivity) getContext());
                    mIntroDialog.show(roomid);
                }
            }
        });
    }

    LiveIntroDialog mIntroDialog;

    /**
     * The enabled state follows whether remark is a valid string; the room id is kept for the
     * dialog.
     */
    public void setData(String remark, String roomid) {
        this.roomid = roomid;
        setEnable(CommonUtil.isValidString(remark));
    }
}
