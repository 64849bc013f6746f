package com.evtetro.dygq.fragment.space;

/**
 * 用于监听页面滚动的接口
 */
public interface SpaceScrollListener {

    // 滚动状态改变
    void onScrollChanged(int offset, int headTop, int headHeight);

    // 获得计算头部吸顶后的偏移量
    int getPinnedOffset();

    // 头部是否吸顶
    boolean isHeaderPinned();

    // 正在刷新
    public void onRefresh();
}
