/*
 * Shows one student-recruitment posting fetched by its id. The screen is laid out like the job
 * posting page, but it adds a horizontal list of target trainees and a loading view. onCreate
 * reads the id from the extra and attaches the adapter to the list before calling loadData. The
 * response callback either stores data and calls bindData, or sends an error-flagged response down
 * the failure path. callPhone and openOrgan read the shared data field afterwards.
 */
package com.evtetro.dygq.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.region.RecruitStudentTargetAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.region.RegionRecruitStudentInfoBean;
import com.evtetro.dygq.databinding.RegionRecruitStudentBinding;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.self.dialog.CallDialog;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

public class RegionRecruitStudentActivity extends ImmesionThemeActivity {

    public String recruitStudentId;

    public static void start(Context context, String recruitStudentId) {
        Intent intent = new Intent(context, RegionRecruitStudentActivity.class);
        // This literal key must match the one read in onCreate.
        intent.putExtra("RecruitStudentId", recruitStudentId);
        context.startActivity(intent);
    }

    public RegionRecruitStudentBinding binding;
    //data
    public RegionRecruitStudentInfoBean.DataBean data;

    /**
     * Created in onCreate before the request, so bindData can hand it the trainee list without a
     * null check.
     */
    public RecruitStudentTargetAdapter targetAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_region_recruit_student);
        binding.setActivity(this);
        binding.toolbar.init(this);

        recruitStudentId = getIntent().getStringExtra("RecruitStudentId");
        //基本数据
        targetAdapter = new RecruitStudentTargetAdapter(activityContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal orientation lays the trainees out in a row. Turning off nested scrolling
        // keeps the list from scrolling together with its parent.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvStudentTarget.setLayoutManager(linearLayoutManager);
        binding.rvStudentTarget.setNestedScrollingEnabled(false);
        binding.rvStudentTarget.setAdapter(targetAdapter);
        loadData();
    }

    public void callPhone() {
        if (data == null) {
            CommonUtil.showShortToast(activityContext, "信息加载中");
            return;
        }
        if (CommonUtil.isValidString(data.getMobile())) {
            CallDialog dialog = new CallDialog(this, data.getMobile(), null);
            dialog.show();
        }
    }

    public void openCcdsWeb() {
        // Opens the same page as a plain web view, but also passes a ShareBean built from the same
        // address and title.
        WebViewActivity.startWithShare(currentActivity,"https://m.heritage-base.example/ccds","斫琴传承基地",
                new ShareHelper.ShareBean("https://m.heritage-base.example/ccds",null
                ,"斫琴传承基地",""));
    }

    public void loadData() {
        String url = ApiUrls.appendUserParams(activityContext, ApiUrls.recruitStudentUrl());
        url = url + "&id=" + recruitStudentId;
        LogUtils.log("url:" + url);
        // Shown before the request; both callbacks hide it, so it clears whether the load succeeds
        // or fails.
        showLoadingView();
        requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                hideLoadingView();
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                hideLoadingView();
                RegionRecruitStudentInfoBean bean = new Gson().fromJson(result, RegionRecruitStudentInfoBean.class);
                // A null bean, a non-zero error, or missing data is all routed to this callback's
                // own onFailure. That path then runs the base failure handling and hides the
                // loading view again.
                if (bean == null || bean.getError() != 0 || bean.getData() == null) {
                    onFailure(new Exception("加载失败"));
                }else {
                    data = bean.getData();
                    bindData();
                }
            }
        });
    }

    public void openOrgan() {
        // Requires data and its org to be loaded; neither is checked here.
        RegionOrganActivity.launch(activityContext, data.getOrg().getId());
    }

    private void bindData() {
        if (CommonUtil.isValidString(data.getMobile()))
            binding.rlStudentCall.setVisibility(View.VISIBLE);
        else binding.rlStudentCall.setVisibility(View.GONE);
        // The price "-1" marks a negotiable price. Otherwise price 150 with unit 课时 shows 150元/课时.
        if (!data.getPrice().equals("-1")) {
            String price = data.getPrice() + "元/" + data.getUnit();
            binding.tvStudentPrice.setText(price);
        }else {
            binding.tvStudentPrice.setText("面议");
        }
        binding.tvStudentTitle.setText(data.getTitle());
        if(CommonUtil.isValidString(data.getDescription())){
            binding.tvStudentDesc.setText(data.getDescription());
        }else {
            binding.tvStudentDesc.setVisibility(View.GONE);
        }
        if(CommonUtil.isValidString(data.getTraining_type())){
            // Grey label and darker value, rendered through Html.fromHtml, as in the lines below.
            String result = "<font color=\"#666666\">培训形式：</font><font color=\"#333333\">"+data.getTraining_type()+"</font>";
            binding.tvStudentType.setText(Html.fromHtml(result));
        }else {
            binding.tvStudentType.setVisibility(View.GONE);
        }
        if(CommonUtil.isValidString(data.getClass_time())){
            String result = "<font color=\"#666666\">上班时间：</font><font color=\"#333333\">"+data.getClass_time()+"</font>";
            binding.tvStudentTime.setText(Html.fromHtml(result));
        }else {
            binding.tvStudentTime.setVisibility(View.GONE);
        }
        if(CommonUtil.isValidString(data.getContacts())){
            String result = "<font color=\"#666666\">联系人：</font><font color=\"#333333\">"+data.getContacts()+"</font>";
            binding.tvStudentLianxiren.setText(Html.fromHtml(result));
        }else {
            binding.tvStudentLianxiren.setVisibility(View.GONE);
        }
        if(CommonUtil.isValidString(data.getEmail())){
            binding.tvStudentEmail.setText(data.getEmail());
        }else {
            binding.llStudentEmail.setVisibility(View.GONE);
        }
        // Online "1" wins. Unlike the job posting page, the address is shown when city_str is
        // valid, and the four parts are joined with middle dots.
        if(data.getOnline().equals("1")){
            binding.tvStudentAddress.setText("线上");
        }else if(CommonUtil.isValidString(data.getCity_str())){
            String address = data.getProvince_str()+"·"+data.getCity_str()+"·"+data.getCounty_str()+"·"+data.getAddress();
            binding.tvStudentAddress.setText(address);
        }else {
            binding.llStudentAddress.setVisibility(View.GONE);
        }
        //机构信息
        RegionRecruitStudentInfoBean.DataBean.OrgBean org = data.getOrg();
        if (org != null) {
            binding.llStudentOrgan.setVisibility(View.VISIBLE);
            binding.tvOrganTitle.setText(org.getTitle());

            // Maps three typeid codes to tag labels; any other code leaves the tag text unchanged.
            switch (org.getTypeid()) {
                case "188":
                    binding.tvOrganTag.setText("家教");
                    break;
                case "189":
                    binding.tvOrganTag.setText("工作室");
                    break;
                case "190":
                    binding.tvOrganTag.setText("琴馆");
                    break;
            }
            // Typeid 190 selects the blue icon and selected state; all others get yellow.
            if (org.getTypeid().equals("190")) {
                binding.tvOrganAuth.setSelected(true);
                binding.llOrganAuth.setSelected(true);
                binding.ivOrganAuth.setImageResource(R.drawable.ic_organ_auth_blue);
            } else {
                binding.tvOrganAuth.setSelected(false);
                binding.llOrganAuth.setSelected(false);
                binding.ivOrganAuth.setImageResource(R.drawable.ic_organ_auth_yellow);
            }
            // Status 99 shows the verified hint, with enterprise wording for typeid 190 and
            // individual wording otherwise.
            if (org.getStatus().equals("99")) {
                binding.tvOrganAuthHint.setVisibility(View.VISIBLE);
                if (org.getTypeid().equals("190"))
                    binding.tvOrganAuthHint.setText("企业信息已认证");
                else binding.tvOrganAuthHint.setText("个人信息已认证");
            } else binding.tvOrganAuthHint.setVisibility(View.GONE);

            if (org.getCcds_identity().equals("1")) binding.ivOrganCcds.setVisibility(View.VISIBLE);
            else binding.ivOrganCcds.setVisibility(View.GONE);

            ImageLoader.load(activityContext, org.getThumb(), binding.ivOrganCover);
            // The bottom contacts text is set only when an org exists; without one the block is
            // hidden anyway.
            binding.tvStudentContacts.setText(data.getContacts());
        } else binding.llStudentOrgan.setVisibility(View.GONE);
        //对象
        if(!data.getTrainees().isEmpty()){
            // Only a non-empty trainee list replaces the adapter data; an empty list leaves the
            // adapter as it was created.
            targetAdapter.setNewData(data.getTrainees());
        }

    }

}
