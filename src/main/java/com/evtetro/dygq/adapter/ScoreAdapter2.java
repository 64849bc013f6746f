/*
 * Binds ContentBean score entries to item_score rows, using the context and beans list inherited
 * from BeanListAdapter. Each bound row shows a title, a star difficulty or an unknown-difficulty
 * label, the tone, the artist and a jianzi marker. Each bound row hides its index and shows a drag
 * icon. addItem and removeItem change the list in place at a position and then refresh the views.
 */
package com.evtetro.dygq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.self.StarView;

import java.util.ArrayList;

public class ScoreAdapter2 extends BeanListAdapter<ContentBean> {

    public ScoreAdapter2(Context context, ArrayList contentBeans) {
        super(context, contentBeans);
    }

    /**
     * Inserts before the entry at position, so later entries shift up by one; position must be
     * from 0 to the list size or ArrayList throws IndexOutOfBoundsException.
     */
    public void addItem(ContentBean contentBean, int position) {
        beans.add(position, contentBean);
        notifyDataSetChanged();
    }

    /**
     * An int argument removes by index, not by value; later entries shift down by one.
     */
    public void removeItem(int position) {
        beans.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_score, null);

            ScoreHolder holder = new ScoreHolder();
            holder.indexView = (TextView) convertView.findViewById(R.id.index);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.artistView = (TextView) convertView.findViewById(R.id.artist);
            holder.toneView = (TextView) convertView.findViewById(R.id.tone);
            holder.hardUnknownView = (TextView) convertView.findViewById(R.id.hardunknow);
            holder.jianziView = (TextView) convertView.findViewById(R.id.jianzi);
            holder.starView = (StarView) convertView.findViewById(R.id.star);
            holder.todoView = (ImageView) convertView.findViewById(R.id.todo);
            convertView.setTag(holder);
        }
        ScoreHolder holder = (ScoreHolder) convertView.getTag();

        ContentBean contentBean = beans.get(position);
        if (contentBean != null && CommonUtil.isValidString(contentBean.getTitle())) {
            holder.titleView.setText(contentBean.getTitle());
            holder.indexView.setVisibility(View.GONE);

            // A parsed difficulty of 0 hides the stars and shows the unknown label; any other
            // value does the reverse. Both branches set both views, so a recycled row cannot keep
            // the other state. For example "3" passes 3 to setStar and shows the stars.
            int difficult = CommonUtil.parseIntSafe(contentBean.getNandu());
            holder.starView.setStar(difficult);
            if (difficult == 0) {
                holder.starView.setVisibility(View.GONE);
                holder.hardUnknownView.setVisibility(View.VISIBLE);
            } else {
                holder.starView.setVisibility(View.VISIBLE);
                holder.hardUnknownView.setVisibility(View.GONE);
            }

            holder.toneView.setText(contentBean.getDiaoshi());
            // Tone and artist are hidden when their text is not a valid string. The jianzi marker
            // shows only when is_jianzi equals "1" exactly, and the constant-first equals also
            // handles a null flag.
            holder.toneView.setVisibility(CommonUtil.isValidString(contentBean.getDiaoshi()) ? View.VISIBLE : View.GONE);
            holder.jianziView.setVisibility("1".equals(contentBean.getIs_jianzi()) ? View.VISIBLE : View.GONE);
            holder.artistView.setText(contentBean.getZhengren());
            holder.artistView.setVisibility(CommonUtil.isValidString(contentBean.getZhengren()) ? View.VISIBLE : View.GONE);

            holder.todoView.setImageResource(R.drawable.icon_drag);
            holder.todoView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public class ScoreHolder {
        public TextView indexView;
        public TextView titleView;
        public TextView artistView;
        public TextView toneView;
        public TextView hardUnknownView;
        public TextView jianziView;
        public StarView starView;
        public ImageView todoView;
    }
}
