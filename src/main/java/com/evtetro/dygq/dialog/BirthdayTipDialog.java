/*
 * Non-cancelable birthday card showing a user's name, birthday, avatar and a second image, with
 * buttons to close it or save the card to the gallery. The save button draws the card's main view
 * into a bitmap at its current size. It then hands the bitmap to ImageStore under a name built
 * from the birthday.
 */
package com.evtetro.dygq.dialog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.databinding.DialogBirthdayTipBinding;
import com.evtetro.dygq.module.download.ImageStore;
import com.evtetro.dygq.util.imageloader.ImageLoader;

public class BirthdayTipDialog extends BindingDialog<DialogBirthdayTipBinding> {

    private final BaseActivity activity;
    private final String avatar;
    private final String thumb;
    private final String userName;
    private final String birthday;

    public BirthdayTipDialog(BaseActivity activity, String userName, String avatar, String thumb, String birthday) {
        super(activity, R.style.BaseDialog);
        this.activity = activity;
        this.userName = userName;
        this.avatar = avatar;
        this.thumb = thumb;
        this.birthday = birthday;
        // Back presses do not close it, so the close button is the way out.
        setCancelable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_birthday_tip;
    }

    @Override
    protected void bindData(final DialogBirthdayTipBinding dataBinding) {
        dataBinding.userName.setText(userName);
        dataBinding.birthday.setText(birthday);
        ImageLoader.load(activity, avatar, dataBinding.avatar);
        ImageLoader.load(activity, thumb, dataBinding.thumb);
        dataBinding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dataBinding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the view's laid-out width and height, so the card must already be on screen
                // when this runs.
                Bitmap bitmap = Bitmap.createBitmap(dataBinding.mainView.getWidth(), dataBinding.mainView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                dataBinding.mainView.draw(canvas);
                // A birthday of X gives the file name birthday_X.png, and the toast shown depends
                // on the boolean the save returns.
                if (ImageStore.saveBitmapToGallery(activity, bitmap, "birthday" + "_" + birthday + ".png")) {
                    CommonUtil.showShortToast(activity, "已成功保存到相册");
                } else {
                    CommonUtil.showShortToast(activity, "截图失败");
                }
            }
        });
    }

}
