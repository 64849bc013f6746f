/*
 * Pairs a menu list with a yinyueren list of PersonBean entries, and offers setters for both, so
 * callers can build or replace either list.
 */
package com.evtetro.dygq.bean.gson.index;

import com.evtetro.dygq.bean.gson.person.PersonBean;

import java.util.ArrayList;
import java.util.List;

public class AllMenuBean {

    /**
     * Declared as List, while yinyueren is an ArrayList, so setMenus accepts any List
     * implementation.
     */
    private List<MenuType> menus;
    private ArrayList<PersonBean> yinyueren;

    public List<MenuType> getMenus() {
        return menus;
    }

    public ArrayList<PersonBean> getYinyueren() {
        return yinyueren;
    }

    public void setMenus(List<MenuType> menus) {
        this.menus = menus;
    }

    public void setYinyueren(ArrayList<PersonBean> yinyueren) {
        this.yinyueren = yinyueren;
    }
}
