/*
 * Lets the user choose the QR code for an invitation poster, either the generated code for their
 * organisation or an image they upload. setData must run first, because it stores the hosting
 * activity and the Callback that pickImage, upload and qrcodeCheck rely on. An upload runs through
 * the gallery pick, a crop into a MediaStore entry, a copy into a cache file, an upload, and a
 * server check of the uploaded URL. The host activity must forward its results to onActivityResult
 * so this chain can advance. The Callback receives the chosen URL and the view then hides itself.
 */
package com.evtetro.dygq.ui.poster;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.mine.MineTaskInfoBean;
import com.evtetro.dygq.bean.gson.mine.accountinfo.AccountInfoBean;
import com.evtetro.dygq.databinding.ViewSplitPosterDiyQrCodeOfficialBinding;
import com.evtetro.dygq.image.UploadHelper;
import com.evtetro.dygq.common.IntentUtils;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

public class SplitPosterDiyQrcodeOfficialView extends FrameLayout {

    private ViewSplitPosterDiyQrCodeOfficialBinding binding;
    /**
     * While the picker or the crop screen is open, these flags stop pickImage from launching a
     * second one on a repeated tap; onActivityResult clears each one by request code, even when
     * the user cancels.
     */
    private boolean picking = false;
    private boolean croping = false;

    /**
     * Cache file that receives the cropped image; pickImage creates a fresh timestamped path and a
     * successful upload resets it to null.
     */
    private File destFile;
    /**
     * MediaStore entry the crop screen writes into; it is read back and copied into destFile when
     * the crop result arrives.
     */
    private Uri cropUri = null;
    /**
     * Remote URL returned by the upload; it is sent to the server check and, if recognised, handed
     * to the Callback.
     */
    private String qrcodeUrl;
    private Callback callback;
    /**
     * Null until setData runs; back is the only method that checks for that before using it.
     */
    private BaseActivity activity;

    public SplitPosterDiyQrcodeOfficialView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SplitPosterDiyQrcodeOfficialView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // Persists whether the upload guide has been confirmed; the click listeners below capture
        // this instance.
        final SettingsStore settingSP = new SettingsStore(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated layout becomes the single child of this
        // FrameLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_split_poster_diy_qr_code_official, this, true);

        binding.back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        binding.uploadQrcodeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the guide has been confirmed once, a tap shows the guide overlay instead
                // of the picker; guideOk records the confirmation and then opens the picker.
                if (settingSP.isDiyQrcodeGuideRead()) {
                    pickImage();
                } else {
                    binding.guide.setVisibility(VISIBLE);
                }
            }
        });

        // The empty listener makes the loading overlay clickable, so taps during an upload or
        // check are consumed and do not reach the buttons underneath.
        binding.loadingPanel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        binding.guideOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                settingSP.markDiyQrcodeGuideRead();
                binding.guide.setVisibility(GONE);
                pickImage();
            }
        });
    }

    /**
     * Sends the uploaded URL as the "key" header to the QR test endpoint. An error code of 0
     * counts as a recognised code: the Callback gets qrcodeUrl and the whole view hides. Any other
     * code keeps the view open and asks for a new upload. The loading panel shown by upload stays
     * up until one of these branches hides it.
     */
    private void qrcodeCheck() {

        binding.loadingText.setText("二维码识别中");

        final LinkedHashMap<String, String> headerMap = new LinkedHashMap<>();
        headerMap.put("key", qrcodeUrl);

        String url = ApiUrls.appendUserParams(activity, ApiUrls.qrcodeTestUrl());
        url = ApiUrls.appendUserParams(activity, url);
        activity.requestWithParams(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                binding.loadingPanel.setVisibility(GONE);
                CommonUtil.showShortToast(activity, "请求服务器失败");
            }

            @Override
            public void onResponse(String data) throws Exception {
                if (data != null) {
                    Response response = new Gson().fromJson(data, Response.class);
                    if (response.getError() == 0) {
                        if (callback != null) {
                            callback.onComplete(qrcodeUrl);
                        }
                        binding.loadingPanel.setVisibility(GONE);
                        setVisibility(GONE);
                    } else {
                        binding.loadingPanel.setVisibility(GONE);
                        CommonUtil.showShortToast(activity, "未能识别您上传的二维码图片,请重新上传");
                    }
                } else {
                    // A null body goes through onFailure, so it hides the panel and shows the same
                    // toast as a network failure.
                    onFailure(new RuntimeException("请求数据失败"));
                }
            }
        }, headerMap);
    }

    /**
     * Shows the loading overlay, then uploads the file; on success, qrcodeCheck keeps the same
     * overlay and only changes its text.
     */
    private void upload(final File file) {
        binding.loadingPanel.setVisibility(VISIBLE);
        binding.loadingText.setText("图片上传中");

        UploadHelper.UploadListener uploadListener = new UploadHelper.UploadListener() {

            @Override
            public void onFailure() {

                // The UI changes are posted to this view's message queue so that they run on the
                // main thread.
                post(new Runnable() {
                    @Override
                    public void run() {
                        binding.loadingPanel.setVisibility(GONE);
                        CommonUtil.showShortToast(activity, "图片上传失败");
                    }
                });

                // The temporary file is removed whether or not the upload succeeds, so each pick
                // works on its own file.
                file.delete();
            }

            @Override
            public void onSuccess(String url) {
                qrcodeUrl = url;
                file.delete();
                destFile = null;
                qrcodeCheck();
            }
        };
        UploadHelper.uploadImage(activity, file, uploadListener);
    }

    public void back() {
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Request code 100 is the gallery pick and 102 is the crop; the busy flags are cleared before
     * the result check, so a cancelled screen re-enables picking.
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        if (requestCode == 100) {
            picking = false;
        }

        if (requestCode == 102) {
            croping = false;
        }

        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case 100:
                    Uri uri = data.getData();
                    ContentValues values = new ContentValues();
                    // DATE_MODIFIED is stored in seconds, hence the division of the millisecond
                    // clock by 1000.
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, new Date().getTime() + ".jpeg");
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    values.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // RELATIVE_PATH exists only from Android 10 on; there it files the crop
                        // output under DCIM.
                        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
                    }
                    cropUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    // The crop screen reads the picked image and writes its output into the new
                    // cropUri entry.
                    Intent intent = IntentUtils.getCropIntent(uri, cropUri, 400, false);
                    activity.startActivityForResult(intent, 102);
                    // The flag is set after launching, so pickImage stays blocked until the crop
                    // result comes back.
                    croping = true;
                    break;
                case 102:
                    try {
                        // Copies the crop output in 5 KB chunks into the cache file that pickImage
                        // prepared, then forgets the MediaStore URI.
                        if (cropUri != null && destFile != null) {
                            // 将裁剪结果复制到缓存文件
                            InputStream inputStream = activity.getContentResolver().openInputStream(cropUri);
                            FileOutputStream outputStream = new FileOutputStream(destFile);
                            int len;
                            byte[] buffer = new byte[5 * 1024];
                            while (-1 != (len = inputStream.read(buffer))) {
                                outputStream.write(buffer, 0, len);
                            }
                            outputStream.flush();
                            inputStream.close();
                            outputStream.close();
                            cropUri = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // destFile is set by pickImage, so a crop result is uploaded only when a pick
                    // from this view started the chain.
                    if (destFile != null) {
                        upload(destFile);
                    }
                    break;
            }
        }
    }

    /**
     * Needs setData to have run, since it uses the stored activity. It creates a timestamped path
     * under cacheDir/temp/images, making the directories first if they are absent.
     */
    public void pickImage() {
        if (!picking && !croping) {
            picking = true;
            destFile = new File(activity.getCacheDir(), "/temp/images/" + new Date().getTime() + ".jpeg");
            if (!destFile.getParentFile().exists()) {
                destFile.getParentFile().mkdirs();
            }
            Intent intent = IntentUtils.getPickIntent(1);
            activity.startActivityForResult(intent, 100);

        }
    }

    /**
     * Stores the activity and Callback, then fills in the avatar, the invitation line, the first
     * template thumbnail and the title. With a null infoBean it returns before
     * setVisibility(VISIBLE), so the view's visibility is left as it was.
     */
    public void setData(final BaseActivity activity, MineTaskInfoBean.DataBean infoBean, Callback callback) {
        this.activity = activity;
        this.callback = callback;

        ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) binding.topBar.getLayoutParams();
        // A top margin equal to the status bar height keeps the top bar from being drawn under the
        // status bar.
        lp2.setMargins(0, activity.getStatusBarHeight(), 0, 0);

        if (infoBean == null) {
            return;
        }

        UserBean userBean = UserDao.loadCurrentUser(activity);
        String nickname = userBean.getUsername();

        String avatarUrl;
        AccountInfoBean accountInfo = MyApp.accountInfo;
        // The loaded account avatar takes precedence; otherwise a default avatar URL is derived
        // from the user's uid.
        if (accountInfo != null) {
            avatarUrl = accountInfo.getAvatar();
        } else {
            avatarUrl = ApiUrls.defaultAvatarUrl(userBean.getUid());
        }

        List<MineTaskInfoBean.DataBean.PosterTemplateBean> templateBeanList = infoBean.getPoster_template();

        ImageLoader.load(activity, avatarUrl, binding.avatar);
        binding.fromUser.setText(String.format("来自%s的邀请", nickname));

        if (templateBeanList != null && templateBeanList.size() > 0) {
            ImageLoader.load(activity, templateBeanList.get(0).getUrl(), binding.thumb);
        }

        binding.title.setText(infoBean.getBuy_reward_text());

        if (infoBean.getOrg() != null) {
            String target = infoBean.getOrg().getUrl();
            // Builds the organisation's QR image from the user-parameterised QR endpoint plus
            // "&url=" and the encoded target. Encoding keeps characters such as & or ? inside the
            // target from splitting it into extra parameters.
            String qrCodeUrl = String.format("%s&url=%s", ApiUrls.appendUserParams(activity, ApiUrls.qrcodeUrl()), Uri.encode(target));
            ImageLoader.load(activity, qrCodeUrl, binding.myQrcodeImg);
            binding.lineQrCodeSp.setVisibility(VISIBLE);
            binding.myQrcode.setVisibility(VISIBLE);
            binding.myQrcode.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping this option passes the generated URL straight to the Callback with
                    // no upload or server check; without a Callback the view stays visible.
                    if (callback != null) {
                        callback.onComplete(qrCodeUrl);
                        setVisibility(GONE);
                    }
                }
            });
        } else {
            binding.myQrcode.setVisibility(GONE);
            binding.lineQrCodeSp.setVisibility(GONE);
        }
        setVisibility(VISIBLE);
    }

    /**
     * Receives the chosen QR image URL: either the uploaded image that passed the server check, or
     * the generated organisation code.
     */
    public interface Callback {
        void onComplete(String qrcodeUrl);
    }

}
