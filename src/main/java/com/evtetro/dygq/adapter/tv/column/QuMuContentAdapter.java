/*
 * Binds each ContentBean to one row showing title, privilege tag, cover, play count, chapter
 * count, a score badge and single-purchase pricing; tapping a row opens TvActivity for that item's
 * id. Visibility is driven by fields parsed with CommonUtil.parseIntSafe and by exact matches
 * against "0" and "1".
 */
package com.evtetro.dygq.adapter.tv.column;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.TvActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;

public class QuMuContentAdapter extends BaseQuickAdapter<ContentBean, BaseViewHolder> {
    private final BaseActivity activity;

    public QuMuContentAdapter(BaseActivity activity) {
        super(R.layout.adapter_qu_mu_content);
        this.activity = activity;

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ContentBean data = getData().get(i);
                TvActivity.launch(activity, data.getId());
            }
        });
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContentBean item) {
        //标题
        helper.setText(R.id.title, item.getTitle());
        //特权打标
        TvVipTapView view = helper.getView(R.id.tv_vip);
        view.showRemoteTap(item.getGoods_tags());
        //封面
        RoundedImageView thumb = helper.getView(R.id.thumb);
        ImageLoader.load(activity, item.getThumb(), thumb);
        //描述
        helper.setText(R.id.des, item.getHits() + "次播放");
        //共几节
        String filenum = item.getFilenum();
        // A null filenum falls back to files; a non-null filenum is used as is. For example,
        // filenum null and files "8" gives 共8章节.
        if (filenum == null) {
            if (item.getFiles() != null) {
                filenum = item.getFiles();
            }
        }
        helper.setText(R.id.chapter, "共" + filenum + "章节");
        int qupuid = CommonUtil.parseIntSafe(item.getQupuid());

        // setGone shows the view when its flag is true, so the score badge appears only when
        // qupuid parses above zero.
        helper.setGone(R.id.score, qupuid > 0);
        // When filenum is exactly "0", the chapter info is hidden and the play count set earlier
        // is overwritten with the coming-soon text, so this must stay after the first des
        // assignment.
        helper.setGone(R.id.video_info, !"0".equals(filenum));
        if ("0".equals(filenum)) {
            helper.setText(R.id.des, "即将上线");
        }
        String sgoodsid = item.getS_goodsid();
        // The single-purchase block appears only for a positive s_goodsid, while its price is
        // hidden once s_goods_buy is "1".
        helper.setGone(R.id.single_info, CommonUtil.parseIntSafe(sgoodsid) > 0);
        helper.setGone(R.id.single_price, !"1".equals(item.getS_goods_buy()));
        if (CommonUtil.parseIntSafe(sgoodsid) > 0) {
            //单曲费用
            String sgoodsprice = item.getS_goods_price();
            // A null price prints as an empty amount, giving just 琴币; a price of "30" gives 30琴币.
            if (sgoodsprice == null) {
                sgoodsprice = "";
            }
            helper.setText(R.id.single_price, sgoodsprice + "琴币");
        }
    }
}
