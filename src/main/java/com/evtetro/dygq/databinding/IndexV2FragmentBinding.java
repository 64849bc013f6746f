/*
 * Binds the index screen layout to an IndexV2Fragment and connects three clickable views to it.
 * setFragment stores the fragment and requests a rebind. executeBindings attaches the click
 * listeners only when the full-invalidate bit 0x2 is set. Each listener reports back through
 * onItemClick with a source id that picks the fragment method to call. Because the fragment is
 * read at click time, setting it after the listeners are attached still takes effect. An error
 * ViewStub is wrapped in a ViewStubProxy, and its binding is refreshed together with this one once
 * the stub is inflated.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.evtetro.dygq.R;
import com.evtetro.dygq.listener.PositionClickListener;

public class IndexV2FragmentBinding extends FragmentIndexV2Binding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 4 to 17 are looked up by view id; slots 0 to 3 (root, avatar, function layout,
        // more text) are not listed here and are filled by mapBindings from their binding tags,
        // which the constructor then clears.
        sViewsWithIds.put(R.id.bar_index_top, 4);
        sViewsWithIds.put(R.id.iv_index_logo, 5);
        sViewsWithIds.put(R.id.ll_index_function, 6);
        sViewsWithIds.put(R.id.iv_index_music, 7);
        sViewsWithIds.put(R.id.et_index_search, 8);
        sViewsWithIds.put(R.id.search_space, 9);
        sViewsWithIds.put(R.id.menu_more, 10);
        sViewsWithIds.put(R.id.tl_index_tab, 11);
        sViewsWithIds.put(R.id.iv_index_shadow, 12);
        sViewsWithIds.put(R.id.vp_index_pager, 13);
        sViewsWithIds.put(R.id.small_ad, 14);
        sViewsWithIds.put(R.id.small_ad_image, 15);
        sViewsWithIds.put(R.id.close_small_ad, 16);
        sViewsWithIds.put(R.id.error, 17);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout functionLayout;
    /**
     * Listener wiring: mCallback59 has source id 1, sits on userAvatar and calls
     * checkLoginAndOpen; mCallback58 has id 2, sits on functionLayout and calls openSearch;
     * mCallback55 has id 3, sits on moreText and calls showNavigationMenu.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback59;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 94 is accepted and is cast to IndexV2Fragment, so a value of another
        // type throws ClassCastException; any other id returns false to tell the caller the
        // variable is not part of this layout.
        switch (variableId) {

            case 94 :
            {
                setFragment((com.evtetro.dygq.fragment.index.index.IndexV2Fragment) variable);
                break;
            }
            default:
            {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x1, which executeBindings never tests.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2, the only bit executeBindings acts on; dropping a
            // pending 0x1 loses nothing because that bit drives no binding.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
		// Source ids are the numbers given to the PositionClickListener objects in the
		// constructor; an id outside 1 to 3 matches no case and does nothing.
		switch(sourceId) {
			case 1: {
				final com.evtetro.dygq.fragment.index.index.IndexV2Fragment fragment = mFragment;
				// localize variables for thread safety
				// fragment != null
				boolean fragmentJavaLangObjectNull = false;


				// A null fragment, for example before setFragment has run, turns the click into a
				// no-op.
				fragmentJavaLangObjectNull = (fragment) != (null);
				if (fragmentJavaLangObjectNull) {

					fragment.checkLoginAndOpen();
				}
				break;
			}
			case 3: {
				final com.evtetro.dygq.fragment.index.index.IndexV2Fragment fragment = mFragment;
				// localize variables for thread safety
				// fragment != null
				boolean fragmentJavaLangObjectNull = false;


				fragmentJavaLangObjectNull = (fragment) != (null);
				if (fragmentJavaLangObjectNull) {
					fragment.showNavigationMenu();
				}
				break;
			}
			case 2: {
				final com.evtetro.dygq.fragment.index.index.IndexV2Fragment fragment = mFragment;
				// localize variables for thread safety
				// fragment != null
				boolean fragmentJavaLangObjectNull = false;


				fragmentJavaLangObjectNull = (fragment) != (null);
				if (fragmentJavaLangObjectNull) {
					fragment.openSearch();
				}
				break;
			}
		}
    }
    // dirty flag
    private  long dirtyFlags = -1;
    @Override
    public void setFragment(@Nullable com.evtetro.dygq.fragment.index.index.IndexV2Fragment Fragment) {

        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 0x1 marks the fragment as changed, but no branch in executeBindings depends on
            // it; the listeners read mFragment only when a click arrives.
            dirtyFlags |= 0x1L;
        }
        // Uses the same id 94 that setVariable routes to this setter.
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    public IndexV2FragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots cover indices 0 to 17, the highest being the error stub.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private IndexV2FragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order: for example slot 16
        // (close_small_ad) comes second and slot 17, the error ViewStub, is wrapped in a
        // ViewStubProxy third.
        super(bindingComponent, root, 0
                , (com.evtetro.dygq.ui.self.topbar.Topbar) bindings[4]
                , (android.widget.RelativeLayout) bindings[16]
                , new ViewStubProxy((android.view.ViewStub) bindings[17])
                , (android.widget.TextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
                , (android.widget.LinearLayout) bindings[10]
                , (android.view.View) bindings[9]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (com.google.android.material.tabs.TabLayout) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.viewpager.widget.ViewPager) bindings[13]
        );
        // Links the stub proxy to this binding so the binding created when the stub inflates
        // belongs to it; until then getBinding returns null and executeBindings skips it.
        this.errorView.setContainingBinding(this);
        this.userAvatar.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.functionLayout = (android.widget.LinearLayout) bindings[2];
        this.functionLayout.setTag(null);
        this.moreText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
        mCallback55 = new com.evtetro.dygq.listener.PositionClickListener(this, 3);
        mCallback59 = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Example: right after construction the flags are 0x2, so the three listeners are
        // attached; a later setFragment leaves only 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.userAvatar.setOnClickListener(mCallback59);
            this.functionLayout.setOnClickListener(mCallback58);
            this.moreText.setOnClickListener(mCallback55);
        }
        // the inflated error stub runs its own bindings
        if (this.errorView.getBinding() != null) {
            executeBindingsOn(this.errorView.getBinding());
        }
    }
}
