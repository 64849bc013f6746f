/*
 * Builds share payloads for the Umeng social SDK, launches them, and broadcasts share lifecycle
 * actions that other components can listen for. Callers either open a ShareDialog through
 * showShareDialog, which keeps one dialog at a time in a static field, or call shareImage,
 * shareBitmap, shareMusic or shareWeb directly with a target platform. After starting the share,
 * the image, music and web paths also request a share-hook URL. When that reply grants a point
 * with a positive value, they post a ShareTaskEvent on EventBus and show the reward 800 ms later.
 * These paths cast the context to BaseActivity, so callers must pass such an activity, and
 * ShareListener turns the SDK callbacks into broadcasts and toasts.
 */
package com.evtetro.dygq.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.SplitPosterShareActivity;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.DataBean;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.common.util.ToastUtil;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ShareHelper {
	/**
	 * Intent actions broadcast around a share: START is sent just before the SDK is invoked, and
	 * ShareListener sends SUCCESS, FAILED or UNKNOW (on cancel) from the SDK callbacks.
	 */
	public static final String ACTION_SHARE_START = "SHARE_START";
	public static final String ACTION_SHARE_SUCCESS = "SHARE_SUCCESS";
	public static final String ACTION_SHARE_FAILED = "SHARE_FAILED";
	public static final String ACTION_SHARE_UNKNOW = "SHARE_UNKNOW";
	/**
	 * Holds the dialog last opened by either showShareDialog variant, so a new call dismisses the
	 * previous one first; being static, it keeps that dialog referenced until it is replaced.
	 */
	private static ShareDialog shareDialog;

	/**
	 * Payload for one share, and the constructor used decides its kind: the four-string one gives
	 * a web link with a URL thumbnail, the song ones add a song id with a resource or file
	 * thumbnail, and the path-only one is for image sharing.
	 */
	public static class ShareBean implements Serializable {
		private String webpageUrl; // 分享的网页地址
		private String songId;
		private String thumbUrl;
		private File thumbFile;
		private String title;
		private String description;
		/**
		 * Fallback thumbnail used by shareWeb and shareMusic when no thumbnail URL (or, for music,
		 * no existing thumbnail file) is available.
		 */
		private int thumbRes = R.mipmap.ic_launcher; // 缩览图资源ID
		private String imagePath;

		public ShareBean(String webpageUrl, String thumbUrl, String title,
				String description) {
			this.webpageUrl = webpageUrl;
			this.thumbUrl = thumbUrl;
			this.title = title;
			this.description = description;
		}

		public ShareBean(String webUrl, String songId ,int thumbRes, String title,
				String description) {
			this.webpageUrl = webUrl;
			this.songId = songId;
			this.thumbRes = thumbRes;
			this.title = title;
			this.description = description;
		}

		public ShareBean(String webUrl, String songId, File thumbFile, String title,
						 String description) {
			this.webpageUrl = webUrl;
			this.songId = songId;
			this.thumbFile = thumbFile;
			this.title = title;
			this.description = description;
		}

		/**
		 * Only imagePath is set here, so webpageUrl stays null; the dialog checks still accept it
		 * because they require just one of the two.
		 */
		public ShareBean(String imagePath) {
			this.imagePath = imagePath;
		}

		public String getDescription() {
			return description;
		}

		public String getImagePath() {
			return imagePath;
		}
		public String getSongId() {
			return songId;
		}


		public File getThumbFile() {
			return thumbFile;
		}
		public int getThumbRes() {
			return thumbRes;
		}

		public String getThumbUrl() {
			return thumbUrl;
		}

		public String getTitle() {
			return title;
		}

		public String getWebpageUrl() {
			return webpageUrl;
		}

	}

	public static void showShareDialog(final Context context,
			final ShareBean shareBean) {
		// Rejects a missing bean or one with neither a web URL nor an image path, showing a toast,
		// before touching the stored dialog.
		if (shareBean == null
				|| (shareBean.getWebpageUrl() == null && shareBean.getImagePath() == null)) {
			CommonUtil.showToast(context, "数据缺失，暂不支持分享");
			return;
		}
		// Dismissing the old dialog first keeps at most one share dialog from these methods on
		// screen.
		if(shareDialog != null){
			shareDialog.dismiss();
			shareDialog = null;
		}
		shareDialog = new ShareDialog(context, shareBean);
		shareDialog.show();
	}

	public static void share(Context context, ShareBean shareBean) {
		showShareDialog(context, shareBean);
	}

	/**
	 * Same checks and single-dialog handling as showShareDialog, but passes a layout orientation
	 * to the dialog.
	 */
	public static void showShareDialogWithOrientation(final Context context,
			final ShareBean shareBean,ShareDialog.Orientation orientation) {
		if (shareBean == null
				|| (shareBean.getWebpageUrl() == null && shareBean.getImagePath() == null)) {
			CommonUtil.showToast(context, "数据缺失，暂不支持分享");
			return;
		}
		if(shareDialog != null){
			shareDialog.dismiss();
			shareDialog = null;
		}
		shareDialog = new ShareDialog(context, shareBean,orientation);
		shareDialog.show();
	}

	/**
	 * Path of the image last passed to shareImage; it is overwritten on each call and not cleared
	 * when the share ends.
	 */
	public static String sharePath;

	public static void shareImage(final Context context,
			final ShareBean shareBean, SHARE_MEDIA shareMedia) {

		// imagePath must be non-null here, since new File(null) throws NullPointerException.
		sharePath = shareBean.getImagePath();
		context.sendBroadcast(new Intent(ACTION_SHARE_START));
		// The full image and its thumbnail are both built from the same file.
		UMImage imageShare = new UMImage(context, new File(shareBean.getImagePath()));
		imageShare.setThumb(new UMImage(context, new File(shareBean.getImagePath())));

		// 设置压缩格式，默认为jpg，也可设置png
		imageShare.compressStyle = UMImage.CompressStyle.SCALE;
		imageShare.compressFormat = Bitmap.CompressFormat.PNG;

		// Passing the image path to ShareListener makes its success broadcast carry it as the
		// "object" extra.
		new ShareAction((Activity) context)
				.setPlatform(shareMedia)
				.withMedia(imageShare)
				.setCallback(new ShareListener(context, shareBean.getImagePath()))
				.share();

		BaseActivity baseActivity = (BaseActivity) context;

		// The hook request goes out as soon as share() returns, independent of the outcome later
		// reported to ShareListener.
		String shareHookUrl = ApiUrls.buildUrl(baseActivity, ApiUrls.getShareHookUrl());
		baseActivity.httpGet(shareHookUrl, new FileDownloader.DownloadCallback() {

			@Override
			public void onFailure(Exception e) {
				super.onFailure(e);
			}

			@Override
			public void onResponse(String result) throws Exception {
				ResultBean resultBean = new Gson().fromJson(result,
						ResultBean.class);
				// A reward needs error "0", non-null data, an extra_hook with a point, and a point
				// value above zero; a value of 0 shows nothing.
				if (resultBean != null && "0".equals(resultBean.getError())
						&& resultBean.getData() != null) {
					final DataBean.ExtraHook extra_hook = resultBean.getData()
							.getExtra_hook();
					if (extra_hook != null && extra_hook.getPoint() != null
							&& extra_hook.getPoint().getValue() > 0) {
						org.greenrobot.eventbus.EventBus.getDefault().post(
								new SplitPosterShareActivity.ShareTaskEvent("share"));
						// new Handler() binds to the looper of the thread running onResponse, and
						// the reward appears 800 ms after the EventBus post.
						new Handler().postDelayed(new Runnable() {

							@Override
							public void run() {
								((BaseActivity) context).showPointReward(extra_hook
										.getPoint());
							}
						}, 800);
					}
				}

			}

		});
	}
	/**
	 * Shares an in-memory bitmap with a caller-supplied listener instead of ShareListener and
	 * sends no share hook, so result broadcasts depend on that listener.
	 */
	public static void shareBitmap(final BaseActivity context,
			 Bitmap shareBitmap,SHARE_MEDIA shareMedia,UMShareListener listener) {

		context.sendBroadcast(new Intent(ACTION_SHARE_START));
		UMImage imageShare = new UMImage(context,shareBitmap);
		// Two UMImage wrappers over the same bitmap: one is the shared media, the other its
		// thumbnail.
		UMImage imageShare3 = new UMImage(context,shareBitmap);
		imageShare3.setThumb(imageShare);

		new ShareAction((Activity) context)
				.setPlatform(shareMedia)
				.withMedia(imageShare3)
				.setCallback(listener)
				.share();
	}

	/**
	 * Music share first asks the is-like endpoint about the song; a "2" in the first list entry or
	 * a failed request makes it fall back to a web share, otherwise it shares a UMusic built from
	 * the song id.
	 */
	public static void shareMusic(final Context context,
			final ShareBean shareBean, final SHARE_MEDIA shareMedia) {
		List<ContentBean> list = new ArrayList<ContentBean>();

		list.add(new ContentBean("12",
				shareBean.getSongId()));
		// For song id 55 this appends "&id=55&modelid=12" to the is-like URL.
		String islike_url = ApiUrls.getIsLikeUrl()
				+ "&id=" + shareBean.getSongId()
				+ "&modelid="+"12";

		final BaseActivity activity = (BaseActivity) context;
		activity.httpGet(islike_url,new FileDownloader.DownloadCallback() {

			@Override
			public void onFailure(Exception e) {
				// On network failure the share still happens, as a web link.
				shareWeb(context,shareBean,shareMedia);
			}

			@Override
			public void onResponse(String result) throws Exception {
				// nextValue() must yield a JSON object or the cast throws, and getString throws
				// when "error" is absent.
				JSONObject rootJSON = (JSONObject) new JSONTokener(result).nextValue();
				String error = rootJSON.getString("error");

				boolean isLike = false;

				// Any error other than "0" leaves isLike false and leads to the music share.
				if (CommonUtil.isValidString(error) && error.equals("0")) {
					JSONArray listJSON = rootJSON.getJSONArray("lists");
					if (listJSON != null && listJSON.length() > 0) {
						String isLikeStr = listJSON.getString(0);
						// For example, lists ["2"] leads to a web share, while ["1"] or an empty
						// array leads to the music share.
						isLike = isLikeStr.equals("2");
					}
				}
				if(isLike){
					shareWeb(context,shareBean,shareMedia);
				}else{
					// START is broadcast here only for the music branch; the web branch broadcasts
					// inside shareWeb.
					context.sendBroadcast(new Intent(ACTION_SHARE_START));

					// The stream URL is the music base URL with the song id appended directly.
					UMusic uMusic = new UMusic(ApiUrls.getMusicUrl()
							+ shareBean.getSongId());
					uMusic.setTitle(shareBean.getTitle());
					uMusic.setmTargetUrl(shareBean.getWebpageUrl());
					String urlThumb = shareBean.getThumbUrl();
					File fileThumb = shareBean.getThumbFile();
					// Thumbnail priority: URL first, then an existing file, then the resource id
					// (launcher icon by default).
					if (CommonUtil.isValidString(urlThumb)) {
						UMImage imageShare = new UMImage(context, urlThumb);
						uMusic.setThumb(imageShare);
					} else if (fileThumb != null && fileThumb.exists()) {
						UMImage imageShare = new UMImage(context, fileThumb);
						uMusic.setThumb(imageShare);
					} else {
						UMImage imageShare = new UMImage(context, shareBean.getThumbRes());
						uMusic.setThumb(imageShare);
					}
					uMusic.setDescription(shareBean.getDescription());

					new ShareAction((Activity) context)
							.setPlatform(shareMedia).withMedia(uMusic)
							.setCallback(new ShareListener(context)).share();
					// The hook goes with the music share only: the fallback to shareWeb sends its own.
					String shareHookUrl = ApiUrls.buildUrl(activity, ApiUrls.getShareHookUrl());
					// Same reward handling as the hook in shareImage.
					activity.httpGet(shareHookUrl, new FileDownloader.DownloadCallback() {

						@Override
						public void onFailure(Exception e) {
							super.onFailure(e);
						}

						@Override
						public void onResponse(String result) throws Exception {
							ResultBean resultBean = new Gson().fromJson(result,
									ResultBean.class);
							if (resultBean != null && "0".equals(resultBean.getError())
									&& resultBean.getData() != null) {
								final DataBean.ExtraHook extra_hook = resultBean.getData()
										.getExtra_hook();
								if (extra_hook != null && extra_hook.getPoint() != null
										&& extra_hook.getPoint().getValue() > 0) {
									org.greenrobot.eventbus.EventBus.getDefault().post(
											new SplitPosterShareActivity.ShareTaskEvent("share"));
									new Handler().postDelayed(new Runnable() {

										@Override
										public void run() {
											((BaseActivity) context).showPointReward(extra_hook
													.getPoint());
										}
									}, 800);
								}
							}

						}
					});
				}
			}
		});
	}

	/**
	 * Shares the bean as a web link, so webpageUrl must be set; the thumbnail comes from the URL
	 * or else the resource id, and the thumbnail file is not consulted.
	 */
	public static void shareWeb(final Context context,
			final ShareBean shareBean, SHARE_MEDIA shareMedia) {
		context.sendBroadcast(new Intent(ACTION_SHARE_START));

		UMWeb webpage = new UMWeb(shareBean.getWebpageUrl());
		webpage.setTitle(shareBean.getTitle());
		String urlThumb = shareBean.getThumbUrl();
		if (CommonUtil.isValidString(urlThumb)) {
			UMImage imageShare = new UMImage(context, urlThumb);
			webpage.setThumb(imageShare);
		} else {
			UMImage imageShare = new UMImage(context, shareBean.getThumbRes());
			webpage.setThumb(imageShare);
		}
		webpage.setDescription(shareBean.getDescription());

		// This ShareListener carries no object, so success broadcasts from web shares have no
		// "object" extra.
		new ShareAction((Activity) context).setPlatform(shareMedia)
				.withMedia(webpage).setCallback(new ShareListener(context))
				.share();

		BaseActivity baseActivity = (BaseActivity) context;

		String shareHookUrl = ApiUrls.buildUrl(baseActivity, ApiUrls.getShareHookUrl());

		// Same reward handling as the hook in shareImage.
		baseActivity.httpGet(shareHookUrl, new FileDownloader.DownloadCallback() {

			@Override
			public void onFailure(Exception e) {
				super.onFailure(e);
			}

			@Override
			public void onResponse(String result) throws Exception {
				ResultBean resultBean = new Gson().fromJson(result,
						ResultBean.class);
				if (resultBean != null && "0".equals(resultBean.getError())
						&& resultBean.getData() != null) {
					final DataBean.ExtraHook extra_hook = resultBean.getData()
							.getExtra_hook();
					if (extra_hook != null && extra_hook.getPoint() != null
							&& extra_hook.getPoint().getValue() > 0) {
						org.greenrobot.eventbus.EventBus.getDefault().post(
								new SplitPosterShareActivity.ShareTaskEvent("share"));
						new Handler().postDelayed(new Runnable() {

							@Override
							public void run() {
								((BaseActivity) context).showPointReward(extra_hook
										.getPoint());
							}
						}, 800);
					}
				}

			}
		});
	}



	/**
	 * Turns Umeng share callbacks into the ACTION_SHARE_* broadcasts plus a toast; the stored
	 * context is used when those callbacks arrive.
	 */
	public static class ShareListener implements UMShareListener {

		Context context;
		/**
		 * Optional value attached to the success broadcast as the "object" extra; shareImage sets
		 * it to the image path.
		 */
		String shareObject;

		public ShareListener(Context context) {
			this.context = context;
		}

		public ShareListener(Context context, String shareObject) {
			this.context = context;
			this.shareObject = shareObject;
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			Intent intent = new Intent(ACTION_SHARE_UNKNOW);
			context.sendBroadcast(intent);
			ToastUtil.show("分享取消啦");
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			Intent intent = new Intent(ACTION_SHARE_FAILED);
			context.sendBroadcast(intent);
			if (t != null && t.getMessage() != null) {
				// Matches the SDK error text for an app that is not installed and shows a short
				// message instead of the full text.
				if (t.getMessage().contains("没有安装应用")) {
					CommonUtil.showToast(context, "分享失败:没有安装应用");
				} else {
					CommonUtil.showToast(context, "分享失败:" + t.getMessage());
				}
			} else {
				CommonUtil.showToast(context, "分享失败");
			}
		}

		@Override
		public void onResult(SHARE_MEDIA platform) {

			Intent intent = new Intent(ACTION_SHARE_SUCCESS);
			if (shareObject != null) {
				intent.putExtra("object", shareObject);
			}
			context.sendBroadcast(intent);
			ToastUtil.show("分享成功啦");

		}

		@Override
		public void onStart(SHARE_MEDIA platform) {

		}

	}
}
