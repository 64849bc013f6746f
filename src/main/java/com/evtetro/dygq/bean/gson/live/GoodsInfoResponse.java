/*
 * Reply envelope for goods info, holding an error code, a message and GoodsInfo data, readable
 * only through getters.
 */
package com.evtetro.dygq.bean.gson.live;

public class GoodsInfoResponse {
    private int error;
    private String msg;
    private GoodsInfo data;

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public GoodsInfo getData() {
        return data;
    }
}
