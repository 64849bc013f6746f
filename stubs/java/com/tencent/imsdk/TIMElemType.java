// Stand-in for Tencent IM SDK (needs the IM host service): message element kinds.
package com.tencent.imsdk;

public enum TIMElemType {
    Text, Custom, GroupTips, GroupSystem
}
