/*
 * Lombok @Data region tree response in which each row gives its id, title, lvl and parent as
 * strings, so the tree exists only through parent links between flat rows.
 */
package com.evtetro.dygq.bean.gson.region;

import java.util.List;

import lombok.Data;

@Data
public class RegionCityTreeBean {
    private int error;
    private DataBean data;

    @Data
    public static class DataBean {
        private List<RowsBean> rows;

        @Data
        public static class RowsBean {
            private String id;
            private String title;
            private String lvl;
            private String parent;
        }
    }
}
