/*
 * Concrete binding for the search-result layout: the constructor maps the tree, wraps two
 * ViewStubs in ViewStubProxy and creates one click listener for the topic button. The fragment is
 * stored by setFragment and read only when the button is clicked, and onItemClick then asks it to
 * open a list with a fixed type string. executeBindings attaches the listener on a full
 * invalidation and then runs any bindings that the two stubs have created once inflated.
 */
package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.listener.PositionClickListener;

public class SearchResultFragmentBinding extends SearchResultV2Binding implements PositionClickListener.ItemClickListener  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @Nullable
    private final android.view.View.OnClickListener topicClickListener;

	private 	long mDirtyFlags = -1L;
    static {
        sIncludes =  null;
        sViewsWithIds =  new android.util.SparseIntArray();
        // Maps 16 view ids to slots 2 to 17; slots 0 and 1 hold the tagged root and topic button.
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.head_person, 4);
        sViewsWithIds.put(R.id.qu_topic_layout, 5);
        sViewsWithIds.put(R.id.qu_topic_list, 6);
        sViewsWithIds.put(R.id.tip1layout, 7);
        sViewsWithIds.put(R.id.tip1, 8);
        sViewsWithIds.put(R.id.tip1title, 9);
        sViewsWithIds.put(R.id.more, 10);
        sViewsWithIds.put(R.id.album, 11);
        sViewsWithIds.put(R.id.allview, 12);
        sViewsWithIds.put(R.id.tip2layout, 13);
        sViewsWithIds.put(R.id.tip2, 14);
        sViewsWithIds.put(R.id.list, 15);
        sViewsWithIds.put(R.id.nocontent, 16);
        sViewsWithIds.put(R.id.error, 17);
    }
    public SearchResultFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: 2 tagged views plus the 16 id-mapped ones.
        this(bindingComponent, root, 		mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SearchResultFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The error and no-content ViewStubs are wrapped in ViewStubProxy so the views they
        // inflate later can be reached through this binding.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[12]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[17])
                , (android.view.View) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (android.widget.ImageView) bindings[10]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[16])
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (androidx.core.widget.NestedScrollView) bindings[3]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[14]
                , (android.widget.LinearLayout) bindings[13]
                );
        this.allQuTopicButton.setTag(null);
        // Links each stub proxy to this binding so a layout it inflates gets its own child binding
        // under this component.
        this.error.setContainingBinding(this);
        this.noContent.setContainingBinding(this);
        this.rootView.setTag(null);
        setRootTag(root);
        // Id 1 is passed but never checked, since onItemClick handles one source only.
        topicClickListener = new PositionClickListener(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full rebind, while setFragment only sets 0x1, which executeBindings
            // never tests.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        com.evtetro.dygq.module.search.SearchResultFragmentV2 fragment = mFragment;
        // sourceId is ignored; every call takes the same path.
        boolean fragmentJavaLangObjectNull = false;

        java.lang.String topicType = null;


        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {



            // The fixed string "qu_topic" is what the fragment receives on every click.
            topicType = ("qu_topic");

            fragment.openListWithFlag(topicType);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 34 is the only variable this binding accepts; other ids return false.
        if (34 == variableId) {
            setFragment((com.evtetro.dygq.module.search.SearchResultFragmentV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.evtetro.dygq.module.search.SearchResultFragmentV2 Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // The fragment touches no view, so this bit only makes hasPendingBindings true until
            // the next pass.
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
        if ((dirtyFlags & 0x2L) != 0) {

            this.allQuTopicButton.setOnClickListener(topicClickListener);
        }
        // A stub that has not been inflated has no binding yet, so it is skipped; once inflated,
        // its bindings run with this pass.
        if (this.error.getBinding() != null) {
            executeBindingsOn(error.getBinding());
        }
        if (this.noContent.getBinding() != null) {
            executeBindingsOn(noContent.getBinding());
        }
    }
}
