/*
 * Gives typed access to the views of the fragment_search_result_news layout: a TextView, a
 * RecyclerView inside a LinearLayout container, a SmartRefreshLayout, a RelativeLayout root and
 * two ViewStubProxy fields, errorView and noContentView. The static factories either inflate
 * R.layout.fragment_search_result_news or bind an existing tree of it. The short forms pass
 * DataBindingUtil.getDefaultComponent() to the deprecated component-taking forms.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSearchResultNewsBinding extends ViewDataBinding {

    @NonNull
    public final TextView allButton;

    /**
     * A ViewStubProxy, not a View. Its layout is inflated only on demand, so getRoot() returns
     * null until then; check isInflated() or inflate through getViewStub().
     */
    @NonNull
    public final ViewStubProxy errorView;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final LinearLayout listContainer;

    /**
     * Another ViewStubProxy, inflated separately from errorView; it has no root view until its own
     * stub is inflated.
     */
    @NonNull
    public final ViewStubProxy noContentView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rootView;

    /**
     * Arguments map to fields by position. Names do not line up, for example reslistlayout becomes
     * listContainer and rootv becomes rootView.
     */
    protected FragmentSearchResultNewsBinding(Object bindingComponent, View root, int localFieldCount, TextView allbtn, ViewStubProxy errorV, RecyclerView reslist, LinearLayout reslistlayout, ViewStubProxy nocontentV, SmartRefreshLayout refresh, RelativeLayout rootv) {
        super(bindingComponent, root, localFieldCount);
        this.allButton = allbtn;
        this.errorView = errorV;
        this.resultList = reslist;
        this.listContainer = reslistlayout;
        this.noContentView = nocontentV;
        this.refreshLayout = refresh;
        this.rootView = rootv;
    }

    /**
     * Binds an existing tree, using the default component. The tree must come from
     * fragment_search_result_news, because the lookup is keyed by that layout id.
     */
    public static FragmentSearchResultNewsBinding bindView(@NonNull final View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchResultNewsBinding bindViewWithComponent(@NonNull final View view, @Nullable final Object component) {
        return (FragmentSearchResultNewsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_search_result_news);
    }

    @NonNull
    public static FragmentSearchResultNewsBinding inflateView(@NonNull final LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root and attachToRoot follow LayoutInflater rules: true adds the tree to root, and false
     * keeps it detached, with root used only for layout parameters.
     */
    @NonNull
    public static FragmentSearchResultNewsBinding inflateViewIntoRoot(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, boolean attachToRoot) {
        return inflateViewIntoRootWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchResultNewsBinding inflateViewIntoRootWithComponent(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        return (FragmentSearchResultNewsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_result_news, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentSearchResultNewsBinding inflateViewWithComponent(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // No parent and no attach, so the returned binding's root stands alone until the caller
        // adds it to a container.
        return (FragmentSearchResultNewsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_result_news, null, false, component);
    }
}
