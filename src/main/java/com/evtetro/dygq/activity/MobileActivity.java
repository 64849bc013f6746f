/*
 * Shows the bound mobile number in masked form, with a change button that opens
 * ModifyMobileActivity and passes it the unmasked number. onCreate reads the "mobile" extra and
 * builds the views. It then registers a receiver that closes this screen when a MODIFY_MOBILE
 * broadcast arrives, and onDestroy unregisters that receiver.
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

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.ui.self.topbar.BackTitleTopbar;
import com.evtetro.dygq.util.TextViewUtils;

public class MobileActivity extends ImmesionThemeActivity {
    MobileActivity activity;
    BackTitleTopbar topbar;
    TextView mobileText;
    View changeView;
    String mobile;


    /**
     * Finishes on MODIFY_MOBILE, the only action the filter in registerFinishReceiver admits, so
     * the page showing the old number closes.
     */
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action){
                case "MODIFY_MOBILE":
                    finish();
                    break;
            }
        }
    };

    private void registerFinishReceiver(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("MODIFY_MOBILE");
        registerReceiver(finishReceiver, intentFilter);
    }

    private void loadMobile(){
        mobile = getIntent().getStringExtra("mobile");
    }

    private void initView(){
        topbar = (BackTitleTopbar)findViewById(R.id.topbar);
        topbar.init(activity);
        mobileText = (TextView)findViewById(R.id.mobile);
        changeView = findViewById(R.id.change);
        // The masked text is for display only; the click handler below passes the raw mobile
        // field.
        mobileText.setText(TextViewUtils.maskMobile(mobile));
        changeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ModifyMobileActivity.start(activity,mobile);
            }
        });
    }

    /**
     * Callers must supply the number here, because loadMobile reads it back from the "mobile"
     * extra.
     */
    public static void start(Context from,String mobile){
        Intent intent = new Intent(from,MobileActivity.class);
        intent.putExtra("mobile",mobile);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        pageTag = "已绑定手机";
        logCurrentPage(pageTag);
        setContentView(R.layout.activity_mobile);
        // loadMobile must run before initView, which masks and displays the field it sets.
        loadMobile();
        initView();
        registerFinishReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException if the receiver is not registered,
        // and the empty catch lets onDestroy complete regardless.
        try {
            unregisterReceiver(finishReceiver);
        } catch (Exception e) {
        }
    }
}
