/*
 * Binds the login layout's clickable views to a login activity. Fourteen click listeners are built
 * once in the constructor and attached to their views on the first full rebind. On each click they
 * forward to onItemClick, which looks up the activity that is currently set and calls the matching
 * method. Because the activity is read at click time, replacing it through setLoginActivity or
 * setVariable does not require the listeners to be reattached. A dirty-flag word guarded by the
 * instance lock records pending work: setters and invalidateAll set bits and request a rebind, and
 * executeBindings consumes and clears them.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.listener.PositionClickListener;

public class ActivityLoginV1Binding extends LoginBinding
    implements PositionClickListener.ItemClickListener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to their slots in the array built by mapBindings. Slots 15 to 28 are filled from
   * these ids, while slots 0 to 14 are filled by mapBindings from the layout itself.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.logo_login, 15);
    sViewsWithIds.put(R.id.in_mobile, 16);
    sViewsWithIds.put(R.id.login, 17);
    sViewsWithIds.put(R.id.login_bjhm, 18);
    sViewsWithIds.put(R.id.way_by_pwd, 19);
    sViewsWithIds.put(R.id.way_by_name, 20);
    sViewsWithIds.put(R.id.wx, 21);
    sViewsWithIds.put(R.id.way_by_wx, 22);
    sViewsWithIds.put(R.id.qq, 23);
    sViewsWithIds.put(R.id.way_by_qq, 24);
    sViewsWithIds.put(R.id.wb, 25);
    sViewsWithIds.put(R.id.way_by_wb, 26);
    sViewsWithIds.put(R.id.aggre_view, 27);
    sViewsWithIds.put(R.id.loading, 28);
  }

  /**
   * Each listener carries the number in its name as the source id that onItemClick receives. They
   * are created once and never replaced, so executeBindings can reattach the same instances on
   * every full rebind.
   */
  @Nullable
  private final View.OnClickListener clickListener1;
  @Nullable
  private final View.OnClickListener clickListener10;
  @Nullable
  private final View.OnClickListener clickListener11;
  @Nullable
  private final View.OnClickListener clickListener12;
  @Nullable
  private final View.OnClickListener clickListener13;
  @Nullable
  private final View.OnClickListener clickListener14;
  @Nullable
  private final View.OnClickListener clickListener2;
  @Nullable
  private final View.OnClickListener clickListener3;
  @Nullable
  private final View.OnClickListener clickListener4;
  @Nullable
  private final View.OnClickListener clickListener5;
  @Nullable
  private final View.OnClickListener clickListener6;
  @Nullable
  private final View.OnClickListener clickListener7;
  @Nullable
  private final View.OnClickListener clickListener8;
  @Nullable
  private final View.OnClickListener clickListener9;
  // bit 0: handler changed, bit 1: full rebind pending
  private long dirtyFlags = -1L;
  /**
   * This view comes from slot 10 of the bindings array. Unlike the other clickable views it is not
   * passed to the superclass, so this class keeps its own reference in order to attach the
   * agreement-toggle listener (source 10) to it.
   */
  @NonNull
  private final LinearLayout mainLayout;

  public ActivityLoginV1Binding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 29 is the size of the bindings array: one slot for each index 0 to 28 read by the private
    // constructor. A view missing from the layout leaves its slot null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }

  private ActivityLoginV1Binding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The array indices must line up with the superclass constructor's parameter order. A wrong
    // index either fails the cast or silently hands one view to the field of another view of the
    // same type. The leading 0 is the local field count, since this binding observes no fields.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[27]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[14]
        , (android.widget.EditText) bindings[16]
        , (com.evtetro.dygq.ui.LoginLoadingView) bindings[28]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (com.lihang.ShadowLayout) bindings[3]
        , (com.lihang.ShadowLayout) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.LinearLayout) bindings[7]
    );
    // Clears the binding tags that mapBindings used to find these views, which leaves each view's
    // tag free for the rest of the app.
    this.clearMobile.setTag(null);
    this.closeButton.setTag(null);
    this.loginBjhmButton.setTag(null);
    this.loginButton.setTag(null);
    this.loginByNameButton.setTag(null);
    this.loginByPwdButton.setTag(null);
    this.mainLayout = (android.widget.LinearLayout) bindings[10];
    this.mainLayout.setTag(null);
    this.minorProtocolText.setTag(null);
    this.privacyText.setTag(null);
    this.protocolText.setTag(null);
    this.qqLayout.setTag(null);
    this.registerButton.setTag(null);
    this.rootLayout.setTag(null);
    this.wbLayout.setTag(null);
    this.wxLayout.setTag(null);
    // Tags the root view with this binding so the binding can be found again from that view.
    setRootTag(root);
    // listeners
    clickListener14 = new PositionClickListener(this, 14);
    clickListener4 = new PositionClickListener(this, 4);
    clickListener12 = new PositionClickListener(this, 12);
    clickListener2 = new PositionClickListener(this, 2);
    clickListener10 = new PositionClickListener(this, 10);
    clickListener8 = new PositionClickListener(this, 8);
    clickListener6 = new PositionClickListener(this, 6);
    clickListener5 = new PositionClickListener(this, 5);
    clickListener3 = new PositionClickListener(this, 3);
    clickListener1 = new PositionClickListener(this, 1);
    clickListener13 = new PositionClickListener(this, 13);
    clickListener11 = new PositionClickListener(this, 11);
    clickListener9 = new PositionClickListener(this, 9);
    clickListener7 = new PositionClickListener(this, 7);
    // This call must come last. It sets the full-rebind bit and schedules executeBindings, which
    // reads the listener fields assigned above.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so no field change can
    // ever call for a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean handled = false;
    // 34 is the variable id this binding accepts for the login activity. A value of another type
    // fails the cast with ClassCastException, and any other id is left unhandled, so the method
    // returns false.
    if (34 == variableId) {
      setLoginActivity((com.evtetro.dygq.activity.LoginActivityV1) variable);
      handled = true;
    }
    return handled;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit means executeBindings still has work to do. This includes the initial all-ones
      // value, so a new binding reports pending work until its first bind.
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns only the full-rebind bit, replacing any pending bits rather than adding to them,
      // because a full pass covers all the work this binding does.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId, android.view.View view) {
    // sourceId identifies the clicked view; the pairs are set in executeBindings. For example,
    // tapping loginBjhmButton fires clickListener3, which arrives here as 3 and calls
    // onOneKeyLoginClick. An id outside 1 to 14 does nothing.
    switch(sourceId) {
      case 1: {
        // The activity is copied to a local once. If it is null the click is ignored rather than
        // throwing. Every case below follows the same pattern.
        com.evtetro.dygq.activity.LoginActivityV1 loginActivity = mLoginActivity;

        boolean loginActivityJavaLangObjectNull = false;

        loginActivityJavaLangObjectNull = (loginActivity) != (null);
        if (loginActivityJavaLangObjectNull) {




          loginActivity.clearPhoneInput();
        }
        break;
      }
      case 2: {
        com.evtetro.dygq.activity.LoginActivityV1 loginActivity = mLoginActivity;

        boolean loginActivityJavaLangObjectNull = false;

        loginActivityJavaLangObjectNull = (loginActivity) != (null);
        if (loginActivityJavaLangObjectNull) {




          loginActivity.onSmsLoginClick();
        }
        break;
      }
      case 3: {
        com.evtetro.dygq.activity.LoginActivityV1 loginActivity = mLoginActivity;

        boolean loginActivityJavaLangObjectNull = false;

        loginActivityJavaLangObjectNull = (loginActivity) != (null);
        if (loginActivityJavaLangObjectNull) {




          loginActivity.onOneKeyLoginClick();
        }
        break;
      }
      case 4: {
        com.evtetro.dygq.activity.LoginActivityV1 loginActivity = mLoginActivity;

        boolean loginActivityJavaLangObjectNull = false;

        loginActivityJavaLangObjectNull = (loginActivity) != (null);
        if (loginActivityJavaLangObjectNull) {




          loginActivity.onLoginIdClick();
        }
        break;
      }
      case 5: {
        com.evtetro.dygq.activity.LoginActivityV1 loginActivity = mLoginActivity;

        boolean loginActivityJavaLangObjectNull = false;

        loginActivityJavaLangObjectNull = (loginActivity) != (null);
        if (loginActivityJavaLangObjectNull) {




          loginActivity.onLoginByPasswordClick();
        }
        break;
      }
      case 6: {
        com.evtetro.dygq.activity.LoginActivityV1 loginActivity = mLoginActivity;

        boolean loginActivityJavaLangObjectNull = false;

        loginActivityJavaLangObjectNull = (loginActivity) != (null);
        if (loginActivityJavaLangObjectNull) {




          loginActivity.onLoginByNameClick();
        }
        break;
      }
      case 7: {
        com.evtetro.dygq.activity.LoginActivityV1 loginActivity = mLoginActivity;

        boolean loginActivityJavaLangObjectNull = false;

        loginActivityJavaLangObjectNull = (loginActivity) != (null);
        if (loginActivityJavaLangObjectNull) {




          loginActivity.onWeixinClick();
        }
        break;
      }
      case 8: {
        com.evtetro.dygq.activity.LoginActivityV1 loginActivity = mLoginActivity;

        boolean loginActivityJavaLangObjectNull = false;

        loginActivityJavaLangObjectNull = (loginActivity) != (null);
        if (loginActivityJavaLangObjectNull) {




          loginActivity.onQqClick();
        }
        break;
      }
      case 9: {
        com.evtetro.dygq.activity.LoginActivityV1 loginActivity = mLoginActivity;

        boolean loginActivityJavaLangObjectNull = false;

        loginActivityJavaLangObjectNull = (loginActivity) != (null);
        if (loginActivityJavaLangObjectNull) {




          loginActivity.onWeiboClick();
        }
        break;
      }
      case 10: {
        com.evtetro.dygq.activity.LoginActivityV1 loginActivity = mLoginActivity;

        boolean loginActivityJavaLangObjectNull = false;

        loginActivityJavaLangObjectNull = (loginActivity) != (null);
        if (loginActivityJavaLangObjectNull) {




          loginActivity.toggleAgreement();
        }
        break;
      }
      case 11: {
        com.evtetro.dygq.activity.LoginActivityV1 loginActivity = mLoginActivity;

        boolean loginActivityJavaLangObjectNull = false;

        loginActivityJavaLangObjectNull = (loginActivity) != (null);
        if (loginActivityJavaLangObjectNull) {




          loginActivity.onUserAgreementClick();
        }
        break;
      }
      case 12: {
        com.evtetro.dygq.activity.LoginActivityV1 loginActivity = mLoginActivity;

        boolean loginActivityJavaLangObjectNull = false;

        loginActivityJavaLangObjectNull = (loginActivity) != (null);
        if (loginActivityJavaLangObjectNull) {




          loginActivity.onPrivacyClick();
        }
        break;
      }
      case 13: {
        com.evtetro.dygq.activity.LoginActivityV1 loginActivity = mLoginActivity;

        boolean loginActivityJavaLangObjectNull = false;

        loginActivityJavaLangObjectNull = (loginActivity) != (null);
        if (loginActivityJavaLangObjectNull) {




          loginActivity.onMinorPolicyClick();
        }
        break;
      }
      case 14: {
        com.evtetro.dygq.activity.LoginActivityV1 loginActivity = mLoginActivity;

        boolean loginActivityJavaLangObjectNull = false;

        loginActivityJavaLangObjectNull = (loginActivity) != (null);
        if (loginActivityJavaLangObjectNull) {




          loginActivity.onCloseClick();
        }
        break;
      }
    }
  }

  @Override
  public void setLoginActivity(@Nullable com.evtetro.dygq.activity.LoginActivityV1 LoginActivity) {
    // The field is written outside the lock; only the dirty bits are guarded.
    this.mLoginActivity = LoginActivity;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // 34 matches the id accepted by setVariable, so observers of this property are notified before
    // the rebind is requested.
    notifyPropertyChanged(34);
    // Bit 0 alone gives executeBindings nothing to attach, because clicks look up the activity at
    // the moment they happen.
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock means a change made while binding is running
    // sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Listeners are attached only on a full rebind: the first pass after construction, and each
    // pass after invalidateAll.
    if ((dirtyFlags & 0x2L) != 0) {
      this.clearMobile.setOnClickListener(clickListener1);
      this.closeButton.setOnClickListener(clickListener14);
      this.loginBjhmButton.setOnClickListener(clickListener3);
      this.loginButton.setOnClickListener(clickListener2);
      this.loginByNameButton.setOnClickListener(clickListener6);
      this.loginByPwdButton.setOnClickListener(clickListener5);
      // The main layout receives source 10, so a tap anywhere on it toggles the agreement.
      this.mainLayout.setOnClickListener(clickListener10);
      this.minorProtocolText.setOnClickListener(clickListener13);
      this.privacyText.setOnClickListener(clickListener12);
      this.protocolText.setOnClickListener(clickListener11);
      this.qqLayout.setOnClickListener(clickListener8);
      this.registerButton.setOnClickListener(clickListener4);
      this.wbLayout.setOnClickListener(clickListener9);
      this.wxLayout.setOnClickListener(clickListener7);
    }
  }
}
