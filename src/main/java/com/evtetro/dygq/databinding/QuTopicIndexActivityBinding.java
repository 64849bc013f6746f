/*
 * Gives typed access to the views of the activity_qu_topic_index layout, plus one bindable
 * QuTopicIndexActivity variable. The layout has a refreshable scrolling content area, several
 * RecyclerView lists, a search button, an empty-state view and a top bar with a back control.
 * Views reach the final fields only through the protected constructor, which a concrete subclass
 * calls after locating them. setQuTopicIndexActivity is abstract, so writing quTopicIndexActivity
 * is left to that subclass. The static inflate and bind overloads route to ViewDataBinding with
 * the same layout resource. Their shorter forms use DataBindingUtil's default component.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.QuTopicIndexActivity;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class QuTopicIndexActivityBinding extends ViewDataBinding {

    @Bindable
    protected QuTopicIndexActivity quTopicIndexActivity;
    // views
    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView backText;
    @NonNull
    public final ShadowLayout contentLayout;
    @NonNull
    public final RelativeLayout emptyView;
    @NonNull
    public final LinearLayout headLayout;
    @NonNull
    public final RecyclerView hotList;
    @NonNull
    public final RecyclerView letterList;
    @NonNull
    public final FrameLayout musicLayout;
    @NonNull
    public final ImageView musicIcon;
    @NonNull
    public final RecyclerView recommendList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final NestedScrollView scrollLayout;
    @NonNull
    public final ShadowLayout searchButton;
    @NonNull
    public final TextView searchText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout topBar;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final RecyclerView topicList;

    /**
     * Stores each supplied view in its final field and passes localFieldCount to ViewDataBinding;
     * because the fields are final, a view cannot be swapped after construction.
     */
    protected QuTopicIndexActivityBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout backLayout, ImageView backImage, TextView backText, ShadowLayout contentLayout,
            RelativeLayout emptyView, LinearLayout headLayout, RecyclerView hotList, RecyclerView letterList,
            FrameLayout musicLayout, ImageView musicIcon, RecyclerView recommendList, SmartRefreshLayout refreshLayout,
            NestedScrollView scrollLayout, ShadowLayout searchButton, TextView searchText, TextView titleText,
            RelativeLayout topBar, LinearLayout topLayout, RecyclerView topicList) {
        super(bindingComponent, root, localFieldCount);
        this.backLayout = backLayout;
        this.backImage = backImage;
        this.backText = backText;
        this.contentLayout = contentLayout;
        this.emptyView = emptyView;
        this.headLayout = headLayout;
        this.hotList = hotList;
        this.letterList = letterList;
        this.musicLayout = musicLayout;
        this.musicIcon = musicIcon;
        this.recommendList = recommendList;
        this.refreshLayout = refreshLayout;
        this.scrollLayout = scrollLayout;
        this.searchButton = searchButton;
        this.searchText = searchText;
        this.titleText = titleText;
        this.topBar = topBar;
        this.topLayout = topLayout;
        this.topicList = topicList;
    }

    /**
     * Must be implemented by the concrete binding; getQuTopicIndexActivity only returns what that
     * implementation leaves in quTopicIndexActivity.
     */
    public abstract void setQuTopicIndexActivity(@Nullable QuTopicIndexActivity quTopicIndexActivity);

    @Nullable
    public QuTopicIndexActivity getQuTopicIndexActivity() {
        return quTopicIndexActivity;
    }

    @NonNull
    public static QuTopicIndexActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // The resulting view tree has no parent, because the overload reached here passes a null
        // root and attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QuTopicIndexActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // A non-null root with attachToRoot false still lets the parent supply layout parameters
        // without adding the view to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static QuTopicIndexActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Casts whatever inflateInternal returns; the layout resource decides the binding's type,
        // so it must stay activity_qu_topic_index here and in the overload below.
        return (QuTopicIndexActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_qu_topic_index, root,
                attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static QuTopicIndexActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Same as the four-argument form with root null and attachToRoot false.
        return (QuTopicIndexActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_qu_topic_index, null,
                false, bindingComponent);
    }

    public static QuTopicIndexActivityBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QuTopicIndexActivityBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Binds an existing view, such as one already set as content, to this layout's binding
        // rather than inflating a new tree.
        return (QuTopicIndexActivityBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_qu_topic_index);
    }
}
