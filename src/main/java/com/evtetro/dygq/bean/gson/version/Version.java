/*
 * Plain data holder; Lombok's @Data generates getters, setters, equals, hashCode and toString over
 * all twelve fields, each kept as a String.
 */
package com.evtetro.dygq.bean.gson.version;

import lombok.Data;

/**
 * 版本升级
 */
@Data
public class Version {

    private String id;
    private String device;
    private String no;
    private String sn;
    private String description;
    private String force;
    private String vids;
    private String uids;
    private String status;
    private String store_status;
    private String apk;
    private String inputtime;
}
