/*
 * Wraps a single DiaoShi in the field row, with Lombok-generated accessors.
 */
package com.evtetro.dygq.bean.gson.tuner;

import lombok.Data;

/**
 * 调式的详细定义json类
 */
@Data
public class DiaoShiDetail {
    private DiaoShi row;
}
