/*
 * Runs a form through which an organization applies for a rename or certification. It loads the
 * current organization record, fills the data-bound form, and shows an address section when the
 * record's ccdsIdentity is "1". In that case it also loads the region tree, a static map preview
 * and a place search. Photos from a camera dialog or the gallery come back through
 * onActivityResult and are uploaded, and pendingRequestCode decides which slot keeps the returned
 * URL. Phone verification goes through a slide-check dialog whose success arrives as an
 * "IMG_CHECK_SUCCESS" broadcast, which then requests an SMS code. submitOrgan checks the fields in
 * a fixed order, builds form parameters and posts them.
 */
package com.evtetro.dygq.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.evtetro.dygq.util.VerifyCodeTimer;
import com.evtetro.dygq.databinding.OrganRenameBinding;
import com.evtetro.dygq.k.location.LocationCallbackHelper;
import com.evtetro.dygq.k.location.LocationHelper;
import com.evtetro.dygq.k.location.SmartLocationCallbackHelper;
import com.evtetro.dygq.helper.permission.PermissionHelper;
import com.evtetro.dygq.image.UploadHelper;
import com.evtetro.dygq.logic.slidecheck.SlideCheckDialog;
import com.evtetro.dygq.logic.slidecheck.SlideCheckParams;
import com.evtetro.dygq.player.video.DensityUtils;
import com.evtetro.dygq.ui.self.dialog.CameraDialog;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * EasyPermissions callbacks fire only because onRequestPermissionsResult forwards the system
 * result to EasyPermissions; the location permission instead goes through a separate builder with
 * its own result object.
 */
public class OrganRenameActivity extends ImmesionThemeActivity implements EasyPermissions.PermissionCallbacks{

    /**
     * These private codes are only stored in pendingRequestCode by the take*Photo methods and read
     * back in uploadImage's switch, where they choose which URL field and image view receive the
     * upload.
     */
    private static final int REQUEST_LICENSE=60001;//营业执照
    private static final int REQUEST_FRONT=60002;//身份证正面
    private static final int REQUEST_BACK=60003;//身份证反面
    /**
     * Checked and requested in requestLocationPermission; holding either one is not enough for
     * hasPermission to pass, since both are passed together.
     */
    private static final String[] LOCATION_PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    public String[] CAMERA_PERMISSIONS = {"android.permission.CAMERA"};
    public OrganRenameBinding binding;
    /**
     * Zero means no photo slot has been chosen yet; in that state uploadImage's switch matches no
     * case and only the agreed flag can change.
     */
    private int pendingRequestCode = 0;
    /**
     * Read from the launching Intent; it sets the commit button label and decides whether a
     * successful submit opens the next step or closes this screen.
     */
    private boolean isNext=false;
    //标题长度
    private int titleLength = 0;
    //证件号码长度
    private int certificateLength = 0;
    //机构类型
    public int organType;
    //城市数据
    public List<RegionCityTreeBean.DataBean.RowsBean> cityRows=new ArrayList<>();
    /**
     * locationText starts as an empty string so the city search watcher can call equals on it
     * before the server record arrives; loadOrganInfo later overwrites it with the stored
     * location.
     */
    public String provinceCode,cityCode,countyCode,locationText="";
    /**
     * Kept as strings because they go straight into the map URL and the submit parameters;
     * submitOrgan sends them only when both are non-empty.
     */
    public String longitude,latitude;
    //文件名
    private String photoFileName,licenseUrl, frontUrl, backUrl;
    //apapter
    private OrganSearchCityAdapterV1 searchCityAdapter;
    /**
     * organTypeLabel stays null for any organType other than 1, 2 or 3; ccdsIdentity equal to "1"
     * turns on the address section, its checks and its parameters.
     */
    private String organTypeLabel,ccdsIdentity;

    //相机Dialog
    private CameraDialog cameraDialog;
    /**
     * The extra keys must match the ones onCreate reads; if they are missing, organType falls back
     * to 1 and isNext to false.
     */
    public static void start(Context context, int organType,boolean isNext){
        Intent intent = new Intent(context, OrganRenameActivity.class);
        intent.putExtra("OrganType", organType);
        intent.putExtra("IsNext",isNext);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout gets this activity, so its bindings can reach the public fields and methods
        // here, such as the two TextWatchers declared at the end.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_organ_rename);
        binding.setActivity(this);
        binding.toolbar.init(this);
        // The agreed flag starts false; it turns true after an upload or an edit that changes the
        // title or certificate length, and loadOrganInfo resets it.
        binding.setAgreed(false);
        organType = getIntent().getIntExtra("OrganType", 1);
        isNext=getIntent().getBooleanExtra("IsNext",false);
        binding.setOrganType(organType);
        // Picks the label and privacy hint; type 1 asks for a business license, while types 2 and
        // 3 share the ID card hint.
        switch (organType) {
            case 1:
                organTypeLabel = "认证·琴馆";
                binding.tvOrganLabelHint.setText("营业执照信息仅用于“企业认证”审核，审核结束即删除");
                break;
            case 2:
                organTypeLabel = "认证·工作室";
                binding.tvOrganLabelHint.setText("身份证信息仅用于“实名认证”审核，审核结束即删除");
                break;
            case 3:
                organTypeLabel = "认证·家教";
                binding.tvOrganLabelHint.setText("身份证信息仅用于“实名认证”审核，审核结束即删除");
                break;
        }
        binding.tvOrganLabel.setText(organTypeLabel);
        binding.rvPublishSearchCity.setLayoutManager(new LinearLayoutManager(mActivity));
        searchCityAdapter = new OrganSearchCityAdapterV1(mActivity);
        binding.rvPublishSearchCity.setAdapter(searchCityAdapter);
        // Picking a search result copies its name and address into the form, stores its
        // coordinates for submit, and redraws the map preview.
        searchCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchCity searchCity= searchCityAdapter.getData().get(position);
                binding.etPublishInputCity.setText(searchCity.getName());
                binding.etPublishAddressInfo.setText(searchCity.getAddress());
                latitude=searchCity.getLat();
                longitude=searchCity.getLon();
                // A view that has not been laid out yet reports 0 here, which gives a map request
                // of size 0.
                int width = binding.mvPublishMap.getWidth();
                int height = binding.mvPublishMap.getHeight();
                // The view size is converted from pixels to dp and scaled by 1.5; for example, if
                // px2dp returns 300, the requested width is 450.
                width = (int) (DensityUtils.px2dp(mActivity, width)*1.5);
                height = (int) (DensityUtils.px2dp(mActivity, height)*1.5);
                String mapUrl = ApiUrls.mapImageUrl(searchCity.getLon(),searchCity.getLat(),width,height,17,"1");
                ImageLoader.loadWithListener(mActivity, mapUrl, binding.mvPublishMap,0,null);
                // Hiding the list must come last: setText on the city field above runs its
                // TextWatcher at once, and that watcher makes the list visible again.
                binding.rvPublishSearchCity.setVisibility(View.GONE);
            }
        });
        binding.etPublishInputCity.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text hides the list. Text equal to the stored location also hides it, so
                // refilling the saved value starts no search. Other text shows the list but
                // searches only once a city code is known.
                String searchOrganText=s.toString();
                if (CommonUtil.isValidString(searchOrganText)) {
                    if(!locationText.equals(searchOrganText)) {
                        binding.rvPublishSearchCity.setVisibility(View.VISIBLE);
                        if(CommonUtil.isValidString(cityCode)) {
                            searchCity(searchOrganText,cityCode);
                        }
                    }else{
                        binding.rvPublishSearchCity.setVisibility(View.GONE);
                    }
                }else{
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
                // Focus without a city code only warns the user and still lets typing go on;
                // losing focus always hides the result list.
                if (hasFocus) {
                    if (!CommonUtil.isValidString(cityCode)) {
                        CommonUtil.showShortToast(mContext, "请先选择城市");
                    }
                }
                if(!hasFocus){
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
                // Shows how many characters remain out of 200; for example, 35 typed characters
                // display "165字以内".
                int remainNumber = 200 - s.length();
                binding.tvPublishAddressInfoNumber.setText(remainNumber + "字以内");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //获取机构信息
        loadOrganInfo();
        // The label must match what happens after submit: "下一步" opens the next step, while "提交"
        // finishes this screen.
        if(isNext){
            binding.btnPublishCommit.setText("下一步");
        }else{
            binding.btnPublishCommit.setText("提交");
        }
        // Registered here and unregistered in onDestroy, so slide-check results are received only
        // while this activity exists.
        IntentFilter intentFilter =new IntentFilter();
        intentFilter.addAction("IMG_CHECK_SUCCESS");
        registerReceiver(imageCheckReceiver, intentFilter);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(imageCheckReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, onPermissionsGranted and onPermissionsDenied would never be
        // called.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void loadMapFromLocation() {
        // Draws the map from a fresh single location fix; it does not assign the latitude and
        // longitude fields, so what submitOrgan sends does not change.
        LocationHelper.requestSingleLocation(mActivity, new LocationHelper.LocationRequestCallback() {
            @Override
            public void onLocationReceived(Location location) {
                int width = binding.mvPublishMap.getWidth();
                int height = binding.mvPublishMap.getHeight();
                width = (int) (DensityUtils.px2dp(mActivity, width)*1.5);
                height = (int) (DensityUtils.px2dp(mActivity, height)*1.5);
                String mapUrl = ApiUrls.mapImageUrl(""+location.getLongitude(),""+location.getLatitude(),width,height,17,"1");
                ImageLoader.loadWithListener(mActivity, mapUrl, binding.mvPublishMap,0,null);
            }

            @Override
            public void onError(Exception e) {
                LocationCallbackHelper.onError(this, e);
            }
        });
    }

    private void requestLocationPermission() {
        // If both location permissions are held, a cached locate runs first, and on success the
        // map is drawn from the separate single-location request in loadMapFromLocation.
        if(com.zyq.easypermission.EasyPermission.build().hasPermission(LOCATION_PERMISSIONS)){
            LocationHelper.locateWithCache(mActivity, new LocationHelper.SmartLocationListener() {
                @Override
                public void onLocation(AddressBean addressBean) {
                    loadMapFromLocation();
                }

                @Override
                public void onError(Exception e) {
                    SmartLocationCallbackHelper.onError(this, e);
                }
            });
        }else{
            // Otherwise the permission is requested with code 1002 and an explanation dialog; once
            // granted, the same locate-then-draw path runs.
            com.zyq.easypermission.EasyPermission.build().mRequestCode(1002).mPerms(LOCATION_PERMISSIONS)
                    .mAlertInfo(new com.zyq.easypermission.bean.PermissionAlertInfo("示例应用需要定位权限", "示例应用需要定位权限，用于显示机构当前地图位置，拒绝或取消授权将影响以上功能，不影响使用其他服务"))
                    .mResult(new com.zyq.easypermission.EasyPermissionResult() {
                        @Override
                        public void onPermissionsAccess(int requestCode) {
                            super.onPermissionsAccess(requestCode);
                            LocationHelper.locateWithCache(mActivity, new LocationHelper.SmartLocationListener() {
                                @Override
                                public void onLocation(AddressBean addressBean) {
                                    loadMapFromLocation();
                                }

                                @Override
                                public void onError(Exception e) {
                                    SmartLocationCallbackHelper.onError(this, e);
                                }
                            });
                        }
                    }).requestPermission();
        }
    }
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A permanent denial sends the user to a settings dialog; any other denial shows a short
        // tip.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            PermissionHelper.showSettingDialog(mActivity,"存储空间");
        } else {
            PermissionHelper.showDeniedTip(mActivity);
        }
    }

    /**
     * Fills cityRows, which pickRegion needs. In the code shown it is called only for ccdsIdentity
     * "1", so other accounts get the "城市信息加载失败" toast from the picker.
     */
    private void loadCityTree() {
        String url=ApiUrls.appendUserParams(this,ApiUrls.regionAllUrl());
        LogUtils.log("url:"+url);
        getRequest(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                Gson gson = new Gson();
                RegionCityTreeBean responseBean = gson.fromJson(response, RegionCityTreeBean.class);
                // A failed or error response leaves cityRows as it was, empty by default.
                if (responseBean != null && responseBean.getError() == 0 && responseBean.getData() != null) {
                    cityRows=responseBean.getData().getRows();
                }
            }
        });
    }
    private void searchCity(String keyword,String cityCode) {
        // Queries places matching the keyword within the chosen city and replaces the adapter data
        // with the rows returned.
        String url=ApiUrls.mapSearchUrl(cityCode,keyword);
        getRequest(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    // A TypeToken is needed because the nested generic type
                    // Response<RowData<SearchCity>> cannot be passed to Gson as a plain class.
                    Type searchCityType = new TypeToken<Response<RowData<SearchCity>>>() {
                    }.getType();
                    Response<RowData<SearchCity>> responseEntity = gson.fromJson(response, searchCityType);
                    // An error response, or any parse exception caught below, leaves the previous
                    // results in the list.
                    if (responseEntity != null && responseEntity.getError() == 0 && responseEntity.getData() != null) {
                        searchCityAdapter.setNewData(responseEntity.getData().getRows());
                    }
                }catch (Exception e){
                }
            }
        });
    }
    /**
     * Created on the first successful SMS request and reused afterwards, so repeated sends restart
     * the same countdown on the send button.
     */
    private VerifyCodeTimer smsCountDownTimer;//短信倒计时器
    /**
     * Handles the SMS code request that the slide-check broadcast starts. The send button is made
     * clickable again before the result is checked, so the user can retry after an error message.
     */
    public FileDownloader.DownloadCallback cityListCallback = new FileDownloader.DownloadCallback() {
        @Override
        public void onResponse(String response) throws Exception {
            super.onResponse(response);
            try {
                JSONTokener jsonTokener = new JSONTokener(response);
                // The response must start with a JSON object; malformed JSON is logged and
                // reported to analytics along with the raw response text.
                JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
                String error = jsonObject.optString("error");
                String msg = jsonObject.optString("msg");
                binding.btnPublishSend.setClickable(true);
                // optString turns a numeric 0 into "0", so both "error":0 and "error":"0" count as
                // success and start the countdown.
                if (error != null && error.equals("0")) {
                    //发送验证码成功
                    if (smsCountDownTimer == null) {
                        smsCountDownTimer = new VerifyCodeTimer(mActivity, binding.btnPublishSend);
                    }
                    smsCountDownTimer.start();
                }else{
                    if (msg != null) {
                        CommonUtil.showShortToast(mActivity, msg);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                MobclickAgent.reportError(mActivity, getClass().getSimpleName()+":"+response);
            }
        }
    };
    /**
     * Only the "IMG_CHECK_SUCCESS" action with input_type "LOGIN_MOBILE", the same tag
     * verifyMobile passes to SlideCheckDialog, leads to an SMS request. Other input types are
     * ignored.
     */
    BroadcastReceiver imageCheckReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(CommonUtil.isValidString(action)){
                if( action.equals("IMG_CHECK_SUCCESS")){
                    String checkDataType=intent.getStringExtra("input_type");
                    if(checkDataType!=null){
                        String fileName=intent.getStringExtra("callData");
                        if(checkDataType.equals("LOGIN_MOBILE")){
                            String businessLicense=binding.getBusinessLicense();
                            LinkedHashMap<String, String> requestParams = new LinkedHashMap<>();
                            // The businessLicense binding property holds the contact mobile
                            // number, as the mapping in loadOrganInfo shows.
                            requestParams.put("mobile", businessLicense);
                            // The callData extra from the broadcast is handed to SlideCheckParams,
                            // which adds its check parameters to the same request map.
                            SlideCheckParams.addCheckParams(requestParams, fileName);
                            postRequest(ApiUrls.smsCodeRequestUrl(),cityListCallback, requestParams,CacheMode.NO_CACHE);
                        }
                    }
                }
            }
        }
    };

    public void loadOrganInfo() {
        // mode=1 is appended after the user parameters, which assumes the URL returned already
        // contains a query string.
        String url=ApiUrls.appendUserParams(mContext,ApiUrls.localOrgUrl())+"&mode=1";
        LogUtils.log("url:"+url);
        getRequest(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception exception) {
                super.onFailure(exception);
            }

            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                OrganInfoBean responseBean = new Gson().fromJson(response, OrganInfoBean.class);
                if (responseBean != null && responseBean.getError() == 0 && responseBean.getData() != null) {
                    OrganInfoBean.DataBean dataBean = responseBean.getData();
                    ccdsIdentity=dataBean.getCcds_identity();
                    // Only a "1" identity loads the region tree, asks for location and shows the
                    // address block with the stored codes and map; any other value hides the
                    // address block.
                    if("1".equals(ccdsIdentity)) {
                        loadCityTree();
                        requestLocationPermission();
                        if(CommonUtil.isValidString(dataBean.getCity_str())){
                            String locationText="";
                            // Builds the displayed region path in province/city/county order, for
                            // example "P/C/D", the same format pickRegion produces.
                            locationText+=dataBean.getProvince_str()+"/"+dataBean.getCity_str()+"/"+dataBean.getCounty_str();
                            binding.setCityName(locationText);
                        }
                        if(CommonUtil.isValidString(dataBean.getProvince())){
                            provinceCode=dataBean.getProvince();
                        }
                        if(CommonUtil.isValidString(dataBean.getCity())){
                            cityCode=dataBean.getCity();
                        }
                        if(CommonUtil.isValidString(dataBean.getCounty())){
                            countyCode=dataBean.getCounty();
                        }
                        // This assigns the field, not the local declared above, so the city search
                        // watcher later treats this exact text as the saved location.
                        locationText=dataBean.getLocation();
                        binding.setIdCardBack(dataBean.getLocation());
                        binding.setDetailAddress(dataBean.getAddress());
                        binding.addressLayout.setVisibility(View.VISIBLE);
                        showMapPosition(dataBean);
                    }else{
                        binding.addressLayout.setVisibility(View.GONE);
                    }
                    // Server fields go into binding properties with different names: title to
                    // name, certificate_no to organLabel, contacts to idCardFront, mobile to
                    // businessLicense, and location to idCardBack.
                    binding.setName(dataBean.getTitle());
                    binding.setOrganLabel(dataBean.getCertificate_no());
                    binding.setIdCardFront(dataBean.getContacts());
                    binding.setBusinessLicense(dataBean.getMobile());
                    // These server lengths are the baselines the title and certificate watchers
                    // compare against when deciding whether to set the agreed flag.
                    titleLength = dataBean.getTitle().length();
                    certificateLength = dataBean.getCertificate_no().length();
                    // Reset after filling the fields so that loading the saved data does not count
                    // as an edit.
                    binding.setAgreed(false);
                }else{
                    // A failed or missing record goes through the same onFailure handler as a
                    // network error.
                    onFailure(new Exception("数据加载失败"));
                }
            }
        });
    }
    private void showMapPosition(OrganInfoBean.DataBean dataBean) {
        // A map_type of "1" selects the t_ coordinate pair and any other value selects the plain
        // pair; the same map_type is then passed on to the map URL.
        if("1".equals(dataBean.getMap_type())){
            latitude=dataBean.getT_latitude();
            longitude=dataBean.getT_longitude();
        }else{
            latitude=dataBean.getLatitude();
            longitude=dataBean.getLongitude();
        }
        // Same pixel-to-dp-times-1.5 sizing as for search results; it needs the map view to be
        // laid out to get a non-zero size.
        int width = binding.mvPublishMap.getWidth();
        int height = binding.mvPublishMap.getHeight();
        width = (int) (DensityUtils.px2dp(mActivity, width)*1.5);
        height = (int) (DensityUtils.px2dp(mActivity, height)*1.5);
        String mapUrl = ApiUrls.mapImageUrl(longitude,latitude,width,height,17,dataBean.getMap_type());
        ImageLoader.loadWithListener(mActivity, mapUrl, binding.mvPublishMap,0,null);
    }
    /**
     * Each take*Photo method records its slot code and a millisecond timestamp file name before
     * opening a new camera dialog; onActivityResult later uses that name to find the captured
     * file.
     */
    public void takeLicensePhoto() {
        pendingRequestCode = REQUEST_LICENSE;
        photoFileName = System.currentTimeMillis() + ".jpg";
        cameraDialog = new CameraDialog(mActivity, photoFileName);
        cameraDialog.show();
    }
    public void takeFrontPhoto() {
        pendingRequestCode = REQUEST_FRONT;
        photoFileName = System.currentTimeMillis() + ".jpg";
        cameraDialog = new CameraDialog(mActivity, photoFileName);
        cameraDialog.show();
    }
    public void takeBackPhoto() {
        pendingRequestCode = REQUEST_BACK;
        photoFileName = System.currentTimeMillis() + ".jpg";
        cameraDialog = new CameraDialog(mActivity, photoFileName);
        cameraDialog.show();
    }
    /**
     * Each preview does nothing until the matching upload has stored a URL, then opens a one-image
     * preview list.
     */
    public void previewLicense() {
        if (!CommonUtil.isValidString(licenseUrl)) {
            return;
        }
        ArrayList<String> previewUrls = new ArrayList<>();
        previewUrls.add(licenseUrl);
        PreviewScoreActivity.startScoreForResult(mActivity, 0, previewUrls);
    }
    public void previewFrontPhoto() {
        if (!CommonUtil.isValidString(frontUrl)) {
            return;
        }
        ArrayList<String> previewUrls = new ArrayList<>();
        previewUrls.add(frontUrl);
        PreviewScoreActivity.startScoreForResult(mActivity, 0, previewUrls);
    }
    public void previewBackPhoto() {
        if (!CommonUtil.isValidString(backUrl)) {
            return;
        }
        ArrayList<String> previewUrls = new ArrayList<>();
        previewUrls.add(backUrl);
        PreviewScoreActivity.startScoreForResult(mActivity, 0, previewUrls);
    }

    /**
     * Needs cityRows from loadCityTree; the picker returns numeric ids, which are stored as
     * strings for submit and search.
     */
    public void pickRegion() {
        if(cityRows.isEmpty()){
            CommonUtil.showShortToast(mContext, "城市信息加载失败");
            return;
        }
        RegionPickerDialog.Builder builder = new RegionPickerDialog.Builder(mContext, cityRows);
        builder.setListener(new RegionPickerDialog.Builder.OnRegionSelectedListener() {
            @Override
            public void onRegionResult(int provinceId, int cityId, int countyId, String provinceName, String cityName, String countyName) {
                // Uses the same province/city/county path format that loadOrganInfo shows for
                // saved data.
                String pathText = provinceName + "/" + cityName + "/" + countyName;
                provinceCode = String.valueOf(provinceId);
                cityCode = String.valueOf(cityId);
                countyCode = String.valueOf(countyId);
                binding.setCityName(pathText);
            }
        });
        // 获取对话框并显示
        RegionPickerDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Checks that the number is non-empty and well formed before the slide check; the SMS request
     * itself is sent later from the broadcast receiver.
     */
    public void verifyMobile() {
        String mobile = binding.getBusinessLicense();
        if (!CommonUtil.isValidString(mobile)) {
            CommonUtil.showShortToast(mContext, "请输入手机号码");
            return;
        } else if (!CommonUtil.checkPhoneNumber(mContext, mobile)) {
            CommonUtil.showShortToast(mContext, "请输入正确的手机号码");
            return;
        }
        // Any earlier dialog is dismissed first, so only one slide check is open at a time.
        if (mobileLoginDialog != null) {
            mobileLoginDialog.dismiss();
            mobileLoginDialog=null;
        }
        mobileLoginDialog = new SlideCheckDialog(mActivity,"LOGIN_MOBILE");
        mobileLoginDialog.show();
    }

    SlideCheckDialog mobileLoginDialog;
    /**
     * Checks fields in a fixed order and stops at the first failure with a toast. Title must be 2
     * to 10 characters for type 3 and 2 to 20 otherwise; for example, a 12-character title passes
     * for type 1 but fails for type 3.
     */
    public void submitOrgan() {
        String title = binding.getName();
        String typeName = binding.getOrganLabel();
        // The idCardTeacher property is sent as the "code" parameter without any local check.
        String certificateNo = binding.getIdCardTeacher();
        String contacts=binding.getIdCardFront();
        String businessLicense=binding.getBusinessLicense();
        String province=binding.getCityName();
        String location=binding.getIdCardBack();
        String address=binding.getDetailAddress();
        if (!CommonUtil.isValidString(title)) {
            CommonUtil.showShortToast(mContext, "请输入"+organTypeLabel+"名称");
            return;
        }else{
            if(organType==3){
                if(title.length()<2||title.length()>10){
                    CommonUtil.showShortToast(mContext, "请输入正确的"+organTypeLabel+"名称");
                    return;
                }
            }else {
                if(title.length()<2||title.length()>20){
                    CommonUtil.showShortToast(mContext, "请输入正确的"+organTypeLabel+"名称");
                    return;
                }
            }
        }
        if (!CommonUtil.isValidString(typeName)) {
            if(organType==1) {
                CommonUtil.showShortToast(mContext, "请输入营业执照号码");
            }else{
                CommonUtil.showShortToast(mContext, "请输入身份证号码");
            }
            return;
        }
        // There is only an upper limit: a 19-character number is rejected, while one character
        // passes.
        if(typeName.length()>18){
            if(organType==1) {
                CommonUtil.showShortToast(mContext, "请输入正确的营业执照号码");
            }else{
                CommonUtil.showShortToast(mContext, "请输入正确的身份证号码");
            }
            return;
        }
        if (!CommonUtil.isValidString(contacts)) {
            CommonUtil.showShortToast(mContext, "请输入联系人姓名");
            return;
        }else{
            // Contact names must be 2 to 10 characters; a single character or 11 characters are
            // rejected.
            if(contacts.length()<2||contacts.length()>10){
                CommonUtil.showShortToast(mContext, "请输入正确的联系人姓名");
                return;
            }
        }
        if (!CommonUtil.isValidString(businessLicense)) {
            CommonUtil.showShortToast(mContext, "请输入手机号码");
            return;
        }else{
            if(!CommonUtil.checkPhoneNumber(mContext,businessLicense)){
                CommonUtil.showShortToast(mContext, "请输入正确的手机号码");
                return;
            }
        }
        boolean agreed=binding.getAgreed();
        // Images are required only when agreed is true: type 1 needs the license, and other types
        // need both ID card sides.
        if(agreed){
            if(organType==1) {
                if (!CommonUtil.isValidString(licenseUrl)) {
                    CommonUtil.showShortToast(mContext, "请上传营业执照图片");
                    return;
                }
            }else{
                if (!CommonUtil.isValidString(frontUrl) || !CommonUtil.isValidString(backUrl)) {
                    CommonUtil.showShortToast(mContext, "请上传身份证图片");
                    return;
                }
            }
        }
        // typeid stays null for any organType other than 1, 2 or 3.
        String typeid=null;
        switch (organType){
            case 1:
                typeid="190";
                break;
            case 2:
                typeid="189";
                break;
            case 3:
                typeid="188";
                break;
        }
        // The location, region path, city code and detail address are required only for identity
        // "1"; a region path without a city code is still rejected.
        if("1".equals(ccdsIdentity)) {
            if(!CommonUtil.isValidString(location)){
                CommonUtil.showShortToast(mContext, "请输入你的位置");
                return;
            }
            if (!CommonUtil.isValidString(province)) {
                CommonUtil.showShortToast(mContext, "请选择省/市/区");
                return;
            }
            if(!CommonUtil.isValidString(cityCode)){
                CommonUtil.showShortToast(mContext, "请输入你的位置");
                return;
            }
            if(!CommonUtil.isValidString(address)){
                CommonUtil.showShortToast(mContext, "请输入详情地址");
                return;
            }
        }
        // LinkedHashMap keeps insertion order, so the parameters go out in the order they are
        // added.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("info[title]", title);
        params.put("info[typeid]",typeid);
        params.put("info[contacts]",contacts);
        params.put("info[mobile]",businessLicense);
        params.put("code", certificateNo);
        params.put("info[certificate_no]", typeName);
        if("1".equals(ccdsIdentity)) {
            params.put("info[province]", provinceCode);
            params.put("info[city]", cityCode);
            params.put("info[county]", countyCode);
            params.put("info[address]", address);
            params.put("info[location]", location);
            // Coordinates and the tianditu type are sent together, and only when both latitude and
            // longitude are non-empty.
            if(CommonUtil.isValidString(latitude)&&CommonUtil.isValidString(longitude)){
                params.put("info[longitude]", longitude);
                params.put("info[latitude]", latitude);
                params.put("type","tianditu");
            }
        }
        // info[certificates] is "1" together with indexed URL and label pairs, one for the license
        // or two for the ID card sides; otherwise it is "0" and no images are sent.
        if(binding.getAgreed()){
            params.put("info[certificates]", "1");
            if (organType == 1) {
                params.put("certificates_url[0]", licenseUrl);
                params.put("certificates_alt[0]", "营业执照");
            }else{
                params.put("certificates_url[0]", frontUrl);
                params.put("certificates_alt[0]", "身份证正面");
                params.put("certificates_url[1]", backUrl);
                params.put("certificates_alt[1]", "身份证反面");
            }
        }else{
            params.put("info[certificates]", "0");
        }
        showLoading();
        // The button stays disabled until a response or failure arrives, which blocks double
        // submits; both paths enable it again.
        binding.btnPublishCommit.setEnabled(false);
        String url=ApiUrls.appendUserParams(mContext,ApiUrls.localApplySubmitUrl());
        LogUtils.log("url:"+url);
        postRequest(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception exception) {
                super.onFailure(exception);
                dismissLoading();
                CommonUtil.showShortToast(mContext, exception.getMessage());
                binding.btnPublishCommit.setEnabled(true);
            }

            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                dismissLoading();
                LogUtils.log("提交内容："+response);
                binding.btnPublishCommit.setEnabled(true);
                ResultV2Bean result = new Gson().fromJson(response, ResultV2Bean.class);
                if (result != null) {
                    if(result.getError()==0){
                        if(isNext){
                            OrganReinfoActivity.start(mContext);
                        }else {
                            CommonUtil.showShortToast(mContext, "更名提交成功");
                            // A plain submit closes this screen through the activity stack after
                            // the toast, while isNext opens the next step and leaves this screen
                            // open.
                            ActivityStack.finishFirst(OrganRenameActivity.class);
                        }
                    }else {
                        // A non-zero error code reuses onFailure, which shows the server message;
                        // the loading dismissal and button re-enable run again there, which is
                        // harmless.
                        onFailure(new Exception(result.getMsg()));
                    }
                } else {
                    onFailure(new Exception(response));
                }
            }
        },params, CacheMode.NO_CACHE);
    }

    /**
     * Uploads the file and routes the returned URL by pendingRequestCode. For types other than 2,
     * the ID card images go into the teacher views.
     */
    private void uploadImage(String imgPath) {
        UploadHelper.UploadListener uploadParams=new UploadHelper.UploadListener() {
            @Override
            public void onSuccess(String imgUrl) {
                dismissLoading();
                switch (pendingRequestCode) {
                    case REQUEST_LICENSE:
                        licenseUrl = imgUrl;
                        ImageLoader.load(mContext,imgUrl, binding.ivPublishBusiness);
                        binding.tvSelectBusiness.setText("重新上传");
                        binding.rlPublishBusinessShadow.setVisibility(View.GONE);
                        break;
                    case REQUEST_FRONT:
                        frontUrl = imgUrl;
                        if(organType==2) {
                            ImageLoader.load(mContext,imgUrl, binding.ivPublishIdcardFrontStudio);
                            binding.tvSelectIdcardFrontStudio.setText("重新上传");
                        }else{
                            ImageLoader.load(mContext,imgUrl, binding.ivPublishIdcardFrontTeacher);
                            binding.tvSelectIdcardFrontTeacher.setText("重新上传");
                        }
                        break;
                    case REQUEST_BACK:
                        backUrl = imgUrl;
                        if(organType==2) {
                            ImageLoader.load(mContext,imgUrl, binding.ivPublishIdcardBackStudio);
                            binding.tvSelectIdcardBackStudio.setText("重新上传");
                        }else{
                            ImageLoader.load(mContext,imgUrl, binding.ivPublishIdcardBackTeacher);
                            binding.tvSelectIdcardBackTeacher.setText("重新上传");
                        }
                        break;
                }
                // Any successful upload sets agreed to true, so submitOrgan will then require the
                // full image set for this organization type.
                if(!binding.getAgreed()){
                    binding.setAgreed(true);
                }
            }

            @Override
            public void onFailure() {
                // On failure pendingRequestCode is kept, so the next successful upload still goes
                // to the same slot.
                CommonUtil.showShortToast(mActivity, "上传照片失败");
                dismissLoading();
            }
        };
        File file = new File(imgPath);
        UploadHelper.uploadImage(mActivity, file, uploadParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results marked RESULT_OK are handled; canceled picks are ignored.
        if (resultCode == Activity.RESULT_OK) {
            LogUtils.log("requestcode:" + resultCode);
            switch (requestCode) {
                case 1011://图库
                    try {
                        // Any failure while resolving the gallery Uri, including a missing result
                        // Intent, is caught and shows a toast.
                        String path = ImagePickerUtils.getPathFromUri(mActivity, data.getData());
                        uploadImage(path);
                    } catch (Exception e) {
                        CommonUtil.showShortToast(mActivity, "图片选择异常！！");
                    }
                    break;
                case 1010://相机
                    // The camera path is rebuilt from the dialog and the file name stored when the
                    // dialog was opened.
                    if (cameraDialog != null) {
                        uploadImage(cameraDialog.getPath(mContext, photoFileName));
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Sets agreed once the title length is non-zero and differs from the loaded length. For
     * example, with a loaded length of 6, typing to 7 sets it; going back to 6 does not clear it.
     */
    public TextWatcher titleWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int currentLength = s.length();
            if (currentLength != 0 && titleLength != currentLength) {
                if (!binding.getAgreed()) {
                    binding.setAgreed(true);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Same rule for the certificate number, compared with the loaded certificate length; clearing
     * the field never sets the flag.
     */
    public TextWatcher certificateWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int currentLength = s.length();
            if (currentLength != 0 && certificateLength != currentLength) {
                if (!binding.getAgreed()) {
                    binding.setAgreed(true);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
