/*
 * Shows the current user's organisation record: avatar and username, the category badge, audit and
 * rename states with any refusal reason, contact details, addresses, recruit counts, a
 * heritage-base block and a picture grid. loadData fetches the record and writes it into the
 * binding. It runs from onCreate and again from onResume, so the screen refreshes each time it
 * comes back to the front. typeId, organId and ccdsUrl are filled by that load and read by the
 * open* actions that launch follow-up screens; until the first load succeeds they are null.
 */
package com.evtetro.dygq.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.region.OrganPictureAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.region.OrganInfoBean;
import com.evtetro.dygq.bean.gson.region.OrganInfoModifyBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.databinding.OrganStateBinding;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.ui.recycleview.PicGridManager;
import com.evtetro.dygq.ui.recycleview.PicItemDecoration;
import com.google.gson.Gson;

import java.util.ArrayList;

public class OrganStateActivity extends ImmesionThemeActivity {
    public OrganStateBinding binding;
    public String typeId;
    public String ccdsUrl;
    public String organId;
    public OrganPictureAdapter pictureAdapter;

    public static void launchState(Context context) {
        Intent intent = new Intent(context, OrganStateActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_organ_state);
        binding.setActivity(this);
        binding.toolbar.init(this);

        // A four-column picture grid. Tapping an item previews the whole list from that position,
        // using URLs collected from the adapter's data at the moment of the tap.
        pictureAdapter = new OrganPictureAdapter(mContext);
        PicGridManager picGridManager = new PicGridManager(mContext, 4);
        picGridManager.setScrollEnabled(true);
        binding.pictureList.setLayoutManager(picGridManager);
        binding.pictureList.setHasFixedSize(true);
        binding.pictureList.addItemDecoration(new PicItemDecoration(mContext, 4, 5, true));
        binding.pictureList.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<String> picAry = new ArrayList<String>();
                for (OrganInfoBean.DataBean.PictureBean pictureBean : pictureAdapter.getData()) {
                    picAry.add(pictureBean.getUrl());
                }
                PreviewScoreActivity.startPreviewWithSwitch(mActivity, position, picAry, false);
            }
        });
        loadData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each return to the foreground. Because onResume also follows onCreate, the
        // first display calls loadData twice.
        loadData();
    }

    private void loadData() {

        // Avatar and username come from the locally stored user, not from the response, so they
        // appear even when the request fails.
        UserBean loginUser = UserDao.loadCurrentUser(mContext);
        String url = ApiUrls.defaultAvatarUrl(loginUser.getUid());
        ImageLoader.loadWithListener(mContext, url, binding.ivStateAvatar, R.drawable.default_avatar, null);

        binding.setOrganType(loginUser.getUsername());

        String organUrl = ApiUrls.localOrgUrl();
        organUrl = ApiUrls.appendUserParams(mContext, organUrl);
        LogUtils.log("url:" + organUrl);

        showLoading();
        httpGet(organUrl, new FileDownloader.DownloadCallback() {

            @Override
            public void onFailure(Exception ex) {
                super.onFailure(ex);
                hideLoading();
            }

            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                hideLoading();
                Gson gson = new Gson();
                OrganInfoBean orgInfo = gson.fromJson(response, OrganInfoBean.class);
                // A null parse, a non-zero error or missing data all count as failure. onFailure
                // only hides the loader, so the binding keeps its earlier values.
                if (orgInfo == null || orgInfo.getError() != 0 || orgInfo.getData() == null) {
                    onFailure(new Exception("数据加载失败"));
                    return;
                }
                OrganInfoBean.DataBean data = orgInfo.getData();

                // Kept in fields so that openPublish, openRename and openRegion can use them after
                // the load.
                typeId = data.getTypeid();
                organId = data.getId();
                // Only category 190 gets the selected state and the blue icon. Every other id
                // shares the unselected yellow look.
                if (data.getTypeid().equals("190")) {
                    binding.tvStateOrganAuth.setSelected(true);
                    binding.llStateOrganAuth.setSelected(true);
                    binding.ivStateOrganAuth.setImageResource(R.drawable.ic_organ_auth_blue);

                } else {
                    binding.tvStateOrganAuth.setSelected(false);
                    binding.llStateOrganAuth.setSelected(false);

                    binding.ivStateOrganAuth.setImageResource(R.drawable.ic_organ_auth_yellow);

                }

                // Status 2 shows deny_reason as a tip and sets the editing label, 1 marks auditing
                // and 0 marks frozen. Any other value leaves the label text as it was.
                if (data.getStatus().equals("2")) {
                    String tipHtml = "<font color=\"#EB6100\">提示: </font><font color=\"#666666\">" + data.getDeny_reason() + "</color>";
                    binding.tvStateAuditEditBackcontent.setText(Html.fromHtml(tipHtml));

                    binding.tvStateAuditing.setText("修改中");
                } else if (data.getStatus().equals("1")) {
                    binding.tvStateAuditing.setText("审核中");
                } else if (data.getStatus().equals("0")) {
                    binding.tvStateAuditing.setText("冻结");
                }
                // modify_status 2 shows deny_reason, 1 shows a fixed pending-rename notice, and
                // any other value hides the tip. Both this tip and the audit tip read the same
                // deny_reason field.
                if (data.getModify_status().equals("2")) {
                    String tipHtml = "<font color=\"#EB6100\">提示: </font><font color=\"#666666\">" + data.getDeny_reason() + "</color>";

                    binding.tvStateRenameBackContent.setText(Html.fromHtml(tipHtml));
                    binding.tvStateRenameBackContent.setVisibility(View.VISIBLE);
                } else if (data.getModify_status().equals("1")) {
                    String tipHtml = "<font color=\"#EB6100\">提示: </font><font color=\"#666666\">" + "您有1条更名申请正在审核中，生效前将使用当前的名称" + "</color>";

                    binding.tvStateRenameBackContent.setText(Html.fromHtml(tipHtml));
                    binding.tvStateRenameBackContent.setVisibility(View.VISIBLE);
                } else {
                    binding.tvStateRenameBackContent.setVisibility(View.GONE);
                }

                // Values go to binding variables by how the layout uses them: certificate_no to
                // contactPhone, contacts to recruitNum, mobile to organName, wx to ivStateName and
                // description to coverUrl. Renaming either side means updating the layout too.
                binding.setAuditContent(data.getTitle());
                // status is also parsed to an int so the layout can compare it as a number,
                // separately from the string checks above.
                int status = Integer.parseInt(data.getStatus());
                binding.setState(status);
                binding.setRenameContent(data.getType_name());
                binding.setContactPhone(data.getCertificate_no());
                binding.setRecruitNum(data.getContacts());
                binding.setOrganName(data.getMobile());
                binding.setIvStateName(data.getWx());
                binding.setCoverUrl(data.getDescription());

                // email and telephone are pushed only when non-empty, so an empty value keeps
                // whatever the binding held from an earlier load.
                if (CommonUtil.isValidString(data.getEmail())) {
                    binding.setAvatarUrl(data.getEmail());
                }

                if (CommonUtil.isValidString(data.getTelephone())) {
                    binding.setContactTelNumber(data.getTelephone());
                }

                StringBuffer areaAddress = new StringBuffer();
                // Builds "province/city/county", then the street address on a second line. For
                // example, the parts A, B, C and X give "A/B/C\nX".
                areaAddress.append(data.getProvince_str()).append("/").append(data.getCity_str()).append("/").append(data.getCounty_str()).append("\n").append(data.getAddress());
                binding.setCityName(areaAddress.toString());

                StringBuffer behindAddress = new StringBuffer();
                // The pending-change address is set only when modify_data exists; otherwise the
                // address variable keeps its previous value.
                OrganInfoModifyBean modifyBean = data.getModify_data();
                if (modifyBean != null) {
                    behindAddress.append(modifyBean.getProvince_str()).append("/").append(modifyBean.getCity_str()).append("/").append(modifyBean.getCounty_str()).append("\n").append(modifyBean.getAddress());
                    binding.setAddress(behindAddress.toString());
                }
                // The recruit totals and modify_status go to the layout as ints.
                int organAuthState = Integer.parseInt(data.getRecruit_total());
                binding.setOrganAuth(organAuthState);

                int studentState = Integer.parseInt(data.getRecruit_students_total());
                binding.setRecruitStudentNum(studentState);

                int auditState = Integer.parseInt(data.getModify_status());
                binding.setAuditState(auditState);

                binding.setOrganInfo(data.getModify_data());

                // ccds_identity "1" swaps the plain address block for the heritage-base blocks,
                // shows the base title line and stores ccds_url for openAmbassador. Other values
                // hide those views. The else branch does not clear ccdsUrl, so a value from an
                // earlier load stays.
                if (data.getCcds_identity().equals("1")) {
                    binding.addressLayout.setVisibility(View.GONE);
                    binding.ccdsAddressLayout.setVisibility(View.VISIBLE);
                    binding.ccdsAddressStateIngLayout.setVisibility(View.VISIBLE);
                    binding.tvStateCcds.setVisibility(View.VISIBLE);
                    binding.tvStateCcds.setText("琴馆认证·斫琴传承基地·" + data.getCcds().getTitle());
                    ccdsUrl = data.getCcds_url();
                } else {
                    binding.tvStateCcds.setVisibility(View.GONE);
                    binding.addressLayout.setVisibility(View.VISIBLE);
                    binding.ccdsAddressLayout.setVisibility(View.GONE);
                    binding.ccdsAddressStateIngLayout.setVisibility(View.GONE);
                }

                // A non-empty list replaces the adapter data. An empty one hides the grid and
                // shows the placeholder, leaving the adapter's old items in place.
                if (!data.getPicture().isEmpty()) {
                    binding.pictureList.setVisibility(View.VISIBLE);
                    binding.pictureEmpty.setVisibility(View.GONE);

                    pictureAdapter.setNewData(data.getPicture());
                } else {
                    binding.pictureList.setVisibility(View.GONE);
                    binding.pictureEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Opens ccdsUrl from the last load in a web view with a fixed title.
     */
    public void openAmbassador() {
        WebViewActivity.startWithTitle(mContext, ccdsUrl, "传承大使");
    }

    /**
     * Maps typeId back to the kind OrganPublishV2Activity expects: 190 gives 1, 189 gives 2, 188
     * gives 3, and anything else gives 0. The initial 2 is always overwritten because the switch
     * has a default.
     */
    public void openPublish() {
        int coin = 2;
        if (!CommonUtil.isValidString(typeId)) {
            CommonUtil.showShortToast(mContext, "获取琴馆类型失败");
            return;
        }
        // map the server's category id back to the publish type
        switch (typeId) {
            case "190":
                coin = 1;
                break;
            case "189":
                coin = 2;
                break;
            case "188":
                coin = 3;
                break;
            default:
                coin = 0;
                break;
        }
        OrganPublishV2Activity.launchPublish(mContext, coin);
    }

    /**
     * Uses the same mapping as openPublish and passes the result to the rename screen with false
     * as the third argument.
     */
    public void openRename() {
        int type = 2;
        if (!CommonUtil.isValidString(typeId)) {
            CommonUtil.showShortToast(mContext, "获取琴馆类型失败");
            return;
        }
        switch (typeId) {
            case "190":
                type = 1;
                break;
            case "189":
                type = 2;
                break;
            case "188":
                type = 3;
                break;
            default:
                type = 0;
                break;
        }
        OrganRenameActivity.start(mContext, type, false);
    }

    public void openReinfo() {
        OrganReinfoActivity.start(mContext);
    }

    /**
     * organId comes from the last successful load and is null before one completes.
     */
    public void openRegion() {
        RegionOrganActivity.launch(mContext, organId);
    }

    public void openRecruit() {
        RecruitActivity.start(mContext);
    }

    public void openRecruitStudent() {
        RecruitStudentPublishActivity.start(mContext, null);
    }
    /**
     * The two detail entries differ only in the integer passed to OrganMyDetailActivity.start.
     */
    public void openMyDetailType2() {
        OrganMyDetailActivity.start(mContext, 2);
    }
    public void openMyDetailType1() {
        OrganMyDetailActivity.start(mContext, 1);
    }
}
