/*
 * Lets the user fill in and submit an organisation application: cover image, province/city/county,
 * location, detailed address, optional telephone and email, certificate number, description,
 * certificate photos and up to 12 gallery pictures. onCreate wires the data-binding layout, the
 * draggable picture grid and the location search list, then starts the location/map check, the
 * region-tree load and the prefill request for existing organisation info. Each photo action
 * stores pendingRequestCode before opening CameraDialog; onActivityResult turns the returned image
 * into a call to uploadImage, whose success handler reads that shared code to decide which URL
 * field and view receive the upload. submitInfo reads the bound fields back, validates them in a
 * fixed order and posts them as indexed form parameters.
 */
package com.evtetro.dygq.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.region.OrganSearchCityAdapterV1;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.app.manager.ActivityStack;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.ResultV2Bean;
import com.evtetro.dygq.bean.gson.RowData;
import com.evtetro.dygq.bean.gson.address.AddressBean;
import com.evtetro.dygq.bean.gson.region.OrganInfoBean;
import com.evtetro.dygq.bean.gson.region.RegionCityTreeBean;
import com.evtetro.dygq.bean.gson.tdmap.SearchCity;
import com.evtetro.dygq.common.ImagePickerUtils;
import com.evtetro.dygq.region.RegionPickerDialog;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.databinding.AdapterPicAddBinding;
import com.evtetro.dygq.databinding.OrganPublishInfoBinding;
import com.evtetro.dygq.image.UploadHelper;
import com.evtetro.dygq.k.location.LocationCallbackHelper;
import com.evtetro.dygq.k.location.LocationHelper;
import com.evtetro.dygq.k.location.SmartLocationCallbackHelper;
import com.evtetro.dygq.helper.permission.PermissionHelper;
import com.evtetro.dygq.player.video.DensityUtils;
import com.evtetro.dygq.ui.recycleview.PicGridAdapter;
import com.evtetro.dygq.ui.recycleview.PicGridManager;
import com.evtetro.dygq.ui.recycleview.PicItemDecoration;
import com.evtetro.dygq.ui.self.dialog.CameraDialog;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader.DownloadCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Implements EasyPermissions.PermissionCallbacks so that results forwarded from
 * onRequestPermissionsResult reach onPermissionsGranted and onPermissionsDenied; the location
 * permission itself is requested through the separate EasyPermission builder in
 * checkLocationPermission.
 */
public class OrganPublishInfoActivity extends ImmesionThemeActivity
        implements EasyPermissions.PermissionCallbacks {

    /**
     * Binding for activity_organ_publish_info; the layout gets this activity through setActivity,
     * and submitInfo reads the form text back through its getters, in the same property pairs that
     * loadOrganInfo fills.
     */
    public OrganPublishInfoBinding binding;
    /**
     * Holds gallery image URLs, prefilled or uploaded, in display order; its footer is the
     * add-picture button, which is removed once the list reaches MAX_PICTURE_COUNT and re-added
     * after a deletion.
     */
    public PicGridAdapter pictureAdapter;

    /**
     * These codes are only stored in pendingRequestCode to route a finished upload to the right
     * slot; onActivityResult itself handles result codes 88, 1010 and 1011.
     */
    private static final int LICENSE_REQUEST_CODE = 60001;
    private static final int ID_FRONT_REQUEST_CODE = 60002;
    private static final int ID_BACK_REQUEST_CODE = 60003;
    private static final int THUMB_REQUEST_CODE = 60004;
    private static final int PICTURE_REQUEST_CODE = 60008;
    /**
     * Cap on gallery pictures: reaching it removes the add footer, and it is also handed to
     * CameraDialog when choosing pictures.
     */
    private static final int MAX_PICTURE_COUNT = 12;

    /**
     * Both fine and coarse location must be held for checkLocationPermission to locate without
     * asking.
     */
    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };


    /**
     * Requests one location fix and shows a static map image for it at zoom 17 with map type "1".
     * The fix is only drawn; latitude and longitude are not updated, so it does not affect what
     * submitInfo sends.
     */
    private void showCurrentLocationMap() {
        LocationHelper.requestSingleLocation(mActivity, new LocationHelper.LocationRequestCallback() {
            @Override
            public void onLocationReceived(Location location) {
                int viewWidth = binding.mapView.getWidth();
                int viewHeight = binding.mapView.getHeight();
                // The request size is the view size in dp times 1.5, truncated: if px2dp turns a
                // 600x300 px view into 300x150, the URL asks for 450x225.
                int width = (int) (DensityUtils.px2dp(mActivity, viewWidth) * 1.5);
                int height = (int) (DensityUtils.px2dp(mActivity, viewHeight) * 1.5);
                String url = ApiUrls.staticMapUrl(location.getLongitude()+"", location.getLatitude()+"", width, height, 17,"1");
                ImageLoader.loadWithListener(mActivity, url, binding.mapView, 0, null);
            }

            @Override
            public void onError(Exception e) {
                // Errors are handed to the shared helper, so this screen adds no handling of its
                // own.
                LocationCallbackHelper.onError(this,e);
            }
        });
    }

    /**
     * With both location permissions held it locates (possibly from a cache) and then draws the
     * current-position map; otherwise it asks with request code 1002 and an explanation dialog,
     * and runs the same locate-then-map sequence only when access is granted. In both paths
     * showCurrentLocationMap then requests its own single fix rather than using the AddressBean
     * delivered here.
     */
    private void checkLocationPermission() {
        if (com.zyq.easypermission.EasyPermission.build().hasPermission(LOCATION_PERMISSIONS)) {
            LocationHelper.locateWithCache(mActivity, new LocationHelper.SmartLocationListener() {
                @Override
                public void onLocation(AddressBean location) {
                    showCurrentLocationMap();
                }

                @Override
                public void onError(Exception e) {
                    SmartLocationCallbackHelper.onError(this,e);
                }
            });
        } else {
            com.zyq.easypermission.EasyPermission.build().mRequestCode(1002).mPerms(LOCATION_PERMISSIONS)
                    .mAlertInfo(new com.zyq.easypermission.bean.PermissionAlertInfo("示例应用需要定位权限", "示例应用需要定位权限，用于显示机构当前地图位置，拒绝或取消授权将影响以上功能，不影响使用其他服务"))
                    .mResult(new com.zyq.easypermission.EasyPermissionResult() {
                        @Override
                        public void onPermissionsAccess(int requestCode) {
                            super.onPermissionsAccess(requestCode);
                            LocationHelper.locateWithCache(mActivity, new LocationHelper.SmartLocationListener() {
                                @Override
                                public void onLocation(AddressBean location) {
                                    showCurrentLocationMap();
                                }

                                @Override
                                public void onError(Exception e) {
                                    SmartLocationCallbackHelper.onError(this,e);
                                }
                            });
                        }

                    }).requestPermission();

        }
    }



    /**
     * Starts this screen with publishType in the "PublishType" extra: 1 means business-licence
     * certificates, any other value means ID front/back, and 2 versus other values picks the
     * studio or teacher ID image views.
     */
    public static void launch(Context context, int publishType) {
        Intent intent = new Intent(context, OrganPublishInfoActivity.class);
        intent.putExtra("PublishType", publishType);
        context.startActivity(intent);
    }

    /**
     * Shows keyword matches for the location input; its rows are replaced by each successful
     * searchCities response.
     */
    private OrganSearchCityAdapterV1 searchCityAdapter;
    /**
     * Coordinates as strings, set from a chosen search result or from the prefilled info in
     * showLocationMap; submitInfo sends them, with the type marker, only when both are non-empty.
     */
    public String latitude;
    public String longitude;
    /**
     * Cover image URL; submitInfo refuses to post while it is empty, and previewThumb does nothing
     * until it is set.
     */
    public String thumbUrl;
    /**
     * Region ids kept as strings, from the region picker or the prefilled info; a non-empty city
     * is required before a keyword search runs and before submitting.
     */
    public String province;
    public String city;
    public String county;
    /**
     * Uploaded or prefilled certificate URLs; which of them submitInfo requires depends on
     * publishType.
     */
    private String licenseUrl;
    private String idFrontUrl;
    private String idBackUrl;
    /**
     * Read once from the launch intent in onCreate; defaults to 0 when the extra is absent, which
     * the code treats like any non-1 type.
     */
    private int publishType;
    /**
     * The most recently shown dialog; onActivityResult case 1010 asks it for the captured file
     * path.
     */
    private CameraDialog cameraDialog;
    /**
     * Region tree for the picker; stays empty until loadRegionCities gets a response with error 0,
     * and while empty showRegionPicker only shows a toast.
     */
    public List<RegionCityTreeBean.DataBean.RowsBean> regionCities = new ArrayList<>();
    /**
     * Location text loaded from the server; when the location input text equals it, the search
     * list is hidden instead of searching, so the loaded value alone does not open the list.
     */
    public String lastLocation = "";
    /**
     * 选择省/市/区
     */
    public void showRegionPicker() {
        // Guard against opening the picker before the region tree has loaded or after a failed
        // load.
        if (regionCities.isEmpty()) {
            CommonUtil.showShortToast(mContext, "城市信息加载失败");
            return;
        }
        new RegionPickerDialog.Builder(mContext, regionCities)
                .setListener(new RegionPickerDialog.Builder.OnRegionSelectedListener() {
                    @Override
                    public void onRegionResult(int provinceId, int cityId, int areaId,String provinceName, String cityName, String areaName) {
                        // 更新地址显示
                        String address = provinceName + "/" + cityName + "/" + areaName;
                        // The ids go to the fields sent on submit, while the binding only gets the
                        // display names joined by "/", such as "A/B/C".
                        province=String.valueOf(provinceId);
                        city=String.valueOf(cityId);
                        county=String.valueOf(areaId);
                        binding.setAddress(address);
                    }
                }).build().show();
    }
    /**
     * 选择封面图
     */
    public void takeThumbPhoto() {
        // The code must be set before the dialog opens because uploadImage reads it when the
        // upload finishes; the timestamped name gives each capture a fresh file that case 1010
        // later looks up.
        pendingRequestCode = THUMB_REQUEST_CODE;
        photoFileName = System.currentTimeMillis() + ".jpg";
        cameraDialog = new CameraDialog(mActivity, photoFileName);
        cameraDialog.show();
    }

    /**
     * 预览封面图
     */
    public void previewThumb() {
        // Nothing to preview until an upload or the prefill has set the URL; the viewer gets a
        // one-item list starting at index 0.
        if (!CommonUtil.isValidString(thumbUrl)) {
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        list.add(thumbUrl);
        PreviewScoreActivity.startScoreForResult(mActivity, 0, list);
    }

    /**
     * 拍摄身份证反面照/选择
     */
    public void takeIdBackPhoto() {
        // Same flow as the cover photo, but the finished upload fills idBackUrl and, depending on
        // publishType, the studio or teacher back image.
        pendingRequestCode = ID_BACK_REQUEST_CODE;
        photoFileName = System.currentTimeMillis() + ".jpg";
        cameraDialog = new CameraDialog(mActivity, photoFileName);
        cameraDialog.show();
    }

    /**
     * 预览身份证反面照
     */
    public void previewIdBack() {
        // Same single-image preview as the cover, using the ID back URL.
        if (!CommonUtil.isValidString(idBackUrl)) {
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        list.add(idBackUrl);
        PreviewScoreActivity.startScoreForResult(mActivity, 0, list);
    }

    /**
     * 拍摄身份证正面照/选择
     */
    public void takeIdFrontPhoto() {
        // Same flow as the cover photo, but the finished upload fills idFrontUrl and the studio or
        // teacher front image chosen by publishType.
        pendingRequestCode = ID_FRONT_REQUEST_CODE;
        photoFileName = System.currentTimeMillis() + ".jpg";
        cameraDialog = new CameraDialog(mActivity, photoFileName);
        cameraDialog.show();
    }

    /**
     * 预览身份证正面照
     */
    public void previewIdFront() {
        // Same single-image preview as the cover, using the ID front URL.
        if (!CommonUtil.isValidString(idFrontUrl)) {
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        list.add(idFrontUrl);
        PreviewScoreActivity.startScoreForResult(mActivity, 0, list);
    }

    /**
     * 选择图片
     */
    public void choosePictures() {
        // Unlike the single-photo actions, no new photoFileName is generated here; each returned
        // picture is uploaded separately and appended to the grid.
        pendingRequestCode = PICTURE_REQUEST_CODE;
        // Passes the cap, a flag and the current URL list to the dialog.
        cameraDialog = new CameraDialog(mActivity, MAX_PICTURE_COUNT,true, pictureAdapter.getData());
        cameraDialog.show();
    }

    /**
     * 创建添加图片按钮
     */
    public View createAddPictureView() {
        // Inflated without attaching because the adapter adds it as a footer; a fresh view is
        // built each time, since the footer is removed at the cap and must be re-created.
        AdapterPicAddBinding picAddBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adapter_pic_add, binding.pictureList, false);
        picAddBinding.addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePictures();
            }
        });
        return picAddBinding.getRoot();
    }

    /**
     * Replaces regionCities only when the response parses with error 0 and non-null data; any
     * other outcome leaves the previous list, empty on first load.
     */
    private void loadRegionCities() {
        String url = ApiUrls.appendCommonParams(this, ApiUrls.regionCityTreeUrl());
        LogUtils.log("url:" + url);
        doGet(url, new DownloadCallback() {
            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                RegionCityTreeBean bean = new Gson().fromJson(response, RegionCityTreeBean.class);
                if (bean != null && bean.getError() == 0 && bean.getData() != null) {
                    regionCities = bean.getData().getRows();
                }
            }
        });
    }

    // 搜索城市
    private void searchCities(String keyword, String city) {
        doGet(ApiUrls.searchCityUrl(city, keyword), new DownloadCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    Response<RowData<SearchCity>> result = new Gson().fromJson(
                            response,
                            new TypeToken<Response<RowData<SearchCity>>>() {
                            }.getType()
                    );
                    if (result != null && result.getError() == 0 && result.getData() != null) {
                        // 更新城市列表
                        searchCityAdapter.setNewData(result.getData().getRows());
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Name of the file the camera writes; set by the single-photo actions and read in
     * onActivityResult case 1010.
     */
    private String photoFileName;

    /**
     * Map type "1" selects the t_latitude/t_longitude pair, any other value the plain
     * latitude/longitude pair; the chosen pair is stored in the fields and later sent by
     * submitInfo. The map type is forwarded to the map URL along with the size computed as in
     * showCurrentLocationMap.
     */
    private void showLocationMap(OrganInfoBean.DataBean dataBean) {
        String type = dataBean.getMap_type();
        if ("1".equals(type)) {
            latitude = dataBean.getT_latitude();
            longitude = dataBean.getT_longitude();
        } else {
            latitude = dataBean.getLatitude();
            longitude = dataBean.getLongitude();
        }
        int viewWidth = binding.mapView.getWidth();
        int viewHeight = binding.mapView.getHeight();
        int width = (int) (DensityUtils.px2dp(mActivity, viewWidth) * 1.5);
        int height = (int) (DensityUtils.px2dp(mActivity, viewHeight) * 1.5);
        String url = ApiUrls.staticMapUrl(longitude, latitude, width, height, 17, dataBean.getMap_type());
        ImageLoader.loadWithListener(mActivity, url, binding.mapView, 0, null);
    }

    /**
     * Prefills the form from the existing organisation record (the URL adds mode=1). Most fields
     * are only copied when non-empty, so earlier values survive blanks; the binding property pairs
     * used here are the same ones submitInfo reads back.
     */
    public void loadOrganInfo() {
        String url = ApiUrls.appendCommonParams(mContext, ApiUrls.organInfoUrl()) + "&mode=1";
        LogUtils.log("url:" + url);
        doGet(url, new DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
            }

            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                OrganInfoBean infoBean = new Gson().fromJson(response, OrganInfoBean.class);
                if (infoBean != null && infoBean.getError() == 0 && infoBean.getData() != null) {
                    OrganInfoBean.DataBean dataBean = infoBean.getData();
                    if (CommonUtil.isValidString(dataBean.getCity_str())) {
                        // The address text is built from the three names with "/" but only when
                        // the city name is non-empty, e.g. "A/B/C".
                        String address = dataBean.getProvince_str() + "/" + dataBean.getCity_str() + "/" + dataBean.getCounty_str();
                        binding.setAddress(address);
                    }
                    if (CommonUtil.isValidString(dataBean.getProvince())) {
                        province = dataBean.getProvince();
                    }
                    if (CommonUtil.isValidString(dataBean.getCity())) {
                        city = dataBean.getCity();
                    }
                    if (CommonUtil.isValidString(dataBean.getCounty())) {
                        county = dataBean.getCounty();
                    }

                    if (CommonUtil.isValidString(dataBean.getTelephone())) {
                        String phone = dataBean.getTelephone();
                        // Splitting on "-" reverses how submitInfo joins area code and number:
                        // "0571-1234567" puts "0571" in organName and "1234567" in legalPerson; no
                        // dash puts the whole value in legalPerson, and two or more dashes fill
                        // neither.
                        String[] split = phone.split("-");
                        if (split.length == 1) {
                            binding.setLegalPerson(split[0]);
                        } else if (split.length == 2) {
                            binding.setOrganName(split[0]);
                            binding.setLegalPerson(split[1]);
                        }
                    }
                    if (CommonUtil.isValidString(dataBean.getEmail())) {
                        // The server email is kept in the binding's phone property; submitInfo
                        // reads it back from there and sends it as info[email].
                        binding.setPhone(dataBean.getEmail());
                    }
                    if (CommonUtil.isValidString(dataBean.getThumb())) {
                        thumbUrl = dataBean.getThumb();
                        ImageLoader.load(mContext, thumbUrl, binding.coverImage);
                        binding.coverSelectText.setText("重新上传");
                    }
                    if (CommonUtil.isValidString(dataBean.getAddress())) {
                        // Same counter as the address watcher: a 30-character address shows 170.
                        int remaining = 200 - dataBean.getAddress().length();
                        binding.addressInfoCount.setText(remaining + "字以内");
                        binding.setCityName(dataBean.getAddress());
                    }
                    if (CommonUtil.isValidString(dataBean.getLocation())) {
                        // The location text goes into the binding's email property, which
                        // submitInfo sends as info[location]; it is also remembered so the search
                        // watcher treats this exact text as already chosen.
                        binding.setEmail(dataBean.getLocation());
                        lastLocation=dataBean.getLocation();
                    }
                    // Certificate number and description are set without a non-empty check, unlike
                    // the fields above.
                    binding.setBusinessLicense(dataBean.getCertificate_no());
                    binding.setOrganIntro(dataBean.getDescription());

                    List<String> images = new ArrayList<>();
                    // Only the URLs are kept; if the record already has 12 pictures the add footer
                    // is removed so no more can be picked.
                    for (OrganInfoBean.DataBean.PictureBean pictureBean : dataBean.getPicture()) {
                        images.add(pictureBean.getUrl());
                    }
                    pictureAdapter.setNewData(images);
                    if (pictureAdapter.getData().size() == MAX_PICTURE_COUNT) {
                        pictureAdapter.removeAllFooterView();
                    }

                    // Certificates are read by position: type 1 takes the first as the licence,
                    // types 2 and 3 take the first as ID front and the second as ID back, so they
                    // expect at least two entries; any other type ignores them.
                    if (!dataBean.getCertificates().isEmpty()) {
                        switch (publishType) {
                            case 1:
                                OrganInfoBean.DataBean.CertificatesBean certificatesBean = dataBean.getCertificates().get(0);
                                licenseUrl = certificatesBean.getUrl();
                                if (CommonUtil.isValidString(licenseUrl)) {
                                    ImageLoader.load(mContext, licenseUrl, binding.businessImage);
                                    binding.businessSelectText.setText("重新上传");
                                }
                                break;
                            case 2:
                                OrganInfoBean.DataBean.CertificatesBean certificatesBean1 = dataBean.getCertificates().get(0);
                                OrganInfoBean.DataBean.CertificatesBean certificatesBean2 = dataBean.getCertificates().get(1);
                                idFrontUrl = certificatesBean1.getUrl();
                                idBackUrl = certificatesBean2.getUrl();
                                if (CommonUtil.isValidString(idFrontUrl)) {
                                    ImageLoader.load(mContext, idFrontUrl, binding.studioIdcardFrontImage);
                                    binding.studioIdcardFrontText.setText("重新上传");
                                }
                                if (CommonUtil.isValidString(idBackUrl)) {
                                    ImageLoader.load(mContext, idBackUrl, binding.studioIdcardBackImage);
                                    binding.studioIdcardBackText.setText("重新上传");
                                }
                                break;
                            case 3:
                                OrganInfoBean.DataBean.CertificatesBean certificatesBean3 = dataBean.getCertificates().get(0);
                                OrganInfoBean.DataBean.CertificatesBean certificatesBean4 = dataBean.getCertificates().get(1);
                                idFrontUrl = certificatesBean3.getUrl();
                                idBackUrl = certificatesBean4.getUrl();
                                if (CommonUtil.isValidString(idFrontUrl)) {
                                    ImageLoader.load(mContext, idFrontUrl, binding.teacherIdcardFrontImage);
                                    binding.teacherIdcardFrontText.setText("重新上传");
                                }
                                if (CommonUtil.isValidString(idBackUrl)) {
                                    ImageLoader.load(mContext, idBackUrl, binding.teacherIdcardBackImage);
                                    binding.teacherIdcardBackText.setText("重新上传");
                                }
                                break;
                        }
                    }
                    // Runs last so the stored coordinates come from the record and the map
                    // reflects them.
                    showLocationMap(dataBean);
                } else {
                    // Routes an unusable response through the callback's failure path with a
                    // generic message.
                    onFailure(new Exception("数据加载失败"));
                }
            }
        });
    }

    /**
     * 拍摄营业执照/选择
     */
    public void takeLicensePhoto() {
        // Same flow as the cover photo; a finished upload fills licenseUrl, shows it and hides the
        // licence shadow layout.
        pendingRequestCode = LICENSE_REQUEST_CODE;
        photoFileName = System.currentTimeMillis() + ".jpg";
        cameraDialog = new CameraDialog(mActivity, photoFileName);
        cameraDialog.show();
    }

    /**
     * 预览营业执照
     */
    public void previewLicense() {
        // Same single-image preview as the cover, using the licence URL.
        if (!CommonUtil.isValidString(licenseUrl)) {
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        list.add(licenseUrl);
        PreviewScoreActivity.startScoreForResult(mActivity, 0, list);
    }

    // 存储当前待上传的请求码
    private int pendingRequestCode = 0;

    // 存储摄像头权限
    public String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};

    /**
     * Uploads one local file and, on success, stores the returned URL according to
     * pendingRequestCode as it is when the upload completes, not when it started. ID uploads use
     * the studio views for publishType 2 and the teacher views otherwise; picture uploads append
     * to the grid.
     */
    private void uploadImage(String filePath) {
        UploadHelper.UploadListener uploadListener = new UploadHelper.UploadListener() {
            @Override
            public void onSuccess(String url) {
                hideLoading();
                LogUtils.log("url:" + url);
                switch (pendingRequestCode) {
                    case LICENSE_REQUEST_CODE:
                        licenseUrl = url;
                        ImageLoader.load(mContext, licenseUrl, binding.businessImage);
                        binding.businessSelectText.setText("重新上传");
                        // Only the licence slot hides its shadow layout after a successful upload.
                        binding.businessShadowLayout.setVisibility(View.GONE);
                        break;
                    case ID_FRONT_REQUEST_CODE:
                        idFrontUrl = url;
                        if (publishType == 2) {
                            ImageLoader.load(mContext, idFrontUrl, binding.studioIdcardFrontImage);
                            binding.studioIdcardFrontText.setText("重新上传");
                        } else {
                            ImageLoader.load(mContext, idFrontUrl, binding.teacherIdcardFrontImage);
                            binding.teacherIdcardFrontText.setText("重新上传");
                        }
                        break;
                    case ID_BACK_REQUEST_CODE:
                        idBackUrl = url;
                        if (publishType == 2) {
                            ImageLoader.load(mContext, idBackUrl, binding.studioIdcardBackImage);
                            binding.studioIdcardBackText.setText("重新上传");
                        } else {
                            ImageLoader.load(mContext, idBackUrl, binding.teacherIdcardBackImage);
                            binding.teacherIdcardBackText.setText("重新上传");
                        }
                        break;
                    case THUMB_REQUEST_CODE:
                        ImageLoader.load(mContext, url, binding.coverImage);
                        binding.coverSelectText.setText("重新上传");
                        thumbUrl = url;
                        break;
                    case PICTURE_REQUEST_CODE:
                        pictureAdapter.addData(url);
                        // Checked after each append, so the footer disappears on the upload that
                        // brings the count to exactly 12.
                        if (pictureAdapter.getData().size() == MAX_PICTURE_COUNT) {
                            pictureAdapter.removeAllFooterView();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure() {
                CommonUtil.showShortToast(mActivity, "上传照片失败");
                hideLoading();
            }
        };
        UploadHelper.uploadImage(mActivity, new File(filePath), uploadListener);
    }

    /**
     * Each local takes the binding property that loadOrganInfo fills with the matching server
     * field, e.g. cityName holds the detailed address and organName the telephone area code.
     * Checks run in order and the first failure shows its toast and returns without posting.
     */
    public void submitInfo() {
        String address = binding.getCityName();
        String regionCode = binding.getOrganName();
        String phoneNumber = binding.getPhone();
        String email = binding.getAddress();
        String orgName = binding.getEmail();

        String orgIntro = binding.getLegalPerson();
        String certificateNo = binding.getBusinessLicense();
        String legalPerson = binding.getOrganIntro();

        // 验证封面图
        if (!CommonUtil.isValidString(thumbUrl)) {
            CommonUtil.showShortToast(mContext, "请上传封面图");
            return;
        }
        // orgName here is the location text from the binding's email property.
        if (!CommonUtil.isValidString(orgName)) {
            CommonUtil.showShortToast(mContext, "请输入你的位置");
            return;
        }
        // email here is the region display text set by the picker or the prefill.
        if (!CommonUtil.isValidString(email)) {
            CommonUtil.showShortToast(mContext, "请选择省/市/区");
            return;
        }
        // The region text alone is not enough; the city id must also be present.
        if (!CommonUtil.isValidString(city)) {
            CommonUtil.showShortToast(mContext, "请输入你的位置");
            return;
        }
        if (!CommonUtil.isValidString(address)) {
            CommonUtil.showShortToast(mContext, "请输入详情地址");
            return;
        }
        // Telephone is optional, but area code and number must come together: the number needs 5
        // to 8 characters and the area code 2 to 4, so "0571" with "1234567" passes, while "0571"
        // alone fails with the number prompt.
        if (CommonUtil.isValidString(orgIntro)) {
            if (!CommonUtil.isValidString(regionCode)) {
                CommonUtil.showShortToast(mContext, "请输入区号");
                return;
            }
            if (orgIntro.length() < 5 || orgIntro.length() > 8) {
                CommonUtil.showShortToast(mContext, "请输入正确的电话号码");
                return;
            }
        }

        if (CommonUtil.isValidString(regionCode)) {
            if (!CommonUtil.isValidString(orgIntro)) {
                CommonUtil.showShortToast(mContext, "请输入电话号码");
                return;
            }
            if (regionCode.length() < 2 || regionCode.length() > 4) {
                CommonUtil.showShortToast(mContext, "请输入正确的区号");
                return;
            }
        }

        // The email is optional, but a non-empty value must pass CommonUtil.isEmail.
        if (CommonUtil.isValidString(phoneNumber)) {
            boolean validChain = CommonUtil.isEmail(phoneNumber);
            if (!validChain) {
                CommonUtil.showShortToast(mContext, "请输入正确的邮箱");
                return;
            }
        }
        // 验证营业执照
        if (publishType == 1) {
            if (!CommonUtil.isValidString(licenseUrl)) {
                CommonUtil.showShortToast(mContext, "请上传营业执照图片");
                return;
            }
        } else {
            // 验证身份证
            if (!CommonUtil.isValidString(idFrontUrl) || !CommonUtil.isValidString(idBackUrl)) {
                CommonUtil.showShortToast(mContext, "请上传身份证图片");
                return;
            }
        }
        // LinkedHashMap keeps the form parameters in insertion order in the request.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // 封面图
        params.put("info[thumb]", thumbUrl);
        // 地址
        params.put("info[province]", province);
        params.put("info[city]", city);
        params.put("info[county]", county);
        params.put("info[address]", address);
        // Joined with "-" so loadOrganInfo can split it back into area code and number.
        if (CommonUtil.isValidString(regionCode)&&CommonUtil.isValidString(orgIntro)) {
            params.put("info[telephone]", regionCode + "-" + orgIntro);
        }
        // Coordinates and the type marker are sent only as a complete pair.
        if (CommonUtil.isValidString(latitude) && CommonUtil.isValidString(longitude)) {
            params.put("info[longitude]", longitude);
            params.put("info[latitude]", latitude);
            params.put("type", "tianditu");
        }
        // 邮箱
        if (CommonUtil.isValidString(phoneNumber)) {
            params.put("info[email]", phoneNumber);
        }
        // The "1" flags sent with certificates and pictures accompany the indexed url/alt lists
        // below.
        params.put("info[location]", orgName);
        params.put("info[certificates]", "1");
        // 证件号
        params.put("info[certificate_no]", certificateNo);

        // 证件照片
        if (publishType == 1) {
            // Indexed url/alt pairs: one entry for the licence, or index 0 front and index 1 back
            // for ID cards.
            params.put("certificates_url[0]", licenseUrl);
            params.put("certificates_alt[0]", "营业执照");
        } else {
            params.put("certificates_url[0]", idFrontUrl);
            params.put("certificates_alt[0]", "身份证正面");
            params.put("certificates_url[1]", idBackUrl);
            params.put("certificates_alt[1]", "身份证反面");
        }
        params.put("info[description]", legalPerson);
        // 图片
        params.put("info[picture]", "1");
        if (!pictureAdapter.getData().isEmpty()) {
            // picture_url indices follow the adapter order, which reflects any drag reordering in
            // the grid.
            for (int i = 0; i < pictureAdapter.getData().size(); i++) {
                String url = pictureAdapter.getItem(i);
                params.put("picture_url[" + i + "]", url);
            }
        }
        // The button stays disabled until a response or failure arrives, which blocks repeated
        // posts; both paths re-enable it.
        binding.commitButton.setEnabled(false);
        showLoading();
        String url = ApiUrls.appendCommonParams(this, ApiUrls.organApplyUrl());
        LogUtils.log("url:" + url);
        doPost(url, new DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                hideLoading();
                CommonUtil.showShortToast(mContext, e.getMessage());
                binding.commitButton.setEnabled(true);
            }

            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                hideLoading();
                binding.commitButton.setEnabled(true);
                ResultV2Bean resultV2Bean = new Gson().fromJson(response, ResultV2Bean.class);
                if (resultV2Bean != null) {
                    if (resultV2Bean.getError() == 0) {
                        CommonUtil.showShortToast(mContext, "申请提交成功");
                        // On success ActivityStack is asked to finish OrganActivity,
                        // OrganPublishActivity, this class and OrganPublishV2Activity, closing the
                        // application flow.
                        ActivityStack.finishFirst(OrganActivity.class);
                        ActivityStack.finishFirst(OrganPublishActivity.class);
                        ActivityStack.finishFirst(OrganPublishInfoActivity.class);
                        ActivityStack.finishFirst(OrganPublishV2Activity.class);
                    } else {
                        // A server error is sent through onFailure so the server message is shown
                        // as a toast.
                        onFailure(new Exception(resultV2Bean.getMsg()));
                    }
                } else {
                    onFailure(new Exception(response));
                }
            }
        }, params, CacheMode.NO_CACHE);
    }

    /**
     * Only RESULT_OK results are handled: 88 carries a list of picked images, each uploaded
     * separately; 1010 means a camera capture whose file the dialog locates from photoFileName;
     * 1011 carries a single content URI. Other codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            LogUtils.log("requestcode:" + requestCode);
            switch (requestCode) {
                case 88:
                    if (data == null) {
                        return;
                    }
                    ArrayList<String> paths = ImagePickerUtils.getPathsFromIntent(this, data);
                    if (paths != null) {
                        for (String path : paths) {
                            uploadImage(path);
                        }
                    }
                    break;
                case 1010:
                    if (cameraDialog != null) {
                        uploadImage(cameraDialog.getPath(mContext, photoFileName));
                    }
                    break;
                case 1011:
                    // Any exception while resolving the URI, including a null intent, is caught
                    // and shown as a toast instead of starting an upload.
                    try {
                        uploadImage(ImagePickerUtils.getPathFromUri(mActivity, data.getData()));
                    } catch (Exception e) {
                        CommonUtil.showShortToast(mActivity, "图片选择异常！！");
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must be set before any view is touched, and publishType read before
        // setSelectedType so the layout shows the right certificate section.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_organ_publish_info);
        binding.setActivity(this);

        Intent intent = getIntent();
        publishType = intent.getIntExtra("PublishType", 0);
        binding.setSelectedType(publishType);

        binding.topbar.init(this);
        // 初始化照片列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // Three-column grid; the drag callback below lets users reorder pictures by dragging.
        PicGridManager picGridManager = new PicGridManager(mContext, 3);
        picGridManager.setScrollEnabled(true);
        binding.pictureList.setLayoutManager(picGridManager);
        pictureAdapter = new PicGridAdapter(mContext);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(pictureAdapter);
        // 注册ItemTouchHelper
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(binding.pictureList);
        pictureAdapter.enableDragItem(itemTouchHelper);
        // As flow, the footer is laid out as one grid cell after the pictures, so the add button
        // sits at the end of the grid.
        pictureAdapter.setFooterViewAsFlow(true);
        pictureAdapter.addFooterView(createAddPictureView());
        binding.pictureList.setAdapter(pictureAdapter);
        binding.pictureList.addItemDecoration(new PicItemDecoration(mContext,3, 10, true));

        // 初始化城市搜索列表
        binding.citySearchList.setLayoutManager(new LinearLayoutManager(mActivity));
        searchCityAdapter = new OrganSearchCityAdapterV1(mActivity);
        binding.citySearchList.setAdapter(searchCityAdapter);
        // Picking a result fills the location and address inputs, stores its coordinates for
        // submit, draws its map with type "1" and hides the list.
        searchCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                SearchCity searchCity = searchCityAdapter.getData().get(i);
                binding.cityInput.setText(searchCity.getName());
                binding.addressInfoInput.setText(searchCity.getAddress());
                latitude = searchCity.getLat();
                longitude = searchCity.getLon();
                int viewWidth = binding.mapView.getWidth();
                int viewHeight = binding.mapView.getHeight();
                int width = (int) (DensityUtils.px2dp(mActivity, viewWidth) * 1.5);
                int height = (int) (DensityUtils.px2dp(mActivity, viewHeight) * 1.5);
                String url = ApiUrls.staticMapUrl(searchCity.getLon(), searchCity.getLat(), width, height, 17,"1");
                ImageLoader.loadWithListener(mActivity, url, binding.mapView, 0, null);
                binding.citySearchList.setVisibility(View.GONE);
            }
        });
        // After a delete the footer is re-added only when the grid is below the cap and has no
        // footer, which keeps exactly one add button.
        pictureAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.delete) {
                    pictureAdapter.remove(position);
                    if (pictureAdapter.getData().size() != MAX_PICTURE_COUNT) {
                        if (pictureAdapter.getFooterLayoutCount() == 0) {
                            pictureAdapter.addFooterView(createAddPictureView());
                        }
                    }
                }
            }
        });
        // Opens the viewer on the whole list starting at the tapped position.
        pictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                List<String> data = pictureAdapter.getData();
                PreviewScoreActivity.startPreviewWithSwitch(mActivity, i, (ArrayList) data, false);
            }
        });

        // Each change with non-empty text that differs from lastLocation shows the list and, if a
        // city is selected, starts a search; empty text or the loaded location hides the list.
        binding.cityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String keyword = s.toString();
                if (CommonUtil.isValidString(keyword)) {
                    if (!lastLocation.equals(keyword)){
                        binding.citySearchList.setVisibility(View.VISIBLE);
                        // 执行搜索
                        if (CommonUtil.isValidString(city)) {
                            searchCities(keyword, city);
                        }
                    }else {
                        binding.citySearchList.setVisibility(View.GONE);
                    }
                } else {
                    binding.citySearchList.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Gaining focus without a city only warns, since searching needs a city; losing focus
        // always hides the results.
        binding.cityInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!CommonUtil.isValidString(city)) {
                        CommonUtil.showShortToast(mContext, "请先选择城市");
                    }
                }
                if (!hasFocus) {
                    binding.citySearchList.setVisibility(View.GONE);
                }
            }
        });

// 添加详细地址输入框的字数监听
        binding.addressInfoInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int remaining = 200 - s.length();
                binding.addressInfoCount.setText(remaining + "字以内");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // All three loads are asynchronous; loadOrganInfo may later overwrite the region ids,
        // coordinates and map.
        checkLocationPermission();
        loadRegionCities();
        loadOrganInfo();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers the PermissionCallbacks methods below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Nothing extra happens on grant.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        // A permanent denial leads to the settings dialog; otherwise only a denial tip is shown.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            PermissionHelper.showPermissionSettingDialog(mActivity, "存储空间");
        } else {
            PermissionHelper.showPermissionDeniedTip(mActivity);
        }
    }
}
