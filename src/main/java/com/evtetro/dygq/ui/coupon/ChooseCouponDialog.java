/*
 * Bottom-sheet dialog that lists the coupons for a goods item at a given price and reports the
 * chosen one. Choices go out as an ACTION_CHOOSE broadcast with "price" and "id" extras, either
 * picked automatically from the server data or from a tap in CouponAdapter. onCreate starts the
 * coupon request before initView, and the response callback uses the header views and adapter that
 * initView creates. Coupons in the full list but not in the available list appear as CouponView
 * rows in the list header; claiming one calls obtainData(false). That reload refreshes the header
 * and then auto-picks the highest-value coupon instead of the preselected id.
 */
package com.evtetro.dygq.ui.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.coupon.CouponAdapter;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.coupon.CouponBean;
import com.evtetro.dygq.bean.gson.coupon.CouponsForGoodsBean;
import com.evtetro.dygq.bean.gson.coupon.CouponsForGoodsDataBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.purchase.CouponApi;
import com.evtetro.dygq.ui.self.dialog.BaseAlertDialog;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ChooseCouponDialog extends BaseAlertDialog {

    BaseActivity context;
    View closeLayout;
    ListView mListView;
    LinearLayout ungetLayout ;
    LinearLayout ungetListView ;

    String price;
    String goodsid;
    String typeid;
    /**
     * Passed to CouponAdapter; false for the typeid/year constructor and true for the one given a
     * preselected coupon id.
     */
    boolean isChoose;
    /**
     * True only for the first load from onCreate; while true and cId is valid, the response marks
     * that coupon instead of auto-picking one.
     */
    boolean isinit ;
    String cId ;
    /**
     * Only the first constructor sets year and typeid; with the cId constructor they keep their
     * defaults (0 and null) when passed to the adapter.
     */
    int year ;

    CouponAdapter mCouponAdapter;
    public final static String ACTION_CHOOSE = "ACTION_CHOOSE";


    public ChooseCouponDialog(BaseActivity context,String price,String goodsid ,String typeid, int year) {
        super(context, R.style.loading_dialog);
        this.context = context;
        this.price = price;
        this.goodsid = goodsid;
        this.isChoose = false;
        this.year = year;
        this.typeid = typeid;
    }

    public ChooseCouponDialog(BaseActivity context,String price,String goodsid ,String cId) {
        super(context, R.style.loading_dialog);
        this.context = context;
        this.price = price;
        this.goodsid = goodsid;
        this.isChoose = true;
        this.cId = cId;
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Three fifths of the screen height; a 1920 px screen gives 1152 px.
        lp.height = (DisplayUtils.getScreenSize(context))[1] * 3 / 5;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        setContentView(R.layout.dialog_choosecoupon);
        setCanceledOnTouchOutside(true);

        obtainData(true);
        initView();
    }

    private void obtainData(boolean isinit) {
        this.isinit = isinit;
        CouponApi.requestCouponList(context, price, goodsid, onGetCouponCallback);
    }

    private FileDownloader.DownloadCallback onGetCouponCallback = new FileDownloader.DownloadCallback() {
        @Override
        public void onResponse(String response) throws Exception {

            CouponsForGoodsBean couponsForGoodsBean = new Gson().fromJson(response, CouponsForGoodsBean.class);
            if (couponsForGoodsBean != null && couponsForGoodsBean.getData() != null) {

                CouponsForGoodsDataBean dataBean = couponsForGoodsBean.getData();

                ArrayList<CouponBean> all = dataBean.getAll();
                ArrayList<CouponBean> available = dataBean.getAvailable();

                // A null or empty full list shows the "no coupons" toast and closes the dialog,
                // and nothing is broadcast.
                if (all != null && all.size() > 0) {
                    //提示未获取到的优惠券
                    if (available == null || all.size() > available.size()) {
                        ungetLayout.setVisibility(View.VISIBLE);
                        updateUngetlayout(all, available);
                    } else {
                        ungetLayout.setVisibility(View.GONE);
                    }
                    //提示可用优惠券，若有，默认选择面值最高的
                    if (available != null && available.size() > 0) {
                        // Marks the coupon whose id equals cId without broadcasting, since the
                        // caller already holds that choice. If no id matches, nothing is marked.
                        if (isinit && CommonUtil.isValidString(cId)) {
                            for (CouponBean couponBean : available) {
                                if (couponBean.getId().equals(cId)) {
                                    couponBean.isChoose = true;
                                    break;
                                }
                            }
                        } else {
                            // Keeps the coupon with the highest parsed price, using a strict
                            // comparison against a start of 0. For prices "5", "10", "10" this
                            // picks index 1, because ties keep the earlier coupon.
                            String tempMax = "0";
                            int index = -1;
                            for (int i = 0; i < available.size(); i++) {
                                if (CommonUtil.parseDoubleSafe(available.get(i).getPrice()) > CommonUtil.parseDoubleSafe(tempMax)) {
                                    index = i;
                                    tempMax = available.get(i).getPrice();
                                }
                            }
                            available.get(index).isChoose = true;


                            // The automatic pick is broadcast so the caller learns the default
                            // without a tap; the dialog stays open.
                            Intent intent = new Intent(ACTION_CHOOSE);
                            intent.putExtra("price",available.get(index).getPrice());
                            intent.putExtra("id",available.get(index).getId());
                            context.sendBroadcast(intent);
                        }

                        // The adapter is refreshed only when there is at least one available
                        // coupon.
                        mCouponAdapter.notifyDataSetChanged(available);
                    }
                } else {
                    CommonUtil.showShortToast(context,"暂无可用优惠券");
                    dismiss();
                }

            }
        }

        @Override
        public void onFailure(Exception e) {
        }
    };

    /**
     * Clears the old rows, then keeps only the coupons in all whose id matches no available
     * coupon. For ids A, B, C with B available, it adds rows for A and C. If available is null or
     * empty, every coupon in all gets a row.
     */
    private void updateUngetlayout(ArrayList<CouponBean> all, ArrayList<CouponBean> available) {
        ungetListView.removeAllViews();
        if (available != null && available.size() != 0) {
            ArrayList<CouponBean> temp = new ArrayList<>();
            for (CouponBean couponBean : all) {
                int index = -1;
                for (int i = 0; i < available.size(); i++) {
                    if (couponBean.getId().equals(available.get(i).getId())) {
                        index = i;
                        break;
                    }
                }
                if (index == -1) {
                    temp.add(couponBean);
                }
            }
            all = temp;
        }
        int size = all.size();
        if (size > 0) {
            for (CouponBean couponBean : all) {
                CouponView couponView = new CouponView(context);
                couponView.setCheckGet(true);
                couponView.setGoodsid(goodsid);
                couponView.setOnActionListener(new CouponView.OnActionListener() {
                    @Override
                    public void onGet(String couponId) {
                        // A claimed coupon reloads with isinit false, so the preselected id is
                        // ignored and the highest value is picked again.
                        obtainData(false);
                    }

                    @Override
                    public void onChoose(String price, String id) {

                    }

                    @Override
                    public void onUse(String id) {

                    }
                });
                couponView.setData(couponBean);
                ungetListView.addView(couponView);
            }
        }
    }

    private void initView() {
        closeLayout = findViewById(R.id.close);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mListView = (ListView) findViewById(R.id.listview);
        //添加头部视图
        View headView = LayoutInflater.from(context).inflate(R.layout.head_choosecoupon, null);
        mListView.addHeaderView(headView);
        initHeadView(headView);

        // The adapter starts with no data until the response calls notifyDataSetChanged. A user
        // choice broadcasts the price and id, then closes the dialog.
        mCouponAdapter = new CouponAdapter(context, null, isChoose, new CouponView.OnActionListener() {
            @Override
            public void onChoose(String price, String id) {
                Intent intent = new Intent(ACTION_CHOOSE);
                intent.putExtra("price",price);
                intent.putExtra("id", id);
                context.sendBroadcast(intent);
                dismiss();
            }

            @Override
            public void onUse(String id) {

            }

            @Override
            public void onGet(String couponId) {

            }
        }, goodsid,typeid, year);
        mListView.setAdapter(mCouponAdapter);


    }

    /**
     * Binds the container that is shown or hidden, and the inner layout where updateUngetlayout
     * adds rows.
     */
    private void initHeadView(View view) {

        ungetLayout= (LinearLayout) view.findViewById(R.id.ungetlayout);
        ungetListView = (LinearLayout) view.findViewById(R.id.ungetlist);

    }

}
