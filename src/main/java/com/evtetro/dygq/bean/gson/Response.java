/*
 * Generic envelope of error code, message and typed data; getMessage mirrors getMsg.
 */
package com.evtetro.dygq.bean.gson;

import lombok.Data;

@Data
public class Response<T> {
    private int error;
    private String msg;
    private T data;

    public String getMessage() {
        return msg;
    }
}
