/*
 * Builds the city chooser in code: a three-column grid that holds only the stored current city
 * sits above a list that is filled later with every city from SettingsStore. Each view's click
 * listener indexes the same list its adapter was given, so tap positions line up with the rows. A
 * tap in either view goes through choose, which sets the result and closes the screen. The static
 * helpers let other screens open the chooser, or look up an area code without opening it.
 */
package com.evtetro.dygq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evtetro.dygq.adapter.city.CityGridAdapter;
import com.evtetro.dygq.adapter.city.CityListAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.NormalActivity;
import com.evtetro.dygq.bean.gson.address.AddressBean;
import com.evtetro.dygq.bean.gson.address.AreaBean;
import com.evtetro.dygq.bean.gson.address.AreaInfoBean;
import com.evtetro.dygq.common.PinyinUtils;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 选择城市: the located city on top, then every city by pinyin letter; the chosen one goes back
 * to the caller (request code 200) as the string extras code, name, latitude, longitude, parent.
 */
public class ChooseCityActivity extends NormalActivity {

    /**
     * The chosen city reaches the caller's onActivityResult under request code 200.
     */
    public static void startChooser(BaseActivity from, String code) {
        Intent intent = new Intent(from, ChooseCityActivity.class);
        intent.putExtra("code", code);
        from.startActivityForResult(intent, 200);
    }

    public static void startRegionChooser(BaseActivity from, String code) {
        startChooser(from, code);
    }

    /**
     * Looks up the province, city and district of an area code; the callback runs only on a
     * response whose error is "0".
     */
    public static void requestAreaInfo(BaseActivity from, String code, final AreaCallback callback) {
        // The code is appended without encoding, so it must already be safe in a URL; for example,
        // code 123 gives areaInfoUrl() + "&code=123".
        from.requestWithCallback(ApiUrls.areaInfoUrl() + "&code=" + code, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                AreaInfoBean bean = new Gson().fromJson(response, AreaInfoBean.class);
                // A null bean (Gson returns null for an empty body) or any error other than "0"
                // ends the call silently, and the callback never hears of the failure.
                if (bean != null && "0".equals(bean.getError())) {
                    callback.onAreaLoaded(bean.getData());
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Holds zero or one city: the stored current city, flagged with setLocate(true). When no
        // city is stored, the grid stays empty.
        final ArrayList<AddressBean> located = new ArrayList<>();
        AddressBean current = new SettingsStore(this).getCurrentCity();
        if (current != null) {
            current.setLocate(true);
            located.add(current);
        }
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new CityGridAdapter(this, located));
        grid.setOnItemClickListener((parent, view, position, id) -> choose(located.get(position)));
        // Filled in place and never replaced, because the list adapter and the click listener both
        // captured this object.
        final ArrayList<AddressBean> cities = new ArrayList<>();
        final CityListAdapter listAdapter = new CityListAdapter(this, cities);
        ListView list = new ListView(this);
        list.setAdapter(listAdapter);
        list.setOnItemClickListener((parent, view, position, id) -> choose(cities.get(position)));
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // A height of 0 with weight 1 makes the list take all the space left below the grid.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        trackPage("选择城市");
        new SettingsStore(this).loadCityList(this, data -> {
            cities.clear();
            // A null result leaves the list empty instead of throwing.
            if (data != null) {
                cities.addAll(data);
            }
            // The sort key is only the upper-cased first pinyin letter. Collections.sort is
            // stable, so cities that share a letter keep their loaded order, and a name whose
            // letter is "b" files under "B".
            Collections.sort(cities, Comparator.comparing((AddressBean c) -> PinyinUtils.getFirstPinyinLetter(c.getName()).toUpperCase()));
            listAdapter.notifyDataSetChanged();
        });
    }

    private void choose(AddressBean city) {
        Intent data = new Intent();
        data.putExtra("code", city.getCode());
        data.putExtra("name", city.getName());
        data.putExtra("latitude", city.getLatitude());
        data.putExtra("longitude", city.getLongitude());
        data.putExtra("parent", city.getParent());
        // The result is set before finish so that it is delivered with the closing activity.
        setResult(RESULT_OK, data);
        finish();
    }

    public interface AreaCallback {
        void onAreaLoaded(AreaBean area);
    }
}
