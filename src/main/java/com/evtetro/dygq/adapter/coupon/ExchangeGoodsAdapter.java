/*
 * Lists exchange entries, each bean wrapping a product, a status code d_status, a validity time
 * and an exchange code. Binding copies the bean's typeid onto its product and fills the GoodsView.
 * It then uses typeid to choose the column caption and d_status to choose the action area: a red
 * 立即兑换 button that opens AskExchangeDialog, a hidden area, or a grey disabled button. The row
 * click routes by the same typeid and d_status to a live room, a column page or the product page.
 */
package com.evtetro.dygq.adapter.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ProductActivityV1;
import com.evtetro.dygq.activity.TvcolumnActivity;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.bean.gson.coupon.ExchangeGoodsBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.module.live.LiveEntryHelper;
import com.evtetro.dygq.ui.coupon.AskExchangeDialog;
import com.evtetro.dygq.ui.coupon.GoodsView;
import com.evtetro.dygq.ui.self.dialog.BaseAlertDialog;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ExchangeGoodsAdapter extends BeanListAdapter<ExchangeGoodsBean> {


    /**
     * View cache for one row, created at inflation and read back from the tag when the row is
     * recycled.
     */
    public class ExchangeGoodsViewHolder {
        public GoodsView goodsView;
        public View otherLayout;
        public TextView overdueTime;
        public TextView actionButton;
    }

    public ExchangeGoodsAdapter(Context context, ArrayList<ExchangeGoodsBean> aList) {
        super(context, aList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ExchangeGoodsViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_good, null);
            holder = new ExchangeGoodsViewHolder();
            holder.goodsView = (GoodsView) view.findViewById(R.id.goods);
            holder.otherLayout = view.findViewById(R.id.otherlayout);
            holder.actionButton = (TextView) view.findViewById(R.id.action);
            holder.overdueTime = (TextView) view.findViewById(R.id.overdutetime);
            view.setTag(holder);
        } else {
            holder = (ExchangeGoodsViewHolder) view.getTag();
        }
        ExchangeGoodsBean exchangeGoodsBean = beans.get(position);
        // Rows with no goods are not bound; their goods view, action area and row click are
        // hidden or cleared instead.
        if (exchangeGoodsBean!=null&&exchangeGoodsBean.getGoods()!=null) {
            String typeid = exchangeGoodsBean.getTypeid();
            ProductBean product = exchangeGoodsBean.getGoods();
            // Copying the typeid onto the product lets GoodsView and the click handlers read it
            // from the product.
            product.setTypeid(exchangeGoodsBean.getTypeid());
            //商品信息填充
            holder.goodsView.setData(product);
            holder.goodsView.setVisibility(View.VISIBLE);
            String d_status = exchangeGoodsBean.getD_status();
            if (CommonUtil.isValidString(typeid)) {
                // Typeid 152 leaves the caption untouched. For 161 with d_status 2 and an overdue
                // date, the date is shown bare, while other typeids wrap it as 至<date>到期. Failing
                // that, a valid day_length gives 兑换时长:<n>天 (for example "30" gives 兑换时长:30天);
                // otherwise the caption is cleared.
                switch (typeid) {
                    case "152":
                        break;
                    case "161":
                        if ("2".equals(d_status) && CommonUtil.isValidString(product.getOverduedate())) {
                            holder.goodsView.setColumnDes(product.getOverduedate());
                        } else if (CommonUtil.isValidString(exchangeGoodsBean.getDay_length())) {
                            holder.goodsView.setColumnDes("兑换时长:" + exchangeGoodsBean.getDay_length() + "天");
                            LogUtils.log("兑换时长:" + exchangeGoodsBean.getDay_length());
                        } else {
                            holder.goodsView.setColumnDes("");
                        }
                        break;
                    default:
                        if ("2".equals(d_status) && CommonUtil.isValidString(product.getOverduedate())) {
                            holder.goodsView.setColumnDes("至" + product.getOverduedate() + "到期");
                        } else if (CommonUtil.isValidString(exchangeGoodsBean.getDay_length())) {
                            holder.goodsView.setColumnDes("兑换时长:" + exchangeGoodsBean.getDay_length() + "天");
                        } else {
                            holder.goodsView.setColumnDes("");
                        }
                        break;
                }
            }
            SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
            // validity_time is read as seconds and multiplied by 1000 for the millisecond value
            // format expects, so "60" becomes 60000 ms, shown as a date in the device's default
            // time zone.
            String time = dataFormat.format(CommonUtil.parseLongSafe(exchangeGoodsBean.getValidity_time()) * 1000L);
            if (CommonUtil.isValidString(d_status)) {
                // Status 1 shows the validity date and a red clickable exchange button, and status
                // 2 hides the whole action area. Status 3 shows the date and a grey non-clickable
                // button reading 已过期 when overdue is "1", and 已作废 otherwise.
                switch (d_status) {
                    case "1":
                        holder.otherLayout.setVisibility(View.VISIBLE);
                        holder.overdueTime.setText("有效期至" + time);
                        holder.actionButton.setText("立即兑换");
                        holder.actionButton.setBackgroundResource(R.color.red);
                        holder.actionButton.setClickable(true);
                        holder.actionButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (CommonUtil.isFastClick()) {
                                        return;
                                    }
                                    // The dialog receives the live room's state, recording flag
                                    // and start time when the product has a live entry, and null,
                                    // false and null when it does not. It also gets the exchange
                                    // code, typeid, product id and overdue date.
                                    BaseAlertDialog dialog = new AskExchangeDialog(context,
                                            product.getTitle(),
                                            exchangeGoodsBean.getDay_length(),
                                            product.getLive() != null ? product.getLive().getState() : null,
                                            product.getLive() != null ? product.getLive().hasRecorde() : false,
                                            product.getLive() != null ? product.getLive().getStart_time() : null,
                                            exchangeGoodsBean.getCode(),
                                            product.getTypeid(),
                                            product.getId(),
                                            product.getOverduedate()
                                            );
                                    dialog.show();

                            }
                        });
                        break;
                    case "2":
                        holder.otherLayout.setVisibility(View.GONE);
                        break;
                    case "3":
                        holder.otherLayout.setVisibility(View.VISIBLE);
                        holder.overdueTime.setText("有效期至" + time);
                        holder.actionButton.setText("1".equals(exchangeGoodsBean.getOverdue()) ? "已过期" : "已作废");
                        holder.actionButton.setBackgroundColor(0xffbfbfbf);
                        // Disabling clicks matters for recycled rows, whose button may still carry
                        // the listener set by an earlier status-1 bind.
                        holder.actionButton.setClickable(false);
                        break;
                }
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This throttle is keyed by the view id, unlike the action button's plain
                    // isFastClick.
                    if (CommonUtil.isFastClickById(view.getId())) {
                        return;
                    }
                    String typeid = product.getTypeid();
                    if (CommonUtil.isValidString(typeid)) {
                        // 152: with d_status 2 the linked live room is entered if it has a valid
                        // id; otherwise the product page opens. 160: product page. 161: with
                        // d_status 2 and a data id, the column page opens with the data's title;
                        // otherwise the product page. Other typeids do nothing.
                        switch (typeid)
                        {
                            case "152":
                            {
                                if ("2".equals(d_status)) {
                                    ContentBean aboutBean = product.getLive();
                                    if (aboutBean != null && CommonUtil.isValidString(aboutBean.getId())) {
                                        LiveEntryHelper.enterLive(context, aboutBean.getId(), aboutBean.getTeacher_uid(), aboutBean.getState(), aboutBean.getMode());
                                    }
                                } else {
                                    ProductActivityV1.launch(context, product.getId());
                                }
                                break;
                            }
                            case "160":
                                ProductActivityV1.launch(context, product.getId());
                                break;
                            case "161":
                                if ("2".equals(d_status) && exchangeGoodsBean.getData() != null && exchangeGoodsBean.getData().getId() != null) {
                                    TvcolumnActivity.start(context, exchangeGoodsBean.getData().getTitle(), exchangeGoodsBean.getData().getId());
                                } else {
                                    ProductActivityV1.launch(context, product.getId());
                                }
                                break;
                        }
                    }
                }
            });
        } else {
            // Hiding the views and clearing both listeners keeps a recycled row from showing or
            // acting on the previous row's goods.
            holder.goodsView.setVisibility(View.GONE);
            holder.otherLayout.setVisibility(View.GONE);
            holder.actionButton.setOnClickListener(null);
            holder.actionButton.setClickable(false);
            view.setOnClickListener(null);
        }


        return view;
    }
}
