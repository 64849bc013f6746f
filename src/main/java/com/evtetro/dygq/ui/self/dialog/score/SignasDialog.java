/*
 * Shows a list of SignBean entries for one id, loaded from the server each time the dialog is
 * shown, plus an optional footer row that sends a second request for the same id. onCreate runs
 * initView, which builds the list, its SignasAdapter and the footer view. show() relies on that
 * order: the request callbacks read the status, size the list to its content and hand the rows to
 * the adapter. A successful footer request sends a CHANGE_FAVORITE_STATUS broadcast carrying
 * status "0" and the id, so other screens can react.
 */
package com.evtetro.dygq.ui.self.dialog.score;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.SignasAdapter;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.SignBean;
import com.evtetro.dygq.bean.gson.SignStatusBean;
import com.evtetro.dygq.request.ScoreUrls;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.self.dialog.BaseActionDialog;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;

public class SignasDialog extends BaseActionDialog {
    /**
     * id is fixed by the constructor and used by every request; status is null until the first
     * response arrives and then decides whether the footer is shown.
     */
    String id, status;
    int listOffset;
    ArrayList<SignBean> beans;
    ListView mListView;
    SignasAdapter mAdapter;
    View footView;
    /**
     * Broadcast action sent after a successful footer request, with "status" and "id" string
     * extras.
     */
    public final static String CHANGE_FAVORITE_STATUS = "CHANGE_FAVORITE_STATUS";
    private TextView mTitleView;
    public SignasDialog(BaseActivity context, String id) {
        super(context, R.style.loading_dialog);
        this.id = id;
    }

    private void initView() {
        mListView = (ListView) findViewById(R.id.listview);
        mTitleView = (TextView) findViewById(R.id.title);
        mTitleView.setText("设为");
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        footView = LayoutInflater.from(context).inflate(R.layout.foot_delete, null);
        // The adapter is built before any data arrives and is refilled later through updateData,
        // so it has to cope with an empty or null list at first.
        mAdapter = new SignasAdapter(context, this, beans, status, id);
        mListView.setAdapter(mAdapter);
        listOffset = getContext().getResources().getDimensionPixelOffset(R.dimen.p50);
        // The first height is maxHeight minus the header dimension, so the list fits below the
        // header until the real content height is known.
        mListView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight - listOffset));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_signas);
        setCanceledOnTouchOutside(true);
        initView();
    }

    public void show() {
        // Calling super.show() first makes Android run onCreate, and so initView, on the first
        // show, so mListView, mAdapter and footView exist before the request callbacks use them.
        super.show();
        showLoadding();
        ScoreUrls.fetchByIdAndSpace(context, id, null, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                hideLoadding();
                CommonUtil.showShortToast(context, "获取设为列表失败");
            }

            @Override
            public void onResponse(String result) throws Exception {
                hideLoadding();
                Gson gson = new Gson();
                SignStatusBean bean = gson.fromJson(result, SignStatusBean.class);
                if (bean != null) {
                    status = bean.getStatus();
                    // Any status that parses to a value other than 0 shows the footer; a status of
                    // 0 removes it.
                    boolean isRemoveFood = CommonUtil.parseIntSafe(status) != 0;
                    if (isRemoveFood) {
                        mListView.addFooterView(footView);
                    } else {
                        mListView.removeFooterView(footView);
                    }
                    final ArrayList<SignBean> lists = bean.getLists();
                    // An empty list leaves the first layout and the adapter's old rows in place.
                    if (lists.size() > 0) {
                        int headHeight = context.getResources().getDimensionPixelOffset(R.dimen.p50);
                        int itemHeight = context.getResources().getDimensionPixelOffset(R.dimen.p60);
                        // The height is the header plus one item height per row, plus one more
                        // when the footer shows; with header H, item height I, three rows and the
                        // footer, this gives H + 4I.
                        int height = headHeight + lists.size() * itemHeight + (isRemoveFood ? itemHeight : 0);
                        limitHeight(height);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        // WRAP_CONTENT below the header layout replaces the fixed height set in
                        // initView, because the computed height has already been passed to
                        // limitHeight.
                        params.addRule(RelativeLayout.BELOW, R.id.headlayout);
                        mListView.setLayoutParams(params);
                        mAdapter.updateData(lists,status);
                    }
                }
                // The listener is set on every response, even when parsing gave null, but it can
                // only be tapped while the footer is attached.
                footView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ScoreUrls.fetchByScoreId(context, id, new FileDownloader.DownloadCallback() {
                            @Override
                            public void onFailure(Exception e) {
                                CommonUtil.showShortToast(context, "移出失败~");
                                dismiss();
                            }

                            @Override
                            public void onResponse(String result) throws Exception {
                                Gson gson = new Gson();
                                ResultBean bean = gson.fromJson(result, ResultBean.class);
                                // Success needs an error field that is non-empty and equal to "0";
                                // any other reply shows the server message when there is one, or
                                // no toast at all.
                                if (bean != null && CommonUtil.isValidString(bean.getError()) && bean.getError().equals("0")) {
                                    CommonUtil.showShortToast(context, "移出成功~");
                                    Intent intent=new Intent(CHANGE_FAVORITE_STATUS);
                                    intent.putExtra("status","0");
                                    intent.putExtra("id",id);
                                    context.sendBroadcast(intent);
                                } else if (bean != null && CommonUtil.isValidString(bean.getMsg())) {
                                    CommonUtil.showShortToast(context, "移出失败:" + bean.getMsg());
                                }
                                // The dialog closes after both success and failure, so a reply is
                                // never shown twice.
                                dismiss();

                            }
                        });
                    }
                });
            }
        });
    }
}
