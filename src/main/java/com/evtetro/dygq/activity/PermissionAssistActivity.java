/*
 * Shows a full-screen page about a permission that keeps being refused and offers to open it. The
 * open button posts an OpenPermissionEvent on the default EventBus and closes the page; the close
 * and delete buttons only close it. The status bar is made transparent with dark icons, and the
 * top bar is pushed down below it. The page is logged under a fixed tag.
 */
package com.evtetro.dygq.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;

import org.greenrobot.eventbus.EventBus;

public class PermissionAssistActivity extends ImmesionThemeActivity {

    public static void launch(Context context){
        context.startActivity(new Intent(context,PermissionAssistActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getWindow().getDecorView().setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_permission);

        //标题栏下移，留出状态栏高度
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelOffset(R.dimen.p44));
            layoutParams.setMargins(0, getStatusBarHeight(), 0, 0);
            findViewById(R.id.toplayout).setLayoutParams(layoutParams);
        }

        findViewById(R.id.open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page is opened with plain startActivity, so this event is the only signal
                // that the open choice sends back.
                EventBus.getDefault().post(new OpenPermissionEvent());
                finish();
            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        pageTag = "权限被总是拒绝页面";
        PermissionAssistActivity.this.logCurrentPage(pageTag);
    }

    /**
     * Empty marker that subscribers match on by type; as an inner class, each instance holds a
     * reference to this activity.
     */
    public class OpenPermissionEvent {
    }
}
