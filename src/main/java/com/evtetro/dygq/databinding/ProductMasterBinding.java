/*
 * Binds a CoordinatorLayout-rooted layout to ActivityProductMasterBinding, filling texts and a
 * visibility from a lesson count and routing three clicks to the activity. setPosition and
 * setActivity store their value, set a dirty bit and request a rebind. executeBindings later
 * snapshots and clears the bits and updates only the views whose bits are set. The count drives
 * the column text, the lesson text and its visibility, while the activity is read only when a
 * click reaches onItemClick. Bit 0x1 marks the activity, 0x2 the count and 0x4 a full
 * invalidation.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ProductMasterActivity;
import com.evtetro.dygq.listener.PositionClickListener;
import com.evtetro.dygq.ui.SuperVipView;
import com.evtetro.dygq.ui.coupon.CouponGetView;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProductMasterBinding extends ActivityProductMasterBinding implements PositionClickListener.ItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 5 to 32. Slots 1 to 4 are views located by their binding tags and slot 0
        // is the root, giving the 33-slot array passed to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.refresh, 6);
        sViewsWithIds.put(R.id.banner, 7);
        sViewsWithIds.put(R.id.course_title, 8);
        sViewsWithIds.put(R.id.linearLayout4, 9);
        sViewsWithIds.put(R.id.price, 10);
        sViewsWithIds.put(R.id.price_yuanjia, 11);
        sViewsWithIds.put(R.id.study_count, 12);
        sViewsWithIds.put(R.id.supervip, 13);
        sViewsWithIds.put(R.id.getcoupon, 14);
        sViewsWithIds.put(R.id.teacher_layout, 15);
        sViewsWithIds.put(R.id.teacher_list, 16);
        sViewsWithIds.put(R.id.column_layout, 17);
        sViewsWithIds.put(R.id.column_list, 18);
        sViewsWithIds.put(R.id.course_desc_layout, 19);
        sViewsWithIds.put(R.id.course_desc, 20);
        sViewsWithIds.put(R.id.buy_readme_layout, 21);
        sViewsWithIds.put(R.id.buy_readme, 22);
        sViewsWithIds.put(R.id.buyed_layout, 23);
        sViewsWithIds.put(R.id.my_avatar, 24);
        sViewsWithIds.put(R.id.my_title, 25);
        sViewsWithIds.put(R.id.my_vip_tag, 26);
        sViewsWithIds.put(R.id.my_desc, 27);
        sViewsWithIds.put(R.id.buy_layout, 28);
        sViewsWithIds.put(R.id.buy_layout_buy, 29);
        sViewsWithIds.put(R.id.buy_layout_coupon, 30);
        sViewsWithIds.put(R.id.usetip, 31);
        sViewsWithIds.put(R.id.use, 32);
    }

    /**
     * Outside this all-ones start the field is only given 0x1, 0x2, 0x4 or 0; the constructor's
     * invalidateAll replaces the start value with 0x4.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final CoordinatorLayout mCoordinator;

    @NonNull
    private final TextView mLessonCountText;

    @NonNull
    private final TextView mLessonCountLink;

    @Nullable
    private final View.OnClickListener mViewAllListener;

    @Nullable
    private final View.OnClickListener mCourseDescListener;

    @Nullable
    private final View.OnClickListener mBuyListener;

    public ProductMasterBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes,
                sViewsWithIds));
    }

    private ProductMasterBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[7],
                (RelativeLayout) bindings[28],
                (RelativeLayout) bindings[29],
                (LinearLayout) bindings[30],
                (TextView) bindings[22],
                (LinearLayout) bindings[21],
                (RelativeLayout) bindings[23],
                (TextView) bindings[1],
                (RelativeLayout) bindings[17],
                (RecyclerView) bindings[18],
                (ImageView) bindings[20],
                (LinearLayout) bindings[19],
                (TextView) bindings[8],
                (CouponGetView) bindings[14],
                (LinearLayout) bindings[9],
                (CircleImageView) bindings[24],
                (TextView) bindings[27],
                (TextView) bindings[25],
                (ImageView) bindings[26],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (SmartRefreshLayout) bindings[6],
                (TextView) bindings[12],
                (SuperVipView) bindings[13],
                (RelativeLayout) bindings[15],
                (RecyclerView) bindings[16],
                (SimpleTopbar) bindings[5],
                (TextView) bindings[32],
                (TextView) bindings[31],
                (TextView) bindings[3]);
        // column and vipXf come from the superclass; clearing tags here and below ends the
        // tag-based lookup for each view this class binds directly.
        this.column.setTag(null);
        this.mCoordinator = (CoordinatorLayout) bindings[0];
        this.mCoordinator.setTag(null);
        this.mLessonCountText = (TextView) bindings[2];
        this.mLessonCountText.setTag(null);
        this.mLessonCountLink = (TextView) bindings[4];
        this.mLessonCountLink.setTag(null);
        this.vipXf.setTag(null);
        setRootTag(root);
        // Flags 3, 1 and 2 match the cases in onItemClick: 3 calls checkAndBuy, 1 calls
        // showVideoDialog and 2 calls buyNow. The flag, not the field name, decides the action.
        this.mViewAllListener = new PositionClickListener(this, 3);
        this.mCourseDescListener = new PositionClickListener(this, 1);
        this.mBuyListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 15 and 94 are the same ones setPosition and setActivity pass to
        // notifyPropertyChanged. A value of the wrong type fails the cast with ClassCastException,
        // and any other id returns false so the caller sees it was not handled.
        switch (variableId) {
            case 15: {
                setPosition((Integer) variable);
                return true;
            }
            case 94: {
                setActivity((ProductMasterActivity) variable);
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone is enough: executeBindings tests it inside the 0x6 mask for the texts
            // and on its own for the click listeners.
            mDirtyFlags = 4;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so it cannot be lost. A set that lands after the snapshot waits for the next
            // requested pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable ProductMasterActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // executeBindings never tests 0x1, since the activity is fetched only at click time.
            // The bit still makes hasPendingBindings return true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen under one lock, so flags set during the view updates below
            // trigger a fresh pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = this.position;
        java.lang.String columnCountJavaLangCt = null;
        java.lang.String lessonCountJavaLangCtationLessonKTMTX = null;
        int lessonCountAndroidViewVie = 0;
        int lessonCountC =
                0;
        java.lang.String lessonCountAndroidStringLessonTx = null;

        // Runs when the count changed (0x2) or on full invalidation (0x4). Example: position 8
        // gives lessonCountC 8, longnessLen true and VISIBLE. Position null is concatenated as
        // "null" in both strings, while safeUnbox yields 0, so the view is GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            lessonCountJavaLangCtationLessonKTMTX = "\u67e5\u770b\u5168\u90e8" + position;
            lessonCountC = safeUnbox(position);
            // The "view all" link is only shown for more than five lessons
            boolean longnessLen = lessonCountC > 5;
            columnCountJavaLangCt = "\u5171" + position + "\u8bfe\u65f6";
            lessonCountAndroidStringLessonTx = lessonCountJavaLangCtationLessonKTMTX + "\u8bfe\u65f6";
            if ((dirtyFlags & 0x6L) != 0) {
                if (longnessLen) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            lessonCountAndroidViewVie = longnessLen ? View.VISIBLE : View.GONE;
        }
        // The listeners are fixed objects built in the constructor, so they are attached only on a
        // full invalidation and not on every count change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mLessonCountText.setOnClickListener(this.mCourseDescListener);
            this.mLessonCountLink.setOnClickListener(this.mViewAllListener);
            this.vipXf.setOnClickListener(this.mBuyListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // TextViewBindingAdapter.setText skips the call when the text is unchanged, which
            // avoids needless relayout.
            TextViewBindingAdapter.setText(this.column, columnCountJavaLangCt);
            TextViewBindingAdapter.setText(this.mLessonCountText, lessonCountAndroidStringLessonTx);
            this.mLessonCountText.setVisibility(lessonCountAndroidViewVie);
        }
    }

    @Override
    public final void onItemClick(int flag, android.view.View lessonCountViewAllListener) {
        // Each case copies the activity field into a local and calls it only if non-null, so a
        // click before setActivity, or after it was set to null, does nothing.
        switch (flag) {
            case 1: {
                ProductMasterActivity activity = this.activity;
                boolean topbarfirst = activity != null;
                if (topbarfirst) {
                    activity.showVideoDialog();
                }
                break;
            }
            case 2: {
                ProductMasterActivity activity = this.activity;
                boolean lessonCountUnified = activity != null;
                if (lessonCountUnified) {
                    activity.buyNow();
                }
                break;
            }
            case 3: {
                ProductMasterActivity activity = this.activity;
                boolean lessonCountAllotOfTings = activity != null;
                if (lessonCountAllotOfTings) {
                    activity.checkAndBuy();
                }
                break;
            }
        }
    }
}
