/*
 * Binds album-like content beans into one of two card layouts, picked once at construction by
 * isScoreList, and opens ScorelistActivity or SonglistActivity on tap. Each bind fills the
 * thumbnail, title, a type tip chosen from modelid, a score or track count, and the owner's
 * avatar, name and VIP tag. It then caps the username's width to the space left in that row, so a
 * long name cannot push the other parts out. The context must be an Activity for the screen-width
 * lookup.
 */
package com.evtetro.dygq.adapter.search;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ScorelistActivity;
import com.evtetro.dygq.activity.SonglistActivity;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.ui.self.VipView_New;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class SSAlbumAdapterV2 extends BaseQuickAdapter<ContentBean, BaseViewHolder> {
    private Context context;
    boolean isScoreList;//是否是谱单？

    /**
     * Both the layout choice and the click target depend on isScoreList, so one adapter instance
     * cannot mix score lists and song lists.
     */
    public SSAlbumAdapterV2(Context context, ArrayList<ContentBean> data,boolean isScoreList) {
        super(isScoreList?R.layout.item_s_scorelist_big:R.layout.item_s_songlist_big, data);
        this.context = context;
        this.isScoreList = isScoreList;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the bean up by position in the current data at click time, so it matches
                // the row that was tapped even after the list changes.
                ContentBean bean = getData().get(position);
                if(isScoreList)
                    ScorelistActivity.launch(context,bean.getModelid(),bean.getTitle(),bean.getId());
                else
                    SonglistActivity.start(context,bean.getModelid(),bean.getTitle(),bean.getId());

            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContentBean item) {
        bindAlbumView(helper,item);
    }

    public void bindAlbumView(BaseViewHolder helper,ContentBean bean) {//便捷的将默认主题的View取出
        AlbumHolder albumHolder = new AlbumHolder();
        albumHolder.thumb = (ImageView) helper.getView(R.id.thumb);
        albumHolder.title = (TextView) helper.getView(R.id.title);
        albumHolder.avatar = (CircleImageView) helper.getView(R.id.avator);
        albumHolder.username = (TextView) helper.getView(R.id.username);
        albumHolder.vip = (VipView_New) helper.getView(R.id.vip);
        albumHolder.count = (TextView) helper.getView(R.id.count);
        albumHolder.tip = (TextView) helper.getView(R.id.tip);
        albumHolder.userLayout = helper.getView(R.id.userlayout);
        // Binding runs only for a bean with a non-empty title.
        if (bean != null && CommonUtil.isValidString(bean.getTitle())) {//先刷个名字和缩略图
            ImageLoader.load(context, bean.getThumb(), albumHolder.thumb);
            albumHolder.title.setText(bean.getTitle());
            // The four modelid checks are exclusive; the selected state switches the tip between
            // its two looks.
            if (bean.getModelid().equals("46")) {//如果是曲单
                albumHolder.tip.setText("曲单");
                albumHolder.tip.setSelected(false);
            }
            if (bean.getModelid().equals("48")) {//如果是电台
                albumHolder.tip.setText("电台");
                albumHolder.tip.setSelected(true);
            }
            if (bean.getModelid().equals("47")) {//如果是谱单
                albumHolder.tip.setText("谱单");
                albumHolder.tip.setSelected(false);
            }
            if (bean.getModelid().equals("49")) {//如果是专栏
                albumHolder.tip.setText("专栏");
                albumHolder.tip.setSelected(true);
            }
            // The count label uses qupus for score lists and zhengqus otherwise; the same string
            // is measured again below, so both places must stay in step.
            if(isScoreList)
                albumHolder.count.setText(bean.getQupus() + "首谱");
            else
                albumHolder.count.setText(bean.getZhengqus() + "首曲");
            PersonBean user = bean.getUser();
            if (user != null) {//刷用户信息
                ImageLoader.load(context, user.getAvatar(), albumHolder.avatar);
                albumHolder.username.setText(user.getUsername());
                String tagUrl = user.getTagUrl();
                albumHolder.vip.init(tagUrl);  //刷新VipView
            }
            if (user != null) {
                int maxWidth = DisplayUtils.getScreenWidth((Activity) context);
                // The space taken to the left of the username differs per layout: two p10 gaps
                // plus 75dp for score lists, or p12 plus p6 plus 85dp for song lists.
                int offset = isScoreList?(context.getResources().getDimensionPixelOffset(R.dimen.p10) * 2+DisplayUtils.dpToPx(context,75.0))
                        :(context.getResources().getDimensionPixelOffset(R.dimen.p12)
                        + context.getResources().getDimensionPixelOffset(R.dimen.p6)
                        + DisplayUtils.dpToPx(context, 85.0));

                // Available width is the screen width minus that left space, the right padding,
                // the tip measured with the 曲单 sample text, the count text and several fixed gaps.
                // For example, a 1080px screen with 700px taken leaves 380px.
                offset = (int) (maxWidth
                        - offset//向左
                        - context.getResources().getDimensionPixelOffset(R.dimen.p10)
                        - context.getResources().getDimensionPixelOffset(R.dimen.p2) * 2//向右
                        - albumHolder.tip.getPaint().measureText("曲单")
                        - context.getResources().getDimensionPixelOffset(R.dimen.p14)
                        - context.getResources().getDimensionPixelOffset(R.dimen.p15)
                        - albumHolder.count.getPaint().measureText((isScoreList?bean.getQupus() + "首谱":bean.getZhengqus() + "首曲")
                )
                        - context.getResources().getDimensionPixelOffset(R.dimen.p20)//用户名的展示
                        - context.getResources().getDimensionPixelOffset(R.dimen.p3)//用户名的展示
                        - context.getResources().getDimensionPixelOffset(R.dimen.p8)//用户名的展示
                        - context.getResources().getDimensionPixelOffset(R.dimen.p12));
                int des = (int) albumHolder.username.getPaint().measureText(user.getUsername());
                // The name keeps its natural width when it fits. With 380px available, a name
                // measuring 250px gets 250px and one measuring 500px is cut to 380px.
                int width = Math.min(offset, des);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The p8 and p3 margins are the same gaps already subtracted above, so the name
                // plus its margins fits the computed space.
                params.setMargins(context.getResources().getDimensionPixelOffset(R.dimen.p8), 0, context.getResources().getDimensionPixelOffset(R.dimen.p3), 0);
                albumHolder.username.setLayoutParams(params);
            }
        }
    }

    public class AlbumHolder {
        public ImageView thumb;
        public TextView title;
        public CircleImageView avatar;
        public TextView username;
        public VipView_New vip;
        public TextView count;
        public TextView tip;
        public View userLayout;
    }
}
