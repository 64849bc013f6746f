/*
 * Lombok @Data bean for one file entry: five String fields plus a list of goods tags.
 */
package com.evtetro.dygq.bean.gson.tv.program;

import java.util.List;

import lombok.Data;

@Data
public class FileBeanV1 {
    private String description;
    private String free;
    private String id;
    private String name;
    private String url;
    private List<String> goods_tags;
}
