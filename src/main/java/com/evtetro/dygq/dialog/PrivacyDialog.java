/*
 * Bottom dialog for the privacy agreement that binds itself into its layout, so layout events call
 * its public methods, and reports acceptance through an optional callback. Each of the three
 * document links first makes its own text unclickable and then opens a titled web page in the host
 * activity, so a repeated tap cannot open a second page. enableButtons makes all three texts
 * clickable again.
 */
package com.evtetro.dygq.dialog;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.databinding.DialogAgreePrivacyBinding;

public class PrivacyDialog extends BottomBindingDialog<DialogAgreePrivacyBinding> {

    private final BaseActivity activity;
    /**
     * May be null, in which case confirming neither notifies anyone nor closes the dialog.
     */
    private final AgreementCallback callback;

    public PrivacyDialog(BaseActivity activity, AgreementCallback callback) {
        super(activity, R.style.BaseDialog);
        this.activity = activity;
        this.callback = callback;
    }

    public void confirmAgreement(){
        if(callback != null){
            callback.onConfirm();
            dismiss();
        }
    }

    @Override
    protected void bindData(DialogAgreePrivacyBinding binding) {
        binding.setAgreeDialog(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_agree_privacy;
    }

    public void showUserAgreement(){
        binding.protocolText.setClickable(false);
        WebViewActivity.start6(activity, ApiUrls.userAgreementUrl(), "用户注册协议");
    }

    public void showMinorProtectionRules(){
        binding.minorProtocolText.setClickable(false);
        WebViewActivity.start6(activity, ApiUrls.categoryList230Url(), "未成年人个人信息保护规则");
    }

    public void showPrivacyPolicy(){
        binding.privacyText.setClickable(false);
        WebViewActivity.start6(activity, ApiUrls.privacyPolicyUrl(), "隐私权政策");
    }

    public void enableButtons(){
        // Does nothing while the binding is still null.
        if(binding != null) {
            binding.protocolText.setClickable(true);
            binding.privacyText.setClickable(true);
            binding.minorProtocolText.setClickable(true);
        }
    }

    /**
     * 回调
     */
    public interface AgreementCallback{
        void onConfirm();
    }
}
