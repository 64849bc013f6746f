/*
 * Envelope with only an error code and message, and no data payload.
 */
package com.evtetro.dygq.bean.gson;

import lombok.Data;

@Data
public class ResultV2Bean {
    private int error;
    private String msg;
}
