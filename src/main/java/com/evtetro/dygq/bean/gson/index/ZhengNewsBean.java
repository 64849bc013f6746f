/*
 * Holds a nested, mutable model of a news list response: an error code plus a payload of news
 * rows, a total, a URL and ads, where each row carries linked entries and each ad carries a link
 * and image setting. Lombok's @Data generates getters, setters, equals, hashCode and toString for
 * each class, so none of them holds logic.
 */
package com.evtetro.dygq.bean.gson.index;

import java.util.List;

import lombok.Data;

/**
 * 新闻 bean
 */
@Data
public class ZhengNewsBean {

    /**
     * Primitive int, so it reads 0 when never set; there is no separate unset state.
     */
    private int error;
    private DataBean data;

    @Data
    public static class DataBean {

        /**
         * Null until set, not an empty list, so check before iterating.
         */
        private List<RowsBean> rows;
        /**
         * Independent of rows.size(); nothing here keeps the two in step.
         */
        private int total;
        private String url;
        private List<AdsBean> ads;

        @Data
        public static class RowsBean {

            private String id;
            private String catid;
            private String typeid;
            private String title;
            private String style;
            private String thumb;
            private String keywords;
            private String description;
            private String posids;
            private String url;
            private String listorder;
            private String status;
            private String sysadd;
            private String islink;
            private String username;
            private String inputtime;
            private String updatetime;
            private String src_url;
            private String zhengrenids;
            private String uid;
            private String region;
            private String region_show;
            /**
             * Counters such as hits and flags such as istop are strings, so callers must parse
             * them.
             */
            private String hits;
            private String istop;
            private List<ZhengrenListsBean> zhengren_lists;
            private String date;
            private String time;

            @Data
            public static class ZhengrenListsBean {

                private String id;
                private String thumb;
                private String title;
                private String url;
                /**
                 * Unlike the string fields beside it, this defaults to 0 when unset.
                 */
                private int modelid;

            }
        }

        @Data
        public static class AdsBean {

            private String id;
            private String siteid;
            private String name;
            private String spaceid;
            private String type;
            /**
             * A nested object, so the link and image URLs are reached through it and it may be
             * null.
             */
            private SettingBean setting;
            private String startdate;
            private String enddate;
            private String addtime;
            private String hits;
            private String clicks;
            private String listorder;
            private String disabled;

            @Data
            public static class SettingBean {

                private String linkurl;
                private String imageurl;

            }
        }
    }
}
