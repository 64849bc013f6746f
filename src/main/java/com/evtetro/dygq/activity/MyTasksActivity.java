/*
 * Shows the signed-in user's profile summary (name, avatar, level badge, points and a horizontal
 * row of identity flags) above a two-page quest pager. onCreate wires the views and makes the
 * first loadUserInfo call. Pull-to-refresh repeats that call and also asks the pager adapter to
 * refresh every page. loadUserInfo parses the response into a PersonBean and either fills the
 * header or, when no uid comes back, opens the login screen. Swiping on the pager is turned off,
 * so pages change only through selectTab, which also restyles the two tab labels.
 */
package com.evtetro.dygq.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.account.SocialLoginHelper;
import com.evtetro.dygq.adapter.mine.MineFlagAdapter;
import com.evtetro.dygq.adapter.mine.QuestPagerAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.mine.IdentityBean;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.databinding.MyTasksBinding;
import com.evtetro.dygq.request.InfoUrls;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyTasksActivity extends ImmesionThemeActivity{

    /**
     * Underline drawables loaded once in onCreate; selectTab sets one of them as the bottom
     * drawable of the selected tab label.
     */
    private Drawable firstTabIcon;
    private Drawable secondTabIcon;

    public MyTasksBinding myTasksBinding;

    /**
     * Adapter for the horizontal flag row; loadUserInfo replaces its data, and its item clicks
     * open each entry's page.
     */
    private MineFlagAdapter flagAdapter;

    /**
     * Starts the screen with no extras; everything it shows is fetched after onCreate.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, MyTasksActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myTasksBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_tasks);
        myTasksBinding.mToolbar.init(mActivity);
        myTasksBinding.setActivity(this);

        QuestPagerAdapter pagerAdapter = new QuestPagerAdapter(this);
        myTasksBinding.mContentPager.setAdapter(pagerAdapter);
        // With user input off, selectTab is the only path that changes pages, so the tab styling
        // stays in step with the visible page.
        myTasksBinding.mContentPager.setUserInputEnabled(false);

        firstTabIcon = getResources().getDrawable(R.drawable.line_my_task_tab_selected_0);
        secondTabIcon = getResources().getDrawable(R.drawable.line_my_task_tab_selected);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        // The flag row scrolls sideways, and nested scrolling is off so its scroll events are not
        // passed up to enclosing scrolling parents such as the refresh layout.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        myTasksBinding.mFlagList.setLayoutManager(linearLayoutManager);
        myTasksBinding.mFlagList.setNestedScrollingEnabled(false);
        flagAdapter = new MineFlagAdapter(mActivity);
        myTasksBinding.mFlagList.setAdapter(flagAdapter);

        flagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is looked up by the clicked position, and the web page opens with that
                // entry's own URL and title.
                IdentityBean identityBean = flagAdapter.getItem(position);
                WebViewActivity.startWithTitle(mActivity,identityBean.getUrl(),identityBean.getTitle());
            }
        });

        myTasksBinding.mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads both the header and all quest pages; the refresh spinner is ended in
                // loadUserInfo's callbacks.
                loadUserInfo();
                pagerAdapter.refreshAll();
            }
        });

        loadUserInfo();
    }


    /**
     * Fetches the current user's info and updates the header. Every refresh started by the layout
     * is ended here: at once on failure with a toast, or after a 500 ms delay on success.
     */
    private void loadUserInfo() {
        InfoUrls.fetchInfo(mActivity, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                myTasksBinding.mRefreshLayout.finishRefresh();
                CommonUtil.showToast(mActivity, "获取积分信息失败~");
            }

            @Override
            public void onResponse(String response) throws Exception {
                myTasksBinding.mRefreshLayout.finishRefresh(500);
                PersonBean cPersonBean = new Gson().fromJson(response, PersonBean.class);
                // A null bean or an empty uid is treated as not signed in and opens the login
                // screen instead of filling the header.
                if (cPersonBean != null && CommonUtil.isNotEmpty(cPersonBean.getUid())) {
                    //设置显示
                    myTasksBinding.mUserNameText.setText(cPersonBean.getUsername());

                    List<IdentityBean> identity = cPersonBean.getIdentity();
                    // An empty identity list leaves the flags already shown untouched rather than
                    // clearing them.
                    if (!identity.isEmpty()){
                        flagAdapter.setNewData(identity);
                    }

                    //用户头像
                    ImageLoader.loadWithListener(mActivity, cPersonBean.getAvatar(), myTasksBinding.mAvatarImage, R.drawable.default_avatar, null);
                    if (CommonUtil.isNotEmpty(cPersonBean.getLevel())) {
                        // The badge URL is the base plus the level plus ".png", so level "3" gives
                        // levelBaseUrl + "3.png". Without a level the badge request is skipped
                        // entirely.
                        ImageLoader.loadWithListener(mActivity, ApiUrls.levelBaseUrl + cPersonBean.getLevel() + ".png", myTasksBinding.mLevelImage, R.drawable.default_rec, new RequestListener() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                // The badge becomes visible only once its image has loaded;
                                // returning false in both callbacks lets Glide still apply the
                                // result or the placeholder to the view as usual.
                                myTasksBinding.mLevelImage.setVisibility(View.VISIBLE);
                                return false;
                            }
                        });
                    }
                    // Missing points show "--" rather than an empty label.
                    myTasksBinding.mPointText.setText(CommonUtil.isNotEmpty(cPersonBean.getPoint()) ? cPersonBean.getPoint() : "--");
                } else {
                    LoginActivityV1.start(mActivity);
                }
            }
        });
    }

    /**
     * Returns at once if position is already the current page, so repeated taps do nothing.
     * Otherwise the selected label gets the highlight color and its underline, and the other label
     * turns gray and loses its drawables.
     */
    public void selectTab(int position){
        if (position == myTasksBinding.mContentPager.getCurrentItem()){
            return;
        }

        if (position == 0){
            //选中第一个
            myTasksBinding.mTodayQuestTab.setTextColor(0xffa21f24);
            myTasksBinding.mCompleteQuestTab.setTextColor(0xff666666);

            myTasksBinding.mCompleteQuestTab.setCompoundDrawables(null,null,null,null);
            myTasksBinding.mTodayQuestTab.setCompoundDrawablesWithIntrinsicBounds(null,null,null,firstTabIcon);

        }else if (position == 1){
            //选中第二个
            myTasksBinding.mTodayQuestTab.setTextColor(0xff666666);
            myTasksBinding.mCompleteQuestTab.setTextColor(0xffa21f24);

            myTasksBinding.mTodayQuestTab.setCompoundDrawables(null,null,null,null);
            myTasksBinding.mCompleteQuestTab.setCompoundDrawablesWithIntrinsicBounds(null,null,null,secondTabIcon);
        }
        // Only positions below the adapter's page count are switched to. With two pages,
        // selectTab(1) jumps there without animation because smooth scrolling is false, while
        // selectTab(2) neither restyles nor switches.
        if (position < myTasksBinding.mContentPager.getAdapter().getItemCount()){
            myTasksBinding.mContentPager.setCurrentItem(position,false);
        }
    }
}
