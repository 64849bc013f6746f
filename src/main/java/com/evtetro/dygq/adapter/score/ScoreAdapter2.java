/*
 * Binds ContentBean rows into item_score rows through a cached ScoreViewHolder. Each row shows
 * title, index, nandu stars, diaoshi, the is_jianzi mark, zhengren, status and download state, and
 * taps open ScoreActivity or DoScoreDialog. rankMode stays true only for the three-argument
 * constructor; the score-list constructor adds a ScorelistBean and modelId for the dialog. Each
 * text label is shown or hidden by its own value, and the index column is visible only in rank
 * mode. updateScorelist and notifyDataSetChanged(list) replace data on the UI thread of the
 * Activity that context must be.
 */
package com.evtetro.dygq.adapter.score;

import static com.evtetro.dygq.util.CommonUtil.isValidString;
import static com.evtetro.dygq.util.CommonUtil.parseIntSafe;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ScoreActivity;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.score.list.ScorelistBean;
import com.evtetro.dygq.ui.self.RankView;
import com.evtetro.dygq.ui.self.StarView;
import com.evtetro.dygq.ui.self.dialog.DoScoreDialog;

import java.util.ArrayList;

public class ScoreAdapter2 extends BeanListAdapter<ContentBean> {
    boolean rankMode = true;
    ScorelistBean scorelist;
    String modelId;
    RankView.OnDialogListener dialogListener;

    public class ScoreViewHolder {
        public TextView indexView;
        public TextView titleView;
        public TextView artistView;
        public TextView toneView;
        public TextView hardUnknowView;
        public TextView statusView;
        public TextView jianziView;
        public StarView starView;
        public ImageView todoView;
        public View downloadedView;
    }
    public ScoreAdapter2(Context context, ArrayList<ContentBean> beans,RankView.OnDialogListener dialogListener){
        super(context,beans);
        this.dialogListener = dialogListener;
    }

    /**
     * Position 0 becomes "01.", position 9 becomes "10.", position 99 becomes "100.".
     */
    public static String formatIndex(int position){
        int n = position + 1;
        return n < 10 ? ("0"+n+".") : (n+".");
    }

    public ScoreAdapter2(Context context, ScorelistBean scorelistBean, ArrayList<ContentBean> beans,String modelId,RankView.OnDialogListener dialogListener){
        super(context,beans);
        this.rankMode = false;
        this.modelId = modelId;
        this.scorelist = scorelistBean;
        this.dialogListener = dialogListener;
    }
    public ScoreAdapter2(Context context, ArrayList<ContentBean> beans, RankView.OnDialogListener dialogListener, boolean isRank){
        super(context,beans);
        this.rankMode = false;
        this.dialogListener = dialogListener;
    }
    /**
     * Both fields change inside one UI-thread task, so a redraw never pairs new rows with the old
     * list; context must be an Activity.
     */
    public void updateScorelist(final ScorelistBean bean,final ArrayList<ContentBean> beans){
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ScoreAdapter2.this.beans = beans;
                ScoreAdapter2.this.scorelist = bean;
                notifyDataSetChanged();
            }
        });
    }
    @Override
    public int getCount() {
        return beans != null ? beans.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return beans != null ?  beans.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        View v = convertview;
        if (v==null){
            // Inflated with a null root, so layout_ attributes on the XML root element are not
            // applied.
            v = LayoutInflater.from(context).inflate(R.layout.item_score,null);
            ScoreViewHolder viewHolder = new ScoreViewHolder();
            viewHolder.indexView = (TextView)v.findViewById(R.id.index);
            viewHolder.titleView = (TextView)v.findViewById(R.id.title);
            viewHolder.artistView = (TextView)v.findViewById(R.id.artist);
            viewHolder.toneView = (TextView)v.findViewById(R.id.tone);
            viewHolder.hardUnknowView = (TextView)v.findViewById(R.id.hardunknow);
            viewHolder.jianziView = (TextView)v.findViewById(R.id.jianzi);
            viewHolder.starView = (StarView)v.findViewById(R.id.star);
            viewHolder.todoView = (ImageView)v.findViewById(R.id.todo);
            viewHolder.statusView = (TextView)v.findViewById(R.id.status);
            viewHolder.downloadedView = v.findViewById(R.id.is_downloaded);
            v.setTag(viewHolder);
        }
        ScoreViewHolder viewHolder = (ScoreViewHolder)v.getTag();
        final ContentBean bean = beans.get(position);
        // Without a bean or a valid title, the row is returned unbound.
        if (bean==null || !isValidString(bean.getTitle())){
            return v;
        }
        viewHolder.titleView.setText(bean.getTitle());
        viewHolder.indexView.setText(formatIndex(position));
        // A nandu of 0 hides the stars and shows hardUnknowView; any other value shows the stars
        // set through setStar.
        int nandu = parseIntSafe(bean.getNandu());
        viewHolder.starView.setStar(nandu);
        if (nandu==0){
            viewHolder.starView.setVisibility(View.GONE);
            viewHolder.hardUnknowView.setVisibility(View.VISIBLE);
        }else {
            viewHolder.starView.setVisibility(View.VISIBLE);
            viewHolder.hardUnknowView.setVisibility(View.GONE);
        }
        viewHolder.toneView.setText(bean.getDiaoshi());
        // Each optional label hides when its value is missing: diaoshi and zhengren need a valid
        // string, and the jianzi mark needs is_jianzi equal to "1".
        viewHolder.toneView.setVisibility(isValidString(bean.getDiaoshi()) ? View.VISIBLE : View.GONE);
        viewHolder.jianziView.setVisibility("1".equals(bean.getIs_jianzi()) ? View.VISIBLE : View.GONE);
        viewHolder.artistView.setText(bean.getZhengren());
        viewHolder.artistView.setVisibility(isValidString(bean.getZhengren()) ? View.VISIBLE : View.GONE);
        // Only status "1" shows the label; "0", other values and a missing status all hide it.
        viewHolder.statusView.setVisibility(isValidString(bean.getStatus()) && bean.getStatus().equals("1") ? View.VISIBLE: View.GONE);
        // the first three ranks are highlighted
        if (position == 0 || position == 1 || position ==2 ){
            viewHolder.indexView.setSelected(true);
        }else {
            viewHolder.indexView.setSelected(false);
        }

        viewHolder.todoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rankMode){
                    // Rank mode opens the dialog with id "47" and no list data, through
                    // showfromRank; otherwise id "13" is used when there is no score list, and
                    // modelId with the list's fields when there is one.
                    new DoScoreDialog((BaseActivity)context,"47",bean,null,null,null,null,null,null,dialogListener,null).showfromRank();
                }else {
                    if (scorelist==null){
                        new DoScoreDialog((BaseActivity)context,"13",bean,dialogListener).show();
                    }else {
                        // Matches the score-list branch in NewScoreAdapter, except that null goes
                        // where that one passes userId.
                        new DoScoreDialog((BaseActivity)context,modelId,bean,scorelist.getId(),scorelist.getUid(),scorelist.getLists(),scorelist.getTitle(),scorelist.getThumb(),null,dialogListener,null).show();
                    }

                }
            }
        });
        // The top-three highlight above runs in every mode, but the index is only visible when
        // rankMode is true.
        viewHolder.indexView.setVisibility(rankMode ? View.VISIBLE : View.GONE);
        // New listeners are set on every bind, so taps always act on the bean now in this row.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScoreActivity.launchWithId(context,bean.getId());
            }
        });
        // download status 3 marks a downloaded score
        boolean isDownloaded = bean.getDownload_status() == 3;
        viewHolder.downloadedView.setVisibility(isDownloaded ? View.VISIBLE : View.GONE);
        return v;
    }
    /**
     * Replaces only the rows and keeps scorelist, using the same UI-thread post as
     * updateScorelist.
     */
    @Override
    public void notifyDataSetChanged(final ArrayList<ContentBean> beans) {
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ScoreAdapter2.this.beans = beans;
                notifyDataSetChanged();
            }
        });

    }
}
