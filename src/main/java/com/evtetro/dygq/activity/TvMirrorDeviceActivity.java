/*
 * Lists the TVs that MirrorTv.browse reports and connects to the one the user taps. Once location
 * and phone state permissions are held, showSearching starts browsing, keeps the found MirrorTv
 * objects in tvs and puts their names into the adapter in the same order, so a tapped row index
 * picks the matching device. The connect result is posted to ConnectHandler: success either
 * returns result 210 to the caller or starts TvMirrorActivity, while failure clears the row's
 * loading mark. A help web page is loaded alongside the list.
 */
package com.evtetro.dygq.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.tv.mirror.MirrorDeviceAdapter;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.bean.gson.tv.mirror.MirrorDeviceBean;
import com.evtetro.dygq.databinding.TvMirrorDeviceBinding;
import com.evtetro.dygq.helper.permission.PermissionHelper;
import com.evtetro.dygq.ui.webview.DyanWebView;

import cast.MirrorTv;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class TvMirrorDeviceActivity extends ImmesionTransActivity implements EasyPermissions.PermissionCallbacks{
    private TvMirrorDeviceBinding binding;
    private MirrorDeviceAdapter deviceAdapter;

    private String videoId;
    private int videoPosition;
    /**
     * Row tapped last; ConnectHandler uses it to clear that row's loading mark after a failed
     * connect.
     */
    private int selectedPosition;
    private DismissHandler dismissHandler;
    private ConnectHandler connectHandler;
    private TvMirrorDeviceActivity activity;
    /**
     * True only when launched with IsResult true; decides whether a successful connect returns a
     * result or starts the player.
     */
    private boolean isResult = false;
    /**
     * Devices from the last browse, index-aligned with the adapter rows.
     */
    private List<MirrorTv> tvs = new ArrayList<>();
    public static void launch(BaseActivity activity, String videoId, int videoPosition) {
        Intent intent = new Intent(activity, TvMirrorDeviceActivity.class);
        intent.putExtra("VideoId", videoId);
        intent.putExtra("VideoPosition", videoPosition);
        activity.startActivity(intent);
    }

    /**
     * Uses request code 210, which TvMirrorActivity.onActivityResult checks for.
     */
    public static void launchForResult(BaseActivity activity, String videoId, int videoPosition, boolean isResult){
        Intent intent = new Intent(activity, TvMirrorDeviceActivity.class);
        intent.putExtra("VideoId", videoId);
        intent.putExtra("VideoPosition", videoPosition);
        intent.putExtra("IsResult", isResult);
        activity.startActivityForResult(intent, 210);
    }

    /**
     * what 1 means MirrorTv.connect returned true; any other value is treated as a failure.
     */
    class ConnectHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1) {
                if(isResult){
                    Intent data = new Intent(TvMirrorDeviceActivity.this, TvMirrorActivity.class);
                    // Result code 210 with non-null data; the caller only checks that data is
                    // present before recasting.
                    TvMirrorDeviceActivity.this.setResult(210, data);
                }else {
                    // Starts the player at the passed position with continuePlay false.
                    TvMirrorActivity.start(activity, videoId, videoPosition, false);
                }
                finish();
            }else{
                MirrorDeviceBean device = deviceAdapter.getData().get(selectedPosition);
                if(device != null) {
                    device.setLoading(false);
                    deviceAdapter.setData(selectedPosition, device);
                }
            }
        }
    }
    /**
     * Hides the loading view unless arg1 is 2; showSearching sends an empty message, whose arg1 is
     * 0, so the view hides after each browse result.
     */
    class DismissHandler extends Handler{
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 != 2) {
                binding.lvMirrorDeviceLoading.hide();
            }
        }
    }


    private void setupRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvMirrorDeviceFind.setLayoutManager(layoutManager);
        binding.rvMirrorDeviceFind.setHasFixedSize(true);
        binding.rvMirrorDeviceFind.setItemAnimator(new DefaultItemAnimator());
        deviceAdapter = new MirrorDeviceAdapter(this, new ArrayList<MirrorDeviceBean>());
        deviceAdapter.closeLoadAnimation();
        deviceAdapter.bindToRecyclerView(binding.rvMirrorDeviceFind);
        binding.rvMirrorDeviceFind.setAdapter(deviceAdapter);
        deviceAdapter.setOnItemClickListener(itemClickListener);
    }
    private void setupWebView(){
        binding.webMirrorHelper.initWebView(activity, new DyanWebView.Callback() {
            @Override
            public void onLoadFinish() {

            }

            @Override
            public void onLoading(int newProgress) {

            }

            @Override
            public void feedback() {
                // The help page's feedback action opens FeedBackActivity with the same page
                // address.
                FeedBackActivity.start2(activity, "https://m.mirror-help.example/page/projection.html");
            }

            @Override
            public void alipay(String noA) {

            }

            @Override
            public void wxpay(String orderId) {

            }
        });
        binding.webMirrorHelper.loadUrl("https://m.mirror-help.example/page/projection.html");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = TvMirrorDeviceActivity.this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tv_mirror_device);
        binding.setActivity(this);

        dismissHandler = new DismissHandler();
        connectHandler = new ConnectHandler();

        videoId = getIntent().getStringExtra("VideoId");
        videoPosition = getIntent().getIntExtra("VideoPosition", 0);
        isResult = getIntent().getBooleanExtra("IsResult", false);
        setupRecyclerView();
        setupWebView();

        // Both permissions must already be held to search at once; otherwise EasyPermissions asks
        // with request code 1 and a rationale, and onPermissionsGranted starts the search.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};
        if(EasyPermissions.hasPermissions(this, perms)){
            showSearching();
        }else{
            // Ask for the missing permissions with an explanation
            PermissionRequest.Builder builder = new PermissionRequest.Builder(this,
                    1, perms);
            builder.setRationale("投屏功能需要获取当前WIFI状态才能正常使用");
            builder.setPositiveButtonText("好的");
            builder.setNegativeButtonText("取消");
            EasyPermissions.requestPermissions(builder.build());
        }
    }
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        showSearching();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        // A permanent denial shows a settings dialog, any other denial a short tip; searching does
        // not start in either case.
        if(EasyPermissions.somePermissionPermanentlyDenied(this, list)){
            PermissionHelper.showPermanentlyDeniedDialog(activity, "当前手机状态");
        } else{
            PermissionHelper.showDeniedTip(activity);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Resets the screen to its searching state and empties the list before browsing, so old rows
     * are gone while results are pending. Each onFound call replaces both tvs and the rows
     * together.
     */
    public void showSearching(){
        Drawable success = getResources().getDrawable(R.drawable.icon_warning_y);
        binding.tvMirrorDeviceHint.setCompoundDrawablesWithIntrinsicBounds(success,
                null, null, null);
        binding.tvMirrorDeviceHint.setText("正在搜索设备中...");
        binding.lvMirrorDeviceLoading.show();
        deviceAdapter.setNewData(new ArrayList<MirrorDeviceBean>());
        binding.rvMirrorDeviceFind.setVisibility(View.GONE);
        binding.tvMirrorDeviceRefresh.setVisibility(View.GONE);
        MirrorTv.browse(new MirrorTv.BrowseListener() {
            @Override
            public void onFound(List<MirrorTv> found) {
                tvs = found;
                ArrayList<MirrorDeviceBean> devices = new ArrayList<>();
                for (MirrorTv tv : found) {
                    MirrorDeviceBean device = new MirrorDeviceBean();
                    device.setName(tv.name);
                    devices.add(device);
                }
                deviceAdapter.setNewData(devices);
                // An empty result keeps the list hidden and shows the no-device text; the refresh
                // view appears either way.
                binding.tvMirrorDeviceHint.setText(found.isEmpty() ? "未搜索到可投屏的设备" : "请选择投屏设备");
                binding.rvMirrorDeviceFind.setVisibility(found.isEmpty() ? View.GONE : View.VISIBLE);
                binding.tvMirrorDeviceRefresh.setVisibility(View.VISIBLE);
                dismissHandler.sendEmptyMessage(0);
            }
        });
    }
    public void close(){
        finish();
    }

    /**
     * Marks the tapped row as loading, then calls connect inline on this thread and posts its
     * outcome to connectHandler. tvs and the adapter share indexes, so position picks the matching
     * device.
     */
    BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            selectedPosition = position;
            MirrorDeviceBean device = (MirrorDeviceBean) adapter.getData().get(position);
            device.setLoading(true);
            deviceAdapter.setData(position, device);
            connectHandler.sendEmptyMessage(MirrorTv.connect(tvs.get(position)) ? 1 : 0);
        }
    };
}
