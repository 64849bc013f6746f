/*
 * Shows one job-recruitment posting fetched by its id. start() puts the id in an intent extra, and
 * onCreate reads it back and calls loadData. loadData requests the posting, parses the JSON with
 * Gson into the shared data field, then calls bindData to fill the views. callPhone and openOrgan
 * also read data, so they depend on a response having arrived. callPhone guards against that with
 * a toast, while openOrgan does not check.
 */
package com.evtetro.dygq.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.region.RegionRecruitInfoBean;
import com.evtetro.dygq.databinding.ActivityRegionRecruitBinding;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.self.dialog.CallDialog;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

public class RegionRecruitActivity extends ImmesionThemeActivity {

    /**
     * Extra key used by both start and onCreate; the two must agree or recruitId comes back null.
     */
    private static final String RecruitId = "RecruitId";
    /**
     * If recruitId is null here, the string concatenation in loadData appends the literal text
     * null as the id.
     */
    public static void start(Context context,String recruitId){
        Intent intent = new Intent(context,RegionRecruitActivity.class);
        intent.putExtra(RecruitId,recruitId);
        context.startActivity(intent);
    }

    public ActivityRegionRecruitBinding binding;
    public String recruitId;
    /**
     * Stays null until a response with a non-null data object is parsed; nothing else assigns it.
     */
    public RegionRecruitInfoBean.DataBean data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_region_recruit);
        binding.setActivity(this);
        binding.toolbar.init(this);

        // Must be read before loadData, which appends it to the request URL.
        recruitId = getIntent().getStringExtra(RecruitId);
        loadData();
    }

    /**
     * Until the response arrives, shows a "loading" toast instead of acting.
     */
    public void callPhone(){
        if(data == null) {
            CommonUtil.showShortToast(activityContext,"信息加载中");
            return;
        }
        // With no valid mobile nothing happens; bindData also hides the call layout in that case,
        // so this branch is mainly reached before binding.
        if(CommonUtil.isValidString(data.getMobile())) {
            CallDialog dialog = new CallDialog(this, data.getMobile(), null);
            dialog.show();
        }
    }

    public void openCcdsWeb() {
        WebViewActivity.start(activityContext,"https://m.heritage-base.example/ccds","斫琴传承基地");
    }

    public void loadData(){
        // Example: recruitId 42 makes the URL end with &id=42 after the user parameters are
        // appended.
        String url = ApiUrls.appendUserParams(this,ApiUrls.recruitUrl());
        url = url+"&id="+recruitId;
        LogUtils.log("url:"+url);

        requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);

                RegionRecruitInfoBean bean = new Gson().fromJson(result,RegionRecruitInfoBean.class);
                // A null bean or missing data returns early, so data stays null and callPhone
                // keeps showing the loading toast.
                if(bean == null  || bean.getData() == null) return;
                data = bean.getData();

                bindData();
            }
        });
    }

    public void openOrgan(){
        // Requires data and its org to be loaded, since both are dereferenced directly.
        RegionOrganActivity.launch(activityContext,data.getOrg().getId());
    }

    /**
     * Each optional field either fills its view or hides the view with GONE. Only the call layout
     * is ever set back to VISIBLE here.
     */
    public void bindData(){
        if(CommonUtil.isValidString(data.getMobile()))
            binding.recruitCallLayout.setVisibility(View.VISIBLE);
        else binding.recruitCallLayout.setVisibility(View.GONE);

        binding.recruitTitleText.setText(data.getTitle());

        if(CommonUtil.isValidString(data.getDescription()))
        binding.recruitDescText.setText(data.getDescription());
        else binding.recruitDescLayout.setVisibility(View.GONE);

        String price;
        // Full-time example: min 3000 and max 5000 give 3000-5000元/月. Otherwise min 200 with unit
        // 天 gives 200元/天.
        if(data.getType().equals("全职")){
            price = data.getMin_wage()+"-"+data.getMax_wage()+"元/月";
        }
        else {
            price = data.getMin_wage()+"元/"+data.getUnit();
        }

        // An interview value of "0" replaces the computed price with the negotiable label; the
        // price string is then unused.
        if(data.getInterview().equals("0")){
            binding.recruitPriceText.setText("面议");
        }
        else binding.recruitPriceText.setText(price);
        if(CommonUtil.isValidString(data.getNum())){
            // The font tags give a grey label and a darker value; Html.fromHtml turns them into
            // styled text for the TextView.
            String result = "<font color=\"#666666\">招聘人数：</font><font color=\"#333333\">"+data.getNum()+"人</font>";
            binding.recruitRecruitNumText.setText(Html.fromHtml(result));
        }
        else binding.recruitRecruitNumText.setVisibility(View.GONE);

        // The same type check again picks the tag text and selected state. The settlement-method
        // line exists only for part-time postings.
        if(data.getType().equals("全职")){
            binding.recruitTypeText.setText("全职");
            binding.recruitTypeText.setSelected(true);
            binding.recruitResultTypeText.setVisibility(View.GONE);
        }
        else{
            binding.recruitTypeText.setText("兼职");
            binding.recruitTypeText.setSelected(false);
            binding.recruitResultTypeText.setVisibility(View.VISIBLE);
            String result = "<font color=\"#666666\">结算方式：</font><font color=\"#333333\">"+data.getSettlement_type()+"</font>";
            binding.recruitResultTypeText.setText(Html.fromHtml(result));
        }
        if(CommonUtil.isValidString(data.getIs_graduate())){
            // "1" shows accepted; any other non-empty value shows not accepted.
            String result = "<font color=\"#666666\">应届生：</font><font color=\"#333333\">"+(data.getIs_graduate().equals("1")?"接受":"不接受")+"</font>";
            binding.recruitYjsText.setText(Html.fromHtml(result));
        }
        else binding.recruitYjsText.setVisibility(View.GONE);
        if(CommonUtil.isValidString(data.getEdu())) {
            String result = "<font color=\"#666666\">学历要求：</font><font color=\"#333333\">" + data.getEdu() + "</font>";
            binding.recruitEducationText.setText(Html.fromHtml(result));
        }
        else binding.recruitEducationText.setVisibility(View.GONE);
        if(CommonUtil.isValidString(data.getWorking_years())){
            String result = "<font color=\"#666666\">工作年限：</font><font color=\"#333333\">"+data.getWorking_years()+"</font>";
            binding.recruitWorkTimeText.setText(Html.fromHtml(result));
        }
        else binding.recruitWorkTimeText.setVisibility(View.GONE);
        // The online flag "1" wins over any address. Otherwise a non-empty address joins four
        // parts with middle dots, e.g. A·B·C·D.
        if(data.getOnline().equals("1"))
            binding.recruitAddressText.setText("线上");
        else if(CommonUtil.isValidString(data.getAddress())){
            String address = data.getProvince_str()+"·"+data.getCity_str()+"·"+data.getCounty_str()+"·"+data.getAddress();
            binding.recruitAddressText.setText(address);
        }
        else binding.recruitAddressLayout.setVisibility(View.GONE);

        if(CommonUtil.isValidString(data.getContacts())) {
            String result = "<font color=\"#666666\">联系人姓名：</font><font color=\"#333333\">" + data.getContacts() + "</font>";
            binding.recruitContactNameText.setText(Html.fromHtml(result));
        }
        else binding.recruitContactNameText.setVisibility(View.GONE);
        if(CommonUtil.isValidString(data.getMobile())) {
            String result = "<font color=\"#666666\">电话：</font><font color=\"#333333\">" + data.getMobile() + "</font>";
            binding.recruitContactMobileText.setText(Html.fromHtml(result));
        }
        else binding.recruitContactMobileText.setVisibility(View.GONE);
        if(CommonUtil.isValidString(data.getEmail())) {
            binding.recruitEmailText.setText(data.getEmail());
        }
        else binding.recruitEmailLayout.setVisibility(View.GONE);

        // Set without a validity check, unlike the labelled contact line above.
        binding.recruitContactsText.setText(data.getContacts());

        // A null org hides the whole organisation block.
        RegionRecruitInfoBean.DataBean.OrgBean orgBean = data.getOrg();
        if(orgBean != null){
            binding.studentOrganLayout.setVisibility(View.VISIBLE);
            //机构信息

            binding.organTitleText.setText(orgBean.getTitle());
            // Maps three typeid codes to tag labels; any other code leaves the tag text untouched.
            switch (orgBean.getTypeid()){
                case "188":
                    binding.organTagText.setText("家教"); break;
                case "189":
                    binding.organTagText.setText("工作室"); break;
                case "190":
                    binding.organTagText.setText("琴馆"); break;
            }
            // Typeid 190 gets the selected state and blue icon; every other typeid gets the yellow
            // icon.
            if(orgBean.getTypeid().equals("190")){
                binding.organAuthText.setSelected(true);
                binding.organAuthLayout.setSelected(true);
                binding.organAuthImage.setImageResource(R.drawable.ic_organ_auth_blue);
            }
            else{
                binding.organAuthText.setSelected(false);
                binding.organAuthLayout.setSelected(false);
                binding.organAuthImage.setImageResource(R.drawable.ic_organ_auth_yellow);
            }
            // Status 99 shows the verified hint. Its wording is for an enterprise when typeid is
            // 190 and for an individual otherwise.
            if(orgBean.getStatus().equals("99")){
                binding.organAuthHintText.setVisibility(View.VISIBLE);
                if(orgBean.getTypeid().equals("190"))
                    binding.organAuthHintText.setText("企业信息已认证");
                else binding.organAuthHintText.setText("个人信息已认证");
            }
            else binding.organAuthHintText.setVisibility(View.GONE);

            ImageLoader.load(activityContext,orgBean.getThumb(),binding.organCoverImage);

            // A ccds_identity of "1" shows the badge image; any other value hides it.
            if(orgBean.getCcds_identity().equals("1")) binding.organCcdsImage.setVisibility(View.VISIBLE);
            else binding.organCcdsImage.setVisibility(View.GONE);
        }
        else{
            binding.studentOrganLayout.setVisibility(View.GONE);
        }
    }
}
