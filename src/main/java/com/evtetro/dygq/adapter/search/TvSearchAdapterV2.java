/*
 * Binds TV program search results into cards and routes taps: beans with catId 203 open
 * MasterTvColumnActivity, all others open TvActivity. bindView fills the title, play count,
 * duration, zhengren link, chapter count and cover, switches to a preview style when files is 0,
 * and shows VIP tags and a single-purchase price. The visibility of the wrapper views goodsInfo
 * and info is worked out last, from the child visibilities set just before. The context must be a
 * BaseActivity for the action dialog.
 */
package com.evtetro.dygq.adapter.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.MasterTvColumnActivity;
import com.evtetro.dygq.activity.TvActivity;
import com.evtetro.dygq.activity.ZhengrenActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.ui.self.dialog.tv.DoProgramDialog;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.joooonho.SelectableRoundedImageView;

public class TvSearchAdapterV2 extends BaseQuickAdapter<ContentBean, BaseViewHolder> {
    private Context context;

    public TvSearchAdapterV2(Context context) {
        super(R.layout.item_tv_search_v2);
        this.context = context;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ContentBean bean = getData().get(position);
                // Uses string equality on catId, so a null catId falls through to TvActivity
                // instead of throwing.
                if ("203".equals(bean.getCatId())) {
                    MasterTvColumnActivity.startByJiemuId(context, bean.getId());
                } else {
                    TvActivity.launch(context, getData().get(position).getId());
                }
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContentBean item) {
        bindView(helper,item);
    }

    public void bindView(BaseViewHolder helper, ContentBean bean) {//便捷的将默认主题的View取出
        TvSearchHolder tvHolder = new TvSearchHolder();
        tvHolder.title = (TextView) helper.getView(R.id.title);
        tvHolder.thumb = (SelectableRoundedImageView) helper.getView(R.id.thumb);
        tvHolder.todo = (ImageView) helper.getView(R.id.todo);
        tvHolder.shadow =  helper.getView(R.id.shadow);
        tvHolder.tvVip = (TvVipTapView) helper.getView(R.id.tv_vip);
        tvHolder.chapter = (TextView) helper.getView(R.id.chapter);
        tvHolder.score = (TextView) helper.getView(R.id.score);
        tvHolder.artist = (TextView) helper.getView(R.id.artist);
        tvHolder.labelPre = (TextView) helper.getView(R.id.label_pre);
        tvHolder.singleInfo =  helper.getView(R.id.single_info);
        tvHolder.singlePrice = (TextView) helper.getView(R.id.single_price);
        tvHolder.goodsInfo =  helper.getView(R.id.goods_info);
        tvHolder.des = (TextView) helper.getView(R.id.des);
        tvHolder.info =  helper.getView(R.id.info);
        if (bean != null && CommonUtil.isValidString(bean.getId())) {
            tvHolder.title.setText(bean.getTitle());
            tvHolder.des.setText(bean.getHits() + "次播放");
            // The text is set only for a positive parsed duration, and setGone with the same test
            // shows the view only then; a duration of 0 hides it.
            if (CommonUtil.parseLongSafe(bean.getDuration()) > 0) {
                helper.setText(R.id.duration,CommonUtil.formatDuration(CommonUtil.parseLongSafe(bean.getDuration())));
            }
            helper.setGone(R.id.duration,CommonUtil.parseLongSafe(bean.getDuration())>0);

            if (CommonUtil.isValidString(bean.getZhengren())) {
                tvHolder.artist.setText(bean.getZhengren());
                tvHolder.artist.setVisibility(View.VISIBLE);
            } else {
                tvHolder.artist.setVisibility(View.GONE);
            }
            // Enabled only when there is a zhengren, matching the visibility choice just above.
            tvHolder.artist.setEnabled(CommonUtil.isValidString(bean.getZhengren()));
            // filenum is preferred for the chapter count, and files is used when filenum is empty.
            if (CommonUtil.isValidString(bean.getFilenum())) {
                tvHolder.chapter.setText("共" + bean.getFilenum() + "章节");
            } else {
                tvHolder.chapter.setText("共" + bean.getFiles() + "章节");
            }
            tvHolder.score.setVisibility(CommonUtil.parseIntSafe(bean.getChartid())>0?View.VISIBLE:View.GONE);
            ImageLoader.load(context, bean.getThumb(), tvHolder.thumb);
            // A files value of "0" switches the card to its preview style: grey title, preview
            // label shown, play count kept in place but invisible, and score and chapter removed.
            if ("0".equals(bean.getFiles())) {//说明没有文章
                tvHolder.title.setTextColor(0xff999999);
                tvHolder.labelPre.setVisibility(View.VISIBLE);
                tvHolder.des.setVisibility(View.INVISIBLE);
                tvHolder.score.setVisibility(View.GONE);
                tvHolder.chapter.setVisibility(View.GONE);
            } else {
                tvHolder.title.setTextColor(0xff333333);
                tvHolder.labelPre.setVisibility(View.GONE);
                tvHolder.des.setVisibility(View.VISIBLE);
                tvHolder.score.setVisibility(View.VISIBLE);
                tvHolder.chapter.setVisibility(View.VISIBLE);
            }

            // The dialog opens with this row's bean; the context cast requires a BaseActivity
            // host.
            tvHolder.todo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new DoProgramDialog((BaseActivity) context, 0).show(bean);
                }
            });

            bean.getParent();

            tvHolder.artist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZhengrenActivity.start(TvSearchAdapterV2.this.context,bean.getZhengrenid());
                }
            });

            // The goodsInfo check below reads tvVip's visibility as it stands after this call.
            tvHolder.tvVip.showRemoteTap(bean.getGoods_tags());

            // A positive s_goodsid shows the single-purchase block; the price line inside it is
            // hidden when s_goods_buy is "1".
            if (CommonUtil.parseIntSafe(bean.getS_goodsid())>0) {
                tvHolder.singleInfo.setVisibility(View.VISIBLE);
                tvHolder.singlePrice.setText(bean.getS_goods_price() + "琴币");
                if ("1".equals(bean.getS_goods_buy())) {
                    tvHolder.singlePrice.setVisibility(View.GONE);
                } else {
                    tvHolder.singlePrice.setVisibility(View.VISIBLE);
                }
            } else {
                tvHolder.singleInfo.setVisibility(View.GONE);
            }

            // goodsInfo is hidden only when both the single-purchase block and the VIP tag view
            // are GONE; INVISIBLE counts as shown.
            if (tvHolder.singleInfo.getVisibility()==View.GONE&&tvHolder.tvVip.getVisibility()==View.GONE) {
                tvHolder.goodsInfo.setVisibility(View.GONE);
            } else {
                tvHolder.goodsInfo.setVisibility(View.VISIBLE);
            }

            // info is hidden only when the preview label, score and chapter are all GONE, so it
            // must run after every branch above has set them.
            if (tvHolder.labelPre.getVisibility()==View.GONE&&tvHolder.score.getVisibility()==View.GONE&&tvHolder.chapter.getVisibility()==View.GONE) {
                tvHolder.info.setVisibility(View.GONE);
            } else {
                tvHolder.info.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A plain set of fields for one bind; a new one is built on each convert call instead of being
     * cached in the view.
     */
    public class TvSearchHolder {
        public TextView title;
        public SelectableRoundedImageView thumb;
        public ImageView todo;
        public View shadow;
        public TvVipTapView tvVip;
        public TextView chapter;
        public TextView score;
        public TextView artist;
        public TextView labelPre;
        public View singleInfo;
        public TextView singlePrice;
        public View goodsInfo;
        public TextView des;
        public View info;
    }
}
