/*
 * Lombok @Data holder for the accessid, policy, signature, dir and host strings.
 */
package com.evtetro.dygq.bean.gson.oss;

import lombok.Data;

@Data
public class OssSignBean {
    private String accessid;
    private String policy;
    private String signature;
    private String dir;
    private String host;
}
