/*
 * Binds each video-list entry into a course card showing the thumbnail, the first tutor's avatar
 * and name, the title, lesson and learner counts, a price line, a coupon badge, the bought state
 * and a nested list of lesson titles. Each bind gives the nested RecyclerView a fresh layout
 * manager and a new CourseColumnClassItemAdapter, and only then fills it with the entry's lesson
 * titles. Tapping the current price opens the product page for the entry's goods id.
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
import com.evtetro.dygq.bean.gson.master.MasterTeacherBean;
import com.evtetro.dygq.purchase.PriceFormatter;
import com.evtetro.dygq.ui.recycleview.decoration.LineItemDecoration;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MasterZhengrenCourseAdapter extends BaseQuickAdapter<MasterTeacherBean.DataBean.VideoListsBean, BaseViewHolder> {



    public MasterZhengrenCourseAdapter(Context context) {
        super(R.layout.adapter_master_course_column);
        this.context = context;
    }

    /**
     * Context passed in by the constructor and used for image loading, the nested list's layout
     * manager, decoration and adapter, and for launching the product page.
     */
    public Context context;


    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, MasterTeacherBean.DataBean.VideoListsBean bean) {
        ImageView thumb = baseViewHolder.getView(R.id.thumb);
        CircleImageView avatar = baseViewHolder.getView(R.id.avatar);

        ImageLoader.load(context,bean.getThumb(),thumb);
        // Only the first tutor is shown, even when the entry lists several.
        if (!bean.getTutors().isEmpty()) {
            MasterTeacherBean.DataBean.VideoListsBean.TutorsBean tutorsBean = bean.getTutors().get(0);
            ImageLoader.loadWithListener(context,tutorsBean.getThumb(),avatar,R.drawable.default_avatar,null);
            baseViewHolder.setText(R.id.username,tutorsBean.getTitle());
        }


        baseViewHolder.setText(R.id.title,bean.getTitle());

        baseViewHolder.setText(R.id.class_count,bean.getJiemus()+"课时");
        baseViewHolder.setText(R.id.study_count,bean.getBought_count()+"人学习");

        TextView priceNow = baseViewHolder.getView(R.id.price_xianjia);
        TextView priceOld = baseViewHolder.getView(R.id.price_yuanjia);
        TextView coupon = baseViewHolder.getView(R.id.coupon);
        LinearLayout hasBought = baseViewHolder.getView(R.id.has_bought);
        TextView join = baseViewHolder.getView(R.id.join);


        RecyclerView courseList = baseViewHolder.getView(R.id.course_list);
        LinearLayout listLayout = baseViewHolder.getView(R.id.list_layout);



        courseList.setLayoutManager(new LinearLayoutManager(context));
        // convert runs again whenever a holder is recycled, so without this count check every
        // rebind would stack one more divider decoration on the same list.
        if (courseList.getItemDecorationCount() == 0) {
            courseList.addItemDecoration(new LineItemDecoration(context, 13, false));
        }


        // A new adapter is attached on every bind, so the nested list only shows titles when the
        // lesson list below is non-empty.
        BaseQuickAdapter<String ,BaseViewHolder> ada = new CourseColumnClassItemAdapter(context);
        courseList.setAdapter(ada);
        //商品价格
        if (null !=bean.getGoods()) {
            double price2 = CommonUtil.parseDoubleSafe(bean.getGoods().getPrice2()); //原价
            double price = CommonUtil.parseDoubleSafe(bean.getGoods().getPrice()); //现价

            // Three cases: 99 and 99 give a single "价格:" line, an original of 120 against 99 gives
            // a struck-through "原价" plus "现价", and an original below the current price falls back
            // to the single "价格:" line.
            if (price2 == price) {
                priceOld.setText(null);
                priceNow.setText("价格:" + PriceFormatter.formatPrice(price) + "琴币/年");
            } else {
                if (price2 > price) {
                    // OR-ing the strike-through flag into the existing flags keeps any other paint
                    // flags the view already had.
                    priceOld.setPaintFlags( priceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG );
                    priceOld.setText("原价:" + PriceFormatter.formatPrice(price2) + "琴币/年");
                    priceNow.setText("现价:" + PriceFormatter.formatPrice(price) + "琴币/年");
                } else {
                    priceOld.setText(null);
                    priceNow.setText("价格:" + PriceFormatter.formatPrice(price) + "琴币/年");
                }
            }
        } else {
            // With no goods attached both price lines are emptied.
            priceOld.setText(null);
            priceNow.setText(null);
        }
        // The coupon badge shows when either the normal or the code coupon count is positive.
        boolean isShow = bean.getHas_coupon() > 0 || bean.getHas_code_coupon() > 0;
        coupon.setVisibility(isShow ? View.VISIBLE : View.GONE);

        // bought is a string parsed to an int, and the two views are always set to opposite
        // visibility: bought entries show the join view, the rest show the not-bought layout.
        hasBought.setVisibility(CommonUtil.parseIntSafe(bean.getBought()) > 0 ? View.GONE : View.VISIBLE);
        join.setVisibility(CommonUtil.parseIntSafe(bean.getBought()) > 0 ? View.VISIBLE : View.GONE);
        if (!bean.getJiemu_lists().isEmpty()) {
            listLayout.setVisibility(View.VISIBLE);
            // Lesson titles are copied in list order into a plain string list for the nested
            // adapter.
            List<String> listData = new ArrayList<>();
            for(MasterTeacherBean.DataBean.VideoListsBean.JiemuListsBean bean1: bean.getJiemu_lists()) {
                listData.add(bean1.getTitle());
            }
            ada.setNewData(listData);
        } else {
            listLayout.setVisibility(View.GONE);
        }

        priceNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the entry captured by this bind, so the click opens that entry's product
                // even after other rows are bound.
                ProductActivityV1.launch(context,bean.getGoodsid());
            }
        });

    }
}
