/*
 * Holds the answer to login and register calls, whose data is one user object with user_id,
 * user_user, token, img and type; only that inner object is Serializable, not the answer around
 * it.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.bean;

import java.io.Serializable;

/**
 * The login/register answer; DataBean is the user kept in MainActivity.userStore.
 */
public class LoginBean {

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

    /**
     * Serializable lets the user go into an Intent extra or an object stream. token and img must
     * then hold serializable values, or writing fails.
     */
    public static class DataBean implements Serializable {

        private String user_id;
        private String user_user;
        /**
         * Typed Object, so code using it must check the runtime type before casting, e.g. before
         * passing it as a String token argument of ApiService.
         */
        private Object token;
        private Object img;
        private String type;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_user() {
            return user_user;
        }

        public void setUser_user(String user_user) {
            this.user_user = user_user;
        }

        public Object getToken() {
            return token;
        }

        public void setToken(Object token) {
            this.token = token;
        }

        public Object getImg() {
            return img;
        }

        public void setImg(Object img) {
            this.img = img;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
