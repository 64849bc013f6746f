/*
 * Marks a ValueItem either as carrying a value or as a cancel entry.
 */
package com.evtetro.dygq.bean.gson;

public enum Type {
    value,
    cancel,
    ;
}
