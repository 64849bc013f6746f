/*
 * Binds content rows whose look depends on the category id. "157" renders a live broadcast with
 * host and state, "6" renders a song with score and video markers, and any other id renders a
 * video or course with duration, artist, chapters and price. Holders are reused, so convert first
 * sets shared visibilities, then each branch overrides some of them, and the final lines recompute
 * container visibility from their children. Taps on registered child views reach the constructor's
 * listener, which opens the player or a category dialog. getItemCount can cap the visible rows at
 * maxShowNum.
 */
package com.evtetro.dygq.adapter.product;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.TvActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.player.video.DensityUtils;
import com.evtetro.dygq.ui.self.RankView;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.ui.self.VipView_New;
import com.evtetro.dygq.ui.self.dialog.DoScoreDialog;
import com.evtetro.dygq.ui.self.dialog.tv.DoProgramDialog;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import pl.droidsonroids.gif.GifImageView;

public class ContentAdapter extends BaseQuickAdapter<ContentBean, BaseViewHolder> {
    /**
     * When true, getItemCount reports at most maxShowNum rows; the data list itself is left
     * intact.
     */
    private boolean limitEnabled = true;
    private int maxShowNum = 10;

    public int getMaxShowNum() {
        return maxShowNum;
    }

    public boolean isLimitEnabled() {
        return limitEnabled;
    }

    public void setLimitEnabled(boolean limitEnabled) {
        this.limitEnabled = limitEnabled;
    }

    private final BaseActivity activity;

    public ContentAdapter(BaseActivity activity) {
        super(R.layout.adapter_product_content);
        this.activity = activity;
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ContentBean bean = getData().get(position);
                if (R.id.video == view.getId()) {
                    // The video button opens the TV player for the item's programme id, whatever
                    // its category.
                    TvActivity.launch(activity, bean.getJiemuid());
                } else {
                    switch (bean.getCatId()) {
                        case "6":
                            new DoScoreDialog(activity, "12", bean, new RankView.OnDialogListener() {
                                @Override
                                public void onDialog(AlertDialog dialog) {

                                }
                            }).show();
                            break;
                        case "8":
                            new DoProgramDialog(activity, 5).show(bean, new DoProgramDialog.OnPlayListener() {
                                @Override
                                public void onPlay() {

                                }
                            });
                            break;
                    }
                }
            }
        });
    }

    /**
     * Returns the one-based index with a trailing dot, zero-padded below 10: 0 gives "01.", 9
     * gives "10." and 99 gives "100.".
     */
    public static String formatIndex(int num) {
        return (num + 1) < 10 ? ("0" + String.valueOf(num + 1) + ".") : (String.valueOf(num + 1) + ".");
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ContentBean bean) {
        // Rows without a bean or a valid id skip all binding.
        if (bean == null || !CommonUtil.isValidString(bean.getId())) {
            return;
        }

        int index = holder.getBindingAdapterPosition();
        // setGone(id, true) makes a view visible and false makes it gone, so the dividers show on
        // every row except the last one counted by getItemCount; with a cap of 10, row 9 has none.
        holder.setGone(R.id.line, index != getItemCount() - 1);
        holder.setGone(R.id.line1, index != getItemCount() - 1);
        TextView title = holder.getView(R.id.title);
        title.setText(bean.getTitle());
        TvVipTapView goods_tag  = holder.getView(R.id.tv_vip);
        goods_tag.showRemoteTap(bean.getGoods_tags());
        TvVipTapView tv_goods_tag  = holder.getView(R.id.goods_tag);
        tv_goods_tag.showRemoteTap(bean.getGoods_tags());
        // 封面图片
        RoundedImageView thumb = holder.getView(R.id.thumb);
        // 封面图片容器
        ShadowLayout thumb_box = holder.getView(R.id.thumb_box);
        if (CommonUtil.isValidString(bean.getThumb())) {
            ImageLoader.load(activity, bean.getThumb(), thumb);
        }
        // 歌曲名称（点歌/参赛）
        holder.setText(R.id.song_title, bean.getTitle());
        // 演唱者（点歌/参赛）
        holder.setText(R.id.s_artist, CommonUtil.isValidString(bean.getZhengren()) ? bean.getZhengren() : "未知艺术家");
        // 是否显示乐谱图标（点歌/参赛）
        holder.setGone(R.id.score, CommonUtil.parseIntSafe(bean.getChartid()) > 0);
        // 是否显示乐谱信息（点歌/参赛）
        holder.setGone(R.id.s_score, CommonUtil.parseIntSafe(bean.getChartid()) > 0);
        // 是否显示视频信息（点歌/参赛）
        holder.setGone(R.id.s_video, CommonUtil.parseIntSafe(bean.getVideoid()) > 0);
        // 直播标记（直播）
        holder.setGone(R.id.live_state, "157".equals(bean.getCatId()));
        // Live rows ("157") show the live marker and host block and hide the video info and
        // description; other rows do the reverse.
        holder.setGone(R.id.user_layout, "157".equals(bean.getCatId()));

        holder.setGone(R.id.video_info_layout, !"157".equals(bean.getCatId()));

        holder.setGone(R.id.des, !"157".equals(bean.getCatId()));

        // The chapter count shows only for category "8"; the song layout shows only for "6", which
        // hides the video layout.
        holder.setGone(R.id.chapter, "8".equals(bean.getCatId()));

        holder.setGone(R.id.song_layout, "6".equals(bean.getCatId()));
        holder.setGone(R.id.video_layout, !"6".equals(bean.getCatId()));

        holder.setGone(R.id.todo, !"203".equals(bean.getCatId()));
        holder.setGone(R.id.single_info, !singleCourse && CommonUtil.parseIntSafe(bean.getS_goodsid()) > 0);
        holder.setGone(R.id.single_price, !"1".equals(bean.getS_goods_buy()));
        // duration_box starts hidden, and only the generic branch turns it back on.
        holder.setGone(R.id.duration_box, false);

        if ("157".equals(bean.getCatId())) {
            // Live thumbnails get a 3dp inset and 2dp corners. The generic branch sets its own
            // inset and radius because holders are reused across categories.
            int offset = DensityUtils.dp2px(activity, 3);
            thumb_box.setPadding(offset, offset, offset, offset);
            int redius = DensityUtils.dp2px(activity, 2);
            thumb.setCornerRadius(redius);
            thumb_box.setCornerRadius(redius);
            TvVipTapView tagView = holder.getView(R.id.live_tags);
            tagView.showRemoteTap(bean.getLive_tags());

            // 用户
            PersonBean personBean = bean.getTeacher();
            // Falls back to teacher_info when teacher is absent; with neither, the host name,
            // badge and avatar are not bound.
            if (personBean == null) {
                personBean = bean.getTeacher_info();
            }
            if (personBean != null) {
                VipView_New vipView = holder.getView(R.id.vip);
                vipView.init(personBean.getTagUrl());
                // 用户名
                holder.setText(R.id.username, personBean.getUsername());
                // 头像
                ImageView avatar = holder.getView(R.id.avatar);
                ImageLoader.load(activity, personBean.getAvatar(), avatar);
            }

            // 直播状态
            String state = bean.getState();
            GifImageView iconView = holder.getView(R.id.state_icon);
            TextView iconTv = holder.getView(R.id.state);
            // States "0" and "3" show the start time, "1" shows live and "2" shows playback; any
            // other value leaves the previous text and icon in place.
            switch (state) {
                case "0": // 直播即将开始
                case "3":
                    iconTv.setText("直播即将开始·" + bean.getStart_time());
                    iconView.setImageResource(R.drawable.icon_coming_soon);
                    break;
                case "1":
                    iconTv.setText("正在直播中");
                    iconView.setImageResource(R.drawable.icon_state_living);
                    break;
                case "2":
                    iconTv.setText("直播正在回放");
                    iconView.setImageResource(R.drawable.icon_playback);
                    break;
            }
        } else if ("6".equals(bean.getCatId())) {
            // Song rows override the earlier chartid/videoid checks: the video marker follows
            // jiemuid, the score marker follows qupuid, and the download marker shows when
            // download_status is 3.
            holder.setGone(R.id.s_video, CommonUtil.parseIntSafe(bean.getJiemuid()) > 0);
            holder.setGone(R.id.isdownload, bean.getDownload_status() == 3);
            holder.setGone(R.id.s_score, CommonUtil.parseIntSafe(bean.getQupuid()) > 0);
            holder.setGone(R.id.info, holder.getView(R.id.s_video).getVisibility() == View.VISIBLE||holder.getView(R.id.s_score).getVisibility() == View.VISIBLE);
        } else {
            thumb_box.setPadding(0, 0, 0, 0);
            int redius = DensityUtils.dp2px(activity, 6);
            thumb.setCornerRadius(redius);
            thumb_box.setCornerRadius(redius);
            // A parsed duration above zero is formatted; anything else shows "--:--".
            if (CommonUtil.parseLongSafe(bean.getDuration_l()) > 0) {
                // 时长
                holder.setText(R.id.v_duration, CommonUtil.formatDuration(CommonUtil.parseLongSafe(bean.getDuration_l())));
            } else {
                // 时长
                holder.setText(R.id.v_duration, "--:--");
            }
            // 艺术家
            if (CommonUtil.isValidString(bean.getZhengren())) {
                // The artist line is visible only when the name is a valid string.
                holder.setText(R.id.artist, bean.getZhengren());
                holder.setGone(R.id.artist, true);
            } else {
                holder.setGone(R.id.artist, false);
            }
            holder.setText(R.id.artist, CommonUtil.isValidString(bean.getZhengren()) ? bean.getZhengren() : "未知艺术家");
            // The description defaults to the play count, so hits 120 gives "120次播放". A filenum of
            // "0" then replaces it with the coming-soon label and hides video_info.
            holder.setText(R.id.des, bean.getHits() + "次播放");
            // 课程共有章节
            holder.setText(R.id.chapter, "共" + bean.getFilenum() + "章节");
            holder.setGone(R.id.video_info, !"0".equals(bean.getFilenum()));
            if ("0".equals(bean.getFilenum())) {
                //即将上线章节
                holder.setText(R.id.des, "即将上线");
            }
            // Price text is set only for single-sale items; a null price leaves just the currency
            // suffix.
            if (CommonUtil.parseIntSafe(bean.getS_goodsid()) > 0) {
                String p = bean.getS_goods_price();
                holder.setText(R.id.single_price, (p == null ? "" : p) + "琴币");
            }
            holder.setGone(R.id.duration_box, true);
        }
        // These registrations decide which child views feed the constructor's click listener.
        holder.addOnClickListener(R.id.todo);
        holder.addOnClickListener(R.id.song_todo);
        holder.addOnClickListener(R.id.video);
        // goods_info shows when either single_info or the VIP tag view is not gone, so this must
        // run after both have been set.
        holder.setGone(R.id.goods_info,holder.getView(R.id.single_info).getVisibility() != View.GONE
                || holder.getView(R.id.tv_vip).getVisibility() != View.GONE);
        // info is recomputed here because the song branch may change s_video and s_score; it shows
        // when either marker is visible.
        holder.setGone(R.id.info, holder.getView(R.id.s_video).getVisibility() == View.VISIBLE||holder.getView(R.id.s_score).getVisibility() == View.VISIBLE);
    }

    /**
     * When true, single_info stays gone on every row. The setter does not refresh the list, so the
     * change shows on the next bind.
     */
    private boolean singleCourse = false;

    public void setSingleCourse(boolean singleCourse) {
        this.singleCourse = singleCourse;
    }

    @Override
    public int getItemCount() {
        int num = getData().size();
        // With the limit on, 25 items and maxShowNum 10 give 10, and 7 items give 7; with the
        // limit off, all 25 count.
        return num >= maxShowNum && limitEnabled ? maxShowNum : num;
    }

    /**
     * The setter does not notify the adapter; the new cap is seen on the next layout or refresh.
     */
    public void setMaxShowNum(int showNum) {
        maxShowNum = showNum;
    }
}
