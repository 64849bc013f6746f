/*
 * Bottom-anchored picker for the user's birthday that sends the chosen date to the server.
 * bindData gives the picker today as its end date and wires the two buttons. Confirm formats the
 * date and posts it as the birthday field through the host activity's request helper. On success
 * it posts UserInfoChangeEvent and closes.
 */
package com.evtetro.dygq.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.databinding.DialogBirthdayPickerBinding;
import com.evtetro.dygq.event.UserInfoChangeEvent;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;

public class BirthdayPickerDialog extends BindingDialog<DialogBirthdayPickerBinding> {

    /**
     * Host activity, used for the request, the user parameters and the toasts.
     */
    private BaseActivity activity;

    public BirthdayPickerDialog(BaseActivity activity) {
        super(activity, R.style.BaseDialog);
        this.activity = activity;
    }

    @Override
    protected void applyWindowParams(WindowManager.LayoutParams params) {
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Unlike the centered base default, this dialog sits at the bottom and keeps its content
        // width.
        params.gravity = Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_birthday_picker;
    }

    @Override
    protected void bindData(final DialogBirthdayPickerBinding dataBinding) {

        Calendar calendar = Calendar.getInstance();
        // Today is passed to the picker as its end date.
        calendar.setTime(new Date());
        dataBinding.birthdayPicker.setEndDate(calendar);

        dataBinding.pickerCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dataBinding.pickerConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Date selectedTime = dataBinding.birthdayPicker.getSelectedDate().getTime();
                // Formats as year-month-day, so 3 May 1990 becomes 1990-05-03, using the default
                // locale.
                final String date = new SimpleDateFormat("yyyy-MM-dd").format(selectedTime);
                String url = ApiUrls.userInfoUrl();
                url = ApiUrls.appendUserParams(activity, url);
                // LinkedHashMap keeps field before content when iterated.
                LinkedHashMap<String, String> params = new LinkedHashMap<>();
                params.put("field", "birthday");
                params.put("content", date);
                activity.requestWithCacheMode(url, new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        CommonUtil.showShortToast(activity, "请求服务器失败");
                    }

                    @Override
                    public void onResponse(String result) throws Exception {
                        Gson gson = new Gson();
                        Response response = gson.fromJson(result, Response.class);
                        if (response != null) {
                            // An error code of 0 is success; any other code shows the server's
                            // message and leaves the dialog open.
                            if (response.getError() == 0) {
                                CommonUtil.showShortToast(activity, "生日设置成功");
                                EventBus.getDefault().post(new UserInfoChangeEvent());
                                dismiss();
                            } else {
                                CommonUtil.showShortToast(activity, response.getMsg());
                            }
                        } else {
                            // A body that parses to null is treated like a network failure and
                            // gets the same toast.
                            onFailure(new RuntimeException("请求服务器失败"));
                        }
                    }
                }, params, CacheMode.NO_CACHE);

            }
        });

    }

}
