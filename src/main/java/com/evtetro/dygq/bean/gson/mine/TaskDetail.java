/*
 * Lombok @Data pair of the task and its submission, where info holds the id, status, deny_reason
 * and the submitted fields as a string-to-string map.
 */
package com.evtetro.dygq.bean.gson.mine;

import java.util.Map;

import lombok.Data;

/**
 * 截图任务详情: the task and the user's latest submission for it.
 */
@Data
public class TaskDetail {
    private TaskBean task;
    private TaskInfo info;

    @Data
    public static class TaskInfo {
        private String id;
        private Map<String, String> data;
        private String status;
        private String deny_reason;
    }
}
