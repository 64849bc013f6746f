/*
 * Loads one organization by the id in the "OrganId" extra and shows it as a card with a QR code
 * for its share link. The rendered card can be shared as an image, saved to the gallery or have
 * its link copied. shareTo stores the chosen target in sharePlatform. When saving needs storage
 * permission it requests it and returns, and onPermissionsGranted later calls shareCard, which
 * reads that stored target. shareListener reports share outcomes as toasts, and onActivityResult
 * forwards every result to the share library.
 */
package com.evtetro.dygq.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.bean.gson.region.RegionOrganInfoBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.databinding.RegionOrganCardBinding;
import com.evtetro.dygq.module.download.ImageStore;
import com.evtetro.dygq.player.video.DensityUtils;
import com.evtetro.dygq.helper.permission.PermissionHelper;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader.DownloadCallback;
import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class RegionOrganCardActivity extends ImmesionTransActivity implements EasyPermissions.PermissionCallbacks {

    public RegionOrganCardBinding binding;

    /**
     * Read from the intent in onCreate and appended as the id parameter of the info request.
     */
    public String organId;

    /**
     * Both stay null until a response passes the checks in loadOrganInfo; copyLink and the QR
     * request use shareUrl.
     */
    public RegionOrganInfoBean.DataBean organData;
    public String shareUrl;

    public static void start(Context context, String organId) {
        Intent intent = new Intent(context, RegionOrganCardActivity.class);
        intent.putExtra("OrganId", organId);
        context.startActivity(intent);
    }

    private void loadOrganInfo() {
        String url = ApiUrls.appendUserParams(activityContext, ApiUrls.localIndexOrgUrl()) + "&id=" + organId;

        // The loading view is shown before the request and hidden in both the failure and success
        // callbacks.
        showLoadingView();
        requestWithCallback(url, new DownloadCallback() {

            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                hideLoadingView();
            }

            @Override
            public void onResponse(String responseString) throws Exception {
                super.onResponse(responseString);

                hideLoadingView();
                // Null parse results, a non-zero error and missing data all go to onFailure, which
                // only hides the loading view and leaves the card empty.
                RegionOrganInfoBean responseBean = new Gson().fromJson(responseString, RegionOrganInfoBean.class);
                if (responseBean == null || responseBean.getError() != 0 || responseBean.getData() == null) {
                    onFailure(new Exception("加载机构信息失败"));
                    return;
                }
                organData = responseBean.getData();
                // 加载机构信息
                binding.title.setText(organData.getTitle());
                ImageLoader.loadWithListener(activityContext, organData.getThumb(), binding.avatar, R.drawable.default_rec, null);
                // Shows the contact and mobile joined by a full-width colon, for example "Li：123".
                binding.contacts.setText(organData.getContacts() + "：" + organData.getMobile());

                // 分享链接
                shareUrl = organData.getUrl();
                // shareUrl stays null until a response succeeds. It is appended encoded as the
                // url parameter of the QR image request.
                String qrcodeUrl = ApiUrls.appendUserParams(activityContext, ApiUrls.qrcodeUrl()) + "&url=" + Uri.encode(shareUrl);
                // 加载二维码
                ImageLoader.load(activityContext, qrcodeUrl, binding.qrcode);

                // 有ccds信息时显示其标题，按标题长度调整左右内边距
                if (organData.getCcds() != null) {
                    // The horizontal padding shrinks as the title gets longer: 1 character or
                    // fewer gets 25dp on each side, 2 gets 20dp, 3 gets 15dp, and 4 or more gets
                    // 6dp.
                    binding.ccds.setVisibility(View.VISIBLE);
                    String tempStr = organData.getCcds().getTitle();
                    int length = tempStr.length();
                    if (length >= 4) {
                        binding.nickname.setPadding(DensityUtils.dp2px(activityContext, 6.0F), 0, DensityUtils.dp2px(activityContext, 6.0F), 0);
                    } else if (length == 3) {
                        binding.nickname.setPadding(DensityUtils.dp2px(activityContext, 15.0F), 0, DensityUtils.dp2px(activityContext, 15.0F), 0);
                    } else if (length == 2) {
                        binding.nickname.setPadding(DensityUtils.dp2px(activityContext, 20.0F), 0, DensityUtils.dp2px(activityContext, 20.0F), 0);
                    } else {
                        binding.nickname.setPadding(DensityUtils.dp2px(activityContext, 25.0F), 0, DensityUtils.dp2px(activityContext, 25.0F), 0);
                    }
                    binding.nickname.setText(organData.getCcds().getTitle());
                } else {
                    binding.ccds.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The bitmap is taken from the model view's drawing cache inside post, so it is built after
     * pending layout. sharePlatform 0 and 1 share to two targets, 2 saves to the gallery, and any
     * other value does nothing.
     */
    private void shareCard() {
        // 在视图布局完成后再截取绘制缓存
        binding.model.post(new Runnable() {

            @Override
            public void run() {
                View view = binding.model;
                view.setDrawingCacheEnabled(true);
                view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                // Sets the fill color for the cache, so transparent areas of the captured bitmap
                // come out opaque.
                view.setDrawingCacheBackgroundColor(0xff2f2418);
                /* 把当前画面的缓存绘制成bitmap对象 */
                view.buildDrawingCache();
                Bitmap bitmap = view.getDrawingCache();

                switch (sharePlatform) {
                    case 0:
                        // 分享到朋友圈
                        ShareHelper.shareBitmap(currentActivity, bitmap, SHARE_MEDIA.WEIXIN_CIRCLE, shareListener);
                        break;
                    case 1:
                        // 分享到微信
                        ShareHelper.shareBitmap(currentActivity, bitmap, SHARE_MEDIA.WEIXIN, shareListener);
                        break;
                    case 2:
                        // 保存图片
                        String name = String.valueOf(System.currentTimeMillis());
                        if (ImageStore.saveBitmapToGallery(activityContext, bitmap, name)) {
                            // 保存成功
                            CommonUtil.showShortToast(activityContext, "图片保存成功");
                        } else {
                            // 保存失败
                            CommonUtil.showShortToast(activityContext, "图片保存失败");
                        }
                        break;
                }
            }
        });
    }

    /**
     * Only finished, failed and cancelled shares show a toast; onStart does nothing.
     */
    public UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            CommonUtil.showShortToast(activityContext, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            CommonUtil.showShortToast(activityContext, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            CommonUtil.showShortToast(activityContext, "分享取消");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share library so it can finish the share flows it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_region_organ_card);
        binding.setActivity(this);

        // A missing extra leaves organId null, and it is still used in the request.
        organId = getIntent().getStringExtra("OrganId");
        loadOrganInfo();
    }

    /**
     * Requested only by shareTo, and only for saving on devices older than Android Q.
     */
    public String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing this sends the results to onPermissionsDenied and onPermissionsGranted below. The first hands off to
        // PermissionHelper.onPermissionsDenied, the second reruns shareCard.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        PermissionHelper.onPermissionsDenied(currentActivity);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Resumes the flow that shareTo stopped, using the sharePlatform it stored before asking.
        shareCard();
    }

    /**
     * Copies shareUrl as plain text, so it copies whatever link the last successful load produced.
     */
    public void copyLink() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("share", shareUrl);
        cmb.setPrimaryClip(clip);
        CommonUtil.showShortToast(currentActivity, "链接已复制");
    }

    /**
     * Stored before any permission request so that shareCard still sees it after the grant
     * callback.
     */
    public int sharePlatform;

    public void shareTo(int sharePlatform) {
        this.sharePlatform = sharePlatform;
        // Example: shareTo(2) on API 28 without storage permission requests it with code 0 and
        // returns, while the same call on API 29 or later goes straight to shareCard. Values 0 and
        // 1 never ask for permission.
        if (sharePlatform == 2 && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !EasyPermissions.hasPermissions(this, storagePermissions)) {
            EasyPermissions.requestPermissions(this, "保存图片需要存储权限", 0, storagePermissions);
            return;
        }
        shareCard();
    }
}
