/*
 * Implements the binding for the MasterHuanke layout, wiring three click targets to the activity
 * and switching two containers' visibility on the current position. The constructor maps the
 * layout into a sixteen-slot array and hands most slots to the superclass. It keeps four further
 * views locally, creates three PositionClickListener instances that call back into onItemClick
 * with ids 1 to 3, and invalidates everything. Setters set bits in dirtyFlags and request a
 * rebind. executeBindings later copies and clears those bits under the lock and updates only the
 * views they cover: 0x1 is the position, 0x2 the activity and 0x4 a full invalidate.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.MasterHuankeActivity;
import com.evtetro.dygq.listener.PositionClickListener;
import com.evtetro.dygq.ui.self.topbar.BackTitleSaveTopbar;

public class MasterHuankeBindingImpl extends MasterHuankeActivityBinding implements PositionClickListener.ItemClickListener {
    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Assigns view ids to slots 5 to 15 of the bindings array; slots 0 to 4 are filled by
        // mapBindings from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.huanke_title, 6);
        sViewsWithIds.put(R.id.huanke_desc, 7);
        sViewsWithIds.put(R.id.upload_status, 8);
        sViewsWithIds.put(R.id.upload_progress, 9);
        sViewsWithIds.put(R.id.upload_progress_text, 10);
        sViewsWithIds.put(R.id.retry_upload_icon, 11);
        sViewsWithIds.put(R.id.retry_upload_text, 12);
        sViewsWithIds.put(R.id.comment, 13);
        sViewsWithIds.put(R.id.comment_length, 14);
        sViewsWithIds.put(R.id.loadding, 15);
    }

    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener3;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x4, which
     * makes the first executeBindings attach the click listeners and compute both visibilities.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout titleLayout;
    @NonNull
    private final ImageView actionIcon;
    @NonNull
    private final LinearLayout bottomLayout;

    public MasterHuankeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: five tagged views plus the eleven ids above, indices 0 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private MasterHuankeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 15 is a ViewStub and is wrapped in a ViewStubProxy. The 0 local field count means
        // no observable fields are tracked, which matches onFieldChange returning false.
        super(bindingComponent, root, 0, (EditText) bindings[13], (TextView) bindings[14], (TextView) bindings[7], (TextView) bindings[6], new ViewStubProxy((ViewStub) bindings[15]), (LinearLayout) bindings[3], (ImageView) bindings[11], (TextView) bindings[12], (BackTitleSaveTopbar) bindings[5], (ProgressBar) bindings[9], (TextView) bindings[10], (TextView) bindings[8]);
        // Links the stub to this binding so that, once the stub inflates, a binding for its layout
        // can be reached through getBinding.
        this.loading.setContainingBinding(this);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag that located this view in the bindings array; the same is done for the
        // other kept views below.
        this.coordinatorLayout.setTag(null);
        this.titleLayout = (LinearLayout) bindings[1];
        this.titleLayout.setTag(null);
        this.actionIcon = (ImageView) bindings[2];
        this.actionIcon.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[4];
        this.bottomLayout.setTag(null);
        this.retryUpload.setTag(null);
        setRootTag(root);
        // Each listener carries the source id that onItemClick switches on: 1 resets the upload,
        // while 2 and 3 both pick a video.
        this.clickListener1 = new PositionClickListener(this, 1);
        this.clickListener3 = new PositionClickListener(this, 3);
        this.clickListener2 = new PositionClickListener(this, 2);
        // Sets dirtyFlags to 0x4 and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * No observable fields are registered, so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 92 and 94 are the same ids the setters pass to notifyPropertyChanged. A value of the
        // wrong type throws ClassCastException at the cast, and an unknown id returns false.
        if (92 == variableId) {
            setCurrentPosition((Integer) variable);
        } else if (94 == variableId) {
            setActivity((MasterHuankeActivity) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the 0x2 from setActivity, reports pending work even when no view
        // depends on it.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reads the activity field at click time, so clicks before setActivity, or after it is set to
     * null, do nothing. Source 1 comes from actionIcon, 2 from retryUpload and 3 from
     * bottomLayout.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                MasterHuankeActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity) != null;
                if (activityJavaLangObjectNull) {
                    activity.resetUpload();
                }
                break;
            }
            case 2: {
                MasterHuankeActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity) != null;
                if (activityJavaLangObjectNull) {
                    activity.pickVideo();
                }
                break;
            }
            case 3: {
                MasterHuankeActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity) != null;
                if (activityJavaLangObjectNull) {
                    activity.pickVideo();
                }
                break;
            }
        }
    }

    @Override
    public void setCurrentPosition(@Nullable Integer currentPosition) {
        // Setting bit 0x1 before the rebind request makes the next executeBindings recompute both
        // visibilities.
        this.currentPosition = currentPosition;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable MasterHuankeActivity activity) {
        // Bit 0x2 triggers no view update in executeBindings, because onItemClick reads this field
        // when a click happens.
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during this pass marks a
        // fresh set of bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer currentPosition = this.currentPosition;
        int titleLayoutAndroidViewViewGONETitleLayoutAndroidViewViewVISIBLE = 0;
        int bottomLayoutAndroidViewViewVISIBLEBottomLayoutAndroidViewViewGONE = 0;
        boolean currentPositionJavaLangIntegerNull = false;
        boolean currentPositionJavaLangIntegerNull1 = false;

        // 5 is 0x1 | 0x4, so visibilities are recomputed when the position changed or everything
        // was invalidated.
        if ((dirtyFlags & 5L) != 0) {
            // safeUnbox turns a null position into 0. Example: position null or 0 gives
            // titleLayout GONE and bottomLayout VISIBLE, while position 2 gives titleLayout
            // VISIBLE and bottomLayout GONE.
            boolean positionNonZero = ViewDataBinding.safeUnbox(currentPosition) != 0;
            currentPositionJavaLangIntegerNull = positionNonZero;
            currentPositionJavaLangIntegerNull1 = !positionNonZero;
            if ((dirtyFlags & 5L) != 0) {
                if (currentPositionJavaLangIntegerNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 5L) != 0) {
                if (currentPositionJavaLangIntegerNull1) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            titleLayoutAndroidViewViewGONETitleLayoutAndroidViewViewVISIBLE = currentPositionJavaLangIntegerNull ? View.VISIBLE : View.GONE;
            bottomLayoutAndroidViewViewVISIBLEBottomLayoutAndroidViewViewGONE = currentPositionJavaLangIntegerNull1 ? View.VISIBLE : View.GONE;
        }
        if ((5L & dirtyFlags) != 0) {
            this.titleLayout.setVisibility(titleLayoutAndroidViewViewGONETitleLayoutAndroidViewViewVISIBLE);
            this.bottomLayout.setVisibility(bottomLayoutAndroidViewViewVISIBLEBottomLayoutAndroidViewViewGONE);
        }
        // Listeners never change, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionIcon.setOnClickListener(this.clickListener1);
            this.bottomLayout.setOnClickListener(this.clickListener3);
            this.retryUpload.setOnClickListener(this.clickListener2);
        }
        // The stub's binding exists only after the stub has inflated; from then on, its pending
        // bindings run in the same pass as this one.
        if (this.loading.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.loading.getBinding());
        }
    }
}
