/*
 * Generic wrapper holding code, msg and a typed data payload; callers compare getCode with
 * SUCCESS.
 */
package com.fenvolix.subtilerecruitment.bean;

/**
 * The server's envelope: code 200 means success and data holds the answer; otherwise msg says why.
 */
public class HttpResult<T> {

    public static final int SUCCESS = 200;

    /**
     * Defaults to 0 when unset, which never equals SUCCESS.
     */
    private int code;
    private String msg;
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
