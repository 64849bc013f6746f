/*
 * Scrollable chat list for a live room that keeps two lists: every message, and the subset whose
 * uid matches the room admin. Messages arrive as a history batch, as room messages decoded from
 * JSON with Gson, or as the local user's own sends. Each one is appended, and the adapter is
 * refreshed with whichever list the current model selects. setData must run before any message or
 * setModel call, because it creates the adapter those calls refresh.
 */
package com.evtetro.dygq.ui.live;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.live.LiveChatAdapter;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.live.message.CustomMessageBean;
import com.evtetro.dygq.bean.gson.live.message.CustomMessageInfo;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

public class LiveEventMsgListView extends LinearLayout {
    /**
     * Every message in arrival order; admin entries appear both here and in admin_messages.
     */
    ArrayList<CustomMessageInfo> messages = new ArrayList<>();
    ArrayList<CustomMessageInfo> admin_messages = new ArrayList<>();
    LiveChatAdapter mAdapter; //消息适配器
    ListView msgList; //消息控件
    private String uuid;
    private String admin_uid;
    /**
     * Selects the list shown, matching SHOW_ALL, SHOW_ADMIN and SHOW_NULL by value; it defaults to
     * 0, all messages.
     */
    private int model;


    public static final int SHOW_ALL = 0;
    public static final int SHOW_ADMIN = 1;
    public static final int SHOW_NULL = 2;
    int state;

    public LiveEventMsgListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        msgList = new ListView(context);
        int padding = getResources().getDimensionPixelOffset(R.dimen.p10);
        msgList.setPadding(padding,0,padding,0);
        msgList.setDivider(null);
        addView(msgList);
        setBackgroundResource(R.color.translate);
    }

    /**
     * Model 2 hands the adapter null and does not scroll; any value outside 0 to 2 changes
     * nothing.
     */
    private void notifyData() {
        switch (model) {
            case 0:
                mAdapter.notifyDataSetChanged(messages);
                scrolltoBomttom();
                break;
            case 1:
                mAdapter.notifyDataSetChanged(admin_messages);
                scrolltoBomttom();
                break;
            case 2:
                mAdapter.notifyDataSetChanged(null);
                break;
        }

    }

    private void scrolltoBomttom() {
        // ListView relays itself out only when the stack-from-bottom flag changes, so the flag is
        // turned off first if already on; turning it back on then settles the list on its newest
        // row.
        if(msgList.isStackFromBottom()){
            msgList.setStackFromBottom(false);
        }
        msgList.setStackFromBottom(true);
    }

    private void setIdentity(String admin_uid, String uuid, String teacher_uid,final String roomid) {
        this.admin_uid = admin_uid;
        this.uuid = uuid;
        // The adapter starts on the full list; notifyData swaps in the list the model selects.
        mAdapter = new LiveChatAdapter(getContext(), messages,admin_uid,uuid,teacher_uid,roomid);
        mAdapter.setStyle("STYLE_TRANSBLACK");
        msgList.setAdapter(mAdapter);
    }

    private void setState(String state1) {
        state = CommonUtil.parseIntSafe(state1);
        // The list is shown only for a parsed state of 1, e.g. "2" hides it.
        setVisibility(state == 1 ? VISIBLE : GONE);
    }


    public void recvLocalMsg(CustomMessageBean bean) {
        // Local messages are tagged with the local user's uuid and also enter the admin list when
        // that user is the admin.
        if (uuid.equals(admin_uid)) {
            admin_messages.add(new CustomMessageInfo(bean.getMsg(),uuid,bean.getAvatar(),bean.getNickName()));
        }
        messages.add(new CustomMessageInfo(bean.getMsg(),uuid,bean.getAvatar(),bean.getNickName()));

        notifyData();
    }

    public void recvMsg(String uid,String result) {
        Gson gson = new Gson();
        // The sender's uid arrives separately; the JSON body only supplies the text, avatar and
        // nickname.
        CustomMessageBean bean = gson.fromJson(result,CustomMessageBean.class);
        if (uid.equals(admin_uid)) {
            admin_messages.add(new CustomMessageInfo(bean.getMsg(),uid,bean.getAvatar(),bean.getNickName()));
        }
        messages.add(new CustomMessageInfo(bean.getMsg(),uid,bean.getAvatar(),bean.getNickName()));
        notifyData();
    }

    public void setData(String state, String admin_uid, String uuid, String teacher_uid,final String roomid) {
        setState(state);
        setIdentity(admin_uid,uuid,teacher_uid,roomid);
    }

    public void setState2(){
        setState("2");
    }

    /**
     * History entries are appended after anything already held, and a single refresh then covers
     * the whole batch.
     */
    public void setHisMsg(ArrayList<CustomMessageInfo> beans) {
        for (CustomMessageInfo bean : beans) {
            if (bean.getUid().equals(admin_uid)) {
                admin_messages.add(bean);
            }
            messages.add(bean);
        }

        notifyData();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to a third of the screen height minus the status and navigation
        // bars, e.g. (1920 - 60 - 120) / 3 = 580 px, whatever the parent asks; the context must be
        // a BaseActivity.
        int height = (DisplayUtils.getScreenSize((BaseActivity) getContext())[1]
                - ((BaseActivity) getContext()).getStatusBarHeight()
                - ((BaseActivity) getContext()).getNavigationBarHeight()) / 3;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Switching the model redraws at once with the chosen list.
     */
    public void setModel(int model) {
        this.model = model;
        notifyData();
    }
}
