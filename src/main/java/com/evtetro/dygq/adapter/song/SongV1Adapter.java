package com.evtetro.dygq.adapter.song;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.TvActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.song.list.SonglistBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.ui.self.RankView;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.ui.self.dialog.DoScoreDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Title: SongV1Adapter
 * Description: 曲谱视图
 */
public class SongV1Adapter extends BaseQuickAdapter<ContentBean,BaseViewHolder> {

    private final BaseActivity activity;
    public String userId; // 用户id
    private SonglistBean scoreList;
    private String modelId;
    private RankView.OnDialogListener dialogListener;

    public SongV1Adapter(BaseActivity activity) {
        super(R.layout.adapter_song_v1);
        this.activity = activity;
        initListeners();
    }


    /**
     * Both listeners index getData() by the clicked position and read scoreList and modelId when
     * the tap happens.
     */
    private void initListeners() {
        //点击->列表项
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(scoreList==null) {
                    SongPlaybackController.playContent(activity, getData().get(position), -1);
                }else {
                    List<ContentBean> temp=getData();
                    // "48".equals(modelId) gives false instead of failing when modelId is null, as
                    // it is after the one- and two-argument constructors.
                    SongPlaybackController.playContentList(activity,new ArrayList<>(temp),position,"48".equals(modelId),scoreList.getTitle(),scoreList.getId(),scoreList.getThumb(),null);
                }
            }
        });
        //添加控件的点击事件
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ContentBean bean=getData().get(i);
                int id=view.getId();
                if(id==R.id.todo){//点击->评分
                    if(scoreList==null){
                        DoScoreDialog doScoreDialog=new DoScoreDialog(activity,"12",bean,dialogListener);
                        doScoreDialog.show();
                    }else {
                        // In score-list mode the dialog gets the list's id, uid, songs, title and
                        // thumb, and the uid again as the final argument.
                        DoScoreDialog doScoreDialog=new DoScoreDialog(activity,modelId,bean,scoreList.getId(), scoreList.getUid(), scoreList.getLists(), scoreList.getTitle(), scoreList.getThumb(),null, dialogListener,scoreList.getUid());
                        doScoreDialog.show();
                    }

                }else if(id==R.id.video){//点击->视频
                    TvActivity.launch(activity,bean.getVideoid());
                }
            }
        });
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContentBean songBean) {

        TvVipTapView tvVipTapView = helper.getView(R.id.goods_tag);
        tvVipTapView.showRemoteTap(songBean.getGoods_tags());

        //标题
        helper.setText(R.id.title, songBean.getTitle());

        //显示作者
        String author=songBean.getZhengren();
        String showAuthor=CommonUtil.isValidString(author)?author:"未知艺术家";
        helper.setText(R.id.artist,showAuthor);

        //是否下载了
        helper.setGone(R.id.isdownload,songBean.getDownload_status()==3);



        //是否有分数
        helper.setGone(R.id.score, CommonUtil.parseIntSafe(songBean.getChartid())>0);
        // In this BaseViewHolder, setGone shows the view when the condition is true and sets it to
        // GONE otherwise.
        helper.setGone(R.id.video,CommonUtil.parseIntSafe(songBean.getVideoid())>0);

        helper.setGone(R.id.info,helper.getView(R.id.video).getVisibility()==View.VISIBLE||helper.getView(R.id.score).getVisibility()==View.VISIBLE);

        //添加控件的点击事件
        helper.addOnClickListener(R.id.todo,R.id.video);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * No refresh is triggered; because the listeners read scoreList on each tap, the new value
     * applies from the next tap.
     */
    public void setScoreList(SonglistBean scorelist){
        this.scoreList=scorelist;
    }

    public SongV1Adapter(BaseActivity activity, RankView.OnDialogListener listener){
        super(R.layout.adapter_song_v1);
        this.activity = activity;
        this.dialogListener = listener;
        initListeners();
    }

    public SongV1Adapter(BaseActivity activity, String modelid, SonglistBean scorelist, RankView.OnDialogListener listener){
        super(R.layout.adapter_song_v1);
        this.activity = activity;
        this.scoreList = scorelist;
        this.modelId = modelid;
        this.dialogListener = listener;
        initListeners();
    }
}
