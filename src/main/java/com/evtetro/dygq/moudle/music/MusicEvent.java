/*
 * A snapshot of player state passed to subscribers such as LockScreenActivity.doMusic. It holds
 * the state string, current song id, current and total time, play mode and buffered percent. It is
 * Serializable, so it can travel in a Bundle or Intent.
 */
package com.evtetro.dygq.moudle.music;

import java.io.Serializable;

public class MusicEvent implements Serializable {

    private String state;
    private String songId;
    private int currentTime;
    private int totalTime;
    private String playMode;
    /**
     * Buffered amount as a percent from 0 to 100, not a time; readers scale it by totalTime.
     */
    private int secondaryPercent;

    /**
     * The parameter order differs from the fields: both times come before the song id.
     */
    public MusicEvent(String state, int ctime, int ttime, String cSong, String pmodel, int second_percent) {
        this.state = state;
        this.currentTime = ctime;
        this.totalTime = ttime;
        this.songId = cSong;
        this.playMode = pmodel;
        this.secondaryPercent = second_percent;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public String getPlayMode() {
        return playMode;
    }

    public int getSecondaryPercent() {
        return secondaryPercent;
    }

    public String getState() {
        return state;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public String getSongId() {
        return songId;
    }

}
