package com.evtetro.dygq.adapter.score;

import static com.evtetro.dygq.util.CommonUtil.isValidString;
import static com.evtetro.dygq.util.CommonUtil.parseIntSafe;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ScoreActivity;
import com.evtetro.dygq.activity.TvActivity;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.score.list.ScorelistBean;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.TextViewUtils;
import com.evtetro.dygq.ui.self.RankView;
import com.evtetro.dygq.ui.self.StarView;
import com.evtetro.dygq.ui.self.dialog.DoScoreDialog;

import java.util.ArrayList;

public class NewScoreAdapter extends BeanListAdapter<ContentBean> {
    boolean rankMode = true;
    boolean showNumber = true;
    /**
     * Recomputed in getView only when both user ids are valid strings; otherwise it keeps its last
     * value, which is false until the first comparison.
     */
    boolean isOwnList = false;
    ScorelistBean scorelist;
    String modelId;
    RankView.OnDialogListener dialogListener;
    /**
     * Owner id of the shown list, compared with currentUserId in getView; setUserId sets both
     * together.
     */
    public String userId;
    String currentUserId;
    /**
     * Caches the row's child views so that each findViewById runs once per inflated row, not on
     * every bind.
     */
    public class NewScoreViewHolder {
        public TextView indexView;
        public TextView titleView;
        public TextView artistView;
        public TextView hardUnknowView;
        public StarView starView;
        public ImageView todoView;
        public TextView scoreView,musicView;
        public ImageView videoView;
        public TextView toneView,jzpView;
        public View toneLineView,jzpLineView;
        public ImageView downloadView;
        public LinearLayout infoLayout,nanduLayout,toneLayout,jzpLayout;
        public TextView statusView;
    }
    public NewScoreAdapter(Context context, ArrayList<ContentBean> beans, RankView.OnDialogListener dialogListener){
        super(context,beans);
        this.dialogListener = dialogListener;
    }

    /**
     * Turns a zero-based position into a one-based label padded to two digits: position 0 gives
     * "01.", position 9 gives "10.", position 120 gives "121.".
     */
    public static String formatIndex(int position){
        int n = position + 1;
        return n < 10 ? ("0"+n+".") : (n+".");
    }

    public NewScoreAdapter(Context context, ScorelistBean scorelistBean, ArrayList<ContentBean> beans, String modelId, RankView.OnDialogListener dialogListener){
        super(context,beans);
        this.rankMode = false;
        this.modelId = modelId;
        this.scorelist = scorelistBean;
        this.dialogListener = dialogListener;
    }
    public NewScoreAdapter(Context context, ArrayList<ContentBean> beans, RankView.OnDialogListener dialogListener, boolean isRank){
        super(context,beans);
        this.rankMode = false;
        this.dialogListener = dialogListener;
    }
    /**
     * Same as the four-argument form, but it can also hide the index column through showNumber.
     */
    public NewScoreAdapter(Context context, ArrayList<ContentBean> beans, RankView.OnDialogListener dialogListener, boolean isRank, boolean isNumberShow){
        super(context,beans);
        this.rankMode = false;
        this.dialogListener = dialogListener;
        this.showNumber = isNumberShow;
    }
    /**
     * Replaces the rows and the owning score list inside one UI-thread task, so the next getView
     * sees both together; if context is not an Activity, the cast throws ClassCastException.
     */
    public void updateScorelist(final ScorelistBean bean, final ArrayList<ContentBean> beans){
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NewScoreAdapter.this.beans = beans;
                NewScoreAdapter.this.scorelist = bean;
                notifyDataSetChanged();
            }
        });
    }
    public void setUserId(String userId){
        this.userId = userId;
        // Reads the signed-in user's id once, at this call; if the login changes later, the
        // adapter does not see it until setUserId runs again.
        this.currentUserId = UserDao.getUserId(context);
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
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
            v = LayoutInflater.from(context).inflate(R.layout.item_score_new,null);
            NewScoreViewHolder viewHolder = new NewScoreViewHolder();
            viewHolder.indexView = (TextView)v.findViewById(R.id.index);
            viewHolder.titleView = (TextView)v.findViewById(R.id.title);
            viewHolder.artistView = (TextView)v.findViewById(R.id.artist);
            viewHolder.hardUnknowView = (TextView)v.findViewById(R.id.hardunknow);
            viewHolder.starView = (StarView)v.findViewById(R.id.star);
            viewHolder.todoView = (ImageView)v.findViewById(R.id.todo);
            viewHolder.scoreView = (TextView) v.findViewById(R.id.score);
            viewHolder.musicView = (TextView) v.findViewById(R.id.music);
            viewHolder.videoView = (ImageView) v.findViewById(R.id.video);
            viewHolder.toneView = (TextView) v.findViewById(R.id.tone);
            viewHolder.toneLineView = v.findViewById(R.id.tone_line);
            viewHolder.jzpView = (TextView) v.findViewById(R.id.jzp);
            viewHolder.jzpLineView = v.findViewById(R.id.jzp_line);
            viewHolder.downloadView = (ImageView)v.findViewById(R.id.isdownload);
            viewHolder.infoLayout = (LinearLayout)v.findViewById(R.id.info);
            viewHolder.nanduLayout = (LinearLayout)v.findViewById(R.id.nandu_layout);
            viewHolder.toneLayout = (LinearLayout)v.findViewById(R.id.tone_layout);
            viewHolder.jzpLayout = (LinearLayout)v.findViewById(R.id.jzp_layout);
            viewHolder.statusView = (TextView)v.findViewById(R.id.status);
            // The holder rides on the row's tag; when a recycled convertview comes back, getTag
            // below returns the same holder.
            v.setTag(viewHolder);
        }
        NewScoreViewHolder viewHolder = (NewScoreViewHolder)v.getTag();
        final ContentBean bean = beans.get(position);
        // Rows with no bean or no valid title are returned without any binding.
        if (bean==null || !isValidString(bean.getTitle())){
            return v;
        }
        viewHolder.titleView.setText(bean.getTitle());
        viewHolder.indexView.setText(formatIndex(position));
        // A nandu of 0 hides the stars and shows hardUnknowView, and further down it also hides
        // nanduLayout and toneLineView.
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
        viewHolder.artistView.setText(isValidString(bean.getZhengren()) ? bean.getZhengren() : "");
        // scoreView shows how many pictures the bean has, for example "3" for a list of three; a
        // null or empty list hides it.
        if (bean.getPicture()==null || bean.getPicture().size()==0){
            viewHolder.scoreView.setVisibility(View.GONE);
        }else {
            viewHolder.scoreView.setVisibility(View.VISIBLE);
            viewHolder.scoreView.setText(""+bean.getPicture().size()+"");
        }
        // Song and video ids count as present only when they parse to a number above 0.
        viewHolder.musicView.setVisibility(parseIntSafe(bean.getSongid()) > 0 ? View.VISIBLE : View.GONE);
        viewHolder.videoView.setVisibility(parseIntSafe(bean.getVideoid()) > 0 ? View.VISIBLE : View.GONE);
        // download status 3 marks a downloaded score
        boolean isDownloaded = bean.getDownload_status() == 3;
        viewHolder.downloadView.setVisibility(isDownloaded ? View.VISIBLE : View.GONE);
        if (rankMode) {
            // the first three ranks are highlighted
            if (position == 0 || position == 1 || position ==2 ){
                viewHolder.indexView.setSelected(true);
            }else {
                viewHolder.indexView.setSelected(false);
            }
        }
        // Hidden only for adapters built with showNumber set to false.
        viewHolder.indexView.setVisibility(showNumber ? View.VISIBLE : View.GONE);
        // A new listener is set on every bind, so a click acts on this row's bean and not on the
        // one a recycled view last showed.
        viewHolder.todoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rankMode){
                    // Rank mode uses the fixed id "47" with no score-list data and opens the
                    // dialog through showfromRank.
                    new DoScoreDialog((BaseActivity)context,"47",bean,null,null,null,null,null,null,dialogListener,null).showfromRank();
                }else {
                    // Without a score list, the four-argument dialog with id "13" is used; with
                    // one, modelId and the list's fields are passed along with userId.
                    if (scorelist==null){
                        new DoScoreDialog((BaseActivity)context,"13",bean,dialogListener).show();
                    }else {
                        new DoScoreDialog((BaseActivity)context,modelId,bean,scorelist.getId(),scorelist.getUid(),scorelist.getLists(),scorelist.getTitle(),scorelist.getThumb(),null,dialogListener,userId).show();
                    }

                }
            }
        });

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScoreActivity.launchWithId(context,bean.getId());
            }
        });

        viewHolder.videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TvActivity.launch(context,bean.getId());
            }
        });

        // The jzp separator is hidden only when both the tone and nandu sections are hidden,
        // because toneLayout goes when diaoshi is not valid and nanduLayout goes when nandu is 0.
        if (!"1".equals(bean.getIs_jianzi())){
            viewHolder.jzpLayout.setVisibility(View.GONE);
        }else {
            viewHolder.jzpLayout.setVisibility(View.VISIBLE);
            viewHolder.jzpLineView.setVisibility((!isValidString(bean.getDiaoshi()) && nandu==0) ? View.GONE : View.VISIBLE);
        }

        if (!isValidString(bean.getDiaoshi())){
            viewHolder.toneLayout.setVisibility(View.GONE);
        }else {
            viewHolder.toneLayout.setVisibility(View.VISIBLE);
            // toneLineView follows nanduLayout: both disappear when nandu is 0.
            viewHolder.toneLineView.setVisibility(nandu==0 ? View.GONE : View.VISIBLE);
        }

        if (nandu==0){
            viewHolder.nanduLayout.setVisibility(View.GONE);
        }else {
            viewHolder.nanduLayout.setVisibility(View.VISIBLE);
        }

        // infoLayout disappears only when all three of its sections are hidden, that is, nandu is
        // 0, diaoshi is not valid and is_jianzi is not "1".
        if (nandu==0 && !isValidString(bean.getDiaoshi()) && !"1".equals(bean.getIs_jianzi())){
            viewHolder.infoLayout.setVisibility(View.GONE);
        }else {
            viewHolder.infoLayout.setVisibility(View.VISIBLE);
        }
        // the status label is only shown on the current user's own list
        if (isValidString(currentUserId) &&  isValidString(userId)){
            isOwnList = currentUserId.equals(userId);
        }
        // Status "1" and status "0" both clear the text and apply the hanging indent against the
        // title; any other value, or no value, hides statusView.
        if (isOwnList){
            if (isValidString(bean.getStatus())){
                viewHolder.statusView.setVisibility(View.VISIBLE);
                if (bean.getStatus().equals("1")){
                    viewHolder.statusView.setText("");
                    TextViewUtils.setHangingIndent(viewHolder.statusView,viewHolder.titleView,bean.getTitle());
                }else if (bean.getStatus().equals("0")){
                    viewHolder.statusView.setText("");
                    TextViewUtils.setHangingIndent(viewHolder.statusView,viewHolder.titleView,bean.getTitle());
                }else {
                    viewHolder.statusView.setVisibility(View.GONE);
                }
            }else {
                viewHolder.statusView.setVisibility(View.GONE);
            }
        }else {
            viewHolder.statusView.setVisibility(View.GONE);
        }
        return v;
    }
    /**
     * Swaps only the rows and keeps scorelist, posting the change to the UI thread just as
     * updateScorelist does.
     */
    @Override
    public void notifyDataSetChanged(final ArrayList<ContentBean> beans) {
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NewScoreAdapter.this.beans = beans;
                notifyDataSetChanged();
            }
        });

    }
}
