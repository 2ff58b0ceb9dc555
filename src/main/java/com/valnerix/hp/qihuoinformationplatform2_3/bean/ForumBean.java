/*
 * Holds one page of forum posts, each with id, author, time, content, like count and reply count,
 * all kept as strings, beside the answer's code and message.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.bean;

import java.util.List;

/**
 * The forum post list answer; laud is the like count as text.
 */
public class ForumBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A string, the same type as the id that ApiService.laud and addReply take.
         */
        private String id;
        /**
         * The author as text; no user id is kept per post.
         */
        private String user;
        private String time;
        private String content;
        private String laud;
        /**
         * Like laud, a count kept as text. Showing it needs no conversion, but adding one to "12"
         * needs Integer.parseInt first, and a null or non-numeric value makes that throw.
         */
        private String reply_num;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLaud() {
            return laud;
        }

        public void setLaud(String laud) {
            this.laud = laud;
        }

        public String getReply_num() {
            return reply_num;
        }

        public void setReply_num(String reply_num) {
            this.reply_num = reply_num;
        }
    }
}
