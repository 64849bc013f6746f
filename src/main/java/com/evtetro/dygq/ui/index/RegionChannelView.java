/*
 * Builds a home-screen block with a province-level grid and a city-level list that has three
 * sub-tabs, and loads both from the server for a located address. The constructor inflates the
 * layout, wires the listeners and shows the first tab, but nothing is fetched until checkRegion
 * supplies an address. It then stores cityBean, fills the grid through obtainMingJiaData and calls
 * regionTabSwitch. regionTabSwitch records currentRegionTab and asks the matching obtain method
 * and checkAddRegion to send requests. The city-list callbacks and the add-button check read
 * currentRegionTab when their answer arrives, so what is shown follows the sub-tab that is current
 * at that moment.
 */
package com.evtetro.dygq.ui.index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.OrganActivity;
import com.evtetro.dygq.activity.RecruitActivity;
import com.evtetro.dygq.activity.RecruitStudentPublishActivity;
import com.evtetro.dygq.activity.RegionChannelActivity;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.adapter.index.LocalZhengrenAdapter;
import com.evtetro.dygq.adapter.index.RegionOrganAdapter2;
import com.evtetro.dygq.adapter.index.RegionRecruitAdapter2;
import com.evtetro.dygq.adapter.index.RegionRecruitStudentAdapter2;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.address.AddressBean;
import com.evtetro.dygq.bean.gson.index.LocalZhengRenBean;
import com.evtetro.dygq.bean.gson.region.RegionOrganBean;
import com.evtetro.dygq.bean.gson.region.RegionOrganStatusBean;
import com.evtetro.dygq.bean.gson.region.RegionRecruitBean;
import com.evtetro.dygq.bean.gson.region.RegionRecruitStudentBean;
import com.evtetro.dygq.k.location.LocationHelper;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.ui.NoScrollGridView;
import com.evtetro.dygq.ui.NoScrollListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds its child views, adapters and tab state in public fields, so the host screen can reach
 * them directly. Every network request casts mContext to BaseActivity, so the view must be created
 * with such a context.
 */
public class RegionChannelView extends LinearLayout {
    /**
     * The grid always uses mMingjiaAdapter. The single list view rvRegionRegions switches among
     * the other three adapters, depending on which sub-tab's data loaded last.
     */
    public LocalZhengrenAdapter mMingjiaAdapter;
    public RegionOrganAdapter2 mOrganAdapter;
    public RegionRecruitStudentAdapter2 mRecruitStudentAdapter;
    public RegionRecruitAdapter2 mRecruitAdapter;
    public TextView tvRegionMingjia;
    public TextView tvRegionRegion;
    public LinearLayout llRegionPageMingjia;
    public LinearLayout llRegionPageRegion;
    public LinearLayout llMingjiaEmpty;
    public LinearLayout llRegionEmpty;
    public NoScrollGridView rvNewsMingjia;
    public NoScrollListView rvRegionRegions;
    public TextView tvRegionTab1;
    public TextView tvRegionTab2;
    public TextView tvRegionTab3;
    public TextView moreRegion;
    public TextView moreMingjia;
    public TextView tvRegionAdd;
    public TextView tvNewsMingjiaHint;
    //数据
    public AddressBean cityBean;
    /**
     * Used for inflating, starting activities and requests, and cast to BaseActivity wherever a
     * request is made.
     */
    public Context mContext;
    //第一行的tab切换
    public int currentTab = 0;
    //区域筛选的切换
    public int currentRegionTab = 0;

    /**
     * Only the two-argument constructor is declared, which is the one used when inflating from
     * XML.
     */
    public RegionChannelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this LinearLayout makes the returned view this same view, so the lookups in
        // initView search its children.
        View view = inflater.inflate(R.layout.view_regiontype, this, true);
        initView(view);
    }

    /**
     * Finds the child views, applies the starting tab state and creates the four adapters with no
     * data before the listeners are set. The order matters because regionTabSwitch touches the
     * sub-tab views and moreRegion, which must already be found.
     */
    private void initView(View inView) {
        tvRegionMingjia = (TextView) inView.findViewById(R.id.tv_region_mingjia);
        tvRegionRegion = (TextView) inView.findViewById(R.id.tv_region_region);
        llRegionPageMingjia = (LinearLayout) inView.findViewById(R.id.ll_region_page_mingjia);
        llRegionPageRegion = (LinearLayout) inView.findViewById(R.id.ll_region_page_region);
        rvNewsMingjia = (NoScrollGridView) inView.findViewById(R.id.rv_news_mingjia);
        rvRegionRegions = (NoScrollListView) inView.findViewById(R.id.rv_region_list);
        tvRegionTab1 = (TextView) inView.findViewById(R.id.tv_region_tab_1);
        tvRegionTab2 = (TextView) inView.findViewById(R.id.tv_region_tab_2);
        tvRegionTab3 = (TextView) inView.findViewById(R.id.tv_region_tab_3);

        llMingjiaEmpty = (LinearLayout) inView.findViewById(R.id.ll_mingjia_empty);
        llRegionEmpty = (LinearLayout) inView.findViewById(R.id.ll_region_empty);
        moreRegion = (TextView) inView.findViewById(R.id.more_regioncolumn);
        moreMingjia = (TextView) inView.findViewById(R.id.more_mingjia);
        tvRegionAdd = (TextView) inView.findViewById(R.id.tv_region_add);
        tvNewsMingjiaHint = (TextView)inView.findViewById(R.id.tv_news_mingjia);

        // currentTab is still 0 here, so the province tab is selected and its page shown, while
        // the city page is gone.
        tvRegionMingjia.setSelected(currentTab == 0);
        tvRegionRegion.setSelected(currentTab == 1);
        llRegionPageMingjia.setVisibility(currentTab == 0 ? View.VISIBLE : View.GONE);
        llRegionPageRegion.setVisibility(currentTab == 1 ? View.VISIBLE : View.GONE);

        //默认初始化
        mMingjiaAdapter = new LocalZhengrenAdapter(mContext, null);
        // These three adapters are not attached here. rvRegionRegions gets one only when a
        // city-list request succeeds, so until then the list has no adapter.
        mOrganAdapter = new RegionOrganAdapter2(mContext, null);
        mRecruitStudentAdapter = new RegionRecruitStudentAdapter2(mContext, null);
        mRecruitAdapter = new RegionRecruitAdapter2(mContext, null);
        rvNewsMingjia.setAdapter(mMingjiaAdapter);

        // Applies sub-tab 0 highlighting. Because cityBean is still null, no request is sent and
        // moreRegion ends up hidden.
        regionTabSwitch(currentRegionTab);
        inViewSetting();
    }

    private void inViewSetting() {
        // The two top-tab listeners repeat the visibility logic of initView. Tapping the province
        // tab sets currentTab to 0, selects it and shows its page, and tapping the city tab does
        // the reverse. Neither sends a request.
        tvRegionMingjia.setOnClickListener((v) -> {
            currentTab = 0;
            tvRegionMingjia.setSelected(!false);
            tvRegionRegion.setSelected(currentTab == 1);
            llRegionPageMingjia.setVisibility(currentTab == 0 ? View.VISIBLE : View.GONE);
            llRegionPageRegion.setVisibility(currentTab == 1 ? View.VISIBLE : View.GONE);
        });
        tvRegionRegion.setOnClickListener((v) -> {
            currentTab = 1;
            tvRegionMingjia.setSelected(!true);
            tvRegionRegion.setSelected(currentTab == 1);
            llRegionPageMingjia.setVisibility(currentTab == 0 ? View.VISIBLE : View.GONE);
            llRegionPageRegion.setVisibility(currentTab == 1 ? View.VISIBLE : View.GONE);
        });
        // Sub-tab taps go through regionTabSwitch, which fetches the list again on every tap, even
        // for the sub-tab already shown, as long as an address is known.
        tvRegionTab1.setOnClickListener((view) -> {
            regionTabSwitch(0);
        });
        tvRegionTab2.setOnClickListener((view) -> {
            regionTabSwitch(1);
        });
        tvRegionTab3.setOnClickListener((view) -> {
            regionTabSwitch(2);
        });
        // Sub-tab 0 starts OrganActivity, 1 starts RecruitStudentPublishActivity with null, and 2
        // starts RecruitActivity. Any other index does nothing.
        tvRegionAdd.setOnClickListener((view) -> {
            switch (currentRegionTab) {
                case 0:
                    OrganActivity.start(mContext);
                    break;
                case 1:
                    //招生
                    RecruitStudentPublishActivity.start(mContext, null);
                    break;
                case 2:
                    //招聘
                    RecruitActivity.start(mContext);
                    break;
            }
        });
        // Passes the current sub-tab index so the full list screen opens at the matching position.
        moreRegion.setOnClickListener((view) -> {
            RegionChannelActivity.startAtPosition(mContext, currentRegionTab);
        });
        // Opens a fixed page in the in-app web view with a fixed title, so the page does not
        // depend on the located province.
        moreMingjia.setOnClickListener(view -> {
            WebViewActivity.startWithTitle(mContext, "https://m.portal.example/bulletin/region.html", "琴快讯");
        });
    }

    //初始化权限
    public void checkAddRegion() {
        // Without a token the add button is hidden on every sub-tab and no request is made.
        // regionTabSwitch calls this method again once a location is set, so the button follows the
        // sub-tab shown.
        if (CommonUtil.isValidString(UserDao.getAuthToken(mContext))) {
            // The status request carries only the user parameters. It is sent again on every
            // regionTabSwitch that has a known address, and its answer sets the add button.
            String url = ApiUrls.appendUserParams(mContext, ApiUrls.localUcenterStatusUrl());
            ((BaseActivity) mContext).requestWithCallback(url, new FileDownloader.DownloadCallback() {

                @Override
                public void onFailure(Exception e) {
                    // A network failure changes nothing, so the button keeps whatever visibility
                    // it had before.
                    super.onFailure(e);
                }

                @Override
                public void onResponse(String response) throws Exception {
                    super.onResponse(response);
                    Gson gson = new Gson();
                    RegionOrganStatusBean bean = gson.fromJson(response, RegionOrganStatusBean.class);
                    // A null parse result, a nonzero error and missing data are all treated as one
                    // case, in which the button is shown only on sub-tab 0. For example, on
                    // sub-tab 2 an answer with error 1 hides the button.
                    if (bean == null || bean.getError() != 0 || bean.getData() == null) {
                        if (currentRegionTab == 0) {
                            tvRegionAdd.setVisibility(View.VISIBLE);
                        } else {
                            tvRegionAdd.setVisibility(View.GONE);
                        }
                    } else {
                        // When data is present the rule flips: the button is visible on sub-tabs 1
                        // and 2 and hidden on 0. So on sub-tab 2 a successful answer with data
                        // shows it.
                        if (currentRegionTab != 0) {
                            tvRegionAdd.setVisibility(View.VISIBLE);
                        } else {
                            tvRegionAdd.setVisibility(View.GONE);
                        }
                    }
                }
            });
        } else {
            tvRegionAdd.setVisibility(View.GONE);
        }
    }

    /**
     * Asks LocationHelper for an address, which may come from a cache, and on success starts every
     * load in this view. On error only the default handler runs, so cityBean keeps its previous
     * value and no list is fetched.
     */
    public void checkRegion() {
        LocationHelper.locateWithCache((BaseActivity) mContext, new LocationHelper.SmartLocationListener() {
            @Override
            public void onLocation(AddressBean addressBean) {
                // Must be stored before the regionTabSwitch call below. That method fetches only
                // when cityBean is non-null, and the obtain methods read its code and coordinates.
                cityBean = addressBean;
                // 定位成功
                tvRegionMingjia.setText(addressBean.getProvinceName() + "·琴人");
                tvRegionRegion.setText(addressBean.getName() + "·琴馆");
                // The grid is filtered by province id, while the city list uses the city code from
                // the same address.
                obtainMingJiaData(addressBean.getProvinceId());
                regionTabSwitch(currentRegionTab);
            }

            @Override
            public void onError(Exception e) {
                LocationHelper.SmartLocationListener.super.onError(e);
            }
        });
    }

    /**
     * Fetches the province list for pId and fills the grid. Failures and empty results both end in
     * onFailure, which hides the grid, its hint and the more link and shows the empty layout.
     */
    public void obtainMingJiaData(String pId) {
        String url = ApiUrls.appendUserParams(mContext, ApiUrls.localBulletinZhengrenUrl());
        url +="&province=" + pId;
        LogUtils.log("url:"+url);
        ((BaseActivity) mContext).requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                rvNewsMingjia.setVisibility(View.GONE);
                moreMingjia.setVisibility(View.GONE);
                llMingjiaEmpty.setVisibility(View.VISIBLE);
                tvNewsMingjiaHint.setVisibility(GONE);
            }

            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                Gson gson = new Gson();
                LocalZhengRenBean bean = gson.fromJson(response, LocalZhengRenBean.class);
                // An empty rows list is handled like a network error by calling this callback's
                // own onFailure, so the empty state is set in one place only.
                if (bean == null || bean.getError() != 0 || bean.getData().getRows().isEmpty()) {
                    onFailure(new Exception("没有数据"));
                } else {
                    rvNewsMingjia.setVisibility(View.VISIBLE);
                    llMingjiaEmpty.setVisibility(View.GONE);
                    tvNewsMingjiaHint.setVisibility(VISIBLE);
                    //显示数据
                    ArrayList<LocalZhengRenBean.DataBean.RowsBean> datas = new ArrayList<>();
                    datas.addAll(bean.getData().getRows());
                    // Passes the rows to the adapter's update method, which refreshes the grid.
                    // refreshMingJia later redraws this same data.
                    mMingjiaAdapter.notifyDataSetChanged(datas);
                    // The more link appears only when more than eight rows come back: nine rows
                    // show it, and eight or fewer hide it.
                    if (datas.size() > 8) {
                        moreMingjia.setVisibility(View.VISIBLE);
                    } else {
                        moreMingjia.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Requests the first page of five entries for sub-tab 0 near the stored city. cityBean must be
     * non-null, which regionTabSwitch checks before calling.
     */
    public void obtainOrganData() {
        String url = ApiUrls.appendUserParams(mContext, ApiUrls.localOrgsUrl());
        //拼接参数
        StringBuffer buffer = new StringBuffer(url);
        buffer.append("&city=" + cityBean.getCode());
        // Coordinates are added only when both are valid strings. If either is missing, the
        // request carries only the city code.
        if (CommonUtil.isValidString(cityBean.getLatitude()) && CommonUtil.isValidString(cityBean.getLongitude())) {
            buffer.append("&latitude=" + cityBean.getLatitude());
            buffer.append("&longitude=" + cityBean.getLongitude());
        }
        // Every city-list loader asks for page 1 with five entries.
        buffer.append("&page=1&num=5");
        String report = buffer.toString();
        LogUtils.log("Url:" + report);
        ((BaseActivity) mContext).requestWithCallback(report, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                // A failure changes the screen only while sub-tab 0 is still current. In that case
                // the empty layout replaces the list and the more link.
                if (currentRegionTab != 0) return;
                llRegionEmpty.setVisibility(View.VISIBLE);
                rvRegionRegions.setVisibility(View.GONE);
                moreRegion.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                // Returns before parsing, so an answer for an earlier sub-tab cannot replace the
                // list of the one now shown.
                if (currentRegionTab != 0) return;
                Gson gson = new Gson();
                RegionOrganBean bean = gson.fromJson(response, RegionOrganBean.class);
                // An empty lists value takes the same path as a network failure.
                if (bean == null || bean.getError() != 0 || bean.getLists().isEmpty()) {
                    onFailure(new Exception("数据获取异常"));
                } else {
                    rvRegionRegions.setVisibility(View.VISIBLE);
                    llRegionEmpty.setVisibility(View.GONE);
                    moreRegion.setVisibility(View.VISIBLE);
                    // The list view gets its adapter on each successful response, not when the tab
                    // switches. A response for a sub-tab no longer shown is dropped.
                    rvRegionRegions.setAdapter(mOrganAdapter);
                    List<RegionOrganBean.ListsBean> datas = bean.getLists();
                    ArrayList<RegionOrganBean.ListsBean> rowsBeans = new ArrayList<>();
                    rowsBeans.addAll(datas);
                    mOrganAdapter.notifyDataSetChanged(rowsBeans);
                }
            }
        });
    }

    /**
     * Same request shape as obtainOrganData, but for sub-tab 2, using the recruits endpoint and
     * mRecruitAdapter.
     */
    public void obtainRecruit() {
        String url = ApiUrls.appendUserParams(mContext, ApiUrls.localRecruitsUrl());
        //拼接参数
        StringBuffer buffer = new StringBuffer(url);
        buffer.append("&city=" + cityBean.getCode());
        if (CommonUtil.isValidString(cityBean.getLatitude()) && CommonUtil.isValidString(cityBean.getLongitude())) {
            buffer.append("&latitude=" + cityBean.getLatitude());
            buffer.append("&longitude=" + cityBean.getLongitude());
        }
        buffer.append("&page=1&num=5");
        String report = buffer.toString();
        LogUtils.log("Url:" + report);
        ((BaseActivity) mContext).requestWithCallback(report, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                // Both callbacks in this loader act only while sub-tab 2 is current.
                if (currentRegionTab != 2) return;
                llRegionEmpty.setVisibility(View.VISIBLE);
                rvRegionRegions.setVisibility(View.GONE);
                moreRegion.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                if (currentRegionTab != 2) return;
                Gson gson = new Gson();
                RegionRecruitBean bean = gson.fromJson(response, RegionRecruitBean.class);
                if (bean == null || bean.getError() != 0 || bean.getLists().isEmpty()) {
                    onFailure(new Exception("数据获取异常"));
                } else {
                    rvRegionRegions.setVisibility(View.VISIBLE);
                    llRegionEmpty.setVisibility(View.GONE);
                    moreRegion.setVisibility(View.VISIBLE);
                    // Setting the adapter here replaces whatever list the previous sub-tab had
                    // shown.
                    rvRegionRegions.setAdapter(mRecruitAdapter);
                    List<RegionRecruitBean.ListsBean> datas = bean.getLists();
                    ArrayList<RegionRecruitBean.ListsBean> rowsBeans = new ArrayList<>();
                    rowsBeans.addAll(datas);
                    mRecruitAdapter.notifyDataSetChanged(rowsBeans);
                }
            }
        });
    }

    /**
     * Loader for sub-tab 1. The index order differs from the method order: tab 1 maps here and tab
     * 2 maps to obtainRecruit.
     */
    public void obtainRecruitStudent() {
        String url = ApiUrls.appendUserParams(mContext, ApiUrls.recruitStudentsUrl());
        //拼接参数
        StringBuffer buffer = new StringBuffer(url);
        buffer.append("&city=" + cityBean.getCode());
        if (CommonUtil.isValidString(cityBean.getLatitude()) && CommonUtil.isValidString(cityBean.getLongitude())) {
            buffer.append("&latitude=" + cityBean.getLatitude());
            buffer.append("&longitude=" + cityBean.getLongitude());
        }
        buffer.append("&page=1&num=5");
        String report = buffer.toString();
        LogUtils.log("Url:" + report);
        ((BaseActivity) mContext).requestWithCallback(report, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                // Guarded by index 1, matching the case in regionTabSwitch that calls this method.
                if (currentRegionTab != 1) return;
                llRegionEmpty.setVisibility(View.VISIBLE);
                rvRegionRegions.setVisibility(View.GONE);
                moreRegion.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                if (currentRegionTab != 1) return;
                Gson gson = new Gson();
                RegionRecruitStudentBean bean = gson.fromJson(response, RegionRecruitStudentBean.class);
                if (bean == null || bean.getError() != 0 || bean.getLists().isEmpty()) {
                    onFailure(new Exception("数据获取异常"));
                } else {
                    rvRegionRegions.setVisibility(View.VISIBLE);
                    llRegionEmpty.setVisibility(View.GONE);
                    moreRegion.setVisibility(View.VISIBLE);
                    rvRegionRegions.setAdapter(mRecruitStudentAdapter);
                    List<RegionRecruitStudentBean.ListsBean> datas = bean.getLists();
                    ArrayList<RegionRecruitStudentBean.ListsBean> rowsBeans = new ArrayList<>();
                    rowsBeans.addAll(datas);
                    mRecruitStudentAdapter.notifyDataSetChanged(rowsBeans);
                }
            }
        });
    }

    /**
     * Central switch for the city sub-tabs, which expects an index of 0, 1 or 2. Any other value
     * is still stored and clears all three highlights, but it starts no list request.
     */
    public void regionTabSwitch(int index) {
        currentRegionTab = index;
        tvRegionTab1.setSelected(index == 0);
        tvRegionTab2.setSelected(index == 1);
        tvRegionTab3.setSelected(index == 2);
        // Without an address nothing is requested, so tapping a sub-tab before checkRegion
        // succeeds only changes the highlighting and the more link.
        if (cityBean != null) {
            switch (index) {
                case 0:
                    obtainOrganData();
                    break;
                case 1:
                    obtainRecruitStudent();
                    break;
                case 2:
                    obtainRecruit();
                    break;
            }
            // Rechecks the add button after the list request is started, because the button's
            // visibility depends on the new currentRegionTab.
            checkAddRegion();
        }
        // Set after the requests are started. The response callbacks also set this link, showing
        // it on a successful load and hiding it on failure, so its final state depends on which
        // runs last.
        if (index == 0) {
            moreRegion.setVisibility(View.GONE);
        } else {
            moreRegion.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Redraws the grid with the data the adapter already holds, without sending a new request.
     */
    public void refreshMingJia() {
        mMingjiaAdapter.notifyDataSetChanged();
    }
}
