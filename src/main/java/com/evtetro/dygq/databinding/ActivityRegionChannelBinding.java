/*
 * Binds the region channel layout: an app bar with avatar, name, city and organisation rows, audit
 * and tag indicators, recruitment shortcuts, and a tab strip over a view pager. The constructor
 * takes its views under the layout's id-derived names and stores them in shorter public fields, so
 * the mapping rests entirely on argument position. The only bindable variable is the activity, set
 * through an abstract setter and read back by getActivity. The static factories bind an existing
 * view or inflate R.layout.activity_region_channel, using either the default or a caller-supplied
 * binding component.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.RegionChannelActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityRegionChannelBinding extends ViewDataBinding {
    /**
     * Null until setActivity is called. Nothing else in this class writes it.
     */
    @Bindable
    protected RegionChannelActivity activity;

    @NonNull
    public final AppBarLayout appBar;
    /**
     * Comes from the ivRegionAvatar constructor argument. The public names below differ from the
     * constructor's parameter names, so the constructor body is the place to check which view each
     * field holds.
     */
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final ImageView organAuditIcon;
    @NonNull
    public final ImageView organRightIcon;
    @NonNull
    public final LinearLayout funcLayout;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final LinearLayout organAuditLayout;
    @NonNull
    public final RelativeLayout organLayout;
    /**
     * Holds the tab strip passed as tbRegionChannel. It is declared next to viewPager so the two
     * can be wired together by the caller.
     */
    @NonNull
    public final TabLayout channelTabs;
    @NonNull
    public final TextView cityText;
    @NonNull
    public final TextView funcRecruitText;
    @NonNull
    public final TextView funcRecruitStudentText;
    @NonNull
    public final TextView joinUsText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView organText;
    @NonNull
    public final TextView organAuditText;
    @NonNull
    public final TextView organTagText;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Eighteen views are taken by position. Several share a type (seven TextViews, three
     * LinearLayouts, two ImageViews), so swapping two of them would compile and still bind the
     * wrong view.
     */
    protected ActivityRegionChannelBinding(Object _bindingComponent, View _root
        , int _localFieldCount, AppBarLayout appbar, CircleImageView ivRegionAvatar
        , ImageView ivRegionOrganAudit, ImageView ivRegionOrganRight, LinearLayout llRegionFunc
        , LinearLayout llRegionInfo, LinearLayout llRegionOrganAudit, RelativeLayout rlRegionOrgan
        , TabLayout tbRegionChannel, TextView tvRegionCity, TextView tvRegionFuncRecruit
        , TextView tvRegionFuncRecruitStudent, TextView tvRegionJoinus, TextView tvRegionName
        , TextView tvRegionOrgan, TextView tvRegionOrganAudit, TextView tvRegionOrganTag
        , ViewPager vpRegion) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment renames one parameter to its public field; for example, tvRegionJoinus
        // becomes joinUsText and vpRegion becomes viewPager.
        this.appBar = appbar;
        this.avatar = ivRegionAvatar;
        this.organAuditIcon = ivRegionOrganAudit;
        this.organRightIcon = ivRegionOrganRight;
        this.funcLayout = llRegionFunc;
        this.infoLayout = llRegionInfo;
        this.organAuditLayout = llRegionOrganAudit;
        this.organLayout = rlRegionOrgan;
        this.channelTabs = tbRegionChannel;
        this.cityText = tvRegionCity;
        this.funcRecruitText = tvRegionFuncRecruit;
        this.funcRecruitStudentText = tvRegionFuncRecruitStudent;
        this.joinUsText = tvRegionJoinus;
        this.nameText = tvRegionName;
        this.organText = tvRegionOrgan;
        this.organAuditText = tvRegionOrganAudit;
        this.organTagText = tvRegionOrganTag;
        this.viewPager = vpRegion;
    }

    /**
     * A subclass supplies the storage and rebind behaviour. Passing null clears the activity from
     * expressions.
     */
    public abstract void setActivity(@Nullable RegionChannelActivity activity);

    @Nullable
    public RegionChannelActivity getActivity() {
        return activity;
    }

    /**
     * Binds a view that is already inflated, using DataBindingUtil's default component.
     */
    public static ActivityRegionChannelBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegionChannelBinding bindWithComponent(@NonNull View view,
        @Nullable Object component) {
        // Casts the base result, which the layout id ties to this binding type.
        return (ActivityRegionChannelBinding)bind(component, view, R.layout.activity_region_channel);
    }

    @NonNull
    public static ActivityRegionChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegionChannelBinding inflateAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation goes through inflateInternal with the same layout id. Only attachToRoot
        // decides whether the tree joins root.
        return inflateAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRegionChannelBinding inflateAttachedWithComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return (ActivityRegionChannelBinding)inflateInternal(inflater, R.layout.activity_region_channel, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityRegionChannelBinding inflateWithComponent(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached, so the caller must add the root view itself.
        return (ActivityRegionChannelBinding)inflateInternal(inflater, R.layout.activity_region_channel, null, false, component);
    }
}
