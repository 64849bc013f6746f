/*
 * Maps a device-search screen's views into its parent binding and forwards clicks on a close icon,
 * a refresh icon and a refresh text to the bound activity. The constructor keeps the root and both
 * icons in private fields, creates listeners with source ids 1 to 3, and calls invalidateAll so
 * the first pass attaches them. In onItemClick, id 1 calls close, while ids 2 and 3 both call
 * showSearching, so the icon and the text act the same. The activity is read at click time and
 * clicks are ignored while it is null.
 */
package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TvMirrorDeviceBinding2 extends TvMirrorDeviceBinding implements com.evtetro.dygq.listener.PositionClickListener.ItemClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 0 to 3 are left out; the root, both icons and the refresh text are found by
        // binding tags.
        sViewsWithIds.put(com.evtetro.dygq.R.id.tb_mirror_device, 4);
        sViewsWithIds.put(com.evtetro.dygq.R.id.tv_mirror_device_hint, 5);
        sViewsWithIds.put(com.evtetro.dygq.R.id.lv_mirror_device_loading, 6);
        sViewsWithIds.put(com.evtetro.dygq.R.id.rv_mirror_device_find, 7);
        sViewsWithIds.put(com.evtetro.dygq.R.id.web_mirror_helper, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    /**
     * The two icons are only clicked, never passed to the parent, so they live here.
     */
    @NonNull
    private final android.widget.ImageView closeButton;
    @NonNull
    private final android.widget.ImageView refreshIcon;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mOnClickListener3;
    @Nullable
    private final android.view.View.OnClickListener mOnClickListener2;
    @Nullable
    private final android.view.View.OnClickListener mOnClickListener1;

    public TvMirrorDeviceBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TvMirrorDeviceBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evtetro.dygq.ui.live.LoadingBlackView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.evtetro.dygq.ui.self.topbar.Topbar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.evtetro.dygq.ui.webview.DyanWebView) bindings[8]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.closeButton = (android.widget.ImageView) bindings[1];
        this.closeButton.setTag(null);
        this.refreshIcon = (android.widget.ImageView) bindings[2];
        this.refreshIcon.setTag(null);
        // The refresh text lives in the parent at slot 3 but was found by tag too, so its tag is
        // cleared here as well.
        this.tvMirrorDeviceRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickListener3 = new com.evtetro.dygq.listener.PositionClickListener(this, 3);
        mOnClickListener2 = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
        mOnClickListener1 = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 triggers listener attachment in executeBindings; the activity bit 0x1 is
                // never tested there.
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
        // Only this id sets the activity; others return false.
        if (95 == variableId) {
            setActivity((com.evtetro.dygq.activity.TvMirrorDeviceActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setActivity(@Nullable com.evtetro.dygq.activity.TvMirrorDeviceActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Marks the activity bit; the pass requested below attaches nothing new, because
            // onItemClick already reads the field on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Listener 1 goes on the close icon, 2 on the refresh icon and 3 on the refresh text.
            this.closeButton.setOnClickListener(mOnClickListener1);
            this.refreshIcon.setOnClickListener(mOnClickListener2);
            this.tvMirrorDeviceRefresh.setOnClickListener(mOnClickListener3);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 closes the screen; ids 2 and 3 both restart the search, so tapping the refresh icon
        // or the refresh text gives the same result.
        switch(sourceId) {
            case 1: {
                com.evtetro.dygq.activity.TvMirrorDeviceActivity activity = this.activity;

                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.close();
                }
                break;
            }
            case 2: {
                com.evtetro.dygq.activity.TvMirrorDeviceActivity activity_1 = this.activity;

                boolean activityJavaLangObjectNull_1 = false;



                activityJavaLangObjectNull_1 = (activity_1) != (null);
                if (activityJavaLangObjectNull_1) {




                    activity_1.showSearching();
                }
                break;
            }
            case 3: {
                com.evtetro.dygq.activity.TvMirrorDeviceActivity activity_2 = this.activity;

                boolean activityJavaLangObjectNull_2 = false;



                activityJavaLangObjectNull_2 = (activity_2) != (null);
                if (activityJavaLangObjectNull_2) {




                    activity_2.showSearching();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
