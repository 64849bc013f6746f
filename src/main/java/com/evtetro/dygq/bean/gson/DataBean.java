/*
 * Holds one JSON record with an id and nested birthday, extra_hook.point.value and notify
 * sections. Lombok @Data generates the accessors, so the snake_case field yields getExtra_hook and
 * setExtra_hook.
 */
package com.evtetro.dygq.bean.gson;

import lombok.Data;

@Data
public class DataBean {
    private String id;
    private Birthday birthday;
    private ExtraHook extra_hook;
    private Notify notify;

    @Data
    public static class Birthday {
        private String thumb;
        private String month;
        private String day;
    }

    @Data
    public static class ExtraHook {
        private Point point;
    }

    @Data
    public static class Point {
        private int value;
    }

    @Data
    public static class Notify {
        private String url;
        private String title;
        private String content;
        private String thumb;
    }
}
