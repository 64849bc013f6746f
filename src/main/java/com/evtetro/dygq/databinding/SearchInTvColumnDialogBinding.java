/*
 * Binds the in-column search dialog layout. Fifteen views go to the superclass, a search-bar
 * LinearLayout stays local, and five views get click listeners whose numbers select a case in
 * onItemClick. Each case forwards to one method on the SearchInTvColumnDialog set by
 * setSearchDialog, and does nothing while that dialog is null. Listeners are attached only when
 * invalidateAll's bit 0x2 is pending. Setting the dialog raises bit 0x1, which needs no view work
 * because the handlers read the field at click time.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.dialog.SearchInTvColumnDialog;
import com.evtetro.dygq.listener.PositionClickListener;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchInTvColumnDialogBinding extends DialogSearchInTvColumnBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means the search dialog changed and 0x2 means a full rebind; only 0x2 drives view
     * updates.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout searchBarLayout2;
    /**
     * Behaviour is set by the number each listener is built with, not by the field name;
     * executeBindings pairs each listener with its view.
     */
    @Nullable
    private final View.OnClickListener searchClickListener;
    @Nullable
    private final View.OnClickListener searchBtnClickListener;
    @Nullable
    private final View.OnClickListener closeClickListener;
    @Nullable
    private final View.OnClickListener clearClickListener;
    @Nullable
    private final View.OnClickListener confirmClickListener;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are found through binding tags and slots 5 to 15 by id, with slot 0 as the
        // root FrameLayout; 16 below is the array size.
        sViewsWithIds.put(R.id.search_bar, 5);
        sViewsWithIds.put(R.id.search_input, 6);
        sViewsWithIds.put(R.id.search_btn_text, 7);
        sViewsWithIds.put(R.id.tip_layout, 8);
        sViewsWithIds.put(R.id.search_tip, 9);
        sViewsWithIds.put(R.id.no_content, 10);
        sViewsWithIds.put(R.id.to_search_text, 11);
        sViewsWithIds.put(R.id.result_layout, 12);
        sViewsWithIds.put(R.id.count, 13);
        sViewsWithIds.put(R.id.refresh_layout, 14);
        sViewsWithIds.put(R.id.program_list, 15);
    }

    public SearchInTvColumnDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private SearchInTvColumnDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; slot 4 is left out here
        // and kept as searchBarLayout2.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
                , (ShadowLayout) bindings[3]
                , (TextView) bindings[13]
                , (LinearLayout) bindings[10]
                , (RecyclerView) bindings[15]
                , (SmartRefreshLayout) bindings[14]
                , (LinearLayout) bindings[12]
                , (FrameLayout) bindings[0]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[7]
                , (EditText) bindings[6]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[11]
        );
        this.mDirtyFlags = -1L;

        // Clears the tags that let mapBindings locate these views, once they have been assigned.
        this.clearButton.setTag(null);
        this.closeSearchButton.setTag(null);
        this.searchButton.setTag(null);
        this.searchBarLayout2 = (LinearLayout) bindings[4];
        this.searchBarLayout2.setTag(null);
        this.rootFrameLayout.setTag(null);
        setRootTag(root);
        // The numbers match onItemClick. 1 and 2 dismiss with animation, 3 clears the search, 4
        // performs the search and 5 opens the results.
        this.searchClickListener = new PositionClickListener(this, 1);
        this.searchBtnClickListener = new PositionClickListener(this, 4);
        this.closeClickListener = new PositionClickListener(this, 5);
        this.clearClickListener = new PositionClickListener(this, 2);
        this.confirmClickListener = new PositionClickListener(this, 3);
        // Must come after the listeners are created, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 34 is the only accepted variable; any other id returns false and stores nothing.
        if (34 == variableId) {
            setSearchDialog((SearchInTvColumnDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a concurrent setSearchDialog leaves its
        // bit set for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs only on a full rebind. clearButton gets 3 (clearSearch) and closeSearchButton gets
        // 2 (dismissWithAnimation). searchButton gets 4 (performSearch) and searchBarLayout2 gets
        // 5 (openSearchResults). rootFrameLayout gets 1 (dismissWithAnimation).
        if ((dirtyFlags & 0x2L) != 0) {
            this.clearButton.setOnClickListener(this.confirmClickListener);
            this.closeSearchButton.setOnClickListener(this.clearClickListener);
            this.searchButton.setOnClickListener(this.searchBtnClickListener);
            this.searchBarLayout2.setOnClickListener(this.closeClickListener);
            this.rootFrameLayout.setOnClickListener(this.searchClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg0) {
        switch (sourceId) {
            case 1: {
                boolean searchDialogJavaLangObjectnull = (searchDialog) != (null);
                if (searchDialogJavaLangObjectnull) {

                    searchDialog.dismissWithAnimation();
                }
                break;
            }
            case 2: {
                boolean searchDialogJavaLangObjectnull = (searchDialog) != (null);
                if (searchDialogJavaLangObjectnull) {

                    searchDialog.dismissWithAnimation();
                }
                break;
            }
            case 3: {
                boolean searchDialogJavaLangObjectnull = (searchDialog) != (null);
                if (searchDialogJavaLangObjectnull) {

                    searchDialog.clearSearch();
                }
                break;
            }
            case 4: {
                boolean searchDialogJavaLangObjectnull = (searchDialog) != (null);
                if (searchDialogJavaLangObjectnull) {

                    searchDialog.performSearch();
                }
                break;
            }
            case 5: {
                boolean searchDialogJavaLangObjectnull = (searchDialog) != (null);
                if (searchDialogJavaLangObjectnull) {

                    searchDialog.openSearchResults();
                }
                break;
            }
        }
    }

    @Override
    public void setSearchDialog(@Nullable SearchInTvColumnDialog SearchDialog) {
        // Only bit 0x1 is raised, and executeBindings does nothing for it; the handlers pick up
        // the new dialog when clicked.
        this.searchDialog = SearchDialog;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies observers under id 34, the id that setVariable accepts.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

}
