/*
 * One reply row for a multi-type list adapter: the parsed type field is returned as the item type,
 * so the adapter picks a layout per reply, while content_type, text, picture, audio and video
 * fields carry the payload. Four transient fields hold per-row audio state that callers change
 * through setters; nothing in this class fills them from response data.
 */
package com.evtetro.dygq.bean.gson.master;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MasterHuanKeReply implements MultiItemEntity {
    private int type;
    private int content_type;
    private String content, picture, audio, audio_status, video_fileid, video_thumb, video_duration, video_status, inputtime;
    private UserBean user;
    /**
     * transient keeps these out of Java serialization, and on a fresh object they start at 0 or
     * false.
     */
    private transient int audioStatus;
    private transient boolean loadingSound;
    private transient int soundDuration;
    private transient int currentSoundDuration;

    @Override
    public int getItemType() { return type; }
    public int getContent_type() { return content_type; }
    public String getContent() { return content; }
    public String getPicture() { return picture; }
    public String getAudio() { return audio; }
    public String getAudio_status() { return audio_status; }
    public String getVideo_fileid() { return video_fileid; }
    public String getVideo_thumb() { return video_thumb; }
    public String getVideo_duration() { return video_duration; }
    public String getVideo_status() { return video_status; }
    public String getInputtime() { return inputtime; }
    public UserBean getUser() { return user; }

    public int getAudioStatus() { return audioStatus; }
    public void setAudioStatus(int audioStatus) { this.audioStatus = audioStatus; }
    public boolean isLoadingSound() { return loadingSound; }
    public void setLoadingSound(boolean loadingSound) { this.loadingSound = loadingSound; }
    public int getSoundDuration() { return soundDuration; }
    /**
     * Takes an Integer but stores an int, so passing null throws NullPointerException on unboxing.
     */
    public void setSoundDuration(Integer soundDuration) { this.soundDuration = soundDuration; }
    public int getCurrentSoundDuration() { return currentSoundDuration; }
    public void setCurrentSoundDuration(int currentSoundDuration) { this.currentSoundDuration = currentSoundDuration; }

    public static class UserBean {
        private String username, avatar;

        public String getUsername() { return username; }
        public String getAvatar() { return avatar; }
    }
}
