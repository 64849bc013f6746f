/*
 * Shows one score item from the feed: a label tag, a title laid out after it, an optional
 * description, and then either a lock panel or the item's pictures. setData chooses between the
 * two from is_buy and bought and stores the choice in isNeedBuy, which the lock panel's click
 * handler reads later. Both click handlers also read the stored item and do nothing until setData
 * has run.
 */
package com.evtetro.dygq.ui.dynamic;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ProductActivityV1;
import com.evtetro.dygq.bean.gson.dynamic.ObjectBean;
import com.evtetro.dygq.bean.gson.score.content.PicBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.k.labels.ModelLabels;
import com.evtetro.dygq.k.router.ModelRouter;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.TextViewUtils;
import com.evtetro.dygq.ui.LockScoreView;

import java.util.ArrayList;

public class DynamicScoreView extends LinearLayout {
    public TextView title;
    public TextView des;
    public TextView tip;
    private DynamicPicLayout piclayout;
    private LockScoreView locklayout;
    public View infolayout;
    /**
     * Cast in the constructor, so this view has to be created from an Activity.
     */
    public Activity context;
    private ObjectBean data;
    /**
     * Set by setData; true only when is_buy parses to 1 and bought parses to 0.
     */
    boolean isNeedBuy=false;

    public DynamicScoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = (Activity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.dynamic_score, null);
        initView(view);
        addView(view);
    }

    private void initView(View view) {
        title = (TextView) view.findViewById(R.id.title);
        des = (TextView) view.findViewById(R.id.des);
        tip = (TextView) view.findViewById(R.id.tip);

        infolayout = view.findViewById(R.id.infolayout);
        // Opens the item's own page by its model id, title and id.
        infolayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data!=null){
                    ModelRouter.openModel(context, data.getModelid(), data.getTitle(), data.getId());
                }
            }
        });
        piclayout = (DynamicPicLayout) view.findViewById(R.id.piclayout);

        locklayout=(LockScoreView)view.findViewById(R.id.locklayout);
        // Opens the product page only while the item needs buying and has both a goods id and a
        // goods object; with an id but no goods object it only logs.
        locklayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data!=null){
                    if (isNeedBuy){
                        if (data.getGoodsid()!=null){
                            ProductBean productBean = data.getGoods();
                            if (productBean!=null){
                                ProductActivityV1.launch(context,productBean.getId());
                            }else{
                                LogUtils.log("动态：商品信息缺失");
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * data must be non-null, since it is dereferenced at once.
     */
    public void setData(final ObjectBean data) {
        this.data = data;
        tip.setText(ModelLabels.getModelLabel(data.getModelid()));
        if (CommonUtil.isValidString(data.getDescription())){
            des.setText(data.getDescription());
            des.setVisibility(VISIBLE);
        }else{
            des.setVisibility(GONE);
        }
        TextViewUtils.alignTextAfterTag(context, tip, title, data.getTitle());

        isNeedBuy=(CommonUtil.parseIntSafe(data.getIs_buy())==1&&CommonUtil.parseIntSafe(data.getBought())==0);
        // Locked item: the lock panel replaces the pictures. The panel is bound only when a goods
        // id is present, with the title and type id left null if the goods object is missing.
        if (isNeedBuy){
            locklayout.setVisibility(VISIBLE);
            if (CommonUtil.isValidString(data.getGoodsid())){
                //绑定商品数据
                ProductBean productBean=data.getGoods();
                String goodstitle=null;
                String typeid=null;
                if (productBean!=null){
                    goodstitle=productBean.getTitle();
                    typeid=productBean.getTypeid();
                }
                locklayout.bindData(goodstitle, data.getGoodsid(),typeid);
            }
            piclayout.setVisibility(GONE);
        }else{
            locklayout.setVisibility(GONE);
            // Score mode gives the grid its colour layer and its count tile, and the id is what
            // the count tile opens.
            piclayout.setType(DynamicPicLayout.TYPE_SCORE);
            piclayout.setId(data.getId());

            if (data.getPicture() != null && data.getPicture().size() > 0) {
                ArrayList<String> picurls = new ArrayList<>();
                for (PicBean picture : data.getPicture()) {
                    picurls.add(picture.getUrl());
                }

                // This view's left margin is passed to the grid as its custom margin, so the grid
                // width shrinks by it; a margin of 0 makes the grid use its own left margin
                // instead. With no layout params yet, the grid is not rebound.
                LayoutParams layoutParams = (LayoutParams) getLayoutParams();
                if (layoutParams != null) {
                    piclayout.setData(picurls, layoutParams.leftMargin);
                }
            } else {
                piclayout.setVisibility(GONE);
            }
        }
    }
}
