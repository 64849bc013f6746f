/*
 * Binds a layout with a toolbar and two clickable LinearLayouts, keeping a RecruitActivity and
 * routing clicks to it. The first pass attaches two numbered PositionClickListener objects; a
 * click lands in onItemClick, where number 1 calls openPublish and number 2 calls
 * openPublishFlagged on the stored activity. Setting the activity marks a dirty bit but updates no
 * view, since it is only read when a click arrives.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.RecruitActivity;
import com.evtetro.dygq.listener.PositionClickListener;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;

public class RecruitBinding extends RecruitActivityBinding implements PositionClickListener.ItemClickListener {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	// views
	@NonNull
	private final CoordinatorLayout rootView;
	@NonNull
	private final LinearLayout layoutList;
	@NonNull
	private final LinearLayout layoutCreate;
	// listeners
	@Nullable
	private final android.view.View.OnClickListener onCreateClick;
	@Nullable
	private final android.view.View.OnClickListener onListClick;
	/**
	 * Bit 0x1 is the activity and 0x2 the full invalidate; -1 keeps the binding pending until its
	 * first pass.
	 */
	private long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		// Only the toolbar is found by id, into slot 3; slots 0 to 2 are the tagged root and the
		// two layouts.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar, 3);
	}

	public RecruitBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private RecruitBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (SimpleTopbar) bindings[3]
		);
		this.rootView = (CoordinatorLayout) bindings[0];
		this.rootView.setTag(null);
		this.layoutList = (LinearLayout) bindings[1];
		this.layoutList.setTag(null);
		this.layoutCreate = (LinearLayout) bindings[2];
		this.layoutCreate.setTag(null);
		setRootTag(root);
		// onCreateClick carries 2 and onListClick 1; these are the sourceId values onItemClick
		// switches on.
		this.onCreateClick = new PositionClickListener(this, 2);
		this.onListClick = new PositionClickListener(this, 1);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void setActivity(@Nullable RecruitActivity recruitActivity) {
		this.activity = recruitActivity;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(94);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// 94 is the only id accepted; any other returns false and leaves the activity unchanged,
		// and a value of another class throws ClassCastException at the cast.
		if (94 == variableId) {
			setActivity((RecruitActivity) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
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
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Copies and clears the bits under the lock so that a concurrent setActivity is not lost
		// but schedules another pass.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Only a full invalidate attaches the listeners; the 0x1 bit from setActivity passes
		// through without touching a view.
		if ((dirtyFlags & 0x2L) != 0) {
			this.layoutList.setOnClickListener(this.onListClick);
			this.layoutCreate.setOnClickListener(this.onCreateClick);
		}
	}

	@Override
	public final void onItemClick(int sourceId, View callbackArg_0) {
		// If setActivity was never called or was given null, a click does nothing.
		final RecruitActivity activity = this.activity;
		// localize variables for thread safety
		boolean activityJavaLangObjectNull = false;

		switch (sourceId) {
			case 1: {
				activityJavaLangObjectNull = (activity) != (null);
				if (activityJavaLangObjectNull) {
					activity.openPublish();
				}
				break;
			}
			case 2: {
				activityJavaLangObjectNull = (activity) != (null);
				if (activityJavaLangObjectNull) {
					activity.openPublishFlagged();
				}
				break;
			}
		}
	}
}
