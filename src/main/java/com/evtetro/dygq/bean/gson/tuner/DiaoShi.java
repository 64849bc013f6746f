/*
 * Holds one DiaoShi record as string fields, an int is_default and a list of nested DiaoShiData
 * entries; Lombok @Data generates accessors, equals, hashCode and toString, and both classes are
 * Serializable.
 */
package com.evtetro.dygq.bean.gson.tuner;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class DiaoShi implements Serializable {
    private String alias;
    private String free;
    private String id;
    private String is_buy;
    private String pay_url;
    private String status;
    private String svg;
    private String title;
    private String typeid;
    private String description;
    private int is_default;
    /**
     * Each element holds five string fields; the list stays null until set.
     */
    private List<DiaoShiData> data;

    @Data
    public static class DiaoShiData implements Serializable {
        private String cname;
        private String label;
        private String midi;
        private String name;
        private String sname;
    }
}
