/*
 * Shows a full-screen panel that slides up from the bottom, with a list of screen-mirroring
 * devices beside a web page, and leaves either by returning a result to the caller or by opening
 * LiveRecodeMirrorActivity. onCreate reads the record id and result flag from the Intent, builds
 * the list and the web view, and then checks the location and phone-state permissions. Once those
 * permissions are held, whether already or after the EasyPermissions callbacks, the list is
 * cleared and the searching state is shown. Tapping a device marks its row as loading and stores
 * its position in clickedPosition. MirrorResultHandler later reads that position to clear the
 * spinner, or it finishes the screen on a success message (what == 1).
 */
package com.evtetro.dygq.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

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
import com.evtetro.dygq.databinding.LiveRecodeMirrorDeviceBinding;
import com.evtetro.dygq.helper.permission.PermissionHelper;
import com.evtetro.dygq.ui.webview.DyanWebView;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 直播讲课投屏设备和控制界面
 */
public class LiveRecodeMirrorDeviceActivity extends ImmesionTransActivity implements EasyPermissions.PermissionCallbacks {

    private LiveRecodeMirrorDeviceBinding binding;
    private String recordId;
    /**
     * Self-reference set in onCreate; the web view callback, permission dialogs and both handlers
     * use it, so it is null before onCreate runs.
     */
    private LiveRecodeMirrorDeviceActivity activity;

    private MirrorDeviceAdapter adapter;
    /**
     * Taken from the "IsResult" extra and false when the extra is absent, as with start(). On
     * success it decides between returning result code 220 and opening LiveRecodeMirrorActivity.
     */
    private boolean isResult = false;



    /**
     * Starts this screen with request code 220 and the bottom-entry animation. With isResult true,
     * a success is reported back through setResult(220, ...) instead of opening the mirror screen.
     */
    public static void startForResult(BaseActivity activity, String recordId, boolean isResult){
        Intent intent = new Intent(activity, LiveRecodeMirrorDeviceActivity.class);
        intent.putExtra("RecordId", recordId);
        intent.putExtra("IsResult", isResult);
        activity.startActivityForResultWithAnim(intent, 220, R.anim.in_from_bottom);
    }

    /**
     * Builds the adapter over an empty list so that showSearching and the click and result
     * handlers can replace or update rows. onCreate must run this before the permission check,
     * which may call showSearching at once.
     */
    private void initRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(LiveRecodeMirrorDeviceActivity.this);
        binding.deviceList.setLayoutManager(layoutManager);
        //设置固定大小
        binding.deviceList.setHasFixedSize(true);
        //设置条目动画
        binding.deviceList.setItemAnimator(new DefaultItemAnimator());
        adapter = new MirrorDeviceAdapter(LiveRecodeMirrorDeviceActivity.this, new ArrayList<MirrorDeviceBean>());
        //关闭加载动画
        adapter.closeLoadAnimation();
        adapter.bindToRecyclerView(binding.deviceList);
        binding.deviceList.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * Index of the last tapped row, 0 until a tap happens; MirrorResultHandler uses it to find
     * which row's spinner to turn off.
     */
    private int clickedPosition;

    /**
     * The callback's adapter parameter shadows the field, so the update goes through
     * LiveRecodeMirrorDeviceActivity.this.adapter. The same bean object is set back at its
     * position so that the row is redrawn with the loading flag on.
     */
    BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            clickedPosition = position;
            MirrorDeviceBean bean = (MirrorDeviceBean) adapter.getData().get(position);
            bean.setLoading(true);
            LiveRecodeMirrorDeviceActivity.this.adapter.setData(position, bean);
        }
    };

    private LoadingHandler loadingHandler;
    private MirrorResultHandler resultHandler;

    /**
     * Of the web view callbacks, only feedback does anything: it opens FeedBackActivity with the
     * same page address that is loaded below. The load, progress and payment callbacks are left
     * empty.
     */
    private void initWebView() {
        binding.webView.initWebView(activity, new DyanWebView.Callback() {

            @Override
            public void onLoadFinish() {

            }

            @Override
            public void onLoading(int newProgress) {

            }

            @Override
            public void feedback() {
                FeedBackActivity.start2(activity, "https://m.app-site.example/page/projection.html");
            }

            @Override
            public void alipay(String dat4) {

            }

            @Override
            public void wxpay(String wxPaySign) {

            }

        });

        binding.webView.loadUrl("https://m.app-site.example/page/projection.html");
    }

    /**
     * Puts no "IsResult" extra, so isResult stays false and a success opens
     * LiveRecodeMirrorActivity instead of returning a result.
     */
    public static void start(BaseActivity activity, String recordId){
        Intent intent = new Intent(activity, LiveRecodeMirrorDeviceActivity.class);
        intent.putExtra("RecordId", recordId);
        activity.startActivityWithAnim(intent, R.anim.in_from_bottom);
    }

    /**
     * Switches the hint to the warning icon and the searching text, shows the loading view,
     * empties the adapter, and hides both the list and the refresh text.
     */
    public void showSearching(){
        Drawable drawable = getResources().getDrawable(R.drawable.icon_warning_y);
        binding.deviceHintText.setCompoundDrawablesWithIntrinsicBounds(drawable,null, null,null);
        binding.deviceHintText.setText("正在搜索设备中...");

        binding.loadingView.show();
        adapter.setNewData(new ArrayList<MirrorDeviceBean>());
        binding.deviceList.setVisibility(View.GONE);
        binding.refreshText.setVisibility(View.GONE);
    }

    //获取了权限
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Reached after onRequestPermissionsResult forwards to EasyPermissions; it enters the same
        // searching state as when the permissions were already held.
        showSearching();
    }

    @Override
    public void finish() {
        // Every exit, including close(), a tap outside the panel and the success handler, goes
        // through this override and plays the slide-down animation.
        super.finishWithAnim(R.anim.out_from_bottom);
    }

    //权限被拒绝
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A permanent denial sends the user to the settings dialog, any other denial shows a short
        // tip; either way the screen stays without the searching state.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms))
            PermissionHelper.showGoSettingsDialog(activity, "当前手机状态");
        else
            PermissionHelper.showPermissionDeniedTip(activity);
    }

    /**
     * Created in onCreate, so it runs on the main thread. It hides the loading view for any
     * message whose arg1 is not 2; arg1 == 2 leaves the view as it is.
     */
    class LoadingHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            switch (msg.arg1){
                case 2:
                    break;
                default:
                    binding.loadingView.hide();
                    break;
            }
        }
    }

    /**
     * what == 1 means success and ends the screen. Any other value turns off the spinner on the
     * row at clickedPosition; for example, after a tap on row 3 a failure message clears row 3.
     */
    class MirrorResultHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if(msg.what == 1){
                // When called for a result, the Intent naming LiveRecodeMirrorActivity is only
                // passed back with code 220 and is not started. Otherwise the mirror screen is
                // opened with recordId, and both paths then finish.
                if(isResult){
                    Intent intent = new Intent(activity, LiveRecodeMirrorActivity.class);
                    activity.setResult(220, intent);
                }else {
                    LiveRecodeMirrorActivity.start(activityContext, recordId, false);
                }
                finish();
            }else{
                MirrorDeviceBean bean = adapter.getData().get(clickedPosition);
                if(bean != null){
                    bean.setLoading(false);
                    adapter.setData(clickedPosition, bean);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature and window flags are set before super.onCreate and setContentView,
        // because requestWindowFeature must come before any content is added.
        requestWindowFeature (Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // FLAG_SECURE blocks screenshots and keeps this window off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        super.onCreate(savedInstanceState);

        activity = LiveRecodeMirrorDeviceActivity.this;

        // setActivity hands this instance to the layout so that its bound expressions can call the
        // public methods here.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_recode_mirror_device);
        binding.setActivity(this);
        loadingHandler = new LoadingHandler();
        resultHandler = new MirrorResultHandler();

        // recordId is null if the launcher put no "RecordId" extra; it is only passed on to
        // LiveRecodeMirrorActivity.
        recordId = getIntent().getStringExtra("RecordId");
        isResult = getIntent().getBooleanExtra("IsResult", false);

        initRecyclerView();

        initWebView();

        // Request code 1; the result comes back through onRequestPermissionsResult and is then
        // sent on to the EasyPermissions callbacks below.
        String[] perms = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE"};
        if(EasyPermissions.hasPermissions(this, perms)){
            showSearching();
        }else{
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, 1, perms)
                            .setRationale("投屏功能需要获取当前WIFI状态才能正常使用")
                            .setPositiveButtonText("好的")
                            .setNegativeButtonText("取消")
                            .build());
        }

        // Uses the second getScreenSize entry, which onTouchEvent treats as the screen height, for
        // both sides. This makes the panel a right-aligned square; on a 1920x1080 screen it is
        // 1080x1080 and leaves 840 px free on the left.
        int width = DisplayUtils.getScreenSize(activity)[1];
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(width,width);
        param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        binding.mainLayout.setLayoutParams(param);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * requestCode 请求码，和你发起请求时填写的一样。
     * permissions 权限列表，和你发起请求时填写的一样。
     * grantResults 权限授予结果列表，值为PERMISSION_GRANTED（授权）或PERMISSION_DENIED（未授权）。
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passing the result to EasyPermissions is what turns it into onPermissionsGranted or
        // onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Activity.onTouchEvent only receives touches that no view consumed. A press at x < width -
     * height falls left of the square panel; on a 1920x1080 screen, a press at x = 500 is below
     * 840 and closes the screen.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {    //判断如果点击到了控件的外面
            float x = event.getX();    //获取到当前点击的x坐标
            float y = event.getY();     //获取当前点击的y坐标
            int width = DisplayUtils.getScreenSize(activity)[0];    //获取屏幕的宽度
            int height = DisplayUtils.getScreenSize(activity)[1];   //获取屏幕的高度
            LogUtils.log("x:" + x + ":y:" + y + ":width:" + width + ":height:" + height);
            if (x < width - height) { //点击在右侧控件的左边，即控件外部
                finish();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Public so that bound layout views can close the screen; it goes through the animated
     * finish().
     */
    public void close() {
        finish();
    }

}
