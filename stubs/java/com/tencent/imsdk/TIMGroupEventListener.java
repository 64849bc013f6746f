// Stand-in for Tencent IM SDK (needs the IM host service): group tips (join/quit) events.
package com.tencent.imsdk;

public interface TIMGroupEventListener {
    void onGroupTipsEvent(TIMGroupTipsElem elem);
}
