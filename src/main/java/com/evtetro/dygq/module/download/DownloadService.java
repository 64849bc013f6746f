/*
 * Downloads scores (model id "13", a list of picture URLs fetched one at a time and copied to the
 * gallery) and songs (model id "12", one audio file) through FileDownloader. Callers use the
 * static start/send helpers, which deliver an action intent to onStartCommand; it dispatches to
 * add, pause, cancel or restart. Progress, completion and state changes are written through
 * DownloadDao and announced as intents carrying "modelid" and "id" extras via dispatchIntent. Each
 * transfer is tagged "modelid_id", the tag that pause, cancel and cancelAll pass to
 * FileDownloader.markCancelled. Toasts and the step to the next picture go through the two
 * Handlers.
 */
package com.evtetro.dygq.module.download;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.Toast;

import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.BaseService;
import com.evtetro.dygq.bean.gson.score.content.ScoreBean;
import com.evtetro.dygq.bean.gson.song.content.SongBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.io.File;

public class DownloadService extends BaseService {
   private static final String ACTION_NEW_ONE = "DOWNLOAD_NEW_ONE";
   private static final String ACTION_CANCEL_ONE = "CANCLE_DOWNLOAD_ONE";
   private static final String ACTION_RESTART_ONE = "RESTART_DOWNLOAD_ONE";
   private static final String ACTION_PAUSE_ONE = "PAUSE_DOWNLOAD_ONE";
   public static final String BROADCAST_SUCCESS = "DOWNLOAD_SUCCESS";
   public static final String BROADCAST_PROGRESS = "DOWNLOAD_PROGRESS";
   public static final String BROADCAST_PAUSE = "DOWNLOAD_PAUSE";
   public static final String BROADCAST_RESTART = "DOWNLOAD_RESTART";
   public static final String BROADCAST_CANCEL = "DOWNLOAD_CANCLE";
   public static final String BROADCAST_ADD = "DOWNLOAD_ADD";
   /**
    * Set to this in onCreate; used as the Context for DAO calls and downloads.
    */
   private Service serviceContext;
   /**
    * Shows msg.obj as a short toast when what is 1, so download callbacks can show toasts on the
    * handler's thread.
    */
   private Handler toastHandler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
         super.handleMessage(msg);
         if (msg.what == 1) {
            CommonUtil.showShortToast(DownloadService.this.serviceContext, (String)msg.obj);
         }

      }
   };
   /**
    * Starts picture msg.arg1 of the score in msg.obj; this is how each finished picture chains to
    * the next one.
    */
   private Handler downloadHandler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
         super.handleMessage(msg);
         if (msg.what == 1) {
            DownloadService.this.downloadPicture((ScoreBean)msg.obj, msg.arg1);
         }

      }
   };

   /**
    * The work runs in onStartCommand, which reads the "id" and "modelid" extras.
    */
   public static void sendCancel(Context context, String id, String modelid) {
      Intent intent = new Intent(context, DownloadService.class);
      intent.setAction("CANCLE_DOWNLOAD_ONE");
      intent.putExtra("id", id);
      intent.putExtra("modelid", modelid);
      context.startService(intent);
   }

   /**
    * The tag is modelid then id, matching the "13_" and "12_" tags the downloads are started with.
    * Unlike pause, the record is deleted.
    */
   private void cancelDownload(String id, String modelid) {
      FileDownloader.markCancelled(modelid + "_" + id);
      DownloadDao.deleteRecord(this.serviceContext, id, modelid);
      this.broadcast("DOWNLOAD_CANCLE", id, modelid);
   }

   public static void startScoreDownload(Context context, String modelid, ScoreBean score) {
      Intent intent = new Intent(context, DownloadService.class);
      intent.setAction("DOWNLOAD_NEW_ONE");
      intent.putExtra("modelid", modelid);
      intent.putExtra("score", score);
      context.startService(intent);
   }

   public static void startSongDownload(Context context, String modelid, SongBean song) {
      Intent intent = new Intent(context, DownloadService.class);
      intent.setAction("DOWNLOAD_NEW_ONE");
      intent.putExtra("modelid", modelid);
      intent.putExtra("song", song);
      context.startService(intent);
   }

   /**
    * Downloads picture number position of the score. A position past the end is rejected with a
    * toast: with 3 pictures, position 3 gives 3 - 1 < 3, and an empty list rejects position 0.
    */
   private void downloadPicture(final ScoreBean score, final int position) {
      if (score.getPicture().size() - 1 < position) {
         Toast.makeText(this, "下载地址异常", Toast.LENGTH_SHORT).show();
      } else {
         String url = score.getPicture().get(position).getUrl();
         // A URL is accepted when it contains "http" anywhere in it.
         if (url.contains("http") || url.contains("https")) {
            String nameAlbum = "/DYGQ/Image/";
            String filename = DownloadUtils.getFileName(nameAlbum, url);
            // Pictures go under the app cache directory and are then copied to the gallery in
            // onResponse.
            File saveDirectory = new File(CommonUtil.getCacheDirectory(this.getApplicationContext()), nameAlbum);
            FileDownloader.downloadFile(this.serviceContext, url, saveDirectory, filename, new FileDownloader.DownloadCallback() {
               @Override
               public void onResponse(String path) throws Exception {
                  ImageStore.saveFileToGallery(DownloadService.this.getApplicationContext(), new File(path));
                  // Share of pictures finished: with 3 pictures, finishing position 1 gives 2 *
                  // 100 / 3 = 66.
                  int progress = (position + 1) * 100 / score.getPicture().size();
                  DownloadDao.updateProgress(DownloadService.this.serviceContext, score.getId(), path, progress, 0L, "13");
                  DownloadService.this.broadcastPictureProgress(score.getId(), progress);
                  // Queue the next picture of the score, or finish after the last one
                  if (position < score.getPicture().size() - 1) {
                     Message msg = Message.obtain();
                     msg.what = 1;
                     msg.obj = score;
                     // The next position goes through downloadHandler rather than a direct call,
                     // so it starts from the handler's thread.
                     msg.arg1 = position + 1;
                     DownloadService.this.downloadHandler.sendMessage(msg);
                  } else {
                     DownloadService.this.notifyComplete(score.getTitle(), score.getId(), "13");
                  }

               }

               @Override
               public void onProgress(float progress, long total) {
                  // Adds the truncated share of finished pictures to the current picture's part.
                  // With 4 pictures at position 1 and progress 0.5: 100 / 4 = 25, plus 50 / 4 =
                  // 12.5, gives 37.
                  int totalProgress = (int)((float)(position * 100 / score.getPicture().size()) + progress * 100.0F / (float)score.getPicture().size());
                  DownloadDao.updateProgress(DownloadService.this.serviceContext, score.getId(), null, totalProgress, 0L, "13");
                  DownloadService.this.broadcastPictureProgress(score.getId(), totalProgress);
               }

               @Override
               public void onFailure(Exception e) {
                  // Only a toast is shown; the record keeps its last progress.
                  DownloadService.this.showToast("\"" + score.getTitle() + "\"下载失败!");
               }
            }, "13_" + score.getId());
         } else {
            Toast.makeText(this, "下载地址异常", Toast.LENGTH_SHORT).show();
         }
      }
   }

   /**
    * Songs go under the app files directory and are not copied to the gallery. The file name comes
    * from srcUrl plus the id, while the download URL comes from
    * SongPlaybackController.getMusicPath.
    */
   private void downloadSong(final SongBean song) {
      String nameAlbum = "/DYGQ/Music/";
      String filename = DownloadUtils.getFileName(nameAlbum, ApiUrls.srcUrl() + song.getId());
      File saveDirectory = new File(this.getBaseContext().getFilesDir(), nameAlbum);
      FileDownloader.downloadFile(this.serviceContext, SongPlaybackController.getMusicPath(this.serviceContext, song.getId()), saveDirectory, filename, new FileDownloader.DownloadCallback() {
         @Override
         public void onResponse(String path) throws Exception {
            // Stores the final path with progress 100, then finishes the record.
            DownloadDao.updateProgress(DownloadService.this.serviceContext, song.getId(), path, 100, 0L, "12");
            DownloadService.this.notifyComplete(song.getTitle(), song.getId(), "12");
         }

         @Override
         public void onProgress(float progress, long total) {
            // Progress 0.42 is stored and broadcast as 42, together with the total size.
            int totalProgress = (int)(progress * 100.0F);
            DownloadDao.updateProgress(DownloadService.this.serviceContext, song.getId(), null, totalProgress, total, "12");
            DownloadService.this.broadcastSongProgress(song.getId(), totalProgress, total);
         }

         @Override
         public void onFailure(Exception e) {
            e.printStackTrace();
            DownloadService.this.showToast("\"" + song.getTitle() + "\"下载失败!");
         }
      }, "12_" + song.getId());
   }

   public static void sendPause(Context context, String id, String modelid) {
      Intent intent = new Intent(context, DownloadService.class);
      intent.setAction("PAUSE_DOWNLOAD_ONE");
      intent.putExtra("id", id);
      intent.putExtra("modelid", modelid);
      context.startService(intent);
   }

   /**
    * Stops the transfer through the same tag as cancel, but keeps the record and updates it with
    * markDownloading.
    */
   private void pauseDownload(String id, String modelid) {
      FileDownloader.markCancelled(modelid + "_" + id);
      DownloadDao.markDownloading(this.serviceContext, id, modelid);
      this.broadcast("DOWNLOAD_PAUSE", id, modelid);
   }

   private void broadcastPictureProgress(String id, int progrss) {
      Intent intent = new Intent("DOWNLOAD_PROGRESS");
      intent.putExtra("modelid", "13");
      intent.putExtra("id", id);
      intent.putExtra("progress", progrss);
      this.dispatchIntent(intent);
   }

   private void broadcastSongProgress(String id, int progrss, long total) {
      Intent intent = new Intent("DOWNLOAD_PROGRESS");
      intent.putExtra("modelid", "12");
      intent.putExtra("id", id);
      intent.putExtra("progress", progrss);
      intent.putExtra("total", total);
      this.dispatchIntent(intent);
   }

   /**
    * The record travels as a serializable extra; restartDownload reloads it from DownloadDao
    * before using it.
    */
   public static void sendRestart(Context context, DownloadDao.DownloadRecord bean) {
      Intent intent = new Intent(context, DownloadService.class);
      intent.setAction("RESTART_DOWNLOAD_ONE");
      intent.putExtra("bean", bean);
      context.startService(intent);
   }

   /**
    * The code treats the number of comma-separated entries in getImages as the number of files
    * already saved. A score with 5 pictures and 2 entries resumes at position 2; a song with no
    * entry downloads again. A score whose entry count equals its non-zero picture count, or a song
    * with one entry, is marked finished instead.
    */
   private void restartDownload(DownloadDao.DownloadRecord bean) {
      if (bean != null) {
         bean = DownloadDao.getRecord(this.serviceContext, bean.getId(), bean.getModelId());
         String[] imageArray = new String[0];
         if (CommonUtil.isValidString(bean.getImages())) {
            imageArray = bean.getImages().split(",");
         }

         if (bean.getModelId().equals("13")) {
            ScoreBean score = (new Gson()).fromJson(bean.getDataJson(), ScoreBean.class);
            if (score.getPicture().size() > imageArray.length) {
               this.downloadPicture(score, imageArray.length);
               // Called right after the download is started, with the record's id and model id.
               DownloadDao.markPaused(this.serviceContext, bean.getId(), bean.getModelId());
            } else if (score.getPicture().size() != 0 && imageArray.length == score.getPicture().size()) {
               this.notifyComplete(score.getTitle(), bean.getId(), "13");
            }
         } else {
            SongBean song = (new Gson()).fromJson(bean.getDataJson(), SongBean.class);
            if (imageArray.length < 1) {
               this.downloadSong(song);
               DownloadDao.markPaused(this.serviceContext, bean.getId(), bean.getModelId());
            } else if (imageArray.length == 1) {
               this.notifyComplete(song.getTitle(), bean.getId(), "12");
            }
         }
      }

      // The restart notice is sent whichever branch ran, using the reloaded record's id and model
      // id.
      this.broadcast("DOWNLOAD_RESTART", bean.getId(), bean.getModelId());
   }

   private void broadcast(String key, String id, String modelid) {
      Intent intent = new Intent(key);
      intent.putExtra("modelid", modelid);
      intent.putExtra("id", id);
      this.dispatchIntent(intent);
   }

   /**
    * The record is inserted and announced before any storage check, so it exists even when nothing
    * downloads. Downloading starts at picture 0 only when storage is mounted and the id is
    * non-empty.
    */
   private void addScore(ScoreBean score) {
      ScoreDownloadDao.insertScore(this.serviceContext, score);
      this.broadcast("DOWNLOAD_ADD", score.getId(), "13");
      if (Environment.getExternalStorageState().equals("mounted")) {
         if (CommonUtil.isValidString(score.getId())) {
            this.downloadPicture(score, 0);
         }
      } else {
         this.showToast("内部存储不存在或失效！");
      }

   }

   /**
    * Same order as addScore: insert, announce, then download only with mounted storage and a
    * non-empty id.
    */
   private void addSong(SongBean song) {
      SongDownloadDao.insertSong(this.serviceContext, song);
      this.broadcast("DOWNLOAD_ADD", song.getId(), "12");
      if (Environment.getExternalStorageState().equals("mounted")) {
         if (CommonUtil.isValidString(song.getId())) {
            this.downloadSong(song);
         }
      } else {
         this.showToast("内部存储不存在或失效！");
      }

   }

   /**
    * what = 1 is the only code toastHandler acts on.
    */
   private void showToast(String msg) {
      Message message = Message.obtain();
      message.what = 1;
      message.obj = msg;
      this.toastHandler.sendMessage(message);
   }

   /**
    * Marks the record finished, sends DOWNLOAD_SUCCESS with the model id and id, then toasts the
    * title.
    */
   public void notifyComplete(String title, String id, String modelid) {
      DownloadDao.markFinished(this.serviceContext, id, modelid);
      Intent intent = new Intent("DOWNLOAD_SUCCESS");
      intent.putExtra("modelid", modelid);
      intent.putExtra("id", id);
      this.dispatchIntent(intent);
      this.showToast("\"" + title + "\"下载完成!");
   }

   @Override
   public void onCreate() {
      super.onCreate();
      this.serviceContext = this;
   }

   @Override
   public void onDestroy() {
      // Stops any transfers still running before the service goes away.
      this.cancelAll();
      super.onDestroy();
   }

   @Override
   @SuppressLint({"WrongConstant"})
   public int onStartCommand(Intent intent, int flags, int startId) {
      if (intent != null) {
         String action = intent.getAction();
         switch(action) {
         case "DOWNLOAD_NEW_ONE":
            String modelid = intent.getStringExtra("modelid");
            // Any model id other than "13" is handled as a song.
            if (modelid.equals("13")) {
               ScoreBean item = (ScoreBean)intent.getSerializableExtra("score");
               this.addScore(item);
            } else {
               SongBean item = (SongBean)intent.getSerializableExtra("song");
               this.addSong(item);
            }
            break;
         case "PAUSE_DOWNLOAD_ONE":
            this.pauseDownload(intent.getStringExtra("id"), intent.getStringExtra("modelid"));
            break;
         case "CANCLE_DOWNLOAD_ONE":
            this.cancelDownload(intent.getStringExtra("id"), intent.getStringExtra("modelid"));
            break;
         case "RESTART_DOWNLOAD_ONE":
            this.restartDownload((DownloadDao.DownloadRecord)intent.getSerializableExtra("bean"));
            break;
         default:
            break;
         }
      }

      // Passes 3 to the base class instead of the incoming flags; the lint suppression above
      // covers this value.
      return super.onStartCommand(intent, 3, startId);
   }

   @Override
   public IBinder onBind(Intent intent) {
      // Binding is not offered; the service is used only through started intents.
      return null;
   }

   /**
    * Marks the tag of each record returned by queryRecords(..., 2, null) as cancelled, then calls
    * resumePaused on the stored records.
    */
   public void cancelAll() {
      for (DownloadDao.DownloadRecord record : DownloadDao.queryRecords(this.serviceContext, 2, null)) {
         FileDownloader.markCancelled(record.getModelId() + "_" + record.getId());
      }

      DownloadDao.resumePaused(this.serviceContext);
   }
}
