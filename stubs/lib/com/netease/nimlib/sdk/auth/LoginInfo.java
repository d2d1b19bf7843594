// Stand-in for NetEase NIM SDK: auto-login credentials for NIMClient.init (the project passes none).
package com.netease.nimlib.sdk.auth;

public class LoginInfo {
}
