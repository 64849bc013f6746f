/*
 * Binds homework-return records into rows showing the submitted video, the student's note, the
 * tutor's rating and a tutor reply that can be text, picture, video or audio. An AudioPlayer
 * passed in by the caller drives the audio reply: four LiveData streams observed in the
 * constructor write loading, play state, length and position into the record at playingAudioIndex
 * and refresh just that row, and convert then renders those fields. Because the observers index
 * getData() with playingAudioIndex or the reported row numbers, those numbers must point into the
 * current list. The complete flag switches the rating status labels.
 */
package com.evtetro.dygq.adapter.master;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.VideoPreviewActivity;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.master.MasterTvColumnInfoBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.audio.AudioPlayer;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.willy.ratingbar.ScaleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

public class MasterTvHuankeAdapter extends BaseQuickAdapter<MasterTvColumnInfoBean.DataBean.RecordsBean, BaseViewHolder> {
    public BaseActivity activity;
    /**
     * Set through setComplete; when true, rows show the completed-status label instead of the
     * to-do one, unless the rating is below 3.
     */
    public boolean complete;
    private final AudioPlayer soundPlayer;
    /**
     * Row whose record receives player updates; -1 means none, and the state, duration and
     * position observers return early in that case.
     */
    private int playingAudioIndex = -1;

    public MasterTvHuankeAdapter(BaseActivity activity, AudioPlayer soundPlayer) {
        super(R.layout.adapter_master_tv_huanke);
        this.activity = activity;
        this.soundPlayer = soundPlayer;

        // Observers are bound to the activity's lifecycle, so updates arrive only while it is
        // active and stop when it is destroyed.
        soundPlayer.getStateLive().observe(activity, new Observer<Integer>() {
            @Override
            public void onChanged(Integer stateCode) {
                if (playingAudioIndex < 0) return;

                MasterTvColumnInfoBean.DataBean.RecordsBean bean = getData().get(playingAudioIndex);
                // Code 1 marks loading, code 2 marks playing and clears loading, codes 3, 4, 5 and
                // 10 mark stopped; any other code changes nothing.
                switch (stateCode) {
                    case 1:
                        //载入中...
                        bean.setLoadingSound(true);
                        notifyItemChanged(playingAudioIndex);
                        break;
                    case 2:
                        //播放中
                        bean.setAudioStatus(1);
                        bean.setLoadingSound(false);
                        notifyItemChanged(playingAudioIndex);
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 10:
                        bean.setAudioStatus(0);
                        notifyItemChanged(playingAudioIndex);
                        break;
                }
            }
        });

        // The reported length is stored on the record and becomes the progress bar's maximum on
        // the next bind.
        soundPlayer.getDurationLive().observe(activity, new Observer<Integer>() {
            @Override
            public void onChanged(Integer duration) {
                if (playingAudioIndex < 0) return;


                MasterTvColumnInfoBean.DataBean.RecordsBean bean = getData().get(playingAudioIndex);
                bean.setSoundDuration(duration);
                notifyItemChanged(playingAudioIndex);
            }
        });


        // The playback position is stored on the record and becomes the progress bar's value on
        // the next bind.
        soundPlayer.getPositionLive().observe(activity, new Observer<Integer>() {
            @Override
            public void onChanged(Integer duration) {
                if (playingAudioIndex < 0) return;

                MasterTvColumnInfoBean.DataBean.RecordsBean bean = getData().get(playingAudioIndex);
                bean.setCurrentSoundDuration(duration);
                notifyItemChanged(playingAudioIndex);
            }
        });


        // The row under "nid" becomes the playing row, or none when that key is missing; the row
        // under "oid" is reset to stopped with position 0 so its icon and bar return to idle.
        soundPlayer.getChangeLive().observe(activity, new Observer<Map<String, Integer>>() {
            @Override
            public void onChanged(Map<String, Integer> data) {
                Integer oid = data.get("oid");
                Integer nid = data.get("nid");
                if (nid != null) {
                    playingAudioIndex = nid;
                } else {
                    playingAudioIndex = -1;
                }

                if (oid != null) {
                    MasterTvColumnInfoBean.DataBean.RecordsBean bean = getData().get(oid);
                    bean.setCurrentSoundDuration(0);
                    bean.setAudioStatus(0);
                    notifyItemChanged(oid);
                }
            }
        });

    }

    /**
     * Only updates the index; no row is refreshed until the player's observers fire.
     */
    public void setPlayingAudioIndex(int playingAudioIndex) {
        this.playingAudioIndex = playingAudioIndex;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MasterTvColumnInfoBean.DataBean.RecordsBean item) {
        CircleImageView av_head = (CircleImageView) helper.getView(R.id.avatar);
        TextView tv_username = (TextView) helper.getView(R.id.name);
        TextView tv_time = (TextView) helper.getView(R.id.time);
        ImageView video_preview = (ImageView) helper.getView(R.id.thumb);
        TextView video_duration = (TextView) helper.getView(R.id.duration);
        TextView tv_video_desc = (TextView) helper.getView(R.id.comment);
        LinearLayout star_layout = (LinearLayout) helper.getView(R.id.dianpin);
        TextView star_eamil = (TextView) helper.getView(R.id.dianpin_empty);
        ImageView iv_teacher_head = (ImageView) helper.getView(R.id.teacher_avatar);
        TextView tv_teacher_name = (TextView) helper.getView(R.id.teacher_name);
        TextView tv_teacher_time = (TextView) helper.getView(R.id.teacher_time);
        TextView tv_teacher_comment = (TextView) helper.getView(R.id.teacher_comment);
        ScaleRatingBar star_teacher = (ScaleRatingBar) helper.getView(R.id.teacher_star);
        TextView tv_teacher_haopin = (TextView) helper.getView(R.id.teacher_status_complete);
        TextView tv_teacher_daipin = (TextView) helper.getView(R.id.teacher_status_todo);

        // setGone takes a visibility flag here, so the read_status marker shows only when
        // unread_status is 1.
        helper.setGone(R.id.read_status, 1 == item.getUnread_status());
        helper.setText(R.id.reply_count, item.getReply_total() + "条评论");


        // Name and avatar are resolved from the activity, not from the record, so they come from
        // the same call on every row.
        tv_username.setText(ApiUrls.resolveUsername(activity));

        ImageLoader.load(activity, ApiUrls.resolveAvatarUrl(activity), av_head);
        tv_time.setText(item.getInputtime());
        ImageLoader.loadWithListener(activity, item.getThumb(), video_preview, R.drawable.img_master_video_empty, null);
        // The duration string must parse as a whole number, otherwise Long.parseLong throws
        // NumberFormatException.
        video_duration.setText(CommonUtil.formatDuration(Long.parseLong(item.getDuration())));


        if (CommonUtil.isValidString(item.getContent())) {
            tv_video_desc.setText("#还课说明# " + item.getContent());
        } else {
            tv_video_desc.setText("#还课说明# " + ("无"));
        }


        // The star string must parse as a float; a rating of 0 swaps the rating block for the
        // empty placeholder.
        float rating = Float.parseFloat(item.getStar());
        star_eamil.setVisibility(rating == 0 ? View.VISIBLE : View.GONE);
        star_layout.setVisibility(rating == 0 ? View.GONE : View.VISIBLE);

        // Without an assistant user the tutor avatar and name are cleared, so a recycled row does
        // not keep the previous tutor.
        if (item.getAssistant_user() != null) {
            ImageLoader.load(activity, item.getAssistant_user().getAvatar(), iv_teacher_head);
            tv_teacher_name.setText(item.getAssistant_user().getUsername());
        } else {
            iv_teacher_head.setImageDrawable(null);
            tv_teacher_name.setText("");
        }

        tv_teacher_time.setText(item.getComment_inputtime());
        // All four reply views are hidden first because rows are recycled; the switch then reveals
        // only the one matching content_type, and an unlisted type leaves all hidden.
        helper.setGone(R.id.teacher_comment, false);
        helper.setGone(R.id.teacher_comment_picture, false);
        helper.setGone(R.id.teacher_comment_video, false);
        helper.setGone(R.id.teacher_comment_audio, false);
        switch (item.getContent_type()) {
            case 1:
                //回复内容 文字
                tv_teacher_comment.setText(item.getComment());
                if (CommonUtil.isValidString(item.getComment())) {
                    tv_teacher_comment.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                //回复内容 图片
                ImageLoader.load(activity, item.getPicture(), (ImageView) helper.getView(R.id.teacher_comment_picture));
                helper.setGone(R.id.teacher_comment_picture, true);
                // Picture, video and audio reply views are registered as child clicks, so taps go
                // to the adapter's item-child click listener.
                helper.addOnClickListener(R.id.teacher_comment_picture);
                break;
            case 4:
                //回复内容 视频
                helper.setGone(R.id.teacher_comment_video, true);
                ImageLoader.load(activity, item.getVideo_thumb(), (ImageView) helper.getView(R.id.comment_video_thumb));
                helper.addOnClickListener(R.id.teacher_comment_video);
                break;
            case 3:
                //回复内容 音频
                helper.setGone(R.id.teacher_comment_audio, true);
                helper.addOnClickListener(R.id.teacher_comment_audio);
                ImageView audio_play_icon = (ImageView) helper.getView(R.id.comment_audio_play_icon);
                // Loading swaps the play icon for the spinner; the state observer clears the flag
                // when code 2 arrives.
                if (item.isLoadingSound()) {
                    helper.getView(R.id.comment_audio_loading).setVisibility(View.VISIBLE);
                    audio_play_icon.setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.comment_audio_loading).setVisibility(View.GONE);
                    audio_play_icon.setVisibility(View.VISIBLE);
                }

                if (item.getAudioStatus() == 0) {
                    audio_play_icon.setSelected(false);
                } else if (item.getAudioStatus() == 1) {
                    audio_play_icon.setSelected(true);
                }

                ProgressBar progress = (ProgressBar) helper.getView(R.id.progress_comment_audio);
                // The maximum is set only once a length above 0 is known; until then the bar keeps
                // its previous maximum while the position is applied.
                if (item.getSoundDuration() > 0) {
                    progress.setMax(item.getSoundDuration());
                }
                progress.setProgress(item.getCurrentSoundDuration());
                break;
        }

        star_teacher.setRating(rating);
        tv_teacher_haopin.setVisibility(complete ? View.VISIBLE : View.GONE);
        tv_teacher_daipin.setVisibility(complete ? View.GONE : View.VISIBLE);

        // A completed record rated below 3 shows neither label: rating 2.5 with complete true
        // hides both, rating 4 shows the completed label, and any rating with complete false shows
        // the to-do label.
        if (rating < 3 && complete) {
            tv_teacher_haopin.setVisibility(View.GONE);
            tv_teacher_daipin.setVisibility(View.GONE);
        }

        // A fresh listener is set on each bind so the tap opens VideoPreviewActivity with this
        // row's fileid.
        video_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String fileid = item.getFileid();
                VideoPreviewActivity.launch(activity, fileid);
            }
        });

        // The to-do label and the comment info area are also forwarded as child clicks.
        helper.addOnClickListener(R.id.teacher_status_todo);
        helper.addOnClickListener(R.id.comment_info);
    }

    public void setComplete(boolean historyComplete) {
        this.complete = historyComplete;
    }
}
