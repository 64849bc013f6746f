/*
 * Shows a single ad image card picked from a list, and keeps the card hidden until some candidate
 * qualifies. setData walks the list in order and takes the first ad that was never closed, or
 * whose close record is older than the timeout in seconds. It then loads that ad's image, makes a
 * tap open the link and report the click, makes the card visible and reports the impression.
 * Closing hides the card, notifies the Callback and stores the ad id with the close time in
 * ClosedAdStore, which later setData calls read. setType chooses the analytics event names, so it
 * must be called before setData for the show event to be counted.
 */
package com.evtetro.dygq.ui.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.ad.AdDataBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.databinding.ViewContentAdBinding;
import com.evtetro.dygq.prefs.AdSetting;
import com.evtetro.dygq.prefs.ClosedAdStore;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.List;

public class ContentAdView extends FrameLayout {

    private ViewContentAdBinding dataBinding;

    private Callback callback;

    private AdDataBean data;

    private ClosedAdStore adSettingSP;

    /**
     * In seconds; the default is 1800. Each setData call overwrites it, and it is both the
     * reappear threshold and the value saved with a close record.
     */
    private long timeout = 30 * 60;

    //对应的接口type
    private int type = -1;

    /**
     * Impression event names indexed by type (0, 1, 2 as listed in setType); any other type sends
     * no show event.
     */
    private String[] showEventId = new String[] {
            "gz_content_ad_musicbox_show",
            "gz_content_ad_pu_show",
            "gz_content_ad_jiemu_show",
    };

    /**
     * Click event names, indexed the same way as showEventId.
     */
    private String[] clickEventId = new String[] {
            "gz_content_ad_musicbox_click",
            "gz_content_ad_pu_click",
            "gz_content_ad_jiemu_click",
    };

    /**
     * When this is null, onShow and onAdClick skip both the server report and the analytics event.
     */
    private BaseActivity activity;

    public ContentAdView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ContentAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ContentAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors end here, so every instance inflates its layout into itself, wires
     * the close button and starts out GONE until setData picks an ad.
     */
    private void init(Context context) {
        activity = CommonUtil.findBaseActivity(context);
        adSettingSP = new ClosedAdStore(context);
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_content_ad, this, true);

        dataBinding.closeCard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);

                if (callback != null) {
                    callback.onClose();
                }

                // data stays null until setData has selected an ad, so a close before that records
                // nothing; the close time is saved in epoch seconds.
                if (data != null) {
                    // 保存关闭项
                    AdSetting setting = new AdSetting(data.getId(),
                            new Date().getTime() / 1000,
                            timeout);
                    adSettingSP.saveClosedAd(setting);
                }
            }
        });

        setVisibility(GONE);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The timeout is stored before the empty check, so even a null or empty list updates it.
     * Example: an ad closed at 1000 s with a timeout of 1800 is skipped at 2500 s (gap 1500), but
     * chosen at 2801 s (gap 1801).
     */
    public void setData(List<AdDataBean> data, long timeout) {
        this.timeout = timeout;

        // A null or empty list leaves both visibility and the current ad unchanged.
        if (data == null || data.size() <= 0) {
            return;
        }

        AdDataBean selectedAd = null;

        for (AdDataBean item : data) {
            AdSetting adSetting = adSettingSP.getClosedAd(item.getId());
            if (adSetting == null) {
                // 没有关闭过，可以显示广告
                selectedAd = item;
                break;
            }
            else {
                // 时间超过了一定时间。又可以显示了
                long now = new Date().getTime() / 1000;
                long gap = now - adSetting.getAddTime();
                if (gap > timeout) {
                    selectedAd = item;
                    break;
                }
            }
        }

        if (selectedAd != null) {
            // An ad that has no setting ends the method here; later ads in the list are not tried,
            // and the view keeps its previous state.
            if (selectedAd.getSetting() == null) {
                return;
            }

            this.data = selectedAd;
            ImageLoader.load(getContext(), selectedAd.getSetting().getImageurl(), dataBinding.adImage);

            // The listener reads this.data when the tap happens, so it always uses the ad from the
            // latest successful setData.
            dataBinding.adCard.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a valid link, a tap neither navigates nor reports a click.
                    if (CommonUtil.isValidString(ContentAdView.this.data.getSetting().getLinkurl())) {
                        WebViewActivity.start(getContext(), ContentAdView.this.data.getSetting().getLinkurl(), ContentAdView.this.data.getSetting().getAlt());
                        onAdClick(ContentAdView.this.data.getId());
                    }
                }
            });

            setVisibility(VISIBLE);
            onShow(selectedAd.getId());
        }
    }

    /**
     * 点击时上报广告跟踪并统计打点
     */
    private void onAdClick(String id) {
        if (activity != null) {
            String url = ApiUrls.posterClickUrl(id);
            url = ApiUrls.appendUserParams(
                    activity,
                    url
            );
            activity.requestWithCallback(
                    url,
                    new FileDownloader.DownloadCallback() {
                        @Override
                        public void onResponse(String response) throws Exception {
                            super.onResponse(response);
                        }

                        @Override
                        public void onFailure(Exception e) {
                            super.onFailure(e);
                        }
                    }
            );

            // 打点统计
            if (type >= 0 && type < clickEventId.length) {
                MobclickAgent.onEvent(activity, clickEventId[type]);
            }
        }
    }

    /**
     * 显示广告后的访问
     */
    private void onShow(String id) {
        // 上报广告展示并统计打点
        if (activity != null) {
            // Any exception from building or sending the report is swallowed. Because
            // callback.onShow runs inside this block, it fires only when activity is non-null and
            // nothing failed before it.
            try {
                // The id is appended raw as a query parameter to the show URL.
                String url = ApiUrls.posterShowUrl() + "&id=" + id;
                url = ApiUrls.appendUserParams(
                        activity,
                        url
                );
                activity.requestWithCallback(
                        url,
                        new FileDownloader.DownloadCallback() {
                            @Override
                            public void onResponse(String response) throws Exception {
                            }

                            @Override
                            public void onFailure(Exception e) {

                            }
                        }
                );

                // 打点统计
                if (type >= 0 && type < showEventId.length) {
                    MobclickAgent.onEvent(activity, showEventId[type]);
                }
                if (callback != null) {
                    this.callback.onShow();
                }

            }
            catch (Exception ex) {
            }
        }
    }

    /**
     * Set this before setData so that the impression event uses the right index.
     */
    public void setType(int type) {
        // 0:音乐盒，1:铺，2:节目
        this.type = type;
    }

    public void setDimensionRatio(String ratio) {
        // The cast requires adCard to be a direct child of a ConstraintLayout in view_content_ad.
        // The ratio, for example "16:9", is written into the existing params object.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) dataBinding.adCard.getLayoutParams();
        params.dimensionRatio = ratio;
    }

    /**
     * onClose fires after the user taps close and the card is hidden; onShow fires after the
     * impression report has been sent.
     */
    public interface Callback {
        public void onClose();
        public void onShow();
    }
}
