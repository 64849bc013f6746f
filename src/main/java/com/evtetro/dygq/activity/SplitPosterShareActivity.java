/*
 * Shows an invite poster and shares it either as a screenshot of a banner layout or as a stored
 * bitmap, to one of three targets chosen by the SharePlatform extra. startWithBanner and
 * startWithBitmap pack the extras; onCreate reads them and picks banner mode when a BannerInfo
 * parcel is present, otherwise bitmap mode. share checks storage permission, requesting it when
 * missing and re-entering share from onPermissionsGranted with the saved isCopy flag.
 * dispatchShare then sends the bitmap through ShareHelper with shareListener or saves it to the
 * gallery, and reportShare tells the server, posting a ShareTaskEvent on EventBus when the reply
 * has no error.
 */
package com.evtetro.dygq.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiConfig;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.app.manager.ActivityStack;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.mine.BannerInfoBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.databinding.ActivitySplitPosterShareBinding;
import com.evtetro.dygq.helper.permission.PermissionHelper;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.module.download.ImageStore;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 邀请海报分享界面
 */
public class SplitPosterShareActivity extends ImmesionTransActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Checked before every share and requested together with request code 0 when missing.
     */
    public String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public ActivitySplitPosterShareBinding binding;

    /**
     * Share target from the intent: 0 for SHARE_MEDIA.WEIXIN_CIRCLE, 1 for SHARE_MEDIA.WEIXIN, 2
     * for saving to the gallery; any other value sets no title and makes dispatchShare do nothing.
     */
    public Integer sharePlatform;
    public BannerInfoBean bannerInfo;
    public String shareContent;
    private String type;
    /**
     * Set only in bitmap mode and only when a bitmap file name was passed; stays null otherwise.
     */
    public Bitmap shareBitmap = null;

    private String taskId;

    /**
     * Chooses whether share screenshots posterShareCoverData or passes shareBitmap on unchanged.
     */
    public boolean isBannerMode = true;

    /**
     * Last value given to share, kept so the permission callback can repeat the same request and
     * the listeners know whether to copy the caption text.
     */
    public boolean isCopy = false;

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Runs after EasyPermissions reports the grant, repeating the share that was held back for
        // missing permission.
        share(isCopy);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        PermissionHelper.handlePermissionsDenied(mActivity);
    }

    /**
     * Callbacks for ShareHelper.shareBitmap; when isCopy is set, the edited caption is copied to
     * the clipboard at share start, before the outcome is known.
     */
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            if (isCopy) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("示例应用活动", binding.shareContentEdit.getText().toString()));
                CommonUtil.showShortToast(mContext, "复制配文成功");

            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            CommonUtil.showShortToast(mContext, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            CommonUtil.showShortToast(mContext, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            CommonUtil.showShortToast(mContext, "分享取消");

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes every activity result on to UMShareAPI as well as the superclass, so the share
        // SDK sees results from the screens it launches.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_split_poster_share);
        binding.setActivity(this);

        // getIntExtra falls back to 0 when the extra is absent, so a missing platform behaves like
        // target 0.
        sharePlatform = getIntent().getIntExtra("SharePlatform", 0);
        bannerInfo = getIntent().getParcelableExtra("BannerInfo");
        shareContent = getIntent().getStringExtra("ShareContent");

        String shareBitmapFileName = getIntent().getStringExtra("ShareBitmapFileName");
        type = getIntent().getStringExtra("type");
        taskId = getIntent().getStringExtra("taskId");

        // The intent's caption is bound only when it passes isValidString; otherwise the binding
        // keeps its default.
        if (CommonUtil.isValidString(shareContent)) {
            binding.setShareContent(shareContent);
        }

        switch (sharePlatform) {
            case 0:
                binding.setShareTitle("分享到朋友圈");
                break;
            case 1:
                binding.setShareTitle("分享给微信好友");
                break;
            case 2:
                binding.setShareTitle("保存海报到相册");
                break;
        }

        // Without a BannerInfo parcel, the prebuilt bitmap is shown in posterBitmap and shared as
        // is; with one, the normal layout is filled from the banner data and captured later.
        if (bannerInfo == null) {
            binding.normal.setVisibility(View.GONE);
            binding.posterBitmap.setVisibility(View.VISIBLE);
            isBannerMode = false;

            if (CommonUtil.isValidString(shareBitmapFileName)) {
                // Loads the bitmap saved earlier under the given name; with no valid name the
                // image view stays empty and shareBitmap remains null.
                shareBitmap = ImageStore.loadBitmap(mContext, shareBitmapFileName);
                binding.bitmapImage.setImageBitmap(shareBitmap);
            }
        } else {
            binding.normal.setVisibility(View.VISIBLE);
            binding.posterBitmap.setVisibility(View.GONE);
            isBannerMode = true;
            //加载Banner
            loadBannerImages();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands results to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public void loadBannerImages() {
        // Assumes bannerInfo is non-null; onCreate calls this only in banner mode.
        binding.posterShareUserTitle.setText("来自" + bannerInfo.getNickname() + "的邀请");
        binding.posterShareUserHint.setText(bannerInfo.getHint());
        // posterEmpty stays visible as a loading cover until the chain ends with the avatar or any
        // step fails.
        binding.posterEmpty.setVisibility(View.VISIBLE);

        // Loads three images in a chain: cover, then QR code, then avatar, each started only from
        // the previous one's ready callback when isFirstResource is true. Every callback returns
        // false so Glide still places the drawable into its target view.
        Glide.with(mContext)
                .load(bannerInfo.getUrl())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        if (isFirstResource) {
                            Glide.with(mContext).load(bannerInfo.getQrcodeUrl()).listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    if (isFirstResource) {

                                        Glide.with(mContext)
                                                .load(bannerInfo.getAvatar())
                                                .listener(new RequestListener<Drawable>() {
                                                    @Override
                                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                                                   DataSource dataSource, boolean isFirstResource) {
                                                        if (isFirstResource) {
                                                            // posterShareCoverEmpty is hidden only here, after
                                                            // all three images have loaded; share treats it
                                                            // being visible as still loading.
                                                            binding.posterShareCoverEmpty.setVisibility(View.GONE);
                                                            binding.posterEmpty.setVisibility(View.GONE);

                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                                                Target<Drawable> target, boolean isFirstResource) {
                                                        binding.posterEmpty.setVisibility(View.GONE);
                                                        return false;
                                                    }
                                                }).into(binding.posterShareUserAvatar);
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    binding.posterEmpty.setVisibility(View.GONE);
                                    return false;
                                }
                            }).into(binding.posterShareUserQrcode);
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        // If the cover fails, the QR code and avatar loads are never started and
                        // only posterEmpty is hidden.
                        binding.posterEmpty.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(binding.posterShareCover);
    }

    public void dispatchShare(final Bitmap bitmap) {
        switch (sharePlatform) {
            case 0:
                // For both share targets the server report is sent right after handing off the
                // bitmap, without waiting for shareListener's outcome.
                ShareHelper.shareBitmap(mActivity, bitmap, SHARE_MEDIA.WEIXIN_CIRCLE, shareListener);

                this.reportShare();
                break;
            case 1:
                ShareHelper.shareBitmap(mActivity, bitmap, SHARE_MEDIA.WEIXIN, shareListener);

                this.reportShare();
                break;
            case 2:
                // Current time in milliseconds names the saved file, so saves made at different
                // milliseconds get different names.
                String fileName = String.valueOf(System.currentTimeMillis());
                if (ImageStore.saveBitmapToGallery(mContext, bitmap, fileName)) {
                    // A successful save optionally copies the caption, closes this screen via
                    // ActivityStack and reports the share; a failed save only shows a toast and
                    // sends no report.
                    if (isCopy) {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText("示例应用", binding.shareContentEdit.getText().toString()));
                        CommonUtil.showShortToast(mContext, "图片保存成功，文本已复制到剪贴板");
                        ActivityStack.finishFirst(SplitPosterShareActivity.class);
                    } else {

                        CommonUtil.showShortToast(mContext, "图片保存成功");
                        ActivityStack.finishFirst(SplitPosterShareActivity.class);
                    }

                    this.reportShare();
                } else {
                    CommonUtil.showShortToast(mContext, "图片保存失败");
                }
                break;
        }
    }

    /**
     * Stores the copy flag before the permission check so the permission-granted path and
     * shareListener see the same value.
     */
    public void share(boolean isCopy) {
        this.isCopy = isCopy;

        if (EasyPermissions.hasPermissions(mContext, permissions)) {
            if (isBannerMode) {
                // In banner mode a visible posterShareCoverEmpty means the images are not all
                // loaded yet, so sharing stops with a loading toast.
                if (binding.posterShareCoverEmpty.getVisibility() == View.VISIBLE) {
                    CommonUtil.showShortToast(mContext, "图片加载中");
                    return;
                }

                // Posting defers the capture to the view's message queue rather than drawing
                // inside the current call.
                binding.posterShareCoverData.post(new Runnable() {
                    @Override
                    public void run() {
                        // Bitmap height is the sum of the children's heights, not the container's
                        // own; e.g. children of 800 and 200 pixels give a 1000-pixel-high image at
                        // the container's width.
                        int h = 0;
                        for (int i = 0; i < binding.posterShareCoverData.getChildCount(); i++) {
                            h += binding.posterShareCoverData.getChildAt(i).getHeight();
                        }

                        Bitmap shotBitmap = Bitmap.createBitmap(binding.posterShareCoverData.getWidth(), h, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(shotBitmap);
                        binding.posterShareCoverData.draw(canvas);

                        dispatchShare(shotBitmap);
                    }
                });
            } else {
                dispatchShare(shareBitmap);
            }
        } else {
            String hint = "当前操作需要获取存储权限和访问手机设备码的权限，否则不能继续";
            String positiveHint = "确认";
            String negativeHint = "返回";
            // Request code 0 with a rationale dialog; the outcome returns through
            // onRequestPermissionsResult to onPermissionsGranted or onPermissionsDenied.
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, 0, permissions)
                            .setRationale(hint)
                            .setPositiveButtonText(positiveHint)
                            .setNegativeButtonText(negativeHint)
                            .build()
            );
        }
    }

    private void reportShare() {
        String url = ApiConfig.appendUserParams(this, ApiConfig.tasksDoingUrl());

        // LinkedHashMap sends the parameters in insertion order: taskid, type, then action fixed
        // as share.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("taskid", taskId);
        params.put("type", type);
        params.put("action", "share");

        this.sendRequest(url, new FileDownloader.DownloadCallback() {

            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);

                CommonUtil.showShortToast(mContext, "链接服务器错误");
            }

            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);

                // A null parse result is routed to onFailure for the same server-error toast;
                // error 0 broadcasts the task id, and any other code shows the server's message.
                Response res = new Gson().fromJson(response, Response.class);
                if (res != null) {
                    if (res.getError() == 0) {

                        EventBus.getDefault().post(new ShareTaskEvent(taskId));
                    } else {
                        CommonUtil.showShortToast(mContext, res.getMessage());
                    }
                } else {
                    this.onFailure(new RuntimeException("链接服务器错误"));
                }
            }
        }, params);
    }

    /**
     * Opens the screen in banner mode; taskId and type are used only later as report parameters.
     */
    public static void startWithBanner(Context context, Integer platform, BannerInfoBean bannerInfo, String shareContent, String taskId, String type) {
        Intent mIntent = new Intent(context, SplitPosterShareActivity.class);
        mIntent.putExtra("SharePlatform", platform);
        mIntent.putExtra("BannerInfo", bannerInfo);
        mIntent.putExtra("ShareContent", shareContent);
        mIntent.putExtra("taskId", taskId);
        mIntent.putExtra("type", type);
        context.startActivity(mIntent);
    }

    /**
     * Opens the screen in bitmap mode; the bitmap must already be stored under shareBitmapFileName
     * for ImageStore.loadBitmap to find it.
     */
    public static void startWithBitmap(Context context, Integer platform, String shareBitmapFileName, String shareContent, String taskId, String type) {
        Intent mIntent = new Intent(context, SplitPosterShareActivity.class);
        mIntent.putExtra("SharePlatform", platform);
        mIntent.putExtra("ShareBitmapFileName", shareBitmapFileName);
        mIntent.putExtra("ShareContent", shareContent);
        mIntent.putExtra("taskId", taskId);
        mIntent.putExtra("type", type);
        context.startActivity(mIntent);
    }

    /**
     * Posted on the default EventBus after the server accepts a share report, carrying the
     * reported task id.
     */
    public static class ShareTaskEvent {
        private final String taskId;

        public ShareTaskEvent(String taskId) {
            this.taskId = taskId;
        }

    }
}
