/*
 * Registration screen with a mobile tab and an email tab, each backed by one fragment that
 * FragmentSwitcher shows by index. Tab clicks go through switchTab, which updates the title
 * selection, underline colours and the visible fragment together. A broadcast receiver is
 * registered in onCreate and unregistered in onDestroy. On one action it opens an email dialog,
 * and on the other it forwards the intent to both fragments.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.app.fragment.BaseFragment;
import com.evtetro.dygq.fragment.registe.EmailFragment;
import com.evtetro.dygq.fragment.registe.MobileFragment;
import com.evtetro.dygq.module.search.FragmentSwitcher;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.self.dialog.SendEmailDialog;
import com.evtetro.dygq.ui.self.topbar.BackTitleTopbar;

public class RegisteActivity extends ImmesionThemeActivity {

    /**
     * Set to this in onCreate before initViews, because the topbar init and the email dialog both
     * use it.
     */
    RegisteActivity activity;

    BackTitleTopbar topbar;

    public static void start(BaseActivity activityContext) {
        Intent intent = new Intent(activityContext, RegisteActivity.class);
        activityContext.startActivity(intent);
    }

    View mobileLayout, emailLayout;
    TextView mobileTitle, emailTitle;
    View mobileLine, emailLine;

    FragmentSwitcher fragmentSwitcher;

    /**
     * Current tab, written only by switchTab. Starting false makes initViews open the mobile tab.
     */
    boolean isEmail = false;

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()){
                case "EMAIL_NEED_MASK":
                    String email = intent.getStringExtra("email");
                    // Only a valid email opens the dialog. Any dialog already held in
                    // currentDialog is dismissed first, so only one stays on screen.
                    if(CommonUtil.isValidString(email)) {
                        if (currentDialog != null) {
                            currentDialog.dismiss();
                            currentDialog = null;
                        }
                        currentDialog = new SendEmailDialog(activity, email, 1);
                        currentDialog.show();
                    }
                    break;
                case "IMG_CHECK_SUCCESS":
                    // Every entry is cast to BaseFragment, so both fragments must extend it. Each
                    // one receives the same intent.
                    for(Fragment fragment:fragments){
                        ((BaseFragment)fragment).handleIntent(intent);
                    }
                    break;
            }
        }
    };

    Fragment[] fragments;

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.emaillayout:
                    switchTab(true);
                    break;
                case R.id.mobilelayout:
                    switchTab(false);
                    break;
            }
        }
    };

    private void switchTab(boolean isEmail) {
        this.isEmail = isEmail;
        mobileTitle.setSelected(!isEmail);
        emailTitle.setSelected(isEmail);
        // The active tab gets a red underline and the other a translate-coloured one.
        emailLine.setBackgroundResource(isEmail?R.color.red:R.color.translate);
        mobileLine.setBackgroundResource(isEmail?R.color.translate:R.color.red);

        // Index 0 is mobile and 1 is email, matching the order of the fragments array.
        fragmentSwitcher.showFragment(isEmail?1:0);
    }

    private void initViews() {
        topbar = findViewById(R.id.topbar);
        topbar.init(activity);

        mobileLayout = findViewById(R.id.mobilelayout);
        emailLayout = findViewById(R.id.emaillayout);
        mobileLayout.setOnClickListener(clickListener);
        emailLayout.setOnClickListener(clickListener);

        mobileTitle = findViewById(R.id.title1);
        emailTitle = findViewById(R.id.title2);

        mobileLine = findViewById(R.id.line1);
        emailLine = findViewById(R.id.line2);

        // The array order fixes the indexes that switchTab passes to showFragment.
        fragments = new Fragment[2];
        fragments[0] = MobileFragment.newInstance();
        fragments[1] = EmailFragment.newInstance();
        // Must exist before the switchTab call below, which calls showFragment on it.
        fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager(),fragments);


        //默认手机注册
        switchTab(isEmail);
    }

    private void registerReceivers(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("EMAIL_NEED_MASK");
        intentFilter.addAction("IMG_CHECK_SUCCESS");
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registe);
        // Assigned before initViews, which passes it to topbar.init.
        activity = this;
        initViews();

        pageTag = "用户注册页";
        logCurrentPage("用户注册页");

        // Registered after initViews, so the fragments array is filled before a forwarded intent
        // can reach it.
        registerReceivers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering is ignored, so onDestroy always completes.
        try{
            unregisterReceiver(receiver);
        }catch (Exception ignored){
        }

    }
}
