/*
 * Activity for one screenshot-sharing task: onCreate reads the task id from the launching intent
 * and fetches the task detail, which fills the title, description, remark and example image. It
 * then adjusts the panels by the status of the user's earlier submission. The user picks a gallery
 * image through startActivityForResult, and the result handler previews it and starts an upload at
 * once, whose success callback stores the remote URL. Submitting needs both a picked image and a
 * finished upload, then posts the task id, the URL and, when known, the earlier record id, and
 * reloads the detail on success. hasSelectedImage and uploadedUrl are the shared state that gates
 * submission, and clearImage resets both.
 */
package com.evtetro.dygq.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.mine.TaskBean;
import com.evtetro.dygq.bean.gson.mine.TaskDetail;
import com.evtetro.dygq.common.IntentUtils;
import com.evtetro.dygq.common.ImagePickerUtils;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.databinding.ActivityShareCaptureTaskBinding;
import com.evtetro.dygq.dialog.ConfirmDialog;
import com.evtetro.dygq.dialog.ConfirmListenerHelper;
import com.evtetro.dygq.image.UploadHelper;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 分享截图任务详情
 */
public class ShareCaptureTaskActivity extends ImmesionThemeActivity {

    /**
     * Read from the "taskId" intent extra in onCreate; appended to the detail URL and sent as
     * "taskid" on submit.
     */
    private String taskId;
    /**
     * Set to this in onCreate and used as the context for image loading and URL parameters, so it
     * must be assigned before loadTaskDetail runs.
     */
    private BaseActivity activity;
    private ActivityShareCaptureTaskBinding binding;
    /**
     * Becomes true once a gallery image has been picked and previewed, and clearImage resets it;
     * submitTask refuses to post while it is false.
     */
    private boolean hasSelectedImage = false;
    private String localImagePath;
    /**
     * Set only by the upload success callback; null before that or after clearImage, which makes
     * submitTask report the upload as still running.
     */
    private String uploadedUrl;

    /**
     * URL of the earlier submitted picture, taken from the "picture" key of the record data; both
     * my-uploaded image views preview it when tapped.
     */
    private String picturePath;
    /**
     * Sent as "id" on submit only when non-null, so a first submission carries no record id.
     */
    private String taskInfoId;//任务记录表的id(再次提交时需要)


    /**
     * Requests the detail URL with the task id and user parameters, and parses the body as
     * Response<TaskDetail>. A null result or a non-zero error calls onFailure directly, so it
     * shows the same toast as a network failure.
     */
    private void loadTaskDetail() {
        requestWithCallback(ApiUrls.appendUserParams(this, ApiUrls.tasksShowUrl() + "&id=" + taskId)
                , new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        CommonUtil.showShortToast(currentActivity, "加载任务信息失败");
                    }

                    @Override
                    public void onResponse(String response) throws Exception {
                        if (response != null) {
                            Type type = new TypeToken<Response<TaskDetail>>() {
                            }.getType();
                            Response<TaskDetail> res = new Gson().fromJson(response, type);
                            if (res == null || res.getError() != 0) {
                                onFailure(new RuntimeException("加载数据失败"));
                                return;
                            }
                            TaskDetail data = res.getData();
                            // A successful response without data leaves the screen unchanged.
                            if (data == null) return;

                            final TaskBean task = data.getTask();
                            if (task != null) {
                                binding.taskTitle.setText(task.getTitle());
                                if (CommonUtil.isValidString(task.getDescription())) {
                                    binding.taskContent.setText(task.getDescription());
                                    binding.taskContent.setVisibility(View.VISIBLE);
                                } else {
                                    binding.taskContent.setVisibility(View.GONE);
                                }
                                binding.taskDesc.setText(task.getRemark());
                                // The task's data field holds the example image URL; the same
                                // value goes to the full-screen preview when the example is
                                // tapped.
                                ImageLoader.load(activity, task.getData(), binding.imageExample);

                                binding.imageExample.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ArrayList<String> sourceList = new ArrayList<>();
                                        sourceList.add(task.getData());
                                        PreviewScoreActivity.startPreviewWithSwitch(currentActivity, 0, sourceList, false);
                                    }
                                });
                            }

                            TaskDetail.TaskInfo info = data.getInfo();
                            if (info != null) {
                                //任务记录表的id(修改时需要)
                                taskInfoId = info.getId();
                                Map<String, String> infoData = info.getData();
                                if (infoData != null) {
                                    picturePath = infoData.get("picture");
                                    ImageLoader.load(activity, picturePath, binding.myUploadedImg);
                                }
                                String status = info.getStatus();
                                // Status picks the layout. "0" (in review) hides the upload panel
                                // and the action bar and shows the review notice. "1" hides the
                                // same two and shows the earlier image panel. "-1" (rejected)
                                // shows the denial reason and the previous screenshot but leaves
                                // the upload panel and action bar as they were, so the user can
                                // submit again. Any other value changes nothing.
                                switch (status) {
                                    case "0":
                                        //审核中
                                        binding.verifyInfo.setVisibility(View.VISIBLE);
                                        binding.verifyTitle.setText("审核中");
                                        binding.verifyIcon.setImageResource(R.drawable.ic_organ_state_auditing);
                                        binding.verifyContent.setText("任务已经提交审核，审核通过后可领取积分奖励");
                                        binding.uploadImagePanel.setVisibility(View.GONE);
                                        binding.myCaptureImgPanel.setVisibility(View.VISIBLE);
                                        binding.myCaptureImg.setVisibility(View.GONE);
                                        binding.actionBar.setVisibility(View.GONE);
                                        break;
                                    case "1":
                                        binding.uploadImagePanel.setVisibility(View.GONE);
                                        binding.myCaptureImgPanel.setVisibility(View.VISIBLE);
                                        binding.actionBar.setVisibility(View.GONE);
                                        break;
                                    case "-1":
                                        //未通过
                                        binding.verifyTitle.setText("审核未通过");
                                        binding.verifyIcon.setImageResource(R.drawable.ic_organ_state_edit);
                                        binding.verifyContent.setText("审核说明：" + info.getDeny_reason());
                                        //显示之前提交的截图
                                        binding.myCaptureImg.setVisibility(View.VISIBLE);
                                        binding.verifyInfo.setVisibility(View.VISIBLE);
                                        ImageLoader.load(activity, infoData.get("picture"), binding.myCaptureImg);
                                        binding.myCaptureImg.setVisibility(View.VISIBLE);
                                        break;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 启动
     */
    public static void start(Context context, String id) {
        // The id goes under the "taskId" key, the same key onCreate reads back.
        Intent intent = new Intent(context, ShareCaptureTaskActivity.class);
        intent.putExtra("taskId", id);
        context.startActivity(intent);
    }

    private void pickImage() {
        Intent intent = IntentUtils.getPickImageIntent(1);
        // Request code 100 must match the check in onActivityResult.
        startActivityForResult(intent, 100);
    }

    /**
     * Uploads as soon as an image is picked. Failure shows a toast through runOnUiThread. Success
     * only stores the URL, with no UI change, so submitTask finds it on its next call.
     */
    private void uploadImage(String path) {
        UploadHelper.uploadImage(currentActivity, new File(path), new UploadHelper.UploadListener() {
            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtil.showShortToast(currentActivity, "图片上传失败");
                    }
                });
            }

            @Override
            public void onSuccess(String imgUrl) {
                uploadedUrl = imgUrl;
            }
        });
    }

    /**
     * Resets the selection state and shows the upload button again; localImagePath is left as it
     * was.
     */
    private void clearImage() {
        hasSelectedImage = false;
        uploadedUrl = null;
        binding.imgPreviewPanel.setVisibility(View.GONE);
        binding.uploadBtn.setVisibility(View.VISIBLE);
    }

    /**
     * 提交
     */
    public void submitTask() {
        // The checks run in order: for example, a picked image whose upload has not yet returned
        // passes this one and stops at the uploadedUrl check with the upload-in-progress toast.
        if (!hasSelectedImage) {
            CommonUtil.showShortToast(currentActivity, "请选择截图");
            return;
        }
        if (uploadedUrl == null) {
            CommonUtil.showShortToast(currentActivity, "图片上传中请稍后再试");
            return;
        }
        // Parameters go in the order taskid, picture and then id, the last only when an earlier
        // record exists.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("taskid", taskId);
        params.put("picture", uploadedUrl);
        if (taskInfoId != null) {
            params.put("id", taskInfoId);
        }
        requestWithParams(ApiUrls.appendUserParams(activity, ApiUrls.uploadScreenUrl()), new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                CommonUtil.showShortToast(currentActivity, "提交失败，请检查网络");
            }

            @Override
            public void onResponse(String response) throws Exception {
                // Parsed as a raw Response, since only the error code and message are read.
                Response result = new Gson().fromJson(response, Response.class);
                if (result != null) {
                    if (result.getError() == 0) {
                        CommonUtil.showShortToast(currentActivity, "提交成功");
                        // Reloading applies the new status to the panels; for example, status "0"
                        // then hides the upload panel and the action bar.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadTaskDetail();
                            }
                        });
                    } else {
                        CommonUtil.showShortToast(currentActivity, result.getMessage());
                    }
                } else {
                    CommonUtil.showShortToast(currentActivity, "提交失败");
                }
            }
        }, params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == 100) {
            try {
                //获取图片路径
                Uri selectedImage = data.getData();
                // Any exception while resolving the path or loading the preview is caught and
                // shown as a toast. The state below is set only after the load call returns, so a
                // failure leaves hasSelectedImage false and starts no upload.
                localImagePath = ImagePickerUtils.getPathFromUri(currentActivity, selectedImage);
                ImageLoader.load(activity, "file://" + localImagePath, binding.imgPreview);
                binding.uploadBtn.setVisibility(View.GONE);
                binding.imgPreviewPanel.setVisibility(View.VISIBLE);
                hasSelectedImage = true;
                //上传
                uploadImage(localImagePath);
            } catch (Exception e) {
                CommonUtil.showShortToast(currentActivity, "获取相册图片失败");
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must exist before the listeners below and loadTaskDetail use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_capture_task);
        activity = this;
        taskId = getIntent().getStringExtra("taskId");
        binding.topBar.init(this);
        binding.uploadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage();
            }
        });
        // One dialog is built here and reused for every delete tap; confirming clears the picked
        // image and its uploaded URL.
        final ConfirmDialog confirmDialog = new ConfirmDialog(this, "是否删除已上传的图片?", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onSure() {
                clearImage();
            }

            @Override
            public void onCancel() {
                ConfirmListenerHelper.onSureDefault(this);
            }
        });
        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.show();
            }
        });
        binding.saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitTask();
            }
        });
        //预览图片
        binding.imgPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> sourceList = new ArrayList<>();
                // Previews the local file by path, so it works before the upload finishes.
                sourceList.add("file://" + localImagePath);
                PreviewScoreActivity.startPreviewWithSwitch(currentActivity, 0, sourceList, false);
            }
        });
        // Both my-uploaded views preview picturePath, which stays null until a detail response
        // that includes record data has loaded.
        binding.myUploadedImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> sourceList = new ArrayList<>();
                sourceList.add(picturePath);
                PreviewScoreActivity.startPreviewWithSwitch(currentActivity, 0, sourceList, false);
            }
        });
        binding.myCaptureImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> sourceList = new ArrayList<>();
                sourceList.add(picturePath);
                PreviewScoreActivity.startPreviewWithSwitch(currentActivity, 0, sourceList, false);
            }
        });
        // The first load starts only after all listeners are attached.
        loadTaskDetail();


    }
}
