/*
 * A RelativeLayout that inflates the comment sheet, reads the fixedHeight attribute and creates a
 * CommentLayoutController. It then hands that controller the title, keyboard bar, swipe layout,
 * list and header views. Loading starts in loadComments or refreshComments, which bind the
 * controller with an adapter callback. That adapter turns empty and shown events into the lazily
 * inflated no-content view, and forwards list and close events to the caller. Swipe refresh and
 * load-more events go straight to the controller. Touches above the title close the sheet; all
 * other touches are handed to the controller.
 */
package com.evtetro.dygq.common_business_module.comment.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.CommentListBean;
import com.evtetro.dygq.comment.layout.CommentLayoutController;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.ui.NoScrollListView;

import sj.keyboard.EmoticonsKeyBoard;

/**
 * @Description:通用评论弹出窗
 * <br/>
 */
public class CommentLayout extends RelativeLayout implements OnRefreshListener, OnLoadMoreListener {

    /**
     * The loadComments and refreshComments adapters check this for null before calling it, so
     * callers may pass null.
     */
    public interface CommentCallback {
        void onCommentsLoaded(CommentListBean commentListBean);

        void onClose();
    }

    View closeLayout;
    SwipeToLoadLayout swipeToLoadLayout;
    ListView listView;
    TextView titleView;
    EmoticonsKeyBoard keyboardBar;
    View noContentView;
    public View wonderfulLayout;
    public NoScrollListView wonderfulList;
    BaseActivity activity;


    /**
     * Created in the two-argument constructor before initViews, which passes it every view it
     * drives.
     */
    public CommentLayoutController controller;
    /**
     * From the cl0_fixedHeight attribute; when true, initViews leaves the keyboard bar's inflated
     * layout params alone.
     */
    boolean fixedHeight = false;

    @SuppressLint("WrongViewCast")
    private void initViews(View root) {
        // Found through this layout, which already holds the inflated root because addView runs
        // before initViews.
        closeLayout = findViewById(R.id.closelayout);
        closeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        titleView = root.findViewById(R.id.toptitle);
        keyboardBar = root.findViewById(R.id.ek_bar);
        //动态评论键盘高度
        if (!fixedHeight) {
            // Same formula as the activity window, screen height * 2 / 3 plus the navigation bar,
            // bottom-aligned; a 2400 pixel screen with a 100 pixel bar gives 1600 + 100 = 1700.
            int windowHeight = DisplayUtils.getScreenSize(activity)[1];
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, windowHeight * 2 / 3 + activity.getNavigationBarHeight());
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            keyboardBar.setLayoutParams(layoutParams);
        }
        swipeToLoadLayout = (SwipeToLoadLayout) root.findViewById(R.id.swip_to_load);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        listView = ((ListView) findViewById(R.id.swipe_target));
        //添加头布局
        View headerView = LayoutInflater.from(activity).inflate(R.layout.head_comment, null);
        // The header's list and layout are kept in public fields and also passed to the
        // controller.
        wonderfulList = headerView.findViewById(R.id.wonderfullist);
        wonderfulLayout = headerView.findViewById(R.id.wonderfullayout);
        // Every view must be found before this call, because the controller keeps working with
        // them afterwards.
        controller.init(titleView, keyboardBar, swipeToLoadLayout, headerView, listView, wonderfulList, wonderfulLayout);
    }

    public void setCanLoad(boolean can) {
        controller.setOperable(can);
    }

    public void close() {
        // The exit animation starts before the view goes GONE, and the controller is told last;
        // show runs the same steps in reverse.
        this.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.out_from_bottom));
        setVisibility(GONE);
        controller.close();
    }

    public void hideNoContent() {
        if (noContentView != null) {
            noContentView.setVisibility(GONE);
        }
    }

    public boolean handleTouch(boolean noEdit, View view, MotionEvent ev) {
        // Compares the touch's raw screen y with the title's top on screen: with the title at 700,
        // a touch at 500 lies above the sheet and closes it if visible.
        int y = (int) ev.getRawY();
        int[] location = {0, 0};
        titleView.getLocationOnScreen(location);
        int top = location[1];
        if (y < top) {
            if (getVisibility() == VISIBLE) {
                close();
            }
            // Reported as handled even when the sheet is already hidden.
            return true;
        }
        // Touches on or below the title go to the controller, along with the base class's
        // hide-input result.
        return controller.interceptTouch(noEdit, view, ev);
    }

    public CommentLayout(Context context) {
        super(context);
    }

    public CommentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The context must be a BaseActivity, or this cast throws.
        activity = ((BaseActivity) context);
        // Inflated without a parent, then added as a child of this layout.
        View root = LayoutInflater.from(context).inflate(R.layout.view_comment, null);
        addView(root);
        controller = new CommentLayoutController(activity);
        // Read before initViews, so this value decides whether the keyboard height is set there.
        fixedHeight = context.obtainStyledAttributes(attrs, R.styleable.CommentLayout).getBoolean(R.styleable.CommentLayout_cl0_fixedHeight, false);
        initViews(root);
    }

    public void onZanReceived(Intent intent) {
        controller.onSupportChanged(intent);
    }

    public void loadComments(String dynamicId, final CommentCallback callback) {
        // The adapter maps empty to showing the no-content view and shown to hiding it, and
        // forwards list and close events to the caller's callback when it is not null.
        controller.bindDynamic(dynamicId, new CommentLayoutController.CommentCallback() {
            @Override
            public void onListLoaded(CommentListBean commentListBean) {
                if (callback != null) {
                    callback.onCommentsLoaded(commentListBean);
                }
            }

            @Override
            public void onEmpty() {
                showNoContent();
            }

            @Override
            public void onShow() {
                hideNoContent();
            }

            @Override
            public void onClose() {
                if (callback != null) {
                    callback.onClose();
                }
            }

        });
    }

    public void refreshComments(String catid, String id, CommentListBean initList,
                                final CommentCallback callback) {
        // Same adapter as loadComments, but the controller is bound with a category id, an id and
        // an initial list instead of a single dynamic id.
        controller.bindComments(catid, id, initList,
                new CommentLayoutController.CommentCallback() {

                    @Override
                    public void onListLoaded(CommentListBean commentListBean) {
                        if (callback != null) {
                            callback.onCommentsLoaded(commentListBean);
                        }
                    }

                    @Override
                    public void onEmpty() {
                        showNoContent();
                    }

                    @Override
                    public void onShow() {
                        hideNoContent();
                    }

                    @Override
                    public void onClose() {
                        if (callback != null) {
                            callback.onClose();
                        }
                    }
                });
    }

    public void show() {
        setVisibility(VISIBLE);
        this.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.in_from_bottom));
        // Visibility and the enter animation come first, then the controller is told.
        controller.markShown();
    }

    public void showNoContent() {
        // The stub is inflated once; inflating takes the ViewStub out of the hierarchy, so later
        // calls reuse noContentView and only change its visibility.
        if (noContentView != null) {
            noContentView.setVisibility(VISIBLE);
        } else {
            ViewStub viewStub = ((ViewStub) findViewById(R.id.nocontent));
            // If no stub with this id is found, nothing is shown.
            if (viewStub != null) {
                noContentView = viewStub.inflate();
                View touchLayout = noContentView.findViewById(R.id.nocontentlayout);
                if (touchLayout != null) {
                    touchLayout.setOnTouchListener(new OnTouchListener() {

                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // Consumes every touch on the empty-state area so it never reaches the
                            // list beneath.
                            return true;
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Both swipe callbacks from SwipeToLoadLayout are passed straight to the controller.
        controller.loadNextPage();
    }

    @Override
    public void onRefresh() {
        controller.refreshFirstPage();
    }

    /**
     * 设置dialog与顶部的距离
     */
    public void setmarginTop(int marginTop) {
        int windowHeight = DisplayUtils.getScreenSize(activity)[1];
        // Unless CommonUtil reports a long screen, the status bar is added to the margin: screen
        // 1920, margin 300 and status bar 60 give a height of 1920 - 360 = 1560.
        if (!CommonUtil.isLongScreen(activity)) {
            marginTop = marginTop + activity.getStatusBarHeight();
        }
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, windowHeight - marginTop);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Replaces whatever height initViews set, whatever fixedHeight is.
        keyboardBar.setLayoutParams(layoutParams1);
    }

}
