/*
 * Builds the home screen: a pager of channel pages whose tabs come from a server menu, plus a
 * header with the avatar, search, a navigation-menu dialog, a small ad banner and an animated
 * music button. Both onActivityCreated and refreshData call loadMenuTabs and loadAvatar. For each
 * home-menu entry, loadMenuTabs adds a title to tabTitles, the entry to tabItems and a page to
 * fragments, then installs a fresh TabPagerAdapter. When a "local" tab exists, requestLocalCity
 * renames it after the user's province. Intents that reach handleIntent are acted on here and then
 * passed to every child page, and EventBus delivers logo events on the main thread.
 */
package com.evtetro.dygq.fragment.index.index;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.activity.MasterCourseActivity;
import com.evtetro.dygq.activity.MusicShowActivity;
import com.evtetro.dygq.activity.SearchIndexActivity;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.adapter.index.NavigationMenuTypeAdapter;
import com.evtetro.dygq.adapter.index.TabPagerAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.fragment.BaseFragment;
import com.evtetro.dygq.app.fragment.BaseIndexFragment;
import com.evtetro.dygq.bean.gson.address.AddressBean;
import com.evtetro.dygq.bean.gson.index.IndexFunctionTabBean;
import com.evtetro.dygq.bean.gson.index.Menu;
import com.evtetro.dygq.bean.gson.index.UserToBean;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.song.content.SongBean;
import com.evtetro.dygq.bean.gson.song.list.SongDataBean;
import com.evtetro.dygq.bean.gson.song.list.SonglistBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.databinding.FragmentIndexV2Binding;
import com.evtetro.dygq.dialog.NavigationDialog;
import com.evtetro.dygq.event.IndexLogoEvent;
import com.evtetro.dygq.ad.AdHelper;
import com.evtetro.dygq.ad.WelcomeAdDialog;
import com.evtetro.dygq.k.location.LocationHelper;
import com.evtetro.dygq.k.location.SmartLocationCallbackHelper;
import com.evtetro.dygq.k.router.ModelRouter;
import com.evtetro.dygq.callback.BooleanCallback;
import com.evtetro.dygq.module.push.PushUtils;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.prefs.LastSongStore;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.request.InfoUrls;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.util.okgo.OkgoUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;
import com.zyq.easypermission.EasyPermission;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements BooleanCallback so that onResult can pass an allowed flag on to the user-visible hint
 * of the page currently shown.
 */
public class IndexV2Fragment
        extends BaseIndexFragment
        implements BooleanCallback {


    /**
     * Checked and requested as one set, both by the tab listener for the local channel and by
     * requestLocalCity.
     */
    private static final String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Static, so one value is shared by every instance of this fragment. loadMenuTabs stores the
     * pager position here before swapping adapters, and the adapter-change listener moves the
     * pager back to it.
     */
    private static int savedPageIndex = 0;
    // 布局绑定
    private FragmentIndexV2Binding binding;
    // 页面适配器
    private TabPagerAdapter pagerAdapter;

    /**
     * Recreated after each successful menu load, and the previous one is dismissed first.
     */
    public WelcomeAdDialog cityDialog;
    /**
     * Points at the small ad layout set in onCreateView. AdHelper.loadAd fills it, and the close
     * button hides it.
     */
    public ViewGroup bannerContainer;
    private ImageView logoView;
    private ImageView musicIconView;


    /**
     * The server's label for the "local" tab. updateLocalTabLabel uses it to find that tab by its
     * original title in tabTitles.
     */
    private String localTabLabel;
    /**
     * Incremented once for each home-menu entry in loadMenuTabs.
     */
    public int tabCount;

    private NavigationDialog navigationMenuDialog;

    /**
     * Hides the shadow icon on the last two tabs. When the selected page is a local channel, it
     * either refreshes the location or asks for the location permission.
     */
    public TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tabChange) {
            int selectedIndex = tabChange.getPosition();
            String label = selectedIndex + "";
            // For example, with 5 pages, selecting position 3 or 4 hides the shadow, while
            // positions 0 to 2 show it.
            if (selectedIndex >= fragments.size() - 2) {
                binding.shadowIcon.setVisibility(View.GONE);
            } else {
                binding.shadowIcon.setVisibility(View.VISIBLE);
            }
            // The size check guards the get() call before the instanceof test.
            if (selectedIndex < fragments.size() && fragments.get(selectedIndex) instanceof IndexChannelFragment) {
                SettingsStore settings = new SettingsStore(baseActivity);


                // The location is refreshed only when the privacy agreement is accepted and the
                // location permissions are held. Otherwise the permission request is shown, and a
                // grant later refreshes the location from onPermissionsAccess.
                if (settings.isPrivacyAgreed() && EasyPermission.build()
                        .hasPermission(PERMISSIONS_LOCATION)) {
                    LocationHelper.refreshLocation(baseActivity);
                } else {
                    EasyPermission.build()
                            .mRequestCode(1002)
                            .mPerms(PERMISSIONS_LOCATION)
                            .mAlertInfo(new com.zyq.easypermission.bean.PermissionAlertInfo("示例应用需要定位权限", "示例应用需要定位权限，用于获取当前城市显示本地信息，拒绝或取消授权将影响以上功能，不影响使用其他服务"))
                            .mResult(new com.zyq.easypermission.EasyPermissionResult() {
                                @Override
                                public void onPermissionsAccess(int requestCode) {
                                    super.onPermissionsAccess(requestCode);
                                    LocationHelper.refreshLocation(baseActivity);
                                }
                            })
                            .requestPermission();


                    // In the request branch the channel page reloads for the city straight away,
                    // without waiting for the permission answer.
                    IndexChannelFragment indexChannelFragment = (IndexChannelFragment) fragments.get(selectedIndex);
                    indexChannelFragment.reloadOnCityChange();
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tabChange) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tabChange) {

        }
    };

    /**
     * Final and cleared rather than replaced. scrollToInnerTab matches menu actions against it by
     * position, because it is filled in the same loop that builds the pager's pages.
     */
    private final List<IndexFunctionTabBean.DataBean> tabItems = new ArrayList<>();
    /**
     * Holds the full server list, including entries that are not home-menu tabs.
     * updateLocalTabLabel rewrites the label of its "local" entries.
     */
    private List<IndexFunctionTabBean.DataBean> functionTabs = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Set when a "local" action appears in the menu. It gates the calls to requestLocalCity in
     * loadMenuTabs and handleIntent.
     */
    private boolean hasLocalTab = false;
    /**
     * Position of the "home" tab, which the pager jumps to after each menu load. It stays 0 when
     * the menu has no home entry.
     */
    private int homeTabIndex = 0;
    /**
     * Non-null only while the frame animation is running. startMusicAnimation uses it as a guard
     * so the animation is not restarted while it plays.
     */
    AnimationDrawable musicAnimation;
    private Drawable playDrawable;
    private Drawable stopDrawable;

    /**
     * The arguments Bundle is empty. All content is loaded later from the server.
     */
    public static IndexV2Fragment newInstance() {

        Bundle args = new Bundle();
        IndexV2Fragment fragment = new IndexV2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fetches the profile JSON and shows the avatar only when the parsed profile has a valid uid.
     * A request failure or an image-load failure both fall back to the default avatar.
     */
    private void loadAvatar() {
        InfoUrls.fetchInfo(baseActivity, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                binding.userAvatar.setImageResource(R.drawable.default_avatar);

            }

            @Override
            public void onResponse(String json) throws Exception {
                PersonBean personBean = new Gson().fromJson(json, PersonBean.class);
                // A profile without a valid uid leaves the avatar view as it was.
                if (personBean != null && CommonUtil.isValidString(personBean.getUid())) {
                    binding.userAvatar.setVisibility(View.VISIBLE);
                    ImageLoader.loadWithListener(baseActivity, personBean.getAvatar(), binding.userAvatar, R.drawable.default_avatar, new RequestListener() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                            binding.userAvatar.setImageResource(R.drawable.default_avatar);

                            // Returning false lets Glide carry on with its own error handling
                            // after the default image has been set.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    });

                }

            }
        });

    }

    private void openBlankMenu(Menu bean) {
        ModelRouter.openMenu(baseActivity,bean);
    }

    /**
     * There is no break, so if several tab entries share the action, the last matching position
     * wins.
     */
    private void scrollToInnerTab(Menu menu) {
        for (int i = 0; i < tabItems.size(); i++) {
            if (tabItems.get(i).getAction().equals(menu.getAction())) {
                binding.pager.setCurrentItem(i);
            }
        }


    }

    /**
     * Maps a local action to a code and posts a UserToBean. "MasterCourse" opens its activity and
     * still posts a bean with no code set, and so does any unknown action.
     */
    private void handleLocalMenu(Menu bean) {
        UserToBean userToBean = new UserToBean();
        switch (bean.getAction()) {
            case "MyInfo":
                userToBean.setCode(1001);
                break;
            case "MasterCourse":
                MasterCourseActivity.launch(baseActivity);
                break;
            case "AllGuQinQu":
                userToBean.setCode(2102);
                break;
            case "AllSongScore":
                userToBean.setCode(2101);
                break;
            case "AllVideo":
                userToBean.setCode(2103);
                break;
            default:
                break;
        }
        org.greenrobot.eventbus.EventBus
                .getDefault()
                .post(userToBean);
    }

    /**
     * Menus without a valid URL are ignored. The page title comes from the menu label.
     */
    private void openWebMenu(Menu bean) {
        if (!CommonUtil.isValidString(bean.getUrl())) {
            return;
        }
        WebViewActivity.startWithTitle(baseActivity, bean.getUrl(), bean.getLabel());


    }

    /**
     * Resets the tab state and hides the search space, then asks the server for the menu. All
     * pager setup happens in the response callback.
     */
    private void loadMenuTabs() {
        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        tabItems.clear();
        binding.searchSpace.setVisibility(View.GONE);

        // The menu URL carries the user's parameters, so the tabs returned can differ for each
        // user.
        String menuIndexUrl = ApiUrls.appendUserParams(baseActivity, ApiUrls.menuIndexV3Url());
        LogUtils.logWithTag("请求URL", menuIndexUrl);

        baseActivity.requestWithCallback(menuIndexUrl, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                CommonUtil.showShortToast(baseActivity, "获取菜单信息失败");
                showNetworkError();

            }

            @Override
            public void onResponse(String json) throws Exception {
                IndexFunctionTabBean bean = new Gson().fromJson(json, IndexFunctionTabBean.class);
                // A non-zero error code goes through onFailure, so the user gets the same toast
                // and network-error view as for a failed request.
                if (bean.getError() != 0) {

                    onFailure(new Exception("数据获取失败"));
                    return;
                }

                functionTabs = bean.getData();
                // Only entries whose type is the home-menu string become tabs. All other entries
                // stay only in functionTabs.
                for (int index = 0; index < bean.getData().size(); index++) {
                    IndexFunctionTabBean.DataBean dataBean = bean.getData().get(index);

                    // 只显示首页菜单
                    if (dataBean.getType().equals("首页菜单")) {

                        String action = dataBean.getAction();
                        // The known actions each map to a fixed page type. Any other action
                        // becomes a video page built from the entry's id.
                        if (action.equals("home")) {
                            fragments.add(IndexRecommendFragment.newInstance());
                            // 记录index

                            homeTabIndex = tabItems.size();
                        } else if (action.equals("home_live")) {
                            fragments.add(IndexLiveFragment.newInstance());

                        } else if (action.equals("dictionary")) {
                            fragments.add(IndexDictionaryFragment.newInstance());

                        } else if (action.equals("local")) {
                            fragments.add(IndexChannelFragment.newInstance());
                            hasLocalTab = true;
                            localTabLabel = dataBean.getLabel();

                        } else {
                            // 是否为教学视频
                            boolean isTeaching = dataBean.getAction().equals("teaching_tv");

                            String videoId = dataBean.getId();
                            Bundle bundle = new Bundle();
                            // These are the argument keys the video page reads. The teaching flag
                            // is true only for the "teaching_tv" action.
                            bundle.putString("VIDEO_ID", videoId);
                            bundle.putBoolean("VIDEO_IS_TEACHING", isTeaching);

                            BaseFragment videoFragment = IndexVideoModelFragment.newInstance(bundle);
                            // The video fragment is added only when isAdded() returns false.
                            if(!videoFragment.isAdded()) {
                                fragments.add(videoFragment);
                            }
                        }

                        tabTitles.add(dataBean.getLabel());
                        tabItems.add(dataBean);

                        tabCount++;

                    }

                }
                // Saves the current position before the adapter is replaced, because a new adapter
                // starts from the first page.
                savedPageIndex = binding.pager.getCurrentItem();
                // 重新设置 ViewPager 适配器
                pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), tabTitles, fragments);
                binding.pager.setAdapter(pagerAdapter);
                // 重新关联 TabLayout 和 ViewPager
                binding.tabLayout.setupWithViewPager(binding.pager);
                // 添加标签选择监听
                binding.tabLayout.addOnTabSelectedListener(tabSelectedListener);

                // Adds a listener on every successful load. Each one moves the pager back to
                // savedPageIndex on later adapter swaps.
                binding.pager.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
                    @Override
                    public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
                        // 恢复之前选中的页面
                        binding.pager.setCurrentItem(savedPageIndex);
                    }
                });
                // Dismisses the previous dialog so only one instance stays open after repeated
                // reloads.
                if (cityDialog != null) {
                    cityDialog.dismiss();
                    cityDialog = null;
                }


                cityDialog = new WelcomeAdDialog(baseActivity);
                // Loads the small ad into the banner container and logo view saved in
                // onCreateView.
                AdHelper.loadAd(baseActivity, bannerContainer, logoView);
                // The city lookup runs only after the tabs exist, because updateLocalTabLabel
                // searches tabTitles.
                if (hasLocalTab) {
                    requestLocalCity();
                }
                // Runs last, so the visible page after a load is the home tab, even after the
                // position restore above.
                binding.pager.setCurrentItem(homeTabIndex);


            }


        });


    }

    /**
     * Renames the tab whose title equals localTabLabel to the province name with the 省 and 市
     * characters removed. For example, 广东省 becomes 广东, and 北京市 becomes 北京. An invalid province
     * keeps the server label. tabTitles itself is not changed, so later calls still find the tab.
     */
    private void updateLocalTabLabel(String provinceName) {
        for (int i = 0; i < tabTitles.size(); i++) {

            String title = tabTitles.get(i);
            if (title.equals(localTabLabel)) {
                String label = localTabLabel;
                if (CommonUtil.isValidString(provinceName)) {
                    label = provinceName.replace("省", "").replace("市", "");
                }

                TabLayout.Tab tabAt = binding.tabLayout.getTabAt(i);
                if (tabAt != null) {

                    tabAt.setText(label);

                }

                // Keeps the label of the "local" entries in the full menu list in step with the
                // tab text.
                for (int j = 0; j < functionTabs.size(); j++) {
                    if (functionTabs.get(j).getAction().equals("local")) {
                        functionTabs.get(j).setLabel(label);
                    }


                }

            }

        }
    }

    @Override
    public void initData() {

    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                   @Nullable Bundle savedInstanceState) {
        // Inflates through data binding and hands this fragment to the layout, so the layout's
        // binding expressions can call its public methods.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_index_v2, container, false);
        binding.setFragment(this);
        // The more-menu layout and the music icon are forced visible on every inflate.
        binding.menuMoreLayout.setVisibility(View.VISIBLE);

        binding.musicIcon.setVisibility(View.VISIBLE);
        binding.searchText.setHint("输入曲名或人名，搜琴曲");
        bannerContainer = binding.smallAdLayout;
        logoView = binding.smallAdImage;
        binding.closeSmallAdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bannerContainer.setVisibility(View.GONE);

            }
        });

        // "url" actions are checked first, whatever their target. The other menus are routed by
        // target to a router screen, a local handler or an inner tab, and unknown targets are
        // ignored.
        navigationMenuDialog = new NavigationDialog(baseActivity, new NavigationMenuTypeAdapter.MenuClickListener() {
            @Override
            public void onMenuClick(Menu item) {
                if (item.getAction().equals("url")) {
                    openWebMenu(item);
                } else {
                    switch (item.getTarget()) {
                        case "blank":
                            openBlankMenu(item);
                            break;
                        case "local":
                            handleLocalMenu(item);
                            break;
                        case "inner":
                            scrollToInnerTab(item);
                            break;
                        default:
                            break;

                    }
                }

            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time onResume runs, so the icon matches MyApp.isPlaying.
        setupMusicIcon(binding.musicIcon, R.drawable.mw1, R.drawable.mw);



    }


    /**
     * Wires the music button and stores the stop and play drawables, then shows the state matching
     * MyApp.isPlaying. A click opens the player screen while a song is current. Otherwise it
     * resumes the last saved list, or, if none is saved, fetches a default list.
     */
    public void setupMusicIcon(ImageView musicIcon, int musicStopIcon, int musicPlayIcon) {
        musicIconView = musicIcon;
        musicIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApp.currentSong == null) {
                    // 恢复上次播放的列表
                    LastSongStore lastSongStore = new LastSongStore(getActivity());
                    SongBean lastSong = lastSongStore.getSong();
                    ArrayList<SongBean> lastSongs = lastSongStore.getSongs();
                    // The saved list is replayed only when both the last song and a non-empty list
                    // were stored.
                    if (lastSong != null && lastSongs != null && lastSongs.size() > 0) {
                        boolean isRadio = lastSongStore.isRadio();
                        String albumTitle = lastSongStore.getAlbumTitle();
                        String albumId = lastSongStore.getAlbumId();
                        String albumThumb = lastSongStore.getAlbumThumb();
                        String albumUrl = lastSongStore.getAlbumUrl();
                        int index = -1;
                        // Finds the saved song in the list by id. If no id matches, nothing plays.
                        for (int i = 0; i < lastSongs.size(); i++) {
                            SongBean songBean = lastSongs.get(i);
                            if (songBean.getId().equals(lastSong.getId())) {
                                index = i;

                                break;

                            }


                        }

                        if (index != -1) {
                            SongPlaybackController.playAlbumSongs(
                                    (BaseActivity) getActivity(),
                                    lastSongs,
                                    index,
                                    isRadio,
                                    albumTitle,
                                    albumId,
                                    albumThumb,
                                    albumUrl
                            );


                        }
                        // Returns even when no index matched, so a saved list never falls through
                        // to the default request.
                        return;


                    }


                    // Default request used when nothing was saved. With REQUEST_FAILED_READ_CACHE
                    // and the key "suibian", a failed request is served from the last cached
                    // response.
                    String suibianUrl = ApiUrls.contentDataUrl() + "&modelid=46&id=625&flag=casual";
                    LogUtils.log("url:" + suibianUrl);
                    OkgoUtils.requestGet(getActivity(), suibianUrl, new FileDownloader.DownloadCallback() {
                        @Override
                        public void onFailure(Exception e) {

                        }

                        @Override
                        public void onResponse(String json) throws Exception {
                            SongDataBean bean = new Gson().fromJson(json, SongDataBean.class);
                            // The error field is a string here, and only the value "0" counts as
                            // success.
                            if (bean != null && CommonUtil.isValidString(bean.getError()) && bean.getError().equals("0")) {
                                SonglistBean songsData = bean.getData();
                                if (songsData != null) {

                                    ArrayList<ContentBean> lists = songsData.getLists();
                                    if (lists != null && lists.size() > 0) {
                                        // Playback starts at the first content item. The radio
                                        // flag is true only when the list's modelid equals "48",
                                        // and no album URL is passed.
                                        SongPlaybackController.playAlbumContents(
                                                (BaseActivity) getActivity(),
                                                lists,
                                                0,
                                                "48".equals(songsData.getModelid()),
                                                songsData.getTitle(),
                                                songsData.getId(),
                                                songsData.getThumb(),
                                                null
                                        );
                                    }

                                }
                            }

                        }
                    }, CacheMode.REQUEST_FAILED_READ_CACHE, "suibian");
                } else {
                    MusicShowActivity.start(getActivity());
                }
            }
        });
        // Both drawables are resolved again on every call, so startMusicAnimation and
        // stopMusicAnimation use the icons from the last setup.
        stopDrawable = getResources()
                .getDrawable(musicStopIcon);
        playDrawable = getResources()
                .getDrawable(musicPlayIcon);
        // Brings the icon in line with the global play state each time the method runs.
        if (MyApp.isPlaying) {
            startMusicAnimation();
        } else {
            stopMusicAnimation();
        }


    }

    /**
     * With a valid auth token, it posts the same 1001 code that the "MyInfo" menu uses. Without
     * one, it opens the login screen.
     */
    public void checkLoginAndOpen() {
        if (CommonUtil.isValidString(UserDao.getAuthToken(baseActivity))) {
            //已登录的 ,打开
            UserToBean userToBean = new UserToBean();
            userToBean.setCode(1001);
            org.greenrobot.eventbus.EventBus
                    .getDefault()
                    .post(userToBean);

        } else {
            //跳转登录
            LoginActivityV1.start(baseActivity);
        }
    }

    /**
     * With the privacy agreement accepted and the location permissions held, it asks
     * LocationHelper for a cached or fresh location. Otherwise it falls back to the city stored in
     * settings. Nothing happens while there are no tabs.
     */
    public void requestLocalCity() {
        SettingsStore settings = new SettingsStore(baseActivity);

        if (settings.isPrivacyAgreed() &&
                !tabTitles.isEmpty() && EasyPermission.build()
                .hasPermission(PERMISSIONS_LOCATION)) {


            LocationHelper.locateWithCache(baseActivity, new LocationHelper.SmartLocationListener() {
                @Override
                public void onLocation(AddressBean addressBean) {
                    // Only the province name is used for the tab label.
                    updateLocalTabLabel(addressBean.getProvinceName());
                }

                @Override
                public void onError(Exception e) {
                    SmartLocationCallbackHelper.onError(this, e);
                }
            });

        } else {
            if (settings.isPrivacyAgreed() &&
                    !tabTitles.isEmpty()) {
                // A null stored city leaves the tab label unchanged.
                AddressBean currentCity = settings.getCurrentCity();
                if (currentCity != null) {
                    updateLocalTabLabel(currentCity.getProvinceName());
                }

            }
        }
    }


    /**
     * Passes the allowed flag to the page currently shown, but only when that page is a
     * BaseIndexFragment and the position is inside the fragments list.
     */
    @Override
    public void onResult(boolean allowed) {
        if (binding != null &&
                binding.pager != null) {
            int i = binding.pager.getCurrentItem();
            if (i >= 0 && i < fragments.size()) {
                BaseFragment baseFragment = fragments.get(i);
                if (baseFragment instanceof BaseIndexFragment) {
                    ((BaseIndexFragment) baseFragment).setUserVisibleHint(allowed);
                }
            }

        }

    }

    /**
     * Shows the dialog created in onCreateView, so it must not be called before the view exists.
     */
    public void showNavigationMenu() {
        if (fragments != null) {
            navigationMenuDialog.show();
        }


    }

    /**
     * Does nothing if no icon has been set up or if an animation is already running. The play
     * drawable must be an AnimationDrawable, because it is cast after being set on the view.
     */
    public void startMusicAnimation() {
        if (musicIconView != null && musicAnimation == null) {
            musicIconView.setImageDrawable(playDrawable);
            // 取出帧动画并重新播放
            musicAnimation = (AnimationDrawable) musicIconView.getDrawable();
            // Stopping before starting makes the animation begin again from its first frame.
            musicAnimation.stop();
            musicAnimation.start();
        }
    }

    /**
     * Drops the running animation so startMusicAnimation can start a new one, then shows the stop
     * drawable.
     */
    public void stopMusicAnimation() {
        if (musicIconView != null) {

            if (musicAnimation != null) {
                musicAnimation.stop();
                musicAnimation = null;
            }
            musicIconView.setImageDrawable(stopDrawable);

        }

    }

    public void openSearch() {
        SearchIndexActivity.start(baseActivity, 0);
    }


    /**
     * Reloads the menu tabs and the avatar, the same two steps as onActivityCreated.
     */
    @Override
    public void refreshData() {
        loadMenuTabs();
        loadAvatar();
    }


    /**
     * Only events of type 1 change the logo, and only while the binding exists. A transparent
     * drawable serves as the placeholder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoLoaded(IndexLogoEvent event) {

        if (binding != null && event != null && event.getType() == 1) {

            ImageLoader.loadWithListener(baseActivity, event.getUrl(), binding.logoIcon, R.drawable.rec_transparent, null);


        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The first load happens here, after the view and binding were created in onCreateView.
        loadMenuTabs();
        loadAvatar();

    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // The actions are handled only while the host activity is alive.
        if (baseActivity != null && !baseActivity.isDestroyed() &&
                !baseActivity.isFinishing()) {
            String action = intent.getAction();
            switch (action) {
                case "UPDATE_LOCAL_CITY":
                    // A city update renames the local tab only when the menu contains one.
                    if (hasLocalTab) {
                        requestLocalCity();
                    }

                    break;
                case "LOGIN_SUCCESS":
                    loadAvatar();
                    // Uploads the stored push registration id after login. Any exception is
                    // swallowed, so a failed cast or upload still lets the ad reload below run.
                    try {
                        MyApp app = (MyApp) baseActivity.getApplication();
                        if (app.pushRegId != null && app.pushRegId.length() > 0) {
                            PushUtils.uploadRegistration(baseActivity, app.pushRegId, app.pushPlatform);

                        }
                    } catch (Exception e) {

                    }

                    if (bannerContainer != null) {
                        AdHelper.loadAd(baseActivity, bannerContainer, logoView);

                    }
                    break;
                case "USER_EXIST":
                    // Shows the default avatar again.
                    binding.userAvatar.setImageResource(R.drawable.default_avatar);
                    break;

                default:
                    break;
            }
        }

        // Every child page gets the intent, whatever the activity's state and whether or not this
        // fragment handled the action.
        for (BaseFragment fragment : fragments) {
            fragment.handleIntent(intent);
        }
    }


}
