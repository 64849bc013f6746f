/*
 * Builds a feedback form from the user's text and contact, a client tag, a local timestamp, the
 * device model, the OS version and, when present, the app version, then posts it through the
 * activity's parameterized request. The caller's callback is told first on both failure and
 * response. After that, a failure shows a toast, and a JSON result whose error field is "0" closes
 * the activity. Any other result that carries a message shows that message in a toast. A result
 * that parses to null, or has neither a zero error nor a message, leaves the screen as it is.
 */
package com.evtetro.dygq.feedback;

import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.common.DeviceUtils;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;

public class FeedbackSubmitter {

    public static void submitFeedback(final BaseActivity activity, String contentStr, String mailStr, final FileDownloader.DownloadCallback callback) {
        // LinkedHashMap keeps the fields in the order they are put below.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("info[content]", contentStr);
        params.put("info[contact]", mailStr);
        params.put("info[reffer]", "android");
        // Formatted from the device clock in the default time zone, with a 24-hour hour field.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis());
        params.put("info[time]", time);
        String model = DeviceUtils.getModel();
        params.put("info[model]", model);
        String os_system = DeviceUtils.getOsVersion();
        params.put("info[os_system]", os_system);
        params.put("dosubmit", "1");

        String versionName = ApiUrls.getAppVersionName(activity);
        // The version is added only when CommonUtil accepts the name, and it is prefixed with "V",
        // so a name 2.1 is sent as V2.1.
        if (CommonUtil.isValidString(versionName)) {
            params.put("info[version]", "V" + versionName);
        }
        // The target is the form URL with the user parameters appended by ApiUrls.
        activity.requestWithParams(ApiUrls.appendUserParams(activity, ApiUrls.formGuideUrl()), new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                callback.onFailure(e);
                CommonUtil.showShortToast(activity, "发送异常~");
            }

            @Override
            public void onResponse(String responseStr) throws Exception {
                // The caller gets the raw text before parsing, so it is notified even if the Gson
                // call below throws on malformed JSON.
                callback.onResponse(responseStr);
                ResultBean result = new Gson().fromJson(responseStr, ResultBean.class);
                // The validity check runs before equals, so a null error field never reaches the
                // comparison.
                if (result != null && CommonUtil.isValidString(result.getError()) && result.getError().equals("0")) {
                    activity.finish();
                } else if (result != null && CommonUtil.isValidString(result.getMsg())) {
                    CommonUtil.showShortToast(activity, "发送异常:" + result.getMsg());
                }
            }
        }, params);

    }

}
