/*
 * Fills the recruit row layout with region-wide student-recruitment items. convert first fills the
 * organisation section (name, logo, city·county and distance) when the item has an org. It then
 * sets the price and builds a nested horizontal tag list from the training type, class time and
 * online flag. The visibility of the organisation views is set on both paths, so a reused row does
 * not keep an earlier item's state.
 */
package com.evtetro.dygq.adapter.region;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.region.RegionRecruitStudentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RegionRecruitStudentAdapter extends BaseQuickAdapter<RegionRecruitStudentBean.ListsBean, BaseViewHolder> {

    public Context context;

    public RegionRecruitStudentAdapter(Context context) {
        super(R.layout.adapter_region_recruit);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RegionRecruitStudentBean.ListsBean item) {
        helper.setText(R.id.tv_recruit_label, item.getTitle());

        ImageView avatarIv = helper.getView(R.id.iv_recruit_avatar);
        LinearLayout orgLL = helper.getView(R.id.ll_recruit_info);
        // The avatar and info block are shown or hidden as a pair, depending on whether an org
        // object is present.
        if (item.getOrg() != null) {
            avatarIv.setVisibility(View.VISIBLE);
            orgLL.setVisibility(View.VISIBLE);

            helper.setText(R.id.tv_recruit_name, item.getOrg().getTitle());
            // headIv is the same view as avatarIv, fetched again by the same id.
            ImageView headIv = helper.getView(R.id.iv_recruit_avatar);
            ImageLoader.loadWithListener(context, item.getOrg().getThumb(), headIv, R.drawable.default_organ, null);
            // The location joins the organisation's city and county with a middle dot, e.g. A and
            // B give A·B.
            helper.setText(R.id.tv_recruit_local, item.getOrg().getCity_str() + "·" + item.getOrg().getCounty_str());

            // The distance text is rewritten only when CommonUtil.parseDoubleSafe gives a value
            // above zero. It is formatted to two decimals with a km suffix, e.g. 3.456 gives
            // 距3.46km.
            if (CommonUtil.parseDoubleSafe(item.getOrg().getDistance()) > 0) {
                double distance = Double.parseDouble(item.getOrg().getDistance());
                helper.setText(R.id.tv_recruit_distance, "距" + new DecimalFormat("#0.00").format(distance) + "km");
            }
            // Visibility uses the same test, so any distance whose parsed value is not above zero
            // hides the view, along with whatever earlier text it holds.
            helper.setVisible(R.id.tv_recruit_distance, CommonUtil.parseDoubleSafe(item.getOrg().getDistance()) > 0);
        } else {
            avatarIv.setVisibility(View.GONE);
            orgLL.setVisibility(View.GONE);
        }

        // A parseIntSafe result of -1 shows 面议. Otherwise the price is shown per unit, e.g. 150
        // and 节 give 150元/节.
        if (CommonUtil.parseIntSafe(item.getPrice()) != -1) {
            helper.setText(R.id.tv_recruit_amount, item.getPrice() + "元/" + item.getUnit());
        } else {
            helper.setText(R.id.tv_recruit_amount, "面议");
        }

        // A new tag adapter is attached on every bind, so reused rows never keep an earlier item's
        // tags.
        RecruitStudentTagAdapter tagAdapter = new RecruitStudentTagAdapter(context);
        RecyclerView tagRv = helper.getView(R.id.rv_recruit_tag);
        tagRv.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        tagRv.setLayoutManager(manager);
        tagRv.setAdapter(tagAdapter);

        // Tags are added in the order training type, class time, then online or offline. The last
        // tag is always present.
        String onLine = item.getOnline().equals("1") ? "线上" : "线下";
        List<String> tagList = new ArrayList<>();
        if (CommonUtil.isValidString(item.getTraining_type())) {
            tagList.add(item.getTraining_type());
        }
        if (CommonUtil.isValidString(item.getClass_time())) {
            tagList.add(item.getClass_time());
        }
        tagList.add(onLine);
        tagAdapter.setNewData(tagList);
    }
}
