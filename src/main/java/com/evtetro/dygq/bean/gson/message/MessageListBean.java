/*
 * Wraps a list of MessageBean with three String values. It has no setters, and getData() returns
 * the stored ArrayList itself, so edits to that list change this bean.
 */
package com.evtetro.dygq.bean.gson.message;

import java.util.ArrayList;

public class MessageListBean {
    private String num1;
    private String num2;
    private String total;
    private ArrayList<MessageBean> data;

    public ArrayList<MessageBean> getData() {
        return data;
    }

    public String getNum1() {
        return num1;
    }

    public String getNum2() {
        return num2;
    }

    public String getTotal() {
        return total;
    }


}
