/*
 * Shows a promotional poster for a product and lets the user copy its promotion link, save the
 * poster, or share it to WeChat Moments or WeChat chat. readIntentExtras takes the product and its
 * promotion from the intent. initViews builds the tip text and hands the promotion to a ShareView,
 * which reports back through its listener with the drawn bitmap and, once generated, the file
 * path. Share and save clicks set shareMode and clear shareIdle before asking ShareView to
 * generate the file, and onSave, onFailed or a share broadcast set it back. The cached savedPath
 * lets later clicks reuse the file, and onDestroy deletes it unless save was pressed.
 */
package com.evtetro.dygq.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.bean.gson.expand.ExpandBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.module.live.LiveEntryHelper;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.helper.permission.PermissionHelper;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.ui.sharepic.ShareView;
import com.evtetro.dygq.ui.sharepic.ShowCardView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import java.io.File;
import java.util.List;

public class SharePicActivity extends ImmesionTransActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    View topLayout;
    View closeView;
    ImageView bgImage;
    ImageView cardImage;
    /**
     * Last bitmap drawn by ShareView; it is also what cardImage shows.
     */
    Bitmap cardBitmap;

    View sharePyqView;
    View shareWxView;
    View saveLocalView;

    private TextView tipText;
    private TextView expandUrlText;
    private View copyView;


    ExpandBean promotion;
    ProductBean product;

    ShareView shareView;
    /**
     * Set in onSave once a file has been generated; while it is valid, share and save clicks reuse
     * this file instead of generating again.
     */
    String savedPath;
    //是否点击过保存按钮，未点击时退出会删除已生成的图片
    private boolean saveRequested;

    /**
     * Set first in onCreate because initViews and the listeners pass it as the Context.
     */
    SharePicActivity activity;

    /**
     * When true, finish() enters the product's live room on every exit path.
     */
    boolean fromLive;

    /**
     * Tracks share progress from the actions registered in registerShareReceiver: SHARE_START
     * locks the buttons and shows loading, and a failed, unknown or successful result unlocks them
     * and hides it.
     */
    private BroadcastReceiver shareReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "SHARE_START":
                    shareIdle = false;
                    showLoadingView();
                    break;
                case "SHARE_FAILED":
                case "SHARE_UNKNOW":
                case "SHARE_SUCCESS":
                    shareIdle = true;
                    hideLoadingView();
            }
        }
    };

    private static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};


    boolean shareIdle = true;//分享闲置状态，分享生成未完成前锁定

    /**
     * Set by the last click before generation (0 save only, 1 Moments, 2 WeChat chat); onSave
     * reads it to decide what to do with the new file.
     */
    int shareMode = -1;//分享类型


    /**
     * Without a product, promotion stays null and initViews shows an error toast and finishes.
     */
    private void readIntentExtras() {
        product = (ProductBean) getIntent().getSerializableExtra("bean");
        if (product != null)
            promotion = product.getPromotion();

        fromLive = getIntent().getBooleanExtra("isClosetoLive", false);

    }

    private void initViews() {
        topLayout = findViewById(R.id.toplayout);
        closeView = findViewById(R.id.close);
        bgImage = findViewById(R.id.bg);
        cardImage = findViewById(R.id.card);

        // On Lollipop and above the window draws under the status bar, so the top bar is pushed
        // down by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.p44));
            params.setMargins(0, getStatusBarHeight(), 0, getResources().getDimensionPixelOffset(R.dimen.p5));
            topLayout.setLayoutParams(params);
        }

        closeView.setOnClickListener(this);

        sharePyqView = findViewById(R.id.share_pyq);
        shareWxView = findViewById(R.id.share_wx);
        saveLocalView = findViewById(R.id.save_local);

        sharePyqView.setOnClickListener(this);
        shareWxView.setOnClickListener(this);
        saveLocalView.setOnClickListener(this);


        tipText = findViewById(R.id.tip);

        // Everything below needs the promotion, so a missing one ends the page here; finish()
        // still runs its fromLive handling.
        if (promotion == null) {
            CommonUtil.showShortToast(activity, "听课证参数异常！");
            finish();
            return;
        }

        // The tip is the bracketed button text, then an optional buyer reward clause, then the
        // reward text, which always comes last.
        String tipString = "【" + promotion.getButton_text() + "】";
        boolean tipBuyer = CommonUtil.isValidString(promotion.getBuyer_reward_text());
        if (tipBuyer)
            tipString += "朋友可通过海报领取" + promotion.getBuyer_reward_text() + "，";
        tipString += "推荐成功你可获得" + promotion.getReward_text();

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(tipString);
        // The reward text is the tail of tipString, so its span runs from the length minus the
        // reward length to the end.
        stringBuilder.setSpan(new ForegroundColorSpan(0xffa21f24), tipString.length() - promotion.getReward_text().length(), tipString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The buyer reward starts after the bracketed button text and the nine characters of the
        // fixed clause before it; for button text "ABC" that is 2 + 3 + 9 = 14, and the span
        // covers 14 up to 14 plus the reward length.
        if (tipBuyer)
            stringBuilder.setSpan(new ForegroundColorSpan(0xffa21f24), 9 + "【】".length() + promotion.getButton_text().length(), 9 + "【】".length() + promotion.getButton_text().length() + promotion.getBuyer_reward_text().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tipText.setText(stringBuilder);

        expandUrlText = findViewById(R.id.expand_url);
        expandUrlText.setText("推广链接：" + promotion.getUrl());

        copyView = findViewById(R.id.copy);
        copyView.setOnClickListener(this);


        // The listener ties ShareView back to this page: a drawn card is displayed, and a
        // generated file is cached and then handled according to shareMode.
        if (promotion != null) {
            shareView = new ShareView(activity);
            shareView.setOnDrawImageListener(new ShareView.OnDrawImageListener() {
                @Override
                public void onDrawFinish(Bitmap bitmap) {
                    cardBitmap = bitmap;
                    cardImage.setImageBitmap(bitmap);
                }

                @Override
                public void onSave(String path) {
                    // Unlocks before checking the path, so even an empty path leaves the buttons
                    // usable.
                    shareIdle = true;

                    // An invalid path leaves savedPath unset, so the next click starts generation
                    // again.
                    if (CommonUtil.isValidString(path)) {
                        savedPath = path;

                        if (shareMode == 1)
                            ShareHelper.shareImage(activity, new ShareHelper.ShareBean(path), SHARE_MEDIA.WEIXIN_CIRCLE);
                        else if (shareMode == 2)
                            ShareHelper.shareImage(activity, new ShareHelper.ShareBean(path), SHARE_MEDIA.WEIXIN);
                        else if (shareMode == 0)
                            CommonUtil.showShortToast(activity, "图片已保存至" + "DYGQ/sharepic/" + "文件夹");
                    }


                }

                @Override
                public void onFailed() {
                    shareIdle = true;
                }
            });

            // Drawing starts from the promotion, and the card appears when onDrawFinish fires.
            shareView.setInfo(promotion);
        } else {
            CommonUtil.showShortToast(activity, "听课证参数异常！");
            finish();
        }

    }

    /**
     * Fits the card to the screen. Width comes from the shorter screen side minus two p16
     * paddings, and height from the longer side minus the fixed bars, status bar and margins. The
     * card keeps a width to height ratio of 916 to ShowCardView.IMAGE_HEIGHT: if the free width is
     * more than the height allows, width is derived from height, otherwise height is derived from
     * width.
     */
    private int[] computeCardSize() {
        int size[] = DisplayUtils.getScreenSize(activity);
        int w, h;
        // Taking the shorter side as width gives the same size in either orientation.
        if (size[0] < size[1]) {
            w = size[0];
            h = size[1] - getResources().getDimensionPixelOffset(R.dimen.p40);
            h -= getResources().getDimensionPixelOffset(R.dimen.p106);
        } else {
            w = size[1];
            h = size[0] - getResources().getDimensionPixelOffset(R.dimen.p40);
            h -= getResources().getDimensionPixelOffset(R.dimen.p106);
        }

        int sH = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? getStatusBarHeight() : 0;

        int realH = h - sH - getResources().getDimensionPixelOffset(R.dimen.p44) - getResources().getDimensionPixelOffset(R.dimen.p5) - getResources().getDimensionPixelOffset(R.dimen.p27)
                - getResources().getDimensionPixelOffset(R.dimen.p16) - getResources().getDimensionPixelOffset(R.dimen.p9);

        int offW = w - getResources().getDimensionPixelOffset(R.dimen.p16) * 2;


        if (offW > realH * 916.0F / ShowCardView.IMAGE_HEIGHT) {
            int width = (int) (realH * 916.0F / ShowCardView.IMAGE_HEIGHT);
            return new int[]{width, realH};
        } else {
            int height = (int) ((float) offW * ShowCardView.IMAGE_HEIGHT / 916.0F);
            return new int[]{offW, height};
        }
    }

    /**
     * Opens the poster page with a slide-in from the bottom; fromLive stays false.
     */
    public static void start(BaseActivity activity, ProductBean bean) {
        Intent intent = new Intent(activity, SharePicActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivityWithAnim(intent, R.anim.in_from_bottom);
    }

    /**
     * With a promotion, the poster page opens first and enters the live room when it closes;
     * without one, the live room opens at once from the bean's live content.
     */
    public static void startFromLive(BaseActivity context, ProductBean bean) {
        if (bean != null && bean.getPromotion()!=null) {
            //有推广信息时先打开分享页
            Intent intent = new Intent(context, SharePicActivity.class);
            intent.putExtra("bean", bean);
            intent.putExtra("isClosetoLive", true);
            context.startActivityWithAnim(intent, R.anim.in_from_bottom);
        } else {
            //否则直接进入直播
            ContentBean live = bean.getLive();
            LiveEntryHelper.enterLive(context, live.getId(), live.getTeacher_uid(), live.getState(), live.getMode());
        }
    }

    private void registerShareReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("SHARE_START");
        intentFilter.addAction("SHARE_FAILED");
        intentFilter.addAction("SHARE_SUCCESS");
        intentFilter.addAction("SHARE_UNKNOW");
        registerReceiver(shareReceiver, intentFilter);
    }

    /**
     * With an existing file, it is handed to ShareView.toSave and confirmed at once; otherwise the
     * buttons are locked, mode 0 is set and generation starts, and the toast comes later from
     * onSave.
     */
    private void shareOrSave() {
        if (CommonUtil.isValidString(savedPath)) {
            shareView.toSave(savedPath);
            CommonUtil.showShortToast(activity, "图片已保存至" + "DYGQ/sharepic/" + "文件夹");
            shareIdle = true;

        } else {
            shareIdle = false;

            shareMode = 0;
            shareView.toShare(true);
        }
    }

    //权限已授予
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // 10001 is the request code of the save button's permission request, so a grant resumes
        // the save.
        switch (requestCode) {
            case 10001:
                shareOrSave();
                break;
        }
    }

    @Override
    public void finish() {
        // Back, close and the missing-promotion exit all pass through here; fromLive is only set
        // by startFromLive, which always supplies a product.
        if (fromLive) {
            //返回时进入直播
            ContentBean bean = product.getLive();
            LiveEntryHelper.enterLive(activity, bean.getId(), bean.getTeacher_uid(), bean.getState(), bean.getMode());
        }
        super.finishWithAnim(R.anim.out_from_bottom);
    }

    //权限被拒绝
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A permanent denial goes to a separate handler that is given the storage permission name;
        // otherwise the plain denial handler runs.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            PermissionHelper.handlePermanentlyDenied(this, "存储权限");
        } else {
            PermissionHelper.handleDenied(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Going through finish() applies the live-room entry and the exit animation to back
        // presses as well.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("share", promotion.getUrl());

                cm.setPrimaryClip(mClipData);
                CommonUtil.showShortToast(activity, "链接已复制");
                break;
            case R.id.save_local:
                // Set even when the click is rejected as busy, so onDestroy will keep any
                // generated file.
                saveRequested = true;
                if (shareIdle) {
                    // Without storage permission, EasyPermissions requests it with code 10001, and
                    // a grant arrives in onPermissionsGranted through onRequestPermissionsResult.
                    if (!EasyPermissions.hasPermissions(activity, STORAGE_PERMISSIONS)) {
                        EasyPermissions.requestPermissions(new PermissionRequest.Builder(activity, 10001, STORAGE_PERMISSIONS)
                                .setRationale("您未开启[储存权限]，保存功能无法正常使用，请开启权限").setPositiveButtonText("确认").setNegativeButtonText("返回").build());
                    } else
                        shareOrSave();
                } else
                    CommonUtil.showShortToast(activity, "处理中，稍后再试");
                break;
            case R.id.share_pyq:
                if (shareIdle) {
                    // A cached file is shared directly without locking; otherwise generation
                    // starts and onSave shares the result to Moments.
                    if (CommonUtil.isValidString(savedPath)) {
                        ShareHelper.shareImage(activity, new ShareHelper.ShareBean(savedPath), SHARE_MEDIA.WEIXIN_CIRCLE);
                    } else {
                        shareIdle = false;

                        shareMode = 1;
                        shareView.toShare(false);
                    }

                } else
                    CommonUtil.showShortToast(activity, "处理中，稍后再试");
                break;
            case R.id.share_wx:
                if (shareIdle) {
                    // Same flow as Moments, with mode 2 making onSave share to WeChat chat.
                    if (CommonUtil.isValidString(savedPath)) {

                        ShareHelper.shareImage(activity, new ShareHelper.ShareBean(savedPath), SHARE_MEDIA.WEIXIN);
                    } else {
                        shareIdle = false;

                        shareMode = 2;
                        shareView.toShare(false);
                    }

                } else
                    CommonUtil.showShortToast(activity, "处理中，稍后再试");
                break;
            case R.id.close:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharepic);


        activity = this;
        // Extras must be read before initViews, which needs the promotion.
        readIntentExtras();

        initViews();

        // Runs even when initViews has already called finish, so onDestroy always has a receiver
        // to unregister.
        registerShareReceiver();


        pageTag = "分享课程";
        logCurrentPage(pageTag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Exceptions from unregistering are swallowed so the file cleanup below still runs.
        try {
            unregisterReceiver(shareReceiver);
        } catch (Exception e) {
        }

        //未点击保存且文件存在时删除生成的本地图片
        if(!saveRequested && CommonUtil.isValidString(savedPath)){

            // A file generated only for sharing is deleted; one the user asked to save is kept.
            File savedFile=new File(savedPath);
            if(savedFile.exists())
                savedFile.delete();
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
