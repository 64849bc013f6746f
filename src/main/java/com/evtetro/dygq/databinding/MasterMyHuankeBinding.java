/*
 * Wires a 39-slot layout to a MasterMyHuankeActivity and forwards two taps to it. The constructor
 * resolves views through mapBindings and hands them to the base class. It then builds two
 * PositionClickListener callbacks that report back through onItemClick, and schedules a full
 * rebind. executeBindings attaches those callbacks only when the full-rebind bit is set, while
 * setActivity only swaps the target activity. Because onItemClick reads mActivity at click time,
 * listeners attached once keep reaching whichever activity is current, and do nothing while it is
 * null.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.ui.self.ChooseTabView;

/**
 * Besides being the concrete binding, this class is the ItemClickListener that its own two
 * PositionClickListener callbacks call back into, with flags 1 and 2.
 */
public class MasterMyHuankeBinding extends ActivityMasterMyHuankeBinding implements com.evtetro.dygq.listener.PositionClickListener.ItemClickListener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array. Slots 0 to 2 have no entry because
     * mapBindings finds those views by tag. The highest slot, 38, is why 39 is passed to
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.huanke_title, 6);
        sViewsWithIds.put(R.id.huanke_desc, 7);
        sViewsWithIds.put(R.id.avatar, 8);
        sViewsWithIds.put(R.id.name, 9);
        sViewsWithIds.put(R.id.time, 10);
        sViewsWithIds.put(R.id.comment, 11);
        sViewsWithIds.put(R.id.thumb, 12);
        sViewsWithIds.put(R.id.video_loadding, 13);
        sViewsWithIds.put(R.id.tab, 14);
        sViewsWithIds.put(R.id.dian_pin_card, 15);
        sViewsWithIds.put(R.id.dianpin_empty, 16);
        sViewsWithIds.put(R.id.dianpin, 17);
        sViewsWithIds.put(R.id.teacher_avatar, 18);
        sViewsWithIds.put(R.id.teacher_name, 19);
        sViewsWithIds.put(R.id.teacher_time, 20);
        sViewsWithIds.put(R.id.teacher_comment, 21);
        sViewsWithIds.put(R.id.teacher_comment_picture, 22);
        sViewsWithIds.put(R.id.teacher_comment_video, 23);
        sViewsWithIds.put(R.id.comment_video_thumb, 24);
        sViewsWithIds.put(R.id.teacher_comment_audio, 25);
        sViewsWithIds.put(R.id.comment_audio_play_icon, 26);
        sViewsWithIds.put(R.id.comment_audio_loading, 27);
        sViewsWithIds.put(R.id.progress_comment_audio, 28);
        sViewsWithIds.put(R.id.teacher_star_layout, 29);
        sViewsWithIds.put(R.id.teacher_star, 30);
        sViewsWithIds.put(R.id.teacher_status_complete, 31);
        sViewsWithIds.put(R.id.reply_card, 32);
        sViewsWithIds.put(R.id.reply_list, 33);
        sViewsWithIds.put(R.id.no_reply_view, 34);
        sViewsWithIds.put(R.id.action_bar, 35);
        sViewsWithIds.put(R.id.put_image, 36);
        sViewsWithIds.put(R.id.to_reply, 37);
        sViewsWithIds.put(R.id.btn_send, 38);
    }

    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * Slot 1; it receives mCallback1, so a tap on it reaches playVideo through flag 1.
     */
    @NonNull
    private final RelativeLayout mContainerRelative;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Attached to teacherStatusTodo; it reports flag 2, which calls openHomework.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    // runtime; bit 0: activity changed, bit 1: full rebind
    private long mDirtyFlags = -1;

    public MasterMyHuankeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 39 covers indices 0 through 38, and the resulting Object array feeds the
        // private constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private MasterMyHuankeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing here is observed, which is why onFieldChange returns
        // false. Each cast must match the view type at that slot in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[35]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ProgressBar) bindings[27]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[24]
                , (androidx.core.widget.NestedScrollView) bindings[5]
                , (android.widget.FrameLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.RelativeLayout) bindings[34]
                , (android.widget.ProgressBar) bindings[28]
                , (android.widget.ImageView) bindings[36]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[32]
                , (androidx.recyclerview.widget.RecyclerView) bindings[33]
                , (ChooseTabView) bindings[14]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.TextView) bindings[21]
                , (androidx.cardview.widget.CardView) bindings[25]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.RelativeLayout) bindings[23]
                , (android.widget.TextView) bindings[19]
                , (com.willy.ratingbar.ScaleRatingBar) bindings[30]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[20]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[10]
                , (android.widget.RelativeLayout) bindings[37]
                , (com.evtetro.dygq.ui.self.topbar.SimpleTopbar) bindings[3]
                , (android.widget.TextView) bindings[13]
        );
        // Slots 0 and 1 are held privately. setTag(null) clears the binding tag that mapBindings
        // used to locate them, the same as is done for teacherStatusTodo below.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mContainerRelative = (android.widget.RelativeLayout) bindings[1];
        this.mContainerRelative.setTag(null);
        this.teacherStatusTodo.setTag(null);
        // Stores this binding on the root view so it can be fetched from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        // Both callbacks are created before invalidateAll, so they already exist when the first
        // executeBindings attaches them.
        mCallback2 = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
        // invalidate all
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 94 is the only variable id accepted. Any other id leaves state unchanged and returns
        // false, so the caller knows it was not applied.
        if (94 == variableId) {
            setActivity((com.evtetro.dygq.activity.MasterMyHuankeActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use.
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
            // Assigns rather than ORs, so a pending bit 0 is absorbed because the full rebind
            // covers it. Starting from the field's initial -1, the constructor's call leaves
            // exactly 2.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void onItemClick(int flag, View view) {
        // Flags come from the numbers given to PositionClickListener in the constructor; any flag
        // other than 1 or 2 is ignored.
        switch (flag) {
            case 1: {
                // mActivity
                com.evtetro.dygq.activity.MasterMyHuankeActivity activity = mActivity;
                // mActivity != null
                boolean getActivityJavaLangObjectNull = false;

                // mActivity is read when the click happens, not when the listener was attached, so
                // a null activity turns the tap into a no-op.
                getActivityJavaLangObjectNull = (activity) != (null);
                if (getActivityJavaLangObjectNull) {


                    activity.playVideo();
                }
                break;
            }
            case 2: {
                // mActivity
                com.evtetro.dygq.activity.MasterMyHuankeActivity activity = mActivity;
                // mActivity != null
                boolean getActivityJavaLangObjectNull = false;

                getActivityJavaLangObjectNull = (activity) != (null);
                if (getActivityJavaLangObjectNull) {


                    // Reached from teacherStatusTodo through mCallback2.
                    activity.openHomework();
                }
                break;
            }
        }
    }

    @Override
    public void setActivity(@Nullable com.evtetro.dygq.activity.MasterMyHuankeActivity Activity) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mActivity = Activity;
        synchronized (this) {
            // Bit 0 marks a pending change, but executeBindings acts only on bit 1. For example,
            // after a bind the flags are 0; setActivity makes them 1; the next executeBindings
            // reads 1, clears to 0 and skips the listener block.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 94 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags in one locked step, so a change arriving during the
            // bind sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the flags are 2, or 3 if setActivity ran before the first bind. Both
        // pass this test, so the two listeners are attached on the first pass.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mContainerRelative.setOnClickListener(mCallback1);
            this.teacherStatusTodo.setOnClickListener(mCallback2);
        }
    }
}
