/*
 * Fragment behind the signed-in user's master-class page: a profile header, a list of tutors and a
 * paged list of bought courses, with pull-to-refresh and load-more on a SmartRefreshLayout.
 * onViewCreated starts two independent requests: loadUserInfo fills the header and tutors, and
 * loadBoughtCourses fills the course list. Both callbacks share the page counter and the refresh
 * layout, and each one ends the refresh or load-more animation itself. The fragment is passed into
 * the data binding so layout expressions can reach its public methods, such as openMenuTab.
 * handleIntent reacts to login, product, coupon and payment broadcasts by starting a full refresh.
 */
package com.evtetro.dygq.fragment.master;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.BuyActivity;
import com.evtetro.dygq.activity.MasterZhengrenActivity;
import com.evtetro.dygq.activity.MyCardsActivity;
import com.evtetro.dygq.activity.PersonActivity;
import com.evtetro.dygq.activity.PointsMarketActivity;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.adapter.master.MasterMyBuyedAdapter;
import com.evtetro.dygq.adapter.master.MasterMyTeacherAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.fragment.BaseIndexFragment;
import com.evtetro.dygq.bean.gson.index.UserToBean;
import com.evtetro.dygq.bean.gson.master.MasterMyBuyedBean;
import com.evtetro.dygq.bean.gson.master.MasterUserBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductDataBean;
import com.evtetro.dygq.blur.BlurImageLoader;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.databinding.FragmentMasterCourseUserBinding;
import com.evtetro.dygq.request.DetailApi;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

public class MasterCourseUserFragment extends BaseIndexFragment {

    /**
     * Page of bought courses, starting at 1. It is shared by the refresh and load-more paths, and
     * the callbacks read it when the response arrives, so page 1 means "replace the list" and any
     * higher value means "append".
     */
    public int page = 1;

    public FragmentMasterCourseUserBinding binding;
    public MasterMyBuyedAdapter boughtAdapter;
    public MasterMyTeacherAdapter teacherAdapter;
    private BlurImageLoader pageLoader;
    /**
     * Stays null until loadUserInfo gets a response with data. openTeacherGuide reads its url from
     * here.
     */
    private MasterUserBean.DataBean userData;

    public static MasterCourseUserFragment newInstance() {
        return new MasterCourseUserFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_master_course_user, container, false);
        // Exposes this fragment to the layout's binding variable, so the layout can call its
        // public methods directly.
        binding.setUser(this);

        boughtAdapter = new MasterMyBuyedAdapter(baseActivity);
        teacherAdapter = new MasterMyTeacherAdapter(baseActivity);
        // Draws the user's avatar, blurred, into blurBackground once loadUserInfo supplies an
        // avatar URL.
        pageLoader = new BlurImageLoader(baseActivity, binding.blurBackground, 15, 5);

        binding.teacherList.setLayoutManager(new LinearLayoutManager(baseActivity));
        binding.boughtList.setLayoutManager(new LinearLayoutManager(baseActivity));
        binding.teacherList.setAdapter(teacherAdapter);
        binding.boughtList.setAdapter(boughtAdapter);

        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(baseActivity));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(baseActivity));

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so the request asks for the next page.
                // On failure the counter is rolled back, so the next load-more asks for the same page.
                page++;
                loadBoughtCourses();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 下拉刷新时重置页码并重新加载数据
                page = 1;
                // Both requests call finishRefresh when they complete, so whichever answers first
                // ends the pull-to-refresh animation.
                loadUserInfo(); // 重新加载用户信息和大师信息
                loadBoughtCourses(); // 重新加载购买课程
            }
        });

        // Opens the tutor's page using the id of the tapped tutor item.
        teacherAdapter.setOnItemClickListener((adapter, view, position) -> {
            MasterUserBean.DataBean.TutorsBean bean = teacherAdapter.getItem(position);
            MasterZhengrenActivity.start(baseActivity, bean.getId());
        });

        // Only the child view with id renew reacts; it re-buys the course by passing that course's
        // id to buyProduct.
        boughtAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.renew) {
                MasterMyBuyedBean.DataBean bean = boughtAdapter.getItem(position);
                buyProduct(bean.getId());
            }
        });
        return binding.getRoot();
    }

    /**
     * 通过 EventBus 发布 code 为 1101 的用户事件
     */
    public void postLoginEvent() {
        UserToBean bean = new UserToBean();
        bean.setCode(1101);
        EventBus.getDefault().post(bean);
    }

    /**
     * 通过 EventBus 发布 code 为 1001 的用户事件，并关闭当前页面
     */
    public void postLogoutAndFinish() {
        UserToBean bean = new UserToBean();
        bean.setCode(1001);
        EventBus.getDefault().post(bean);
        // Finishes the host activity, not just this fragment, after the event is posted.
        baseActivity.finish();
    }

    public void loadUserInfo() {

        String url = ApiUrls.appendUserParams(baseActivity, ApiUrls.masterclassInitUrl());
        LogUtils.log("url:" + url);
        // Used only on first load and on pull-to-refresh, so its failures end the refresh, never a
        // load-more.
        baseActivity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                binding.refreshLayout.finishRefresh(false);
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                // Gson returns null for an empty body, and that case is handled together with a
                // missing data object as a failure.
                MasterUserBean masterUserBean = new Gson().fromJson(result, MasterUserBean.class);
                if (masterUserBean == null || masterUserBean.getData() == null) {
                    // Routing through onFailure reports finishRefresh(false) instead of leaving
                    // the refresh spinner running.
                    onFailure(new Exception());
                    return;
                }
                binding.refreshLayout.finishRefresh(true);
                MasterUserBean.DataBean bean = masterUserBean.getData();
                // Kept for openTeacherGuide, which needs the returned url.
                userData = bean;
                if (bean.getUser() != null) {
                    binding.usernameText.setText(bean.getUser().getUsername()); // 用户名
                    binding.uidText.setText("ID：" + bean.getUser().getUid()); // uid
                    binding.pointsText.setText("积分：" + bean.getUser().getPoint()); // 积分

                    ImageLoader.loadWithListener(baseActivity, bean.getUser().getAvatar(), binding.avatarImage,
                            R.drawable.default_avatar, null);
                    // The same avatar URL feeds both the round avatar and the blurred page
                    // background.
                    pageLoader.loadBlurFromUrl(bean.getUser().getAvatar()); // 模糊背景
                }

                // 卡包
                binding.cardsText.setText("卡包（" + bean.getCoupon_total() + "）");
                // 老师们
                teacherAdapter.setNewData(bean.getTutors());
                // The whole tutor section is hidden when the list is empty rather than showing an
                // empty header.
                binding.teacherLayout.setVisibility(bean.getTutors().isEmpty() ? View.GONE : View.VISIBLE);
                // The teacher-guide entry appears only when the response carries a valid url
                // string.
                binding.guideEntry.setVisibility(CommonUtil.isValidString(bean.getUrl()) ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void loadBoughtCourses() {

        // The current page goes into the query string, e.g. after two load-mores the request ends
        // with "&page=3".
        String url = ApiUrls.appendUserParams(baseActivity, ApiUrls.masterclassGoodsUrl()) + "&page=" + page;
        LogUtils.log("url:" + url);
        baseActivity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                // A failed first page ends the refresh. A failed later page undoes the increment
                // from onLoadMore, e.g. page 3 fails and page drops back to 2, so the next
                // load-more retries page 3.
                if (page == 1)
                    binding.refreshLayout.finishRefresh(false);
                else {
                    page--;
                    binding.refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                MasterMyBuyedBean myBuyedBean = new Gson().fromJson(result, MasterMyBuyedBean.class);
                if (myBuyedBean == null || myBuyedBean.getData() == null) {
                    onFailure(new Exception());
                    return;
                }
                // 下拉刷新
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(true);
                    boughtAdapter.setNewData(myBuyedBean.getData());
                    binding.boughtLayout.setVisibility(myBuyedBean.getData().isEmpty() ? View.GONE : View.VISIBLE);
                    binding.emptyView.setVisibility(myBuyedBean.getData().isEmpty() ? View.VISIBLE : View.GONE);
                } else { // 加载更多时
                    // Later pages are appended. An empty page tells the layout there is no more
                    // data, and page is left at the value of the empty page.
                    boughtAdapter.addData(myBuyedBean.getData());
                    if (!myBuyedBean.getData().isEmpty())
                        binding.refreshLayout.finishLoadMore(true);
                    else
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();

                }
            }
        });
    }

    public void buyProduct(String goodsId) {
        // The loading overlay is hidden again in both callbacks below.
        binding.loadingView.setVisibility(View.VISIBLE);

        /**
         * 加载详情页接口， 加载成功之后 ，跳转到 BuyActivity
         *
         */
        DetailApi.loadDetail(baseActivity, "37", goodsId, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                CommonUtil.showShortToast(baseActivity, "获取商品页信息失败~");
                binding.loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String result) throws Exception {
                binding.loadingView.setVisibility(View.GONE);
                ProductDataBean productDataBean = new Gson().fromJson(result, ProductDataBean.class);
                // Purchase proceeds only when error is the string "0". Otherwise the server's msg
                // is toasted if present; with neither, nothing is shown.
                if (productDataBean != null && CommonUtil.isValidString(productDataBean.getError())
                        && productDataBean.getError().equals("0")) {
                    ProductBean bean = productDataBean.getData();
                    // 商品的购买，跳到BuyActivity来购买
                    BuyActivity.startYearlyFinishOnSuccess(baseActivity, bean, 1, null, true);

                } else if (productDataBean != null && CommonUtil.isValidString(productDataBean.getMsg())) {
                    CommonUtil.showShortToast(baseActivity, productDataBean.getMsg());

                }
            }
        });
    }

    /**
     * Maps a menu index to a screen: 0 opens the card wallet, 1 opens the points mall, 2 opens the
     * current user's profile. Any other value does nothing.
     */
    public void openMenuTab(int type) {
        switch (type) {
            case 0:
                // 我的卡包
                MyCardsActivity.start(baseActivity, 0);
                break;
            case 1:
                // 积分商城
                PointsMarketActivity.openMall(baseActivity);
                break;
            case 2:
                PersonActivity.start(baseActivity, UserDao.getUserId(baseActivity));
                break;
        }
    }

    /**
     * Opens the url saved in userData in a shareable web view, titled with the teacher-port label.
     */
    public void openTeacherGuide() {
        // 打开大师班教端口页面
        WebViewActivity.startWithShare(baseActivity, userData.getUrl(), "大师班教端口", null);

    }

    /**
     * Left empty; this fragment loads its data from onViewCreated and from pull-to-refresh
     * instead.
     */
    @Override
    public void refreshData() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First load: page is still 1, so the course response replaces the list and both requests
        // end the initial refresh state.
        loadUserInfo();
        loadBoughtCourses();
    }

    @Override
    public void initData() {

    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        String action = intent.getAction();
        // All listed actions fall through to one autoRefresh, which runs onRefresh and so reloads
        // the user info and page 1 of the courses. Other actions are ignored.
        switch (action) {
            case "USER_EXIST":
            case "LOGIN_SUCCESS":
                // 用户登录之后，刷新界面
            case "REFRESH_PRODUCT":
                // 商品信息有变化，刷新界面
            case "ACTION_GET_COUPON":
            case "ACTION_EXCHANGE_SUCCESS":
            case "PAY_SUCCESS":
                binding.refreshLayout.autoRefresh();
        }
    }
}
