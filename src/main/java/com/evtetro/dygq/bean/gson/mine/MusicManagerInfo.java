/*
 * Holds a response with an integer error code, a message and a DTO payload of five String fields.
 * All fields are public, so the getters and setters are only one of two ways to reach the same
 * values.
 */
package com.evtetro.dygq.bean.gson.mine;

public class MusicManagerInfo {

    public DTO data;
    public int error;
    public String msg;

    public DTO getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(DTO data) {
        this.data = data;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * DTO is a non-static inner class, so each instance keeps a reference to an enclosing
     * MusicManagerInfo. Code outside this class can only create one through an existing instance,
     * as in info.new DTO().
     */
    public class DTO {

        public String album;
        public String diantai;
        public String modelid;
        public String video;
        public String zhuanlan;

        public String getAlbum() {
            return album;
        }

        public String getDiantai() {
            return diantai;
        }

        public String getModelid() {
            return modelid;
        }

        public String getVideo() {
            return video;
        }

        public String getZhuanlan() {
            return zhuanlan;
        }

        public void setAlbum(String album) {
            this.album = album;
        }

        public void setDiantai(String diantai) {
            this.diantai = diantai;
        }

        public void setModelid(String modelid) {
            this.modelid = modelid;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public void setZhuanlan(String zhuanlan) {
            this.zhuanlan = zhuanlan;
        }
    }
}
