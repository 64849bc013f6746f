/*
 * Shows the waiting screen before a live class starts: a countdown, a start button, and an
 * InteractLiveWaitStartView panel. showWait binds the class data to the panel and starts the
 * countdown when a start timestamp is present. It then fetches host messages, labels each one as
 * host, teacher or common by comparing its uid with the class's admin and teacher uids, and passes
 * the list to the panel. Back taps from the panel and taps on the start button go to listeners the
 * host sets.
 */
package com.evtetro.dygq.module.live.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.live.LiveClassDataBean;
import com.evtetro.dygq.bean.gson.live.message.CustomMessageBean;
import com.evtetro.dygq.bean.gson.live.message.CustomMessageInfo;
import com.evtetro.dygq.bean.gson.live.message.HistoryHistBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.module.live.interaction.view.InteractLiveWaitStartView;
import com.evtetro.dygq.module.live.interaction.view.RealNameEditDialogView;
import com.evtetro.dygq.ui.live.SimpleCountdownView;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;

public class LiveWaitView extends FrameLayout {

    public SimpleCountdownView countdownView;
    public TextView startButton;
    public InteractLiveWaitStartView startView;
    public WaitBackListener backListener;
    private StartClickListener startClickListener;

    public LiveWaitView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * The URL is logged before the auth token is appended, so the logged text does not contain the
     * token.
     */
    private void loadHostMessages(final BaseActivity activity, String liveId, final LiveClassDataBean data) {
        String url = ApiUrls.liveMessageListUrl() +
                "&mid=0" +
                "&id=" + liveId +
                "&type=" + 4;
        LogUtils.logStub("管理员消息", url);
        url += "&auth=" + UserDao.getAuthToken(activity);
        // The request goes through the activity's requestWithCallback; a failure only shows a
        // toast and leaves the panel as it is.
        activity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                CommonUtil.showShortToast(activity, "加载主持人消息失败");
            }

            @Override
            public void onResponse(String result) {
                ArrayList<CustomMessageBean> messages = new ArrayList<>();
                HistoryHistBean hosts = new Gson().fromJson(result, HistoryHistBean.class);
                // The reply is used only when the error field equals "0"; any other reply is
                // dropped without a message.
                if (hosts != null &&
                        CommonUtil.isValidString(hosts.getError()) &&
                        hosts.getError().equals("0")) {
                    ArrayList<CustomMessageInfo> data1 = hosts.getData();
                    ArrayList<CustomMessageBean> temp = new ArrayList<>();
                    // A null data list returns before setWaitStatusMessages, so whatever the panel
                    // showed before stays.
                    if (data1 == null)
                        return;

                    for (CustomMessageInfo info : data1) {
                        CustomMessageBean bean = new CustomMessageBean(info.getContent(), info.getAvatar(), info.getUsername());
                        String adminUid = data.getAdmin_uid();
                        String teacherUid = data.getTeacher_uid();
                        // Messages are kept only when both the admin uid and the teacher uid are
                        // valid strings; otherwise every message is skipped and an empty list is
                        // passed on.
                        if (CommonUtil.isValidString(adminUid) && CommonUtil.isValidString(teacherUid)) {
                            // The admin uid is checked first, so if the admin and teacher uids are
                            // the same, the message is labelled as from the host.
                            if (info.getUid().equals(adminUid)) {
                                bean.setType(CustomMessageBean.MessageType.hosts);
                            } else if (info.getUid().equals(teacherUid)) {
                                bean.setType(CustomMessageBean.MessageType.teacher);
                            } else {
                                bean.setType(CustomMessageBean.MessageType.common);
                            }
                            temp.add(bean);
                            messages.add(bean);
                        }
                    }
                    // Called even when no message qualified, in which case the list passed is
                    // empty.
                    startView.setWaitStatusMessages(messages);
                }
            }
        });
    }

    /**
     * Hides the panel's real-name info, for example when the wait screen is reused.
     */
    public void resetStartView() {
        startView.hideRealNameInfo();
    }

    public void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_live_wait, null);
        addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        startView   = view.findViewById(R.id.wait_view);
        startButton = view.findViewById(R.id.start_btn);
        countdownView = view.findViewById(R.id.count_down);
        startView.setBackListener(new InteractLiveWaitStartView.BackListener() {
            @Override
            public void onBack() {
                // Not null-checked, so setBackListener must be called before the panel can report
                // a back tap.
                backListener.onBack();
            }
        });

        // 拦截点击,避免传到下层视图
        startView.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

        startButton.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Taps before setStartClickListener are ignored.
                        if (startClickListener != null) {
                            startClickListener.onClick();
                        }

                    }
                });
    }

    /**
     * The countdown starts only for a valid timestamp string, and the roomid argument is used as
     * the live id for the message request.
     */
    public void showWait(BaseActivity activity, String roomid, LiveClassDataBean data) {
        startView.bindLiveData(data, false);
        String start_timestamp = data.getStart_timestamp();
        if (CommonUtil.isValidString(start_timestamp)) {
            countdownView.start(start_timestamp);
        }
        String liveId = roomid;
        loadHostMessages(activity, liveId, data);

    }

    public void setTeacherInfo(String userAvatar, String userName) {
        startView.setUserInfo(userAvatar, userName);
    }

    public void setBackListener(WaitBackListener backListener) {
        this.backListener = backListener;
    }

    public void setRealNameEditDialogView(RealNameEditDialogView dialog) {
        startView.setRealNameEditDialogView(dialog);
    }

    /**
     * Passes the room id straight to the start panel; this view keeps no copy of it.
     */
    public void setRoomId(String roomId) {
        startView.setRoomid(roomId);
    }

    public void setStartClickListener(StartClickListener startClickListener) {
        this.startClickListener = startClickListener;
    }

    public LiveWaitView(@NonNull Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveWaitView(@NonNull Context context,  @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public interface WaitBackListener {
        void onBack();
    }

    public interface StartClickListener {
        void onClick();
    }
}
