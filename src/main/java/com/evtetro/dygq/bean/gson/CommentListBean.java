/*
 * Data holder for a comment page with two CommentBean lists, data and wonderful; page and pages
 * have no getters.
 */
package com.evtetro.dygq.bean.gson;

import java.util.ArrayList;

public class CommentListBean {

    private String total;
    private String page;
    private String pages;
    private ArrayList<CommentBean> wonderful;
    private ArrayList<CommentBean> data;

    public ArrayList<CommentBean> getData() {
        return data;
    }


    public String getTotal() {
        return total;
    }


    public ArrayList<CommentBean> getWonderful() {
        return wonderful;
    }
}
