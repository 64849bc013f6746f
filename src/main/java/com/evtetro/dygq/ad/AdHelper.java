/*
 * Fetches the index ad, decides whether to only show the small ad container or to pop the large
 * picture ad, and binds the small ad thumbnail. loadAd parses the response and passes the ad to
 * handleCachedAd. handleCachedAd compares the ad with the title, picture URL, picture path and
 * close time kept in SettingsStore, and downloads the picture when needed. The large ad is not
 * shown here: sendAdBroadcast emits a SHOW_AD intent that showAdFromIntent reads back. When that
 * dialog is dismissed, the container becomes visible and the close time is recorded for the next
 * loadAd to check.
 */
package com.evtetro.dygq.ad;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.bean.gson.AdBean;
import com.evtetro.dygq.bean.gson.welcom.WelBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.k.router.WelcomeRouter;
import com.evtetro.dygq.module.download.DownloadUtils;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.util.okgo.OkgoUtils;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;

import java.io.File;
import java.util.Date;

//  mark 广告加载与展示 (小广告位 和大图广告弹窗)
public class AdHelper {

  /**
   * Intent action for the broadcast that carries the large ad; any receiver must register for this
   * same string.
   */
  public static final String SHOW_AD_ACTION = "SHOW_AD";

  public static void loadAd(final Context context,
      final ViewGroup adContainer,final ImageView smallAdView) {
    // Hidden first, so the container only appears once handleCachedAd or a dismissed large ad
    // makes it visible. If the request fails or the ad is rejected, it stays hidden.
    adContainer.setVisibility(View.GONE);
    OkgoUtils.requestGet(context, ApiUrls.appendUserParams(context, ApiUrls.indexAdUrl()),
        new FileDownloader.DownloadCallback() {

          @Override public void onResponse(final String response) throws Exception {
            super.onResponse(response);
            final SettingsStore store = new SettingsStore(context);
            AdBean adBean = new Gson().fromJson(response, AdBean.class);
            // An ad counts only when the error code is the string "0" and the data has a valid
            // title; otherwise neither the container nor the small ad view is touched.
            if (adBean != null
                && "0".equals(adBean.getError())
                && adBean.getData() != null
                && CommonUtil.isValidString(adBean.getData().getTitle())) {

              WelBean welBean = adBean.getData();

              String localAdTitle = store.getAdTitle();

              // 如果title相同，表示一样的广告，需要校验。
              if (CommonUtil.isValidString(localAdTitle) && localAdTitle.equals(welBean.getTitle())) {
                // Same title as stored, so the stored picture URL and close time still apply to
                // this ad.
                handleCachedAd(context, store, welBean, adContainer);
              } else {

                // 如果首次开启应用，或者新的广告，记录新的广告标题。
                store.resetAd(welBean.getTitle());
                // A new title is recorded through resetAd before the same picture and timing
                // checks run.
                handleCachedAd(context, store, welBean, adContainer);
              }

              // 绑定小广告位
              bindSmallAd(context,welBean,smallAdView);
            }
          }
        }, CacheMode.NO_CACHE, null);
  }

  /**
   * Puts the ad and local picture path under the keys "welbean" and "picture_path", which
   * showAdFromIntent reads back, so both sides must use the same keys.
   */
  private static void sendAdBroadcast(Context context, WelBean welBean, String picturePath) {
    Intent intent = new Intent(SHOW_AD_ACTION);
    intent.putExtra("welbean", welBean);
    intent.putExtra("picture_path", picturePath);
    context.sendBroadcast(intent);
  }

  private static void handleCachedAd(Context context, final SettingsStore store,
      final WelBean welBean, final ViewGroup adContainer) {
    String networkPictureAddress = welBean.getPicture();
    String localPictureAddress = store.getAdPictureUrl();

    // 按图片地址判断本地记录的广告图片是否相同
    if (CommonUtil.isValidString(networkPictureAddress)) {
      // Same picture URL as last time, so the picture may already be on disk; decide between
      // showing only the container and popping the large ad.
      if (networkPictureAddress.equals(localPictureAddress)) {
        long length = CommonUtil.parseLongSafe(welBean.getLength());

        // 距上次关闭未超过广告时长时，只显示广告位
        long time = new Date().getTime();

        // Both sides are in seconds, because the close time is saved as milliseconds divided by
        // 1000. Example: closed at 1000000, now 1001800, length 3600 gives 1800 < 3600, so only
        // the container shows. At 1003700 the difference of 3700 is not below 3600, so the large
        // ad pops again.
        if (time / 1000 - store.getAdCloseTime() < length) {
          adContainer.setVisibility(View.VISIBLE);
        } else {
          //弹出大的展示广告
          String picturePath = store.getAdPicturePath();
          // A stored path means the picture was downloaded earlier and is reused without another
          // download.
          if (CommonUtil.isValidString(picturePath)) {
            sendAdBroadcast(context, welBean, picturePath);
          } else {
            downloadAdPicture(context, welBean);
          }
        }
      } else {
        // A changed picture URL makes the stored path stale. Clearing it and saving the new URL
        // first means a later run with the same URL reuses the file once the download records its
        // path.
        store.setAdPicturePath("");
        store.setAdPictureUrl(networkPictureAddress);
        downloadAdPicture(context, welBean);
      }
    }
  }

  /**
   * Downloads into the app cache under DYGQ/cache/img, then saves the returned path and broadcasts
   * it. A failed download leaves the stored path empty, so a later check with the same URL
   * downloads again.
   */
  private static void downloadAdPicture(final Context context, final WelBean welBean) {
    // 下载图片.
    String picture = welBean.getPicture();
    final String name = DownloadUtils.getFileName("/DYGQ/cache/img/", picture);

    FileDownloader.downloadFixedExt(context, picture, new File(context.getCacheDir(),
        "/DYGQ/cache/img/"), name, new FileDownloader.DownloadCallback() {
      @Override public void onFailure(Exception e) {
        super.onFailure(e);
      }

      @Override public void onProgress(float progress, long netWorkSpeed) {
      }

      // The response string is treated as the local file path, both for storage and for the
      // broadcast.
      @Override public void onResponse(String response) throws Exception {
        new SettingsStore(context).setAdPicturePath(response);
        sendAdBroadcast(context, welBean, response);
      }
    }, picture);
  }

  /**
   * Loads the thumbnail into the small ad view, passing R.color.translate to the loader, and sends
   * a tap through WelcomeRouter with the same ad.
   */
  private static void bindSmallAd(final Context context,
      final WelBean welBean,ImageView imageView) {

    ImageLoader.loadWithListener(context, welBean.getThumb(), imageView, R.color.translate,null);
    imageView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        WelcomeRouter.handleWelcome(context, welBean);
      }
    });
  }

  /**
   * Reads the broadcast extras and shows the large ad in the given dialog. It returns without
   * doing anything when the ad, the path or the dialog is missing.
   */
  public static void showAdFromIntent(final Context context, Intent intent,
      WelcomeAdDialog welcomeAdDialog, final ViewGroup adContainer) {
    //1、启动大图广告
    WelBean welBean = (WelBean) intent.getSerializableExtra("welbean");
    String picturePath = intent.getStringExtra("picture_path");

    if (welBean == null
        || !CommonUtil.isValidString(picturePath)
        || welcomeAdDialog == null) {
      return;
    }
    // On dismissal the container becomes visible and the close time is saved in seconds; this
    // starts the interval that handleCachedAd compares with the ad length.
    welcomeAdDialog.showAd(welBean, picturePath, new DialogInterface.OnDismissListener() {
      @Override public void onDismiss(DialogInterface dialog) {
        adContainer.setVisibility(View.VISIBLE);
        long time = new Date().getTime();
        new SettingsStore(context).setAdCloseTime((time / 1000));
      }
    });
  }
}
