/*
 * Binds the single live sessions inside a course package: title, tags, cover, state text and icon,
 * and teacher, plus an action label shown only in buy mode. The buyMode flag is shared by convert
 * and the click listener. When it is false, rows hide their actions and taps do nothing; when it
 * is true, taps enter the live room through LiveEntryHelper. setBuyMode only stores the flag, so
 * rows already on screen change only after they are bound again.
 */
package com.evtetro.dygq.adapter.live;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.module.live.LiveEntryHelper;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.ui.self.VipView_New;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

/**
 * 直播、课包详情li列表适配器
 * */
public class LivePackageLiveClassAdapter extends BaseQuickAdapter<ContentBean, BaseViewHolder> {

    private final BaseActivity activity;
    /**
     * Defaults to false, so a new adapter shows no actions and ignores taps until setBuyMode(true)
     * is called.
     */
    private boolean buyMode = false;

    public LivePackageLiveClassAdapter(BaseActivity activity) {
        super(R.layout.adapter_live_package_live_class);
        this.activity = activity;

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (buyMode) {
                    ContentBean contentBean = getData().get(position);
                    // Enters the room for the tapped session using its id, teacher uid, state and
                    // mode.
                    LiveEntryHelper.enterLive(activity, contentBean.getId(), contentBean.getTeacher_uid(),
                            contentBean.getState(), contentBean.getMode());
                }
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContentBean item) {
        TextView bt = (TextView) helper.getView(R.id.state);
        GifImageView stateIcon = (GifImageView) helper.getView(R.id.state_icon);
        TvVipTapView liveTags = (TvVipTapView) helper.getView(R.id.live_tags);
        helper.setText(R.id.title, item.getTitle());
        liveTags.showRemoteTap(item.getLive_tags());
        ImageView thumb = (ImageView) helper.getView(R.id.thumb);
        TextView togo = (TextView) helper.getView(R.id.togo);
        ViewGroup actionLayout = (ViewGroup) helper.getView(R.id.actions);
        // States 0 and 3 show the start time, 1 shows live now and 2 shows playback, each with its
        // own icon.
        switch (item.getState()) {
            case "3":
            case "0":
                String text = "直播即将开始" + "·" + item.getStart_time();
                bt.setText(text);
                stateIcon.setImageResource(R.drawable.icon_coming_soon);
                break;
            case "1":
                bt.setText("正在直播中");
                stateIcon.setImageResource(R.drawable.icon_state_living);
                break;
            case "2":
                bt.setText("直播正在回放");
                stateIcon.setImageResource(R.drawable.icon_playback);
                break;
        }
        ImageLoader.load(activity, item.getThumb(), thumb);
        PersonBean person = item.getTeacher_info();
        CircleImageView avatar = (CircleImageView) helper.getView(R.id.avatar);
        TextView username = (TextView) helper.getView(R.id.username);
        VipView_New vip = (VipView_New) helper.getView(R.id.vip);
        // With a teacher, the avatar, the name and a badge built from getModelid are shown.
        // Without one, the default avatar, an empty name and a hidden badge keep a recycled row
        // from showing the previous teacher.
        if (person != null) {
            ImageLoader.load(activity, person.getAvatar(), avatar);
            username.setText(person.getUsername());
            vip.setVisibility(View.VISIBLE);
            vip.init(person.getModelid());
        } else {
            ImageLoader.loadWithListener(activity, null, avatar, R.drawable.default_avatar, null);
            username.setText("");
            vip.setVisibility(View.GONE);
        }

        boolean hasRecord = item.hasRecorde();
        String state = item.getState();
        if (buyMode) {
            togo.setTextColor(0xff666666);
            actionLayout.setVisibility(View.VISIBLE);
            String btStr = "";
            // States 0, 1 and 3 read 进入直播间>; state 2 reads 查看回放> only when a recording exists and
            // 暂无回放 otherwise; any other state leaves an empty label.
            switch (state) {
                case "0":
                case "1":
                case "3":
                    btStr = "进入直播间>";
                    break;
                case "2":
                    btStr = hasRecord ? "查看回放>" : "暂无回放";
                    break;
            }
            togo.setText(btStr);
        } else {
            actionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Call before the list is bound, or refresh the adapter afterwards, because rows read the flag
     * only inside convert.
     */
    public void setBuyMode(boolean buyMode) {
        this.buyMode = buyMode;
    }
}
