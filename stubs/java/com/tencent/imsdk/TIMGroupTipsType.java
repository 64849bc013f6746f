// Stand-in for Tencent IM SDK (needs the IM host service): group tip kinds.
package com.tencent.imsdk;

public enum TIMGroupTipsType {
    Join, Quit
}
