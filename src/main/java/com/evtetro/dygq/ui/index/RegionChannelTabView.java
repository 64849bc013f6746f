/*
 * Hosts a five-tab index panel: a news feed, provincial news, the favorites card, provincial
 * people, and a venue list held by the binding. The constructor inflates the layout through data
 * binding. initView then builds one adapter per list and ties the tab choice to switchTab, which
 * records the index and passes it to the binding. Each load method builds a URL, sends the request
 * through the host BaseActivity and switches between the has-data and empty panels. The two
 * provincial loads first resolve a location, keep it in currentCity and send its province id.
 * onRefresh and onDataNotify dispatch by tab index, in the order of the tabs array.
 */
package com.evtetro.dygq.ui.index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ChooseCityActivity;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.adapter.index.LocalZhengrenAdapter;
import com.evtetro.dygq.adapter.index.region_tab.ZhengNewsAdAdapter;
import com.evtetro.dygq.adapter.index.region_tab.ZhengNewsAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.address.AddressBean;
import com.evtetro.dygq.bean.gson.index.LocalZhengRenBean;
import com.evtetro.dygq.bean.gson.index.ZhengNewsBean;
import com.evtetro.dygq.bean.gson.record.RecordZhengNewsListBean;
import com.evtetro.dygq.databinding.ViewRegionChannelTabBinding;
import com.evtetro.dygq.k.location.LocationHelper;
import com.evtetro.dygq.k.location.SmartLocationCallbackHelper;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.history.ZhengNewsRecordStore;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.recycleview.decoration.LineItemDecoration;
import com.evtetro.dygq.ui.self.ChooseTabView;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;

public class RegionChannelTabView extends LinearLayout {

    private Context mContext;

    public ViewRegionChannelTabBinding mBinding;

    /**
     * The last location from either provincial load. It stays null until one of them succeeds, and
     * until then switchLocation does nothing.
     */
    public AddressBean currentCity;
    public ZhengNewsAdAdapter newsAdAdapter;

    public ZhengNewsAdapter newsAdapter;
    public ZhengNewsAdapter regionNewsAdapter;
    public LocalZhengrenAdapter regionZhengRenAdapter;

    /**
     * The order of these labels fixes the tab indices 0 to 4 used by switchTab, onRefresh and
     * onDataNotify.
     */
    private final String[] tabs = {"琴快讯", "本省快讯", "我的琴人", "本省琴人", "本市琴馆"};
    /**
     * Index of the chosen tab, written by switchTab.
     */
    public int currentPosition;

    public RegionChannelTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        // Attaches the inflated layout to this view. setRegionChannelTab then exposes this
        // instance to the layout's binding expressions.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_region_channel_tab, this, true);
        mBinding.setRegionChannelTab(this);

        initView();
    }

    /**
     * Builds no layout and does not call initView, so with this constructor mBinding and every
     * adapter remain null.
     */
    public RegionChannelTabView(Context context) {
        super(context);
    }

    public void initView() {

        // 快讯
        newsAdapter = new ZhengNewsAdapter(mContext, true);
        LinearLayoutManager zhengNewsManager = new LinearLayoutManager(mContext);
        zhengNewsManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvNewsList.setLayoutManager(zhengNewsManager);
        mBinding.rvNewsList.addItemDecoration(new LineItemDecoration(mContext, 16, false));
        mBinding.rvNewsList.setAdapter(newsAdapter);
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Opens the article with share data built from the same row, then records its id
                // in the browsing-history store.
                ZhengNewsBean.DataBean.RowsBean news = newsAdapter.getItem(position);

                String url = news.getUrl();
                ShareHelper.ShareBean shareBean = new ShareHelper.ShareBean(news.getUrl(), news.getThumb(), news.getTitle(), news.getDescription());
                WebViewActivity.startWithShare(mContext, url, news.getTitle(), shareBean);

                // 保存浏览记录
                RecordZhengNewsListBean record = new RecordZhengNewsListBean(news.getId());
                ZhengNewsRecordStore.saveZhengNews(mContext, record);
            }
        });

        // 本省快讯
        regionNewsAdapter = new ZhengNewsAdapter(mContext, false);
        LinearLayoutManager elemManager = new LinearLayoutManager(mContext);
        elemManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvRegionNewsList.setLayoutManager(elemManager);
        mBinding.rvRegionNewsList.addItemDecoration(new LineItemDecoration(mContext, 16, false));
        mBinding.rvRegionNewsList.setAdapter(regionNewsAdapter);
        regionNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Same handling as the main feed, but reads the row from the provincial adapter.
                ZhengNewsBean.DataBean.RowsBean news = regionNewsAdapter.getItem(position);

                String url = news.getUrl();
                ShareHelper.ShareBean shareBean = new ShareHelper.ShareBean(news.getUrl(), news.getThumb(), news.getTitle(), news.getDescription());
                WebViewActivity.startWithShare(mContext, url, news.getTitle(), shareBean);

                // 保存浏览记录
                RecordZhengNewsListBean record = new RecordZhengNewsListBean(news.getId());
                ZhengNewsRecordStore.saveZhengNews(mContext, record);
            }
        });

        // 快讯广告列表
        newsAdAdapter = new ZhengNewsAdAdapter(mContext);
        LinearLayoutManager newsAdManager = new LinearLayoutManager(mContext);
        newsAdManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvNewsAdList.setLayoutManager(newsAdManager);
        mBinding.rvNewsAdList.setAdapter(newsAdAdapter);

        // 本省琴人
        regionZhengRenAdapter = new LocalZhengrenAdapter(mContext, new ArrayList<>());
        mBinding.rvRegionZhengrenList.setAdapter(regionZhengRenAdapter);

        // Choosing a tab only updates currentPosition and the binding index; no data is loaded
        // here.
        mBinding.tab.init(tabs, new ChooseTabView.OnItemChooseListener() {
            @Override
            public void onChoose(int position) {
                switchTab(position);
            }
        });

        newsAdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                ZhengNewsBean.DataBean.AdsBean ad = newsAdAdapter.getItem(i);
                // Ads without a setting are ignored: no page opens and no click is reported.
                if (null != ad.getSetting()) {
                    WebViewActivity.start(mContext, ad.getSetting().getLinkurl(), ad.getName());

                    // 广告点击
                    BaseActivity activity = CommonUtil.findBaseActivity(mContext);
                    if (null != activity) {

                        String url = ApiUrls.appendUserParams(mContext, ApiUrls.posterClickUrl(ad.getId()));
                        activity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
                            @Override
                            public void onFailure(Exception e) {
                                super.onFailure(e);
                            }

                            @Override
                            public void onResponse(String s) throws Exception {
                                super.onResponse(s);
                            }
                        });
                    }
                }
            }
        });

    }

    // 本省快讯
    public void loadRegionNews() {

        // 定位
        LocationHelper.locateWithCache((BaseActivity) mContext, new LocationHelper.SmartLocationListener() {
            @Override
            public void onLocation(AddressBean addressBean) {

                // Stored so switchLocation can open the region chooser with this city's code. The
                // panel title shows the province name.
                currentCity = addressBean;
                mBinding.setTitle(addressBean.getProvinceName());

                // 构造url
                String url = ApiUrls.appendUserParams(mContext, ApiUrls.localBulletinRegionV2Url());
                // The province id narrows the feed, and num=8 caps the rows returned.
                url = url + "&province=" + addressBean.getProvinceId();

                int num = 8;
                url = url + "&num=" + num;
                LogUtils.log("url:" + url);
                ((BaseActivity) mContext).requestWithCallback(url, new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        super.onFailure(e);
                        // Shows the no-data panel in place of the list. Error and empty replies
                        // are also routed here.
                        mBinding.llRegionNewsHasdata.setVisibility(GONE);
                        mBinding.llRegionNewsNotdata.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onResponse(String s) throws Exception {
                        super.onResponse(s);

                        ZhengNewsBean bean = new Gson().fromJson(s, ZhengNewsBean.class);
                        if (null != bean && bean.getError() == 0 && !bean.getData().getRows().isEmpty()) {

                            mBinding.llRegionNewsNotdata.setVisibility(GONE);
                            mBinding.llRegionNewsHasdata.setVisibility(VISIBLE);

                            // setNewData replaces the previous rows instead of appending to them.
                            regionNewsAdapter.setNewData(bean.getData().getRows());


                            // The total is compared with the 8 that were requested: a total of 12
                            // shows the more button, while a total of 8 hides it.
                            if (bean.getData().getTotal() > 8) {
                                mBinding.btnRegionNewsMore.setVisibility(VISIBLE);
                            } else {
                                mBinding.btnRegionNewsMore.setVisibility(GONE);
                            }

                        } else {
                            onFailure(new Exception("没有省内数据"));
                        }
                    }
                });
            }

            @Override
            public void onError(Exception e) {
                // Location failures are handed to SmartLocationCallbackHelper, and the panels are
                // left as they were.
                SmartLocationCallbackHelper.onError(this, e);
            }
        });
    }

    // 本省琴人
    public void loadRegionZhengren() {
        // 定位
        LocationHelper.locateWithCache((BaseActivity) mContext, new LocationHelper.SmartLocationListener() {
            @Override
            public void onLocation(AddressBean addressBean) {

                currentCity = addressBean;

                mBinding.setTitle(addressBean.getProvinceName());

                // 本省琴人-请求
                // 构造url
                String url = ApiUrls.appendUserParams(mContext, ApiUrls.localBulletinZhengrenUrl());
                // This request sends no num limit, only the province.
                url = url + "&province=" + addressBean.getProvinceId();
                LogUtils.log("url:" + url);
                ((BaseActivity) mContext).requestWithCallback(url, new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        super.onFailure(e);
                        mBinding.llRegionZhengrenHasdata.setVisibility(GONE);
                        mBinding.llRegionZhengrenNotdata.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onResponse(String s) throws Exception {
                        super.onResponse(s);

                        LocalZhengRenBean bean = new Gson().fromJson(s, LocalZhengRenBean.class);
                        if (null != bean && bean.getError() == 0 && !bean.getData().getRows().isEmpty()) {
                            mBinding.llRegionZhengrenHasdata.setVisibility(VISIBLE);
                            mBinding.llRegionZhengrenNotdata.setVisibility(GONE);

                            ArrayList<LocalZhengRenBean.DataBean.RowsBean> list = new ArrayList<>();
                            list.addAll(bean.getData().getRows());
                            regionZhengRenAdapter.notifyDataSetChanged(list);

                            // Here the more button depends on the number of rows returned: 9 rows
                            // show it, and 8 or fewer hide it.
                            if (list.size() > 8) {
                                mBinding.btnRegionZhengrenMore.setVisibility(VISIBLE);
                            } else {
                                mBinding.btnRegionZhengrenMore.setVisibility(GONE);
                            }
                        } else {
                            onFailure(new Exception("没有数据"));
                        }
                    }
                });
            }

            @Override
            public void onError(Exception e) {
                SmartLocationCallbackHelper.onError(this, e);
            }
        });
    }

    // 请求最新琴快讯
    public void loadZhengNews() {
        // 构造url
        String url = ApiUrls.appendUserParams(mContext, ApiUrls.localBulletinIndexV2Url());
        // Needs no location, so the request goes out at once with num=8.
        int num = 8;
        url = url + "&num=" + num;
        LogUtils.log("url:" + url);
        ((BaseActivity) mContext).requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);

                // Besides swapping the list for the empty panel, a failure also hides the more
                // button.
                mBinding.btnNewsMore.setVisibility(GONE);

                mBinding.llNewsEmpty.setVisibility(VISIBLE);
                mBinding.rvNewsList.setVisibility(GONE);
            }

            @Override
            public void onResponse(String s) throws Exception {
                super.onResponse(s);

                ZhengNewsBean bean = new Gson().fromJson(s, ZhengNewsBean.class);
                if (null != bean && bean.getError() == 0 && !bean.getData().getRows().isEmpty()) {

                    mBinding.llNewsEmpty.setVisibility(GONE);
                    mBinding.rvNewsList.setVisibility(VISIBLE);

                    newsAdapter.setNewData(bean.getData().getRows());

                    if (bean.getData().getTotal() > 8) {
                        mBinding.btnNewsMore.setVisibility(VISIBLE);
                    } else {
                        mBinding.btnNewsMore.setVisibility(GONE);
                    }

                    // 快讯广告列表
                    if (null != bean.getData().getAds() && !bean.getData().getAds().isEmpty()) {
                        mBinding.rlNewsAd.setVisibility(VISIBLE);
                        newsAdAdapter.setNewData(bean.getData().getAds());
                    } else {
                        mBinding.rlNewsAd.setVisibility(GONE);
                    }
                } else {
                    onFailure(new Exception("没有最新琴快讯数据"));
                }
            }
        });
    }

    // 更多琴快讯
    public void moreNews() {
        // Opens a fixed web page in WebViewActivity. moreRegionNews and moreRegionZhengren open
        // the same page and differ only in title.
        WebViewActivity.start(mContext, "https://m.qin-portal.example/bulletin/", "琴快讯");
    }

    public void moreRegionNews() {
        WebViewActivity.start(mContext, "https://m.qin-portal.example/bulletin/region.html", "地区琴快讯");
    }

    public void moreRegionZhengren() {
        WebViewActivity.start(mContext, "https://m.qin-portal.example/bulletin/region.html", "地区琴人");
    }

    public void switchLocation() {
        // Does nothing until a provincial load has stored a location.
        if (null != currentCity) {
            ChooseCityActivity.startRegionChooser((BaseActivity) mContext, currentCity.getCode());
        }
    }

    public void switchTab(int position) {
        this.currentPosition = position;
        mBinding.setIndex(position);
    }

    /**
     * Reloads all five tabs whichever one is shown, including the two child views held by the
     * binding. Each provincial load triggers its own location lookup.
     */
    public void onRefresh() {
        loadZhengNews();
        loadRegionNews();
        mBinding.viewFavoriteZhengren.loadFavoriteZhengRen();
        loadRegionZhengren();
        mBinding.viewRegionOrgan.loadRegionData();
    }

    /**
     * Reloads only the tab at the given index; indices outside 0 to 4 do nothing.
     */
    public void onRefresh(int position) {
        switch (position) {
            case 0:
                loadZhengNews();
                break;
            case 1:
                loadRegionNews();
                break;
            case 2:
                mBinding.viewFavoriteZhengren.loadFavoriteZhengRen();
                break;
            case 3:
                loadRegionZhengren();
                break;
            case 4:
                mBinding.viewRegionOrgan.loadRegionData();
                break;
        }
    }

    /**
     * Redraws the existing data for tabs 0 to 3 without refetching; tab 4 and any other index are
     * ignored.
     */
    public void onDataNotify(int position) {
        switch (position) {
            case 0:
                newsAdapter.notifyDataSetChanged();
                break;
            case 1:
                regionNewsAdapter.notifyDataSetChanged();
                break;
            case 2:
                mBinding.viewFavoriteZhengren.notifyFavoriteZhengRen();
                break;
            case 3:
                // 本省琴人
                regionZhengRenAdapter.notifyDataSetChanged();
                break;
        }
    }
}
