/*
 * Lets a logged-in user repost a shared link to their feed with an optional comment of up to 140
 * characters. onCreate reads the ShareBean from the intent, and UrlMatcher tries to turn its web
 * URL into a ContentBean. When that works, the page shows the content's model label and the post
 * sends the model id and id; otherwise it sends the raw title, thumbnail and URL. A successful
 * response shows a toast, broadcasts SHARETO_DYNAMIC_ACTION and closes the page.
 */
package com.evtetro.dygq.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.common.SoftKeyBoardListener;
import com.evtetro.dygq.k.labels.ModelLabels;
import com.evtetro.dygq.k.router.UrlMatcher;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.joooonho.SelectableRoundedImageView;

import java.util.LinkedHashMap;

public class SharetoDynamicActivity extends ImmesionThemeActivity {

    /**
     * Broadcast after a successful repost.
     */
    public final static String SHARETO_DYNAMIC_ACTION = "SHARETO_DYNAMIC";

    private SharetoDynamicActivity activity;
    private View topLayout;
    private EditText inputEdit;
    private TextView countText;
    private SelectableRoundedImageView thumbImage;
    private TextView tipText;
    private TextView titleText;

    /**
     * Content recognised from the share URL; null switches both the label shown and the fields
     * posted.
     */
    private ContentBean contentBean;
    private ShareHelper.ShareBean shareBean;

    /**
     * Any failure here, including a missing extra that leaves shareBean null, finishes the page,
     * and onCreate then stops before initViews.
     */
    private void parseShareBean() {
        try {
            shareBean = (ShareHelper.ShareBean) getIntent().getSerializableExtra("share");
            String url = shareBean.getWebpageUrl();
            contentBean = UrlMatcher.parseContent(url);
            LogUtils.log("url:" + url + "===" + contentBean);
        } catch (Exception ignore) {
            finish();
        }
    }

    private void initViews() {
        topLayout = findViewById(R.id.toplayout);
        // The window is laid out full screen on Lollipop and above, so the top bar is pushed down
        // by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.p44));
            params.setMargins(0, getStatusBarHeight(), 0, 0);
            topLayout.setLayoutParams(params);
        }
        topLayout.findViewById(R.id.back).setOnClickListener(clickListener);
        topLayout.findViewById(R.id.publish).setOnClickListener(clickListener);

        inputEdit = findViewById(R.id.input);
        // The 140 limit matches the counter shown by textWatcher.
        CommonUtil.setMaxLength(inputEdit, 140);
        inputEdit.addTextChangedListener(textWatcher);
        countText = findViewById(R.id.count);
        thumbImage = findViewById(R.id.thumb);
        tipText = findViewById(R.id.tip);
        titleText = findViewById(R.id.title);

        ImageLoader.loadWithListener(activity, shareBean.getThumbUrl(), thumbImage, R.drawable.default_squre, null);
        // The model label only appears for recognised content.
        tipText.setVisibility(contentBean == null ? View.GONE : View.VISIBLE);
        if (contentBean != null)
            tipText.setText(ModelLabels.getModelLabel(contentBean.getModelid()));
        titleText.setText(shareBean.getTitle());

        SoftKeyBoardListener.attach(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Lifts the count bar by the keyboard height so it stays visible above the
                // keyboard.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.p50));
                params.setMargins(0, 0, 0, height);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                countText.setLayoutParams(params);

                // Limits the input to the screen height minus the top bar, status bar, count bar
                // (p50), p60 and two p8 margins, so it does not grow under the keyboard.
                inputEdit.setMaxHeight(DisplayUtils.getScreenSize(activity)[1] - topLayout.getHeight() - (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? getStatusBarHeight() : 0)
                        - getResources().getDimensionPixelOffset(R.dimen.p50)
                        - getResources().getDimensionPixelOffset(R.dimen.p60) - 2 * getResources().getDimensionPixelOffset(R.dimen.p8));
            }

            @Override
            public void keyBoardHide(int height) {
                // Puts the count bar back at the bottom with no margin.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.p50));
                params.setMargins(0, 0, 0, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                countText.setLayoutParams(params);
            }
        });
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the current length against the limit, for example "12 / 140".
            countText.setText(s.length() + " / 140");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Needs a saved auth token; without one the user is sent to login, which casts context to
     * BaseActivity, so callers must be one.
     */
    public static void start(Context context, ShareHelper.ShareBean share) {
        if (CommonUtil.isValidString(UserDao.getAuthToken(context))) {
            Intent intent = new Intent(context, SharetoDynamicActivity.class);
            intent.putExtra("share", share);
            context.startActivity(intent);
        } else {
            //未登录先登录
            LoginActivityV1.start((BaseActivity) context);
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Repeated fast clicks on the same view id are ignored, so publish cannot be sent
            // twice in a burst.
            if (CommonUtil.isFastClickById(v.getId()))
                return;
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.publish:
                    publishShare();
                    break;
            }
        }
    };


    private void publishShare() {
        String url = ApiUrls.appendUserParams(activity, ApiUrls.shareUrl());

        // Recognised content is posted by model id and id; otherwise the raw title, thumbnail and
        // URL describe the link.
        LinkedHashMap map = new LinkedHashMap<>();
        if (contentBean != null) {
            map.put("modelid", contentBean.getModelid());
            map.put("id", contentBean.getId());
        } else {
            map.put("title", shareBean.getTitle());
            map.put("thumb", shareBean.getThumbUrl());
            map.put("url", shareBean.getWebpageUrl());

        }
        String content = inputEdit.getText().toString();
        // An empty comment is left out of the request.
        if (CommonUtil.isValidString(content))
            map.put("content", content);

        LogUtils.log("map:" + map);
        requestWithParams(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String re) throws Exception {
                LogUtils.log("result:" + re);
                ResultBean result = new Gson().fromJson(re, ResultBean.class);
                // An error value of "0" means success; anything else, or an unparseable body,
                // counts as failure.
                if (result != null && "0".equals(result.getError())) {
                    CommonUtil.showShortToast(activity, "转发成功");
                    //发送转发成功广播
                    Intent intent = new Intent(SHARETO_DYNAMIC_ACTION);
                    sendBroadcast(intent);

                    finish();
                } else {
                    // The server message is shown when there is one, otherwise a generic failure
                    // toast.
                    if (result != null && CommonUtil.isValidString(result.getMsg()))
                        CommonUtil.showShortToast(activity, ("转发失败:" + result.getMsg()));
                    else
                        CommonUtil.showShortToast(activity, "转发失败!");
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        }, map);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Draws behind a transparent status bar with dark status icons; initViews offsets the
            // top bar to match.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        setContentView(R.layout.activity_sharetodynamic);

        // Must run before initViews, which reads shareBean and contentBean.
        parseShareBean();
        // A page finished for a missing or unreadable share has nothing to show.
        if (isFinishing())
            return;

        initViews();


        pageTag = "转到动态";
        logCurrentPage(pageTag);
    }

}
