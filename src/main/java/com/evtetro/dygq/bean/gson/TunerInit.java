package com.evtetro.dygq.bean.gson;

import lombok.Data;

/**
 * All flags are kept as strings, so callers compare against "0"/"1", not numbers; login and pay
 * use 0 as allowed.
 */
@Data
public class TunerInit {
    /**
     * help_url : 帮助链接
     * login : 是否允许单点登录（0允许  1不允许）
     * login_msg : 提示信息
     * name : 频道中心跳出通知文字
     * pay : 是否允许支付（0允许  1不允许）
     * pay_title : 支付弹窗标题
     * pay_msg : 提示信息
     * pay_url : 充值链接
     * update : 是否更新（0不更新 1更新）
     * update_msg : 更新内容
     */
    private String help_url;
    private String login;
    private String login_msg;
    private String name;
    private String pay;
    private String pay_title;
    private String pay_msg;
    private String pay_url;
    private String update;
    private String update_msg;

}
