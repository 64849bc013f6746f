/*
 * Labelled group of Menu items, with accessors supplied by Lombok.
 */
package com.evtetro.dygq.bean.gson.index;

import java.util.List;

import lombok.Data;

@Data
public class MenuType {
    private String label;
    private List<Menu> items;
}
