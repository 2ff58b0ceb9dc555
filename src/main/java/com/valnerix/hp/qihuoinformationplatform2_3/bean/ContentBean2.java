package com.valnerix.hp.qihuoinformationplatform2_3.bean;

/**
 * An article answer fetched through the API service: data is the article HTML.
 */
public class ContentBean2 {

    private int code;
    private String msg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
