/*
 * Overlay that collects a real name and submits it to the server. init loads the current user
 * once, inflates the layout and wires the close button, the panel and the save button. Save checks
 * the input against the regex, appends the user's uid, auth and app version to the URL when a user
 * exists, and posts the name through the hosting BaseActivity with no cache. The view hides itself
 * right after queuing the request. A response whose error field is "0" notifies both listeners
 * with the submitted name; anything else only shows a failure toast.
 */
package com.evtetro.dygq.module.live.interaction.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.lzy.okgo.cache.CacheMode;

import java.util.LinkedHashMap;

import org.json.JSONObject;
import org.json.JSONTokener;

public class RealNameEditDialogView extends FrameLayout {

    private EditText nameInput;
    private TextView saveButton;
    private String realName = "";
    private RealNameSettingListener realNameListener;
    private UserBean user;
    /**
     * Second, independent callback, called after realNameListener on success; either may be null.
     */
    private RealNameSettingListener waitStatusRealNameListener;

    public RealNameEditDialogView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RealNameEditDialogView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RealNameEditDialogView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Read only at construction; if it is null, the request goes out without uid, auth or
        // version.
        user = UserDao.loadCurrentUser(context);
        View root = LayoutInflater.from(context).inflate(R.layout.view_real_name_edit, null);
        addView(root, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        nameInput=root.findViewById(R.id.name_input);
        saveButton=root.findViewById(R.id.save_btn);
        findViewById(R.id.btn_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });
        // The empty listener makes the panel clickable, so taps inside it are consumed by the
        // panel and never reach this view's onTouchEvent, which would close the overlay.
        root.findViewById(R.id.real_name_panel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Held final so the response callback reports exactly the name that was submitted.
                final String realname=nameInput.getText().toString();
                // 仅接受 2~6 个汉字
                if(realname.matches("[\u4e00-\u9fa5]{2,6}")){
                    String url= ApiUrls.saveRealnameUrl();
                    if(user!=null){
                        url=url+"&uid="+user.getUid()+"&auth="+user.getAuth()+"&version="+CommonUtil.getVersionName(context);
                    }
                    // The constructor context must itself be the BaseActivity; no unwrapping is
                    // done here.
                    BaseActivity activity = (BaseActivity) context;
                    LinkedHashMap<String,String> body = new LinkedHashMap<>();
                    body.put("realname",realname);
                    activity.requestWithCacheMode(url, new FileDownloader.DownloadCallback() {
                        @Override
                        public void onFailure(Exception e) {
                            CommonUtil.showShortToast(context, "提交失败");
                        }

                        @Override
                        public void onResponse(String response) throws Exception {
                            JSONTokener jsonTokener = new JSONTokener(response);
                            JSONObject json = (JSONObject) jsonTokener.nextValue();
                            // optString turns a missing key into an empty string and a number into
                            // its text, so a numeric 0 also passes the check below while a missing
                            // field counts as failure.
                            String error = json.optString("error");

                            if (error != null && error.equals("0")) {
                                CommonUtil.showShortToast(context, "提交成功");
                                if (realNameListener != null) {
                                    realNameListener.onRealNameSet(realname);
                                }
                                if (waitStatusRealNameListener != null) {
                                    waitStatusRealNameListener.onRealNameSet(realname);
                                }
                            } else {
                                CommonUtil.showShortToast(context, "提交失败");
                            }
                        }
                    }, body, CacheMode.NO_CACHE);
                    // Runs right after the request is queued, so the overlay is gone before any
                    // result arrives; the outcome shows only through toasts and listeners.
                    setVisibility(GONE);
                }else {
                    CommonUtil.showShortToast(context, "请填写2~6个中文字");
                }



            }
        });
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            setVisibility(GONE);
        }
        return true;
    }

    /**
     * Prefills the input; the stored copy is not read anywhere else in this class.
     */
    public void setRealNameDefault(String realName){
        this.realName = realName;
        nameInput.setText(realName);
    }

    public void setRealNameSettingListener(RealNameSettingListener listener){
        this.realNameListener = listener;
    }

    public void setWaitStatusRealNameSettingListener(RealNameSettingListener waitStatusRealNameSettingListener) {
        this.waitStatusRealNameListener = waitStatusRealNameSettingListener;
    }

    public interface RealNameSettingListener{
       public void onRealNameSet(String realName);
    }
}
