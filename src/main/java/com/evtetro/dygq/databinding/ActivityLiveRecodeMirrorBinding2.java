/*
 * Connects the live-recode mirror layout to a LiveRecodeMirrorActivity and a Boolean selected
 * flag. The constructor maps the inflated view tree into a 40-slot array and hands the typed views
 * to the parent binding. It then builds fourteen click listeners and calls invalidateAll to
 * schedule the first pass. Setters record each change as a bit in mDirtyFlags under the object's
 * lock and request a rebind. executeBindings takes and clears those bits, attaches the listeners
 * on a full pass, and switches the big and small panels when selected changes. Every click goes to
 * onItemClick, which calls whatever activity is set at that moment.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.listener.PositionClickListener;

public class ActivityLiveRecodeMirrorBinding2 extends ActivityLiveRecodeMirrorBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();


    /**
     * Bit 0x1 marks a new activity, 0x2 a new selected value and 0x4 a full rebind. The
     * constructor's invalidateAll replaces the initial -1 with exactly 0x4 before the first pass
     * runs.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final ConstraintLayout mRootLayout;

    /**
     * All fourteen listeners are created once in the constructor. They are attached only when bit
     * 0x4 is set, so a later setActivity or setSelected does not reattach them.
     */
    @Nullable
    private final View.OnClickListener mCallback8;

    @Nullable
    private final View.OnClickListener mCallback4;

    @Nullable
    private final View.OnClickListener mCallback12;

    @Nullable
    private final View.OnClickListener mCallback9;

    @Nullable
    private final View.OnClickListener mCallback5;

    @Nullable
    private final View.OnClickListener mCallback1;

    @Nullable
    private final View.OnClickListener mCallback13;

    @Nullable
    private final View.OnClickListener mCallback10;

    @Nullable
    private final View.OnClickListener mCallback14;

    @Nullable
    private final View.OnClickListener mCallback6;

    @Nullable
    private final View.OnClickListener mCallback2;

    @Nullable
    private final View.OnClickListener mCallback7;

    @Nullable
    private final View.OnClickListener mCallback11;

    @Nullable
    private final View.OnClickListener mCallback3;

    static {
        sViewsWithIds.put(R.id.layoutRight, 16);
        sViewsWithIds.put(R.id.iv_mirror_small_head, 17);
        sViewsWithIds.put(R.id.tv_mirror_small_device, 18);
        sViewsWithIds.put(R.id.tv_mirror_small_state, 19);
        sViewsWithIds.put(R.id.cv_mirror_message, 20);
        sViewsWithIds.put(R.id.layoutLeft, 21);
        sViewsWithIds.put(R.id.iv_mirror_big_head, 22);
        sViewsWithIds.put(R.id.tv_mirror_big_device, 23);
        sViewsWithIds.put(R.id.tv_mirror_big_state, 24);
        sViewsWithIds.put(R.id.iv_mirror_device, 25);
        sViewsWithIds.put(R.id.tv_mirror_device, 26);
        sViewsWithIds.put(R.id.iv_mirror_definition, 27);
        sViewsWithIds.put(R.id.tv_mirror_definition, 28);
        sViewsWithIds.put(R.id.iv_mirror_close, 29);
        sViewsWithIds.put(R.id.tv_mirror_close, 30);
        sViewsWithIds.put(R.id.rl_mirror_top, 31);
        sViewsWithIds.put(R.id.tv_mirror_title, 32);
        sViewsWithIds.put(R.id.rl_mirror_bottom, 33);
        sViewsWithIds.put(R.id.sb_mirror_progress, 34);
        sViewsWithIds.put(R.id.tv_mirror_current, 35);
        sViewsWithIds.put(R.id.tv_mirror_line, 36);
        sViewsWithIds.put(R.id.tv_mirror_duration, 37);
        sViewsWithIds.put(R.id.tv_mirror_function, 38);
        sViewsWithIds.put(R.id.vodQualityView, 39);
    }


    public ActivityLiveRecodeMirrorBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is one more than the highest slot used, 39 for vodQualityView, so every index read in
        // the private constructor fits the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private ActivityLiveRecodeMirrorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // Casts each slot to the type the parent binding expects; if the view in a slot has
        // another type, this throws ClassCastException. Slot 0, the root, is kept out of this call
        // and stored in mRootLayout below.
        super(bindingComponent, root, 0
            , (com.evtetro.dygq.ui.live.land.LiveCView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[31]
            , (com.evtetro.dygq.module.tcplayer.view.TCPointSeekBar) bindings[34]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.evtetro.dygq.ui.self.MarqueeTextView) bindings[32]
            , (com.evtetro.dygq.ui.live.land.TCVideoView) bindings[5]
            , (com.evtetro.dygq.module.tcplayer.view.TCVodQualityView) bindings[39]
            );
        // Clears the tag each bound view carried so mapBindings could place it in the array. These
        // are exactly the views whose listener or visibility executeBindings sets.
        this.ivMirrorPlay.setTag(null);
        this.llMirrorClose.setTag(null);
        this.llMirrorDefinition.setTag(null);
        this.llMirrorDevice.setTag(null);
        this.llMirrorGoodsRecommend.setTag(null);
        this.llMirrorSmallReconnect.setTag(null);
        this.llMirrorWare.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.rlMirrorBig.setTag(null);
        this.rlMirrorControllerSmall.setTag(null);
        this.tvMirrorBack.setTag(null);
        this.tvMirrorBigReconnect.setTag(null);
        this.tvMirrorQuality.setTag(null);
        this.tvMirrorSmallChange.setTag(null);
        this.tvMirrorSmallClose.setTag(null);
        this.videoBoard.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback8 = new PositionClickListener(this, 8);
        // Each listener gets this binding and its own number, and onItemClick switches on that
        // number. Several numbers share one activity call: 4 and 5, 1 and 6, 2 and 7, 3 and 9, and
        // 8 and 14.
        mCallback4 = new PositionClickListener(this, 4);
        mCallback12 = new PositionClickListener(this, 12);
        mCallback9 = new PositionClickListener(this, 9);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback13 = new PositionClickListener(this, 13);
        mCallback10 = new PositionClickListener(this, 10);
        mCallback14 = new PositionClickListener(this, 14);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback7 = new PositionClickListener(this, 7);
        mCallback11 = new PositionClickListener(this, 11);
        mCallback3 = new PositionClickListener(this, 3);
        // Runs last, so the first pass acts on bit 0x4 only after every listener field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 94 and 35 go to the typed setters, and a value of the wrong type throws
        // ClassCastException at the cast. Any other id returns false and changes nothing.
        if (94 == variableId) {
            setActivity((com.evtetro.dygq.activity.LiveRecodeMirrorActivity) variable);
        }
        else if (35 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending until the next pass zeroes the flags. This includes 0x1
        // from setActivity, even though executeBindings tests no mask holding 0x1 alone.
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
                // Assigns rather than ORs, so earlier bits are dropped. 0x4 still drives both the
                // listener block and, through mask 0x6, the visibility block.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field change notices never trigger a rebind.
        return false;
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.evtetro.dygq.activity.LiveRecodeMirrorActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // With no activity set, every case below does nothing, so clicks that arrive before
        // setActivity are dropped.
        activityJavaLangObjectNull = (activity) != (null);
        // Ids match the views set in executeBindings: 1 llMirrorSmallReconnect, 2
        // tvMirrorSmallChange, 3 tvMirrorSmallClose, 4 videoBoard, 5 rlMirrorBig, 6
        // tvMirrorBigReconnect, 7 llMirrorDevice, 8 llMirrorDefinition, 9 llMirrorClose, 10
        // tvMirrorBack, 11 ivMirrorPlay, 12 llMirrorWare, 13 llMirrorGoodsRecommend, 14
        // tvMirrorQuality. Ids outside 1 to 14 make no call.
        switch(sourceId) {
            case 1: {
                if (activityJavaLangObjectNull) {
                    activity.refreshProgress();
                }
                break;
            }
            case 2: {
                if (activityJavaLangObjectNull) {
                    activity.onPlayerIdle();
                }
                break;
            }
            case 3: {
                if (activityJavaLangObjectNull) {
                    activity.showExitConfirm();
                }
                break;
            }
            case 4: {
                if (activityJavaLangObjectNull) {
                    activity.hideControls();
                }
                break;
            }
            // Same call as case 4, so tapping rlMirrorBig or videoBoard has the same effect.
            case 5: {
                if (activityJavaLangObjectNull) {
                    activity.hideControls();
                }
                break;
            }
            case 6: {
                if (activityJavaLangObjectNull) {
                    activity.refreshProgress();
                }
                break;
            }
            case 7: {
                if (activityJavaLangObjectNull) {
                    activity.onPlayerIdle();
                }
                break;
            }
            case 8: {
                if (activityJavaLangObjectNull) {
                    activity.toggleQualityList();
                }
                break;
            }
            case 9: {
                if (activityJavaLangObjectNull) {
                    activity.showExitConfirm();
                }
                break;
            }
            case 10: {
                if (activityJavaLangObjectNull) {
                    activity.toggleExitDialog();
                }
                break;
            }
            case 11: {
                if (activityJavaLangObjectNull) {
                    activity.resetPlayback();
                }
                break;
            }
            case 12: {
                if (activityJavaLangObjectNull) {
                    activity.showCourseware();
                }
                break;
            }
            case 13: {
                if (activityJavaLangObjectNull) {
                    activity.openProducts();
                }
                break;
            }
            case 14: {
                if (activityJavaLangObjectNull) {
                    activity.toggleQualityList();
                }
                break;
            }
        }
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Bit 0x2 brings the visibility block into the next pass; 35 is the id that
            // setVariable routes here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.evtetro.dygq.activity.LiveRecodeMirrorActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // No block in executeBindings tests bit 0x1 on its own, so a new activity changes no
            // view. Clicks still use it, because onItemClick reads mActivity at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock means a setter that runs during this
            // pass sets fresh bits and requests its own rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;
        int selectedViewGONEViewVISIBLE = 0;
        int selectedViewVISIBLEViewGONE = 0;
        boolean selectedUnboxed = false;

        // Mask 0x6 is set for a new selected value or a full rebind. safeUnbox turns a null
        // selected into false, so null behaves like false.
        if ((dirtyFlags & 0x6L) != 0) {



                // read ViewDataBinding.safeUnbox(selected)
                selectedUnboxed = ViewDataBinding.safeUnbox(selected);
                if((dirtyFlags & 0x6L) != 0) {
                    if(selectedUnboxed) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }

                // read selected ? View.VISIBLE : View.GONE
                selectedViewVISIBLEViewGONE = ((selectedUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read selected ? View.GONE : View.VISIBLE
                selectedViewGONEViewVISIBLE = ((selectedUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only a full rebind attaches listeners; the callbacks are final, so attaching them once
        // is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivMirrorPlay.setOnClickListener(mCallback11);
            this.llMirrorClose.setOnClickListener(mCallback9);
            this.llMirrorDefinition.setOnClickListener(mCallback8);
            this.llMirrorDevice.setOnClickListener(mCallback7);
            this.llMirrorGoodsRecommend.setOnClickListener(mCallback13);
            this.llMirrorSmallReconnect.setOnClickListener(mCallback1);
            this.llMirrorWare.setOnClickListener(mCallback12);
            this.rlMirrorBig.setOnClickListener(mCallback5);
            this.tvMirrorBack.setOnClickListener(mCallback10);
            this.tvMirrorBigReconnect.setOnClickListener(mCallback6);
            this.tvMirrorQuality.setOnClickListener(mCallback14);
            this.tvMirrorSmallChange.setOnClickListener(mCallback2);
            this.tvMirrorSmallClose.setOnClickListener(mCallback3);
            this.videoBoard.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Selected true hides rlMirrorBig and shows rlMirrorControllerSmall and videoBoard.
            // False or null reverses all three.
            this.rlMirrorBig.setVisibility(selectedViewGONEViewVISIBLE);
            this.rlMirrorControllerSmall.setVisibility(selectedViewVISIBLEViewGONE);
            this.videoBoard.setVisibility(selectedViewVISIBLEViewGONE);
        }
    }

}
