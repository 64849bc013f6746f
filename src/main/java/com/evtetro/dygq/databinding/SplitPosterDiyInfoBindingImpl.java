/*
 * Binds a poster editing screen that shows no bound values. Its only job is to attach five click
 * listeners that forward to a SplitPosterDiyInfoActivity kept in a field. The constructor maps the
 * views, builds listeners numbered 1 to 5 and calls invalidateAll, whose bit 0x2 makes the next
 * executeBindings attach them. setDiyInfoActivity only stores the activity. onItemClick reads it
 * at click time and calls the method for the listener's number, doing nothing while it is null.
 */
package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

/**
 * This binding is passed to each PositionClickListener as its ItemClickListener, which is why it
 * implements that interface.
 */
public class SplitPosterDiyInfoBindingImpl extends ActivitySplitPosterDiyInfoBinding implements com.evtetro.dygq.listener.PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 17 are views that are only exposed as fields. Slots 0 to 5 hold the root and the
     * five views that get click listeners.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.footer, 6);
        sViewsWithIds.put(R.id.rv_template_list, 7);
        sViewsWithIds.put(R.id.frame, 8);
        sViewsWithIds.put(R.id.cover_frame, 9);
        sViewsWithIds.put(R.id.shadow, 10);
        sViewsWithIds.put(R.id.content, 11);
        sViewsWithIds.put(R.id.cv_qrcode, 12);
        sViewsWithIds.put(R.id.qrcode, 13);
        sViewsWithIds.put(R.id.avatar, 14);
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(R.id.desc, 16);
        sViewsWithIds.put(R.id.zoom_hint, 17);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mCoordinator;
    /**
     * Gets listener 3, so a click calls showCameraDialog.
     */
    @NonNull
    private final android.widget.TextView mCoverView;
    /**
     * Gets listener 4, so a click calls shareImage.
     */
    @NonNull
    private final android.widget.TextView mPosterView;
    /**
     * Gets listener 5, so a click calls hideHint.
     */
    @NonNull
    private final android.widget.TextView mSaveView;
    /**
     * Gets listener 1, so a click finishes the activity.
     */
    @NonNull
    private final android.widget.TextView mBackView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * The listeners are final and built once. They read diyInfoActivity only when a click happens,
     * so they never need to be attached again.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public SplitPosterDiyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 slots span index 0, the root, through 17, the highest slot given in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SplitPosterDiyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            );
        this.mCoordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find each bound view. The same is done
        // for every view below and for the root through setRootTag.
        this.mCoordinator.setTag(null);
        this.mBackView = (android.widget.TextView) bindings[1];
        this.mBackView.setTag(null);
        this.mCoverView = (android.widget.TextView) bindings[3];
        this.mCoverView.setTag(null);
        this.mPosterView = (android.widget.TextView) bindings[4];
        this.mPosterView.setTag(null);
        this.mSaveView = (android.widget.TextView) bindings[5];
        this.mSaveView.setTag(null);
        this.resetText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.evtetro.dygq.listener.PositionClickListener(this, 4);
        mCallback2 = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
        mCallback5 = new com.evtetro.dygq.listener.PositionClickListener(this, 5);
        mCallback3 = new com.evtetro.dygq.listener.PositionClickListener(this, 3);
        mCallback1 = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 0x2 is the only one executeBindings tests. It attaches the listeners, so a full rebind
     * does no more than that.
     */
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
        // Id 94 is the only one accepted. Any other id returns false and leaves the activity
        // unchanged, and a value that is not a SplitPosterDiyInfoActivity throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (94 == variableId) {
            setDiyInfoActivity((com.evtetro.dygq.activity.SplitPosterDiyInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is never tested in executeBindings. Setting the activity changes no views, because
     * clicks read the field when they happen.
     */
    @Override
    public void setDiyInfoActivity(@Nullable com.evtetro.dygq.activity.SplitPosterDiyInfoActivity DiyInfoActivity) {
        // Clicks after this call use the new activity. Storing null makes every click do nothing.
        this.diyInfoActivity = DiyInfoActivity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id, so nothing but the setter and invalidateAll can mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together under the lock leaves any bit set during this pass
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after a full invalidation, because setting the activity alone adds bit 0x1,
        // which this test ignores.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mBackView.setOnClickListener(mCallback1);
            this.mCoverView.setOnClickListener(mCallback3);
            this.mPosterView.setOnClickListener(mCallback4);
            this.mSaveView.setOnClickListener(mCallback5);
            this.resetText.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // A sourceId outside 1 to 5 matches no case, and the click is ignored.
        switch(sourceId) {
            case 1: {
                // diyInfoActivity
                com.evtetro.dygq.activity.SplitPosterDiyInfoActivity diyInfoActivity = this.diyInfoActivity;
                // diyInfoActivity != null
                boolean diyInfoActivityJavaLangObjectNull = false;



                // One read of the field serves both the null test and the call, so a null activity
                // skips the action.
                diyInfoActivityJavaLangObjectNull = (diyInfoActivity) != (null);
                if (diyInfoActivityJavaLangObjectNull) {



                    diyInfoActivity.finish();
                }
                break;
            }
            case 2: {
                // diyInfoActivity
                com.evtetro.dygq.activity.SplitPosterDiyInfoActivity diyInfoActivity = this.diyInfoActivity;
                // diyInfoActivity != null
                boolean diyInfoActivityJavaLangObjectNull = false;



                diyInfoActivityJavaLangObjectNull = (diyInfoActivity) != (null);
                if (diyInfoActivityJavaLangObjectNull) {



                    // Listener 2, on resetText, asks the activity to redraw its preview.
                    diyInfoActivity.redrawPreview();
                }
                break;
            }
            case 3: {
                // diyInfoActivity
                com.evtetro.dygq.activity.SplitPosterDiyInfoActivity diyInfoActivity = this.diyInfoActivity;
                // diyInfoActivity != null
                boolean diyInfoActivityJavaLangObjectNull = false;



                diyInfoActivityJavaLangObjectNull = (diyInfoActivity) != (null);
                if (diyInfoActivityJavaLangObjectNull) {



                    diyInfoActivity.showCameraDialog();
                }
                break;
            }
            case 4: {
                // diyInfoActivity
                com.evtetro.dygq.activity.SplitPosterDiyInfoActivity diyInfoActivity = this.diyInfoActivity;
                // diyInfoActivity != null
                boolean diyInfoActivityJavaLangObjectNull = false;



                diyInfoActivityJavaLangObjectNull = (diyInfoActivity) != (null);
                if (diyInfoActivityJavaLangObjectNull) {



                    diyInfoActivity.shareImage();
                }
                break;
            }
            case 5: {
                // diyInfoActivity
                com.evtetro.dygq.activity.SplitPosterDiyInfoActivity diyInfoActivity = this.diyInfoActivity;
                // diyInfoActivity != null
                boolean diyInfoActivityJavaLangObjectNull = false;



                diyInfoActivityJavaLangObjectNull = (diyInfoActivity) != (null);
                if (diyInfoActivityJavaLangObjectNull) {



                    diyInfoActivity.hideHint();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
