// Stand-in for Tencent IM SDK (needs the IM host service): conversation kinds.
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C, Group, System
}
