package com.evtetro.dygq.adapter.score;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ScoreActivity;
import com.evtetro.dygq.activity.TvActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.score.content.PicBean;
import com.evtetro.dygq.bean.gson.score.list.ScorelistBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.ui.self.RankView;
import com.evtetro.dygq.ui.self.StarView;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.ui.self.dialog.DoScoreDialog;
import com.evtetro.dygq.util.imageloader.ImageLoader;

public class ScoreV1Adapter extends BaseQuickAdapter<ContentBean, BaseViewHolder> {

    /**
     * Serves as the context for image loading, the dialogs and the launched screens. Because it is
     * final, every constructor must assign it.
     */
    private final BaseActivity activity;
    private RankView.OnDialogListener dialogListener;
    private ScorelistBean scoreList;
    private String modelId;
    private boolean isRank = false;

    public ScoreV1Adapter(BaseActivity activity) {
        super(R.layout.adapter_score_v1);
        this.activity = activity;
        initListeners();
    }

    private void initListeners() {
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ScoreActivity.launchWithId(activity, ((ContentBean) adapter.getData().get(position)).getId());
            }
        });
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The position the library passes is looked up in the adapter's own data list, the
                // same list convert binds from.
                ContentBean contentBean = getData().get(position);
                switch (view.getId()) {
                    case R.id.todo:
                        // Same order as the item adapter: rank mode first, then the short "13"
                        // dialog when no score list is set, otherwise the full dialog. Here the
                        // full dialog also receives the score list's uid as its last argument.
                        if (isRank) {
                            DoScoreDialog dialog = new DoScoreDialog(activity, "47",
                                    contentBean, null, null, null, null, null, null, dialogListener, null);
                            dialog.showfromRank();
                        } else if (scoreList == null) {
                            DoScoreDialog dialog = new DoScoreDialog(activity, "13", contentBean, dialogListener);
                            dialog.show();
                        } else {
                            DoScoreDialog dialog = new DoScoreDialog(activity, modelId, contentBean, scoreList.getId(),
                                    scoreList.getUid(), scoreList.getLists(), scoreList.getTitle(), scoreList.getThumb(), null, dialogListener, scoreList.getUid());
                            dialog.show();
                        }
                        break;

                    case R.id.has_video:
                        TvActivity.launch(activity, contentBean.getId());
                        break;

                }
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContentBean item) {
        TvVipTapView tvVipView = helper.getView(R.id.goods_tag);
        tvVipView.showRemoteTap(item.getGoods_tags());
        helper.setText(R.id.title, item.getTitle());
        // In this holder, setGone shows the view when the flag is true and hides it (GONE)
        // otherwise, so the jianzi tag appears only when is_jianzi is "1".
        helper.setGone(R.id.jzp, "1".equals(item.getIs_jianzi()));

       int nandu= CommonUtil.parseIntSafe(item.getNandu());
        StarView starView = helper.getView(R.id.star);
        starView.setStar(nandu);
        // The difficulty group appears only for a positive difficulty.
        helper.setGone(R.id.nandu_layout, (nandu > 0));//难度

        helper.setText(R.id.tone, item.getDiaoshi());//调式
        helper.setGone(R.id.tone_layout, CommonUtil.isValidString(item.getDiaoshi()));//调式

        helper.setText(R.id.artist, CommonUtil.isValidString(item.getZhengren())?item.getZhengren():"未知艺术家");//正人
        // The count text and thumbnail are set only when a picture list exists, and the thumbnail
        // comes from its first entry. For example, three pictures give "3P" and load the first
        // picture's url.
        if (item.getPicture() != null) {
            helper.setText(R.id.num, item.getPicture().size() + "P");//曲谱
            if (item.getPicture().size() > 0) {
                if (item.getPicture().get(0) != null) {
                    ImageView thumbView = helper.getView(R.id.thumb);
                    ImageLoader.load(activity, item.getPicture().get(0).getUrl(), thumbView);//曲谱
                }
            }
        }
        helper.setGone(R.id.has_audio, CommonUtil.parseIntSafe(item.getSongid()) > 0);
        helper.setGone(R.id.has_video, CommonUtil.parseIntSafe(item.getVideoid()) > 0);
        helper.setGone(R.id.is_download, item.getDownload_status() == 3);//是否下载

        // Registering these ids routes their clicks to onItemChildClick in initListeners; without
        // it, their clicks would not reach that handler.
        helper.addOnClickListener(R.id.todo, R.id.has_video);//点击事件

        // These two summary groups read the visibility set just above, so they must stay after the
        // setGone calls for tone, difficulty, audio and video.
        helper.setGone(R.id.score_info, (helper.getView(R.id.tone_layout).getVisibility() == View.VISIBLE)
                || (helper.getView(R.id.nandu_layout).getVisibility() == View.VISIBLE));

        helper.setGone(R.id.relation_info, (helper.getView(R.id.has_audio).getVisibility() == View.VISIBLE)
                || (helper.getView(R.id.has_video).getVisibility() == View.VISIBLE));


    }

    private String userId;
    private String userToken;

    public void setUserId(String id) {
        this.userId = id;
        this.userToken = UserDao.getUserId(activity);
    }

    public void setScoreList(ScorelistBean scoreList) {
        this.scoreList = scoreList;
    }

    public ScoreV1Adapter(BaseActivity activity, RankView.OnDialogListener dialogListener) {
        super(R.layout.adapter_score_v1);
        this.activity = activity;
        this.dialogListener = dialogListener;
        initListeners();
    }

    public ScoreV1Adapter(BaseActivity activity, RankView.OnDialogListener dialogListener, boolean isRank) {
        super(R.layout.adapter_score_v1);
        this.activity = activity;
        this.dialogListener = dialogListener;
        this.isRank = isRank;
        initListeners();
    }

    public ScoreV1Adapter(BaseActivity activity, ScorelistBean scoreList, String modelId, RankView.OnDialogListener dialogListener) {
        super(R.layout.adapter_score_v1);
        this.activity = activity;
        this.dialogListener = dialogListener;
        this.scoreList = scoreList;
        this.modelId = modelId;
        initListeners();
    }

}
