/*
 * Bottom action bar for a live room with three controls: a comment button that opens
 * SendLiveActivity, a show/hide toggle for interaction messages, and a courseware button that
 * opens a LiveIntroDialog. setData stores the room details and listener, then applies the state.
 * In state "0" the comment button is disabled; in "1" it is enabled and the toggle is shown; "2"
 * hides the whole bar. The courseware button is enabled only when remark is a valid string. The
 * toggle flips model between 0 and 2 and reports the new value to the listener.
 */
package com.evtetro.dygq.ui.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.SendLiveActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.util.CommonUtil;

public class LiveActionView extends LinearLayout {
    LiveActionItemView commentView, coursewareView;
    OnActionListener listener;
    LiveEditView liveEditView;
    TextView actionView;
    /**
     * Stays "0" until setData supplies a state, so the toggle does nothing before then.
     */
    String state = "0";
    String remark, admin_uid, uuid, roomid, teacherid;
    LiveIntroDialog mIntroDialog;
    /**
     * Starts at 0, so the first toggle tap hides messages (text "显示消息", model 2) and the next tap
     * shows them again.
     */
    int model;
    ShareHelper.ShareBean shareBean;

    public LiveActionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_live_action, null);
        int height = getResources().getDimensionPixelOffset(R.dimen.p50);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        initView(view);
    }

    private void initView(View view) {
        commentView = (LiveActionItemView) view.findViewById(R.id.comment);
        commentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick filters out rapid repeat taps before another screen is opened.
                if (!CommonUtil.isFastClick())
                    SendLiveActivity.start((BaseActivity) getContext(), state, admin_uid, uuid, roomid, teacherid, shareBean);
            }
        });
        actionView = (TextView) view.findViewById(R.id.action);
        actionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle acts only in state "1". model is only ever set to 0 or 2, so one
                // branch always runs and the listener gets the new value.
                if (state.equals("1")) {
                    switch (model) {
                        case 2:
                            CommonUtil.showShortToast(getContext(), "已开启互动消息");
                            actionView.setText("隐藏消息");
                            model = 0;
                            break;
                        case 0:
                            CommonUtil.showShortToast(getContext(), "已隐藏互动消息");
                            actionView.setText("显示消息");
                            model = 2;
                            break;
                    }
                    if (listener != null) listener.onControl(model);
                }
            }
        });
        coursewareView = (LiveActionItemView) view.findViewById(R.id.courseware);
        coursewareView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastClick()) {
                    // Any earlier dialog is dismissed and replaced, so at most one is tracked at a
                    // time.
                    if (mIntroDialog != null) {
                        mIntroDialog.dismiss();
                        mIntroDialog = null;
                    }
                    mIntroDialog = new LiveIntroDialog((BaseActivity) getContext());
                    mIntroDialog.show(roomid);
                }
            }
        });
        liveEditView = (LiveEditView) view.findViewById(R.id.liveedit);
    }

    private void setState(String state) {
        this.state = state;
        // Values other than "0", "1" and "2" only update the field.
        switch (state) {
            case "0":
                setVisibility(View.VISIBLE);
                commentView.setEnable(false);
                actionView.setVisibility(View.GONE);
                break;
            case "1":
                setVisibility(View.VISIBLE);
                commentView.setEnable(true);
                actionView.setVisibility(View.VISIBLE);
                break;
            case "2":
                setVisibility(View.GONE);
                break;
        }
    }

    public void setState2() {
        setState("2");
    }

    /**
     * @param state       直播状态
     * @param listener    控制消息显示
     * @param remark      是否有直播提示
     * @param admin_uid   管理员id
     * @param uuid        自己id
     */
    public void setData(String state, OnActionListener listener, String remark, String admin_uid,
                        String uuid, String roomid, String teacherid, ShareHelper.ShareBean shareBean) {
        this.listener = listener;
        this.remark = remark;
        this.admin_uid = admin_uid;
        this.uuid = uuid;
        this.roomid = roomid;
        this.teacherid = teacherid;
        this.shareBean = shareBean;
        // All fields are stored before the state is applied, so clicks enabled by the state use
        // the new room data.
        setState(state);
        coursewareView.setEnable(CommonUtil.isValidString(remark));
    }

    public interface OnActionListener {
        void onControl(int model);
    }

}
