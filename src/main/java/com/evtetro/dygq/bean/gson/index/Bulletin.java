package com.evtetro.dygq.bean.gson.index;

import lombok.Data;

@Data
public class Bulletin {

    /**
     * action_str : 按钮文字
     * action_url : 跳转地址
     * date : 发布日期
     * description :
     * id : 文章ID
     * istop : >0 为置顶 （计数也表示置顶优先级）
     * islink : 1为有跳转链接
     * src_url : 资源地址
     * thumb : 公告图片地址
     * title :
     * time : 表示几天前 (0 表示当天)
     * url : 转发去向地址
     * inputtime : 公告日期
     */

    private String action_str;
    /**
     * istop, islink and time hold numbers as Strings, for example istop "2" or time "0". Parse
     * them before comparing, since the text "10" sorts before "2".
     */
    private String action_url;
    private String date;
    private String description;
    private String id;
    private String istop;
    private String islink;
    private String src_url;
    private String thumb;
    private String title;
    private String time;
    private String url;
    private String inputtime;

}
