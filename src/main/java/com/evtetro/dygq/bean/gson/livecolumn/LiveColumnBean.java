/*
 * Read-only column payload: title, thumb, url, a total kept as text, the owning user and a list of
 * products, all filled from parsed data since the class has no setters.
 */
package com.evtetro.dygq.bean.gson.livecolumn;

import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;

import java.util.ArrayList;

public class LiveColumnBean {
    private String title;
    private String thumb;
    private String url;
    private String total;
    private PersonBean user;
    /**
     * Nothing in this class assigns lists, so it stays null unless the parser fills it.
     */
    private ArrayList<ProductBean> lists;

    public String getTitle() { return title; }
    public String getThumb() { return thumb; }
    public String getUrl() { return url; }
    public String getTotal() { return total; }
    public PersonBean getUser() { return user; }
    public ArrayList<ProductBean> getLists() { return lists; }
}
