/*
 * Shows a grid of tags in a dialog and lets the user choose up to three of them. Each change is
 * reported through onTagChooseListener. The caller's current selection comes in as outTags. show()
 * fetches the full tag list through ModelListUrls using the isScore flag and replaces mTagBeans
 * with it. date() then marks the tags whose ids appear in outTags, and the adapter is refreshed.
 * Each grid tap flips one tag's chosen flag, rebuilds outTags from all chosen tags and hands it to
 * the listener.
 */
package com.evtetro.dygq.ui.self.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.TagAdapter2;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.score.TagBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.request.ModelListUrls;
import com.evtetro.dygq.ui.NoScrollGridView;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ChooseTagDialog extends BaseActionDialog {

    ArrayList<TagBean> mTagBeans = new ArrayList<>();
    /**
     * When the caller passes a non-null list, that same list object is kept, so clearing and
     * refilling it on a tap changes the caller's list too.
     */
    ArrayList<TagBean> outTags = new ArrayList<>();
    TagAdapter2 mAdpater;
    BaseActivity context;
    NoScrollGridView mTagView;
    View closeLayout;
    boolean isScore;
    onTagChooseListener listener;
    private static final int LIMIT = 3;

    public ChooseTagDialog(BaseActivity activity, onTagChooseListener listener, ArrayList<TagBean> outTags, boolean isScore) {
        super(activity, R.style.loading_dialog);
        this.context = activity;
        this.listener = listener;
        this.isScore = isScore;
        if (outTags != null) {
            this.outTags = outTags;
        }
    }

    /**
     * Marks each fetched tag whose id matches an id in outTags as chosen; with outTags empty
     * nothing is marked, and the inner loop stops at the first match.
     */
    private void date() {
        for (TagBean tag : outTags) {
            String id = tag.getId();
            for (TagBean b : mTagBeans) {
                String mid = b.getId();
                if (mid.equals(id)) {
                    b.setChoose(true);
                    break;
                }
            }
        }
    }

    private void initView() {
        closeLayout = this.findViewById(R.id.close);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseTagDialog.this.dismiss();
            }
        });
        mTagView = (NoScrollGridView) findViewById(R.id.taglist);
        mAdpater = new TagAdapter2(context, mTagBeans);
        mTagView.setAdapter(mAdpater);
        mTagView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Ignores a tap whose position has no tag in the current list.
                if (mTagBeans == null || i >= mTagBeans.size()) {
                    return;
                }
                String id = mTagBeans.get(i).getId();

                // With three tags already chosen, a tap on an unchosen tag is refused, while a tap
                // on a chosen one passes so it can be deselected.
                if (isLimit(id)) {
                    CommonUtil.showShortToast(context, "*选择适合的标签，最多选3个");
                    return;
                }
                boolean isClick = mTagBeans.get(i).isChoose();
                mTagBeans.get(i).setChoose(!isClick);
                mAdpater.notifyDataSetChanged(mTagBeans);
                if (listener != null) {
                    // outTags is rebuilt in grid order from every chosen tag rather than edited in
                    // place; this only happens when a listener is set.
                    outTags.clear();
                    for (TagBean tb : mTagBeans) {
                        if (tb.isChoose()) {
                            outTags.add(tb);
                        }
                    }
                    listener.onChoose(outTags);
                }

            }
        });

    }

    /**
     * Returns true only when outTags holds LIMIT tags and none has the given id; with chosen ids
     * A, B and C, tapping A gives false and tapping D gives true.
     */
    private boolean isLimit(String id) {
        if (outTags.size() == LIMIT) {
            // 同id ，正常选 ， 不同id，不允许
            for (TagBean tb : outTags) {
                if (tb.getId().equals(id)) {
                    return false;
                }
            }
            return true;
        }

        return false;
    }

    public interface onTagChooseListener {
        void onChoose(ArrayList<TagBean> lists);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_choosetag);
        this.setCanceledOnTouchOutside(true);
        initView();
    }

    @Override
    public void show() {
        super.show();
        // super.show() runs first so onCreate has built the grid and mAdpater before this callback
        // can use them.
        ModelListUrls.fetchModelList(context, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                CommonUtil.showShortToast(context, "获取标签列表失败~");
            }

            @Override
            public void onResponse(String response) throws Exception {
                Type type = new TypeToken<ArrayList<TagBean>>() {}.getType();
                ArrayList<TagBean> lists = new Gson().fromJson(response, type);
                // A null or empty parse keeps the current list; otherwise the new list replaces it
                // and prior choices are re-applied before the refresh.
                if (lists != null && lists.size() > 0) {
                    mTagBeans = lists;
                    date();
                    mAdpater.notifyDataSetChanged(mTagBeans);
                }
            }
        }, isScore);
    }
}
