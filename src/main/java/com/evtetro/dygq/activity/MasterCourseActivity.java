/*
 * Main screen for master courses: three fragments (index, study, user) sit in a pager that changes
 * only through a tab view, and the top bar shows the selected tab's title. A tab click moves the
 * pager and records selectedPosition. Tab 2 first checks for a logged-in user; without one it
 * opens the login screen and puts the tab view back on the previous selection. A broadcast
 * receiver passes the six listed actions to every fragment's handleIntent. An EventBus subscriber
 * sends the pager back to page 0.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.FragmentListAdapter;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.app.fragment.BaseFragment;
import com.evtetro.dygq.bean.gson.index.UserToBean;
import com.evtetro.dygq.databinding.ActivityMasterCourseBinding;
import com.evtetro.dygq.fragment.master.MasterCourseIndexFragment;
import com.evtetro.dygq.fragment.master.MasterCourseStudyFragment;
import com.evtetro.dygq.fragment.master.MasterCourseUserFragment;
import com.evtetro.dygq.user.UserDao;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 大师课程主页
 */
public class MasterCourseActivity extends ImmesionThemeActivity {

    public ActivityMasterCourseBinding binding;
    /**
     * Runs in parallel with titles: index 0, 1 and 2 are both a pager page and its tab title, in
     * the order setupPager adds them.
     */
    public ArrayList<BaseFragment> fragments = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();
    /**
     * The last tab whose page was actually shown. It is used to restore the tab view when the user
     * tab is refused for lack of login.
     */
    private int selectedPosition = 0;

    private void setupPager() {
        fragments.add(MasterCourseIndexFragment.newInstance());
        fragments.add(MasterCourseStudyFragment.newInstance());
        fragments.add(MasterCourseUserFragment.newInstance());

        titles.add("大师课");
        titles.add("学习");
        titles.add("我的");
        FragmentListAdapter adapter = new FragmentListAdapter(activity, fragments);
        binding.viewPager.setAdapter(adapter);
        // Swiping is turned off, so the page changes only through tab clicks and the EventBus
        // handler.
        binding.viewPager.setUserInputEnabled(false);
        // The limit equals the fragment count (3), so the pages next to the current one are kept
        // created as well.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
    }

    /**
     * 界面刷新的广播, 所有的fragment监听到此广播, 并处理自己需要处理的事情
     */
    private BroadcastReceiver fragmentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every fragment receives every matching intent and decides for itself what to do with
            // the action.
            for (BaseFragment fragment : fragments) {
                fragment.handleIntent(intent);
            }
        }
    };

    private void registerLoginReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("LOGIN_SUCCESS");
        filter.addAction("PAY_SUCCESS");
        filter.addAction("USER_EXIST");
        filter.addAction("REFRESH_PRODUCT");
        filter.addAction("ACTION_GET_COUPON");
        filter.addAction("ACTION_EXCHANGE_SUCCESS");
        registerReceiver(fragmentReceiver, filter);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, MasterCourseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_master_course);
        binding.setActivity(this);
        binding.topbar.init(this);
        binding.tabView.init(0, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String item = titles.get(position);
                binding.topbar.setTitle(item);
                // 我的需要登录, 如果没有登录则打开登录页并回到之前选中的标签
                if (position == 2) {
                    // No stored current user means no login. The pager stays where it is, and the
                    // tab view is reselected to the last shown tab.
                    if (UserDao.loadCurrentUser(activity) == null) {
                        LoginActivityV1.start4(activity);
                        binding.tabView.selectTab(selectedPosition);
                    } else {
                        binding.viewPager.setCurrentItem(position);
                        selectedPosition = position;
                    }
                } else {
                    binding.viewPager.setCurrentItem(position);
                    selectedPosition = position;
                }
            }
        });
        setupPager();
        // The receiver is registered after setupPager has filled fragments, so any forwarded
        // broadcast reaches all three pages.
        registerLoginReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver is not registered. That exception is ignored
        // so destruction completes.
        try {
            unregisterReceiver(fragmentReceiver);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Runs on the main thread when a UserToBean event is delivered. Only code 1101 has an effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventListener(UserToBean userBean) {
        int code = userBean.getCode();
        if (code==1101) {
            // Only the pager is moved. selectedPosition and the tab view's selection are left as
            // they were.
            binding.viewPager.setCurrentItem(0);
        }
    }
}
