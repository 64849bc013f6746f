/*
 * Item type shared by FirstIndexBean.tuijiandata and MoreDataBean.hypdata. Its fields are read
 * through getters and never assigned inside the class.
 */
package com.evtetro.dygq.bean.gson.first;

public class TJdataBean {

    private String catid;
    private String url;
    private String title;
    private int app;
    private String thumb;
    /**
     * A plain string that nothing in this class interprets. It is separate from the type mapping
     * in DynamicBean.getItemType.
     */
    private String type;
    private String description;
    private String shijian;
    private String id;
    private String biaoqian;

    public String getBiaoqian() {
        return biaoqian;
    }

    public String getCatid() {
        return catid;
    }

    public String getId() {
        return id;
    }

    public String getShijian() {
        return shijian;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

}
