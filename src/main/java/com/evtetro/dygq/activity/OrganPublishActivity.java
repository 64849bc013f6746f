/*
 * Collects certification details for one of three applicant kinds, chosen by publishType (1, 2 or
 * 3) from the launch intent, and posts them as a form. A take*Photo method records which image
 * slot it is filling in pendingRequestCode and opens a CameraDialog. The photo comes back through
 * onActivityResult and is uploaded by uploadPhoto, whose success callback stores the URL in the
 * slot named by pendingRequestCode and shows it in the matching views. submit validates the name,
 * the number and the stored URLs before posting, so the needed photos must be uploaded first.
 */
package com.evtetro.dygq.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.ResultV2Bean;
import com.evtetro.dygq.databinding.OrganPublishBinding;
import com.evtetro.dygq.helper.permission.PermissionHelper;
import com.evtetro.dygq.image.UploadHelper;
import com.evtetro.dygq.common.ImagePickerUtils;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.self.dialog.CameraDialog;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 说明：发布界面
 */
public class OrganPublishActivity extends ImmesionThemeActivity implements EasyPermissions.PermissionCallbacks {

	public OrganPublishBinding binding;
	/**
	 * 发布的是那种类型
	 */
	public int publishType;
	private String typeName;

	/**
	 * These codes are never sent with an activity request; they only tag, through
	 * pendingRequestCode, which URL field and views the next finished upload fills.
	 */
	private static final int REQUEST_LICENSE = 60001;
	private static final int REQUEST_ID_FRONT = 60002;
	private static final int REQUEST_ID_BACK = 60003;

	/**
	 * Server URLs returned by uploads; submit requires licenseUrl for type 1 and both ID URLs
	 * otherwise, and each preview method does nothing while its URL is not a valid string.
	 */
	private String licenseUrl;
	private String idFrontUrl;
	private String idBackUrl;

	public String[] cameraPermissions = {
			Manifest.permission.CAMERA};
	/**
	 * Kept so onActivityResult can ask the dialog for the path of the file it shot; each take
	 * method replaces it with a new dialog.
	 */
	private CameraDialog cameraDialog;
	// 最后照片
	private String photoFileName;
	// 等待将执行的动作
	private int pendingRequestCode = 0;

	/**
	 * Sets the target slot before the dialog opens and names the file by the current millisecond
	 * count, so a count of 1234 gives "1234.jpg".
	 */
	public void takeLicensePhoto() {
		pendingRequestCode = REQUEST_LICENSE;
		photoFileName = System.currentTimeMillis() + ".jpg";
		cameraDialog = new CameraDialog(mActivity, photoFileName);
		cameraDialog.show();
	}

    /**
     * Shows the single uploaded licence image, starting at index 0 of a one-item list.
     */
    public void previewLicense() {
        if (!CommonUtil.isValidString(licenseUrl)) {
            return;
        }
        ArrayList<String> pics = new ArrayList<>();
        pics.add(licenseUrl);
        PreviewScoreActivity.startScoreForResult(mActivity, 0, pics);
    }

	/**
	 * Same flow as takeLicensePhoto, but the upload will fill the ID back slot.
	 */
	public void takeIdBackPhoto() {
		pendingRequestCode = REQUEST_ID_BACK;
		photoFileName = System.currentTimeMillis() + ".jpg";
		cameraDialog = new CameraDialog(mActivity, photoFileName);
		cameraDialog.show();
	}

    public void previewIdBack() {
        if (!CommonUtil.isValidString(idBackUrl)) {
            return;
        }
        ArrayList<String> pics = new ArrayList<>();
        pics.add(idBackUrl);
        PreviewScoreActivity.startScoreForResult(mActivity, 0, pics);
    }

	/**
	 * Same flow as takeLicensePhoto, but the upload will fill the ID front slot.
	 */
	public void takeIdFrontPhoto() {
		pendingRequestCode = REQUEST_ID_FRONT;
		photoFileName = System.currentTimeMillis() + ".jpg";
		cameraDialog = new CameraDialog(mActivity, photoFileName);
		cameraDialog.show();
	}

    public void previewIdFront() {
        if (!CommonUtil.isValidString(idFrontUrl)) {
            return;
        }
        ArrayList<String> pics = new ArrayList<>();
        pics.add(idFrontUrl);
        PreviewScoreActivity.startScoreForResult(mActivity, 0, pics);
    }

	@Override
	public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
	}

	/**
	 * A permanent denial opens the go-to-settings dialog; any other denial only shows a hint, so
	 * the user can try again.
	 */
	@Override
	public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
		if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
			PermissionHelper.showGoSettingsDialog(mActivity, "存储空间");
		} else {
			PermissionHelper.showDeniedHint(mActivity);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			@Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored; 1010 is the camera return and 1011 the gallery
		// return.
		if (resultCode == Activity.RESULT_OK) {
			LogUtils.log("requestcode:" + resultCode);
			switch (requestCode) {
				// 拍照
				case 1010:
					// The path is rebuilt from the dialog and the stored file name, so if the
					// dialog is null the shot is dropped without an upload.
					if (cameraDialog != null) {
						String picPath = cameraDialog.getPath(mActivity, photoFileName);
						uploadPhoto(picPath);
					}
					break;
				// 相册选择
				case 1011:
					// A null intent or a failed URI lookup throws and ends in the toast rather
					// than an upload.
					try {
						String picPath = ImagePickerUtils.getPathFromUri(mActivity,
								data.getData());
						uploadPhoto(picPath);
					} catch (Exception e) {
						CommonUtil.showShortToast(mActivity, "图片选择异常！！");
					}
					break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * The target slot is read when the upload succeeds, not when it starts, so starting another
	 * take before it finishes sends this image to the newer slot.
	 */
	private void uploadPhoto(String picPath) {
		UploadHelper.UploadListener uploadListener = new UploadHelper.UploadListener() {

			@Override
			public void onSuccess(String url) {
				OrganPublishActivity.this.dismissLoading();
				LogUtils.log("url:" + url);
				// Type 2 fills the studio ID views and other types fill the teacher ID views; a
				// licence upload also hides the shadow over its image.
				switch (pendingRequestCode) {
					case REQUEST_ID_FRONT:
						idFrontUrl = url;
						if (publishType == 2) {
							ImageLoader.load(mContext, url, binding.idcardFrontStudioImage);
							binding.selectIdcardFrontStudioText.setText("重新上传");
						} else {
							ImageLoader.load(mContext, url, binding.idcardFrontTeacherImage);
							binding.selectIdcardFrontTeacherText.setText("重新上传");
						}
						break;
					case REQUEST_ID_BACK:
						idBackUrl = url;
						if (publishType == 2) {
							ImageLoader.load(mContext, url, binding.idcardBackStudioImage);
							binding.selectIdcardBackStudioText.setText("重新上传");
						} else {
							ImageLoader.load(mContext, url, binding.idcardBackTeacherImage);
							binding.selectIdcardBackTeacherText.setText("重新上传");
						}
						break;
					case REQUEST_LICENSE:
						licenseUrl = url;
						ImageLoader.load(mContext, url, binding.publishBusinessImage);
						binding.selectBusinessText.setText("重新上传");
						binding.publishBusinessShadow.setVisibility(View.GONE);
						break;
				}

			}

			@Override
			public void onFailure() {
				CommonUtil.showShortToast(mActivity, "上传照片失败");
				dismissLoading();
			}
		};
		UploadHelper.uploadImage(mActivity, new File(picPath), uploadListener);

	}

	/**
	 * The type goes under "PublishType"; onCreate reads that key and falls back to 1 when it is
	 * missing.
	 */
	public static void start(Context context, int publishType) {
		Intent intent = new Intent(context, OrganPublishActivity.class);
		intent.putExtra("PublishType", publishType);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this,
				R.layout.activity_organ_publish);
		binding.setActivity(this);
		binding.toolbar.init(this);
		publishType = getIntent().getIntExtra("PublishType",
				1);
		binding.setType(publishType);
		// Only types 1 to 3 set a typeName, which the label here and the submit toasts use.
		switch (publishType) {
			case 1:
				typeName = "琴馆";
				break;
			case 2:
				typeName = "工作室";
				break;
			case 3:
				typeName = "家教";
				break;
		}
		binding.organLabel.setText("认证信息（" + typeName + "）");
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Hands the result to EasyPermissions, which calls back onPermissionsGranted or
		// onPermissionsDenied.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	/**
	 * 提交申请
	 */
	public void submit() {
		// The binding's address property holds the certificate number: the licence number for type
		// 1 and the ID number otherwise.
		String name = binding.getName();
		String number = binding.getAddress();
		if (!CommonUtil.isValidString(name)) {
			CommonUtil.showShortToast(mContext, "请输入" + typeName + "名称");
			return;
		}
		// Type 3 names must be 2 to 10 characters and other types 2 to 20, so an 11-character name
		// fails for type 3 but passes for type 1.
		if (publishType == 3) {
			if (name.length() < 2 || name.length() > 10) {
				CommonUtil.showShortToast(mContext, "请输入正确的" + typeName + "名称");
				return;
			}
		} else {
			if (name.length() < 2 || name.length() > 20) {
				CommonUtil.showShortToast(mContext, "请输入正确的" + typeName + "名称");
				return;
			}
		}
		if (!CommonUtil.isValidString(number)) {
			if (publishType == 1) {
				CommonUtil.showShortToast(mContext, "请输入营业执照号码");
			} else {
				CommonUtil.showShortToast(mContext, "请输入身份证号码");
			}
			return;
		} else {
			// Only the upper bound is checked, so a 19-character number is rejected while any
			// non-empty number of up to 18 characters passes.
			if (number.length() > 18) {
				if (publishType == 1) {
					CommonUtil.showShortToast(mContext, "请输入正确的营业执照号码");
				} else {
					CommonUtil.showShortToast(mContext, "请输入正确的身份证号码");
				}
				return;
			}
		}
		if (publishType == 1) {
			if (!CommonUtil.isValidString(licenseUrl)) {
				CommonUtil.showShortToast(mContext, "请上传营业执照图片");
				return;
			}
		} else {
			if (!CommonUtil.isValidString(idFrontUrl) || !CommonUtil.isValidString(idBackUrl)) {
				CommonUtil.showShortToast(mContext, "请上传身份证图片");
				return;
			}
		}
		// Each type maps to its own typeid string; a type outside 1 to 3 leaves it null.
		String typeid = null;
		switch (publishType) {
			case 1:
				typeid = "190";
				break;
			case 2:
				typeid = "189";
				break;
			case 3:
				typeid = "188";
				break;
		}

		// LinkedHashMap keeps insertion order, so the fields are posted as added; type 1 sends one
		// certificate entry at index 0 and other types send front and back at indexes 0 and 1.
		LinkedHashMap<String, String> params = new LinkedHashMap<>();
		params.put("info[title]", name);
		params.put("info[typeid]", typeid);
		params.put("info[certificates]", "1");
		params.put("info[certificate_no]", number);
		if (publishType == 1) {
			params.put("certificates_url[0]", licenseUrl);
			params.put("certificates_alt[0]", "营业执照");
		} else {
			params.put("certificates_url[0]", idFrontUrl);
			params.put("certificates_alt[0]", "身份证正面");
			params.put("certificates_url[1]", idBackUrl);
			params.put("certificates_alt[1]", "身份证反面");
		}
		showLoading();
		// The button stays disabled until a response or failure turns it back on, which blocks a
		// second submit while the first is in flight.
		binding.publishCommitButton.setEnabled(false);
		String url = ApiUrls.appendUserParams(mContext,
				ApiUrls.localApplySubmitUrl());
		LogUtils.log("url:" + url);
		postRequest(url, new FileDownloader.DownloadCallback() {

			@Override
			public void onFailure(Exception e) {
				super.onFailure(e);
				dismissLoading();
				CommonUtil.showShortToast(mContext, e.getMessage());
				binding.publishCommitButton.setEnabled(true);
			}

			@Override
			public void onResponse(String response) throws Exception {
				super.onResponse(response);
				dismissLoading();
				LogUtils.log("提交内容：" + response);
				binding.publishCommitButton.setEnabled(true);
				Gson gson = new Gson();
				// An error code of 0 opens the info screen for this type; a non-zero code goes to
				// onFailure with the server message.
				ResultV2Bean result = gson.fromJson(response, ResultV2Bean.class);
				if (result != null) {
					if (result.getError() == 0) {
						OrganPublishInfoActivity.launch(mContext, publishType);

					} else {
						onFailure(new Exception(result.getMsg()));
					}
				} else {
					// A null parse result goes to onFailure with the raw response text, which
					// toasts it and turns the button back on.
					onFailure(new Exception(response));
				}
			}
		}, params, CacheMode.NO_CACHE);
	}
}
