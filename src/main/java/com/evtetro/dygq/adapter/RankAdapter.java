/*
 * Binds ranking entries to list rows: an icon plus up to three numbered titles from each entry's
 * sub-list. Rows are reused through a RankHolder stored as the view tag. A click opens
 * RankActivity with the entry's title, model id, id, URL and thumbnail.
 */
package com.evtetro.dygq.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.RankActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.score.index.RecommendBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import java.util.ArrayList;

/**
 * Extends the raw BeanListAdapter type, so items from beans must be cast to RecommendBean.
 */
public class RankAdapter extends BeanListAdapter {


    public RankAdapter(Context context, ArrayList<RecommendBean> beans) {
        super(context, beans);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_rank, null);
            RankHolder rankHolder = new RankHolder();
            rankHolder.icon = view.findViewById(R.id.icon);
            rankHolder.titleLayout = view.findViewById(R.id.titlelayout);
            view.setTag(rankHolder);
        }
        RankHolder rankHolder = (RankHolder) view.getTag();
        // Entries without a valid id are returned unbound, keeping whatever content the recycled
        // view last showed.
        RecommendBean recommendBean = (RecommendBean) beans.get(position);
        if (recommendBean == null || !CommonUtil.isValidString(recommendBean.getId())) {
            return view;
        }
        ImageLoader.load(context, recommendBean.getThumb(), rankHolder.icon);
        if ((recommendBean.getLists() != null && recommendBean.getLists().size() > 0)) {
            // Caps the shown titles at three; a sub-list of five gives rows "1.", "2." and "3.",
            // while a sub-list of two gives only two rows.
            int displayCount = Math.min(3, recommendBean.getLists().size());
            // Clears rows left over from the entry this recycled view last showed before adding
            // new ones.
            rankHolder.titleLayout.removeAllViews();
            for (int i = 0; i < displayCount; i++) {
                TextView titleTV = new TextView(context);
                titleTV.setTextSize(14);
                titleTV.setTextColor(0xff666666);
                titleTV.setSingleLine();
                titleTV.setEllipsize(TextUtils.TruncateAt.END);
                int padding = context.getResources().getDimensionPixelOffset(R.dimen.p6);
                titleTV.setPadding(0, padding, 0, padding);
                // A null sub-item still adds an empty TextView, so later rows keep their numbering
                // by position.
                if (recommendBean.getLists().get(i) != null)
                    titleTV.setText((i + 1) + "." + recommendBean.getLists().get(i).getTitle());
                rankHolder.titleLayout.addView(titleTV);
            }
        }
        // The listener is set again on every bind, so a recycled row opens the entry now bound to
        // it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RankActivity.start(context, recommendBean.getTitle(), recommendBean.getModelid(), recommendBean.getId(), recommendBean.getUrl(), recommendBean.getThumb());
            }
        });
        return view;
    }

    public class RankHolder {
        public ImageView icon;
        public LinearLayout titleLayout;
    }

}
