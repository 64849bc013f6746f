/*
 * Binds the activity_my_tasks layout. It exposes the layout's views as public final fields and
 * carries one bindable MyTasksActivity variable. The static inflate and bind factories fill in
 * DataBindingUtil's default component when none is given and narrow to the overload that names the
 * layout id. View lookup and the body of setActivity come from a concrete subclass.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.MyTasksActivity;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MyTasksBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected MyTasksActivity mActivity;

    // views
    @NonNull
    public final CircleImageView mAvatarImage;
    @NonNull
    public final ViewPager2 mContentPager;
    @NonNull
    public final RecyclerView mFlagList;
    @NonNull
    public final ImageView mLevelImage;
    @NonNull
    public final LinearLayout mMainLayout;
    @NonNull
    public final TextView mPointText;
    @NonNull
    public final SmartRefreshLayout mRefreshLayout;
    @NonNull
    public final TextView mCompleteQuestTab;
    @NonNull
    public final TextView mTodayQuestTab;
    @NonNull
    public final LinearLayout mTaskTabLayout;
    @NonNull
    public final SimpleTopbar mToolbar;
    @NonNull
    public final TextView mUserNameText;
    @NonNull
    public final LinearLayout mUserPointLayout;


    /**
     * Views arrive in the subclass's fixed parameter order and are stored by position. A change to
     * this order must be matched in the subclass, or fields will point at the wrong views.
     */
    protected MyTasksBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView avatar, ViewPager2 content, RecyclerView flaglist, ImageView level, LinearLayout mainView, TextView point, SmartRefreshLayout refreshLayout, TextView tabCompleteQuest, TextView tabTodayQuest, LinearLayout taskTab, SimpleTopbar toolbar, TextView userName, LinearLayout userPointInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        mAvatarImage = avatar;
        mContentPager = content;
        mFlagList = flaglist;
        mLevelImage = level;
        mMainLayout = mainView;
        mPointText = point;
        mRefreshLayout = refreshLayout;
        mCompleteQuestTab = tabCompleteQuest;
        mTodayQuestTab = tabTodayQuest;
        mTaskTabLayout = taskTab;
        mToolbar = toolbar;
        mUserNameText = userName;
        mUserPointLayout = userPointInfo;
    }

    /**
     * Abstract; storage of the value and any view refresh are left to the concrete binding.
     */
    public abstract void setActivity(@Nullable MyTasksActivity activity);
    @Nullable
    public MyTasksActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static MyTasksBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and ends in inflate(inflater, null, false, component), so the
        // hierarchy is inflated without a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyTasksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new view joins root; when it is false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyTasksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Each inflate overload reaches this call, which fixes the layout to activity_my_tasks and
        // lets inflateInternal build the matching binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_tasks, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static MyTasksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return inflate(inflater, null, false, bindingComponent);
    }

    public static MyTasksBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyTasksBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind builds the binding registered for activity_my_tasks over the
        // existing view, and the result is cast to this type.
        return (MyTasksBinding)bind(bindingComponent, view, R.layout.activity_my_tasks);
    }
}
