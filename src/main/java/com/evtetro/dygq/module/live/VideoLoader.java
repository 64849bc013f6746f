/*
 * Turns a video file id into playable stream qualities in two requests. loadByFileId fetches play
 * info for the file, then resolveAndPlay requests stream details and reports a default quality
 * along with the list of qualities. Results and failures go to the callback set with
 * setLoadCallback. It has to be set before loading, because results arriving while it is null are
 * dropped.
 */
package com.evtetro.dygq.module.live;

import android.content.Context;

import com.evtetro.dygq.module.tcplayer.view.VideoQuality;
import com.evtetro.dygq.player.net.protocol.PlayUrlFetcher;
import com.evtetro.dygq.player.superplayer.PlayerModel;
import com.evtetro.dygq.player.video.PlayInfoResponse;
import com.evtetro.dygq.player.video.QualityItemFactory;
import com.evtetro.dygq.lib.player.request.PlayInfoRequest;
import com.evtetro.dygq.lib.player.stream.StreamInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 视频加载工具类：封装视频加载逻辑
 */
public class VideoLoader {
  public VideoLoadCallback loadCallback;
  public Context appContext;

  // 接口：视频加载回调
  public interface VideoLoadCallback {
    void onLoaded(VideoQuality defaultQuality, ArrayList<VideoQuality> qualityList);

    void onLoadFailed(String msg);
  }

  // 构造函数：传入上下文
  public VideoLoader(Context context) {
    this.appContext = context;

  }

  // 根据视频文件ID加载视频信息
  public void loadByFileId(String fileId) {
    // The app id is fixed; only the file id changes from call to call.
    PlayerModel model = new PlayerModel();
    model.appId = 1251912395;
    model.fileId = fileId;
    PlayUrlFetcher urlFetcher = new PlayUrlFetcher();
    urlFetcher.setListener(new PlayUrlFetcher.OnPlayUrlListener() {
      @Override
      public void onSuccess(PlayerModel superPlayerModel) {
        // 获取到播放信息后，解析并加载
        resolveAndPlay(superPlayerModel);
      }

      @Override
      public void onFail(int reqId) {
        // reqId is not used, so every failure reports the same message.
        if (loadCallback != null) loadCallback.onLoadFailed("视频加载失败");
      }
    });
    urlFetcher.fetch(model);
  }

  // 解析视频信息并准备播放
  private void resolveAndPlay(PlayerModel superPlayerModel) {
    PlayInfoRequest playInfoRequest = new PlayInfoRequest();
    playInfoRequest.setListener(new PlayInfoRequest.PlayInfoListener() {
      @Override
      public void onSuccess(PlayInfoResponse resp) {
        PlayerModel playerModel = new PlayerModel();
        playerModel.title = resp.getTitle();
        playerModel.cover = resp.getCoverUrl();
        LinkedHashMap<String, StreamInfo> streamMap = resp.getStreamMap();

        // The HD stream is preferred, then the entry under the default key. When either exists,
        // the quality list is built from the whole stream map.
        if (streamMap != null && streamMap.size() != 0) {
          StreamInfo streamInfo = streamMap.get("HD");
          if (streamInfo == null) {
            streamInfo = streamMap.get(resp.getDefaultKey());
          }

          if (streamInfo != null) {
            VideoQuality defaultQuality = QualityItemFactory.fromStream(streamInfo);
            ArrayList<VideoQuality> qualityList = QualityItemFactory.listFromStreams(streamMap);
            if (loadCallback != null) {
              loadCallback.onLoaded(defaultQuality, qualityList);
            }
            return;
          }
        }

        // 兜底：用默认流地址
        StreamInfo defaultStream = resp.getDefaultStream();
        // Reached when there are no streams or neither key matched. If there is no default stream
        // or no default key, onLoadFailed is called.
        if (defaultStream != null) {
          playerModel.playUrl = defaultStream.getUrl();
          String key = resp.getDefaultKey();
          // The fallback list holds a single item: the default stream, labelled by the default
          // key.
          if (key != null) {
            VideoQuality defaultQuality = QualityItemFactory.fromStreamClassification(defaultStream, key);
            ArrayList<VideoQuality> qualityList = new ArrayList<VideoQuality>();
            qualityList.add(defaultQuality);
            if (loadCallback != null) {
              loadCallback.onLoaded(defaultQuality, qualityList);
            }
            return;
          }
        }
        if (loadCallback != null) loadCallback.onLoadFailed("视频加载失败");
      }

      @Override
      public void onFail(int reqId) {
        if (loadCallback != null) loadCallback.onLoadFailed("视频加载失败");
      }
    });
    playInfoRequest.request(superPlayerModel);
  }

  // 设置加载回调
  public void setLoadCallback(VideoLoadCallback callback) {
    this.loadCallback = callback;
  }
}
