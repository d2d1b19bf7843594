package com.belvodor.http.net;

/**
 * Keeps the login token in memory for request headers.
 */
public class HeaderCreator {
    private static final HeaderCreator INSTANCE = new HeaderCreator();
    private String mTokenId;

    private HeaderCreator() {
    }

    public static HeaderCreator getInstance() {
        return INSTANCE;
    }

    public void setTokenId(String tokenId) {
        mTokenId = tokenId;
    }
}
