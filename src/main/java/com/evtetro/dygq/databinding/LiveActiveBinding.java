/*
 * Connects the live-room screen layout to its parent binding class by finding 21 views and passing
 * 20 of them, found by id, to the parent constructor in that constructor's parameter order. No
 * view here receives a bound value. At bind time the only work is forwarding execution to the
 * loading view stub's binding once that stub has been inflated. The activity variable is stored
 * without touching the dirty flags or requesting a rebind.
 */
package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;

public class LiveActiveBinding extends com.evtetro.dygq.databinding.ActivityLiveActiveBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutC, 1);
        sViewsWithIds.put(R.id.livecView, 2);
        sViewsWithIds.put(R.id.thumb_view, 3);
        sViewsWithIds.put(R.id.live_board, 4);
        sViewsWithIds.put(R.id.live_view, 5);
        sViewsWithIds.put(R.id.neterrorview, 6);
        sViewsWithIds.put(R.id.top_bar, 7);
        sViewsWithIds.put(R.id.bottom_bar, 8);
        sViewsWithIds.put(R.id.loadding, 9);
        sViewsWithIds.put(R.id.change_screen, 10);
        sViewsWithIds.put(R.id.second_role, 11);
        sViewsWithIds.put(R.id.recommend_prodcut, 12);
        sViewsWithIds.put(R.id.real_name_set_tip, 13);
        sViewsWithIds.put(R.id.real_name_tip_btn, 14);
        sViewsWithIds.put(R.id.guide2, 15);
        sViewsWithIds.put(R.id.guide_finish, 16);
        sViewsWithIds.put(R.id.guide1, 17);
        sViewsWithIds.put(R.id.guide_next, 18);
        sViewsWithIds.put(R.id.wait_view, 19);
        sViewsWithIds.put(R.id.real_name_dialog, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public LiveActiveBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 21 covers slot 0 for the root plus the 20 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LiveActiveBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 holds a ViewStub and is wrapped in a ViewStubProxy so the parent keeps one handle
        // whether or not the stub has been inflated; every other slot is cast straight to its view
        // type.
        super(bindingComponent, root, 0
            , (com.evtetro.dygq.module.live.live.view.BottombarViewV2) bindings[8]
            , (com.evtetro.dygq.ui.live.land.LiveChangeScreenView) bindings[10]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.evtetro.dygq.ui.live.LiveWhiteboardView) bindings[4]
            , (com.evtetro.dygq.ui.live.LiveAVView) bindings[5]
            , (com.evtetro.dygq.ui.live.land.LiveCView) bindings[2]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
            , (com.evtetro.dygq.ui.live.land.LiveNetErrorView) bindings[6]
            , (com.evtetro.dygq.module.live.interaction.view.RealNameEditDialogView) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.evtetro.dygq.ui.live.LiveRecommendProdcutDialog) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (com.evtetro.dygq.module.live.live.view.TopbarViewV2) bindings[7]
            , (com.evtetro.dygq.module.live.live.view.LiveWaitView) bindings[19]
            );
        // Registers this binding with the stub proxy, which is what later lets executeBindings
        // reach the binding of the inflated loading layout.
        this.loadingView.setContainingBinding(this);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 and requests the first rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 94 is the only one accepted; any other id returns false and stores nothing.
        if (94 == variableId) {
            setActivity((com.evtetro.dygq.module.live.live.LiveActiveActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.evtetro.dygq.module.live.live.LiveActiveActivity Activity) {
        // Only stored: no dirty bit is raised and no rebind is requested, as executeBindings reads
        // no activity value.
        this.activity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression depends on the flags, so they are simply cleared.
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub is inflated; after that, each pass of this binding
        // also runs the pending bindings of the inflated loading layout.
        if (loadingView.getBinding() != null) {
            executeBindingsOn(loadingView.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
