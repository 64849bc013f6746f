/*
 * Plain data holder for one closed ad: its id, when it was added and how long it stays valid.
 * ClosedAdStore stores these in a JSON map keyed by adId.
 */
package com.evtetro.dygq.prefs;

/**
 * Item of closed software ad.
 */
public class AdSetting {

    private String adId;
    /**
     * Seconds since the epoch, because ClosedAdStore subtracts it from the current time in
     * seconds.
     */
    private long addTime;
    /**
     * Lifetime in seconds, measured from addTime. An entry is dropped once more than this many
     * seconds have passed.
     */
    private long timeout;

    public AdSetting() {

    }

    public AdSetting(String adId, long addTime, long timeout) {
        this.adId = adId;
        this.addTime = addTime;
        this.timeout = timeout;
    }

    public String getAdId() {
        return adId;
    }

    public long getAddTime() {
        return addTime;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }
}
