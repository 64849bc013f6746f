/*
 * Bottom dialog that lists QuTopic rows passed to showTopics and, on a tap, opens that topic's
 * detail screen and closes itself. showTopics stores the RowData and then shows the dialog. The
 * show listener then pushes the stored rows into the adapter, so whatever was passed last before
 * showing is what appears.
 */
package com.evtetro.dygq.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.QuTopicDetailActivity;
import com.evtetro.dygq.adapter.qu_topic.RelationQuTopicAdapter;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.RowData;
import com.evtetro.dygq.bean.gson.qu_topic.QuTopic;
import com.evtetro.dygq.databinding.DialogRelationQuTopicBinding;

public class RelationTopicDialog extends BottomBindingDialog<DialogRelationQuTopicBinding> {
    private RelationQuTopicAdapter adapter;
    private final BaseActivity activity;
    /**
     * Stays null until showTopics runs; while it is null, the show listener keeps the adapter's
     * previous rows.
     */
    private RowData<QuTopic> topics;
    public RelationTopicDialog(BaseActivity activity) {
        super(activity, R.style.BaseDialog);
        this.activity = activity;

        // Reloads the stored rows on every show. It uses adapter, which only bindData assigns.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if(topics!=null){
                    adapter.setNewData(topics.getRows());
                }
            }
        });
    }


    @Override
    protected void bindData(DialogRelationQuTopicBinding dataBinding) {
        dataBinding.listView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RelationQuTopicAdapter(activity);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The parameter shadows the field, so the adapter field is reached through
                // RelationTopicDialog.this; the id comes from the tapped row.
                QuTopic bean = RelationTopicDialog.this.adapter.getData().get(position);
                QuTopicDetailActivity.start(activity, bean.getId());
                RelationTopicDialog.this.dismiss();
            }
        });
        dataBinding.listView.setAdapter(adapter);
        dataBinding.setDialogData(this);
    }

    public void showTopics(RowData<QuTopic> beanList){
        this.topics = beanList;
        // The rows are stored before show, so the show listener finds them when it runs.
        super.show();
    }




    @Override
    protected int getLayoutId() {
        return R.layout.dialog_relation_qu_topic;
    }


}
