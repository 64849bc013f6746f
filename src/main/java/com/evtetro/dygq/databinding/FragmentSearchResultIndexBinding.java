/*
 * Exposes the views of the fragment_search_result_index layout. There is a TextView, a
 * LinearLayout and a RecyclerView for each of ten name prefixes from live to zr, plus a composite
 * list, a refresh layout, a RelativeLayout and two ViewStubProxy placeholders named error and
 * nocontent. Creation goes through the static bind and inflate methods, which cast what
 * ViewDataBinding returns for that layout id. The class also carries one bindable variable, a
 * SearchResultIndexFragment. It is written through the abstract setFragment, which the concrete
 * binding implements, and read back through getFragment.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.module.search.SearchResultIndexFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract; the static factories supply the concrete binding for this layout.
 */
public abstract class FragmentSearchResultIndexBinding extends ViewDataBinding {
    /**
     * The ten TextViews from allLiveBtn to allZrBtn pair by prefix with the matching Layout and
     * List fields below, for example allTvBtn with tvLayout and tvList.
     */
    @NonNull
    public final TextView allLiveBtn;
    @NonNull
    public final TextView allNewsBtn;
    @NonNull
    public final TextView allQuTopicBtn;
    @NonNull
    public final TextView allScoreBtn;
    @NonNull
    public final TextView allScoreColumnBtn;
    @NonNull
    public final TextView allSongBtn;
    @NonNull
    public final TextView allSongColumnBtn;
    @NonNull
    public final TextView allTvBtn;
    @NonNull
    public final TextView allTvColumnBtn;
    @NonNull
    public final TextView allZrBtn;
    @NonNull
    public final RecyclerView compositeList;
    /**
     * A ViewStubProxy rather than a view: the stub inflates lazily, so its real view is reachable
     * through getRoot only after isInflated returns true. Before that, only getViewStub gives a
     * usable reference.
     */
    @NonNull
    public final ViewStubProxy error;
    @NonNull
    public final LinearLayout liveLayout;
    @NonNull
    public final RecyclerView liveList;
    @NonNull
    public final LinearLayout newsLayout;
    @NonNull
    public final RecyclerView newsList;
    /**
     * Follows the same lazy stub rules as error; check isInflated before reaching into its view.
     */
    @NonNull
    public final ViewStubProxy nocontent;
    @NonNull
    public final LinearLayout quTopicLayout;
    @NonNull
    public final RecyclerView quTopicList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * A field of its own, separate from the getRoot() accessor that ViewDataBinding provides for
     * the layout's outermost view.
     */
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final LinearLayout scoreColumnLayout;
    @NonNull
    public final RecyclerView scoreColumnList;
    @NonNull
    public final LinearLayout scoreLayout;
    @NonNull
    public final RecyclerView scoreList;
    @NonNull
    public final LinearLayout songColumnLayout;
    @NonNull
    public final RecyclerView songColumnList;
    @NonNull
    public final LinearLayout songLayout;
    @NonNull
    public final RecyclerView songList;
    @NonNull
    public final LinearLayout tvColumnLayout;
    @NonNull
    public final RecyclerView tvColumnList;
    @NonNull
    public final LinearLayout tvLayout;
    @NonNull
    public final RecyclerView tvList;
    @NonNull
    public final LinearLayout zrLayout;
    @NonNull
    public final RecyclerView zrList;
    /**
     * Backing field for the fragment variable; getFragment returns whatever was last stored here,
     * or null if nothing was.
     */
    @Bindable
    protected SearchResultIndexFragment mFragment;

    /**
     * Parameters arrive in alphabetical field order and are stored one for one. A subclass must
     * keep this order exactly, since many parameters share TextView, LinearLayout or RecyclerView
     * types and a swap would compile silently.
     */
    protected FragmentSearchResultIndexBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView allLiveBtn, TextView allNewsBtn, TextView allQuTopicBtn, TextView allScoreBtn, TextView allScoreColumnBtn, TextView allSongBtn, TextView allSongColumnBtn, TextView allTvBtn, TextView allTvColumnBtn, TextView allZrBtn, RecyclerView compositeList, ViewStubProxy error, LinearLayout liveLayout, RecyclerView liveList, LinearLayout newsLayout, RecyclerView newsList, ViewStubProxy nocontent, LinearLayout quTopicLayout, RecyclerView quTopicList, SmartRefreshLayout refreshLayout, RelativeLayout rootView, LinearLayout scoreColumnLayout, RecyclerView scoreColumnList, LinearLayout scoreLayout, RecyclerView scoreList, LinearLayout songColumnLayout, RecyclerView songColumnList, LinearLayout songLayout, RecyclerView songList, LinearLayout tvColumnLayout, RecyclerView tvColumnList, LinearLayout tvLayout, RecyclerView tvList, LinearLayout zrLayout, RecyclerView zrList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allLiveBtn = allLiveBtn;
        this.allNewsBtn = allNewsBtn;
        this.allQuTopicBtn = allQuTopicBtn;
        this.allScoreBtn = allScoreBtn;
        this.allScoreColumnBtn = allScoreColumnBtn;
        this.allSongBtn = allSongBtn;
        this.allSongColumnBtn = allSongColumnBtn;
        this.allTvBtn = allTvBtn;
        this.allTvColumnBtn = allTvColumnBtn;
        this.allZrBtn = allZrBtn;
        this.compositeList = compositeList;
        this.error = error;
        this.liveLayout = liveLayout;
        this.liveList = liveList;
        this.newsLayout = newsLayout;
        this.newsList = newsList;
        this.nocontent = nocontent;
        this.quTopicLayout = quTopicLayout;
        this.quTopicList = quTopicList;
        this.refreshLayout = refreshLayout;
        this.rootView = rootView;
        this.scoreColumnLayout = scoreColumnLayout;
        this.scoreColumnList = scoreColumnList;
        this.scoreLayout = scoreLayout;
        this.scoreList = scoreList;
        this.songColumnLayout = songColumnLayout;
        this.songColumnList = songColumnList;
        this.songLayout = songLayout;
        this.songList = songList;
        this.tvColumnLayout = tvColumnLayout;
        this.tvColumnList = tvColumnList;
        this.tvLayout = tvLayout;
        this.tvList = tvList;
        this.zrLayout = zrLayout;
        this.zrList = zrList;
    }

    /**
     * The view must come from fragment_search_result_index for the cast in bindWithComponent to
     * succeed.
     */
    public static FragmentSearchResultIndexBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchResultIndexBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (FragmentSearchResultIndexBinding) ViewDataBinding.bind(component, view, R.layout.fragment_search_result_index);
    }

    @NonNull
    public static FragmentSearchResultIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Supplies a parent for layout params; with attachToRoot true the inflated tree is also added
     * to it.
     */
    @NonNull
    public static FragmentSearchResultIndexBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSearchResultIndexBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentSearchResultIndexBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_result_index, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSearchResultIndexBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentSearchResultIndexBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_result_index, null, false, component);
    }

    /**
     * Abstract so the concrete binding decides how the fragment is stored in mFragment and when
     * views are rebound.
     */
    public abstract void setFragment(@Nullable SearchResultIndexFragment fragment);

    /**
     * Returns the stored field directly and performs no binding work, so it reflects the last
     * value written even before a rebind has run.
     */
    @Nullable
    public SearchResultIndexFragment getFragment() {
        return mFragment;
    }
}
