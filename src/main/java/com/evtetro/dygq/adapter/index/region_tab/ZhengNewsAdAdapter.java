/*
 * Binds each ad entry of the news response to a row that holds one image. convert looks up
 * iv_news_ad and loads the URL from the entry's setting through ImageLoader, using the context
 * kept by the constructor.
 */
package com.evtetro.dygq.adapter.index.region_tab;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.index.ZhengNewsBean;
import com.evtetro.dygq.util.imageloader.ImageLoader;

public class ZhengNewsAdAdapter extends BaseQuickAdapter<ZhengNewsBean.DataBean.AdsBean ,BaseViewHolder> {

    public Context context;
    public ZhengNewsAdAdapter(Context context){
        super(R.layout.adapter_news_ad);
        this.context =context;
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, ZhengNewsBean.DataBean.AdsBean item) {
        ImageView iv_image =helper.getView(R.id.iv_news_ad);
        // An ad whose setting is null skips the image load instead of dereferencing null.
        if(item.getSetting() != null)
            ImageLoader.load(context,item.getSetting().getImageurl(),iv_image);
    }

}
