/*
 * Carries one page of news rows, each a title, a time kept as text and a url, next to the answer's
 * status code and message; fields stay null, or 0 for code, until set.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.bean;

import java.util.List;

/**
 * The news list answer.
 */
public class DiscoverBean {

    private int code;
    private String msg;
    /**
     * Null if never set, so a loop over getData() needs a null check first.
     */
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

        private String title;
        /**
         * Text as received, not a parsed date.
         */
        private String time;
        private String url;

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
    }
}
