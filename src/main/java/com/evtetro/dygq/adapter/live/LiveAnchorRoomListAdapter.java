/*
 * Binds live-room column rows. Each row shows the cover, remote tags, the title, and a status line
 * chosen by the item's state string. convert resets the content alpha before the switch because
 * rows are recycled. Only the replay state dims the row, so without the reset a row reused from a
 * replay item would stay faded.
 */
package com.evtetro.dygq.adapter.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import pl.droidsonroids.gif.GifImageView;

/**
 直播间专栏列表
 */
public class LiveAnchorRoomListAdapter extends BaseQuickAdapter<ContentBean, BaseViewHolder> {
    /**
     * Serves as the context for image loading in convert.
     */
    private final BaseActivity activity;
    public LiveAnchorRoomListAdapter(BaseActivity activity) {
        super(R.layout.adapter_live_anchor_room_list);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContentBean item) {
        // The cover uses default_live_thumb as its fallback drawable, and no load listener is
        // attached.
        ImageLoader.loadWithListener(activity, item.getThumb(), (ImageView) helper.getView(R.id.thumb), R.drawable.default_live_thumb, null);
        TvVipTapView tagsView = helper.getView(R.id.live_tags);
        tagsView.showRemoteTap(item.getLive_tags());
        helper.setText(R.id.title,item.getTitle());
        String state = item.getState();
        TextView stateView = helper.getView(R.id.state);
        GifImageView stateIconView =helper.getView(R.id.state_icon);
        View contentLayout = helper.getView(R.id.content_layout);
        contentLayout.setAlpha(1f);
        // getState() must not be null here, since a switch on a null String throws
        // NullPointerException. Other unknown values fall through to default and leave the status
        // views as they were.
        switch (state){
            case "1"://正在直播中
                stateView.setText("正在直播中");
                stateIconView.setImageResource(R.drawable.icon_state_living);
                break;
            case "2":
                //直播结束 -> 直播回放
                stateView.setText("直播正在回放");
                stateIconView.setImageResource(R.drawable.icon_playback);
                //置灰的透明度设置
                contentLayout.setAlpha(0.6F);
                break;
            // States "0" and "3" share the upcoming layout, and the start time is appended after
            // the dot, e.g. "直播即将开始·20:00".
            case "0":
            case "3":
                //即将直播 直播即将开始·开始时间
                stateView.setText("直播即将开始·"+item.getStart_time());
                stateIconView.setImageResource(R.drawable.icon_coming_soon);
                break;
            default:
                break;
        }

    }



}
