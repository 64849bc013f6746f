/*
 * Parsed response holding an error code, a message, and data with one token string.
 */
package com.evtetro.dygq.bean.gson.qns;

import lombok.Data;

@Data
public class TokenBean {
    private int error;
    private String msg;
    private Token data;

    @Data
    public static class Token {
        private String token;
    }
}
