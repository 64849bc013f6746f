// Stand-in for Tencent IM SDK (needs the IM host service): group system notice kinds.
package com.tencent.imsdk;

public enum TIMGroupSystemElemType {
    TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE
}
