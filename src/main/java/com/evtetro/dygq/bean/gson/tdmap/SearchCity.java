/*
 * Lombok @Data generates getters, setters, equals, hashCode and toString; lat and lon stay
 * strings.
 */
package com.evtetro.dygq.bean.gson.tdmap;

import lombok.Data;

@Data
public class SearchCity {

    private String address;
    private String lat;
    private String lon;
    private String name;
}
