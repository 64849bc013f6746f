/*
 * Exposes typed references to the widgets and included sub-bindings of the fragment_mine_v2
 * layout, plus a bindable pageIndex value. Instances come from the static factories. The inflate
 * methods build the view tree from R.layout.fragment_mine_v2, and the bind methods wrap a tree
 * that already exists. Each short form forwards to its component-taking form with
 * DataBindingUtil.getDefaultComponent(). The constructor assigns each final field once, and
 * setPageIndex is declared abstract, so a concrete subclass decides how a new page index reaches
 * the views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.ui.DownloadView;
import com.evtetro.dygq.ui.NoScrollListView;
import com.evtetro.dygq.ui.RecordeView;
import com.evtetro.dygq.ui.self.ChooseTabView;
import com.evtetro.dygq.ui.self.MineMenuView;
import com.evtetro.dygq.ui.self.topbar.IconMusicTopbar;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract because setPageIndex has no body here. ViewDataBinding.bind and inflateInternal hand
 * back an instance of a concrete subclass, which the factories cast to this type.
 */
public abstract class FragmentMineV2Binding extends ViewDataBinding {

    /**
     * Each final field is set once, in the constructor, from the argument at the matching
     * position. The parameter names there often differ from the field names, so the pairing rests
     * on position alone.
     */
    @NonNull
    public final RecyclerView actionList;

    @NonNull
    public final ImageView arrowT;

    @NonNull
    public final NoScrollListView categoryList;

    @NonNull
    public final TextView ccdsExpiredInfo;

    @NonNull
    public final View ccdsLine;

    @NonNull
    public final RelativeLayout ccdsPanel;

    @NonNull
    public final TextView ccdsStatus;

    @NonNull
    public final TextView ccdsUserName;

    @NonNull
    public final ChooseTabView chooseTab;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView dashboardList;

    @NonNull
    public final NoScrollListView dataList;

    @NonNull
    public final RelativeLayout dataListLayout;

    @NonNull
    public final DownloadView downloadLayout;

    @NonNull
    public final FrameLayout infoLayout;

    @NonNull
    public final ImageView ivRegionOrganAudit;

    @NonNull
    public final ImageView ivRegionOrganRight;

    @NonNull
    public final View lineS1;

    @NonNull
    public final View lineS2;

    @NonNull
    public final LinearLayout llMineQuest;

    @NonNull
    public final LinearLayout llMineQuestMore;

    @NonNull
    public final LinearLayout llRegionOrgan;

    @NonNull
    public final LinearLayout llRegionOrganAudit;

    @NonNull
    public final MineMenuView menuView;

    @NonNull
    public final DownloadView noDownloadView;

    @NonNull
    public final LinearLayout noLoginLayout;

    @NonNull
    public final RecordeView noRecordView;

    /**
     * A nested binding for an included layout rather than a View. Its widgets are reached through
     * its own fields, for example offInfoLayout.baseLayout.
     */
    @NonNull
    public final LayoutMineInfoOffBinding offInfoLayout;

    /**
     * Also a nested binding for an included layout; the views of that layout are reached through
     * its own members, not through this class.
     */
    @NonNull
    public final LayoutMineInfo1Binding onInfoLayout;

    @NonNull
    public final LinearLayout orgPanel;

    @NonNull
    public final TextView orgPanelTitle;

    @NonNull
    public final LinearLayout qnsOrgPanel;

    @NonNull
    public final TextView qnsRoleName;

    @NonNull
    public final TextView qnsUserName;

    @NonNull
    public final RecordeView recordeLayout;

    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final RelativeLayout rlOrganInfo;

    @NonNull
    public final ShadowLayout roleLabel;

    @NonNull
    public final RecyclerView rvMineQuest;

    @NonNull
    public final RelativeLayout tipLayout;

    @NonNull
    public final TextView tipTitle;

    @NonNull
    public final ShadowLayout toBuy;

    @NonNull
    public final ImageView toCcdsDetail;

    @NonNull
    public final ShadowLayout toQns;

    @NonNull
    public final IconMusicTopbar topBar;

    @NonNull
    public final TextView tvRegionOrgan;

    @NonNull
    public final TextView tvRegionOrganAudit;

    @NonNull
    public final TextView tvRegionOrganTag;

    @NonNull
    public final TextView tvRegionOrganType;

    @NonNull
    public final RecyclerView usualTaskList;

    @NonNull
    public final LinearLayout usualTasks;

    @Bindable
    protected Integer pageIndex;

    /**
     * localFieldCount goes to the base class as the number of observable local fields it tracks.
     * The other arguments are matched by position, and many neighbours share a type, so swapping
     * two TextView or LinearLayout arguments still compiles but wires the wrong widget.
     * tvRegionOrganType is the last parameter, after usualTasks, not beside tvRegionOrganTag where
     * its field is declared.
     */
    protected FragmentMineV2Binding(Object bindingComponent, View root, int localFieldCount, RecyclerView listR, ImageView arrowImg, NoScrollListView categarylist, TextView expireinfo, View line1, RelativeLayout ccdsPanel, TextView ccdsstatus, TextView ccdsUname, ChooseTabView choosetab, LinearLayout contentlayout, RecyclerView dashboard, NoScrollListView datalist, RelativeLayout datalistLayout, DownloadView downloadlayout, FrameLayout infolayout, ImageView ivRegionOrganAudit, ImageView ivRegionOrganRight, View s1, View s2, LinearLayout questLayout, LinearLayout questMoreLayout, LinearLayout regionOrgan, LinearLayout regionOrganAudit, MineMenuView menuview, DownloadView noD, LinearLayout noLoginlayout, RecordeView noR, LayoutMineInfoOffBinding offInfolayout, LayoutMineInfo1Binding onInfolayout, LinearLayout orgPanel, TextView orgPanelTitle, LinearLayout qnsOrgPanel, TextView qnsrole, TextView qnsname, RecordeView recordelayout, SmartRefreshLayout refreshl, RelativeLayout rlOrganInfo, ShadowLayout rolelabel, RecyclerView rvMineQuest, RelativeLayout tiplayout, TextView tiptitle, ShadowLayout tobuy, ImageView todetails, ShadowLayout toQns, IconMusicTopbar topbar, TextView tvRegionOrgan, TextView tvRegionOrganAudit, TextView tvRegionOrganTag, RecyclerView usualTaskList, LinearLayout usualTasks, TextView tvRegionOrganType) {
        super(bindingComponent, root, localFieldCount);
        this.actionList = listR;
        this.arrowT = arrowImg;
        this.categoryList = categarylist;
        this.ccdsExpiredInfo = expireinfo;
        this.ccdsLine = line1;
        this.ccdsPanel = ccdsPanel;
        this.ccdsStatus = ccdsstatus;
        this.ccdsUserName = ccdsUname;
        this.chooseTab = choosetab;
        this.contentLayout = contentlayout;
        this.dashboardList = dashboard;
        this.dataList = datalist;
        this.dataListLayout = datalistLayout;
        this.downloadLayout = downloadlayout;
        this.infoLayout = infolayout;
        this.ivRegionOrganAudit = ivRegionOrganAudit;
        this.ivRegionOrganRight = ivRegionOrganRight;
        this.lineS1 = s1;
        this.lineS2 = s2;
        this.llMineQuest = questLayout;
        this.llMineQuestMore = questMoreLayout;
        this.llRegionOrgan = regionOrgan;
        this.llRegionOrganAudit = regionOrganAudit;
        this.menuView = menuview;
        this.noDownloadView = noD;
        this.noLoginLayout = noLoginlayout;
        this.noRecordView = noR;
        this.offInfoLayout = offInfolayout;
        this.onInfoLayout = onInfolayout;
        this.orgPanel = orgPanel;
        this.orgPanelTitle = orgPanelTitle;
        this.qnsOrgPanel = qnsOrgPanel;
        this.qnsRoleName = qnsrole;
        this.qnsUserName = qnsname;
        this.recordeLayout = recordelayout;
        this.refresh = refreshl;
        this.rlOrganInfo = rlOrganInfo;
        this.roleLabel = rolelabel;
        this.rvMineQuest = rvMineQuest;
        this.tipLayout = tiplayout;
        this.tipTitle = tiptitle;
        this.toBuy = tobuy;
        this.toCcdsDetail = todetails;
        this.toQns = toQns;
        this.topBar = topbar;
        this.tvRegionOrgan = tvRegionOrgan;
        this.tvRegionOrganAudit = tvRegionOrganAudit;
        this.tvRegionOrganTag = tvRegionOrganTag;
        this.usualTaskList = usualTaskList;
        this.usualTasks = usualTasks;
        // Assigned last because its parameter is last in the list, out of step with the field
        // declaration order.
        this.tvRegionOrganType = tvRegionOrganType;
    }

    /**
     * Returns the stored field directly, so it is null before any setPageIndex call. Unboxing it
     * at that point, as in int i = getPageIndex(), throws NullPointerException.
     */
    @Nullable
    public Integer getPageIndex() {
        return pageIndex;
    }

    /**
     * Wraps a view tree that is already inflated, using the default component. The lookup is keyed
     * by R.layout.fragment_mine_v2, so view must be the root of that layout.
     */
    public static FragmentMineV2Binding bindView(@NonNull final View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setPageIndex(@Nullable final Integer pageIndex);

    /**
     * Deprecated overload that lets the caller pick the component. ViewDataBinding.bind returns
     * the base type, hence the cast to this class.
     */
    @Deprecated
    public static FragmentMineV2Binding bindViewWithComponent(@NonNull final View view, @Nullable final Object component) {
        return (FragmentMineV2Binding) ViewDataBinding.bind(component, view, R.layout.fragment_mine_v2);
    }

    /**
     * Forwards to inflateViewWithComponent with the default component. The tree has no parent, so
     * the caller must add binding.getRoot() to a container itself.
     */
    @NonNull
    public static FragmentMineV2Binding inflateView(@NonNull final LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true, the new tree is added to root. When it is false, a non-null root
     * only supplies layout parameters, and the caller attaches the tree later.
     */
    @NonNull
    public static FragmentMineV2Binding inflateViewIntoRoot(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, boolean attachToRoot) {
        return inflateViewIntoRootWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form that takes an explicit component. inflateInternal inflates
     * R.layout.fragment_mine_v2 and builds the matching binding in one step.
     */
    @NonNull
    @Deprecated
    public static FragmentMineV2Binding inflateViewIntoRootWithComponent(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        return (FragmentMineV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine_v2, root, attachToRoot, component);
    }

    /**
     * Passes null as parent and false for attach, so there is no parent to create LayoutParams
     * from. The layout_ attributes on the layout's root element therefore take no effect until the
     * view is added somewhere.
     */
    @NonNull
    @Deprecated
    public static FragmentMineV2Binding inflateViewWithComponent(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        return (FragmentMineV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine_v2, null, false, component);
    }
}
