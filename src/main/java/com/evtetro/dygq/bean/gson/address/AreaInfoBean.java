/*
 * Wraps an area lookup response. As in the sample, each level's pid names its parent, e.g. city
 * pid 610000 equals province id 610000.
 */
package com.evtetro.dygq.bean.gson.address;

public class AreaInfoBean {


    /**
     * data : {"province":{"id":610000,"pid":0,"level":1,"title":"陕西","alias":"shanxismeng"},"city":{"id":610100,"pid":610000,"level":2,"title":"西安"},"district":{"id":610114,"pid":610100,"level":3,"title":"阎良区"}}
     * error : 0
     */

    private AreaBean data;
    private String error;

    public AreaBean getData() {
        return data;
    }

    public String getError() {
        return error;
    }
}
