/*
 * Holds a float speed with an int flag; both fields are public, so direct writes bypass the
 * setters, and both start at zero.
 */
package com.evtetro.dygq.bean.gson.song.content;

public class MusicSpeedBean {


    public int flag;
    public float speed;

    public int getFlag() {
        return flag;
    }

    public float getSpeed() {
        return speed;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
