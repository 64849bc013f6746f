/*
 * Pairs a nested DiaoShi in music_mode with four string fields, exposed through Lombok-generated
 * accessors.
 */
package com.evtetro.dygq.bean.gson.tuner;

import lombok.Data;

@Data
public class DiaoShiPositions {
    private DiaoShi music_mode;
    private String id;
    private String mmodeid;
    private String title;
    private String type;
}
