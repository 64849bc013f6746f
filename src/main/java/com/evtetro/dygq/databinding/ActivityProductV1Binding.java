/*
 * Exposes the views of the activity_product_v1 layout and one bindable variable, product, of type
 * ProductActivityV1. The static inflate and bind methods pass the layout id to ViewDataBinding,
 * which creates the concrete subclass. That subclass passes most views into the constructor, which
 * stores each one in a final field, and it implements setProduct. Two views, productHeader and
 * unlockLayout, are not passed in; the constructor looks them up by id under the root view. After
 * construction the view references never change, and only product is reassigned, through
 * setProduct.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ProductActivityV1;
import com.evtetro.dygq.ui.ExchangeCodeLayout;
import com.evtetro.dygq.ui.ad.ContentAdView;
import com.evtetro.dygq.ui.coupon.CouponGetView;
import com.evtetro.dygq.ui.coupon.TimeLimitView;
import com.evtetro.dygq.ui.live.land.TCVideoView;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.ui.self.topbar.BackMoreMusicTopbar;
import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/** Data binding for the activity_product_v1 layout. */
public abstract class ActivityProductV1Binding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout actionBar;

  @NonNull
  public final TextView albumBuyBtn;

  @NonNull
  public final TextView albumChapter;

  @NonNull
  public final LinearLayout albumInfo;

  @NonNull
  public final TextView albumPrice;

  @NonNull
  public final TextView albumPrice2;

  @NonNull
  public final LinearLayout albumPriceLayout;

  /**
   * albumThumb and avatar use image view types from the makeramen and hdodenhof libraries. Their
   * shape settings come from the layout, not from this class.
   */
  @NonNull
  public final RoundedImageView albumThumb;

  @NonNull
  public final TextView albumTitle;

  @NonNull
  public final LinearLayout albumVipInfo;

  @NonNull
  public final ImageView albumVipTag;

  @NonNull
  public final TextView allBtnTxt;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ShadowLayout basicInfo;

  @NonNull
  public final ShadowLayout benefits;

  @NonNull
  public final TextView buyBtnTxt;

  @NonNull
  public final TextView buyNote;

  /**
   * chapterList, guestsList, menuList, videoList and videoTags are the RecyclerViews here. This
   * class sets no adapter or layout manager on them, so that setup happens elsewhere or in the
   * layout.
   */
  @NonNull
  public final RecyclerView chapterList;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView contentDetail;

  @NonNull
  public final ImageView contentImg;

  @NonNull
  public final LinearLayout contentMenu;

  @NonNull
  public final ShadowLayout contentPanel;

  /**
   * countDown, couponBar, exchangeBar, pAd, preVideo, tvVip and topBar are project view classes.
   * This class only stores them and calls none of their methods.
   */
  @NonNull
  public final TimeLimitView countDown;

  @NonNull
  public final TextView countInfo;

  @NonNull
  public final CouponGetView couponBar;

  @NonNull
  public final ShadowLayout couponLayout;

  @NonNull
  public final LinearLayout courseContent;

  @NonNull
  public final RelativeLayout detailLayout;

  @NonNull
  public final ExchangeCodeLayout exchangeBar;

  @NonNull
  public final LinearLayout fitPeople;

  @NonNull
  public final TextView fitPeopleContent;

  @NonNull
  public final ImageView goodsTag;

  @NonNull
  public final TextView goodsTitle;

  @NonNull
  public final ShadowLayout guests;

  @NonNull
  public final RecyclerView guestsList;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final ShadowLayout intro;

  @NonNull
  public final ImageView ivRecommendProductIcon;

  @NonNull
  public final ImageView ivRecommendProductMore;

  @NonNull
  public final TextView liveStatus;

  @NonNull
  public final ImageView liveTag;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final TextView memberInfo;

  @NonNull
  public final LinearLayout memberLayout;

  @NonNull
  public final ShadowLayout memberMore;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final ShadowLayout notes;

  @NonNull
  public final TextView overdueDate;

  @NonNull
  public final ContentAdView pAd;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final TCVideoView preVideo;

  @NonNull
  public final RelativeLayout preVideoPanel;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView price1Day;

  /**
   * Filled from the constructor's price1y argument. priceOneYearText takes price1yTxt, and the
   * two-year pair below takes price2y and price2yTxt.
   */
  @NonNull
  public final ShadowLayout priceOneYear;

  @NonNull
  public final TextView priceOneYearText;

  @NonNull
  public final TextView price2;

  @NonNull
  public final ShadowLayout priceTwoYear;

  @NonNull
  public final TextView priceTwoYearText;

  @NonNull
  public final RelativeLayout priceBar;

  @NonNull
  public final TextView priceDay;

  @NonNull
  public final TextView priceDuration;

  @NonNull
  public final LinearLayout priceY;

  @NonNull
  public final ShadowLayout programAlbum;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView renewBtnTxt;

  @NonNull
  public final LinearLayout renewLayout;

  @NonNull
  public final RelativeLayout renewPanel;

  @NonNull
  public final TextView renewPrice;

  @NonNull
  public final TextView renewPrice2;

  @NonNull
  public final ShadowLayout renewPriceY1;

  @NonNull
  public final ShadowLayout renewPriceY2;

  @NonNull
  public final TextView renewSPrice;

  @NonNull
  public final TextView renewSPrice1;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * scrollLayout is the NestedScrollView, and refreshLayout is the SmartRefreshLayout. Code that
   * reacts to scrolling or pull-to-refresh reaches those views through these fields.
   */
  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final ShadowLayout statusBar;

  @NonNull
  public final TextView statusTxt;

  @NonNull
  public final LinearLayout teacherInfo;

  @NonNull
  public final TextView teacherIntro;

  @NonNull
  public final ImageView thumb;

  /**
   * thumbMask and titleBLine are typed as plain View. Only View methods are available on them
   * without a cast, whatever element the layout uses.
   */
  @NonNull
  public final View thumbMask;

  @NonNull
  public final View titleBLine;

  @NonNull
  public final RelativeLayout toAllBtn;

  @NonNull
  public final ShadowLayout toBuyBtn;

  @NonNull
  public final ShadowLayout toRenewBtn;

  @NonNull
  public final TextView toRenewBtnTxt;

  @NonNull
  public final BackMoreMusicTopbar topBar;

  @NonNull
  public final TextView tvRecommendProductText;

  @NonNull
  public final TvVipTapView tvVip;

  @NonNull
  public final TextView typeName;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LinearLayout videoContent;

  @NonNull
  public final RelativeLayout videoEmpty;

  @NonNull
  public final RecyclerView videoList;

  @NonNull
  public final RecyclerView videoTags;

  @NonNull
  public final ShadowLayout vipBar;

  @NonNull
  public final TextView zVipDec;

  /**
   * Not a constructor parameter. It is assigned by findViewById on the root, which returns null
   * when no view in that hierarchy has the id product_header.
   */
  @NonNull
  public final RelativeLayout productHeader;

  /**
   * Found by id unlock_layout in the same way as productHeader, so it is null when the layout has
   * no view with that id.
   */
  @NonNull
  public final LinearLayout unlockLayout;

  /**
   * The only bindable variable. It holds whatever setProduct last stored and is null before the
   * first call.
   */
  @Bindable
  protected ProductActivityV1 product;

  /**
   * Every view argument is matched by position, and many share the type TextView, ShadowLayout or
   * LinearLayout. Swapping two of the same type compiles but silently binds the wrong views.
   * productHeader and unlockLayout have no parameter here.
   */
  protected ActivityProductV1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout actionBar, TextView albumBuyBtn, TextView albumChapter, LinearLayout albumInfo,
      TextView albumPrice, TextView albumPrice2, LinearLayout albumPriceLayout,
      RoundedImageView albumThumb, TextView albumTitle, LinearLayout albumVipInfo,
      ImageView albumVipTag, TextView allBtnTxt, CircleImageView avatar, ShadowLayout basicInfo,
      ShadowLayout benefits, TextView buyBtnTxt, TextView buyNote, RecyclerView chapterList,
      LinearLayout content, TextView contentDetail, ImageView contentImg,
      LinearLayout contentMenu, ShadowLayout contentPanel, TimeLimitView countDown,
      TextView countInfo, CouponGetView couponBar, ShadowLayout couponLayout,
      LinearLayout courseContent, RelativeLayout detailLayout, ExchangeCodeLayout exchangeBar,
      LinearLayout fitPeople, TextView fitPeopleContent, ImageView goodsTag, TextView goodsTitle,
      ShadowLayout guests, RecyclerView guestsList, RelativeLayout head, ShadowLayout intro,
      ImageView ivRecommendProductIcon, ImageView ivRecommendProductMore, TextView liveStatus,
      ImageView liveTag, RelativeLayout loading, TextView memberInfo, LinearLayout memberLayout,
      ShadowLayout memberMore, TextView memberName, RecyclerView menuList, ShadowLayout notes,
      TextView overdueDate, ContentAdView pAd, ImageView playBtn, TCVideoView preVideo,
      RelativeLayout preVideoPanel, TextView price, TextView price1Day,
      ShadowLayout price1y, TextView price1yTxt, TextView price2,
      ShadowLayout price2y, TextView price2yTxt, RelativeLayout priceBar,
      TextView priceDay, TextView priceDuration, LinearLayout priceY,
      ShadowLayout programAlbum, SmartRefreshLayout refreshLayout, TextView renewBtnTxt,
      LinearLayout renewLayout, RelativeLayout renewPanel, TextView renewPrice,
      TextView renewPrice2, ShadowLayout renewPriceY1, ShadowLayout renewPriceY2,
      TextView renewSPrice, TextView renewSPrice1, RelativeLayout rootLayout,
      NestedScrollView scrollLayout, ShadowLayout statusBar, TextView statusTxt,
      LinearLayout teacherInfo, TextView teacherIntro, ImageView thumb, View thumbMask,
      View titleBLine, RelativeLayout toAllBtn, ShadowLayout toBuyBtn,
      ShadowLayout toRenewBtn, TextView toRenewBtnTxt, BackMoreMusicTopbar topBar,
      TextView tvRecommendProductText, TvVipTapView tvVip, TextView typeName, TextView userName,
      LinearLayout videoContent, RelativeLayout videoEmpty, RecyclerView videoList,
      RecyclerView videoTags, ShadowLayout vipBar, TextView zVipDec) {
    super(_bindingComponent, _root, _localFieldCount);
    // These two lookups use only _root, not the other fields, so their place after the super call
    // does not depend on the assignments below. findViewById searches _root and all of its
    // descendants.
    this.productHeader = _root.findViewById(R.id.product_header);
    this.unlockLayout = _root.findViewById(R.id.unlock_layout);
    this.actionBar = actionBar;
    this.albumBuyBtn = albumBuyBtn;
    this.albumChapter = albumChapter;
    this.albumInfo = albumInfo;
    this.albumPrice = albumPrice;
    this.albumPrice2 = albumPrice2;
    this.albumPriceLayout = albumPriceLayout;
    this.albumThumb = albumThumb;
    this.albumTitle = albumTitle;
    this.albumVipInfo = albumVipInfo;
    this.albumVipTag = albumVipTag;
    this.allBtnTxt = allBtnTxt;
    this.avatar = avatar;
    this.basicInfo = basicInfo;
    this.benefits = benefits;
    this.buyBtnTxt = buyBtnTxt;
    this.buyNote = buyNote;
    this.chapterList = chapterList;
    this.content = content;
    this.contentDetail = contentDetail;
    this.contentImg = contentImg;
    this.contentMenu = contentMenu;
    this.contentPanel = contentPanel;
    this.countDown = countDown;
    this.countInfo = countInfo;
    this.couponBar = couponBar;
    this.couponLayout = couponLayout;
    this.courseContent = courseContent;
    this.detailLayout = detailLayout;
    this.exchangeBar = exchangeBar;
    this.fitPeople = fitPeople;
    this.fitPeopleContent = fitPeopleContent;
    this.goodsTag = goodsTag;
    this.goodsTitle = goodsTitle;
    this.guests = guests;
    this.guestsList = guestsList;
    this.head = head;
    this.intro = intro;
    this.ivRecommendProductIcon = ivRecommendProductIcon;
    this.ivRecommendProductMore = ivRecommendProductMore;
    this.liveStatus = liveStatus;
    this.liveTag = liveTag;
    this.loading = loading;
    this.memberInfo = memberInfo;
    this.memberLayout = memberLayout;
    this.memberMore = memberMore;
    this.memberName = memberName;
    this.menuList = menuList;
    this.notes = notes;
    this.overdueDate = overdueDate;
    this.pAd = pAd;
    this.playBtn = playBtn;
    this.preVideo = preVideo;
    this.preVideoPanel = preVideoPanel;
    this.price = price;
    this.price1Day = price1Day;
    // The short parameter names price1y, price1yTxt, price2y and price2yTxt map to the spelled-out
    // field names here. Code must use the field names.
    this.priceOneYear = price1y;
    this.priceOneYearText = price1yTxt;
    this.price2 = price2;
    this.priceTwoYear = price2y;
    this.priceTwoYearText = price2yTxt;
    this.priceBar = priceBar;
    this.priceDay = priceDay;
    this.priceDuration = priceDuration;
    this.priceY = priceY;
    this.programAlbum = programAlbum;
    this.refreshLayout = refreshLayout;
    this.renewBtnTxt = renewBtnTxt;
    this.renewLayout = renewLayout;
    this.renewPanel = renewPanel;
    this.renewPrice = renewPrice;
    this.renewPrice2 = renewPrice2;
    this.renewPriceY1 = renewPriceY1;
    this.renewPriceY2 = renewPriceY2;
    this.renewSPrice = renewSPrice;
    this.renewSPrice1 = renewSPrice1;
    this.rootLayout = rootLayout;
    this.scrollLayout = scrollLayout;
    this.statusBar = statusBar;
    this.statusTxt = statusTxt;
    this.teacherInfo = teacherInfo;
    this.teacherIntro = teacherIntro;
    this.thumb = thumb;
    this.thumbMask = thumbMask;
    this.titleBLine = titleBLine;
    this.toAllBtn = toAllBtn;
    this.toBuyBtn = toBuyBtn;
    this.toRenewBtn = toRenewBtn;
    this.toRenewBtnTxt = toRenewBtnTxt;
    this.topBar = topBar;
    this.tvRecommendProductText = tvRecommendProductText;
    this.tvVip = tvVip;
    this.typeName = typeName;
    this.userName = userName;
    this.videoContent = videoContent;
    this.videoEmpty = videoEmpty;
    this.videoList = videoList;
    this.videoTags = videoTags;
    this.vipBar = vipBar;
    this.zVipDec = zVipDec;
  }

  /**
   * The binding subclass implements this setter. getProduct returns only what this setter stored.
   */
  public abstract void setProduct(@Nullable ProductActivityV1 product);

  @Nullable
  public ProductActivityV1 getProduct() {
    return product;
  }

  @NonNull
  public static ActivityProductV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view and with the default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProductV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the layout's outermost view. With attachToRoot true, root
    // also receives that view as a child.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast assumes data binding maps R.layout.activity_product_v1 to a subclass of this class.
    // bindingComponent is handed to that subclass for its binding adapters.
    return (ActivityProductV1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_product_v1, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityProductV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return (ActivityProductV1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_product_v1, null, false, bindingComponent);
  }

  public static ActivityProductV1Binding bind(@NonNull View view) {
    // Wraps views that already exist rather than inflating new ones, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductV1Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the result of the lookup by layout id, just as the inflate methods do.
    return (ActivityProductV1Binding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_product_v1);
  }
}
