/*
 * Binds the topics screen layout by looking up its views once, wiring four click listeners and
 * forwarding each click to the ZhengrenTopicsActivity held in mActivity. setActivity stores the
 * activity and raises dirty bit 0x1, while invalidateAll raises bit 0x2. executeBindings consumes
 * the bits and attaches the listeners only when 0x2 is set. Clicks reach onItemClick with a source
 * id and are routed to enterSearch, showRecommended or exitSearch, and nothing happens while no
 * activity is set.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

public class ActivityZhengrenTopicsBinding2 extends
        com.evtetro.dygq.databinding.ActivityZhengrenTopicsBinding implements
        com.evtetro.dygq.listener.PositionClickListener.ItemClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView3;
    // OnClickListeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;

    static {
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.rl_topics_search, 6);
        sViewsWithIds.put(R.id.tip1, 7);
        sViewsWithIds.put(R.id.label, 8);
        sViewsWithIds.put(R.id.hint, 9);
        sViewsWithIds.put(R.id.refresh, 10);
        sViewsWithIds.put(R.id.list, 11);
        sViewsWithIds.put(R.id.ll_favorite_empty, 12);
        sViewsWithIds.put(R.id.tv_favorite_hint, 13);
        sViewsWithIds.put(R.id.ll_topics_search, 14);
        sViewsWithIds.put(R.id.et_topics_search, 15);
    }

    public ActivityZhengrenTopicsBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Allocates 16 slots, one more than the highest index used (15), so every index cast in
        // the private constructor is in range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityZhengrenTopicsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[7]
            , (com.evtetro.dygq.ui.self.topbar.SimpleTopbar) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            );
        // Slots 0, 1 and 3 are kept here, and the other slots are handed to the superclass above;
        // each view that later gets a listener has its tag cleared once mapped, and setRootTag
        // then records this binding on root.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.searchList.setTag(null);
        this.favoriteAddText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.evtetro.dygq.listener.PositionClickListener(this, 3);
        // These ids pair with the cases of onItemClick: 3 and 4 enter search, 2 shows
        // recommendations and 1 exits search. The digit in a field name is not its id; for
        // example, mCallback4 carries 1 and mCallback2 carries 3.
        mCallback1 = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
        mCallback3 = new com.evtetro.dygq.listener.PositionClickListener(this, 4);
        mCallback4 = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        // Replaces the all-ones starting value with 0x2, so the first executeBindings attaches all
        // four listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, whether it is 0x1 from setActivity or 0x2 from
        // invalidateAll.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; executeBindings never
                // tests 0x1, so dropping it changes no output.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 94 is accepted, and any other id returns false so the caller knows the
        // value was not taken. A non-null value of the wrong type makes the cast throw
        // ClassCastException.
        if (94 == variableId) {
            setActivity((com.evtetro.dygq.activity.ZhengrenTopicsActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.evtetro.dygq.activity.ZhengrenTopicsActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 records the change and requestRebind schedules a pass, but that pass binds
            // nothing from it because the click handlers read mActivity only when a click arrives.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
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
            // Flags are copied and cleared together under the lock, so a setter running during
            // this pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full rebind attaches listeners; they are the same objects for the binding's
        // lifetime, so later passes skip this.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback4);
            this.mboundView3.setOnClickListener(mCallback2);
            this.searchList.setOnClickListener(mCallback3);
            this.favoriteAddText.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // For example, a tap on mboundView1 comes through mCallback4 with id 1 and calls
        // exitSearch, taps on mboundView3 (id 3) or searchList (id 4) both call enterSearch, and a
        // tap on favoriteAddText (id 2) calls showRecommended.
        switch(sourceId) {
            case 3:
            case 4: {
                // localize variables for thread safety
                // activity
                com.evtetro.dygq.activity.ZhengrenTopicsActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                // A click before setActivity, or after the activity is set to null, is ignored
                // here instead of throwing NullPointerException.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.enterSearch();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                com.evtetro.dygq.activity.ZhengrenTopicsActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.showRecommended();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // activity
                com.evtetro.dygq.activity.ZhengrenTopicsActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.exitSearch();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
