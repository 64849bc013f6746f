/*
 * Search landing screen: it loads hot search words into a grid, lets the user choose a search
 * category from six tappable layouts, shows history for that category and pops up the soft
 * keyboard after a short delay. selectType keeps searchType, the topbar type, the cancel button
 * and the history view in step. The paused flag, set in onPause and cleared in onResume, stops the
 * delayed keyboard toggle from firing while the screen is in the background. onPause also hides
 * the keyboard and the history and resets the topbar type to 0.
 */
package com.evtetro.dygq.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.adapter.search.HotSearchAdapter;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.NoScrollGridView;
import com.evtetro.dygq.ui.self.HistoryView;
import com.evtetro.dygq.ui.self.topbar.SearchIndexTopbar;
import com.evtetro.dygq.util.okgo.FileDownloader;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 搜索首页
 */

public class SearchIndexActivity extends ImmesionThemeActivity implements View.OnClickListener {

    SearchIndexActivity activity;
    int searchType;
    SearchIndexTopbar topbar;
    View songLayout, scoreLayout, tvLayout, personLayout, zrLayout, liveLayout;
    NoScrollGridView hotGrid;
    HotSearchAdapter hotAdapter;
    HistoryView historyView;
    InputMethodManager inputMethodManager;
    Timer timer;
    /**
     * Read from the Timer thread in showKeyboard, so the delayed toggle can check whether the
     * screen has been paused since it was scheduled.
     */
    boolean paused;

    private void initView() {
        topbar = (SearchIndexTopbar) findViewById(R.id.topbar);
        topbar.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the search box applies the current type again, which shows its history
                // and the cancel button.
                selectType(searchType);
            }
        });
        topbar.init(activity);

        topbar.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the history fires onHide below, which then hides the cancel button.
                historyView.hideHistory();
            }
        });

        songLayout = findViewById(R.id.songlayout);
        scoreLayout = findViewById(R.id.scorelayout);
        tvLayout = findViewById(R.id.tvlayout);
        zrLayout = findViewById(R.id.zrlayout);
        personLayout = findViewById(R.id.personlayout);
        liveLayout = findViewById(R.id.live_layout);

        songLayout.setOnClickListener(this);
        scoreLayout.setOnClickListener(this);
        tvLayout.setOnClickListener(this);
        personLayout.setOnClickListener(this);
        zrLayout.setOnClickListener(this);
        liveLayout.setOnClickListener(this);

        findViewById(R.id.search_type);
        hotGrid = (NoScrollGridView) findViewById(R.id.hotlayout);
        // The grid starts with no data; loadHotWords fills it when the response arrives.
        hotAdapter = new HotSearchAdapter(activity, null);
        hotGrid.setAdapter(hotAdapter);

        historyView = (HistoryView) findViewById(R.id.historyview);
        historyView.setOnStateListener(new HistoryView.OnStateListener() {
            @Override
            public void onShow() {
            }

            @Override
            public void onHide() {
                topbar.cancle.setVisibility(View.GONE);
            }
        });
    }

    private void initData() {
        searchType = getIntent().getIntExtra("type", 0);
    }

    public static void start(Context mcontext, int type) {
        Intent intent = new Intent(mcontext, SearchIndexActivity.class);
        intent.putExtra("type", type);
        mcontext.startActivity(intent);
    }

    /*获取热门搜索词*/
    private void loadHotWords() {
        String url = ApiUrls.appendUserParams(activity, ApiUrls.searchWordUrl());
        LogUtils.log("url:" + url);
        requestGet(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception err) {
                CommonUtil.showShortToast(activity, "获取热门搜索异常~");
            }

            @Override
            public void onResponse(String respStr) throws Exception {
                JSONObject object = (JSONObject) new JSONTokener(respStr).nextValue();
                if (object != null) {
                    String error = object.getString("error");
                    // Only a response whose error field is exactly "0" is used; a missing or
                    // invalid error value leaves the grid as it was.
                    if (!CommonUtil.isValidString(error)) return;
                    if (!error.equals("0")) return;
                    JSONArray lists = object.getJSONArray("lists");
                    ArrayList<String> hots = new ArrayList<>();
                    // The adapter is handed the growing list on each pass, so after the last word
                    // it holds every hot word in response order.
                    for (int i = 0; i < lists.length(); i++) {
                        hots.add(lists.getString(i));
                        hotAdapter.notifyDataSetChanged(hots);
                    }
                }
            }
        });
    }

    private void showKeyboard() {
        topbar.searchFocus();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // toggleSoftInput shows the keyboard when it is hidden and hides it when it is
                // shown, so it is skipped once the screen is paused to avoid changing the keyboard
                // state of another screen.
                if(paused) return ;
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);  // 切换键盘显示, 在未显示的时候显示, 在显示的的时候隐藏
            }
        }, 300);    // 延迟300ms
    }

    /**
     * Stores the type, pushes it to the topbar, shows the cancel button and opens the history for
     * that type.
     */
    private void selectType(int type) {
        searchType = type;
        topbar.setType(searchType);
        topbar.cancle.setVisibility(View.VISIBLE);
        historyView.showHistory(type);
    }

    @Override
    public void onClick(View v) {
        // Each category layout maps to a fixed type code; an unmatched id keeps the current type,
        // but the keyboard is still shown below.
        switch (v.getId()) {
            case R.id.live_layout:
                selectType(1);
                break;
            case R.id.personlayout:
                selectType(8);
                break;
            case R.id.scorelayout:
                selectType(3);
                break;
            case R.id.songlayout:
                selectType(2);
                break;
            case R.id.tvlayout:
                selectType(4);
                break;
            case R.id.zrlayout:
                selectType(5);
                break;
        }
        showKeyboard();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageName(pageName = "搜索首页");
        activity = this;
        setContentView(R.layout.activity_searchindex);
        initData();
        initView();
        loadHotWords();
        // The type comes from the intent, which defaults to 0 in initData.
        selectType(searchType);
        showKeyboard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(timer!=null) timer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        // inputMethodManager is first set by showKeyboard, which onCreate calls, so it is set
        // before the first onPause.
        inputMethodManager.hideSoftInputFromWindow(topbar.search.getWindowToken(), 0);
        historyView.hideHistory();
        // Resetting the topbar type to 0 undoes the category chosen with selectType.
        topbar.setType(0);
    }
}
