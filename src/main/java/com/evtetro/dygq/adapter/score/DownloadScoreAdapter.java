/*
 * Shows stored download records as rows of the item_score_new layout. Each DownloadRecord's JSON
 * is parsed with Gson into a ScoreBean, and the two lists are kept side by side so one position
 * indexes both. The bean supplies what is displayed, while the record, the position and the
 * RankView.OnDialogListener go to DoScoreDownloadDialog when the action icon is tapped. getView
 * reuses views through a DownloadScoreHolder kept in each row's tag and rebinds text, visibility
 * and click handlers on every call. updateData rebuilds both lists together on the UI thread
 * before notifying the widget.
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
import com.evtetro.dygq.bean.gson.score.content.ScoreBean;
import com.evtetro.dygq.module.download.DownloadDao.DownloadRecord;
import com.evtetro.dygq.ui.self.RankView;
import com.evtetro.dygq.ui.self.StarView;
import com.evtetro.dygq.ui.self.dialog.DoScoreDownloadDialog;
import com.evtetro.dygq.util.CommonUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

public class DownloadScoreAdapter extends BaseAdapter {

    /**
     * Must be an Activity for updateData and a BaseActivity for the action dialog, since both
     * paths cast it.
     */
    Context context;
    /**
     * Parallel to scoreBeans: index i of one belongs to index i of the other, and the action
     * dialog depends on that pairing.
     */
    ArrayList<DownloadRecord> downloadDatas;
    /**
     * Derived from downloadDatas and rebuilt whenever the records change; getCount and getItem
     * read this list, not the records.
     */
    ArrayList<ScoreBean> scoreBeans;
    /**
     * Passed unchanged to every DoScoreDownloadDialog opened from a row.
     */
    RankView.OnDialogListener dialogListener;
    public DownloadScoreAdapter(Context context,ArrayList<DownloadRecord> downloadDatas,RankView.OnDialogListener dialogListener) {
        this.context = context;
        // The record list must not be null here, because toScoreBeans iterates it directly.
        scoreBeans=toScoreBeans(downloadDatas);
        this.dialogListener=dialogListener;
        this.downloadDatas=downloadDatas;

    }

    /**
     * Produces one bean per record in the same order, keeping indices aligned; a record whose JSON
     * is null adds a null entry that getView shows as a blank row, and malformed JSON makes Gson
     * throw out of this method.
     */
    private ArrayList<ScoreBean> toScoreBeans(ArrayList<DownloadRecord> downloadDatas){
        ArrayList<ScoreBean> scoreBeans = new ArrayList<>();
        for (DownloadRecord downloadRecord :downloadDatas)
            scoreBeans.add(new Gson().fromJson(downloadRecord.getDataJson(),ScoreBean.class));
        return scoreBeans;
    }

    /**
     * One-based and zero-padded to two digits: 0 gives "01.", 9 gives "10.", 99 gives "100.".
     */
    public static String formatIndex(int index) {
        index ++;
        return index < 10 ? "0" + index + "." : index + ".";
    }

    /**
     * Both lists are replaced inside the same UI-thread task, so the widget never pairs beans from
     * one list with records from another; the JSON parsing also runs on the UI thread.
     */
    public void updateData(final ArrayList<DownloadRecord> bases) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                scoreBeans = toScoreBeans(bases);
                downloadDatas=bases;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getCount() {
        return scoreBeans != null ? scoreBeans.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return scoreBeans != null ? scoreBeans.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as id, so an id carries no link to a specific record.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DownloadScoreHolder holder = null;

        // A fresh row is inflated and its lookups cached once; recycled rows reuse the holder from
        // the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_score_new, null);
            holder = new DownloadScoreHolder();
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
            holder = (DownloadScoreHolder) convertView.getTag();
        }

        ScoreBean bean = scoreBeans.get(position);

        // For a null bean or invalid title the row is blanked and its click listeners cleared, so
        // a recycled row keeps no title, badges or actions from the item it showed before; the
        // number label is still set.
        if (bean == null || !CommonUtil.isValidString(bean.getTitle())) {
            holder.titleText.setText("");
            holder.artistText.setText("");
            holder.indexText.setText(formatIndex(position));
            holder.scoreText.setVisibility(View.GONE);
            holder.musicText.setVisibility(View.GONE);
            holder.videoButton.setVisibility(View.GONE);
            holder.infoLayout.setVisibility(View.GONE);
            holder.todoButton.setOnClickListener(null);
            holder.videoButton.setOnClickListener(null);
            convertView.setOnClickListener(null);
            return convertView;
        }

        holder.titleText.setText(bean.getTitle());
        holder.indexText.setText(formatIndex(position));

        // Difficulty 0 shows the unknown-difficulty text in place of stars and, further down, also
        // hides the difficulty block and the tone line view.
        int nandu = CommonUtil.parseIntSafe(bean.getNandu());
        holder.starView.setStar(nandu);

        holder.todoButton.setVisibility(View.VISIBLE);

        if (nandu == 0){
            holder.starView.setVisibility(View.GONE);
            holder.hardUnknownText.setVisibility(View.VISIBLE);
        }else{
            holder.starView.setVisibility(View.VISIBLE);
            holder.hardUnknownText.setVisibility(View.GONE);
        }


        holder.toneText.setText(bean.getDiaoshi());

        // An invalid artist string falls back to a fixed placeholder label.
        holder.artistText.setText(CommonUtil.isValidString(bean.getZhengren()) ? bean.getZhengren() : "未知");

        // The sheet count label shows only for a non-empty picture list, e.g. four pictures put 4
        // in the text.
        if (bean.getPicture() == null || bean.getPicture().size() == 0) {
            holder.scoreText.setVisibility(View.GONE);
        } else {
            holder.scoreText.setVisibility(View.VISIBLE);
            holder.scoreText.setText("共" + bean.getPicture().size() + "张曲谱");
        }

        // Music and video badges show only for ids that parse above zero.
        holder.musicText.setVisibility(CommonUtil.parseIntSafe(bean.getSongid()) > 0 ? View.VISIBLE : View.GONE);

        holder.videoButton.setVisibility(CommonUtil.parseIntSafe(bean.getVideoid()) > 0 ? View.VISIBLE : View.GONE);


        holder.todoButton.setVisibility(View.VISIBLE);
        // Unlike the content list, no download status is checked here: every populated row shows
        // the downloaded icon.
        holder.downloadIcon.setVisibility(View.VISIBLE);


        holder.todoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the record at the same index as the displayed bean, which
                // matches only while both lists stay aligned.
                new DoScoreDownloadDialog(((BaseActivity)context),downloadDatas.get(position),position,dialogListener).show();
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the score uses the parsed bean's id, not any field of the record.
                ScoreActivity.launchWithId(context,bean.getId());
            }
        });

        holder.videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TvActivity.launch(context, bean.getVideoid());
            }
        });

        // The jzp line view shows only when a tone or a difficulty also shows; e.g. is_jianzi "1"
        // with a valid tone and difficulty 0 shows both the jzp block and its line.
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
            // The tone line view follows only whether a difficulty is known.
            holder.toneLine.setVisibility(nandu == 0 ? View.GONE : View.VISIBLE);
        }

        if (nandu == 0) {
            holder.nanduLayout.setVisibility(View.GONE);
        } else {
            holder.nanduLayout.setVisibility(View.VISIBLE);
        }

        // The info strip disappears only when all three blocks are hidden, e.g. difficulty 0, no
        // valid tone and is_jianzi "0".
        if (nandu == 0 && !CommonUtil.isValidString(bean.getDiaoshi()) && !"1".equals(bean.getIs_jianzi())) {
            holder.infoLayout.setVisibility(View.GONE);
        } else {
            holder.infoLayout.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Child views of one row, kept as that row's tag; jzpText is looked up but never written here.
     */
    public class DownloadScoreHolder {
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
