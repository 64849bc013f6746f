package com.evtetro.dygq.bean.gson.person;

import lombok.Data;

/**
 * 个人base信息
 *
 */
@Data
public class PersonOrgBean {
    /**
     * "id":"19", //信息ID
     * "catid":"11",//栏目ID
     * "typeid":"0", //类别ID
     * "title", //标题
     * "style":"", //样式
     * "thumb":"", //缩略图
     * "keywords", //关键字
     * "description":"", //描述
     * "posids":"0", //推荐位
     * "url", //URL
     * "listorder":"0", //排序
     * "status":"99", //状态
     * "sysadd":"0", //是否后台添加
     * "username":"admin", //用户名
     * "inputtime":"1475558762", //创建时间
     * "updatetime":"0", //更新时间
     * "uid":"0",
     * "contacts", //联系人
     * "mobile", //手机
     * "province":"北京市", //省
     * "city":"北京市", //市
     * "county":"", //区
     * "address", //地址
     * "longitude":"0", //经度
     * "latitude":"0", //纬度
     * "appellation":"", //称呼
     * "telephone":"", //电话
     * "email":"", //邮箱
     * "modify_status":"0", //修改中
     * "certificate_no":"0", //凭证编号
     * "deny_reason":"", //拒绝理由
     * "location":"0", //所在地
     * "ccds_identity":"0", //ccds认证
     * "wx":""//微信
     */
    private String id;
    /**
     * Field names match the JSON keys listed above, including snake_case ones like modify_status,
     * so renaming a field breaks mapping by name.
     */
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
    /**
     * Numeric values such as status "99" and listorder stay strings; comparing them as text puts
     * "10" before "9", so parse them first.
     */
    private String status;
    private String sysadd;
    private String username;
    /**
     * Epoch value kept as text, e.g. "1475558762"; updatetime is "0" when never updated.
     */
    private String inputtime;
    private String updatetime;
    private String uid;
    private String contacts;
    private String mobile;
    private String province;
    private String city;
    private String county;
    private String address;
    /**
     * Coordinates arrive as strings, "0" when unset.
     */
    private String longitude;
    private String latitude;
    private String appellation;
    private String telephone;
    private String email;
    private String modify_status;
    private String certificate_no;
    private String deny_reason;
    private String location;
    private String ccds_identity;
    private String wx;
}
