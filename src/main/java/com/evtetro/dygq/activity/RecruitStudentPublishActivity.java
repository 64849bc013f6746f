/*
 * Lets an organisation publish or edit a student-recruitment listing: one form screen gathers
 * course details, pricing, location and contact data, then posts them as a single request.
 * onCreate wires the radio groups and character counters, registers the captcha broadcast
 * receiver, and fires requests in parallel for the region tree, the form option lists and either
 * an existing listing or the organisation defaults. Picker and dialog methods write the user's
 * choices into shared fields and binding properties, and submit later reads those same fields. A
 * mobile code is requested only after a slide check: sendVerifyCode shows the dialog, the receiver
 * hears its success broadcast and posts the SMS request, and smsCodeCallback starts the resend
 * countdown.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.ResultV2Bean;
import com.evtetro.dygq.bean.gson.region.OrganInfoBean;
import com.evtetro.dygq.bean.gson.region.RegionCityTreeBean;
import com.evtetro.dygq.bean.gson.region.RegionPublishStudentFormBean;
import com.evtetro.dygq.bean.gson.region.RegionRecruitStudentInfoBean;
import com.evtetro.dygq.bean.gson.region.TrainTargetBean;
import com.evtetro.dygq.region.PickerDialog;
import com.evtetro.dygq.region.PickerItem;
import com.evtetro.dygq.region.RegionPickerDialog;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.VerifyCodeTimer;
import com.evtetro.dygq.databinding.ActivityRecruitStudentPublishBinding;
import com.evtetro.dygq.logic.slidecheck.SlideCheckDialog;
import com.evtetro.dygq.logic.slidecheck.SlideCheckParams;
import com.evtetro.dygq.ui.self.dialog.RegionTrainTargetDialog;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Every form choice lives in public fields and binding properties rather than in views, so the
 * layout's data binding, the pickers, the load callbacks and submit all share one state.
 */
public class RecruitStudentPublishActivity extends ImmesionThemeActivity {

    /**
     * Region ids stay 0 until organisation data, an edited listing or the region picker sets them.
     * submit treats cityId 0 as "no region chosen" for an offline course.
     */
    public int cityId, provinceId, countyId;
    public PickerDialog optionPicker;

    /**
     * Created on the first successful SMS request and reused after that, so repeat sends restart
     * the same countdown on the send button.
     */
    private VerifyCodeTimer countDownTimer;
    /**
     * Last picked position in each option list, passed back to the picker so it reopens on the
     * previous choice.
     */
    public int trainingTypeIndex, classTimeIndex, unitIndex;
    /**
     * Each one is null until the user picks a value or a load callback fills it; submit requires
     * the training type and only sends class time when it is set.
     */
    public PickerItem selectedTrainingType, selectedClassTime, selectedUnit;
    SlideCheckDialog verifyCodeDialog;

    /**
     * -1 means not chosen yet and blocks submit. priceMode 0 is a priced course and 1 is free;
     * onlineMode 0 is offline and 1 is online. The radio listeners set them, and so does
     * loadRecruitStudent when it shows a saved listing.
     */
    public int priceMode = -1, onlineMode = -1;
    public ActivityRecruitStudentPublishBinding binding;

    /**
     * Taken from the start intent; a value that isValidString accepts switches the screen into
     * edit mode and is sent back as "id" on submit.
     */
    public String recruitStudentId;
    /**
     * Filled once by loadPublishForm; the pickers show a toast instead of opening while these
     * lists are empty.
     */
    public List<PickerItem> trainingTypeOptions = new ArrayList<PickerItem>();
    public List<PickerItem> classTimeOptions = new ArrayList<PickerItem>();
    public List<PickerItem> unitOptions = new ArrayList<PickerItem>();
    /**
     * Replaced wholesale when loadCityTree succeeds; until then showRegionPicker refuses to open.
     */
    public List<RegionCityTreeBean.DataBean.RowsBean> cityRows = new ArrayList<RegionCityTreeBean.DataBean.RowsBean>();
    /**
     * Holds every trainee option with its selected flag; the trainee dialog hands back the list,
     * which replaces this one so ticks survive reopening.
     */
    public List<TrainTargetBean> trainTargets = new ArrayList<TrainTargetBean>();

    //短信验证码
    public FileDownloader.DownloadCallback smsCodeCallback = new FileDownloader.DownloadCallback() {
        @Override
        public void onResponse(String result) throws Exception {
            // The send button is made clickable again whatever the outcome. Only error "0" starts
            // the countdown; any other value shows the server message instead.
            super.onResponse(result);
            JSONObject json;
            try {
                json = (JSONObject) new JSONTokener(result).nextValue();
                String error = json.optString("error");
                String msg = json.optString("msg");
                binding.sendButton.setClickable(true);
                if (error != null && error.equals("0")) {
                    if (countDownTimer == null) {
                        countDownTimer = new VerifyCodeTimer(mActivity, binding.sendButton);
                    }
                    countDownTimer.start();
                } else {
                    if (msg != null)
                        CommonUtil.showShortToast(mActivity, msg);
                }
            } catch (JSONException e1) {
                // A body that is not valid JSON is reported to analytics with the class name and
                // the raw response, so the user sees no message in that case.
                e1.printStackTrace();
                MobclickAgent.reportError(mActivity, getClass().getSimpleName() + ":" + result);
            }
        }
    };

    /**
     * 图片验证码校验成功回调
     */
    BroadcastReceiver captchaReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only IMG_CHECK_SUCCESS broadcasts tagged LOGIN_MOBILE are acted on; that is the tag
            // sendVerifyCode gives the slide-check dialog, so other slide checks in the app do not
            // trigger an SMS here.
            String action = intent.getAction();
            if (CommonUtil.isValidString(action)) {
                if (action.equals("IMG_CHECK_SUCCESS")) {
                    String inputType = intent.getStringExtra("input_type");
                    if (inputType != null) {
                        String callData = intent.getStringExtra("callData");
                        if (inputType.equals("LOGIN_MOBILE")) {
                            // Reads the mobile from the same binding property that sendVerifyCode
                            // validated. The callData from the slide check is added to the request
                            // through SlideCheckParams, so the server can confirm the check before
                            // sending the code.
                            String mobile = binding.getDistrict();
                            LinkedHashMap<String, String> map = new LinkedHashMap<>();
                            map.put("mobile", mobile);
                            SlideCheckParams.addCheckParams(map, callData);
                            postRequest(ApiUrls.smsCodeRequestUrl(), smsCodeCallback, map, CacheMode.NO_CACHE);
                        }
                    }
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A single picker instance serves all three option lists; each show call supplies its own
        // list, start index and listener.
        optionPicker = new PickerDialog();

        recruitStudentId = getIntent().getStringExtra("RecruitStudentId");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recruit_student_publish);
        // Exposes this activity to the layout, so its click bindings can call the public picker,
        // submit and verify methods.
        binding.setRecruitActivity(this);
        binding.topbar.init(this);
        // The binding starts in the free, online layout, but priceMode and onlineMode stay -1, so
        // the user still has to tap both radio groups before submit accepts the form.
        binding.setIsMianyi(true);
        binding.setIsOffline(false);

        IntentFilter filter = new IntentFilter();
        filter.addAction("IMG_CHECK_SUCCESS");
        // Registered here and unregistered in onDestroy, so the receiver only listens while this
        // activity exists.
        registerReceiver(captchaReceiver, filter);

        binding.addressRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the offline button counts as online.
                if (checkedId == R.id.rg_publish_address_offline) {
                    binding.setIsOffline(true);
                    onlineMode = 0;
                } else {
                    binding.setIsOffline(false);
                    onlineMode = 1;
                }
            }
        });

        binding.priceRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the priced button counts as free, which sets isMianyi
                // to hide the price inputs.
                if (checkedId == R.id.rg_publish_price_yes) {
                    binding.setIsMianyi(false);
                    priceMode = 0;
                } else {
                    binding.setIsMianyi(true);
                    priceMode = 1;
                }
            }
        });

        //课程描述输入统计
        binding.classDescriptionInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows how many of the 500 characters are left, for example 120 typed characters
                // give "380字以内". The count can go negative if the field itself has no length cap.
                int bless_words_length = 500 - charSequence.length();
                String text = bless_words_length + "字以内";
                binding.classDescriptionCount.setText(text);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //详细地址输入统计
        binding.addressInfoInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same countdown for the detailed address with a 200-character budget, so 50
                // characters show "150字以内".
                int bless_words_length = 200 - charSequence.length();
                String text = bless_words_length + "字以内";
                binding.addressInfoCount.setText(text);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // loadOrganInfo and loadRecruitStudent both fill region, address, contacts, mobile and
        // email. Organisation defaults are loaded only for a new listing.
        loadCityTree();
        // All four requests run at once and their callbacks can finish in any order.
        loadPublishForm();
        if (CommonUtil.isValidString(recruitStudentId)) {
            loadRecruitStudent();//加载招生信息
            binding.topbar.setTitle("编辑招生信息");
        } else {
            loadOrganInfo();
        }



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(captchaReceiver);
    }

    public void loadPublishForm() {
        // modelid=53 selects the form definition whose training type, class time, unit and trainee
        // options fill the lists below.
        String url = ApiUrls.appendUserParams(mContext, ApiUrls.localUcenterFieldsUrl()) + "&modelid=53";
        LogUtils.log("url:" + url);
        // The spinner is hidden on response or failure here, and loadRecruitStudent also hides it
        // when its own response arrives.
        showLoading();
        getRequest(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                CommonUtil.showShortToast(mContext, e.getMessage());
                hideLoading();
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                hideLoading();
                RegionPublishStudentFormBean bean = new Gson().fromJson(result, RegionPublishStudentFormBean.class);
                if (bean != null && bean.getError() == 0 && bean.getData() != null) {
                    // Each option's title and value are copied into a PickerItem; the picker shows
                    // the title and submit sends the value.
                    for (RegionPublishStudentFormBean.DataBean.TrainingTypeBean.OptionsBean option : bean.getData().getTraining_type().getOptions()) {
                        PickerItem item = new PickerItem();
                        item.setTitle(option.getTitle());
                        item.setValue(option.getValue());
                        trainingTypeOptions.add(item);
                    }
                    for (RegionPublishStudentFormBean.DataBean.ClassTimeBean.OptionsBeanX option : bean.getData().getClass_time().getOptions()) {
                        PickerItem item = new PickerItem();
                        item.setTitle(option.getTitle());
                        item.setValue(option.getValue());
                        classTimeOptions.add(item);
                    }
                    for (RegionPublishStudentFormBean.DataBean.UnitBean.OptionsBeanXX option : bean.getData().getUnit().getOptions()) {
                        PickerItem item = new PickerItem();
                        item.setTitle(option.getTitle());
                        item.setValue(option.getValue());
                        unitOptions.add(item);
                    }

                    // Trainee options keep only their value, used as the label, and all start
                    // unselected.
                    for (RegionPublishStudentFormBean.DataBean.TraineesBean.OptionsBeanXXX option : bean.getData().getTrainees().getOptions()) {
                        TrainTargetBean trainTargetBean = new TrainTargetBean();
                        trainTargetBean.setLabel(option.getValue());
                        trainTargetBean.setSelect(false);
                        trainTargets.add(trainTargetBean);
                    }

                    // Pre-selects the first pricing unit, so a priced course has a unit even if
                    // the unit picker is never opened.
                    selectedUnit = unitOptions.get(0);
                    binding.setPriceType(selectedUnit.getTitle());
                    unitIndex = 0;

                } else {
                    // A reply that parses but has a non-zero error or no data is sent down the
                    // failure path, which shows this message as a toast.
                    onFailure(new Exception("表单选项信息加载失败"));
                }
            }
        });
    }

    public void loadOrganInfo(){
        // mode=1 asks for the organisation's own record; its fields become the starting values for
        // a new listing.
        String url = ApiUrls.appendUserParams(mContext, ApiUrls.localOrgUrl()) + "&mode=1";
        LogUtils.log("url:" + url);
        getRequest(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                OrganInfoBean bean = new Gson().fromJson(result, OrganInfoBean.class);
                if (bean != null && bean.getError() == 0 && bean.getData() != null) {
                    OrganInfoBean.DataBean data = bean.getData();

                    //获取地区id
                    if (CommonUtil.isValidString(data.getProvince())){
                        // Each id is parsed only when its string is non-empty, so missing parts
                        // stay at their earlier values, 0 on a fresh screen.
                        provinceId = Integer.parseInt(data.getProvince());
                    }
                    if (CommonUtil.isValidString(data.getCity())){
                        cityId = Integer.parseInt(data.getCity());
                    }
                    if (CommonUtil.isValidString(data.getCounty())){
                        countyId = Integer.parseInt(data.getCounty());
                    }
                    // The region label is built only when a city name exists, as
                    // "province/city/county".
                    if (CommonUtil.isValidString(data.getCity_str())){
                        String city = data.getProvince_str() + "/" + data.getCity_str() + "/" + data.getCounty_str();
                        binding.setCityInfo(city);
                    }

                    if (CommonUtil.isValidString(data.getAddress())){
                        binding.setAddressInfo(data.getAddress());
                        // Sets the counter directly, since filling the address through the binding
                        // may not fire the TextWatcher before the screen is shown.
                        int words_length = 200 -  data.getAddress().length();
                        String text = words_length + "字以内";
                        binding.addressInfoCount.setText(text);
                    }

                    // Contact fields are copied as they are, including nulls, with no check.
                    binding.setContactName(data.getContacts());
                    binding.setContactMobile(data.getMobile());
                    binding.setContactEmail(data.getEmail());
                }
            }
        });
    }

    public void submit(){
        // The ten values are read from binding properties and then checked one at a time; the
        // first check that fails shows a toast and returns, so only one error is shown per tap.
        String title = binding.getCourseTitle();
        String description = binding.getAddressInfo();
        String price = binding.getContactPhone();
        String address = binding.getCourseTime();
        String contacts = binding.getProvince();
        String appellation = binding.getCity();
        String mobile = binding.getDistrict();
        String code = binding.getSchool();
        String email = binding.getGrade();
        String trainees = binding.getTeacherName();

        if (!CommonUtil.isValidString(title)){
            CommonUtil.showShortToast(mContext, "请输入课程名称");
            return;
        }
        // Title length must be 2 to 20 characters, inclusive.
        if (!(title.length() >= 2 && title.length() <= 20)){
            CommonUtil.showShortToast(mContext, "请输入正确的课程名称");
            return;
        }
        if (selectedTrainingType == null){
            CommonUtil.showShortToast(mContext, "请选择课培训形式");
            return;
        }

        if (priceMode == -1){
            CommonUtil.showShortToast(mContext, "请选择课程定价方式");
            return;
        }
        // A price is required only for a priced course (priceMode 0).
        if (priceMode == 0 && !CommonUtil.isValidString(price)){
            CommonUtil.showShortToast(mContext, "请输入课程价格");
            return;
        }

        if (!CommonUtil.isValidString(trainees)){
            CommonUtil.showShortToast(mContext, "请选择培训对象");
            return;
        }

        if (onlineMode == -1){
            CommonUtil.showShortToast(mContext, "请选择上课地点");
            return;
        }
        // Region and detailed address are required only for offline courses; an online course
        // skips both checks.
        if (onlineMode == 0 ){
            if (cityId == 0){
                CommonUtil.showShortToast(mContext, "请选择省/市/区");
                return;
            }
            if (!CommonUtil.isValidString(address)){
                CommonUtil.showShortToast(mContext, "请输入详细地址");
                return;
            }
        }

        if (!CommonUtil.isValidString(contacts)){
            CommonUtil.showShortToast(mContext, "请输入联系人姓名");
            return;
        }

        // Contact name must be 2 to 10 characters; the appellation is optional but, if given, must
        // be 2 to 4.
        if (!(contacts.length() >= 2 && contacts.length() <= 10)){
            CommonUtil.showShortToast(mContext, "请输入正确的联系人姓名");
            return;
        }

        if (CommonUtil.isValidString(appellation)){
            if (!(appellation.length() >= 2 && appellation.length() <= 4)) {
                CommonUtil.showShortToast(mContext, "请输入正确的联系人称谓");
                return;
            }
        }


        if (!CommonUtil.isValidString(mobile)){
            CommonUtil.showShortToast(mContext, "请输入联系人手机");
            return;
        }

        // The code's presence is checked before the phone number's format, so a well-formed number
        // with no code gets the code prompt first.
        if (!CommonUtil.isValidString(code)){
            CommonUtil.showShortToast(mContext, "请输入短信验证码");
            return;
        }
        if (!CommonUtil.checkPhoneNumber(mContext, mobile)) {
            CommonUtil.showShortToast(mContext, "请输入正确的手机号码");
            return;
        }

        // Email is optional and is only checked for format when present.
        if (CommonUtil.isValidString(email)){
            if (!CommonUtil.isEmail(email)) {
                CommonUtil.showShortToast(mContext, "请输入正确的邮箱");
                return;
            }
        }


        LinkedHashMap<String, String> map = new LinkedHashMap<>(); // 保证字段的顺序
        map.put("info[title]", title);
        map.put("info[description]", description);
        // Only the picked item's value is sent, not its display title.
        map.put("info[training_type]", selectedTrainingType.getValue());

        if (selectedClassTime != null){
            map.put("info[class_time]", selectedClassTime.getValue());
        }

        // Free courses send the price "-1" and no unit; loadRecruitStudent reads "-1" back as the
        // free option.
        if (priceMode == 0){
            map.put("info[price]", price);
            map.put("info[unit]", selectedUnit.getValue());
        }else {
            map.put("info[price]", "-1");
        }

        map.put("info[trainees]", trainees);
        map.put("info[online]", String.valueOf(onlineMode));

        if (onlineMode == 0){
            // The region goes as comma-joined ids, for example province 3, city 45 and county 678
            // give "3,45,678".
            map.put("info[region]", provinceId + "," + cityId + "," + countyId);
            map.put("info[address]", address);
        }
        // The listing id is sent only in edit mode, so the same endpoint handles both creating and
        // updating.
        if (CommonUtil.isValidString(recruitStudentId)) {
            map.put("id", recruitStudentId);
        }

        map.put("info[contacts]", contacts);//联系人姓名
        map.put("info[appellation]", appellation);
        map.put("info[mobile]", mobile);
        map.put("code", code);
        map.put("info[email]", email);


        // The button stays disabled while the request is in flight, which blocks double
        // submission; both callbacks enable it again.
        binding.submitButton.setEnabled(false);
        postRequest(ApiUrls.appendUserParams(mContext, ApiUrls.localPostModel53Url()), new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                CommonUtil.showShortToast(mContext, e.getMessage());
                binding.submitButton.setEnabled(true);
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                binding.submitButton.setEnabled(true);
                ResultV2Bean bean = new Gson().fromJson(result, ResultV2Bean.class);


                if (bean != null) {
                    // Success closes the screen. A server error, or a reply that parses to null,
                    // is passed to onFailure so it shares the toast path.
                    if (bean.getError() == 0) {
                        CommonUtil.showShortToast(mContext, "招生信息发布成功");
                        finish();
                    } else {
                        onFailure(new Exception(bean.getMsg()));
                    }

                } else {
                    onFailure(new Exception(result));
                }
            }
        }, map, CacheMode.NO_CACHE);
    }


    public void sendVerifyCode() {
        // The mobile is only validated here; the SMS request itself goes out from captchaReceiver
        // once the slide check succeeds.
        String mobile = binding.getDistrict();
        if (!CommonUtil.isValidString(mobile)){
            CommonUtil.showShortToast(mContext, "请输入手机号码");
            return;
        }
        if (!CommonUtil.checkPhoneNumber(mContext, mobile)) {
            CommonUtil.showShortToast(mContext, "请输入正确的手机号码");
            return;
        }
        // Any earlier dialog is dismissed first, so at most one slide check is open at a time.
        if (verifyCodeDialog != null) {
            verifyCodeDialog.dismiss();
            verifyCodeDialog = null;
        }

        // The "LOGIN_MOBILE" tag comes back in the success broadcast and is what captchaReceiver
        // matches on.
        verifyCodeDialog = new SlideCheckDialog(mActivity, "LOGIN_MOBILE");
        verifyCodeDialog.show();
    }

    /**
     * 加载招生信息详情
     */
    private void loadRecruitStudent(){
        // Fetches the saved listing by id and copies each field into the binding and the selection
        // state, so a resubmit without changes sends the same values.
        String url = ApiUrls.appendUserParams(mContext, ApiUrls.recruitStudentUrl()) + "&id=" + recruitStudentId;
        LogUtils.log("url:" + url);
        getRequest(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                hideLoading();
                RegionRecruitStudentInfoBean bean = new Gson().fromJson(result, RegionRecruitStudentInfoBean.class);
                if (bean != null) {
                    if (bean.getError() == 0 && bean.getData() != null) {
                        RegionRecruitStudentInfoBean.DataBean dataBean = bean.getData();
                        binding.setClassName(dataBean.getTitle());
                        binding.setClassDescription(dataBean.getDescription());

                        // 培训形式回显
                        binding.setTrainType(dataBean.getTraining_type());
                        // The saved training type string is used as both title and value, since
                        // the option index is not known here; the stored index stays 0.
                        selectedTrainingType = new PickerItem();
                        selectedTrainingType.setTitle(dataBean.getTraining_type());
                        selectedTrainingType.setValue(dataBean.getTraining_type());

                        // 上课时间回显
                        binding.setClassTime(dataBean.getClass_time());
                        selectedClassTime = new PickerItem();
                        selectedClassTime.setTitle(dataBean.getClass_time());
                        selectedClassTime.setValue(dataBean.getClass_time());

                        // Joins the saved trainees with commas and then removes the trailing one,
                        // so ["a","b"] becomes "a,b". An empty list leaves the buffer empty and
                        // the field is not set.
                        StringBuffer stringBuffer = new StringBuffer();
                        for (String s : dataBean.getTrainees()) {
                            stringBuffer.append(s);
                            stringBuffer.append(",");
                        }
                        if (CommonUtil.isValidString(stringBuffer.toString())){
                            stringBuffer.deleteCharAt(stringBuffer.length()-1);
                            binding.setTrainTarget(stringBuffer.toString());
                        }

                        //收费方式
                        if (dataBean.getPrice().equals("-1")){
                            // "-1" marks a free course, the same sentinel submit sends. Checking
                            // the radio button also fires the price listener, which sets the same
                            // mode again.
                            priceMode = 1;
                            binding.priceNoRadio.setChecked(true);
                        }else {
                            priceMode = 0;
                            binding.priceYesRadio.setChecked(true);
                            binding.setPrice(dataBean.getPrice());
                            binding.setPriceType(dataBean.getUnit());

                            //回显收费方式
                            selectedUnit = new PickerItem();
                            // The unit string is used as both title and value for the same reason
                            // as the training type above.
                            selectedUnit.setValue(dataBean.getUnit());
                            selectedUnit.setTitle(dataBean.getUnit());
                        }

                        // Only "1" counts as online; any other value is treated as offline.
                        if (dataBean.getOnline().equals("1")){
                            onlineMode = 1;
                            binding.addressOnlineRadio.setChecked(true);
                        }else {
                            onlineMode = 0;
                            binding.addressOfflineRadio.setChecked(true);
                        }
                        //获取地区id
                        if (CommonUtil.isValidString(dataBean.getProvince())){
                            // Ids are parsed only when present, as in loadOrganInfo, so a missing
                            // part keeps its earlier value.
                            provinceId = Integer.parseInt(dataBean.getProvince());
                        }
                        if (CommonUtil.isValidString(dataBean.getCity())){
                            cityId = Integer.parseInt(dataBean.getCity());
                        }
                        if (CommonUtil.isValidString(dataBean.getCounty())){
                            countyId = Integer.parseInt(dataBean.getCounty());
                        }

                        if (CommonUtil.isValidString(dataBean.getCity_str())){
                            String city = dataBean.getProvince_str() + "/" + dataBean.getCity_str() + "/" + dataBean.getCounty_str();
                            binding.setCityInfo(city);
                        }

                        if (CommonUtil.isValidString(dataBean.getAddress())){
                            binding.setAddressInfo(dataBean.getAddress());
                            int words_length = 200 - dataBean.getAddress().length();
                            String text = words_length + "字以内";
                            binding.addressInfoCount.setText(text);
                        }

                        // The appellation is filled here but not in loadOrganInfo, whose defaults
                        // have no such field.
                        binding.setContactName(dataBean.getContacts());
                        binding.setContactMobile(dataBean.getMobile());
                        binding.setContactEmail(dataBean.getEmail());
                        binding.setContactAppellation(dataBean.getAppellation());
                    }
                }
            }
        });
    }

    private void loadCityTree() {
        // Loads the whole province, city and county tree once; the region picker works only from
        // these rows.
        String url = ApiUrls.appendUserParams(this, ApiUrls.regionAllUrl());
        LogUtils.log("url:" + url);
        getRequest(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                RegionCityTreeBean bean = new Gson().fromJson(result, RegionCityTreeBean.class);
                if (bean != null && bean.getError() == 0 && bean.getData() != null) {
                    // On a failed or error response cityRows stays empty, so showRegionPicker
                    // shows "城市信息加载失败" instead of opening.
                    cityRows = bean.getData().getRows();

                }
            }
        });
    }



    public void showTrainingTypePicker() {
        // An empty list means loadPublishForm has not returned yet or failed; the user gets a
        // toast rather than an empty picker.
        if (trainingTypeOptions.isEmpty()) {
            CommonUtil.showShortToast(mContext, "列表数据加载失败");
            return;
        }

        optionPicker.show(mContext, trainingTypeOptions, trainingTypeIndex, new PickerDialog.OnOptionPickedListener() {
            @Override
            public void onOptionPicked(PickerItem option, int position) {
                // Keeps the picked item for submit, shows its title and remembers the position for
                // the next opening.
                selectedTrainingType = option;
                binding.setTrainType(option.getTitle());
                trainingTypeIndex = position;
            }
        });
    }

    public void showClassTimePicker() {
        if (classTimeOptions.isEmpty()) {
            CommonUtil.showShortToast(mContext, "列表数据加载失败");
            return;
        }

        // Class time is optional in submit, so closing this picker without choosing leaves
        // selectedClassTime null and the field is not sent.
        optionPicker.show(mContext, classTimeOptions, classTimeIndex, new PickerDialog.OnOptionPickedListener() {
            @Override
            public void onOptionPicked(PickerItem option, int position) {
                selectedClassTime = option;
                binding.setClassTime(option.getTitle());
                classTimeIndex = position;
            }
        });
    }

    public void showUnitPicker() {
        if (unitOptions.isEmpty()) {
            CommonUtil.showShortToast(mContext, "列表数据加载失败");
            return;
        }

        // Starts at unitIndex, 0 after the form loads, which matches the unit chosen by default.
        optionPicker.show(mContext, unitOptions, unitIndex, new PickerDialog.OnOptionPickedListener() {
            @Override
            public void onOptionPicked(PickerItem option, int position) {
                selectedUnit = option;
                binding.setPriceType(option.getTitle());
                unitIndex = position;
            }
        });
    }



    public void showTrainTargetDialog(){
        new RegionTrainTargetDialog.Builder(mContext, trainTargets)
                .setOnTrainTargetResultListener(new RegionTrainTargetDialog.Builder.OnTrainTargetResultListener() {
                    @Override
                    public void onResult(List<TrainTargetBean> trainTargets) {
                        // The dialog's list replaces the field so the selection flags persist.
                        // Selected labels are joined with commas, for example ticks on "a" and "c"
                        // give "a,c".
                        RecruitStudentPublishActivity.this.trainTargets = trainTargets;
                        StringBuffer stringBuffer = new StringBuffer();
                        for (TrainTargetBean bean : trainTargets) {
                            if (bean.isSelect()){
                                stringBuffer.append(bean.getLabel());
                                stringBuffer.append(",");
                            }
                        }
                        if (CommonUtil.isValidString(stringBuffer.toString())){
                            stringBuffer.deleteCharAt(stringBuffer.length()-1);
                            binding.setTrainTarget(stringBuffer.toString());

                        }else {
                            // No selection clears the displayed trainee target.
                            binding.setTrainTarget(null);
                        }
                    }
                }).create().show();
    }


    public void showRegionPicker() {
        if (cityRows.isEmpty()) {
            CommonUtil.showShortToast(mContext, "城市信息加载失败");
            return;
        }

        new RegionPickerDialog.Builder(mContext, cityRows)
                .setListener(new RegionPickerDialog.Builder.OnRegionSelectedListener() {
                    @Override
                    public void onRegionResult(int provinceId, int cityId, int countyId, String province, String city, String county) {
                        // The three ids are stored for submit's region value, and the names are
                        // shown as "province/city/county".
                        String result = province + "/" + city + "/" + county;
                        RecruitStudentPublishActivity.this.provinceId = provinceId;
                        RecruitStudentPublishActivity.this.cityId = cityId;
                        RecruitStudentPublishActivity.this.countyId = countyId;
                        binding.setCityInfo(result);
                    }
                }).build().show();
    }

    /**
     * Opens the screen for editing when given a listing id; a null or empty id opens it for a new
     * listing.
     */
    public static void start(Context context, String recruitStudentId) {
        Intent intent = new Intent(context, RecruitStudentPublishActivity.class);
        intent.putExtra("RecruitStudentId", recruitStudentId);
        context.startActivity(intent);
    }
}
