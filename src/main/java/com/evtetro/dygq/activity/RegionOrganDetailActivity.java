/*
 * Shows one organization's header details above a paged list of either its student enrolment posts
 * (ShowType 1) or its job posts (any other ShowType). onCreate reads the extras, attaches the
 * matching adapter, wires pull-to-refresh and load-more, then fetches the header once and the
 * first list page. Each list fetch checks location permission, asking for it when missing, then
 * gets a location through LocationHelper and requests a URL built from the organ id, optional
 * coordinates and the shared pageNo. Refresh resets pageNo to 1 and load-more raises it, while a
 * failed or abandoned load-more lowers it again so the same page is asked for next time. Gson
 * parses each response, and the result either replaces the list on page 1 or is appended to it.
 */
package com.evtetro.dygq.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.region.RegionOrganRecruitAdapter;
import com.evtetro.dygq.adapter.region.RegionOrganRecruitStudentAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.address.AddressBean;
import com.evtetro.dygq.bean.gson.region.RegionOrganInfoBean;
import com.evtetro.dygq.bean.gson.region.RegionOrganRecruitBean;
import com.evtetro.dygq.bean.gson.region.RegionOrganRecruitStudentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.databinding.ActivityRegionOrganDetailBinding;
import com.evtetro.dygq.k.location.LocationHelper;
import com.evtetro.dygq.k.location.SmartLocationCallbackHelper;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import java.util.List;

public class RegionOrganDetailActivity extends ImmesionThemeActivity {
    /**
     * Checked together by hasPermission and requested together, so either missing permission sends
     * the flow through the permission prompt.
     */
    private static final String[] LOCATION_PERMISSIONS = new String[]{
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
    };
    /**
     * Both adapters are always built, but onCreate attaches only the one matching showType to the
     * list.
     */
    public RegionOrganRecruitStudentAdapter studentAdapter;
    public RegionOrganRecruitAdapter recruitAdapter;

    /**
     * Page of the list being loaded, starting at 1; the refresh and load-more listeners, the two
     * load methods and finishWithoutList all read or change it.
     */
    public int pageNo = 1;
    /**
     * Read once from the intent; 1 selects enrolment posts and any other value selects job posts,
     * for titles, adapter and which request runs.
     */
    public int showType = 1;
    /**
     * Concatenated unencoded after "&id=" in every request URL; a missing extra leaves it null,
     * which string concatenation writes as the text null.
     */
    public String organId;

    /**
     * Assigned in onCreate before any request starts, so every network and location callback can
     * use it.
     */
    public ActivityRegionOrganDetailBinding binding;

    /**
     * Opens the organization list screen for the same organId; public so layout binding
     * expressions can reach it.
     */
    public void openOrganList() {
        RegionOrganActivity.launch(mContext, organId);
    }

    /**
     * The ShareBean repeats the page address and title, so sharing from the web view refers to the
     * same page.
     */
    public void openCcdsPage() {
        WebViewActivity.startWithShare(mActivity, "https://m.musicportal.example/ccds", "斫琴传承基地", new ShareHelper.ShareBean("https://m.musicportal.example/ccds", null, "斫琴传承基地", ""));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_region_organ_detail);
        // Hands this activity to the layout binding so layout expressions can call its public
        // members.
        binding.setActivity(this);
        binding.toolbar.init(this);
        // Must be read before loadOrganInfo and the first list request, since both put organId
        // into their URLs.
        organId = getIntent().getStringExtra("OrganId");
        // A missing extra falls back to 1, the enrolment view.
        showType = getIntent().getIntExtra("ShowType", 1);

        if (showType == 1) {
            binding.toolbar.setTitle("招生");
            binding.organLabel.setText("招生信息");
        } else {
            binding.toolbar.setTitle("招聘");
            binding.organLabel.setText("招聘信息");
        }

        studentAdapter = new RegionOrganRecruitStudentAdapter(this);
        recruitAdapter = new RegionOrganRecruitAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.organList.setLayoutManager(linearLayoutManager);
        // Only the adapter attached here is ever shown; the other still gets a click listener
        // below but holds no data.
        if (showType == 1) {
            binding.organList.setAdapter(studentAdapter);
        } else {
            binding.organList.setAdapter(recruitAdapter);
        }

        binding.organRefresh.setRefreshHeader(new ClassicsHeader(this));
        binding.organRefresh.setRefreshFooter(new ClassicsFooter(this));
        // Pull-to-refresh restarts paging at page 1 and reruns the full permission, location and
        // request chain.
        binding.organRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                if (showType == 1) {
                    requestStudentsWithPermission();
                } else {
                    requestRecruitsWithPermission();
                }
            }
        });
        // The page number is raised before the request; for example pageNo goes from 1 to 2, and
        // if that load fails or is abandoned it goes back to 1, so the next load-more asks for
        // page 2 again.
        binding.organRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNo++;
                if (showType == 1) {
                    requestStudentsWithPermission();
                } else {
                    requestRecruitsWithPermission();
                }
            }
        });

        // The header request needs no location and runs alongside the first list request.
        loadOrganInfo();
        if (showType == 1) {
            requestStudentsWithPermission();
        } else {
            requestRecruitsWithPermission();
        }

        // Looks up the tapped row by position and opens its detail screen with the row's id.
        studentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RegionOrganRecruitStudentBean.DataBean.ListsBean recruitBean = studentAdapter.getItem(position);
                RegionRecruitStudentActivity.start(mActivity, recruitBean.getId());
            }
        });
        // Same as the enrolment listener, but opens the job post detail screen.
        recruitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RegionOrganRecruitBean.DataBean.ListsBean recruitBean = recruitAdapter.getItem(position);
                RegionRecruitActivity.start(mActivity, recruitBean.getId());
            }
        });
    }

    /**
     * 加载琴馆信息
     */
    private void loadOrganInfo() {
        // Needs no coordinates or page number; only the user params and organId go into this URL.
        String url = ApiUrls.appendUserParams(mContext, ApiUrls.localIndexOrgUrl()) + "&id=" + organId;
        LogUtils.log("url:" + url);
        requestUrl(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                // Only the loading indicator is touched; refresh and load-more state are left
                // alone because this request is not part of paging.
                hideLoading();
            }

            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                RegionOrganInfoBean organInfoBean = new Gson().fromJson(response, RegionOrganInfoBean.class);
                // A null parse result, a nonzero error code or missing data all go to onFailure,
                // so each case ends the same way.
                if (organInfoBean != null && organInfoBean.getError() == 0 && organInfoBean.getData() != null) {
                    RegionOrganInfoBean.DataBean dataBean = organInfoBean.getData();
                    binding.organTitle.setText(dataBean.getTitle());

                    // Any typeid other than the three listed leaves the tag text as it was.
                    switch (dataBean.getTypeid()) {
                        case "188"://家教
                            binding.organTag.setText("家教");
                            break;
                        case "189"://工作室
                            binding.organTag.setText("工作室");
                            break;
                        case "190"://琴馆
                            binding.organTag.setText("琴馆");
                            break;
                    }

                    // Type 190 turns on the selected state of the auth text and layout and the
                    // blue badge; every other type gets the unselected state and the yellow badge.
                    if (dataBean.getTypeid().equals("190")) {
                        binding.organAuthText.setSelected(true);
                        binding.organAuthLayout.setSelected(true);
                        // 琴馆蓝色
                        binding.organAuth.setImageResource(R.drawable.ic_organ_auth_blue);
                    } else {
                        binding.organAuthText.setSelected(false);
                        binding.organAuthLayout.setSelected(false);
                        // 非琴馆黄色
                        binding.organAuth.setImageResource(R.drawable.ic_organ_auth_yellow);
                    }

                    // The hint appears only for status "99", and its wording depends on type: 190
                    // gets the company wording, others the personal wording.
                    if (dataBean.getStatus().equals("99")) {
                        binding.organAuthHint.setVisibility(View.VISIBLE);
                        if (dataBean.getTypeid().equals("190")) {
                            binding.organAuthHint.setText("企业信息已认证");
                        } else {
                            binding.organAuthHint.setText("个人信息已认证");
                        }
                    } else {
                        binding.organAuthHint.setVisibility(View.GONE);
                    }

                    ImageLoader.load(mContext, dataBean.getThumb(), binding.organCover);

                    // The organCcds view is shown only when the flag equals "1" and hidden for any
                    // other value.
                    if (dataBean.getCcds_identity().equals("1")) {
                        binding.organCcds.setVisibility(View.VISIBLE);
                    } else {
                        binding.organCcds.setVisibility(View.GONE);
                    }

                } else {
                    // Calls this callback's own onFailure, so a bad response also hides the
                    // loading indicator.
                    onFailure(new Exception("加载琴馆信息失败"));
                }

            }
        });
    }

    /**
     * When the first branch applies, it locates and loads at once. Otherwise loading happens only
     * from onPermissionsAccess. A denied permission or a failed locate requests no list and only
     * ends the refresh or load-more state.
     */
    private void requestRecruitsWithPermission() {
        if (EasyPermission.build().hasPermission(LOCATION_PERMISSIONS)) {
            // The address from this locate is not passed on; loadRecruits gets its own location
            // through locateWithCache again.
            LocationHelper.locateWithCache(mActivity, new LocationHelper.SmartLocationListener() {
                @Override
                public void onLocation(AddressBean addressBean) {
                    loadRecruits();
                }

                @Override
                public void onError(Exception e) {
                    SmartLocationCallbackHelper.onError(this, e);
                    finishWithoutList();
                }
            });
        } else {
            // If the user grants permission, the same locate-then-load path runs as in the branch
            // above; if not, onPermissionsDismiss ends the pending refresh or load-more.
            EasyPermission.build().mRequestCode(1002).mPerms(LOCATION_PERMISSIONS).mAlertInfo(new PermissionAlertInfo("悦音通需要定位权限", "悦音通需要定位权限，用于获取当前城市加载本地招聘信息，拒绝或取消授权将影响以上功能，不影响使用其他服务")).mResult(new EasyPermissionResult() {
                @Override
                public void onPermissionsAccess(int request) {
                    super.onPermissionsAccess(request);
                    LocationHelper.locateWithCache(mActivity, new LocationHelper.SmartLocationListener() {
                        @Override
                        public void onLocation(AddressBean addressBean) {
                            loadRecruits();
                        }

                        @Override
                        public void onError(Exception e) {
                            SmartLocationCallbackHelper.onError(this, e);
                            finishWithoutList();
                        }
                    });
                }

                @Override
                public void onPermissionsDismiss(int request, List<String> permissions) {
                    super.onPermissionsDismiss(request, permissions);
                    finishWithoutList();
                }
            }).requestPermission();
        }
    }

    /**
     * Ends the refresh or load-more state when no list is requested. A load-more gives its page
     * back, as a failed request does.
     */
    private void finishWithoutList() {
        // Trace: an abandoned first load leaves pageNo at 1 and fails the refresh, while an
        // abandoned load of page 3 sets pageNo back to 2 and fails the load-more.
        if (pageNo == 1) {
            binding.organRefresh.finishRefresh(false);
        } else {
            pageNo--;
            binding.organRefresh.finishLoadMore(false);
        }
    }

    /**
     * Same permission and location flow as requestRecruitsWithPermission, ending in
     * loadRecruitStudents; a denied permission or failed locate also ends only in
     * finishWithoutList.
     */
    private void requestStudentsWithPermission() {
        if (EasyPermission.build().hasPermission(LOCATION_PERMISSIONS)) {
            LocationHelper.locateWithCache(mActivity, new LocationHelper.SmartLocationListener() {
                @Override
                public void onLocation(AddressBean addressBean) {
                    loadRecruitStudents();
                }

                @Override
                public void onError(Exception e) {
                    SmartLocationCallbackHelper.onError(this, e);
                    finishWithoutList();
                }
            });
        } else {
            // Same request code and flow as the job post prompt; only the explanatory text names
            // enrolment instead of jobs.
            EasyPermission.build().mRequestCode(1002).mPerms(LOCATION_PERMISSIONS).mAlertInfo(new PermissionAlertInfo("悦音通需要定位权限", "悦音通需要定位权限，用于获取当前城市加载本地招生信息，拒绝或取消授权将影响以上功能，不影响使用其他服务")).mResult(new EasyPermissionResult() {
                @Override
                public void onPermissionsAccess(int request) {
                    super.onPermissionsAccess(request);
                    LocationHelper.locateWithCache(mActivity, new LocationHelper.SmartLocationListener() {
                        @Override
                        public void onLocation(AddressBean addressBean) {
                            loadRecruitStudents();
                        }

                        @Override
                        public void onError(Exception e) {
                            SmartLocationCallbackHelper.onError(this, e);
                            finishWithoutList();
                        }
                    });
                }

                @Override
                public void onPermissionsDismiss(int request, List<String> permissions) {
                    super.onPermissionsDismiss(request, permissions);
                    finishWithoutList();
                }
            }).requestPermission();
        }
    }

    /**
     * 加载招聘列表
     */
    private void loadRecruits() {
        // Gets a location first and builds the request inside the callback, so coordinates come
        // from this call's result.
        LocationHelper.locateWithCache(mActivity, new LocationHelper.SmartLocationListener() {
            @Override
            public void onLocation(AddressBean addressBean) {

                String url = ApiUrls.appendUserParams(mContext, ApiUrls.recruitListsUrl()) + "&id=" + organId;
                // Coordinates are added only when both latitude and longitude are valid strings;
                // otherwise the request goes out without location.
                if (addressBean != null && CommonUtil.isValidString(addressBean.getLatitude())
                        && CommonUtil.isValidString(addressBean.getLongitude())) {
                    url = url + "&latitude=" + addressBean.getLatitude();
                    url = url + "&longitude=" + addressBean.getLongitude();
                }

                // The page goes last and reads pageNo at the moment the location returns, not when
                // the refresh or load-more began.
                url = url + "&page=" + pageNo;

                LogUtils.log("url:" + url);
                // The loading indicator is hidden in both onFailure and onResponse, so each path
                // that reaches the network clears it.
                showLoading();
                requestUrl(url, new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        super.onFailure(e);
                        hideLoading();
                        // Same rollback as finishWithoutList: page 1 fails the refresh, later
                        // pages give back the page number and fail the load-more.
                        if (pageNo == 1) {
                            binding.organRefresh.finishRefresh(false);
                        } else {
                            pageNo--;
                            binding.organRefresh.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onResponse(String response) throws Exception {
                        super.onResponse(response);
                        hideLoading();
                        RegionOrganRecruitBean recruitBean = new Gson().fromJson(response, RegionOrganRecruitBean.class);
                        // A null result, a nonzero error code or missing data goes through
                        // onFailure, which also rolls back pageNo on later pages.
                        if (recruitBean != null && recruitBean.getError() == 0 && recruitBean.getData() != null) {

                            List<RegionOrganRecruitBean.DataBean.ListsBean> messageList = recruitBean.getData().getLists();

                            // On page 1 a non-empty list replaces the adapter data; an empty one
                            // ends the refresh with no more data and does not call setNewData, so
                            // rows already shown stay in place.
                            if (pageNo == 1) {
                                if (!messageList.isEmpty()) {
                                    recruitAdapter.setNewData(messageList);
                                    binding.organRefresh.finishRefresh(true);
                                } else {
                                    binding.organRefresh.finishRefreshWithNoMoreData();
                                }
                            } else {
                                // On later pages rows are appended; an empty page ends load-more
                                // with no more data and keeps pageNo at the empty page's number.
                                if (!messageList.isEmpty()) {
                                    recruitAdapter.addData(messageList);
                                    binding.organRefresh.finishLoadMore(true);
                                } else {
                                    binding.organRefresh.finishLoadMoreWithNoMoreData();
                                }
                            }

                        } else {
                            onFailure(new Exception("加载琴馆信息失败"));
                        }

                    }
                });

            }

            @Override
            public void onError(Exception e) {
                SmartLocationCallbackHelper.onError(this, e);
                finishWithoutList();
            }
        });
    }

    /**
     * 加载招生列表
     */
    private void loadRecruitStudents() {
        // Mirrors loadRecruits with the enrolment list URL, bean type and studentAdapter, keeping
        // the same page and rollback rules.
        LocationHelper.locateWithCache(mActivity, new LocationHelper.SmartLocationListener() {
            @Override
            public void onLocation(AddressBean addressBean) {

                // Like the job post URL: user params, organId, optional coordinates, then the page
                // number.
                String url = ApiUrls.appendUserParams(mContext, ApiUrls.recruitStudentListsUrl()) + "&id=" + organId;
                if (addressBean != null && CommonUtil.isValidString(addressBean.getLatitude())
                        && CommonUtil.isValidString(addressBean.getLongitude())) {
                    url = url + "&latitude=" + addressBean.getLatitude();
                    url = url + "&longitude=" + addressBean.getLongitude();
                }

                url = url + "&page=" + pageNo;

                LogUtils.log("url:" + url);
                showLoading();
                requestUrl(url, new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        super.onFailure(e);
                        hideLoading();
                        // Failure rollback as in loadRecruits: page 1 fails the refresh, later
                        // pages lower pageNo and fail the load-more.
                        if (pageNo == 1) {
                            binding.organRefresh.finishRefresh(false);
                        } else {
                            pageNo--;
                            binding.organRefresh.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onResponse(String response) throws Exception {
                        super.onResponse(response);
                        hideLoading();
                        RegionOrganRecruitStudentBean recruitBean = new Gson().fromJson(response, RegionOrganRecruitStudentBean.class);
                        if (recruitBean != null && recruitBean.getError() == 0 && recruitBean.getData() != null) {

                            List<RegionOrganRecruitStudentBean.DataBean.ListsBean> messageList = recruitBean.getData().getLists();

                            // Page 1 replaces the rows, later pages append them, and an empty
                            // result on either ends with no more data and leaves the adapter
                            // unchanged.
                            if (pageNo == 1) {
                                if (!messageList.isEmpty()) {
                                    studentAdapter.setNewData(messageList);
                                    binding.organRefresh.finishRefresh(true);
                                } else {
                                    binding.organRefresh.finishRefreshWithNoMoreData();
                                }
                            } else {
                                if (!messageList.isEmpty()) {
                                    studentAdapter.addData(messageList);
                                    binding.organRefresh.finishLoadMore(true);
                                } else {
                                    binding.organRefresh.finishLoadMoreWithNoMoreData();
                                }
                            }

                        } else {
                            onFailure(new Exception("加载琴馆信息失败"));
                        }

                    }
                });

            }

            @Override
            public void onError(Exception e) {
                SmartLocationCallbackHelper.onError(this, e);
                finishWithoutList();
            }
        });
    }

    /**
     * Builds the intent with the two extras onCreate reads; showType 1 opens enrolment posts and
     * any other value opens job posts.
     */
    public static void start(Context context, String organId, int showType) {
        Intent intent = new Intent(context, RegionOrganDetailActivity.class);
        intent.putExtra("OrganId", organId);
        intent.putExtra("ShowType", showType);
        context.startActivity(intent);
    }

}
