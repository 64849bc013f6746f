/*
 * Binds MasterIndexBean.DataBean.ListsBean items into rows of
 * R.layout.adapter_master_course_column, the same layout that MasterAllColumnAdapter uses. For
 * each row, convert loads the cover and the first tutor, then writes the title and counts. It
 * chooses between a single price line and a struck-through original price beside the current one.
 * It also sets the coupon and bought states, fills the nested lesson-title list through a fresh
 * CourseColumnClassItemAdapter, and links the current price to ProductActivityV1.
 */
package com.evtetro.dygq.adapter.master;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ProductActivityV1;
import com.evtetro.dygq.bean.gson.master.MasterIndexBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.purchase.PriceFormatter;
import com.evtetro.dygq.ui.recycleview.decoration.LineItemDecoration;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the Context used for image loading, the nested adapter and the purchase screen launch.
 */
public class MasterCourseColumnAdapter extends BaseQuickAdapter<MasterIndexBean.DataBean.ListsBean, BaseViewHolder> {

    public Context context;

    public MasterCourseColumnAdapter(Context context) {
        super(R.layout.adapter_master_course_column);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, final MasterIndexBean.DataBean.ListsBean dataBean) {
        ImageView thumb = baseViewHolder.getView(R.id.thumb);
        CircleImageView avatar = baseViewHolder.getView(R.id.avatar);
        ImageLoader.load(context, dataBean.getThumb(), thumb);
        // Only the first entry of the tutor list is displayed. With no tutors, the avatar and
        // username views are left as the recycled view had them.
        if (!dataBean.getTutors().isEmpty()) {
            MasterIndexBean.DataBean.ListsBean.TutorsBeanX tutorsBeanX = dataBean.getTutors().get(0);
            ImageLoader.loadWithListener(context, tutorsBeanX.getThumb(), avatar, R.drawable.default_avatar, null);
            baseViewHolder.setText(R.id.username, tutorsBeanX.getTitle());
        }
        baseViewHolder.setText(R.id.title, dataBean.getTitle());
        baseViewHolder.setText(R.id.class_count, dataBean.getJiemus() + "课时");
        baseViewHolder.setText(R.id.study_count, dataBean.getBought_count() + "人学习");
        TextView priceXianjia = baseViewHolder.getView(R.id.price_xianjia);
        TextView priceYuanjia = baseViewHolder.getView(R.id.price_yuanjia);
        TextView coupon = baseViewHolder.getView(R.id.coupon);
        LinearLayout has_bought = baseViewHolder.getView(R.id.has_bought);
        TextView join = baseViewHolder.getView(R.id.join);
        RecyclerView courses_list = baseViewHolder.getView(R.id.course_list);
        LinearLayout list_layout = baseViewHolder.getView(R.id.list_layout);
        // The layout manager is replaced on every bind rather than reused from the row's previous
        // use.
        courses_list.setLayoutManager(new LinearLayoutManager(context));
        // Checking the decoration count keeps a rebound row at a single divider decoration instead
        // of adding one more on each bind.
        if (courses_list.getItemDecorationCount() == 0) {
            LineItemDecoration lineItemDecoration = new LineItemDecoration(context, 13, false);
            courses_list.addItemDecoration(lineItemDecoration);
        }
        // The nested adapter is created anew for each bound item, so the lesson list holds only
        // this item's titles.
        CourseColumnClassItemAdapter courseColumnClassItemAdapter = new CourseColumnClassItemAdapter(context);
        courses_list.setAdapter(courseColumnClassItemAdapter);
        if (dataBean.getGoods() != null) {
            double goodsPrice, goodsPrice2;
            goodsPrice2 = CommonUtil.parseDoubleSafe(dataBean.getGoods().getPrice2());
            goodsPrice = CommonUtil.parseDoubleSafe(dataBean.getGoods().getPrice());
            // price2 acts as the original price and price as the selling price. For example,
            // price2 300 and price 200 give a struck-through "原价" of 300 and a "现价" of 200. When
            // the two are equal, or price2 is lower, only "价格" with the selling price appears and
            // the original-price text is cleared.
            if (goodsPrice2 == goodsPrice) {
                priceYuanjia.setText(null);
                priceXianjia.setText("价格:" + PriceFormatter.formatPrice(goodsPrice) + "琴币/年");
            } else if (goodsPrice2 > goodsPrice) {
                // OR-ing in STRIKE_THRU_TEXT_FLAG adds the strike line while keeping the view's
                // other paint flags.
                priceYuanjia.setPaintFlags(priceYuanjia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                priceYuanjia.setText("原价:" + PriceFormatter.formatPrice(goodsPrice2) + "琴币/年");
                priceXianjia.setText("现价:" + PriceFormatter.formatPrice(goodsPrice) + "琴币/年");
            } else {
                priceYuanjia.setText(null);
                priceXianjia.setText("价格:" + PriceFormatter.formatPrice(goodsPrice) + "琴币/年");
            }
        }
        int hasCoupon = dataBean.getHas_coupon();
        int hasCodeCoupon = dataBean.getHas_code_coupon();
        // Either coupon type being positive shows the badge. For example, has_coupon 1 with
        // has_code_coupon 0 still shows it.
        boolean isCoupons = hasCoupon > 0 || hasCodeCoupon > 0;
        coupon.setVisibility(isCoupons ? View.VISIBLE : View.GONE);
        // The bought value is parsed the same way on this line and the next. Above 0 swaps
        // has_bought out for join, and 0 shows has_bought and hides join.
        has_bought.setVisibility(CommonUtil.parseIntSafe(dataBean.getBought()) > 0 ? View.GONE : View.VISIBLE);
        join.setVisibility(CommonUtil.parseIntSafe(dataBean.getBought()) > 0 ? View.VISIBLE : View.GONE);
        List<String> labels = new ArrayList<>();
        // With lessons present, their titles fill the nested list in server order. An empty list
        // hides list_layout and leaves the nested adapter empty.
        if (!dataBean.getJiemu_lists().isEmpty()) {
            list_layout.setVisibility(View.VISIBLE);
            for (MasterIndexBean.DataBean.ListsBean.JiemuListsBean listsBean : dataBean.getJiemu_lists()) {
                labels.add(listsBean.getTitle());
            }
            courseColumnClassItemAdapter.setNewData(labels);
        } else {
            list_layout.setVisibility(View.GONE);
        }
        // The listener is reattached on every bind and captures this row's dataBean, so a tap
        // opens that item's goods id.
        priceXianjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductActivityV1.launch(context, dataBean.getGoodsid());
            }
        });
    }
}
