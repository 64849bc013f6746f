/*
 * Shows ContentBean articles as title-and-time rows and opens each article in WebViewActivity on
 * click. The launch passes a ShareHelper.ShareBean built from the article's url, thumbnail, title
 * and description so the page can be shared. Rows are recycled through an ArticleViewHolder stored
 * in the view tag.
 */
package com.evtetro.dygq.adapter.recommend;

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

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_article, null);
            ArticleViewHolder holder = new ArticleViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.descriptionView = (TextView) convertView.findViewById(R.id.des);
            convertView.setTag(holder);
        }
        ArticleViewHolder holder = (ArticleViewHolder) convertView.getTag();
        // The cast requires every bean in the raw list to be a ContentBean.
        final ContentBean content = (ContentBean) beans.get(position);
        if (content != null) {

            // The description view shows the input time; the bean's description goes only into the
            // share data.
            holder.descriptionView.setText(content.getInputtime());
            holder.titleView.setText(content.getTitle());

            // A new listener replaces the recycled row's one on each bind. The url and title are
            // read at click time from the bean captured here.
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String link = content.getUrl();
                    String title = content.getTitle();
                    ShareHelper.ShareBean shareBean = new ShareHelper.ShareBean(link, content.getThumb(), title, content.getDescription());
                    WebViewActivity.startWithShare(context, link, title, shareBean);
                }
            });
        }
        return convertView;
    }


    public class ArticleViewHolder {
        public TextView titleView;
        public TextView descriptionView;
    }

}
