/*
 * Shows the bottom bar of a live class, with buttons for courseware, recommended products and a
 * "more" menu. initView wires the click handlers, which later read liveData, liveId, welfareTitle
 * and activity; bindData fills those fields, so it must run before the courseware and product
 * buttons are tapped. showBar, hideBar and toggleBar switch the bar's visibility. The
 * recommended-product badge hides at zero or below and is capped at "99+".
 */
package com.evtetro.dygq.module.live.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.RecommendProductListActivity;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.live.LiveClassDataBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.module.live.interaction.LiveInteractWebDialog;
import com.evtetro.dygq.module.live.interaction.view.RealNameEditDialogView;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.ui.self.dialog.LiveMoreDialog;

public class BottombarViewV2 extends FrameLayout {

    /**
     * showBar reads from this whether the real-name tip for interactive live has been read.
     */
    private SettingsStore permissionChecker;
    private LinearLayout coursewareButton, moreButton;
    private RelativeLayout recommendProductButton;
    private TextView recommendProductNumView;
    private ViewGroup bottomView;
    private Context context;
    private LiveClassDataBean liveData;
    private boolean hasCourseware = false;
    private String pendingText, messageMode = "EVENT_TIC", liveId, welfareTitle;
    private RealNameEditDialogView realNameDialog;
    private BaseActivity activity;

    public BottombarViewV2(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // The context is stored so the courseware click handler can open its dialog with it.
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_live_bottombar_v2, null);
        // FrameLayout keeps only the width and height of these params.
        addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        permissionChecker = new SettingsStore(context);
        coursewareButton = view.findViewById(R.id.btn_course_ware);
        moreButton       = view.findViewById(R.id.btn_course_more);
        recommendProductButton     = view.findViewById(R.id.recommendProductBtn);
        recommendProductNumView = view.findViewById(R.id.recommend_product_num);

        coursewareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick drops taps that come in quick succession, so one press opens a
                // single dialog.
                if (!CommonUtil.isFastClick()) {
                    // Reads liveData, so it needs bindData to have run first.
                    ShareHelper.ShareBean shareBean = new ShareHelper.ShareBean(
                            liveData.getUrl(), liveData.getThumb(), liveData.getTitle(), liveData.getDescription());

                    // User parameters are added to the courseware URL first, and then the live id
                    // from bindData is appended as an id query parameter.
                    String url = ApiUrls.appendUserParams(getContext(), ApiUrls.coursewareUrl());
                    url += "&id=" + liveId;

                    LiveInteractWebDialog.startOrShare(context, url, "课件", shareBean);
                }
            }
        });

        recommendProductButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastClick()) {
                    // Opens the product list with the activity, the live id and the welfare title
                    // stored by bindData.
                    RecommendProductListActivity.start(activity, liveId, 0, welfareTitle, "1");
                }
            }
        });
        moreButton.setOnClickListener(

                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing happens until setCourseMoreListener has been called; after that
                        // each tap builds and shows a new LiveMoreDialog.
                        if (moreClickListener != null) {
                            LiveMoreDialog dialog = new LiveMoreDialog(activity, true);
                            dialog.setOnMoreClickListener(moreClickListener);
                            dialog.show();
                        }
                    }
                });
    }

    public void hideBar() {
        setVisibility(GONE);
        if (bottomView != null) {
            bottomView.setVisibility(GONE);
        }
    }

    /**
     * The badge rule here is the same as in setRecommendProductNum: a count of 150 shows "99+", 99
     * shows "99", and 0 hides the button.
     */
    public void bindData(final BaseActivity activity, final LiveClassDataBean liveClassDataBean, String messageMode) {
        this.activity = activity;
        this.messageMode = messageMode;
        if( liveClassDataBean.getGoods_recommend_count()>0){
            recommendProductButton.setVisibility(VISIBLE);
            // 最大展示99
            if( liveClassDataBean.getGoods_recommend_count()>99){
                recommendProductNumView.setText("99+");
            }else{
                recommendProductNumView.setText(String.valueOf(liveClassDataBean.getGoods_recommend_count()));
            }
        }else{
            recommendProductButton.setVisibility(GONE);
        }
        this.liveData = liveClassDataBean;
        liveId = liveClassDataBean.getId();
        welfareTitle = liveClassDataBean.getWelfare_title();
        // hasCourseware is true only for a non-null courseware string that is not blank after
        // trimming.
        hasCourseware = liveClassDataBean.getCourseware() != null && liveClassDataBean.getCourseware().trim().length() > 0;

    }

    public void showBar() {
        setVisibility(VISIBLE);
        if (!permissionChecker.isInteractLiveRealNameTipRead()) {
            if (bottomView != null)
                bottomView.setVisibility(VISIBLE);
        }
    }

    /**
     * Chooses by the view's real visibility, so a bar that is INVISIBLE as well as one that is
     * GONE goes through showBar.
     */
    public void toggleBar() {
        if (getVisibility() == VISIBLE) {
            hideBar();
        } else {
            showBar();
        }
    }

    /**
     * Package-private, and read only when the more button is tapped, so it can be set at any time
     * after construction.
     */
    LiveMoreDialog.OnMoreClickListener moreClickListener;
    public void setCourseMoreListener(LiveMoreDialog.OnMoreClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    /**
     * Any count of 0 or below hides the button, including negative ones; above 99 the badge reads
     * "99+", for example 100 shows "99+".
     */
    public void setRecommendProductNum(int num){
        if( num>0){
            recommendProductButton.setVisibility(VISIBLE);
            // 最大展示99
            if(num>99){
                recommendProductNumView.setText("99+");
            }else{
                recommendProductNumView.setText(String.valueOf(num));
            }
        }else{
            recommendProductButton.setVisibility(GONE);
        }
    }

    public BottombarViewV2(@NonNull Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottombarViewV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
