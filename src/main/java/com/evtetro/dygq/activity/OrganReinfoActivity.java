/*
 * Lets a user edit an organisation's profile and send it back to the server. On creation it sets
 * up a draggable picture grid with an add-button footer and a place-search list. It then starts
 * the region-tree, saved-profile and device-location requests, whose callbacks fill the bound
 * fields, region codes, cover URL, pictures and a static map image. Cover and grid uploads share
 * one path: takePhoto or pickPictures records pendingRequestCode, the result returns through
 * onActivityResult, and uploadImage routes the uploaded URL by that code. submit validates the
 * form, builds an ordered parameter map, posts it and closes this screen on success.
 */
package com.evtetro.dygq.activity;

import android.Manifest;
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
import com.evtetro.dygq.databinding.ActivityOrganReinfoBinding;
import com.evtetro.dygq.databinding.AdapterPicAddBinding;
import com.evtetro.dygq.k.location.LocationCallbackHelper;
import com.evtetro.dygq.k.location.LocationHelper;
import com.evtetro.dygq.k.location.SmartLocationCallbackHelper;
import com.evtetro.dygq.helper.permission.PermissionHelper;
import com.evtetro.dygq.image.UploadHelper;
import com.evtetro.dygq.player.video.DensityUtils;
import com.evtetro.dygq.ui.recycleview.PicGridAdapter;
import com.evtetro.dygq.ui.recycleview.PicGridManager;
import com.evtetro.dygq.ui.recycleview.PicItemDecoration;
import com.evtetro.dygq.ui.self.dialog.CameraDialog;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Holds the editable state that the callbacks share: region codes, coordinates, the cover URL and
 * the picture list kept in picAdapter. Implements the EasyPermissions callbacks used for the
 * permission requests numbered 10010 and 10011.
 */
public class OrganReinfoActivity extends ImmesionThemeActivity implements EasyPermissions.PermissionCallbacks {


    /**
     * Marks an upload as the cover image; takePhoto stores it in pendingRequestCode and
     * uploadImage compares against it.
     */
    private static final int coverRequestCode = 1004;
    /**
     * Last dialog opened by takePhoto or pickPictures, kept so onActivityResult can ask it for the
     * captured photo's path.
     */
    private CameraDialog cameraDialog;
    /**
     * Millisecond-timestamp file name given to the camera dialog and reused to find the file after
     * capture.
     */
    private String photoFileName;

    /**
     * Region codes as strings, filled from the saved profile or from the picker, which turns its
     * int codes into decimal strings; cityCode gates the place search and submit.
     */
    public String provinceCode;
    public String cityCode;
    public String countyCode;

    /**
     * Cap handed to the picker; the grid drops its add footer when it holds 12 items, the same
     * count written literally in the other checks.
     */
    private static final int maxPictureCount = 12;
    public PicGridAdapter picAdapter;

    /**
     * Marks an upload as a grid picture, the other value pendingRequestCode takes.
     */
    public static final int pictureRequestCode = 2004;
    /**
     * Province/city/county tree for RegionPickerDialog; empty until loadRegionTree succeeds, and
     * showCityPicker refuses to open while it is.
     */
    public List<RegionCityTreeBean.DataBean.RowsBean> regionList = new ArrayList<>();

    public String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};
    public ActivityOrganReinfoBinding binding;
    public String coverUrl;
    /**
     * Profile identity from the server; the value "1" hides the address section and skips the
     * address checks in submit.
     */
    private String identity;

    private OrganSearchCityAdapterV1 searchCityAdapter;
    /**
     * Coordinates sent by submit; set by loadMapImage from the profile or by choosing a search
     * result.
     */
    public String latitude;
    public String longitude;
    /**
     * Saved location text from the profile; while the place field shows exactly this text the
     * suggestion list stays hidden. Starts empty so the equals check in the watcher never meets
     * null.
     */
    public String location = "";

    /**
     * Opens this screen with no extras; everything it shows is loaded in onCreate.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, OrganReinfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * Fine and coarse location, requested together by locateAndShowMap.
     */
    private static final String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Upload target, 0 until takePhoto or pickPictures sets it; uploadImage reads it when an
     * upload succeeds.
     */
    private int pendingRequestCode = 0;

    /**
     * The binding is created first because every listener below writes to it; the three calls at
     * the end start the region, profile and location requests whose callbacks fill the form later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_organ_reinfo);
        binding.setActivity(this);
        binding.toolbar.init(this);

        // 初始化图片
        PicGridManager gridLayoutManager = new PicGridManager(mContext, 3);
        gridLayoutManager.setScrollEnabled(true);
        binding.pictureList.setLayoutManager(gridLayoutManager); // 布局管理器
        picAdapter = new PicGridAdapter(mContext); // 适配器
        ItemTouchHelper.Callback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(picAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(binding.pictureList);
        picAdapter.enableDragItem(itemTouchHelper);
        // The add button lives as a footer in the grid flow; the delete handler and the 12-item
        // checks remove and restore it.
        picAdapter.setFooterViewAsFlow(true); // 设置FooterView流式布局 添加按钮
        picAdapter.addFooterView(createAddFooterView()); // 添加按钮
        binding.pictureList.setAdapter(picAdapter); // 设置适配器
        binding.pictureList.addItemDecoration(new PicItemDecoration(mContext, 3, 10, true));
        binding.rvPublishSearchCity.setLayoutManager(new LinearLayoutManager(mActivity));
        searchCityAdapter = new OrganSearchCityAdapterV1(mActivity);
        binding.rvPublishSearchCity.setAdapter(searchCityAdapter);

        // Choosing a place copies its name, address and coordinates into the form and draws a
        // static map at zoom 17 with map type "1".
        searchCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                SearchCity searchCity = searchCityAdapter.getData().get(position);
                binding.etPublishInputCity.setText(searchCity.getName());
                binding.etPublishAddressInfo.setText(searchCity.getAddress());
                latitude = searchCity.getLat();
                longitude = searchCity.getLon();
                // 根据经纬度请求地图图片
                int containerWidth = binding.mvPublishMap.getWidth();
                int containerHeight = binding.mvPublishMap.getHeight();
                // 然后使用屏幕密度来转换
                int mapWidth = (int) (DensityUtils.pxToDp(mActivity, containerWidth) * 1.5);
                int mapHeight = (int) (DensityUtils.pxToDp(mActivity, containerHeight) * 1.5);
                String mapUrl = ApiUrls.staticMap(searchCity.getLon(), searchCity.getLat(), mapWidth, mapHeight, 17, "1");
                com.evtetro.dygq.util.imageloader.ImageLoader.loadWithOptions(mActivity, mapUrl, binding.mvPublishMap, 0, null);
                // Must come after setText: setting the name fires the text watcher, which shows
                // the list again and starts a new search.
                binding.rvPublishSearchCity.setVisibility(View.GONE);
            }
        });
        picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Only the delete child removes an item; afterwards the add footer returns if the
                // grid is below 12 and has no footer, so it is never added twice.
                if (view.getId() == R.id.delete) {
                    picAdapter.remove(position);
                    if (picAdapter.getData().size() != 12 && picAdapter.getFooterLayoutCount() == 0) {
                        picAdapter.addFooterView(createAddFooterView());
                    }
                }
            }
        });
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Opens the preview at the tapped index over the whole picture list, with the
                // switch flag false.
                List<String> images = picAdapter.getData();
                PreviewScoreActivity.startPreviewWithSwitch(mActivity, position, (ArrayList<String>) images, false);
            }
        });
        binding.etPublishInputCity.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Searches only when the text differs from the saved location and a city is
                // chosen; with no city the list is shown but not refreshed. Empty text or the
                // saved location hides it.
                String text = s.toString();
                if (CommonUtil.isNotEmpty(text)) {
                    if (!location.equals(text)) {
                        binding.rvPublishSearchCity.setVisibility(View.VISIBLE);
                        if (CommonUtil.isNotEmpty(cityCode)) {
                            searchCity(text, cityCode);
                        }
                    } else {
                        binding.rvPublishSearchCity.setVisibility(View.GONE);
                    }
                } else {
                    binding.rvPublishSearchCity.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etPublishInputCity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing without a city only warns; losing focus hides the suggestions.
                if (hasFocus) {
                    if (!CommonUtil.isNotEmpty(cityCode)) {
                        CommonUtil.showToast(mContext, "请先选择城市");
                    }
                }
                if (!hasFocus) {
                    binding.rvPublishSearchCity.setVisibility(View.GONE);
                }
            }
        });
        binding.etPublishAddressInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the characters left out of 200; for 35 typed characters it reads 165.
                int length = s.length();
                int surplus = 200 - length;
                binding.tvPublishAddressInfoNumber.setText(surplus + "字以内");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        loadRegionTree();
        loadOrganInfo();
        // 初始定位
        locateAndShowMap();
    }

    /**
     * regionList is replaced only when the parsed body is non-null, error is 0 and data is
     * present; any other reply leaves the previous value.
     */
    private void loadRegionTree() {
        String url = ApiUrls.withCommonParams(this, ApiUrls.regionCityTree());
        LogUtils.log("url:" + url);
        getRequest(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(@NonNull String result) throws Exception {
                super.onResponse(result);
                Gson gson = new Gson();
                RegionCityTreeBean regionCityTreeBean = gson.fromJson(result, RegionCityTreeBean.class);
                if (regionCityTreeBean != null) {
                    if (regionCityTreeBean.getError() == 0) {
                        if (regionCityTreeBean.getData() != null) {
                            regionList = regionCityTreeBean.getData().getRows();
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches the saved profile with mode=1 and fills the form. Every path that misses the final
     * return, such as a null body, a nonzero error or missing data, ends in onFailure with a
     * load-failed exception, and that onFailure only calls the parent.
     */
    public void loadOrganInfo() {
        String url = ApiUrls.withCommonParams(mContext, ApiUrls.organInfo()) + "&mode=1";
        LogUtils.log("url:" + url);
        getRequest(url, new FileDownloader.DownloadCallback() {


            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
            }

            @Override
            public void onResponse(@NonNull String result) throws Exception {
                super.onResponse(result);
                Gson gson = new Gson();
                OrganInfoBean organInfo = gson.fromJson(result, OrganInfoBean.class);
                if (organInfo != null) {
                    if (organInfo.getError() == 0) {
                        if (organInfo.getData() != null) {
                            OrganInfoBean.DataBean data = organInfo.getData();
                            identity = data.getCcds_identity();
                            if ("1".equals(data.getCcds_identity())) {
                                binding.addressLayout.setVisibility(View.GONE);
                            } else {
                                binding.addressLayout.setVisibility(View.VISIBLE);
                            }

                            // Region text is built only when a city name exists, as
                            // province/city/county joined by slashes.
                            if (CommonUtil.isNotEmpty(data.getCity_str())) {// 区域
                                String regionText = data.getProvince_str() + "/" + data.getCity_str() + "/" + data.getCounty_str();
                                binding.setAddressDetail(regionText);
                            }

                            // Each code is overwritten only when non-empty, so a code already
                            // picked is not cleared by a blank server field.
                            if (CommonUtil.isNotEmpty(data.getProvince())) {
                                provinceCode = data.getProvince();
                            }
                            if (CommonUtil.isNotEmpty(data.getCity())) {
                                cityCode = data.getCity();
                            }
                            if (CommonUtil.isNotEmpty(data.getCounty())) {
                                countyCode = data.getCounty();
                            }
                            binding.setAddress(data.getAddress());// 详细地址
                            binding.setMapAddress(data.getWx());
                            binding.setDescription(data.getDescription());
                            // Server pictures replace the grid contents; at 12 the add footer is
                            // removed, matching the cap.
                            List<String> pictures = new ArrayList<>();
                            for (OrganInfoBean.DataBean.PictureBean picture : data.getPicture()) {
                                pictures.add(picture.getUrl());
                            }
                            picAdapter.setNewData(pictures);
                            if (picAdapter.getData().size() == 12) {
                                picAdapter.removeAllFooterView();
                            }
                            if (CommonUtil.isNotEmpty(data.getTelephone())) {
                                String telephone = data.getTelephone();
                                // A telephone such as 0571-1234567 splits into an area part and a
                                // number; with no dash only the number is set, and three or more
                                // parts set neither.
                                String[] split = telephone.split("-");
                                if (split.length == 1) {
                                    binding.setPhone(split[0]);
                                } else if (split.length == 2) {
                                    binding.setCity(split[0]);
                                    binding.setPhone(split[1]);
                                }

                            }
                            if (CommonUtil.isNotEmpty(data.getEmail())) {
                                binding.setBusinessType(data.getEmail());
                            }
                            // A saved cover fills coverUrl, which submit requires, and relabels
                            // the upload button.
                            if (CommonUtil.isNotEmpty(data.getThumb())) {
                                coverUrl = data.getThumb();
                                com.evtetro.dygq.util.imageloader.ImageLoader.load(mContext, coverUrl, binding.ivPublishBusiness);
                                binding.tvSelectBusiness.setText("重新上传");
                            }
                            // Sets the remaining-character counter for the loaded address the same
                            // way the address watcher does.
                            int length = data.getAddress().length();
                            int surplus = 200 - length;
                            binding.tvPublishAddressInfoNumber.setText(surplus + "字以内");
                            {
                                // 当前位置
                                binding.setName(data.getLocation());
                                // Storing the saved location lets the place-field watcher hide the
                                // suggestions when the field holds exactly this text.
                                location = data.getLocation();
                                // 请求渲染地图
                                loadMapImage(data);
                            }
                            return;
                        }
                    }
                }
                onFailure(new Exception("数据加载失败"));
            }
        });
    }

    /**
     * Map type "1" takes the t_latitude/t_longitude pair and any other value the plain pair; the
     * chosen pair becomes what submit sends, and the type is passed on to the map URL.
     */
    private void loadMapImage(OrganInfoBean.DataBean data) {
        if ("1".equals(data.getMap_type())) {
            latitude = data.getT_latitude();
            longitude = data.getT_longitude();
        } else {
            latitude = data.getLatitude();
            longitude = data.getLongitude();
        }

        // 获取容器宽高
        int containerWidth = binding.mvPublishMap.getWidth();
        int containerHeight = binding.mvPublishMap.getHeight();
        // 然后使用屏幕密度来转换
        int mapWidth = (int) (DensityUtils.pxToDp(mActivity, containerWidth) * 1.5);
        int mapHeight = (int) (DensityUtils.pxToDp(mActivity, containerHeight) * 1.5);
        // 生成地图链接
        String mapUrl = ApiUrls.staticMap(longitude, latitude, mapWidth, mapHeight, 17, data.getMap_type());
        // 加载地图
        com.evtetro.dygq.util.imageloader.ImageLoader.loadWithOptions(mActivity, mapUrl, binding.mvPublishMap, 0, null);
    }


    /**
     * Replaces the suggestion rows with a search inside the given city; a parse exception is
     * swallowed, and a nonzero error or missing data leaves the old rows.
     */
    private void searchCity(String searchKeyWord, String cityCode) {
        String postUrl = ApiUrls.searchCity(cityCode, searchKeyWord);
        getRequest(postUrl, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(@NonNull String result) {
                try {
                    Gson gson = new Gson();
                    Response<RowData<SearchCity>> response = gson.fromJson(result, new TypeToken<Response<RowData<SearchCity>>>() {
                    }.getType());
                    if (response != null) {
                        if (response.getError() == 0) {
                            if (response.getData() != null) {
                                RowData<SearchCity> cityRowData = response.getData();
                                List<SearchCity> rows = cityRowData.getRows();
                                searchCityAdapter.setNewData(rows);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }


    // 显示城市选择器
    public void showCityPicker() {
        // The picker's int codes are stored as strings and its names joined with slashes, the same
        // format the profile load produces.
        if (regionList.isEmpty()) {
            CommonUtil.showToast(mContext, "城市信息加载失败");
            return;
        }
        new RegionPickerDialog.Builder(mContext, regionList).setListener(new RegionPickerDialog.Builder.OnRegionSelectedListener() {
            @Override
            public void onRegionResult(int provinceCode, int cityCode, int countyCode, String provinceName, String cityName, String countyName) {
                String regionText = provinceName + "/" + cityName + "/" + countyName;
                OrganReinfoActivity.this.provinceCode = String.valueOf(provinceCode);
                OrganReinfoActivity.this.cityCode = String.valueOf(cityCode);
                OrganReinfoActivity.this.countyCode = String.valueOf(countyCode);
                binding.setAddressDetail(regionText);
            }
        }).build().show();
    }

    /**
     * Sets the cover as the upload target before the dialog opens, so the later upload lands in
     * the cover view.
     */
    public void takePhoto() {
        // 处理拍照逻辑
        photoFileName = System.currentTimeMillis() + ".jpg";
        pendingRequestCode = coverRequestCode;
        cameraDialog = new CameraDialog(mActivity, photoFileName);
        cameraDialog.show();
    }

    /**
     * Does nothing until a cover URL exists; otherwise previews that single URL at index 0.
     */
    public void previewCover() {
        if (!CommonUtil.isNotEmpty(coverUrl)) {
            return;
        }
        List<String> previewUrls = new ArrayList<>();
        previewUrls.add(coverUrl);
        PreviewScoreActivity.startPreview(mActivity, 0, (ArrayList<String>) previewUrls);
    }

    /**
     * Passes the current pictures and the cap of 12 to the dialog and makes the grid the upload
     * target.
     */
    public void pickPictures() {
        // 处理图片选择逻辑
        pendingRequestCode = pictureRequestCode;
        cameraDialog = new CameraDialog(mActivity, maxPictureCount, true, picAdapter.getData());
        cameraDialog.show();
    }


    /**
     * Reached through EasyPermissions after onRequestPermissionsResult forwards a result; 10010
     * reruns the photo flow and 10011 the picker.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        if (requestCode == 10010) {
            takePhoto();
        } else if (requestCode == 10011) {
            pickPictures();
        }
    }

    /**
     * Any permanently denied permission leads to the settings dialog labelled for storage;
     * otherwise a short denial tip is shown.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            PermissionHelper.showPermanentlyDeniedDialog(mActivity, "存储空间");
        } else {
            PermissionHelper.showDeniedTip(mActivity);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Only RESULT_OK results are handled; 88 is a multi-select result, 1010 a camera capture and
     * 1011 a single gallery pick, each sent to uploadImage.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            LogUtils.log("requestcode:" + resultCode);
            switch (requestCode) {
                case 88: {// 选择图片成功
                    if (data == null) {
                        return;
                    }
                    ArrayList<String> images = ImagePickerUtils.getSelectedImages(this, data);
                    if (images != null) {
                        for (String image : images) {
                            // Entries already given as http or https URLs are skipped, so pictures
                            // handed to the picker are not uploaded again; only local paths go up.
                            if (image != null && !image.startsWith("https://") && !image.startsWith("http://")) {
                                uploadImage(image);
                            }
                        }
                    }
                }
                break;
                case 1010: {// 拍照成功
                    // The captured file is found through the dialog and the timestamp name set in
                    // takePhoto; without a dialog nothing is uploaded.
                    if (cameraDialog != null) {
                        String path = cameraDialog.getPath(mContext, photoFileName);
                        uploadImage(path);
                    }
                }
                break;
                case 1011: {// 从图库选择图片
                    // A null intent or an unresolvable URI throws here and is reported as a toast.
                    try {
                        String imgUrl = ImagePickerUtils.getPath(mActivity, data.getData());
                        uploadImage(imgUrl);
                    } catch (Exception e) {
                        CommonUtil.showToast(mActivity, "图片选择异常！！");
                    }
                }
                break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uploads one local file and routes the returned URL by pendingRequestCode: a cover replaces
     * coverUrl and its preview, a grid picture is appended and removes the footer at 12. Success
     * and failure both dismiss the loading indicator.
     */
    private void uploadImage(String imagePath) {
        UploadHelper.UploadListener listener = new UploadHelper.UploadListener() {
            @Override
            public void onSuccess(String url) {
                dismissLoading();
                if (pendingRequestCode == coverRequestCode) {
                    com.evtetro.dygq.util.imageloader.ImageLoader.load(mContext, url, binding.ivPublishBusiness);
                    binding.tvSelectBusiness.setText("重新上传");
                    coverUrl = url;
                } else if (pendingRequestCode == pictureRequestCode) {
                    picAdapter.addData(url);
                    if (picAdapter.getData().size() == 12) {
                        picAdapter.removeAllFooterView();
                    }
                }
            }

            @Override
            public void onFailure() {
                CommonUtil.showToast(mActivity, "上传照片失败");
                dismissLoading();
            }
        };
        File imgFile = new File(imagePath);
        // 使用封装方法上传
        UploadHelper.upload(mActivity, imgFile, listener);
    }

    /**
     * Values are read from binding properties; the local variable names, not the property names,
     * decide which request key each value is sent under.
     */
    public void submit() {
        String address = binding.getAddressDetail();
        String phone = binding.getDescription();
        String qhao = binding.getBusinessType();
        String email = binding.getCity();
        String qsj = binding.getAddress();
        String location = binding.getName();
        String wx = binding.getPhone();
        String description = binding.getMapAddress();

        // A cover is always required; the location, region text, city code and address are
        // required only when identity is not "1".
        if (!CommonUtil.isNotEmpty(coverUrl)) {
            CommonUtil.showToast(mContext, "请上传封面图");
            return;
        }
        if (!"1".equals(identity)) {
            if (!CommonUtil.isNotEmpty(location)) {
                CommonUtil.showToast(mContext, "请输入你的位置");
                return;
            }
            if (!CommonUtil.isNotEmpty(qsj)) {
                CommonUtil.showToast(mContext, "请选择省/市/区");
                return;
            }
            if (!CommonUtil.isNotEmpty(cityCode)) {
                CommonUtil.showToast(mContext, "请输入你的位置");
                return;
            }
            if (!CommonUtil.isNotEmpty(address)) {
                CommonUtil.showToast(mContext, "请输入详情地址");
                return;
            }
        }

        // Area code and number must be given together or not at all; the number must be 5 to 8
        // characters and the area code 2 to 4, so 010 with 12345678 passes.
        if (CommonUtil.isNotEmpty(phone)) {
            if (!CommonUtil.isNotEmpty(qhao)) {
                CommonUtil.showToast(mContext, "请输入区号");
                return;
            }
            if (phone.length() < 5 || phone.length() > 8) {
                CommonUtil.showToast(mContext, "请输入正确的电话号码");
                return;
            }
        }
        if (CommonUtil.isNotEmpty(qhao)) {
            if (!CommonUtil.isNotEmpty(phone)) {
                CommonUtil.showToast(mContext, "请输入电话号码");
                return;
            }

            if (qhao.length() < 2 || qhao.length() > 4) {
                CommonUtil.showToast(mContext, "请输入正确的区号");
                return;
            }

        }
        // An email is optional but must pass CommonUtil.isEmail when given.
        if (CommonUtil.isNotEmpty(email)) {
            if (!CommonUtil.isEmail(email)) {
                CommonUtil.showToast(mContext, "请输入正确的邮箱");
                return;
            }
        }

        // Insertion-ordered form map; the telephone is joined as area-number, the same shape
        // loadOrganInfo splits on the dash.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("info[thumb]", coverUrl);
        params.put("info[province]", provinceCode);
        params.put("info[city]", cityCode);
        params.put("info[county]", countyCode);
        params.put("info[address]", address);
        if (CommonUtil.isNotEmpty(qhao) && CommonUtil.isNotEmpty(phone)) {
            params.put("info[telephone]", qhao + "-" + phone);
        }
        // Coordinates are sent only as a complete pair, tagged with type tianditu.
        if (CommonUtil.isNotEmpty(latitude) && CommonUtil.isNotEmpty(longitude)) {
            params.put("info[longitude]", longitude);
            params.put("info[latitude]", latitude);
            params.put("type", "tianditu");
        }
        if (CommonUtil.isNotEmpty(email)) {
            params.put("info[email]", email);
        }
        params.put("info[location]", location);
        params.put("info[wx]", wx);
        params.put("info[description]", description);
        params.put("info[picture]", "1");
        // Pictures go as picture_url[0], picture_url[1] and so on in current grid order, so a
        // dragged reorder changes the indices.
        if (!picAdapter.getData().isEmpty()) {
            for (int i = 0; i < picAdapter.getData().size(); i++) {
                String pic = picAdapter.getItem(i);
                params.put("picture_url[" + i + "]", pic);
            }
        }
        // The commit button stays disabled until a response or failure arrives, which keeps
        // repeated taps from sending twice.
        binding.btnPublishCommit.setEnabled(false);
        showLoading();
        String url = ApiUrls.withCommonParams(this, ApiUrls.organInfoUpdate());
        LogUtils.log("url:" + url);
        postRequest(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                dismissLoading();
                CommonUtil.showToast(mContext, e.getMessage());
                binding.btnPublishCommit.setEnabled(true);
            }

            @Override
            public void onResponse(@NonNull String result) throws Exception {
                super.onResponse(result);
                dismissLoading();
                binding.btnPublishCommit.setEnabled(true);
                Gson gson = new Gson();
                ResultV2Bean resultV2Bean = gson.fromJson(result, ResultV2Bean.class);
                if (resultV2Bean != null) {
                    // On success the first OrganRenameActivity on the stack and this screen are
                    // closed; a nonzero error or unparsable body goes through onFailure, which
                    // shows its message and re-enables the button.
                    if (resultV2Bean.getError() == 0) {
                        CommonUtil.showToast(mContext, "修改基本信息成功");
                        ActivityStack.finishFirst(OrganRenameActivity.class);
                        ActivityStack.finishFirst(OrganReinfoActivity.class);
                    } else {
                        onFailure(new Exception(resultV2Bean.getMsg()));
                    }
                } else {
                    onFailure(new Exception(result));
                }
            }
        }, params, CacheMode.NO_CACHE);
    }

    /**
     * Inflates a fresh add button on each call, attached to the grid only by addFooterView;
     * tapping it opens the picture picker.
     */
    public View createAddFooterView() {
        AdapterPicAddBinding addBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adapter_pic_add, binding.pictureList, false);
        addBinding.addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickPictures();
            }
        });
        return addBinding.getRoot();
    }

    /**
     * Asks for one fix and draws it as a type "1" static map; the fix only draws the map and
     * leaves latitude and longitude unchanged, so submit still sends the earlier pair.
     */
    private void requestLocation() {
        LocationHelper.requestSingleLocation(mActivity, new LocationHelper.LocationRequestCallback() {
            @Override
            public void onLocationReceived(Location location) {
                // 获取容器宽高
                int containerWidth = binding.mvPublishMap.getWidth();
                int containerHeight = binding.mvPublishMap.getHeight();
                // 然后使用屏幕密度来转换
                int mapWidth = (int) (DensityUtils.pxToDp(mActivity, containerWidth) * 1.5);
                int mapHeight = (int) (DensityUtils.pxToDp(mActivity, containerHeight) * 1.5);
                // 生成地图链接
                String mapUrl = ApiUrls.staticMap(location.getLongitude() + "", location.getLatitude() + "", mapWidth, mapHeight, 17, "1");
                // 加载地图
                com.evtetro.dygq.util.imageloader.ImageLoader.loadWithOptions(mActivity, mapUrl, binding.mvPublishMap, 0, null);
            }

            @Override
            public void onError(Exception e) {
                LocationCallbackHelper.onError(this, e);
            }
        });
    }

    /**
     * Without location permission it first asks under request code 1002 with an explanatory alert;
     * with it, or once granted, it runs LocationHelper.locate and on success calls requestLocation
     * for the map. The address that locate returns is not used.
     */
    private void locateAndShowMap() {
        // 检查定位权限
        if (!EasyPermission.build().hasPermission(locationPermissions)) {
            // 请求定位权限
            EasyPermission.build().mRequestCode(1002).mPerms(locationPermissions)
                    .mAlertInfo(new PermissionAlertInfo("示例应用需要定位权限", "示例应用需要定位权限，用于显示机构当前地图位置，拒绝或取消授权将影响以上功能，不影响使用其他服务"))
                    .mResult(new EasyPermissionResult() {
                        @Override
                        public void onPermissionsAccess(int requestCode) {
                            super.onPermissionsAccess(requestCode);
                            // 获取定位
                            LocationHelper.locate(mActivity, false, new LocationHelper.SmartLocationListener() {
                                @Override
                                public void onLocation(AddressBean addressBean) {
                                    requestLocation();
                                }

                                @Override
                                public void onError(Exception e) {
                                    SmartLocationCallbackHelper.onError(this, e);
                                }
                            });
                        }
                    }).requestPermission();
        } else {
            // 获取定位
            LocationHelper.locate(mActivity, false, new LocationHelper.SmartLocationListener() {
                @Override
                public void onLocation(AddressBean addressBean) {
                    requestLocation();
                }

                @Override
                public void onError(Exception e) {
                    SmartLocationCallbackHelper.onError(this, e);
                }
            });
        }
    }
}
