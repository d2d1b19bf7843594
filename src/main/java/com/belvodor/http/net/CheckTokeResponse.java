package com.belvodor.http.net;

/**
 * The code and msg of a user-server reply; code 8 means the login has expired.
 */
public class CheckTokeResponse {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
