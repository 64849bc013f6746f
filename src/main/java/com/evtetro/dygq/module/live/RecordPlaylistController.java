/*
 * Plays a list of recorded clips as one continuous timeline. Each clip has a start time
 * (video_play_time) and a duration on a shared axis, and currentPositionMs tracks the position on
 * that axis. seekToProgress maps a global time to a clip and an offset, loading another clip when
 * needed and keeping the offset in pendingSeekMs. Player events update the position and advance to
 * the next clip when one completes. After each load the player pauses until a pending play resumes
 * it with the stored seek, and isSeeking freezes position updates until playback reaches the seek
 * target.
 */
package com.evtetro.dygq.module.live;

import android.os.Bundle;

import com.evtetro.dygq.bean.gson.live.recode.RecodeVideoBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.live.land.TCVideoView;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;

import java.util.ArrayList;

/**
 * 录播播放列表播放控制类 封装视频列表播放逻辑，处理播放状态、进度跳转、视频切换
 */
public class RecordPlaylistController {
  // 视频数据列表
  private ArrayList<RecodeVideoBean> playlist = new ArrayList<>();
  // 当前播放的视频索引
  private int currentIndex = -1;
  // 总时长（毫秒）
  private long totalDurationMs;
  // 播放器视图
  private TCVideoView videoView;
  // 当前时间（全局时间轴）
  private long currentPositionMs;
  // 当前播放状态
  private String playState = "";
  // 是否准备好播放/暂停
  private boolean isPrepared;
  // 拖动/跳转后待执行的seek位置
  private int pendingSeekMs;
  // 状态常量：待准备
  private final String STATE_TO_PREPARE = "TIME_TO_PREPARE";
  // 状态常量：待播放
  private final String STATE_TO_PLAY = "TIME_TO_PLAY";
  // 状态常量：播放中
  private final String STATE_PLAYING = "TIME_PLAY";
  // 日志标签
  String logTag;
  // 监听器
  PlaylistListener listener;
  // 是否正在执行跳转/拖动操作
  private boolean isSeeking;

  // 播放列表事件监听器
  public interface PlaylistListener {
    // 视频选中状态变更回调
    void onCheckChanged(boolean isChecked);

    // 播放完成回调
    void onPlayFinish();
  }

  // 构造函数：绑定播放视图和事件监听器
  public RecordPlaylistController(String tag, TCVideoView videoView, final PlaylistListener listener) {
    this.listener = listener;
    this.logTag = tag;
    this.videoView = videoView;

    // 绑定视频选中状态回调
    this.videoView.setOnCheckListener(new TCVideoView.OnCheckListener() {
      @Override
      public void onchenck(boolean checked) {
        listener.onCheckChanged(checked);
      }
    });

    // 配置播放器类型并监听点播事件
    this.videoView.setViewType(3, new ITXVodPlayListener() {
      @Override
      public void onPlayEvent(TXVodPlayer player, int eventCode, Bundle param) {
        if (eventCode == 2013) { // 播放器准备就绪
          // 打印调试日志
          LogUtils.log(logTag + "===index：" + currentIndex + "duration:" + videoView.getDuration());
          // 更新当前播放进度
          if (!isSeeking) { // 非跳转状态下，更新当前位置
            // Right after a clip loads, the position is set to the clip's start on the timeline.
            // During a seek it is left at the target, and the seek ends here once the clip's start
            // is at or past the target.
            currentPositionMs = CommonUtil.parseLongSafe(playlist.get(currentIndex).getVideo_play_time());
          } else if (currentPositionMs <= CommonUtil.parseLongSafe(playlist.get(currentIndex).getVideo_play_time())) { // 跳转到目标位置后恢复
            isSeeking = false;
            LogUtils.log(logTag + "进度滑到了：" + currentPositionMs);
          }

          // Every newly loaded clip is paused at once. Here it resumes only when a seek set
          // STATE_TO_PLAY, so clips loaded by auto-advance or by landing in a gap stay paused
          // until resumeFromPause is called.
          videoView.onPause(); // 暂停等待
          isPrepared = true;
          
          if (playState == STATE_TO_PLAY) { // 跳转到新视频后，直接播放
            playState = STATE_PLAYING;
            resumePlayback();
          }
        } else if (eventCode == 2007) { // 缓冲开始
          videoView.showLoadding();
        } else if (eventCode == 2014) { // 缓冲结束
          videoView.hideLoadding();
        } else if (eventCode == 2005) { // 播放进度更新
          if (!isSeeking) { // 非跳转状态下，更新当前位置
            // Example: a clip that starts at 60000 ms and reports 5000 ms of progress gives a
            // timeline position of 65000 ms.
            currentPositionMs = CommonUtil.parseLongSafe(playlist.get(currentIndex).getVideo_play_time()) + param.getInt("EVT_PLAY_PROGRESS_MS");
          } else if (currentPositionMs <= 
              CommonUtil.parseLongSafe(playlist.get(currentIndex).getVideo_play_time()) + param.getInt("EVT_PLAY_PROGRESS_MS")) { // 已到达跳转目标位置
            // The seek ends once playback reaches the target. Until then the next branch only
            // logs, and the position stays at the target.
            isSeeking = false;
            LogUtils.log(logTag + "进度滑到了：" + currentPositionMs);
          } else {
            LogUtils.log(logTag + "进度卡到了：" + currentPositionMs + "=====but:" + 
                (CommonUtil.parseLongSafe(playlist.get(currentIndex).getVideo_play_time()) + param.getInt("EVT_PLAY_PROGRESS_MS")));
          }
        } else if (eventCode == 2006) { // 单个视频播放完成
          LogUtils.log(logTag + this + "OnCompletionListener:" + eventCode);
          // When any clip but the last completes, currentIndex moves on and the next clip loads
          // paused. Unless a seek is in progress, the position becomes the finished clip's end;
          // for example, a start of 60000 plus a duration of 30000 gives 90000.
          if (currentIndex < playlist.size() - 1) { // 还有下一个视频
            if (!isSeeking) { // 非跳转状态下，更新当前位置
              currentPositionMs = CommonUtil.parseLongSafe(playlist.get(currentIndex).getVideo_play_time()) + 
                  CommonUtil.parseLongSafe(playlist.get(currentIndex).getVideo_duration());
              LogUtils.log(logTag + "========33333333333333333333333");
            }
            playState = STATE_TO_PREPARE;
            currentIndex = currentIndex + 1;
            setVideoUrl(playlist.get(currentIndex).getVideo_url()); // 切换到下一个视频
          } else { // 最后一个视频播放完成，播放列表结束
            // After the last clip, the position becomes the total passed to setPlaylistData, which
            // may differ from the last clip's end.
            currentPositionMs = totalDurationMs;
            listener.onPlayFinish();
            LogUtils.log(logTag + "========444444444444444444444444444444444");
            LogUtils.log(logTag + "total:" + totalDurationMs);
          }
        }
      }

      // 网络状态变化回调（暂未使用）
      @Override
      public void onNetStatus(TXVodPlayer player, Bundle status) {}
    });
  }

  // 恢复播放（处理跳转和准备好的状态）
  private void resumePlayback() {
    LogUtils.log(logTag + "onResume():" + videoView.getDuration() + "===seek:" + pendingSeekMs + "====isprepared:" + isPrepared);
    // Zero means no seek is pending. The offset is cleared after use so that a later resume does
    // not seek again.
    if (pendingSeekMs > 0) { // 有待跳转的位置
      videoView.seek(pendingSeekMs); // 跳转到指定位置
      pendingSeekMs = 0;
    }
    videoView.onResume(); // 开始播放
  }

  // 设置视频地址并准备
  private void setVideoUrl(String url) {
    videoView.setVedioUrl(url);
    // Clearing isPrepared marks that the new clip has not yet sent its ready event.
    isPrepared = false;
  }

  // 获取当前播放的视频索引
  public int getCurrentIndex() {
    return this.currentIndex;
  }

  // 获取当前播放时间（全局时间轴）
  public long getCurrentPositionMs() {
    return this.currentPositionMs;
  }

  // 检查当前是否在播放
  public boolean isPlaying() {
    return this.videoView.playstate();
  }

  public boolean isSeeking() {
    return isSeeking;
  }

  // 检查播放器连接状态
  public boolean isConnected() {
    return this.videoView.onConnectChange();
  }

  // 暂停播放
  public void pausePlayback() {
    this.videoView.onPause();
    this.isPrepared = false;
  }

  // 从暂停状态恢复播放
  public boolean resumeFromPause() {
    // Always returns true, and applies any pending seek offset before resuming.
    this.resumePlayback();
    return true;
  }

  // 跳转到播放列表起始位置
  public void seekToStart() {
    LogUtils.log(logTag + "进度");
    seekToProgress(0);
  }

  // 跳转到指定全局时间位置
  public synchronized boolean seekToProgress(int targetMs) {
    boolean isSuccess = true;
    isSeeking = true;
    
    LogUtils.log(logTag + "pr:" + targetMs);

    // 检查播放列表是否有效
    if (!(playlist.size() > 0)) {
      CommonUtil.showShortToast(videoView.getContext(), "视频数据还未到位,请稍后重试！");
      return false;
    }

    // 是否已在播放列表中定位到目标时间
    boolean found = false;

    // 遍历播放列表，查找目标时间所在的视频
    for (int i = 0; i < playlist.size(); i++) {
      RecodeVideoBean video = playlist.get(i);
      
      // A target from a clip's start to its start plus duration, both ends included, belongs to
      // that clip. Example: start 60000, duration 30000 and target 75000 give an offset of 15000.
      if (targetMs - CommonUtil.parseLongSafe(video.getVideo_play_time()) >= 0 && 
          targetMs - CommonUtil.parseLongSafe(video.getVideo_play_time()) <= 
          CommonUtil.parseLongSafe(video.getVideo_duration())) {
        // 目标时间在当前视频时间范围内
        if (i == currentIndex) { // 当前正在播放该视频，直接调整进度
          LogUtils.log(logTag + "正好是当前播放的视频，那么调整进度即可" + targetMs);
          // This clip is already loaded, so it is resumed and seeked straight away, without
          // waiting for a ready event.
          videoView.onResume();
          videoView.seek((int) (targetMs - CommonUtil.parseLongSafe(video.getVideo_play_time())));
          currentPositionMs = targetMs;
          LogUtils.log("mVideoView.seek:" + targetMs + "===========" + currentPositionMs);
        } else { // 不是当前播放的视频，先切换再调整进度
          currentIndex = i;
          // For another clip, the offset waits in pendingSeekMs, and STATE_TO_PLAY makes the ready
          // event resume playback and apply it.
          pendingSeekMs = (int) (targetMs - CommonUtil.parseLongSafe(playlist.get(currentIndex).getVideo_play_time()));
          playState = STATE_TO_PLAY;
          setVideoUrl(playlist.get(currentIndex).getVideo_url());
          currentPositionMs = targetMs;
          LogUtils.log(logTag + "不是当前播放的视频，先播放该视频，再调整进度" + targetMs + ":" + 
              CommonUtil.parseLongSafe(playlist.get(currentIndex).getVideo_play_time()) + "SEED:" + pendingSeekMs);
        }
        found = true;
        break;
      }
      
      // 目标时间在视频间隙
      if (i < playlist.size() - 1 && 
          targetMs > CommonUtil.parseLongSafe(video.getVideo_play_time()) + 
          CommonUtil.parseLongSafe(video.getVideo_duration()) && 
          targetMs < CommonUtil.parseLongSafe(playlist.get(i + 1).getVideo_play_time())) {
        LogUtils.log(logTag + "进度落在了视频集中的空隙点:  +1" + targetMs);
        currentIndex = i + 1;
        playState = STATE_TO_PREPARE;
        setVideoUrl(playlist.get(i + 1).getVideo_url());
        currentPositionMs = CommonUtil.parseLongSafe(playlist.get(i + 1).getVideo_play_time());
        found = true;
        break;
      }
    }

    // 目标时间超出播放列表结尾
    RecodeVideoBean lastVideo = playlist.get(playlist.size() - 1);
    int lastVideoEndMs = (int) (CommonUtil.parseLongSafe(lastVideo.getVideo_play_time()) + 
        CommonUtil.parseLongSafe(lastVideo.getVideo_duration()));
    
    // Example: a last clip starting at 200000 with a duration of 30000, and a target of 250000,
    // load the last clip to play from offset 30000, its end.
    if (targetMs > lastVideoEndMs) {
      LogUtils.log(logTag + "进度超出了视频集：" + "index为最后一个视频索引，进度调整至此视频最末" + targetMs);
      currentIndex = playlist.size() - 1;
      playState = STATE_TO_PLAY;
      pendingSeekMs = (int) CommonUtil.parseLongSafe(lastVideo.getVideo_duration());
      setVideoUrl(playlist.get(currentIndex).getVideo_url());
      currentPositionMs = lastVideoEndMs;
      found = true;
    }

    // 目标时间小于播放列表起始时间
    if (targetMs < CommonUtil.parseLongSafe(playlist.get(0).getVideo_play_time())) {
      LogUtils.log(logTag + "进度还未达视频集" + targetMs);
      currentIndex = 0;
      playState = STATE_TO_PREPARE;
      setVideoUrl(playlist.get(0).getVideo_url());
      currentPositionMs = CommonUtil.parseLongSafe(playlist.get(0).getVideo_play_time());
    } else {
      isSuccess = found;
    }

    return isSuccess;
  }

  // 设置播放列表数据
  public void setPlaylistData(ArrayList<RecodeVideoBean> data, long totalDurationMs) {
    // totalDurationMs is read only when the last clip completes.
    this.playlist = data;
    this.totalDurationMs = totalDurationMs;
  }
}
