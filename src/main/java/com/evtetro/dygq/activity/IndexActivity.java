/*
 * Hosts the app's five-tab home screen and gates start-up work behind the privacy agreement.
 * onCreate builds the tabs, registers a broadcast receiver and routes the launch intent. It runs
 * initApp only once privacy has been agreed, either straight away or from the dialog's confirm
 * button. Tabs are fragments tagged "0" to "4" in R.id.content, created lazily by switchTab, and
 * MyApp.currentTab holds the selected index across the activity. Broadcasts and network changes
 * are fanned out to every created tab fragment. The login check in loadUserState drives the user
 * dialogs and the gray home-tab theme.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.PosterPromptLifecycle;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.fragment.BaseFragment;
import com.evtetro.dygq.app.fragment.BaseIndexFragment;
import com.evtetro.dygq.bean.gson.DataBean;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.index.UserToBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.bean.gson.version.Version;
import com.evtetro.dygq.callback.BooleanCallback;
import com.evtetro.dygq.common.ImagePickerUtils;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.FileUtils2;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.dialog.BirthdayTipDialog;
import com.evtetro.dygq.dialog.LoginGuideDialog;
import com.evtetro.dygq.dialog.PointToastDialog;
import com.evtetro.dygq.account.SocialLoginHelper;
import com.evtetro.dygq.ad.AdHelper;
import com.evtetro.dygq.appcontext.ImageSizeUtil;
import com.evtetro.dygq.appcontext.ImageUtils;
import com.evtetro.dygq.k.location.LocationHelper;
import com.evtetro.dygq.music.ad.MusicAdCache;
import com.evtetro.dygq.helper.permission.PermissionHelper;
import com.evtetro.dygq.k.privacy.PrivacyDialog;
import com.evtetro.dygq.k.router.ModelRouter;
import com.evtetro.dygq.fragment.index.dynamic.DynamicFragment;
import com.evtetro.dygq.fragment.index.index.IndexV2Fragment;
import com.evtetro.dygq.fragment.index.mine.MineV2Fragment;
import com.evtetro.dygq.fragment.index.songscore.SongScoreFragment;
import com.evtetro.dygq.fragment.index.tv.TvFragment;
import com.evtetro.dygq.storage.cache.CacheCleaner;
import com.evtetro.dygq.storage.dirs.DirInitializer;
import com.evtetro.dygq.update.AppUpdater;
import com.evtetro.dygq.module.push.PushUtils;
import com.evtetro.dygq.prefs.AppDataStore;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.prefs.UserInfoStore;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.ui.self.GalleryView;
import com.evtetro.dygq.ui.self.TabView;
import com.evtetro.dygq.ui.tips.TipDialogView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.hms.push.HmsMessaging;
import com.lzy.okgo.cache.CacheMode;
import com.umeng.commonsdk.UMConfigure;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements EasyPermissions callbacks so the results of the storage and location request in
 * requestBasePermissions come back to onPermissionsGranted and onPermissionsDenied.
 */
public class IndexActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    BaseFragment currentFragment;
    public GalleryView.MyHandler galleryHandler2;
    private AppDataStore accountStore;
    IndexActivity activity;
    FragmentManager fragmentManager;
    private PosterPromptLifecycle lifecycleTracker;
    private TipDialogView tipDialog;
    public ViewPager viewPager2;
    /**
     * Time of the last back press that showed the exit toast, in milliseconds. At 0 the first
     * press always counts as more than 2000 ms ago.
     */
    private long lastBackPressTime = 0;
    /**
     * Set only by applyGrayTheme and never cleared here. When true, the home tab (index 0) is
     * drawn desaturated.
     */
    private boolean grayTheme = false;
    /**
     * Forwards every received intent to each created tab fragment first, then reacts itself to a
     * few actions. Actions it does not handle fall through to default and do nothing more.
     */
    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // After onDestroy the fragment manager may no longer be usable, so late broadcasts are
            // dropped.
            if (IndexActivity.this.isDestroyed) {
                return;
            }
            Iterator it = IndexActivity.this.getFragmentList().iterator();
            while (it.hasNext()) {
                ((BaseFragment) ((Fragment) it.next())).handleIntent(intent);
            }
            String action = intent.getAction();
            switch (action) {
                case "LOGIN_SUCCESS":
                    // Reloads the login state one second after a login broadcast rather than
                    // immediately, then re-arms the poster prompt check.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            IndexActivity.this.loadUserState();
                        }
                    }, 1000L);
                    IndexActivity.this.lifecycleTracker.scheduleCheck(IndexActivity.this.activity);
                    break;
                case "PAY_SUCCESS":
                    String stringExtra = intent.getStringExtra("goodsid");
                    ProductBean productBean = MyApp.product;
                    // Clears the cached product only when the paid goods id matches it. A payment
                    // for other goods leaves it in place.
                    if (productBean != null && productBean.getId().equals(stringExtra)) {
                        MyApp.product = null;
                    }
                    break;
                case "SHOW_AD":
                    IndexActivity indexActivity = IndexActivity.this;
                    BaseFragment baseFragment = indexActivity.currentFragment;
                    // Ads are shown only while the home fragment is current, because they need its
                    // city dialog and banner container.
                    if (baseFragment instanceof IndexV2Fragment) {
                        AdHelper.showAdFromIntent(indexActivity.activity, intent, ((IndexV2Fragment) baseFragment).cityDialog, ((IndexV2Fragment) baseFragment).bannerContainer);
                    }
                    break;
                case "USER_EXIST":
                    // Stops the check that LOGIN_SUCCESS and onCreate scheduled.
                    IndexActivity.this.lifecycleTracker.cancelCheck();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * At most one of baseIndexFragment and refreshableFragment is non-null; switchTab keeps them
     * in step with the shown tab. They receive active or inactive notices on tab switches and on
     * pause and resume.
     */
    private BaseIndexFragment baseIndexFragment = null;
    private BooleanCallback refreshableFragment = null;
    /**
     * Set by a second back press within 2000 ms. After it is set, the next back press runs the
     * forced update check and then closes the app.
     */
    boolean exitConfirmed = false;
    Handler exitResetHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            IndexActivity.this.exitConfirmed = false;
        }
    };
    TabView tabView;
    boolean isDestroyed = false;
    private boolean isNativeLaunch = false;
    /**
     * Built with no Handler, so onChange is not posted to the main thread. It only logs whether
     * the GPS provider is enabled each time the observed location setting changes.
     */
    private final ContentObserver gpsObserver = new ContentObserver(null) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            LogUtils.log("gps enabled? " + ((LocationManager) IndexActivity.this.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER));
        }
    };

    /**
     * Queries the version endpoint with the channel and the current version name appended. A
     * response with error 0 and non-null data marks tab 4 with the "new" badge. Parse results with
     * other error codes and network failures change nothing.
     */
    private void checkVersion() {
        String versionUrl = ApiUrls.versionUrl();
        this.activity.requestInternal(versionUrl + "&channel=" + CommonUtil.getUmengChannel(this.activity) + "&version=" + ApiUrls.getAppVersionName(this), new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String response) throws Exception {
                Response versionResponse = (Response) new Gson().fromJson(response, new TypeToken<Response<Version>>() {
                }.getType());
                if (versionResponse.getError() == 0) {
                    Version version = (Version) versionResponse.getData();
                    if (version != null) {
                        IndexActivity.this.tabView.showNew(4);
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
            }
        }, null, CacheMode.NO_CACHE, "version", false);
    }

    /**
     * Sets isNative so that handleIntent skips data-Uri routing for launches made from inside the
     * app.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, (Class<?>) IndexActivity.class);
        intent.putExtra("isNative", true);
        context.startActivity(intent);
    }

    /**
     * Runs only after privacy agreement: from onCreate when already agreed, or from the dialog's
     * confirm. It asks for permissions, checks the login, starts observing the location-provider
     * setting and clears the video cache. It then checks for updates, fetches the music ad list
     * and the version, and starts IM, push and analytics. UMConfigure.preInit is called before
     * initUmeng.
     */
    private void initApp() {
        MyApp application = (MyApp) getApplication();
        requestBasePermissions(null);
        loadUserState();
        getContentResolver().registerContentObserver(Settings.Secure.getUriFor("location_providers_allowed"), false, this.gpsObserver);
        CacheCleaner.clearTxVodCache(this.activity);
        new AppUpdater(this.activity).recheck();
        MusicAdCache.fetchAdList(this.activity);
        checkVersion();
        application.initIm();
        application.initPush();
        UMConfigure.preInit(this.activity, null, null);
        application.initUmeng();
    }

    /**
     * Requests with code 1001 only if any of the three permissions is missing. The outcome reaches
     * onPermissionsGranted or onPermissionsDenied via onRequestPermissionsResult.
     */
    private void requestBasePermissions(String rationale) {
        String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, rationale, 1001, perms);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Maps a tab index to its fragment. Any index outside 0 to 4 falls back to the home fragment,
     * for example 7 gives IndexV2Fragment under tag "7".
     */
    private Fragment createFragment(int i) {
        BaseFragment fragment = IndexV2Fragment.newInstance();
        if (i == 0) {
            fragment = IndexV2Fragment.newInstance();
        } else if (i == 1) {
            fragment = SongScoreFragment.newInstance();
        } else if (i == 2) {
            fragment = TvFragment.newInstance();
        } else if (i == 3) {
            fragment = DynamicFragment.newInstance();
        } else if (i == 4) {
            fragment = MineV2Fragment.newInstance();
        }
        return fragment;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.activity = this;
        setContentView(R.layout.activity_main);
        this.accountStore = new AppDataStore(this.activityContext);
        this.fragmentManager = getSupportFragmentManager();
        initTabs();
        registerActionReceiver();
        setStatusBarDefault();
        handleIntent(getIntent());
        final SettingsStore settingsStore = new SettingsStore(getApplicationContext());
        boolean zIsPrivacyAgreed = settingsStore.isPrivacyAgreed();
        DirInitializer.initAppDirs(this);
        if (zIsPrivacyAgreed) {
            initApp();
        } else {
            final PrivacyDialog privacyDialog = new PrivacyDialog(this.activity);
            privacyDialog.show();
            privacyDialog.setConfirmListener(new PrivacyDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    settingsStore.markPrivacyAgreed();
                    IndexActivity.this.initApp();
                }

                // Declining privacy broadcasts CLOSE_APP to this package and releases app
                // resources instead of starting anything.
                @Override
                public void onCancel() {
                    Intent intent = new Intent();
                    intent.setAction("CLOSE_APP");
                    intent.setPackage(IndexActivity.this.getPackageName());
                    IndexActivity.this.activity.sendBroadcast(intent);
                    MyApp.releaseAll();
                }
            });
        }
        // On Huawei devices HMS push may initialise itself automatically.
        if (PushUtils.isHuawei()) {
            HmsMessaging.getInstance(this).setAutoInitEnabled(true);
        }
        EventBus.getDefault().register(this);
        // The tracker is registered for every activity's lifecycle and unregistered in onDestroy.
        // scheduleCheck is armed on each create.
        this.lifecycleTracker = new PosterPromptLifecycle(this);
        getApplication().registerActivityLifecycleCallbacks(this.lifecycleTracker);
        this.lifecycleTracker.scheduleCheck(this.activity);
    }

    /**
     * Records whether the launch came from launch(). For any other intent the data Uri, which may
     * be null, is handed to ModelRouter.
     */
    private void handleIntent(Intent intent) {
        boolean booleanExtra = intent.getBooleanExtra("isNative", false);
        this.isNativeLaunch = booleanExtra;
        if (!booleanExtra) {
            ModelRouter.handleDataUri(this.activity, intent.getData());
        }
    }

    /**
     * Restores the last selected tab from MyApp.currentTab, both in the tab view and by showing
     * its fragment.
     */
    public void initTabs() {
        TabView tabView = (TabView) findViewById(R.id.tabview);
        this.tabView = tabView;
        tabView.init(MyApp.currentTab, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                IndexActivity.this.switchTab(i);
                // On tab 3 the content is laid out under a transparent status bar with dark icons.
                // Every other tab restores the default status bar.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Example: tapping index 3 lays content under a transparent status bar with
                    // dark icons, and tapping 0 restores the default bar.
                    if (i == 3) {
                        IndexActivity.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        IndexActivity.this.getWindow().setStatusBarColor(0);
                    } else {
                        IndexActivity.this.setStatusBarDefault();
                    }
                }
                // Re-applies the window colour filter on every tap. Saturation 0 turns the whole
                // decor view gray only for tab 0 with grayTheme on, and saturation 1 restores full
                // colour elsewhere.
                Paint paint = new Paint();
                ColorMatrix colorMatrix = new ColorMatrix();
                if (IndexActivity.this.grayTheme && i == 0) {
                    colorMatrix.setSaturation(0.0f);
                } else {
                    colorMatrix.setSaturation(1.0f);
                }
                paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                // A hardware layer with a paint is what lets the ColorMatrix filter apply to
                // everything drawn in the window.
                IndexActivity.this.getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            }
        });
        this.tipDialog = (TipDialogView) findViewById(R.id.tip);
        switchTab(MyApp.currentTab);
    }

    private void registerActionReceiver() {
        // All listed actions reach actionReceiver and are forwarded to the tab fragments. Only
        // LOGIN_SUCCESS, PAY_SUCCESS, SHOW_AD and USER_EXIST get extra handling in the receiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("LOGIN_SUCCESS");
        intentFilter.addAction("USER_EXIST");
        intentFilter.addAction("CREATE_SCORELIST");
        intentFilter.addAction("MODIFY_SCORELIST");
        intentFilter.addAction("ADDTO_NEW_SCORELIST");
        intentFilter.addAction("ADD_COLLECT");
        intentFilter.addAction("DELETE_COLLECT");
        intentFilter.addAction("REMOVE_FROM_SCORELIST");
        intentFilter.addAction("DELETE_ALBUM");
        intentFilter.addAction("CHANGE_FAVORITE_STATUS");
        intentFilter.addAction("DELETE_LOCAL");
        intentFilter.addAction("DOWNLOAD_SUCCESS");
        intentFilter.addAction("CREATE_SONGLIST");
        intentFilter.addAction("CREATE_RADIO");
        intentFilter.addAction("MODIFY_SONGLIST");
        intentFilter.addAction("REMOVE_FROM_SONGLIST");
        intentFilter.addAction("REMOVE_FROM_SONGRECORD");
        intentFilter.addAction("ADD_TO_SONGRECORD");
        intentFilter.addAction("ADD_TO_TVRECORD");
        intentFilter.addAction("REMOVE_FROM_TVRECORD");
        intentFilter.addAction("PAY_SUCCESS");
        intentFilter.addAction("MODIFY_THUMB");
        intentFilter.addAction("MODIFY_USERNAME");
        intentFilter.addAction("MODIFY_INTRO");
        intentFilter.addAction("ADD_FOLLOW");
        intentFilter.addAction("DELETE_FOLLOW");
        intentFilter.addAction("DELETE_DYNAMIC");
        intentFilter.addAction("ADD_COMMENT");
        intentFilter.addAction("ADDTO_SCORE");
        intentFilter.addAction("ADDTO_SONG");
        intentFilter.addAction("PUBLISH_DYNAMIC");
        intentFilter.addAction("LIVE_FINISH");
        intentFilter.addAction("ACTION_EXCHANGE_SUCCESS");
        intentFilter.addAction("CREATE_COLUMN");
        intentFilter.addAction("MESSAGE_COUNT_CHANGE");
        intentFilter.addAction("ACTION_GET_COUPON");
        intentFilter.addAction("DYNAMIC_ZAN");
        intentFilter.addAction("playing");
        intentFilter.addAction("paused");
        intentFilter.addAction("SHARETO_DYNAMIC");
        intentFilter.addAction("INIT_DIR");
        intentFilter.addAction("RECORD_ZHENG_NEWS_ADD");
        intentFilter.addAction("RECORD_ZHENG_REN_ADD");
        intentFilter.addAction("UPDATE_LOCAL_CITY");
        intentFilter.addAction("SHOW_AD");
        // Registered with the in-process broadcast manager, so these actions are received only from this app.
        registerReceiver(this.actionReceiver, intentFilter);
    }

    /**
     * Delivered on the main thread by EventBus. Code 1001 selects tab 4, 2101 or 2102 select tab 1
     * and 2103 selects tab 2; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventListener(UserToBean userToBean) {
        int code = userToBean.getCode();
        if (code == 1001) {
            this.tabView.selectTab(4);
        } else if (code == 2101 || code == 2102) {
            this.tabView.selectTab(1);
        } else {
            if (code != 2103) {
                return;
            }
            this.tabView.selectTab(2);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the Back key. Other keys and auto-repeated back events go to the default
        // handling.
        if (keyCode != 4 || event.getRepeatCount() != 0) {
            return super.onKeyDown(keyCode, event);
        }
        if (this.exitConfirmed) {
            new AppUpdater(this.activity).setListener(new AppUpdater.UpdateListener() {
                @Override
                public void onFinished() {
                    Intent intent = new Intent();
                    intent.setAction("CLOSE_APP");
                    intent.setPackage(IndexActivity.this.getPackageName());
                    IndexActivity.this.activity.sendBroadcast(intent);
                }
            }).checkUpdateForced();
        } else if (System.currentTimeMillis() - this.lastBackPressTime > 2000) {
            Toast.makeText(this.activity, getResources().getString(R.string.exitapp), Toast.LENGTH_LONG).show();
            this.lastBackPressTime = System.currentTimeMillis();
        } else {
            this.exitConfirmed = true;
            MyApp.releaseAll();
        }
        // Back is always consumed here, so the activity is not finished by the default handling.
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which calls this activity's PermissionCallbacks
        // methods.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1002 is the image picker. Cancelled or other results are ignored.
        if (resultCode == RESULT_OK && requestCode == 1002) {
            // Compress the picked images in the background, then open the publish page
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    ArrayList pickedList = ImagePickerUtils.getPathsFromIntent(IndexActivity.this.activity, data);
                    ArrayList<String> pathList = new ArrayList<>();
                    FileUtils2 storageUtils = new FileUtils2();
                    if (pickedList != null) {
                        for (int i = 0; i < pickedList.size(); i++) {
                            // Each image is decoded downsampled to about 100 dp in both dimensions
                            // and saved as a JPEG named after the current millisecond. The list
                            // handed on holds the picked paths, not the saved copies.
                            ImageUtils.saveBitmap(ImageUtils.decodeSampledBitmap((String) pickedList.get(i),
                                    DisplayUtils.dpToPx(MyApp.instance.getApplicationContext(), 100.0),
                                    ImageSizeUtil.dp2px(MyApp.instance.getApplicationContext(), 100.0F)),
                                    storageUtils.getRootPath() + "com.evtetro.dygq/images/"
                                    + String.format("img_%d.jpg", Long.valueOf(System.currentTimeMillis())),
                                    Bitmap.CompressFormat.JPEG, true);
                            pathList.add((String) pickedList.get(i));
                        }
                        // Runs only when the picker returned a list, including an empty one.
                        PublishActivity.launchWithPics(IndexActivity.this.activity, pathList);
                    }
                }
            }.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        BaseIndexFragment baseIndexFragment = this.baseIndexFragment;
        if (baseIndexFragment != null) {
            baseIndexFragment.setActive(false);
        }
        BooleanCallback booleanCallback = this.refreshableFragment;
        if (booleanCallback != null) {
            booleanCallback.onResult(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseIndexFragment baseIndexFragment = this.baseIndexFragment;
        if (baseIndexFragment != null) {
            baseIndexFragment.setActive(true);
        }
        BooleanCallback booleanCallback = this.refreshableFragment;
        if (booleanCallback != null) {
            booleanCallback.onResult(true);
        }
    }

    @Override
    public void onNetworkChanged() {
        super.onNetworkChanged();
        if (this.isDestroyed) {
            return;
        }
        Iterator<Fragment> it = getFragmentList().iterator();
        while (it.hasNext()) {
            ((BaseFragment) it.next()).refreshIfConnected();
        }
    }

    @Override
    public void onPermissionsGranted(int i, @NonNull List<String> list) {
        // Directories are initialised again because storage may only now be writable. Location is
        // refreshed only if privacy has been agreed.
        DirInitializer.initAppDirs(this.activity);
        if (new SettingsStore(getApplicationContext()).isPrivacyAgreed()) {
            LocationHelper.refreshLocation(this.activity);
        }
    }

    @Override
    public void onPermissionsDenied(int i, @NonNull List<String> list) {
        // When any denied permission is permanently refused the user is sent through
        // PermissionHelper's request path, otherwise the rationale is shown.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            requestPermissionSetup();
        } else {
            showPermissionTip();
        }
    }

    private void showPermissionTip() {
        PermissionHelper.showRationale(this.activity);
    }

    private void requestPermissionSetup() {
        PermissionHelper.requestPermission(this.activity, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoadingView();
        this.isDestroyed = true;
        getContentResolver().unregisterContentObserver(this.gpsObserver);
        if (this.lifecycleTracker != null) {
            getApplication().unregisterActivityLifecycleCallbacks(this.lifecycleTracker);
            this.lifecycleTracker.cancelCheck();
        }
        try {
            unregisterReceiver(this.actionReceiver);
        } catch (Exception unused) {
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Shows tab i, creating its fragment under tag String.valueOf(i) on first use.
     * hideAllFragments commits its own transaction before this one, so this show runs after the
     * hide. A newly added fragment is not yet in the manager and is not hidden. The previously
     * tracked fragment is told it is inactive before the new one is tracked and activated.
     */
    public void switchTab(int i) {
        MyApp.currentTab = i;
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        String tag = String.valueOf(i);
        Fragment fragment = this.fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = createFragment(i);
            transaction.add(R.id.content, fragment, tag);
        }
        hideAllFragments();
        transaction.show(fragment);
        this.currentFragment = (BaseFragment) fragment;
        transaction.commit();
        BaseIndexFragment baseIndexFragment = this.baseIndexFragment;
        if (baseIndexFragment != null) {
            baseIndexFragment.setActive(false);
        } else {
            BooleanCallback booleanCallback = this.refreshableFragment;
            if (booleanCallback != null) {
                booleanCallback.onResult(false);
            }
        }
        // Index fragments get setActive and other BooleanCallback fragments get onResult. The
        // unused field is cleared so onPause and onResume notify only the current tab.
        if (fragment instanceof BaseIndexFragment) {
            this.baseIndexFragment = (BaseIndexFragment) fragment;
            this.baseIndexFragment.setActive(true);
            this.refreshableFragment = null;
        } else if (fragment instanceof BooleanCallback) {
            this.refreshableFragment = (BooleanCallback) fragment;
            this.refreshableFragment.onResult(true);
            this.baseIndexFragment = null;
        } else {
            this.refreshableFragment = null;
            this.baseIndexFragment = null;
        }
    }

    /**
     * Returns only fragments already created, scanning tags "0" to "4". A fragment under any other
     * tag is never included.
     */
    private ArrayList<Fragment> getFragmentList() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            Fragment fragment = this.fragmentManager.findFragmentByTag(String.valueOf(i));
            if (fragment != null) {
                fragments.add(fragment);
            }
        }
        return fragments;
    }

    private void hideAllFragments() {
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        for (int i = 0; i < 5; i++) {
            Fragment fragment = this.fragmentManager.findFragmentByTag(String.valueOf(i));
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }

    /**
     * Three cases. A stored user id without a login way logs out and shows a toast without any
     * request. A user id with a login way checks the login with the user parameters added. No user
     * id checks it plainly, but only after privacy agreement.
     */
    private void loadUserState() {
        if (CommonUtil.isValidString(UserDao.getUserId(this.activity))) {
            if (!CommonUtil.isValidString(new SettingsStore(this.activity).getLoginWayName())) {
                SocialLoginHelper.logout(this.activity);
                CommonUtil.showShortToast(this.activity, "登录失效，请重新登录");
                return;
            } else {
                String url = ApiUrls.appendUserParams(this.activity, ApiUrls.checkLoginUrl());
                LogUtils.log("url:" + url);
                requestWithCallback(url, new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception exc) {
                    }

                    @Override
                    public void onResponse(String response) throws Exception {
                        ResultBean resultBean = new Gson().fromJson(response, ResultBean.class);
                        // Error "1" means the login is no longer valid, so the user is logged out.
                        // Error "0" instead posts the login share-task event.
                        if (resultBean != null && CommonUtil.isValidString(resultBean.getError()) && resultBean.getError().equals("1")) {
                            SocialLoginHelper.logout(IndexActivity.this.activity);
                            CommonUtil.showShortToast(IndexActivity.this.activity, "登录失效，请重新登录");
                        }
                        if (resultBean != null && "0".equals(resultBean.getError())) {
                            EventBus.getDefault().post(new SplitPosterShareActivity.ShareTaskEvent("login"));
                        }
                        if (resultBean != null) {
                            // Runs for any parsed response, whatever its error code, so the gray
                            // theme applies even when the login is rejected.
                            IndexActivity.this.applyGrayTheme(resultBean.getGray_theme());
                        }
                        if (resultBean != null && resultBean.getData() != null) {
                            DataBean data = resultBean.getData();
                            if (data != null) {
                                if (data.getBirthday() != null) {
                                    UserInfoStore userInfoStore = new UserInfoStore(IndexActivity.this.activityContext);
                                    // Builds a month-and-day label from the birthday data for the
                                    // dialog, next to the stored username and avatar.
                                    new BirthdayTipDialog(IndexActivity.this.activity, userInfoStore.getAccountInfo().getUsername(), userInfoStore.getAccountInfo().getAvatar(), data.getBirthday().getThumb(), data.getBirthday().getMonth() + "月" + data.getBirthday().getDay() + "日").show();
                                }
                                // The point dialog appears only for a positive point value. A
                                // value of zero or less, or any missing level, shows nothing.
                                if (data.getExtra_hook() != null && data.getExtra_hook().getPoint() != null && data.getExtra_hook().getPoint().getValue() > 0) {
                                    new PointToastDialog(IndexActivity.this.activity, data.getExtra_hook().getPoint().getValue()).show();
                                }
                                if (data.getNotify() != null) {
                                    IndexActivity.this.tipDialog.setData(data.getNotify());
                                    // The notice view is filled at once but shown two seconds
                                    // later.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            IndexActivity.this.tipDialog.show();
                                        }
                                    }, 2000L);
                                }
                            }
                        }
                    }
                });
                return;
            }
        }
        if (new SettingsStore(this.activity).isPrivacyAgreed()) {
            requestWithCallback(ApiUrls.checkLoginUrl(), new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception exc) {
                    super.onFailure(exc);
                }

                @Override
                public void onResponse(String response) throws Exception {
                    Map map = (Map) new Gson().fromJson(response, new TypeToken<Map<String, Object>>() {
                    }.getType());
                    if (map != null) {
                        IndexActivity.this.applyGrayTheme((String) map.get("gray_theme"));
                    }
                    if (map != null && map.get("data") != null) {
                        Map data = (Map) map.get("data");
                        if (data != null) {
                            // The login guide is shown at most once per calendar day. The day is
                            // compared as a yyyyMMdd string with the stored date, which is updated
                            // only when the dialog is actually shown.
                            String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
                            SettingsStore settingsStore = new SettingsStore(IndexActivity.this.activity);
                            if (!today.equals(settingsStore.getLoginGuideTipDate())) {
                                Map noLoginInfo = (Map) data.get("no_login_info");
                                if (noLoginInfo != null) {
                                    new LoginGuideDialog(IndexActivity.this.activity, (String) noLoginInfo.get("title"), (String) noLoginInfo.get("description")).show();
                                    settingsStore.setLoginGuideTipDate(today);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Only the value "1" has an effect, and it never turns the theme off. The filter is applied at
     * once only if tab 0 is showing; otherwise the tab click listener applies it when tab 0 is
     * next tapped.
     */
    private void applyGrayTheme(String grayThemeValue) {
        if ("1".equals(grayThemeValue)) {
            this.grayTheme = true;
            if (MyApp.currentTab == 0) {
                Paint paint = new Paint();
                ColorMatrix colorMatrix = new ColorMatrix();
                colorMatrix.setSaturation(0.0f);
                paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            }
        }
    }
}
