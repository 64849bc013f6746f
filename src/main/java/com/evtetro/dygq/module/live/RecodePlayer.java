/*
 * Plays a list of recorded video segments one after another in a single TCVideoView, as if they
 * formed one timeline. setVideoList sums the segment durations, parsed from strings, into
 * totalDuration. Overall progress is the sum of the earlier segments plus the player's position
 * inside the current one. seekTo maps an overall position to a segment and an offset; when it has
 * to load another segment, it parks the offset in seekOffset until the player reports prepared.
 * The canPlay and outOfRange flags decide whether a newly prepared or buffered segment is paused,
 * and setVideoList must run before loadFirst or seekTo so the durations are known.
 */
package com.evtetro.dygq.module.live;

import android.os.Bundle;

import com.evtetro.dygq.bean.gson.live.recode.RecodeVideoBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.live.land.TCVideoView;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;

import java.util.ArrayList;

public class RecodePlayer {
	public interface PlayerListener {
		void onPlayFinish();
		void onCheckChanged(boolean ischeck);
	}

	private ArrayList<RecodeVideoBean> videoList = new ArrayList<>();
	private int currentIndex;//当面paly index
	/**
	 * Holds a pending position inside the segment being loaded; 0 means no seek is pending.
	 */
	private int seekOffset;//seek偏移量，在prepared的时候使用
	/**
	 * Set when a seek target lies past totalDuration, so the prepare and load-end events keep the
	 * player paused.
	 */
	private boolean outOfRange;//超出白板范围
	private int progressMs;//进度
	private int totalDuration;//总时长
	private TCVideoView videoView;
	private boolean prepared;//是否加载完
	/**
	 * Set at the start of each seekTo on a non-empty list, and cleared when the target fell inside
	 * the current segment or past the end.
	 */
	private boolean inRange;
	PlayerListener listener;
	boolean reloading;
	String tag;
	/**
	 * Defaults to false, so prepared segments pause until updateCanPlay(true, ...) is called.
	 */
	private boolean canPlay;

	public RecodePlayer(String tag, TCVideoView videoView, final PlayerListener listener) {
		this.listener = listener;
		this.tag = tag;
		this.videoView = videoView;
		videoView.setOnCheckListener(new TCVideoView.OnCheckListener() {
			@Override
			public void onchenck(boolean ischeck) {
				listener.onCheckChanged(ischeck);
			}
		});
		videoView.setViewType(3, new ITXVodPlayListener() {
			@Override
			public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {
				switch (i) {
					case TXLiveConstants.PLAY_EVT_PLAY_LOADING://开始加载
						prepared = false;
						LogUtils.logStub("recodeplayer", tag + "白板视频开始加载");
						videoView.showLoadding();
						break;
					case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS://播放进度
						// With segment durations 60000 and 90000, currentIndex 1 and a reported
						// 5000, progressMs becomes 60000 + 5000 = 65000.
						progressMs = elapsedBeforeCurrent() + bundle.getInt("EVT_PLAY_PROGRESS_MS");

						LogUtils.logStub("recodeplayer", "白板视频进度：" + CommonUtil.formatMillis(progressMs));
						break;
					case TXLiveConstants.PLAY_EVT_PLAY_END://播放完成
						LogUtils.logStub("recodeplayer", tag + "播放完成:" + currentIndex);
						prepared = false;
						// Moves on to the next segment when there is one; after the last segment,
						// playback just stops with prepared left false.
						if (currentIndex < videoList.size() - 1) {
							LogUtils.logStub("recodeplayer", tag);
							currentIndex++;
							reloading = false;
							videoView.reset();
							videoView.setVedioUrl(videoList.get(currentIndex).getVideo_url());
						}
						break;
					case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED://准备完毕
						LogUtils.logStub("recodeplayer", tag + "白板视频准备完毕" + currentIndex + "时长:" + videoView.getDuration() + "==" + progressMs);
						prepared = true;
						// The seek is done only once the new source is prepared, and the offset is
						// cleared so it is applied once; on this path the pause checks are
						// skipped.
						if (seekOffset != 0) {
							videoView.seek(seekOffset);
							seekOffset = 0;
						} else {
							if (outOfRange) {
								prepared = false;
								videoView.onPause();
							}
							if (canPlay == false) {
								videoView.onPause();
							}
						}
						break;
					case TXLiveConstants.PLAY_EVT_VOD_LOADING_END://加载完成
						prepared = true;
						LogUtils.logStub("recodeplayer", tag + "白板视频加载完成");
						videoView.hideLoadding();
						// After buffering, the player is paused again if playback is not allowed
						// or the target was past the end.
						if (canPlay == false) {
							videoView.onPause();
						}
						if (outOfRange) {
							prepared = false;
							videoView.onPause();
						}
					default:
						break;
				}
			}

			@Override
			public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

			}
		});


	}

	//当前视频之前的总时长
	private int elapsedBeforeCurrent() {
		// The sum is recomputed on every call by walking all earlier segments.
		int sum = 0;
		for (int i = 0; i < currentIndex; i++) {
			sum += CommonUtil.parseIntSafe(videoList.get(i).getVideo_duration());
		}
		return sum;
	}

	public boolean isPlaying() {
		return videoView.playstate();
	}

	public boolean isInRange() {
		return inRange;
	}

	public boolean isConnected() {
		return videoView.onConnectChange();
	}

	public void pausePlayback() {
		videoView.onPause();
	}

	public void loadFirst() {
		reloading = false;
		videoView.reset();
		// An empty list only resets the view and leaves currentIndex unchanged.
		if (videoList != null && !videoList.isEmpty()) {
			currentIndex = 0;
			videoView.setVedioUrl(videoList.get(0).getVideo_url());
		}
	}

	/***
	 * 跳转到总进度p
	 * **/
	public synchronized void seekTo(int p) {
		outOfRange = false;
		LogUtils.logStub("recodeplayer", tag + "p:" + p);
		if (videoList == null || videoList.size() <= 0) return;
		inRange = true;
		//p是否落在当前视频内
		boolean isin =
				p - elapsedBeforeCurrent() >= 0 && p - elapsedBeforeCurrent() <= CommonUtil.parseIntSafe(videoList.get(currentIndex).getVideo_duration());
		LogUtils.logStub("recodeplayer", tag + "isin:" + isin);
		if (isin) {
			videoView.seek(p - elapsedBeforeCurrent());
			videoView.onResume();
			inRange = false;
		} else {

			// Past the end: if the last segment is already loaded it is only paused; otherwise the
			// last segment is loaded, a seek to its duration minus 1 is queued, and progress is
			// pinned to totalDuration.
			if (p > totalDuration) {
				outOfRange = true;
				//设置播放到末尾
				if (currentIndex == videoList.size() - 1) {
					videoView.onPause();
					LogUtils.logStub("recodeplayer", tag + "依旧超出白板集:什么都不做即可");
					return;
				} else {
					//直接设置最后的videourl
					currentIndex = videoList.size() - 1;
					videoView.reset();
					videoView.setVedioUrl(videoList.get(currentIndex).getVideo_url());
					seekOffset = CommonUtil.parseIntSafe(videoList.get(currentIndex).getVideo_duration()) - 1;
					inRange = false;
					progressMs = totalDuration;
					LogUtils.logStub("recodeplayer", tag + "超出白板集:" + currentIndex + "=seekdex=" + seekOffset);
					return;
				}
			}

			// Finds the first segment whose cumulative end reaches p, and takes the offset from
			// that segment's start; with durations 60000 and 90000 and p = 100000, segment 1 is
			// chosen with seekOffset 100000 - 60000 = 40000.
			int pretotal = 0;
			int i = 0;
			for (; i < videoList.size(); i++) {
				RecodeVideoBean bean = videoList.get(i);
				pretotal += CommonUtil.parseIntSafe(bean.getVideo_duration());
				if (pretotal >= p) {
					currentIndex = i;

					reloading = false;
					videoView.reset();
					videoView.setVedioUrl(bean.getVideo_url());

					LogUtils.logStub("recodeplayer", tag + i + "pretotal:" + elapsedBeforeCurrent() + "=pre=" + (pretotal - CommonUtil.parseIntSafe(bean.getVideo_duration())) + "=p=" + p + "=seek=" + (p -
							(pretotal - CommonUtil.parseIntSafe(bean.getVideo_duration()))));
					seekOffset = p - (pretotal - CommonUtil.parseIntSafe(bean.getVideo_duration()));//设置进度偏移量
					inRange = true;
					break;
				}
			}
		}
	}

	/***更新状态*/
	public void updateCanPlay(boolean canPlay, long outprogress) {
		// Passing false only records the flag and does not pause here; the pause happens at the
		// next prepare or load-end event. Playback resumes only when the current segment is
		// prepared and the outer progress is below totalDuration.
		this.canPlay = canPlay;
		if (canPlay && prepared && outprogress < totalDuration) {
			videoView.onResume();
		}
	}

	public void setVideoList(ArrayList<RecodeVideoBean> videoList) {
		// The given list is kept, not copied, and currentIndex is not reset, so loadFirst or
		// seekTo should follow.
		this.videoList = videoList;
		//初始化时长
		totalDuration = 0;
		for (RecodeVideoBean bean : videoList) {
			totalDuration += CommonUtil.parseIntSafe(bean.getVideo_duration());
		}
	}


}
