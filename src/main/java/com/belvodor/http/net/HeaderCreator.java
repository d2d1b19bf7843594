package com.belvodor.http.net;

import com.belvodor.app.AppManager;
import com.belvodor.commonsdk.http.Api;
import com.belvodor.utils.DataHelper;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.Request;

/**
 * Keeps the login token in memory (the saved one at start) and puts it, as a bearer token, on
 * the auth server's requests, which GlobalHttpHandlerImpl gives no Authorization (such as the revoke).
 */
public class HeaderCreator {
    private static final HeaderCreator INSTANCE = new HeaderCreator();
    private String mTokenId;

    private HeaderCreator() {
        mTokenId = DataHelper.getStringSF(AppManager.getInstance().getApplication(), "token_id");
    }

    public static HeaderCreator getInstance() {
        return INSTANCE;
    }

    public void setTokenId(String tokenId) {
        mTokenId = tokenId;
    }

    public Request create(Request request) {
        if (mTokenId == null || mTokenId.isEmpty() || request.header("Authorization") != null
                || !Api.DOMAIN_AUTH_YYB.equals(request.header(RetrofitUrlManager.DOMAIN_NAME))) return request;
        return request.newBuilder().header("Authorization", "bearer " + mTokenId).build();
    }
}
