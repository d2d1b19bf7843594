/*
 * Shared values for client API path prefixes, source-type codes kept as digit strings, and two int
 * client-source codes. Interface fields are implicitly public, static and final.
 */
package com.belvodor.commonsdk.constant;

public interface CommonConstants {
    public int DEF_NUM_INPUT_MSG_CODE = 6;
    // 注销接口代码
    public String LOGOUT = "logout";
    //门诊的基础路径（常规部分）
    String CLIENT_API_PREFIX_CLIENT  = "client/";
    //门诊的基础路径（用户部分）
    String CLIENT_API_PREFIX_USER  = "user/";

    // SOURCE TYPE
    String SOURCE_TYPE = "104";
    String SUB_SOURCE_TYPE = "10";

    final int CLIENT_SOURCE_HCRMB = 0;
    final int CLIENT_SOURCE_HCRMC = 1;

}
