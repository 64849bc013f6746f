/*
 * Callback that receives a count passed as a String rather than a number.
 */
package com.evtetro.dygq.bean.gson.record;

public interface OnRecordCountListener {
    void onRecordCount(String count);
}
