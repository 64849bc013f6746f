/*
 * Shows a screen with three list tabs, a header with the signed-in user's organization status, and
 * the city the lists are filtered by. onCreate builds the three RegionChannelListFragment tabs and
 * the pager. It then refreshes the organization status and resolves a city, and selects the tab
 * named by the "Position" extra. A city can come from the settings cache, a location fix or the
 * chooser result, and every path goes through updateCity, which sets the header and fields, and
 * then applyCity, which pushes the city to all three fragments. The status refresh runs again in
 * onResume, and its network response decides which header layouts show and whether the recruit
 * actions are enabled.
 */
package com.evtetro.dygq.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.TabPagerAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.app.fragment.BaseFragment;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.address.AddressBean;
import com.evtetro.dygq.bean.gson.index.UserToBean;
import com.evtetro.dygq.bean.gson.mine.accountinfo.AccountInfoBean;
import com.evtetro.dygq.bean.gson.region.RegionOrganStatusBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.databinding.ActivityRegionChannelBinding;
import com.evtetro.dygq.fragment.region.RegionChannelListFragment;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.k.location.LocationHelper;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader.DownloadCallback;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import pub.devrel.easypermissions.EasyPermissions;

public class RegionChannelActivity extends ImmesionThemeActivity {

    /**
     * Created in onCreate before anything else; setActivity hands this activity to the layout
     * binding.
     */
    public ActivityRegionChannelBinding binding;

    /**
     * Holds the last non-null city passed to updateCity. cityCode copies its code and is what
     * chooseCity hands to the chooser, so it is null until some city arrives.
     */
    public AddressBean city;
    public String cityCode;

    /**
     * Created in onCreate; applyCity dereferences all three, so it must not run before onCreate
     * has built them.
     */
    private RegionChannelListFragment pianoFragment, hiringFragment, recruitFragment;
    /**
     * fragments and tabTitles are parallel: entry i of one is titled by entry i of the other, and
     * that index is also the pager position.
     */
    private final ArrayList<BaseFragment> fragments = new ArrayList<>();
    private final ArrayList<String> tabTitles = new ArrayList<>();

    /**
     * Checked with pub.devrel EasyPermissions in loadCity, while requestLocation checks the same
     * pair through the locationPermissions array with a different permission library.
     */
    private final String[] requiredPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Set only when a status response passes the checks in refreshOrganStatus; the failure path
     * leaves it as it was.
     */
    public RegionOrganStatusBean.DataBean organData = null;

    /**
     * A null city is ignored here, so header text and cityCode keep their old values, while
     * applyCity is still called separately and can hand null to the fragments.
     */
    private void updateCity(AddressBean city) {
        if (city != null) {
            this.city = city;
            cityCode = city.getCode();
            binding.cityText.setText(city.getName());
        }
    }

    /**
     * A cached city from SettingsStore wins over location. Without one, location is tried only
     * when EasyPermissions.hasPermissions(this, requiredPermissions) returns true; otherwise every tab gets a
     * null city.
     */
    private void loadCity() {
        SettingsStore settingsPref = new SettingsStore(currentActivity);

        AddressBean currentCity = settingsPref.getCurrentCity();
        if (currentCity != null) {
            // 获取缓存城市
            updateCity(currentCity);
            applyCity(currentCity);
        } else {
            if (EasyPermissions.hasPermissions(this, requiredPermissions)) {
                requestLocation();
            } else {
                updateCity(null);
                applyCity(null);
            }
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RegionChannelActivity.class);
        context.startActivity(intent);
    }

    /**
     * onCreate reads "Position" with default 0. For example, startAtPosition(ctx, 1) opens the
     * second tab, which holds recruitFragment titled "招生".
     */
    public static void startAtPosition(Context context, int position) {
        Intent intent = new Intent(context, RegionChannelActivity.class);
        intent.putExtra("Position", position);
        context.startActivity(intent);
    }

    /**
     * Has three outcomes. With no stored user it shows the not-logged-in state and makes no
     * request. A failed or rejected request shows the join text. A valid response shows the
     * organization block. Because onCreate and onResume both call it, the first display triggers
     * two requests.
     */
    private void refreshOrganStatus() {
        UserBean userBean = UserDao.loadCurrentUser(activityContext);
        if (userBean == null) {
            // 获取不到用户信息
            // 显示未登录信息
            // 机构信息隐藏
            binding.nameText.setText("未登录");

            binding.funcLayout.setVisibility(View.GONE);
            binding.joinUsText.setVisibility(View.VISIBLE);

            binding.organLayout.setVisibility(View.GONE);

            return;
        }
        // accountInfo may be null; in that case, or when its avatar is empty, the avatar URL is
        // built from the user's uid instead.
        AccountInfoBean infoBean = MyApp.accountInfo;

        String avatar = infoBean != null ? infoBean.getAvatar() : null;
        if (avatar == null || avatar.length() == 0) {
            avatar = ApiUrls.defaultAvatarUrl(userBean.getUid());
        }
        // 显示头像名称
        ImageLoader.loadWithListener(activityContext, avatar, binding.avatar, R.drawable.default_avatar, null);

        binding.nameText.setText(userBean.getUsername());


        String url = ApiUrls.appendUserParams(activityContext, ApiUrls.localUcenterStatusUrl());
        currentActivity.requestWithCallback(url, new DownloadCallback() {

            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);

                // 显示加入本站信息
                // 机构信息隐藏
                binding.funcLayout.setVisibility(View.GONE);
                binding.joinUsText.setVisibility(View.VISIBLE);

                binding.organLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String responseString) throws Exception {
                super.onResponse(responseString);
                // Treated as a failure when parsing gives null, error is non-zero, or data is
                // missing. onFailure is called directly so the header ends up the same as after a
                // network error.
                RegionOrganStatusBean responseBean = new Gson().fromJson(responseString, RegionOrganStatusBean.class);
                if (responseBean == null || responseBean.getError() != 0 || responseBean.getData() == null) {
                    onFailure(new Exception("判定为没有机构"));
                    return;
                }
                organData = responseBean.getData();
                // 显示机构信息
                binding.funcLayout.setVisibility(View.VISIBLE);
                binding.joinUsText.setVisibility(View.GONE);

                binding.organLayout.setVisibility(View.VISIBLE);
                binding.organText.setText(responseBean.getData().getTitle());

                // Only typeid values "188", "189" and "190" set a tag label; any other value
                // leaves the tag text as it was.
                String typeId = responseBean.getData().getTypeid();
                switch (typeId) {
                    case "188":
                        //家教
                        binding.organTagText.setText("家教");
                        break;
                    case "189":
                        //工作室
                        binding.organTagText.setText("工作室");
                        break;
                    case "190":
                        //琴馆
                        binding.organTagText.setText("琴馆");
                        break;
                }

                String dataStatus = responseBean.getData().getStatus();
                // Statuses "0", "1" and "2" disable the audit row and hide its icon. "99" shows
                // the icon, selected and blue when typeid is "190" and yellow otherwise. Any other
                // status leaves these views unchanged.
                switch (dataStatus) {
                    case "0":
                        // 冻结
                        binding.organAuditLayout.setEnabled(false);
                        binding.organAuditText.setEnabled(false);
                        binding.organAuditText.setText("冻结");
                        binding.organAuditIcon.setVisibility(View.GONE);
                        break;
                    case "1":
                        //审核中
                        binding.organAuditLayout.setEnabled(false);
                        binding.organAuditText.setEnabled(false);
                        binding.organAuditText.setText("审核中");
                        binding.organAuditIcon.setVisibility(View.GONE);
                        break;
                    case "2":
                        //修改中
                        binding.organAuditLayout.setEnabled(false);
                        binding.organAuditText.setEnabled(false);
                        binding.organAuditText.setText("修改中");
                        binding.organAuditIcon.setVisibility(View.GONE);
                        break;
                    case "99":
                        //已认证
                        binding.organAuditText.setText("认证");
                        binding.organAuditIcon.setVisibility(View.VISIBLE);

                        if (responseBean.getData().getTypeid().equals("190")) {
                            binding.organAuditLayout.setSelected(true);
                            binding.organAuditText.setSelected(true);
                            binding.organAuditIcon.setImageResource(R.drawable.ic_organ_auth_blue);
                        } else {
                            binding.organAuditLayout.setSelected(false);
                            binding.organAuditText.setSelected(false);
                            binding.organAuditIcon.setImageResource(R.drawable.ic_organ_auth_yellow);
                        }
                        break;
                }

                // Both recruit actions are enabled only when the status is exactly "99"; every
                // other status disables them.
                if (responseBean.getData().getStatus().equals("99")) {
                    binding.funcRecruitText.setEnabled(true);
                    binding.funcRecruitStudentText.setEnabled(true);
                } else {
                    binding.funcRecruitText.setEnabled(false);
                    binding.funcRecruitStudentText.setEnabled(false);

                }

            }
        });
    }


    /**
     * A valid auth token opens the state screen; without one the login screen is started instead.
     */
    public void openOrganState() {
        if (CommonUtil.isValidString(UserDao.getAuthToken(activityContext))) {
            OrganStateActivity.launchState(activityContext);
        } else {
            LoginActivityV1.start4((BaseActivity) activityContext);
        }
    }

    /**
     * Posts a UserToBean with code 1001 to the default EventBus before finishing, so subscribers
     * receive it even though this screen closes.
     */
    public void notifyAndFinish() {
        UserToBean userToBean = new UserToBean();
        userToBean.setCode(1001);
        EventBus.getDefault().post(userToBean);
        finish();
    }

    /**
     * Hands the same city, possibly null, to all three tabs in one step so they never disagree.
     */
    public void applyCity(AddressBean city) {
        pianoFragment.setCity(city);
        hiringFragment.setCity(city);
        recruitFragment.setCity(city);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result under request code 200 is read. The five string extras are
        // copied into a fresh AddressBean, which then takes the same two steps as every other city
        // source.
        if (resultCode == RESULT_OK && requestCode == 200) {
            String code = data.getStringExtra("code");
            String name = data.getStringExtra("name");
            String latitude = data.getStringExtra("latitude");
            String longitude = data.getStringExtra("longitude");
            String parent = data.getStringExtra("parent");

            AddressBean city = new AddressBean();
            city.setCode(code);
            city.setName(name);
            city.setLatitude(latitude);
            city.setLongitude(longitude);
            city.setParent(parent);

            updateCity(city);
            applyCity(city);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_region_channel);
        binding.setActivity(this);

        // The newInstance arguments match list order: 0 is the first tab, 1 the second, 2 the
        // third.
        pianoFragment = RegionChannelListFragment.newInstance(0);
        recruitFragment = RegionChannelListFragment.newInstance(1);
        hiringFragment = RegionChannelListFragment.newInstance(2);

        fragments.add(pianoFragment);
        fragments.add(recruitFragment);
        fragments.add(hiringFragment);

        tabTitles.add("琴馆");
        tabTitles.add("招生");
        tabTitles.add("招聘");

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(),
                fragments, tabTitles);
        // 设置ViewPager最大缓存fragments的个数
        binding.viewPager.setOffscreenPageLimit(fragments.size());

        // 关联TabLayout和ViewPager
        binding.channelTabs.setupWithViewPager(binding.viewPager);
        binding.viewPager.setAdapter(adapter);

        // loadCity can call applyCity right away from the cache, so it must come after the
        // fragments are created above.
        refreshOrganStatus();
        loadCity();

        // A missing extra gives 0, the first tab.
        int position = getIntent().getIntExtra("Position", 0);
        binding.viewPager.setCurrentItem(position);
    }

    private static final String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go to EasyPermissions without callback objects, so nothing in this class is
        // notified through this path.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so status changes made in other screens show up
        // here.
        super.onResume();

        // 刷新我的机构状态
        refreshOrganStatus();
    }

    /**
     * When EasyPermission.build().hasPermission(locationPermissions) returns true, it locates at once. Otherwise it requests
     * with code 1002 and a rationale, and locates only in onPermissionsAccess. Both paths feed
     * updateCity and applyCity.
     */
    public void requestLocation() {
        if (com.zyq.easypermission.EasyPermission.build().hasPermission(locationPermissions)) {
            LocationHelper.locateWithCache(currentActivity, new LocationHelper.SmartLocationListener() {

                @Override
                public void onLocation(AddressBean city) {
                    updateCity(city);
                    applyCity(city);
                }
            });
        } else {
            // 申请权限
            com.zyq.easypermission.EasyPermission.build().mRequestCode(1002).mPerms(locationPermissions).mAlertInfo(new com.zyq.easypermission.bean.PermissionAlertInfo("示例应用需要定位权限", "示例应用需要定位权限，用于获取当前城市显示本地信息，拒绝或取消授权将影响以上功能，不影响使用其他服务")).mResult(new com.zyq.easypermission.EasyPermissionResult() {
                // Runs only after a grant for the request made just below, and then locates the
                // same way the already-granted branch does.
                @Override
                public void onPermissionsAccess(int requestCode) {
                    super.onPermissionsAccess(requestCode);

                    LocationHelper.locateWithCache(currentActivity, new LocationHelper.SmartLocationListener() {

                        @Override
                        public void onLocation(AddressBean city) {
                            updateCity(city);
                            applyCity(city);
                        }
                    });
                }
            }).requestPermission();
        }
    }

    /**
     * Gated on the auth token in the same way as openOrganState.
     */
    public void openOrganActivity() {
        if (CommonUtil.isValidString(UserDao.getAuthToken(activityContext))) {
            OrganActivity.start(activityContext);
        } else {
            LoginActivityV1.start4((BaseActivity) activityContext);
        }
    }

    public void openRecruit() {
        RecruitActivity.start(activityContext);
    }

    public void publishStudent() {
        // 发布学生招生
        RecruitStudentPublishActivity.start(activityContext, null);
    }

    /**
     * Passes the current cityCode, which is still null if no city has been resolved.
     */
    public void chooseCity() {
        ChooseCityActivity.startRegionChooser(this, cityCode);
    }

}
