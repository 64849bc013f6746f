/*
 * Dialog that shows a downloaded ad picture from a local file, reports show and click analytics,
 * and closes itself after 8 seconds. showAd stores the ad, path and dismiss listener before
 * calling show. This order matters because onCreate, which runs when the dialog is first shown,
 * reads them to load the picture, wire the clicks and start the timer. The close button, a picture
 * tap and the timer all go through dismiss, so the dismiss listener set in onCreate is where the
 * timer is cancelled and the caller's listener is called.
 */
package com.evtetro.dygq.ad;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.welcom.WelBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.k.router.WelcomeRouter;
import com.evtetro.dygq.ui.self.dialog.BaseAlertDialog;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

//  mark 广告弹窗，可点击图片，8 秒后自动关闭
public class WelcomeAdDialog extends BaseAlertDialog {

  /**
   * Context used for the analytics events and for the poster tracking requests.
   */
  private final BaseActivity activity;
  ImageView picture;

  WelBean welBean;
  DialogInterface.OnDismissListener onDismissListener;

  /**
   * Drives the automatic dismiss; the dismiss listener cancels it so it does not stay pending
   * after a manual close.
   */
  private Timer timer;

  /**
   * Local file path of the picture. It must be set by showAd before show, because onCreate builds
   * a File from it.
   */
  private String picturePath;

  public WelcomeAdDialog(BaseActivity context) {
    super(context, R.style.warn_dialog);
    this.activity = context;
  }

  public void showAd(final WelBean welBean, String picturePath,
      DialogInterface.OnDismissListener dismissListener) {
    this.welBean = welBean;
    onDismissListener = dismissListener;
    this.picturePath = picturePath;

    super.show();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Window win = getWindow();
    win.setWindowAnimations(R.style.dialogWindowalpha);
    // No decor padding and a wrap-content, centred size, so the window shrinks to fit the picture
    // sized in the Glide callback below.
    win.getDecorView().setPadding(0, 0, 0, 0);
    WindowManager.LayoutParams lp = win.getAttributes();
    lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    lp.gravity = Gravity.CENTER;
    win.setAttributes(lp);

    setContentView(R.layout.dialog_ad);
    // Outside taps don't close the dialog; closing is left to the close button, a picture tap and
    // the timer.
    setCanceledOnTouchOutside(false);

    findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dismiss();
      }
    });

    picture = findViewById(R.id.picture);
    picture.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // A tap routes the ad, logs the click event with the ad id and, when a poster id exists,
        // pings the poster click URL. The dialog is dismissed whether or not an ad is set.
        if (welBean != null) {
          WelcomeRouter.handleWelcome(getContext(), welBean);

          // 友盟
          HashMap<String, String> map = new HashMap<>();
          map.put("wel_id", welBean.getId());
          MobclickAgent.onEvent(activity, "gz_home_float_ad", map);

          if (CommonUtil.isValidString(welBean.getPoster_id())) {
            try {
              String url =
                  ApiUrls.appendUserParams(activity, ApiUrls.posterClickUrl(welBean.getPoster_id()));
              // The callback is empty, so the response is ignored. Any exception while building or
              // sending the request is swallowed, so a tracking failure does not stop the dismiss
              // below.
              activity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
              });
            } catch (Exception e) {
            }
          }
        }

        dismiss();
      }
    });

    //设置图片尺寸
    Glide.with(getContext()).asBitmap().load(CommonUtil.getFileUri(getContext(), new File(picturePath)))
        .into(new SimpleTarget<Bitmap>() {
          // Scales the bitmap to fit inside 277 x 397 dp while keeping its aspect ratio, by using
          // the smaller of the two ratios. Example: if dpToPx gives bounds of 554 x 794 px, a 500
          // x 1000 image gives ratios 1.108 and 0.794, so it is shown at 397 x 794.
          @Override public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            int w = resource.getWidth();
            int h = resource.getHeight();

            int width = DisplayUtils.dpToPx(getContext(), 255 + 22);
            int height = DisplayUtils.dpToPx(getContext(), 375 + 22);

            float widthRatio = width * 1.0f / w;
            float heightRatio = height * 1.0f / h;
            float ratio = Math.min(widthRatio, heightRatio);
            int imageWidth = (int) (w * ratio);
            int imageHeight = (int) (h * ratio);

            picture.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageHeight));
            picture.setImageBitmap(resource);
          }
        });

    timer = new Timer();
    // Runs on the Timer's own thread and dismisses after 8000 ms unless the timer was cancelled
    // first.
    timer.schedule(new TimerTask() {
      @Override public void run() {
        dismiss();
      }
    }, 8000);

    // Cancels the timer and then forwards to the listener passed to showAd.
    setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override public void onDismiss(DialogInterface dialog) {
        if (timer != null) {
          timer.cancel();
        }
        if (onDismissListener != null) {
          onDismissListener.onDismiss(dialog);
        }
      }
    });
    // Logs the show event. When a poster id exists, it also pings the show URL with the poster id
    // and space id appended as query parameters; errors there are swallowed.
    setOnShowListener(new OnShowListener() {
      @Override public void onShow(DialogInterface dialog) {
        // 埋点.
        if (welBean == null) return;
        HashMap<String, String> map = new HashMap<>();
        map.put("wel_id", welBean.getId());
        MobclickAgent.onEvent(activity, "gz_home_float_ad_show", map);
        if (welBean == null || !CommonUtil.isValidString(welBean.getPoster_id())) return;
        try {
          String url = ApiUrls.appendUserParams(activity,
              ApiUrls.posterShowUrl() + "&id=" + welBean.getPoster_id() + "&spaceid=" + welBean.getSpace_id());
          activity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
          });
        } catch (Exception e) {
        }
      }
    });
  }
}
