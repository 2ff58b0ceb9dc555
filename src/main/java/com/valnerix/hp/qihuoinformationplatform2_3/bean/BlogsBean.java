/*
 * Holds one page of blog entries: a status code, a message and a list whose entries carry id,
 * title, time text, cover, logo and url, with plain getters and setters and Java defaults (null,
 * or 0 for the ints) until set.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.bean;

import java.util.List;

/**
 * The blog list answer; cover and logo are "" when none.
 */
public class BlogsBean {

    private int code;
    private String msg;
    /**
     * Null until set, so check it before iterating.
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

        /**
         * An int here, while the forum, publish and collection beans keep their ids as strings.
         */
        private int article_id;
        private String title;
        /**
         * The time comes as ready text that nothing here parses, so sorting by it compares text,
         * not times.
         */
        private String time_str;
        private String cover;
        private String logo;
        private String url;

        public int getArticle_id() {
            return article_id;
        }

        public void setArticle_id(int article_id) {
            this.article_id = article_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime_str() {
            return time_str;
        }

        public void setTime_str(String time_str) {
            this.time_str = time_str;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
