/*
 * Shortcut entry. The no-args constructor serves JSON parsing, while the two-argument constructor
 * builds an entry locally with only action and label set.
 */
package com.evtetro.dygq.bean.gson.index;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class TapBean {
    private String id;
    private String label;
    private String modelid;
    private String typeid;
    private String action;
    private String icon;
    private String url;

    public TapBean(String action, String label) {
        this.action = action;
        this.label = label;
    }
}
