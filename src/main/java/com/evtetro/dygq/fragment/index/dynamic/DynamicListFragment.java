/*
 * Shows a paged feed of dynamics, either the followed feed or the user's own posts depending on
 * the isMy argument, with pull-to-refresh, load-more, a publish bar and the user's avatar. The
 * login state read from UserDao goes through loadByLogin. When logged out, the list is cleared
 * behind a not-logged-in view; when logged in, refresh is enabled and the avatar is loaded. A
 * refresh resets page and totalCount, and each non-empty load advances page and records the server
 * total, which ends load-more. handleIntent reacts to app-wide broadcast actions by reloading,
 * patching or removing adapter items, and does nothing while the view is detached.
 */
package com.evtetro.dygq.fragment.index.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.PermissionAssistActivity;
import com.evtetro.dygq.activity.PersonActivity;
import com.evtetro.dygq.activity.PublishActivity;
import com.evtetro.dygq.adapter.dynamic.DynamicAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.fragment.BaseIndexFragment;
import com.evtetro.dygq.bean.gson.dynamic.DynamicBean;
import com.evtetro.dygq.bean.gson.dynamic.DynamicListBean;
import com.evtetro.dygq.bean.gson.mine.accountinfo.AccountInfoBean;
import com.evtetro.dygq.common.ImagePickerUtils;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.helper.permission.PermissionHelper;
import com.evtetro.dygq.ui.LoadMoreFooterView;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.ui.self.VipView_New;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class DynamicListFragment extends BaseIndexFragment implements OnRefreshListener, View.OnClickListener, EasyPermissions.PermissionCallbacks {

    private View rootView;

    private SwipeToLoadLayout swipeLayout; //下拉刷新
    private RecyclerView recyclerView;

    CircleImageView avatarView;
    VipView_New vipView;
    View publishLayout;
    ImageView cameraButton, writeButton;

    private DynamicAdapter adapter;
    /**
     * Remembers which action opened the permission assist screen, so doOpen knows what to do when
     * that screen reports back; only OPEN_CAMERA is ever set.
     */
    private int pendingAction;

    /**
     * Read from the arguments in onCreate; when true, the feed request gets type=my.
     */
    boolean isMy = false;
    boolean attached;

    /**
     * attuser is true when no user id is stored: paging is reset, the list emptied,
     * pull-to-refresh disabled and the not-logged-in view shown. When false, refresh is enabled
     * again, the not-logged-in view hidden, the refresh indicator started and the avatar and VIP
     * tag loaded from cached account info.
     */
    private void loadByLogin(boolean attuser) {
        if (attuser) {
            swipeLayout.setRefreshEnabled(false);
            page = 0;
            totalCount = 0;
            // Clearing page and totalCount along with the data means the next load starts from
            // page 1 with no old limit.
            adapter.setNewData(new ArrayList<DynamicBean>());
            showNoLogin(rootView);
        } else {
            swipeLayout.setRefreshEnabled(true);
            hideNoLogin();
            swipeLayout.setRefreshing(true);
            loadUserInfo();
        }
    }

    private void initViews(View rootView) {

        vipView = (VipView_New) rootView.findViewById(R.id.vip);
        publishLayout = rootView.findViewById(R.id.publishlayout);
        avatarView = (CircleImageView) rootView.findViewById(R.id.avator);
        cameraButton = (ImageView) rootView.findViewById(R.id.camera);
        writeButton = (ImageView) rootView.findViewById(R.id.write);

        publishLayout.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        writeButton.setOnClickListener(this);

        swipeLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swip_to_load);
        swipeLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.swipe_target);
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DynamicAdapter(baseActivity, new ArrayList<DynamicBean>());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setLoadMoreView(new LoadMoreFooterView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                // Load-more fetches page+1 and appends it, using the page counter kept by
                // loadDynamics.
                loadDynamics();

            }
        }, recyclerView);
        noLoginView = null;
        noContentView = null;

    }

    public static DynamicListFragment newInstance(boolean my) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMy", my);
        DynamicListFragment fragment = new DynamicListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * page counts the pages already loaded, with 0 meaning none; totalCount is the server's total
     * and stays 0 until a non-empty response arrives. Together they set the next page number and
     * decide when load-more ends.
     */
    int page = 0;
    int totalCount = 0;

    private void loadDynamics() {
        // Stops once the adapter holds at least the server total; for example, with a total of 45,
        // pages of 20, 20 and 5 reach 45 >= 45 and load-more ends. A totalCount of 0 means unknown
        // and never blocks.
        if (totalCount != 0 && adapter.getData() != null && adapter.getData().size() >= totalCount) {
            stopRefreshing();
            adapter.loadMoreEnd();
            return;
        }
        // Requests the next page, counted from 1, with 20 items per page: when page is 0 the
        // request asks for page=1.
        String url = ApiUrls.feedV5Url() + "&page=" + (page + 1) + "&num=20";
        if (isMy) {
            url = url + "&type=my";
        }
        url = ApiUrls.appendUserParams(baseActivity, url);
        LogUtils.log("url：" + url);
        baseActivity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                // page is not advanced on failure, so the next load-more asks for the same page
                // again.
                stopRefreshing();
                adapter.loadMoreFail();
                CommonUtil.showShortToast(baseActivity, "获取动态列表是失败~");
            }

            @Override
            public void onResponse(String xml) throws Exception {
                stopRefreshing();
                DynamicListBean d = new Gson().fromJson(xml, DynamicListBean.class);
                if (d != null) {
                    boolean noc = false;
                    ArrayList<DynamicBean> lists = d.getLists();
                    if (lists != null && lists.size() > 0) {
                        // The first page replaces the list and later pages append. page only grows
                        // after items arrive, so an empty page never advances it.
                        if (page == 0) {
                            adapter.setNewData(lists);
                        } else {
                            adapter.addData(lists);
                        }
                        totalCount = CommonUtil.parseIntSafe(d.getTotal());
                        page++;
                    } else {
                        // An empty first page means there is no content and clears the list; an
                        // empty later page keeps the existing items.
                        noc = page == 0;
                        if (page == 0) adapter.setNewData(new ArrayList<DynamicBean>());
                    }
                    if (noc) {
                        showNoContent(rootView);
                    } else {
                        hideNoContent();
                    }
                }
                // Runs even when the body parses to null, so the load-more footer leaves its
                // loading state.
                adapter.loadMoreComplete();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is kept across onDestroyView, so returning to the tab reuses the inflated view
        // and its adapter data instead of rebuilding them.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_dynamic, null);
            initViews(rootView);
        }
        pageName = isMy ? "我的动态" : "关注";
        attached = true;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // attached is cleared here and set in onAttach and onCreateView. handleIntent ignores
        // broadcasts while it is false.
        attached = false;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // isMy must be set here, before onCreateView uses it for pageName and before any load adds
        // type=my.
        Bundle args = getArguments();
        if (args != null) {
            isMy = args.getBoolean("isMy");
        }
    }

    private void openPermissionSettings() {
        PermissionHelper.handleDenied(baseActivity);
    }

    private void openCamera() {
        // The assist screen answers with an OpenPermissionEvent, which doOpen handles using this
        // pendingAction.
        pendingAction = OPEN_CAMERA;
        PermissionHelper.showAssist(baseActivity, "相机");
    }

    public void startPublish() {
        PublishActivity.launchAutoPick(baseActivity);
    }

    @Override
    public void onPermissionsGranted(int i, @NonNull List<String> list) {
        // On a grant, the image picker intent opens under request code 1002.
        startActivityForResult(ImagePickerUtils.createMultiImageIntent(9), 1002);
    }

    @Override
    public void onPermissionsDenied(int i, @NonNull List<String> list) {
        // If some permission is permanently denied, the assist screen is shown through openCamera;
        // otherwise PermissionHelper.handleDenied takes over.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            openCamera();
        } else {
            openPermissionSettings();
        }
    }

    private void stopRefreshing() {
        swipeLayout.setRefreshing(false);
    }

    private static final int OPEN_CAMERA = 0x02;

    @Override
    public void refreshData() {
        // No valid stored user id means logged out, so the not-logged-in path is taken.
        loadByLogin(!CommonUtil.isValidString(UserDao.getUserId(baseActivity)));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.avator:
                String userId = UserDao.getUserId(baseActivity);
                // Opens the user's own profile only when a user id is stored; otherwise the tap
                // does nothing.
                if (CommonUtil.isValidString(userId)) {
                    PersonActivity.start(baseActivity, userId);
                }
                break;
            case R.id.camera:
                // The camera button goes to publishing with automatic picking, while the publish
                // bar and the write button open the plain publish screen.
                startPublish();
                break;
            case R.id.publishlayout:
            case R.id.write:
                PublishActivity.launch(baseActivity);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting paging makes loadDynamics fetch page 1 and replace the list instead of
        // appending.
        page = 0;
        totalCount = 0;
        loadDynamics();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // The first load happens here, once the host activity exists, using the same login check
        // as refreshData.
        loadByLogin(!CommonUtil.isValidString(UserDao.getUserId(baseActivity)));
    }


    @Override
    public void initData() {
        // DynamicFragment calls this on a topbar double-tap; here it only scrolls the list back to
        // the top.
        recyclerView.smoothScrollToPosition(0);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doOpen(PermissionAssistActivity.OpenPermissionEvent event) {
        // Runs on the main thread when the permission assist screen posts its event; the
        // OPEN_CAMERA value set by openCamera leads to the app settings.
        switch (pendingAction) {
            case OPEN_CAMERA:
                PermissionHelper.openSettings(baseActivity);
                break;
        }

    }


    @Override
    public void handleIntent(final Intent intent) {
        super.handleIntent(intent);

        // Broadcasts are dropped when the activity is gone or finishing, or the view is detached,
        // because every branch touches the adapter or the views.
        if (baseActivity == null || baseActivity.isDestroyed() || baseActivity.isFinishing() || !attached) {
            return;
        }
        switch (intent.getAction()) {

            case "LOGIN_SUCCESS":
                // A login reloads the feed along the logged-in path; USER_EXIST below takes the
                // logged-out path instead.
                loadByLogin(false);
                break;
            case "PAY_SUCCESS":
            case "ACTION_EXCHANGE_SUCCESS":
                // Every item whose goodsid matches is marked bought with "1", and the list redraws
                // once if any item matched. Any exception, such as one from an item without nested
                // data, is printed and skips the redraw.
                String goods = intent.getStringExtra("goodsid");
                if (goods != null) {
                    boolean isNotify = false;
                    try {
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (goods.equals(adapter.getData().get(i).getData().getGoodsid())) {
                                adapter.getData().get(i).getData().setBought("1");
                                isNotify = true;
                            }
                        }
                        if (isNotify) {
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "USER_EXIST":
                loadByLogin(true);
                break;
            case "paused":
                // Playback state changes redraw every row.
                adapter.notifyDataSetChanged();
                break;
            case "playing":
                adapter.notifyDataSetChanged();
                break;
            case "MODIFY_THUMB":
            case "CREATE_SONGLIST":
            case "CREATE_COLUMN":
            case "CREATE_SCORELIST":
            case "MODIFY_USERNAME":
            case "SHARETO_DYNAMIC":
            case "ADD_FOLLOW":
            case "DELETE_FOLLOW":
            case "PUBLISH_DYNAMIC":
            case "ADD_COLLECT":
                // Each of these actions reloads according to the current login state, so the list
                // and avatar reflect the change.
                loadByLogin(!CommonUtil.isValidString(UserDao.getUserId(baseActivity)));
                break;
            case "DELETE_DYNAMIC":
                String deletedId = intent.getStringExtra("id");
                adapter.removeById(deletedId);
                break;
            case "DYNAMIC_ZAN":
                String did = intent.getStringExtra("id");
                String likes = intent.getStringExtra("likes");
                // Sets the like count on the first item with a matching id and redraws; a null id
                // leaves the list untouched.
                if (did != null && adapter.getData() != null) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (did.equals(adapter.getData().get(i).getId())) {
                            adapter.getData().get(i).setLikes(likes);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
                break;
            case "ADD_COMMENT":
                String commentedId = intent.getStringExtra("id");
                adapter.incrementComments(commentedId);
                break;
        }

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attached = true;
    }

    //加载头像资料
    private void loadUserInfo() {
        // Reads the cached account info; if none is cached, the avatar and VIP tag are left
        // unchanged.
        AccountInfoBean user = MyApp.accountInfo;
        if (user != null) {
            ImageLoader.load(baseActivity, user.getAvatar(), avatarView);
            vipView.init(user.getTagUrl());
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
