/*
 * Holds a recommended product's id, type id, thumbnail, title and welfare title. All are set once
 * in the constructor, and no setters exist.
 */
package com.evtetro.dygq.bean.gson.live;

public class RecommendProductMessage {
    private String id;
    private String typeId;
    private String thumb;
    private String title;
    private String welfareTitle;

    /**
     * All five parameters are Strings, so swapping two arguments still compiles and silently puts
     * values in the wrong fields.
     */
    public RecommendProductMessage(String id, String typeId, String thumb, String title, String welfareTitle) {
        this.id = id;
        this.typeId = typeId;
        this.thumb = thumb;
        this.title = title;
        this.welfareTitle = welfareTitle;
    }

    public String getId() { return id; }
    public String getTypeId() { return typeId; }
    public String getThumb() { return thumb; }
    public String getTitle() { return title; }
    public String getWelfareTitle() { return welfareTitle; }
}
