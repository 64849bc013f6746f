/*
 * Lets a user attach a video to a homework task and submit it with a text comment. Picking a video
 * first checks the storage permission and then opens the system picker. The chosen file's path
 * goes to uploadVideo, which fetches a signature and starts VideoUploader. uploadListener reports
 * progress and, on completion, stores the returned video id in fileId and enables the toolbar save
 * button. Save calls submitHomework only while fileId is set, and a successful submission
 * broadcasts SUCCESS_ACTION and closes the screen.
 */
package com.evtetro.dygq.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.ResultV2Bean;
import com.evtetro.dygq.bean.gson.oss.TencentVideoSignBean;
import com.evtetro.dygq.databinding.MasterHuankeActivityBinding;
import com.evtetro.dygq.helper.permission.PermissionHelper;
import com.evtetro.dygq.module.videoupload.VideoUploadTypes;
import com.evtetro.dygq.module.videoupload.VideoUploader;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.self.dialog.LiveBackDialog;
import com.evtetro.dygq.ui.self.topbar.BackTitleSaveTopbar;
import com.evtetro.dygq.util.image.UriPathUtil;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;

import java.util.LinkedHashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 老师的课后作业
 */
public class MasterHuankeActivity extends ImmesionThemeActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Assigned in onCreate before any listener is attached, so every callback below that updates
     * the UI can use it.
     */
    public MasterHuankeActivityBinding binding;

    /**
     * Request code for the video picker; onActivityResult acts only on results that carry this
     * code.
     */
    public static final int REQUEST_VIDEO = 97;
    /**
     * Action of the broadcast sent just before finish() once the server accepts a submission.
     */
    public static final String SUCCESS_ACTION = "HUANKE_SUCCESS";

    /**
     * Read from the "TaskId" extra in onCreate and sent as the "id" form field by submitHomework.
     */
    public String taskId;
    public String title;
    public String desc;

    /**
     * Packs the three values under the keys "TaskId", "Title" and "Desc", which onCreate reads
     * back, so the keys must stay in sync.
     */
    public static void start(Context context, String taskId, String title, String desc) {
        Intent intent = new Intent(context, MasterHuankeActivity.class);
        intent.putExtra("TaskId", taskId);
        intent.putExtra("Title", title);
        intent.putExtra("Desc", desc);
        context.startActivity(intent);
    }

    public VideoUploader uploader;
    /**
     * Video id of the last finished upload. It is null until onComplete receives a non-null
     * videoId, and uploadVideo resets it to null. Save refuses to submit while it is null.
     */
    public String fileId;
    /**
     * Exit confirmation that is currently open, or null; confirmBack toggles it.
     */
    LiveBackDialog liveBackDialog = null;
    /**
     * Set once the user confirms leaving, so confirmBack will not show another dialog while the
     * activity finishes.
     */
    boolean finished = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_master_huanke);
        binding.setActivity(this);
        binding.toolbar.initBack(this, new BackTitleSaveTopbar.SaveListener() {
            @Override
            public void save() {
                if (fileId != null) {
                    submitHomework();
                } else {
                    CommonUtil.showShortToast(context, "视频不能为空");
                }
            }
        }, new BackTitleSaveTopbar.BackListener() {
            @Override
            public void back() {
                confirmBack();
            }
        });
        // Save stays disabled until an upload completes with a video id.
        binding.toolbar.setSaveClickable(false);
        taskId = getIntent().getStringExtra("TaskId");
        title = getIntent().getStringExtra("Title");
        desc = getIntent().getStringExtra("Desc");
        binding.huankeTitle.setText(title + "课后作业");
        binding.huankeDesc.setText("还课要求：" + desc);
        uploader = new VideoUploader(context, "independence_android");
        uploader.setListener(uploadListener);

        binding.comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
                // Only shows the current length against 1000; for example, 25 characters display
                // as "25/1000".
                binding.commentLength.setText(length + "/1000");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    VideoUploadTypes.UploadListener uploadListener = new VideoUploadTypes.UploadListener() {
        @Override
        public void onProgress(long uploadBytes, long totalBytes) {
            // Both sizes are converted to MB before the ratio is taken. For example, 5 MB of 20 MB
            // gives (int)(0.25 * 100) = 25, truncated rather than rounded.
            double uploadedMb = uploadBytes / 1024.0 / 1024.0;
            double totalMb = totalBytes / 1024.0 / 1024.0;
            LogUtils.log("上传大小MB：" + uploadedMb);
            LogUtils.log("总大小MB：" + totalMb);
            // Skipping zero values means no percentage is ever computed over a zero total.
            if (uploadedMb != 0 && totalMb != 0) {
                int percent = (int) (uploadedMb / totalMb * 100);
                LogUtils.log("百分比：" + percent);
                binding.uploadProgressText.setText(percent + "%");
                binding.uploadProgress.setProgress(percent);
            }
            // Each progress callback disables retry and save, so nothing can be resubmitted
            // mid-upload.
            binding.uploadStatus.setText("视频上传中");
            binding.uploadStatus.setTextColor(0xff666666);
            binding.retryUpload.setEnabled(false);
            binding.retryUploadIcon.setEnabled(false);
            binding.retryUploadText.setEnabled(false);
            binding.retryUploadText.setText("上传视频");
            binding.toolbar.setSaveClickable(false);
            // Moves the bound layout to position 1; uploadVideo and resetUpload set it back to 0.
            binding.setCurrentPosition(1);
        }

        @Override
        public void onComplete(VideoUploadTypes.UploadResult result) {
            // Completion forces the bar to 100% whatever the last progress value was.
            binding.uploadProgress.setProgress(100);
            binding.uploadProgressText.setText("100%");
            binding.uploadStatus.setText("视频上传成功");
            binding.uploadStatus.setTextColor(0xff333333);
            binding.retryUpload.setEnabled(true);
            binding.retryUploadIcon.setEnabled(true);
            binding.retryUploadText.setEnabled(true);
            binding.retryUploadText.setText("重新上传");
            // Save is enabled only when a video id arrives; otherwise fileId stays null from
            // uploadVideo and submission remains blocked.
            if (result != null && result.videoId != null) {
                binding.toolbar.setSaveClickable(true);
                fileId = result.videoId;
            }
        }
    };

    /**
     * Cancels any running upload and resets the progress UI and save button, but leaves fileId as
     * it is.
     */
    public void resetUpload() {
        if (uploader != null)
            uploader.cancel();
        binding.setCurrentPosition(0);
        binding.uploadProgress.setProgress(0);
        binding.uploadProgressText.setText("0%");
        binding.toolbar.setSaveClickable(false);
    }

    /**
     * Pressing back while the dialog is open dismisses it instead of opening a second one. For
     * example, the first press shows the dialog and the second closes it.
     */
    public void confirmBack() {
        if (liveBackDialog != null) {
            liveBackDialog.dismiss();
            liveBackDialog = null;
            return;
        }
        // Cancel only clears the reference, so the next back press builds a fresh dialog.
        liveBackDialog = new LiveBackDialog(context, "返回后页面内容将不被保存，是否确定？", new LiveBackDialog.OnAskListener() {
            @Override
            public void onCancle() {
                liveBackDialog = null;
            }

            @Override
            public void onSure() {
                finished = true;
                finish();
            }
        });
        if (!finished)
            liveBackDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down event triggers confirmBack, so holding the key does not keep
        // toggling the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            confirmBack();
        }
        return false;
    }

    public void pickVideo() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = new Intent();
            intent.setType("video/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, REQUEST_VIDEO);
        } else {
            // Do not have permissions, request them now
            PermissionRequest.Builder builder = new PermissionRequest.Builder(this,
                    1, perms);
            builder.setRationale("应用需要获取一些基本权限，才能上传视频")
                    .setPositiveButtonText("好的")
                    .setNegativeButtonText("取消");
            // Request code 1 is not checked in the callbacks; a grant simply calls pickVideo
            // again, which then takes the picker branch.
            EasyPermissions.requestPermissions(builder.build());
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        pickVideo();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A permanent denial can only be undone in system settings, hence the settings dialog;
        // other denials only show a tip.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            PermissionHelper.showSettingsDialog(activity, "当前手机状态");
        } else {
            PermissionHelper.showDeniedTip(activity);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker gives no data and is ignored; resultCode itself is not checked.
        if (requestCode == REQUEST_VIDEO && data != null && data.getData() != null) {
            // The loading indicator is hidden by uploadVideo's request callbacks.
            showLoading();
            String path = UriPathUtil.getFilePath(context, data.getData());
            uploadVideo(path);
        }
    }

    private void uploadVideo(final String path) {
        // Clearing fileId first stops a previous video from being submitted while its replacement
        // is pending or fails.
        fileId = null;
        uploader.cancel();
        binding.setCurrentPosition(0);
        binding.uploadProgress.setProgress(0);
        binding.uploadProgressText.setText("0%");
        binding.toolbar.setSaveClickable(false);
        // 获取视频密钥
        String url = ApiUrls.appendUserParams(context, ApiUrls.attachmentVideoUrl()) + "&classid=920121";
        getRequest(url, new FileDownloader.DownloadCallback() {

            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                CommonUtil.showShortToast(context, "视频上传失败");
                hideLoading();
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                Gson gson = new Gson();
                TencentVideoSignBean bean = gson.fromJson(result, TencentVideoSignBean.class);

                if (bean == null) {
                    // Routes an unparsable response through onFailure so the toast and hideLoading
                    // happen in one place.
                    onFailure(new Exception());
                    return;
                }
                hideLoading();
                VideoUploadTypes.UploadRequest request = new VideoUploadTypes.UploadRequest();
                request.signature = bean.getSignature();
                request.videoPath = path;
                // A non-zero code means the upload did not start, and the UI re-enables retry. On
                // zero, progress and completion arrive through uploadListener.
                int code = uploader.upload(request);
                LogUtils.log("上传结果码：" + code);
                if (code != 0) {
                    binding.uploadStatus.setText("视频上传失败");
                    binding.uploadStatus.setTextColor(0xff333333);
                    binding.toolbar.setSaveClickable(false);
                    binding.retryUpload.setEnabled(true);
                    binding.retryUploadIcon.setEnabled(true);
                    binding.retryUploadText.setEnabled(true);
                    binding.retryUploadText.setText("上传视频");
                    binding.toolbar.setSaveClickable(false);
                }
            }
        });
    }

    // 提交作业
    public void submitHomework() {
        showLoading();
        String content = binding.comment.getText().toString();
        String submitUrl = ApiUrls.appendUserParams(context, ApiUrls.masterclassUploadUrl());

        // LinkedHashMap keeps the form fields in insertion order: id, content, fileid.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", taskId);
        params.put("content", content);
        // The save listener calls this method only after checking that fileId is non-null.
        params.put("fileid", fileId);

        postRequest(submitUrl, new FileDownloader.DownloadCallback() {

            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                hideLoading();
                CommonUtil.showShortToast(context, "提交还课信息失败");
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                Gson gson = new Gson();
                ResultV2Bean map = gson.fromJson(result, ResultV2Bean.class);

                // A null parse or a non-zero error counts as failure. On success the activity
                // broadcasts SUCCESS_ACTION and then closes.
                if (map != null && map.getError() == 0) {
                    hideLoading();
                    CommonUtil.showShortToast(context, "提交还课信息成功");
                    // The broadcast is sent before finish() so it goes out while the activity is
                    // still running.
                    context.sendBroadcast(new Intent(SUCCESS_ACTION));
                    finish();
                } else {
                    // Reuses onFailure so both failure paths hide loading and show the same toast.
                    onFailure(new Exception());
                }
            }
        }, params, CacheMode.NO_CACHE);
    }
}
