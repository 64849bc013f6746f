/*
 * Binds a channel page layout to six variables and sends its clicks to an IndexChannelFragment.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits and refreshes only the views whose inputs changed. A full
 * rebind also attaches fifteen click listeners, each carrying a numeric id that onItemClick
 * switches on to call the matching fragment method. regionIndex decides which of two panels is
 * visible, and the title, city and province names fill text views, some with fixed text around
 * them.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.fragment.index.index.IndexChannelFragment;
import com.evtetro.dygq.listener.PositionClickListener;
import com.evtetro.dygq.ui.NoScrollGridView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Extends the base binding class, which holds the views passed to its constructor and the variable
 * fields used below. It also serves as the click target for its own PositionClickListener
 * instances.
 */
public class IndexChannelBinding2 extends IndexChannelBinding implements PositionClickListener.ItemClickListener {

    /**
     * Null because this layout includes no other binding layouts; mapBindings receives it as is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 25 to 48 of the bindings array so mapBindings can place views
        // found by id. Each slot must agree with the index cast in the private constructor, or the
        // cast throws ClassCastException or hands over the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srf_channel_refresh, 25);
        sViewsWithIds.put(R.id.ll_channel_province_zr, 26);
        sViewsWithIds.put(R.id.rv_channel_tab_zr_list, 27);
        sViewsWithIds.put(R.id.ll_channel_province_ccds, 28);
        sViewsWithIds.put(R.id.rv_channel_tab_ccds_list, 29);
        sViewsWithIds.put(R.id.ll_channel_tab_ccds_empty, 30);
        sViewsWithIds.put(R.id.ll_channel_province_news, 31);
        sViewsWithIds.put(R.id.tv_channel_tab_news_label, 32);
        sViewsWithIds.put(R.id.news_province_data_no, 33);
        sViewsWithIds.put(R.id.rv_channel_tab_news_list, 34);
        sViewsWithIds.put(R.id.rl_region_func_base, 35);
        sViewsWithIds.put(R.id.ll_region_func, 36);
        sViewsWithIds.put(R.id.iv_channel_tab_organ_user_tab, 37);
        sViewsWithIds.put(R.id.tv_channel_tab_organ_user_name, 38);
        sViewsWithIds.put(R.id.iv_region_organ_right, 39);
        sViewsWithIds.put(R.id.tv_region_organ, 40);
        sViewsWithIds.put(R.id.ll_region_organ, 41);
        sViewsWithIds.put(R.id.tv_region_organ_tag, 42);
        sViewsWithIds.put(R.id.ll_region_organ_audit, 43);
        sViewsWithIds.put(R.id.iv_region_organ_audit, 44);
        sViewsWithIds.put(R.id.tv_region_organ_audit, 45);
        sViewsWithIds.put(R.id.tb_region_organ, 46);
        sViewsWithIds.put(R.id.nocontentlayout, 47);
        sViewsWithIds.put(R.id.rv_list_organ, 48);
    }

    /**
     * One listener per clickable view, each built once in the constructor and attached in
     * executeBindings. The number in each name equals the id it was created with, which is the id
     * onItemClick switches on.
     */
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback14;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback15;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Views used only by this class: the slot 0 coordinator, plus targets for visibility changes,
     * text or click listeners.
     */
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final LinearLayout tabZrLayout;
    @NonNull
    private final TextView cityNameText;
    @NonNull
    private final LinearLayout channelEmptyLayout;
    @NonNull
    private final TextView regionNameText;
    @NonNull
    private final RelativeLayout regionFuncLayout;
    @NonNull
    private final LinearLayout organLayout;
    // 0x40 requests a full rebind; the lower bits mark which variables changed
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks root and fills a 49-slot array, which the private constructor then unpacks
     * by index.
     */
    public IndexChannelBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }

    /**
     * Order matters here: the base constructor receives its views first, then local view fields
     * are assigned and their tags cleared, the root is tagged and the listeners are created. Only
     * then does invalidateAll request the first bind, so the pass that attaches the listeners
     * finds them set.
     */
    private IndexChannelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[8]
                , (CircleImageView) bindings[16]
                , (ImageView) bindings[37]
                , (ImageView) bindings[44]
                , (ImageView) bindings[39]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[28]
                , (LinearLayout) bindings[31]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[30]
                , (RelativeLayout) bindings[20]
                , (LinearLayout) bindings[36]
                , (LinearLayout) bindings[41]
                , (LinearLayout) bindings[43]
                , (RelativeLayout) bindings[33]
                , (LinearLayout) bindings[47]
                , (LinearLayout) bindings[35]
                , (RelativeLayout) bindings[21]
                , (NoScrollGridView) bindings[29]
                , (RecyclerView) bindings[34]
                , (NoScrollGridView) bindings[27]
                , (RecyclerView) bindings[48]
                , (SmartRefreshLayout) bindings[25]
                , (TabLayout) bindings[46]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[32]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[38]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[23]
                , (TextView) bindings[22]
                , (TextView) bindings[24]
                , (TextView) bindings[18]
                , (TextView) bindings[17]
                , (TextView) bindings[19]
                , (TextView) bindings[40]
                , (TextView) bindings[45]
                , (TextView) bindings[42]
        );

        // Clears the tag of each mapped view; views handed to the base constructor are reached
        // through the inherited fields.
        this.btnChannelTabZrMore.setTag(null);
        this.ivChannelTabOrganAvatar.setTag(null);
        this.changeCityLayout.setTag(null);
        this.llChannelTabOrganUser.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.tabZrLayout = (LinearLayout) bindings[10];
        this.tabZrLayout.setTag(null);
        this.cityNameText = (TextView) bindings[11];
        this.cityNameText.setTag(null);
        this.channelEmptyLayout = (LinearLayout) bindings[13];
        this.channelEmptyLayout.setTag(null);
        this.regionNameText = (TextView) bindings[14];
        this.regionNameText.setTag(null);
        this.regionFuncLayout = (RelativeLayout) bindings[15];
        this.regionFuncLayout.setTag(null);
        this.organLayout = (LinearLayout) bindings[6];
        this.organLayout.setTag(null);
        this.rlRegionOrgan.setTag(null);
        this.tvChannelCity.setTag(null);
        this.tvChannelProvince.setTag(null);
        this.tvChannelTabCcdsLabel.setTag(null);
        this.tvChannelTabNews.setTag(null);
        this.tvChannelTabNewsMore.setTag(null);
        this.tvChannelTabRegion.setTag(null);
        this.tvChannelTabZrLabel.setTag(null);
        this.tvRegionEmptyBtn.setTag(null);
        this.tvRegionEmptyHint.setTag(null);
        this.tvRegionEmptyLabel.setTag(null);
        this.tvRegionFuncRecruit.setTag(null);
        this.tvRegionFuncRecruitStudent.setTag(null);
        this.tvRegionJoinus.setTag(null);
        // Associates this binding with the root view so it can be looked up again from that view.
        setRootTag(root);
        mCallback10 = new PositionClickListener(this, 10);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback14 = new PositionClickListener(this, 14);
        mCallback7 = new PositionClickListener(this, 7);
        mCallback15 = new PositionClickListener(this, 15);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback11 = new PositionClickListener(this, 11);
        mCallback8 = new PositionClickListener(this, 8);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback12 = new PositionClickListener(this, 12);
        mCallback9 = new PositionClickListener(this, 9);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback13 = new PositionClickListener(this, 13);
        mCallback1 = new PositionClickListener(this, 1);
        // Leaves only the 0x40 bit set, so the first executeBindings recomputes every view and
        // attaches every listener.
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each id matches the one the corresponding setter passes to notifyPropertyChanged, except
        // 58, whose setter notifies nothing. A value of the wrong type makes the cast throw
        // ClassCastException. Unknown ids return false so the caller knows the variable was not
        // taken.
        if (74 == variableId) {
            setRegionIndex((Integer) variable);
        } else if (49 == variableId) {
            setTitle((String) variable);
        } else if (58 == variableId) {
            setPageIndex((Integer) variable);
        } else if (94 == variableId) {
            setChannelFragment((IndexChannelFragment) variable);
        } else if (9 == variableId) {
            setCityName((String) variable);
        } else if (66 == variableId) {
            setProvinceName((String) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * True while any bit is set, including the 0x40 bit that invalidateAll leaves until the first
     * bind runs.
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any partial bits with the full-rebind bit alone; nothing is lost, since
            // every mask tested in executeBindings includes 0x40.
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    /**
     * Ids 1 to 15 match mCallback1 to mCallback15, so each case's source view is the one given
     * that listener in executeBindings; for example, id 1 comes from changeCityLayout and opens
     * city choice. channelFragment is read at click time, so a click before setChannelFragment, or
     * after it is set to null, does nothing. Ids outside 1 to 15 fall to default and are ignored.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        boolean channelFragmentJavaLangObjectNull10;
        boolean channelFragmentJavaLangObjectNull8;
        boolean channelFragmentJavaLangObjectNull2;
        boolean channelFragmentJavaLangObjectNull12;
        boolean channelFragmentJavaLangObjectNull6;
        switch (sourceId) {
            case 1:

                channelFragmentJavaLangObjectNull6 = (channelFragment) != (null);

                if (channelFragmentJavaLangObjectNull6) {
                    channelFragment.openChooseCity();
                }
                break;
            // Ids 2 and 3 come from tvChannelTabNews and tvChannelTabRegion and select tab 0 and
            // tab 1.
            case 2:

                channelFragmentJavaLangObjectNull10 = (channelFragment) != (null);

                if (channelFragmentJavaLangObjectNull10) {
                    channelFragment.selectTab(0);
                }
                break;
            case 3:

                channelFragmentJavaLangObjectNull2 = (channelFragment) != (null);

                if (channelFragmentJavaLangObjectNull2) {
                    channelFragment.selectTab(1);
                }
                break;
            case 4:

                channelFragmentJavaLangObjectNull6 = (channelFragment) != (null);

                if (channelFragmentJavaLangObjectNull6) {
                    channelFragment.openMorePeople();
                }
                break;
            case 5:

                channelFragmentJavaLangObjectNull6 = (channelFragment) != (null);

                if (channelFragmentJavaLangObjectNull6) {
                    channelFragment.openInheritanceBase();
                }
                break;
            case 6:

                channelFragmentJavaLangObjectNull6 = (channelFragment) != (null);

                if (channelFragmentJavaLangObjectNull6) {
                    channelFragment.openInheritanceApply();
                }
                break;
            case 7:

                channelFragmentJavaLangObjectNull6 = (channelFragment) != (null);

                if (channelFragmentJavaLangObjectNull6) {
                    channelFragment.openLocalNewsList();
                }
                break;
            case 8:

                channelFragmentJavaLangObjectNull6 = (channelFragment) != (null);

                if (channelFragmentJavaLangObjectNull6) {
                    channelFragment.openRegionChannel();
                }
                break;
            // Id 9 comes from ivChannelTabOrganAvatar and id 13 from llChannelTabOrganUser; both
            // call notifyUserSwitch.
            case 9:

                channelFragmentJavaLangObjectNull6 = (channelFragment) != (null);

                if (channelFragmentJavaLangObjectNull6) {
                    channelFragment.notifyUserSwitch();
                }
                break;
            case 10:

                channelFragmentJavaLangObjectNull6 = (channelFragment) != (null);

                if (channelFragmentJavaLangObjectNull6) {
                    channelFragment.publishStudentRecruit();
                }
                break;
            case 11:

                channelFragmentJavaLangObjectNull6 = (channelFragment) != (null);

                if (channelFragmentJavaLangObjectNull6) {
                    channelFragment.publishRecruit();
                }
                break;
            case 12:

                channelFragmentJavaLangObjectNull6 = (channelFragment) != (null);

                if (channelFragmentJavaLangObjectNull6) {
                    channelFragment.openOrganPublish();
                }
                break;
            case 13:

                channelFragmentJavaLangObjectNull8 = (channelFragment) != (null);

                if (channelFragmentJavaLangObjectNull8) {
                    channelFragment.notifyUserSwitch();
                }
                break;
            case 14:

                channelFragmentJavaLangObjectNull6 = (channelFragment) != (null);

                if (channelFragmentJavaLangObjectNull6) {
                    channelFragment.openOrganState();
                }
                break;
            case 15:

                channelFragmentJavaLangObjectNull12 = (channelFragment) != (null);

                if (channelFragmentJavaLangObjectNull12) {
                    channelFragment.publishForTab();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs while views are
        // updating sets a fresh bit and causes another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once, so every view in this pass sees the same value.
        java.lang.Integer regionTabValue = regionIndex;
        java.lang.String labelValue = title;
        java.lang.String cityNameValue = cityName;
        java.lang.String provinceNameValue = provinceName;
        // These defaults matter only when the matching branch below is skipped, and then they are
        // written to no view.
        int channelEmptyVisibility = View.GONE;
        int organVisibility = View.GONE;
        java.lang.String regionEmptyHintText = null;
        java.lang.String regionEmptyLabelText = null;
        java.lang.String cityHallText = null;
        java.lang.String inheritanceBaseText = null;
        java.lang.String peopleText = null;

        // Runs for a regionIndex change or a full rebind. safeUnbox turns null into 0, so a null
        // index shows organLayout. Example: 1 shows channelEmptyLayout and hides organLayout, 0
        // does the reverse, and 2 hides both.
        if ((dirtyFlags & 0x41L) != 0) {
            int regionTabInt = ViewDataBinding.safeUnbox(regionTabValue);
            boolean regionTabIsOne = regionTabInt == 1;
            boolean regionTabIsZero = regionTabInt == 0;
            if ((dirtyFlags & 0x41L) != 0) {
                dirtyFlags |= regionTabIsOne ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x41L) != 0) {
                dirtyFlags |= regionTabIsZero ? 0x400L : 0x200L;
            }
            channelEmptyVisibility = regionTabIsOne ? View.VISIBLE : View.GONE;
            organVisibility = regionTabIsZero ? View.VISIBLE : View.GONE;
        }
        // Runs for a title change or a full rebind; both strings wrap labelValue in fixed text. A
        // null title is concatenated as the letters null, as Java string concatenation does.
        if ((dirtyFlags & 0x42L) != 0) {
            regionEmptyLabelText = "- \u672c\u7701" + labelValue + "\u5217\u8868 -";
            regionEmptyHintText = "\u672c\u5e02\u8fd8\u6ca1\u6709" + labelValue + "\u4fe1\u606f";
        }
        // Runs for a cityName change or a full rebind; the suffixed form goes to regionNameText,
        // while tvChannelCity below shows the bare name.
        if ((dirtyFlags & 0x50L) != 0) {
            cityHallText = cityNameValue + "\u00b7\u7434\u9986";
        }
        // Runs for a provinceName change or a full rebind; two labels are built from the province
        // name with different fixed suffixes, and a null name again yields the text null in front.
        if ((dirtyFlags & 0x60L) != 0) {
            inheritanceBaseText = provinceNameValue + "\u00b7\u65ab\u7434\u4f20\u627f\u57fa\u5730";
            peopleText = provinceNameValue + "\u00b7\u7434\u4eba";
        }

        // Listeners are attached only on a full rebind. setChannelFragment sets 0x8, which no
        // branch tests, because the listeners look up channelFragment when clicked.
        if ((dirtyFlags & 0x40L) != 0) {
            this.btnChannelTabZrMore.setOnClickListener(mCallback4);
            this.ivChannelTabOrganAvatar.setOnClickListener(mCallback9);
            this.changeCityLayout.setOnClickListener(mCallback1);
            this.llChannelTabOrganUser.setOnClickListener(mCallback13);
            this.tabZrLayout.setOnClickListener(mCallback5);
            this.cityNameText.setOnClickListener(mCallback6);
            this.regionFuncLayout.setOnClickListener(mCallback8);
            this.rlRegionOrgan.setOnClickListener(mCallback14);
            this.tvChannelTabNews.setOnClickListener(mCallback2);
            this.tvChannelTabNewsMore.setOnClickListener(mCallback7);
            this.tvChannelTabRegion.setOnClickListener(mCallback3);
            this.tvRegionEmptyBtn.setOnClickListener(mCallback15);
            this.tvRegionFuncRecruit.setOnClickListener(mCallback11);
            this.tvRegionFuncRecruitStudent.setOnClickListener(mCallback10);
            this.tvRegionJoinus.setOnClickListener(mCallback12);
        }
        // Each view write uses the same mask as the computation of its value, so a view is touched
        // only when its input changed or everything was invalidated.
        if ((dirtyFlags & 0x41L) != 0) {
            this.channelEmptyLayout.setVisibility(channelEmptyVisibility);
            this.organLayout.setVisibility(organVisibility);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.regionNameText, cityHallText);
            TextViewBindingAdapter.setText(this.tvChannelCity, cityNameValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.tvChannelProvince, provinceNameValue);
            TextViewBindingAdapter.setText(this.tvChannelTabCcdsLabel, inheritanceBaseText);
            TextViewBindingAdapter.setText(this.tvChannelTabZrLabel, peopleText);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.tvRegionEmptyHint, regionEmptyHintText);
            TextViewBindingAdapter.setText(this.tvRegionEmptyLabel, regionEmptyLabelText);
        }
    }

    /**
     * Like each setter below, stores the value, sets its own bit under the lock, notifies
     * observers with the variable id and schedules a rebind. Here 0x10 refreshes regionNameText
     * and tvChannelCity.
     */
    @Override
    public void setCityName(@Nullable java.lang.String CityName) {
        this.cityName = CityName;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * 0x2 refreshes the two empty-state texts built from the title.
     */
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Only stores the value: no bit, no notification and no rebind. executeBindings never reads
     * pageIndex, so setting it changes no view here.
     */
    @Override
    public void setPageIndex(@Nullable java.lang.Integer PageIndex) {
        this.pageIndex = PageIndex;
    }

    /**
     * 0x20 refreshes tvChannelProvince and the two labels derived from the province name.
     */
    @Override
    public void setProvinceName(@Nullable java.lang.String ProvinceName) {
        this.provinceName = ProvinceName;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    /**
     * 0x1 re-evaluates which of the two panels is visible.
     */
    @Override
    public void setRegionIndex(@Nullable java.lang.Integer RegionIndex) {
        this.regionIndex = RegionIndex;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    /**
     * No branch of executeBindings tests 0x8; the new fragment takes effect on the next click,
     * because onItemClick reads the field then.
     */
    @Override
    public void setChannelFragment(@Nullable com.evtetro.dygq.fragment.index.index.IndexChannelFragment ChannelFragment) {
        this.channelFragment = ChannelFragment;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    /**
     * No observable fields are bound, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
