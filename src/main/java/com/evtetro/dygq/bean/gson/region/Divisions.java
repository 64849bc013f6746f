/*
 * Builds a region tree from flat rows, taken from either the area.json asset or a list of row
 * beans, in two passes. The first pass parses each row into a DivisionModel and keys it by id in a
 * SparseArray. The second pass links each node to its parent by parentId. Rows with lvl 1 form the
 * returned top-level list. Both overloads fill and return the same static cache, so the call that
 * runs first decides the tree from then on.
 */
package com.evtetro.dygq.bean.gson.region;

import android.content.Context;
import android.util.SparseArray;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 行政区域解析
 *
 */
public class Divisions {

    /**
     * Shared by both get overloads; it is null until the first call and is reused after that.
     */
    private static List<DivisionModel> divisions;

    /**
     *获取assets中的地区area.json
     * @param context
     * @return
     */
    public static List<DivisionModel> get(Context context){
        if (divisions != null) return divisions;
        divisions = new ArrayList<>(4000);

        // Id lookup for the linking pass. A repeated id replaces the earlier node here, but a
        // repeated lvl-1 node stays in divisions.
        SparseArray<DivisionModel> areaSparseArray = new SparseArray<>(4000);
        try {
            JSONArray jsonArray = new JSONArray(readJson(context));

            for (int i = 0; i < jsonArray.length(); i++){
                DivisionModel division = parse(jsonArray.getJSONObject(i));
                if (division.lvl == 1) divisions.add(division);

                areaSparseArray.put(division.id, division);
            }
            // SparseArray holds its keys in ascending order, so each children list is sorted by id
            // rather than by input order. Example: rows {id 1, lvl 1, parent 0} and {id 5, lvl 2,
            // parent 1} give divisions [1], node 1 children [5], and node 5 parent 1.
            for (int i = 0; i < areaSparseArray.size(); i++){
                DivisionModel division = areaSparseArray.valueAt(i);
                if (division.parentId != 0){
                    DivisionModel parent = areaSparseArray.get(division.parentId);
                    division.parent = parent;

                    if (parent != null && parent.children == null) parent.children = new ArrayList<>(40);
                    if (parent != null) division.parent.children.add(division);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return divisions;
    }

    /**
     * Fills the fields in key order. If a key is missing, the exception is logged and the fields
     * after it keep their defaults. For example, a row without lvl gets lvl 0 and parentId 0, so
     * it is neither top-level nor attached.
     */
    private static DivisionModel parse(JSONObject jsonObject){
        DivisionModel division = new DivisionModel();
        try {
            division.id = jsonObject.getInt("id");
            division.name = jsonObject.getString("title");
            division.lvl = jsonObject.getInt("lvl");
            division.parentId = jsonObject.getInt("parent");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return division;
    }

    /**
     * Falls back to the text of an empty JSON array when the asset cannot be opened, so get then
     * returns an empty list.
     */
    private static String readJson(Context context){
        String json = "[]";
        try {
            InputStream is = context.getAssets().open("area.json");
            int len = is.available();
            byte[] b = new byte[len];
            len = is.read(b);
            is.close();
            json = new String(b, 0, len);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 获取城市树
     * @param context
     * @param rowsBeans
     * @return
     */
    public static List<DivisionModel> get(Context context, List<RegionCityTreeBean.DataBean.RowsBean> rowsBeans){
        // If the asset overload ran first, this returns that cached list and never reads
        // rowsBeans.
        if (divisions != null) return divisions;
        divisions = new ArrayList<>(4000);

        SparseArray<DivisionModel> areaSparseArray = new SparseArray<>(4000);

        for (int i = 0; i < rowsBeans.size(); i++) {
            DivisionModel division = parse(rowsBeans.get(i));
            if (division.lvl == 1) divisions.add(division);

            areaSparseArray.put(division.id, division);
        }
        for (int i = 0; i < areaSparseArray.size(); i++){
            DivisionModel division = areaSparseArray.valueAt(i);
            if (division.parentId != 0){
                DivisionModel parent = areaSparseArray.get(division.parentId);
                division.parent = parent;

                // As in the asset path, a parentId with no matching row is allowed here. The
                // node's parent stays null, and the node is attached nowhere.
                if (parent != null) {
                    if (parent.children == null) parent.children = new ArrayList<>(40);
                    division.parent.children.add(division);
                }
            }
        }

        return divisions;
    }

    /**
     * Uses Integer.parseInt, so a null or non-numeric id, lvl or parent throws
     * NumberFormatException out of get instead of being logged.
     */
    private static DivisionModel parse(RegionCityTreeBean.DataBean.RowsBean rowsBean){
        DivisionModel division = new DivisionModel();
        division.id = Integer.parseInt(rowsBean.getId());
        division.name = rowsBean.getTitle();
        division.lvl = Integer.parseInt(rowsBean.getLvl());
        division.parentId = Integer.parseInt(rowsBean.getParent());

        return division;
    }
}
