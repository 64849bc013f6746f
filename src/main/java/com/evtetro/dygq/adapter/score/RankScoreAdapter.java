/*
 * Shows ranked score lists as rows with an index, a title, a thumbnail and a count line, and opens
 * ScorelistActivity for the tapped row. It extends BaseAdapter directly and holds the context,
 * beans and modelId itself. updateBeans swaps the rows on the UI thread of the Activity that
 * context must be.
 */
package com.evtetro.dygq.adapter.score;

import static com.evtetro.dygq.util.CommonUtil.isValidString;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ScorelistActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import java.util.ArrayList;

public class RankScoreAdapter extends BaseAdapter {
    Context context;
    ArrayList<ContentBean> beans;
    String modelId;
    public class RankViewHolder {
        public TextView indexView;
        public TextView titleView;
        public ImageView thumbView;
        public TextView countView;
    }
    public RankScoreAdapter(Context context, ArrayList<ContentBean> beans, String modelId){
        this.context = context;
        this.beans = beans;
        this.modelId = modelId;
    }
    /**
     * Gives the same labels as NewScoreAdapter.formatIndex: position 0 gives "01.", position 10
     * gives "11.".
     */
    public static String formatIndex(int position){
        int n = position +1;
        return n < 10 ? ("0"+n+".") : n+".";
    }
    /**
     * The list swap and notifyDataSetChanged run together on the UI thread; a context that is not
     * an Activity fails the cast.
     */
    public void updateBeans(final ArrayList<ContentBean>newbeans){
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RankScoreAdapter.this.beans = newbeans;
                notifyDataSetChanged();
            }
        });
    }
    @Override
    public int getCount() {
        return beans != null ? beans.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return beans !=null ? beans.get(position) :null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        View v = convertview;
        if (v==null){
            v = LayoutInflater.from(context).inflate(R.layout.item_rank_scorelist,null);
            RankViewHolder viewHolder = new RankViewHolder();
            viewHolder.indexView = (TextView)v.findViewById(R.id.index);
            viewHolder.titleView = (TextView)v.findViewById(R.id.title);
            viewHolder.thumbView = (ImageView)v.findViewById(R.id.thumb);
            viewHolder.countView = (TextView)v.findViewById(R.id.count);
            v.setTag(viewHolder);
        }
        RankViewHolder viewHolder = (RankViewHolder)v.getTag();
        final ContentBean bean = beans.get(position);
        if (bean==null || !isValidString(bean.getTitle())){
            return v;
        }
        viewHolder.titleView.setText(bean.getTitle());
        viewHolder.indexView.setText(formatIndex(position));
        // Passes the qupus value and the username, or the R.string.unknow text when the username
        // is not a valid string, with an empty string as the last argument.
        ScoreListSmallAdapter.setCountAndAuthor(viewHolder.countView,bean.getQupus(),isValidString(bean.getUsername()) ? bean.getUsername() : context.getString(R.string.unknow),"");
        // The thumb is loaded again on each bind, for the bean now in this row.
        ImageLoader.load(context,bean.getThumb(),viewHolder.thumbView);
        // the first three ranks are highlighted
        if (position == 0 || position == 1 || position ==2 ){
            viewHolder.indexView.setSelected(true);
        }else {
            viewHolder.indexView.setSelected(false);
        }
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // modelId comes from the constructor and is the same for every row; the title and
                // id come from the tapped bean.
                ScorelistActivity.launch(context,modelId,bean.getTitle(),bean.getId());
            }
        });
        return v;
    }
}
