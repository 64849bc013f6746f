/*
 * Lombok @Data, Serializable privilege entry made of title, description and thumb strings.
 */
package com.evtetro.dygq.bean.gson.tv.product;

import java.io.Serializable;

import lombok.Data;

@Data
public class PrivilegeBean implements Serializable {
    private String title;
    private String description;
    private String thumb;
}
