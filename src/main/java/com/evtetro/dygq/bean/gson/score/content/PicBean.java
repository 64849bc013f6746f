/*
 * Serializable image entry holding a url and alt text, exposed through getters only and never
 * changed here.
 */
package com.evtetro.dygq.bean.gson.score.content;

import java.io.Serializable;

public class PicBean implements Serializable{
    private String url;
    private String alt;

    public String getAlt() {
        return alt;
    }

    public String getUrl() {
        return url;
    }
}
