/*
 * Shows a swipeable carousel of poster templates built from a promotion-data request, keeps a
 * horizontal thumbnail list in step with it, and hands the chosen poster to a share screen.
 * loadData fetches the data and covers the screen with an overlay. It then gets a QR code URL,
 * either from the qrcode view's callback or built directly, and passes it to buildTemplates, which
 * fills banners but first shows only the first template. When that image loads, the carousel's
 * loader hides the overlay, sets popupDismissed and calls refreshBanner to show the full list. The
 * carousel, the thumbnail adapter and share all rely on banners, currentIndex and each bean's
 * loaded flag, so a page whose image has not loaded cannot be selected or shared.
 */
package com.evtetro.dygq.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.mine.PosterTemplateAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.mine.BannerInfoBean;
import com.evtetro.dygq.bean.gson.mine.MineTaskInfoBean;
import com.evtetro.dygq.bean.gson.mine.accountinfo.AccountInfoBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.databinding.SplitPosterBinding;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.ui.poster.SplitPosterDiyQrcodeOfficialView;
import com.evtetro.dygq.ui.self.dialog.PosterRewardDialog;
import com.evtetro.dygq.util.image.ScalePageTransformer;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;

public class SplitPosterActivity extends ImmesionTransActivity {
    /**
     * Index of the selected poster; share reads it from templateAdapter rather than banners, so
     * both lists must keep the same order.
     */
    public int currentIndex = 0;
    public String taskId;
    /**
     * Replaced as a whole by buildTemplates; the carousel loader and both listeners index it by
     * position, so it must match the list last given to the carousel.
     */
    public List<BannerInfoBean> banners = new ArrayList<>();
    public SplitPosterBinding binding;
    /**
     * All three stay null until loadData succeeds; rewardText is set only when the second reward
     * text is valid.
     */
    public String shareText, shareUrl,rewardText;
    public PosterTemplateAdapter templateAdapter;
    private String id;
    /**
     * False until the first poster image has loaded. While false, page 0 loads at IMMEDIATE
     * priority, and its first successful load triggers refreshBanner exactly once.
     */
    public boolean popupDismissed = false;

    /**
     * "id" is used in the data request; "taskId" is only passed on to the share screen.
     */
    public static void start(Context context, String id, String taskId) {
        Intent intent = new Intent(context, SplitPosterActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("taskId", taskId);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the qrcode view first, then to the base activity.
        binding.qrcodeView.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_split_poster);
        binding.setActivity(this);
        taskId = getIntent().getStringExtra("taskId");
        id = getIntent().getStringExtra("id");

        templateAdapter = new PosterTemplateAdapter(context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.modelList.setLayoutManager(manager);
        binding.modelList.setHasFixedSize(true);
        binding.modelList.setAdapter(templateAdapter);
        templateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Taps on thumbnails whose poster image has not loaded are ignored, so
                // currentIndex only ever points at a loaded poster.
                if(!banners.get(i).isLoaded()){
                    return;
                }
                currentIndex = i;
                templateAdapter.setSelectedPosition(i);
                // Moving the pager also fires onPageSelected, which sets the same index again.
                binding.posterBanner.getViewPager().setCurrentItem(currentIndex, true);
            }
        });

        binding.posterBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping onto an unloaded page snaps back. Example: currentIndex 0, swipe to page
                // 1 before it loads, and setCurrentItem(0) runs, which fires onPageSelected(0) and
                // leaves the index at 0.
                if(!banners.get(position).isLoaded()){
                    binding.posterBanner.getViewPager().setCurrentItem(currentIndex, true);
                    return;
                }
                currentIndex = position;
                templateAdapter.setSelectedPosition(position);
                // Keeps the selected thumbnail visible in the horizontal list.
                binding.modelList.scrollToPosition(currentIndex);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.posterBanner.setIsClipChildrenMode(true);
        binding.posterBanner.setCustomPageTransformer(new ScalePageTransformer());
        binding.posterBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                final LinearLayout emptyLayout = (LinearLayout) view.findViewById(R.id.ll_poster_share_cover_empty);
                final ImageView cover = view.findViewById(R.id.iv_poster_share_cover);
                final ImageView avatar = view.findViewById(R.id.iv_poster_share_user_avatar);
                final ImageView qrcode = view.findViewById(R.id.iv_poster_share_user_qrcode);
                TextView titleText = view.findViewById(R.id.tv_poster_share_user_title);
                TextView subtitleText = view.findViewById(R.id.tv_poster_share_user_hint);

                // Position indexes banners directly; in the first phase the carousel holds a
                // single item, so only position 0 occurs.
                final BannerInfoBean bannerInfo = banners.get(position);
                Priority priority = Priority.LOW;
                // Only the first page loads at top priority, and only while the overlay is still
                // up; every other page loads at LOW.
                if(position == 0 && !popupDismissed){
                    priority = Priority.IMMEDIATE;
                }

                if(position == 0 && !popupDismissed){
                    priority = Priority.IMMEDIATE;
                }

                Glide.with(context).load(bannerInfo.getUrl())
                        .priority(priority)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Only the request's first resource hides this page's empty
                                // placeholder and may close the overlay.
                                if (isFirstResource) {
                                    emptyLayout.setVisibility(View.GONE);
                                    LogUtils.log("图片加载：目前加载第"+position+"张");

                                    // The flag is set before refreshBanner, so when page 0 is
                                    // rebuilt with the full list and loads again, this block does
                                    // not run a second time.
                                    if(!popupDismissed && position == 0){
                                        LogUtils.log("图片加载：关闭弹窗");
                                        binding.emptyLayout.setVisibility(View.GONE);
                                        popupDismissed = true;
                                        refreshBanner();
                                    }
                                }
                                // Marks the bean loaded on every success; this flag gates
                                // thumbnail taps, page selection and share.
                                bannerInfo.setLoaded(true);
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                if (e != null) {
                                    e.printStackTrace();
                                }
                                // If the first image fails, the overlay is hidden but
                                // popupDismissed stays false and refreshBanner is not called, so
                                // the carousel keeps only the first template.
                                if(!popupDismissed && position == 0){
                                    binding.emptyLayout.setVisibility(View.GONE);
                                }
                                return false;
                            }
                        }).into(cover);
                // Avatar, QR code, nickname and hint come from the bean; cover loading alone
                // drives the loaded flag.
                ImageLoader.loadWithListener(context, bannerInfo.getAvatar(), avatar, R.drawable.default_avatar, null);
                ImageLoader.load(context, bannerInfo.getQrcodeUrl(), qrcode);
                titleText.setText("来自" + bannerInfo.getNickname() + "的邀请");
                subtitleText.setText(bannerInfo.getHint());
            }
        });

        loadData();
    }

    public void copyLink() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); //获取剪贴板管理器
        // Copies shareUrl as plain text; before data has loaded this is null.
        ClipData mClipData = ClipData.newPlainText("示例站活动", shareUrl);
        cmb.setPrimaryClip(mClipData);
        CommonUtil.showShortToast(context, "链接已复制到剪贴板");
    }

    /**
     * Swaps the one-item carousel and thumbnail list for the full banners list. Autoplay, clip
     * mode and the transformer are applied again together with the new data.
     */
    public void refreshBanner(){
        binding.posterBanner.setAutoPlayAble(false);
        binding.posterBanner.setIsClipChildrenMode(true);
        binding.posterBanner.setBannerData(R.layout.banner_poster_template, banners);
        binding.posterBanner.setCustomPageTransformer(new ScalePageTransformer());
        templateAdapter.setNewData(banners);
    }

    public void loadData() {
        // The id extra is appended without encoding.
        String url = ApiUrls.appendUserParams(context, ApiUrls.promotionDataUrl());
        url += "&id=" + id;
        LogUtils.log("url:+" + url);
        LogUtils.log("图片加载：显示弹窗");
        // This overlay covers the screen until the first poster image has loaded or failed, or
        // the request fails.
        binding.emptyLayout.setVisibility(View.VISIBLE);
        httpGet(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                // Hiding the overlay here keeps the screen usable after a request failure,
                // including the unparseable or error responses routed below.
                binding.emptyLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                MineTaskInfoBean bean = new Gson().fromJson(result, MineTaskInfoBean.class);
                // A parsed bean with error 0 counts as success; a null bean or any other error
                // code goes to onFailure.
                if (bean != null && bean.getError() == 0) {
                    final MineTaskInfoBean.DataBean dataBean = bean.getData();
                    shareUrl = dataBean.getUrl();
                    binding.setTitle(dataBean.getTitle());
                    binding.setSubtitle(dataBean.getDescription());
                    binding.setImageUrl(dataBean.getTime_text());
                    shareText = dataBean.getShare_text();
                    binding.setContent(dataBean.getShare_text());

                    // 更新选模板海报列表
                    if ("1".equals(dataBean.getUpload_qrcode())) {
                        SplitPosterActivity.this.binding.qrcodeView.setData(activity, dataBean, new SplitPosterDiyQrcodeOfficialView.Callback() {
                            @Override
                            public void onComplete(String qrcodeUrl) {
                                SplitPosterActivity.this.buildTemplates(dataBean, qrcodeUrl);
                            }
                        });
                    } else {
                        String qrcodeUrl = ApiUrls.appendUserParams(SplitPosterActivity.this.context, ApiUrls.qrcodeUrl());
                        // The target URL is appended as a single encoded query value.
                        qrcodeUrl += "&url=" + Uri.encode(dataBean.getUrl());
                        SplitPosterActivity.this.buildTemplates(dataBean, qrcodeUrl);
                    }

                    // 奖励时间信息
                    if (CommonUtil.isValidString(dataBean.getShare_reward_text1())) {
                        SplitPosterActivity.this.binding.rewardLayout.setVisibility(View.VISIBLE);
                        // The first reward text is rendered as HTML markup.
                        SplitPosterActivity.this.binding.rewardTitleText.setText(Html.fromHtml(dataBean.getShare_reward_text1()));
                    } else {
                        SplitPosterActivity.this.binding.rewardLayout.setVisibility(View.GONE);
                    }

                    // banner广告
                    if (CommonUtil.isValidString(dataBean.getBanner())) {
                        // The event image and rule text are shown only when a banner URL is
                        // present.
                        ImageLoader.load(context, dataBean.getBanner(), binding.posterEventImage);
                        SplitPosterActivity.this.binding.eventLayout.setVisibility(View.VISIBLE);
                        SplitPosterActivity.this.binding.ruleText.setVisibility(View.VISIBLE);
                    } else {
                        SplitPosterActivity.this.binding.eventLayout.setVisibility(View.GONE);
                        SplitPosterActivity.this.binding.ruleText.setVisibility(View.GONE);
                    }

                    // When the second reward text is not valid, rewardText keeps its earlier value
                    // and the views that would open its dialog are hidden.
                    if (CommonUtil.isValidString(dataBean.getShare_reward_text2())) {
                        rewardText = dataBean.getShare_reward_text2();
                        SplitPosterActivity.this.binding.rewardText.setVisibility(View.VISIBLE);
                        SplitPosterActivity.this.binding.rewardInfoIcon.setVisibility(View.VISIBLE);
                    } else {
                        SplitPosterActivity.this.binding.rewardText.setVisibility(View.GONE);
                        SplitPosterActivity.this.binding.rewardInfoIcon.setVisibility(View.GONE);
                    }
                } else {
                    onFailure(new Exception("数据获取失败"));
                }
            }
        });
    }

    public void scrollTitleBar() {
        // Posting defers the scroll until after pending layout, so it measures the filled-in
        // content.
        binding.scrollView.post(new Runnable() {
            @Override
            public void run() {
                binding.scrollView.fullScroll(130);
            }
        });
    }


    public void showRewardDialog(){
        // Shows whatever rewardText holds, which may be null if no valid second reward text
        // arrived.
        new PosterRewardDialog(context,rewardText).show();
    }

    public void share(int sharePlatform) {
        // During the first phase the adapter holds only the first template, so only index 0 can be
        // shared.
        BannerInfoBean bannerInfoBean = templateAdapter.getItem(currentIndex);
        if (bannerInfoBean == null) {
            return;
        }
        if(bannerInfoBean.isLoaded() != true){
            CommonUtil.showShortToast(context,"图片加载中,请稍后");
            return;
        }
        // The share screen gets the bean, shareText and taskId along with the chosen platform.
        SplitPosterShareActivity.startWithBanner(context, sharePlatform, bannerInfoBean, shareText, taskId,"1");
    }


    /**
     * Builds one bean per server template. All beans share the same user name, avatar, QR code URL
     * and hint; only url and thumb differ.
     */
    private void buildTemplates(MineTaskInfoBean.DataBean dataBean, String qrcodeUrl) {
        final UserBean user = UserDao.loadCurrentUser(context);
        final String username = user.getUsername();
        final String avatar;
        // The avatar comes from the cached account info when present, otherwise a default URL
        // derived from the user's uid.
        final AccountInfoBean accountInfo = MyApp.accountInfo;
        if (accountInfo != null) {
            avatar = accountInfo.getAvatar();
        } else {
            avatar = ApiUrls.defaultAvatarUrl(user.getUid());
        }

        // A new list, so lists already given to the carousel or adapter are not altered here.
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

        if (!banners.isEmpty()) {
            BannerInfoBean bannerInfo = banners.get(0);
            // Preloading the first image warms Glide's cache for the page loader's request.
            Glide.with(context).load(bannerInfo.getUrl()).preload();
            // 先只显示第一个模板，首图加载完成后再显示全部
            List<BannerInfoBean> firstBannerImage = new ArrayList<>();
            firstBannerImage.add(bannerInfo);

            binding.posterBanner.setAutoPlayAble(false);
            binding.posterBanner.setIsClipChildrenMode(true);
            binding.posterBanner.setBannerData(R.layout.banner_poster_template, firstBannerImage);
            binding.posterBanner.setCustomPageTransformer(new ScalePageTransformer());
            templateAdapter.setNewData(firstBannerImage);
            // The index resets to 0 because the rebuilt lists start at the first template.
            currentIndex = 0;
            templateAdapter.setSelectedPosition(0);

            // With a single template the thumbnail row is hidden and the hint texts change; with
            // two or more the row shows.
            if(banners.size() == 1){
                binding.modelLayout.setVisibility(View.GONE);
                binding.hint1Text.setText("分享到");
                binding.hint2Text.setText("朋友圈");
            }else{
                binding.modelLayout.setVisibility(View.VISIBLE);
                binding.hint1Text.setText("选择模板分享到");
                binding.hint2Text.setText("朋友圈吧~");
            }
        }else{
            // With no templates no image will ever load, so the overlay is hidden here or it would
            // stay up.
            binding.emptyLayout.setVisibility(View.GONE);
        }
    }
}
