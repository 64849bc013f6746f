/*
 * Vertical news list section that starts hidden and is filled page by page through setData. Page 1
 * replaces the adapter contents and later pages append, while a separate no-content view follows
 * the total count passed in. Tapping a row opens its page in the web view with share data built
 * from that row, saves the row's id to the news history store and redraws the row. The "all" label
 * opens a fixed bulletin page.
 */
package com.evtetro.dygq.ui.zhengren;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.adapter.index.region_tab.ZhengNewsAdapter;
import com.evtetro.dygq.adapter.live.LiveClassAdapter2;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.bean.gson.index.ZhengNewsBean;
import com.evtetro.dygq.bean.gson.record.RecordZhengNewsListBean;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.history.ZhengNewsRecordStore;
import com.evtetro.dygq.ui.recycleview.decoration.LineItemDecoration;

import java.util.List;

public class ZhengNewsView extends LinearLayout {
    public Context mContext;
    public RecyclerView rvNewsList;

    LiveClassAdapter2 mLiveItemAdapter;

    public TextView tvNewsAll;
    public ZhengNewsAdapter mAdapter;

    private View noContentView;

    public ZhengNewsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Inflating with this view as root attaches the layout's children directly under it. The
        // section stays GONE until a caller shows it, since setData never changes this view's own
        // visibility.
        initView(LayoutInflater.from(context).inflate(R.layout.layout_zhengren_news, this));
        setVisibility(GONE);
    }

    private void initView(View view) {
        rvNewsList = view.findViewById(R.id.rv_news_list);
        tvNewsAll = view.findViewById(R.id.tv_news_all);
        noContentView=view.findViewById(R.id.no_content_view);
        mLiveItemAdapter = new LiveClassAdapter2(getContext(), null);
        mAdapter = new ZhengNewsAdapter(mContext, false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvNewsList.setLayoutManager(layoutManager);
        // Nested scrolling is off so the list moves with its scrolling parent instead of scrolling
        // on its own.
        rvNewsList.setNestedScrollingEnabled(false);
        rvNewsList.setHasFixedSize(false);
        rvNewsList.setAdapter(mAdapter);
        rvNewsList.addItemDecoration(new LineItemDecoration(mContext, 30, false));
        tvNewsAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.start6(mContext,"https://m.bulletin-site.example//bulletin/","琴快讯");
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ZhengNewsBean.DataBean.RowsBean rowsBean = mAdapter.getItem(position);
                final String url = rowsBean.getUrl();
                ShareHelper.ShareBean shareBean = new ShareHelper.ShareBean(rowsBean.getUrl(), rowsBean.getThumb(), rowsBean.getTitle(), rowsBean.getDescription());
                WebViewActivity.startWithShare(mContext, url, rowsBean.getTitle(), shareBean);
                // The tapped row's id is recorded after the page is started, and notifyItemChanged
                // then rebinds only that row so it can reflect the saved record.
                RecordZhengNewsListBean recordZhengNewsListBean = new RecordZhengNewsListBean(rowsBean.getId());
                ZhengNewsRecordStore.saveZhengNews(mContext, recordZhengNewsListBean);
                adapter.notifyItemChanged(position);
            }
        });
    }

    public void refreshData() {
        mAdapter.notifyDataSetChanged();
    }

    public void setData(String id, int page, List<ZhengNewsBean.DataBean.RowsBean> list, int count) {
        // The empty-state view depends only on count, not on page or list; for example, page 2
        // with count 0 still shows it while earlier rows stay in the list.
        noContentView.setVisibility(count>0?GONE:VISIBLE);
        // list must not be null, since both branches call isEmpty on it. Page 1 with rows replaces
        // the data and shows the list, and page 1 with none hides the list. A later page with rows
        // appends, and an empty later page only shows a short toast.
        if (page == 1) {
            if (!list.isEmpty()) {
                mAdapter.setNewData(list);
                rvNewsList.setVisibility(View.VISIBLE);
            } else {
                rvNewsList.setVisibility(View.GONE);
            }
        } else {
            if (!list.isEmpty()) {
                mAdapter.addData(list);
            } else {
                CommonUtil.showShortToast(mContext, "没有更多信息了");
            }
        }
    }

    public interface OnFuncSelectListener {
        public void onFuncSelect(int type);
    }

    public OnFuncSelectListener mOnFuncSelectListener;

    public void setOnFuncSelectListener(OnFuncSelectListener mOnFuncSelectListener) {
        this.mOnFuncSelectListener = mOnFuncSelectListener;
    }
}
