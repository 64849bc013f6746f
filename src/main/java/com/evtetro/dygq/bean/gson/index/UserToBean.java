/*
 * Holds a single integer code from a reply, with Lombok accessors.
 */
package com.evtetro.dygq.bean.gson.index;

import lombok.Data;

@Data
public class UserToBean {
    private int code;
}
