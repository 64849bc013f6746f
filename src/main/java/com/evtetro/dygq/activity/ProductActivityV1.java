/*
 * Shows one product's detail page. It fetches the product by the id passed to launch, parses the
 * JSON reply with Gson, and rebuilds prices, purchase and renewal controls, coupons, guests,
 * description, a content list and a section menu from it. loadProductData is the one place that
 * fills the page; pull-to-refresh and the registered broadcasts can call it again, and it
 * recomputes every derived visibility in a fixed order. A preview video moves between the header
 * and full screen, driven by player callbacks and by an OrientationEventListener gated by the
 * system rotation setting and a rotate lock. Scrolling fades in a title bar and keeps the section
 * menu in step with the visible section, while a menu tap scrolls to its section.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.product.ChapterAdapter;
import com.evtetro.dygq.adapter.product.ContentAdapter;
import com.evtetro.dygq.adapter.product.GuestAdapter;
import com.evtetro.dygq.adapter.product.MenuAdapter;
import com.evtetro.dygq.adapter.product.TagAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.product.ProductV1;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.databinding.ActivityProductV1Binding;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.player.superplayer.SuperPlayerView;
import com.evtetro.dygq.player.video.DensityUtils;
import com.evtetro.dygq.pay.PayHelper;
import com.evtetro.dygq.module.live.LiveEntryHelper;
import com.evtetro.dygq.module.tcplayer.controller.PlayerControllerHub;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.ui.recycleview.decoration.HLineItemDecoration;
import com.evtetro.dygq.ui.recycleview.decoration.LineItemDecoration;
import com.evtetro.dygq.ui.self.dialog.DoProductDialog;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Start-up runs in a fixed order: onCreate inflates the binding, initViews wires views and
 * listeners, and then the first loadProductData runs. Most fields below are written by the load
 * callback and later read by the public click handlers, so those handlers see whatever the latest
 * successful load left behind.
 */
public class ProductActivityV1 extends ImmesionThemeActivity
{

    private ActivityProductV1Binding binding;
    /**
     * Product id from the launch intent's "id" extra; loading, refresh and the broadcast matching
     * all depend on it.
     */
    private String productId;
    private GuestAdapter guestAdapter;
    private TagAdapter tagAdapter;
    private ContentAdapter contentAdapter;
    private ChapterAdapter chapterAdapter;
    /**
     * Id, category and title of the content group whose "view all" button is showing. They are set
     * from the first tab on load and replaced when another tag is picked, then read by
     * openGroupColumn.
     */
    private String groupId;
    private String groupCatId;
    private String groupTitle;
    /**
     * Album id and title from the single-course data, read by openAlbumColumn; they stay null when
     * the product has no album.
     */
    private String albumId;
    private String albumTitle;
    /**
     * Goods id of the album's own product; openVideoGoods opens a page for it, and it is also put
     * into boughtIds.
     */
    private String videoGoodsId;
    /**
     * Copy of the server's bought value, reset to 0 at the start of each load. It gates
     * live-course entry from the content list, the section order and the two-year price line.
     */
    private int boughtFlag = 0;
    /**
     * Parallel to sectionTitles: index i of each list is the same menu entry. It is rebuilt on
     * every successful load with the product header always at index 0.
     */
    private List<View> sectionViews = new ArrayList<>();
    private List<String> sectionTitles = new ArrayList<>();
    /**
     * Live data kept for onPurchase, which attaches it to the product before opening the buy
     * screen, and for the benefits click.
     */
    private ContentBean liveBean;
    /**
     * Set by the rotate-lock listener; while it is true, switchFullscreen keeps the orientation
     * sensor disabled.
     */
    private boolean rotateLocked = false;
    private OrientationEventListener orientationListener;
    /**
     * True when the system's accelerometer-rotation setting is 0, and false when it is 1. The
     * orientation listener ignores every sensor reading while this is true.
     */
    private boolean systemAutoRotate = false;
    /**
     * Index of the menu entry last highlighted, so the scroll listener only calls setSelectedIndex
     * when the visible section really changes.
     */
    private int currentSection = 0;
    private MenuAdapter menuAdapter;
    /**
     * Goods ids whose successful payment should reload this page: the product, its member package
     * if present and the album's product if present. The list is cleared at the start of every
     * load.
     */
    private List<String> boughtIds = new ArrayList<>();
    /**
     * 1 or 2, set by selectYears and passed to the buy screen by onPurchase.
     */
    private int yearCount = 1;
    /**
     * Link from the bought-state member block, opened by openVideoUrl's sibling openVipUrl.
     */
    private String vipUrl;
    /**
     * Set after a free enrollment request so the matching PAY_SUCCESS broadcast shows the
     * enrollment toast.
     */
    private boolean pendingEnroll = false;
    private ContentObserver contentObserver;
    /**
     * Tracks where preVideoPanel is attached: true while it sits inside productHeader, false while
     * it is in rootLayout for full screen.
     */
    private boolean isPortrait = true;
    private int getSectionScrollOffset(View v)
    {
        int[] vLoc=new int[2];
        v.getLocationInWindow(vLoc);
        return vLoc[1] - binding.scrollLayout.getTop() - getStatusBarHeight() - DensityUtils.dpToPx(mActivity, 100.0F);
    }
    /**
     * Reads the system setting with 0 as the fallback, so a missing value counts as rotation off.
     * Any value other than 0 or 1 leaves systemAutoRotate unchanged.
     */
    private void syncAutoRotate()
    {
        // 直接读系统 ROTATION 设置
        int rotationSetting = android.provider.Settings.System.getInt(
                mActivity.getContentResolver(),
                android.provider.Settings.System.ACCELEROMETER_ROTATION,
                0);
        // 1 = 自动旋转打开，0 = 关闭（即锁屏）
        if (rotationSetting == 0)
        {
            systemAutoRotate = true;
        }
        else if (rotationSetting == 1)
        {
            systemAutoRotate = false;
        }
    }
    /**
     * Runs once from onCreate after the binding exists. It wires every list, adapter and listener,
     * registers the settings observer and broadcast receiver (both released in onDestroy), and
     * then starts the first load when an id is present.
     */
    private void initViews()
    {
        productId = getIntent().getStringExtra("id");

        binding.topBar.back(mActivity);
        binding.topBar.setTitle("商品");

        binding.price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        binding.renewPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Starts fully transparent; the scroll listener fades it in as the header scrolls away.
        binding.head.setAlpha(0);//默认透明

        syncAutoRotate();// 在注册 Observer 前先确保初始值正确
        // 监听 rotation 设置变化
        contentObserver = new ContentObserver(new Handler())
        {
            @Override
            public void onChange(boolean selfChange)
            {
                syncAutoRotate();
            }
        };
        mActivity.getContentResolver().registerContentObserver(
                android.provider.Settings.System.getUriFor(
                        android.provider.Settings.System.ACCELEROMETER_ROTATION),
                true,
                contentObserver);
        //顶部菜单
        LinearLayoutManager menuManager=new LinearLayoutManager(mActivity);
        menuManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.menuList.setLayoutManager(menuManager);
        // A tap is ignored unless the index exists in sectionViews and the title bar alpha is
        // above 0.08, the same threshold at which the scroll listener makes the bar visible.
        // currentSection is set before scrolling so the scroll listener does not re-highlight the
        // same entry.
        menuAdapter=new MenuAdapter(mActivity, new MenuAdapter.MenuSelectListener(){
            @Override
            public void onSelected(int position)
            {
                if(position<sectionViews.size())
                {
                    if(binding.head.getAlpha()>0.08)
                    {
                        currentSection=position;
                        ProductActivityV1.this.binding.scrollLayout.scrollBy(0,getSectionScrollOffset(sectionViews.get(position)));
                    }
                }
            }
        });
        binding.menuList.setAdapter(menuAdapter);
        //嘉宾
        LinearLayoutManager guestManager=new LinearLayoutManager(mActivity);
        guestManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.guestsList.setLayoutManager(guestManager);
        binding.guestsList.addItemDecoration(new HLineItemDecoration(mActivity, 2,11,11));//间距
        guestAdapter=new GuestAdapter(mActivity);
        binding.guestsList.setAdapter(guestAdapter);
        //banner
        binding.pAd.setDimensionRatio("h,75:14");
        // The header height follows a 375:234 ratio of the screen width. A 1080 px screen gives
        // 1080*234/375 = 673 px after integer division.
        int sWidth= DisplayUtils.getScreenWidth(mActivity);
        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(sWidth, sWidth*234/375);
        binding.productHeader.setLayoutParams(lp);//广告占比
        //内容分类
        LinearLayoutManager tagManager=new LinearLayoutManager(mActivity);
        tagManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.videoTags.setLayoutManager(tagManager);
        binding.videoTags.addItemDecoration(new HLineItemDecoration(mActivity, 12,true));
        // Picking a tag replaces the content rows with that group's first rows. The "view all"
        // button appears only when the adapter limits rows and the group's total exceeds the
        // adapter's maximum; the group fields are stored only in that case, for openGroupColumn.
        tagAdapter=new TagAdapter(mActivity, new TagAdapter.TagSelectListener(){
            @Override
            public void onTagSelected(int position, ProductV1.Group g)
            {
                //更新表格
                contentAdapter.setNewData(g.getListinfo().getRows());
                //超出显示数量时显示全部按钮
                if(contentAdapter.isLimitEnabled() && g.getListinfo().getTotal()>contentAdapter.getMaxShowNum())
                {
                    groupId=g.getId();
                    groupCatId=g.getCatid();
                    groupTitle=g.getTitle();
                    binding.allBtnTxt.setText("查看全部"+g.getListinfo().getTotal()+"条内容");
                    binding.toAllBtn.setVisibility(View.VISIBLE);
                }
                else
                {
                    binding.toAllBtn.setVisibility(View.GONE);
                }
            }
        });
        binding.videoTags.setAdapter(tagAdapter);
        //内容
        binding.videoList.setLayoutManager(new LinearLayoutManager(mActivity));
        contentAdapter=new ContentAdapter(mActivity);
        binding.videoList.setAdapter(contentAdapter);
        //预览视频
        binding.preVideo.setVisibility(View.GONE);
        //配套课件
        binding.chapterList.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.chapterList.addItemDecoration(new LineItemDecoration(mActivity, 10,false));
        chapterAdapter=new ChapterAdapter(mActivity);
        binding.chapterList.setAdapter(chapterAdapter);
        //旋转锁定
        PlayerControllerHub.RotateLockListener rotateListener= new PlayerControllerHub.RotateLockListener()
        {
            @Override
            public void onRotateLockChanged(boolean isLockOn)
            {
                // 锁定 = 禁用传感器，无论系统设置是什么
                // 解锁 = 仅在播放模式为2、5、6时启用传感器
                if(orientationListener!=null)
                {
                    if(isLockOn)
                    {
                        orientationListener.disable();
                        CommonUtil.showShortToast(mContext, "已锁屏");
                    }
                    else
                    {
                        // When unlocking, the sensor is re-enabled only for the same play modes
                        // that switchFullscreen accepts; any other mode keeps it off.
                        int playMode=binding.preVideo.mSuperPlayerView.getRequestPlayMode();
                        if(playMode==2||playMode==5||playMode==6)
                        {
                            orientationListener.enable();
                        }
                        else
                        {
                            orientationListener.disable();
                        }

                    }

                    // Both controllers are told the new state so their lock icons agree whichever
                    // one raised the change.
                    rotateLocked = isLockOn;
                    binding.preVideo.mSuperPlayerView.fullScreenController.setRotateLockOn(isLockOn);
                    binding.preVideo.mSuperPlayerView.windowController.setRotateLockOn(isLockOn);
                }
            }
        };
        binding.preVideo.mSuperPlayerView.fullScreenController.fixedOrientation = -1;//去掉本地配置的方向
        binding.preVideo.mSuperPlayerView.windowController.fixedOrientation = -1;
        binding.preVideo.mSuperPlayerView.fullScreenController.setRotateLockListener(rotateListener);
        binding.preVideo.mSuperPlayerView.windowController.setRotateLockListener(rotateListener);
        // product is null until the first load succeeds, so taps before then, or on a product
        // without a video, do nothing.
        binding.playBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if(product!=null && CommonUtil.isValidString(product.getVideo()))
                {
                    binding.preVideo.setVedioId(product.getVideo());
                    binding.preVideo.setVisibility(View.VISIBLE);
                }
            }
        });
        // Play button and player visibility are kept opposite: preparing hides the button, and the
        // end event restores the button and hides the player.
        binding.preVideo.setViewType(-1, new ITXVodPlayListener()
        {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle)
            {
                if(i==TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED)
                {
                    binding.playBtn.setVisibility(View.GONE);
                }
                if(i==TXLiveConstants.PLAY_EVT_PLAY_END)
                {
                    binding.playBtn.setVisibility(View.VISIBLE);
                    binding.preVideo.setVisibility(View.GONE);
                }
            }
            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle)
            {

            }
        });
        //全屏监听,旋转控制
        binding.preVideo.setVideoPlayCallback(new SuperPlayerView.VideoPlayCallback()
        {
            @Override
            public void onScreenOrientationLand(boolean isLAND)
            {
                switchFullscreen(isLAND);
            }

            @Override
            public void onBack()
            {
            }

            @Override
            public void onPlayFinish()
            {

            }

            @Override
            public void onUpdatePlayState(boolean isPlay)
            {

            }
        });
        // Turns raw sensor degrees into one of four angles and switches full screen only when the
        // angle changes and disagrees with isPortrait. The lastAngle and angle fields persist
        // between callbacks.
        orientationListener=new OrientationEventListener(mContext)
        {
            int lastAngle=0;//0正竖，180反竖，90、270横屏
            int angle=0;
            @Override
            public void onOrientationChanged(int orientation)
            {
                // When the system rotation setting is 0, sensor readings are dropped entirely, so
                // the device's own lock wins over the sensor.
                if(systemAutoRotate)
                {
                    //系统自动旋转关闭时不处理
                    return;
                }
                // Only narrow bands around 90, 180 and 270 (within 10 degrees) change angle.
                // Readings between bands, such as 130, keep the previous angle, which stops
                // flicker near the boundaries.
                if((orientation <= 350) && (orientation >= 10))
                {
                    if((orientation > 80) && (orientation < 100))
                    {
                        angle=90;
                    }
                    else if((orientation > 170) && (orientation < 190))
                    {
                        angle=180;
                    }
                    else if((orientation > 260) && (orientation < 280))
                    {
                        angle=270;
                    }
                }
                else if(orientation>=0)//正向竖屏模式
                {
                    angle=0;
                }
                // lastAngle is updated even when no branch below applies, for example 180 while
                // already in portrait. A later return to 0 in portrait is then a no-op.
                if(lastAngle!=angle)
                {
                    lastAngle=angle;
                    //全半屏切换
                    if(lastAngle==0 && !isPortrait) //竖半屏
                    {
                        ProductActivityV1.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        binding.preVideo.mSuperPlayerView.setRequestPlayMode(5);//指定半屏模式
                        switchFullscreen(false);
                    }
                    else if(lastAngle==180 && !isPortrait)//竖半屏
                    {
                        ProductActivityV1.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                        binding.preVideo.mSuperPlayerView.setRequestPlayMode(5);//指定半屏模式
                        switchFullscreen(false);

                    }
                    else if(lastAngle==90 &&  isPortrait)//横全屏
                    {
                        ProductActivityV1.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        binding.preVideo.mSuperPlayerView.setRequestPlayMode(6);//全屏模式
                        switchFullscreen(true);
                    }
                    else if(lastAngle==270 &&  isPortrait)//横全屏
                    {
                        ProductActivityV1.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        binding.preVideo.mSuperPlayerView.setRequestPlayMode(6);//全屏模式
                        switchFullscreen(true);
                    }
                }

            }
        };
        binding.preVideo.mSuperPlayerView.fullScreenController.setRotateLockListener(rotateListener);
        //内容点击
        contentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                ContentBean item=(ContentBean)adapter.getData().get(position);
                switch(item.getCatId())
                {
                    case "6": //音频
                        SongPlaybackController.playContent(mActivity, item,-1);
                        break;
                    case "8"://视频
                        TvActivity.launch(mActivity, item.getId());
                        break;
                    case "157"://直播课程
                        if(boughtFlag==1)
                        {
                            LiveEntryHelper.enterLive(mActivity, item.getId(),item.getTeacher_uid(),item.getState(),item.getMode());

                        }
                        break;
                    case "203"://电视频道
                        MasterTvColumnActivity.startByJiemuId(mActivity, item.getId());
                        break;

                }
            }
        });

        // Fades the title bar in over the header's height and updates the menu highlight to the
        // section under the title area.
        binding.scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener()
        {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
            {
                //开启标题
                int offset=binding.productHeader.getHeight()-binding.head.getHeight();
                if(offset>0)
                {
                    float percent=(float)scrollY/offset;
                    if(percent<0.08)//8%,没露头
                    {
                        if(binding.head.getVisibility()==View.VISIBLE)
                        {
                            binding.head.setVisibility(View.GONE);
                        }
                    }
                    else
                    {
                        if(binding.head.getVisibility()==View.GONE)
                        {
                            binding.head.setVisibility(View.VISIBLE);
                        }
                    }
                    if(percent<=1){
                        binding.head.setAlpha(percent);
                    }
                    else
                    {
                        if(binding.head.getAlpha()<1)
                        {
                            binding.head.setAlpha(1);
                        }
                    }

                }

                // The first section, from index 1 on, whose top is still below the line marks the
                // previous one as active. If none is, the last section is active, and with only
                // the header entry the loop never runs and index 0 stays. For example, guests at
                // -50 and intro at +120 select guests.
                int activePos=0;
                for(int i=1;i<sectionViews.size();i++)//从1开始
                {
                    if(getSectionScrollOffset(sectionViews.get(i))>0)//滚动的距离大于该区块顶部到标题底部
                    {
                        activePos=i-1;
                        break;
                    }
                    if(i==sectionViews.size()-1)
                    {
                        activePos=sectionViews.size()-1;
                    }
                }
                if(activePos != currentSection)
                {
                    menuAdapter.setSelectedIndex(activePos);
                    currentSection=activePos;
                }

            }
        });

        // 设置下拉刷新监听器
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout)
            {
                if(CommonUtil.isValidString(productId))
                {
                    loadProductData();
                }
                else
                {
                    binding.refreshLayout.finishRefresh();
                }
            }

        });

        // The receiver is registered before the first load, so a broadcast that arrives during
        // loading already triggers a reload.
        registerReceivers();
        if(CommonUtil.isValidString(productId))
        {
            loadProductData();
        }
        // Hands this activity to the layout binding, so layout expressions can reach the public
        // handlers such as buyProduct, selectYears and onPurchase.
        binding.setProduct(ProductActivityV1.this);
    }


    /**
     * Resets per-load state, requests product data with the user parameters appended, and on a
     * successful reply rebuilds the whole page in one pass. Later steps read visibilities set by
     * earlier ones, such as couponLayout, contentPanel, intro, unlockLayout, content and the
     * section list, so the order of the blocks must be kept.
     */
    private void loadProductData()
    {
        // Cleared before the request, so a broadcast that arrives while the request is pending
        // finds only the ids from this load or none.
        boughtIds.clear();
        binding.loading.setVisibility(View.VISIBLE);
        boughtFlag=0;
        String url= ApiUrls.goodsDataUrl()+"&id="+productId;
        url=ApiUrls.appendUserParams(mActivity, url);
        httpGet(url, new FileDownloader.DownloadCallback()
        {
            // Also reached from the catch in onResponse, so a parse or binding exception hides the
            // spinner, stops refresh and shows the exception message.
            @Override
            public void onFailure(Exception e)
            {
                binding.loading.setVisibility(View.GONE);
                binding.refreshLayout.finishRefresh();
                CommonUtil.showShortToast(mContext, "加载商品数据失败! " + e.getMessage());
            }

            @Override
            public void onResponse(String jsonString)
            {
                try
                {
                    // Refresh is stopped first so the spinner ends even if parsing below throws.
                    binding.refreshLayout.finishRefresh();
                    //处理线程内容
                    Gson gson=new Gson();
                    Type type=new TypeToken<Response<ProductV1>>(){}.getType();
                    Response<ProductV1> response=gson.fromJson(jsonString, type);
                    if(response.getError()==0)
                    {
                        ProductV1 productData=response.getData();
                        if(productData!=null)
                        {

                            // product is replaced on every load and then read by selectYears,
                            // buyProduct and onPurchase. The overdue date from the top-level data
                            // is copied onto it.
                            product=productData.getR();
                            boughtIds.add(product.getId());
                            if(productData.getZvip()!=null)
                            {
                                boughtIds.add(productData.getZvip().getId());
                            }
                            product.setOverduedate(productData.getOverduedate());
                            boughtFlag=productData.getBought();
                            if(productData.getBought()==1)
                            {
                                // A bought product of type "152" goes straight into the live room
                                // and this screen finishes. If live data is missing it still
                                // finishes after a toast; either way the rest of the page is not
                                // built.
                                if("152".equals(productData.getR().getTypeid()))
                                {
                                    //进入直播
                                    ContentBean live=productData.getLive();
                                    if(live!=null)
                                    {
                                        LiveEntryHelper.enterLive(mActivity, live.getId(),live.getTeacher_uid(),live.getState(),live.getMode());
                                        finish();
                                    }
                                    else
                                    {
                                        CommonUtil.showShortToast(mContext, "加载直播课数据失败! ");
                                        finish();
                                    }

                                    return;
                                }
                                else
                                {
                                    binding.priceBar.setVisibility(View.GONE);

                                    // Shows the signed-in account from the shared account info,
                                    // which this branch expects to be present once the product is
                                    // bought.
                                    ImageLoader.load(mActivity, MyApp.accountInfo.getAvatar(),binding.avatar);
                                    binding.userName.setText(MyApp.accountInfo.getUsername());
                                    if(CommonUtil.isValidString(productData.getVip_title()))
                                    {
                                        // The vip title and label are wrapped in the opening and
                                        // closing quote marks; without a title only the label line
                                        // is set.
                                        binding.memberInfo.setText("“"+productData.getVip_title());
                                        binding.memberName.setText("”"+productData.getVip_label()+"权限收看");
                                    }
                                    else
                                    {
                                        binding.memberName.setText(productData.getVip_label()+"权限收看");
                                    }
                                    binding.overdueDate.setText(productData.getOverduedate_txt());
                                    vipUrl=productData.getVip_url();
                                    binding.memberLayout.setVisibility(View.VISIBLE);
                                    //调整区块顺序
                                    RelativeLayout.LayoutParams rlp=(RelativeLayout.LayoutParams) binding.content.getLayoutParams();
                                    rlp.removeRule(RelativeLayout.BELOW);
                                    rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);

                                    RelativeLayout.LayoutParams gp=(RelativeLayout.LayoutParams) binding.guests.getLayoutParams();
                                    gp.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                                    gp.addRule(RelativeLayout.BELOW,R.id.content);

                                    RelativeLayout.LayoutParams rep=(RelativeLayout.LayoutParams) binding.notes.getLayoutParams();
                                    rep.addRule(RelativeLayout.BELOW,R.id.intro);

                                }
                            }
                            else
                            {
                                // Unbought state reverses this: guests on top, content below intro
                                // and notes below content. The section menu built at the end lists
                                // entries in the same order, so both places must change together.
                                binding.memberLayout.setVisibility(View.GONE);

                                RelativeLayout.LayoutParams rlp=(RelativeLayout.LayoutParams) binding.guests.getLayoutParams();
                                rlp.removeRule(RelativeLayout.BELOW);
                                rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);

                                RelativeLayout.LayoutParams gp=(RelativeLayout.LayoutParams) binding.content.getLayoutParams();
                                gp.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                                gp.addRule(RelativeLayout.BELOW,R.id.intro);

                                RelativeLayout.LayoutParams rep=(RelativeLayout.LayoutParams) binding.notes.getLayoutParams();
                                rep.addRule(RelativeLayout.BELOW,R.id.content);
                            }
                            //续费
                            if(productData.getGoods_bought()==1)//是否购买
                            {
                                //已购买，续费
                                binding.priceBar.setVisibility(View.GONE);
                                binding.toBuyBtn.setVisibility(View.GONE);
                                binding.renewPrice.setText(productData.getR().getPrice()+ " 琴币");
                                binding.renewPrice2.setText("原价:"+productData.getR().getPrice2()+"琴币");
                                if(CommonUtil.parseDoubleSafe(productData.getR().getPrice2())>0)
                                {
                                    binding.renewPrice2.setVisibility(View.VISIBLE);
                                }
                                else
                                {
                                    binding.renewPrice2.setVisibility(View.GONE);
                                }
                                if("160".equals(productData.getR().getTypeid()) ||
                                        "200".equals(productData.getR().getTypeid())||
                                        "236".equals(productData.getR().getTypeid()))
                                {
                                    binding.renewLayout.setVisibility(View.VISIBLE);
                                }
                                else
                                {
                                    binding.renewLayout.setVisibility(View.GONE);
                                }
                            }
                            else
                            {
                                //未购买
                                binding.renewLayout.setVisibility(View.GONE);
                                binding.priceBar.setVisibility(View.VISIBLE);
                                binding.toBuyBtn.setVisibility(View.VISIBLE);
                            }
                            //导航栏
                            binding.topBar.setOnMoreListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    if(!CommonUtil.isFastClickById(v.getId()))
                                    {
                                        ProductBean n=productData.getR();
                                        DoProductDialog dialog=new DoProductDialog(mActivity);
                                        dialog.show(new ShareHelper.ShareBean(n.getUrl(),n.getThumb(),n.getTitle(),n.getContent()));
                                    }
                                }

                            });
                            //状态
                            if(!"99".equals(productData.getR().getStatus()))
                            {
                                //不可用
                                binding.toBuyBtn.setVisibility(View.GONE);
                                binding.renewLayout.setVisibility(View.GONE);
                                binding.statusBar.setVisibility(View.VISIBLE);

                            }
                            else
                            {
                                binding.statusBar.setVisibility(View.GONE);
                            }
                            // Type "178" never shows the price bar or buy button.
                            if("178".equals(productData.getR().getTypeid()))
                            {
                                binding.toBuyBtn.setVisibility(View.GONE);
                                binding.priceBar.setVisibility(View.GONE);
                            }
                            double dprice=CommonUtil.parseDoubleSafe(productData.getR().getD_price());
                            if("160".equals(productData.getR().getTypeid()) ||
                                    "200".equals(productData.getR().getTypeid()))
                            {
                                // The price line marked priceY shows only for types "160" and
                                // "200", only before purchase and only when d_price parses above
                                // 0.
                                if(boughtFlag!=1 && dprice>0)
                                {
                                    binding.priceY.setVisibility(View.VISIBLE);
                                }
                                else
                                {
                                    binding.priceY.setVisibility(View.GONE);
                                }
                            }
                            else
                            {
                                binding.priceY.setVisibility(View.GONE);
                            }
                            if("160".equals(productData.getR().getTypeid())  || "200".equals(productData.getR().getTypeid())
                            ||"236".equals(productData.getR().getTypeid()))
                            {
                                binding.priceDuration.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                binding.priceDuration.setVisibility(View.GONE);
                            }
                            // The divider under the title is hidden only when both price rows are
                            // hidden, so it must stay after every step that sets their visibility.
                            if(binding.priceY.getVisibility()==View.GONE && binding.priceBar.getVisibility()==View.GONE)
                            {
                                binding.titleBLine.setVisibility(View.GONE);
                            }
                            else
                            {
                                binding.titleBLine.setVisibility(View.VISIBLE);
                            }
                            //数据填充
                            //标题区
                            binding.topBar.setTitle(productData.getR().getTitle());
                            binding.goodsTitle.setText(productData.getR().getTitle());
                            if(CommonUtil.isValidString(productData.getR().getGoods_tags()))
                            {
                                ImageLoader.load(mActivity, productData.getR().getGoods_tags(),binding.goodsTag);
                                binding.goodsTag.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                binding.goodsTag.setVisibility(View.GONE);
                            }
                            if(CommonUtil.isValidString(productData.getR().getLive_tags()))
                            {
                                ImageLoader.load(mActivity, productData.getR().getLive_tags(),binding.liveTag);
                                binding.liveTag.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                binding.liveTag.setVisibility(View.GONE);
                            }
                            binding.typeName.setText(productData.getR().getLabel());

                            //优惠券
                            binding.couponBar.init(productData.getCoupons(),
                                    true,
                                    productData.getR().getId(),
                                    productData.getR().getPrice(),
                                    productData.getR().getTypeid());
                            binding.couponBar.setStatus(productData.getR().getStatus());
                            //兑换码
                            binding.exchangeBar.setData(productData.getCode_coupons(), productData.getR());
                            //数量信息
                            if(CommonUtil.isValidString(productData.getNumberinfo()))
                            {
                                binding.countInfo.setText(productData.getNumberinfo());
                                binding.countInfo.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                binding.countInfo.setVisibility(View.GONE);
                            }
                            //会员
                            if(productData.getZvip_goods()==1 || productData.getIs_zvip()==1)
                            {
                                if(productData.getIs_zvip()==1)
                                {
                                    binding.zVipDec.setText("您已开通琴享会员");
                                }
                                else
                                {
                                    binding.zVipDec.setText("开通琴享会员可免费收看");
                                }
                                binding.vipBar.setVisibility(View.VISIBLE);
                                binding.vipBar.setOnClickListener(new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View view)
                                    {
                                        WebViewActivity.start6(mActivity, productData.getZvip_url(),"琴享会员");
                                    }
                                });

                            }
                            else
                            {
                                binding.vipBar.setVisibility(View.GONE);
                            }
                            //直播课
                            binding.countDown.setVisibility(View.GONE);
                            binding.benefits.setVisibility(View.GONE);
                            binding.liveStatus.setVisibility(View.GONE);
                            if("152".equals(productData.getR().getTypeid()))
                            {
                                liveBean=productData.getLive();
                                if(liveBean!=null)
                                {
                                    int state=-1;
                                    // Server state strings map to local codes: "1" becomes 2
                                    // (live), "2" becomes 3 (replay), "3" becomes 1 and "0"
                                    // becomes 0. Codes 0 and 1 both show the countdown from the
                                    // start timestamp; an unknown string stays -1 and shows
                                    // nothing.
                                    switch(liveBean.getState())
                                    {
                                        case "1":
                                            state=2;
                                            break;
                                        case "2":
                                            state=3;
                                            break;
                                        case "3":
                                            state=1;
                                            break;
                                        case "0":
                                            state=0;
                                            break;
                                    }
                                    switch(state)
                                    {
                                        case 0:
                                        case 1:
                                            binding.countDown.setVisibility(View.VISIBLE);
                                            binding.countDown.setData(liveBean.getStart_timestamp());
                                            break;
                                        case 2:
                                            binding.liveStatus.setText("直播中");
                                            binding.liveStatus.setVisibility(View.VISIBLE);
                                            break;
                                        case 3:
                                            binding.liveStatus.setText("回放中");
                                            binding.liveStatus.setVisibility(View.VISIBLE);
                                            break;
                                    }
                                }
                                // Benefits appear only when the recommend count parses above 0 and
                                // live data exists. The server's welfare title replaces the
                                // default text when present.
                                int goodsRecommendCount=CommonUtil.parseIntSafe(productData.getGoods_recommend_count());
                                if(goodsRecommendCount>0 && liveBean != null)
                                {
                                    binding.benefits.setVisibility(View.VISIBLE);
                                    String finalTitle="直播专属福利，点击查看详情";
                                    if(CommonUtil.isValidString(liveBean.getWelfare_title()))
                                    {
                                        finalTitle=liveBean.getWelfare_title();
                                    }
                                    binding.tvRecommendProductText.setText(finalTitle);
                                    // A copy that is never reassigned, because the anonymous
                                    // listener can only capture effectively final locals and
                                    // finalTitle may be reassigned above.
                                    String finalTitle1 = finalTitle;
                                    binding.benefits.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            RecommendProductListActivity.start(mActivity, liveBean.getId(), 1, finalTitle1,"2");
                                        }
                                    });
                                }else
                                {
                                    binding.benefits.setOnClickListener(null);
                                }

                            }
                            // The coupon area is hidden only when benefits, the exchange bar and
                            // the coupon bar are all hidden. The bars' visibility is read after
                            // their own init and setData calls ran.
                            if(binding.benefits.getVisibility()==View.GONE && binding.exchangeBar.getVisibility()==View.GONE
                                    && binding.couponBar.getVisibility()==View.GONE)
                            {
                                binding.couponLayout.setVisibility(View.GONE);
                            }
                            else
                            {
                                binding.couponLayout.setVisibility(View.VISIBLE);
                            }
                            //商品详情区域

                            //选择年
                            selectYears(1);
                            binding.priceOneYearText.setText("1年（"+"12个月）"+productData.getR().getPrice()+"琴币");
                            binding.renewPrice.setText(productData.getR().getPrice());
                            binding.renewSPrice.setText(productData.getR().getPrice());
                            // The daily figure is the one-year price over 365 days; see dailyPrice
                            // for the rounding.
                            binding.priceDay.setText("每天低至"+dailyPrice(productData.getR().getPrice(),1)+"元");
                            // The two-year choice exists only for types "160" and "200" with a
                            // positive d_price. Otherwise priceTwoYear is removed while
                            // renewPriceY2 is only made INVISIBLE, so it keeps its space in the
                            // renewal row.
                            if(dprice > 0
                                    &&("160".equals(productData.getR().getTypeid()) ||
                                    "200".equals(productData.getR().getTypeid())))
                            {
                                binding.priceTwoYearText.setText("2年（"+"24个月）"+productData.getR().getD_price()+"琴币");
                                binding.renewSPrice1.setText(productData.getR().getD_price());
                                binding.price1Day.setText("每天低至"+dailyPrice(productData.getR().getD_price(),2)+"元");
                                binding.renewPriceY2.setVisibility(View.VISIBLE);
                                binding.priceTwoYear.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                binding.priceTwoYear.setVisibility(View.GONE);
                                binding.renewPriceY2.setVisibility(View.INVISIBLE);
                            }

                            binding.price.setText(productData.getR().getPrice()+" 琴币");
                            // price2 is only hidden here, never shown; selectYears(1) above has
                            // already made it visible when price2 parses above 0.
                            if(CommonUtil.parseDoubleSafe(productData.getR().getPrice2())>0)
                            {
                                binding.price2.setText("原价:"+productData.getR().getPrice2()+"琴币");
                            }
                            else
                            {
                                binding.price2.setVisibility(View.GONE);
                            }

                            //banner
                            binding.pAd.setData(productData.getAds(), 1800L);
                            //商品详情
                            if(CommonUtil.isValidString(productData.getR().getThumb()))
                            {
                                ImageLoader.load(mContext, productData.getR().getThumb(),binding.thumb);
                            }
                            // The panel holding the play button appears only when the product has
                            // a video id, matching playBtn's own check.
                            if(CommonUtil.isValidString(productData.getR().getVideo()))
                            {
                                binding.preVideoPanel.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                binding.preVideoPanel.setVisibility(View.GONE);
                            }
                            if(productData.getGuests()!=null && productData.getGuests().size()>0)
                            {
                                guestAdapter.setNewData(productData.getGuests());
                                binding.guests.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                binding.guests.setVisibility(View.GONE);
                            }
                            if(CommonUtil.isValidString(productData.getR().getFit_people()))
                            {
                                binding.fitPeopleContent.setText(productData.getR().getFit_people());
                                binding.fitPeople.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                binding.fitPeople.setVisibility(View.GONE);
                            }
                            if(CommonUtil.isValidString(productData.getR().getContent()))
                            {
                                binding.contentDetail.setText(productData.getR().getContent());
                                binding.contentDetail.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                binding.contentDetail.setVisibility(View.GONE);
                            }
                            // The banner is loaded as a bitmap so its height can be scaled to the
                            // view's width. The view is made visible at once, before the image
                            // arrives, so the contentPanel check below already counts it.
                            if(CommonUtil.isValidString(productData.getR().getBanner()))
                            {
                                Glide.with(mActivity).asBitmap()
                                        .load(productData.getR().getBanner())
                                        .into(new CustomTarget<Bitmap>(){
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<?super Bitmap> transition){
                                                if(resource!=null){
                                                    int bitmapH=resource.getHeight();
                                                    int bitmapW=resource.getWidth();
                                                    if(bitmapW>0){
                                                        ImageView imageView=ProductActivityV1.this.binding.contentImg;
                                                        // Height keeps the bitmap's aspect ratio, with the
                                                        // multiplication done before the integer division. A
                                                        // 750x1500 bitmap in a 1080 px wide view gives
                                                        // 1500*1080/750 = 2160.
                                                        final int h=bitmapH * imageView.getWidth()/bitmapW;
                                                        imageView.getLayoutParams().height=h;
                                                        imageView.setImageBitmap(resource);
                                                    }
                                                }
                                            }
                                            @Override
                                            public void onLoadCleared(@Nullable Drawable placeholder){

                                            }
                                        });

                                binding.contentImg.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                binding.contentImg.setVisibility(View.GONE);
                            }
                            // The description panel is hidden only when both the text and the
                            // image are hidden; intro then combines it with the audience and
                            // teacher blocks.
                            if(binding.contentDetail.getVisibility()==View.GONE && binding.contentImg.getVisibility()==View.GONE)
                            {
                                binding.contentPanel.setVisibility(View.GONE);
                            }
                            else
                            {
                                binding.contentPanel.setVisibility(View.VISIBLE);
                            }
                            if(CommonUtil.isValidString(productData.getR().getTeacher()))
                            {
                                binding.teacherIntro.setText(productData.getR().getTeacher());
                                binding.teacherInfo.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                binding.teacherInfo.setVisibility(View.GONE);
                            }
                            if(binding.fitPeople.getVisibility()==View.GONE && binding.teacherInfo.getVisibility()==View.GONE && binding.contentPanel.getVisibility()==View.GONE)
                            {
                                binding.intro.setVisibility(View.GONE);
                            }
                            else
                            {
                                binding.intro.setVisibility(View.VISIBLE);
                            }
                            if(CommonUtil.isValidString(productData.getPurchase_information()))
                            {
                                binding.buyNote.setText(productData.getPurchase_information());
                                binding.notes.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                binding.notes.setVisibility(View.GONE);
                            }

                            //合并，videoTags
                            List<ProductV1.Group> video_tabs=new ArrayList<>();

                            if(productData.getVideos()!=null && productData.getVideos().size()>0)
                            {
                                video_tabs.addAll(productData.getVideos());
                            }
                            if(productData.getDiantais()!=null && productData.getDiantais().size()>0)
                            {
                                video_tabs.addAll(productData.getDiantais());
                            }
                            if(video_tabs.size()>1)
                            {
                                tagAdapter.setNewData(video_tabs);
                                binding.videoTags.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                binding.videoTags.setVisibility(View.GONE);
                            }
                            //videoList
                            int max_count=0;
                            // The first tab fills the content list with the row limit on, and its
                            // total decides the "view all" button further down.
                            if(video_tabs.size()>0)
                            {
                                ProductV1.Group v=video_tabs.get(0);
                                groupId=v.getId();
                                groupCatId=v.getCatid();
                                groupTitle=v.getTitle();
                                contentAdapter.setLimitEnabled(true);
                                contentAdapter.setSingleCourse(false);
                                max_count=v.getListinfo().getTotal();
                                contentAdapter.setNewData(v.getListinfo().getRows());

                            }
                            // The live, live-package and single-course blocks below each replace
                            // the list contents and switch the limit off. The last block that
                            // applies wins, and with the limit off the "view all" button stays
                            // hidden.
                            if(productData.getLive()!=null)
                            {
                                List<ContentBean> cs=new ArrayList<>();
                                cs.add(productData.getLive());
                                contentAdapter.setLimitEnabled(false);
                                contentAdapter.setSingleCourse(false);
                                contentAdapter.setNewData(cs);
                            }
                            if(productData.getLivepkg()!=null)
                            {
                                contentAdapter.setLimitEnabled(false);
                                contentAdapter.setSingleCourse(false);
                                contentAdapter.setNewData(productData.getLivepkg().getRows());
                            }


                            //albumInfo
                            binding.albumInfo.setVisibility(View.GONE);
                            //chapter
                            binding.chapterList.setVisibility(View.GONE);
                            //programAlbum
                            binding.programAlbum.setVisibility(View.GONE);
                            // Single-course data adds the course itself as the only row, its
                            // attached files as chapters, an album block and the album product's
                            // price. The buy and renew buttons are relabelled for the single
                            // course.
                            if(productData.getSingle_mbc()!=null)
                            {
                                //单课节目
                                if(productData.getSingle_mbc().getJiemu()!=null)
                                {
                                    contentAdapter.setLimitEnabled(false);
                                    contentAdapter.setSingleCourse(true);
                                    List<ContentBean> cs=new ArrayList<>();
                                    cs.add(productData.getSingle_mbc().getJiemu());
                                    contentAdapter.setNewData(cs);

                                    if(productData.getSingle_mbc().getJiemu().getFile()!=null)
                                    {
                                        chapterAdapter.setNewData(productData.getSingle_mbc().getJiemu().getFile());
                                    }
                                    if(chapterAdapter.getData().size()>0)
                                    {
                                        binding.chapterList.setVisibility(View.VISIBLE);
                                    }

                                }
                                //专栏介绍
                                if(productData.getSingle_mbc().getVideo()!=null)
                                {
                                    ProductV1.Album pg= productData.getSingle_mbc().getVideo();
                                    albumId=pg.getId();
                                    albumTitle=pg.getTitle();
                                    binding.albumTitle.setText(pg.getTitle());
                                    binding.albumChapter.setText("更新至"+pg.getJiemus()+"期");
                                    ImageLoader.load(mActivity, pg.getThumb(),binding.albumThumb);
                                    //有专栏
                                    binding.programAlbum.setVisibility(View.VISIBLE);
                                }
                                //专栏商品+价格
                                if(productData.getSingle_mbc().getVideo_goods()!=null)
                                {
                                    // The album product's id is added to boughtIds so paying for
                                    // it elsewhere reloads this page. For type "160" the price
                                    // gets a per-year suffix.
                                    ProductBean pg=productData.getSingle_mbc().getVideo_goods();
                                    videoGoodsId=pg.getId();
                                    boughtIds.add(videoGoodsId);
                                    double dpriceVideo=CommonUtil.parseDoubleSafe(pg.getPrice2());
                                    String price=pg.getPrice()+" 琴币";
                                    if("160".equals(pg.getTypeid()))
                                    {
                                        price+="/年";
                                    }
                                    binding.albumPrice.setText(price);
                                    if(dpriceVideo>0)
                                    {
                                        binding.albumPrice2.setText("原价:"+pg.getPrice2()+"琴币");
                                        binding.albumPrice2.setVisibility(View.VISIBLE);
                                    }
                                    else
                                    {
                                        binding.albumPrice2.setVisibility(View.GONE);
                                    }
                                    ImageLoader.load(mActivity, pg.getGoods_tags(),binding.albumVipTag);

                                    // A value of 1 means the album product is already bought, so
                                    // its button offers renewal.
                                    if(productData.getSingle_mbc().getUser_video_goods()==1)//1已购买
                                    {
                                        binding.albumBuyBtn.setText("续费");
                                    }
                                    else
                                    {
                                        binding.albumBuyBtn.setText("去购买");
                                    }
                                    binding.albumPriceLayout.setVisibility(View.VISIBLE);
                                    binding.albumVipInfo.setVisibility(View.VISIBLE);
                                }
                                else
                                {
                                    binding.albumPriceLayout.setVisibility(View.GONE);
                                    binding.albumVipInfo.setVisibility(View.GONE);
                                }
                                //专栏和配套课件
                                binding.albumInfo.setVisibility(View.VISIBLE);
                                binding.buyBtnTxt.setText("单课购买");
                                binding.renewBtnTxt.setText("单课续费");
                            }
                            else
                            {
                                binding.renewBtnTxt.setText("续费");
                                // A type "152" product whose price parses to 0 is labelled for
                                // enrollment, the same condition onPurchase uses to take the free
                                // path.
                                String pPrice=product.getPrice();
                                if("152".equals(product.getTypeid()) && CommonUtil.parseDoubleSafe(pPrice)==0)
                                {
                                    binding.buyBtnTxt.setText("立即报名");
                                }
                                else
                                {
                                    binding.buyBtnTxt.setText("立即购买");
                                }
                            }
                            //空数据提示
                            binding.videoEmpty.setVisibility(View.GONE);

                            // Content is hidden when there are no tabs and no rows. When tabs
                            // exist but the list ended up empty, it shows with the empty hint.
                            if(video_tabs.size()==0 && contentAdapter.getData().size()==0)
                            {
                                binding.videoContent.setVisibility(View.GONE);
                            }
                            else
                            {
                                binding.videoContent.setVisibility(View.VISIBLE);
                                if(contentAdapter.getData().size()==0)
                                {
                                    binding.videoEmpty.setVisibility(View.VISIBLE);
                                }
                            }
                            //顶部内容解锁区
                            if(binding.videoContent.getVisibility()==View.GONE && binding.memberLayout.getVisibility()==View.GONE)
                            {
                                binding.unlockLayout.setVisibility(View.GONE);
                            }
                            else
                            {
                                binding.unlockLayout.setVisibility(View.VISIBLE);
                            }
                            if(binding.unlockLayout.getVisibility()==View.GONE && binding.programAlbum.getVisibility()==View.GONE)
                            {
                                binding.content.setVisibility(View.GONE);
                            }
                            else
                            {
                                binding.content.setVisibility(View.VISIBLE);
                            }
                            //全部按钮
                            if(contentAdapter.isLimitEnabled() && max_count>contentAdapter.getMaxShowNum())
                            {
                                binding.allBtnTxt.setText("查看全部"+max_count+"条内容");
                                binding.toAllBtn.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                binding.toAllBtn.setVisibility(View.GONE);
                            }
                            //可用区域列表
                            sectionTitles.clear();
                            sectionViews.clear();
                            sectionTitles.add("商品");
                            sectionViews.add(binding.productHeader);
                            if(boughtFlag==1)
                            {
                                // 已购买
                                if(binding.content.getVisibility()==View.VISIBLE)
                                {
                                    sectionTitles.add("内容");
                                    sectionViews.add(binding.content);
                                }
                                if(binding.guests.getVisibility()==View.VISIBLE)
                                {
                                    sectionTitles.add("嘉宾");
                                    sectionViews.add(binding.guests);
                                }
                                if(binding.intro.getVisibility()==View.VISIBLE)
                                {
                                    sectionTitles.add("详情");
                                    sectionViews.add(binding.intro);
                                }

                            }
                            else
                            {
                                // 未购买
                                if(binding.guests.getVisibility()==View.VISIBLE)
                                {
                                    sectionTitles.add("嘉宾");
                                    sectionViews.add(binding.guests);
                                }
                                if(binding.intro.getVisibility()==View.VISIBLE)
                                {
                                    sectionTitles.add("详情");
                                    sectionViews.add(binding.intro);
                                }
                                if(binding.content.getVisibility()==View.VISIBLE)
                                {
                                    sectionTitles.add("内容");
                                    sectionViews.add(binding.content);
                                }
                            }
                            // Purchase notes are always the last entry when visible.
                            if(binding.notes.getVisibility()==View.VISIBLE)
                            {
                                sectionTitles.add("购买须知");
                                sectionViews.add(binding.notes);
                            }
                            // The menu gets the same list instance the next load clears and
                            // refills.
                            menuAdapter.setNewData(sectionTitles);
                        }
                    }
                    else
                    {
                        CommonUtil.showShortToast(mContext, response.getMsg());
                    }
                    // Reached for an error reply and for success; a null data object only hides
                    // the spinner.
                    binding.loading.setVisibility(View.GONE);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    onFailure(e);
                }
            }
        });

    }

    /**
     * Hides the renewal panel that buyProduct shows.
     */
    public void hideRecommendTip()
    {
        binding.renewPanel.setVisibility(View.GONE);
    }
    /**
     * Divides the parsed price by 365 days per year and formats it with two decimals using
     * DecimalFormat's default half-even rounding. For example, "100" for 1 year gives 0.27397 and
     * is shown as "0.27"; "1095" for 2 years gives 1.50.
     */
    private String dailyPrice(String price,int year)
    {
        double p=CommonUtil.parseDoubleSafe(price);
        p=p/(365*year);
        DecimalFormat df=new DecimalFormat("######0.00");
        return df.format(p);//取2位小数
    }

    /**
     * Set by each successful load; it stays null before that, and every public handler below
     * checks it.
     */
    private ProductBean product;
    /**
     * Does nothing until a bought-state load has supplied a link.
     */
    public void openVipUrl()
    {
        if(CommonUtil.isValidString(vipUrl))
        {
            WebViewActivity.start6(mActivity, vipUrl,"更多");
        }

    }
     /**
      * Type "236" goes straight to the buy screen for one year; every other type opens the renewal
      * panel instead.
      */
     public void buyProduct()
     {
         if(product!=null)
         {
             if("236".equals(product.getTypeid()))
             {
                 BuyActivity.startYearly(mActivity, product,1,null);
             }
             else
             {
                 binding.renewPanel.setVisibility(View.VISIBLE);
             }
         }
     }

    /**
     * Stores the year count and updates the duration text and the selection state of both price
     * rows. Only 1 and 2 change prices and the coupon bar; any other value updates just the
     * duration text and yearCount.
     */
    public void selectYears(int years)
    {
        yearCount=years;
        binding.priceDuration.setText("/"+years+"年");
        switch(years)
        {
            case 1:
                binding.priceOneYear.setSelected(true);
                binding.priceTwoYear.setSelected(false);

                binding.renewPriceY1.setSelected(true);
                binding.renewPriceY2.setSelected(false);

                // The one-year path shows the struck-through original price only when it parses
                // above 0, and gives the coupon bar the one-year price.
                if(product!=null)
                {
                    binding.price.setText(product.getPrice() + " 琴币");
                    if(CommonUtil.parseDoubleSafe(product.getPrice2()) > 0)
                    {
                        binding.price2.setText("原价:"+product.getPrice2() + "琴币");
                        binding.price2.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        binding.price2.setVisibility(View.GONE);
                    }

                    binding.couponBar.setYear(1);
                    binding.couponBar.setTprice(product.getPrice());
                }
                break;
            // The two-year path shows d_price, always hides the original price, and gives the
            // coupon bar the two-year total.
            case 2:
                binding.priceOneYear.setSelected(false);
                binding.priceTwoYear.setSelected(true);

                binding.renewPriceY1.setSelected(false);
                binding.renewPriceY2.setSelected(true);

                if(product!=null)
                {
                    binding.price.setText(product.getD_price() + " 琴币");
                    binding.price2.setVisibility(View.GONE);

                    binding.couponBar.setYear(2);
                    binding.couponBar.setTprice(product.getD_price());
                }
                break;

        }
    }

    /**
     * Opens another instance of this screen for the album's product, which loads independently.
     */
    public void openVideoGoods()
    {
        if(CommonUtil.isValidString(videoGoodsId))
        {
            launch(mActivity, videoGoodsId);
        }
    }

    public void onEmptyClick()
    {
    }

    public void openAlbumColumn()
    {
        if(CommonUtil.isValidString(albumId))
        {
            TvcolumnActivity.start(mActivity, albumTitle, albumId);
        }
    }
    /**
     * Routes by the stored group category: "3" opens a TV column, "66" a song list and "202" a
     * master-TV column by video id. Other categories do nothing.
     */
    public void openGroupColumn()
    {
        switch(groupCatId)
        {
            case "3":
                TvcolumnActivity.start(mActivity, groupTitle, groupId);
                break;
            case "66":
                SonglistActivity.start(mActivity, "48", groupTitle, groupId);
                break;
            case "202":
                MasterTvColumnActivity.startByVideoId(mActivity, groupId);
                break;
            default:
                break;
        }
    }

    /**
     * A type "152" product whose price parses to 0 is enrolled directly through a balance payment,
     * and only for a signed-in user. Any other product opens the buy screen with the chosen year
     * count, with live data attached for type "152".
     */
    public void onPurchase()
    {
        if(product!=null)
        {
            if("152".equals(product.getTypeid()) && CommonUtil.parseDoubleSafe(product.getPrice())==0)
            {
                UserBean user= UserDao.loadCurrentUser(mActivity);
                if(user==null || !CommonUtil.isValidString(user.getUid()))
                {
                    CommonUtil.showShortToast(mActivity,"未登陆用户！");
                    LoginActivityV1.start4(mActivity);
                    return;
                }
                binding.loading.setVisibility(View.VISIBLE);
                PayHelper.payBalance(mActivity, product.getId(),0,null);
                // Lets the PAY_SUCCESS handler tell this enrollment apart and show the success
                // toast.
                pendingEnroll=true;
            }
            else
            {
                if("152".equals(product.getTypeid()))//直播课
                {
                    product.setLive(liveBean);
                }
                BuyActivity.startYearly(mActivity, product,yearCount,null);
            }
        }
    }
    /**
     * Registered in registerReceivers and unregistered in onDestroy. It decides per action whether
     * this page needs reloading.
     */
    BroadcastReceiver payReceiver= new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String goods=intent.getStringExtra("goodsid");
            switch(intent.getAction())
            {
                // The toast appears only for this product after a free enrollment; the reload
                // happens for any goods id collected in boughtIds.
                case "PAY_SUCCESS":
                    //直播课报名
                    if(productId!=null && productId.equals(goods))
                    {
                        if(pendingEnroll)
                        {
                            CommonUtil.showShortToast(mContext, "报名成功");
                        }
                    }
                    if(boughtIds.contains(goods))
                    {
                        loadProductData();
                    }
                    break;
                // An exchange affects this page only when it is for this product; the dialog is
                // closed before reloading.
                case "ACTION_EXCHANGE_SUCCESS":
                    if(binding!=null)
                    {
                        if(productId!=null && productId.equals(goods))
                        {
                            binding.exchangeBar.dismissDialog();
                            loadProductData();
                        }
                    }
                    break;
                // LOGIN_SUCCESS, USER_EXIST, REFRESH_PRODUCT and ACTION_GET_COUPON all land here
                // and reload unconditionally.
                default:
                    loadProductData();
                    break;
            }
        }
    };
    /**
     * The sensor listener is enabled only in play modes 2, 5 and 6 while rotation is not locked;
     * otherwise it is disabled.
     * The listener is dereferenced here, so it must be assigned before the player can call back
     * into this method. When entering landscape, the video panel is moved out of productHeader
     * into rootLayout so it can fill the screen.
     */
    private void switchFullscreen(boolean isLAND)
    {
        int playMode=binding.preVideo.mSuperPlayerView.getRequestPlayMode();
        if(!rotateLocked && (playMode==2||playMode==5||playMode==6))
        {
            orientationListener.enable();
        }
        else
        {
            orientationListener.disable();
        }
        // Landscape moves the panel from the header into the root layout with a black background.
        if(isLAND)
        {
            binding.productHeader.removeView(binding.preVideoPanel);
            binding.rootLayout.addView(binding.preVideoPanel);
            binding.preVideoPanel.setBackgroundColor(Color.BLACK);
            isPortrait=false;
        }
        else
        {
            // Portrait moves the panel back only when it is out of the header, so repeated
            // portrait calls never add it twice. Color.alpha(0) yields 0, a fully transparent
            // background.
            if(!isPortrait)
            {
                binding.rootLayout.removeView(binding.preVideoPanel);
                binding.productHeader.addView(binding.preVideoPanel);
                binding.preVideoPanel.setBackgroundColor(Color.alpha(0));
                isPortrait=true;
            }
        }

    }

    /**
     * Registers the six actions the receiver switches on; registration happens once from initViews
     * and is matched by the unregister in onDestroy.
     */
    private void registerReceivers()
    {
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("LOGIN_SUCCESS");
        intentFilter.addAction("PAY_SUCCESS");
        intentFilter.addAction("USER_EXIST");
        intentFilter.addAction("REFRESH_PRODUCT");
        intentFilter.addAction("ACTION_GET_COUPON");
        intentFilter.addAction("ACTION_EXCHANGE_SUCCESS");
        registerReceiver(payReceiver, intentFilter);

    }

    /**
     * The "id" extra put here is what initViews reads as productId.
     */
    public static void launch(Context packageContext, String id)
    {
        Intent intent=new Intent(packageContext, ProductActivityV1.class);
        intent.putExtra("id", id);
        packageContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // binding must be set before initViews, which dereferences it throughout.
        binding= DataBindingUtil.setContentView(mActivity,R.layout.activity_product_v1);
        initViews();
    }
    /**
     * Releases what initViews registered: the settings observer, the broadcast receiver and the
     * sensor listener. It then destroys the player.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        getContentResolver().unregisterContentObserver(contentObserver);
        unregisterReceiver(payReceiver);
        if(orientationListener!=null)
        {
            orientationListener.disable();
        }
        if(binding!=null)
        {
            binding.preVideo.onDestroy();
        }
    }
    /**
     * Forwards pause to the preview player; binding is checked because the player lives inside it.
     */
    @Override
    protected void onPause()
    {
        super.onPause();
        if(binding!=null)
        {
            binding.preVideo.onPause();
        }
    }
    /**
     * Forwards resume to the preview player, mirroring onPause.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        if(binding!=null)
        {
            binding.preVideo.onResume();
        }
    }

}
