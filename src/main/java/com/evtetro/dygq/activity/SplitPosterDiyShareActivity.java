/*
 * Shows the exported poster image and the task's share rewards, and offers copying the share link,
 * a reward detail dialog and sharing to a chosen target. onCreate reads the image file name, the
 * serialized task data and the task id from the intent. If any of them is missing, it shows a
 * toast and returns before loading anything, leaving the other fields null. The loaded fields feed
 * the button methods: shareUrl for copying, rewardText for the dialog, and bitmapFileName with the
 * task's share text for SplitPosterShareActivity.
 */
package com.evtetro.dygq.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.bean.gson.mine.MineTaskInfoBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.databinding.SplitPosterDiyShareBinding;
import com.evtetro.dygq.module.download.ImageStore;
import com.evtetro.dygq.ui.self.dialog.PosterRewardDialog;

/**
 * 海报DIY完成并且分享界面
 */
public class SplitPosterDiyShareActivity extends ImmesionTransActivity {
    public SplitPosterDiyShareBinding binding;
    public String bitmapFileName;
    public Bitmap shareBitmap;
    public MineTaskInfoBean.DataBean dataInfo;
    public String shareUrl;
    public String rewardText;
    private String taskId;

    /**
     * The task data travels as a Serializable extra and is read back in onCreate with
     * getSerializableExtra.
     */
    public static void start(Context context, String bitmapFileName, MineTaskInfoBean.DataBean dataInfo, String taskId) {
        Intent intent = new Intent(context, SplitPosterDiyShareActivity.class);
        intent.putExtra("ShareBitmapFileName", bitmapFileName);
        intent.putExtra("DataInfo", dataInfo);
        intent.putExtra("taskId", taskId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_split_poster_diy_share);
        binding.setActivity(this);
        bitmapFileName = getIntent().getStringExtra("ShareBitmapFileName");
        dataInfo = (MineTaskInfoBean.DataBean)getIntent().getSerializableExtra("DataInfo");
        taskId = getIntent().getStringExtra("taskId");
        if (dataInfo == null || bitmapFileName == null || taskId == null) {
            CommonUtil.showShortToast(context, "缺少参数");
            return;
        }
        // Reloads the poster that SplitPosterDiyInfoActivity.shareImage saved, using its file
        // name.
        shareBitmap = ImageStore.loadBitmap(context, bitmapFileName);
        binding.shareImage.setImageBitmap(shareBitmap);
        shareUrl = dataInfo.getUrl();
        // The first reward text is rendered as HTML; when CommonUtil.isValidString rejects it, the
        // whole reward row is hidden.
        if (CommonUtil.isValidString(dataInfo.getShare_reward_text1())) {
            binding.llReward.setVisibility(View.VISIBLE);
            binding.tvReward.setText(Html.fromHtml(dataInfo.getShare_reward_text1()));
        } else {
            binding.llReward.setVisibility(View.GONE);
        }
        if (CommonUtil.isValidString(dataInfo.getShare_reward_text2())) {
            // rewardText is set only here, so it stays null whenever the second text is rejected
            // and its view is hidden.
            rewardText = dataInfo.getShare_reward_text2();
            binding.tvRewardInfo.setVisibility(View.VISIBLE);
        } else {
            binding.tvRewardInfo.setVisibility(View.GONE);
        }
    }

    /** 复制分享链接 */
    public void copyShareLink() {
        // 获取剪切板管理器
        ClipboardManager myClipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData myClip = ClipData.newPlainText("示例站活动", shareUrl);
        // 设置内容到剪切板
        myClipboard.setPrimaryClip(myClip);
        CommonUtil.showShortToast(context, "链接已复制到剪贴板");
    }

    public void showRewardDialog() {
        PosterRewardDialog dialog = new PosterRewardDialog(context, rewardText);
        dialog.show();
    }

    /**
     * Passes the saved file name rather than a bitmap; type selects the share target and is passed
     * on unchanged.
     */
    public void shareTo(int type) {
        SplitPosterShareActivity.startWithBitmap(context, type, bitmapFileName, dataInfo.getShare_text(), taskId, "2");
    }
}
