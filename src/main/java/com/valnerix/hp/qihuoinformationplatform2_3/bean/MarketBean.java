/*
 * Holds one list of quotes whose four values are all kept as strings, beside the answer's code and
 * message.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.bean;

import java.util.List;

/**
 * The quote list answer: name, last price, change and change percent.
 */
public class MarketBean {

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

        private String name;
        /**
         * Text, so comparing prices needs parsing first: as strings, "10.5" sorts before "9.8".
         */
        private String price;
        /**
         * zd and zdf are text as well. Parse them before any arithmetic, and expect
         * NumberFormatException if one is not a plain number.
         */
        private String zd;
        private String zdf;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getZd() {
            return zd;
        }

        public void setZd(String zd) {
            this.zd = zd;
        }

        public String getZdf() {
            return zdf;
        }

        public void setZdf(String zdf) {
            this.zdf = zdf;
        }
    }
}
