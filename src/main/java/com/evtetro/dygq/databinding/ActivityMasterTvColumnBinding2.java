/*
 * Binds the master TV column layout to a MasterTvColumnActivity and an Integer tabPosition. The
 * constructor maps a 17-slot view array and wraps the loading stub in a ViewStubProxy tied to this
 * binding. It then builds two click listeners and invalidates everything. On each pass,
 * tabPosition decides which of four panels is visible, listeners are attached on a full pass, and
 * an inflated loading binding is executed at the end. Clicks go through onItemClick to the
 * activity set at that moment.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.listener.PositionClickListener;

public class ActivityMasterTvColumnBinding2 extends ActivityMasterTvColumnBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();


    /**
     * Bit 0x1 marks a new tabPosition, 0x2 a new activity and 0x4 a full rebind. invalidateAll in
     * the constructor replaces -1 with 0x4.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final CoordinatorLayout mRootLayout;

    @Nullable
    private final View.OnClickListener mCallback1;

    @Nullable
    private final View.OnClickListener mCallback2;

    static {
        sViewsWithIds.put(R.id.play_layout, 7);
        sViewsWithIds.put(R.id.buy_warn, 8);
        sViewsWithIds.put(R.id.info_layout, 9);
        sViewsWithIds.put(R.id.keshi, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.files, 12);
        sViewsWithIds.put(R.id.tab, 13);
        sViewsWithIds.put(R.id.page, 14);
        sViewsWithIds.put(R.id.topbar, 15);
        sViewsWithIds.put(R.id.loadding, 16);
    }


    public ActivityMasterTvColumnBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one more than the highest slot used, 16 for the loading stub.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityMasterTvColumnBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // The stub in slot 16 is wrapped in a ViewStubProxy rather than cast. The proxy's
        // getBinding lets executeBindings tell whether the stub has been inflated.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[16])
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[14]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.evtetro.dygq.ui.self.ChooseTabView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (com.evtetro.dygq.ui.live.LiveTopBar) bindings[15]
            , (com.evtetro.dygq.ui.live.land.TCVideoView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.buyLayout.setTag(null);
        this.doBuy.setTag(null);
        this.doComplete.setTag(null);
        // Ties the stub proxy to this binding. After inflation, executeBindings reaches the
        // inflated layout's binding through getBinding.
        this.loading.setContainingBinding(this);
        this.lockLayout.setTag(null);
        this.mRootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.videoView.setTag(null);
        this.waitingLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Number 1 is attached to doBuy and 2 to doComplete in executeBindings.
        mCallback2 = new PositionClickListener(this, 2);
        // Called last, so both listeners exist before bit 0x4 is acted on.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 93 goes to setTabPosition and 94 to setActivity; a value of the wrong type throws at the
        // cast, and any other id returns false.
        if (93 == variableId) {
            setTabPosition((Integer) variable);
        }
        else if (94 == variableId) {
            setActivity((com.evtetro.dygq.activity.MasterTvColumnActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 still refreshes visibility, because mask 0x5 includes it.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.evtetro.dygq.activity.MasterTvColumnActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // With no activity, both buttons do nothing; a sourceId other than 1 or 2 makes no call.
        activityJavaLangObjectNull = (activity) != (null);
        switch(sourceId) {
            case 1: {
                if (activityJavaLangObjectNull) {
                    activity.openProductPage();
                }
                break;
            }
            case 2: {
                if (activityJavaLangObjectNull) {
                    activity.onTaskCompleted();
                }
                break;
            }
        }
    }
    @Override
    public void setTabPosition(@Nullable Integer TabPosition) {
        this.tabPosition = TabPosition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.evtetro.dygq.activity.MasterTvColumnActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // No block in executeBindings tests bit 0x2, so a new activity changes no view. It
            // takes effect at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer tabPosition = this.tabPosition;
        int tabPositionInt = 0;
        boolean tabPositionInt4 = false;
        boolean tabPositionInt2 = false;
        boolean tabPositionInt1 = false;
        boolean tabPositionInt3 = false;
        boolean tabPositionInt0 = false;
        boolean tabPositionInt4TabPositionInt0 = true;
        int tabPositionInt2ViewVISIBLEViewGONE = 0;
        int tabPositionInt1ViewVISIBLEViewGONE = 0;
        int tabPositionInt3ViewVISIBLEViewGONE = 0;
        int tabPositionInt4TabPositionInt0ViewVISIBLEViewGONE = 0;

        // safeUnbox turns a null tabPosition into 0, which later makes buyLayout visible.
        if ((dirtyFlags & 0x5L) != 0) {



                // read ViewDataBinding.safeUnbox(tabPosition)
                tabPositionInt = ViewDataBinding.safeUnbox(tabPosition);


                // read ViewDataBinding.safeUnbox(tabPosition) == 4
                tabPositionInt4 = (tabPositionInt) == (4);
                // read ViewDataBinding.safeUnbox(tabPosition) == 2
                tabPositionInt2 = (tabPositionInt) == (2);
                // read ViewDataBinding.safeUnbox(tabPosition) == 1
                tabPositionInt1 = (tabPositionInt) == (1);
                // read ViewDataBinding.safeUnbox(tabPosition) == 3
                tabPositionInt3 = (tabPositionInt) == (3);
                // Bit 0x80, set when tabPosition is not 4, is what lets the == 0 test below run.
                // If 0x5 is clear, 0x80 stays clear and that test yields false, but the blocks
                // that use it are skipped too.
                if((dirtyFlags & 0x5L) != 0) {
                    if(tabPositionInt4) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(tabPositionInt2) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(tabPositionInt1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(tabPositionInt3) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read ViewDataBinding.safeUnbox(tabPosition) == 2 ? View.VISIBLE : View.GONE
                tabPositionInt2ViewVISIBLEViewGONE = ((tabPositionInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ViewDataBinding.safeUnbox(tabPosition) == 1 ? View.VISIBLE : View.GONE
                tabPositionInt1ViewVISIBLEViewGONE = ((tabPositionInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ViewDataBinding.safeUnbox(tabPosition) == 3 ? View.VISIBLE : View.GONE
                tabPositionInt3ViewVISIBLEViewGONE = ((tabPositionInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // the == 0 check is only read when tabPosition is not 4
        tabPositionInt0 = ((dirtyFlags & 0x80L) != 0) && ((tabPositionInt) == (0));
        if ((dirtyFlags & 0x5L) != 0) {

                // read ViewDataBinding.safeUnbox(tabPosition) == 4 ? true : ViewDataBinding.safeUnbox(tabPosition) == 0
                if (!tabPositionInt4) {
                    // buyLayout shows for 4 or 0. With 0, tabPositionInt4 is false, 0x80 is set
                    // and tabPositionInt0 is true, so the result stays true. With 5, both tests
                    // fail and the result becomes false.
                    tabPositionInt4TabPositionInt0 = tabPositionInt0;
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(tabPositionInt4TabPositionInt0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                tabPositionInt4TabPositionInt0ViewVISIBLEViewGONE = ((tabPositionInt4TabPositionInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // At most one panel shows: 1 shows videoView, 2 waitingLayout, 3 lockLayout, and 0, 4
            // or null show buyLayout. Any other value, such as 5 or -1, leaves all four GONE.
            this.buyLayout.setVisibility(tabPositionInt4TabPositionInt0ViewVISIBLEViewGONE);
            this.lockLayout.setVisibility(tabPositionInt3ViewVISIBLEViewGONE);
            this.videoView.setVisibility(tabPositionInt1ViewVISIBLEViewGONE);
            this.waitingLayout.setVisibility(tabPositionInt2ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind; the final listeners need attaching once.
            this.doBuy.setOnClickListener(mCallback1);
            this.doComplete.setOnClickListener(mCallback2);
        }
        // getBinding is null until the stub is inflated, so this step is skipped before then.
        // Afterwards, the inflated binding's pending work runs in the same pass as this one.
        if (loading.getBinding() != null) {
            executeBindingsOn(loading.getBinding());
        }
    }

}
