/*
 * Holds a three-level result: the outer object has an int error and a msg next to a DataBean,
 * DataBean has a total and a list of ListsBean entries, and each ListsBean describes one entry
 * purely as text. Reading goes through getData, then getLists, then each entry's getters. Any
 * level can be null if it was never set, so callers walk the chain with null checks. Nothing here
 * validates or converts values, and every setter stores its argument as given.
 */
package com.evtetro.dygq.bean.gson.tv.danmaku;

import java.util.List;

public class DanmakuItemBean {

    private DataBean data;
    /**
     * Because error is an int, it reads 0 when never set, so an absent code and a code of 0 look
     * the same.
     */
    private int error;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        /**
         * total is text, not a number, so using it as a count needs parsing, which fails on null
         * or non-digit text. Nothing here ties it to lists.size().
         */
        private String total;
        /**
         * lists stays null until set, and getLists returns this same list object, so edits made
         * through it change this bean.
         */
        private List<ListsBean> lists;

        public String getTotal() {
            return total;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        /**
         * Because ListsBean is static nested, entries can be created without a DataBean instance.
         * Every field is a String, including timestamp and creat_at.
         */
        public static class ListsBean {

            private String id;
            private String fileid;
            private String commentid;
            private String uid;
            private String username;
            private String content;
            private String direction;
            private String styles;
            private String reply;
            /**
             * creat_at is a separate field from timestamp, and neither is derived from the other
             * here.
             */
            private String creat_at;
            private String status;
            private String support;
            private String ip;
            /**
             * timestamp is text, so ordering entries by it as strings goes wrong: "9" sorts after
             * "10" lexically although it is smaller, so parse it before comparing.
             */
            private String timestamp;
            private String replyid;

            public String getId() {
                return id;
            }

            public String getFileid() {
                return fileid;
            }

            public String getCommentid() {
                return commentid;
            }

            public String getUid() {
                return uid;
            }

            public String getUsername() {
                return username;
            }

            public String getContent() {
                return content;
            }

            public String getDirection() {
                return direction;
            }

            public String getStyles() {
                return styles;
            }

            public String getReply() {
                return reply;
            }

            public String getCreat_at() {
                return creat_at;
            }

            public String getStatus() {
                return status;
            }

            public String getSupport() {
                return support;
            }

            public String getIp() {
                return ip;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getReplyid() {
                return replyid;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setFileid(String fileid) {
                this.fileid = fileid;
            }

            public void setCommentid(String commentid) {
                this.commentid = commentid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setDirection(String direction) {
                this.direction = direction;
            }

            public void setStyles(String styles) {
                this.styles = styles;
            }

            public void setReply(String reply) {
                this.reply = reply;
            }

            public void setCreat_at(String creat_at) {
                this.creat_at = creat_at;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setSupport(String support) {
                this.support = support;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            /**
             * replyid and reply are independent strings, so setting one leaves the other
             * unchanged.
             */
            public void setReplyid(String replyid) {
                this.replyid = replyid;
            }
        }
    }
}
