/*
 * Renders the home page's column video module as a multi-type list, where each VideoModelMultiBean
 * is a header (type 1), a video grid (type 2) or a footer (type 3), each with a layout registered
 * in the constructor. The header binds the column's author, cover, blurred background and an
 * optional horizontal track strip. The grid builds a nested two-column list of videos capped at 4
 * or 11 items, and the footer links to the full column. Taps open column, person, video or
 * track-list screens. The track strip's "more" button is handled by the adapter-wide child-click
 * listener from the constructor, which acts only for header items.
 */
package com.evtetro.dygq.adapter.index;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.PersonActivity;
import com.evtetro.dygq.activity.QuMuListActivity;
import com.evtetro.dygq.activity.TvActivity;
import com.evtetro.dygq.activity.TvcolumnActivity;
import com.evtetro.dygq.adapter.tv.column.QuMuAdapter;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.index.VideoModelBean;
import com.evtetro.dygq.bean.gson.index.VideoModelMultiBean;
import com.evtetro.dygq.bean.gson.tv.column.QuMu;
import com.evtetro.dygq.blur.BlurImageLoader;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.recycleview.decoration.HLineItemDecoration;
import com.evtetro.dygq.ui.self.VipView_New;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页栏目视频模块
 */
public class IndexVideoModelAdapter extends BaseMultiItemQuickAdapter<VideoModelMultiBean, BaseViewHolder> {

    /**
     * Context used for image loading, the nested adapters and every screen launch below.
     */
    private Context context;
    // 是否是教学模式
    private boolean teaching;

    public IndexVideoModelAdapter(Context context, List<VideoModelMultiBean> data, boolean teaching) {
        super(data);
        // These type numbers must match VideoModelMultiBean.getItemType(), because convert
        // branches on the same 1, 2 and 3; an item reporting any other type has no layout
        // registered here.
        addItemType(1, R.layout.adapter_index_video_model_headers);
        addItemType(2, R.layout.adapter_index_video_model_list);
        addItemType(3, R.layout.adapter_index_video_model_footer);

        this.context = context;
        this.teaching = teaching;

        // One listener serves the whole adapter. It fires only for child views registered with
        // helper.addOnClickListener in convert, and that happens only for qu_mu_more on header
        // rows.
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                if (view.getId() == R.id.qu_mu_more) {
                    VideoModelMultiBean item = getData().get(position);
                    if (item != null) {
                        // Only header items carry headData, so the type check keeps a non-header
                        // position from launching anything.
                        if (item.getItemType() == 1 && item.getHeadData() != null) {
                            QuMuListActivity.launch(context, item.getHeadData().getId());
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final VideoModelMultiBean item) {
        // Header branch: every getHeadData() call below expects a header item to have non-null
        // head data and a non-null user.
        if (helper.getItemViewType() == 1) {
            final LinearLayoutCompat authorInfoLayout = helper.getView(R.id.ll_video_model_header_author_info);
            ImageView authorImg = helper.getView(R.id.iv_video_model_header_author_img);
            ImageView coverImg = helper.getView(R.id.iv_video_model_header_cover);
            VipView_New authorVip = helper.getView(R.id.iv_video_model_header_author_vip);
            ImageView headerBg = helper.getView(R.id.iv_video_model_header_bg);

            ImageLoader.loadWithListener(context, item.getHeadData().getUser().getAvatar(),
                    authorImg, R.drawable.default_avatar, null);
            ImageLoader.loadWithListener(context, item.getHeadData().getThumb(),
                    coverImg, R.drawable.default_rec, null);
            ImageLoader.loadWithListener(context, item.getHeadData().getThumb(),
                    coverImg, R.drawable.default_rec, null);
            authorVip.init(item.getHeadData().getUser().getModelid());
            helper.setText(R.id.tv_video_model_header_author_name, item.getHeadData().getUsername());
            // Count label, e.g. jiemus 12 gives "共12期 >".
            helper.setText(R.id.tv_video_model_header_count, "共" + item.getHeadData().getJiemus() + "期 >");

            helper.setText(R.id.tv_video_model_header_title, item.getHeadData().getTitle());

            // Blurs the same thumbnail used for the cover into the header background; 15 and 5 are
            // passed straight to BlurImageLoader.
            BlurImageLoader blurImageLoader = new BlurImageLoader(context, headerBg, 15, 5);
            blurImageLoader.displayBlurUrl(item.getHeadData().getThumb(), R.drawable.default_rec);

            //跳转到栏目
            headerBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Listeners are set again on every bind with the captured final item, so a
                    // recycled holder always opens the column it currently shows.
                    TvcolumnActivity.start(context,
                            item.getHeadData().getTitle(),
                            item.getHeadData().getId());
                }
            });

            authorInfoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the author's profile using the uid from the head data.
                    PersonActivity.start(context, item.headData.getUid());
                }
            });

            // 曲目歌单
            View quMuLayout = helper.getView(R.id.qu_mu_layout);
            RecyclerView quMuList = helper.getView(R.id.qu_mu_list);
            TextView quMuMoreText = helper.getView(R.id.qu_mu_more_text);
            View quMuMore = helper.getView(R.id.qu_mu_more);
            // A new horizontal layout manager and track adapter are created on each bind,
            // replacing whatever the holder showed for its previous item.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            quMuList.setLayoutManager(layoutManager);
            // The count check keeps a recycled holder from stacking another decoration each time
            // it is rebound.
            if (quMuList.getItemDecorationCount() == 0) {
                quMuList.addItemDecoration(new HLineItemDecoration(context, 10, 10, 10));
            }
            QuMuAdapter quMuAdapter = new QuMuAdapter(CommonUtil.findBaseActivity(context));
            // The track adapter gets the status bar height only when the context resolves to a
            // BaseActivity.
            BaseActivity baseActivity = CommonUtil.findBaseActivity(context);
            if (null != baseActivity) {
                quMuAdapter.setTopHeight(baseActivity.getStatusBarHeight());
            }
            quMuList.setAdapter(quMuAdapter);
            // The track strip shows only when a song list exists and its total is positive;
            // otherwise the whole section is hidden.
            if (item.getHeadData().getSonglist() != null && item.getHeadData().getSonglist().getSonglist_total() > 0) {
                List<QuMu> quMuTemp = new ArrayList<>();
                // A QuMu with type 0 is placed ahead of the real rows as a leading entry for
                // QuMuAdapter; with 3 rows the adapter receives 4 entries.
                QuMu quMu = new QuMu();
                quMu.setType(0);
                quMuTemp.add(quMu);
                quMuTemp.addAll(item.getHeadData().getSonglist().getRows());
                quMuAdapter.setNewData(quMuTemp);
                quMuAdapter.setNewData(quMuTemp);
                // Label shows the server total, not the number of rows received, e.g. total 8
                // gives "全部(8)".
                quMuMoreText.setText("全部(" + item.getHeadData().getSonglist().getSonglist_total() + ")");
                // The more button, which holds the total, appears only above 5 songs. With
                // exactly 5 neither shows and there is no click.
                if (item.getHeadData().getSonglist().getSonglist_total() > 5) {
                    helper.addOnClickListener(R.id.qu_mu_more);
                    quMuMore.setVisibility(View.VISIBLE);
                } else {
                    quMuMore.setVisibility(View.GONE);
                }
                quMuLayout.setVisibility(View.VISIBLE);
            } else {
                quMuLayout.setVisibility(View.GONE);
            }

        } else if (helper.getItemViewType() == 2) {
            // Grid branch: each bind creates a new two-column layout manager and a new
            // IndexVideoAdapter for the nested list.
            RecyclerView list = helper.getView(R.id.rv_video_model_list);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            list.setLayoutManager(gridLayoutManager);
            list.setItemAnimator(new DefaultItemAnimator());
            list.setHasFixedSize(true);
            List<VideoModelBean.DataBean.ListsBean> data = item.getItemData();
            // More-type rows are capped at 4 videos and others at 11, e.g. 15 videos become 4 or
            // 11, while 3 stay 3. subList is a view of the item's list, not a copy.
            if (item.isMoreType()) {
                if (data.size() >= 4) {
                    data = data.subList(0, 4);
                }
            } else {
                if (data.size() >= 11) {
                    data = data.subList(0, 11);
                }
            }
            // The teaching flag is passed through to every video cell.
            BaseQuickAdapter<VideoModelBean.DataBean.ListsBean, BaseViewHolder> baseQuickAdapter = new IndexVideoAdapter(context, teaching, data);
            baseQuickAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            baseQuickAdapter.bindToRecyclerView(list);
            baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped video is read from the nested adapter's own data, so the position
                    // refers to the capped list.
                    VideoModelBean.DataBean.ListsBean dataBean = (VideoModelBean.DataBean.ListsBean) adapter.getData().get(position);
                    TvActivity.launch(context, dataBean.getId());
                }
            });
            list.setAdapter(baseQuickAdapter);
        } else if (helper.getItemViewType() == 3){
            // Footer branch: the whole footer opens the column page using the footer data's title
            // and id.
            helper.getView(R.id.ll_video_model_footer).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TvcolumnActivity.start(context,
                            item.getFootData().getTitle(),
                            item.getFootData().getId());
                }
            });

            // E.g. jiemus 30 gives "收看全30期".
            helper.setText(R.id.tv_video_model_footer_content, "收看全" + item.getFootData().getJiemus() + "期");

        }
    }
}
