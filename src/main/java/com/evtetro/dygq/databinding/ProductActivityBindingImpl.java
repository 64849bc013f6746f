/*
 * Binds the product detail layout to a ProductActivityV1 and routes fifteen clickable views to
 * methods on it. The constructor maps the inflated view tree into a 104-slot array, keeps four
 * unnamed containers itself, creates one PositionClickListener per clickable view with its own
 * source id, and then calls invalidateAll. The pass that sees the all-bindings flag attaches those
 * listeners. Later clicks arrive in onItemClick, which switches on the source id and calls the
 * product held at that moment. setProduct only stores the product and flags it, so replacing the
 * product never touches any view.
 */
package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.listener.PositionClickListener;

/**
 * Acts as the ItemClickListener for every PositionClickListener it creates, so one onItemClick
 * method handles all clicks on this layout.
 */
public class ProductActivityBindingImpl extends ActivityProductV1Binding  implements PositionClickListener.ItemClickListener {

    /**
     * Null means the layout has no included layouts to bind; it is handed to mapBindings as such.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots in the bindings array for views that are found by id rather
     * than by binding tag. It holds 88 entries covering slots 16 to 103, which leaves slots 0 to
     * 15 for the views mapBindings finds by their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The number paired with each id is the array index the constructor later reads. For
        // example, R.id.top_bar lands in slot 16, which the constructor casts to
        // BackMoreMusicTopbar, and R.id.pre_video lands in slot 22, cast to TCVideoView.
        sViewsWithIds.put(R.id.top_bar, 16);
        sViewsWithIds.put(R.id.refresh_layout, 17);
        sViewsWithIds.put(R.id.scroll_layout, 18);
        sViewsWithIds.put(R.id.head, 19);
        sViewsWithIds.put(R.id.thumb, 20);
        sViewsWithIds.put(R.id.pre_video_panel, 21);
        sViewsWithIds.put(R.id.pre_video, 22);
        sViewsWithIds.put(R.id.thumb_mask, 23);
        sViewsWithIds.put(R.id.play_btn, 24);
        sViewsWithIds.put(R.id.vip_bar, 25);
        sViewsWithIds.put(R.id.z_vip_dec, 26);
        sViewsWithIds.put(R.id.basic_info, 27);
        sViewsWithIds.put(R.id.type_name, 28);
        sViewsWithIds.put(R.id.live_tag, 29);
        sViewsWithIds.put(R.id.goods_tag, 30);
        sViewsWithIds.put(R.id.count_info, 31);
        sViewsWithIds.put(R.id.goods_title, 32);
        sViewsWithIds.put(R.id.title_b_line, 33);
        sViewsWithIds.put(R.id.price_y, 34);
        sViewsWithIds.put(R.id.price1y_txt, 35);
        sViewsWithIds.put(R.id.price2y_txt, 36);
        sViewsWithIds.put(R.id.price_bar, 37);
        sViewsWithIds.put(R.id.price, 38);
        sViewsWithIds.put(R.id.price_duration, 39);
        sViewsWithIds.put(R.id.price2, 40);
        sViewsWithIds.put(R.id.count_down, 41);
        sViewsWithIds.put(R.id.live_status, 42);
        sViewsWithIds.put(R.id.p_ad, 43);
        sViewsWithIds.put(R.id.coupon_layout, 44);
        sViewsWithIds.put(R.id.coupon_bar, 45);
        sViewsWithIds.put(R.id.exchange_bar, 46);
        sViewsWithIds.put(R.id.benefits, 47);
        sViewsWithIds.put(R.id.iv_recommend_product_icon, 48);
        sViewsWithIds.put(R.id.iv_recommend_product_more, 49);
        sViewsWithIds.put(R.id.tv_recommend_product_text, 50);
        sViewsWithIds.put(R.id.detail_layout, 51);
        sViewsWithIds.put(R.id.guests, 52);
        sViewsWithIds.put(R.id.guests_list, 53);
        sViewsWithIds.put(R.id.intro, 54);
        sViewsWithIds.put(R.id.fit_people, 55);
        sViewsWithIds.put(R.id.fit_people_content, 56);
        sViewsWithIds.put(R.id.teacher_info, 57);
        sViewsWithIds.put(R.id.teacher_intro, 58);
        sViewsWithIds.put(R.id.course_content, 59);
        sViewsWithIds.put(R.id.content_detail, 60);
        sViewsWithIds.put(R.id.content_img, 61);
        sViewsWithIds.put(R.id.content, 62);
        sViewsWithIds.put(R.id.content_panel, 63);
        sViewsWithIds.put(R.id.member_layout, 64);
        sViewsWithIds.put(R.id.member_info, 65);
        sViewsWithIds.put(R.id.member_name, 66);
        sViewsWithIds.put(R.id.avatar, 67);
        sViewsWithIds.put(R.id.user_name, 68);
        sViewsWithIds.put(R.id.overdue_date, 69);
        sViewsWithIds.put(R.id.video_content, 70);
        sViewsWithIds.put(R.id.video_tags, 71);
        sViewsWithIds.put(R.id.video_list, 72);
        sViewsWithIds.put(R.id.video_empty, 73);
        sViewsWithIds.put(R.id.chapter_list, 74);
        sViewsWithIds.put(R.id.all_btn_txt, 75);
        sViewsWithIds.put(R.id.program_album, 76);
        sViewsWithIds.put(R.id.album_thumb, 77);
        sViewsWithIds.put(R.id.tv_vip, 78);
        sViewsWithIds.put(R.id.album_info, 79);
        sViewsWithIds.put(R.id.album_title, 80);
        sViewsWithIds.put(R.id.album_chapter, 81);
        sViewsWithIds.put(R.id.album_price_layout, 82);
        sViewsWithIds.put(R.id.album_price, 83);
        sViewsWithIds.put(R.id.album_price2, 84);
        sViewsWithIds.put(R.id.album_vip_info, 85);
        sViewsWithIds.put(R.id.album_vip_tag, 86);
        sViewsWithIds.put(R.id.notes, 87);
        sViewsWithIds.put(R.id.buy_note, 88);
        sViewsWithIds.put(R.id.content_menu, 89);
        sViewsWithIds.put(R.id.menu_list, 90);
        sViewsWithIds.put(R.id.action_bar, 91);
        sViewsWithIds.put(R.id.buy_btn_txt, 92);
        sViewsWithIds.put(R.id.status_bar, 93);
        sViewsWithIds.put(R.id.status_txt, 94);
        sViewsWithIds.put(R.id.renew_layout, 95);
        sViewsWithIds.put(R.id.renew_price, 96);
        sViewsWithIds.put(R.id.renew_price2, 97);
        sViewsWithIds.put(R.id.renew_btn_txt, 98);
        sViewsWithIds.put(R.id.renew_s_price, 99);
        sViewsWithIds.put(R.id.price_day, 100);
        sViewsWithIds.put(R.id.renew_s_price1, 101);
        sViewsWithIds.put(R.id.price1_day, 102);
        // Slot 103 is the highest one, which is why mapBindings is asked for 104 slots. Adding
        // another view here means raising that count as well.
        sViewsWithIds.put(R.id.to_renew_btn_txt, 103);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * These four containers come from tag slots 10, 11, 5 and 8. They are held here rather than
     * passed to the base class, and they exist only so executeBindings can attach click listeners
     * to them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final com.lihang.ShadowLayout mboundView8;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    /**
     * Each callback field gets its source id in the constructor, and the number in a field's name
     * does not match that id. For example, mCallback24 carries id 6 and mCallback17 carries id 1,
     * so check the constructor before editing a case in onItemClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    /**
     * mapBindings walks the already inflated tree and fills a 104-slot array: by binding tag for
     * slots 0 to 15 and through sViewsWithIds for the rest. The private constructor then casts
     * each slot.
     */
    public ProductActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 104, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 tells the base class that no observable fields are tracked. The cast views follow in
     * the order the base class expects, and a slot holding a view of a different class makes its
     * cast throw ClassCastException.
     */
    private ProductActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lihang.ShadowLayout) bindings[91]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[81]
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[84]
            , (android.widget.LinearLayout) bindings[82]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[77]
            , (android.widget.TextView) bindings[80]
            , (android.widget.LinearLayout) bindings[85]
            , (android.widget.ImageView) bindings[86]
            , (android.widget.TextView) bindings[75]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[67]
            , (com.lihang.ShadowLayout) bindings[27]
            , (com.lihang.ShadowLayout) bindings[47]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[88]
            , (androidx.recyclerview.widget.RecyclerView) bindings[74]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.TextView) bindings[60]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.LinearLayout) bindings[89]
            , (com.lihang.ShadowLayout) bindings[63]
            , (com.evtetro.dygq.ui.coupon.TimeLimitView) bindings[41]
            , (android.widget.TextView) bindings[31]
            , (com.evtetro.dygq.ui.coupon.CouponGetView) bindings[45]
            , (com.lihang.ShadowLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.RelativeLayout) bindings[51]
            , (com.evtetro.dygq.ui.ExchangeCodeLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (com.lihang.ShadowLayout) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[53]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.lihang.ShadowLayout) bindings[54]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[65]
            , (android.widget.LinearLayout) bindings[64]
            , (com.lihang.ShadowLayout) bindings[3]
            , (android.widget.TextView) bindings[66]
            , (androidx.recyclerview.widget.RecyclerView) bindings[90]
            , (com.lihang.ShadowLayout) bindings[87]
            , (android.widget.TextView) bindings[69]
            , (com.evtetro.dygq.ui.ad.ContentAdView) bindings[43]
            , (android.widget.ImageView) bindings[24]
            , (com.evtetro.dygq.ui.live.land.TCVideoView) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[102]
            , (com.lihang.ShadowLayout) bindings[1]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[40]
            , (com.lihang.ShadowLayout) bindings[2]
            , (android.widget.TextView) bindings[36]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.TextView) bindings[100]
            , (android.widget.TextView) bindings[39]
            , (android.widget.LinearLayout) bindings[34]
            , (com.lihang.ShadowLayout) bindings[76]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[17]
            , (android.widget.TextView) bindings[98]
            , (android.widget.LinearLayout) bindings[95]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[97]
            , (com.lihang.ShadowLayout) bindings[12]
            , (com.lihang.ShadowLayout) bindings[13]
            , (android.widget.TextView) bindings[99]
            , (android.widget.TextView) bindings[101]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (com.lihang.ShadowLayout) bindings[93]
            , (android.widget.TextView) bindings[94]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.ImageView) bindings[20]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[33]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.lihang.ShadowLayout) bindings[7]
            , (com.lihang.ShadowLayout) bindings[14]
            , (android.widget.TextView) bindings[103]
            , (com.evtetro.dygq.ui.self.topbar.BackMoreMusicTopbar) bindings[16]
            , (android.widget.TextView) bindings[50]
            , (com.evtetro.dygq.ui.self.TvVipTapView) bindings[78]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[68]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.RelativeLayout) bindings[73]
            , (androidx.recyclerview.widget.RecyclerView) bindings[72]
            , (androidx.recyclerview.widget.RecyclerView) bindings[71]
            , (com.lihang.ShadowLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            );
        // Only views that were found by binding tag have their tag cleared after mapping; the
        // id-only views from sViewsWithIds keep whatever tag they had.
        this.albumBuyBtn.setTag(null);
        this.loading.setTag(null);
        // Slot 10 is not passed to the base class, so it is cast and stored here, and the same
        // holds for slots 11, 5 and 8 below.
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (com.lihang.ShadowLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.memberMore.setTag(null);
        this.priceOneYear.setTag(null);
        this.priceTwoYear.setTag(null);
        this.renewPanel.setTag(null);
        this.renewPriceY1.setTag(null);
        this.renewPriceY2.setTag(null);
        this.rootLayout.setTag(null);
        this.toAllBtn.setTag(null);
        this.toBuyBtn.setTag(null);
        this.toRenewBtn.setTag(null);
        // Associates this binding with the root view so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // listeners
        mCallback24 = new PositionClickListener(this, 6);
        mCallback18 = new PositionClickListener(this, 2);
        mCallback25 = new PositionClickListener(this, 7);
        mCallback19 = new PositionClickListener(this, 3);
        mCallback29 = new PositionClickListener(this, 12);
        mCallback23 = new PositionClickListener(this, 4);
        mCallback17 = new PositionClickListener(this, 1);
        mCallback22 = new PositionClickListener(this, 5);
        mCallback30 = new PositionClickListener(this, 13);
        mCallback27 = new PositionClickListener(this, 10);
        mCallback31 = new PositionClickListener(this, 14);
        mCallback28 = new PositionClickListener(this, 11);
        mCallback32 = new PositionClickListener(this, 15);
        mCallback20 = new PositionClickListener(this, 8);
        mCallback26 = new PositionClickListener(this, 9);
        // Runs after all listeners are assigned, so they already exist when a rebind driven by the
        // all-bindings flag attaches them. It also replaces the all-ones initial value of
        // mDirtyFlags with exactly 0x2.
        invalidateAll();
    }

    /**
     * Only variable id 34 is accepted, and it is forwarded to setProduct. Any other id leaves the
     * binding untouched and returns false so the caller can tell it was ignored. A non-null object
     * of another class passed with id 34 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setProduct((com.evtetro.dygq.activity.ProductActivityV1) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the product before setting bit 0x1, so any rebind this call triggers sees the new
     * value. executeBindings does no work for that bit, because the listeners read this.product
     * only when a click happens. The new product, or null, therefore takes effect on the next
     * click without any view update.
     */
    @Override
    public void setProduct(@Nullable com.evtetro.dygq.activity.ProductActivityV1 Product) {
        this.product = Product;
        // Flag updates lock on this so they cannot race with executeBindings, which reads and
        // clears the flags under the same lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the product variable, id 34, has changed.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * The base constructor was given a count of 0 observed fields, so there is never a field
     * change to act on and this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Assigns 0x2 instead of OR-ing it in, which drops any pending product bit. Nothing is lost by
     * that, because bit 0x1 drives no work in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setProduct or invalidateAll call until the next executeBindings clears
     * the flags. For example, right after setProduct(p) mDirtyFlags has at least bit 0x1 set, so
     * this returns true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and zeroes the flags inside the lock, then works from the copy outside it. A
     * setProduct that arrives during the pass therefore sets a fresh bit and causes another pass
     * instead of being wiped out.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the all-bindings bit attaches listeners; a pass with just 0x1 set, as after
        // setProduct, does nothing here. Each setOnClickListener call replaces the view's previous
        // listener, so repeating this after another invalidateAll installs the same objects again.
        if ((dirtyFlags & 0x2L) != 0) {

            // albumBuyBtn reaches openVideoGoods through id 6, and loading reaches onEmptyClick
            // through id 15.
            this.albumBuyBtn.setOnClickListener(mCallback24);
            this.loading.setOnClickListener(mCallback32);
            this.mboundView10.setOnClickListener(mCallback27);
            this.mboundView11.setOnClickListener(mCallback28);
            this.mboundView5.setOnClickListener(mCallback22);
            this.mboundView8.setOnClickListener(mCallback20);
            this.memberMore.setOnClickListener(mCallback19);
            // The two year-price views and the two renew year views share targets. Ids 1 and 12
            // call selectYears(1), and ids 2 and 13 call selectYears(2).
            this.priceOneYear.setOnClickListener(mCallback17);
            this.priceTwoYear.setOnClickListener(mCallback18);
            this.renewPanel.setOnClickListener(mCallback26);
            this.renewPriceY1.setOnClickListener(mCallback29);
            this.renewPriceY2.setOnClickListener(mCallback30);
            this.toAllBtn.setOnClickListener(mCallback23);
            // toBuyBtn and toRenewBtn both end in onPurchase, while the slot-8 container calls
            // buyProduct and renewPanel, like the slot-11 container, calls hideRecommendTip.
            this.toBuyBtn.setOnClickListener(mCallback25);
            this.toRenewBtn.setOnClickListener(mCallback31);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Receives the source id of the listener that fired, and the clicked view argument is not
        // used. Each case reads this.product once into a local, so the null check and the call use
        // the same object even if setProduct runs on another thread meanwhile. Ids with no case
        // fall through the switch and do nothing.
        switch(sourceId) {
            // Id 6 comes from albumBuyBtn.
            case 6: {
                // localize variables for thread safety
                // product
                com.evtetro.dygq.activity.ProductActivityV1 product = this.product;
                // product != null
                boolean productJavaLangObjectNull = false;



                // A null product, meaning none has been set yet or it was set to null, makes the
                // click a no-op rather than a NullPointerException.
                productJavaLangObjectNull = (product) != (null);
                if (productJavaLangObjectNull) {


                    product.openVideoGoods();
                }
                break;
            }
            // Id 2 comes from priceTwoYear and selects the two-year option.
            case 2: {
                // localize variables for thread safety
                // product
                com.evtetro.dygq.activity.ProductActivityV1 product = this.product;
                // product != null
                boolean productJavaLangObjectNull = false;



                productJavaLangObjectNull = (product) != (null);
                if (productJavaLangObjectNull) {


                    product.selectYears(2);
                }
                break;
            }
            // Id 7 comes from toBuyBtn.
            case 7: {
                // localize variables for thread safety
                // product
                com.evtetro.dygq.activity.ProductActivityV1 product = this.product;
                // product != null
                boolean productJavaLangObjectNull = false;



                productJavaLangObjectNull = (product) != (null);
                if (productJavaLangObjectNull) {


                    product.onPurchase();
                }
                break;
            }
            // Id 3 comes from memberMore.
            case 3: {
                // localize variables for thread safety
                // product
                com.evtetro.dygq.activity.ProductActivityV1 product = this.product;
                // product != null
                boolean productJavaLangObjectNull = false;



                productJavaLangObjectNull = (product) != (null);
                if (productJavaLangObjectNull) {


                    product.openVipUrl();
                }
                break;
            }
            // Id 12 comes from renewPriceY1 and does the same as id 1.
            case 12: {
                // localize variables for thread safety
                // product
                com.evtetro.dygq.activity.ProductActivityV1 product = this.product;
                // product != null
                boolean productJavaLangObjectNull = false;



                productJavaLangObjectNull = (product) != (null);
                if (productJavaLangObjectNull) {


                    product.selectYears(1);
                }
                break;
            }
            // Id 4 comes from toAllBtn.
            case 4: {
                // localize variables for thread safety
                // product
                com.evtetro.dygq.activity.ProductActivityV1 product = this.product;
                // product != null
                boolean productJavaLangObjectNull = false;



                productJavaLangObjectNull = (product) != (null);
                if (productJavaLangObjectNull) {


                    product.openGroupColumn();
                }
                break;
            }
            // Id 1 comes from priceOneYear.
            case 1: {
                // localize variables for thread safety
                // product
                com.evtetro.dygq.activity.ProductActivityV1 product = this.product;
                // product != null
                boolean productJavaLangObjectNull = false;



                productJavaLangObjectNull = (product) != (null);
                if (productJavaLangObjectNull) {


                    product.selectYears(1);
                }
                break;
            }
            // Id 5 comes from the slot-5 container.
            case 5: {
                // localize variables for thread safety
                // product
                com.evtetro.dygq.activity.ProductActivityV1 product = this.product;
                // product != null
                boolean productJavaLangObjectNull = false;



                productJavaLangObjectNull = (product) != (null);
                if (productJavaLangObjectNull) {


                    product.openAlbumColumn();
                }
                break;
            }
            // Id 13 comes from renewPriceY2 and does the same as id 2.
            case 13: {
                // localize variables for thread safety
                // product
                com.evtetro.dygq.activity.ProductActivityV1 product = this.product;
                // product != null
                boolean productJavaLangObjectNull = false;



                productJavaLangObjectNull = (product) != (null);
                if (productJavaLangObjectNull) {


                    product.selectYears(2);
                }
                break;
            }
            // Id 10 comes from the slot-10 container and shares onEmptyClick with id 15.
            case 10: {
                // localize variables for thread safety
                // product
                com.evtetro.dygq.activity.ProductActivityV1 product = this.product;
                // product != null
                boolean productJavaLangObjectNull = false;



                productJavaLangObjectNull = (product) != (null);
                if (productJavaLangObjectNull) {


                    product.onEmptyClick();
                }
                break;
            }
            // Id 14 comes from toRenewBtn and does the same as id 7.
            case 14: {
                // localize variables for thread safety
                // product
                com.evtetro.dygq.activity.ProductActivityV1 product = this.product;
                // product != null
                boolean productJavaLangObjectNull = false;



                productJavaLangObjectNull = (product) != (null);
                if (productJavaLangObjectNull) {


                    product.onPurchase();
                }
                break;
            }
            // Id 11 comes from the slot-11 container.
            case 11: {
                // localize variables for thread safety
                // product
                com.evtetro.dygq.activity.ProductActivityV1 product = this.product;
                // product != null
                boolean productJavaLangObjectNull = false;



                productJavaLangObjectNull = (product) != (null);
                if (productJavaLangObjectNull) {


                    product.hideRecommendTip();
                }
                break;
            }
            // Id 15 comes from loading.
            case 15: {
                // localize variables for thread safety
                // product
                com.evtetro.dygq.activity.ProductActivityV1 product = this.product;
                // product != null
                boolean productJavaLangObjectNull = false;



                productJavaLangObjectNull = (product) != (null);
                if (productJavaLangObjectNull) {


                    product.onEmptyClick();
                }
                break;
            }
            // Id 8 comes from the slot-8 ShadowLayout, and it is the only id that calls
            // buyProduct.
            case 8: {
                // localize variables for thread safety
                // product
                com.evtetro.dygq.activity.ProductActivityV1 product = this.product;
                // product != null
                boolean productJavaLangObjectNull = false;



                productJavaLangObjectNull = (product) != (null);
                if (productJavaLangObjectNull) {


                    product.buyProduct();
                }
                break;
            }
            // Id 9 comes from renewPanel and does the same as id 11.
            case 9: {
                // localize variables for thread safety
                // product
                com.evtetro.dygq.activity.ProductActivityV1 product = this.product;
                // product != null
                boolean productJavaLangObjectNull = false;



                productJavaLangObjectNull = (product) != (null);
                if (productJavaLangObjectNull) {


                    product.hideRecommendTip();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): all bindings
    flag mapping end*/
}
