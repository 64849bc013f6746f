/*
 * Binds the DIY poster share screen: seven id-mapped views become typed fields, and four further
 * views outside the id table are held in mShareViews. One listener on the reward-info text and
 * four listeners on the share views all report to onItemClick, each carrying a source number from
 * 1 to 5. Source 1 opens the reward dialog, sources 2 to 4 map to share targets 0 to 2, and source
 * 5 copies the share link. Every action is skipped while no activity is set. The share-view
 * listeners are attached once in the constructor, while the reward-info listener is attached in
 * executeBindings on the full-rebind bit 0x2.
 */
package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;

public class ActivitySplitPosterDiyShareBindingImpl extends SplitPosterDiyShareBinding implements com.evtetro.dygq.listener.PositionClickListener.ItemClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.footer, 1);
        sViewsWithIds.put(R.id.ll_reward, 2);
        sViewsWithIds.put(R.id.share_image, 3);
        sViewsWithIds.put(R.id.tv_poster_hint1, 4);
        sViewsWithIds.put(R.id.tv_poster_hint2, 5);
        sViewsWithIds.put(R.id.tv_reward, 6);
        sViewsWithIds.put(R.id.tv_reward_info, 7);
    }

    @NonNull
    private final android.view.View mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Holds slots 8 to 11 of the bindings array, which are the views outside the id table.
     */
    private final android.view.View[] mShareViews = new android.view.View[4];
    private long mDirtyFlags = -1;

    public ActivitySplitPosterDiyShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0, the id-mapped views at 1 to 7, and the share views at 8 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySplitPosterDiyShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback1 = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        // Loop index i gives slot 8 + i and source 2 + i. For example, i = 3 reads slot 11 and
        // registers source 5, which copies the link.
        for (int i = 0; i < 4; i++) {
            mShareViews[i] = (android.view.View) bindings[8 + i];
            mShareViews[i].setTag(null);
            mShareViews[i].setOnClickListener(new com.evtetro.dygq.listener.PositionClickListener(this, 2 + i));
        }
        invalidateAll();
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
        synchronized(this) {
            // Bit 0x2 is the full-rebind bit. Bit 0x1 is set by setActivity, and nothing in
            // executeBindings acts on it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 34 is refused, and the activity stays unchanged.
        if (34 == variableId) {
            setActivity((com.evtetro.dygq.activity.SplitPosterDiyShareActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.evtetro.dygq.activity.SplitPosterDiyShareActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvRewardInfo.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            // Source 1 comes from the reward-info listener attached in executeBindings.
            case 1: {
                com.evtetro.dygq.activity.SplitPosterDiyShareActivity activity = this.mActivity;
                if (activity != null) {
                    activity.showRewardDialog();
                }
                break;
            }
            // Shifts the source down by two, so source 2 shares to target 0 and source 4 to target
            // 2.
            case 2: case 3: case 4: {
                if (this.mActivity != null) {
                    this.mActivity.shareTo(sourceId - 2);
                }
                break;
            }
            case 5: {
                if (this.mActivity != null) {
                    this.mActivity.copyShareLink();
                }
                break;
            }
        }
    }
}
