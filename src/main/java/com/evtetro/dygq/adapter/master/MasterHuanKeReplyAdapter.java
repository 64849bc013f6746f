/*
 * Binds a list of replies to one of two row layouts and drives inline audio playback from a shared
 * AudioPlayer. The constructor registers four LiveData observers on the player and an item click
 * listener. The observers write playback state, duration and position into the reply at
 * selectedPosition and redraw that row. convert reads those fields back to set the loading
 * spinner, the play icon and the progress bar. Clicking an audio reply either starts a new track
 * or toggles the current one based on the cached playerStatus, while picture and video replies
 * open preview screens instead.
 */
package com.evtetro.dygq.adapter.master;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.PreviewScoreActivity;
import com.evtetro.dygq.activity.VideoPreviewActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.audio.AudioPlayer;
import com.evtetro.dygq.bean.gson.master.MasterHuanKeReply;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MasterHuanKeReplyAdapter extends BaseMultiItemQuickAdapter<MasterHuanKeReply, BaseViewHolder> {

    /**
     * Last state value received from the player, kept so a click on the already selected row can
     * choose between restart, start and pause.
     */
    private int playerStatus;
    /**
     * Adapter index of the reply whose row mirrors the player; -1 means no row is bound, and every
     * observer skips its update in that case.
     */
    private int selectedPosition = -1;
    private final BaseActivity activity;
    private final AudioPlayer soundPlayer;

    public MasterHuanKeReplyAdapter(BaseActivity activity, List<MasterHuanKeReply> data, AudioPlayer soundPlayer) {
        super(data);
        this.activity = activity;
        this.soundPlayer = soundPlayer;
        // 老师：type=1
        addItemType(1, R.layout.adapter_master_comment_teacher);
        // 学生：type=2
        addItemType(2, R.layout.adapter_master_comment_me);

        // Observers are tied to the activity's lifecycle, so they receive values only while it is
        // active and are removed when it is destroyed.
        soundPlayer.getStateLive().observe(activity, new Observer<Integer>() {
            @Override
            public void onChanged(Integer st) {
                playerStatus = st;
                if (selectedPosition >= 0) {
                    MasterHuanKeReply item = getData().get(selectedPosition);
                    // State 1 only raises the loading flag; state 2 sets audio status 1 and clears
                    // the flag; states 3, 4, 5 and 10 reset audio status to 0 without touching the
                    // loading flag; any other state changes nothing but the cached playerStatus.
                    switch (st) {
                        case 1:
                            item.setLoadingSound(true);
                            notifyItemChanged(selectedPosition);
                            break;
                        case 2:
                            item.setAudioStatus(1);
                            item.setLoadingSound(false);
                            notifyItemChanged(selectedPosition);
                            break;
                        case 3:
                        case 4:
                        case 5:
                        case 10:
                            item.setAudioStatus(0);
                            notifyItemChanged(selectedPosition);
                            break;
                    }
                }
            }
        });

        // Duration becomes the progress bar's max in convert; for example a duration of 180000
        // with a position of 45000 draws the bar a quarter full.
        soundPlayer.getDurationLive().observe(activity, new Observer<Integer>() {
            @Override
            public void onChanged(Integer du) {
                if (selectedPosition >= 0) {
                    getData().get(selectedPosition).setSoundDuration(du);
                    notifyItemChanged(selectedPosition);
                }
            }
        });

        // Each position tick rewrites the selected reply and redraws only that row, so progress
        // updates do not rebind the rest of the list.
        soundPlayer.getPositionLive().observe(activity, new Observer<Integer>() {
            @Override
            public void onChanged(Integer current) {
                if (selectedPosition >= 0) {
                    getData().get(selectedPosition).setCurrentSoundDuration(current);
                    notifyItemChanged(selectedPosition);
                }
            }
        });

        // The map carries the previous index under "oid" and the new one under "nid"; a missing
        // "nid" unbinds all rows by setting selectedPosition to -1. The old row, when present,
        // gets its progress and audio status reset to 0 so its bar and icon return to the idle
        // look.
        soundPlayer.getChangeLive().observe(activity, new Observer<Map<String, Integer>>() {
            @Override
            public void onChanged(Map<String, Integer> map) {
                Integer oldPosition = map.get("oid");
                Integer newPosition = map.get("nid");
                if (null != newPosition) {
                    selectedPosition = newPosition;
                } else {
                    selectedPosition = -1;
                }

                if (null != oldPosition) {
                    MasterHuanKeReply item = getData().get(oldPosition);
                    item.setCurrentSoundDuration(0);
                    item.setAudioStatus(0);
                    notifyItemChanged(oldPosition);
                }
            }
        });


        // Click handling branches on content type: 2 opens the picture in the score preview as a
        // one-item list starting at index 0, 3 plays audio, 4 opens the video by its file id, and
        // text replies (type 1) do nothing.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                MasterHuanKeReply item = getData().get(i);
                switch (item.getContent_type()) {
                    case 2:
                        ArrayList<String> list = new ArrayList<>();
                        list.add(item.getPicture());
                        PreviewScoreActivity.startPreviewWithSwitch(activity, 0, list, false);
                        break;
                    case 3:
                        // 若正在转码，就报错了
                        String audio_status = item.getAudio_status();
                        if (audio_status != null && "1".equals(audio_status)) {
                            // A different row starts a new track keyed by its index and is marked
                            // loading at once, so the spinner shows before the player reports any
                            // state; selectedPosition is set here so later state events target
                            // this row.
                            if ( i != selectedPosition) {
                                soundPlayer.playTrack(i, item.getAudio());
                                // 准备一下，显示加载框
                                item.setAudioStatus(1);
                                item.setLoadingSound(true);
                                notifyItemChanged(i);
                                selectedPosition = i;
                            } else {

                                // On the same row the cached player state picks the action:
                                // restart for 5, start for 3, pause for 1 or 2; any other state
                                // makes the click do nothing.
                                if (playerStatus == 5) {
                                    soundPlayer.restart();
                                } else if (playerStatus == 3) {
                                    soundPlayer.start();
                                } else if (playerStatus == 1 || playerStatus == 2) {
                                    soundPlayer.pause();
                                }
                            }
                        } else {
                            CommonUtil.showShortToast(activity, "音频转码中，请稍候再试");
                        }
                        break;
                    case 4:
                        // 若正在转码，就报错了
                        if (item.getVideo_status() != null && "1".equals(item.getVideo_status())) {
                            VideoPreviewActivity.launch(
                                activity,
                                item.getVideo_fileid()
                            );
                        } else {
                            CommonUtil.showShortToast(activity, "视频转码中，请稍候再试");
                        }
                        break;
                }
            }
        });
    }

    /**
     * Fills time for both layouts, and name and avatar only when the reply has a user, then shows
     * exactly one content view on teacher rows according to content type.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, MasterHuanKeReply item) {
        holder.setText(R.id.time, item.getInputtime());
        if (null != item.getUser()) {
            holder.setText(R.id.user_name, item.getUser().getUsername());

            ImageView av = holder.getView(R.id.avatar);
            ImageLoader.loadWithListener(activity, item.getUser().getAvatar(), av, R.drawable.default_avatar, null);
        }
        switch (item.getItemType()) {
            case 1: {
                if (item.getContent_type() == 1) {
                    holder.setText(R.id.text, item.getContent());

                    holder.setGone(R.id.text_content, true);
                    holder.setGone(R.id.picture_content, false);
                    holder.setGone(R.id.sound_content, false);
                    holder.setGone(R.id.video_content, false);
                } else if (item.getContent_type() == 2) {
                    ImageView iv = holder.getView(R.id.picture_content);
                    ImageLoader.load(activity, item.getPicture(), iv);

                    holder.setGone(R.id.text_content, false);
                    holder.setGone(R.id.picture_content, true);
                    holder.setGone(R.id.sound_content, false);
                    holder.setGone(R.id.video_content, false);
                } else if (item.getContent_type() == 3) {
                    // Spinner and play icon swap places while loading; the icon's selected state
                    // follows audio status, with 1 selected and 0 not, and other values leave it
                    // unchanged.
                    ImageView btnPlay = holder.getView(R.id.sound_play_icon);
                    if (item.isLoadingSound()) {
                        // 加载中
                        holder.getView(R.id.sound_loading).setVisibility(View.VISIBLE);
                        btnPlay.setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.sound_loading).setVisibility(View.GONE);
                        btnPlay.setVisibility(View.VISIBLE);
                    }

                    if (item.getAudioStatus() == 0) {
                        btnPlay.setSelected(false);
                    } else if (item.getAudioStatus() == 1) {
                        btnPlay.setSelected(true);
                    }

                    ProgressBar pb = holder.getView(R.id.progress_sound);
                    // A zero or negative duration keeps the bar's current max, so progress is set
                    // against whatever max the view already has.
                    if (item.getSoundDuration() > 0) {
                        pb.setMax(item.getSoundDuration());
                    }
                    pb.setProgress(item.getCurrentSoundDuration());

                    holder.setGone(R.id.text_content, false);
                    holder.setGone(R.id.picture_content, false);
                    holder.setGone(R.id.sound_content, true);
                    holder.setGone(R.id.video_content, false);
                } else if (item.getContent_type() == 4) {
                    ImageView iv = holder.getView(R.id.video_thumb);
                    ImageLoader.load(activity, item.getVideo_thumb(), iv);

                    // The video duration arrives as a string and is parsed as a long before
                    // formatting. A null or non-numeric value leaves the time blank.
                    try {
                        holder.setText(R.id.video_time, CommonUtil.formatDuration(Long.parseLong(item.getVideo_duration())));
                    } catch (NumberFormatException e) {
                        holder.setText(R.id.video_time, "");
                    }

                    holder.setGone(R.id.text_content, false);
                    holder.setGone(R.id.picture_content, false);
                    holder.setGone(R.id.sound_content, false);
                    holder.setGone(R.id.video_content, true);
                }
                break;
            }
            // Student rows toggle only the text and picture views, so they show text (type 1) or a
            // picture (type 2); other content types change no visibility.
            case 2: {
                if (item.getContent_type() == 1) {
                    holder.setText(R.id.text, item.getContent());

                    holder.setGone(R.id.text_content, true);
                    holder.setGone(R.id.picture_content, false);
                } else if (item.getContent_type() == 2) {
                    ImageView iv = holder.getView(R.id.picture_content);
                    ImageLoader.load(activity, item.getPicture(), iv);

                    holder.setGone(R.id.text_content, false);
                    holder.setGone(R.id.picture_content, true);
                }
                break;
            }
        }
    }
}
