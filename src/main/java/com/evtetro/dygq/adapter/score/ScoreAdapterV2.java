package com.evtetro.dygq.adapter.score;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ScoreActivity;
import com.evtetro.dygq.activity.TvActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.score.list.ScorelistBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.self.RankView;
import com.evtetro.dygq.ui.self.StarView;
import com.evtetro.dygq.ui.self.dialog.DoScoreDialog;

public class ScoreAdapterV2 extends BaseQuickAdapter<ContentBean, BaseViewHolder> {


    private Context context;
    ScorelistBean scoreList;
    String modelId;
    boolean isRank;
    RankView.OnDialogListener dialogListener;

    public ScoreAdapterV2(Context context, RankView.OnDialogListener dialogListener) {
        super(R.layout.item_score_new);

        this.context = context;
        isRank = true;
        this.dialogListener = dialogListener;
        initItemClick();
    }

    /**
     * 格式化序号
     */
    public static String formatIndex(int i) {
        // Converts a zero-based position into a one-based label, padded to two digits below 10.
        // For example, 0 gives "01.", 8 gives "09.", 9 gives "10." and 123 gives "124.".
        i = i + 1;
        if (i < 10) {
            return "0" + String.valueOf(i) + ".";
        }
        return String.valueOf(i) + ".";
    }

    private void initItemClick() {
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, int position) {
                ScoreActivity.launchWithId(context, ((ContentBean) adapter.getData().get(position)).getId());
            }
        });
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContentBean item) {
        bindItem(helper, item);
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions, so an id is not tied to its bean and changes when items move.
        return position;
    }


    public void bindItem(final BaseViewHolder helper, final ContentBean bean) {
        // The holder is rebuilt on each bind and only groups views fetched from the
        // BaseViewHolder.
        ScoreItemHolder itemHolder = new ScoreItemHolder();
        itemHolder.indexView = helper.getView(R.id.index);
        itemHolder.titleView = helper.getView(R.id.title);
        itemHolder.artistView = helper.getView(R.id.artist);
        itemHolder.hardUnknownView = helper.getView(R.id.hardunknow);
        itemHolder.starView = helper.getView(R.id.star);
        itemHolder.todoView = helper.getView(R.id.todo);
        itemHolder.scoreView = helper.getView(R.id.score);
        itemHolder.musicView = helper.getView(R.id.music);
        itemHolder.videoView = helper.getView(R.id.video);
        itemHolder.toneView = helper.getView(R.id.tone);
        itemHolder.toneLineView = helper.getView(R.id.tone_line);
        itemHolder.jzpView = helper.getView(R.id.jzp);
        itemHolder.jzpLineView = helper.getView(R.id.jzp_line);
        itemHolder.downloadView = helper.getView(R.id.isdownload);
        itemHolder.infoLayout = helper.getView(R.id.info);
        itemHolder.nanduLayout = helper.getView(R.id.nandu_layout);
        itemHolder.toneLayout = helper.getView(R.id.tone_layout);
        itemHolder.jzpLayout = helper.getView(R.id.jzp_layout);

        if (bean == null || !CommonUtil.isValidString(bean.getTitle())) {
            return;
        }
        itemHolder.titleView.setText(bean.getTitle());
        itemHolder.indexView.setVisibility(View.GONE);
        itemHolder.indexView.setText(formatIndex(helper.getAdapterPosition()));

        int nandu = CommonUtil.parseIntSafe(bean.getNandu());
        itemHolder.starView.setStar(nandu);

        // A difficulty of 0 swaps the stars for the unknown-difficulty text; any other value shows
        // the stars set just above.
        if (nandu == 0) {
            itemHolder.starView.setVisibility(View.GONE);
            itemHolder.hardUnknownView.setVisibility(View.VISIBLE);
        } else {
            itemHolder.starView.setVisibility(View.VISIBLE);
            itemHolder.hardUnknownView.setVisibility(View.GONE);
        }

        itemHolder.toneView.setText(bean.getDiaoshi());
        itemHolder.artistView.setText(CommonUtil.isValidString(bean.getZhengren()) ? bean.getZhengren() : "未知");

        // getPicture() is dereferenced without a null check, so each bean must carry a list. The
        // count view is shown when there are pictures and hidden otherwise.
        if (bean.getPicture().size() != 0) {
            itemHolder.scoreView.setVisibility(View.VISIBLE);
            itemHolder.scoreView.setText("共" + bean.getPicture().size() + "张曲谱");
        } else {
            itemHolder.scoreView.setVisibility(View.GONE);
        }

        // When the song id is not positive, the music icon collapses (GONE). The video icon
        // instead turns INVISIBLE and keeps its space in the row.
        itemHolder.musicView.setVisibility(CommonUtil.parseIntSafe(bean.getSongid()) > 0 ? View.VISIBLE : View.GONE);
        itemHolder.videoView.setVisibility(CommonUtil.parseIntSafe(bean.getVideoid()) > 0 ? View.VISIBLE : View.INVISIBLE);
        // The download marker appears only when the download status is exactly 3.
        itemHolder.downloadView.setVisibility(bean.getDownload_status() == 3 ? View.VISIBLE : View.GONE);

        // Listeners are set again on every bind, replacing those from whatever bean the recycled
        // row showed before, so each click acts on this bind's bean. Branch order matters: rank
        // mode wins even when a score list is set. Next, a missing score list gives the short
        // dialog with "13". Only otherwise are the score list's id, uid, lists, title and thumb
        // passed along with this adapter's model id.
        itemHolder.todoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isRank) {
                    DoScoreDialog dialog = new DoScoreDialog((BaseActivity) context, "47",
                            bean, null, null, null, null, null, null, dialogListener, null);
                    dialog.showfromRank();
                } else if (scoreList == null) {
                    DoScoreDialog dialog = new DoScoreDialog((BaseActivity) context, "13", bean, dialogListener);
                    dialog.show();
                } else {
                    DoScoreDialog dialog = new DoScoreDialog((BaseActivity) context, modelId, bean, scoreList.getId(),
                            scoreList.getUid(), scoreList.getLists(), scoreList.getTitle(), scoreList.getThumb(), null, dialogListener, null);
                    dialog.show();
                }
            }
        });

        itemHolder.videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TvActivity.launch(context, bean.getId());
            }
        });

        // The jianzi line is shown only if a tone or difficulty group follows it, and the tone
        // line below is shown only when the difficulty group is visible. For example, a jianzi
        // item with tone "C" and difficulty 0 shows the jianzi line but no tone line.
        if (!"1".equals(bean.getIs_jianzi())) {
            itemHolder.jzpLayout.setVisibility(View.GONE);
        } else {
            itemHolder.jzpLayout.setVisibility(View.VISIBLE);
            itemHolder.jzpLineView.setVisibility(
                    CommonUtil.isValidString(bean.getDiaoshi()) || nandu != 0
                            ? View.VISIBLE : View.GONE);
        }

        if (!CommonUtil.isValidString(bean.getDiaoshi())) {
            itemHolder.toneLayout.setVisibility(View.GONE);
        } else {
            itemHolder.toneLayout.setVisibility(View.VISIBLE);
            itemHolder.toneLineView.setVisibility(nandu != 0 ? View.VISIBLE : View.GONE);
        }
        if (nandu==0){
            itemHolder.nanduLayout.setVisibility(View.GONE);
        }else {
            itemHolder.nanduLayout.setVisibility(View.VISIBLE);
        }
        // The info row appears when any of its three groups is visible and collapses otherwise,
        // matching the three checks made above.
        if (nandu != 0 || CommonUtil.isValidString(bean.getDiaoshi()) || "1".equals(bean.getIs_jianzi())) {
            itemHolder.infoLayout.setVisibility(View.VISIBLE);
        } else {
            itemHolder.infoLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Groups one row's views for bindItem; it is created per bind and not kept.
     */
    public class ScoreItemHolder {
        public TextView indexView;
        public TextView titleView;
        public TextView artistView;
        public TextView hardUnknownView;

        public StarView starView;
        public ImageView todoView;

        public TextView toneView;
        public View toneLineView;

        public TextView jzpView;
        public View jzpLineView;
        public ImageView downloadView;

        public TextView scoreView;
        public TextView musicView;
        public ImageView videoView;

        public LinearLayout infoLayout;
        public LinearLayout nanduLayout;
        public LinearLayout toneLayout;
        public LinearLayout jzpLayout;

    }

    public ScoreAdapterV2(Context context, ScorelistBean scoreList, String modelId, RankView.OnDialogListener dialogListener) {
        super(R.layout.item_score_new);
        this.context = context;
        isRank = false;
        this.modelId = modelId;
        this.scoreList = scoreList;
        this.dialogListener = dialogListener;
        initItemClick();
    }

    /**
     * Lets the caller choose rank mode. scoreList and modelId stay null, so with isRank false the
     * short dialog is used.
     */
    public ScoreAdapterV2(Context context, RankView.OnDialogListener dialogListener, boolean isRank) {
        super(R.layout.item_score_new);
        this.context = context;
        this.isRank = isRank;
        this.dialogListener = dialogListener;
        initItemClick();
    }
}
