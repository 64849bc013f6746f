/*
 * A concrete binding that shows a ContentBean's title and description in two TextViews under a
 * LinearLayout. The state is a bit mask in dirtyFlags: setItem sets bit 1, invalidateAll sets bit
 * 2, and either one requests a rebind. executeBindings takes and clears the mask under a lock,
 * then pushes the item's text into both views. The mask starts at -1, so a new instance reports
 * pending bindings until its first executeBindings.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.bean.gson.recommend.ContentBean;

public class ContentItemBinding extends ItemSpaceOpusArticleBinding {

    /**
     * Null because this layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Null because every bound view is located through the tags that data binding writes into the
     * layout, not through resource ids.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView descriptionView;

    /**
     * Starts at -1, with all bits set, so hasPendingBindings is true before the first binding
     * pass. Reads and writes of this field go through synchronized(this).
     */
    private long dirtyFlags = -1;

    public ContentItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three slots: index 0 is the root LinearLayout, and 1 and 2 are the
        // title and description views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ContentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing each tag removes the binding tag from the view once it has been found, so later
        // lookups do not mistake it for an unbound view.
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.descriptionView = (TextView) bindings[2];
        this.descriptionView.setTag(null);
        // Stores this binding on the root so the binding can later be looked up from that view.
        setRootTag(root);
        // Sets bit 2 and requests the first rebind, so the views are filled even if setItem is
        // never called.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // 3 is the same variable id that setItem passes to notifyPropertyChanged. Any other id
        // returns false, and a value that is not a ContentBean throws ClassCastException.
        if (3 == variableId) {
            setItem((ContentBean) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is due, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask with bit 2 alone. It does not add to it; executeBindings still
            // treats the result as dirty because it tests against 3.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable ContentBean Item) {
        this.item = Item;
        synchronized (this) {
            // ORs in bit 1, so an earlier pending invalidateAll bit is kept.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the mask under the lock means a setItem racing with this pass sets a
        // fresh bit, and that bit triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContentBean Item = this.item;
        String ItemTitle = null;
        java.lang.String ItemDescription = null;
        // Mask 3 covers both bits. For example, flags 2 after invalidateAll gives 2 & 3 = 2, so
        // the views are refreshed.
        long itemDirty = dirtyFlags & 3;
        if ((itemDirty != 0) && Item != null) {
            // read item.title
            ItemTitle = Item.getTitle();
            // read item.description
            ItemDescription = Item.getDescription();
        }
        // With a null item, the texts stay null and both views are cleared.
        if (itemDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, ItemTitle);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, ItemDescription);
        }
    }

}
