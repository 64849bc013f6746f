/*
 * Binds the topic index screen to a QuTopicIndexActivity through two click targets: the shadow
 * layout in slot 1, which opens the search dialog, and the back layout, which finishes the
 * activity. Both listeners are numbered and pass through onItemClick, which reads the stored
 * activity at click time and ignores clicks while it is null. The lists, refresh layout, scroll
 * view and top bar are only handed to the base binding as typed fields. Pending work is tracked in
 * mDirtyFlags under this object's lock, and executeBindings attaches the listeners only when
 * invalidateAll has set bit 2.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.QuTopicIndexActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.listener.PositionClickListener;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityQuTopicIndexBindingImpl extends QuTopicIndexActivityBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 3 to 20 hold views found by id; slots 0 to 2 are the root, the shadow layout and
        // the back layout, for the 21 slots given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.scroll_layout, 4);
        sViewsWithIds.put(R.id.head, 5);
        sViewsWithIds.put(R.id.search_text, 6);
        sViewsWithIds.put(R.id.search_btn, 7);
        sViewsWithIds.put(R.id.hot_list, 8);
        sViewsWithIds.put(R.id.content_layout, 9);
        sViewsWithIds.put(R.id.recommend_list, 10);
        sViewsWithIds.put(R.id.letter_list, 11);
        sViewsWithIds.put(R.id.topic_list, 12);
        sViewsWithIds.put(R.id.empty_view, 13);
        sViewsWithIds.put(R.id.top_layout, 14);
        sViewsWithIds.put(R.id.top_bar, 15);
        sViewsWithIds.put(R.id.backimg, 16);
        sViewsWithIds.put(R.id.backtext, 17);
        sViewsWithIds.put(R.id.title, 18);
        sViewsWithIds.put(R.id.music, 19);
        sViewsWithIds.put(R.id.musicicon, 20);
    }

    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Root and slot 1 views with no named field in the base binding; mShadowLayout is kept so the
     * search listener can be attached to it.
     */
    @NonNull
    private final RelativeLayout mRootLayout;
    @NonNull
    private final ShadowLayout mShadowLayout;
    private long mDirtyFlags;

    public ActivityQuTopicIndexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Id 34 selects the activity variable; any other id returns false and stores nothing.
        if (34 == variableId) {
            setQuTopicIndexActivity((QuTopicIndexActivity) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    // Routes a click callback, identified by its source id, to the bound activity.
    @Override
    public final void onItemClick(int sourceId, View view) {
        BaseActivity baseActivity;
        // flag starts true and only a null activity clears it; each call enters one case, so the
        // shared flag never carries over between cases.
        boolean flag = true;
        QuTopicIndexActivity quTopicIndexActivity;
        switch (sourceId) {
            case 1:
                quTopicIndexActivity = this.quTopicIndexActivity;
                if (quTopicIndexActivity == null) {
                    flag = false;
                }
                if (flag) {
                    quTopicIndexActivity.showSearchDialog();
                    return;
                }
                return;
            case 2:
                // Back click: finish() is reached through the BaseActivity type and closes the
                // current screen.
                baseActivity = this.quTopicIndexActivity;
                if (baseActivity == null) {
                    flag = false;
                }
                if (flag) {
                    baseActivity.finish();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void setQuTopicIndexActivity(@Nullable QuTopicIndexActivity quTopicIndexActivity) {
        this.quTopicIndexActivity = quTopicIndexActivity;
        synchronized (this) {
            // Bit 1 triggers no view update, because the listeners fetch quTopicIndexActivity on
            // each click.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    private ActivityQuTopicIndexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (ImageView) bindings[16], (TextView) bindings[17], (ShadowLayout) bindings[9], (RelativeLayout) bindings[13], (LinearLayout) bindings[5], (RecyclerView) bindings[8], (RecyclerView) bindings[11], (FrameLayout) bindings[19], (ImageView) bindings[20], (RecyclerView) bindings[10], (SmartRefreshLayout) bindings[3], (NestedScrollView) bindings[4], (ShadowLayout) bindings[7], (TextView) bindings[6], (TextView) bindings[18], (RelativeLayout) bindings[15], (LinearLayout) bindings[14], (RecyclerView) bindings[12]);
        // Every bit stays set until invalidateAll narrows the flags to 2 at the end of this
        // constructor.
        this.mDirtyFlags = -1;
        this.backLayout.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mShadowLayout = (ShadowLayout) bindings[1];
        this.mShadowLayout.setTag(null);
        setRootTag(root);
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback1 = new PositionClickListener(this, 1);
        // Sets bit 2 and schedules the first pass that attaches both listeners.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a bit set while the bindings run is kept for
            // the following pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((2 & dirtyFlags) != 0) {
            // backLayout takes callback 2 (finish) and mShadowLayout callback 1 (search dialog).
            this.backLayout.setOnClickListener(this.mCallback2);
            this.mShadowLayout.setOnClickListener(this.mCallback1);
        }
    }
}
