/*
 * Shows a tabbed ranking panel: a single-row grid of tab labels, one per RecommendBean, above a
 * list of the selected tab's entries. notifyDataSetChanged stores the beans, context and dialog
 * listener, builds the tab adapter and shows tab 0. Each tab click records its position in index
 * and calls updateView, which picks a list adapter by the bean's model id and rewires the item and
 * "all" clicks. For model ids "12" and "13", updateView also starts an async local-file check
 * whose reply reaches mHandler, which refreshes the song or score adapter against the shared
 * contents list.
 */
package com.evtetro.dygq.ui.self;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.RankActivity;
import com.evtetro.dygq.adapter.score.NewScoreAdapter;
import com.evtetro.dygq.adapter.score.RankScoreAdapter;
import com.evtetro.dygq.adapter.song.RankSonglistAdapter;
import com.evtetro.dygq.adapter.song.SongAdapter2;
import com.evtetro.dygq.adapter.tv.rank.TvRankAdapter;
import com.evtetro.dygq.adapter.tv.rank.TvRankPAdapter;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.score.index.RecommendBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.TextViewUtils;
import com.evtetro.dygq.k.router.ModelRouter;
import com.evtetro.dygq.module.download.DownloadHelper;
import com.evtetro.dygq.ui.NoScrollGridView;
import com.evtetro.dygq.ui.NoScrollListView;

import java.util.ArrayList;

public class RankView extends LinearLayout {

    TextView mTitleView;
    NoScrollGridView mTipView;
    NoScrollListView mListView;
    TextView mAllView;
    TextView mRankTitle;
    RankTipAdpater mTipAapter;
    SongAdapter2 mSongAdapter;
    NewScoreAdapter mScoreAdapter;
    RankSonglistAdapter mSongListAdapter;
    RankScoreAdapter mScoreListAdapter;
    TvRankPAdapter mTvAdpter;
    TvRankAdapter mTvColumnAdpter;
    Context context;
    ArrayList<RecommendBean> beans;

    /**
     * Position in beans of the selected tab, set to 0 by notifyDataSetChanged and to the clicked
     * position by tab clicks; updateView does nothing when it is out of range.
     */
    int index;
    public RankView(Context context, @Nullable AttributeSet set) {
        super(context, set);
        // Inflated without a parent, so the root's own layout attributes from XML are not applied;
        // addView then gives it this LinearLayout's default layout params.
        View root = LayoutInflater.from(context).inflate(R.layout.view_rank, null);
        addView(root);
        initView(root);
    }

    private void initView(View root) {
        mTipView = root.findViewById(R.id.tip);
        mListView = root.findViewById(R.id.listview);
        mTitleView = root.findViewById(R.id.title);
        mAllView = root.findViewById(R.id.allview);
        mRankTitle = root.findViewById(R.id.ranktitle);
    }

    /**
     * Colors the title from the first "TOP30" (or "TOP10" for TV ranks) through to its end. For
     * example "Hot TOP30" gives index 4 and length 9, so characters 4 to 9 are colored. When the
     * key is absent, index is -1 and is passed on as is.
     */
    private void setTapTitle(boolean isTv, String title) {
        String key = "TOP30";
        if (isTv) key = "TOP10";

        int index = title.indexOf(key);
        int length = title.length();
        TextViewUtils.setColorSpan(mTitleView, title, index, length, 0xFFA21F24);
    }

    /**
     * Rebuilds the list for beans[index]; it runs again on every tab click, replacing the
     * listeners and the adapter each time.
     */
    private void updateView() {

        if (beans == null || index >= beans.size()) return;

        RecommendBean bean = beans.get(index);
        if (bean == null) return;

        // contents keeps the tab's full entry list, and mHandler refreshes adapters against it.
        // The trimmed list below is a new ten-entry copy only when there are more than ten
        // entries; otherwise it is the same object as contents. For example, 25 entries give a
        // list of entries 0 to 9.
        contents = bean.getLists();
        // the list shows at most the first 10 entries
        ArrayList<ContentBean> list = new ArrayList<>();
        if (contents.size() > 10) {
            for (int i = 0; i < 10; i++) {
                list.add(contents.get(i));
            }
        } else {
            list = contents;
        }
        // An effectively final reference is needed so the anonymous click listener below can
        // capture it.
        ArrayList<ContentBean> finalSContents = list;

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions past the shown entries are ignored. The model id is read from the tab
                // whose entries are shown.
                if (finalSContents != null && position < finalSContents.size()) {
                    ContentBean contentBean = finalSContents.get(position);
                    if (contentBean != null) {
                        ModelRouter.openModel(context, bean.getModelid(), contentBean.getTitle(), contentBean.getId());
                    }
                }
            }
        });

        // The "all" link shows only when total parses to more than 10, so "25" shows it and "8"
        // hides it. The TV cases below hide it again whatever the total.
        mAllView.setVisibility(CommonUtil.parseIntSafe(bean.getTotal()) > 10 ? VISIBLE : GONE);
        mAllView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures the bean of the tab shown when updateView ran; a later tab change
                // replaces this listener.
                RankActivity.start(context, bean.getTitle(),
                        bean.getModelid(), bean.getId(), bean.getUrl(), bean.getThumb());
            }
        });

        // The TV, score and song-list adapters get the full contents, while the song adapter gets
        // both the ten-entry list and the full list. For a model id not listed here, the list
        // keeps whatever adapter it already had.
        switch (bean.getModelid()) {
            case "11":
                // TV ranks highlight "TOP10" instead of "TOP30" and never show the "all" link.
                setTapTitle(true, bean.getTitle());
                mRankTitle.setText("热播排行榜");
                mAllView.setVisibility(GONE);
                mTvAdpter = new TvRankPAdapter(context, contents);
                mListView.setAdapter(mTvAdpter);
                break;
            case "31":
                setTapTitle(true, bean.getTitle());
                mRankTitle.setText("热播排行榜");
                mAllView.setVisibility(GONE);
                mTvColumnAdpter = new TvRankAdapter(context, contents);
                mListView.setAdapter(mTvColumnAdpter);
                break;
            case "12":
                setTapTitle(false, bean.getTitle());
                mSongAdapter = new SongAdapter2(context, finalSContents, dialogListener, contents, bean.getTitle(), bean.getThumb(), bean.getId(), bean.getUrl());
                mListView.setAdapter(mSongAdapter);
                break;
            case "13":
                setTapTitle(false, bean.getTitle());
                mScoreAdapter = new NewScoreAdapter(context, contents, dialogListener);
                mListView.setAdapter(mScoreAdapter);
                break;
            case "46":
            case "48":
                setTapTitle(false, bean.getTitle());
                mSongListAdapter = new RankSonglistAdapter(context, contents, bean.getModelid());
                mListView.setAdapter(mSongListAdapter);
                break;
            case "47":
            case "49":
                setTapTitle(false, bean.getTitle());
                mScoreListAdapter = new RankScoreAdapter(context, contents, bean.getModelid());
                mListView.setAdapter(mScoreListAdapter);
                break;
        }

        // the message codes match the cases in mHandler
        switch (bean.getModelid()) {
            case "12":
                // Reply code 2 makes mHandler refresh mSongAdapter; code 1 below refreshes
                // mScoreAdapter.
                DownloadHelper.checkLocalFilesAsync(context, "12", contents, 2, mHandler);
                break;
            case "13":
                DownloadHelper.checkLocalFilesAsync(context, "13", contents, 1, mHandler);
                break;
        }
    }

    OnDialogListener dialogListener;
    /**
     * Replaces the panel's data. With null or empty beans only the fields are stored, and the tab
     * grid and list keep what they showed before.
     */
    public void notifyDataSetChanged(Context context, ArrayList<RecommendBean> beans, OnDialogListener dialogListener) {
        this.beans = beans;
        this.context = context;
        this.dialogListener = dialogListener;

        if (beans != null && beans.size() > 0) {
            // One column per tab keeps all tabs on a single row.
            mTipView.setNumColumns(beans.size());
            mTipView.setAdapter(mTipAapter = new RankTipAdpater(context, beans));
            mTipView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    index = position;
                    // The tab adapter redraws so the clicked label and underline show as selected
                    // before the list is rebuilt.
                    mTipAapter.notifyDataSetChanged(position);

                    updateView();
                }
            });

            // Every data refresh returns to the first tab.
            index = 0;
            updateView();
        }
    }

    /**
     * Full entry list of the shown tab, reassigned by updateView and read by mHandler when a
     * local-file check replies.
     */
    public ArrayList<ContentBean> contents = new ArrayList<>();
    /**
     * Created while the view is built, so it handles messages on that thread's looper. Only codes
     * 1 and 2 are acted on; any other code is ignored.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    DownloadHelper.refreshCustomAdapter(msg, contents, mScoreAdapter);
                    break;
                case 2:
                    DownloadHelper.refreshCustomAdapter(msg, contents, mSongAdapter);
                    break;
            }
        }
    };

    /**
     * Tab labels for the ranking grid; its own index field marks the selected tab, and getView
     * marks both the label and the underline of that row as selected.
     */
    public class RankTipAdpater extends BaseAdapter {
        private int index = 0;
        Context context;
        ArrayList<RecommendBean> beans;
        public RankTipAdpater(Context context, ArrayList<RecommendBean> beans) {
            this.context = context;
            this.beans = beans;
        }

        @Override
        public int getCount() {
            return beans != null ? beans.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return beans != null ? beans.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return beans != null ? position : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row is inflated only when there is no view to recycle; the holder stored as
            // its tag saves repeated findViewById calls.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_ranktip, null);
                ViewHolder holder = new ViewHolder();
                holder.text = convertView.findViewById(R.id.text);
                holder.line = convertView.findViewById(R.id.line);
                convertView.setTag(holder);
            }

            ViewHolder holder = (ViewHolder) convertView.getTag();
            RecommendBean bean = beans.get(position);
            if (bean != null) {
                holder.text.setSelected(position == index);
                holder.line.setSelected(position == index);
                holder.text.setText(bean.getLabel());
            }

            return convertView;
        }

        /**
         * Stores the new selected position, then redraws every row so only that one shows as
         * selected.
         */
        public void notifyDataSetChanged(int index) {
            this.index = index;
            super.notifyDataSetChanged();
        }

        public class ViewHolder {
            public TextView text;
            public View line;
        }
    }

    /**
     * Handed to the song and score adapters when updateView builds them.
     */
    public interface OnDialogListener {
        public void onDialog(AlertDialog alertDialog);
    }
}
