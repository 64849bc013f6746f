/*
 * Fills a list with one CouponView per coupon bean, inflated from item_mycoupon. The adapter's
 * settings (choose flag, action listener, fromMy, goodsid, typeid and year) are fixed by whichever
 * constructor ran. They are pushed into each CouponView only when its row is first inflated. After
 * that, recycled rows are only given new data.
 */
package com.evtetro.dygq.adapter.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.bean.gson.coupon.CouponBean;
import com.evtetro.dygq.ui.coupon.CouponView;
import com.evtetro.dygq.util.CommonUtil;

import java.util.ArrayList;

public class CouponAdapter extends BeanListAdapter<CouponBean> {


    public class ViewHolder {
        public CouponView couponView;
    }

    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;

    CouponView.OnActionListener
            actionListener;

    boolean choose=false;
    boolean fromMy;
    String goodsid;
    String typeid;
    int year;

    /**
     * Two-argument form: fromMy becomes true and choose stays false. The listener, goodsid and
     * typeid stay null and year is 0.
     */
    public CouponAdapter(Context context, ArrayList<CouponBean> aList) {
        super(context, aList);
        fromMy=true;
    }

    /**
     * Full form: fromMy stays false and every other setting comes from the caller.
     */
    public CouponAdapter(Context context, ArrayList<CouponBean> aList, boolean choose, CouponView.OnActionListener actionListener, String goodsid, String typeid, int year) {
        super(context, aList);
        this.choose=choose;
        this.actionListener=actionListener;
        this.goodsid=goodsid;
        this.typeid=typeid;
        this.year=year;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_mycoupon, null);
            holder.couponView = (CouponView) view.findViewById(R.id.coupon);
            // These settings are the same for every row, so pushing them once per inflated view is
            // enough, since a recycled view already carries them.
            holder.couponView.setChoose(choose);
            holder.couponView.setOnActionListener(actionListener);
            holder.couponView.setFromMy(fromMy);
            holder.couponView.setGoodsid(goodsid);
            holder.couponView.setTypeid(typeid);
            holder.couponView.setYear(year);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        CouponBean couponBean = beans.get(position);
        if (couponBean != null && CommonUtil.isValidString(couponBean.getId())) {
            holder.couponView.setData(couponBean);
        }
        return view;
    }


}
