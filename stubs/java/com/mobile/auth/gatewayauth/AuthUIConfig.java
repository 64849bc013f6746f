// Stand-in for Aliyun one-tap phone sign-in (needs a SIM and the carrier service, not rebuilt): the sign-in page's look; accepted and not shown.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

public class AuthUIConfig {
    /**
     * Every setter here ignores its argument, and create() returns a config that carries nothing;
     * the SDK's own builder keeps each setting and uses it to lay out its sign-in page and privacy
     * dialog.
     */
    public static class Builder {
        public Builder setStatusBarColor(int a) { return this; }
        public Builder setNavColor(int a) { return this; }
        public Builder setNavText(String a) { return this; }
        public Builder setNavReturnImgDrawable(Drawable a) { return this; }
        public Builder setLogoImgDrawable(Drawable a) { return this; }
        public Builder setLogoOffsetY(int a) { return this; }
        public Builder setNumFieldOffsetY(int a) { return this; }
        public Builder setSloganOffsetY(int a) { return this; }
        public Builder setSloganTextColor(int a) { return this; }
        public Builder setSloganTextSizeDp(int a) { return this; }
        public Builder setNumberColor(int a) { return this; }
        public Builder setNumberSizeDp(int a) { return this; }
        public Builder setLogBtnText(String a) { return this; }
        public Builder setLogBtnOffsetY(int a) { return this; }
        public Builder setLogBtnMarginLeftAndRight(int a) { return this; }
        public Builder setLogBtnHeight(int a) { return this; }
        public Builder setSwitchAccTextColor(int a) { return this; }
        public Builder setSwitchAccTextSizeDp(int a) { return this; }
        public Builder setSwitchAccText(String a) { return this; }
        public Builder setSwitchOffsetY(int a) { return this; }
        public Builder setLogBtnBackgroundDrawable(Drawable a) { return this; }
        public Builder setAppPrivacyOne(String a, String b) { return this; }
        public Builder setAppPrivacyTwo(String a, String b) { return this; }
        public Builder setAppPrivacyColor(int a, int b) { return this; }
        public Builder setUncheckedImgDrawable(Drawable a) { return this; }
        public Builder setCheckedImgDrawable(Drawable a) { return this; }
        public Builder setCheckBoxHeight(int a) { return this; }
        public Builder setCheckBoxWidth(int a) { return this; }
        public Builder setPrivacyTextSize(int a) { return this; }
        public Builder setPrivacyBefore(String a) { return this; }
        public Builder setPrivacyOperatorIndex(int a) { return this; }
        public Builder setPrivacyEnd(String a) { return this; }
        public Builder setPrivacyConectTexts(String[] a) { return this; }
        public Builder setProtocolGravity(int a) { return this; }
        public Builder setVendorPrivacyPrefix(String a) { return this; }
        public Builder setVendorPrivacySuffix(String a) { return this; }
        public Builder setCheckBoxMarginTop(int a) { return this; }
        public Builder setPrivacyAlertIsNeedShow(boolean a) { return this; }
        public Builder setPrivacyAlertIsNeedAutoLogin(boolean a) { return this; }
        public Builder setPrivacyAlertMaskIsNeedShow(boolean a) { return this; }
        public Builder setPrivacyAlertCornerRadiusArray(int[] a) { return this; }
        public Builder setPrivacyAlertBefore(String a) { return this; }
        public Builder setPrivacyAlertEnd(String a) { return this; }
        public Builder setPrivacyAlertAlignment(int a) { return this; }
        public Builder setPrivacyAlertTitleContent(String a) { return this; }
        public Builder setPrivacyAlertWidth(int a) { return this; }
        public Builder setPrivacyAlertHeight(int a) { return this; }
        public Builder setPrivacyAlertBtnHeigth(int a) { return this; }
        public Builder setPrivacyAlertBtnWidth(int a) { return this; }
        public Builder setPrivacyAlertBtnTextColor(int a) { return this; }
        public Builder setPrivacyAlertContentColor(int a) { return this; }
        public Builder setPrivacyAlertContentHorizontalMargin(int a) { return this; }
        public Builder setPrivacyAlertContentVerticalMargin(int a) { return this; }
        public Builder setPrivacyAlertBtnHorizontalMargin(int a) { return this; }
        public Builder setPrivacyAlertBtnVerticalMargin(int a) { return this; }
        public Builder setPrivacyAlertBtnBackgroundImgDrawable(Drawable a) { return this; }
        public Builder setPrivacyAlertBtnTextSize(int a) { return this; }
        public Builder setPrivacyAlertBtnContent(String a) { return this; }
        public Builder setPrivacyAlertCloseImagDrawable(Drawable a) { return this; }
        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
