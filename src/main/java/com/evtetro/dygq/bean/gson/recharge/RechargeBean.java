/*
 * Recharge option with a read-only id and title plus a choose flag that callers set to mark the
 * picked one; the flag starts false.
 */
package com.evtetro.dygq.bean.gson.recharge;

public class RechargeBean {

    private String id;
    private String title;
    private boolean choose;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
