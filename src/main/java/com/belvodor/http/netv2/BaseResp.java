package com.belvodor.http.netv2;

/**
 * The envelope of every backend reply: code 0 is success, msg explains a failure, data is the
 * payload.
 */
public class BaseResp<T> {
    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 0;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
