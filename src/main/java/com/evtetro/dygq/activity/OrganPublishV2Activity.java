/*
 * Collects a name, contact person, mobile number and two further fields for one of three
 * certification kinds, pre-fills them from the server, and posts them as an application. The kind
 * arrives as the PublishType extra (1, 2 or 3, default 1), sets the labels in onCreate and picks
 * the category id in submit. A verification code takes two steps: showLoginDialog checks the
 * mobile and opens a slide check, and the receiver registered in onCreate answers
 * IMG_CHECK_SUCCESS by posting the code request, whose reply smsCallback turns into a countdown on
 * the send button. loadInfo writes into the binding, and submit and the receiver read those values
 * back.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.ResultV2Bean;
import com.evtetro.dygq.bean.gson.region.OrganInfoBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.VerifyCodeTimer;
import com.evtetro.dygq.databinding.ActivityOrganPublishV2Binding;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.logic.slidecheck.SlideCheckDialog;
import com.evtetro.dygq.logic.slidecheck.SlideCheckParams;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * One screen serves all three kinds; publishType is read once in onCreate and is used later for
 * the length limits and the category mapping.
 */
public class OrganPublishV2Activity extends ImmesionThemeActivity {
    public ActivityOrganPublishV2Binding binding;
    private String typeName;
    public int publishType;
    /**
     * The kind is stored under PublishType, the same key onCreate reads, so the two must change
     * together.
     */
    public static void launchPublish(Context context,int publishType){
        Intent intent = new Intent(context,OrganPublishV2Activity.class);
        intent.putExtra("PublishType",publishType);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_organ_publish_v2);
        binding.setPublishActivity(this);
        binding.topbar.init(this);
        publishType = getIntent().getIntExtra("PublishType",1);
        binding.setTypeId(publishType);
        // Each kind sets its own title, name hint, field label and privacy note. Case 3 asks for a
        // personal name rather than a place name.
        switch (publishType){
            case 1:
                typeName = "认证·琴馆";
                binding.organNameInput.setHint("请输入琴馆名称");
                binding.publishOrganLabelText.setText("琴馆名称:");
                binding.organLabelHintText.setText("营业执照信息仅用于“企业认证”审核，审核结束即删除");
                break;
            case 2:

                typeName = "认证·工作室";
                binding.organNameInput.setHint("请输入工作室名称");
                binding.publishOrganLabelText.setText("工作室名称:");
                binding.organLabelHintText.setText("身份证信息仅用于“实名认证”审核，审核结束即删除");
                break;
            case 3:

                typeName = "认证·家教";
                binding.organNameInput.setHint("请输入真实姓名");
                binding.publishOrganLabelText.setText("姓名:");
                binding.organLabelHintText.setText("身份证信息仅用于“实名认证”审核，审核结束即删除");
                break;
        }
        binding.organLabelText.setText(typeName);
        // The receiver is registered before loadInfo runs and is paired with unregisterReceiver in
        // onDestroy. onReceive checks this action string again, so both must stay in step.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("IMG_CHECK_SUCCESS");
        registerReceiver(imgCheckReceiver, intentFilter);

        loadInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(imgCheckReceiver);
    }

    /**
     * Checks the fields in a fixed order (name, contact person, mobile), stops at the first
     * failure with a toast, and then posts the form. Binding getters map to request fields like
     * this: organLabel is the contact, organLabelHint the mobile, organAddress goes out as code
     * and organDesc as info[wx].
     */
    public void submit(){
        String name = binding.getOrganName();
        String address = binding.getOrganAddress();
        String person = binding.getOrganLabel();
        String phone = binding.getOrganLabelHint();
        String involveCount = binding.getOrganDesc();

        if (!CommonUtil.isValidString(name)) {
            CommonUtil.showShortToast(mContext, "请输入" + typeName + "名称");
            return;
        } else {
            // The length limit depends on the kind: 2–10 characters for kind 3 and 2–20 otherwise.
            // For example, a 15-character name passes for kind 1 but is rejected for kind 3.
            if (publishType == 3) {
                if (name.length() < 2 || name.length() > 10) {
                    CommonUtil.showShortToast(mContext, "请输入正确的" + typeName + "名称");
                    return;
                }
            } else {
                if (name.length() < 2 || name.length() > 20) {
                    CommonUtil.showShortToast(mContext, "请输入正确的" + typeName + "名称");
                    return;
                }
            }
        }

        if (!CommonUtil.isValidString(person)) {
            CommonUtil.showShortToast(mContext, "请输入联系人姓名");
            return;
        } else {
            if (person.length() < 2 || person.length() > 10) {
                CommonUtil.showShortToast(mContext, "请输入正确的联系人姓名");
                return;
            }
        }

        if (!CommonUtil.isValidString(phone)) {
            CommonUtil.showShortToast(mContext, "请输入手机号码");
            return;
        } else {
            if (!CommonUtil.checkPhoneNumber(mContext, phone)) {
                CommonUtil.showShortToast(mContext, "请输入正确的手机号码");
                return;
            }
        }

        // map the publish type to the server's category id
        String typeId = null;
        // Kind 1 sends 190, kind 2 sends 189 and kind 3 sends 188. OrganStateActivity.openPublish
        // reverses this same table, so edit both places together.
        switch (publishType) {
            case 1:
                typeId = "190";
                break;
            case 2:
                typeId = "189";
                break;
            case 3:
                typeId = "188";
                break;
        }

        // LinkedHashMap keeps the keys in the order they are put here.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("info[title]", name);
        params.put("info[typeid]", typeId);
        params.put("info[contacts]", person);
        params.put("info[mobile]", phone);
        params.put("code", address);
        params.put("info[wx]", involveCount);

        showLoading();
        // Disabled to block a second submit while the request runs. Both callbacks turn it back
        // on.
        binding.commitButton.setEnabled(false);
        String url = ApiUrls.localApplySubmitUrl();
        url = ApiUrls.appendUserParams(mContext, url);
        LogUtils.log("url:" + url);
        httpPost(url, new FileDownloader.DownloadCallback() {

            @Override
            public void onFailure(Exception ex) {
                super.onFailure(ex);
                hideLoading();
                CommonUtil.showShortToast(mContext, ex.getMessage());
                binding.commitButton.setEnabled(true);
            }

            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                hideLoading();
                LogUtils.log("提交内容：" + response);

                binding.commitButton.setEnabled(true);

                Gson gson = new Gson();
                ResultV2Bean resultBean = gson.fromJson(response, ResultV2Bean.class);
                if (resultBean == null) {
                    // A null parse goes through onFailure, so hiding the loader, the toast and the
                    // button reset stay in one place. The raw response becomes the toast text.
                    onFailure(new Exception(response));
                    return;
                } else {
                    if (resultBean.getError() == 0) {
                        // On success the info screen opens for the same kind, and this screen
                        // stays on the back stack.
                        OrganPublishInfoActivity.launch(mContext, publishType);
                    } else {
                        onFailure(new Exception(resultBean.getMsg()));
                    }
                }
            }
        }, params, CacheMode.NO_CACHE);
    }

    /**
     * Fetches the existing record with mode=1 appended after the user params. It copies title,
     * contacts, mobile and wx into the binding variables that submit later reads. The organAddress
     * value sent as code is not pre-filled. Failures stay silent because onFailure only calls the
     * base class.
     */
    public void loadInfo() {
        String url = ApiUrls.localOrgUrl();
        url = ApiUrls.appendUserParams(mContext, url);
        url += "&mode=1";
        LogUtils.log("url:" + url);
        httpGet(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception ex) {
                super.onFailure(ex);
            }

            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                Gson gson = new Gson();
                OrganInfoBean orgInfo = gson.fromJson(response, OrganInfoBean.class);

                if (orgInfo != null) {
                    if (orgInfo.getError() == 0 && orgInfo.getData() != null) {
                        OrganInfoBean.DataBean organInfoBean = orgInfo.getData();

                        binding.setOrganName(organInfoBean.getTitle());
                        binding.setOrganLabel(organInfoBean.getContacts());
                        binding.setOrganLabelHint(organInfoBean.getMobile());
                        binding.setOrganDesc(organInfoBean.getWx());
                    } else {
                        onFailure(new Exception("数据加载失败"));
                    }
                } else {
                    onFailure(new Exception("数据加载失败"));
                }
            }
        });
    }

    // once the image check has passed, request the SMS code for the entered mobile number
    BroadcastReceiver imgCheckReceiver = new BroadcastReceiver() {
        // Acts only on IMG_CHECK_SUCCESS with input_type LOGIN_MOBILE, the tag showLoginDialog
        // gives the dialog. The mobile is re-read from the binding at this moment, so an edit made
        // after the check changes which number is sent. callData is merged into the params by
        // SlideCheckParams.addCheckParams.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (CommonUtil.isValidString(action)) {
                if (action.equals("IMG_CHECK_SUCCESS")) {
                    String userData = intent.getStringExtra("input_type");
                    if (userData != null) {
                        String callData = intent.getStringExtra("callData");
                        if (userData.equals("LOGIN_MOBILE")) {
                            String phone = binding.getOrganLabelHint();
                            LinkedHashMap<String, String> params = new LinkedHashMap<>();
                            params.put("mobile", phone);
                            SlideCheckParams.addCheckParams(params, callData);
                            httpPost(ApiUrls.smsCodeRequestUrl(), smsCallback, params, CacheMode.NO_CACHE);
                        }
                    }
                }
            }
        }
    };

    /**
     * Parses the reply as a JSON object and compares error as a string, so a numeric 0 also reads
     * as "0" through optString. Error "0" starts the countdown; anything else toasts msg. The send
     * button is made clickable before the branch. Text that is not JSON is logged and reported to
     * analytics together with the raw response.
     */
    public FileDownloader.DownloadCallback smsCallback = new FileDownloader.DownloadCallback() {
        @Override
        public void onResponse(String response) throws Exception {
            super.onResponse(response);
            try {
                JSONTokener jsonParser = new JSONTokener(response);
                JSONObject firstOne = (JSONObject) jsonParser.nextValue();
                String error = firstOne.optString("error");
                String msg = firstOne.optString("msg");
                binding.sendButton.setClickable(true);
                if (error != null && error.equals("0")) {
                    // The timer is created on the first success and the same instance is reused
                    // for later ones.
                    if (countdownTimer == null) {
                        countdownTimer = new VerifyCodeTimer(mActivity, binding.sendButton);
                    }
                    countdownTimer.start();
                } else {
                    if (msg != null) {
                        CommonUtil.showShortToast(mActivity, msg);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                MobclickAgent.reportError(mActivity, this.getClass().getSimpleName() + ":" + response);
            }
        }
    };
    /**
     * Only one slide-check dialog is held at a time; showLoginDialog dismisses the old one before
     * creating the next.
     */
    SlideCheckDialog loginDialog;
    private VerifyCodeTimer countdownTimer; // 倒计时

    /**
     * Runs the same mobile checks as submit before opening the slide check, so this path never
     * asks for a code for an empty or malformed number.
     */
    public void showLoginDialog() {
        String phone = binding.getOrganLabelHint();

        if (!CommonUtil.isValidString(phone)) {
            CommonUtil.showShortToast(mContext, "请输入手机号码");
            return;
        } else {
            if (!CommonUtil.checkPhoneNumber(mContext, phone)) {
                CommonUtil.showShortToast(mContext, "请输入正确的手机号码");
                return;
            }
        }
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
        // LOGIN_MOBILE is the value imgCheckReceiver expects in input_type.
        loginDialog = new SlideCheckDialog(mActivity, "LOGIN_MOBILE");
        loginDialog.show();
    }
}
