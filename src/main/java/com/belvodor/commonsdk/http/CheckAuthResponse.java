package com.belvodor.commonsdk.http;

/**
 * Result code of an APP_DOMAIN response body, read to spot an expired session (rc == Api.RESP_NOT_AUTH).
 */
public class CheckAuthResponse {
    private int rc;

    public int getRc() {
        return rc;
    }
}
