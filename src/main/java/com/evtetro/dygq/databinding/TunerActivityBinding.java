/*
 * Routes every click on the tuner screen's layout to a TunerActivity. The public constructor has
 * mapBindings resolve 132 view slots, keeps the clickable views, and creates one
 * PositionClickListener for each source id from 1 to 59. The first executeBindings pass after
 * invalidateAll attaches those listeners, and each one reports back to onItemClick, which switches
 * on the id and calls one TunerActivity method. The only bound variable is tunerActivity, set
 * through setVariable or setTunerActivity; it is read at click time rather than captured, so
 * clicks do nothing until it is set. mDirtyFlags is guarded by this binding's monitor and records
 * pending work between rebind requests and executeBindings.
 */
package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;

/**
 * Extends ActivityTunerBinding, whose constructor receives most of the views as fields. It also
 * serves as the ItemClickListener for all of its PositionClickListener instances, so a single
 * switch in onItemClick handles every click the layout produces.
 */
public class TunerActivityBinding extends ActivityTunerBinding implements com.evtetro.dygq.listener.PositionClickListener.ItemClickListener {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has nothing of that
     * kind to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array, for views that mapBindings must
     * find by id rather than by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Id'd views take slots 60 to 131, above the 0 to 59 range that tagged views fill. The two
        // ranges must not overlap, or one view would overwrite another in the array and a cast
        // below would pick up the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 60 is the lowest id'd slot; the superclass constructor reads it as a LinearLayout,
        // so the view carrying this id must be one.
        sViewsWithIds.put(R.id.main_layout, 60);
        sViewsWithIds.put(R.id.mold_name, 61);
        sViewsWithIds.put(R.id.mode_switch, 62);
        sViewsWithIds.put(R.id.mold_0, 63);
        sViewsWithIds.put(R.id.x_bg, 64);
        sViewsWithIds.put(R.id.x_rotation, 65);
        sViewsWithIds.put(R.id.x_names, 66);
        sViewsWithIds.put(R.id.volume, 67);
        sViewsWithIds.put(R.id.tuner_info, 68);
        sViewsWithIds.put(R.id.tuner_re, 69);
        sViewsWithIds.put(R.id.x_info, 70);
        sViewsWithIds.put(R.id.cents_info, 71);
        sViewsWithIds.put(R.id.center_bg, 72);
        sViewsWithIds.put(R.id.pointer, 73);
        sViewsWithIds.put(R.id.no_permission, 74);
        sViewsWithIds.put(R.id.req_login, 75);
        sViewsWithIds.put(R.id.req_login_tip, 76);
        sViewsWithIds.put(R.id.req_buy, 77);
        sViewsWithIds.put(R.id.req_buy_tip, 78);
        sViewsWithIds.put(R.id.p_a4_hz, 79);
        sViewsWithIds.put(R.id.p_yin_lu, 80);
        sViewsWithIds.put(R.id.p_diao_shi, 81);
        sViewsWithIds.put(R.id.p_huan_jin_yin, 82);
        sViewsWithIds.put(R.id.mold_1, 83);
        sViewsWithIds.put(R.id.current_name, 84);
        sViewsWithIds.put(R.id.name_point, 85);
        sViewsWithIds.put(R.id.name_info_12_layout, 86);
        sViewsWithIds.put(R.id.frequency_text_12, 87);
        sViewsWithIds.put(R.id.name_12, 88);
        sViewsWithIds.put(R.id.cents_diff_text_12, 89);
        sViewsWithIds.put(R.id.scale_line_12, 90);
        sViewsWithIds.put(R.id.scale_12, 91);
        sViewsWithIds.put(R.id.volume_12, 92);
        sViewsWithIds.put(R.id.state_12_1, 93);
        sViewsWithIds.put(R.id.state_12_2, 94);
        sViewsWithIds.put(R.id.state_12_3, 95);
        sViewsWithIds.put(R.id.tuner_info_12, 96);
        sViewsWithIds.put(R.id.info_title12_icon, 97);
        sViewsWithIds.put(R.id.info_title_12, 98);
        sViewsWithIds.put(R.id.pitch_name_12, 99);
        sViewsWithIds.put(R.id.p_a4_hz_12, 100);
        // The superclass constructor reads slot 101 and slot 110 (a4_hz_s, below) as SeekBar, so
        // both views in the layout must be SeekBars.
        sViewsWithIds.put(R.id.a4_12_seekbar, 101);
        sViewsWithIds.put(R.id.switch_mode_tip, 102);
        sViewsWithIds.put(R.id.arrow, 103);
        sViewsWithIds.put(R.id.ds_tip_title, 104);
        sViewsWithIds.put(R.id.ds_tip_a4, 105);
        sViewsWithIds.put(R.id.ds_tip_yl, 106);
        sViewsWithIds.put(R.id.setting, 107);
        sViewsWithIds.put(R.id.yin_lu_v, 108);
        sViewsWithIds.put(R.id.a4_hz_v, 109);
        sViewsWithIds.put(R.id.a4_hz_s, 110);
        sViewsWithIds.put(R.id.diao_shi_name, 111);
        sViewsWithIds.put(R.id.diao_shi_v, 112);
        sViewsWithIds.put(R.id.sensitivity, 113);
        sViewsWithIds.put(R.id.recode_count, 114);
        sViewsWithIds.put(R.id.setting_value_title, 115);
        sViewsWithIds.put(R.id.diao_shi_type_bar, 116);
        sViewsWithIds.put(R.id.diao_shi_type1_text, 117);
        sViewsWithIds.put(R.id.diao_shi_type2_text, 118);
        sViewsWithIds.put(R.id.refresh_layout, 119);
        sViewsWithIds.put(R.id.diao_shi_search, 120);
        sViewsWithIds.put(R.id.diao_shi_keyword, 121);
        sViewsWithIds.put(R.id.setting_value_list, 122);
        sViewsWithIds.put(R.id.mold_list, 123);
        sViewsWithIds.put(R.id.dx_title, 124);
        sViewsWithIds.put(R.id.dx_img, 125);
        sViewsWithIds.put(R.id.guide_bg, 126);
        sViewsWithIds.put(R.id.guide_img, 127);
        sViewsWithIds.put(R.id.loading, 128);
        sViewsWithIds.put(R.id.loading_icon, 129);
        sViewsWithIds.put(R.id.loading_tip, 130);
        // Slot 131 is the highest one used, which is why the public constructor asks mapBindings
        // for 132 slots. Adding an entry above it needs that count raised to match.
        sViewsWithIds.put(R.id.fail, 131);
    }
    // views
    @NonNull
    private final android.view.View mStringView1;
    /**
     * mStringView1 to mStringView10 hold slots 10 to 19 in order, so the digit in each name is the
     * slot minus 9, not a string number. mStringView1 triggers selectString(3), and this one, at
     * slot 11, triggers selectString(4).
     */
    @NonNull
    private final android.view.View mStringView2;
    /**
     * Slot 12; its listener selects string 5.
     */
    @NonNull
    private final android.view.View mStringView3;
    /**
     * Slot 13; its listener selects string 6.
     */
    @NonNull
    private final android.view.View mStringView4;
    /**
     * Slot 14, the end of the first string run; its listener selects string 7.
     */
    @NonNull
    private final android.view.View mStringView5;
    /**
     * Slot 15 starts the second run, so its listener selects string 1 again.
     */
    @NonNull
    private final android.view.View mStringView6;
    /**
     * Slot 16; its listener selects string 2.
     */
    @NonNull
    private final android.view.View mStringView7;
    /**
     * Slot 17; its listener selects string 3.
     */
    @NonNull
    private final android.view.View mStringView8;
    /**
     * Slot 18; its listener selects string 4.
     */
    @NonNull
    private final android.view.View mStringView9;
    /**
     * Slot 19; its listener selects string 5, the same as mStringView4 in the first run.
     */
    @NonNull
    private final android.view.View mStringView10;
    /**
     * Slot 2, the only field here outside the slot range 8 to 51; its click calls showModePicker.
     */
    @NonNull
    private final android.widget.LinearLayout mMoldLayout;
    /**
     * Slot 20; its listener selects string 6, which puts it in the string run despite the name.
     */
    @NonNull
    private final android.view.View mModeView1;
    /**
     * Slot 21, the last of the second string run; its listener selects string 7.
     */
    @NonNull
    private final android.view.View mModeView2;
    /**
     * Slot 22; its click opens the app settings, the same action as toSetPermission12.
     */
    @NonNull
    private final android.widget.ImageView mIconView1;
    /**
     * Slot 23; its click calls openLoginPage, which is shared with avatar and toLogin12.
     */
    @NonNull
    private final android.widget.ImageView mIconView2;
    /**
     * Slot 24; its click calls openPayPage, the same as toBuy12.
     */
    @NonNull
    private final android.widget.ImageView mIconView3;
    /**
     * Slot 25; its click calls switchTab(5).
     */
    @NonNull
    private final android.widget.LinearLayout mPanelLayout1;
    /**
     * Slot 26; its click calls checkAccessForTuning.
     */
    @NonNull
    private final android.widget.LinearLayout mPanelLayout2;
    /**
     * Slot 30; its click calls hideGuideView.
     */
    @NonNull
    private final android.widget.TextView mPitchLabel;
    /**
     * Slot 31; its click calls hideGuideAndToggleMode.
     */
    @NonNull
    private final com.lihang.ShadowLayout mShadowCard1;
    /**
     * Slot 34; its click calls openSettingsFromTip.
     */
    @NonNull
    private final com.lihang.ShadowLayout mShadowCard2;
    /**
     * Slot 35; it shares hideBannerTip with mIconView4 at slot 36.
     */
    @NonNull
    private final com.lihang.ShadowLayout mShadowCard3;
    @NonNull
    private final android.widget.ImageView mIconView4;
    /**
     * Slot 38; its click calls syncEditingSetting.
     */
    @NonNull
    private final android.widget.TextView mLabelText1;
    /**
     * Slot 39; its click calls saveLocalSetting.
     */
    @NonNull
    private final android.widget.TextView mLabelText2;
    /**
     * Slots 40, 41 and 43 (this field, mRowLayout2 and mRowLayout3) call switchTab with 1, 2 and
     * 4.
     */
    @NonNull
    private final android.widget.RelativeLayout mRowLayout1;
    @NonNull
    private final android.widget.RelativeLayout mRowLayout2;
    /**
     * Slot 42; its click calls resetSensitivity.
     */
    @NonNull
    private final com.lihang.ShadowLayout mShadowCard4;
    @NonNull
    private final android.widget.RelativeLayout mRowLayout3;
    /**
     * Slot 45; its click calls clearSelectionState.
     */
    @NonNull
    private final android.widget.TextView mLabelText3;
    /**
     * Slot 50; its click calls hideModeChooser.
     */
    @NonNull
    private final android.widget.TextView mLabelText4;
    /**
     * Slot 51; its click calls selectInstrumentMode.
     */
    @NonNull
    private final android.widget.TextView mLabelText5;
    /**
     * Slot 8, the first view of the first string run; its listener selects string 1.
     */
    @NonNull
    private final android.view.View mDividerView1;
    /**
     * Slot 9; its listener selects string 2.
     */
    @NonNull
    private final android.view.View mDividerView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickListener6;
    /**
     * Each listener field is final and is built once in the constructor. The digits in a name are
     * the source id passed to onItemClick. For every view field declared in this class, that id
     * also equals the view's bindings slot. Declaration order here has no effect.
     */
    @Nullable
    private final android.view.View.OnClickListener mClickListener18;
    /**
     * Id 46 goes on diaoShiTypeBtn1 and calls setListTab(0); id 47 pairs with it on
     * diaoShiTypeBtn2 and passes 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mClickListener46;
    /**
     * Id 58 sits on failBackBtn and shares exitTuner with id 1 on back.
     */
    @Nullable
    private final android.view.View.OnClickListener mClickListener58;
    @Nullable
    private final android.view.View.OnClickListener mClickListener22;
    @Nullable
    private final android.view.View.OnClickListener mClickListener34;
    /**
     * Id 9 is attached to mDividerView2 and selects string 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mClickListener9;
    @Nullable
    private final android.view.View.OnClickListener mClickListener21;
    @Nullable
    private final android.view.View.OnClickListener mClickListener49;
    @Nullable
    private final android.view.View.OnClickListener mClickListener7;
    @Nullable
    private final android.view.View.OnClickListener mClickListener35;
    @Nullable
    private final android.view.View.OnClickListener mClickListener47;
    @Nullable
    private final android.view.View.OnClickListener mClickListener11;
    @Nullable
    private final android.view.View.OnClickListener mClickListener23;
    @Nullable
    private final android.view.View.OnClickListener mClickListener10;
    @Nullable
    private final android.view.View.OnClickListener mClickListener50;
    /**
     * Id 28 sits on toLogin12 and is one of three ids that open the login page.
     */
    @Nullable
    private final android.view.View.OnClickListener mClickListener28;
    @Nullable
    private final android.view.View.OnClickListener mClickListener4;
    @Nullable
    private final android.view.View.OnClickListener mClickListener16;
    @Nullable
    private final android.view.View.OnClickListener mClickListener44;
    @Nullable
    private final android.view.View.OnClickListener mClickListener56;
    @Nullable
    private final android.view.View.OnClickListener mClickListener31;
    @Nullable
    private final android.view.View.OnClickListener mClickListener43;
    @Nullable
    private final android.view.View.OnClickListener mClickListener19;
    /**
     * Id 59 sits on failReloadBtn and calls loadTunerInit.
     */
    @Nullable
    private final android.view.View.OnClickListener mClickListener59;
    @Nullable
    private final android.view.View.OnClickListener mClickListener17;
    @Nullable
    private final android.view.View.OnClickListener mClickListener5;
    @Nullable
    private final android.view.View.OnClickListener mClickListener57;
    @Nullable
    private final android.view.View.OnClickListener mClickListener33;
    @Nullable
    private final android.view.View.OnClickListener mClickListener45;
    @Nullable
    private final android.view.View.OnClickListener mClickListener20;
    @Nullable
    private final android.view.View.OnClickListener mClickListener32;
    @Nullable
    private final android.view.View.OnClickListener mClickListener26;
    @Nullable
    private final android.view.View.OnClickListener mClickListener38;
    @Nullable
    private final android.view.View.OnClickListener mClickListener2;
    @Nullable
    private final android.view.View.OnClickListener mClickListener14;
    @Nullable
    private final android.view.View.OnClickListener mClickListener53;
    @Nullable
    private final android.view.View.OnClickListener mClickListener29;
    @Nullable
    private final android.view.View.OnClickListener mClickListener41;
    @Nullable
    private final android.view.View.OnClickListener mClickListener15;
    @Nullable
    private final android.view.View.OnClickListener mClickListener27;
    @Nullable
    private final android.view.View.OnClickListener mClickListener3;
    @Nullable
    private final android.view.View.OnClickListener mClickListener55;
    @Nullable
    private final android.view.View.OnClickListener mClickListener42;
    @Nullable
    private final android.view.View.OnClickListener mClickListener54;
    @Nullable
    private final android.view.View.OnClickListener mClickListener30;
    @Nullable
    private final android.view.View.OnClickListener mClickListener48;
    @Nullable
    private final android.view.View.OnClickListener mClickListener24;
    @Nullable
    private final android.view.View.OnClickListener mClickListener36;
    @Nullable
    private final android.view.View.OnClickListener mClickListener12;
    @Nullable
    private final android.view.View.OnClickListener mClickListener8;
    @Nullable
    private final android.view.View.OnClickListener mClickListener51;
    @Nullable
    private final android.view.View.OnClickListener mClickListener39;
    @Nullable
    private final android.view.View.OnClickListener mClickListener37;
    @Nullable
    private final android.view.View.OnClickListener mClickListener13;
    @Nullable
    private final android.view.View.OnClickListener mClickListener25;
    @Nullable
    private final android.view.View.OnClickListener mClickListener1;
    @Nullable
    private final android.view.View.OnClickListener mClickListener40;
    @Nullable
    private final android.view.View.OnClickListener mClickListener52;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any pass runs. Bit 0x1 marks a new tunerActivity and bit 0x2 a full rebind. All reads and
     * writes happen under this object's monitor, because rebind requests and executeBindings can
     * come from different threads.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 132-element array. Tagged views go in by tag index and
     * id'd views by sViewsWithIds, and the array is then handed to the private constructor.
     */
    public TunerActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 132, sIncludes, sViewsWithIds));
    }

    /**
     * Pulls views out of the filled array by fixed slot. Every slot number used here must agree
     * with the layout's tags and with sViewsWithIds.
     */
    private TunerActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which fits onFieldChange
        // never reporting a change. The casts that follow line up one for one with the superclass
        // constructor's parameters, and a view of another type in a slot throws ClassCastException
        // here.
        super(bindingComponent, root, 0
                , (android.widget.SeekBar) bindings[101]
                , (android.widget.SeekBar) bindings[110]
                , (android.widget.TextView) bindings[109]
                , (android.widget.ImageView) bindings[103]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[72]
                , (android.widget.TextView) bindings[89]
                , (android.widget.RelativeLayout) bindings[71]
                , (android.widget.ImageView) bindings[48]
                , (android.widget.ImageView) bindings[84]
                , (android.widget.EditText) bindings[121]
                , (android.widget.TextView) bindings[111]
                , (com.lihang.ShadowLayout) bindings[120]
                , (android.widget.TextView) bindings[117]
                , (android.widget.TextView) bindings[118]
                , (com.lihang.ShadowLayout) bindings[116]
                , (com.lihang.ShadowLayout) bindings[46]
                , (com.lihang.ShadowLayout) bindings[47]
                , (android.widget.TextView) bindings[112]
                , (android.widget.ImageView) bindings[53]
                , (android.widget.TextView) bindings[105]
                , (android.widget.FrameLayout) bindings[32]
                , (android.widget.TextView) bindings[104]
                , (android.widget.TextView) bindings[106]
                , (android.widget.ImageView) bindings[54]
                , (com.lihang.ShadowLayout) bindings[33]
                , (android.widget.ImageView) bindings[125]
                , (android.widget.TextView) bindings[124]
                , (android.widget.LinearLayout) bindings[52]
                , (android.widget.LinearLayout) bindings[131]
                , (android.widget.TextView) bindings[58]
                , (android.widget.TextView) bindings[59]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[87]
                , (android.widget.ImageView) bindings[126]
                , (android.widget.ImageView) bindings[56]
                , (android.widget.ImageView) bindings[127]
                , (android.widget.FrameLayout) bindings[55]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[98]
                , (android.widget.ImageView) bindings[97]
                , (android.widget.LinearLayout) bindings[128]
                , (android.widget.ProgressBar) bindings[129]
                , (android.widget.RelativeLayout) bindings[57]
                , (android.widget.TextView) bindings[130]
                , (android.widget.LinearLayout) bindings[60]
                , (android.widget.LinearLayout) bindings[3]
                , (android.view.View) bindings[62]
                , (android.widget.LinearLayout) bindings[63]
                , (android.widget.RelativeLayout) bindings[83]
                , (androidx.recyclerview.widget.RecyclerView) bindings[123]
                , (android.widget.TextView) bindings[61]
                , (android.widget.TextView) bindings[88]
                , (android.widget.LinearLayout) bindings[86]
                , (android.widget.ImageView) bindings[85]
                , (android.widget.FrameLayout) bindings[74]
                , (com.evtetro.dygq.ui.self.MarqueeTextView) bindings[79]
                , (com.evtetro.dygq.ui.self.MarqueeTextView) bindings[100]
                , (android.widget.TextView) bindings[81]
                , (com.evtetro.dygq.ui.self.MarqueeTextView) bindings[82]
                , (com.evtetro.dygq.ui.self.MarqueeTextView) bindings[80]
                , (android.widget.TextView) bindings[99]
                , (android.widget.ImageView) bindings[73]
                , (android.widget.TextView) bindings[114]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[119]
                , (android.widget.FrameLayout) bindings[77]
                , (android.widget.TextView) bindings[78]
                , (android.widget.FrameLayout) bindings[75]
                , (android.widget.TextView) bindings[76]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[0]
                , (com.evtetro.dygq.ui.tuner.ScaleView) bindings[91]
                , (android.widget.ImageView) bindings[90]
                , (android.widget.SeekBar) bindings[113]
                , (android.widget.LinearLayout) bindings[107]
                , (android.widget.FrameLayout) bindings[37]
                , (androidx.recyclerview.widget.RecyclerView) bindings[122]
                , (android.widget.TextView) bindings[115]
                , (android.widget.LinearLayout) bindings[44]
                , (android.view.View) bindings[93]
                , (android.view.View) bindings[94]
                , (android.view.View) bindings[95]
                , (android.widget.LinearLayout) bindings[102]
                , (android.widget.FrameLayout) bindings[49]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.RelativeLayout) bindings[68]
                , (android.widget.FrameLayout) bindings[96]
                , (android.widget.ImageView) bindings[69]
                , (com.evtetro.dygq.ui.tuner.VolumeView) bindings[67]
                , (com.evtetro.dygq.ui.tuner.VolumeView) bindings[92]
                , (android.widget.ImageView) bindings[64]
                , (android.widget.TextView) bindings[70]
                , (android.widget.LinearLayout) bindings[66]
                , (android.widget.ImageView) bindings[65]
                , (android.widget.TextView) bindings[108]
        );
        // Clears the tag that let mapBindings find each tagged view, leaving the tag free for the
        // app; id'd views get no such call.
        this.avatar.setTag(null);
        this.back.setTag(null);
        this.clearDiaoShiSearch.setTag(null);
        this.diaoShiTypeBtn1.setTag(null);
        this.diaoShiTypeBtn2.setTag(null);
        this.dsDescrBtn.setTag(null);
        this.dsTipLayout.setTag(null);
        this.dxClose.setTag(null);
        this.dxDetailBtn.setTag(null);
        this.dxLayout.setTag(null);
        this.failBackBtn.setTag(null);
        this.failReloadBtn.setTag(null);
        this.feedbackBtn.setTag(null);
        this.guideBtn.setTag(null);
        this.guideLayout.setTag(null);
        this.helpBtn.setTag(null);
        this.loadingInfo.setTag(null);
        // From here each class-held view is stored and its tag cleared in one step.
        this.mStringView1 = (android.view.View) bindings[10];
        this.mStringView1.setTag(null);
        this.mStringView2 = (android.view.View) bindings[11];
        this.mStringView2.setTag(null);
        this.mStringView3 = (android.view.View) bindings[12];
        this.mStringView3.setTag(null);
        this.mStringView4 = (android.view.View) bindings[13];
        this.mStringView4.setTag(null);
        this.mStringView5 = (android.view.View) bindings[14];
        this.mStringView5.setTag(null);
        this.mStringView6 = (android.view.View) bindings[15];
        this.mStringView6.setTag(null);
        this.mStringView7 = (android.view.View) bindings[16];
        this.mStringView7.setTag(null);
        this.mStringView8 = (android.view.View) bindings[17];
        this.mStringView8.setTag(null);
        this.mStringView9 = (android.view.View) bindings[18];
        this.mStringView9.setTag(null);
        this.mStringView10 = (android.view.View) bindings[19];
        this.mStringView10.setTag(null);
        this.mMoldLayout = (android.widget.LinearLayout) bindings[2];
        this.mMoldLayout.setTag(null);
        this.mModeView1 = (android.view.View) bindings[20];
        this.mModeView1.setTag(null);
        this.mModeView2 = (android.view.View) bindings[21];
        this.mModeView2.setTag(null);
        this.mIconView1 = (android.widget.ImageView) bindings[22];
        this.mIconView1.setTag(null);
        this.mIconView2 = (android.widget.ImageView) bindings[23];
        this.mIconView2.setTag(null);
        this.mIconView3 = (android.widget.ImageView) bindings[24];
        this.mIconView3.setTag(null);
        this.mPanelLayout1 = (android.widget.LinearLayout) bindings[25];
        this.mPanelLayout1.setTag(null);
        this.mPanelLayout2 = (android.widget.LinearLayout) bindings[26];
        this.mPanelLayout2.setTag(null);
        this.mPitchLabel = (android.widget.TextView) bindings[30];
        this.mPitchLabel.setTag(null);
        this.mShadowCard1 = (com.lihang.ShadowLayout) bindings[31];
        this.mShadowCard1.setTag(null);
        this.mShadowCard2 = (com.lihang.ShadowLayout) bindings[34];
        this.mShadowCard2.setTag(null);
        this.mShadowCard3 = (com.lihang.ShadowLayout) bindings[35];
        this.mShadowCard3.setTag(null);
        this.mIconView4 = (android.widget.ImageView) bindings[36];
        this.mIconView4.setTag(null);
        this.mLabelText1 = (android.widget.TextView) bindings[38];
        this.mLabelText1.setTag(null);
        this.mLabelText2 = (android.widget.TextView) bindings[39];
        this.mLabelText2.setTag(null);
        this.mRowLayout1 = (android.widget.RelativeLayout) bindings[40];
        this.mRowLayout1.setTag(null);
        this.mRowLayout2 = (android.widget.RelativeLayout) bindings[41];
        this.mRowLayout2.setTag(null);
        this.mShadowCard4 = (com.lihang.ShadowLayout) bindings[42];
        this.mShadowCard4.setTag(null);
        this.mRowLayout3 = (android.widget.RelativeLayout) bindings[43];
        this.mRowLayout3.setTag(null);
        this.mLabelText3 = (android.widget.TextView) bindings[45];
        this.mLabelText3.setTag(null);
        this.mLabelText4 = (android.widget.TextView) bindings[50];
        this.mLabelText4.setTag(null);
        this.mLabelText5 = (android.widget.TextView) bindings[51];
        this.mLabelText5.setTag(null);
        // The two fields named as dividers hold slots 8 and 9, just below the string views, and
        // their listeners select strings 1 and 2.
        this.mDividerView1 = (android.view.View) bindings[8];
        this.mDividerView1.setTag(null);
        this.mDividerView2 = (android.view.View) bindings[9];
        this.mDividerView2.setTag(null);
        this.modeBtn.setTag(null);
        this.resetBtn.setTag(null);
        // The root layout also had a tag and is cleared like the others before setRootTag claims
        // it.
        this.rootView.setTag(null);
        this.settingLayout.setTag(null);
        this.settingValues.setTag(null);
        this.switchMold.setTag(null);
        this.toBuy12.setTag(null);
        this.toLogin12.setTag(null);
        this.toSetPermission12.setTag(null);
        // Records this binding on the root view, so the data binding library can return the same
        // binding for that root later.
        setRootTag(root);
        // listeners
        mClickListener6 = new com.evtetro.dygq.listener.PositionClickListener(this, 6);
        // Each listener gets this binding as its callback target and a fixed id; every id from 1
        // to 59 appears exactly once. Because the listeners are created here and not in
        // executeBindings, a rebind reattaches the same objects.
        mClickListener18 = new com.evtetro.dygq.listener.PositionClickListener(this, 18);
        mClickListener46 = new com.evtetro.dygq.listener.PositionClickListener(this, 46);
        mClickListener58 = new com.evtetro.dygq.listener.PositionClickListener(this, 58);
        mClickListener22 = new com.evtetro.dygq.listener.PositionClickListener(this, 22);
        mClickListener34 = new com.evtetro.dygq.listener.PositionClickListener(this, 34);
        mClickListener9 = new com.evtetro.dygq.listener.PositionClickListener(this, 9);
        mClickListener21 = new com.evtetro.dygq.listener.PositionClickListener(this, 21);
        mClickListener49 = new com.evtetro.dygq.listener.PositionClickListener(this, 49);
        mClickListener7 = new com.evtetro.dygq.listener.PositionClickListener(this, 7);
        mClickListener35 = new com.evtetro.dygq.listener.PositionClickListener(this, 35);
        mClickListener47 = new com.evtetro.dygq.listener.PositionClickListener(this, 47);
        mClickListener11 = new com.evtetro.dygq.listener.PositionClickListener(this, 11);
        mClickListener23 = new com.evtetro.dygq.listener.PositionClickListener(this, 23);
        mClickListener10 = new com.evtetro.dygq.listener.PositionClickListener(this, 10);
        mClickListener50 = new com.evtetro.dygq.listener.PositionClickListener(this, 50);
        mClickListener28 = new com.evtetro.dygq.listener.PositionClickListener(this, 28);
        mClickListener4 = new com.evtetro.dygq.listener.PositionClickListener(this, 4);
        mClickListener16 = new com.evtetro.dygq.listener.PositionClickListener(this, 16);
        mClickListener44 = new com.evtetro.dygq.listener.PositionClickListener(this, 44);
        mClickListener56 = new com.evtetro.dygq.listener.PositionClickListener(this, 56);
        mClickListener31 = new com.evtetro.dygq.listener.PositionClickListener(this, 31);
        mClickListener43 = new com.evtetro.dygq.listener.PositionClickListener(this, 43);
        mClickListener19 = new com.evtetro.dygq.listener.PositionClickListener(this, 19);
        mClickListener59 = new com.evtetro.dygq.listener.PositionClickListener(this, 59);
        mClickListener17 = new com.evtetro.dygq.listener.PositionClickListener(this, 17);
        mClickListener5 = new com.evtetro.dygq.listener.PositionClickListener(this, 5);
        mClickListener57 = new com.evtetro.dygq.listener.PositionClickListener(this, 57);
        mClickListener33 = new com.evtetro.dygq.listener.PositionClickListener(this, 33);
        mClickListener45 = new com.evtetro.dygq.listener.PositionClickListener(this, 45);
        mClickListener20 = new com.evtetro.dygq.listener.PositionClickListener(this, 20);
        mClickListener32 = new com.evtetro.dygq.listener.PositionClickListener(this, 32);
        mClickListener26 = new com.evtetro.dygq.listener.PositionClickListener(this, 26);
        mClickListener38 = new com.evtetro.dygq.listener.PositionClickListener(this, 38);
        mClickListener2 = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
        mClickListener14 = new com.evtetro.dygq.listener.PositionClickListener(this, 14);
        mClickListener53 = new com.evtetro.dygq.listener.PositionClickListener(this, 53);
        mClickListener29 = new com.evtetro.dygq.listener.PositionClickListener(this, 29);
        mClickListener41 = new com.evtetro.dygq.listener.PositionClickListener(this, 41);
        mClickListener15 = new com.evtetro.dygq.listener.PositionClickListener(this, 15);
        mClickListener27 = new com.evtetro.dygq.listener.PositionClickListener(this, 27);
        mClickListener3 = new com.evtetro.dygq.listener.PositionClickListener(this, 3);
        mClickListener55 = new com.evtetro.dygq.listener.PositionClickListener(this, 55);
        mClickListener42 = new com.evtetro.dygq.listener.PositionClickListener(this, 42);
        mClickListener54 = new com.evtetro.dygq.listener.PositionClickListener(this, 54);
        mClickListener30 = new com.evtetro.dygq.listener.PositionClickListener(this, 30);
        mClickListener48 = new com.evtetro.dygq.listener.PositionClickListener(this, 48);
        mClickListener24 = new com.evtetro.dygq.listener.PositionClickListener(this, 24);
        mClickListener36 = new com.evtetro.dygq.listener.PositionClickListener(this, 36);
        mClickListener12 = new com.evtetro.dygq.listener.PositionClickListener(this, 12);
        mClickListener8 = new com.evtetro.dygq.listener.PositionClickListener(this, 8);
        mClickListener51 = new com.evtetro.dygq.listener.PositionClickListener(this, 51);
        mClickListener39 = new com.evtetro.dygq.listener.PositionClickListener(this, 39);
        mClickListener37 = new com.evtetro.dygq.listener.PositionClickListener(this, 37);
        mClickListener13 = new com.evtetro.dygq.listener.PositionClickListener(this, 13);
        mClickListener25 = new com.evtetro.dygq.listener.PositionClickListener(this, 25);
        mClickListener1 = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        mClickListener40 = new com.evtetro.dygq.listener.PositionClickListener(this, 40);
        mClickListener52 = new com.evtetro.dygq.listener.PositionClickListener(this, 52);
        // Sets the full-rebind bit and schedules executeBindings, which is where the listeners are
        // first attached. Until that pass runs, this binding has given the views no click
        // handlers.
        invalidateAll();
    }

    /**
     * Returns true while any dirty bit remains, that is, from a setTunerActivity or invalidateAll
     * call until the pass that clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 34 is the only one this binding accepts. Any other id changes nothing and
     * returns false, so callers can tell the value was not applied. A value that is not a
     * TunerActivity makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (34 == variableId) {
            setTunerActivity((com.evtetro.dygq.activity.TunerActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the activity before marking bit 0x1, so a pass that snapshots the flags already sees
     * the new reference. onItemClick reads this field on each click, so a new activity takes
     * effect from the next click even though executeBindings does nothing for bit 0x1. Passing
     * null makes later clicks do nothing.
     */
    @Override
    public void setTunerActivity(@Nullable com.evtetro.dygq.activity.TunerActivity TunerActivity) {
        this.tunerActivity = TunerActivity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 34 first, then asks the superclass to schedule a rebind.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Overwrites the flags instead of ORing them in. 0x2 alone makes executeBindings reattach
     * every listener, which covers anything a pending 0x1 would have marked.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Always returns false, because no observable fields are registered (the 0 passed to the
     * superclass) and so there is never a change to report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs during the rebind pass that invalidateAll or setTunerActivity requested.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, then does the work outside it. A request
        // that arrives mid-pass sets fresh bits and gets its own pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit leads to work; with just 0x1 pending, the method clears the
        // flags and returns. For example, the constructor sets 0x2 and the first pass attaches all
        // 59 listeners. A later setTunerActivity sets 0x1, and that pass attaches nothing because
        // the listeners already read the activity at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each of the 59 calls pairs one view with one listener. setOnClickListener also makes
            // a view clickable, so views wired to doNothing still take the tap instead of letting
            // it fall through to views beneath them.
            this.avatar.setOnClickListener(mClickListener7);
            this.back.setOnClickListener(mClickListener1);
            this.clearDiaoShiSearch.setOnClickListener(mClickListener48);
            this.diaoShiTypeBtn1.setOnClickListener(mClickListener46);
            this.diaoShiTypeBtn2.setOnClickListener(mClickListener47);
            this.dsDescrBtn.setOnClickListener(mClickListener53);
            this.dsTipLayout.setOnClickListener(mClickListener32);
            this.dxClose.setOnClickListener(mClickListener54);
            this.dxDetailBtn.setOnClickListener(mClickListener33);
            this.dxLayout.setOnClickListener(mClickListener52);
            this.failBackBtn.setOnClickListener(mClickListener58);
            this.failReloadBtn.setOnClickListener(mClickListener59);
            this.feedbackBtn.setOnClickListener(mClickListener6);
            this.guideBtn.setOnClickListener(mClickListener56);
            this.guideLayout.setOnClickListener(mClickListener55);
            this.helpBtn.setOnClickListener(mClickListener5);
            this.loadingInfo.setOnClickListener(mClickListener57);
            // Listeners 10 to 19 on the string views reach selectString with 3 to 7 and then 1 to
            // 5, as worked out in onItemClick.
            this.mStringView1.setOnClickListener(mClickListener10);
            this.mStringView2.setOnClickListener(mClickListener11);
            this.mStringView3.setOnClickListener(mClickListener12);
            this.mStringView4.setOnClickListener(mClickListener13);
            this.mStringView5.setOnClickListener(mClickListener14);
            this.mStringView6.setOnClickListener(mClickListener15);
            this.mStringView7.setOnClickListener(mClickListener16);
            this.mStringView8.setOnClickListener(mClickListener17);
            this.mStringView9.setOnClickListener(mClickListener18);
            this.mStringView10.setOnClickListener(mClickListener19);
            this.mMoldLayout.setOnClickListener(mClickListener2);
            // Listeners 20 and 21 finish the second string run with strings 6 and 7.
            this.mModeView1.setOnClickListener(mClickListener20);
            this.mModeView2.setOnClickListener(mClickListener21);
            this.mIconView1.setOnClickListener(mClickListener22);
            this.mIconView2.setOnClickListener(mClickListener23);
            this.mIconView3.setOnClickListener(mClickListener24);
            this.mPanelLayout1.setOnClickListener(mClickListener25);
            this.mPanelLayout2.setOnClickListener(mClickListener26);
            this.mPitchLabel.setOnClickListener(mClickListener30);
            this.mShadowCard1.setOnClickListener(mClickListener31);
            this.mShadowCard2.setOnClickListener(mClickListener34);
            this.mShadowCard3.setOnClickListener(mClickListener35);
            this.mIconView4.setOnClickListener(mClickListener36);
            this.mLabelText1.setOnClickListener(mClickListener38);
            this.mLabelText2.setOnClickListener(mClickListener39);
            this.mRowLayout1.setOnClickListener(mClickListener40);
            this.mRowLayout2.setOnClickListener(mClickListener41);
            this.mShadowCard4.setOnClickListener(mClickListener42);
            this.mRowLayout3.setOnClickListener(mClickListener43);
            this.mLabelText3.setOnClickListener(mClickListener45);
            this.mLabelText4.setOnClickListener(mClickListener50);
            this.mLabelText5.setOnClickListener(mClickListener51);
            // Listeners 8 and 9 start the first run at strings 1 and 2. The views at slots 8 to 14
            // cover strings 1 to 7, and those at 15 to 21 cover them again.
            this.mDividerView1.setOnClickListener(mClickListener8);
            this.mDividerView2.setOnClickListener(mClickListener9);
            this.modeBtn.setOnClickListener(mClickListener3);
            this.resetBtn.setOnClickListener(mClickListener4);
            this.settingLayout.setOnClickListener(mClickListener37);
            this.settingValues.setOnClickListener(mClickListener44);
            this.switchMold.setOnClickListener(mClickListener49);
            this.toBuy12.setOnClickListener(mClickListener29);
            this.toLogin12.setOnClickListener(mClickListener28);
            this.toSetPermission12.setOnClickListener(mClickListener27);
        }
    }
    // callbacks
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // tunerActivity
        com.evtetro.dygq.activity.TunerActivity tunerActivity = this.tunerActivity;
        // tunerActivity != null
        boolean tunerActivityJavaLangObjectNull = false;



        // The field is copied into a local first, so a setTunerActivity(null) on another thread
        // between this check and the call cannot cause a NullPointerException. With no activity
        // set, the click is dropped.
        tunerActivityJavaLangObjectNull = (tunerActivity) != (null);
        if (tunerActivityJavaLangObjectNull) {




            // sourceId is the id the PositionClickListener was built with, and an id outside 1 to
            // 59 matches no case and does nothing. Several ids share a target: 1 and 58 exit; 7,
            // 23 and 28 open login; 22 and 27 open app settings; 24 and 29 open the pay page; 35
            // and 36 hide the banner tip.
            switch(sourceId) {
                // Reached from back; case 58 from failBackBtn calls the same method.
                case 1:
                {
                    // tunerActivity.exitTuner()
                    tunerActivity.exitTuner();
                    break;
                }
                // Reached from mMoldLayout at slot 2.
                case 2:
                {
                    // tunerActivity.showModePicker()
                    tunerActivity.showModePicker();
                    break;
                }
                case 3:
                {
                    // tunerActivity.toggleAutoMode()
                    tunerActivity.toggleAutoMode();
                    break;
                }
                // Reached from resetBtn.
                case 4:
                {
                    // tunerActivity.showResetDialog()
                    tunerActivity.showResetDialog();
                    break;
                }
                case 5:
                {
                    // tunerActivity.updateHelpImage()
                    tunerActivity.updateHelpImage();
                    break;
                }
                case 6:
                {
                    // tunerActivity.openFeedback()
                    tunerActivity.openFeedback();
                    break;
                }
                // Reached from avatar, and shares its target with cases 23 and 28.
                case 7:
                {
                    // tunerActivity.openLoginPage()
                    tunerActivity.openLoginPage();
                    break;
                }
                // Cases 8 to 14 select strings 1 to 7, using string = sourceId - 7; id 10 from
                // mStringView1 gives 3. The second argument is true in every string case.
                case 8:
                {
                    // tunerActivity.selectString(1, true)
                    tunerActivity.selectString(1, true);
                    break;
                }
                case 9:
                {
                    // tunerActivity.selectString(2, true)
                    tunerActivity.selectString(2, true);
                    break;
                }
                case 10:
                {
                    // tunerActivity.selectString(3, true)
                    tunerActivity.selectString(3, true);
                    break;
                }
                case 11:
                {
                    // tunerActivity.selectString(4, true)
                    tunerActivity.selectString(4, true);
                    break;
                }
                case 12:
                {
                    // tunerActivity.selectString(5, true)
                    tunerActivity.selectString(5, true);
                    break;
                }
                case 13:
                {
                    // tunerActivity.selectString(6, true)
                    tunerActivity.selectString(6, true);
                    break;
                }
                case 14:
                {
                    // tunerActivity.selectString(7, true)
                    tunerActivity.selectString(7, true);
                    break;
                }
                // Cases 15 to 21 repeat strings 1 to 7, using string = sourceId - 14; id 19 from
                // mStringView10 gives 5.
                case 15:
                {
                    // tunerActivity.selectString(1, true)
                    tunerActivity.selectString(1, true);
                    break;
                }
                case 16:
                {
                    // tunerActivity.selectString(2, true)
                    tunerActivity.selectString(2, true);
                    break;
                }
                case 17:
                {
                    // tunerActivity.selectString(3, true)
                    tunerActivity.selectString(3, true);
                    break;
                }
                case 18:
                {
                    // tunerActivity.selectString(4, true)
                    tunerActivity.selectString(4, true);
                    break;
                }
                case 19:
                {
                    // tunerActivity.selectString(5, true)
                    tunerActivity.selectString(5, true);
                    break;
                }
                case 20:
                {
                    // tunerActivity.selectString(6, true)
                    tunerActivity.selectString(6, true);
                    break;
                }
                case 21:
                {
                    // tunerActivity.selectString(7, true)
                    tunerActivity.selectString(7, true);
                    break;
                }
                // Reached from mIconView1; case 27 from toSetPermission12 calls the same method.
                case 22:
                {
                    // tunerActivity.openAppSettings()
                    tunerActivity.openAppSettings();
                    break;
                }
                case 23:
                {
                    // tunerActivity.openLoginPage()
                    tunerActivity.openLoginPage();
                    break;
                }
                case 24:
                {
                    // tunerActivity.openPayPage()
                    tunerActivity.openPayPage();
                    break;
                }
                // switchTab receives 5 here, and 1, 2 and 4 from cases 40, 41 and 43; no case
                // passes 3.
                case 25:
                {
                    // tunerActivity.switchTab(5)
                    tunerActivity.switchTab(5);
                    break;
                }
                // Reached from mPanelLayout2 at slot 26.
                case 26:
                {
                    // tunerActivity.checkAccessForTuning()
                    tunerActivity.checkAccessForTuning();
                    break;
                }
                case 27:
                {
                    // tunerActivity.openAppSettings()
                    tunerActivity.openAppSettings();
                    break;
                }
                case 28:
                {
                    // tunerActivity.openLoginPage()
                    tunerActivity.openLoginPage();
                    break;
                }
                case 29:
                {
                    // tunerActivity.openPayPage()
                    tunerActivity.openPayPage();
                    break;
                }
                // Reached from mPitchLabel.
                case 30:
                {
                    // tunerActivity.hideGuideView()
                    tunerActivity.hideGuideView();
                    break;
                }
                // Reached from mShadowCard1.
                case 31:
                {
                    // tunerActivity.hideGuideAndToggleMode()
                    tunerActivity.hideGuideAndToggleMode();
                    break;
                }
                // doNothing is the target of ids 32, 37, 44, 49, 52, 55 and 57. Each of those
                // views still counts as clickable through its listener.
                case 32:
                {
                    // tunerActivity.doNothing()
                    tunerActivity.doNothing();
                    break;
                }
                case 33:
                {
                    // tunerActivity.showCurrentDescription()
                    tunerActivity.showCurrentDescription();
                    break;
                }
                // Reached from mShadowCard2.
                case 34:
                {
                    // tunerActivity.openSettingsFromTip()
                    tunerActivity.openSettingsFromTip();
                    break;
                }
                // Ids 35 from mShadowCard3 and 36 from mIconView4 both call hideBannerTip.
                case 35:
                {
                    // tunerActivity.hideBannerTip()
                    tunerActivity.hideBannerTip();
                    break;
                }
                case 36:
                {
                    // tunerActivity.hideBannerTip()
                    tunerActivity.hideBannerTip();
                    break;
                }
                case 37:
                {
                    // tunerActivity.doNothing()
                    tunerActivity.doNothing();
                    break;
                }
                // Reached from mLabelText1; case 39 from mLabelText2 calls saveLocalSetting
                // instead.
                case 38:
                {
                    // tunerActivity.syncEditingSetting()
                    tunerActivity.syncEditingSetting();
                    break;
                }
                case 39:
                {
                    // tunerActivity.saveLocalSetting()
                    tunerActivity.saveLocalSetting();
                    break;
                }
                case 40:
                {
                    // tunerActivity.switchTab(1)
                    tunerActivity.switchTab(1);
                    break;
                }
                case 41:
                {
                    // tunerActivity.switchTab(2)
                    tunerActivity.switchTab(2);
                    break;
                }
                // Reached from mShadowCard4.
                case 42:
                {
                    // tunerActivity.resetSensitivity()
                    tunerActivity.resetSensitivity();
                    break;
                }
                case 43:
                {
                    // tunerActivity.switchTab(4)
                    tunerActivity.switchTab(4);
                    break;
                }
                case 44:
                {
                    // tunerActivity.doNothing()
                    tunerActivity.doNothing();
                    break;
                }
                // Reached from mLabelText3.
                case 45:
                {
                    // tunerActivity.clearSelectionState()
                    tunerActivity.clearSelectionState();
                    break;
                }
                // Ids 46 and 47 pick list tab 0 and 1 from the two type buttons.
                case 46:
                {
                    // tunerActivity.setListTab(0)
                    tunerActivity.setListTab(0);
                    break;
                }
                case 47:
                {
                    // tunerActivity.setListTab(1)
                    tunerActivity.setListTab(1);
                    break;
                }
                // Reached from clearDiaoShiSearch.
                case 48:
                {
                    // tunerActivity.clearSearchInput()
                    tunerActivity.clearSearchInput();
                    break;
                }
                case 49:
                {
                    // tunerActivity.doNothing()
                    tunerActivity.doNothing();
                    break;
                }
                // Reached from mLabelText4; case 51 from mLabelText5 calls selectInstrumentMode.
                case 50:
                {
                    // tunerActivity.hideModeChooser()
                    tunerActivity.hideModeChooser();
                    break;
                }
                case 51:
                {
                    // tunerActivity.selectInstrumentMode()
                    tunerActivity.selectInstrumentMode();
                    break;
                }
                case 52:
                {
                    // tunerActivity.doNothing()
                    tunerActivity.doNothing();
                    break;
                }
                // Reached from dsDescrBtn.
                case 53:
                {
                    // tunerActivity.showDescriptionTip()
                    tunerActivity.showDescriptionTip();
                    break;
                }
                // Reached from dxClose, while dxLayout itself goes to doNothing through id 52.
                case 54:
                {
                    // tunerActivity.hideDescriptionBanner()
                    tunerActivity.hideDescriptionBanner();
                    break;
                }
                case 55:
                {
                    // tunerActivity.doNothing()
                    tunerActivity.doNothing();
                    break;
                }
                // Reached from guideBtn, while guideLayout goes to doNothing through id 55.
                case 56:
                {
                    // tunerActivity.hideHelpView()
                    tunerActivity.hideHelpView();
                    break;
                }
                case 57:
                {
                    // tunerActivity.doNothing()
                    tunerActivity.doNothing();
                    break;
                }
                // Reached from failBackBtn and matches case 1.
                case 58:
                {
                    // tunerActivity.exitTuner()
                    tunerActivity.exitTuner();
                    break;
                }
                // Reached from failReloadBtn; this is the highest id, and no listener carries one
                // above it.
                case 59:
                {
                    // tunerActivity.loadTunerInit()
                    tunerActivity.loadTunerInit();
                    break;
                }
            } // switch
        } // if
    }
    /* flag mapping
        flag 0 (0x1L): tunerActivity
        flag 1 (0x2L): null
    flag mapping end*/
}
