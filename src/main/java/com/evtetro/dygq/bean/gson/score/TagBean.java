/*
 * Serializable tag with an id, order, model id and name, plus a selection flag that starts false.
 * Only id and the flag have setters, so the remaining fields are filled by reflection or
 * deserialization only.
 */
package com.evtetro.dygq.bean.gson.score;

import java.io.Serializable;

public class TagBean implements Serializable {
    private String id;
    private String listorder;
    private String modelid;
    private String name;
    /**
     * Defaults to false; flipped by setChoose and read through isChoose.
     */
    private boolean isChoose;

    public String getId() {
        return id;
    }

    public String getListorder() {
        return listorder;
    }

    public String getModelid() {
        return modelid;
    }

    public String getName() {
        return name;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setId(String id) {
        this.id = id;
    }
}
