/*
 * Shows a live room's chat in a pull-to-refresh list backed by two lists: every message, and only
 * those whose sender matches the admin or teacher uid. setData must come first, because it builds
 * the adapter and then applies the numeric room state, which resets the paging cursors and picks a
 * display model. onRefresh and onLoadMore fetch history pages from LiveHistoryLoader, keyed by a
 * cursor id and an order type that follow the state, while recvMsg and recvLocalMsg append live
 * messages. Every change ends in notifyData, which passes the list for the current model to the
 * adapter, scrolls, and advances the cursor.
 */
package com.evtetro.dygq.ui.live.land;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.live.LiveMessageAdapter;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.live.message.CustomMessageBean;
import com.evtetro.dygq.bean.gson.live.message.CustomMessageInfo;
import com.evtetro.dygq.module.live.LiveHistoryLoader;
import com.evtetro.dygq.util.CommonUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

public class LiveMsgListView extends RelativeLayout implements OnRefreshListener, OnLoadMoreListener {

    /**
     * 显示全部
     */
    public static final String SHOW_ALL = "0";
    /**
     * 只显示管理员
     */
    public static final String SHOW_ADMIN = "2";
    SwipeToLoadLayout mSwipeToLoadLayout;
    ListView msgList;
    LiveMessageAdapter mAdapter;
    String event;
    /**
     * All messages; refresh results are prepended and live messages appended.
     */
    ArrayList<CustomMessageInfo> messages = new ArrayList<>();
    /**
     * Messages from admin_uid or teacher_uid; history pages in the admin model are merged into
     * this list only.
     */
    ArrayList<CustomMessageInfo> admin_messages = new ArrayList<>();
    /**
     * Room state parsed from the string code: 0 and 2 page admin history in ascending order, 1 in
     * descending order.
     */
    int state;
    private String model;
    private String admin_uid;
    private String teacher_uid;
    private String uuid;
    private String roomid;

    private String mid_admin = "0";//管理员消息列表id


    /**
     * Cursor id for paging the all-messages list; "0" means nothing loaded yet, which makes the
     * next refresh notify scroll to the bottom.
     */
    private String mid = "0";
    /**
     * Size of the last page. Loading continues only while it equals 10, a full page, and a smaller
     * value means history is exhausted.
     */
    int pnum = 10;

    View warnLayout;

    /**
     * Refresh and load-more start disabled until setState enables them. The warning layout is
     * centred over the list and stays hidden until an admin list in state 0 or 2 turns out empty.
     */
    @SuppressLint("WrongViewCast")
    public LiveMsgListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_swip_list_small, null);
        mSwipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swip_to_load);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeToLoadLayout.setRefreshEnabled(false);
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        msgList = (ListView) view.findViewById(R.id.swipe_target);
        msgList.setPadding(getResources().getDimensionPixelOffset(R.dimen.p5),
                getResources().getDimensionPixelOffset(R.dimen.p2),
                getResources().getDimensionPixelOffset(R.dimen.p5),
                getResources().getDimensionPixelOffset(R.dimen.p2));
        msgList.setDivider(null);
        addView(view);
        setBackgroundResource(R.color.translate);
        warnLayout = LayoutInflater.from(context).inflate(R.layout.layout_live_unstart, null);
        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(warnLayout, mParams);
        warnLayout.setVisibility(View.GONE);

    }

    /**
     * 查找指定id消息的索引，未找到返回-1
     */
    private int getIndex(ArrayList<CustomMessageInfo> messages, String id) {

        if (messages != null && messages.size() > 0 && CommonUtil.isValidString(id)) {
            for (int i = 0; i < messages.size(); i++) {
                if (id.equals(messages.get(i).getId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Picks the cursor for the current model; an unknown model yields "0".
     */
    private String getMid() {
        switch (model) {
            case LiveMsgListView.SHOW_ALL:
                return mid;
            case LiveMsgListView.SHOW_ADMIN:
                return mid_admin;
            default:
                return "0";

        }
    }

    /**
     * Any state other than 0, 1 or 2 yields null.
     */
    private String getOrderType() {
        String order_type = null;
        switch (state) {
            case 0:
                order_type = "asc";
                break;
            case 1:
                order_type = "desc";
                break;
            case 2:
                order_type = "asc";
                break;
        }
        return order_type;
    }

    /**
     * operate tells where the change came from: 0 after a refresh prepended older messages, 1
     * after load-more or a model change, and 2 after a live message was appended.
     */
    private void notifyData(int operate) {
        int index;
        switch (model) {
            case LiveMsgListView.SHOW_ALL: {
                if (operate == 0) {
                    // The old cursor is looked up so the view can stay near it. Example: the
                    // cursor was at index 0 and 10 older messages were prepended, so it now sits
                    // at index 10 and setSelection(9) shows the newest prepended message just
                    // above it.
                    index = getIndex(messages, mid);
                    mAdapter.notifyDataSetChanged(messages);
                    if (mid.equals("0")) {
                        scrolltoBomttom();
                    } else {
                        if (index > 0) {
                            msgList.setSelection(index - 1);
                        }
                    }
                    // The first id becomes the next cursor, since a refresh prepends older
                    // messages.
                    if (messages.size() > 0) {
                        if (CommonUtil.isValidString(messages.get(0).getId())) {
                            mid = messages.get(0).getId();
                        }
                    }
                } else {
                    mAdapter.notifyDataSetChanged(messages);
                    scrolltoBomttom();

                }

                break;
            }
            case LiveMsgListView.SHOW_ADMIN: {
                if (operate == 2) {
                    mAdapter.notifyDataSetChanged(admin_messages);
                    scrolltoBomttom();
                } else {
                    index = getIndex(admin_messages, mid_admin);
                    mAdapter.notifyDataSetChanged(admin_messages);

                    switch (state) {
                        case 0:
                        case 2:
                            // Ascending paging appends newer pages at the end. Example: the cursor
                            // at index 9 of 20 messages gives 10 < 19, so the list scrolls to
                            // index 10, the first new item, and the last id then becomes the
                            // cursor.
                            if (index + 1 < admin_messages.size() - 1) {
                                msgList.smoothScrollToPosition(index + 1);
                            }
                            if (admin_messages.size() > 0) {
                                if (CommonUtil.isValidString(admin_messages.get(admin_messages.size() - 1).getId())) {
                                    mid_admin = admin_messages.get(admin_messages.size() - 1).getId();
                                }
                            }
                            // The warning layout appears exactly when the admin list is empty in
                            // these states.
                            warnLayout.setVisibility(admin_messages.size() == 0 ? View.VISIBLE : View.GONE);
                            break;
                        // Descending paging mirrors the all-messages logic: a refresh keeps the
                        // position near the old cursor, other updates scroll to the bottom, and
                        // the first id becomes the cursor either way.
                        case 1:
                            if (operate == 0) {
                                if (mid_admin.equals("0")) {
                                    scrolltoBomttom();
                                } else {
                                    if (index > 0) {
                                        msgList.setSelection(index - 1);
                                    }

                                }
                                if (admin_messages.size() > 0) {
                                    if (CommonUtil.isValidString(admin_messages.get(0).getId())) {
                                        mid_admin = admin_messages.get(0).getId();
                                    }
                                }
                            } else {

                                scrolltoBomttom();
                                if (admin_messages.size() > 0) {
                                    if (CommonUtil.isValidString(admin_messages.get(0).getId())) {
                                        mid_admin = admin_messages.get(0).getId();
                                    }
                                }
                            }
                            break;

                    }
                }

                break;
            }
        }

    }

    /**
     * ListView does nothing when setStackFromBottom receives its current value, so it is cleared
     * first and then set again to force a relayout that stacks the list from its last item.
     */
    private void scrolltoBomttom() {
        if (msgList.isStackFromBottom()) {
            msgList.setStackFromBottom(false);
        }
        msgList.setStackFromBottom(true);

    }

    private void setIdentity(String admin_uid, String teacher_uid, String uuid, String roomid) {
        this.admin_uid = admin_uid;
        this.uuid = uuid;
        this.roomid = roomid;
        this.teacher_uid = teacher_uid;
        // A new adapter is created on every call and bound to the all-messages list; setState must
        // run after this because it calls into mAdapter.
        mAdapter = new LiveMessageAdapter(getContext(), event, messages, admin_uid, teacher_uid, roomid);
        mAdapter.setStyle("STYLE_TRANSBLACK");

        msgList.setAdapter(mAdapter);

    }

    private void setState(String state) {
        // Every recognised state resets pnum, the admin list and both cursors, then calls
        // setModel, which overrides the refresh flag set here by enabling it only for the admin
        // model. State 1 therefore ends with refresh and load-more both off, and the all-messages
        // list is kept.
        this.state = CommonUtil.parseIntSafe(state);
        mAdapter.setState(state);

        switch (this.state) {
            case 0:
                pnum = 10;
                warnLayout.setVisibility(View.GONE);
                mSwipeToLoadLayout.setVisibility(VISIBLE);
                mSwipeToLoadLayout.setRefreshEnabled(true);
                mSwipeToLoadLayout.setLoadMoreEnabled(true);
                admin_messages = new ArrayList<>();
                mid = "0";
                mid_admin = "0";
                // With the admin list just emptied, setModel's notifyData(1) shows the warning
                // layout and puts the refresh control into its refreshing state.
                setModel(SHOW_ADMIN);
                break;
            case 1:
                pnum = 10;
                msgList.setVisibility(VISIBLE);
                warnLayout.setVisibility(View.GONE);
                mSwipeToLoadLayout.setVisibility(VISIBLE);
                mSwipeToLoadLayout.setRefreshEnabled(true);
                mSwipeToLoadLayout.setLoadMoreEnabled(false);
                admin_messages = new ArrayList<>();
                mid = "0";
                mid_admin = "0";
                setModel(SHOW_ALL);

                break;
            case 2:
                pnum = 10;
                warnLayout.setVisibility(View.GONE);
                mSwipeToLoadLayout.setVisibility(VISIBLE);
                mSwipeToLoadLayout.setRefreshEnabled(true);
                mSwipeToLoadLayout.setLoadMoreEnabled(true);
                admin_messages = new ArrayList<>();
                mid = "0";
                mid_admin = "0";
                setModel(SHOW_ADMIN);
                break;
        }
    }

    private void stopSwipe() {
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);

    }

    /**
     * Builds a new list with beans first and the current admin messages after, then replaces the
     * field. With null or empty beans the list stays as is, but the view is still notified.
     */
    private synchronized void updateAfterAskADMIN(ArrayList<CustomMessageInfo> beans, int operate) {
        if (beans != null && beans.size() > 0) {
            ArrayList<CustomMessageInfo> temp = new ArrayList<>();
            for (CustomMessageInfo cmib : beans) {
                temp.add(cmib);
            }
            temp.addAll(admin_messages);
            admin_messages = temp;

        }
        notifyData(operate);


    }

    /**
     * Same prepend for the all-messages list, always notified as a refresh (operate 0).
     */
    private synchronized void updateAfterAskALL(ArrayList<CustomMessageInfo> beans) {
        if (beans != null && beans.size() > 0) {
            ArrayList<CustomMessageInfo> temp = new ArrayList<>();
            for (CustomMessageInfo cmib : beans) {
                temp.add(cmib);
            }
            temp.addAll(messages);
            messages = temp;
        }
        notifyData(0);

    }

    /**
     * Requests the next page only while the last page was full; with pnum below 10 it stops the
     * spinner and shows the finish toast instead. Example: a page of 7 sets pnum to 7, so the next
     * attempt only shows the toast.
     */
    @Override
    public void onLoadMore() {

        String order_type = getOrderType();

        if (CommonUtil.isValidString(order_type) && pnum == 10) {
            String message_mid = getMid();
            LiveHistoryLoader.loadHistoryPage((BaseActivity) getContext(), roomid, message_mid, order_type, model, new LiveHistoryLoader.HistoryCallback() {
                @Override
                public void getList(ArrayList<CustomMessageInfo> beans) {
                    stopSwipe();
                    if (beans != null && beans.size() > 0) {
                        pnum = beans.size();

                        // Pages are appended only when the model, read as the response arrives, is
                        // the admin model; otherwise a non-empty page only updates pnum.
                        if (model.equals(SHOW_ADMIN)) {
                            for (CustomMessageInfo cmib : beans) {
                                admin_messages.add(cmib);
                            }
                            notifyData(1);
                        }

                    } else {
                        // An empty page marks history as finished, so later attempts show the
                        // finish toast.
                        pnum = 0;
                        notifyData(1);
                    }

                }

                @Override
                public void onFail() {
                    stopSwipe();

                }
            });

        } else {
            if (pnum < 10) {
                stopSwipe();
                CommonUtil.showShortToast(getContext(), getResources().getString(R.string.finish));
            }
        }
    }

    @Override
    public void onRefresh() {

        // States 0 and 2 restart from an empty admin list and cursor, so each refresh reloads from
        // the first page. State 1 keeps its cursor and prepends older messages.
        if (state == 0 || state == 2) {
            //消息列表为空
            mid_admin = "0";
            admin_messages = new ArrayList<>();
            pnum = 10;

        }
        // The model is captured at request time, so the response is applied to the model it was
        // requested for even if the model changes meanwhile.
        final String m_model = model;
        String order_type = getOrderType();
        String message_mid = getMid();
        if (CommonUtil.isValidString(order_type) && pnum == 10) {
            LiveHistoryLoader.loadHistoryPage((BaseActivity) getContext(), roomid, message_mid, order_type, m_model, new LiveHistoryLoader.HistoryCallback() {
                @Override
                public void getList(ArrayList<CustomMessageInfo> beans) {
                    stopSwipe();
                    if (beans != null && beans.size() > 0) {
                        pnum = beans.size();
                        if (m_model.equals(SHOW_ADMIN)) {
                            updateAfterAskADMIN(beans, 0);
                        }

                    } else {
                        pnum = 0;
                        notifyData(0);
                    }

                }

                @Override
                public void onFail() {
                    stopSwipe();

                }
            });

        } else {
            if (pnum < 10) {
                stopSwipe();
                CommonUtil.showShortToast(getContext(), getResources().getString(R.string.finish));
            }

        }

    }

    public void recvLocalMsg(CustomMessageBean bean) {
        // Requires setData first, since uuid is read here. When the current user is the admin or
        // the teacher, the message also enters the admin list.
        if (uuid.equals(admin_uid) || uuid.equals(teacher_uid)) {
            admin_messages.add(new CustomMessageInfo(bean.getMsg(), uuid, bean.getAvatar(), bean.getNickName()));
        }
        // Every local message goes into the all-messages list with uuid as sender, and
        // notifyData(2) scrolls to it.
        messages.add(new CustomMessageInfo(bean.getMsg(), uuid, bean.getAvatar(), bean.getNickName()));
        notifyData(2);
    }

    /**
     * 接收到消息
     *
     * @return 消息是否有效并已加入列表
     */
    public boolean recvMsg(String uid, String msg) {

        // Gson throws on malformed JSON, and that exception is not caught here. A parsed bean
        // without a valid msg returns false and leaves both lists unchanged.
        CustomMessageBean bean = new Gson().fromJson(msg, CustomMessageBean.class);
        if (bean != null && CommonUtil.isValidString(bean.getMsg())) {
            if (uid.equals(admin_uid) || uid.equals(teacher_uid)) {
                admin_messages.add(new CustomMessageInfo(bean.getMsg(), uid, bean.getAvatar(), bean.getNickName()));
            }
            messages.add(new CustomMessageInfo(bean.getMsg(), uid, bean.getAvatar(), bean.getNickName()));
            notifyData(2);
            return true;

        } else {
            return false;
        }


    }

    public void setData(String event, String state, String admin_uid, String teacher_uid, String uuid, String roomid) {
        this.event = event;
        setIdentity(admin_uid, teacher_uid, uuid, roomid);
        setState(state);


    }

    /**
     * Resets pnum so paging can resume, refreshes the view for the new model, and allows
     * pull-to-refresh only for the admin model. An empty admin list puts the control straight into
     * its refreshing state.
     */
    public void setModel(String model) {
        this.model = model;
        pnum = 10;
        notifyData(1);
        stopSwipe();
        mSwipeToLoadLayout.setRefreshEnabled(model.equals(SHOW_ADMIN) ? true : false);
        if (model.equals(SHOW_ADMIN)) {
            if (admin_messages == null || admin_messages.size() == 0) {
                mSwipeToLoadLayout.setRefreshing(true);
            }
        }

    }

    /**
     * Relies on setData having created the adapter, since setState calls into it.
     */
    public void setState2() {
        setState("2");
    }
}
