/*
 * Shows a bottom sheet with camera, album and cancel choices, and starts the matching activity for
 * a result on the host Activity. The camera path checks the CAMERA permission through
 * EasyPermission, then creates a MediaStore image entry, stores its URI in the uri field and
 * launches capture into it. The host later calls getPath on this same instance to copy that image
 * into the external cache and remove the entry, or reads the URI with getUri. The album path
 * starts either a multi-image picker or a single ACTION_PICK. Request codes are type * 100 plus
 * CAMERA or ALBUM, except MULTI_PICS.
 */
package com.evtetro.dygq.ui.self.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.common.ImagePickerUtils;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CameraDialog extends BaseAlertDialog {

    private static final int CAMERA_PERMISSION_REQUEST_CODE = 9527;
    Activity mContext;
    ArrayList<String> origins;
    public static final int CAMERA = 10;//拍照
    public static final int ALBUM = 11;//相册
    public static final int CROP_CAMERA = 12;//裁切后拍照
    public static final int CROP_ALBUM = 13;//裁切后相册

    /**
     * type supplies the hundreds part of each request code: TYPE_PHOTO gives 1010 for the camera
     * and 1011 for the album, and TYPE_COVER gives 2010 and 2011.
     */
    public static final int TYPE_PHOTO = 10;//照片
    public static final int TYPE_COVER = 20;//封面

    public static final int MULTI_PICS = 88;//多选图片

    public static final String CROP_FILENAME = "crop.jpg";

    /**
     * The 180 and 1 defaults survive only with the multi-select constructor. The filename-only
     * constructor sets all four to zero, and the cover constructor takes them as arguments.
     */
    int outputX = 180, outputY = 180, aspectX = 1, aspectY = 1;
    int maxCount = 12;//多选图片数量
    boolean isMultiSelect = false;//是否为多选图片
    int type;
    private Uri uri;
    String filename;

    public CameraDialog(Activity context, String filename) {
        super(context, R.style.loading_dialog);
        this.mContext = context;
        this.type = TYPE_PHOTO;
        this.filename = filename;
        this.aspectX = 0;
        this.aspectY = 0;
        this.outputX = 0;
        this.outputY = 0;

    }

    public CameraDialog(Activity context, String filename, int aspectX, int aspectY, int outputX, int outputY) {
        super(context, R.style.loading_dialog);
        this.mContext = context;
        this.type = TYPE_COVER;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.outputX = outputX;
        this.outputY = outputY;
        this.filename = filename;


    }

    /**
     * 初始化多选图片
     *
     * @param origins       原始数据
     */
    public CameraDialog(Activity context, int maxCount, boolean isMultiSelect, List<String> origins) {
        super(context, R.style.loading_dialog);
        this.maxCount = maxCount;
        this.mContext = context;
        this.type = TYPE_PHOTO;
        this.isMultiSelect = isMultiSelect;
        // The cast requires origins to be an ArrayList or null; any other List type throws
        // ClassCastException. This constructor leaves filename unset.
        this.origins = (ArrayList<String>) origins;

    }

    /**
     * Sets the fullscreen flag only on KitKat and later.
     */
    private void applyCompat() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        } else { // 隐藏顶部状态栏
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyCompat();
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        setContentView(R.layout.dialog_camera);

        TextView mCameraView = (TextView) findViewById(R.id.camera);
        TextView mAlbumView = (TextView) findViewById(R.id.album);
        TextView mCancleView = (TextView) findViewById(R.id.cancle);

        mCameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] permissions = {Manifest.permission.CAMERA};
                // When hasPermission returns true the camera opens at once. Otherwise the chain runs with
                // request code 9527, and the camera opens only from onPermissionsAccess.
                if (EasyPermission.build().hasPermission(permissions)) {
                    openCameraInternal();
                } else {
                    EasyPermission.build()
                            .mRequestCode(CAMERA_PERMISSION_REQUEST_CODE)
                            .mPerms(permissions)
                            .mAlertInfo(new PermissionAlertInfo("示例应用需要相机权限", "示例应用需要获取相机权限，用于拍摄照片，拒绝或取消授权将影响以上功能，不影响使用其他服务"))
                            .mResult(new EasyPermissionResult() {
                                @Override
                                public void onPermissionsAccess(int requestCode) {
                                    super.onPermissionsAccess(requestCode);
                                    // This runs only once the permission is granted. The click
                                    // does not dismiss the dialog itself; openCameraInternal
                                    // dismisses it after launching.
                                    openCameraInternal();
                                }
                            })
                            .requestPermission();
                }
            }


        });

        mAlbumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Multi-select returns under MULTI_PICS, and a single pick uses type * 100 +
                // ALBUM, e.g. 1011 for photos. The dialog is dismissed right after either launch.
                if (isMultiSelect) {//多选图片
                    mContext.startActivityForResult(
                            ImagePickerUtils.createMultiImageIntent(maxCount), MULTI_PICS);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setType("image/*");
                    mContext.startActivityForResult(intent, type * 100 + ALBUM);
                }
                CameraDialog.this.dismiss();
            }
        });


        mCancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CameraDialog.this.dismiss();
            }
        });

        getWindow().setBackgroundDrawable(new ColorDrawable());


    }

    private void openCameraInternal() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android N these flags let the camera app read and write the content URI passed in
        // EXTRA_OUTPUT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        ContentValues cv = new ContentValues();
        cv.put(MediaStore.Images.Media.DISPLAY_NAME, "camera_image_" + filename);
        cv.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // insert creates a MediaStore row named "camera_image_" followed by filename. The returned
        // URI is kept in the field for getPath and getUri, and it is null when insert fails.
        uri = mContext.getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // The request code is, e.g., 1010 for TYPE_PHOTO and 2010 for TYPE_COVER.
        mContext.startActivityForResult(intent,
                type * 100 + CAMERA);
        this.dismiss();
    }

    /**
     * 将拍照结果复制到缓存目录并返回文件路径
     */
    public String getPath(Context context, String outputFile) {
        // The relative path is joined under the external cache directory, giving
        // cacheDir/DYGQ/cache/img/outputFile. Parent folders are created the first time they are
        // needed.
        File file = new File(context.getExternalCacheDir(), "/DYGQ/cache/img/" + outputFile);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // With no captured URI nothing is copied, yet the path is still returned, naming a file
        // this call did not write.
        if (uri != null) {
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                InputStream bis = context
                        .getContentResolver().openInputStream(uri);
                byte[] buffer = new byte[2048];
                int len;
                // read returns -1 at the end of the stream, which ends the loop. Data is copied in
                // chunks of up to 2048 bytes.
                while ((len = bis.read(buffer)) > 0) {
                    fos.write(buffer, 0, len);
                }
                fos.flush();
                fos.close();
                bis.close();
                // After copying, the MediaStore row is deleted, so the captured image remains only
                // in the cache file.
                context.getContentResolver().delete(uri, null, null);
            } catch (Exception e) {
                // Any failure while copying or deleting is printed and swallowed, and the path is
                // returned regardless.
                e.printStackTrace();
            }
        }
        return file.getPath();
    }

    /**
     * Returns null until openCameraInternal has run on this instance.
     */
    public Uri getUri() {
        return uri;
    }
}
