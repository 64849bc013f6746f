/*
 * Holds a reply made of an error code, a message and a data part that carries a goodsid and an id
 * as strings. All fields are public, so the getters and setters are just one of two ways to reach
 * them.
 */
package com.evtetro.dygq.bean.gson.recommend;

public class LiveProductIdBean {

    public int error;
    public String msg;
    public DataBean data;

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created on its own without an outer instance; both fields start null.
     */
    public static class DataBean {
        public String goodsid;
        public String id;

        public String getGoodsid() {
            return goodsid;
        }

        public String getId() {
            return id;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
