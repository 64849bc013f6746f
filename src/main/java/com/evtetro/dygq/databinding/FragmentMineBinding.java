/*
 * Binds the "mine" fragment layout. A static table maps each view id to a slot, mapBindings fills
 * an Object array from the inflated view tree, and the private constructor passes those slots to
 * the parent class fields. Two included info layouts become child bindings, one for the "on" state
 * and one for the "off" state. This binding passes invalidation, lifecycle owner and execution on
 * to both children, and it reports pending work if it or either child is dirty. mDirtyFlags is a
 * bit set guarded by synchronized(this): bits 0x1 and 0x2 mark changes from the off and on child,
 * and invalidateAll sets bit 0x8.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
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

public class FragmentMineBinding extends FragmentMineV2Binding {

    /**
     * Tells mapBindings which layouts sit under which parent slot, so slots 2 and 3 are filled
     * with child bindings instead of plain views.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps R.id values to array slots 4 to 51; slot 0 is the root and slots 1 to 3 come from the
     * tagged FrameLayout and its includes, so each index here must be unique and below 52.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Holds the slot-0 root, which the parent constructor does not receive.
     */
    @NonNull
    private final CoordinatorLayout coordinatorRoot;
    /**
     * Starts at -1 (all bits set) so the binding counts as pending before anything runs; the
     * constructor's invalidateAll then sets it to 8.
     */
    private long mDirtyFlags = -1L;

    static {

        // The two info layouts are included inside the FrameLayout at binding index 1
        sIncludes = new IncludedLayouts(52);
        // The name, slot and layout-id arrays are parallel: index 0 pairs layout_mine_info1 with
        // slot 2, and index 1 pairs layout_mine_info_off with slot 3.
        sIncludes.setIncludes(1,
            new String[] {"layout_mine_info1", "layout_mine_info_off"},
            new int[] {2, 3},
            new int[] {R.layout.layout_mine_info1, R.layout.layout_mine_info_off});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 4);
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.menuview, 6);
        sViewsWithIds.put(R.id.line_s1, 7);
        sViewsWithIds.put(R.id.org_panel, 8);
        sViewsWithIds.put(R.id.org_panel_title, 9);
        sViewsWithIds.put(R.id.ccds_panel, 10);
        sViewsWithIds.put(R.id.ccds_uname, 11);
        sViewsWithIds.put(R.id.ccds_expired_info, 12);
        sViewsWithIds.put(R.id.ccds_status, 13);
        sViewsWithIds.put(R.id.to_buy, 14);
        sViewsWithIds.put(R.id.to_ccds_detail, 15);
        sViewsWithIds.put(R.id.ccds_line, 16);
        sViewsWithIds.put(R.id.rl_organ_info, 17);
        sViewsWithIds.put(R.id.iv_region_organ_right, 18);
        sViewsWithIds.put(R.id.tv_region_organ, 19);
        sViewsWithIds.put(R.id.ll_region_organ, 20);
        sViewsWithIds.put(R.id.tv_region_organ_tag, 21);
        sViewsWithIds.put(R.id.ll_region_organ_audit, 22);
        sViewsWithIds.put(R.id.iv_region_organ_audit, 23);
        sViewsWithIds.put(R.id.tv_region_organ_audit, 24);
        sViewsWithIds.put(R.id.qns_org_panel, 25);
        sViewsWithIds.put(R.id.role_label, 26);
        sViewsWithIds.put(R.id.qns_role_name, 27);
        sViewsWithIds.put(R.id.qns_user_name, 28);
        sViewsWithIds.put(R.id.dashboard_list, 29);
        sViewsWithIds.put(R.id.action_list, 30);
        sViewsWithIds.put(R.id.to_qns, 31);
        sViewsWithIds.put(R.id.usual_tasks, 32);
        sViewsWithIds.put(R.id.usual_task_list, 33);
        sViewsWithIds.put(R.id.ll_mine_quest, 34);
        sViewsWithIds.put(R.id.ll_mine_quest_more, 35);
        sViewsWithIds.put(R.id.rv_mine_quest, 36);
        sViewsWithIds.put(R.id.line_s2, 37);
        sViewsWithIds.put(R.id.choosetab, 38);
        sViewsWithIds.put(R.id.contentlayout, 39);
        sViewsWithIds.put(R.id.recordelayout, 40);
        sViewsWithIds.put(R.id.categarylist, 41);
        sViewsWithIds.put(R.id.downloadlayout, 42);
        sViewsWithIds.put(R.id.tiplayout, 43);
        sViewsWithIds.put(R.id.tiptitle, 44);
        sViewsWithIds.put(R.id.arrow_t, 45);
        sViewsWithIds.put(R.id.no_loginlayout, 46);
        sViewsWithIds.put(R.id.no_r, 47);
        sViewsWithIds.put(R.id.no_d, 48);
        sViewsWithIds.put(R.id.datalist_layout, 49);
        sViewsWithIds.put(R.id.datalist, 50);
        sViewsWithIds.put(R.id.tv_region_organ_type, 51);
    }

    public FragmentMineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 52 equals the highest slot, 51, plus one. It must grow if a view id or include is added.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock and the children are queried after it is released; the
        // result is false only when this binding and both children are clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (onInfoLayout.hasPendingBindings()) {
            return true;
        }
        if (offInfoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 8 replaces any child bits 0x1 or 0x2 with a single nonzero value, so
            // hasPendingBindings stays true until executeBindings clears it.
            mDirtyFlags = 8L;
        }
        // Children are invalidated as well, so the next pass re-executes them along with this
        // binding.
        onInfoLayout.invalidateAll();
        offInfoLayout.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the off child and 1 the on child, matching the field count of 2 passed
        // to super; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMineInfoOff((LayoutMineInfoOffBinding) object, fieldId);
            case 1 :
                return onChangeMineInfo1((LayoutMineInfo1Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMineInfoOff(LayoutMineInfoOffBinding OffInfolayout, int fieldId) {
        // Only fieldId 0 sets a dirty bit; any other field id returns false and triggers no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                // ORing keeps any bits already set by the other child or by invalidateAll.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMineInfo1(LayoutMineInfo1Binding OnInfolayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is pageIndex: setVariable(7, 2) stores 2 and returns true, any other id returns
        // false, and a non-Integer value with id 7 throws ClassCastException.
        if (7 == variableId) {
            setPageIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageIndex(@Nullable Integer pageIndex) {
        // Only stores the value; it sets no dirty bit and requests no rebind.
        this.pageIndex = pageIndex;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change that arrives during execution
            // sets a bit again and is picked up by a later pass.
            mDirtyFlags = 0;
        }
        // This binding applies no view expressions of its own; its work is running each child's
        // pending bindings.
        ViewDataBinding.executeBindingsOn(onInfoLayout);
        ViewDataBinding.executeBindingsOn(offInfoLayout);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both children get the same lifecycle owner as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        onInfoLayout.setLifecycleOwner(lifecycleOwner);
        offInfoLayout.setLifecycleOwner(lifecycleOwner);
    }

    private FragmentMineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields (the two children). Each slot must be cast to
        // the type at that position in the parent's parameter list, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[30]
            , (ImageView) bindings[45]
            , (NoScrollListView) bindings[41]
            , (TextView) bindings[12]
            , (View) bindings[16]
            , (RelativeLayout) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (ChooseTabView) bindings[38]
            , (LinearLayout) bindings[39]
            , (RecyclerView) bindings[29]
            , (NoScrollListView) bindings[50]
            , (RelativeLayout) bindings[49]
            , (DownloadView) bindings[42]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[23]
            , (ImageView) bindings[18]
            , (View) bindings[7]
            , (View) bindings[37]
            , (LinearLayout) bindings[34]
            , (LinearLayout) bindings[35]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[22]
            , (MineMenuView) bindings[6]
            , (DownloadView) bindings[48]
            , (LinearLayout) bindings[46]
            , (RecordeView) bindings[47]
            , (LayoutMineInfoOffBinding) bindings[3]
            , (LayoutMineInfo1Binding) bindings[2]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[25]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (RecordeView) bindings[40]
            , (SmartRefreshLayout) bindings[5]
            , (RelativeLayout) bindings[17]
            , (ShadowLayout) bindings[26]
            , (RecyclerView) bindings[36]
            , (RelativeLayout) bindings[43]
            , (TextView) bindings[44]
            , (ShadowLayout) bindings[14]
            , (ImageView) bindings[15]
            , (ShadowLayout) bindings[31]
            , (IconMusicTopbar) bindings[4]
            , (TextView) bindings[19]
            , (TextView) bindings[24]
            , (TextView) bindings[21]
            , (RecyclerView) bindings[33]
            , (LinearLayout) bindings[32]
            , (TextView) bindings[51]
            );
        // Removes the binding tag from the slot-1 FrameLayout once it has been mapped.
        this.infoLayout.setTag(null);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        // Makes this binding the container of each child, which is how child changes reach
        // onFieldChange.
        setContainedBinding(offInfoLayout);
        setContainedBinding(onInfoLayout);
        // Records this binding on the root view so binding lookups on that view return it.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first scheduled pass sees a fully built
        // object.
        invalidateAll();
    }

}
