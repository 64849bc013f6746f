/*
 * Holds typed references to the views of the activity_tuner layout and creates them either by
 * inflating that layout or by binding to a view already inflated from it. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_tuner; the shorter ones first fill in the default binding component from
 * DataBindingUtil. The constructor takes every view by position and stores each in a final field,
 * so callers read views directly off the binding. One bindable variable, a TunerActivity, is read
 * through getTunerActivity and written through the abstract setTunerActivity that a concrete
 * subclass supplies.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.TunerActivity;
import com.evtetro.dygq.ui.self.MarqueeTextView;
import com.evtetro.dygq.ui.tuner.ScaleView;
import com.evtetro.dygq.ui.tuner.VolumeView;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because the setter for the bindable variable has no body here; instances come from the
 * static factories, which return a concrete subclass cast to this type.
 */
public abstract class ActivityTunerBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final SeekBar a412SeekBar;

  @NonNull
  public final SeekBar a4HzSeekBar;

  @NonNull
  public final TextView a4HzValue;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView centerBg;

  @NonNull
  public final TextView centsDiffText12;

  @NonNull
  public final RelativeLayout centsInfo;

  @NonNull
  public final ImageView clearDiaoShiSearch;

  @NonNull
  public final ImageView currentName;

  @NonNull
  public final EditText diaoShiKeyword;

  @NonNull
  public final TextView diaoShiName;

  @NonNull
  public final ShadowLayout diaoShiSearch;

  @NonNull
  public final TextView diaoShiType1Text;

  @NonNull
  public final TextView diaoShiType2Text;

  @NonNull
  public final ShadowLayout diaoShiTypeBar;

  @NonNull
  public final ShadowLayout diaoShiTypeBtn1;

  @NonNull
  public final ShadowLayout diaoShiTypeBtn2;

  @NonNull
  public final TextView diaoShiV;

  @NonNull
  public final ImageView dsDescrBtn;

  @NonNull
  public final TextView dsTipA4;

  @NonNull
  public final FrameLayout dsTipLayout;

  @NonNull
  public final TextView dsTipTitle;

  @NonNull
  public final TextView dsTipYl;

  @NonNull
  public final ImageView dxClose;

  @NonNull
  public final ShadowLayout dxDetailBtn;

  @NonNull
  public final ImageView dxImg;

  @NonNull
  public final TextView dxTitle;

  @NonNull
  public final LinearLayout dxLayout;

  @NonNull
  public final LinearLayout fail;

  @NonNull
  public final TextView failBackBtn;

  @NonNull
  public final TextView failReloadBtn;

  @NonNull
  public final LinearLayout feedbackBtn;

  @NonNull
  public final TextView frequencyText12;

  @NonNull
  public final ImageView guideBg;

  @NonNull
  public final ImageView guideBtn;

  @NonNull
  public final ImageView guideImg;

  @NonNull
  public final FrameLayout guideLayout;

  @NonNull
  public final LinearLayout helpBtn;

  @NonNull
  public final TextView infoTitle12;

  @NonNull
  public final ImageView infoTitle12Icon;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final ProgressBar loadingIcon;

  @NonNull
  public final RelativeLayout loadingInfo;

  @NonNull
  public final TextView loadingTip;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout modeBtn;

  /**
   * modeSwitch is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View modeSwitch;

  @NonNull
  public final LinearLayout mold0;

  @NonNull
  public final RelativeLayout mold1;

  @NonNull
  public final RecyclerView moldList;

  @NonNull
  public final TextView moldName;

  @NonNull
  public final TextView name12;

  @NonNull
  public final LinearLayout nameInfo12Layout;

  @NonNull
  public final ImageView namePoint;

  @NonNull
  public final FrameLayout noPermission;

  @NonNull
  public final MarqueeTextView pA4Hz;

  @NonNull
  public final MarqueeTextView pA4Hz12;

  @NonNull
  public final TextView pDiaoShi;

  @NonNull
  public final MarqueeTextView pHuanJinYin;

  @NonNull
  public final MarqueeTextView pYinLu;

  @NonNull
  public final TextView pitchName12;

  @NonNull
  public final ImageView pointer;

  @NonNull
  public final TextView recodeCount;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout reqBuy;

  @NonNull
  public final TextView reqBuyTip;

  @NonNull
  public final FrameLayout reqLogin;

  @NonNull
  public final TextView reqLoginTip;

  @NonNull
  public final LinearLayout resetBtn;

  /**
   * rootView is an ordinary view field like the others and is stored apart from the _root view
   * handed to the base class constructor.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ScaleView scale12;

  @NonNull
  public final ImageView scaleLine12;

  @NonNull
  public final SeekBar sensitivity;

  @NonNull
  public final LinearLayout setting;

  @NonNull
  public final FrameLayout settingLayout;

  @NonNull
  public final RecyclerView settingValueList;

  @NonNull
  public final TextView settingValueTitle;

  @NonNull
  public final LinearLayout settingValues;

  /**
   * state121, state122 and state123 share the type View, as volume and volume12 share VolumeView,
   * so the compiler cannot catch a mix-up among them in the constructor's argument order.
   */
  @NonNull
  public final View state121;

  @NonNull
  public final View state122;

  @NonNull
  public final View state123;

  @NonNull
  public final LinearLayout switchModeTip;

  @NonNull
  public final FrameLayout switchMold;

  @NonNull
  public final ImageView toBuy12;

  @NonNull
  public final ImageView toLogin12;

  @NonNull
  public final ImageView toSetPermission12;

  @NonNull
  public final RelativeLayout tunerInfo;

  @NonNull
  public final FrameLayout tunerInfo12;

  @NonNull
  public final ImageView tunerRe;

  @NonNull
  public final VolumeView volume;

  @NonNull
  public final VolumeView volume12;

  @NonNull
  public final ImageView xBg;

  @NonNull
  public final TextView xInfo;

  @NonNull
  public final LinearLayout xNames;

  @NonNull
  public final ImageView xRotation;

  @NonNull
  public final TextView yinLuV;

  /**
   * Backs getTunerActivity; it is protected so the concrete subclass can assign it in
   * setTunerActivity, and it stays null until something assigns it.
   */
  @Bindable
  protected TunerActivity tunerActivity;

  /**
   * Arguments are matched to fields purely by position, and several parameter names differ from
   * their fields (a412Seekbar, a4HzS, a4HzV, dxlayout). Adding or reordering a view therefore
   * means changing the parameter list, the assignments and every caller together, and views of the
   * same type, such as the many TextView and ImageView arguments, would be swapped without any
   * compile error.
   */
  protected ActivityTunerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar a412Seekbar, SeekBar a4HzS, TextView a4HzV, ImageView arrow, CircleImageView avatar,
      ImageView back, ImageView centerBg, TextView centsDiffText12, RelativeLayout centsInfo,
      ImageView clearDiaoShiSearch, ImageView currentName, EditText diaoShiKeyword,
      TextView diaoShiName, ShadowLayout diaoShiSearch, TextView diaoShiType1Text,
      TextView diaoShiType2Text, ShadowLayout diaoShiTypeBar, ShadowLayout diaoShiTypeBtn1,
      ShadowLayout diaoShiTypeBtn2, TextView diaoShiV, ImageView dsDescrBtn, TextView dsTipA4,
      FrameLayout dsTipLayout, TextView dsTipTitle, TextView dsTipYl, ImageView dxClose,
      ShadowLayout dxDetailBtn, ImageView dxImg, TextView dxTitle, LinearLayout dxlayout,
      LinearLayout fail, TextView failBackBtn, TextView failReloadBtn, LinearLayout feedbackBtn,
      TextView frequencyText12, ImageView guideBg, ImageView guideBtn, ImageView guideImg,
      FrameLayout guideLayout, LinearLayout helpBtn, TextView infoTitle12, ImageView infoTitle12Icon,
      LinearLayout loading, ProgressBar loadingIcon, RelativeLayout loadingInfo, TextView loadingTip,
      LinearLayout mainLayout, LinearLayout modeBtn, View modeSwitch, LinearLayout mold0,
      RelativeLayout mold1, RecyclerView moldList, TextView moldName, TextView name12,
      LinearLayout nameInfo12Layout, ImageView namePoint, FrameLayout noPermission,
      MarqueeTextView pA4Hz, MarqueeTextView pA4Hz12, TextView pDiaoShi,
      MarqueeTextView pHuanJinYin, MarqueeTextView pYinLu, TextView pitchName12, ImageView pointer,
      TextView recodeCount, SmartRefreshLayout refreshLayout, FrameLayout reqBuy,
      TextView reqBuyTip, FrameLayout reqLogin, TextView reqLoginTip, LinearLayout resetBtn,
      FrameLayout rootView, ScaleView scale12, ImageView scaleLine12, SeekBar sensitivity,
      LinearLayout setting, FrameLayout settingLayout, RecyclerView settingValueList,
      TextView settingValueTitle, LinearLayout settingValues, View state121, View state122,
      View state123, LinearLayout switchModeTip, FrameLayout switchMold, ImageView toBuy12,
      ImageView toLogin12, ImageView toSetPermission12, RelativeLayout tunerInfo,
      FrameLayout tunerInfo12, ImageView tunerRe, VolumeView volume, VolumeView volume12,
      ImageView xBg, TextView xInfo, LinearLayout xNames, ImageView xRotation, TextView yinLuV) {
    // The base constructor receives the binding component, the root view and the local field count
    // unchanged, and Java requires it to run before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // a412Seekbar goes to a412SeekBar, differing only in letter case, and the next two lines map
    // a4HzS and a4HzV onto a4HzSeekBar and a4HzValue.
    this.a412SeekBar = a412Seekbar;
    this.a4HzSeekBar = a4HzS;
    this.a4HzValue = a4HzV;
    this.arrow = arrow;
    this.avatar = avatar;
    this.back = back;
    this.centerBg = centerBg;
    this.centsDiffText12 = centsDiffText12;
    this.centsInfo = centsInfo;
    this.clearDiaoShiSearch = clearDiaoShiSearch;
    this.currentName = currentName;
    this.diaoShiKeyword = diaoShiKeyword;
    this.diaoShiName = diaoShiName;
    this.diaoShiSearch = diaoShiSearch;
    this.diaoShiType1Text = diaoShiType1Text;
    this.diaoShiType2Text = diaoShiType2Text;
    this.diaoShiTypeBar = diaoShiTypeBar;
    this.diaoShiTypeBtn1 = diaoShiTypeBtn1;
    this.diaoShiTypeBtn2 = diaoShiTypeBtn2;
    this.diaoShiV = diaoShiV;
    this.dsDescrBtn = dsDescrBtn;
    this.dsTipA4 = dsTipA4;
    this.dsTipLayout = dsTipLayout;
    this.dsTipTitle = dsTipTitle;
    this.dsTipYl = dsTipYl;
    this.dxClose = dxClose;
    this.dxDetailBtn = dxDetailBtn;
    this.dxImg = dxImg;
    this.dxTitle = dxTitle;
    // The lower-case dxlayout parameter fills the camel-case dxLayout field.
    this.dxLayout = dxlayout;
    this.fail = fail;
    this.failBackBtn = failBackBtn;
    this.failReloadBtn = failReloadBtn;
    this.feedbackBtn = feedbackBtn;
    this.frequencyText12 = frequencyText12;
    this.guideBg = guideBg;
    this.guideBtn = guideBtn;
    this.guideImg = guideImg;
    this.guideLayout = guideLayout;
    this.helpBtn = helpBtn;
    this.infoTitle12 = infoTitle12;
    this.infoTitle12Icon = infoTitle12Icon;
    this.loading = loading;
    this.loadingIcon = loadingIcon;
    this.loadingInfo = loadingInfo;
    this.loadingTip = loadingTip;
    this.mainLayout = mainLayout;
    this.modeBtn = modeBtn;
    this.modeSwitch = modeSwitch;
    this.mold0 = mold0;
    this.mold1 = mold1;
    this.moldList = moldList;
    this.moldName = moldName;
    this.name12 = name12;
    this.nameInfo12Layout = nameInfo12Layout;
    this.namePoint = namePoint;
    this.noPermission = noPermission;
    this.pA4Hz = pA4Hz;
    this.pA4Hz12 = pA4Hz12;
    this.pDiaoShi = pDiaoShi;
    this.pHuanJinYin = pHuanJinYin;
    this.pYinLu = pYinLu;
    this.pitchName12 = pitchName12;
    this.pointer = pointer;
    this.recodeCount = recodeCount;
    this.refreshLayout = refreshLayout;
    this.reqBuy = reqBuy;
    this.reqBuyTip = reqBuyTip;
    this.reqLogin = reqLogin;
    this.reqLoginTip = reqLoginTip;
    this.resetBtn = resetBtn;
    this.rootView = rootView;
    this.scale12 = scale12;
    this.scaleLine12 = scaleLine12;
    this.sensitivity = sensitivity;
    this.setting = setting;
    this.settingLayout = settingLayout;
    this.settingValueList = settingValueList;
    this.settingValueTitle = settingValueTitle;
    this.settingValues = settingValues;
    this.state121 = state121;
    this.state122 = state122;
    this.state123 = state123;
    this.switchModeTip = switchModeTip;
    this.switchMold = switchMold;
    this.toBuy12 = toBuy12;
    this.toLogin12 = toLogin12;
    this.toSetPermission12 = toSetPermission12;
    this.tunerInfo = tunerInfo;
    this.tunerInfo12 = tunerInfo12;
    this.tunerRe = tunerRe;
    this.volume = volume;
    this.volume12 = volume12;
    this.xBg = xBg;
    this.xInfo = xInfo;
    this.xNames = xNames;
    this.xRotation = xRotation;
    // yinLuV is the last argument and the last field; Java requires every final field declared
    // above to be assigned exactly once here, so a new view field without an assignment will not
    // compile.
    this.yinLuV = yinLuV;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters for the new root view, and it may be null.
   */
  @NonNull
  public static ActivityTunerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set with DataBindingUtil.setDefaultComponent and may
    // be null; it is then handed to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTunerBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which passes a null parent and false for attaching,
    // so the layout parameters of the XML root are not resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated in favour of the overloads without a component argument, yet those overloads
   * route through here.
   */
  @NonNull
  @Deprecated
  public static ActivityTunerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only if inflateInternal returns a binding of this type for
    // R.layout.activity_tuner; any other binding type throws ClassCastException.
    return (ActivityTunerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tuner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTunerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root fixed to null and attachToRoot fixed to false.
    return (ActivityTunerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tuner, null, false, component);
  }

  public static ActivityTunerBinding bind(@NonNull View view) {
    // Binds to a view that was already inflated from activity_tuner, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTunerBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding from the given view and the layout id; if a
    // different binding type comes back, the cast throws ClassCastException.
    return (ActivityTunerBinding) ViewDataBinding.bind(component, view, R.layout.activity_tuner);
  }

  @Nullable
  public TunerActivity getTunerActivity() {
    // Returns the value last stored in the protected field, or null if none has been set.
    return tunerActivity;
  }

  public abstract void setTunerActivity(@Nullable TunerActivity tunerActivity);
}
