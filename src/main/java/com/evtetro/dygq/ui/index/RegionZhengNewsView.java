/*
 * Shows a two-tab news block from a plain layout whose views are looked up by id. Position 0 lists
 * the latest items, and position 1 lists items for the province of cityBean. initView wires the
 * tab clicks and selects position 0 at once, so the first request starts during construction.
 * checkRegion fills cityBean from the saved city, or from a location fix when location permissions
 * are held; otherwise it greys the province tab and makes both tabs unclickable. Both fetches
 * share one list, empty layout and more button, so each callback checks clickPosition against its
 * own tab before changing them.
 */
package com.evtetro.dygq.ui.index;

import android.Manifest;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.adapter.index.LocalNewsAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.address.AddressBean;
import com.evtetro.dygq.bean.gson.index.LocalNewsBean;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.k.location.LocationHelper;
import com.evtetro.dygq.k.location.SmartLocationCallbackHelper;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import pub.devrel.easypermissions.EasyPermissions;

public class RegionZhengNewsView extends LinearLayout {


    public TextView tvNewsNew;
    public TextView tvNewsProvince;
    public TextView btnNewsMore;
    public RecyclerView rvNewsList;
    public LinearLayout llNewsEmpty;
    public Context mContext;
    /**
     * Current tab, 0 or 1. It also chooses which page the more button opens.
     */
    public int clickPosition = 0;
    public AddressBean cityBean;
    /**
     * Set to true once a city is known and to false when permission is missing. This class never
     * reads it.
     */
    public boolean isLocationCheck=false;
    public LocalNewsAdapter mNewsAdapter;

    public RegionZhengNewsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // Inflated straight into this view; initView then finds its children by id.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_zhengnews, this,true);
        initView(inflate);
    }

    /**
     * Highlights the chosen tab, greys the other, then fetches that tab's items. Position 1 shows
     * the empty layout while no city is known.
     */
    private void regionTabSwitch(int position){
        // Stored first, so late replies for the other tab find a different position and are
        // ignored.
        clickPosition=position;
        if (position==0){
            tvNewsNew.setTextColor(0xffa21f24);
            tvNewsProvince.setTextColor(0xff666666);
        }else {
            tvNewsNew.setTextColor(0xff666666);
            tvNewsProvince.setTextColor(0xffa21f24);
        }
        switch (position){
            case 0:
                obtainTopNews();
                break;
            case 1:
                obtainProvinceNews();
                break;
        }
    }

    public void refreshZhengNews(){
        // Redraws the rows the adapter already holds, without a new request.
        mNewsAdapter.notifyDataSetChanged();
    }

    public void checkRegion(){
        SettingsStore settingsStore=new SettingsStore(mContext);
        String[]perms={Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION};
        AddressBean savedCity = settingsStore.getCurrentCity();
        // A saved city is used before a fresh location lookup, and needs no permission check.
        if (savedCity==null){
            if (EasyPermissions.hasPermissions(mContext,perms)){
                // Tabs become clickable only in onLocation. On error, their state is left as it
                // was.
                LocationHelper.locateWithCache((BaseActivity) mContext, new LocationHelper.SmartLocationListener() {
                    @Override
                    public void onLocation(AddressBean addressBean) {
                        cityBean=addressBean;
                        tvNewsProvince.setText(cityBean.getProvinceName()+"·琴快讯");
                        isLocationCheck=true;
                        tvNewsNew.setClickable(true);
                        tvNewsProvince.setClickable(true);
                    }

                    @Override
                    public void onError(Exception e) {
                        SmartLocationCallbackHelper.onError(this, e);
                    }
                });
            }else {
                tvNewsProvince.setText("本地·琴快讯");
                // The grey stays until a tab switch recolours both tabs. With the tabs
                // unclickable, only a call to regionTabSwitch from this class could do that.
                tvNewsProvince.setTextColor(0xff999999);
                isLocationCheck=false;
                // Both tabs ignore clicks, so the user stays on whichever tab is shown.
                tvNewsNew.setClickable(false);
                tvNewsProvince.setClickable(false);
            }
        }else {
            cityBean=savedCity;
            tvNewsProvince.setText(cityBean.getProvinceName()+"·琴快讯");
            isLocationCheck=true;
            tvNewsNew.setClickable(true);
            tvNewsProvince.setClickable(true);
        }
    }

    public void initView(View view){
        tvNewsNew=view.findViewById(R.id.tv_news_new);
        tvNewsProvince=view.findViewById(R.id.tv_news_province);
        btnNewsMore=view.findViewById(R.id.btn_news_more);
        rvNewsList=view.findViewById(R.id.rv_news_list);
        llNewsEmpty=view.findViewById(R.id.ll_news_empty);
        mNewsAdapter=new LocalNewsAdapter(mContext);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvNewsList.setLayoutManager(linearLayoutManager);
        // The list takes no part in nested scrolling, and its size may change with each new set of
        // rows.
        rvNewsList.setNestedScrollingEnabled(false);
        rvNewsList.setHasFixedSize(false);
        rvNewsList.setAdapter(mNewsAdapter);
        tvNewsNew.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                regionTabSwitch(0);
            }
        });
        tvNewsProvince.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                regionTabSwitch(1);
            }
        });
        btnNewsMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page depends on the tab current at click time, not on which tab's data has
                // loaded.
                String url= clickPosition ==0?"https://m.news-portal.example/bulletin/":"https://m.news-portal.example/bulletin/region.html";
                WebViewActivity.start6(mContext,url,"琴快讯");
            }
        });
        regionTabSwitch(0);
    }

    public void obtainProvinceNews(){
        // With no city there is no province id to send, so the empty state is shown without a
        // request.
        if (cityBean==null){
            btnNewsMore.setVisibility(GONE);
            llNewsEmpty.setVisibility(VISIBLE);
            rvNewsList.setVisibility(GONE);
            return;
        }
        String url= ApiUrls.appendUserParams(mContext,ApiUrls.localBulletinRegionV2Url());
        // The query gains the province id and a limit of five rows.
        url+="&province="+cityBean.getProvinceId();
        url+="&num=5";
        LogUtils.log("url:"+url);
        BaseActivity activity= (BaseActivity) mContext;
        activity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                // A reply for a tab the user has left must not blank the other tab's rows.
                if (clickPosition != 1) return;
                btnNewsMore.setVisibility(GONE);
                llNewsEmpty.setVisibility(VISIBLE);
                rvNewsList.setVisibility(GONE);
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                if (clickPosition != 1) return;
                LocalNewsBean newsBean=new Gson().fromJson(result,LocalNewsBean.class);
                // An error code or an empty row list goes through onFailure, so it gets the same
                // empty state.
                if (newsBean==null||newsBean.getError()!=0||newsBean.getData().getRows().isEmpty()){
                    onFailure(new Exception("没有省内数据"));
                    return;
                }
                llNewsEmpty.setVisibility(GONE);
                rvNewsList.setVisibility(VISIBLE);
                mNewsAdapter.setNewData(newsBean.getData().getRows());
                // The more button shows only when the server reports more rows than the five
                // requested: a total of 12 shows it, a total of 5 hides it.
                if (newsBean.getData().getTotal()>5){
                    btnNewsMore.setVisibility(VISIBLE);
                }else {
                    btnNewsMore.setVisibility(GONE);
                }
            }
        });
    }

    /**
     * Same display flow as obtainProvinceNews, but it needs no city and sends only the row limit.
     */
    public void obtainTopNews(){
        String url= ApiUrls.appendUserParams(mContext,ApiUrls.localBulletinIndexV2Url());
        url+="&num=5";
        LogUtils.log("url:"+url);
        BaseActivity activity= (BaseActivity) mContext;
        activity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                // Ignored once the user has switched to the province tab.
                if (clickPosition != 0) return;
                btnNewsMore.setVisibility(GONE);
                llNewsEmpty.setVisibility(VISIBLE);
                rvNewsList.setVisibility(GONE);
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                if (clickPosition != 0) return;
                LocalNewsBean newsBean=new Gson().fromJson(result,LocalNewsBean.class);
                // The same checks as the province tab decide between the rows and the empty state.
                if (newsBean==null||newsBean.getError()!=0||newsBean.getData().getRows().isEmpty()){
                    onFailure(new Exception("没有最新琴快讯数据"));
                    return;
                }
                llNewsEmpty.setVisibility(GONE);
                rvNewsList.setVisibility(VISIBLE);
                mNewsAdapter.setNewData(newsBean.getData().getRows());
                if (newsBean.getData().getTotal()>5){
                    btnNewsMore.setVisibility(VISIBLE);
                }else {
                    btnNewsMore.setVisibility(GONE);
                }
            }
        });
    }
}
