/*
 * Binds a fragment layout made of a FrameLayout at slot 0, a RecyclerView at slot 1 and a ViewStub
 * at slot 2, and hands them to the superclass fields. No variables are declared, so a rebind pass
 * only forwards pending bindings to the layout inflated from the stub, and only once that layout
 * exists.
 */
package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;

public class MineQuestFragmentBinding extends com.evtetro.dygq.databinding.CompleteQuestFragmentBinding {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES =
			null;
	@Nullable
	private static final android.util.SparseIntArray VIEW_ID_INDEX =
			new android.util.SparseIntArray();

	static {
		// Slots 1 and 2 are found by view id and slot 0 is the tagged root, which is why
		// mapBindings is asked for 3 slots.
		VIEW_ID_INDEX.put(R.id.rv_mine_quest, 1);
		VIEW_ID_INDEX.put(R.id.nocontent, 2);
	}

	public MineQuestFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_ID_INDEX));
	}
	private MineQuestFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The ViewStub at slot 2 is wrapped in a ViewStubProxy, which stands for the stub until it
		// is inflated and then exposes the inflated binding.
		super(bindingComponent, root, 0
			, (android.widget.FrameLayout) bindings[0]
			, new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
			, (androidx.recyclerview.widget.RecyclerView) bindings[1]
			);
		this.mainView.setTag(null);
		// Registering this binding as the container links the stub's later binding to this one.
		this.emptyView.setContainingBinding(this);
		setRootTag(root);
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
			// 0x1 is the only flag, so hasPendingBindings stays true until the next pass clears
			// it.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
		// Before the stub is inflated, getBinding is null and there is nothing to forward.
		if (emptyView.getBinding() != null) {
			executeBindingsOn(emptyView.getBinding());
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
