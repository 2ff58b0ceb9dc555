/*
 * Holds one page of collection entries beside the answer's code and message. Each entry has an id
 * plus the six values addCollect sends: title, url, time, type, other1 and other2.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.bean;

import java.util.List;

/**
 * The collection list answer.
 */
public class ScBean {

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
         * The String id that deleteCollect takes to name the entry; isCollect, by contrast, asks
         * by title.
         */
        private String id;
        private String title;
        /**
         * Time as text, not parsed.
         */
        private String time;
        private String url;
        /**
         * type, other1 and other2 are plain strings matched one to one with addCollect's fields of
         * the same names; nothing here gives them a meaning.
         */
        private String type;
        private String other1;
        private String other2;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOther1() {
            return other1;
        }

        public void setOther1(String other1) {
            this.other1 = other1;
        }

        public String getOther2() {
            return other2;
        }

        public void setOther2(String other2) {
            this.other2 = other2;
        }
    }
}
