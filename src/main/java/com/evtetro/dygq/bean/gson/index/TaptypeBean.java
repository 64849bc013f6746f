// One labelled group of shortcut icons on the "more" page (MoreTapsActivity).
package com.evtetro.dygq.bean.gson.index;

import java.util.ArrayList;

import lombok.Data;

@Data
public class TaptypeBean {
    private String label;
    private ArrayList<TapBean> items;
}
