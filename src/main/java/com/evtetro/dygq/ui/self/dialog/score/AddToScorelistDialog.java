/*
 * A dialog that lists the current user's own collections, either to add the item in scoreId to one
 * of them or, when an OnChooseListener is given, to let the caller pick one. The constructors only
 * store their arguments. onCreate inflates the layout and calls initView, which picks the adapter
 * mode from whether onChooseListener is set. show() opens the dialog, starts a request chosen from
 * modelid and that mode, and sets the title. mCallbackUI parses the JSON reply, resizes the list
 * from the row count and hands the rows to the adapter.
 */
package com.evtetro.dygq.ui.self.dialog.score;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.adapter.ScorelistAdapter;
import com.evtetro.dygq.bean.gson.ContentlistListBean;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.score.list.ScorelistBean;
import com.evtetro.dygq.request.SpaceUrls;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.player.video.DensityUtils;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.self.RankView;
import com.evtetro.dygq.ui.self.dialog.BaseActionDialog;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

public class AddToScorelistDialog extends BaseActionDialog implements Serializable {

    BaseActivity context;
    String scoreId;
    String modelid;
    ScorelistAdapter mAdpater;
    ListView mListView;
    ArrayList<ContentBean> lists;
    TextView mTitleView;
    View closeLayout;
    View signLayout;
    RankView.OnDialogListener dialogListener;
    /**
     * Marking state shown on the sign row: 0 means not set, and 1 to 3 each pick one label; any
     * other value leaves the layout's own text.
     */
    int favorite_status=0;
    TextView signTextView;
    boolean showSign = false;
    /**
     * Noun for the kind of collection, set in show() and used again by the failure toast after the
     * reply arrives.
     */
    String text="";

    public AddToScorelistDialog(BaseActivity context, String modelid, String scoreId, RankView.OnDialogListener dialogListener) {
        super(context, R.style.loading_dialog);
        this.context = context;
        this.scoreId = scoreId;
        this.modelid = modelid;
        this.dialogListener = dialogListener;
    }

    public AddToScorelistDialog(BaseActivity context, String modelid, String scoreId, boolean showSign, int favorite_status, RankView.OnDialogListener dialogListener) {
        super(context, R.style.loading_dialog);
        this.context = context;
        this.scoreId = scoreId;
        this.modelid = modelid;
        this.showSign = showSign;
        this.favorite_status=favorite_status;
        this.dialogListener = dialogListener;
    }


    private void initView() {
        mListView = (ListView) findViewById(R.id.listview);
        mTitleView = (TextView) findViewById(R.id.title);
        closeLayout = findViewById(R.id.close);
        signLayout = findViewById(R.id.signlayout);
        signTextView =  (TextView) findViewById(R.id.sing_text);

        switch (favorite_status){
            case 0:
                signTextView.setText("设为:想弹/在弹/弹过");
                break;
            case 1:
                signTextView.setText("已设为:我想弹的");
                break;
            case 2:
                signTextView.setText("已设为:我在弹的");
                break;
            case 3:
                signTextView.setText("已设为:我弹过的");
                break;
        }


        //显示签名视图
        if(showSign) {
            signLayout.setVisibility(View.VISIBLE);
            signLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserBean userBean=UserDao.loadCurrentUser(context);
                    // A user counts as logged out when none is stored or its uid is not a valid
                    // string; then the login screen opens and this dialog stays up.
                    boolean isNotLogin=userBean == null || !CommonUtil.isValidString(userBean.getUid());
                    if(isNotLogin){
                        LoginActivityV1.start4(context);
                    }else {
                        //签名视图
                        new SignasDialog(context, scoreId).show();
                        dismiss();
                    }
                }
            });
        } else {
            signLayout.setVisibility(View.GONE);
        }

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The mode is fixed here, so onChooseListener must come through the third constructor
        // before the first show(); in add mode the last argument is true only when no
        // dialogListener was given.
        if (onChooseListener == null) {
            //加入模式
            mAdpater = new ScorelistAdapter(context, modelid, this, lists, scoreId, dialogListener==null? true :false);
        } else {
            //选择模式，选择某一项。
            mAdpater = new ScorelistAdapter(context, modelid, this, lists, onChooseListener);
        }
        mListView.setAdapter(mAdpater);
        // Subtracting the negated 60 dp adds it, so the list starts at the inherited maxHeight
        // plus 60 dp until a reply resizes it.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight - (-DensityUtils.dp2px(context, 60.0F)));
        mListView.setLayoutParams(params);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_closelist);
        this.setCanceledOnTouchOutside(true);
        initView();
    }

    OnChooseListener onChooseListener;

    @Override
    public void show() {
        // super.show() must run first: on the first show it creates the dialog, which runs
        // onCreate and initView, so mTitleView and the adapter exist before the steps below use
        // them.
        super.show();
        showLoadding();

        String labelText="";
        // Only "12" and "13" are handled; any other modelid sends no request and leaves the title
        // empty, and a null modelid throws when the string switch runs.
        switch (modelid) {
            case "12":
                if (onChooseListener == null) {
                    labelText="加入";
                    text="曲单";
                    SpaceUrls.fetchByModel(context, "46", mCallbackUI);
                } else {
                    labelText="选择";
                    text="电台";
                    SpaceUrls.fetchByModel(context, "48", mCallbackUI);
                }
                break;
            case "13":
                if (onChooseListener == null) {
                    labelText="加入";
                    text="谱单";
                    SpaceUrls.fetchByModel(context, "47", mCallbackUI);
                } else {
                    labelText="选择";
                    text="曲谱专栏";
                    SpaceUrls.fetchByModel(context, "49", mCallbackUI);
                }
                break;
        }

        mTitleView.setText(labelText+text);

        // The listener gets this dialog only after the request has started and the title is set.
        if (dialogListener != null)
            dialogListener.onDialog(this);
    }

    public AddToScorelistDialog(BaseActivity context, String modelid, OnChooseListener onChooseListener) {
        super(context, R.style.loading_dialog);
        this.context = context;
        this.modelid = modelid;
        this.onChooseListener = onChooseListener;
    }

    public interface OnChooseListener {
        void onChoose(ScorelistBean bean);
    }

    int rowHeight;
    FileDownloader.DownloadCallback mCallbackUI = new FileDownloader.DownloadCallback() {
        @Override
        public void onResponse(String response) throws Exception {
            // The loading view is hidden before parsing, so it goes away even when the reply is
            // empty or Gson throws.
            hideLoadding();
            ContentlistListBean contentlistListBean = new Gson().fromJson(response, ContentlistListBean.class);
            //显示列表
            if (contentlistListBean != null && contentlistListBean.getLists() != null && contentlistListBean.getLists().size() > 0) {
                ArrayList<ContentBean> list = contentlistListBean.getLists();
                //动态设置列表高度
                int height = context.getResources().getDimensionPixelOffset(R.dimen.p50);
                int rowSignHeight = context.getResources().getDimensionPixelOffset(R.dimen.p60);
                // The count includes one row beyond the items; the limit adds one more row, so it
                // is height × (size + 2), plus the sign row when it shows.
                int count = 1 + list.size();
                // For example, with 3 rows and a 100 px row height, count is 4, listHeight is 400
                // and the limit passed on is 500 px, plus the sign row height when showSign is
                // true.
                int listHeight = height * count;
                limitHeight(height + listHeight + (showSign ? rowSignHeight : 0));

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // These params replace the fixed height from initView, so the list wraps its rows
                // and sits under the sign row, whether that row is visible or gone.
                params.addRule(RelativeLayout.BELOW, R.id.signlayout);
                mListView.setLayoutParams(params);
                mAdpater.updateBeans(list);
            }
        }

        @Override
        public void onFailure(Exception exception) {
            hideLoadding();
            CommonUtil.showShortToast(context, "获取我创建的"+text+"失败~");
        }
    };

}
