/*
 * Builds a DIY invitation poster: the user takes a photo or picks one from the gallery as the
 * background, chooses one of the task's templates, and exports the composed frame as an image for
 * sharing. onCreate reads the intent extras, sets up the horizontal template list, opens the
 * camera dialog and starts loadTaskInfo. The network response fills taskData, posterUrl,
 * rewardText and the template list, then binds the selected template. Photo results arrive in
 * onActivityResult and go through showPreview, which keeps the bitmap in diyBitmap. shareImage
 * needs taskData to be loaded; it renders frameLayout to a file and passes the file name to
 * SplitPosterDiyShareActivity.
 */
package com.evtetro.dygq.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.mine.PosterDiyTemplateAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.mine.BannerInfoBean;
import com.evtetro.dygq.bean.gson.mine.MineTaskInfoBean;
import com.evtetro.dygq.bean.gson.mine.accountinfo.AccountInfoBean;
import com.evtetro.dygq.common.ImagePickerUtils;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.databinding.ActivitySplitPosterDiyInfoBinding;
import com.evtetro.dygq.helper.permission.PermissionHelper;
import com.evtetro.dygq.module.download.ImageStore;
import com.evtetro.dygq.ui.self.dialog.CameraDialog;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.image.ZoomImageView;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * DIY 海报
 */
public class SplitPosterDiyInfoActivity extends ImmesionTransActivity implements EasyPermissions.PermissionCallbacks{
    /**
     * onCreate hands this activity to the layout as a binding variable, so the layout can reach
     * the public fields and methods here.
     */
    public ActivitySplitPosterDiyInfoBinding binding;
    /**
     * Checked in onPermissionsGranted; only a grant for this request code reopens the camera
     * dialog.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 8050;
    public String [] cameraPermissions = {Manifest.permission.CAMERA};

    /**
     * Not used to load data here; it is passed on unchanged to SplitPosterDiyShareActivity when
     * sharing.
     */
    public String taskId = null;
    /**
     * Sent as the id query parameter in loadTaskInfo; it is null when the screen was opened
     * through start().
     */
    private String posterId;
    /**
     * Index of the selected template; it comes from the intent and then follows clicks in the
     * template list.
     */
    public int selectPosition = 0;
    public String userName;
    public String avatarUrl;
    public String posterUrl;
    public String diyQrCodeUrl;
    public String rewardText;
    public PosterDiyTemplateAdapter templateAdapter;
    /**
     * Set only by a successful loadTaskInfo response; shareImage refuses to export while it is
     * null.
     */
    public MineTaskInfoBean.DataBean taskData;


    /**
     * Current background photo; it can be null, for example when a camera result file cannot be
     * decoded.
     */
    public Bitmap diyBitmap = null;
    /**
     * Non-null only while the dialog is showing, because the dismiss listener clears it;
     * showCameraDialog uses this to avoid opening a second dialog.
     */
    CameraDialog cameraDialog = null;
    /** Last camera dialog created; kept after dismiss so the photo path can still be resolved. */
    private CameraDialog lastCameraDialog = null;

    /**
     * Opens the screen without a poster id or QR code URL, so loadTaskInfo builds the QR image URL
     * from the task URL.
     */
    public static void start(Context context, String taskId, int selectPosition) {
        Intent intent = new Intent(context, SplitPosterDiyInfoActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("SelectPosition", selectPosition);
        context.startActivity(intent);
    }

    /**
     * Also passes the poster id and a ready QR code URL; the extra keys must match the ones read
     * in onCreate.
     */
    public static void startWithId(Context context, String id, String taskId, int selectPosition, String diyQrCodeUrl) {
        Intent intent = new Intent(context, SplitPosterDiyInfoActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("id", id);
        intent.putExtra("SelectPosition", selectPosition);
        intent.putExtra("diyQrCodeUrl", diyQrCodeUrl);
        context.startActivity(intent);
    }


    /**
     * EasyPermissions calls this through onRequestPermissionsResult; only the camera request code
     * opens the camera dialog.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            showCameraDialog();
        }
    }

    /** 权限被拒绝时回调 */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A permanently denied permission can only be granted from system settings, so a dialog
        // leading there is shown; otherwise only a short hint appears.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) { PermissionHelper.showGoSettingDialog(activity, "存储空间"); }
        else {  PermissionHelper.showDeniedHint(activity); }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the previous preview stays in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 拍照
                case 1010:
                    // The last created dialog is used, since the dismiss listener nulls
                    // cameraDialog. Without one, showPreview clears the preview and disables reset.
                    Bitmap bitmap = lastCameraDialog != null ? BitmapFactory.decodeFile(lastCameraDialog.getPath(context, photoFileName)) : null;
                    showPreview(bitmap, true);
                    break;
                // 相册
                case 1011:
                    try {
                        String path = ImagePickerUtils.getPathFromUri(SplitPosterDiyInfoActivity.this.activity, data.getData());
                        // 先获取图片尺寸
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // The first decode reads only the image dimensions without allocating
                        // pixels, so a sample size can be chosen before a possibly large photo is
                        // loaded.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(path, options);
                        int imageHeight = options.outHeight;
                        int imageWidth = options.outWidth;
                        int MaxSize = 1920;
                        // Fresh options make the second decode allocate pixels, using the sample
                        // size CommonUtil derives from the dimensions and the 1920 limit.
                        options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = false;
                        options.inSampleSize = CommonUtil.calculateInSampleSize(imageWidth, imageHeight, MaxSize);
                        Bitmap scaledPhoto = BitmapFactory.decodeFile(path, options);

                        // decodeFile returns null for files it cannot read or decode; that case
                        // shows a toast and leaves the current preview unchanged.
                        if (scaledPhoto != null) { showPreview(scaledPhoto, true); }
                        else { CommonUtil.showShortToast(activity, "打开图片失败，请检查图片大小和格式"); }
                    } catch (Exception ex) {
                        // Any exception from resolving the path or decoding ends here with a
                        // toast, including a null data intent, whose getData call throws.
                        CommonUtil.showShortToast(activity, "图片选择异常！！");
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Lets content draw under the status bar and switches the status bar to dark icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_split_poster_diy_info);
        binding.setDiyInfoActivity(this);
        // 初始化数据
        taskId = getIntent().getStringExtra("taskId");
        posterId = getIntent().getStringExtra("id");
        selectPosition = getIntent().getIntExtra("SelectPosition", 0);
        diyQrCodeUrl = getIntent().getStringExtra("diyQrCodeUrl");
        // The loaded user is used without a null check, so a current user must exist when this
        // screen opens.
        UserBean user = UserDao.loadCurrentUser(context);
        userName = user.getUsername();
        // 用户头像数据
        AccountInfoBean infoBean = MyApp.accountInfo;
        if (infoBean != null) {
            avatarUrl = infoBean.getAvatar();
        } else {
            avatarUrl = ApiUrls.defaultAvatarUrl(user.getUid());
        }
        templateAdapter = new PosterDiyTemplateAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.templateList.setLayoutManager(layoutManager);
        binding.templateList.setHasFixedSize(true);
        binding.templateList.setAdapter(templateAdapter);
        // A click updates selectPosition and the highlighted item, then rebinds the poster with
        // the clicked template.
        templateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectPosition = position;
                BannerInfoBean item = templateAdapter.getItem(position);
                templateAdapter.setSelectedPosition(position);
                bindTemplate(item);
            }
        });
        // The camera dialog opens right away, while the task request runs in the background.
        showCameraDialog();
        loadTaskInfo();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Replaces any previous preview with a single new ZoomImageView filling coverFrameLayout. The
     * bitmap is stored in diyBitmap so redrawPreview can rebuild the view, and reset is enabled
     * only when there is a bitmap. showZoomHint can only show the hint, never hide it.
     */
    public void showPreview(Bitmap bitmap, boolean showZoomHint) {
        binding.coverFrameLayout.removeAllViews();
        ZoomImageView zoomImageView = new ZoomImageView(context);
        zoomImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        zoomImageView.setImageBitmap(bitmap);
        binding.coverFrameLayout.addView(zoomImageView);
        if (showZoomHint) { binding.zoomHintLayout.setVisibility(View.VISIBLE); }
        this.diyBitmap = bitmap;
        binding.resetText.setEnabled(bitmap != null);
    }

    /**
     * Loads the template overlay, the QR code and the avatar, the overlay and avatar with
     * placeholders, then fills the title and reward text. loadTaskInfo sets posterUrl and
     * rewardText before its first call here; later template clicks reuse them unchanged.
     */
    public void bindTemplate(BannerInfoBean item) {
        ImageLoader.loadWithListener(context, item.getUrl(), binding.shadowImage, R.drawable.img_poster_diy_empty, null);
        ImageLoader.load(context, posterUrl, binding.qrcodeImage);
        ImageLoader.loadWithListener(context, avatarUrl, binding.avatarImage, R.drawable.default_avatar, null);
        binding.titleText.setText("来自" + userName + "的邀请");
        binding.descText.setText(rewardText);
    }
    
    /** 拍照图片文件名 */
    public String photoFileName;
    /**
     * Each call picks a new file name from the current millisecond time. A dialog is created only
     * when none is showing, and it is also kept in lastCameraDialog for the 1010 result.
     */
    public void showCameraDialog() {
        photoFileName = System.currentTimeMillis() + ".jpg";
        if (cameraDialog == null) {
            cameraDialog = new CameraDialog(activity, photoFileName);
            lastCameraDialog = cameraDialog;
            cameraDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface arg0) {
                    cameraDialog = null;
                    LogUtils.log("执行onDismiss");
                }
            });
            cameraDialog.show();
        }
    }

    public void hideHint() {
        binding.zoomHintLayout.setVisibility(View.GONE);
    }

    /** 加载任务详情 */
    public void loadTaskInfo() {
        // The id parameter is appended after the user parameters; when posterId is null, string
        // concatenation makes the query end in "&id=null".
        String url = ApiUrls.appendUserParams(context, ApiUrls.promotionDataUrl()) + "&id=" + posterId;
        LogUtils.log("url:+" + url);
        requestUrl(url, new FileDownloader.DownloadCallback() {
            @Override public void onFailure(Exception e) { super.onFailure(e);                }
            @Override public void onResponse(String response) throws Exception {
                super.onResponse(response);
                    MineTaskInfoBean taskInfo = new Gson().fromJson(response, MineTaskInfoBean.class);
                    // A null parse result or a non-zero error code goes to onFailure with a
                    // generic message.
                    if (taskInfo != null && taskInfo.getError() == 0) {
                        taskData = taskInfo.getData();
                        // A QR URL supplied through the intent takes precedence. Otherwise the QR
                        // endpoint gets the task URL UTF-8 encoded, so the task URL's own ? and &
                        // characters don't split the outer query.
                        if (CommonUtil.isValidString(diyQrCodeUrl)) {
                            posterUrl = diyQrCodeUrl;
                        } else {
                            posterUrl = ApiUrls.appendUserParams(context, ApiUrls.qrcodeUrl()) + "&url=" + URLEncoder.encode(taskData.getUrl(), "UTF-8");
                        }
                        // Falls back to a fixed prompt pointing at the QR code when
                        // CommonUtil.isValidString rejects the purchase reward text.
                        rewardText = CommonUtil.isValidString(taskData.getBuy_reward_text()) ? taskData.getBuy_reward_text() : "扫描右侧二维码";
                        // 处理模板
                        List<BannerInfoBean> bannerList = new ArrayList<>();
                        for (MineTaskInfoBean.DataBean.PosterTemplateBean template: taskData.getPoster_template()) {
                            BannerInfoBean bannerInfo = new BannerInfoBean();
                            bannerInfo.setUrl(template.getUrl());
                            bannerInfo.setThumb(template.getThumb());
                            bannerList.add(bannerInfo);
                        }
                        templateAdapter.setNewData(bannerList);
                        templateAdapter.setSelectedPosition(selectPosition);
                        // selectPosition from the intent must index the received list; with three
                        // templates only 0 to 2 are valid.
                        BannerInfoBean item = bannerList.get(selectPosition);
                        bindTemplate(item);
                    } else {
                        onFailure(new Exception("数据获取失败"));
                    }
            }
        });
    }

    /**
     * Rebuilds the preview from the stored bitmap without showing the zoom hint again.
     */
    public void redrawPreview() { showPreview(diyBitmap, false);  }


    public void shareImage() {
        // Without taskData the QR URL and the share data are missing, so the export stops with a
        // toast.
        if (taskData == null) {
            CommonUtil.showShortToast(context, "分享图片获取失败");
            return;
        }
        // Posted to the view so the capture runs after pending layout, when the frame has its
        // measured size.
        binding.frameLayout.post(new Runnable() {
            @Override
            public void run() {
                // The capture is the frame itself: its children (photo, template, QR row) lie over
                // one another. Width and height must both be positive for createBitmap.
                int height = binding.frameLayout.getHeight();
                Bitmap bitmap = Bitmap.createBitmap(binding.frameLayout.getWidth(), height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                binding.frameLayout.draw(canvas);
                // The share screen receives the file name, not the bitmap, and loads the image
                // back from ImageStore; a null name means saving failed.
                String fileName = ImageStore.saveBitmapToFile(context, bitmap);
                if(fileName != null) {
                    SplitPosterDiyShareActivity.start(context, fileName, taskData, taskId);
                } else {
                    CommonUtil.showShortToast(context, "图片分享失败");
                }
            }
        });
    }

}
