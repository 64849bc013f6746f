/*
 * Binds a course-study fragment layout to a MasterCourseStudyFragment and an Integer tab position.
 * The tab position drives visibility: executeBindings shows hasDataLayout2 only for tab 0 and
 * noDataLayout only for tab 1, hiding both for any other value. Five PositionClickListeners route
 * taps to the fragment: three tab views call selectTab with 0, 1 or 2, the root layout opens the
 * before-course page and the no-data text calls postUserCodeEvent. Bit 1 marks a new fragment, bit
 * 2 a new tab position and bit 4 a full invalidation; listeners are attached only on bit 4, and
 * visibility is recomputed on bit 2 or 4.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.fragment.master.MasterCourseStudyFragment;
import com.evtetro.dygq.ui.self.ChooseTabView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MasterCourseStudyBinding extends FragmentMasterCourseStudyBinding implements com.evtetro.dygq.listener.PositionClickListener.ItemClickListener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * rootLayout, hasDataLayout2, noDataLayout and notDataText are the views at slots 1, 2, 3 and
     * 7 of the bindings array, held only by this class.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout hasDataLayout2;
    @NonNull
    private final LinearLayout noDataLayout;
    @NonNull
    private final TextView notDataText;
    @Nullable
    private final View.OnClickListener huankeTabClickListener;
    @Nullable
    private final View.OnClickListener myCourseTabClickListener;
    @Nullable
    private final View.OnClickListener beforeTabClickListener;
    @Nullable
    private final View.OnClickListener classTabClickListener;
    @Nullable
    private final View.OnClickListener refreshClickListener;
    /**
     * -1 sets every bit, so the first executeBindings pass runs both the listener block and the
     * visibility block, and hasPendingBindings is true until then.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 8–16 are found by these ids; slots 0–7 come from layout tags, and the constructor
        // clears the tags of those it uses.
        sViewsWithIds.put(R.id.has_data, 8);
        sViewsWithIds.put(R.id.before_class_list, 9);
        sViewsWithIds.put(R.id.nocontent_before, 10);
        sViewsWithIds.put(R.id.class_tab, 11);
        sViewsWithIds.put(R.id.my_course_list, 12);
        sViewsWithIds.put(R.id.nocontent_mycourse, 13);
        sViewsWithIds.put(R.id.huanke_list, 14);
        sViewsWithIds.put(R.id.nocontent_huanke, 15);
        sViewsWithIds.put(R.id.not_data, 16);
    }

    public MasterCourseStudyBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots, indices 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private MasterCourseStudyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the views found by id plus the root and three TextViews from slots
        // 4–6; the 0 means no observable fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[9]
                , (ChooseTabView) bindings[11]
                , (LinearLayout) bindings[8]
                , (RecyclerView) bindings[14]
                , (RecyclerView) bindings[12]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[16]
                , (SmartRefreshLayout) bindings[0]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.hasDataLayout2 = (RelativeLayout) bindings[2];
        this.hasDataLayout2.setTag(null);
        this.noDataLayout = (LinearLayout) bindings[3];
        this.noDataLayout.setTag(null);
        this.notDataText = (TextView) bindings[7];
        this.notDataText.setTag(null);
        // These are parent fields located by layout tag, so their tags are cleared here as well.
        this.refreshLayout.setTag(null);
        this.tabBeforeClass.setTag(null);
        this.tabHuanke.setTag(null);
        this.tabMyCourse.setTag(null);
        setRootTag(root);
        // listeners
        huankeTabClickListener = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
        // The numbers given to the listeners are the sourceId values in onItemClick: 2 selects tab
        // 0, 3 tab 1, 4 tab 2, 1 opens the before-course page and 5 posts the user-code event.
        myCourseTabClickListener = new com.evtetro.dygq.listener.PositionClickListener(this, 4);
        beforeTabClickListener = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        classTabClickListener = new com.evtetro.dygq.listener.PositionClickListener(this, 3);
        refreshClickListener = new com.evtetro.dygq.listener.PositionClickListener(this, 5);
        // invalidate all to refresh after listeners set
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 94 takes the fragment and id 83 the tab position; a value of the wrong type for
        // either throws ClassCastException, and any other id returns false.
        if (94 == variableId) {
            setFragment((MasterCourseStudyFragment) variable);
        } else if (83 == variableId) {
            setTabPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-invalidation bit; executeBindings tests 0x6 for visibility, so this
            // one bit also refreshes both layouts' visibility.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTabPosition(@Nullable Integer TabPosition) {
        // The value is stored in the parent field switchTab, which executeBindings reads; a null
        // here later unboxes to 0 and so shows hasDataLayout2.
        this.switchTab = TabPosition;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable MasterCourseStudyFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // Bit 1 is never tested in executeBindings: the fragment matters only when a click
            // arrives, so this just marks the binding as pending.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock so a setter called during the view updates leaves its
            // bit for a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxSwitchTab = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxSwitchTabIsEqualTo = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSwitchTabIsEqualTo1 = false;
        int hasDataLayout2RootLayoutAndroidViewViewVISIBLEHasDataLayout2RootLayoutAndroidViewViewGONE = 0;
        int noDataLayoutRootLayoutAndroidViewViewVISIBLENoDataLayoutRootLayoutAndroidViewViewGONE = 0;
        // 0x6 means bit 2 (tab changed) or bit 4 (full invalidation). Example: switchTab 1 gives
        // isEqualTo false and isEqualTo1 true, so hasDataLayout2 is GONE and noDataLayout VISIBLE;
        // switchTab 2 makes both GONE.
        if ((dirtyFlags & 0x6L) != 0) {

            // read ViewDataBinding.safeUnbox(switchTab)
            androidxDatabindingViewDataBindingSafeUnboxSwitchTab = ViewDataBinding.safeUnbox(switchTab);
            // read ViewDataBinding.safeUnbox(switchTab) == 0
            androidxDatabindingViewDataBindingSafeUnboxSwitchTabIsEqualTo = (androidxDatabindingViewDataBindingSafeUnboxSwitchTab) == (0);
            // read ViewDataBinding.safeUnbox(switchTab) == 1
            androidxDatabindingViewDataBindingSafeUnboxSwitchTabIsEqualTo1 = (androidxDatabindingViewDataBindingSafeUnboxSwitchTab) == (1);
        if((dirtyFlags & 0x6L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxSwitchTabIsEqualTo) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxSwitchTabIsEqualTo1) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
            // read ViewDataBinding.safeUnbox(switchTab) == 0 ? View.VISIBLE : View.GONE
            hasDataLayout2RootLayoutAndroidViewViewVISIBLEHasDataLayout2RootLayoutAndroidViewViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxSwitchTabIsEqualTo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read ViewDataBinding.safeUnbox(switchTab) == 1 ? View.VISIBLE : View.GONE
            noDataLayoutRootLayoutAndroidViewViewVISIBLENoDataLayoutRootLayoutAndroidViewViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxSwitchTabIsEqualTo1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full invalidation, since the listener fields are final.
        // Through onItemClick, rootLayout opens the before-course page, notDataText posts the
        // user-code event, tabBeforeClass selects tab 0, tabHuanke tab 1 and tabMyCourse tab 2.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(beforeTabClickListener);
            this.notDataText.setOnClickListener(refreshClickListener);
            this.tabBeforeClass.setOnClickListener(huankeTabClickListener);
            this.tabHuanke.setOnClickListener(classTabClickListener);
            this.tabMyCourse.setOnClickListener(myCourseTabClickListener);
        }
        // Applies the visibilities computed above; when neither bit 2 nor bit 4 is set, both
        // locals stay 0 (VISIBLE) but this block is skipped, so the views keep their current
        // state.
        if ((dirtyFlags & 0x6L) != 0) {
            this.hasDataLayout2.setVisibility(hasDataLayout2RootLayoutAndroidViewViewVISIBLEHasDataLayout2RootLayoutAndroidViewViewGONE);
            this.noDataLayout.setVisibility(noDataLayoutRootLayoutAndroidViewViewVISIBLENoDataLayoutRootLayoutAndroidViewViewGONE);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback2Fragment != null
        boolean callback2FragmentJavaLangObjectNull = false;
        // callback0Fragment != null
        boolean callback0FragmentJavaLangObjectNull = false;
        // callback4Fragment != null
        boolean callback4FragmentJavaLangObjectNull = false;
        // callback2Fragment
        MasterCourseStudyFragment callback2Fragment = null;
        // callback3Fragment
        MasterCourseStudyFragment callback3Fragment = null;
        // callback3Fragment != null
        boolean callback3FragmentJavaLangObjectNull = false;
        // callback4Fragment
        MasterCourseStudyFragment callback4Fragment = null;
        // callback5Fragment != null
        boolean callback5FragmentJavaLangObjectNull = false;
        // callback0Fragment
        MasterCourseStudyFragment callback0Fragment = null;
        // callback5Fragment
        MasterCourseStudyFragment callback5Fragment = null;

        // Each case reads the fragment field into its own local before the null check, so the call
        // uses the reference that was checked; with no fragment set any tap is ignored, and an
        // unmatched sourceId does nothing.
        switch (sourceId) {
            case 2: {
                callback2Fragment = fragment;

                callback2FragmentJavaLangObjectNull = (callback2Fragment) != (null);
                if (callback2FragmentJavaLangObjectNull) {
                    callback2Fragment.selectTab(0);
                }
                break;
            }
            case 4: {
                callback3Fragment = fragment;

                callback3FragmentJavaLangObjectNull = (callback3Fragment) != (null);
                if (callback3FragmentJavaLangObjectNull) {
                    callback3Fragment.selectTab(2);
                }
                break;
            }
            case 3: {
                callback4Fragment = fragment;

                callback4FragmentJavaLangObjectNull = (callback4Fragment) != (null);
                if (callback4FragmentJavaLangObjectNull) {
                    callback4Fragment.selectTab(1);
                }
                break;
            }
            case 1: {
                callback0Fragment = fragment;

                callback0FragmentJavaLangObjectNull = (callback0Fragment) != (null);
                if (callback0FragmentJavaLangObjectNull) {
                    // Case 1 comes from the listener on rootLayout, so a tap on that layout that
                    // no child handles lands here.
                    callback0Fragment.openBeforeCoursePage();
                }
                break;
            }
            case 5: {
                callback5Fragment = fragment;

                callback5FragmentJavaLangObjectNull = (callback5Fragment) != (null);
                if (callback5FragmentJavaLangObjectNull) {
                    // Case 5 comes from the listener on notDataText.
                    callback5Fragment.postUserCodeEvent();
                }
                break;
            }
        }
    }
}
