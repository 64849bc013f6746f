package com.evtetro.dygq.fragment.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.message.BaseMessageAdapter;
import com.evtetro.dygq.adapter.message.FollowMessageAdapter;
import com.evtetro.dygq.adapter.message.SystemMessageAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.fragment.BaseFragment;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.message.MessageBean;
import com.evtetro.dygq.bean.gson.message.MessageContentBean;
import com.evtetro.dygq.bean.gson.message.MessageListBean;
import com.evtetro.dygq.message.MessageApi;
import com.evtetro.dygq.message.MessageRouter;
import com.evtetro.dygq.message.MessageTypes;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.ScrollMenuSliderView;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class MessageTypeFragment extends BaseFragment {
    private ScrollMenuSliderView menuSliderView;
    private ArrayList<MessageBean> messages = new ArrayList<>();
    private BaseMessageAdapter adapter;
    String type;
    View rootView;
    long total, page, unReadNum;

    /*
    * 消息读取后的监听器，由adapter回调
    */
    BaseMessageAdapter.OnSignReadedListener adapterListener = new BaseMessageAdapter.OnSignReadedListener() {
        @Override
        public void onSignRead() {
            // Keeps the counter from going below zero; a call at 0 is only logged.
            if (unReadNum > 0) {
                unReadNum--;
            } else {
                LogUtils.log("un_num异常:" + unReadNum);
            }
        }
    };
    private boolean needMarkRead = false;

    private void initView(final View rootView) {
        menuSliderView = (ScrollMenuSliderView) rootView.findViewById(R.id.scroll_menu_slider);
        menuSliderView.setOnActionListener(new ScrollMenuSliderView.OnMenuActionListener() {
            @Override
            public void onRefresh() {
                MessageTypeFragment.this.onRefresh();
            }

            @Override
            public void onLoadMore() {//上拉加载更多
                loadMessages();
            }

            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {//删除消息
                // Only the first swipe menu item deletes. Registered types mark their whole
                // action2 category read; others are deleted by id.
                if (index == 0) {
                    MessageBean bean = messages.get(position);
                    // Messages without a valid id are ignored.
                    if (CommonUtil.isValidString(bean.getMessageid())) {
                        if (MessageTypes.isSupported(bean.getAction2())) {
                            MessageApi.setAllReaded(activity, null, bean.getAction2(), new FileDownloader.DownloadCallback() {
                                @Override
                                public void onResponse(String response) throws Exception {
                                    LogUtils.log("清空消息结果：" + response);
                                    ResultBean bean = new Gson().fromJson(response, ResultBean.class);
                                    // Only error "0" counts as success; otherwise the server's msg
                                    // is shown when present.
                                    if (bean != null && CommonUtil.isValidString(bean.getError()) && bean.getError().equals("0")) {
                                        //删除成功，刷新消息列表
                                        onRefresh();
                                    } else if (bean != null && CommonUtil.isValidString(bean.getMsg())) {
                                        CommonUtil.showShortToast(getContext(), "删除消息失败：" + bean.getMsg());
                                    } else {
                                        CommonUtil.showShortToast(getContext(), "删除消息失败!");
                                    }
                                }

                                @Override
                                public void onFailure(Exception e) {

                                }
                            });
                        } else {
                            MessageApi.deleteMessages(getContext(), bean.getMessageid(), new FileDownloader.DownloadCallback() {
                                @Override
                                public void onFailure(Exception e) {
                                    CommonUtil.showShortToast(getContext(), "删除消息失败:" + e.getMessage());
                                }

                                @Override
                                public void onResponse(String response) throws Exception {
                                    LogUtils.log("删除消息结果：" + response);
                                    ResultBean bean = new Gson().fromJson(response, ResultBean.class);
                                    if (bean != null && CommonUtil.isValidString(bean.getError()) && bean.getError().equals("0")) {
                                        //删除成功，刷新消息列表
                                        onRefresh();
                                    } else if (bean != null && CommonUtil.isValidString(bean.getMsg())) {
                                        CommonUtil.showShortToast(getContext(), "删除消息失败：" + bean.getMsg());
                                    } else {
                                        CommonUtil.showShortToast(getContext(), "删除消息失败!");
                                    }
                                }
                            });
                        }
                    }
                }
                return false;
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MessageBean bean = messages.get(position);
                if (bean != null) {
                    MessageContentBean content = bean.getContent();//用于未加入注册系统的消息的使用
                    // For registered types the item's unread count is subtracted once and then set
                    // to "0", so a second tap subtracts nothing.
                    if (MessageTypes.isSupported(bean.getAction2()) && CommonUtil.parseLongSafe(bean.getUnread()) > 0) {
                        unReadNum -= CommonUtil.parseLongSafe(bean.getUnread());
                        EventBus.getDefault().post(new MessageEvent(type, unReadNum));
                        bean.setUnread("0");
                        adapter.notifyDataSetChanged(position);
                    }
                    // Registered types open through MessageTypes; everything else routes by action
                    // with the raw content.
                    if (MessageTypes.isSupported(bean.getAction2())) {//注册式跳转
                        MessageTypes.openMessage(getContext(), bean);
                    } else {//非注册或未加入注册系统的消息走此分支
                        MessageRouter.route(getContext(), bean.getAction(), content);
                    }
                }
            }
        });
        // Type "1" uses the follow adapter; every other type uses the system adapter.
        if ("1".equals(type)) {
            adapter = new FollowMessageAdapter(getContext(), messages, adapterListener);
        } else {
            adapter = new SystemMessageAdapter(getContext(), messages, adapterListener);
        }
        menuSliderView.setAdapter(adapter);
    }

    /**
     * 初始化时调用，请用newInstance()代替构造函数，否则数据不全
     *
     * @param type 消息分类
     * @param un_num 未读数量
     * @return 当前fragment
     */
    public static MessageTypeFragment newInstance(String type, long un_num) {
        // onCreate reads back the same "type" and "un_num" keys.
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        arguments.putLong("un_num", un_num);
        MessageTypeFragment fragment = new MessageTypeFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_message_type, null);
        initView(v);
        rootView = v;
        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        menuSliderView.getLastVisiblePosition();
        //批量标记这些条目为已读
        if (needMarkRead && messages != null && messages.size() > 0) {
            // Collects ids of unregistered messages still at status "1". Their status becomes "2"
            // locally before the request is sent.
            String ids = "";
            int count = 0;//标记已读的数量
            for (MessageBean bean :
                    messages) {
                if (!MessageTypes.isSupported(bean.getAction2()) && "1".equals(bean.getStatus())) {
                    ids += bean.getMessageid() + ",";
                    bean.setStatus("2");
                    count++;
                }
            }
            // Drops the trailing comma, e.g. "12,15," becomes "12,15".
            if (ids.length() > 0 && ids.charAt(ids.length() - 1) == ',') {
                ids = ids.substring(0, ids.length() - 1);
            }
            if (CommonUtil.isValidString(ids)) {
                LogUtils.log("MessageUtil.setReaded ids:" + ids);
                final String readIds = ids;
                final int readCount = count;
                MessageApi.setReaded(activity, ids, new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        LogUtils.log("标记已读失败：" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) throws Exception {
                        ResultBean resultBean = new Gson().fromJson(response, ResultBean.class);
                        if (resultBean != null && CommonUtil.isValidString(resultBean.getError()) && resultBean.getError().equals("0")) {
                            needMarkRead = false;
                            LogUtils.log("标记已读成功：" + readIds);
                            adapter.notifyDataSetChanged();
                            // readCount is fixed when the request is built, so 5 unread with 2
                            // marked leaves 3.
                            unReadNum -= readCount;
                            EventBus.getDefault().post(new MessageEvent(type, unReadNum));
                        } else if (resultBean != null && CommonUtil.isValidString(resultBean.getMsg())) {
                            LogUtils.log("标记已读失败:" + resultBean.getMsg());
                        } else {
                            LogUtils.log("标记已读失败！");
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-posts the current count on each resume so listeners see this category's number again.
        EventBus.getDefault().post(new MessageEvent(type, unReadNum));
    }

    @Override
    public void refreshData() {
        menuSliderView.setRefreshing(true);
    }

    public void onRefresh() {
        // Resetting both to 0 makes loadMessages fetch page 1, skip the all-loaded check and
        // replace the list.
        page = total = 0;
        loadMessages();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        menuSliderView.setRefreshing(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments type stays null and unReadNum stays 0.
        if (arguments != null) {
            type = arguments.getString("type");
            unReadNum = arguments.getLong("un_num");
        }
    }

    /**
     * Requests the next page of 20 (page + 1, since page counts pages already loaded). It stops
     * without a request once total is known and non-zero and the list holds that many; total 0
     * means unknown, so the first load always goes out.
     */
    private void loadMessages() {
        //已加载全部消息则停止加载
        if (total != 0 && messages.size() >= total) {
            menuSliderView.finishLoading();
            CommonUtil.showShortToast(activity, getResources().getString(R.string.finish));
            return;
        }
        String url = ApiUrls.appendUserParams(activity, ApiUrls.messageListsUrl() + "&type=" + type);
        url += "&page=" + (page + 1) + "&num=20";
        LogUtils.log("url:" + url);
        activity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                menuSliderView.finishLoading();
                CommonUtil.showShortToast(activity, "获取消息列表失败！");
            }

            @Override
            public void onResponse(String response) throws Exception {
                menuSliderView.finishLoading();
                boolean empty = false;//是否消息列表为空
                MessageListBean messageListBean = new Gson().fromJson(response, MessageListBean.class);
                if (messageListBean != null && messageListBean.getData() != null && messageListBean.getData().size() > 0) {
                    // page 0 means this response answers a refresh, so the list is replaced, not
                    // appended. page only advances after a non-empty response.
                    if (page == 0) {
                        messages.clear();
                    }
                    messages.addAll(messageListBean.getData());
                    // Read before setMessages so it reflects the list as it was before this page
                    // was appended. On a later page, if new rows lie past it, the list scrolls
                    // down to reveal them.
                    int lastVisiblePosition = menuSliderView.getLastVisiblePosition();
                    menuSliderView.setMessages(messages);
                    if (page != 0 && lastVisiblePosition + 1 < messages.size()) {
                        menuSliderView.scrollDown();
                    }
                    total = CommonUtil.parseLongSafe(messageListBean.getTotal());
                    //第一次加载时，更新一次数量
                    if (page == 0) {
                        // On the first page the server's count replaces the locally tracked one:
                        // type "1" takes num1, any other type num2.
                        unReadNum = CommonUtil.parseLongSafe("1".equals(type) ? messageListBean.getNum1() : messageListBean.getNum2());
                        //每个分类的未读数
                        EventBus.getDefault().post(new MessageEvent(type, new long[]{CommonUtil.parseLongSafe(messageListBean.getNum1()), CommonUtil.parseLongSafe(messageListBean.getNum2())}, total));
                    }
                    page++;
                    // Arms the batch read mark for the next onPause; it is cleared only when the
                    // server confirms.
                    needMarkRead = true;
                } else {
                    //无内容时清空列表
                    if (page == 0) {
                        // An empty first page clears the list; counts are posted only if the
                        // response parsed, with total still 0 from the reset.
                        messages.clear();
                        menuSliderView.setMessages(messages);
                        if (messageListBean != null) {
                            //每个分类的未读数
                            EventBus.getDefault().post(new MessageEvent(type, new long[]{CommonUtil.parseLongSafe(messageListBean.getNum1()), CommonUtil.parseLongSafe(messageListBean.getNum2())}, total));
                        }
                    }
                    empty = true;
                }
                // The no-content view follows the latest response only.
                if (empty) {
                    showNoContent(rootView);
                } else {
                    hideNoContent();
                }
            }
        });
    }

    /**
     * One constructor carries a single unread count for type; the other carries per-category
     * counts (index 0 from num1, index 1 from num2) and the total. Fields a constructor doesn't
     * set stay 0 or null.
     */
    public static class MessageEvent {
        public MessageEvent(String type, long un_num) {
            this.type = type;
            this.unReadNum = un_num;
        }

        public MessageEvent(String type, long[] un_num, long total) {
            this.type = type;
            this.unReadNums = un_num;
            this.total = total;
        }

        public String type;
        public long unReadNum;
        public long[] unReadNums;//每个分类的未读数
        public long total;//分类消息总数
    }
}
