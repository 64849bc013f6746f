/*
 * Records the playback position for one file as three ints, all public and also reachable through
 * getters and setters. Unlike ProgramBean's String fileId, fileId here is an int.
 */
package com.evtetro.dygq.bean.gson.tv.program;

public class ProgramRecordBean {
    public int fileId;
    public int playProgress;
    public int playLength;

    public int getFileId() {
        return fileId;
    }

    public int getPlayLength() {
        return playLength;
    }

    public int getPlayProgress() {
        return playProgress;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public void setPlayLength(int playLength) {
        this.playLength = playLength;
    }

    public void setPlayProgress(int playProgress) {
        this.playProgress = playProgress;
    }
}
