package com.evtetro.dygq.bean.gson.tv.mirror;

public class MirrorDeviceBean {
    public boolean isLoading;

    /**
     * The method shares the name isLoading with the field, which Java allows. The field defaults
     * to false.
     */
    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }
}
