/*
 * Lists the exchange entries of one product with BaseQuickAdapter. Every row shows the same
 * ProductBean, supplied by setProduct, beside its own entry's typeid, caption, validity date and a
 * red exchange button. Until setProduct gives a non-null product, convert returns early and rows
 * stay unbound. Tapping a row's action view opens AskExchangeDialog for that row's bean, combined
 * with the shared product's title, live details, id and overdue date.
 */
package com.evtetro.dygq.adapter.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.coupon.ExchangeGoodsBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.ui.coupon.AskExchangeDialog;
import com.evtetro.dygq.ui.coupon.GoodsView;
import com.evtetro.dygq.ui.self.dialog.BaseAlertDialog;
import com.evtetro.dygq.util.CommonUtil;

import java.text.SimpleDateFormat;

public class GoodsProductV1Adapter extends BaseQuickAdapter<ExchangeGoodsBean, BaseViewHolder> {
    /**
     * Shared by every row; set through setProduct and read by both convert and the child-click
     * listener.
     */
    private ProductBean product;
    private final BaseActivity activity;

    public GoodsProductV1Adapter(BaseActivity activity) {
        super(R.layout.adapter_goods_product_v1);
        this.activity = activity;
        // Fires for the action view because convert registers it with addOnClickListener. The
        // index i picks the row's bean from getData().
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ExchangeGoodsBean bean = getData().get(i);
                // The typeid passed here comes from the row's bean, not the product, since the
                // product's typeid only reflects the last bound row.
                BaseAlertDialog dialog = new AskExchangeDialog(activity,
                        product.getTitle(),
                        bean.getDay_length(),
                        product.getLive() != null ? product.getLive().getState() : null,
                        product.getLive() != null ? product.getLive().hasRecorde() : false,
                        product.getLive() != null ? product.getLive().getStart_time() : null,
                        bean.getCode(),
                        bean.getTypeid(),
                        product.getId(),
                        product.getOverduedate()
                );
                dialog.show();
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExchangeGoodsBean bean) {
        if (bean == null||product==null) {
            return;
        }
        String typeid = bean.getTypeid();
        // This overwrites the typeid on the one shared product, so
        // product.getTypeid() holds the value of whichever row was bound last.
        product.setTypeid(typeid);
        GoodsView goodsView = helper.getView(R.id.goods);
        View otherLayout = helper.getView(R.id.otherlayout);
        TextView overdueTime = helper.getView(R.id.overdutetime);
        TextView action = helper.getView(R.id.action);
        //商品信息填充
        goodsView.setData(product);
        String d_status = bean.getD_status();
        helper.addOnClickListener(R.id.action);
        // Typeid 152 leaves the caption as it is. 161 shows a bare overdue date when d_status is
        // 2, and other typeids show 至<date>到期. Failing that, day_length gives 兑换时长:<n>天, or the
        // caption is cleared.
        if (CommonUtil.isValidString(typeid)) {
            switch (typeid) {
                case "152":
                    break;
                case "161":
                    if ("2".equals(d_status) && CommonUtil.isValidString(product.getOverduedate())) {
                        goodsView.setColumnDes(product.getOverduedate());
                    } else if (CommonUtil.isValidString(bean.getDay_length())) {
                        goodsView.setColumnDes("兑换时长:" + bean.getDay_length() + "天");
                    } else {
                        goodsView.setColumnDes("");
                    }
                    break;
                default:
                    if ("2".equals(d_status) && CommonUtil.isValidString(product.getOverduedate())) {
                        goodsView.setColumnDes("至" + product.getOverduedate() + "到期");
                    } else if (CommonUtil.isValidString(bean.getDay_length())) {
                        goodsView.setColumnDes("兑换时长:" + bean.getDay_length() + "天");
                    } else {
                        goodsView.setColumnDes("");
                    }
                    break;
            }
        }

        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Seconds to milliseconds: a validity_time of "120" formats the instant 120000 ms after
        // the epoch in the device's default time zone.
        String time = dataFormat.format(CommonUtil.parseLongSafe(bean.getValidity_time()) * 1000L);
        // No d_status branch here: every bound row gets a visible action area and a clickable red
        // 立即兑换 button.
        otherLayout.setVisibility(View.VISIBLE);
        overdueTime.setText("有效期至" + time);
        action.setText("立即兑换");
        action.setBackgroundResource(R.color.red);
        action.setClickable(true);
    }

    /**
     * Only stores the reference; rows pick it up on their next convert.
     */
    public void setProduct(ProductBean product) {
        this.product = product;
    }
}
