/*
 * Lists bulletins with thumbnail, title, time, a top tag and an optional more button. Tapping a
 * row opens its page with share data and records the visit. The row is then rebound, so convert
 * finds the record and greys the title. Tapping more opens a second URL.
 */
package com.evtetro.dygq.adapter.index;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.index.Bulletin;
import com.evtetro.dygq.bean.gson.record.RecordZhengNewsListBean;
import com.evtetro.dygq.history.ZhengNewsRecordStore;
import com.evtetro.dygq.share.ShareHelper.ShareBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;

public class BulletinAdapter extends BaseQuickAdapter<Bulletin, BaseViewHolder> {

    private final BaseActivity activity;

    public BulletinAdapter(BaseActivity activity) {
        super(R.layout.adapter_zhengren_news_index);
        this.activity = activity;

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // isFastClick guards against a quick double tap opening the page twice.
                if (!CommonUtil.isFastClick()) {
                    Bulletin bean = getData().get(position);
                    String url = bean.getUrl();
                    // The visit record is keyed by id alone, and convert looks it up with the same
                    // key to choose the title colour.
                    RecordZhengNewsListBean zhengNewsBean = new RecordZhengNewsListBean(bean.getId());
                    ShareBean shareBean = new ShareBean(bean.getUrl(), bean.getThumb(), bean.getTitle(), bean.getDescription());
                    WebViewActivity.startWithShare(mContext, url, bean.getTitle(), shareBean);
                    // 保存足迹
                    ZhengNewsRecordStore.saveZhengNews(mContext, zhengNewsBean);
                    // 更新列表
                    notifyItemChanged(position);
                }
            }
        });

        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Fires only for R.id.more, registered in convert, and opens action_url under a
                // fixed title instead of the bulletin's own title.
                Bulletin bean = getData().get(position);
                String url = bean.getAction_url();
                WebViewActivity.startWithTitle(mContext,url,"琴快讯");
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Bulletin item) {
        RoundedImageView thumb = helper.getView(R.id.thumb);
        ImageLoader.loadWithListener(activity, item.getThumb(), thumb, R.drawable.default_thumb_bulletin, null);
        helper.setText(R.id.title, item.getTitle());
        RecordZhengNewsListBean bean = new RecordZhengNewsListBean(item.getId());
        // Visited bulletins get grey titles (0xff999999), unvisited ones dark titles (0xff333333).
        if (ZhengNewsRecordStore.hasZhengNews(activity, bean)) {
            helper.setTextColor(R.id.title, 0xff999999);
        } else {
            helper.setTextColor(R.id.title, 0xff333333);
        }
        // setGone shows the view when the flag is true: the top tag only when istop is '1', and
        // the more button only with a valid action_str.
        helper.setGone(R.id.tag_top, "1".equals(item.getIstop()));
        helper.setText(R.id.time, item.getInputtime());
        helper.setGone(R.id.more, CommonUtil.isValidString(item.getAction_str()));
        helper.addOnClickListener(R.id.more);
    }
}
