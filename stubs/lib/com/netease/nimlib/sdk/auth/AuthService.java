// Stand-in for NetEase NIM SDK: the login service (NIMClient.getService logs in without a server).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

public interface AuthService {
    InvocationFuture<LoginInfo> login(LoginInfo info);
}
