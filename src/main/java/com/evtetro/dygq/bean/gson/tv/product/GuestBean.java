/*
 * Serializable name and thumb pair with getters only, so its fields get values only through
 * reflection or deserialization.
 */
package com.evtetro.dygq.bean.gson.tv.product;

import java.io.Serializable;

public class GuestBean implements Serializable {

    private String name;
    private String thumb;

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }
}
