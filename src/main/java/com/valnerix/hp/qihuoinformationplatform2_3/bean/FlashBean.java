/*
 * Holds one page of flash news items, each only a content text and a time text with no title or
 * url of its own, plus the answer's code and message.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.bean;

import java.util.List;

/**
 * The flash news answer.
 */
public class FlashBean {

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
         * The whole item text; there is no separate title field to show instead.
         */
        private String content;
        private String time;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
