/*
 * Binds a layout holding a VerificationCodeView: ten views are mapped into slots and passed to the
 * superclass, and three of them get click listeners that call a method on the stored
 * SmsCodeActivity. setActivity stores the activity and marks a bit, the first pass attaches the
 * listeners, and onItemClick picks the activity method by the listener's number: 1
 * exitWithAnimation, 2 checkImgCode, 3 openNoCodeHelp.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.SmsCodeActivity;
import com.evtetro.dygq.listener.PositionClickListener;
import com.evtetro.dygq.ui.LoginLoadingView;
import com.evtetro.dygq.ui.VerificationCodeView;
import com.lihang.ShadowLayout;

public class SmsCodeBinding extends SmsCodeActivityBinding implements PositionClickListener.ItemClickListener {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	// listeners
	@Nullable
	private final android.view.View.OnClickListener onResendClick;
	@Nullable
	private final android.view.View.OnClickListener onBackClick;
	@Nullable
	private final android.view.View.OnClickListener onSubmitClick;
	/**
	 * Bit 0x1 is the activity and 0x2 the full invalidate; -1 keeps the binding pending until the
	 * first pass.
	 */
	private long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		// Slots 4 to 9 are found by id; slots 0 to 3 are the tagged views whose tags the
		// constructor clears.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.code_title, 4);
		sViewsWithIds.put(R.id.code_description, 5);
		sViewsWithIds.put(R.id.code_input, 6);
		sViewsWithIds.put(R.id.code_error, 7);
		sViewsWithIds.put(R.id.sms_code_text, 8);
		sViewsWithIds.put(R.id.loading, 9);
	}

	public SmsCodeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	private SmsCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (ImageView) bindings[1]
				, (ShadowLayout) bindings[2]
				, (TextView) bindings[5]
				, (TextView) bindings[7]
				, (VerificationCodeView) bindings[6]
				, (TextView) bindings[4]
				, (TextView) bindings[3]
				, (LoginLoadingView) bindings[9]
				, (ConstraintLayout) bindings[0]
				, (TextView) bindings[8]
		);
		// These four are the tagged views; clearing their tags removes the markers mapBindings
		// used to find them.
		this.backButton.setTag(null);
		this.codeAuthLayout.setTag(null);
		this.helpButton.setTag(null);
		this.rootView.setTag(null);
		setRootTag(root);
		// The numbers are the sourceId values onItemClick switches on: resend 2, back 1, submit 3.
		this.onResendClick = new PositionClickListener(this, 2);
		this.onBackClick = new PositionClickListener(this, 1);
		this.onSubmitClick = new PositionClickListener(this, 3);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void setActivity(@Nullable SmsCodeActivity smsCodeActivity) {
		this.activity = smsCodeActivity;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		// 34 is the id that setVariable routes to this setter; the bit changes no view, as the
		// activity is read only when a click arrives.
		notifyPropertyChanged(34);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Any id other than 34 returns false; a value that is not an SmsCodeActivity throws
		// ClassCastException at the cast.
		if (34 == variableId) {
			setActivity((SmsCodeActivity) variable);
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
		// Through the numbers above, backButton leads to exitWithAnimation, codeAuthLayout to
		// checkImgCode and helpButton to openNoCodeHelp.
		if ((dirtyFlags & 0x2L) != 0) {
			this.backButton.setOnClickListener(this.onBackClick);
			this.codeAuthLayout.setOnClickListener(this.onResendClick);
			this.helpButton.setOnClickListener(this.onSubmitClick);
		}
	}

	@Override
	public final void onItemClick(int sourceId, View callbackArg_0) {
		// With no activity set, every click is ignored, and a sourceId other than 1, 2 or 3
		// matches no case.
		final SmsCodeActivity activity = this.activity;
		// localize variables for thread safety
		boolean activityJavaLangObjectNull = false;

		switch (sourceId) {
			case 1: {
				activityJavaLangObjectNull = (activity) != (null);
				if (activityJavaLangObjectNull) {
					activity.exitWithAnimation();
				}
				break;
			}
			case 2: {
				activityJavaLangObjectNull = (activity) != (null);
				if (activityJavaLangObjectNull) {
					activity.checkImgCode();
				}
				break;
			}
			case 3: {
				activityJavaLangObjectNull = (activity) != (null);
				if (activityJavaLangObjectNull) {
					activity.openNoCodeHelp();
				}
				break;
			}
		}
	}
}
