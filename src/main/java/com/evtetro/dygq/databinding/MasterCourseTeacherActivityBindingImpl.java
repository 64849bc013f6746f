/*
 * Concrete binding for the master course teacher screen with no expressions to evaluate.
 * Construction maps views by id into a four-slot array: slot 0 is the root CoordinatorLayout, and
 * slots 1 to 3 are the toolbar, refresh layout and list passed to the superclass. mDirtyFlags
 * tracks pending work, invalidateAll sets it and requests a rebind, and executeBindings clears it.
 * The only variable, the activity, is just stored.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

public class MasterCourseTeacherActivityBindingImpl extends MasterCourseTeacherBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array that mapBindings fills; the indices match
   * the casts in the private constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.refresh, 2);
    sViewsWithIds.put(R.id.list, 3);
  }

  // views
  @NonNull
  private final CoordinatorLayout coordinatorLayout;

  /**
   * Starts at -1, with all bits set, so hasPendingBindings is true from construction until the
   * first executeBindings.
   */
  private long mDirtyFlags = -1;

  public MasterCourseTeacherActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: slot 0 for the root plus the three ids registered in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private MasterCourseTeacherActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local observed fields, which is why onFieldChange never reports a change.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        , (com.evtetro.dygq.ui.self.topbar.SimpleTopbar) bindings[1]
        );
    this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Clears the root's layout tag after mapping; setRootTag then tags the root with this binding.
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2l;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(
    int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change ever requires a rebind.
    return false;
  }


  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than the activity variable so callers can tell the variable
    // was not accepted; a wrong object type for that id fails the cast.
    boolean variableSet = true;
    // 94 is the id of the activity variable
    if (94 == variableId) {
      setActivity((com.evtetro.dygq.activity.MasterCourseTeacherActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable com.evtetro.dygq.activity.MasterCourseTeacherActivity Activity) {
    // Only stores the reference; no dirty bit is set and no rebind is requested, because no
    // expression reads it.
    this.activity = Activity;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing to bind, so pending work is simply cleared.
        mDirtyFlags = 0x0l;
    }
  }
}
