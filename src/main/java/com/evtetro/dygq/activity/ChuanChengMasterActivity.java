/*
 * Shows the signed-in user's profile screen: a level and points bar, nickname, identity flags, an
 * organization card, an expiry date and renewal state, and two tabs that hold task lists and a
 * paged list of entries that open web pages. onCreate wires the views and adapters, then starts
 * every load. Each load is an HTTP GET whose callback writes straight into the binding.
 * Pull-to-refresh reloads the profile and the current tab, while load-more only pages the tab-1
 * list through the shared page counter. Buttons that open web pages set needRefresh, so the screen
 * refreshes once when it resumes.
 */
package com.evtetro.dygq.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.mine.ChuanChengCourseLiveAdapter;
import com.evtetro.dygq.adapter.mine.ChuanChengMasterAdapter;
import com.evtetro.dygq.adapter.mine.MineFlagAdapter;
import com.evtetro.dygq.adapter.mine.TodayQuestAdapter;
import com.evtetro.dygq.adapter.mine.UsualTaskAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.mine.TaskBean;
import com.evtetro.dygq.bean.gson.mine.UsualTaskBean;
import com.evtetro.dygq.bean.gson.person.ChuanChengMasterBean;
import com.evtetro.dygq.bean.gson.person.ChuanChengQuestBean;
import com.evtetro.dygq.databinding.ActivityChuanChengMasterBinding;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.ui.recycleview.decoration.LineItemDecoration;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ChuanChengMasterActivity extends ImmesionThemeActivity {

    /**
     * Starts the screen with no extras, since all of its content is fetched from the server with
     * the current user's parameters.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ChuanChengMasterActivity.class));
    }

    /**
     * These adapters stay null until setupTaskLists and setupMasterList run, and the response
     * callbacks that fill them depend on that setup having happened first.
     */
    public TodayQuestAdapter todayQuestAdapter;
    public ChuanChengCourseLiveAdapter courseLiveAdapter;
    public ChuanChengMasterAdapter masterAdapter;

    private UsualTaskAdapter usualTaskAdapter;
    private MineFlagAdapter flagAdapter;
    public ActivityChuanChengMasterBinding binding;
    /**
     * Holds the data from the most recent successful profile response in loadMasterInfo; openOrgan
     * reads it, so it stays null until that response arrives.
     */
    private ChuanChengQuestBean.DataBean questData;

    /**
     * Mirrors the selected tab; it decides what loadCurrentTab reloads and whether load-more is
     * enabled.
     */
    private int tabPosition = 0;
    /**
     * Page number for loadMasterList, starting at 1. Refresh resets it, load-more raises it, and a
     * failed later page rolls it back.
     */
    private int page = 1;
    /**
     * Set whenever a web page is opened from the renewal buttons, and read once in onResume.
     */
    private boolean needRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setActivity exposes this instance to the layout's data-binding expressions, and the
        // toolbar and refresh header and footer are configured before any load can finish.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chuan_cheng_master);
        binding.setActivity(this);
        binding.toolbar.init(this);
        binding.refresh.setRefreshHeader(new ClassicsHeader(context));
        binding.refresh.setRefreshFooter(new ClassicsFooter(context));

        // Tab 0 is shown first and its task lists are not paged, so load-more starts disabled to
        // match it.
        binding.setTabIndex(0);
        binding.refresh.setEnableLoadMore(false);
        flagAdapter = new MineFlagAdapter(context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Identity flags are laid out as a horizontal strip; nested scrolling is turned off so the
        // strip does not take scroll gestures from the page.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.flagList.setLayoutManager(manager);
        binding.flagList.setNestedScrollingEnabled(false);
        binding.flagList.setAdapter(flagAdapter);

        UserBean userBean = UserDao.loadCurrentUser(context);
        String userAvatarUrl = null;
        if (MyApp.accountInfo != null) {
            userAvatarUrl = MyApp.accountInfo.getAvatar();
        }
        // The account avatar from MyApp.accountInfo is preferred; when it is absent or empty, a
        // default URL built from the stored user's uid is used instead.
        if (userAvatarUrl == null || userAvatarUrl.length() == 0) {
            userAvatarUrl = ApiUrls.defaultAvatarUrl(userBean.getUid());
        }
        ImageLoader.loadWithListener(context, userAvatarUrl, binding.avatar, R.drawable.default_avatar, null);
        binding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stores the tab and pushes it into the binding so the layout can switch which
                // list is visible.
                tabPosition = tab.getPosition();
                binding.setTabIndex(tabPosition);
                // Only tab 1 has paging: selecting it turns load-more on, and selecting tab 0
                // turns it back off, so the tab-0 loads never see a page above 1.
                if (tabPosition == 1) {
                    binding.refresh.setEnableLoadMore(true);
                } else {
                    binding.refresh.setEnableLoadMore(false);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //加载数据
        loadMasterInfo();
        // Refresh resets page to 1 before reloading, so loadMasterList replaces its list instead
        // of appending. The profile header is reloaded as well as the current tab.
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadMasterInfo();
                loadCurrentTab();
            }
        });
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Each load-more asks for the next page, for example page 1 to 2. If that request
                // fails, loadMasterList steps the counter back to 1, so the next pull asks for
                // page 2 again.
                page++;
                loadCurrentTab();
            }
        });
        // The adapters must exist before loadTasks and loadMasterList run, because their callbacks
        // fill them. loadMasterInfo is called earlier in onCreate, but it only needs flagAdapter,
        // which is created above it.
        setupTaskLists();
        setupMasterList();
        loadTasks();
        loadMasterList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs an automatic refresh once after a web page opened from this screen returns, then
        // clears the flag so ordinary resumes do not reload.
        if(needRefresh){
            if(binding!=null && binding.refresh!=null)
                binding.refresh.autoRefresh();
            needRefresh = false;
        }
    }
    /**
     * Issues two GETs to the same user-center URL. The first response fills the level text and
     * progress bar. The second fills the name, flags, organization card, expiry and renewal views,
     * and stores the data in questData.
     */
    public void loadMasterInfo() {
        String url = ApiUrls.ccdsUcenterIndexUrl();
        url = ApiUrls.appendUserParams(context, url);
        LogUtils.log("url:" + url);
        activity.httpGet(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
            }

            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                ChuanChengQuestBean bean = new Gson().fromJson(response, ChuanChengQuestBean.class);
                // A null body or a non-zero error code goes to onFailure, which here only calls
                // the base handler, so the views keep whatever they showed before.
                if(bean==null || bean.getError()!=0){
                    onFailure(new Exception(""));
                    return;
                }
                ChuanChengQuestBean.DataBean data = bean.getData();
                // For example, level 3, need_point 200 and next_level 4 produce
                // "当前3级，需要200点经验升级4级".
                String text = "当前" + data.getLevel() + "级，需要" + data.getNeed_point() + "点经验升级" + data.getNext_level() + "级";
                binding.pointText.setText(text);
                // The bar's maximum is need_point, and the point value arrives as a string, so it
                // is parsed. With need_point 200 and point "50", the bar is a quarter full. A
                // non-numeric point makes parseInt throw out of onResponse.
                binding.pointProgress.setMax(data.getNeed_point());
                binding.pointProgress.setProgress(Integer.parseInt(data.getPoint()));

            }
        });

        // Logs the same URL again, rebuilt from ApiUrls rather than read from the local variable.
        LogUtils.log("url:" + ApiUrls.appendUserParams(context, ApiUrls.ccdsUcenterIndexUrl()));
        httpGet(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
            }

            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                Gson gson = new Gson();
                ChuanChengQuestBean questBean = gson.fromJson(response,ChuanChengQuestBean.class);
                if(questBean==null || questBean.getError()!=0){
                    onFailure(new Exception(""));
                    return;
                }
                ChuanChengQuestBean.DataBean quest = questBean.getData();
                questData = quest;
                binding.nickname.setText(quest.getUsername());
                // The flag strip is shown only when the identity list has at least one entry;
                // otherwise the whole flag layout is hidden.
                if(quest.getIdentity()!=null && quest.getIdentity().size()>0) {
                    flagAdapter.setNewData(quest.getIdentity());
                    binding.flagLayout.setVisibility(View.VISIBLE);
                }else{
                    binding.flagLayout.setVisibility(View.GONE);
                }

                // The identity list is handed to the adapter whatever its size, so an empty list
                // also clears flags left over from an earlier refresh.
                flagAdapter.setNewData(quest.getIdentity());
                if(quest.getOrg()!=null){
                    binding.organ.setVisibility(View.VISIBLE);
                    binding.organName.setText(quest.getOrg().getTitle());
                    // Province, city, county and street are joined with no separator between them.
                    StringBuffer sb = new StringBuffer();
                    sb.append(quest.getOrg().getProvince_str());
                    sb.append(quest.getOrg().getCity_str());
                    sb.append(quest.getOrg().getCounty_str());
                    sb.append(quest.getOrg().getAddress());
                    binding.organAddress.setText(sb);
                    binding.organContacts.setText(quest.getOrg().getMobile());
                    // Three type ids each set a label. Any other id leaves the type text as it
                    // was, either the layout's default or the value from an earlier response.
                    String typeId = quest.getOrg().getTypeid();
                    switch (typeId) {
                        case "188":
                            binding.organType.setText("家教");
                            break;
                        case "189":
                            binding.organType.setText("工作室");
                            break;
                        case "190":
                            binding.organType.setText("琴馆");
                            break;
                        default:
                            break;
                    }
                    // Status "99" shows the authorization badge and hides the plain state text;
                    // every other status does the reverse.
                    if (quest.getOrg().getStatus().equals("99")) {
                        binding.tvOrganInfo.setVisibility(View.VISIBLE);
                        binding.llStateOrganAuth.setVisibility(View.VISIBLE);
                        binding.organState.setVisibility(View.GONE);
                        // Type id "190" gets the selected style and the blue icon; every other
                        // type gets the unselected style and the yellow icon.
                        if (quest.getOrg().getTypeid().equals("190")) {
                            binding.tvStateOrganAuth.setSelected(true);
                            binding.llStateOrganAuth.setSelected(true);
                            binding.ivStateOrganAuth.setImageResource(R.drawable.ic_organ_auth_blue);
                        } else {
                            binding.tvStateOrganAuth.setSelected(false);
                            binding.llStateOrganAuth.setSelected(false);
                            binding.ivStateOrganAuth.setImageResource(R.drawable.ic_organ_auth_yellow);
                        }
                    } else {
                        binding.tvOrganInfo.setVisibility(View.GONE);
                        binding.llStateOrganAuth.setVisibility(View.GONE);
                        binding.organState.setVisibility(View.VISIBLE);
                        // Only "0", "1" and "2" set a text. Any other status leaves organState
                        // showing its previous text, although the view is still made visible.
                        switch (quest.getOrg().getStatus()) {
                            case "0":
                                binding.organState.setText("冻结");
                                break;
                            case "1":
                                binding.organState.setText("审核中");
                                break;
                            case "2":
                                binding.organState.setText("修改中");
                                break;
                        }
                    }
                }else{
                    binding.organ.setVisibility(View.GONE);
                }
                // An overdue flag of "1" shows the overdue marker. Any other value, including a
                // missing one, hides it because the constant is on the left of equals.
                binding.overdueDate.setText("到期时间："+quest.getGoods_buy().getOverduedate());
                if("1".equals(quest.getGoods_buy().getIsoverduedate())){//已过期
                    binding.overdueState.setVisibility(View.VISIBLE);
                }else{//未到期
                    binding.overdueState.setVisibility(View.GONE);
                }
                // The listener captures this response's quest, and every refresh registers it
                // again, so the renewal URL always comes from the latest response. Setting
                // needRefresh makes onResume reload after the web page closes.
                binding.renewalBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebViewActivity.start6(activity,quest.getRenewal_url(),"续约");
                        needRefresh = true;
                    }
                });
                //续约状态(0未通过 1 待审核2已通过）
                if(quest.getRenewal()==null){
                    binding.renewalInfo.setVisibility(View.GONE);
                }else{
                    binding.renewalInfo.setVisibility(View.VISIBLE);
                    // Only status "2" shows the pay and edit buttons; both open web pages and mark
                    // the screen for refresh on return.
                    if("2".equals(quest.getRenewal().getStatus())) {//已通过
                        binding.renewalState.setText("我的续约申请：通过");
                        binding.renewalStateIcon.setVisibility(View.GONE);
                        binding.toPayBtn.setVisibility(View.VISIBLE);
                        binding.toEditRenewal.setVisibility(View.VISIBLE);
                        binding.toPayBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                WebViewActivity.start6(activity,quest.getRenewal_pay_url(),"去缴费");
                                needRefresh = true;
                            }
                        });
                        binding.toEditRenewal.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                WebViewActivity.start6(activity,quest.getRenewal_url(),"修改申请");
                                needRefresh = true;
                            }
                        });

                    }else{
                        // For any status other than "2", the pay and edit buttons are hidden and
                        // the icon is shown. A status that is neither "1" nor "0" leaves
                        // renewalState with its previous text.
                        binding.renewalStateIcon.setVisibility(View.VISIBLE);
                        binding.toPayBtn.setVisibility(View.GONE);
                        binding.toEditRenewal.setVisibility(View.GONE);
                        if("1".equals(quest.getRenewal().getStatus()))//正在审核中
                            binding.renewalState.setText("我的续约申请：审核中");
                        else if("0".equals(quest.getRenewal().getStatus()))//未通过
                            binding.renewalState.setText("我的续约申请：未通过");
                        // Both the state text and its icon open the same check URL, so either tap
                        // target works.
                        binding.renewalState.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                WebViewActivity.start6(activity,quest.getRenewal_check_url(),"我的续约申请");
                                needRefresh = true;
                            }
                        });
                        binding.renewalStateIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                WebViewActivity.start6(activity,quest.getRenewal_check_url(),"我的续约申请");
                                needRefresh = true;
                            }
                        });
                    }
                }


            }
        });

    }

    /**
     * Loads one page of the tab-1 list, with the page number taken from the shared page field, for
     * example "&page=2" after one load-more.
     */
    public void loadMasterList() {
        String url = ApiUrls.ccdsHuodongUrl();
        url = ApiUrls.appendUserParams(activity, url) + "&page=" + page;
        LogUtils.log("url:" + url);
        activity.httpGet(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                // A failed first page still ends the refresh animation. A failed later page undoes
                // the increment from onLoadMore and reports the load-more as failed.
                if (page == 1)
                    binding.refresh.finishRefresh(true);
                else {
                    page--;
                    binding.refresh.finishLoadMore(false);
                }

            }

            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                Gson gson = new Gson();
                ChuanChengMasterBean bean = gson.fromJson(response, ChuanChengMasterBean.class);
                // A non-zero error code is routed to onFailure so that it gets the same page
                // rollback as a network failure.
                if(bean==null || bean.getError()!=0){
                    onFailure(new Exception(""));
                    return;
                }
                // Page 1 replaces the list, and a later non-empty page is appended. An empty later
                // page ends paging with the no-more-data footer, which stays until the next
                // refresh.
                if (page == 1) {
                    binding.refresh.finishRefresh(true);
                    masterAdapter.setNewData(bean.getData().getRows());
                } else {
                    if (!bean.getData().getRows().isEmpty()) {
                        binding.refresh.finishLoadMore(true);
                        masterAdapter.addData(bean.getData().getRows());
                    } else {
                        binding.refresh.finishLoadMoreWithNoMoreData();
                    }
                }

            }
        });

    }

    /**
     * Builds the two vertical task lists that tab 0 shows: today's tasks and the daily tasks. Each
     * one has nested scrolling off and a line divider.
     */
    public void setupTaskLists() {
        todayQuestAdapter = new TodayQuestAdapter(activity);
        usualTaskAdapter = new UsualTaskAdapter(activity);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.questList.setLayoutManager(manager);
        binding.questList.setNestedScrollingEnabled(false);
        binding.questList.setHasFixedSize(true);
        binding.questList.addItemDecoration(new LineItemDecoration(activity, 10, false, true));
        binding.questList.setAdapter(todayQuestAdapter);
        LinearLayoutManager usualTaskLayoutManager = new LinearLayoutManager(activity);
        usualTaskLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.usualTaskList.setLayoutManager(usualTaskLayoutManager);
        binding.usualTaskList.setNestedScrollingEnabled(false);
        binding.usualTaskList.setHasFixedSize(true);
        binding.usualTaskList.addItemDecoration(new LineItemDecoration(activity, 10, false, true));
        binding.usualTaskList.setAdapter(usualTaskAdapter);

    }

    public void setupMasterList() {
        masterAdapter = new ChuanChengMasterAdapter(activity);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.masterList.setLayoutManager(manager);
        binding.masterList.setAdapter(masterAdapter);
        // Tapping an entry opens its URL in WebViewActivity, using the entry title as the page
        // title. Unlike the renewal buttons, this does not set needRefresh.
        masterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ChuanChengMasterBean.DataBean.RowsBean item = masterAdapter.getItem(i);
                WebViewActivity.start6(activity, item.getUrl(), item.getTitle());
            }
        });
    }

    /**
     * Refreshes the level bar from the user-center URL, as the first request in loadMasterInfo
     * does, and then loads both task lists with a single request.
     */
    public void loadTasks() {
        String url = ApiUrls.ccdsUcenterIndexUrl();
        url = ApiUrls.appendUserParams(context, url);
        LogUtils.log("url:" + url);
        activity.httpGet(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
            }

            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                ChuanChengQuestBean bean = new Gson().fromJson(response, ChuanChengQuestBean.class);
                if(bean==null || bean.getError()!=0){
                    onFailure(new Exception(""));
                    return;
                }
                ChuanChengQuestBean.DataBean data = bean.getData();
                String text = "当前" + data.getLevel() + "级，需要" + data.getNeed_point() + "点经验升级" + data.getNext_level() + "级";
                binding.pointText.setText(text);
                binding.pointProgress.setMax(data.getNeed_point());
                binding.pointProgress.setProgress(Integer.parseInt(data.getPoint()));

            }
        });
        String url1 = ApiUrls.tasksTreeV2Url();
        //今天的日常任务
        url1 = ApiUrls.appendUserParams(activity, url1 + "&daily=1&num=9999");
        LogUtils.log("url:" + url1);
        activity.httpGet(url1, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                // When the request fails, both task sections are hidden instead of showing stale
                // or empty lists.
                binding.usualTasks.setVisibility(View.GONE);
                binding.llMineQuest.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                Gson gson = new Gson();
                Response<UsualTaskBean> bean = gson.fromJson(response, new TypeToken<Response<UsualTaskBean>>() {
                }.getType());
                // A null body, a non-zero error or missing data all go through onFailure and hide
                // both sections.
                if (bean != null && bean.getError() == 0 && bean.getData() != null) {
                    List<TaskBean> tasks = bean.getData().getRows();
                    if(tasks!=null && tasks.size()>0){
                        todayQuestAdapter.setNewData(tasks);
                        binding.llMineQuest.setVisibility(View.VISIBLE);
                    }else{
                        binding.llMineQuest.setVisibility(View.GONE);
                    }
                    // Daily tasks come from a separate field in the same response, and their
                    // section is shown only when that field is non-empty.
                    if(bean.getData().getDaily()!=null && bean.getData().getDaily().size()>0){
                        usualTaskAdapter.setNewData(bean.getData().getDaily());
                        binding.usualTasks.setVisibility(View.VISIBLE);
                    }else{
                        binding.usualTasks.setVisibility(View.GONE);
                    }


                } else {
                    onFailure(new Exception("接口请求异常"));
                }
            }
        });
        // Runs right after the requests are issued, not from their callbacks, so the refresh
        // header closes without waiting for the task responses.
        binding.refresh.finishRefresh(true);
    }

    public void loadCurrentTab() {
        // Tab 0 reloads the task lists and tab 1 reloads the paged list; any other position
        // reloads nothing.
        switch (tabPosition) {
            case 0:
                loadTasks();
                break;
            case 1:
                loadMasterList();
                break;
        }
    }

    /**
     * Does nothing until a profile response containing an organization has been stored, so taps
     * made before that response are ignored.
     */
    public void openOrgan() {
        if (questData != null && questData.getOrg() != null)
            RegionOrganActivity.launch(context, questData.getOrg().getId());
    }

    /**
     * Needs no state from this screen and simply opens the points mall from this activity.
     */
    public void openPointsMarket() {
        PointsMarketActivity.openMall(activity);
    }
}
