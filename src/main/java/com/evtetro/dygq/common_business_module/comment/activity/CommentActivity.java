/*
 * Shows a CommentLayout in a window resized into a bottom sheet, and loads the comments for the id
 * that start passes in. The base class's touch check is routed through the layout's handleTouch.
 * COMMENT_ZAN broadcasts reach the layout through a receiver that onCreate registers and onDestroy
 * unregisters. A CommentEventBean with flag 1 reloads the first page. The layout's close callback
 * and every finish call both end in finishQuietly.
 */
package com.evtetro.dygq.common_business_module.comment.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.CommentListBean;
import com.evtetro.dygq.bean.gson.tv.list.CommentEventBean;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.common_business_module.comment.ui.CommentLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 评论界面
 */

public class CommentActivity extends ImmesionThemeActivity {
    /**
     * Set to this in onCreate; onAttachedToWindow later passes it to DisplayUtils for the screen
     * size.
     */
    private CommentActivity activity;
    private CommentLayout commentLayout;
    private String commentId;

    /**
     * LOGIN_SUCCESS and USER_EXIST are registered as well, but onReceive acts only on COMMENT_ZAN.
     */
    private void registerReceivers() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("LOGIN_SUCCESS");
        intentFilter.addAction("USER_EXIST");
        intentFilter.addAction("COMMENT_ZAN");
        registerReceiver(commentReceiver, intentFilter);
    }

    BroadcastReceiver commentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "COMMENT_ZAN":
                    // onCreate assigns commentLayout before registerReceivers runs, so it is
                    // already set when a broadcast arrives.
                    commentLayout.onZanReceived(intent);
            }
        }
    };

    private void loadIntentId() {
        // Reads the extra put by start; it is null if the intent has none and is passed on
        // unchanged to loadComments.
        commentId = getIntent().getStringExtra("id");
    }

    @SuppressLint("WrongViewCast")
    private void setupCommentLayout() {
        commentLayout = findViewById(R.id.commentlayout);
        // Uses commentId, so loadIntentId must run first; the loaded list is ignored here and only
        // the close event is acted on.
        commentLayout.loadComments(commentId, new CommentLayout.CommentCallback() {
            @Override
            public void onCommentsLoaded(CommentListBean commentListBean) {

            }

            @Override
            public void onClose() {
                finishQuietly();
            }
        });
        // Forwarded to CommentLayoutController.setOperable.
        commentLayout.setCanLoad(true);
    }

    public static void start(BaseActivity from, String commentId) {
        Intent intent = new Intent(from, CommentActivity.class);
        intent.putExtra("id", commentId);
        // Opens with in_from_bottom, the same animation CommentLayout.show plays.
        from.startActivityWithAnim(intent, R.anim.in_from_bottom);
    }

    @Override
    public boolean isTouchOutsideEditText(View view, MotionEvent ev) {
        // The base class decides whether this touch should hide the input; the layout may instead
        // close itself when the touch lands above its title.
        boolean hideInput = super.isTouchOutsideEditText(view, ev);
        return commentLayout.handleTouch(hideInput,view,ev);
    }

    @Override
    public void finish() {
        // Sends every finish through finishQuietly, the same exit the layout's close callback
        // uses.
        finishQuietly();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        View decor = getWindow().getDecorView();
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) decor.getLayoutParams();
        int windowHeight = DisplayUtils.getScreenSize(activity)[1];
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Integer arithmetic: two thirds of the screen height plus the navigation bar, so a 1920
        // pixel screen with a 120 pixel bar gives 1280 + 120 = 1400, anchored to the bottom;
        // CommentLayout sizes its keyboard bar by the same formula.
        lp.height = windowHeight * 2 / 3 + this.getNavigationBarHeight();
        lp.gravity = Gravity.BOTTOM;
        WindowManager windowManager = getWindowManager();
        windowManager.updateViewLayout(decor, lp);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentRefresh(CommentEventBean eventBean){
        // Other flag values are ignored; flag 1 takes the same path as a pull-to-refresh.
        if(eventBean.getFlag()==1){
            commentLayout.onRefresh();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_comment);
        loadIntentId();
        setupCommentLayout();
        registerReceivers();
        pageTag = "动态评论列表";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceivers in onCreate.
        unregisterReceiver(commentReceiver);
    }
}
