/*
 * Plain data holder that mirrors a nested response: a link, a grid of action items, the member and
 * the school, with Lombok @Data generating getters, setters, equals, hashCode and toString. Field
 * names keep underscores, so a parser that fills fields by name needs them to match the source
 * keys as written.
 */
package com.evtetro.dygq.bean.gson.qns;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class QnsOrg {
    /*
     * 参数说明
     * 1. num：数量提醒；title：名称；url：入口地址 icon：icon图标文件名称
     * 2. 第一数组为课堂入口, 其他为管理入口
     * */
    private String android_url;
    /**
     * A list of groups, not a flat list, so callers read a group by its index and then walk its
     * items.
     */
    private List<List<ActionItem>> dashboard;
    private User memberinfo;//用户信息
    private School school;//学校信息

    @Data
    public static class ActionItem {
        /**
         * Held as text although it is a count, so callers must parse it and handle empty or
         * non-numeric values.
         */
        private String num;
        private String title;
        private String url;
        private String icon;
    }

    @Data
    public static class User implements Serializable {
        String uid;
        String username;
        String avatar;
        String mobile;
        String nickname;
        String auth;
        String role;
        String teacher_role;//模型：teacher,master,principal 任课教师、校长、校管
        String teacher_role_name;//解析之后的结果：班主任 / 任课教师 / 班主任兼教师 / 校管 / 校长
        String intro;
        String register_step;
        String message;
    }

    @Data
    public static class School implements Serializable {
        private String id;//学校id
        private String title;//学校名称
        private String teacher_num;//教师数量
        private String student_num;//学生数量
        private String class_num;//总班级数
        private String typeid;//学校性质：区属公立学校；区属民办学校；独立民办学校；其他学校
        private String theme_color;
        private String thumb;
        private String teacher_role;//模型：teacher,master,principal 任课教师、校长、校管
        private String teacher_role_name;//解析之后的结果：班主任 / 任课教师 / 班主任兼教师 / 校管 / 校长
        private String jointime;
        private String homework_return_num;//待批改作业数量
        private String homework_discuss_num;
        private String homework_num;
        private String address;//学校地址
        private String city;
        private String county;
        private String province;//省份
        private String courseware_num;//总课件数量
        private String card_num;//课堂码数量
        private String active_status;
        private String description;
        private String message;//提示信息
        private String student_role_name;
        private String student_role;
        private String uid;
        private String status;
        /**
         * Each entry is one permission code, so a permission check is a membership test on this
         * list.
         */
        private List<String> acls;//操作限制role？  courseware--课件管理；homework_correct--作业批改；homework_collect--作业收取；email--邮件群发；empty--未授权
    }
}
