// Stand-in for Tencent IM SDK (needs the IM host service): a message element.
package com.tencent.imsdk;

public abstract class TIMElem {
    public abstract TIMElemType getType();
}
