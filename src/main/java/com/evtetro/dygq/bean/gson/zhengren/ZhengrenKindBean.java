/*
 * Labels one group by name and typeid and holds its ZhengrenKlistDataBean; setData lets callers
 * attach or replace that list after construction.
 */
package com.evtetro.dygq.bean.gson.zhengren;

public class ZhengrenKindBean {

    private String name;
    private String typeid;
    private ZhengrenKlistDataBean data;

    public ZhengrenKlistDataBean getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setData(ZhengrenKlistDataBean data) {
        this.data = data;
    }
}
