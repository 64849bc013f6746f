/*
 * Binds content entries to compact list rows that show a title, a thumbnail and a count line.
 * setItems swaps the list on the context's UI thread. getView takes the count from getZhengqus()
 * or getQupus() and leaves out the author when isMy is set. The static setCountAndAuthor builds
 * that count line, with a unit picked by model id and an optional author part, so any TextView can
 * be filled the same way.
 */
package com.evtetro.dygq.adapter.score;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import java.util.ArrayList;

public class ScoreListSmallAdapter extends BaseAdapter {

    Context context;
    ArrayList<ContentBean> items;
    boolean isMy;
    String modelId;

    public ScoreListSmallAdapter(Context context, ArrayList<ContentBean> beans, boolean my, String modelid) {
        this.context = context;
        this.items = beans;
        this.isMy = my;
        this.modelId = modelid;
    }

    /**
     * The context must be an Activity for the cast. The swap and notify both run on its UI thread.
     */
    public void setItems(final ArrayList<ContentBean> beans) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                items = beans;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (items != null) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SmallViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_scorelist_small, null);
            holder = new SmallViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.thumb = (ImageView) convertView.findViewById(R.id.thumb);
            holder.count = (TextView) convertView.findViewById(R.id.count);
            convertView.setTag(holder);
        } else {
            holder = (SmallViewHolder) convertView.getTag();
        }

        ContentBean bean = items.get(position);
        // Rows whose entry is null or has no valid title keep what the recycled view last showed.
        if (bean != null && CommonUtil.isValidString(bean.getTitle())) {
            holder.title.setText(bean.getTitle());
            String count = "";

            // getZhengqus() wins whenever it is a valid string. Otherwise getQupus() is used, even
            // if it is empty.
            if (CommonUtil.isValidString(bean.getZhengqus())) {
                count = bean.getZhengqus();
            } else {
                count = bean.getQupus();
            }

            // When isMy is set, an empty author is passed, which drops the "," + author + "创建"
            // tail.
            setCountAndAuthor(holder.count, count, isMy ? "" : bean.getUsername(), modelId);
            ImageLoader.load(context, bean.getThumb(), holder.thumb);
        }
        return convertView;
    }


    public class SmallViewHolder {
        public TextView title;
        public ImageView thumb;
        public TextView count;
    }

    /**
     * Builds count + "首" + unit. Model id "46" or "48" gives the unit "曲", "47" or "49" gives "谱",
     * and any other id gives no unit. With a valid author, "," + author + "创建" is appended. For
     * example, count "8", author "abc" and modelid "47" give "8首谱,abc创建".
     */
    public static void setCountAndAuthor(TextView countText, String count, String author, String modelid){
        String euphoneum = "";
        switch (modelid) {
            case "46":
            case "48":
                euphoneum = "曲";
                break;
            case "47":
            case "49":
                euphoneum = "谱";
                break;
        }
        boolean tao = CommonUtil.isValidString(author);
        String songcount = count + "首" + euphoneum + (tao ? "," + author + "创建" : "");
        if (tao)
        {
            // grey out the trailing "创建"
            SpannableStringBuilder s = new SpannableStringBuilder(songcount);
            // The span covers exactly the last two characters, which are always that suffix,
            // because this branch only runs when the author part was appended.
            s.setSpan(new ForegroundColorSpan(0xff999999), songcount.length() - 2, songcount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            countText.setText(s);
        }
        else
            countText.setText(songcount);
    }
}
