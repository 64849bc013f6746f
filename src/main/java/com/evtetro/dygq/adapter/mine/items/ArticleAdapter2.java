/*
 * Binds a list of article entries to rows that show a title and an input-time line, and opens each
 * entry's URL in a web view with sharing details when tapped. getView inflates a row only when no
 * recycled view is passed in, caches its two text views in a holder kept as the view's tag, then
 * fills the holder from the bean at the requested position.
 */
package com.evtetro.dygq.adapter.mine.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.share.ShareHelper;

import java.util.ArrayList;

public class ArticleAdapter2 extends BeanListAdapter {

    public ArticleAdapter2(Context context, ArrayList beans) {
        super(context, beans);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh row needs inflating and view lookup; a recycled row already carries its
        // holder tag, which the next step reads back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_article, null);
            ArticleViewHolder holder = new ArticleViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.des = (TextView) convertView.findViewById(R.id.des);
            convertView.setTag(holder);
        }
        final ArticleViewHolder viewHolder = (ArticleViewHolder) convertView.getTag();
        // Beans are stored untyped, so each element is cast here; a null element leaves the row's
        // previous text and listener untouched.
        final ContentBean bean = (ContentBean) beans.get(position);
        if (bean != null) {
            viewHolder.des.setText(bean.getInputtime());
            viewHolder.title.setText(bean.getTitle());
            // The listener is set again on every bind so a recycled row opens the bean it now
            // shows, not the one it showed before.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.startWithShare(context, bean.getUrl(), bean.getTitle(), new ShareHelper.ShareBean(bean.getUrl(), bean.getThumb(), bean.getTitle(), bean.getDescription()));
                }
            });
        }
        return convertView;
    }

    public class ArticleViewHolder {
        public TextView title;
        public TextView des;
    }
}
