/*
 * Shows a list of tap types loaded from the server, on a full-screen page that slides in from the
 * bottom. onCreate makes the status bar transparent and lets content draw beneath it. initViews
 * then pushes the top bar below the status bar and attaches an adapter that starts with no data,
 * and loadTaps fetches the list and hands the parsed beans to that adapter. Because the adapter
 * field must exist before loadTaps' callback runs, initViews has to come before loadTaps.
 */
package com.evtetro.dygq.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.index.TapTypeAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.index.TaptypeBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MoreTapsActivity extends ImmesionThemeActivity {


    MoreTapsActivity activity;
    TapTypeAdapter adapter;
    View closeButton;
    ListView listView;

    private void initViews() {

        // onCreate draws the layout under the status bar, which would cover the top layout. A top
        // margin equal to the status bar height keeps it clear, while its own height stays fixed
        // by the p44 dimension.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.p44));
            View toplayout = findViewById(R.id.toplayout);
            int height = getStatusBarHeight();
            param.setMargins(0, height, 0, 0);
            toplayout.setLayoutParams(param);
        }
        closeButton = findViewById(R.id.close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves with the slide-out-to-bottom animation, which mirrors the slide-in that
                // start uses.
                finishWithAnim(R.anim.out_from_bottom);
            }
        });
        listView = (ListView) findViewById(R.id.listview);
        // Starts with no data; the adapter is filled only once the tap list response has been
        // parsed.
        listView.setAdapter(adapter = new TapTypeAdapter(activity, null));

    }

    public static void start(BaseActivity context) {
        Intent intent = new Intent(context, MoreTapsActivity.class);
        context.startActivityWithAnim(intent, R.anim.in_from_bottom);
    }

    private void loadTaps() {
        String url = ApiUrls.appendUserParams(activity, ApiUrls.tapUrl());
        LogUtils.log("url:" + url);
        requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                CommonUtil.showShortToast(activity, "");
            }

            @Override
            public void onResponse(String response) throws Exception {
                Type type = new TypeToken<ArrayList<TaptypeBean>>() {
                }.getType();
                // The response is parsed as a JSON array of tap beans, and the whole parsed list
                // is handed to the adapter.
                ArrayList<TaptypeBean> lists = new Gson().fromJson(response, type);
                adapter.notifyDataSetChanged(lists);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_moretap);
        // This must be set before initViews, which passes it to the adapter, and before loadTaps,
        // whose URL building and callbacks use it.
        activity = this;

        initViews();
        loadTaps();

        pageTag = "";
        logCurrentPage(pageTag);
    }
}
