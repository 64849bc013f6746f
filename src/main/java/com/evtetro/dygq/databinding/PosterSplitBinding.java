/*
 * Binds the split-poster screen to a SplitPosterActivity and four strings, copying three of the
 * strings into three TextViews and routing nine click targets to activity methods. Setters store a
 * value, OR a bit into mDirtyFlags, notify observers and request a rebind. executeBindings then
 * snapshots and clears the mask and updates only the views whose bit mask overlaps it. Click
 * listeners are attached only on a full invalidation (bit 0x20). Each listener carries a flag that
 * onItemClick switches on, and the activity is read when the click arrives, so a later setActivity
 * takes effect without re-attaching listeners.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.SplitPosterActivity;
import com.evtetro.dygq.listener.PositionClickListener;

public class PosterSplitBinding extends SplitPosterBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mCoordinator;
    @NonNull
    private final android.widget.ImageView mShareIcon;
    @NonNull
    private final android.widget.LinearLayout mModelLayout;
    @NonNull
    private final android.widget.LinearLayout mEventLayout;
    @NonNull
    private final android.widget.LinearLayout mShareLayout;
    @NonNull
    private final android.widget.LinearLayout mRewardLayout;
    @NonNull
    private final TextView mTitleText;
    @Nullable
    private final View.OnClickListener mOnPosterClick;
    @NonNull
    private final TextView mDescText;
    @Nullable
    private final View.OnClickListener mOnRewardClick;
    @Nullable
    private final View.OnClickListener mOnShareClick;
    @NonNull
    private final TextView mTimeText;
    @Nullable
    private final View.OnClickListener mOnBackClick;
    @Nullable
    private final View.OnClickListener mOnEventClick;
    @Nullable
    private final View.OnClickListener mOnModelClick;
    @Nullable
    private final View.OnClickListener mOnSaveClick;
    @Nullable
    private final View.OnClickListener mOnRecruitClick;
    @Nullable
    private final View.OnClickListener mOnCustomClick;
    /**
     * Starts with every bit set, so pending bindings are reported during construction until
     * invalidateAll replaces the mask with 0x20.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views found by id fill slots 13 to 27, and slots 0 to 12 are filled from the layout's
        // binding tags, so mapBindings is asked for 28 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView3, 13);
        sViewsWithIds.put(R.id.nsv_poster_scroll, 14);
        sViewsWithIds.put(R.id.poster_banner, 15);
        sViewsWithIds.put(R.id.rl_poster_model, 16);
        sViewsWithIds.put(R.id.rv_poster_model, 17);
        sViewsWithIds.put(R.id.rl_poster_event, 18);
        sViewsWithIds.put(R.id.iv_poster_event, 19);
        sViewsWithIds.put(R.id.ll_poster_share, 20);
        sViewsWithIds.put(R.id.tv_poster_hint_1, 21);
        sViewsWithIds.put(R.id.tv_poster_hint_2, 22);
        sViewsWithIds.put(R.id.ll_reward, 23);
        sViewsWithIds.put(R.id.tv_reward, 24);
        sViewsWithIds.put(R.id.rl_poster_empty, 25);
        sViewsWithIds.put(R.id.loading_text, 26);
        sViewsWithIds.put(R.id.div_qrcode, 27);
    }

    public PosterSplitBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private PosterSplitBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order; posterImage, rewardText,
        // ruleText and rewardInfoIcon become inherited fields that this class reads later.
        super(bindingComponent, root, 0
            , (com.evtetro.dygq.ui.poster.SplitPosterDiyQrcodeOfficialView) bindings[27]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (com.stx.xhb.androidx.XBanner) bindings[15]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the layout binding tag on each view this class updates or gives a listener, now
        // that mapping is done.
        this.posterImage.setTag(null);
        this.mCoordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mCoordinator.setTag(null);
        this.mShareIcon = (android.widget.ImageView) bindings[12];
        this.mShareIcon.setTag(null);
        this.mModelLayout = (android.widget.LinearLayout) bindings[6];
        this.mModelLayout.setTag(null);
        this.mEventLayout = (android.widget.LinearLayout) bindings[7];
        this.mEventLayout.setTag(null);
        this.mShareLayout = (android.widget.LinearLayout) bindings[8];
        this.mShareLayout.setTag(null);
        this.mRewardLayout = (android.widget.LinearLayout) bindings[9];
        this.mRewardLayout.setTag(null);
        this.mTitleText = (TextView) bindings[2];
        this.mTitleText.setTag(null);
        this.mDescText = (TextView) bindings[3];
        this.mDescText.setTag(null);
        this.mTimeText = (TextView) bindings[4];
        this.mTimeText.setTag(null);
        this.rewardText.setTag(null);
        this.ruleText.setTag(null);
        this.rewardInfoIcon.setTag(null);
        // Associates the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mOnPosterClick = new com.evtetro.dygq.listener.PositionClickListener(this, 7);
        // Each listener pairs this binding, as its ItemClickListener, with a flag that onItemClick
        // switches on; for example mOnShareClick carries flag 3, which maps to share(0), and
        // mOnEventClick carries flag 9, which maps to finish().
        mOnRewardClick = new com.evtetro.dygq.listener.PositionClickListener(this, 5);
        mOnShareClick = new com.evtetro.dygq.listener.PositionClickListener(this, 3);
        mOnBackClick = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        mOnEventClick = new com.evtetro.dygq.listener.PositionClickListener(this, 9);
        mOnModelClick = new com.evtetro.dygq.listener.PositionClickListener(this, 8);
        mOnSaveClick = new com.evtetro.dygq.listener.PositionClickListener(this, 6);
        mOnRecruitClick = new com.evtetro.dygq.listener.PositionClickListener(this, 4);
        mOnCustomClick = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
        // Called last so that the full pass it schedules has all nine listeners to attach.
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
        synchronized (this) {
                // Sets only bit 0x20. Every mask in executeBindings includes that bit, so a full
                // pass attaches the listeners and rewrites all three TextViews.
                mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A listed id casts the value, so a value of the wrong type throws ClassCastException; any
        // other id leaves state untouched and returns false.
        if (29 == variableId) {
            setTitle((String) variable);
        } else if (23 == variableId) {
            setContent((String) variable);
        } else if (87 == variableId) {
            setImageUrl((String) variable);
        } else if (94 == variableId) {
            setActivity((SplitPosterActivity) variable);
        } else if (86 == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContent(@Nullable String Content) {
        this.title = Content;
    }
    @Override
    public void setTitle(@Nullable String Title) {
        // Stores the value into the subtitle field and sets bit 0x1, which executeBindings reads
        // for mDescText; for example, setTitle("A") followed by a pass puts "A" in mDescText.
        this.subtitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        // Stores the value into the content field under bit 0x10, so it lands in mTimeText on the
        // next pass.
        this.content = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        // Bit 0x4 makes the next pass write this string into mTitleText through setText.
        this.imageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable SplitPosterActivity Activity) {
        // Bit 0x8 is in none of the masks in executeBindings, so no view changes; the activity is
        // used only when a click arrives.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a setter that runs after this
            // point keeps its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every check below uses the same values even if a
        // setter changes a field mid-pass.
        java.lang.String Subtitle = subtitle;
        java.lang.String ImageUrl = imageUrl;
        java.lang.String Content = content;
        // click listeners are only attached after a full invalidation
        if ((dirtyFlags & 0x20l) != 0) {
            // Through the onItemClick flags, posterImage and mShareIcon finish the activity,
            // mModelLayout, mEventLayout and mShareLayout call share with 0, 1 and 2,
            // mRewardLayout copies the link, rewardText and rewardInfoIcon open the reward dialog,
            // and ruleText scrolls the title bar.
            this.posterImage.setOnClickListener(mOnBackClick);
            this.mShareIcon.setOnClickListener(mOnEventClick);
            this.mModelLayout.setOnClickListener(mOnShareClick);
            this.mEventLayout.setOnClickListener(mOnRecruitClick);
            this.mShareLayout.setOnClickListener(mOnRewardClick);
            this.mRewardLayout.setOnClickListener(mOnSaveClick);
            this.rewardText.setOnClickListener(mOnModelClick);
            this.ruleText.setOnClickListener(mOnPosterClick);
            this.rewardInfoIcon.setOnClickListener(mOnCustomClick);
        }
        // Mask 0x24 is bit 0x4 from setImageUrl plus the full-invalidation bit, so either one
        // updates mTitleText; for example, flags of 0x4 pass here but skip the listener block and
        // the other two texts.
        if ((dirtyFlags & 0x24l) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, ImageUrl);
        }
        // 0x21 covers bit 0x1 from setTitle, which filled the subtitle field.
        if ((dirtyFlags & 0x21l) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDescText, Subtitle);
        }
        // 0x30 covers bit 0x10 from setSubtitle, which filled the content field.
        if ((dirtyFlags & 0x30l) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTimeText, Content);
        }
    }
    // callbacks
    @Override
    public final void onItemClick(int flag, View view) {
        // Every case reads this.activity when the click arrives and does nothing when it is null,
        // so clicks before setActivity are ignored.
        switch(flag) {
        case 1: {
            com.evtetro.dygq.activity.SplitPosterActivity activity = this.activity;
            boolean activityJavaLangObjectNull = false;
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                activity.finish();
            }
            break;
        }
        // Flags 2 and 8 both open the reward dialog, just as flags 1 and 9 both finish the
        // activity.
        case 2: {
            com.evtetro.dygq.activity.SplitPosterActivity activity = this.activity;
            boolean activityJavaLangObjectNull = false;
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                activity.showRewardDialog();
            }
            break;
        }
        // Flags 3, 4 and 5 call the same share method with 0, 1 and 2 respectively.
        case 3: {
            com.evtetro.dygq.activity.SplitPosterActivity activity = this.activity;
            boolean activityJavaLangObjectNull = false;
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                activity.share(0);
            }
            break;
        }
        case 4: {
            com.evtetro.dygq.activity.SplitPosterActivity activity = this.activity;
            boolean activityJavaLangObjectNull = false;
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                activity.share(1);
            }
            break;
        }
        case 5: {
            com.evtetro.dygq.activity.SplitPosterActivity activity = this.activity;
            boolean activityJavaLangObjectNull = false;
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                activity.share(2);
            }
            break;
        }
        case 6: {
            com.evtetro.dygq.activity.SplitPosterActivity activity = this.activity;
            boolean activityJavaLangObjectNull = false;
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                activity.copyLink();
            }
            break;
        }
        case 7: {
            com.evtetro.dygq.activity.SplitPosterActivity activity = this.activity;
            boolean activityJavaLangObjectNull = false;
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                activity.scrollTitleBar();
            }
            break;
        }
        case 8: {
            com.evtetro.dygq.activity.SplitPosterActivity activity = this.activity;
            boolean activityJavaLangObjectNull = false;
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                activity.showRewardDialog();
            }
            break;
        }
        case 9: {
            com.evtetro.dygq.activity.SplitPosterActivity activity = this.activity;
            boolean activityJavaLangObjectNull = false;
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                activity.finish();
            }
            break;
        }
        default: {
        }
        }
    }
}
