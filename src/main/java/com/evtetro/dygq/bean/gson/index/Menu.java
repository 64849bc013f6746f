// One menu of the "all menus" dialog (menuAllUrl), opened by ModelRouter.openMenu.
package com.evtetro.dygq.bean.gson.index;

import lombok.Data;

@Data
public class Menu {
    private String id;
    private String label;
    private String icon;
    private String modelid;
    private String posid;
    private String action;
    private String target;
    private String url;
    private Live live;

    @Data
    public static class Live {
        private String id;
        private String teacher_uid;
        private String state;
        private String mode;
    }
}
