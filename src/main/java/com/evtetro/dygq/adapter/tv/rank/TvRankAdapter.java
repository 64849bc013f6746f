/*
 * Renders a ranked list of content beans as list rows and shows at most the first ten entries.
 * getView inflates item_tv_rank once for each new row and caches its child views in a TvRankHolder
 * stored as the view tag. On every call it rebinds those cached views from the bean at that
 * position. A row whose bean is null or lacks a valid id is not rebound, so it keeps what it
 * showed when inflated or last bound.
 */
package com.evtetro.dygq.adapter.tv.rank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.adapter.song.SongItemAdapter;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import java.util.ArrayList;

public class TvRankAdapter extends BeanListAdapter<ContentBean> {
    public TvRankAdapter(Context context, ArrayList<ContentBean> beans) {
        super(context, beans);
    }

    /**
     * Caps the list at ten rows, so positions passed to getView stay below ten; with ten or fewer
     * beans, or a null list, the base count is used unchanged.
     */
    @Override
    public int getCount() {
        if (beans != null && beans.size() > 10) {
            return 10;
        } else
            return super.getCount();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        // A null view means no recycled row is available. Inflating with a null parent means the
        // layout root's own layout parameters are not applied.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_tv_rank, null);
            TvRankHolder holder = new TvRankHolder();
            holder.indexView = view.findViewById(R.id.index);
            holder.titleView = view.findViewById(R.id.title);
            holder.vipView = view.findViewById(R.id.tv_vip);
            holder.countView = view.findViewById(R.id.count);
            holder.usernameView = view.findViewById(R.id.username);
            holder.thumbView = view.findViewById(R.id.thumb);
            view.setTag(holder);
        }

        TvRankHolder holder = (TvRankHolder) view.getTag();
        ContentBean contentBean = beans.get(position);

        if (contentBean != null && CommonUtil.isValidString(contentBean.getId())) {

            holder.indexView.setText(SongItemAdapter.formatIndex(position));
            // The top three positions get the selected state. The else branch clears it because a
            // recycled row may still carry it from an earlier top-three position.
            if (position == 0 || position == 1 || position == 2) {
                holder.indexView.setSelected(true);
            } else {
                holder.indexView.setSelected(false);
            }
            ImageLoader.load(context, contentBean.getThumb(), holder.thumbView);
            holder.titleView.setText(contentBean.getTitle());
            // 设置标签
            holder.vipView.showRemoteTap(contentBean.getGoods_tags());
            // falls back to the video count when there are no episodes
            int count = CommonUtil.parseIntSafe(CommonUtil.parseIntSafe(contentBean.getJiemus()) == 0
                    ? contentBean.getVideos() : contentBean.getJiemus());
            // The chosen string is parsed again before display. For example, if jiemus parses to 0
            // and videos is "12", count becomes 12 and the text reads 12期.
            holder.countView.setText(count + "期");
            // A missing or invalid username shows the placeholder "--" instead.
            holder.usernameView.setText(CommonUtil.isValidString(contentBean.getUsername()) ?
                    contentBean.getUsername() : "--");
        }
        return view;
    }

    /**
     * Holds the row's child views so findViewById runs once per inflated row rather than on every
     * bind.
     */
    public class TvRankHolder {
        public TextView titleView;
        public TextView indexView;
        public TextView countView;
        public TextView usernameView;
        public TvVipTapView vipView;
        public ImageView thumbView;
    }
}
