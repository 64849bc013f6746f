/*
 * Binds a layout rooted in a RelativeLayout to a LiveRecodeMirrorDeviceActivity and sends clicks
 * on three of its views to that activity. The constructor fills a nine-slot view array and clears
 * the tags of the tagged views. It then builds three PositionClickListener callbacks with source
 * ids 1 to 3 and calls invalidateAll. That call sets dirty flag 0x2 and requests a rebind, so
 * executeBindings attaches the listeners. A click reaches onItemClick, which reads mActivity and
 * calls close or showSearching, doing nothing while no activity is set. mDirtyFlags is the shared
 * state and is read and written under synchronized(this).
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LiveRecodeMirrorDeviceActivity;
import com.evtetro.dygq.listener.PositionClickListener;

public class LiveRecodeMirrorDeviceBindingImpl extends LiveRecodeMirrorDeviceBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Each id maps to its slot in the bindings array, filling slots 4 to 8; slots 0 to 3 hold
        // the tagged views whose tags the constructor resets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_layout, 4);
        sViewsWithIds.put(R.id.tv_mirror_device_hint, 5);
        sViewsWithIds.put(R.id.lv_mirror_device_loading, 6);
        sViewsWithIds.put(R.id.rv_mirror_device_find, 7);
        sViewsWithIds.put(R.id.web_mirror_helper, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LiveRecodeMirrorDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array and must cover the highest slot used, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LiveRecodeMirrorDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false; the casts must follow the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.evtetro.dygq.ui.live.LoadingBlackView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.evtetro.dygq.ui.webview.DyanWebView) bindings[8]
            );
        // Tags used to find these views while mapping are reset to null once the views are held in
        // fields.
        this.closeButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshPanel.setTag(null);
        this.refreshText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 3);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 1);
        // Marks flag 0x2 so the first executeBindings pass attaches the three listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 95 is the activity variable id, the same one setActivity notifies with; any other id
        // returns false to report that this layout has no such variable.
        if (95 == variableId) {
            setActivity((LiveRecodeMirrorDeviceActivity) variable);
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
            // Assigns only flag 0x2, the single bit executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps a flag set by another thread during
        // binding for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flag 0x1 (activity) is never tested here because the listeners read mActivity when
        // clicked, so a new activity needs no listener rebinding.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(mCallback2);
            this.refreshPanel.setOnClickListener(mCallback1);
            this.refreshText.setOnClickListener(mCallback3);
        }
    }
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        LiveRecodeMirrorDeviceActivity activity = mActivity;
        boolean activityJavaLangObjectNull = false;



        // Ids 1 and 3 both lead to showSearching and id 2 to close; any other id does nothing.
        switch(sourceId) {
            case 2: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                // activity != null
                if (activityJavaLangObjectNull) {




                    activity.close();
                }
                break;
            }
            case 1: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                // activity != null
                if (activityJavaLangObjectNull) {

                    activity.showSearching();
                }
                break;
            }
            case 3: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                // activity != null
                if (activityJavaLangObjectNull) {


                    activity.showSearching();
                }
                break;
            }
        }
    }
    @Override
    public void setActivity(@Nullable LiveRecodeMirrorDeviceActivity Activity) {
        // The field is written before the flag and notification, so observers and the next click
        // already see the new activity.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
