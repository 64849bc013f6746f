/*
 * Holds a name and a loading flag. Both fields are public, so direct writes and the accessors
 * change the same state.
 */
package com.evtetro.dygq.bean.gson.tv.mirror;

public class MirrorDeviceBean {
    public boolean isLoading;
    public String name;

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
