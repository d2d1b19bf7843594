/*
 * Holds the base addresses of the backend services, the service-name keys that go with them, and
 * two helpers that map between a request URL and a backend module number. getClientApiSource
 * checks a URL against the current APP_DOMAIN and returns 0 or 1. getClientApiPrefix turns that
 * number back into a path segment, so the two are meant to be used as a pair.
 */
package com.belvodor.commonsdk.http;

import android.text.TextUtils;

/**
 * 服务域名定义
 * 添加前缀，规约：(服务名APP字母缩写)_(服务类型)
 */
public class Api {

  /**
   * Not final, so it can be reassigned at runtime. getClientApiSource builds its match strings
   * from the current value on each call, so changing it changes how later URLs are classified.
   */
  public static String APP_DOMAIN = "http://gateway.service-one.example/";  //API网关
  public static String APP_JBT_ADAPTER = "http://adapter.service-two.example/";
  public static final String APP_JBT_ADAPTER_NAME = "jbt_adapter";  //适配网关服务名


  // facade 服务
  public static final String DOMAIN_FACADE_ASST = "facade_asst";//助理
  public static final String HTTP_FACADE_ASST = "https://assistant-api.service-two.example/";
  public static final String DOMAIN_FACADE_SOCIAL = "facade_social";//社交
  public static final String HTTP_FACADE_SOCIAL = "https://gate.service-one.example/facade/social-api/";
  public static final String DOMAIN_FACADE_STORE = "facade_store";//门店
  public static final String HTTP_FACADE_STORE = "http://gate.service-two.example/facade/store-api/";
  public static final String DOMAIN_FACADE_HCP = "facade_hcp";//健康护航
  public static final String HTTP_FACADE_HCP = "https://gate.service-three.example/facade/hcp-api/";
  public static final String DOMAIN_FACADE_YYB = "facade_yyb";//验证码
  public static final String HTTP_FACADE_YYB = "https://gate.service-three.example/facade/yyb-api/";
  public static final String DOMAIN_FACADE_JBT = "facade_jbt";//提供内部服务，对外登录注册
  public static final String HTTP_FACADE_JBT = "http://gate.service-two.example/facade/jbt-api/";
  public static final String DOMAIN_AUTH_YYB = "auth_yyb";
  public static final String HTTP_AUTH_YYB = "https://auth.service-three.example/";
  /**
   * 后台服务地址
   */
  private static final boolean IS_TEST_SERVER = false;                        //是否启用测试环境
  public static String HTTP_JBT_USER_SERVER = "http://user.service-two.example/action";
  public static String HTTP_JBT_FRONT = "http://front.service-two.example/action";
  public static int RESP_NOT_AUTH = 8;                        //后台统一处理这个错误码，code==8表示要重新获取access_token，并返回客户端让其重试
  public static int RESP_INVALID_ACCESS = 401;                //当前access_token失效的错误码

  /**
   * 根据请求地址判断所属后台模块：0 为 client 模块，1 为 user 模块
   */
  public static int getClientApiSource(String url) {
    if (TextUtils.isEmpty(url)) return 0;
    else if (url.contains(APP_DOMAIN + "client/")) return 0;
    else if (url.contains(APP_DOMAIN + "user/")) return 1;
    else return 0;
  }

  /**
   * 根据后台模块返回请求地址前缀
   */
  public static String getClientApiPrefix(int source) {
    // Inverse of getClientApiSource: 0 gives "client/" and 1 gives "user/". Any other number, such
    // as -1 or 2, gives the empty string, so appending the result leaves a path unchanged.
    if (source == 0) return "client/";
    else if (source == 1) return "user/";
    else return "";
  }

}
