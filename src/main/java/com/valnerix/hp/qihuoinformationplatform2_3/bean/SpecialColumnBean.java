/*
 * Holds a response envelope of an integer code, a message and a list of DataBean records, each
 * made of twelve String fields with matching getters and setters. No checks are made: code reads
 * 0, and msg and data read null, until they are set. setData stores the list reference exactly as
 * given.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.bean;

import java.util.List;

public class SpecialColumnBean {

    private int code;
    private String msg;
    /**
     * Shared by reference with whoever called setData. A null list and an empty list are different
     * states, and callers must handle both before reading element 0.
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

    /**
     * Every field, id included, is a String. Sorting or comparing ids as numbers therefore needs
     * parsing by the caller, and that parsing fails on null. Each accessor follows its own field's
     * spelling, for example getLastArt for lastArt.
     */
    public static class DataBean {

        private String id;
        private String zhuanlanid;
        private String xingming;
        private String suoshugs;
        private String jianjie;
        private String gongsiwz;
        private String txlj;
        private String tjzs;
        private String type;
        private String ycwzs;
        private String lastArt;
        private String lastUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getZhuanlanid() {
            return zhuanlanid;
        }

        public void setZhuanlanid(String zhuanlanid) {
            this.zhuanlanid = zhuanlanid;
        }

        public String getXingming() {
            return xingming;
        }

        public void setXingming(String xingming) {
            this.xingming = xingming;
        }

        public String getSuoshugs() {
            return suoshugs;
        }

        public void setSuoshugs(String suoshugs) {
            this.suoshugs = suoshugs;
        }

        public String getJianjie() {
            return jianjie;
        }

        public void setJianjie(String jianjie) {
            this.jianjie = jianjie;
        }

        public String getGongsiwz() {
            return gongsiwz;
        }

        public void setGongsiwz(String gongsiwz) {
            this.gongsiwz = gongsiwz;
        }

        public String getTxlj() {
            return txlj;
        }

        public void setTxlj(String txlj) {
            this.txlj = txlj;
        }

        public String getTjzs() {
            return tjzs;
        }

        public void setTjzs(String tjzs) {
            this.tjzs = tjzs;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getYcwzs() {
            return ycwzs;
        }

        public void setYcwzs(String ycwzs) {
            this.ycwzs = ycwzs;
        }

        public String getLastArt() {
            return lastArt;
        }

        public void setLastArt(String lastArt) {
            this.lastArt = lastArt;
        }

        public String getLastUrl() {
            return lastUrl;
        }

        public void setLastUrl(String lastUrl) {
            this.lastUrl = lastUrl;
        }
    }
}
