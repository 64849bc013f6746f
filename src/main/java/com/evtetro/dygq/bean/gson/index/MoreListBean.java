/*
 * Page of ContentBean items whose total is kept as a string, with Lombok accessors.
 */
package com.evtetro.dygq.bean.gson.index;

import com.evtetro.dygq.bean.gson.recommend.ContentBean;

import java.util.ArrayList;

import lombok.Data;

@Data
public class MoreListBean {
    private String total;
    private ArrayList<ContentBean> lists;
}
