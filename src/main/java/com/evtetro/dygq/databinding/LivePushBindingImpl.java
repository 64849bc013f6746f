/*
 * Binds the views of the live push screen. A static table maps 17 view ids to slots 2 through 18,
 * mapBindings fills a 19-slot array from the root view, and the private constructor casts each
 * slot into the parent's fields. Slot 7 is a ViewStub wrapped in a ViewStubProxy, so the loading
 * view exists only once it is inflated. A single dirty-flag word tracks pending work:
 * invalidateAll marks it and requests a rebind, and executeBindings clears it and forwards to the
 * loading stub's binding when there is one.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.evtetro.dygq.R;
import com.evtetro.dygq.module.live.live.LivePushActivity;

public class LivePushBindingImpl extends ActivityLivePushBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with all bits set, so the binding reports pending work before the first pass;
     * invalidateAll then narrows it to 2.
     */
    private long mDirtyFlags = -1;

    /**
     * Slots 0 and 1 are not in the id table, so mapBindings finds these two views through their
     * binding tags.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutC, 2);
        sViewsWithIds.put(R.id.livecView, 3);
        sViewsWithIds.put(R.id.thumb_view, 4);
        sViewsWithIds.put(R.id.live_board, 5);
        sViewsWithIds.put(R.id.live_view, 6);
        sViewsWithIds.put(R.id.loadding, 7);
        sViewsWithIds.put(R.id.neterrorview, 8);
        sViewsWithIds.put(R.id.top_bar, 9);
        sViewsWithIds.put(R.id.bottom_bar, 10);
        sViewsWithIds.put(R.id.change_screen, 11);
        sViewsWithIds.put(R.id.second_role, 12);
        sViewsWithIds.put(R.id.recommend_prodcut, 13);
        sViewsWithIds.put(R.id.guide2, 14);
        sViewsWithIds.put(R.id.guide_finish, 15);
        sViewsWithIds.put(R.id.guide1, 16);
        sViewsWithIds.put(R.id.guide_next, 17);
        sViewsWithIds.put(R.id.wait_view, 18);
    }

    /**
     * 19 slots cover indices 0 to 18; a table entry with a higher index would fall outside the
     * array.
     */
    public LivePushBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private LivePushBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must match the parent constructor's parameter list; a mismatch
        // throws ClassCastException at run time, or wires the wrong view when the types happen to
        // agree.
        super(bindingComponent, root, 0
                , (com.evtetro.dygq.module.live.live.view.BottombarViewV2) bindings[10]
                , (com.evtetro.dygq.ui.live.land.LiveChangeScreenView) bindings[11]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[17]
                , (android.widget.RelativeLayout) bindings[2]
                , (com.evtetro.dygq.ui.live.LiveWhiteboardView) bindings[5]
                , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[6]
                , (com.evtetro.dygq.ui.live.land.LiveCView) bindings[3]
                , new ViewStubProxy((ViewStub) bindings[7])
                , (com.evtetro.dygq.ui.live.land.LiveNetErrorView) bindings[8]
                , (com.evtetro.dygq.ui.live.LiveRecommendProdcutDialog) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.ImageView) bindings[4]
                , (com.evtetro.dygq.module.live.live.view.TopbarViewV2) bindings[9]
                , (com.evtetro.dygq.module.live.live.view.LiveWaitView) bindings[18]
        );
        // Lets the stub, once it is inflated, attach its own binding under this one so that
        // executeBindings can reach it.
        this.loadingView.setContainingBinding(this);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings read to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) returns
        // it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has to run; after the constructor, the value
            // is 2 until the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 94 is the only variable id handled here; any other id returns false so the caller knows
        // the value was ignored.
        if (94 == variableId) {
            setPushActivity((LivePushActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPushActivity(@Nullable LivePushActivity PushActivity) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mPushActivity = PushActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag under the lock before the work lets a concurrent invalidateAll
            // record new work for the next pass.
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub inflates a data-bound layout, so an uninflated
        // loading view is skipped.
        if (loadingView.getBinding() != null) {
            executeBindingsOn(loadingView.getBinding());
        }
    }
}
