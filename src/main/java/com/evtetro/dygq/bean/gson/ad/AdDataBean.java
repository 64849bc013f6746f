/*
 * Ad entry holding an id, plus an image URL, link URL and alt text in a nested Setting. Both
 * classes are Serializable, so an entry can be passed in an Intent or Bundle.
 */
package com.evtetro.dygq.bean.gson.ad;

import java.io.Serializable;

import lombok.Data;

@Data
public class AdDataBean implements Serializable {
    private String id;
    private Setting setting;

    @Data
    public static class Setting implements Serializable {
        private String imageurl;
        private String linkurl;
        private String alt;
    }
}
