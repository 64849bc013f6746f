/*
 * Builds a bottom-anchored grid dialog of share actions for a ShareHelper.ShareBean and dispatches
 * taps on them. populateGrid lists five fixed targets from two parallel arrays, three extra link
 * actions when the bean has a webpage URL, and a feedback action last. The adapter's click handler
 * maps the first five positions to SHARE_MEDIA values and hands them to ShareHelper; it matches
 * the remaining items by their title text. Every handled tap then dismisses the dialog.
 */
package com.evtetro.dygq.share;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.FeedBackActivity;
import com.evtetro.dygq.activity.SharetoDynamicActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.self.dialog.BaseDialog;
import com.evtetro.dygq.player.video.DensityUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

public class ShareDialog extends BaseDialog {
    /**
     * This array runs parallel to shareTitles: index i of each forms one grid item, so the two
     * arrays must stay the same length.
     */
    private int[] shareIcons = new int[]{
            R.drawable.share_wechat,
            R.drawable.share_penyouquan,
            R.drawable.share_qq,
            R.drawable.share_qqzone,
            R.drawable.share_weibo
    };
    private String[] shareTitles = new String[]{
            "微信好友",
            "朋友圈",
            "QQ好友",
            "QQ空间",
            "微博"
    };
    ShareHelper.ShareBean shareBean;
    // 分享方向
    public Orientation orientation = Orientation.VERTICAL;
    Context context;

    public enum Orientation {
        VERTICAL, //默认竖向
        HORIZONTAL
    }


    public ShareDialog(final Context context, final ShareHelper.ShareBean shareBean) {
        super(context, R.style.loading_dialog);
        this.context = context;
        this.shareBean = shareBean;
        setupViews();
    }

    public ShareDialog(final Context context, final ShareHelper.ShareBean shareBean, Orientation orientation) {
        super(context, R.style.loading_dialog);
        this.context = context;
        this.shareBean = shareBean;
        this.orientation = orientation;
        setupViews();
    }

    /**
     * Called from both constructors after orientation is assigned; the column count is fixed here,
     * and later changes to orientation do not update it.
     */
    private void setupViews() {
        setContentView(R.layout.dialog_share);
        GridView view = (GridView) findViewById(R.id.grid);
        // Vertical uses 5 columns and horizontal uses 9. With a webpage URL there are 5 + 3 + 1 =
        // 9 items, which fill one horizontal row or two vertical rows; without one there are 6.
        if (orientation == Orientation.VERTICAL) {
            view.setNumColumns(5);
        } else {
            view.setNumColumns(9);
        }
        populateGrid(view);
        this.setCanceledOnTouchOutside(true);

        Window window = this.getWindow();
        // The 13 dp side padding keeps the full-width window off the screen edges, and bottom
        // gravity anchors it there.
        int padding = DensityUtils.dpToPx(context, 13.0F);
        window.getDecorView().setPadding(padding, 0, padding, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

    }


    private void populateGrid(GridView mGridView) {
        ArrayList<ShareItem> items = new ArrayList<ShareItem>();
        for (int i = 0; i < shareTitles.length; i++) {
            items.add(new ShareItem(shareIcons[i], shareTitles[i]));
        }

        // The link actions are offered only when a webpage URL exists; copy and browser both read
        // that URL.
        if (CommonUtil.isValidString(shareBean.getWebpageUrl())) {
            items.add(new ShareItem(R.drawable.goto_dynamic, "转到动态"));
            items.add(new ShareItem(R.drawable.goto_copy, "复制链接"));
            items.add(new ShareItem(R.drawable.goto_browser, "浏览器访问"));
        }
        // Added last, so its position depends on whether the link actions were added.
        items.add(new ShareItem(R.drawable.goto_feedback, "意见反馈"));

        ShareItemAdapter mAdapter = new ShareItemAdapter(context, items);
        mGridView.setAdapter(mAdapter);
    }

    private void requestStoragePermission() {
        // Requests the permission at runtime only on API 23 and above. The cast assumes the
        // context is an Activity, and 123 is passed as the request code.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[1];
            permissions[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            ActivityCompat.requestPermissions((Activity) context, permissions, 123);
        }
    }

    public class ShareItem {
        public int iconRes;
        public String title;

        public ShareItem(int res, String title) {
            this.iconRes = res;
            this.title = title;
        }
    }

    public class ShareItemAdapter extends BaseAdapter {
        Context context;
        ArrayList<ShareItem> items;

        public ShareItemAdapter(Context context, ArrayList<ShareItem> items) {
            this.items = items;
            this.context = context;
        }

        @Override
        public int getCount() {
            return items == null ? -1 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items == null ? null : items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ShareViewHolder holder;
            // Inflates only when no recycled view is given, and stores the view lookups in a tag
            // so reused rows skip findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_share, null);
                holder = new ShareViewHolder();
                holder.icon = (ImageView) convertView.findViewById(R.id.thumb);
                holder.label = (TextView) convertView.findViewById(R.id.text);
                convertView.setTag(holder);
            } else {
                holder = (ShareViewHolder) convertView.getTag();
            }
            holder.icon.setImageResource(items.get(position).iconRes);
            holder.label.setText(items.get(position).title);
            // The listener is replaced on every bind so that it captures the current position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A rapid repeat tap returns before dismiss, leaving the dialog open.
                    if (CommonUtil.isFastClick()) {
                        return;
                    }

                    SHARE_MEDIA tp = null;
                    // Only positions 0 to 4 map to a platform; any later position leaves tp null
                    // and falls through to the title match below.
                    switch (position) {
                        case 0:
                            tp = SHARE_MEDIA.WEIXIN;
                            break;
                        case 1:
                            tp = SHARE_MEDIA.WEIXIN_CIRCLE;
                            break;
                        case 2:
                            tp = SHARE_MEDIA.QQ;
                            break;
                        case 3:
                            tp = SHARE_MEDIA.QZONE;
                            break;
                        case 4:
                            tp = SHARE_MEDIA.SINA;
                            break;
                    }
                    if (null != tp) {
                        // A song id takes precedence over an image path, and a web share is the
                        // fallback when neither is set.
                        if (CommonUtil.isValidString(shareBean.getSongId())) {
                            ShareHelper.shareMusic(context, shareBean, tp);
                        } else if (CommonUtil.isValidString(shareBean.getImagePath())) {
                            ShareHelper.shareImage(context, shareBean, tp);
                        } else {
                            ShareHelper.shareWeb(context, shareBean, tp);
                        }
                    } else {
                        // These labels must match the ones added in populateGrid character for
                        // character, or the tap falls to default and only dismisses.
                        switch (items.get(position).title) {
                            case "转到动态":
                                SharetoDynamicActivity.start(context, shareBean);
                                break;
                            case "复制链接":
                                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                cmb.setPrimaryClip(ClipData.newPlainText("share", shareBean.getWebpageUrl()));
                                CommonUtil.showShortToast(context, "已复制到剪切板");
                                break;
                            case "意见反馈":
                                String url = "";
                                try {
                                    // Prefers the shared link and otherwise uses the hosting
                                    // activity's pageTag; url stays empty if that cast fails.
                                    if (CommonUtil.isValidString(shareBean.getWebpageUrl())) {
                                        url = shareBean.getWebpageUrl();
                                    } else {
                                        url = ((BaseActivity) context).pageTag;
                                    }
                                } catch (Exception e) {
                                    // context is not a BaseActivity: send feedback without a page tag
                                }
                                FeedBackActivity.start2(context, url);
                                break;
                            case "浏览器访问":
                                Intent intent = new Intent();
                                // Hands the link to whichever app handles ACTION_VIEW for it; this
                                // item exists only when populateGrid found a valid URL.
                                intent.setAction("android.intent.action.VIEW");
                                intent.setData(Uri.parse(shareBean.getWebpageUrl()));
                                context.startActivity(intent);
                                break;
                            default:
                                break;
                        }
                    }
                    // Runs after share, link and feedback taps alike.
                    dismiss();
                }
            });
            return convertView;
        }
    }

    public class ShareViewHolder {
        public ImageView icon;
        public TextView label;
    }

}
