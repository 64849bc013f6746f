/*
 * Binds the TV mirroring screen layout to a TvMirrorActivity variable. The constructor finds 29
 * views, wraps a ViewStub in a ViewStubProxy for the loading view, builds six numbered click
 * listeners and calls invalidateAll. The first executeBindings pass attaches the listeners to the
 * pause icon, the device, definition and close rows, the reconnect text and the back layout.
 * Clicks reach onItemClick, which calls the activity method for that sourceId on the mActivity
 * current at click time. mDirtyFlags, under the instance lock, uses bit 1 for a new activity and
 * bit 2 for a full refresh.
 */
package com.evtetro.dygq.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;

public class TvMirrorBinding extends ActivityTvMirrorBinding implements com.evtetro.dygq.listener.PositionClickListener.ItemClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.widget.RelativeLayout mRoot;
    /**
     * Starts at -1 so all bits are set and hasPendingBindings is true until invalidateAll narrows
     * the flags to 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // These ids fill slots 7 to 28 of the bindings array; slots 0 to 6 come from layout tags,
        // cleared by the setTag(null) calls in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.playlayout, 7);
        sViewsWithIds.put(R.id.mirrorlayout, 8);
        sViewsWithIds.put(R.id.layout_bottom, 9);
        sViewsWithIds.put(R.id.tv_current, 10);
        sViewsWithIds.put(R.id.seekbar_progress, 11);
        sViewsWithIds.put(R.id.tv_duration, 12);
        sViewsWithIds.put(R.id.iv_mirror_device, 13);
        sViewsWithIds.put(R.id.tv_mirror_device, 14);
        sViewsWithIds.put(R.id.iv_mirror_definition, 15);
        sViewsWithIds.put(R.id.tv_mirror_definition, 16);
        sViewsWithIds.put(R.id.iv_mirror_close, 17);
        sViewsWithIds.put(R.id.tv_mirror_close, 18);
        sViewsWithIds.put(R.id.ll_tv_mirror_shadow, 19);
        sViewsWithIds.put(R.id.tv_tv_mirror_play_device, 20);
        sViewsWithIds.put(R.id.tv_tv_mirror_play_status, 21);
        sViewsWithIds.put(R.id.buylayout, 22);
        sViewsWithIds.put(R.id.buywarn, 23);
        sViewsWithIds.put(R.id.dobuy, 24);
        sViewsWithIds.put(R.id.falseview, 25);
        sViewsWithIds.put(R.id.actionview, 26);
        sViewsWithIds.put(R.id.clayout, 27);
        sViewsWithIds.put(R.id.loadding, 28);
    }

    public TvMirrorBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private TvMirrorBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 28 holds a ViewStub, so it is wrapped in a ViewStubProxy rather than cast to a
        // view; the stub's layout is inflated later, if at all.
        super(bindingComponent, root, 0, (com.evtetro.dygq.ui.self.action.ProgramActionView) bindings[26], (android.widget.LinearLayout) bindings[6], (android.widget.LinearLayout) bindings[22], (android.widget.TextView) bindings[23], (com.evtetro.dygq.common_business_module.comment.ui.CommentLayout) bindings[27], (android.widget.TextView) bindings[24], (android.widget.ListView) bindings[25], (android.widget.ImageView) bindings[17], (android.widget.TextView) bindings[15], (android.widget.ImageView) bindings[13], (android.widget.ImageView) bindings[1], (android.widget.LinearLayout) bindings[9], (android.widget.LinearLayout) bindings[4], (android.widget.LinearLayout) bindings[3], (android.widget.LinearLayout) bindings[2], (android.widget.LinearLayout) bindings[19], new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[28]), (android.widget.RelativeLayout) bindings[8], (android.widget.FrameLayout) bindings[7], (com.evtetro.dygq.module.tcplayer.view.TCPointSeekBar) bindings[11], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[21]);
        this.backLayout.setTag(null);
        this.ivPause.setTag(null);
        this.llMirrorClose.setTag(null);
        this.llMirrorDefinition.setTag(null);
        this.llMirrorDevice.setTag(null);
        // Ties the stub's future binding to this one so executeBindings below can drive it.
        this.loading.setContainingBinding(this);
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.tvTvMirrorPlayReconnect.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.evtetro.dygq.listener.PositionClickListener(this, 5);
        mCallback3 = new com.evtetro.dygq.listener.PositionClickListener(this, 3);
        mCallback1 = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        mCallback6 = new com.evtetro.dygq.listener.PositionClickListener(this, 6);
        mCallback4 = new com.evtetro.dygq.listener.PositionClickListener(this, 4);
        mCallback2 = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 95 is the only variable accepted; any other id returns false, and a value that is not
        // a TvMirrorActivity throws ClassCastException.
        if (95 == variableId) {
            setActivity((com.evtetro.dygq.activity.TvMirrorActivity) variable);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setActivity(@Nullable com.evtetro.dygq.activity.TvMirrorActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Bit 1 only feeds hasPendingBindings; executeBindings does not test it, because
            // onItemClick reads mActivity at click time.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners attach only on a full refresh. Example: setActivity after the first pass
        // leaves flags at 1, and 1 & 2 is 0, so no listener is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backLayout.setOnClickListener(mCallback6);
            this.ivPause.setOnClickListener(mCallback1);
            this.llMirrorClose.setOnClickListener(mCallback4);
            this.llMirrorDefinition.setOnClickListener(mCallback3);
            this.llMirrorDevice.setOnClickListener(mCallback2);
            this.tvTvMirrorPlayReconnect.setOnClickListener(mCallback5);
        }
        // getBinding is null until the loading stub has been inflated with a bound layout; once it
        // has, that child binding's pending changes run in this same pass.
        if (this.loading.getBinding() != null) {
            executeBindingsOn(this.loading.getBinding());
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Read once so the null check and the call use one reference; with no activity set, clicks
        // do nothing.
        com.evtetro.dygq.activity.TvMirrorActivity Activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        // Ids match the listeners built in the constructor: 1 pause icon, 2 device row, 3
        // definition row, 4 close row, 5 reconnect text, 6 back layout; any other id is ignored.
        switch (sourceId) {
            case 1: {
                activityJavaLangObjectNull = (Activity) != (null);
                if (activityJavaLangObjectNull) {
                    Activity.onPlayCompleted();
                }
                break;
            }
            case 2: {
                activityJavaLangObjectNull = (Activity) != (null);
                if (activityJavaLangObjectNull) {
                    Activity.openDeviceList();
                }
                break;
            }
            case 3: {
                activityJavaLangObjectNull = (Activity) != (null);
                if (activityJavaLangObjectNull) {
                    Activity.showDefinitionDialog();
                }
                break;
            }
            case 4: {
                activityJavaLangObjectNull = (Activity) != (null);
                if (activityJavaLangObjectNull) {
                    Activity.confirmExit();
                }
                break;
            }
            case 5: {
                activityJavaLangObjectNull = (Activity) != (null);
                if (activityJavaLangObjectNull) {
                    Activity.reconnect();
                }
                break;
            }
            case 6: {
                activityJavaLangObjectNull = (Activity) != (null);
                if (activityJavaLangObjectNull) {
                    Activity.finish();
                }
                break;
            }
        }
    }
}
