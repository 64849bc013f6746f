/*
 * Clickable entry that shows how many exchange goods apply to a product and opens an
 * ExchangeDialog listing them. setData stores the goods and the product. It shows the count badge
 * only for a non-empty list, and shows the whole view only when the product status equals "99".
 * Clicks then pass the stored data to a new dialog.
 */
package com.evtetro.dygq.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.coupon.ExchangeGoodsBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.ui.coupon.ExchangeDialog;
import com.evtetro.dygq.util.CommonUtil;

import java.util.ArrayList;

public class ExchangeCodeLayout extends LinearLayout {
    private TextView countView;
    private ViewGroup numLayout;
    private ArrayList<ExchangeGoodsBean> exchangeGoods;
    private ProductBean product;
    /**
     * Last dialog opened by a click, kept so that dismissDialog can close it.
     */
    private ExchangeDialog exchangeDialog;

    public ExchangeCodeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        View view = LayoutInflater.from(context).inflate(R.layout.view_exchaneglayout,null);
        addView(view,new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        numLayout = view.findViewById(R.id.num_layout);
        countView = view.findViewById(R.id.count);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示弹窗
                boolean isfast = CommonUtil.isFastClickById(v.getId());
                if(!isfast){
                    exchangeDialog = new ExchangeDialog(getContext());
                    exchangeDialog.show(exchangeGoods,product);
                }
            }
        });

    }

    public void dismissDialog(){
        if(exchangeDialog!=null){
            exchangeDialog.dismiss();
        }

    }


    public void setData(ArrayList<ExchangeGoodsBean> data, ProductBean product){
        this.exchangeGoods = data;
        this.product = product;
        if(data!=null&&data.size()>0){
            countView.setText(""+exchangeGoods.size());
            numLayout.setVisibility(VISIBLE);
        }
        else{
            //没有可显示项
            numLayout.setVisibility(GONE);
        }

        // product must be non-null here because getStatus is called on it.
        if("99".equals(product.getStatus()))
            setVisibility(VISIBLE);
        else
            setVisibility(GONE);

    }


}
