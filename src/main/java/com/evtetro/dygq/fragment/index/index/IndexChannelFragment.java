/*
 * Runs the regional channel screen of the home page: a news area that shows province bulletins and
 * falls back to a nationwide feed, cards for local players and heritage bases, a user and
 * organisation card, and one paged list that switches between three kinds of local listings.
 * Loading starts from locateCity, which fills the shared currentAddress from the location helper
 * or from saved settings and then starts the address-dependent requests. Paging state lives in
 * newsPage and listPage, together with usingNationalNews and provinceListActive, which the
 * load-more listener reads to decide which request to repeat. The channel-list loaders query by
 * city first and switch to a province-wide query when page 1 comes back empty. Every network
 * request goes through baseActivity.requestWithCallback, and its callbacks update the binding and
 * finish the SmartRefreshLayout.
 */
package com.evtetro.dygq.fragment.index.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ChooseCityActivity;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.activity.OrganActivity;
import com.evtetro.dygq.activity.OrganStateActivity;
import com.evtetro.dygq.activity.RecruitActivity;
import com.evtetro.dygq.activity.RecruitStudentPublishActivity;
import com.evtetro.dygq.activity.RegionChannelActivity;
import com.evtetro.dygq.activity.RegionOrganActivity;
import com.evtetro.dygq.activity.RegionRecruitActivity;
import com.evtetro.dygq.activity.RegionRecruitStudentActivity;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.adapter.index.IndexInheritanceAdapter;
import com.evtetro.dygq.adapter.index.LocalNewsAdapter;
import com.evtetro.dygq.adapter.index.LocalZhengrenAdapter;
import com.evtetro.dygq.adapter.region.RegionOrganAdapter;
import com.evtetro.dygq.adapter.region.RegionRecruitAdapter;
import com.evtetro.dygq.adapter.region.RegionRecruitStudentAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.fragment.BaseIndexFragment;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.address.AddressBean;
import com.evtetro.dygq.bean.gson.index.IndexChuanChengBean;
import com.evtetro.dygq.bean.gson.index.LocalNewsBean;
import com.evtetro.dygq.bean.gson.index.LocalZhengRenBean;
import com.evtetro.dygq.bean.gson.index.UserToBean;
import com.evtetro.dygq.bean.gson.mine.accountinfo.AccountInfoBean;
import com.evtetro.dygq.bean.gson.region.RegionOrganBean;
import com.evtetro.dygq.bean.gson.region.RegionOrganStatusBean;
import com.evtetro.dygq.bean.gson.region.RegionRecruitBean;
import com.evtetro.dygq.bean.gson.region.RegionRecruitStudentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.k.location.LocationHelper;
import com.evtetro.dygq.k.location.SmartLocationCallbackHelper;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.databinding.IndexChannelBinding;
import com.evtetro.dygq.event.TDMapInitEvent;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 文件作用：首页-地区频道页面（琴人/快讯/传承基地卡片 + 琴馆/招生/招聘子 Tab）
public class IndexChannelFragment extends BaseIndexFragment {
    /**
     * locateCity uses a located address only when EasyPermission reports both of these location
     * permissions as granted. Otherwise it takes the city saved in settings, or a fixed default.
     */
    private static final String[] LOCATION_PERMISSIONS = {
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
    };
    
    /**
     * Set in onCreateView. Every loader and callback writes to views through it, so none of them
     * may run before the view exists. reloadOnCityChange checks it for null for that reason.
     */
    public IndexChannelBinding binding;
    
    /**
     * One adapter holds news from both sources. loadLocalNews and loadNewsList each replace its
     * contents on page 1 and append on later pages, so usingNationalNews decides which source a
     * later page comes from.
     */
    public LocalNewsAdapter newsAdapter;
    public IndexInheritanceAdapter inheritanceAdapter;
    /**
     * organAdapter, recruitAdapter and recruitStudentAdapter all share rvListOrgan. Each city
     * loader installs its own adapter on that list when its page-1 response arrives.
     */
    public RegionOrganAdapter organAdapter;
    /**
     * Holds the local-player card rows. loadLocalPeople refills it with a single unpaged request.
     */
    public LocalZhengrenAdapter localPeopleAdapter;
    public RegionRecruitAdapter recruitAdapter;
    public RegionRecruitStudentAdapter recruitStudentAdapter;

    /**
     * Changed only by selectTab. onLoadMore pages the news list when this is 0 and the channel
     * list for any other value.
     */
    public int topTab = 0; // 0=新闻, 1=当地
    /**
     * Holds the position selected in tbRegionOrgan. loadCurrentTab, publishForTab, onLoadMore and
     * loadOrganStatus all branch on it, and a value outside 0 to 2 starts no list request.
     */
    public int channelTab = 0; // 0=琴馆, 1=招生, 2=招聘
    
    /**
     * Both counters are one-based. Pull-to-refresh and reloadOnCityChange reset both to 1, a
     * sub-tab change resets listPage, and load-more increments the matching counter before it
     * calls a loader.
     */
    public int newsPage = 1;
    public int listPage = 1;
    /**
     * Starts true and becomes false only when loadLocalNews gets rows on page 1; loadNewsList sets
     * it back to true. For example, if the province returns no rows on page 1, loadNewsList runs,
     * and the next load-more asks the national endpoint for page 2.
     */
    public boolean usingNationalNews = true;
    /**
     * Set to true by each province fallback so that load-more repeats the province query with the
     * next listPage. A city loader sets it back to false only when its own page 1 has rows.
     */
    public boolean provinceListActive = false;
    
    /**
     * currentAddress is null until locateCity sets it. The province fallbacks,
     * loadInheritanceList and loadLocalNews read it without a check, so they must run after
     * locateCity has assigned it.
     */
    public AddressBean currentAddress;
    /**
     * Assigned when loadUserCard's status request succeeds. A later failed request does not clear
     * it.
     */
    public RegionOrganStatusBean.DataBean organStatusData = null;
    /**
     * Stays -1 until loadOrganStatus gets a response, then becomes 1 when the status endpoint
     * returned data and 0 otherwise. A failed request leaves the value as it was. While it is -1,
     * neither the 0 test in loadOrganListByProvince nor the 1 test in the other two fallbacks
     * matches, so their empty-state button stays hidden.
     */
    public Integer organStatus = -1;
    
    /**
     * Both fields are filled from the heritage-base response in loadInheritanceList and stay null
     * until that succeeds. openInheritanceBase and openInheritanceApply pass them to
     * WebViewActivity as both the page and the share URL.
     */
    public String inheritanceBaseUrl;
    public String inheritanceApplyUrl;
    
    /**
     * Attaches an empty argument bundle; no arguments are read anywhere in this class.
     */
    public static IndexChannelFragment newInstance() {
        Bundle args = new Bundle();
        IndexChannelFragment fragment = new IndexChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    /**
     * Builds the screen: binds this fragment into the layout, sets up both refresh styles, the
     * card and news lists, the sub-tab, refresh and load-more listeners, and the three channel
     * adapters, then starts the first load. reloadAll has to stay last, because the callbacks of
     * the requests it starts write into organAdapter, recruitAdapter and recruitStudentAdapter,
     * which are created only a few steps earlier.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false, so the root is returned unattached and the fragment framework
        // adds it to the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_index_channel, container, false);
        // Gives the layout a reference to this fragment, so layout expressions can reach its
        // public methods and fields.
        binding.setChannelFragment(this);
        
        // 设置SmartRefreshLayout的样式
        binding.srfChannelRefresh.setRefreshHeader(new ClassicsHeader(baseActivity));
        binding.srfChannelRefresh.setRefreshFooter(new ClassicsFooter(baseActivity));
        
        // 初始化适配器
        localPeopleAdapter = new LocalZhengrenAdapter(baseActivity, new ArrayList<>());
        newsAdapter = new LocalNewsAdapter(baseActivity);
        inheritanceAdapter = new IndexInheritanceAdapter(baseActivity, new ArrayList<>());
        
        // 设置RecyclerView适配器
        binding.rvChannelTabZrList.setAdapter(localPeopleAdapter);
        binding.rvChannelTabNewsList.setAdapter(newsAdapter);
        binding.rvChannelTabCcdsList.setAdapter(inheritanceAdapter);
        
        // 新闻列表设置
        LinearLayoutManager newsLayoutManager = new LinearLayoutManager(baseActivity);
        newsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvChannelTabNewsList.setLayoutManager(newsLayoutManager);
        binding.rvChannelTabNewsList.setNestedScrollingEnabled(false);
        binding.rvChannelTabNewsList.setHasFixedSize(false);
        binding.rvChannelTabNewsList.setAdapter(newsAdapter);

        // 标签切换监听器设置
        binding.tbRegionOrgan.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                channelTab = tab.getPosition();
                listPage = 1;
                loadCurrentTab();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        // 刷新监听器设置
        binding.srfChannelRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 下拉刷新逻辑：重置页码，重新加载所有数据
                newsPage = 1;
                listPage = 1;
                locateCity();
                loadUserCard();
                loadCurrentTab();
                loadOrganStatus();
            }
        });

        // 上拉加载监听器设置
        binding.srfChannelRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 上拉加载逻辑：根据当前顶部标签（新闻/地区）和当地标签选择的内容类型加载更多数据
                if (topTab == 0) { // 新闻标签
                    if (usingNationalNews) {
                        newsPage++;
                        loadNewsList();
                    } else {
                        newsPage++;
                        loadLocalNews();
                    }
                } else { // 当地标签
                    if (provinceListActive) {
                        listPage++;
                        // 根据当前选中的当地子标签（琴馆/招生/招聘）加载对应数据
                        switch (channelTab) {
                            case 0: // 琴馆
                                loadOrganListByProvince();
                                break;
                            case 1: // 招生
                                loadStudentRecruitByProvince();
                                break;
                            case 2: // 招聘
                                loadRecruitByProvince();
                                break;
                        }
                    } else {
                        listPage++;
                        loadCurrentTab();
                    }
                }
            }
        });

        // 当地列表适配器
        organAdapter = new RegionOrganAdapter(baseActivity);
        recruitAdapter = new RegionRecruitAdapter(baseActivity);
        recruitStudentAdapter = new RegionRecruitStudentAdapter(baseActivity);
        
        // One vertical layout manager serves whichever of the three adapters is installed. Fixed
        // size is on because item changes come only through adapter updates.
        LinearLayoutManager localLayoutManager = new LinearLayoutManager(baseActivity);
        localLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvListOrgan.setLayoutManager(localLayoutManager);
        binding.rvListOrgan.setHasFixedSize(true);
        binding.rvListOrgan.setItemAnimator(new DefaultItemAnimator());
        
        // Each click listener reads its own adapter. This matches the adapter the loaders place on
        // rvListOrgan for the current tab, so position indexes the list the user is looking at.
        organAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RegionOrganBean.ListsBean item = organAdapter.getItem(position);
                RegionOrganActivity.launch(baseActivity, item.getId());
            }
        });
        
        recruitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RegionRecruitBean.ListsBean item = recruitAdapter.getItem(position);
                RegionRecruitActivity.start(baseActivity, item.getId());
            }
        });
        
        recruitStudentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RegionRecruitStudentBean.ListsBean item = recruitStudentAdapter.getItem(position);
                RegionRecruitStudentActivity.start(baseActivity, item.getId());
            }
        });
        
        // Starts location, the user card, the news tab and the organisation status once the views
        // and adapters are ready.
        reloadAll();
        return binding.getRoot();
    }
    
    /**
     * Opens the full regional channel screen without passing any state.
     */
    public void openRegionChannel() {
        // 跳转到当地频道页面
        RegionChannelActivity.start(baseActivity);
    }
    
    /**
     * Also forces the news top tab through selectTab(0). loadCurrentTab is not called here
     * directly; it runs from locateCity after currentAddress is set.
     */
    public void reloadAll() {
        locateCity();
        loadUserCard();
        selectTab(0);
        loadOrganStatus();
    }
    
    /**
     * With permission, the address comes back asynchronously through the listener, so code that
     * runs after this call cannot rely on currentAddress. Without permission, the saved or default
     * address is set and the loads start before the method returns.
     */
    public void locateCity() {
        if (com.zyq.easypermission.EasyPermission.build().hasPermission(LOCATION_PERMISSIONS)) {
            // 有定位权限，获取当前位置并设置为当前城市
            LocationHelper.locateWithCache(baseActivity, new LocationHelper.SmartLocationListener() {
                @Override
                public void onLocation(AddressBean address) {
                    currentAddress = address;
                    binding.tvChannelCity.setText(address.getName());
                    // The binding's provinceName variable receives the province name and its
                    // cityName variable the city name. The no-permission branch below sets them
                    // the same way.
                    binding.setProvinceName(currentAddress.getProvinceName());
                    binding.setCityName(currentAddress.getName());
                    // Builds the news heading from the province name; for the default address this
                    // gives "北京市·琴快讯". loadLocalNews replaces it with "最新·琴快讯" when the province
                    // has no news.
                    binding.tvChannelTabNewsLabel.setText(currentAddress.getProvinceName() + "·琴快讯");
                    // The four loaders start only after currentAddress is assigned, because the
                    // heritage-base and local-news loaders dereference it.
                    loadLocalPeople();
                    loadInheritanceList();
                    loadLocalNews();
                    loadCurrentTab();

                }
                @Override
                public void onError(Exception e) {
                    // Errors go to SmartLocationCallbackHelper. Nothing in this callback assigns
                    // currentAddress or starts a loader.
                    SmartLocationCallbackHelper.onError(this, e);
                }
            });
        } else {
            // 无定位权限，使用设置中保存的城市信息
            SettingsStore store = new SettingsStore(baseActivity);
            AddressBean saved = store.getCurrentCity();
            if (saved != null) {
                currentAddress = saved;
            } else {
                // 若未保存，回退到北京作为默认城市
                currentAddress = new AddressBean();
                currentAddress.setCode("110100");
                currentAddress.setName("北京市");
                currentAddress.setProvinceName("北京市");
                currentAddress.setProvinceId("110000");
                currentAddress.setLocate(false);
            }

            // 设置界面显示（与 onLocation 回调保持一致）
            binding.tvChannelCity.setText(currentAddress.getName());
            binding.setProvinceName(currentAddress.getProvinceName());
            binding.setCityName(currentAddress.getName());
            binding.tvChannelTabNewsLabel.setText(currentAddress.getProvinceName() + "·琴快讯");

            // 加载数据
            loadLocalPeople();
            loadInheritanceList();
            loadLocalNews();
            loadCurrentTab();
        }
    }
    
    /**
     * Starts the request for the selected sub-tab, then sets the title and the empty-state button
     * text. These labels line up with the targets in publishForTab: 0 gives 琴馆入驻, which opens
     * OrganActivity; 1 gives 发布招生, which opens RecruitStudentPublishActivity; 2 gives 发布招聘, which
     * opens RecruitActivity.
     */
    public void loadCurrentTab() {
        switch (channelTab) {
            case 0:
                loadOrganList();
                break;
            case 1:
                loadStudentRecruitList();
                break;
            case 2:
                loadRecruitList();
                break;
        }
        // 更新标签页
        switch (channelTab) {
            case 0:
                binding.setTitle("琴馆");
                binding.tvRegionEmptyBtn.setText("琴馆入驻");
                break;
            case 1:
                binding.setTitle("招生");
                binding.tvRegionEmptyBtn.setText("发布招生");
                break;
            case 2:
                binding.setTitle("招聘");
                binding.tvRegionEmptyBtn.setText("发布招聘");
                break;
        }
    }
    
    /**
     * 加载用户卡片：未登录时显示默认状态；已登录时加载头像与用户名，
     * 并拉取机构状态，根据 typeid/status 展示对应文本与认证状态，
     * 同时控制招聘/招生按钮的可用状态。
     */
    public void loadUserCard() {
        // A null user takes the logged-out branch. That branch makes no request and does not call
        // finishRefresh, so a pull-to-refresh is finished by the other loaders.
        UserBean userinfo = UserDao.loadCurrentUser(baseActivity);
        if (userinfo == null) {
            binding.tvChannelTabOrganUserName.setText("未登录");
            binding.llRegionFunc.setVisibility(View.GONE);
            binding.tvRegionJoinus.setVisibility(View.VISIBLE);
            binding.rlRegionOrgan.setVisibility(View.GONE);
            binding.ivChannelTabOrganAvatar.setImageResource(R.drawable.default_avatar);
        } else {
            // 加载用户头像：优先使用个人中心接口返回的 avatar 字段，若为空则生成默认头像
            AccountInfoBean ai = MyApp.accountInfo;
            String avatarUrl = ai != null ? ai.getAvatar() : null;
            if (avatarUrl == null || avatarUrl.length() == 0) {
                avatarUrl = ApiUrls.defaultAvatarUrl(userinfo.getUid());
            }
            ImageLoader.loadWithListener(baseActivity, avatarUrl, binding.ivChannelTabOrganAvatar, R.drawable.default_avatar, null);
            binding.tvChannelTabOrganUserName.setText(userinfo.getUsername());
            // Calls the same status endpoint as loadOrganStatus. This call drives the organisation
            // card, while loadOrganStatus drives organStatus and the empty-state button.
            String url = ApiUrls.appendUserParams(baseActivity, ApiUrls.localUcenterStatusUrl());
            baseActivity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                    super.onFailure(e);
                    binding.llRegionFunc.setVisibility(View.GONE);
                    binding.tvRegionJoinus.setVisibility(View.VISIBLE);
                    binding.rlRegionOrgan.setVisibility(View.GONE);
                    binding.srfChannelRefresh.finishRefresh();
                }
                @Override
                public void onResponse(String result) throws Exception {
                    super.onResponse(result);
                    RegionOrganStatusBean statusBean = new Gson().fromJson(result, RegionOrganStatusBean.class);
                    // Success needs error 0 and non-null data. Any other result is routed into
                    // onFailure, which hides the function row and the organisation card, shows the
                    // join-us entry and finishes the refresh.
                    if (statusBean != null && statusBean.getError() == 0 && statusBean.getData() != null) {
                        binding.srfChannelRefresh.finishRefresh();
                        organStatusData = statusBean.getData();
                        binding.llRegionFunc.setVisibility(View.VISIBLE);
                        binding.tvRegionJoinus.setVisibility(View.GONE);
                        binding.rlRegionOrgan.setVisibility(View.VISIBLE);
                        binding.tvRegionOrgan.setText(statusBean.getData().getTitle());
                        // Only typeid "190", "189" and "188" set the tag (琴馆, 工作室, 家教). Any other
                        // value leaves the tag text from the previous response.
                        switch (statusBean.getData().getTypeid()) {
                            case "190":
                                binding.tvRegionOrganTag.setText("琴馆");
                                break;
                            case "189":
                                binding.tvRegionOrganTag.setText("工作室");
                                break;
                            case "188":
                                binding.tvRegionOrganTag.setText("家教");
                                break;
                        }
                        // Status "99" shows 认证 with its icon: selected with the blue icon for
                        // typeid "190", unselected with the yellow icon otherwise. Statuses "0",
                        // "1" and "2" disable the badge, hide the icon and show 冻结, 审核中 or 修改中.
                        // Other values leave the badge unchanged.
                        switch (statusBean.getData().getStatus()) {
                            case "99":
                                binding.tvRegionOrganAudit.setText("认证");
                                binding.ivRegionOrganAudit.setVisibility(View.VISIBLE);
                                if(statusBean.getData().getTypeid().equals("190")) {
                                    binding.llRegionOrganAudit.setSelected(true);
                                    binding.tvRegionOrganAudit.setSelected(true);
                                    binding.ivRegionOrganAudit.setImageResource(R.drawable.ic_organ_auth_blue);
                                } else {
                                    binding.llRegionOrganAudit.setSelected(false);
                                    binding.tvRegionOrganAudit.setSelected(false);
                                    binding.ivRegionOrganAudit.setImageResource(R.drawable.ic_organ_auth_yellow);
                                }
                                break;
                            case "0":
                                binding.llRegionOrganAudit.setEnabled(false);
                                binding.tvRegionOrganAudit.setEnabled(false);
                                binding.tvRegionOrganAudit.setText("冻结");
                                binding.ivRegionOrganAudit.setVisibility(View.GONE);
                                break;
                            case "1":
                                binding.llRegionOrganAudit.setEnabled(false);
                                binding.tvRegionOrganAudit.setEnabled(false);
                                binding.tvRegionOrganAudit.setText("审核中");
                                binding.ivRegionOrganAudit.setVisibility(View.GONE);
                                break;
                            case "2":
                                binding.llRegionOrganAudit.setEnabled(false);
                                binding.tvRegionOrganAudit.setEnabled(false);
                                binding.tvRegionOrganAudit.setText("修改中");
                                binding.ivRegionOrganAudit.setVisibility(View.GONE);
                                break;
                        }
                        // The recruit and student-recruit shortcuts are enabled only at status
                        // "99". For example, status "1" (审核中) disables both.
                        if (statusBean.getData().getStatus().equals("99")) {
                            binding.tvRegionFuncRecruit.setEnabled(true);
                            binding.tvRegionFuncRecruitStudent.setEnabled(true);
                        } else {
                            binding.tvRegionFuncRecruit.setEnabled(false);
                            binding.tvRegionFuncRecruitStudent.setEnabled(false);
                        }
                    } else {
                        onFailure(new Exception("判定为没有琴馆"));
                   }
                }
            });
        }
    }
    /**
     * Queries the current city's 琴馆 list. The request takes the form of the base URL plus
     * "&city=<code>&page=1&num=20", with latitude and longitude added only when both pass
     * CommonUtil.isValidString. While currentAddress is null, for example while location is
     * pending, no city parameter is sent.
     */
    private void loadOrganList() {
        binding.nocontentlayout.setVisibility(View.GONE);
        String url = ApiUrls.appendUserParams(baseActivity, ApiUrls.localOrgsUrl());

        StringBuffer sb = new StringBuffer(url);
        if(currentAddress!=null) {
            sb.append("&city="+currentAddress.getCode());
            if(CommonUtil.isValidString(currentAddress.getLatitude()) && CommonUtil.isValidString(currentAddress.getLongitude())){
                sb.append("&latitude="+currentAddress.getLatitude());
                sb.append("&longitude="+currentAddress.getLongitude());
            }
        }
        sb.append("&page="+listPage);
        sb.append("&num=20");
        String finalUrl = sb.toString();
        LogUtils.log("Url:" + finalUrl);
        baseActivity.requestWithCallback(finalUrl, new FileDownloader.DownloadCallback(){
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                binding.srfChannelRefresh.finishRefresh();
                binding.srfChannelRefresh.finishLoadMore();
                binding.nocontentlayout.setVisibility(View.VISIBLE);
            }
            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                RegionOrganBean bean = new Gson().fromJson(result, RegionOrganBean.class);
                if (bean!=null && bean.getError() == 0) {
                    List<RegionOrganBean.ListsBean> lists = bean.getLists();
                    // Page 1 installs organAdapter and replaces its data. An empty page hands over
                    // to the province query without finishing the refresh here; the fallback
                    // finishes it.
                    if (listPage == 1) {
                        binding.rvListOrgan.setAdapter(organAdapter);
                        organAdapter.setNewData(lists);
                        if (!lists.isEmpty()) {
                            provinceListActive = false;
                            binding.srfChannelRefresh.finishRefresh(true);
                        } else {
                            loadOrganListByProvince();
                        }
                    } else {
                        // On later pages, rows are appended. An empty page ends paging: for
                        // example, listPage 3 with 0 rows calls finishLoadMoreWithNoMoreData.
                        if (!lists.isEmpty()) {
                            organAdapter.addData(lists);
                            binding.srfChannelRefresh.finishLoadMore(true);
                        } else {
                            binding.srfChannelRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    onFailure(new Exception("数据获取异常"));
                }
            }
        });
    }
    /**
     * Uses inheritanceBaseUrl as both the page and the share link, so it has a value only after
     * loadInheritanceList has succeeded.
     */
    public void openInheritanceBase() {
        WebViewActivity.startWithShare(baseActivity, inheritanceBaseUrl, "斫琴传承基地", new ShareHelper.ShareBean(inheritanceBaseUrl, null, "斫琴传承基地", ""));
    }
    public void openLocalNewsList() {
        // Both openers load the same page and differ only in the title built from the current city
        // name. Neither does anything until an address has been set.
        String url = "https://m.zither-portal.example/bulletin/region.html";
        if (currentAddress != null) {
            WebViewActivity.start6(baseActivity, url, currentAddress.getName()+"琴快讯");
        }
    }
    public void openMorePeople() {
        String url = "https://m.zither-portal.example/bulletin/region.html";
        if (currentAddress != null) {
            WebViewActivity.start6(baseActivity, url, "更多"+currentAddress.getName()+"琴人");
        }
    }
    // 按省加载琴馆列表（本市无数据时使用）
    public void loadOrganListByProvince() {
        provinceListActive = true;
        binding.nocontentlayout.setVisibility(View.VISIBLE);
        if(UserDao.getAuthToken(baseActivity) != null &&  organStatus == 0){
            binding.tvRegionEmptyBtn.setVisibility(View.VISIBLE);
        } else {
            binding.tvRegionEmptyBtn.setVisibility(View.GONE);
        }
        String url = ApiUrls.appendUserParams(baseActivity, ApiUrls.localOrgsUrl());
        StringBuffer sb = new StringBuffer(url);
        if(CommonUtil.isValidString(currentAddress.getProvinceId())) {
            sb.append("&province="+currentAddress.getProvinceId());
        }
        sb.append("&page="+listPage);
        sb.append("&num=20");
        String finalUrl = sb.toString();
        LogUtils.log("Url:" + finalUrl);
        baseActivity.requestWithCallback(finalUrl, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                // Clears the list and hides tvRegionEmptyLabel. The empty layout set before the
                // request stays visible.
                super.onFailure(e);
                binding.srfChannelRefresh.finishRefresh();
                binding.srfChannelRefresh.finishLoadMore();
                organAdapter.setNewData(new ArrayList<>());
                binding.tvRegionEmptyLabel.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                RegionOrganBean organBean = new Gson().fromJson(result, RegionOrganBean.class);
                if (organBean!=null && organBean.getError() == 0) {
                    // 解析result为list
                    List<RegionOrganBean.ListsBean> lists = organBean.getLists();
                    // On page 1, tvRegionEmptyLabel is shown only when the province returned rows,
                    // and hidden when the province is empty as well. The refresh is finished in
                    // both cases.
                    if (listPage == 1) {
                        organAdapter.setNewData(lists);
                        if(!lists.isEmpty()) {
                            binding.tvRegionEmptyLabel.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvRegionEmptyLabel.setVisibility(View.GONE);
                        }
                        binding.srfChannelRefresh.finishRefresh(true);
                    } else {
                        if (!lists.isEmpty()) {
                            organAdapter.addData(lists);
                            binding.srfChannelRefresh.finishLoadMore(true);
                        } else {
                            binding.srfChannelRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    onFailure(new Exception("数据获取异常"));
                }
            }
        });
    }
    // 加载传承基地列表
    public void loadInheritanceList() {
        // Always asks for page 1 with 8 items, filtered by province id and city code. There is no
        // paging for this card.
        String url = ApiUrls.appendUserParams(baseActivity, ApiUrls.ccdsOrgsUrl());
        url += "&page=1";
        url += "&num=8";
        url += "&province="+currentAddress.getProvinceId();
        url += "&city="+currentAddress.getCode();
        LogUtils.log("url:"+url);
        baseActivity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                binding.llChannelProvinceCcds.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                IndexChuanChengBean ccbean = new Gson().fromJson(result, IndexChuanChengBean.class);
                if (ccbean!=null && ccbean.getError() == 0) {
                    // Both URLs are stored before the list is checked, so the two openers work
                    // even when the list is empty. Any successful response makes the section
                    // visible.
                    inheritanceBaseUrl = ccbean.getData().getCcds_url();
                    inheritanceApplyUrl = ccbean.getData().getApply_url();
                    binding.llChannelProvinceCcds.setVisibility(View.VISIBLE);
                    ArrayList<IndexChuanChengBean.DataBean.ListsBean> orgs = new ArrayList<>();

                    orgs.addAll(ccbean.getData().getLists());
                    // An empty list keeps the section and shows its inline empty placeholder
                    // instead of the rows.
                    if (!orgs.isEmpty()) {
                        inheritanceAdapter.notifyDataSetChanged(orgs);
                        binding.llChannelTabCcdsEmpty.setVisibility(View.GONE);
                        binding.rvChannelTabCcdsList.setVisibility(View.VISIBLE);
                    } else {
                        binding.llChannelTabCcdsEmpty.setVisibility(View.VISIBLE);
                        binding.rvChannelTabCcdsList.setVisibility(View.GONE);
                    }
                } else {
                    // An error response is routed to onFailure, which hides the whole
                    // heritage-base section.
                    onFailure(new Exception(""));
                }
            }
        });
    }
    /**
     * Requests province bulletins for newsPage, 20 per page. It runs from locateCity and, while
     * usingNationalNews is false, from load-more.
     */
    public void loadLocalNews() {
        String url = ApiUrls.appendUserParams(baseActivity, ApiUrls.localBulletinRegionV1Url());
        url += "&province=" + currentAddress.getProvinceId();
        url += "&num=20&page="+newsPage;
        LogUtils.log("url:"+url);
        baseActivity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                // Hides the whole news block and finishes load-more. The refresh is not finished
                // here.
                binding.llChannelProvinceNews.setVisibility(View.GONE);
                binding.srfChannelRefresh.finishLoadMore();
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                LocalNewsBean bean = new Gson().fromJson(result, LocalNewsBean.class);
                if (bean != null && bean.getError() == 0) {
                    // 正常解析数据对象
                    binding.llChannelProvinceNews.setVisibility(View.VISIBLE);
                    // A non-empty page 1 switches the source to province news and finishes the
                    // refresh. An empty page 1 calls loadNewsList, which finishes the refresh
                    // itself, renames the heading and shows the no-province-data notice above the
                    // national rows.
                    if (newsPage == 1) {
                        if (!bean.getData().getRows().isEmpty()) {
                            usingNationalNews = false;
                            newsAdapter.setNewData(bean.getData().getRows());
                            binding.srfChannelRefresh.finishRefresh();
                            binding.newsProvinceDataNo.setVisibility(View.GONE);
                        } else {
                            loadNewsList();
                            binding.tvChannelTabNewsLabel.setText("最新·琴快讯");
                            binding.newsProvinceDataNo.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // On later pages, province rows are appended. An empty page marks the list
                        // as having no more data.
                        if (!bean.getData().getRows().isEmpty()) {
                            newsAdapter.addData(bean.getData().getRows());
                            binding.srfChannelRefresh.finishLoadMore();
                        } else {
                            binding.srfChannelRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    onFailure(new Exception("没有省内数据"));
                }
            }
        });
    }
    //获取最新要闻数据
    public void loadNewsList() {
        usingNationalNews = true;
        String url = ApiUrls.appendUserParams(baseActivity, ApiUrls.localBulletinIndexV1Url());
        //全国要闻数据获取
        String s = "&num=20&page="+newsPage;
        url = url + s;
        LogUtils.log("url:"+url);
        baseActivity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                binding.srfChannelRefresh.finishLoadMore();
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                LocalNewsBean bean = new Gson().fromJson(result, LocalNewsBean.class);
                if (bean != null && bean.getError() == 0) {
                    // 正常解析数据对象
                    binding.llChannelProvinceNews.setVisibility(View.VISIBLE);
                    // Page 1 replaces the news list even when it has no rows. Later pages append,
                    // or end paging when empty.
                    if (newsPage == 1) {
                        newsAdapter.setNewData(bean.getData().getRows());
                        binding.srfChannelRefresh.finishRefresh();
                    } else {
                        if (!bean.getData().getRows().isEmpty()) {
                            newsAdapter.addData(bean.getData().getRows());
                            binding.srfChannelRefresh.finishLoadMore();
                        } else {
                            binding.srfChannelRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    onFailure(new Exception("没有数据"));
                }
            }
        });
    }
    // 加载本省琴人列表
    public void loadLocalPeople() {
        String url = ApiUrls.appendUserParams(baseActivity, ApiUrls.localBulletinZhengrenUrl());
        if(currentAddress != null) {
            url += "&province="+currentAddress.getProvinceId();
        }
        LogUtils.log("url:"+url);
        baseActivity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                binding.llChannelProvinceZr.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                LocalZhengRenBean localZhengRenBean = new Gson().fromJson(result, LocalZhengRenBean.class);
                if (localZhengRenBean!=null && localZhengRenBean.getError() == 0) {
                    if (!localZhengRenBean.getData().getRows().isEmpty()) {
                        binding.llChannelProvinceZr.setVisibility(View.VISIBLE);
                        ArrayList<LocalZhengRenBean.DataBean.RowsBean> peoples = new ArrayList<>();
                        peoples.addAll(localZhengRenBean.getData().getRows());
                        localPeopleAdapter.notifyDataSetChanged(peoples);
                        if (peoples.size() > 8) {
                            binding.btnChannelTabZrMore.setVisibility(View.VISIBLE);
                        } else {
                            binding.btnChannelTabZrMore.setVisibility(View.GONE);
                        }
                    } else {
                        onFailure(new Exception("没有数据"));
                    }
                } else {
                    onFailure(new Exception("没有数据"));
                }
            }
        });
    }

    /**
     * Follows loadOrganList step by step, with the student-recruit endpoint and adapter. Its empty
     * page 1 hands over to loadStudentRecruitByProvince.
     */
    public void loadStudentRecruitList() {
        binding.nocontentlayout.setVisibility(View.GONE);
        String url = ApiUrls.appendUserParams(baseActivity, ApiUrls.recruitStudentsUrl());

        StringBuffer sb = new StringBuffer(url);
        if(currentAddress!=null) {
            sb.append("&city="+currentAddress.getCode());
            if(CommonUtil.isValidString(currentAddress.getLatitude()) && CommonUtil.isValidString(currentAddress.getLongitude())){
                sb.append("&latitude="+currentAddress.getLatitude());
                sb.append("&longitude="+currentAddress.getLongitude());
            }
        }

        sb.append("&page="+listPage);
        sb.append("&num=20");
        String finalUrl = sb.toString();
        LogUtils.log("Url:" + finalUrl);
        baseActivity.requestWithCallback(finalUrl, new FileDownloader.DownloadCallback(){
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                binding.srfChannelRefresh.finishRefresh();
                binding.srfChannelRefresh.finishLoadMore();
                binding.nocontentlayout.setVisibility(View.VISIBLE);
            }
            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                RegionRecruitStudentBean bean = new Gson().fromJson(result, RegionRecruitStudentBean.class);

                if (bean != null && bean.getError() == 0) {
                    List<RegionRecruitStudentBean.ListsBean> lists = bean.getLists();
                    if (listPage == 1) {
                        binding.rvListOrgan.setAdapter(recruitStudentAdapter);
                        recruitStudentAdapter.setNewData(lists);
                        if (!lists.isEmpty()) {
                            provinceListActive = false;
                            binding.srfChannelRefresh.finishRefresh(true);
                        } else {
                            loadStudentRecruitByProvince();
                        }
                    } else {
                        if (!lists.isEmpty()) {
                            recruitStudentAdapter.addData(lists);
                            binding.srfChannelRefresh.finishLoadMore(true);
                        } else {
                            binding.srfChannelRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    onFailure(new Exception("数据获取异常"));
                }
            }
        });
    }

    /**
     * The empty-state button here appears only for a user with an auth token when organStatus is
     * 1, which is the opposite of the 琴馆 fallback. The other steps match loadOrganListByProvince,
     * using the student-recruit endpoint and adapter.
     */
    public void loadStudentRecruitByProvince() {
        provinceListActive = true;
        binding.nocontentlayout.setVisibility(View.VISIBLE);
        binding.tvRegionEmptyBtn.setVisibility(View.GONE);
        if(UserDao.getAuthToken(baseActivity) != null && organStatus ==1) {
            binding.tvRegionEmptyBtn.setVisibility(View.VISIBLE);
        } else {
            binding.tvRegionEmptyBtn.setVisibility(View.GONE);
        }
        String url = ApiUrls.appendUserParams(baseActivity, ApiUrls.recruitStudentsUrl());
        StringBuffer sb = new StringBuffer(url);
        if(CommonUtil.isValidString(currentAddress.getProvinceId())) {
            sb.append("&province="+currentAddress.getProvinceId());
        }
        sb.append("&page="+listPage);
        sb.append("&num=20");
        String finalUrl = sb.toString();
        LogUtils.log("Url:" + finalUrl);
        baseActivity.requestWithCallback(finalUrl, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                binding.srfChannelRefresh.finishRefresh();
                binding.srfChannelRefresh.finishLoadMore();
                recruitStudentAdapter.setNewData(new ArrayList<>());
                binding.tvRegionEmptyLabel.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                RegionRecruitStudentBean bean = new Gson().fromJson(result, RegionRecruitStudentBean.class);

                if (bean!=null && bean.getError() == 0) {
                    // 解析result为list
                    List<RegionRecruitStudentBean.ListsBean> lists = bean.getLists();
                    if (listPage == 1) {
                        recruitStudentAdapter.setNewData(lists);
                        if(!lists.isEmpty()) {
                            binding.tvRegionEmptyLabel.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvRegionEmptyLabel.setVisibility(View.GONE);
                        }
                        binding.srfChannelRefresh.finishRefresh(true);
                    } else {
                        if (!lists.isEmpty()) {
                            recruitStudentAdapter.addData(lists);
                            binding.srfChannelRefresh.finishLoadMore(true);
                        } else {
                            binding.srfChannelRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    onFailure(new Exception("数据获取异常"));
                }
            }
        });
    }
    /**
     * Queries the current city's recruitment list. It installs recruitAdapter on page 1 and hands
     * an empty first page over to loadRecruitByProvince.
     */
    public void loadRecruitList() {
        binding.nocontentlayout.setVisibility(View.GONE);
        String url = ApiUrls.appendUserParams(baseActivity, ApiUrls.localRecruitsUrl());
        StringBuffer sb = new StringBuffer(url);
        if(currentAddress != null) {
            sb.append("&city="+currentAddress.getCode());
            if(CommonUtil.isValidString(currentAddress.getLatitude()) && CommonUtil.isValidString(currentAddress.getLongitude())){
                sb.append("&latitude="+currentAddress.getLatitude());
                sb.append("&longitude="+currentAddress.getLongitude());
            }
        }
        sb.append("&page="+listPage);
        String finalUrl = sb.toString();
        LogUtils.log("Url:" + finalUrl);
        baseActivity.requestWithCallback(finalUrl, new FileDownloader.DownloadCallback(){
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                binding.srfChannelRefresh.finishRefresh();
                binding.srfChannelRefresh.finishLoadMore();
                binding.nocontentlayout.setVisibility(View.VISIBLE);
            }
            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);

                RegionRecruitBean jsonObject = new Gson().fromJson(result, RegionRecruitBean.class);
                if (jsonObject != null && jsonObject.getError() == 0) {
                    // 解析result为list
                    List<RegionRecruitBean.ListsBean> lists = jsonObject.getLists();
                    if (listPage == 1) {
                        binding.rvListOrgan.setAdapter(recruitAdapter);
                        recruitAdapter.setNewData(lists);
                        if (!lists.isEmpty()) {
                            provinceListActive = false;
                            binding.srfChannelRefresh.finishRefresh(true);
                        } else {
                            loadRecruitByProvince();
                        }
                    } else {
                        if (!lists.isEmpty()) {
                            recruitAdapter.addData(lists);
                            binding.srfChannelRefresh.finishLoadMore(true);
                        } else {
                            binding.srfChannelRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    onFailure(new Exception("数据获取异常"));
                }
            }
        });
    }

    /**
     * Rebinds the rows already shown in the player card and the news list. No new requests are
     * made.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (localPeopleAdapter != null) {
            localPeopleAdapter.notifyDataSetChanged();
        }
        if (newsAdapter != null) {
            newsAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void refreshData() {
    }
    @Override
    public void initData() {
    }

    // 按省加载招聘列表（本市无数据时使用）
    public void loadRecruitByProvince() {
        provinceListActive = true;
        binding.nocontentlayout.setVisibility(View.VISIBLE);
        binding.tvRegionEmptyBtn.setVisibility(View.GONE);
        if(UserDao.getAuthToken(baseActivity) != null && organStatus ==1) {
            binding.tvRegionEmptyBtn.setVisibility(View.VISIBLE);
        } else {
            binding.tvRegionEmptyBtn.setVisibility(View.GONE);
        }
        String url = ApiUrls.appendUserParams(baseActivity, ApiUrls.localRecruitsUrl());
        StringBuffer sb = new StringBuffer(url);
        if(CommonUtil.isValidString(currentAddress.getProvinceId())) {
            sb.append("&province="+currentAddress.getProvinceId());
        }
        sb.append("&page="+listPage);
        sb.append("&num=20");
        String finalUrl = sb.toString();
        LogUtils.log("Url:" + finalUrl);
        baseActivity.requestWithCallback(finalUrl, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                binding.srfChannelRefresh.finishRefresh();
                binding.srfChannelRefresh.finishLoadMore();
                recruitAdapter.setNewData(new ArrayList<>());
                binding.tvRegionEmptyLabel.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);

                RegionRecruitBean jsonObject = new Gson().fromJson(result, RegionRecruitBean.class);
                if (jsonObject!=null && jsonObject.getError() == 0) {
                    // 解析result为list
                    List<RegionRecruitBean.ListsBean> lists = jsonObject.getLists();
                    if (listPage == 1) {
                        recruitAdapter.setNewData(lists);
                        if(!lists.isEmpty()) {
                            binding.tvRegionEmptyLabel.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvRegionEmptyLabel.setVisibility(View.GONE);
                        }
                        binding.srfChannelRefresh.finishRefresh(true);
                    } else {
                        if (!lists.isEmpty()) {
                            recruitAdapter.addData(lists);
                            binding.srfChannelRefresh.finishLoadMore(true);
                        } else {
                            binding.srfChannelRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    onFailure(new Exception("数据获取异常"));
                }
            }
        });
    }

    /**
     * Opens the publish screen for the selected sub-tab, matching the empty-button label that
     * loadCurrentTab set. The case order does not matter, and other values do nothing.
     */
    public void publishForTab() {
        switch (channelTab) {
            case 0:
                OrganActivity.start(baseActivity);
                break;
            case 2:
                RecruitActivity.start(baseActivity);
                break;
            case 1:
                RecruitStudentPublishActivity.start(baseActivity, null);
                break;
        }
    }
    /**
     * Both direct publish entries ignore channelTab and, unlike openOrganPublish, do not check a
     * token first.
     */
    public void publishRecruit() {
        RecruitActivity.start(baseActivity);
    }
    public void publishStudentRecruit() {
        RecruitStudentPublishActivity.start(baseActivity, null);
    }
    /**
     * Does nothing before the view exists. Unlike reloadAll, it keeps the current top tab and
     * calls loadCurrentTab directly, and that load runs again from locateCity.
     */
    public void reloadOnCityChange() {
        if (baseActivity == null || binding == null) return;
        listPage = 1;
        newsPage = 1;
        locateCity();
        loadUserCard();
        loadCurrentTab();
        loadOrganStatus();
    }
    /**
     * Stores the index, passes it to the binding as pageIndex and marks the matching tab label as
     * selected. For example, index 1 selects tvChannelTabRegion and deselects tvChannelTabNews.
     */
    public void selectTab(int index) {
        topTab = index;
        binding.setPageIndex(topTab);
        binding.tvChannelTabNews.setSelected(topTab==0);
        binding.tvChannelTabRegion.setSelected(topTab==1);
    }
    /**
     * Opens the organisation state screen only for a token that CommonUtil.isValidString accepts;
     * otherwise it opens login. The province fallbacks check the token only for null.
     */
    public void openOrganState() {
        String token = UserDao.getAuthToken(baseActivity);
        if(CommonUtil.isValidString(token)) {
            OrganStateActivity.launchState(baseActivity);
        } else {
            LoginActivityV1.start4(baseActivity);
        }
    }

    public void openOrganPublish() {
        String token = UserDao.getAuthToken(baseActivity);
        if(CommonUtil.isValidString(token)) {
            OrganActivity.start(baseActivity);
        } else {
            LoginActivityV1.start4(baseActivity);
        }
    }
    /**
     * Passes the current city code to the city chooser. Nothing opens while currentAddress is
     * null.
     */
    public void openChooseCity() {
        if (currentAddress != null) {
            ChooseCityActivity.startRegionChooser(baseActivity, currentAddress.getCode());
        }
    }
    /**
     * Posts the event on the default EventBus. No subscriber for UserToBean appears in this class.
     */
    public void notifyUserSwitch() {
        // 通过EventBus发送 code 为 1001 的 UserToBean 事件
        UserToBean event = new UserToBean();
        event.setCode(1001);
        EventBus.getDefault().post(event);
    }

    /**
     * Runs on the main thread, as the annotation requests, so it may touch views. State 1 triggers
     * a full reloadAll, which also switches back to the news tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationInit(TDMapInitEvent event) {
        // 事件状态为 1 时重新加载全部数据
        if(event.getState()==1) {
            reloadAll();
        }
    }
    /**
     * Returns early once the activity is gone or finishing. The listed actions call autoRefresh,
     * which fires the OnRefreshListener set in onCreateView. UPDATE_LOCAL_CITY reloads directly
     * through reloadOnCityChange, and any other action is ignored.
     */
    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        if(baseActivity == null || baseActivity.isDestroyed() || baseActivity.isFinishing()){
            return;
        }
        switch (intent.getAction()) {
            case "USER_EXIST":
            case "LIVE_FINISH":
            case "REFRESH_PRODUCT":
            case "LOGIN_SUCCESS":
            case "PAY_SUCCESS":
            case "INIT_DIR":
            case "ACTION_EXCHANGE_SUCCESS":
                binding.srfChannelRefresh.autoRefresh();
                break;
            case "UPDATE_LOCAL_CITY":
                //重新请求所有地区数据
                reloadOnCityChange();
                break;
        }
    }

    /**
     * 获取机构状态数据，并据此控制入驻/发布按钮的显示
     */
    public void loadOrganStatus() {
        String url = ApiUrls.appendUserParams(baseActivity, ApiUrls.localUcenterStatusUrl());

        baseActivity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                RegionOrganStatusBean statusBean = new Gson().fromJson(result, RegionOrganStatusBean.class);
                if (statusBean != null && statusBean.getError() == 0 && statusBean.getData() != null) {
                    organStatus = 1;
                } else {
                    organStatus = 0;
                }
                UserBean userinfo = UserDao.loadCurrentUser(baseActivity);
                if(userinfo != null) {
                    if (channelTab == 0) {
                        if(organStatus == 0){
                            binding.tvRegionEmptyBtn.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvRegionEmptyBtn.setVisibility(View.GONE);
                        }
                    } else {
                        if (organStatus == 1) {
                            binding.tvRegionEmptyBtn.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvRegionEmptyBtn.setVisibility(View.GONE);
                        }
                    }
                } else {
                    binding.tvRegionEmptyBtn.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * Opens the heritage-base application page with the URL stored by loadInheritanceList, which
     * stays null until that request succeeds.
     */
    public void openInheritanceApply() {
        WebViewActivity.startWithShare(baseActivity, inheritanceApplyUrl, "斫琴传承基地", new ShareHelper.ShareBean(inheritanceApplyUrl, null, "斫琴传承基地", ""));
    }
}
