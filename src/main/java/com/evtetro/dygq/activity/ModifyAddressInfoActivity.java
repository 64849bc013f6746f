/*
 * Edits a delivery address: receiver name, phone, region and street detail, prefilled from the
 * launching intent's extras. Tapping the region row opens ChooseCityActivity. Its returned code,
 * or the initial "code" extra, is resolved through ChooseCityActivity.requestAreaInfo into the
 * province, city and district beans that showArea fills and saveAddress reads. Saving validates
 * the fields in order and posts them to the mall address endpoint. When the error value is "0", it
 * broadcasts MODIFY_ADDRESS and closes.
 */
package com.evtetro.dygq.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.account.AccountHelper;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.address.AddressBean;
import com.evtetro.dygq.bean.gson.address.AreaBean;
import com.evtetro.dygq.ui.self.topbar.BackTitleSaveTopbar;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;

import java.util.LinkedHashMap;

public class ModifyAddressInfoActivity extends ImmesionThemeActivity {

    ModifyAddressInfoActivity activity;
    private BackTitleSaveTopbar topbar;
    private EditText nameEdit;
    private EditText mobileEdit;

    private TextView addressText;
    private EditText detailEdit;
    private TextView limitText;
    /**
     * Also the base for the remaining-character count shown in limitText.
     */
    private static final int maxDetailLength = 70;
    private View addressLayout;
    /**
     * Holds the last code given to showArea, possibly null, and is handed back to the chooser on
     * each tap.
     */
    private String areaCode;
    public static final String modifyAddressAction="MODIFY_ADDRESS";

    /**
     * These are set only when an area lookup returns a non-null area, and any that stays null is
     * left out of the save request.
     */
    private AddressBean provinceBean;
    private AddressBean cityBean;
    private AddressBean districtBean;

    private void initView() {
        topbar = (BackTitleSaveTopbar) findViewById(R.id.topbar);
        topbar.init(activity, new BackTitleSaveTopbar.SaveListener() {
            @Override
            public void save() {
                saveAddress();
            }
        });
        nameEdit = (EditText) findViewById(R.id.name);
        mobileEdit = (EditText) findViewById(R.id.mobile);
        addressText = (TextView) findViewById(R.id.address);
        detailEdit = (EditText) findViewById(R.id.detail);
        detailEdit.addTextChangedListener(detailWatcher);
        CommonUtil.setMaxLength(detailEdit,maxDetailLength);
        limitText = (TextView) findViewById(R.id.limit);

        addressLayout = findViewById(R.id.addresslayout);
        addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到选择地址界面
                ChooseCityActivity.startChooser(activity,areaCode);
            }
        });
        nameEdit.requestFocus();

    }

    //跳转方法,接收四个信息
    public static void start(BaseActivity from, String receiver, String receiver_tel, String code, String address) {
        Intent intent = new Intent(from, ModifyAddressInfoActivity.class);
        intent.putExtra("receiver",receiver);
        intent.putExtra("receiver_tel",receiver_tel);
        intent.putExtra("code",code);
        intent.putExtra("address",address);
        from.startActivity(intent);
    }

    /**
     * Checks stop at the first failure, in this order: name present, name format, phone present,
     * phone valid, region chosen, detail present.
     */
    private void saveAddress(){
        String name = nameEdit.getText().toString();
        if (!CommonUtil.isValidString(name)){
            CommonUtil.showShortToast(activity,"请填写收货人姓名");
            return;
        }
        if (!name.matches("[\u4e00-\u9fa5]{2,6}")){
            CommonUtil.showShortToast(activity,"收货人姓名请填写2~6个中文字");
            return;
        }
        String mobile = mobileEdit.getText().toString();
        if (!CommonUtil.isValidString(mobile)){
            CommonUtil.showShortToast(activity,"请填写正确手机号码");
            return;
        }
        // AccountHelper does the format check, and this method shows no toast of its own when it
        // fails.
        if (!AccountHelper.isValidMobile(activity, mobile)) {
            return;
        }
        // The region check reads the displayed text, which showArea sets only after a lookup
        // returns a non-null area.
        if (!CommonUtil.isValidString(addressText.getText().toString())){
            CommonUtil.showShortToast(activity,"请选择所在地区");
            return;
        }
        String detail = detailEdit.getText().toString();
        if (!CommonUtil.isValidString(detail)){
            CommonUtil.showShortToast(activity,"请填写详细地址");
            return;
        }
        String address = ApiUrls.appendUserParams(activity,ApiUrls.mallAddressUrl());
        // LinkedHashMap keeps insertion order, so the region codes come before address, receiver
        // and receiver_tel.
        LinkedHashMap<String,String> params = new LinkedHashMap<>();
        if (provinceBean!=null){
            params.put("province",provinceBean.getCode());
        }
        if (cityBean!=null){
            params.put("city",cityBean.getCode());
        }
        if (districtBean!=null){
            params.put("county",districtBean.getCode());
        }
        params.put("address",detail);
        params.put("receiver",name);
        params.put("receiver_tel",mobile);
        requestInternal(address, new FileDownloader.DownloadCallback(){
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
            }

            @Override
            public void onResponse(final String result) throws Exception {
                super.onResponse(result);

                LogUtils.log("result:" + result);
                Gson gson = new Gson();
                ResultBean resultBean = gson.fromJson(result, ResultBean.class);
                // Only error "0" counts as success; any other value leaves the screen open with no
                // message from this callback.
                if ("0".equals(resultBean.getError())) {
                    // Broadcasts MODIFY_ADDRESS before closing so that any receiver registered for
                    // that action sees the change.
                    sendBroadcast(new Intent(modifyAddressAction));
                    finish();
                }
            }
        },params, CacheMode.NO_CACHE,null,false);
    }

    private TextWatcher detailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Empty text shows the hint; otherwise the remaining count is shown, e.g. 12
            // characters typed shows 70 - 12 = 58.
            if (charSequence.length() == 0){
                limitText.setText("70字以内");
            }else{
                limitText.setText(String.valueOf(maxDetailLength-charSequence.length()));
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };


    /**
     * Records the code first, even when null, so the chooser reopens with it. A null code skips
     * the lookup and leaves the beans and the text unchanged.
     */
    private void showArea(String code){
        areaCode = code;
        LogUtils.log("code:"+code);
        if (code!=null){
            ChooseCityActivity.requestAreaInfo(activity, code, new ChooseCityActivity.AreaCallback() {
                @Override
                public void onAreaLoaded(AreaBean area) {
                    if (area!=null){
                        provinceBean = area.getProvince();
                        cityBean = area.getCity();
                        districtBean = area.getDistrict();
                        //拼接省市区名称
                        String address = "";
                        if (provinceBean != null) {
                            address = address + provinceBean.getName();
                        }
                        if (cityBean != null) {
                            address = address + cityBean.getName();
                        }
                        if (districtBean!=null){
                            address = address + districtBean.getName();
                        }
                        addressText.setText(address);
                    }

                }
            });
        }
    }


    /**
     * Called after initView, because it writes into the edit fields that initView finds.
     */
    private void fillFromIntent(){
        String code = getIntent().getStringExtra("code");
        showArea(code);
        nameEdit.setText(getIntent().getStringExtra("receiver"));
        mobileEdit.setText(getIntent().getStringExtra("receiver_tel"));
        detailEdit.setText(getIntent().getStringExtra("address"));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result for request code 200; the chosen region comes back in
        // the "code" extra.
        if (resultCode == Activity.RESULT_OK && requestCode == 200){
            String code = data.getStringExtra("code");
            showArea(code);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_modifyaddressinfo);
        initView();
        fillFromIntent();
        pageTag = "收货信息--编辑";
        logCurrentPage(pageTag);
    }
}
