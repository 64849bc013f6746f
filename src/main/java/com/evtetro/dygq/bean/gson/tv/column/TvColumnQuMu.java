/*
 * Pairs an Album record with a RowData page of QuMu entries. Album nests a User, and both static
 * classes rely on Lombok's @Data for their accessors.
 */
package com.evtetro.dygq.bean.gson.tv.column;

import com.evtetro.dygq.bean.gson.RowData;

import lombok.Data;
import lombok.ToString;

@Data
public class TvColumnQuMu {

    private Album r;
    private RowData<QuMu> songlist;

    @Data
    @ToString
    public static class Album{
        private String catid;
        private String goods_typeid;
        private String goodsid;
        private String id;
        private String jiemus;
        private String status;
        private String thumb;
        private String title;

        /**
         * Nested owner record, which stays null unless it is set.
         */
        private User user;
    }

    @Data
    @ToString
    public static class User{
        private String uid;
        private String avatar;
        private String username;
        private String islock;
    }

}
