/*
 * Shows a three-tab local listings block from a data-binding layout and hands itself to that
 * layout through setRegionOrgan. Loading starts with loadRegionData, which resolves the city and
 * then selects tab 1. regionTabSwitch records the tab in currentRegionTab, requests that tab's
 * first page and rechecks the add button. All three tabs share one list, empty layout and more
 * column, so each fetch callback compares currentRegionTab with its own tab and drops the result
 * if the user has moved on. The context must be a BaseActivity, because requests, location lookups
 * and navigation all cast to it.
 */
package com.evtetro.dygq.ui.index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ChooseCityActivity;
import com.evtetro.dygq.activity.OrganActivity;
import com.evtetro.dygq.activity.RecruitActivity;
import com.evtetro.dygq.activity.RecruitStudentPublishActivity;
import com.evtetro.dygq.activity.RegionChannelActivity;
import com.evtetro.dygq.adapter.index.RegionOrganAdapter2;
import com.evtetro.dygq.adapter.index.RegionRecruitAdapter2;
import com.evtetro.dygq.adapter.index.RegionRecruitStudentAdapter2;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.address.AddressBean;
import com.evtetro.dygq.bean.gson.region.RegionOrganBean;
import com.evtetro.dygq.bean.gson.region.RegionOrganStatusBean;
import com.evtetro.dygq.bean.gson.region.RegionRecruitBean;
import com.evtetro.dygq.bean.gson.region.RegionRecruitStudentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.databinding.ViewRegionOrganBinding;
import com.evtetro.dygq.k.location.LocationHelper;
import com.evtetro.dygq.k.location.SmartLocationCallbackHelper;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class RegionOrganView extends LinearLayout {

    public ViewRegionOrganBinding mBinding;
    public Context mContext;
    /**
     * Tab in view, 1 to 3, starting at 1. Every async callback reads it when the reply arrives, so
     * it decides both whether a result is shown and how the add button is set.
     */
    public int currentRegionTab = 1;
    public RegionOrganAdapter2 mOrganAdapter;
    public RegionRecruitStudentAdapter2 mRecruitStudentAdapter;
    public RegionRecruitAdapter2 mRecruitAdapter;
    /**
     * City from the last location callback, null until then. regionTabSwitch sends no request
     * while it is null, because every fetch reads its code and coordinates.
     */
    public AddressBean cityBean;

    public RegionOrganView(Context context) {
        super(context);
    }

    public RegionOrganView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // The layout is attached to this view (attachToRoot true), so the bound views become
        // children of this LinearLayout.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_region_organ, this, true);
        // Binding this instance gives the layout's expressions access to this view's public
        // methods and fields through the regionOrgan variable.
        mBinding.setRegionOrgan(this);
        initView();
    }

    private void initView() {
        // Adapters start with no data. The shown tab's successful fetch installs its adapter on
        // the shared regionList.
        mOrganAdapter = new RegionOrganAdapter2(mContext, null);
        mRecruitStudentAdapter = new RegionRecruitStudentAdapter2(mContext, null);
        mRecruitAdapter = new RegionRecruitAdapter2(mContext, null);
    }

    public void checkAddRegion() {
        // The status request is sent only when a valid token exists. Without one, the add button
        // is hidden and nothing is requested.
        String token = UserDao.getAuthToken(mContext);
        if (CommonUtil.isValidString(token)) {
            String url = ApiUrls.localUcenterStatusUrl();
            url = ApiUrls.appendUserParams(mContext, url);
            BaseActivity activity = (BaseActivity) mContext;
            activity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                    super.onFailure(e);
                }

                @Override
                public void onResponse(String result) throws Exception {
                    super.onResponse(result);
                    RegionOrganStatusBean statusBean = new Gson().fromJson(result, RegionOrganStatusBean.class);
                    // A null bean, a non-zero error or missing data shows the add button only
                    // while tab 1 is current. A good status shows it only on tabs 2 and 3. The tab
                    // is read when the reply arrives, not when the request was sent.
                    if (statusBean == null || statusBean.getError() != 0 || statusBean.getData() == null) {
                        if (currentRegionTab == 1) {
                            mBinding.regionAdd.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.regionAdd.setVisibility(View.GONE);
                        }
                        return;
                    }
                    if (currentRegionTab != 1) {
                        mBinding.regionAdd.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.regionAdd.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            mBinding.regionAdd.setVisibility(View.GONE);
        }
    }

    public void loadRegionData() {
        LocationHelper.locateWithCache((BaseActivity) mContext, new LocationHelper.SmartLocationListener() {
            @Override
            public void onLocation(AddressBean addressBean) {
                // cityBean must be set first, or regionTabSwitch neither fetches nor checks the add
                // button.
                cityBean = addressBean;
                mBinding.setRegionTitle(cityBean.getName());
                regionTabSwitch(1);
            }

            @Override
            public void onError(Exception e) {
                // Errors go to the shared helper. This listener leaves cityBean and the title
                // untouched and never calls regionTabSwitch, so no tab data is requested.
                SmartLocationCallbackHelper.onError(this, e);
            }
        });
    }

    public void more() {
        // Channel positions start at 0 while tabs start at 1, so tab 3 opens position 2.
        int pos = currentRegionTab - 1;
        RegionChannelActivity.startAtPosition(mContext, pos);
    }

    public void addRegion() {
        // Each tab opens a different activity; any other value, such as 0, does nothing.
        switch (currentRegionTab) {
            case 1:
                OrganActivity.start(mContext);
                break;
            case 2:
                RecruitStudentPublishActivity.start(mContext, null);
                break;
            case 3:
                RecruitActivity.start(mContext);
                break;
        }
    }

    public void obtainOrganData() {
        // Builds a request for the first page of eight items for the city. For code C with
        // coordinates, the query gains &city=C&latitude=..&longitude=..&page=1&num=8. If either
        // coordinate is not a valid string, both are left out.
        String url = ApiUrls.localOrgsUrl();
        url = ApiUrls.appendUserParams(mContext, url);
        StringBuffer stringBuffer = new StringBuffer(url);
        stringBuffer.append("&city=" + cityBean.getCode());
        if (CommonUtil.isValidString(cityBean.getLatitude()) && CommonUtil.isValidString(cityBean.getLongitude())) {
            stringBuffer.append("&latitude=" + cityBean.getLatitude());
            stringBuffer.append("&longitude=" + cityBean.getLongitude());
        }
        stringBuffer.append("&page=1&num=8");
        url = stringBuffer.toString();
        LogUtils.log("Url:" + url);
        BaseActivity activity = (BaseActivity) mContext;
        activity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                // A failure for a tab the user has left must not blank the list that now shows
                // another tab's rows.
                if (currentRegionTab != 1) return;
                mBinding.regionEmptyLayout.setVisibility(View.VISIBLE);
                mBinding.regionList.setVisibility(GONE);
                mBinding.moreRegionColumn.setVisibility(GONE);
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                if (currentRegionTab != 1) return;
                RegionOrganBean organBean = new Gson().fromJson(result, RegionOrganBean.class);
                // An error code or an empty list is routed through onFailure, so it shares the
                // same empty-state layout. The exception passed to onFailure is made up here, not
                // thrown by the request.
                if (organBean == null || organBean.getError() != 0 || organBean.getLists().isEmpty()) {
                    onFailure(new Exception("数据获取异常"));
                    return;
                }
                mBinding.regionList.setVisibility(View.VISIBLE);
                mBinding.regionEmptyLayout.setVisibility(GONE);
                mBinding.moreRegionColumn.setVisibility(VISIBLE);
                // The list view is shared by all tabs, so this tab's adapter is set on every
                // success, before the new rows are handed over.
                mBinding.regionList.setAdapter(mOrganAdapter);
                List<RegionOrganBean.ListsBean> data = organBean.getLists();
                // Rows are copied into a fresh ArrayList, so the adapter receives a list separate
                // from the parsed bean's.
                ArrayList<RegionOrganBean.ListsBean> newData = new ArrayList<>();
                newData.addAll(data);
                mOrganAdapter.notifyDataSetChanged(newData);
            }
        });
    }

    /**
     * Same flow as obtainOrganData for tab 2, using the recruit-students endpoint, bean and
     * adapter. Its callbacks compare against tab 2.
     */
    public void obtainRecruitStudent() {
        String url = ApiUrls.recruitStudentsUrl();
        url = ApiUrls.appendUserParams(mContext, url);
        StringBuffer stringBuffer = new StringBuffer(url);
        stringBuffer.append("&city=" + cityBean.getCode());
        if (CommonUtil.isValidString(cityBean.getLatitude()) && CommonUtil.isValidString(cityBean.getLongitude())) {
            stringBuffer.append("&latitude=" + cityBean.getLatitude());
            stringBuffer.append("&longitude=" + cityBean.getLongitude());
        }
        stringBuffer.append("&page=1&num=8");
        url = stringBuffer.toString();
        LogUtils.log("Url:" + url);
        BaseActivity activity = (BaseActivity) mContext;
        activity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                if (currentRegionTab != 2) return;
                mBinding.regionEmptyLayout.setVisibility(View.VISIBLE);
                mBinding.regionList.setVisibility(GONE);
                mBinding.moreRegionColumn.setVisibility(GONE);
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                if (currentRegionTab != 2) return;
                RegionRecruitStudentBean organBean = new Gson().fromJson(result, RegionRecruitStudentBean.class);
                if (organBean == null || organBean.getError() != 0 || organBean.getLists().isEmpty()) {
                    onFailure(new Exception("数据获取异常"));
                    return;
                }
                mBinding.regionList.setVisibility(View.VISIBLE);
                mBinding.regionEmptyLayout.setVisibility(GONE);
                mBinding.moreRegionColumn.setVisibility(VISIBLE);
                mBinding.regionList.setAdapter(mRecruitStudentAdapter);
                List<RegionRecruitStudentBean.ListsBean> data = organBean.getLists();
                ArrayList<RegionRecruitStudentBean.ListsBean> newData = new ArrayList<>();
                newData.addAll(data);
                mRecruitStudentAdapter.notifyDataSetChanged(newData);
            }
        });
    }

    /**
     * Same flow for tab 3, using the recruit endpoint, bean and adapter. Its callbacks compare
     * against tab 3.
     */
    public void obtainRecruit() {
        String url = ApiUrls.localRecruitsUrl();
        url = ApiUrls.appendUserParams(mContext, url);
        StringBuffer stringBuffer = new StringBuffer(url);
        stringBuffer.append("&city=" + cityBean.getCode());
        if (CommonUtil.isValidString(cityBean.getLatitude()) && CommonUtil.isValidString(cityBean.getLongitude())) {
            stringBuffer.append("&latitude=" + cityBean.getLatitude());
            stringBuffer.append("&longitude=" + cityBean.getLongitude());
        }
        stringBuffer.append("&page=1&num=8");
        url = stringBuffer.toString();
        LogUtils.log("Url:" + url);
        BaseActivity activity = (BaseActivity) mContext;
        activity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                if (currentRegionTab != 3) return;
                mBinding.regionEmptyLayout.setVisibility(View.VISIBLE);
                mBinding.regionList.setVisibility(GONE);
                mBinding.moreRegionColumn.setVisibility(GONE);
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                if (currentRegionTab != 3) return;
                RegionRecruitBean organBean = new Gson().fromJson(result, RegionRecruitBean.class);
                if (organBean == null || organBean.getError() != 0 || organBean.getLists().isEmpty()) {
                    onFailure(new Exception("数据获取异常"));
                    return;
                }
                mBinding.regionList.setVisibility(View.VISIBLE);
                mBinding.regionEmptyLayout.setVisibility(GONE);
                mBinding.moreRegionColumn.setVisibility(VISIBLE);
                mBinding.regionList.setAdapter(mRecruitAdapter);
                List<RegionRecruitBean.ListsBean> data = organBean.getLists();
                ArrayList<RegionRecruitBean.ListsBean> newData = new ArrayList<>();
                newData.addAll(data);
                mRecruitAdapter.notifyDataSetChanged(newData);
            }
        });
    }


    public void switchLocation() {
        // Without a resolved city there is no code to preselect, so the chooser is not opened.
        if (cityBean != null) {
            ChooseCityActivity.startRegionChooser((BaseActivity) mContext, cityBean.getCode());
        }
    }

    public void regionTabSwitch(int selectedPosition) {
        // The field is set before any request starts. Replies still pending for the previous tab
        // then see the new value and discard themselves.
        currentRegionTab = selectedPosition;
        mBinding.regionTab1.setSelected(selectedPosition == 1);
        mBinding.regionTab2.setSelected(selectedPosition == 2);
        mBinding.regionTab3.setSelected(selectedPosition == 3);
        // Position 0 selects none of the three tabs, hides the more column and fetches nothing.
        // Positions 1 to 3 show the column until their own fetch succeeds or fails.
        if (selectedPosition == 0) {
            mBinding.moreRegionColumn.setVisibility(GONE);
        } else {
            mBinding.moreRegionColumn.setVisibility(VISIBLE);
        }

        if (cityBean != null) {
            switch (selectedPosition) {
                case 1:
                    obtainOrganData();
                    break;
                case 2:
                    obtainRecruitStudent();
                    break;
                case 3:
                    obtainRecruit();
                    break;
            }
            // The add-button check runs after every switch with a known city, because its
            // visibility depends on the current tab.
            checkAddRegion();
        }
    }

}
