/*
 * Loads one organisation's profile by id and shows it on a scrolling detail screen. onCreate wires
 * the banner, toolbar, refresh and dashboard views, then calls requestLocationAndLoad, which
 * builds the request URL, adds the device's coordinates when location is available, and hands the
 * URL to loadOrganInfo. loadOrganInfo parses the JSON with Gson into organInfo and fills one of
 * two header bindings (master or normal), chosen by ccds_identity, along with the map image,
 * picture banner and the panel for the linked app. The header bindings also hold the two counts
 * that later decide whether the detail pages may open. The toQns button fetches a token and starts
 * the other app with it.
 */
package com.evtetro.dygq.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.qns.UserActionAdapter;
import com.evtetro.dygq.adapter.qns.UserActionButtonAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.bean.gson.address.AddressBean;
import com.evtetro.dygq.bean.gson.mine.BannerInfoBean;
import com.evtetro.dygq.bean.gson.qns.QnsOrg;
import com.evtetro.dygq.bean.gson.qns.TokenBean;
import com.evtetro.dygq.bean.gson.region.RegionOrganInfoBean;
import com.evtetro.dygq.blur.BlurImageLoader;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.databinding.ActivityRegionOrganV2Binding;
import com.evtetro.dygq.databinding.RegionOrganMasterBinding;
import com.evtetro.dygq.databinding.RegionOrganNormalBinding;
import com.evtetro.dygq.dialog.Confirm2Dialog;
import com.evtetro.dygq.k.location.LocationHelper;
import com.evtetro.dygq.player.video.DensityUtils;
import com.evtetro.dygq.ui.recycleview.decoration.HLineItemDecoration;
import com.evtetro.dygq.ui.self.dialog.CallDialog;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that loads, shows and refreshes a single organisation, keeping the parsed result in
 * organInfo for the click handlers.
 */
public class RegionOrganActivity extends ImmesionTransActivity {

    /**
     * Fine and coarse location, used both for the permission check and for the permission request
     * in requestLocationAndLoad.
     */
    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Root binding; it contains both header bindings (master and normal), and only one of them is
     * filled per load.
     */
    public ActivityRegionOrganV2Binding binding;
    /**
     * Null until the first successful response. It is replaced on every later successful load, and
     * callOrganContact and the two count helpers read it.
     */
    public RegionOrganInfoBean.DataBean organInfo;
    /**
     * Recreated on each header bind to load the blurred cover behind the header.
     */
    public BlurImageLoader thumbLoader;
    /**
     * Read from the "OrganId" extra in onCreate and appended as "&id=" to every request.
     */
    public String organId;
    /**
     * Rebuilt from the response's pictures on each successful load. The banner's page listener,
     * image loader and click handler all index into it.
     */
    public List<BannerInfoBean> bannerList;
    public String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Reset at the start of each requestLocationAndLoad. The location callback then appends
     * coordinates to it before loading.
     */
    String requestUrl;
    private UserActionAdapter userActionAdapter;
    private UserActionButtonAdapter userActionButtonAdapter;
    /**
     * Set only when the response carries a qns block. openBrowser opens it when the user chooses
     * to download or update the other app.
     */
    private String qnsAndroidUrl;
    /**
     * Created with one column in onCreate; loadOrganInfo changes the span count to fit the first
     * dashboard row.
     */
    private GridLayoutManager gridLayoutManager;

    /**
     * Reads the count that bindStyleOneView stores through setOrganId, or that bindStyleTwoView
     * stores through setPosition. Both are parsed from recruit_students_total. A null binding
     * value counts as 0, so openPrimaryDetail does nothing before the first bind.
     */
    private int getMemberItemCount() {
        Integer cnt;
        // The master binding is read only when organInfo is loaded and its identity is "1", which
        // matches the branch loadOrganInfo used to fill the header.
        if (organInfo != null && "1".equals(organInfo.getCcds_identity())) {
            cnt = binding.master.getOrganId();
        } else {
            cnt = binding.normal.getPosition();
        }
        int memberCnt = 0;
        if (cnt != null) {
            memberCnt = cnt;
        }
        return memberCnt;
    }

    /**
     * Runs a GET with a loading indicator, then fills the whole screen from the response. Failure
     * hides the indicator and ends the pull-to-refresh. On success the header bind methods end the
     * refresh instead.
     */
    private void loadOrganInfo(String requestUrl) {
        LogUtils.debug("url:" + requestUrl);
        showLoading();
        httpGet(requestUrl, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                hideLoading();
                binding.refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                hideLoading();
                Gson gson = new Gson();
                RegionOrganInfoBean regionOrganInfoBean = gson.fromJson(result, RegionOrganInfoBean.class);
                // The data is used only when the body parses, error is 0 and data is present. Any
                // other case goes to onFailure at the end.
                if (regionOrganInfoBean != null && regionOrganInfoBean.getError() == 0 && regionOrganInfoBean.getData() != null) {
                    organInfo = regionOrganInfoBean.getData();
                    if (CommonUtil.isValidString(organInfo.getMobile())) {
                        binding.rlOrganCall.setVisibility(View.VISIBLE);
                    } else {
                        binding.rlOrganCall.setVisibility(View.GONE);
                    }
                    // Calling is enabled only for identity "1", the same test that picks the
                    // master header below.
                    binding.setCallEnabled(organInfo.getCcds_identity().equals("1"));
                    if (organInfo.getCcds_identity().equals("1")) {
                        bindStyleOneView(binding.master);
                    } else {
                        bindStyleTwoView(binding.normal);
                    }
                    // The location row shows only when a city is present. Province, city and
                    // county are then joined with a middle dot, for example "A·B·C".
                    if (CommonUtil.isValidString(organInfo.getCity_str())) {
                        String cityStr = organInfo.getProvince_str() + "·" + organInfo.getCity_str() + "·" + organInfo.getCounty_str();
                        binding.tvOrganCity.setText(cityStr);
                    } else {
                        binding.llOrganCity.setVisibility(View.GONE);
                    }

                    if (CommonUtil.isValidString(organInfo.getAddress())) {
                        binding.tvOrganAddress.setText(organInfo.getAddress());
                    } else {
                        binding.llOrganAddress.setVisibility(View.GONE);
                    }
                    // The static map is requested at the view's current pixel width with a 3:4
                    // aspect. For example, a width of 600 gives a height of 600 * 4 / 3 = 800.
                    // Both sizes are converted with DensityUtils.px2dp and scaled by 1.5 before
                    // going into the map URL at zoom 17.
                    int mapWidth = binding.organMapV1.getWidth();
                    int mapHeight = mapWidth * 4 / 3;
                    int wDp = (int) (DensityUtils.px2dp(activity, mapWidth) * 1.5);
                    int hDp = (int) (DensityUtils.px2dp(activity, mapHeight) * 1.5);
                    String lat;
                    String lon;
                    // Map type "1" uses the t_latitude/t_longitude pair and any other type uses
                    // the plain pair. The same map type is passed to getStaticMapUrl.
                    if ("1".equals(organInfo.getMap_type())) {
                        lat = organInfo.getT_latitude();
                        lon = organInfo.getT_longitude();
                    } else {
                        lat = organInfo.getLatitude();
                        lon = organInfo.getLongitude();
                    }
                    String imgStaticUrl = ApiUrls.getStaticMapUrl(lon, lat, wDp, hDp, 17, organInfo.getMap_type());
                    ImageLoader.loadWithListener(activity, imgStaticUrl, binding.organMapV1, 0, null);

                    // The distance line shows only for values strictly between 0 and 20. For
                    // example, 3.5 shows "3.5km", while 0 or 20 hides the line. The label and
                    // value are rendered as HTML in two grey tones.
                    double distance = CommonUtil.parseDoubleSafe(organInfo.getDistance());
                    if (distance > 0 && distance < 20) {
                        String distanceStr = "<font color=\"#666666\">距离您：</font><font color=\"#333333\">" + organInfo.getDistance() + "km</font>";
                        binding.tvOrganDistance.setText(Html.fromHtml(distanceStr));
                        binding.tvOrganDistance.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvOrganDistance.setVisibility(View.GONE);
                    }

                    binding.tvOrganContacts.setText(organInfo.getContacts());
                    // A new list is built on every load, so pictures from the previous load are
                    // dropped before the banner gets new data.
                    bannerList = new ArrayList<>();

                    if (!organInfo.getPicture().isEmpty()) {
                        binding.jiaoxueShow.setVisibility(View.VISIBLE);
                        List<RegionOrganInfoBean.DataBean.PictureBean> pictureBeanList = regionOrganInfoBean.getData().getPicture();

                        for (RegionOrganInfoBean.DataBean.PictureBean item : pictureBeanList) {
                            BannerInfoBean infoBean = new BannerInfoBean();
                            infoBean.setUrl(item.getUrl());
                            bannerList.add(infoBean);

                        }

                        // Swiping is allowed only when there are at least two pictures. The page
                        // counter starts at "1 / n".
                        if (bannerList.size() > 1) {

                            binding.showBanner.setAllowUserScrollable(true);
                        } else {
                            binding.showBanner.setAllowUserScrollable(false);
                        }
                        binding.showBanner.setBannerData(bannerList);
                        binding.showPointer.setText("1 / " + bannerList.size());
                    } else {
                        binding.jiaoxueShow.setVisibility(View.GONE);
                    }
                    // The qns panel shows only when the block exists. The user name is filled only
                    // when both school and member info exist. The role name is filled only for
                    // role "2".
                    if (organInfo.getQns() != null) {
                        qnsAndroidUrl = organInfo.getQns().getAndroid_url();
                        binding.qnsOrgPanel.setVisibility(View.VISIBLE);
                        QnsOrg.School school = organInfo.getQns().getSchool();
                        QnsOrg.User user = organInfo.getQns().getMemberinfo();
                        if (school != null && user != null) {
                            if ("2".equals(user.getRole())) {
                                binding.qnsRoleName.setText(user.getTeacher_role_name());
                            }
                            binding.qnsUserName.setText(user.getUsername());
                        }
                        if (organInfo.getQns().getDashboard() != null) {
                            if (organInfo.getQns().getDashboard().size() > 0) {
                                // The first dashboard row sets the grid width to its item count,
                                // capped at 5. For example, 3 items give 3 columns and 7 items
                                // give 5 columns. An empty or null first row leaves the grid
                                // unchanged.
                                List<QnsOrg.ActionItem> firstItems = organInfo.getQns().getDashboard().get(0);
                                if (firstItems != null && firstItems.size() > 0) {
                                    if (firstItems.size() < 6) {
                                        gridLayoutManager.setSpanCount(firstItems.size());
                                    } else {
                                        gridLayoutManager.setSpanCount(5);
                                    }
                                    userActionAdapter.setNewData(organInfo.getQns().getDashboard().get(0));
                                }


                            }
                            // The second dashboard row, if present, goes to the horizontal button
                            // list.
                            if (organInfo.getQns().getDashboard().size() > 1) {
                                userActionButtonAdapter.setNewData(organInfo.getQns().getDashboard().get(1));

                            }

                        }
                    } else {
                        binding.qnsOrgPanel.setVisibility(View.GONE);
                    }

                } else {
                    // Sends a bad or error response through the same path as a network failure, so
                    // the loading indicator and the refresh are both ended.
                    onFailure(new Exception("加载琴馆信息失败"));
                }


            }
        });

    }


    /**
     * Starts this screen for the given id. The "OrganId" key must match the one onCreate reads.
     */
    public static void launch(Context c, String organId) {
        Intent intent = new Intent(c, RegionOrganActivity.class);
        intent.putExtra("OrganId", organId);
        c.startActivity(intent);
    }


    /**
     * Builds the base URL with the common params and the id, then loads. Location callbacks add
     * "&latitude=" and "&longitude=" only when an address comes back. A location error loads
     * without coordinates.
     */
    private void requestLocationAndLoad() {
        requestUrl = ApiUrls.appendCommonParams(context, ApiUrls.getRegionOrganInfoUrl());
        requestUrl += "&id=" + organId;
        if (EasyPermission.build().hasPermission(LOCATION_PERMISSIONS)) {
            LocationHelper.locate(activity, false, new LocationHelper.SmartLocationListener() {
                @Override
                public void onError(Exception e) {
                    loadOrganInfo(requestUrl);
                }

                @Override
                public void onLocation(AddressBean addressBean) {
                    if (addressBean != null) {
                        requestUrl += "&latitude=" + addressBean.getLatitude();
                        requestUrl += "&longitude=" + addressBean.getLongitude();
                    }
                    loadOrganInfo(requestUrl);
                }
            });


        } else {
            // Without the permission, this asks for it with request code 1002 and an explanation
            // dialog. If access is granted, onPermissionsAccess locates and loads again.
            EasyPermission
                    .build()
                    .mRequestCode(1002)
                    .mPerms(LOCATION_PERMISSIONS)
                    .mAlertInfo(new PermissionAlertInfo("国琴网需要定位权限", "国琴网需要定位权限，用于获取当前城市显示本地信息，拒绝或取消授权将影响以上功能，不影响使用其他服务"))
                    .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        LocationHelper.locate(activity, false, new LocationHelper.SmartLocationListener() {
                            @Override
                            public void onError(Exception e) {
                                loadOrganInfo(requestUrl);
                            }

                            @Override
                            public void onLocation(AddressBean addressBean) {
                                if (addressBean != null) {
                                    requestUrl += "&latitude=" + addressBean.getLatitude();
                                    requestUrl += "&longitude=" + addressBean.getLongitude();
                                }
                                loadOrganInfo(requestUrl);
                            }
                        });
                    }
                }).requestPermission();
            // Loads straight away without coordinates, not waiting for the permission result. If
            // access is later granted, a second load with coordinates follows.
            loadOrganInfo(requestUrl);//不授权直接请求不带经纬度的数据
        }
    }


    /**
     * Opens the card screen for the same organisation id.
     */
    public void openCardPage() {
        RegionOrganCardActivity.start(context, organId);
    }


    /**
     * Opens qnsAndroidUrl in whatever app handles ACTION_VIEW. Any exception, including none being
     * set or no handler, shows a toast instead.
     */
    private void openBrowser() {
        try {
            Uri uri = Uri.parse(qnsAndroidUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            CommonUtil.showShortToast(activity, "打开浏览器失败");
        }

    }

    /**
     * Same pattern as getMemberItemCount, but reads the count parsed from recruit_total
     * (setRegionId on master, setCount on normal). A null value counts as 0.
     */
    private int getGroupItemCount() {
        Integer cnt;
        if (organInfo != null && "1".equals(organInfo.getCcds_identity())) {
            cnt = binding.master.getRegionId();
        } else {
            cnt = binding.normal.getCount();
        }
        int groupCnt = 0;
        if (cnt != null) {
            groupCnt = cnt;
        }
        return groupCnt;
    }

    /**
     * Opens detail mode 2 only when the recruit_total count is non-zero.
     */
    public void openSecondaryDetail() {
        if (getGroupItemCount() == 0) return;
        RegionOrganDetailActivity.start(context, organId, 2);


    }

    /**
     * Opens detail mode 1 only when the recruit_students_total count is non-zero.
     */
    public void openPrimaryDetail() {

        if (getMemberItemCount() == 0) return;
        RegionOrganDetailActivity.start(context, organId, 1);


    }

    /**
     * Opens the organisation-state screen. It takes no id.
     */
    public void openOrganState() {
        OrganStateActivity.launchState(context);
    }


    /**
     * Fills the master header from organInfo. It expects organInfo to be set, and loadOrganInfo
     * calls it only after a successful parse. It also ends the pull-to-refresh and sets the
     * toolbar and card titles, depending on whether the logged-in user id equals the
     * organisation's uid.
     */
    public void bindStyleOneView(RegionOrganMasterBinding holder) {
        binding.refreshLayout.finishRefresh();
        holder.setActivity(this);
        holder.title.setText(organInfo.getTitle());
        String userId = UserDao.getUserId(context);
        if (CommonUtil.isValidString(userId) && userId.equals(organInfo.getUid())) {
            binding.title.setText("我的琴馆");
        } else {
            binding.title.setText("琴馆");
        }
        thumbLoader = new BlurImageLoader(context, holder.cover, 15, 5);
        thumbLoader.load(organInfo.getThumb(), R.drawable.img_chuancheng_bg);
        // Type ids 188, 189 and 190 map to three labels. Any other id clears the tag text.
        switch (organInfo.getTypeid()) {
            case "188":
                holder.tag.setText("家教");
                break;
            case "189":
                holder.tag.setText("工作室");
                break;
            case "190":
                holder.tag.setText("琴馆");
                break;
            default:
                holder.tag.setText(null);
                break;
        }

        // Type 190 switches the tag and badge to the selected state with the blue icon. All other
        // types use the yellow icon.
        if (organInfo.getTypeid().equals("190")) {
            holder.tag.setSelected(true);
            holder.authLayout.setSelected(true);
            holder.authIcon.setImageResource(R.drawable.ic_organ_auth_blue);
        } else {
            holder.tag.setSelected(false);
            holder.authLayout.setSelected(false);
            holder.authIcon.setImageResource(R.drawable.ic_organ_auth_yellow);
        }
        // The verification text shows only for status "99". Its wording depends on whether the
        // type is 190.
        if (organInfo.getStatus().equals("99")) {
            holder.authText.setVisibility(View.VISIBLE);
            if (organInfo.getTypeid().equals("190")) {
                holder.authText.setText("企业信息已认证");
            } else {
                holder.authText.setText("个人信息已认证");
            }
        } else {
            holder.authText.setVisibility(View.GONE);
        }
        ImageLoader.load(context, organInfo.getThumb(), holder.thumb);
        // These two stored counts are what getMemberItemCount and getGroupItemCount later read to
        // gate the detail pages.
        holder.setOrganId(CommonUtil.parseIntSafe(organInfo.getRecruit_students_total()));
        holder.setRegionId(CommonUtil.parseIntSafe(organInfo.getRecruit_total()));
        if (CommonUtil.isValidString(userId) && userId.equals(organInfo.getUid())) {
            holder.setFlag(true);
            binding.saveTitle.setText("我的名片");
        } else {
            holder.setFlag(false);
            binding.saveTitle.setText("TA的名片");
        }
        // Honor title; the padding shrinks as the title gets longer
        if (organInfo.getCcds() != null) {
            int wordlen = organInfo.getCcds().getTitle().length();
            // For example, a three-character title gets 15dp each side and a one-character title
            // gets 25dp.
            if (wordlen >= 4) {
                holder.authHint.setPadding(DensityUtils.dp2px(context, 6), 0, DensityUtils.dp2px(context, 6), 0);

            } else if (wordlen == 3) {
                holder.authHint.setPadding(DensityUtils.dp2px(context, 15), 0, DensityUtils.dp2px(context, 15), 0);

            } else if (wordlen == 2) {
                holder.authHint.setPadding(DensityUtils.dp2px(context, 20), 0, DensityUtils.dp2px(context, 20), 0);
            } else {
                holder.authHint.setPadding(DensityUtils.dp2px(context, 25), 0, DensityUtils.dp2px(context, 25), 0);
            }
            holder.authHint.setText(organInfo.getCcds().getTitle());

        }
        if (CommonUtil.isValidString(organInfo.getDescription())) {
            holder.descriptionLayout.setVisibility(View.VISIBLE);

            // The master header renders the description as HTML, unlike the normal header, which
            // shows it as plain text.
            holder.description.setText(Html.fromHtml(organInfo.getDescription()));
            // Collapse to three lines with an expand button when the text is longer
            holder.description.post(new Runnable() {
                @Override
                public void run() {
                    if (holder.description.getLineCount() > 3) {
                        holder.full.setVisibility(View.VISIBLE);
                        holder.description.setMaxLines(3);
                    } else {
                        holder.full.setVisibility(View.GONE);
                        holder.description.setMaxLines(Integer.MAX_VALUE);
                    }
                }
            });

        } else {
            holder.descriptionLayout.setVisibility(View.GONE);
        }
        // Tapping the expand button removes the three-line limit and hides the button. It is never
        // shown again for this bind.
        holder.full.setOnClickListener(v -> {
            holder.full.setVisibility(View.GONE);
            holder.description.setMaxLines(Integer.MAX_VALUE);
        });
    }

    /**
     * Shows a toast while the first load is still pending. The call dialog, with mobile and
     * telephone, opens only when a valid mobile exists.
     */
    public void callOrganContact() {
        if (organInfo == null) {
            CommonUtil.showShortToast(context, "信息加载中");
            return;
        }
        if (CommonUtil.isValidString(organInfo.getMobile())) {
            new CallDialog(this, organInfo.getMobile(), organInfo.getTelephone()).show();
        }

    }

    /**
     * Same steps as bindStyleOneView for the normal header, except that it has no honor-title
     * badge, sets the description as plain text, and stores the counts through setPosition and
     * setCount.
     */
    public void bindStyleTwoView(RegionOrganNormalBinding holder) {
        binding.refreshLayout.finishRefresh();
        holder.setActivity(this);
        String userId = UserDao.getUserId(context);
        holder.titleText.setText(organInfo.getTitle());

        if (CommonUtil.isValidString(userId) && userId.equals(organInfo.getUid())) {
            binding.title.setText("我的琴馆");
        } else {
            binding.title.setText("琴馆");
        }
        thumbLoader = new BlurImageLoader(context, holder.cover, 15, 5);
        thumbLoader.load(organInfo.getThumb(), R.drawable.img_chuancheng_bg);
        switch (organInfo.getTypeid()) {
            case "188":
                holder.tagText.setText("家教");
                break;
            case "189":
                holder.tagText.setText("工作室");
                break;
            case "190":
                holder.tagText.setText("琴馆");
                break;
            default:
                holder.tagText.setText(null);
                break;
        }

        if (organInfo.getTypeid().equals("190")) {
            holder.tagText.setSelected(true);
            holder.authLayout.setSelected(true);
            holder.authIcon.setImageResource(R.drawable.ic_organ_auth_blue);

        } else {
            holder.tagText.setSelected(false);
            holder.authLayout.setSelected(false);
            holder.authIcon.setImageResource(R.drawable.ic_organ_auth_yellow);
        }
        if (organInfo.getStatus().equals("99")) {
            holder.authText.setVisibility(View.VISIBLE);
            if (organInfo.getTypeid().equals("190")) {
                holder.authText.setText("企业信息已认证");
            } else {
                holder.authText.setText("个人信息已认证");
            }
        } else {
            holder.authText.setVisibility(View.GONE);
        }
        ImageLoader.load(context, organInfo.getThumb(), holder.thumb);
        // These are the counts getMemberItemCount and getGroupItemCount read when the header is
        // not master.
        holder.setPosition(CommonUtil.parseIntSafe(organInfo.getRecruit_students_total()));
        holder.setCount(CommonUtil.parseIntSafe(organInfo.getRecruit_total()));
        if (CommonUtil.isValidString(userId) && userId.equals(organInfo.getUid())) {
            holder.setFlag(true);
            binding.saveTitle.setText("我的名片");
        } else {
            holder.setFlag(false);
            binding.saveTitle.setText("TA的名片");
        }

        if (CommonUtil.isValidString(organInfo.getDescription())) {
            holder.descriptionLayout.setVisibility(View.VISIBLE);
            holder.descriptionText.setText(organInfo.getDescription());
            // Collapse to three lines with an expand button when the text is longer
            holder.descriptionText.post(new Runnable() {
                @Override
                public void run() {
                    if (holder.descriptionText.getLineCount() > 3) {
                        holder.fullText.setVisibility(View.VISIBLE);
                        holder.descriptionText.setMaxLines(3);
                    } else {
                        holder.fullText.setVisibility(View.GONE);
                        holder.descriptionText.setMaxLines(Integer.MAX_VALUE);
                    }
                }
            });

        } else {
            holder.descriptionLayout.setVisibility(View.GONE);
        }
        holder.fullText.setOnClickListener(v -> {
            holder.fullText.setVisibility(View.GONE);
            holder.descriptionText.setMaxLines(Integer.MAX_VALUE);
        });

    }

    /**
     * Sets up the views and listeners first, then starts the load last. loadOrganInfo uses
     * gridLayoutManager and both adapters, so they must exist before requestLocationAndLoad runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_region_organ_v2);
        binding.setActivity(this);
        // May be null if launched without the extra. It is then appended to the URL as text.
        organId = getIntent().getStringExtra("OrganId");
        binding.showBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Integer addition runs before string concatenation here. For example, position 2
                // with five pictures shows "3 / 5".
                binding.showPointer.setText(position + 1 + " / " + bannerList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        binding.showBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Banner pages exist only after setBannerData, so bannerList has been built by the
                // time this runs.
                BannerInfoBean bannerInfoBean = bannerList.get(position);
                ImageView imageView = (ImageView) view;
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.loadWithListener(activity, bannerInfoBean.getUrl(), imageView, R.drawable.default_rec, null);
            }
        });
        binding.showBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // The preview gets every banner URL and starts at the tapped position.
                ArrayList<String> urls = new ArrayList<>();
                for (BannerInfoBean bean : bannerList) {
                    urls.add(bean.getUrl());
                }
                PreviewScoreActivity.startPreviewWithSwitch(activity, position, urls, false);
            }
        });
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The toolbar turns black and shows the title as soon as content scrolls off the
                // top. It goes transparent again only at scrollY 0.
                if (scrollY > 0) {
                    binding.toolbar.setBackgroundColor(Color.BLACK);
                    binding.title.setVisibility(View.VISIBLE);
                } else {
                    binding.toolbar.setBackgroundColor(Color.TRANSPARENT);
                    binding.title.setVisibility(View.GONE);
                }
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull refresh rebuilds the URL and location from scratch, the same way the
                // first load does.
                requestLocationAndLoad();
            }
        });
        // Starts with one column. loadOrganInfo widens it to match the first dashboard row.
        gridLayoutManager = new GridLayoutManager(activity, 1);
        binding.dashboardList.setLayoutManager(gridLayoutManager);
        userActionAdapter = new UserActionAdapter(activity);
        binding.dashboardList.setAdapter(userActionAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.actionList.setLayoutManager(linearLayoutManager);
        // Horizontal list for the second dashboard row, with a line divider between items.
        binding.actionList.addItemDecoration(new HLineItemDecoration(activity, 20, true));
        userActionButtonAdapter = new UserActionButtonAdapter(activity);
        binding.actionList.setAdapter(userActionButtonAdapter);
        binding.toQns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's enabled state guards against a second token request while one is in
                // flight. It is re-enabled on every outcome: success, error, failure and dialog
                // choice.
                if (v.isEnabled()) {
                    v.setEnabled(false);
                    // getLaunchIntentForPackage returns null when the package is not installed,
                    // which leads to the download dialog below.
                    Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.qinnashouapp.huanke");
                    if (intent != null) {
                        ComponentName comp = new ComponentName("com.qinnashouapp.huanke", "com.qinnashouapp.huanke.page.auth.ThirdOrgAuthActivity");
                        String getTokenUrl = ApiUrls.appendCommonParams(activity, ApiUrls.getQnsTokenUrl());
                        activity.httpGet(getTokenUrl, new FileDownloader.DownloadCallback() {
                            @Override
                            public void onResponse(String result) {
                                try {
                                    Gson gson = new Gson();
                                    TokenBean tokenBean = gson.fromJson(result, TokenBean.class);
                                    if (tokenBean.getError() == 0) {
                                        // The launch intent is redirected to a specific activity
                                        // in that app and carries this app's package name and the
                                        // fetched token.
                                        intent.setComponent(comp);
                                        intent.putExtra("from", "com.evtetro.dygq");
                                        intent.putExtra("token", tokenBean.getData().getToken());
                                        activity.startActivity(intent);
                                    } else {
                                        CommonUtil.showShortToast(activity, "获取令牌失败:" + tokenBean.getMsg());
                                    }

                                } catch (ActivityNotFoundException e) {
                                    new Confirm2Dialog(activity, "琴拿手还课APP版本过低，去下载最新版本？", "去更新", new Confirm2Dialog.Confirm2Listener() {
                                        @Override
                                        public void onCancel() {
                                            v.setEnabled(true);
                                        }

                                        @Override
                                        public void onSure() {
                                            v.setEnabled(true);
                                            openBrowser();
                                        }
                                    }).show();
                                } catch (Exception e) {
                                    // Parse problems, such as a null bean or missing data, are
                                    // reported through the same toast path as network failures.
                                    onFailure(e);
                                } finally {
                                    // Runs after every branch, so the button is usable again even
                                    // while an update dialog is still open.
                                    v.setEnabled(true);
                                }


                            }

                            @Override
                            public void onFailure(Exception e) {
                                v.setEnabled(true);
                                CommonUtil.showShortToast(activity, "获取令牌失败:" + e.getMessage());
                            }
                        });

                    } else {
                        //没有安装琴拿手还课
                        new Confirm2Dialog(activity, "尚未安装琴拿手还课APP，去下载？", "去下载", new Confirm2Dialog.Confirm2Listener() {
                            @Override
                            public void onCancel() {
                                v.setEnabled(true);
                            }

                            @Override
                            public void onSure() {
                                v.setEnabled(true);
                                openBrowser();
                            }
                        }).show();

                    }
                } else {
                    // Reached only when the button is disabled, meaning a token request is still
                    // pending.
                    CommonUtil.showShortToast(activity, "正在获取令牌，请稍等");
                }
            }
        });
        // The first load. Later loads come only from pull-to-refresh.
        requestLocationAndLoad();

    }


}
