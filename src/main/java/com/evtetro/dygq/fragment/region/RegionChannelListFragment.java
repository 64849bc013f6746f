/*
 * Shows one channel of a region's detail page as a pull-to-refresh, paged list, where the integer
 * position from the arguments picks organs (0), recruit students (1) or recruits (2). setCity
 * stores the chosen AddressBean and reloads page 1, but only once onViewCreated has set
 * viewCreated. loadData then dispatches to the matching loader, which builds a query URL from the
 * city and page, parses the JSON into the matching bean and fills regionList. When the first page
 * comes back empty, reloadData fetches up to 20 entries for the city's province into
 * regionEmptyList, below the no-content view. loadStatus, run from onCreateView, decides whether
 * the publish button in that area is shown.
 */
package com.evtetro.dygq.fragment.region;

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
import com.evtetro.dygq.activity.OrganActivity;
import com.evtetro.dygq.activity.RecruitActivity;
import com.evtetro.dygq.activity.RecruitStudentPublishActivity;
import com.evtetro.dygq.activity.RegionOrganActivity;
import com.evtetro.dygq.activity.RegionRecruitActivity;
import com.evtetro.dygq.activity.RegionRecruitStudentActivity;
import com.evtetro.dygq.adapter.region.RegionOrganAdapter;
import com.evtetro.dygq.adapter.region.RegionRecruitAdapter;
import com.evtetro.dygq.adapter.region.RegionRecruitStudentAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.fragment.BaseFragment;
import com.evtetro.dygq.bean.gson.address.AddressBean;
import com.evtetro.dygq.bean.gson.region.RegionOrganBean;
import com.evtetro.dygq.bean.gson.region.RegionOrganStatusBean;
import com.evtetro.dygq.bean.gson.region.RegionRecruitBean;
import com.evtetro.dygq.bean.gson.region.RegionRecruitStudentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.databinding.FragmentRegionChannelListBinding;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 区域详情-频道列表
 */

public class RegionChannelListFragment extends BaseFragment {

    /**
     * Channel selector read from the "Position" argument in onCreateView. loadData, reloadData and
     * publish branch on it and do nothing for a value outside 0 to 2, while loadStatus treats any
     * value other than 0 the same way as 1 and 2.
     */
    public int position = 0;   //0.琴馆，1.招生，2.招聘
    /**
     * Adapters for the main paged list. Only the one for the current position is ever attached to
     * regionList, and only after its loader gets a successful response.
     */
    public RegionOrganAdapter organAdapter;
    public RegionRecruitAdapter recruitAdapter;
    public RegionRecruitStudentAdapter recruitStudentAdapter;
    /**
     * A second set of adapters, separate instances so the province list in regionEmptyList can
     * hold entries while the main list for the same channel is emptied.
     */
    public RegionOrganAdapter organCityAdapter;
    public RegionRecruitAdapter recruitCityAdapter;
    public RegionRecruitStudentAdapter recruitStudentCityAdapter;
    public FragmentRegionChannelListBinding binding;
    /**
     * Page number sent with each main-list request, starting at 1. Refresh resets it to 1,
     * load-more increments it before the request, and a failed load-more decrements it so the next
     * try asks for the same page again.
     */
    public int page = 1;
    /**
     * Province value taken from city.getParent() in setCity. The province loaders add it to the
     * query only when CommonUtil.isValidString accepts it, so the empty default sends no province
     * filter.
     */
    public String province = "";
    public String cityCode;
    /**
     * Selected city, null until setCity receives a non-null value. While it is null, the main
     * loaders omit city and coordinates and send only the page.
     */
    public AddressBean city;

    /**
     * Set in onViewCreated; tells setCity whether the binding exists yet. A city set before the
     * view is built is only stored, and onViewCreated then loads with it.
     */
    public boolean viewCreated = false;

    /**
     * Creates the fragment with its channel index stored under "Position", which onCreateView
     * reads back through getArguments; the fragment is expected to be built through this method so
     * that bundle exists.
     */
    public static RegionChannelListFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("Position",position);
        RegionChannelListFragment fragment = new RegionChannelListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Left empty; loading starts from onViewCreated and setCity instead.
     */
    @Override
    public void initData() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout through data binding and sets this fragment as its fragment
        // variable. The binding is kept in a field because every network callback below writes to
        // its views.
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_region_channel_list,container,false);
        binding.setFragment(this);
        // Falls back to 0, the organ channel, when the bundle holds no "Position" entry.
        position = getArguments().getInt("Position",0);
        //刷新
        binding.regionRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        // The header and footer give the refresh layout its pull-down refresh and pull-up
        // load-more indicators, which the two listeners below drive.
        binding.regionRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        // All six adapters are built before any data arrives so their click listeners can be bound
        // once here; data is later swapped in with setNewData or appended with addData.
        organAdapter = new RegionOrganAdapter(activity);
        recruitAdapter = new RegionRecruitAdapter(activity);
        recruitStudentAdapter = new RegionRecruitStudentAdapter(activity);
        organCityAdapter = new RegionOrganAdapter(activity);
        recruitCityAdapter = new RegionRecruitAdapter(activity);
        recruitStudentCityAdapter = new RegionRecruitStudentAdapter(activity);

        // Main list, vertical. setHasFixedSize tells RecyclerView that changes to the items do not
        // change the list's own size.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.regionList.setLayoutManager(linearLayoutManager);
        binding.regionList.setHasFixedSize(true);
        binding.regionList.setItemAnimator(new DefaultItemAnimator());

        // The province fallback list gets its own layout manager, since a LinearLayoutManager can
        // serve only one RecyclerView at a time.
        LinearLayoutManager llm = new LinearLayoutManager(activity);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        binding.regionEmptyList.setLayoutManager(llm);
        binding.regionEmptyList.setHasFixedSize(true);
        binding.regionEmptyList.setItemAnimator(new DefaultItemAnimator());

        // Pull-down refresh restarts at page 1, so the loader replaces the adapter's data rather
        // than appending to it.
        binding.regionRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                loadData();
            }
        });
        // Pull-up load-more asks for the next page. For example, after pages 1 and 2 have loaded,
        // page becomes 3 and that result is appended with addData.
        binding.regionRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                loadData();
            }
        });
        //点击区域琴馆详情
        organAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Inside each item listener the position parameter is the tapped row's index and hides
            // the channel field of the same name. The row bean's id is passed to the detail
            // screen.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RegionOrganBean.ListsBean listsBean = organAdapter.getItem(position);
                RegionOrganActivity.launch(activity,listsBean.getId());
            }
        });
        //点击招聘详情
        recruitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RegionRecruitBean.ListsBean listsBean = recruitAdapter.getItem(position);
                RegionRecruitActivity.start(activity,listsBean.getId());
            }
        });
        //点击招生详情
        recruitStudentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RegionRecruitStudentBean.ListsBean listsBean = recruitStudentAdapter.getItem(position);
                RegionRecruitStudentActivity.start(activity,listsBean.getId());
            }
        });
        //点击所在省份琴馆详情
        organCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Province-list rows open the same detail screens as main-list rows, so a tapped entry
            // behaves the same in either list.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RegionOrganBean.ListsBean listsBean = organCityAdapter.getItem(position);
                RegionOrganActivity.launch(activity,listsBean.getId());
            }
        });
        //点击所在省份招聘详情
        recruitCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RegionRecruitBean.ListsBean listsBean = recruitCityAdapter.getItem(position);
                RegionRecruitActivity.start(activity,listsBean.getId());
            }
        });
        //点击所在省份招生详情
        recruitStudentCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RegionRecruitStudentBean.ListsBean listsBean = recruitStudentCityAdapter.getItem(position);
                RegionRecruitStudentActivity.start(activity,listsBean.getId());
            }
        });
        // Sets the channel label in the layout and the text of the button under the empty view;
        // positions outside 0 to 2 keep the layout's defaults.
        switch (position){
            case 0:
                binding.setRegionName("琴馆");
                binding.regionEmptyButton.setText("琴馆入驻");
                break;
            case 1:
                binding.setRegionName("招生");
                binding.regionEmptyButton.setText("发布招生");
                break;
            case 2:
                binding.setRegionName("招聘");
                binding.regionEmptyButton.setText("发布招聘");
                break;
        }
        // Button visibility is decided once per view creation, independently of list loading.
        loadStatus();
        return binding.getRoot();
    }

    /**
     * Left empty; reloads go through the refresh listener and setCity.
     */
    @Override
    public void refreshData() {

    }

    /**
     * Routes to the loader for the current channel. page must already hold the page to fetch,
     * because the loaders read it and change it only when a later page fails.
     */
    private void loadData(){
        switch (position){
            case 0:     //加载琴馆
                loadOrgans();
                break;
            case 1:     //加载招生
                loadRecruitStudents();
                break;
            case 2:     //加载招聘
                loadRecruits();
                break;
        }
    }

    /**
     * Loads one page of organs for the main list, filtered by city and, when both are present, by
     * coordinates.
     */
    private void loadOrgans(){
        // Extra query parameters are joined with '&' after the URL returned by appendUserParams.
        String url = ApiUrls.appendUserParams(activity,ApiUrls.localOrgsUrl());
        StringBuffer stringBuffer = new StringBuffer(url);
        // Coordinates are added only when both latitude and longitude pass isValidString. A city
        // with a latitude but an empty longitude therefore sends its city code and the page only.
        if (city!=null){
            stringBuffer.append("&city=" + city.getCode());
            if (CommonUtil.isValidString(city.getLatitude()) && CommonUtil.isValidString(city.getLongitude())){
                stringBuffer.append("&latitude=" + city.getLatitude());
                stringBuffer.append("&longitude=" + city.getLongitude());
            }
        }
        stringBuffer.append("&page=" + page);

        String site = stringBuffer.toString();
        LogUtils.log("Url:" + site);
        // Unlike the other two main loaders, this one goes through httpGetWithCache, with
        // CacheMode.NO_CACHE passed in.
        activity.httpGetWithCache(site, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                // A failed first page ends the refresh as failed and shows the no-content view. A
                // failed later page rolls page back by one: a failed request for page 3 leaves
                // page at 2, so the next load-more asks for page 3 again.
                if (page == 1){
                    binding.regionRefreshLayout.finishRefresh(false);
                    binding.noContentLayout.setVisibility(View.VISIBLE);
                }else{
                    page--;
                    binding.regionRefreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                // A null bean or a non-zero error code is routed to the same onFailure, so a bad
                // response gets the same page rollback as a network error.
                RegionOrganBean bean = new Gson().fromJson(response,RegionOrganBean.class);
                if (bean != null && bean.getError() == 0){
                    List<RegionOrganBean.ListsBean> listsBeans = bean.getLists();
                    // The adapter is attached on every successful response, including an empty
                    // one, so the main list shows this channel's adapter from the first response
                    // onward.
                    binding.regionList.setAdapter(organAdapter);
                    if (!listsBeans.isEmpty()){
                        // Page 1 replaces the list, hides the no-content view and ends the
                        // refresh; later pages append and end the load-more.
                        if (page == 1){
                            binding.noContentLayout.setVisibility(View.GONE);
                            organAdapter.setNewData(listsBeans);
                            binding.regionRefreshLayout.finishRefresh(true);
                        }else{
                            organAdapter.addData(listsBeans);
                            binding.regionRefreshLayout.finishLoadMore(true);
                        }
                    }else{
                        if (page == 1){
                            binding.noContentLayout.setVisibility(View.VISIBLE);
                            // An empty first page clears the list and keeps the no-content view
                            // up. It then asks reloadData for province entries and marks the
                            // refresh as having no more data.
                            organAdapter.setNewData(new ArrayList<>());
                            //加载区域
                            reloadData();
                            binding.regionRefreshLayout.finishRefreshWithNoMoreData();
                        }else{
                            // An empty later page leaves page at that number and tells the layout
                            // there is no more data to load.
                            binding.regionRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }else{
                    onFailure(new Exception("数据获取异常"));
                }
            }
        }, null,CacheMode.NO_CACHE);
    }

    /**
     * Same flow as loadOrgans, but for recruits: it uses httpGet and the recruits URL, and fills
     * recruitAdapter from RegionRecruitBean.
     */
    private void loadRecruits(){
        String url = ApiUrls.appendUserParams(activity,ApiUrls.localRecruitsUrl());
        StringBuffer stringBuffer = new StringBuffer(url);
        if (city!=null){
            stringBuffer.append("&city=" + city.getCode());
            if (CommonUtil.isValidString(city.getLatitude()) && CommonUtil.isValidString(city.getLongitude())){
                stringBuffer.append("&latitude=" + city.getLatitude());
                stringBuffer.append("&longitude=" + city.getLongitude());
            }
        }
        stringBuffer.append("&page=" + page);

        String site = stringBuffer.toString();
        LogUtils.log("Url:" + site);
        activity.httpGet(site, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                if (page == 1){
                    binding.regionRefreshLayout.finishRefresh(false);
                    binding.noContentLayout.setVisibility(View.VISIBLE);
                }else{
                    // Rolls the page counter back so a retried load-more asks for the failed page
                    // again.
                    page--;
                    binding.regionRefreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                RegionRecruitBean bean = new Gson().fromJson(response,RegionRecruitBean.class);
                if (bean != null && bean.getError() == 0){
                    List<RegionRecruitBean.ListsBean> listsBeans = bean.getLists();
                    binding.regionList.setAdapter(recruitAdapter);
                    if (!listsBeans.isEmpty()){
                        if (page == 1){
                            binding.noContentLayout.setVisibility(View.GONE);
                            recruitAdapter.setNewData(listsBeans);
                            binding.regionRefreshLayout.finishRefresh(true);
                        }else{
                            recruitAdapter.addData(listsBeans);
                            binding.regionRefreshLayout.finishLoadMore(true);
                        }
                    }else{
                        // An empty first page falls back to the province list through reloadData.
                        if (page == 1){
                            binding.noContentLayout.setVisibility(View.VISIBLE);
                            recruitAdapter.setNewData(new ArrayList<>());
                            //加载区域
                            reloadData();
                            binding.regionRefreshLayout.finishRefreshWithNoMoreData();
                        }else{
                            binding.regionRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }else{
                    onFailure(new Exception("数据获取异常"));
                }
            }
        });
    }

    /**
     * Same flow again for recruit students, using recruitStudentsUrl, RegionRecruitStudentBean and
     * recruitStudentAdapter.
     */
    private void loadRecruitStudents(){
        String url = ApiUrls.appendUserParams(activity,ApiUrls.recruitStudentsUrl());
        StringBuffer stringBuffer = new StringBuffer(url);
        if (city!=null){
            stringBuffer.append("&city=" + city.getCode());
            if (CommonUtil.isValidString(city.getLatitude()) && CommonUtil.isValidString(city.getLongitude())){
                stringBuffer.append("&latitude=" + city.getLatitude());
                stringBuffer.append("&longitude=" + city.getLongitude());
            }
        }
        stringBuffer.append("&page=" + page);

        String site = stringBuffer.toString();
        LogUtils.log("Url:" + site);
        activity.httpGet(site, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                if (page == 1){
                    binding.noContentLayout.setVisibility(View.VISIBLE);
                    binding.regionRefreshLayout.finishRefresh(false);
                }else{
                    // Rolls the page counter back, as in the other two main loaders.
                    page--;
                    binding.regionRefreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                RegionRecruitStudentBean bean = new Gson().fromJson(response,RegionRecruitStudentBean.class);
                if (bean != null && bean.getError() == 0){
                    List<RegionRecruitStudentBean.ListsBean> listsBeans = bean.getLists();
                    binding.regionList.setAdapter(recruitStudentAdapter);
                    if (!listsBeans.isEmpty()){
                        if (page == 1){
                            binding.noContentLayout.setVisibility(View.GONE);
                            recruitStudentAdapter.setNewData(listsBeans);
                            binding.regionRefreshLayout.finishRefresh(true);
                        } else{
                            recruitStudentAdapter.addData(listsBeans);
                            binding.regionRefreshLayout.finishLoadMore(true);
                        }
                    }else{
                        // An empty first page clears the main list and falls back to the province
                        // list.
                        if (page == 1){
                            binding.noContentLayout.setVisibility(View.VISIBLE);
                            recruitStudentAdapter.setNewData(new ArrayList<>());
                            //加载区域
                            reloadData();
                            binding.regionRefreshLayout.finishRefreshWithNoMoreData();
                        }else{
                            binding.regionRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }else{
                    onFailure(new Exception("数据获取异常"));
                }
            }
        });
    }

    //重加载一次所处区域
    public void reloadData(){
        // The main loaders call this when their first page is empty. It picks the province loader
        // for the current channel.
        switch (position){
            case 0:     //加载琴馆
                loadCityOrgans();
                break;
            case 1:     //加载招生
                loadCityRecruitStudents();
                break;
            case 2:     //加载招聘
                loadCityRecruits();
                break;
        }
    }

    /**
     * Opens the matching publish or join screen for the channel. Channel 1 passes null as the
     * second argument to RecruitStudentPublishActivity.start.
     */
    public void publish(){
        switch (position){
            case 0:     //琴馆入驻
                OrganActivity.start(activity);
                break;
            case 1:     //发布招生
                RecruitStudentPublishActivity.start(activity,null);
                break;
            case 2:     //发布招聘
                RecruitActivity.start(activity);
                break;
        }
    }

    /**
     * A null city keeps the previous city, cityCode and province but still resets page to 1. If
     * the view exists, it also reloads page 1 for that earlier selection.
     */
    public void setCity(AddressBean city){
        if (city != null){
            this.city = city;
            cityCode = city.getCode();
            province = city.getParent();
        }
        page = 1;
        if (viewCreated){
            loadData();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // viewCreated is set before loadData so that later setCity calls load directly. This first
        // load uses whatever city setCity has already stored, or none.
        viewCreated = true;
        loadData();
    }

    //按省份加载所处区域
    private void loadCityOrgans(){
        // Fetches one fixed batch of organs for the province into regionEmptyList: page 1 with
        // num=20. It has no paging and does not read the page field.
        String url = ApiUrls.appendUserParams(activity,ApiUrls.localOrgsUrl());
        StringBuffer stringBuffer = new StringBuffer(url);
        // Without a valid province the request goes out with no province filter.
        if (CommonUtil.isValidString(province)) {
            stringBuffer.append("&province=" + province);
        }
        stringBuffer.append("&page=1");
        stringBuffer.append("&num=20");

        String site = stringBuffer.toString();
        LogUtils.log("Url:" + site);
        activity.httpGet(site, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                // On failure the label is hidden and the province list is cleared, so entries from
                // an earlier city do not remain under the empty view.
                binding.regionEmptyLabel.setVisibility(View.GONE);
                organCityAdapter.setNewData(new ArrayList<>());
            }

            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                RegionOrganBean bean = new Gson().fromJson(response,RegionOrganBean.class);
                if (bean != null && bean.getError() == 0){
                    List<RegionOrganBean.ListsBean> listsBeans = bean.getLists();
                    // The label above the province list is shown only when entries came back; an
                    // empty result hides it and clears the adapter.
                    binding.regionEmptyList.setAdapter(organCityAdapter);
                    if (!listsBeans.isEmpty()){
                        binding.regionEmptyLabel.setVisibility(View.VISIBLE);
                        organCityAdapter.setNewData(listsBeans);
                    }else{
                        binding.regionEmptyLabel.setVisibility(View.GONE);
                        organCityAdapter.setNewData(new ArrayList<>());
                    }
                }else{
                    onFailure(new Exception("数据获取异常"));
                }
            }
        });
    }

    /**
     * Province batch for recruits: the same flow as loadCityOrgans, with the recruits URL and
     * recruitCityAdapter.
     */
    private void loadCityRecruits(){
        String url = ApiUrls.appendUserParams(activity,ApiUrls.localRecruitsUrl());
        StringBuffer stringBuffer = new StringBuffer(url);
        if (CommonUtil.isValidString(province)) {
            stringBuffer.append("&province=" + province);
        }
        stringBuffer.append("&page=1");
        stringBuffer.append("&num=20");

        String site = stringBuffer.toString();
        LogUtils.log("Url:" + site);
        activity.httpGet(site, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                binding.regionEmptyLabel.setVisibility(View.GONE);
                recruitCityAdapter.setNewData(new ArrayList<>());
            }

            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                RegionRecruitBean bean = new Gson().fromJson(response,RegionRecruitBean.class);
                if (bean != null && bean.getError() == 0){
                    List<RegionRecruitBean.ListsBean> listsBeans = bean.getLists();
                    binding.regionEmptyList.setAdapter(recruitCityAdapter);
                    if (!listsBeans.isEmpty()){
                        recruitCityAdapter.setNewData(listsBeans);
                        binding.regionEmptyLabel.setVisibility(View.VISIBLE);
                    }else{
                        binding.regionEmptyLabel.setVisibility(View.GONE);
                        recruitCityAdapter.setNewData(new ArrayList<>());
                    }
                }else{
                    onFailure(new Exception("数据获取异常"));
                }
            }
        });
    }

    /**
     * Province batch for recruit students: the same flow, with recruitStudentsUrl and
     * recruitStudentCityAdapter.
     */
    private void loadCityRecruitStudents(){
        String url = ApiUrls.appendUserParams(activity,ApiUrls.recruitStudentsUrl());
        StringBuffer stringBuffer = new StringBuffer(url);
        if (CommonUtil.isValidString(province)) {
            stringBuffer.append("&province=" + province);
        }
        stringBuffer.append("&page=1");
        stringBuffer.append("&num=20");

        String site = stringBuffer.toString();
        LogUtils.log("Url:" + site);
        activity.httpGet(site, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                binding.regionEmptyLabel.setVisibility(View.GONE);
                recruitStudentCityAdapter.setNewData(new ArrayList<>());
            }

            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                RegionRecruitStudentBean bean = new Gson().fromJson(response,RegionRecruitStudentBean.class);
                if (bean != null && bean.getError() == 0){
                    List<RegionRecruitStudentBean.ListsBean> listsBeans = bean.getLists();
                    binding.regionEmptyList.setAdapter(recruitStudentCityAdapter);
                    if (!listsBeans.isEmpty()){
                        recruitStudentCityAdapter.setNewData(listsBeans);
                        binding.regionEmptyLabel.setVisibility(View.VISIBLE);
                    }else{
                        binding.regionEmptyLabel.setVisibility(View.GONE);
                        recruitStudentCityAdapter.setNewData(new ArrayList<>());
                    }
                }else{
                    onFailure(new Exception("数据获取异常"));
                }
            }
        });
    }

    /**
     * Shows or hides regionEmptyButton based on the user's status. Without an auth token accepted
     * by isValidString, the button is hidden and no request is made.
     */
    public void loadStatus(){
        if (CommonUtil.isValidString(UserDao.getAuthToken(activity))){
            String url = ApiUrls.appendUserParams(activity,ApiUrls.localUcenterStatusUrl());
            activity.httpGet(url, new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                    // A failed status request leaves the button's visibility unchanged.
                    super.onFailure(e);
                }

                @Override
                public void onResponse(String response) throws Exception {
                    super.onResponse(response);
                    RegionOrganStatusBean bean = new Gson().fromJson(response,RegionOrganStatusBean.class);
                    // When the status response carries data, the button shows for channels 1 and 2
                    // and hides for 0; otherwise the reverse applies. For example, channel 0 with
                    // no status data shows the organ join button.
                    if (bean != null && bean.getError() == 0 && bean.getData() != null){
                        if (position != 0){
                            binding.regionEmptyButton.setVisibility(View.VISIBLE);
                        }else{
                            binding.regionEmptyButton.setVisibility(View.GONE);
                        }
                    }else {
                        if (position == 0){
                            binding.regionEmptyButton.setVisibility(View.VISIBLE);
                        }else{
                            binding.regionEmptyButton.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }else{
            binding.regionEmptyButton.setVisibility(View.GONE);
        }
    }
}
