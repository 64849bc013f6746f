/*
 * Drives two image-picking paths for an Activity and delivers a square-cropped Bitmap through
 * CropResultListener. The camera path starts in openCamera, which shows a CameraDialog. A result
 * with code 2010 then crops the dialog's Uri in place under code 12, and code 12 decodes that Uri
 * and deletes it. The gallery path starts with code 2011, which inserts an empty MediaStore image
 * as crop output, keeps it in cameraUri and crops under code 13. Code 13 copies that output to a
 * cache file, decodes and rotates it, then deletes the entry; openCamera must run before codes
 * 2010 or 12 arrive, and the host Activity must forward its results to onActivityResult.
 */
package com.evtetro.dygq.image;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import com.evtetro.dygq.R;
import com.evtetro.dygq.appcontext.ImageUtils;
import com.evtetro.dygq.ui.self.dialog.CameraDialog;
import com.evtetro.dygq.util.BitmapUtils;
import com.evtetro.dygq.util.image.ImageRotator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片裁剪工具类
 */
public class ImageCropper {

    /**
     * 图像处理回调接口
     */
    public interface CropResultListener {
        /**
         * 当图片裁剪完成后执行的回调代码
         * @param img 图像Bitmap
         */
        void onCropped(Bitmap img);
    }

    /**
     * Set by openCamera to the current time in milliseconds followed by .jpg and handed to
     * CameraDialog.
     */
    String photoName;
    /**
     * Carries the MediaStore Uri created for a gallery crop from request code 2011 to code 13;
     * case 13 reads the crop result from it and then deletes that entry.
     */
    private Uri cameraUri = null;
    Activity activity;
    /**
     * Target size in pixels, used as crop outputX/outputY and as the bounds passed to the sampled
     * decode of a gallery crop.
     */
    int width;
    int height;

    /**
     * Created only by openCamera; its Uri serves as both crop input and crop output on the camera
     * path.
     */
    private CameraDialog cameraDialog;

    public ImageCropper(Activity mActivity, int wsize, int hsize){
        this.activity = mActivity;
        this.width = wsize;
        this.height = hsize;
    }

    /**
     * 进行图片剪裁
     * @param uri_in 待剪裁图片Uri
     * @param uri_out 保存图片Uri
     */
    public void startCrop(Uri uri_in,Uri uri_out, int outputX, int outputY, int requestCode) {
        // Implicit crop action; its result comes back to the Activity with requestCode, which the
        // host must pass to onActivityResult here.
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Read/write grants are added for both crops on API 24+. The camera crop reads and
        // overwrites the same Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && (requestCode == 12 || requestCode == 13)) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.setDataAndType(uri_in, "image/*");
        intent.putExtra("crop", "true");
        //剪裁的方块大小
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);

        // 裁剪后保存到文件中
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri_out);
        // With return-data false the cropper writes to EXTRA_OUTPUT instead of returning a Bitmap
        // in the Intent, so the result cases read the Uri and ignore data.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        intent.putExtra("noFaceDetection", true); //去除人脸识别

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 处理请求回调
     * @param requestCode 请求码
     * @param data 回传Intent
     * @param onResultListener 回调接口实例，接口需要实现onCropped函数
     */
    public void onActivityResult(int requestCode, Intent data,  CropResultListener onResultListener)  {
        // handled stays true for codes 12 and 13, so each outcome ends in either the listener or
        // an error toast; 2010 and 2011 return early because they only start another crop, and
        // unknown codes clear it so nothing is shown.
        boolean handled=true;
        Bitmap bm=null;
        try{
            switch (requestCode){
                // 拍摄图片裁剪完成
                case 12:
                    if(cameraDialog.getUri()==null){
                        break;
                    }
                    bm = BitmapUtils.getBitmapFromUri(activity, cameraDialog.getUri());
                    activity.getContentResolver().delete(cameraDialog.getUri(), null, null);
                    break;

                // 相册选图返回，裁剪所选图片
                case 2011:
                    //待裁剪图像的路径
                    Uri path = data.getData();

                    ContentValues contentValues = new ContentValues();
                    contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, "cropped_image_" + System.currentTimeMillis()); // 图片名字
                    contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg"); // 图片类型

                    // ContentResolver.insert may return null; cameraUri is then null and case 13
                    // breaks out, ending in the pick-error toast.
                    Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    cameraUri = uri;
                    startCrop(path, uri, width, height, 13);
                    return;

                // 拍照返回，裁剪拍摄的图片
                case 2010:
                    if(cameraDialog.getUri()!=null){
                        startCrop(cameraDialog.getUri(), cameraDialog.getUri(), this.width, this.height, 12);
                    }
                    return;

                // 相册图片裁剪完成
                case 13:
                    if (cameraUri == null) { //判断cameraUri是否为空，通过它获取裁剪后的图片
                        break;
                    }
                    InputStream decodeInputStream = activity.getContentResolver().openInputStream(cameraUri);

                    // Fixed cache path, so each gallery crop overwrites the previous copy.
                    File  fileImage = new File(activity.getCacheDir(), "/DYGQ/cache/img/crop.jpg");
                    if (!fileImage.getParentFile().exists()) {
                        fileImage.getParentFile().mkdirs();
                    }

                    OutputStream decodeOutputStream = new FileOutputStream(fileImage);
                    // Copies in 2048-byte chunks; read returns -1 at end of stream, which stops
                    // the > 0 test.
                    byte buffer[] = new byte[2048];
                    int length;
                    while ((length = decodeInputStream.read(buffer)) > 0) {
                        decodeOutputStream.write(buffer, 0, length);
                    }

                    decodeOutputStream.flush();
                    decodeOutputStream.close();
                    decodeInputStream.close();

                    // Decodes using the target width and height, then rotates by the degree read
                    // from the same file so the Bitmap matches its stored orientation.
                    bm = ImageUtils.decodeSampledFile(fileImage.getAbsolutePath(), this.width, this.height);

                    bm = ImageRotator.rotateBitmap(bm, ImageRotator.readRotationDegree(fileImage.getAbsolutePath()));

                    // The temporary gallery entry is removed only after its bytes were copied to
                    // cache, so the decoded result no longer depends on it.
                    activity.getContentResolver().delete(cameraUri, null, null);

                    break;

                default:
                    handled=false;
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(activity, activity.getString(R.string.error_mobileimg), Toast.LENGTH_SHORT).show();
        }

        if(handled){
            if(bm==null){
                Toast.makeText(activity, activity.getString(R.string.error_pickimg), Toast.LENGTH_SHORT).show();
            }else {
                onResultListener.onCropped(bm);
            }
        }

    }

    /**
     * 调用系统相机
     */
    public void openCamera() {
        // Each call makes a new name and a new dialog, replacing the Uri that cases 2010 and 12
        // later read.
        photoName = System.currentTimeMillis() + ".jpg";
        cameraDialog= new CameraDialog(activity
                , photoName
                , 1, 1, width, height);
        cameraDialog.show();
    }


}
