package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.fragment.message.MessageTypeFragment;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.ui.message.ChooseActionDialog;
import com.evtetro.dygq.ui.self.ChooseTabView;
import com.evtetro.dygq.util.CommonUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//消息列表
public class MessagelistActivity extends ImmesionThemeActivity {

    /**
     * Broadcast action sent by broadcastCountChange. Its "count" extra holds the summed unread
     * count of both tabs as a string.
     */
    public static final String messageCountChangeAction = "MESSAGE_COUNT_CHANGE";
    private MessagelistActivity activity;
    //顶部视图
    private View topLayout;
    //返回按钮
    private View backView;
    //消息分类标签
    private ChooseTabView chooseTabView;
    //消息全部操作页面
    private View doMessageView;
    //Fragment管理器
    private FragmentManager fragmentManager;
    /**
     * Selected tab: 0 is interactive messages and 1 is system messages. It indexes messageCounts,
     * lastTimes and fragments.
     */
    private int currentIndex;
    //当前fragment
    private MessageTypeFragment currentFragment;
    //消息的数量
    private long[] messageCounts = new long[2];

    /**
     * Per-tab total from the last event of that type. Together with the unread count, it decides
     * whether the bulk-action entry is shown.
     */
    private long[] lastTimes = new long[2];

    /**
     * selectTab fills each entry the first time its tab is opened. Until then the entry is null,
     * so receivers must null-check.
     */
    private MessageTypeFragment[] fragments = new MessageTypeFragment[2];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_message_list);
        fragmentManager = getSupportFragmentManager();
        initView();
        registerRefreshReceiver();
        pageTag = "消息列表2.0";
        logCurrentPage(pageTag);
    }
    //刷新触发
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action){
                //添加关注和取消关注刷新
                case "ADD_FOLLOW":
                case "DELETE_FOLLOW":
                    // Follow changes affect only the interactive list, so only fragment 0 reloads.
                    if (fragments[0] != null){
                        fragments[0].onRefresh();
                    }
                    break;
                // Bulk delete can touch both lists, so every fragment that exists reloads.
                case "SET_ALL_DELETE":
                    if (fragments[0] != null){
                        fragments[0].onRefresh();
                    }
                    if (fragments[1] != null){
                        fragments[1].onRefresh();
                    }
                    break;
            }
        }
    };

    /**
     * Must match the length of the per-tab arrays and the number of titles passed to
     * chooseTabView.init.
     */
    int tabCount = 2;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is registered in onCreate. Any exception from unregistering is swallowed so
        // teardown continues.
        try {
            unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
        }
    }

    private void hideAllFragments() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        for (int i = 0; i < tabCount; i++) {
            // selectTab tags each fragment with its tab index as a string, "0" or "1".
            Fragment mFragment = fragmentManager.findFragmentByTag(String.valueOf(i));
            if (mFragment != null) {
                fragmentTransaction.hide(mFragment);
            }
        }
        fragmentTransaction.commit();
    }
    //选中
    public void selectTab(int index) {
        currentIndex = index;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        String tag = String.valueOf(index);
        Fragment f = fragmentManager.findFragmentByTag(tag);
        MessageTypeFragment fragment=null;
        if (f == null) {
            // Tab 0 maps to message type "1" and tab 1 to "2". A new fragment starts with the
            // count already known for its tab.
            fragment = MessageTypeFragment.newInstance(index == 0 ? "1" : "2",messageCounts[index]);
            fragmentTransaction.add(R.id.contentlayout, fragment,tag);
            fragments[index] = fragment;
        }else{
            fragment = (MessageTypeFragment)f;
        }
        // hideAllFragments commits its own transaction before this one is committed.
        hideAllFragments();
        fragmentTransaction.show(fragment);
        fragmentTransaction.commit();

        currentFragment = fragment;

        // The bulk-action entry is hidden only when the tab has both a zero total and a zero
        // unread count.
        doMessageView.setVisibility(lastTimes[index]==0&&messageCounts[index]==0?View.GONE:View.VISIBLE);
    }

    //初始化view
    private void initView(){
        topLayout = findViewById(R.id.toplayout);
        // From API 21 the top bar gets a top margin equal to the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0 , getStatusBarHeight(), 0, 0);
            topLayout.setLayoutParams(layoutParams);
        }
        backView = findViewById(R.id.back);
        doMessageView = findViewById(R.id.do_message);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        doMessageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //弹出全部已读/全部删除选择框
                new ChooseActionDialog(activity,
                        currentIndex==0?"1":"2", messageCounts[currentIndex], lastTimes[currentIndex],new ChooseActionDialog.Callback() {
                    @Override
                    public void onDeleteall(){
                        // currentFragment is always set, because initView calls selectTab(0)
                        // before any click can occur.
                        currentFragment.onRefresh();
                    }
                    @Override
                    public void onReadall(){
                        currentFragment.onRefresh();
                    }
                }).show();
            }
        });
        chooseTabView = (ChooseTabView)findViewById(R.id.choosetab);
        // init selects tab 0 through the listener, which also sets currentFragment and the
        // initial visibility of the bulk-action entry.
        chooseTabView.init(new String[]{"互动消息", "系统消息"}, new ChooseTabView.OnItemChooseListener() {
            @Override
            public void onChoose(int index) {
                selectTab(index);
            }
        });
    }

    //启动activity
    public static void start(Context from){
        //判断用户是否登录
        String authToken = UserDao.getAuthToken(from);
        // Only a valid auth token opens the list. Otherwise from must be a BaseActivity, or the
        // cast for the login screen throws.
        if (CommonUtil.isValidString(authToken)){
            from.startActivity(new Intent(from,MessagelistActivity.class));
        }else{
            //用户未登录跳转登录界面
            LoginActivityV1.start((BaseActivity)from);
        }

    }

    private void updateTabTitle(String messageType,long num){
        // Any type other than "1" is treated as the system tab.
        int index = "1".equals(messageType)?0:1;
        String title = index==0?"互动消息":"系统消息";
        messageCounts[index] = num;
        chooseTabView.setTitle(index,
                CommonUtil.formatTabTitle(title, messageCounts[index]));
    }

    private void broadcastCountChange(){
        Intent intent = new Intent(messageCountChangeAction);
        // Sent as a string; for example, counts 3 and 5 give "8".
        intent.putExtra("count",""+(messageCounts[0]+messageCounts[1]));
        sendBroadcast(intent);
    }

    /**
     * Runs on the main thread because it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doMessage(MessageTypeFragment.MessageEvent event) {
        //刷新UI
        if (event.unReadNums!=null){
            // A title is rewritten only when that tab's unread count changed.
            if (messageCounts[0]!=event.unReadNums[0]){
                updateTabTitle("1",event.unReadNums[0]);
            }
            if (messageCounts[1]!=event.unReadNums[1]){
                updateTabTitle("2",event.unReadNums[1]);
            }
            // Only the tab named by event.type gets its lastTimes updated. Any other type leaves
            // both values unchanged.
            if ("1".equals(event.type)){
                lastTimes[0] = event.total;
            }else if("2".equals(event.type)){
                lastTimes[1] = event.total;
            }
            doMessageView.setVisibility(lastTimes[currentIndex]==0&&messageCounts[currentIndex]==0?View.GONE:View.VISIBLE);
        }else{
            // A single-count event updates one title and leaves lastTimes and the bulk-action
            // entry as they are.
            updateTabTitle(event.type,event.unReadNum);
        }
        // The total is rebroadcast after every event, even when no count changed.
        broadcastCountChange();
    }


    public void registerRefreshReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction("SET_ALL_DELETE");
        filter.addAction("ADD_FOLLOW");
        filter.addAction("DELETE_FOLLOW");
        // Registered as not exported, so only broadcasts from this app reach the receiver.
        registerReceiver(refreshReceiver, filter);
    }
}
