/*
 * Screen for creating or editing a full-time or part-time recruitment post. It is opened through
 * launch with a part-time flag and an optional existing post id. onCreate wires the radio groups
 * and text counters, then starts requests for the region tree, the form's option lists, the
 * existing post (edit mode only) and the organisation's defaults; each callback fills activity
 * fields or data-binding properties. The picker methods and radio listeners store the user's
 * choices in those shared fields, and submitRecruit checks them one by one before posting them. An
 * SMS code is requested by showing a slide-check dialog, whose success broadcast is caught by
 * captchaReceiver; it posts the mobile number, and smsCallback then starts a countdown on the send
 * button.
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

import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.app.manager.ActivityStack;
import com.evtetro.dygq.bean.gson.ResultV2Bean;
import com.evtetro.dygq.bean.gson.region.OrganInfoBean;
import com.evtetro.dygq.bean.gson.region.RegionCityTreeBean;
import com.evtetro.dygq.bean.gson.region.RegionPublishFormBean;
import com.evtetro.dygq.bean.gson.region.RegionRecruitInfoBean;
import com.evtetro.dygq.region.PickerDialog;
import com.evtetro.dygq.region.PickerItem;
import com.evtetro.dygq.region.RegionPickerDialog;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.VerifyCodeTimer;
import com.evtetro.dygq.databinding.RecruitPublishBinding;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.logic.slidecheck.SlideCheckDialog;
import com.evtetro.dygq.logic.slidecheck.SlideCheckParams;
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
 * 发布招聘信息
 */
public class RecruitPublishActivity extends ImmesionThemeActivity {
    /**
     * The layout binding doubles as the form's storage, and several property names differ from the
     * data they carry: deadline holds the contact mobile, requirement the email, experience the
     * contact name, category the head count and welfare the SMS code.
     */
    public RecruitPublishBinding binding;
    /**
     * Read from the launch extra in onCreate. It selects the titles, the interview codes, which
     * wage fields are checked and sent, and whether a settlement type is required.
     */
    public boolean isPartTimeJob = false;
    /**
     * Id of the post being edited. A non-empty value puts onCreate into edit mode and is sent as
     * the "id" parameter on submit.
     */
    public String recruitId;

    /**
     * One picker instance is shared by the education, work-years and settlement pickers.
     */
    public PickerDialog optionPicker;

    /**
     * -1 until a choice is made, 0 for the "yes" salary radio and 1 for the other. submitRecruit
     * turns 0 into interview code "1" (part-time) or "2" (full-time), and 1 into "0".
     */
    public int salaryIndex = -1;
    /**
     * -1 until chosen, 1 when graduates are accepted and 0 otherwise; sent as info[is_graduate].
     */
    public int graduateStatus = -1;
    /**
     * -1 until chosen, 0 for offline and 1 for online. Offline makes the region and detailed
     * address mandatory and adds info[region] to the submission.
     */
    public int onlineStatus = -1;

    // 结算方式
    public PickerItem settlementOption;
    /**
     * Last picked position in settlementOptions, so the picker reopens on it; starts at 0.
     */
    public int settlementIndex;
    public List<PickerItem> settlementOptions = new ArrayList<>();

    // 学历要求
    public PickerItem eduOption;
    /**
     * Last picked position in eduOptions; starts at 0 and is not set from an edited post.
     */
    public int eduIndex;
    public List<PickerItem> eduOptions = new ArrayList<>();

    // 工作经验
    public PickerItem workYearsOption;
    /**
     * Last picked position in workYearsOptions; starts at 0 and is not set from an edited post.
     */
    public int workYearsIndex;
    public List<PickerItem> workYearsOptions = new ArrayList<>();

    /**
     * Region ids start at 0, and submitRecruit treats a cityId of 0 as no region chosen. They are
     * filled by loadOrganInfo, openPublishFlagged or the region picker.
     */
    public int provinceId;
    public int cityId;
    public int countyId;
    /**
     * Replaced as a whole by loadCityTree. Until that succeeds it stays empty, and
     * showRegionPicker refuses to open.
     */
    public List<RegionCityTreeBean.DataBean.RowsBean> cityRows = new ArrayList<>();

    /**
     * The extra keys must match the ones onCreate reads back; a null recruitId opens a blank form
     * for a new post.
     */
    public static void launch(Context context, boolean isPartTimeJob, String recruitId) {
        Intent intent = new Intent(context, RecruitPublishActivity.class);
        intent.putExtra("IsPartTimeJob", isPartTimeJob);
        intent.putExtra("RecruitId", recruitId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        optionPicker = new PickerDialog();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_recruit_publish);
        binding.setActivity(this);
        binding.topbar.init(this);
        isPartTimeJob = getIntent().getBooleanExtra("IsPartTimeJob", false);
        recruitId = getIntent().getStringExtra("RecruitId");

        // The slide-check dialog broadcasts this action on success. captchaReceiver is a field
        // initialised with the instance, so it already exists when it is registered here;
        // onDestroy unregisters it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("IMG_CHECK_SUCCESS");
        registerReceiver(captchaReceiver, intentFilter);

        // The binding's yjsYes flag follows the part-time mode.
        binding.setYjsYes(isPartTimeJob);

        if (isPartTimeJob) {
            binding.topbar.setTitle("发布兼职招聘");
        } else {
            binding.topbar.setTitle("发布全职招聘");
        }

        // The "yes" radio sets the binding's yjsNo flag to true and salaryIndex to 0; any other
        // checked id sets the flag false and salaryIndex to 1.
        binding.salaryRadioGroup.setOnCheckedChangeListener((radioGroup, selectID) -> {
            if (selectID == R.id.rg_publish_salary_yes) {
                binding.setYjsNo(true);
                salaryIndex = 0;
            } else {
                binding.setYjsNo(false);
                salaryIndex = 1;
            }
        });

        // The offline radio sets the binding's salaryNo flag and onlineStatus 0; any other checked
        // id counts as online.
        binding.addressRadioGroup.setOnCheckedChangeListener((radioGroup, selectID) -> {
            if (selectID == R.id.rg_publish_address_offline) {
                binding.setSalaryNo(true);
                onlineStatus = 0;
            } else {
                binding.setSalaryNo(false);
                onlineStatus = 1;
            }
        });

        // The "yes" radio means graduates are accepted (1); any other checked id gives 0.
        binding.yjsRadioGroup.setOnCheckedChangeListener((radioGroup, selectID) -> {
            if (selectID == R.id.rg_publish_yjs_yes) {
                graduateStatus = 1;
            } else {
                graduateStatus = 0;
            }
        });

        binding.addressInfoInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Remaining allowance: for example, 35 characters typed gives "165字以内". The value
                // is not clamped, so it turns negative past 200 characters.
                int count2 = 200 - s.length();
                binding.addressInfoCount.setText(count2 + "字以内");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.jobDescriptionInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same counter with a 500 limit: 120 characters typed shows "380字以内".
                int count2 = 500 - s.length();
                binding.jobDescriptionCount.setText(count2 + "字以内");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The requests are started in this order. openPublishFlagged and loadOrganInfo both write
        // the region ids and the address, contact, mobile and email properties, so the callback
        // that runs last decides those values.
        loadCityTree();
        loadPublishForm();
        // A non-empty recruitId switches to edit mode: the stored post is loaded and the title is
        // replaced.
        if (CommonUtil.isValidString(recruitId)) {
            openPublishFlagged();

            if (isPartTimeJob) {
                binding.topbar.setTitle("编辑兼职招聘");
            } else {
                binding.topbar.setTitle("编辑全职招聘");
            }
        }
        loadOrganInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(captchaReceiver);
    }

    // 加载发布表单
    public void loadPublishForm() {
        // Requests the field definitions with modelid=54, the same model number used by the submit
        // endpoint localPostModel54Url.
        String url = ApiUrls.appendUserParams(mContext, ApiUrls.localUcenterFieldsUrl());
        url += "&modelid=54";
        LogUtils.log("url:" + url);

        // Both callbacks below dismiss this loading dialog.
        showLoadingDialog();
        httpGet(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);

                CommonUtil.showShortToast(mContext, e.getMessage());
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                // Dismissed before parsing so the dialog closes on either branch. The error branch
                // goes through onFailure, which shows a toast and dismisses again.
                dismissLoadingDialog();
                RegionPublishFormBean bean = new Gson().fromJson(response, RegionPublishFormBean.class);
                if (bean != null && bean.getError() == 0 && bean.getData() != null) {
                    // Each of the three option groups is copied into PickerItem lists. Items are
                    // appended without clearing, which relies on the single call from onCreate.
                    // Until this runs, the picker methods see empty lists and refuse to open.
                    List<RegionPublishFormBean.DataBean.SettlementTypeBean.OptionsBeanX> settlementOptionBeans = bean.getData().getSettlement_type().getOptions();
                    for (RegionPublishFormBean.DataBean.SettlementTypeBean.OptionsBeanX bean1 : settlementOptionBeans) {
                        PickerItem option = new PickerItem();
                        option.setTitle(bean1.getTitle());
                        option.setValue(bean1.getValue());
                        settlementOptions.add(option);
                    }

                    List<RegionPublishFormBean.DataBean.EduBean.OptionsBeanXX> eduOptionBeans = bean.getData().getEdu().getOptions();
                    for (RegionPublishFormBean.DataBean.EduBean.OptionsBeanXX bean1 : eduOptionBeans) {
                        PickerItem option = new PickerItem();
                        option.setTitle(bean1.getTitle());
                        option.setValue(bean1.getValue());
                        eduOptions.add(option);
                    }

                    List<RegionPublishFormBean.DataBean.WorkingYearsBean.OptionsBeanXXXX> workYearsOptionBeans = bean.getData().getWorking_years().getOptions();
                    for (RegionPublishFormBean.DataBean.WorkingYearsBean.OptionsBeanXXXX bean1 : workYearsOptionBeans) {
                        PickerItem option = new PickerItem();
                        option.setTitle(bean1.getTitle());
                        option.setValue(bean1.getValue());
                        workYearsOptions.add(option);
                    }

                } else {
                    onFailure(new Exception("表单选项信息加载失败"));
                }
            }
        });
    }

    // 加载机构信息
    public void loadOrganInfo() {
        String url = ApiUrls.appendUserParams(mContext, ApiUrls.localOrgUrl());
        url += "&mode=1";
        LogUtils.log("url:" + url);

        // Prefills the region and contact fields from the organisation's record; a failed request
        // changes nothing.
        httpGet(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
            }

            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                OrganInfoBean bean = new Gson().fromJson(response, OrganInfoBean.class);
                if (bean != null && bean.getError() == 0 && bean.getData() != null) {
                    OrganInfoBean.DataBean organInfoBean = bean.getData();
                    // Ids are parsed only when the string is non-empty, so an empty field keeps
                    // the earlier value (0 at first). For example, "320" becomes 320.
                    if (CommonUtil.isValidString(organInfoBean.getProvince())) {
                        provinceId = Integer.parseInt(organInfoBean.getProvince());
                    }
                    if (CommonUtil.isValidString(organInfoBean.getCity())) {
                        cityId = Integer.parseInt(organInfoBean.getCity());
                    }
                    if (CommonUtil.isValidString(organInfoBean.getCounty())) {
                        countyId = Integer.parseInt(organInfoBean.getCounty());
                    }
                    // The label "province/city/county" is built only when a city name is present;
                    // for example, "A/B/C" shown in the description property.
                    if (CommonUtil.isValidString(organInfoBean.getCity_str())) {
                        String cityStr = organInfoBean.getProvince_str() + "/" + organInfoBean.getCity_str() + "/" + organInfoBean.getCounty_str();
                        binding.setDescription(cityStr);
                    }
                    // These go into the properties submitRecruit reads back: workAddress as the
                    // address, experience as contacts, deadline as mobile and requirement as
                    // email.
                    binding.setWorkAddress(organInfoBean.getAddress());
                    binding.setExperience(organInfoBean.getContacts());
                    binding.setDeadline(organInfoBean.getMobile());
                    binding.setRequirement(organInfoBean.getEmail());

                }
            }
        });
    }

    // 加载发布过的招聘信息
    private void openPublishFlagged() {
        // Loads the stored post by id and fills the form from it; a failed request leaves the form
        // as it is.
        String url = ApiUrls.appendUserParams(this, ApiUrls.recruitUrl());
        url += "&id=" + recruitId;
        LogUtils.log("url:" + url);

        httpGet(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
            }

            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);

                RegionRecruitInfoBean bean = new Gson().fromJson(response, RegionRecruitInfoBean.class);
                if (bean != null && bean.getError() == 0 && bean.getData() != null) {
                    RegionRecruitInfoBean.DataBean recruitInfoBean = bean.getData();
                    binding.setTitle(recruitInfoBean.getTitle());
                    binding.setCategory(recruitInfoBean.getNum());
                    // Decodes the interview code the way submitRecruit encodes it: "1" for
                    // part-time or "2" for full-time checks the yes radio (salaryIndex 0), and any
                    // other code, including "0", checks the no radio. When setChecked changes the
                    // selection, the group listener also runs and updates the binding flag.
                    if (isPartTimeJob) {
                        if (recruitInfoBean.getInterview().equals("1")) {
                            binding.salaryYesRadio.setChecked(true);
                            salaryIndex = 0;
                        } else {
                            binding.salaryNoRadio.setChecked(true);
                            salaryIndex = 1;
                        }
                    } else {
                        if (recruitInfoBean.getInterview().equals("2")) {
                            binding.salaryYesRadio.setChecked(true);
                            salaryIndex = 0;
                        } else {
                            binding.salaryNoRadio.setChecked(true);
                            salaryIndex = 1;
                        }
                    }
                    // workCity is the education text shown on the form, the same property the
                    // education picker writes.
                    binding.setWorkCity(recruitInfoBean.getEdu());

                    if (recruitInfoBean.getIs_graduate().equals("1")) {
                        binding.yjsYesRadio.setChecked(true);
                        graduateStatus = 1;
                    } else {
                        binding.yjsNoRadio.setChecked(true);
                        graduateStatus = 0;
                    }
                    // salary is the work-years text shown on the form, the same property the
                    // work-years picker writes.
                    binding.setSalary(recruitInfoBean.getWorking_years());
                    // "1" means online; anything else selects offline, which makes the region and
                    // address mandatory on submit.
                    if (recruitInfoBean.getOnline().equals("1")) {
                        binding.addressOnlineRadio.setChecked(true);
                        onlineStatus = 1;
                    } else {
                        binding.addressOfflineRadio.setChecked(true);
                        onlineStatus = 0;
                    }
                    binding.setJobDescription(recruitInfoBean.getDescription());
                    binding.setExperience(recruitInfoBean.getContacts());
                    binding.setDeadline(recruitInfoBean.getMobile());
                    binding.setRequirement(recruitInfoBean.getEmail());
                    binding.setRecruitNumber(recruitInfoBean.getAppellation());
                    if (CommonUtil.isValidString(recruitInfoBean.getProvince())) {
                        provinceId = Integer.parseInt(recruitInfoBean.getProvince());
                    }
                    if (CommonUtil.isValidString(recruitInfoBean.getCity())) {
                        cityId = Integer.parseInt(recruitInfoBean.getCity());
                    }
                    if (CommonUtil.isValidString(recruitInfoBean.getCounty())) {
                        countyId = Integer.parseInt(recruitInfoBean.getCounty());
                    }
                    if (CommonUtil.isValidString(recruitInfoBean.getCity_str())) {
                        String cityStr = recruitInfoBean.getProvince_str() + "/" + recruitInfoBean.getCity_str() + "/" + recruitInfoBean.getCounty_str();
                        binding.setDescription(cityStr);
                    }
                    binding.setWorkAddress(recruitInfoBean.getAddress());
                    // contactPhone shows the settlement type text, as the settlement picker does.
                    binding.setContactPhone(recruitInfoBean.getSettlement_type());

                    // submitRecruit reads companyName as the daily wage and summary as the minimum
                    // wage. Both are filled from min_wage, because part-time posts send the daily
                    // wage as both min and max; positionName holds max_wage.
                    binding.setCompanyName(recruitInfoBean.getMin_wage());
                    binding.setSummary(recruitInfoBean.getMin_wage());
                    binding.setPositionName(recruitInfoBean.getMax_wage());

                    // The picker items are rebuilt with the stored raw value as both title and
                    // value. Checks pass and an unchanged field is resent as is, but the picker
                    // indices stay at 0, so the pickers open on their first option.
                    eduOption = new PickerItem();
                    eduOption.setTitle(recruitInfoBean.getEdu());
                    eduOption.setValue(recruitInfoBean.getEdu());

                    settlementOption = new PickerItem();
                    settlementOption.setTitle(recruitInfoBean.getSettlement_type());
                    settlementOption.setValue(recruitInfoBean.getSettlement_type());

                    workYearsOption = new PickerItem();
                    workYearsOption.setTitle(recruitInfoBean.getWorking_years());
                    workYearsOption.setValue(recruitInfoBean.getWorking_years());
                }
            }
        });
    }

    /**
     * Fetches the full region tree for the region picker. There is no failure handler, so a failed
     * request leaves cityRows empty.
     */
    private void loadCityTree() {
        String url = ApiUrls.appendUserParams(this, ApiUrls.regionAllUrl());
        LogUtils.log("url:" + url);

        httpGet(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);

                RegionCityTreeBean bean = new Gson().fromJson(response, RegionCityTreeBean.class);
                if (bean != null && bean.getError() == 0 && bean.getData() != null) {
                    cityRows = bean.getData().getRows();
                }

            }
        });
    }

    SlideCheckDialog loginDialog;

    /**
     * 显示获取验证码对话框
     */
    public void showMobileVerifyDialog() {
        // The contact mobile is kept in the binding's deadline property.
        String mobile = binding.getDeadline();
        if (!CommonUtil.isValidString(mobile)) {
            CommonUtil.showShortToast(mContext, "请输入手机号码");
            return;
        }

        if (!CommonUtil.checkPhoneNumber(mContext, mobile)) {
            CommonUtil.showShortToast(mContext, "请输入正确的手机号码");
            return;
        }

        // Only one dialog at a time: any previous one is dismissed and dropped before a new one is
        // shown.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
        // The "LOGIN_MOBILE" tag comes back as the input_type extra of the success broadcast, and
        // it is the only type captchaReceiver acts on.
        loginDialog = new SlideCheckDialog(mActivity, "LOGIN_MOBILE");
        loginDialog.show();
    }

    /**
     * Handles the reply to the SMS code request that captchaReceiver posts.
     */
    public FileDownloader.DownloadCallback smsCallback = new FileDownloader.DownloadCallback() {
        @Override
        public void onResponse(String response) throws Exception {
            super.onResponse(response);

            JSONObject jsonObject;
            try {
                jsonObject = (JSONObject) new JSONTokener(response).nextValue();
                String error = jsonObject.optString("error");
                String msg = jsonObject.optString("msg");

                // The send button becomes clickable again whatever the outcome. error "0" means
                // success and starts the countdown; the timer is created on first use and reused
                // after that.
                binding.sendButton.setClickable(true);
                if (error != null && error.equals("0")) {
                    if (countdownHelper == null) {
                        countdownHelper = new VerifyCodeTimer(mActivity, binding.sendButton);
                    }

                    countdownHelper.start();
                } else {
                    if (msg != null) {
                        CommonUtil.showShortToast(mActivity, msg);
                    }
                }
            } catch (JSONException e) {
                // An unparseable response is logged and reported to analytics together with the
                // raw response text.
                e.printStackTrace();

                MobclickAgent.reportError(mActivity, this.getClass().getSimpleName() + ":" + response);
            }
        }
    };

    private VerifyCodeTimer countdownHelper;

    /**
     * Acts only on IMG_CHECK_SUCCESS with input_type LOGIN_MOBILE. The mobile number is read from
     * the binding again at this point, so the request uses whatever is typed when the broadcast
     * arrives. SlideCheckParams adds the slide-check data from callData to the request.
     */
    BroadcastReceiver captchaReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (CommonUtil.isValidString(action) && action.equals("IMG_CHECK_SUCCESS")) {
                String type = intent.getStringExtra("input_type");
                if (type != null) {
                    String callData = intent.getStringExtra("callData");
                    if (type.equals("LOGIN_MOBILE")) {
                        String mobile = binding.getDeadline();
                        LinkedHashMap<String, String> paramsMap = new LinkedHashMap<>();
                        paramsMap.put("mobile", mobile);
                        SlideCheckParams.addCheckParams(paramsMap, callData);
                        httpPost(ApiUrls.loginUrl(), smsCallback, paramsMap, CacheMode.NO_CACHE);
                    }

                }
            }
        }
    };

    /**
     * 发布招聘接口
     */
    public void submitRecruit() {
        // Binding properties and what they hold here: category is the head count, education the
        // description, positionName the max wage, summary the min wage, companyName the daily
        // wage, recruitNumber the appellation, requirement the email and welfare the SMS code.
        String title = binding.getTitle();
        String description = binding.getCategory();
        String requirement = binding.getEducation();
        String maxWage = binding.getPositionName();
        String minWage = binding.getSummary();
        String dailyWage = binding.getCompanyName();
        String address = binding.getWorkAddress();
        String contacts = binding.getExperience();
        String appellation = binding.getRecruitNumber();
        String mobile = binding.getDeadline();
        String workCity = binding.getRequirement();
        String code = binding.getWelfare();

        // Checks run in a fixed order. The first failure shows a toast and returns, so nothing is
        // sent until every check passes.
        if (!CommonUtil.isValidString(title)) {
            CommonUtil.showShortToast(mContext, "请输入职位名称");
            return;
        }

        // Title length must be 2 to 20 characters inclusive: "A" is rejected and "AB" passes.
        if (title.length() < 2 || title.length() > 20) {
            CommonUtil.showShortToast(mContext, "请输入正确的职位名称");
            return;
        }

        if (!CommonUtil.isValidString(description)) {
            CommonUtil.showShortToast(mContext, "请输入招聘人数");
            return;
        }

        if (eduOption == null) {
            CommonUtil.showShortToast(mContext, "请选择学历要求");
            return;
        }

        if (workYearsOption == null) {
            CommonUtil.showShortToast(mContext, "请选择工作年限");
            return;
        }

        if (graduateStatus == -1) {
            CommonUtil.showShortToast(mContext, "请选择是否接受应届生");
            return;
        }

        if (salaryIndex == -1) {
            CommonUtil.showShortToast(mContext, "请选择薪资");
            return;
        }

        if (onlineStatus == -1) {
            CommonUtil.showShortToast(mContext, "请选择上课地点");
            return;
        }

        // Wages are required only when the yes salary option is chosen (salaryIndex 0). Full-time
        // compares the values as numbers: min "8000" with max "6000" is rejected, while equal
        // values pass.
        if (salaryIndex == 0) {
            if (isPartTimeJob) {
                if (!CommonUtil.isValidString(dailyWage)) {
                    CommonUtil.showShortToast(mContext, "请填写日薪价格");
                    return;
                }
            } else {
                if (!CommonUtil.isValidString(minWage)) {
                    CommonUtil.showShortToast(mContext, "请填写最低薪资");
                    return;
                }

                if (!CommonUtil.isValidString(maxWage)) {
                    CommonUtil.showShortToast(mContext, "请填写最高薪资");
                    return;
                }

                if (Double.parseDouble(minWage) > Double.parseDouble(maxWage)) {
                    CommonUtil.showShortToast(mContext, "最低薪资不能高于最高薪资");
                    return;
                }
            }
        }

        if (!CommonUtil.isValidString(contacts)) {
            CommonUtil.showShortToast(mContext, "请输入联系人姓名");
            return;
        }

        // The appellation is optional, but when given it must be 2 to 4 characters long.
        if (CommonUtil.isValidString(appellation)) {
            if (appellation.length() < 2 || appellation.length() > 4) {
                CommonUtil.showShortToast(mContext, "请输入正确的联系人称谓");
                return;
            }
        }

        if (!CommonUtil.isValidString(mobile)) {
            CommonUtil.showShortToast(mContext, "请输入联系人手机");
            return;
        }

        if (!CommonUtil.isValidString(code)) {
            CommonUtil.showShortToast(mContext, "请输入短信验证码");
            return;
        }

        // The phone format is checked only after the SMS code is known to be present.
        if (!CommonUtil.checkPhoneNumber(mContext, mobile)) {
            CommonUtil.showShortToast(mContext, "请输入正确的手机号码");
            return;
        }

        // The email is optional and is format-checked only when filled in.
        if (CommonUtil.isValidString(workCity)) {
            if (!CommonUtil.isEmail(workCity)) {
                CommonUtil.showShortToast(mContext, "请输入正确的邮箱");
                return;
            }
        }
        // Offline posts need a chosen region (cityId not 0) and a detailed address; online posts
        // skip both checks.
        if (onlineStatus == 0) {
            if (cityId == 0) {
                CommonUtil.showShortToast(mContext, "请选择请选择省/市/区");
                return;
            }
            if (!CommonUtil.isValidString(address)) {
                CommonUtil.showShortToast(mContext, "请输入详细地址");
                return;
            }
        }
        // Only part-time posts require a settlement type, which is also the only case where it is
        // sent.
        if (isPartTimeJob) {
            if (settlementOption == null) {
                CommonUtil.showShortToast(mContext, "请选择结算方式");
                return;
            }
        }

        // LinkedHashMap keeps the parameters in insertion order in the post body.
        LinkedHashMap<String, String> paramsMap = new LinkedHashMap<>();
        paramsMap.put("info[title]", title);
        paramsMap.put("info[description]", requirement);
        paramsMap.put("info[type]", isPartTimeJob ? "兼职" : "全职");
        paramsMap.put("info[num]", description);
        // For example, a part-time post with the yes option sends "1", a full-time one sends "2",
        // and the no option sends "0" in either mode.
        if (salaryIndex == 0) {
            if (isPartTimeJob) {
                paramsMap.put("info[interview]", "1");
            } else {
                paramsMap.put("info[interview]", "2");
            }
        } else {
            paramsMap.put("info[interview]", "0");
        }
        // Part-time sends the daily wage as both min and max; openPublishFlagged relies on this
        // when it reads min_wage back as the daily wage.
        if (isPartTimeJob) {
            paramsMap.put("info[min_wage]", dailyWage);
            paramsMap.put("info[max_wage]", dailyWage);
        } else {
            paramsMap.put("info[min_wage]", minWage);
            paramsMap.put("info[max_wage]", maxWage);
        }
        if (isPartTimeJob) {
            // The settlement check above ensures settlementOption is set here.
            paramsMap.put("info[settlement_type]", settlementOption.getValue());
        }
        paramsMap.put("info[edu]", eduOption.getValue());
        paramsMap.put("info[is_graduate]", String.valueOf(graduateStatus));
        paramsMap.put("info[working_years]", workYearsOption.getValue());
        paramsMap.put("info[online]", String.valueOf(onlineStatus));
        paramsMap.put("info[address]", address);
        paramsMap.put("info[contacts]", contacts);
        paramsMap.put("info[appellation]", appellation);
        paramsMap.put("info[mobile]", mobile);
        paramsMap.put("code", code);
        paramsMap.put("info[email]", workCity);
        // Sending "id" makes this an update of the loaded post rather than a new one.
        if (CommonUtil.isValidString(recruitId)) {
            paramsMap.put("id", recruitId);
        }
        if (onlineStatus == 0) {
            // Sent only for offline posts, as ids joined by commas, e.g. "3,45,678".
            paramsMap.put("info[region]", provinceId + "," + cityId + "," + countyId);
        }
        // Disabled to block repeat submits while the request is in flight; both callbacks enable
        // it again.
        binding.commitButton.setEnabled(false);
        httpPost(ApiUrls.appendUserParams(mContext, ApiUrls.localPostModel54Url()), new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);

                CommonUtil.showShortToast(mContext, e.getMessage());
                binding.commitButton.setEnabled(true);
            }

            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);

                LogUtils.log("提交内容：" + response);
                binding.commitButton.setEnabled(true);
                ResultV2Bean bean = new Gson().fromJson(response, ResultV2Bean.class);
                if (bean != null) {
                    // On success the first RecruitActivity on ActivityStack is finished, then this
                    // screen. Error responses go through onFailure for the toast.
                    if (bean.getError() == 0) {
                        CommonUtil.showShortToast(mContext, "招聘信息发布成功");
                        ActivityStack.finishFirst(RecruitActivity.class);
                        finish();
                    } else {
                        onFailure(new Exception(bean.getMsg()));
                    }

                } else {
                    onFailure(new Exception(response));
                }
            }

        }, paramsMap, CacheMode.NO_CACHE);
    }

    /**
     * 显示城市三级选择对话框
     */
    public void showRegionPicker() {
        // Empty until loadCityTree succeeds.
        if (cityRows.isEmpty()) {
            CommonUtil.showShortToast(mContext, "城市信息加载失败");
            return;
        }

        new RegionPickerDialog.Builder(mContext, cityRows).setListener(new RegionPickerDialog.Builder.OnRegionSelectedListener() {
            @Override
            public void onRegionResult(int provinceId, int cityId, int countyId, String provinceName, String cityName,
                                       String countyName) {
                String cityStr = provinceName + "/" + cityName + "/" + countyName;
                // The listener's parameters shadow the fields, hence the qualified this.
                RecruitPublishActivity.this.provinceId = provinceId;
                RecruitPublishActivity.this.cityId = cityId;
                RecruitPublishActivity.this.countyId = countyId;
                binding.setDescription(cityStr);
            }
        }).build().show();
    }

    /**
     * 显示学历
     */
    public void showEduPicker() {
        // Empty until loadPublishForm succeeds. The chosen title is shown through the binding's
        // workCity property.
        if (eduOptions.isEmpty()) {
            CommonUtil.showShortToast(mContext, "列表数据加载失败");
            return;
        }
        optionPicker.show(mContext, eduOptions, eduIndex, new PickerDialog.OnOptionPickedListener() {

            @Override
            public void onOptionPicked(PickerItem option, int index) {
                eduOption = option;
                binding.setWorkCity(option.getTitle());
                eduIndex = index;
            }
        });
    }

    /**
     * 展示工作年限
     */
    public void showWorkYearsPicker() {
        // Empty until loadPublishForm succeeds. The chosen title is shown through the binding's
        // salary property.
        if (workYearsOptions.isEmpty()) {
            CommonUtil.showShortToast(mContext, "列表数据加载失败");
            return;
        }
        optionPicker.show(mContext, workYearsOptions, workYearsIndex, new PickerDialog.OnOptionPickedListener() {

            @Override
            public void onOptionPicked(PickerItem option, int index) {
                workYearsOption = option;
                binding.setSalary(option.getTitle());
                workYearsIndex = index;
            }
        });
    }

    /**
     * 展示结算方式
     */
    public void showSettlementPicker() {
        // The settlement options come from loadPublishForm. The chosen title is shown through the
        // binding's contactPhone field.
        if (settlementOptions.isEmpty()) {
            CommonUtil.showShortToast(mContext, "列表数据加载失败");
            return;
        }
        // Opens on the last picked position and saves the new one, so reopening starts on the
        // current choice.
        optionPicker.show(mContext, settlementOptions, settlementIndex, new PickerDialog.OnOptionPickedListener() {

            @Override
            public void onOptionPicked(PickerItem option, int index) {
                settlementOption = option;
                binding.setContactPhone(option.getTitle());
                settlementIndex = index;
            }
        });
    }
}
