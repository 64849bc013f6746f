/*
 * Immutable event pairing an int type with an int status. It overrides neither equals nor
 * hashCode, so instances compare by identity.
 */
package com.evtetro.dygq.event;

// mark 事件类型 和  状态
public class TypeStatusEvent {

    // 固定静态常量
    public static final int STATUS_FIRST = 0;
    public static final int STATUS_SECOND = 1;

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    private final int type;
    private final int status;

    public TypeStatusEvent(int type, int status) {
        this.type = type;
        this.status = status;
    }

}
