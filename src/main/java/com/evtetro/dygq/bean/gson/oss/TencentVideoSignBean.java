/*
 * Wraps one signature string; Lombok's @Data generates its accessors, equals, hashCode and
 * toString.
 */
package com.evtetro.dygq.bean.gson.oss;

import lombok.Data;

/**
 * 腾讯云视频签名
 */
@Data
public class TencentVideoSignBean {
    private String signature;
}
