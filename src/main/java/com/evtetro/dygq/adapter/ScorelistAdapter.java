/*
 * Lists collections with a fixed create row at position 0, followed by the ContentBean collections
 * shifted down by one index. Tapping the create row opens CreateScorelistActivity and may dismiss
 * the hosting AddToScorelistDialog. Tapping a collection either adds scoreId to it through
 * OrderScoreApi while the dialog shows loading, or, when scoreId is null, passes the collection to
 * onChooseListener. modelId "13" or "12" selects the request codes and labels for both kinds of
 * row.
 */
package com.evtetro.dygq.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.CreateScorelistActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.score.list.ScorelistBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.request.OrderScoreApi;
import com.evtetro.dygq.ui.self.dialog.score.AddToScorelistDialog;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;

import java.util.ArrayList;

public class ScorelistAdapter extends BaseAdapter {

    Context context;
    ArrayList<ContentBean> beans;
    String modelId;
    String scoreId;
    AddToScorelistDialog dialog;
    boolean hideOnCreate = false;//true-点击创建时，隐藏dialog

    /**
     * Constructor for adding a known score: a scoreId sends collection taps down the add path.
     * hideOnCreate decides whether a create-row tap with a valid scoreId also closes the dialog.
     */
    public ScorelistAdapter(Context context, String modelId, AddToScorelistDialog dialog, ArrayList<ContentBean> contentBeans, String scoreId, boolean hideOnCreate) {
        this.context = context;
        this.beans = contentBeans;
        this.scoreId = scoreId;
        this.dialog = dialog;
        this.hideOnCreate = hideOnCreate;
        this.modelId = modelId;
    }

    /**
     * The context must be an Activity; the new list and notifyDataSetChanged are applied together
     * in one UI-thread task.
     */
    public void updateBeans(ArrayList<ContentBean> contentBeans) {
        Activity a = (Activity) context;
        a.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                beans = contentBeans;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getCount() {
        // One more than the list size, for the create row, so a null or empty list still gives a
        // single row.
        return beans != null ? beans.size() + 1 : 1;
    }

    @Override
    public Object getItem(int i) {
        // Position 0 is the create row and has no bean; row i maps to beans index i - 1, so row 3
        // returns beans.get(2).
        if (i == 0) return null;
        return beans != null ? beans.get(i - 1) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_scorelist_small, null);

            ScorelistHolder holder = new ScorelistHolder();
            holder.thumbView = (ImageView) convertView.findViewById(R.id.thumb);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.countView = (TextView) convertView.findViewById(R.id.count);
            holder.backgroundView = convertView.findViewById(R.id.backgroud);
            convertView.setTag(holder);
        }

        ScorelistHolder holder = (ScorelistHolder) convertView.getTag();
        // Both branches set padding, count visibility and the click listener, because a recycled
        // view can move between the create row and a collection row.
        if (position == 0) {
            holder.backgroundView.setPadding(0, 0, 0, 0);

            holder.thumbView.setImageResource(R.drawable.icon_plus_red);
            String modelName = "";
            // The label suffix depends on modelId and on whether scoreId is a valid string; any
            // other modelId leaves the suffix empty, so the label is just 创建.
            if (modelId.equals("13")) {
                modelName = CommonUtil.isValidString(scoreId) ? "谱单" : "专栏";
            } else if (modelId.equals("12")) {
                modelName = CommonUtil.isValidString(scoreId) ? "曲单" : "电台";
            }
            holder.titleView.setText("创建" + modelName);
            holder.countView.setVisibility(View.GONE);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (modelId.equals("13")) {
                        if (CommonUtil.isValidString(scoreId)) {
                            // With a valid scoreId the create screen gets it along with code "47";
                            // the dialog closes only when hideOnCreate is true.
                            CreateScorelistActivity.startCreateWithId((BaseActivity) context, "47", scoreId);
                            if (hideOnCreate) {
                                dialog.dismiss();
                            }
                        } else {
                            // Without a valid scoreId the choose screen opens and the dialog
                            // always closes.
                            CreateScorelistActivity.startChoose((BaseActivity) context, "49");
                            dialog.dismiss();
                        }
                    }else if (modelId.equals("12")){
                        if (CommonUtil.isValidString(scoreId)) {
                            CreateScorelistActivity.startCreateWithId((BaseActivity) context, "46", scoreId);
                            if (hideOnCreate) {
                                dialog.dismiss();
                            }
                        } else {
                            CreateScorelistActivity.startChoose((BaseActivity) context, "48");
                            dialog.dismiss();
                        }
                    }

                }
            });
        } else {
            // Row 1 maps to beans index 0.
            ContentBean contentBean = beans.get(position - 1);
            // Items with no title get no listener. A recycled view is cleared of its last bind.
            if (contentBean != null && CommonUtil.isValidString(contentBean.getTitle())) {
                holder.backgroundView.setPadding(2, 2, 2, 2);

                ImageLoader.load(context, contentBean.getThumb(), holder.thumbView);
                holder.titleView.setText(contentBean.getTitle());
                holder.countView.setVisibility(View.VISIBLE);
                // The count text follows modelId: "13" appends 首谱 to getQupus, and "12" appends 首曲
                // to getZhengqus.
                if (modelId.equals("13")) {
                    holder.countView.setText(contentBean.getQupus() + "首谱");
                }else if (modelId.equals("12")){
                    holder.countView.setText(contentBean.getZhengqus() + "首曲");
                }

                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (modelId.equals("13")) {
                            // This test is scoreId != null, not isValidString as on the create
                            // row, so an empty scoreId still takes the network path.
                            if (scoreId != null) {
                                dialog.showLoadding();
                                // Loading is shown before the request and both callbacks hide it.
                                // Only a successful response dismisses the dialog, so after a
                                // failure the dialog stays open.
                                OrderScoreApi.addToCollection((BaseActivity) context, "47", scoreId, contentBean.getId(), contentBean.getTitle(), new FileDownloader.DownloadCallback() {
                                    @Override
                                    public void onFailure(Exception e) {
                                        dialog.hideLoadding();
                                    }

                                    @Override
                                    public void onResponse(String s) throws Exception {
                                        dialog.hideLoadding();
                                        if (dialog != null) dialog.dismiss();
                                    }
                                });
                            } else {
                                // Only the second constructor sets onChooseListener; while it is
                                // null, a tap here does nothing. Otherwise a new ScorelistBean
                                // built from id, title and thumb is handed over, and the dialog
                                // closes.
                                if (onChooseListener != null) {
                                    ScorelistBean scorelistBean = new ScorelistBean(contentBean.getId(), contentBean.getTitle(), contentBean.getThumb());
                                    onChooseListener.onChoose(scorelistBean);
                                    dialog.dismiss();
                                }
                            }
                        }else if (modelId.equals("12")){
                            // Same add flow as above but with code "46"; under "12" there is no
                            // branch for a null scoreId, so such a tap does nothing.
                            if (scoreId != null) {
                                dialog.showLoadding();
                                OrderScoreApi.addToCollection((BaseActivity) context, "46", scoreId, contentBean.getId(), contentBean.getTitle(), new FileDownloader.DownloadCallback() {
                                    @Override
                                    public void onFailure(Exception e) {
                                        dialog.hideLoadding();
                                    }

                                    @Override
                                    public void onResponse(String s) throws Exception {
                                        dialog.hideLoadding();
                                        if (dialog != null) dialog.dismiss();
                                    }
                                });
                            }
                        }

                    }

                });
            } else {
                holder.backgroundView.setPadding(2, 2, 2, 2);
                holder.thumbView.setImageDrawable(null);
                holder.titleView.setText("");
                holder.countView.setVisibility(View.GONE);
                convertView.setOnClickListener(null);
            }
        }

        return convertView;
    }

    /**
     * Constructor for choosing a collection: scoreId stays null, so collection taps go to
     * onChooseListener, and hideOnCreate keeps its default false.
     */
    public ScorelistAdapter(Context context, String modelId, AddToScorelistDialog dialog, ArrayList<ContentBean> contentBeans, AddToScorelistDialog.OnChooseListener onChooseListener) {
        this.context = context;
        this.beans = contentBeans;
        this.dialog = dialog;
        this.onChooseListener = onChooseListener;
        this.modelId = modelId;
    }

    public class ScorelistHolder {
        public ImageView thumbView;
        public TextView titleView;
        public TextView countView;
        public View backgroundView;
    }

    /**
     * Null unless set by the second constructor; it is read by the collection click listener.
     */
    AddToScorelistDialog.OnChooseListener onChooseListener;
}
