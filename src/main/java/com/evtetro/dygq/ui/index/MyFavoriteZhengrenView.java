/*
 * Shows a card of the signed-in user's favorite topics, or a login prompt when no user is stored.
 * The constructor inflates the layout, looks up the child views and wires click handlers that open
 * the topics screen or the login screen through the host context. loadFavoriteZhengRen requests
 * the first page of up to 8 favorites. A reply with no error and at least one row fills the grid
 * adapter; any other outcome falls through to the failure branch, which shows the empty text.
 * notifyFavoriteZhengRen only redraws the adapter's current data.
 */
package com.evtetro.dygq.ui.index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.activity.ZhengrenTopicsActivity;
import com.evtetro.dygq.adapter.index.ZhengrenTopicAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.zhengren.ZhengrenTopicsBean;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.NoScrollGridView;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MyFavoriteZhengrenView extends LinearLayout {

    /**
     * Host context, cast to BaseActivity both for launching screens and for sending requests, so
     * this view must sit inside a BaseActivity.
     */
    public Context mContext;

    public TextView tvFavoriteHint;
    public LinearLayout llFavoriteMore;

    public NoScrollGridView rvFavoriteList;

    public ZhengrenTopicAdapter mAdapter;

    public TextView tvFavoriteAdd;
    public TextView tvFavoriteEmpty;
    public TextView tvFavoriteMore;
    public RelativeLayout rlFavoriteHint;

    public TextView login;

    public LinearLayout isLogin;
    public LinearLayout notLogin;

    public MyFavoriteZhengrenView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        // Inflating into this view must come before initView, since every findViewById there
        // searches the inflated children.
        inflate(context, R.layout.view_favoritetype, this);
        initView(this);
    }

    private void initView(View view) {
        tvFavoriteHint = (TextView) view.findViewById(R.id.tv_favorite_hint);
        llFavoriteMore = (LinearLayout) view.findViewById(R.id.ll_favorite_more);

        rvFavoriteList = (NoScrollGridView) view.findViewById(R.id.rv_favorite_list);

        tvFavoriteAdd = (TextView) view.findViewById(R.id.tv_favorite_add);
        tvFavoriteEmpty = (TextView) view.findViewById(R.id.tv_favorite_empty);
        tvFavoriteMore = (TextView) view.findViewById(R.id.tv_favorite_more);
        rlFavoriteHint = (RelativeLayout) view.findViewById(R.id.rl_favorite_hint);

        //登录状态
        login = (TextView) view.findViewById(R.id.login);

        isLogin = (LinearLayout) view.findViewById(R.id.ll_favorite_user_islogin);

        notLogin = (LinearLayout) view.findViewById(R.id.ll_favorite_user_notlogin);


        // Starts with no data; rows arrive later through the list overload of notifyDataSetChanged
        // in obtainFavoriteZhengren.
        mAdapter = new ZhengrenTopicAdapter(mContext, null);

        rvFavoriteList.setAdapter(mAdapter);


        tvFavoriteAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The int picks the mode ZhengrenTopicsActivity opens in: the add button passes 0,
                // while the more row and the more text below both pass 1.
                ZhengrenTopicsActivity.launch((BaseActivity) mContext, 0);
            }
        });

        llFavoriteMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhengrenTopicsActivity.launch((BaseActivity) mContext, 1);
            }
        });

        tvFavoriteMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhengrenTopicsActivity.launch((BaseActivity) mContext, 1);
            }
        });

        //登录
        login.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivityV1.start((BaseActivity) mContext);
            }
        });
    }

    public void loadFavoriteZhengRen() {
        obtainFavoriteZhengren();
    }

    /**
     * Redraws from the rows the adapter already holds and sends no new request.
     */
    public void notifyFavoriteZhengRen() {
        mAdapter.notifyDataSetChanged();
    }

    public void obtainFavoriteZhengren() {
        // Login is decided by whether UserDao returns a stored user. Only then is the request
        // sent; otherwise the not-logged-in panel is swapped in and nothing is fetched.
        if (null != UserDao.loadCurrentUser(mContext)) {
            isLogin.setVisibility(VISIBLE);
            notLogin.setVisibility(GONE);
            // 构造url
            String url = ApiUrls.appendUserParams(mContext, ApiUrls.zhengrenFavoriteUrl());
            int page = 1;
            int num = 8;
            // Always asks for the first page of 8, appending &page=1&num=8 to a URL that already
            // carries the user parameters.
            url = url + "&page=" + page + "&num=" + num;
            LogUtils.log("url:" + url);
            ((BaseActivity) mContext).requestWithCallback(url, new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                    super.onFailure(e);

                    // Hides both the grid and the hint row and shows the empty text. onResponse
                    // also comes here for error codes and empty rows.
                    rvFavoriteList.setVisibility(GONE);
                    tvFavoriteEmpty.setVisibility(VISIBLE);
                    rlFavoriteHint.setVisibility(GONE);
                }

                @Override
                public void onResponse(String s) throws Exception {
                    super.onResponse(s);

                    ZhengrenTopicsBean bean = new Gson().fromJson(s, ZhengrenTopicsBean.class);
                    // Accepts the reply only when the error code is 0 and there is at least one
                    // row.
                    if (null != bean && bean.getError() == 0 && !bean.getData().getRows().isEmpty()) {

                        rvFavoriteList.setVisibility(VISIBLE);
                        tvFavoriteEmpty.setVisibility(GONE);
                        rlFavoriteHint.setVisibility(VISIBLE);

                        List<ZhengrenTopicsBean.DataBean.RowsBean> datas = bean.getData().getRows();
                        ArrayList<ZhengrenTopicsBean.DataBean.RowsBean> favoriteList = new ArrayList<>();
                        favoriteList.addAll(datas);

                        mAdapter.notifyDataSetChanged(favoriteList);

                    } else {

                        // Sends the bad reply through the same failure branch, so the empty state
                        // is shown.
                        onFailure(new Exception("数据获取异常"));
                    }
                }
            });
        } else {
            //未登录
            isLogin.setVisibility(GONE);
            notLogin.setVisibility(VISIBLE);
        }
    }

}
