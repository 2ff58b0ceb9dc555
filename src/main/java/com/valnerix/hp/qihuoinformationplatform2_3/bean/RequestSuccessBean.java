package com.valnerix.hp.qihuoinformationplatform2_3.bean;

/**
 * The answer of a write or check call: data is its int result.
 */
public class RequestSuccessBean {

    private int code;
    private String msg;
    private int data;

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

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
