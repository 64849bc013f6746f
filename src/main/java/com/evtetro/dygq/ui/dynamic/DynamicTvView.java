/*
 * Displays one dynamic-feed entry that carries a video. setData copies fields from an ObjectBean
 * into the label, title, description and thumbnail, takes the first attached file, and decides
 * whether the purchase bar or the camera icon shows. The three click listeners set in initView
 * read the state setData leaves behind, so taps do nothing useful before setData runs. A tap on
 * the info area routes by model id, a tap on the video area opens TvPreActivity with the cached
 * purchase flags, and a tap on the purchase bar opens the product page only while needbuy is true.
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
import com.evtetro.dygq.activity.TvPreActivity;
import com.evtetro.dygq.bean.gson.dynamic.ObjectBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.bean.gson.tv.program.FileBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.TextViewUtils;
import com.evtetro.dygq.k.labels.ModelLabels;
import com.evtetro.dygq.k.router.ModelRouter;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.joooonho.SelectableRoundedImageView;

import java.util.ArrayList;

public class DynamicTvView extends LinearLayout{

    public Activity context;

    private ObjectBean data;

    private SelectableRoundedImageView thumb;
    public View tvlayout;
    public View buylayout;
    public TextView title;
    public TextView tip,des;
    public View infolayout;
    public View icon_camera;


    /**
     * State cached by setData for the click handlers; fileBean is null when the entry has no
     * files, and that turns the video tap into a no-op.
     */
    FileBean fileBean;
    String goodsid;
    String catId;
    String commentId;
    boolean isBought, isNotBuy,needbuy;

    public DynamicTvView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The cast requires an Activity context, and this field is what the launch helpers in the
        // click handlers receive.
        this.context = (Activity) context;
        // Inflated without a parent, so the layout's own root params are not applied; addView then
        // gives the child default LinearLayout params.
        View view =  LayoutInflater.from(context).inflate(R.layout.dynamic_tv, null);
        initView(view);
        addView(view);
    }

    private void initView(View v){
        thumb = (SelectableRoundedImageView) v.findViewById(R.id.thumb);
        tvlayout = v.findViewById(R.id.tvlayout);
        buylayout = v.findViewById(R.id.buylayout);
        title = (TextView) v.findViewById(R.id.title);
        des = (TextView) v.findViewById(R.id.des);
        tip = (TextView) v.findViewById(R.id.tip);
        infolayout = v.findViewById(R.id.infolayout);
        infolayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != data)
                    ModelRouter.openModel(context, data.getModelid(), data.getTitle(), data.getId());
            }
        });
        icon_camera = v.findViewById(R.id.icon_camera);
        tvlayout.setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View v) {
                LogUtils.log("当前ID:"+ v.getId());
                // Ignores the tap when CommonUtil.isFastClickById returns true for this view's id;
                // the purchase bar uses the same guard.
                if(CommonUtil.isFastClickById(v.getId())){
                    return;
                }
                if(null != fileBean){

                    TvPreActivity.launch(context, data.getTitle(), fileBean, isBought, goodsid, isNotBuy, catId, commentId);
                }
            }
        });

        buylayout.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                if(CommonUtil.isFastClickById(v.getId())){
                    return;
                }
                if(null == data)return;
                // needbuy already folds in is_buy, the file's free flag and the bought flag, so no
                // purchase page opens for free or owned content.
                if(needbuy) {
                    ProductBean goods = data.getGoods();
                    if(null != goods){
                        ProductActivityV1.launch(context, goods.getId());
                    }else LogUtils.log("动态：商品信息缺失");
                }
            }
        });
    }


    public void setData(final ObjectBean data) {
        this.data = data;

        tip.setText(ModelLabels.getModelLabel(data.getModelid()));

        if(CommonUtil.isValidString(data.getDescription())) {
            des.setText(data.getDescription());
            des.setVisibility(VISIBLE);
        }else{
            des.setVisibility(GONE);
        }

        ImageLoader.loadWithListener(context, data.getThumb(), thumb, R.drawable.default_rec, null);

        TextViewUtils.alignTextAfterTag(context, tip, title, data.getTitle());

        ArrayList<FileBean> files = data.getFile();
        if(files != null && files.size() >0){
            fileBean = files.get(0);

            // Only the exact string "1" marks the entry as bought.
            isBought = CommonUtil.isValidString(data.getBought()) && data.getBought().equals("1");
            catId = data.getCatid();
            commentId = data.getId();
            if(null != data.getGoods()){
                // goodsid is only overwritten when goods exist, so a reused view otherwise keeps
                // the previous id.
                goodsid = data.getGoods().getId();
            }
            isNotBuy = "0".equals(data.getIs_buy());

            // Example: is_buy "1", file free "0" and bought not "1" give needbuy true, which shows
            // the purchase bar and hides the camera icon; a file with free "1" gives false.
            needbuy = CommonUtil.parseIntSafe(data.getIs_buy()) == 1
                    && CommonUtil.parseIntSafe(fileBean.getFree()) == 0 && !isBought;

            buylayout.setVisibility(needbuy ? VISIBLE : GONE);

            icon_camera.setVisibility(needbuy? GONE :VISIBLE);



        }else{
            // With no files there is nothing to play or buy, so the purchase bar hides and the
            // camera icon shows.
            fileBean = null;
            needbuy = false;

            icon_camera.setVisibility(VISIBLE);
            buylayout.setVisibility(GONE);
        }


        LinearLayout.LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        // Layout params are null until the view has been added to a parent, and in that case the
        // video area keeps its XML size.
        if(null != layoutParams) {
            int width = DisplayUtils.getScreenWidth(context) - layoutParams.leftMargin - getResources().getDimensionPixelOffset(R.dimen.p10);

            // Height follows a 313:199 width-to-height ratio; e.g. a 1080 px screen, a 30 px left
            // margin and a p10 of 20 px give width 1030 and height (int) 654.86 = 654.
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(width, (int) (width * 199f / 313));

            tvlayout.setLayoutParams(p);
        }
    }
}
