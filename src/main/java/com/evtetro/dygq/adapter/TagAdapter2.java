/*
 * Binds tags to one-line text rows and reflects each tag's chosen flag through the view's selected
 * state. Rows are reused through a TagHolder kept as the view tag.
 */
package com.evtetro.dygq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.score.TagBean;
import com.evtetro.dygq.util.CommonUtil;

import java.util.ArrayList;

public class TagAdapter2 extends BeanListAdapter {


    public TagAdapter2(Context context, ArrayList<TagBean> beans) {
        super(context, beans);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_text, null);
            TagHolder tagHolder = new TagHolder();
            tagHolder.text = view.findViewById(R.id.text);
            view.setTag(tagHolder);
        }
        TagHolder holder = (TagHolder) view.getTag();
        // The base adapter is used raw, so each item is cast to TagBean.
        TagBean bean = (TagBean) beans.get(position);
        // Tags without a valid id are returned unbound.
        if (bean == null || !CommonUtil.isValidString(bean.getId())) {
            return view;
        }
        holder.text.setText(bean.getName());
        // setSelected is set on every bind, so the text's selector shows chosen tags and recycled
        // rows never keep a stale state.
        holder.text.setSelected(bean.isChoose());
        return view;
    }

    public class TagHolder {
        public TextView text;

    }
}
