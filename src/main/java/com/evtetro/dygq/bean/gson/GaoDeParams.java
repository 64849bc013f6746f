/*
 * Lombok @Data generates getters, setters, equals, hashCode and toString for these four strings.
 */
package com.evtetro.dygq.bean.gson;

import lombok.Data;

@Data
public class GaoDeParams {
    private String code;
    private String key;
    private String label;
    private String platform;
}
