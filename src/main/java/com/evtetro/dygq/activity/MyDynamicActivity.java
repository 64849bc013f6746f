/*
 * Shows the user's own dynamic feed by hosting one list fragment under a top bar, and keeps that
 * fragment current by forwarding a set of app broadcasts to it. onCreate builds the views first
 * and registers the receiver after, so the fragment already exists when any broadcast arrives.
 * onDestroy raises the finished flag and then unregisters. openDynamic is the static entry point,
 * choosing between a single dynamic's page and this list.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.fragment.index.dynamic.DynamicListFragment;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;

/**
 *
 * 我的动态
 */
public class MyDynamicActivity extends ImmesionThemeActivity {
    SimpleTopbar topbar;
    FragmentManager fragmentManager;
    DynamicListFragment listFragment;
    /**
     * Set in onDestroy so that broadcasts still delivered during teardown are not passed on to the
     * fragment.
     */
    boolean finished;

    private void initViews() {
        topbar = (SimpleTopbar) findViewById(R.id.topbar);
        topbar.init(this);
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // When the activity is recreated, the fragment manager has already restored the fragment
        // into this container, so reusing it here avoids stacking a second copy on top.
        listFragment = (DynamicListFragment) fragmentManager.findFragmentById(R.id.contentlayout);
        if (listFragment == null) {
            listFragment = DynamicListFragment.newInstance(true);
            transaction.add(R.id.contentlayout, listFragment);
            transaction.show(listFragment);
            transaction.commit();
        }
    }

    /**
     * With a usable id this opens that single dynamic's page, which requires context to be a
     * BaseActivity because of the cast; otherwise it opens this list screen.
     */
    public static void openDynamic(Context context,String id){
        if(CommonUtil.isValidString(id)){
            DynamicContentActivity.start((BaseActivity)context,id);
        } else {
            Intent intent = new Intent(context, MyDynamicActivity.class);
            context.startActivity(intent);
        }
    }

    private void registerActions(){
        IntentFilter filter = new IntentFilter();
        filter.addAction("LOGIN_SUCCESS");
        filter.addAction("USER_EXIST");
        filter.addAction("CREATE_SCORELIST");
        filter.addAction("CREATE_COLUMN");
        filter.addAction("ADD_COLLECT");
        filter.addAction("CREATE_SONGLIST");
        filter.addAction("MODIFY_THUMB");
        filter.addAction("MODIFY_USERNAME");
        filter.addAction("ADD_FOLLOW");
        filter.addAction("DELETE_FOLLOW");
        filter.addAction("DELETE_DYNAMIC");
        filter.addAction("ADD_COMMENT");
        filter.addAction("PUBLISH_DYNAMIC");
        filter.addAction("DYNAMIC_ZAN");
        filter.addAction("playing");
        filter.addAction("paused");
        filter.addAction("SHARETO_DYNAMIC");
        filter.addAction("PAY_SUCCESS");
        // Every action above is forwarded unfiltered to the fragment, which decides what each one
        // means.
        registerReceiver(receiver, filter);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!finished) listFragment.handleIntent(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitity_mydynamic);
        initViews();
        registerActions();
        pageTag = "我的动态";
        logCurrentPage(pageTag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finished = true;
        try {
            // Wrapped because unregisterReceiver throws when the receiver is not registered; the
            // exception is discarded.
            unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }
}
