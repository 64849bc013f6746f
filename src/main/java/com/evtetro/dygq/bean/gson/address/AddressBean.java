/*
 * Flat region record: code, parent, coordinates kept as strings, province, a locate flag and a
 * long creation time.
 */
package com.evtetro.dygq.bean.gson.address;

import lombok.Data;

@Data
public class AddressBean {
    private String code;
    private String name;
    private String parent;
    private String latitude;
    private String longitude;
    private String provinceId;
    private String provinceName;
    private boolean locate;
    private long createdTime;
}
