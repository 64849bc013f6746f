/*
 * Lets the user reorder a list of ContentBean items by dragging and then save the new order. start
 * puts the list, an id and a modelId into the intent; readIntentExtras reads them back before
 * initViews runs. modelId chooses one of three adapters, the adapter the drop handler moves items
 * in, and the OrderScoreApi call used on save. Each drop removes an item at its old position and
 * adds it at the new one. Save passes the lists field, the id and the topbar to the matching save
 * call.
 */
package com.evtetro.dygq.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.sort.ScoreListAdapter;
import com.evtetro.dygq.adapter.sort.SongListAdapter;
import com.evtetro.dygq.adapter.sort.TvSortAdapter;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.request.OrderScoreApi;
import com.evtetro.dygq.ui.self.topbar.BackTitleSaveTopbar;
import com.mobeta.android.dslv.DragSortListView;

import java.util.ArrayList;

/**
 * @类描述：排序界面
 */

public class DragSortActivity extends ImmesionThemeActivity{
    BackTitleSaveTopbar topbar;
    private DragSortListView listView;
    private TvSortAdapter contentSortAdapter;
    private SongListAdapter chordSortAdapter;
    private ScoreListAdapter itemSortAdapter;
    DragSortActivity activity;
    /**
     * Read from the intent extras and passed both to the adapter and to the save call.
     */
    private ArrayList<ContentBean> lists;
    String id;
    private String modelId;
    private BackTitleSaveTopbar.SaveListener saveListener = new BackTitleSaveTopbar.SaveListener() {
        @Override
        public void save() {
            // Each of the five modelIds has its own save call; any other modelId does nothing on
            // save.
            switch (modelId){
                case "46":
                    OrderScoreApi.saveQudanOrder(activity,id,lists,topbar);
                    break;
                case "48":
                    OrderScoreApi.saveDiantaiOrder(activity,id,lists,topbar);
                    break;
                case "47":
                    OrderScoreApi.savePudanOrder(activity,id,lists,topbar);
                    break;
                case "49":
                    OrderScoreApi.saveQupuOrder(activity,id,lists,topbar);
                    break;
                case "31":
                    // For modelId 31, an id of "0" selects the plain order save, and any other id
                    // selects the column order save.
                    if(id.equals("0")){
                        OrderScoreApi.saveShipinOrder(activity,id,lists,topbar);
                    }else{
                        OrderScoreApi.saveShipinColumnOrder(activity,id,lists,topbar);
                    }
                    break;
            }
        }
    };
    private DragSortListView.DropListener dropListener = new DragSortListView.DropListener() {
        @Override
        public void drop(int from, int to) {
            // A drop back onto its own position changes nothing and is skipped.
            if(from!=to){
                // The groups 46/48, 47/49 and 31 must match the grouping in initViews, since only
                // the adapter for the current modelId is non-null. The item is taken out at from
                // and added back at to.
                switch (modelId){
                    case "46":
                    case "48":
                        ContentBean item = (ContentBean) chordSortAdapter.getItem(from);
                        chordSortAdapter.removeItem(from);
                        chordSortAdapter.addItem(item,to);
                        break;
                    case "47":
                    case "49":
                        ContentBean content = (ContentBean) itemSortAdapter.getItem(from);
                        itemSortAdapter.removeItem(from);
                        itemSortAdapter.addItem(content,to);
                        break;
                    case "31":
                        ContentBean contentBean = (ContentBean) contentSortAdapter.getItem(from);
                        contentSortAdapter.removeItem(from);
                        contentSortAdapter.addItem(contentBean,to);
                        break;
                }
            }
        }
    };

    private void readIntentExtras() {
        Intent intent = getIntent();
        // Unchecked cast of the serializable extra; start puts an ArrayList of ContentBean under
        // this key.
        lists = (ArrayList<ContentBean>) intent.getSerializableExtra("lists");
        id = intent.getStringExtra("id");
        modelId = intent.getStringExtra("modelId");
    }

    private void initViews() {
        topbar = (BackTitleSaveTopbar) findViewById(R.id.topbar);
        topbar.init(activity,saveListener);
        topbar.setTitle("排序");

        listView = (DragSortListView) findViewById(R.id.dslvList);
        listView.setDropListener(dropListener);
        //设置adapter
        switch (modelId){
            case "46":
            case "48":
                chordSortAdapter = new SongListAdapter(activity,lists);
                listView.setAdapter(chordSortAdapter);
                break;
            case "47":
            case "49":
                itemSortAdapter = new ScoreListAdapter(activity,lists);
                listView.setAdapter(itemSortAdapter);
                break;
            case "31":
                contentSortAdapter = new TvSortAdapter(activity,lists);
                listView.setAdapter(contentSortAdapter);
                break;
        }
        listView.setDragEnabled(true);

    }

    /**
     * The extras written here are read back by readIntentExtras under the same keys.
     */
    public static void start(Context context, String id, ArrayList<ContentBean> lists, String modelId) {
        Intent intent = new Intent(context, DragSortActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("lists",lists);
        intent.putExtra("modelId",modelId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dragsort);
        activity = this;
        // Extras must be read before initViews, which switches on modelId and builds the adapter
        // from lists.
        readIntentExtras();
        initViews();
        pageName = "琴谱排序";
        trackPageView(pageName);
    }
}
