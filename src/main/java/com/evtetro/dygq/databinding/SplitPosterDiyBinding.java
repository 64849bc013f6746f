/*
 * Binds a poster-editing activity layout to a SplitPosterDiyActivity so that two text views
 * forward taps to it. The constructor maps five views, passes the banner, createButton and QR-code
 * view to the parent and keeps the root and saveText. It also creates two PositionClickListeners
 * whose numbers onItemClick switches on. invalidateAll sets bit 2, which makes executeBindings
 * attach the listeners; setActivity stores the activity and sets bit 1, which changes no view
 * because the activity is read only when a tap arrives.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.SplitPosterDiyActivity;
import com.evtetro.dygq.ui.poster.SplitPosterDiyQrcodeOfficialView;
import com.stx.xhb.androidx.XBanner;

public class SplitPosterDiyBinding extends ActivitySplitPosterDiyBinding implements com.evtetro.dygq.listener.PositionClickListener.ItemClickListener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final TextView saveText;
    @Nullable
    private final android.view.View.OnClickListener saveClickListener;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 are found by id; slots 0–2 come from layout tags, which the constructor
        // clears.
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.div_qrcode, 4);
    }

    public SplitPosterDiyBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SplitPosterDiyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (XBanner) bindings[3]
                , (TextView) bindings[2]
                , (SplitPosterDiyQrcodeOfficialView) bindings[4]
        );
        this.createButton.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.saveText = (TextView) bindings[1];
        this.saveText.setTag(null);
        setRootTag(root);
        // listeners
        saveClickListener = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        // Listener 1 ends the activity and listener 2 calls openInfo, per the cases in
        // onItemClick; executeBindings puts 2 on createButton and 1 on saveText.
        backClickListener = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
        // invalidate all to refresh after listeners set
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 94 is accepted; a value that is not a SplitPosterDiyActivity throws
        // ClassCastException, while null is stored and makes later taps do nothing.
        if (94 == variableId) {
            setActivity((SplitPosterDiyActivity) variable);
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
            // Bit 2 is the only bit executeBindings tests, so assigning it is enough to reattach
            // both listeners.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setActivity(@Nullable SplitPosterDiyActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Bit 1 only marks the binding as pending; no view depends on the activity.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock so a concurrent setter's bit survives for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // A createButton tap reaches case 2 (openInfo) and a saveText tap reaches case 1
            // (finish).
            this.createButton.setOnClickListener(backClickListener);
            this.saveText.setOnClickListener(saveClickListener);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback0Activity != null
        boolean callback0ActivityJavaLangObjectNull = false;
        // callback0Activity
        SplitPosterDiyActivity callback0Activity = null;
        // callback1Activity != null
        boolean callback1ActivityJavaLangObjectNull = false;
        // callback1Activity
        SplitPosterDiyActivity callback1Activity = null;

        // Each case reads the activity field into a local before the null check, so the checked
        // reference is the one called; if no activity is set, taps do nothing.
        switch (sourceId) {
            case 2: {
                callback1Activity = activity;

                callback1ActivityJavaLangObjectNull = (callback1Activity) != (null);
                if (callback1ActivityJavaLangObjectNull) {
                    callback1Activity.openInfo();
                }
                break;
            }
            case 1: {
                callback0Activity = activity;

                callback0ActivityJavaLangObjectNull = (callback0Activity) != (null);
                if (callback0ActivityJavaLangObjectNull) {
                    callback0Activity.finish();
                }
                break;
            }
        }
    }
}
