/*
 * Holder for a city lookup response with an int error, a message and a nested City; @Data
 * generates the accessors on both classes.
 */
package com.evtetro.dygq.bean.gson;

import lombok.Data;

@Data
public class TDMapCityBean {
    private int error;
    private String message;
    private City data;

    @Data
    public static class City {
        private String city;
        private String city_code; // 城市的行政区域代码
        private String province; // 所在的省份
        private String province_code; // 所在省份的行政区域代码
    }
}
