/*
 * Pairs a title with a value of any type, tagged value or cancel.
 */
package com.evtetro.dygq.bean.gson;

import lombok.Data;

/**
 * @param <T> 标题的值
 */
@Data
public class ValueItem<T> {
    private String title;
    private T value;
    /**
     * The two-argument constructor leaves this as Type.value. Only the three-argument one can mark
     * a cancel entry.
     */
    private Type type = Type.value;

    public ValueItem(String title, T value) {
        this.title = title;
        this.value = value;
    }

    public ValueItem(String title, T value, Type type) {
        this.title = title;
        this.value = value;
        this.type = type;
    }
}
