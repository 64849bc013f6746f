/*
 * Lombok @Data profile record covering identity, contact details, linked account ids, region and
 * delivery address, every value a string and every field settable, so a profile can be edited on
 * the object itself.
 */
package com.evtetro.dygq.bean.gson.mine.accountinfo;

import lombok.Data;

@Data
public class AccountInfoBean {
    private String uid;
    private String username;
    private String avatar;
    private String mobile;
    private String email;
    private String intro;
    private String birthday;
    private String modelid;
    private String tagUrl;
    private String qqid;
    private String weiboid;
    private String unionid;
    private String province;
    private String city;
    private String county;
    private String address;
    private String receiver;
    private String receiver_tel;
}
