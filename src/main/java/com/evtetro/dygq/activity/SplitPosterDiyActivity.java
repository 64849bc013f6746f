/*
 * Shows a swipeable carousel of DIY poster templates built from the same promotion-data request.
 * Each page has an add button that opens the info screen with the current page index and QR code
 * URL. loadData gets a QR code URL, either from the qrcode view's callback or built directly, and
 * buildTemplates then gives the full list to the carousel in one step. The loader registered in
 * setupBanner reads banners by position, so setupBanner runs before any data arrives. The
 * qrcodeUrl field is stored only when the qrcode view supplies it; otherwise it stays null and
 * openInfo passes null.
 */
package com.evtetro.dygq.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.mine.BannerInfoBean;
import com.evtetro.dygq.bean.gson.mine.MineTaskInfoBean;
import com.evtetro.dygq.bean.gson.mine.accountinfo.AccountInfoBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.databinding.ActivitySplitPosterDiyBinding;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.ui.poster.SplitPosterDiyQrcodeOfficialView;
import com.evtetro.dygq.util.image.ScalePageTransformer;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.stx.xhb.androidx.XBanner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SplitPosterDiyActivity extends ImmesionTransActivity {

    public ActivitySplitPosterDiyBinding binding;
    public List<BannerInfoBean> banners = new ArrayList<>();
    /**
     * Starts at 0 and changes only in onPageSelected, which accepts any page.
     */
    public int currentIndex = 0;
    public String taskId;
    private String id;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the qrcode view first, then to the base activity.
        binding.qrcodeView.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Takes taskId before id, the reverse of the other poster screen's start.
     */
    public static void start(Context context,String taskId,String id) {
        Intent intent = new Intent(context, SplitPosterDiyActivity.class);
        intent.putExtra("taskId",taskId);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Set only in the qrcode view callback; the directly built URL in loadData is a local variable
     * and does not reach this field.
     */
    private String qrcodeUrl = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lays content out behind the status bar and asks for dark status bar icons, before the
        // layout is inflated.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_split_poster_diy);
        binding.setActivity(this);

        taskId = getIntent().getStringExtra("taskId");
        id = getIntent().getStringExtra("id");

        // The listeners and page loader must be registered before loadData can supply data.
        setupBanner();
        loadData();
    }

    public void openInfo() {
        // Passes the selected index and the stored QR code URL, which is null when the URL was
        // built directly.
        SplitPosterDiyInfoActivity.startWithId(context, id, taskId,currentIndex,qrcodeUrl);
    }

    public void setupBanner() {
        binding.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // No loaded check here, unlike the other poster screen; every swipe updates the
                // index.
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.banner.setIsClipChildrenMode(true);
        binding.banner.setCustomPageTransformer(new ScalePageTransformer());
        binding.banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                final ImageView cover = (ImageView) view.findViewById(R.id.cover);
                TextView title = (TextView) view.findViewById(R.id.title);
                TextView desc = (TextView) view.findViewById(R.id.desc);
                CircleImageView avatar = view.findViewById(R.id.avatar);
                ImageView qrcode = view.findViewById(R.id.qrcode);
                final RelativeLayout contentLayout = (RelativeLayout) view.findViewById(R.id.content);
                ImageView add = view.findViewById(R.id.add);

                // Position indexes banners, which must be the list last passed to setBannerData.
                final BannerInfoBean bannerInfo = banners.get(position);
                // The first page loads at IMMEDIATE priority, the rest at LOW.
                Priority priority = position == 0 ? Priority.IMMEDIATE : Priority.LOW;
                // Loads the template's thumb image, not its full url, and shows the empty-poster
                // drawable until it arrives.
                Glide.with(context).load(bannerInfo.getThumb())
                        .priority(priority)
                        .placeholder(R.drawable.img_poster_diy_empty)
                        .placeholder(R.drawable.img_poster_diy_empty)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // The content layer holding avatar, QR code and text appears only
                                // once the first cover resource is ready.
                                if (isFirstResource) {
                                    contentLayout.setVisibility(View.VISIBLE);
                                }
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // On failure the content layer stays hidden and the placeholder
                                // remains.
                                return false;
                            }
                        }).into(cover);
                ImageLoader.loadWithListener(context, bannerInfo.getAvatar(), avatar, R.drawable.default_avatar, null);
                ImageLoader.load(context, bannerInfo.getQrcodeUrl(), qrcode);
                title.setText(bannerInfo.getNickname());
                desc.setText(bannerInfo.getHint());
                // Each page's add button opens the info screen for the currently selected index,
                // not necessarily this page's position.
                add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openInfo();
                    }
                });
            }
        });
    }

    public void loadData() {
        String url = ApiUrls.appendUserParams(context, ApiUrls.promotionDataUrl());
        // The id extra is appended without encoding.
        url += "&id=" + id;
        LogUtils.log("url:+" + url);
        httpGet(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                // A failure leaves the screen unchanged; nothing is hidden or reset.
                super.onFailure(e);
            }
            @Override
            public void onResponse(String result) throws Exception {
                // A parsed bean with error 0 counts as success; a null bean or any other code goes
                // to onFailure.
                super.onResponse(result);
                MineTaskInfoBean bean = new Gson().fromJson(result, MineTaskInfoBean.class);
                if (bean != null && bean.getError() == 0) {
                    final MineTaskInfoBean.DataBean dataBean = bean.getData();
                    // With "1", building waits for the qrcode view's onComplete, which also stores
                    // the URL; otherwise the URL is built and used at once.
                    if ("1".equals(dataBean.getUpload_qrcode())) {
                        SplitPosterDiyActivity.this.binding.qrcodeView.setData(activity, dataBean, new SplitPosterDiyQrcodeOfficialView.Callback() {
                            @Override
                            public void onComplete(String qrcodeUrl) {
                                SplitPosterDiyActivity.this.qrcodeUrl = qrcodeUrl;
                                SplitPosterDiyActivity.this.buildTemplates(dataBean,qrcodeUrl);
                            }
                        });
                    } else {
                        String qrcodeUrl = ApiUrls.appendUserParams(SplitPosterDiyActivity.this.context, ApiUrls.qrcodeUrl());
                        qrcodeUrl += "&url=" + Uri.encode(dataBean.getUrl());
                        SplitPosterDiyActivity.this.buildTemplates(dataBean,qrcodeUrl);
                    }

                    // These settings run right after the branch above, so in the callback case
                    // they are applied before any templates are given to the carousel.
                    SplitPosterDiyActivity.this.binding.banner.setAutoPlayAble(false);
                    SplitPosterDiyActivity.this.binding.banner.setIsClipChildrenMode(true);
                    SplitPosterDiyActivity.this.binding.banner.setCustomPageTransformer(new ScalePageTransformer());
                } else {
                    onFailure(new Exception("数据获取失败"));
                }
            }
        });
    }


    /**
     * Builds one bean per server template. All beans share the same user name, avatar, QR code URL
     * and hint; the avatar comes from cached account info or a default URL derived from the uid.
     */
    private void buildTemplates(MineTaskInfoBean.DataBean dataBean, String qrcodeUrl) {
        final UserBean user = UserDao.loadCurrentUser(context);
        final String username = user.getUsername();
        final String avatar;
        final AccountInfoBean accountInfo = MyApp.accountInfo;
        if (accountInfo != null) {
            avatar = accountInfo.getAvatar();
        } else {
            avatar = ApiUrls.defaultAvatarUrl(user.getUid());
        }

        banners = new ArrayList<>();
        for (MineTaskInfoBean.DataBean.PosterTemplateBean template : dataBean.getPoster_template()) {
            BannerInfoBean bannerInfoBean = new BannerInfoBean();
            bannerInfoBean.setUrl(template.getUrl());
            bannerInfoBean.setThumb(template.getThumb());
            // The hint falls back to a fixed prompt when the buy reward text is not valid.
            bannerInfoBean.setHint(CommonUtil.isValidString(dataBean.getBuy_reward_text()) ? dataBean.getBuy_reward_text() : "扫描右侧二维码");
            bannerInfoBean.setNickname(username);
            bannerInfoBean.setAvatar(avatar);
            bannerInfoBean.setQrcodeUrl(qrcodeUrl);
            banners.add(bannerInfoBean);
        }

        // The whole list goes to the carousel at once; with no templates it receives an empty
        // list.
        binding.banner.setBannerData(R.layout.banner_poster_diy_template, banners);
    }
}
