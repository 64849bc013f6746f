/*
 * Binds the topic index fragment layout. The layout has a description, an empty view, three
 * sections (tv, score, song) that each have a count text and a recycler list, and four icons that
 * act as tab buttons. The only variable is the fragment. The constructor creates four
 * PositionClickListener objects, each given this binding and a source id from 1 to 4.
 * executeBindings attaches them to the four icons on the refresh-all pass. onItemClick switches on
 * the source id and reads mFragment at click time, so a fragment set later still receives clicks
 * without the listeners being attached again.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.fragment.qu_topic.QuTopicIndexFragment;
import com.evtetro.dygq.listener.PositionClickListener;

public class TopicIndexBinding extends FragmentQuTopicIndexBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Covers slots 5 to 16. Slots 1–4, the icons, have no id entry and are found by their
        // tags, which the constructor then clears.
        sViewsWithIds.put(R.id.content_layout, 5);
        sViewsWithIds.put(R.id.description, 6);
        sViewsWithIds.put(R.id.tv_layout, 7);
        sViewsWithIds.put(R.id.tv_count, 8);
        sViewsWithIds.put(R.id.tv_list, 9);
        sViewsWithIds.put(R.id.score_layout, 10);
        sViewsWithIds.put(R.id.score_count, 11);
        sViewsWithIds.put(R.id.score_list, 12);
        sViewsWithIds.put(R.id.song_layout, 13);
        sViewsWithIds.put(R.id.song_count, 14);
        sViewsWithIds.put(R.id.song_list, 15);
        sViewsWithIds.put(R.id.empty_view, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @NonNull
    private final android.widget.ImageView mIconFirst;
    @NonNull
    private final android.widget.ImageView mIconSecond;
    @NonNull
    private final android.widget.ImageView mIconThird;
    @NonNull
    private final android.widget.ImageView mIconFourth;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public TopicIndexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: 0 is the root, 1–4 are the icons, 5–16 are the views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private TopicIndexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in its own parameter order, not in slot order, so each slot
        // index must stay paired with its position here.
        super(bindingComponent, root, 0
            , (com.lihang.ShadowLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (com.lihang.ShadowLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (com.lihang.ShadowLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (com.lihang.ShadowLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mIconFirst = (android.widget.ImageView) bindings[1];
        this.mIconFirst.setTag(null);
        this.mIconSecond = (android.widget.ImageView) bindings[2];
        this.mIconSecond.setTag(null);
        this.mIconThird = (android.widget.ImageView) bindings[3];
        this.mIconThird.setTag(null);
        this.mIconFourth = (android.widget.ImageView) bindings[4];
        this.mIconFourth.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the refresh-all bit 0x2 is set; executeBindings tests nothing else.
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
        // Id 34 routes to setFragment; any other id returns false, and a value of the wrong type
        // fails at the cast.
        if (34 == variableId) {
            setFragment((com.evtetro.dygq.fragment.qu_topic.QuTopicIndexFragment) variable);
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
    public void setFragment(@Nullable com.evtetro.dygq.fragment.qu_topic.QuTopicIndexFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Sets bit 0x1, which executeBindings does not test. Clicks still reach the new
            // fragment because onItemClick reads mFragment each time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, the constructor leaves the flags at 0x2, so the listeners are attached. A
        // later setFragment leaves 0x1, and 0x1 & 0x2 is zero, so nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
        this.mIconFirst.setOnClickListener(mCallback1);
        this.mIconSecond.setOnClickListener(mCallback2);
        this.mIconThird.setOnClickListener(mCallback3);
        this.mIconFourth.setOnClickListener(mCallback4);
        }
    }
    // Listener Stub Implementations
    // source ids 2 and 4 post tab events 4 and 2
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // Source ids 1 and 3 pass their own number to postTabEvent. Any id outside 1–4 matches no
        // case and does nothing.
        switch (sourceId) {
            case (1): {
                // localize variables for thread safety
                // fragment
                QuTopicIndexFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                // With no fragment set, the click is ignored rather than throwing.
                if (fragmentJavaLangObjectNull) {
                    fragment.postTabEvent(1);
                }
                break;
            }
            case (2): {
                // fragment
                QuTopicIndexFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.postTabEvent(4);
                }
                break;
            }
            case (3): {
                // fragment
                QuTopicIndexFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.postTabEvent(3);
                }
                break;
            }
            case (4): {
                // fragment
                QuTopicIndexFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.postTabEvent(2);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
