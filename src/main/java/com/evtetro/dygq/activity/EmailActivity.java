/*
 * Shows the bound email address in masked form and offers a button to change it. The address
 * arrives as an intent extra from start, and the change button opens ModifyEmailActivity with that
 * same address. A receiver for MODIFY_EMAIL is registered in onCreate and removed in onDestroy;
 * when that broadcast arrives, the page closes.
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
import com.evtetro.dygq.util.TextViewUtils;
import com.evtetro.dygq.ui.self.topbar.BackTitleTopbar;

/**
 * @类描述：已绑定邮箱
 */

public class EmailActivity extends ImmesionThemeActivity {
    EmailActivity activity;
    String email;

    BackTitleTopbar topbar;
    TextView emailView;
    View changeView;
    /**
     * Called in onCreate after initViews; the receiver is removed again in onDestroy.
     */
    private void registerModifyReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("MODIFY_EMAIL");
        registerReceiver(modifyReceiver, intentFilter);
    }
    private BroadcastReceiver modifyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter holds only MODIFY_EMAIL, so this check passes for every broadcast that
            // reaches the receiver.
            if(action.equals("MODIFY_EMAIL")){
                //修改完成
                finish();
            }
        }
    };

    private void readIntentExtras() {
        Intent intent = getIntent();
        email = intent.getStringExtra("email");
    }

    private void initViews() {
        topbar = (BackTitleTopbar) findViewById(R.id.topbar);
        topbar.init(activity);
        emailView = (TextView) findViewById(R.id.email);
        changeView = findViewById(R.id.change);
        // Only the masked form is displayed; the full address stays in email and is passed on when
        // changing it.
        emailView.setText(TextViewUtils.maskEmail(email));

        changeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModifyEmailActivity.start(activity,email);
            }
        });
    }

    public static void start(Context context, String email) {
        Intent intent = new Intent(context, EmailActivity.class);
        intent.putExtra("email", email);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        pageName = "已绑定邮箱页";
        setContentView(R.layout.activity_email);
        readIntentExtras();
        initViews();
        registerModifyReceiver();
        trackPageView(pageName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Wrapped so that teardown continues if the receiver is not registered.
        try{
            unregisterReceiver(modifyReceiver);
        }catch (Exception e){

        }
    }
}
