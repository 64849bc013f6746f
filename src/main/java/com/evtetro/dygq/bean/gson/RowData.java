/*
 * Holds a total count beside one list of rows; it serializes only if T does.
 */
package com.evtetro.dygq.bean.gson;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;

@Data
public class RowData<T> implements Serializable {
    private int total;
    private ArrayList<T> rows;
}
