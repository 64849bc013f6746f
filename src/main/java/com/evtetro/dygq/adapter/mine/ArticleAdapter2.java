/*
 * Binds ContentBean items into article rows that show a title and an author line of the form
 * "<username> 撰写", with the 撰写 part drawn in grey through TextViewUtils.setColorSpan. getView
 * inflates a row and an ArticleHolder only when no recycled view is supplied, and on every later
 * call reuses the holder stored in the view's tag.
 */
package com.evtetro.dygq.adapter.mine;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.TextViewUtils;

import java.util.ArrayList;

//adapter是适配器，这里是BeanListAdapter<ContentBean>
public class ArticleAdapter2 extends BeanListAdapter<ContentBean> {

    public ArticleAdapter2(Context context, ArrayList<ContentBean> beans) {
        super(context, beans);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is built once per inflated row and kept as the view tag, so recycled rows
        // skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_article, null);
            ArticleHolder articleHolder = new ArticleHolder();
            articleHolder.title = (TextView) convertView.findViewById(R.id.title);
            articleHolder.desc = (TextView) convertView.findViewById(R.id.des);
            convertView.setTag(articleHolder);
        }
        ArticleHolder articleHolder = (ArticleHolder) convertView.getTag();
        //这里取到了对应的数据
        final ContentBean contentBean = beans.get(position);

        // Only beans with a valid id are bound; otherwise the view is returned without its text
        // being set.
        if (contentBean != null && CommonUtil.isValidString(contentBean.getId())) {
            /*******************************************标题部分**********************/
            articleHolder.title.setText(contentBean.getTitle());
            /**************************************下面这部分是  xxxx 撰写***********************************************************************/
            String descText = CommonUtil.isValidString(contentBean.getUsername()) ? contentBean.getUsername() : "未知";
            descText = descText + " " + "撰写";
            // For username "Li" the text is "Li 撰写", so startIndex is 3 and endIndex is 5, and
            // only the suffix turns grey. Because indexOf takes the first match, a name that
            // already contains 撰写 starts the span inside the name.
            int startIndex = descText.indexOf("撰写");//起始位置
            int endIndex = descText.length();//结束位置

            if (startIndex != -1) {
                TextViewUtils.setColorSpan(articleHolder.desc, descText, startIndex, endIndex, Color.parseColor("#ff999999"));
            } else {
                articleHolder.desc.setText(descText);
            }
        }
        return convertView;
    }

    public class ArticleHolder {
        public TextView title;
        public TextView desc;
    }
}
