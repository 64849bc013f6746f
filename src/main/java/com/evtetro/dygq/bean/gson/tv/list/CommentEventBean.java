/*
 * Carries one public int flag, which is 0 until set.
 */
package com.evtetro.dygq.bean.gson.tv.list;

public class CommentEventBean {
    public int flag;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
