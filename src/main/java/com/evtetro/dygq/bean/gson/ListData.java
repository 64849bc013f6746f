/*
 * Generic page holder in which lists carries items of type T and total is an int that defaults to
 * 0 when unset.
 */
package com.evtetro.dygq.bean.gson;

import java.util.ArrayList;

public class ListData <T>{

    ArrayList<T> lists;

    int total;

    public ArrayList<T> getLists() {
        return lists;
    }

    public void setLists(ArrayList<T> lists) {
        this.lists = lists;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
