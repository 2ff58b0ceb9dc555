/*
 * Holds the banner answer, whose data is one object wrapping the banner list rather than the list
 * itself. Each banner has an image, a title and a url, and both data and its list must be checked
 * for null before indexing.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.bean;

import java.util.List;

/**
 * The banner answer: data.img[i].
 */
public class HomeBannerBean {

    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ImgBean> img;

        public List<ImgBean> getImg() {
            return img;
        }

        public void setImg(List<ImgBean> img) {
            this.img = img;
        }

        public static class ImgBean {

            /**
             * Same name as the list field above, but here one string per banner; getImg() on
             * DataBean and on ImgBean return different types.
             */
            private String img;
            private String title;
            private String url;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
