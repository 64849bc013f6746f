/*
 * Changes the bound email in two steps. Saving a new address opens a slide-check dialog tagged
 * MODIFY_EMAIL, and an IMG_CHECK_SUCCESS broadcast carrying that same input_type tag triggers the
 * request to the email settings endpoint. When the error value is "0", a SendEmailDialog is shown
 * for the new address. Pressing back while it exists, or calling notifyAndFinish, broadcasts
 * MODIFY_EMAIL and closes the screen. saveEmail sets newEmail and the receiver reads it later, so
 * the request uses the text entered at the last save.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.logic.slidecheck.SlideCheckDialog;
import com.evtetro.dygq.ui.self.dialog.SendEmailDialog;
import com.evtetro.dygq.ui.self.topbar.BackTitleSaveTopbar;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.TextViewUtils;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.LinkedHashMap;

public class ModifyEmailActivity extends ImmesionThemeActivity{
    public static final String modifyEmailAction = "MODIFY_EMAIL";
    ModifyEmailActivity activity;
    BackTitleSaveTopbar topbar;
    String currentEmail;
    EditText emailEdit;
    SlideCheckDialog verifyDialog;
    String newEmail;
    SendEmailDialog sendEmailDialog;

    BroadcastReceiver checkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (CommonUtil.isValidString(action)) {
                switch (action) {
                    case "IMG_CHECK_SUCCESS":
                       String tag = intent.getStringExtra("input_type");
                       // The tag filters out checks started by other screens that share the
                       // IMG_CHECK_SUCCESS action.
                       if (ModifyEmailActivity.modifyEmailAction.equals(tag)){
                           //发送验证请求
                           LinkedHashMap<String,String> params= new LinkedHashMap<String,String>();
                           params.put("email",newEmail);
                           requestWithParams(ApiUrls.appendUserParams(activity,ApiUrls.settingEmailUrl()), new FileDownloader.DownloadCallback() {
                               @Override
                               public void onResponse(String result) throws Exception {
                                   Gson gson = new Gson();
                                   ResultBean resultBean = gson.fromJson(result,ResultBean.class);
                                   // Success needs a non-null result whose error is exactly "0".
                                   // Otherwise the server's msg is toasted if present, and nothing
                                   // happens if it is absent.
                                   if (resultBean!=null&& CommonUtil.isValidString(resultBean.getError())&&resultBean.getError().equals("0")){
                                      //发送成功
                                       sendEmailDialog = new SendEmailDialog(activity,newEmail,1);
                                       sendEmailDialog.show();
                                   }else if (resultBean!=null&&CommonUtil.isValidString(resultBean.getMsg())){
                                       CommonUtil.showShortToast(activity,resultBean.getMsg());
                                   }
                               }
                               @Override
                               public void onFailure(Exception e) {

                               }
                           },params);
                       }

                        break;
                }
            }
        }
    };

    private void showVerifyDialog(){
        // Dismisses any earlier dialog first so that repeated saves never stack two slide checks.
        if (verifyDialog!=null){
            verifyDialog.dismiss();
            verifyDialog=null;
        }
        verifyDialog = new SlideCheckDialog(activity,ModifyEmailActivity.modifyEmailAction);
        verifyDialog.show();
    }


    private void saveEmail(){
        // Ignores rapid repeat taps on save.
        if (CommonUtil.isFastClick()){
            return;
        }
        newEmail = emailEdit.getText().toString().trim();
        //输入内容不能为空
        if (!CommonUtil.isValidString(newEmail)){
            CommonUtil.showShortToast(activity,activity.getString(R.string.no_email_bang));
            return;
        }

        // The field is prefilled with the masked email, so saving untouched text matches the
        // masked form. Either that or the plain current email counts as unchanged and simply
        // closes the screen.
        if (newEmail.equals(TextViewUtils.maskEmail(currentEmail))||newEmail.equals(currentEmail)){
            //关闭界面
            finish();
        }else{
            showVerifyDialog();
        }
    }

    private void loadEmail(){
        currentEmail = getIntent().getStringExtra("email");
    }

    private void initView(){
        topbar = (BackTitleSaveTopbar)findViewById(R.id.topbar);
        topbar.init(activity, new BackTitleSaveTopbar.SaveListener() {
            @Override
            public void save() {
                saveEmail();
            }
        });
        emailEdit = (EditText)findViewById(R.id.email);
        emailEdit.setText(TextViewUtils.maskEmail(currentEmail));
    }

    public static void start(Context from,String email){
        Intent intent = new Intent(from,ModifyEmailActivity.class);
        intent.putExtra("email",email);
        from.startActivity(intent);
    }

    private void registerCheckReceiver(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("IMG_CHECK_SUCCESS");
        registerReceiver(checkReceiver, intentFilter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageTag = "修改/未绑定邮箱";
        logCurrentPage(pageTag);
        activity = this;
        setContentView(R.layout.activity_modifyemail);
        loadEmail();
        initView();
        registerCheckReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the email dialog so it does not outlive the activity window.
        if (sendEmailDialog!=null){
            sendEmailDialog.dismiss();
            sendEmailDialog=null;
        }
        // unregisterReceiver throws if the receiver is not registered, and the empty catch keeps
        // onDestroy from failing.
        try {
            unregisterReceiver(checkReceiver);
        } catch (Exception e) {
        }
    }

    public void notifyAndFinish(){
        sendBroadcast(new Intent(ModifyEmailActivity.modifyEmailAction));
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first. sendEmailDialog is set only after a successful request,
        // so if it exists, back also broadcasts MODIFY_EMAIL and finishes.
        super.onBackPressed();
        if (sendEmailDialog!=null){
            sendEmailDialog.dismiss();
            sendEmailDialog=null;
            notifyAndFinish();
        }
    }
}
