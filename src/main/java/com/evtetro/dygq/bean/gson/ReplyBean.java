/*
 * Reply record with its author name and a nested PersonBean, using Lombok accessors.
 */
package com.evtetro.dygq.bean.gson;

import com.evtetro.dygq.bean.gson.person.PersonBean;

import lombok.Data;

@Data
public class ReplyBean {
    private String id;
    private String username;
    private String content;
    private PersonBean user;
}
