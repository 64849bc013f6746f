/*
 * Lombok @Data, Serializable file entry; free and the goods tag fields are strings, while index is
 * an int that defaults to 0.
 */
package com.evtetro.dygq.bean.gson.tv.program;

import java.io.Serializable;

import lombok.Data;

@Data
public class FileBean implements Serializable {
    private String id;
    private String name;
    private String url;
    private String free;
    private String description;
    private String goods_tags;
    private String goods_tags2;
    private int index;
}
