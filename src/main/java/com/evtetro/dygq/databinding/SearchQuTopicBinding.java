/*
 * Binds a topic search dialog layout to a SearchQuTopicDialog and routes five clickable views to
 * dialog methods. setDialog stores the dialog, sets bit 0x1 and requests a rebind. executeBindings
 * attaches the listeners only on a full invalidate, marked by bit 0x2. Each listener calls
 * onItemClick with its source id, and that id selects the dialog method. The dialog is read when
 * the click happens, so clicks before setDialog, or after it is set to null, do nothing.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.listener.PositionClickListener;

public class SearchQuTopicBinding extends DialogQuTopicSearchBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 5 to 13 are looked up by view id; slots 0 to 4 are filled by mapBindings from
        // binding tags and are the five views whose tags the constructor clears.
        sViewsWithIds.put(R.id.search_bar, 5);
        sViewsWithIds.put(R.id.search_input, 6);
        sViewsWithIds.put(R.id.search_btn_text, 7);
        sViewsWithIds.put(R.id.no_content, 8);
        sViewsWithIds.put(R.id.to_search_text, 9);
        sViewsWithIds.put(R.id.result_layout, 10);
        sViewsWithIds.put(R.id.count, 11);
        sViewsWithIds.put(R.id.refresh_layout, 12);
        sViewsWithIds.put(R.id.program_list, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout2;
    /**
     * Listener wiring: mCallback55 (id 1) on rootLayout and mCallback57 (id 2) on
     * closeSearchButton both call dismissWithAnimation; mCallback59 (id 3) on clearButton calls
     * clearSearch; mCallback58 (id 4) on searchButton calls performSearch; mCallback60 (id 5) on
     * rootLayout2 calls openSearchResults.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback59;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 34 is accepted and is cast to SearchQuTopicDialog; other ids return false so the
        // caller knows the variable is not part of this layout.
        switch (variableId) {

            case 34 :
            {
                setDialog((com.evtetro.dygq.dialog.SearchQuTopicDialog) variable);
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
            // Sets only 0x2, the full-rebind bit that attaches the listeners; requestRebind then
            // schedules executeBindings.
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
		// Ids 1 and 2 do the same thing, so both rootLayout and closeSearchButton close the
		// dialog; an id outside 1 to 5 does nothing.
		switch(sourceId) {
			case 1: {
				final com.evtetro.dygq.dialog.SearchQuTopicDialog dialog = mDialog;
				// localize variables for thread safety
				// dialog != null
				boolean dialogJavaLangObjectNull = false;


				// A null dialog makes the click a no-op instead of throwing.
				dialogJavaLangObjectNull = (dialog) != (null);
				if (dialogJavaLangObjectNull) {


					dialog.dismissWithAnimation();
				}
				break;
			}
			case 2: {
				final com.evtetro.dygq.dialog.SearchQuTopicDialog dialog = mDialog;
				// localize variables for thread safety
				// dialog != null
				boolean dialogJavaLangObjectNull = false;


				dialogJavaLangObjectNull = (dialog) != (null);
				if (dialogJavaLangObjectNull) {


					dialog.dismissWithAnimation();
				}
				break;
			}
			case 4: {
				final com.evtetro.dygq.dialog.SearchQuTopicDialog dialog = mDialog;
				// localize variables for thread safety
				// dialog != null
				boolean dialogJavaLangObjectNull = false;


				dialogJavaLangObjectNull = (dialog) != (null);
				if (dialogJavaLangObjectNull) {


					dialog.performSearch();
				}
				break;
			}
			case 5: {
				final com.evtetro.dygq.dialog.SearchQuTopicDialog dialog = mDialog;
				// localize variables for thread safety
				// dialog != null
				boolean dialogJavaLangObjectNull = false;


				dialogJavaLangObjectNull = (dialog) != (null);
				if (dialogJavaLangObjectNull) {
					dialog.openSearchResults();
				}
				break;
			}
			case 3: {
				final com.evtetro.dygq.dialog.SearchQuTopicDialog dialog = mDialog;
				// localize variables for thread safety
				// dialog != null
				boolean dialogJavaLangObjectNull = false;


				dialogJavaLangObjectNull = (dialog) != (null);
				if (dialogJavaLangObjectNull) {
					dialog.clearSearch();
				}
				break;
			}
		}
    }
    // dirty flag
    private  long dirtyFlags = -1;
    @Override
    public void setDialog(@Nullable com.evtetro.dygq.dialog.SearchQuTopicDialog Dialog) {

        this.mDialog = Dialog;
        synchronized (this) {
            // Bit 0x1 records the dialog change, but executeBindings tests only 0x2; the dialog is
            // used only when a click arrives.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public SearchQuTopicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover indices 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SearchQuTopicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order: slot 2 comes first,
        // slot 1 second, and the root FrameLayout from slot 0 ninth.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (com.lihang.ShadowLayout) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.EditText) bindings[6]
                , (android.widget.TextView) bindings[9]
        );
        this.clearButton.setTag(null);
        this.closeSearchButton.setTag(null);
        this.searchButton.setTag(null);
        // rootLayout2 is a LinearLayout in slot 4, held only by this class and separate from the
        // superclass rootLayout in slot 0; each gets its own listener.
        this.rootLayout2 = (android.widget.LinearLayout) bindings[4];
        this.rootLayout2.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new com.evtetro.dygq.listener.PositionClickListener(this, 4);
        mCallback55 = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        mCallback60 = new com.evtetro.dygq.listener.PositionClickListener(this, 5);
        mCallback57 = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
        mCallback59 = new com.evtetro.dygq.listener.PositionClickListener(this, 3);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps a setter that runs during binding from
            // having its bit wiped without a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Example: after construction the flags are 0x2, so all five listeners are set; a later
        // setDialog leaves 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.clearButton.setOnClickListener(mCallback59);
            this.closeSearchButton.setOnClickListener(mCallback57);
            this.searchButton.setOnClickListener(mCallback58);
            this.rootLayout2.setOnClickListener(mCallback60);
            this.rootLayout.setOnClickListener(mCallback55);
        }
    }
}
