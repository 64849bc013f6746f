/*
 * Builds a course share card off screen and turns it into a 1000-pixel-wide bitmap, which it can
 * then save and copy to the gallery. setInfo clears the state, fills in the texts and starts
 * loading the blurred background, the thumbnail, the QR code and, when show_avatar is "1", the
 * avatar. Each load sets its flag when it completes and calls goGenerate. Once every required flag
 * is true, goGenerate records start_time and posts message 1 with a one-second delay. The handler
 * draws the bitmap once, notifies the listener, hides the loading view and, if toShare has already
 * been called, writes the file and reports its path. toShare may be called before or after that
 * countdown starts.
 */
package com.evtetro.dygq.ui.sharepic;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.expand.ExpandBean;
import com.evtetro.dygq.bean.gson.mine.accountinfo.AccountInfoBean;
import com.evtetro.dygq.blur.BlurImageLoader;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.sharepic.SharePicUtils;
import com.evtetro.dygq.module.download.ImageStore;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.joooonho.SelectableRoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.net.URLEncoder;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 分享图片界面
 */
public class ShareView extends FrameLayout {

    private TextView sperkerView;
    private TextView titleView;
    private TextView usernameView;
    private ImageView bgView;
    private ImageView urlcodeView;
    private SelectableRoundedImageView thumbView;
    private CircleImageView avatarView;
    private TextView desView;
    private View userLayout;
    private TextView url_tipView;
    private View centerLayout;
    /**
     * Loads the thumbnail blurred into bgView; its ready callback is the only place isBg becomes
     * true.
     */
    private BlurImageLoader mBlurringUtil;

    public ShareView(@NonNull Context context) {
        super(context);
        init();
    }

    public ShareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View view = View.inflate(getContext(), R.layout.share_view_layout, this);
        sperkerView = (TextView) view.findViewById(R.id.speaker);
        titleView = (TextView) view.findViewById(R.id.title);
        usernameView = (TextView) view.findViewById(R.id.username);
        bgView = (ImageView) view.findViewById(R.id.bg);
        mBlurringUtil = new BlurImageLoader(getContext(), bgView, 15, 5);
        mBlurringUtil.setReadyListener(new BlurImageLoader.BlurReadyListener() {
            @Override
            public void onReady() {
                isBg = true;
                goGenerate();
            }
        });
        urlcodeView = (ImageView) view.findViewById(R.id.url_code);
        thumbView = (SelectableRoundedImageView) view.findViewById(R.id.thumb);
        avatarView = (CircleImageView) view.findViewById(R.id.avatar);
        desView = (TextView) view.findViewById(R.id.des);
        userLayout = view.findViewById(R.id.userlayout);
        url_tipView = (TextView) view.findViewById(R.id.url_tip);
        centerLayout = view.findViewById(R.id.centerlayout);
    }

    /**
     * Set by toShare and cleared by setInfo; tells the handler to save the drawn image after it is
     * built.
     */
    private boolean istoShare;

    private final float IMAGE_WIDTH = 1000;

    /**
     * The flags below are set only by load completions and reset in setInfo.
     */
    boolean isBg;
    boolean isAvatar;
    boolean isThumb;
    boolean isCode;
    /**
     * Set by toShare; when true, the handler also copies the saved file to the gallery.
     */
    boolean isSave;
    /**
     * Stays 0 until all images are ready; toShare treats 0 as "countdown not started".
     */
    long start_time;
    ExpandBean bean;
    /**
     * Cached result; null means it has not been drawn since the last setInfo.
     */
    Bitmap image;

    /**
     * The avatar counts only when show_avatar is "1", e.g. with "0" an unset isAvatar does not
     * block. Each qualifying call restamps start_time and queues another message, but the image ==
     * null check keeps it from being redrawn. bean must already have been set by setInfo.
     */
    private void goGenerate() {
        if (isBg && isThumb && isCode && (!"1".equals(bean.getShow_avatar()) || isAvatar)) {
            start_time = System.currentTimeMillis();
            mHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }


    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Only the first message after setInfo draws; later messages reuse the bitmap and
                // only save.
                if (image == null) {
                    image = createImage();
                    if (mOnDrawImageListener != null)
                        mOnDrawImageListener.onDrawFinish(image);
                    ((BaseActivity) getContext()).hideLoadingView();
                }
                if (istoShare) {
                    String picName = SharePicUtils.getExpandPicName(getContext(), bean.getId());
                    // Without a valid name nothing is written and onSave is not called.
                    if (CommonUtil.isValidString(picName)) {
                        String savePath;
                        savePath = SharePicUtils.saveBitmap(image, picName, new File(CommonUtil.getCacheDirectory(getContext()), "/DYGQ/sharepic/"));
                        LogUtils.log("path:" + savePath);
                        if (isSave) {
                            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            BaseActivity baseActivity = CommonUtil.findBaseActivity(getContext());
                            boolean b = EasyPermissions.hasPermissions(baseActivity, perms);
                            // Without storage permission it shows a toast, requests permission
                            // with code 10007 and returns before onSave. The cache file stays
                            // written.
                            if (!b) {
                                Toast.makeText(baseActivity, "您未开启[储存权限]，保存到相册失败", Toast.LENGTH_SHORT).show();
                                EasyPermissions.requestPermissions(new PermissionRequest.Builder(baseActivity, 10007, perms).setRationale("保存到相册需要使用存储权限").setPositiveButtonText("确认").setNegativeButtonText("返回").build());
                                return;
                            }
                            ImageStore.saveFileToGallery(getContext(), new File(savePath));
                        }
                        // Reports the cache path whether or not the gallery copy was made.
                        if (mOnDrawImageListener != null)
                            mOnDrawImageListener.onSave(savePath);
                    }
                }
            }

        }
    };

    /**
     * Reported only for avatar and thumbnail load failures; the matching flag is left false, so
     * goGenerate's condition cannot be met from that load.
     */
    private void onFailed() {
        if (mOnDrawImageListener != null) {
            mOnDrawImageListener.onFailed();
        }
    }

    /**
     * Measures centerLayout unconstrained (a spec of 0 is UNSPECIFIED) and adds a fixed
     * 24+35+50+61 = 170, plus 70 for each title line beyond the first. For example, 800 measured
     * and three lines gives 800+170+140 = 1110. It then lays the whole view out at exactly
     * 1000×1110 and draws it into an ARGB_8888 bitmap of about 4.4 MB.
     */
    public Bitmap createImage() {
        int widTpec = MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY);
        centerLayout.measure(0, 0);
        int height = centerLayout.getMeasuredHeight() + 24 + 35 + 50 + 61;
        // The line count comes from the title's most recent layout.
        if (titleView.getLineCount() > 1) {
            height += (titleView.getLineCount() - 1) * 70;
        }
        LogUtils.log("cheight:" + height + ":" + centerLayout.getMeasuredWidth());
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        measure(widTpec, heightSpec);
        layout(0, 0, 1000, height);
        Bitmap bitmap = Bitmap.createBitmap(1000, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        return bitmap;

    }

    @SuppressLint("SetTextI18n")
    public void setInfo(final ExpandBean bean) {
        start_time = 0;
        istoShare = false;
        image = null;
        isBg = false;
        isAvatar = false;
        isThumb = false;
        isCode = false;
        // Drops any pending draw from the previous bean so it cannot capture half-updated views.
        mHandler.removeMessages(1);
        ((BaseActivity) getContext()).showLoadingView();
        this.bean = bean;
        if ("1".equals(bean.getShow_avatar())) {
            userLayout.setVisibility(VISIBLE);
            final AccountInfoBean info = MyApp.accountInfo;
            // With no account info, the default avatar is used and no username is set.
            if (info != null) {
                if (CommonUtil.isValidString(info.getAvatar())) {
                    ImageLoader.loadWithListener(getContext(), info.getAvatar(), avatarView, R.drawable.default_avatar, new RequestListener() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                            onFailed();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            isAvatar = true;
                            goGenerate();
                            return false;
                        }
                    });
                } else {
                    avatarView.setImageResource(R.drawable.default_avatar);
                    isAvatar = true;
                    goGenerate();
                }
                // The username width is capped at 781 minus the width of the invite suffix. For
                // example, with a 200 px suffix the cap is 581: a 500 px name keeps 500, and a 700
                // px name is clipped to 581.
                int nicknameSize = (int) (usernameView.getPaint().measureText(info.getUsername()));
                int moreSize = (int) (781 - usernameView.getPaint().measureText(" 邀请你一起学习"));
                LinearLayout.LayoutParams usernameParams = new LinearLayout.LayoutParams(Math.min(nicknameSize, moreSize), ViewGroup.LayoutParams.WRAP_CONTENT);
                usernameView.setLayoutParams(usernameParams);
                usernameView.setText(info.getUsername());
            } else {
                avatarView.setImageResource(R.drawable.default_avatar);
                isAvatar = true;
                goGenerate();
            }
        } else {
            // isAvatar stays false here, which goGenerate ignores when show_avatar is not "1".
            userLayout.setVisibility(GONE);
        }

        if (CommonUtil.isValidString(bean.getUsername())) {
            sperkerView.setVisibility(VISIBLE);
            sperkerView.setText("主讲人：" + bean.getUsername());
        } else {
            sperkerView.setVisibility(GONE);
        }
        if (CommonUtil.isValidString(bean.getDescription())) {
            desView.setVisibility(VISIBLE);
            desView.setText(bean.getDescription());
        } else {
            desView.setVisibility(GONE);
        }
        titleView.setText(bean.getCourse_title());

        // Runs even for an empty thumb, falling back to the default drawable; its ready callback
        // drives isBg.
        mBlurringUtil.displayBlurUrl(bean.getThumb(), R.drawable.default_live_thumb);
        if (CommonUtil.isValidString(bean.getThumb())) {
            ImageLoader.loadWithListener(getContext(), bean.getThumb(), thumbView, 0, new RequestListener() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    onFailed();
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    isThumb = true;
                    goGenerate();
                    return false;
                }
            });
        } else {
            thumbView.setImageResource(R.drawable.default_live_thumb);
            isThumb = true;
            goGenerate();
        }
        String url = "";
        if (CommonUtil.isValidString(bean.getUrl())) {
            try {
                // The QR endpoint with the user parameters, plus the share URL encoded as UTF-8.
                url = ApiUrls.appendUserParams(getContext(), ApiUrls.qrcodeUrl()) + "&url=" + URLEncoder.encode(bean.getUrl(), "utf-8");
            } catch (Exception e) {
                // 拼接失败时以空地址加载，由加载回调继续生成流程
            } finally {
                // Runs even when building the URL threw, so it loads with an empty address; both
                // callbacks set isCode, so the QR code never blocks generation.
                LogUtils.log("url:" + url);
                ImageLoader.loadWithListener(getContext(), url, urlcodeView, 0, new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        // Failure shows a toast but still lets generation continue without a
                        // loaded code.
                        CommonUtil.showShortToast(getContext(), "获取分享链接失败！");
                        isCode = true;
                        ShareView.this.goGenerate();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        isCode = true;
                        ShareView.this.goGenerate();
                        return false;
                    }
                });
            }
        } else {
            // With no share URL, no QR load is started and isCode is set at once.
            CommonUtil.showShortToast(getContext(), "获取分享链接失败！");
            isCode = true;
            goGenerate();
        }

        if (CommonUtil.isValidString(bean.getBuyer_reward_text())) {
            url_tipView.setText("扫码领" + bean.getBuyer_reward_text());
        } else {
            url_tipView.setText("扫码收看课程");
        }

    }

    OnDrawImageListener mOnDrawImageListener;

    public void setOnDrawImageListener(OnDrawImageListener listener) {
        this.mOnDrawImageListener = listener;
    }

    public interface OnDrawImageListener {
        void onSave(String path);

        void onFailed();

        void onDrawFinish(Bitmap bitmap);
    }

    /**
     * picname is a file path. If the file exists it is copied straight to the gallery with no
     * redraw and no onSave; otherwise it goes through toShare with saving.
     */
    public void toSave(String picname) {

        File file = new File(picname);
        if (file.exists()) {
            ImageStore.saveFileToGallery(getContext(), file);
        } else {
            toShare(true);
        }
    }

    public void toShare(boolean isSave) {
        // Set before the start_time check so that a countdown started later still sees them.
        istoShare = true;
        this.isSave = isSave;
        long t = System.currentTimeMillis();
        long diff_time = t - start_time;
        // goGenerate's delayed message will handle sharing once all images are ready.
        if (start_time == 0) {
            //倒计时没开始
            return;
        }
        // Reschedules the remaining time. For example, 400 ms after start the delay is 600 ms; at
        // 1000 ms or later it posts immediately, and the image, already drawn, is only saved.
        mHandler.removeMessages(1);
        if (diff_time >= 1000) {
            mHandler.sendEmptyMessage(1);
        } else {
            mHandler.sendEmptyMessageDelayed(1, 1000 - diff_time);
        }
    }


}
