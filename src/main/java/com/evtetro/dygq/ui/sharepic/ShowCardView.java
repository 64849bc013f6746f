/*
 * Renders a live-course share card offscreen and hands the result back as a bitmap. setInfo fills
 * the text views from the ProductBean and the current account, then starts three image loads: the
 * thumbnail, the QR code and the avatar. Each load, whether it succeeds or fails, sets its own
 * flag and calls goGenerate. Once all three flags are true, a message is posted with a one-second
 * delay, and the handler draws the view into a bitmap, passes it to the listener and hides the
 * loading view. The hosting context must be a BaseActivity, because both setInfo and the handler
 * cast it.
 */
package com.evtetro.dygq.ui.sharepic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.evtetro.dygq.bean.gson.mine.accountinfo.AccountInfoBean;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.joooonho.SelectableRoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShowCardView extends FrameLayout {

    private TextView sperkerView;
    private TextView timeView;
    private TextView titleView;
    private CircleImageView avatarView;
    private TextView usernameView;
    private TextView idView;
    private ImageView urlcodeView;
    private ImageView logintipView;
    private SelectableRoundedImageView thumbView;
    private RelativeLayout infobar;

    /**
     * Fixed pixel width used for the measure spec, the layout bounds and the bitmap. The infobar
     * width of 916 set in setInfo matches it.
     */
    public static final float IMAGE_WIDTH = 916;
    /**
     * Static and mutable, so it is shared by every instance. setInfo sets it to 1498 for a long
     * title or 1440 for a short one; without a valid title it keeps whatever value it already had,
     * starting at 1498.
     */
    public static float IMAGE_HEIGHT = 1498;

    /**
     * Readiness flags for the thumbnail, avatar and QR code. This class sets them to true on load
     * failure as well as on success, so a failed image does not stop the card from being
     * generated.
     */
    boolean isThumb, isAvatar, isCode;

    OnDrawImageListener mOnDrawImageListener;

    public interface OnDrawImageListener {
        void onDrawFinish(Bitmap bitmap);
    }

    public ShowCardView(@NonNull Context context) {
        super(context);
        init();
    }

    public ShowCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Called after each image settles. Only the call that finds all three flags true posts message
     * 1, which the handler turns into the bitmap.
     */
    private void goGenerate() {
        if (isThumb && isAvatar && isCode)  //三个图都ready ,延时一秒再生成分享图
            mHandler.sendEmptyMessageDelayed(1, 1000);
    }

    private void init() {
        // Inflating with this as the root attaches the layout's children directly to this
        // FrameLayout, so the lookups below find them.
        View view = View.inflate(getContext(), R.layout.share_card_layout, this);
        infobar = view.findViewById(R.id.infobar);
        sperkerView = view.findViewById(R.id.speaker);
        timeView = view.findViewById(R.id.starttime);
        titleView = view.findViewById(R.id.title);
        usernameView = view.findViewById(R.id.username);
        idView = view.findViewById(R.id.id);
        logintipView = view.findViewById(R.id.logintip);
        urlcodeView = view.findViewById(R.id.url_code);
        thumbView = view.findViewById(R.id.thumb);
        avatarView = view.findViewById(R.id.avatar);
    }

    ProductBean bean;

    /**
     * Measures with EXACTLY specs and lays out at the origin, so the view gets its full size even
     * if it was never attached to a window. For 916 x 1440 the ARGB_8888 bitmap takes 916 * 1440 *
     * 4 = 5,276,160 bytes.
     */
    public Bitmap createImage() {
        int width = MeasureSpec.makeMeasureSpec((int) IMAGE_WIDTH, MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec((int) IMAGE_HEIGHT, MeasureSpec.EXACTLY);
        LogUtils.log("IMAGE_HEIGHT:" + IMAGE_HEIGHT);
        measure(width, height);
        layout(0, 0, (int) IMAGE_WIDTH, (int) IMAGE_HEIGHT);
        Bitmap bitmap = Bitmap.createBitmap((int) IMAGE_WIDTH, (int) IMAGE_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        return bitmap;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the view. Only what
     * == 1 is acted on, and that is the message goGenerate sends.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                Bitmap bitmap = createImage();
                if (mOnDrawImageListener != null) {
                    mOnDrawImageListener.onDrawFinish(bitmap);
                }
                ((BaseActivity)getContext()).hideLoadingView();
            }
        }
    };

    public void setInfo(ProductBean bean, OnDrawImageListener mOnDrawImageListener) {
        this.mOnDrawImageListener = mOnDrawImageListener;
        ((BaseActivity)getContext()).showLoadingView();
        this.bean = bean;
        PersonBean teacher_info = bean.getTeacher_info();
        // The teacher name comes from teacher_info first and falls back to the live's teacher. If
        // neither is present it stays empty and the speaker line is left unset.
        String teacher = "";
        if (teacher_info != null) {
            teacher = bean.getTeacher_info().getUsername();
        } else {
            if (bean.getLive() != null && bean.getLive().getTeacher() != null)
                teacher = bean.getLive().getTeacher().getUsername();
        }
        String time = "";
        String title = "";
        String thumb = "";
        if (bean.getLive() != null) {
            ContentBean live = bean.getLive();
            time = live.getStart_time();
            title = live.getTitle();
            thumb = live.getThumb();
        }
        if (CommonUtil.isValidString(teacher)) {
            // This heading is only kept when there is no valid live title; otherwise the bracketed
            // title below replaces it.
            titleView.setText(teacher + "老师的直播课");
            sperkerView.setText("主讲人：" + teacher);
        }
        if (CommonUtil.isValidString(time)) {
            timeView.setText("开播时间：" + time);
        }
        if (CommonUtil.isValidString(title)) {
            String s = "《" + title + "》";
            titleView.setText(s);
            // The bracketed title is measured in pixels with titleView's own paint. Above 822 the
            // taller 980 background and a 1498 image height are chosen, otherwise 922 and 1440.
            // For example, a title measuring 900 px gives 980 and 1498; the 58 px gap is the same
            // in both cases.
            TextPaint textPaint = titleView.getPaint();
            float v = textPaint.measureText(s);
            int titleWidth = (int) v;
            int theight;
            int bgResId;
            if (titleWidth > 822) {
                theight = 980;
                bgResId = R.drawable.bg_sharepic_2;
                IMAGE_HEIGHT = 1498;
            } else {
                theight = 922;
                bgResId = R.drawable.bg_sharepic_1;
                IMAGE_HEIGHT = 1440;
            }
            // Places the infobar below the thumbnail, centred, at the chosen height, so that its
            // background and the total image height change together.
            RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(916, theight);
            ll.addRule(RelativeLayout.BELOW,R.id.thumb);
            ll.addRule(RelativeLayout.CENTER_HORIZONTAL);
            infobar.setLayoutParams(ll);
            infobar.setBackgroundResource(bgResId);
        }
        if (CommonUtil.isValidString(thumb)) {
            // Both callbacks return false, which lets Glide go on to put the loaded image or the
            // error into thumbView as usual.
            ImageLoader.loadWithListener(getContext(), thumb, thumbView,0,new RequestListener() {
                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    isThumb = true;
                    goGenerate();
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    isThumb = true;
                    goGenerate();
                    return false;
                }
            });
        } else {
            // With no thumbnail URL, a default image is shown and the flag is set at once, within
            // this call.
            thumbView.setImageResource(R.drawable.default_live_thumb);
            isThumb = true;
            goGenerate();
        }

        if (CommonUtil.isValidString(bean.getUrl())) {
            // Uri.encode escapes the share URL, so its own ? and & characters cannot break the
            // query string of the QR service URL.
            String url = ApiUrls.appendUserParams(getContext(), ApiUrls.qrcodeUrl()) + "&url=" + Uri.encode(bean.getUrl());
            ImageLoader.loadWithListener(getContext(), url, urlcodeView,0,new RequestListener() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    // A failed QR load warns the user but still marks the code as ready, so the
                    // card is generated without it.
                    CommonUtil.showShortToast(getContext(), "获取分享链接失败！");
                    isCode = true;
                    goGenerate();
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    isCode = true;
                    goGenerate();
                    return false;
                }
            });
        } else {
            CommonUtil.showShortToast(getContext(), "获取分享链接失败！");
            isCode = true;
            goGenerate();
        }

        // The avatar and username come from the app-wide MyApp.accountInfo; with no account, the
        // default avatar is used and the username is left unset.
        final AccountInfoBean accountInfo = MyApp.accountInfo;
        if (accountInfo != null) {
            if (CommonUtil.isValidString(accountInfo.getAvatar())) {
                ImageLoader.loadWithListener(getContext(), accountInfo.getAvatar(), avatarView, R.drawable.default_avatar,
                        new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                isAvatar = true;
                                goGenerate();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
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
            // Names longer than seven characters are cut to their first seven plus "...", so a
            // 10-character name shows as 7 characters followed by the ellipsis.
            if (accountInfo.getUsername().length() > 7) {
                usernameView.setText(accountInfo.getUsername().substring(0, 7) + "...");
            } else {
                usernameView.setText(accountInfo.getUsername());
            }
        } else {
            avatarView.setImageResource(R.drawable.default_avatar);
            isAvatar = true;
            goGenerate();
        }
        idView.setText("ID:" + UserDao.getUserId(getContext()));

        int loginWay = new SettingsStore(getContext()).getLoginWay();
        // Maps the stored login way to a small icon. Values not listed here, such as 2, leave
        // logintipView unchanged.
        switch (loginWay) {
            case 7:
                logintipView.setImageResource(R.drawable.icon_s_sms);
                break;
            case 1:
                logintipView.setImageResource(R.drawable.icon_s_mobile);
                break;
            case 6:
                logintipView.setImageResource(R.drawable.icon_s_wb);
                break;
            case 5:
                logintipView.setImageResource(R.drawable.icon_s_wx);
                break;
            case 4:
                logintipView.setImageResource(R.drawable.icon_s_qq);
                break;
            case 3:
                logintipView.setImageResource(R.drawable.icon_s_cutename);
                break;
        }
    }

}
