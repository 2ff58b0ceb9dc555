/*
 * Holds a response of an integer code and a single nested DataBean, not a list, whose ten String
 * fields are reached through plain getters and setters. No method validates or converts anything,
 * so an unset field reads as null and an unset code reads as 0.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.bean;

public class ServiceBean {

    private int code;
    /**
     * A single object rather than a list; it stays null until setData runs, so callers must check
     * it before reading any nested field.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field is a String, manage_id and manage_app_id included, so comparisons are text
     * comparisons. For example, "1".equals(getManage_app_state()) holds only when the stored text
     * is exactly "1". Accessor names keep the field underscores, as in getManage_id, so renaming a
     * field means renaming its accessors too.
     */
    public static class DataBean {

        private String kfqq;
        private String manage_id;
        private String manage_app_id;
        private String manage_app_name;
        private String manage_app_state;
        private String manage_app_url1;
        private String manage_app_url2;
        private String manage_app_type;
        private String manage_app_share;
        private String content;

        public String getKfqq() {
            return kfqq;
        }

        public void setKfqq(String kfqq) {
            this.kfqq = kfqq;
        }

        public String getManage_id() {
            return manage_id;
        }

        public void setManage_id(String manage_id) {
            this.manage_id = manage_id;
        }

        public String getManage_app_id() {
            return manage_app_id;
        }

        public void setManage_app_id(String manage_app_id) {
            this.manage_app_id = manage_app_id;
        }

        public String getManage_app_name() {
            return manage_app_name;
        }

        public void setManage_app_name(String manage_app_name) {
            this.manage_app_name = manage_app_name;
        }

        public String getManage_app_state() {
            return manage_app_state;
        }

        public void setManage_app_state(String manage_app_state) {
            this.manage_app_state = manage_app_state;
        }

        public String getManage_app_url1() {
            return manage_app_url1;
        }

        public void setManage_app_url1(String manage_app_url1) {
            this.manage_app_url1 = manage_app_url1;
        }

        public String getManage_app_url2() {
            return manage_app_url2;
        }

        public void setManage_app_url2(String manage_app_url2) {
            this.manage_app_url2 = manage_app_url2;
        }

        public String getManage_app_type() {
            return manage_app_type;
        }

        public void setManage_app_type(String manage_app_type) {
            this.manage_app_type = manage_app_type;
        }

        public String getManage_app_share() {
            return manage_app_share;
        }

        public void setManage_app_share(String manage_app_share) {
            this.manage_app_share = manage_app_share;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
