/*
 * Binds a list of ContentBean records to rows of the item_score_new layout for a list widget.
 * getView inflates a row once, caches its child views in a ContentScoreHolder set as the row's
 * tag, and on later calls reuses that holder. It then fills the title, numbering, difficulty
 * stars, tone, artist, sheet count and media badges from the bean at that position. Tapping the
 * row opens ScoreActivity, the video icon opens TvActivity and the action icon shows a
 * SignasDialog, each keyed by the bean bound at that moment. updateData swaps the whole list on
 * the UI thread and asks the widget to rebind.
 */
package com.evtetro.dygq.adapter.score;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ScoreActivity;
import com.evtetro.dygq.activity.TvActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.ui.self.StarView;
import com.evtetro.dygq.ui.self.dialog.score.SignasDialog;
import com.evtetro.dygq.util.CommonUtil;

import java.util.ArrayList;

public class ContentScoreAdapter extends BaseAdapter {

    /**
     * Used for inflation and launching activities, and cast to Activity in updateData and to
     * BaseActivity in the action dialog, so it must be one of those for either path to work.
     */
    Context context;
    /**
     * Held by reference and replaced wholesale by updateData rather than merged; a null list makes
     * the adapter report zero rows.
     */
    ArrayList<ContentBean> contentBeans;

    public ContentScoreAdapter(Context context, ArrayList<ContentBean> contentBeans) {
        this.context = context;
        this.contentBeans = contentBeans;

    }

    /**
     * Turns a zero-based position into a one-based label padded to two digits, e.g. 0 gives "01.",
     * 8 gives "09.", 9 gives "10." and 120 gives "121.".
     */
    public static String formatIndex(int index) {
        index++;
        return index < 10 ? "0" + index + "." : index + ".";
    }

    /**
     * The list swap and notifyDataSetChanged run together inside a task posted to the UI thread,
     * so this can be called from any thread and the widget only sees the new list on its own
     * thread.
     */
    public void updateData(final ArrayList<ContentBean> bases) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                contentBeans = bases;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getCount() {
        return contentBeans != null ? contentBeans.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions throw from ArrayList.get; only a null list yields null.
        return contentBeans != null ? contentBeans.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id does not stay attached to a bean when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContentScoreHolder holder = null;

        // Inflation and the findViewById lookups happen only for a fresh row; a recycled
        // convertView already carries its holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_score_new, null);
            holder = new ContentScoreHolder();
            holder.indexText = (TextView) convertView.findViewById(R.id.index);
            holder.titleText = (TextView) convertView.findViewById(R.id.title);
            holder.artistText = (TextView) convertView.findViewById(R.id.artist);
            holder.hardUnknownText = (TextView) convertView.findViewById(R.id.hardunknow);
            holder.starView = (StarView) convertView.findViewById(R.id.star);
            holder.todoButton = (ImageView) convertView.findViewById(R.id.todo);
            holder.scoreText = (TextView) convertView.findViewById(R.id.score);
            holder.musicText = (TextView) convertView.findViewById(R.id.music);
            holder.videoButton = (ImageView) convertView.findViewById(R.id.video);
            holder.toneText = (TextView) convertView.findViewById(R.id.tone);
            holder.toneLine = convertView.findViewById(R.id.tone_line);
            holder.jzpText = (TextView) convertView.findViewById(R.id.jzp);
            holder.jzpLine = convertView.findViewById(R.id.jzp_line);
            holder.downloadIcon = (ImageView) convertView.findViewById(R.id.isdownload);
            holder.infoLayout = (LinearLayout) convertView.findViewById(R.id.info);
            holder.nanduLayout = (LinearLayout) convertView.findViewById(R.id.nandu_layout);
            holder.toneLayout = (LinearLayout) convertView.findViewById(R.id.tone_layout);
            holder.jzpLayout = (LinearLayout) convertView.findViewById(R.id.jzp_layout);

            convertView.setTag(holder);
        } else {
            holder = (ContentScoreHolder) convertView.getTag();
        }

        ContentBean bean = contentBeans.get(position);

        // A missing bean or invalid title returns the view as it is, without rebinding any field
        // or listener.
        if (bean == null || !CommonUtil.isValidString(bean.getTitle()))
            return convertView;

        holder.titleText.setText(bean.getTitle());
        holder.indexText.setText(formatIndex(position));

        // The parsed difficulty drives several rules below: 0 shows the unknown-difficulty text in
        // place of the stars, hides the difficulty block and hides the tone line view.
        int nandu = CommonUtil.parseIntSafe(bean.getNandu());
        holder.starView.setStar(nandu);

        if (nandu == 0){
            holder.starView.setVisibility(View.GONE);
            holder.hardUnknownText.setVisibility(View.VISIBLE);
        }else{
            holder.starView.setVisibility(View.VISIBLE);
            holder.hardUnknownText.setVisibility(View.GONE);
        }


        holder.toneText.setText(bean.getDiaoshi());

        // Falls back to a fixed placeholder label when the artist string is not valid.
        holder.artistText.setText(CommonUtil.isValidString(bean.getZhengren()) ? bean.getZhengren() : "未知");

        // The sheet count label appears only for a non-empty picture list, e.g. three pictures put
        // 3 in the text.
        if (bean.getPicture() == null || bean.getPicture().size() == 0) {
            holder.scoreText.setVisibility(View.GONE);
        } else {
            holder.scoreText.setVisibility(View.VISIBLE);
            holder.scoreText.setText("共" + bean.getPicture().size() + "张曲谱");
        }

        // Music and video badges show only for ids that parse above zero.
        holder.musicText.setVisibility(CommonUtil.parseIntSafe(bean.getSongid()) > 0 ? View.VISIBLE : View.GONE);

        holder.videoButton.setVisibility(CommonUtil.parseIntSafe(bean.getVideoid()) > 0 ? View.VISIBLE : View.GONE);

        int status = bean.getDownload_status();
        // The downloaded icon is visible only when the bean's download status equals 3.
        holder.downloadIcon.setVisibility(status == 3 ? View.VISIBLE : View.GONE);

        // Listeners are set again on every bind, so a recycled row acts on the bean now shown at
        // its position, not the one it showed before.
        holder.videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TvActivity.launch(context, bean.getVideoid());
            }
        });

        holder.todoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SignasDialog(((BaseActivity)context),bean.getId()).show();
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScoreActivity.launchWithId(context,bean.getId());

            }
        });

        // The jzp line view shows only when a tone or a difficulty block also shows; e.g.
        // is_jianzi "1" with an empty tone and difficulty 0 shows the jzp block without its line.
        if (!"1".equals(bean.getIs_jianzi())) {
            holder.jzpLayout.setVisibility(View.GONE);
        } else {
            holder.jzpLayout.setVisibility(View.VISIBLE);
            holder.jzpLine.setVisibility(!CommonUtil.isValidString(bean.getDiaoshi()) && nandu == 0 ? View.GONE : View.VISIBLE);
        }

        if (!CommonUtil.isValidString(bean.getDiaoshi())) {
            holder.toneLayout.setVisibility(View.GONE);
        } else {
            holder.toneLayout.setVisibility(View.VISIBLE);
            // The tone line view depends only on whether a difficulty is known.
            holder.toneLine.setVisibility(nandu == 0 ? View.GONE : View.VISIBLE);
        }

        if (nandu == 0) {
            holder.nanduLayout.setVisibility(View.GONE);
        } else {
            holder.nanduLayout.setVisibility(View.VISIBLE);
        }

        // The whole info strip hides only when difficulty is 0, the tone is invalid and is_jianzi
        // is not "1"; e.g. difficulty 2 alone keeps it visible with just the difficulty block.
        if (nandu == 0 && !CommonUtil.isValidString(bean.getDiaoshi()) && !"1".equals(bean.getIs_jianzi())) {
            holder.infoLayout.setVisibility(View.GONE);
        } else {
            holder.infoLayout.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Caches one row's child views so rebinding needs no further lookups; jzpText is looked up but
     * never written in this adapter.
     */
    public class ContentScoreHolder {
        public TextView indexText;
        public TextView titleText;
        public TextView artistText;
        public TextView hardUnknownText;
        public StarView starView;
        public ImageView todoButton;
        public TextView scoreText;
        public TextView musicText;
        public ImageView videoButton;
        public TextView toneText;
        public View toneLine;
        public TextView jzpText;
        public View jzpLine;
        public ImageView downloadIcon;
        public LinearLayout infoLayout;
        public LinearLayout nanduLayout;
        public LinearLayout toneLayout;
        public LinearLayout jzpLayout;
    }
}
