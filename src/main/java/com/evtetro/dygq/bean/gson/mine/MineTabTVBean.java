package com.evtetro.dygq.bean.gson.mine;

import java.util.ArrayList;

/**
 * Wraps only a category list, which reads null until the field is filled directly.
 */
public class MineTabTVBean {


    private ArrayList<CategoryBean> category;


    public ArrayList<CategoryBean> getCategory() {
        return category;
    }

}
