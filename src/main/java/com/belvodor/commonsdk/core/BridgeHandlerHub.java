/*
 * String names for the handlers that pass between web pages and the app over a JavaScript bridge,
 * one constant per handler. The values follow no single pattern: 18 of the 27 carry a jsBridge
 * prefix, while others use plain camel case such as getAPPLocation or snake case such as
 * select_address, so search for the exact value. As interface String constants they are inlined
 * into callers at compile time, so a changed value reaches only recompiled code.
 */
package com.belvodor.commonsdk.core;

/**
 * h5跳app常量types
 **/
public interface BridgeHandlerHub {
    String JS_BRIDGE_MEASURE_SUCCESS = "jsBridgeMeasureSuccess";
    //分享图片于微信
    String JS_BRIDGE_SHARE_MEDAL = "jsBridgeShareMedal";
    //获取APP定位
    String JS_BRIDGE_APP_LOCATION = "getAPPLocation";
    //添加家庭成员、删除家庭成员是否需要更新
    String JS_BRIDGE_FAMILY_NEED_REFRESH = "jsBridgeFamilyNeedRefresh";
    //获取Android设备id
    String JS_BRIDGE_RECEIVE_ID = "getReceiveId";
    //根据接收端id下载资源文件jsBridgeDownload
    String JS_BRIDGE_DOWNLOAD = "jsBridgeDownload";
    //接收页面发送的房间信息
    String JS_BRIDGE_RECEIVE_ROOM_INFO = "jsBridgeReceiveRoomInfo";
    //createRoom
    String JS_BRIDGE_CREATE_ROOM = "jsBridgeCreateRoom";
    //enterRoom
    String JS_BRIDGE_ENTER_ROOM = "jsBridgeEnterRoom";
    //关闭页面
    String JS_BRIDGE_CLOSE_WEB = "jsBridgeCloseWeb";
    //呼叫/视频
    String JS_BRIDGE_DO_VIDEO = "jsBridgeDoVideo";
    //唤起扫描webView
    String JS_BRIDGE_LAUNCH_SCAN = "jsBridgeLaunchScan";
    //返回唤起扫描结果
    String JS_BRIDGE_RECEIVE_SCAN_RES = "jsBridgeReceiveScanRes";
    //TV扫码
    String JS_BRIDGE_TV_SCAN_CODE = "jsBridgeTvScanCode";
    //支付成功
    String JS_BRIDGE_PAY_SUCCESS = "jsBridgePaySuccess";
    //没有权限
    String JS_BRIDGE_NOT_AUTH = "jsBridgeNotAuth";
    //取消订单
    String JS_BRIDGE_CANCEL_ORDER = "jsBridgeCancelOrder";
    //结束订单
    String JS_BRIDGE_END_ORDER = "jsBridgeEndOrder";
    //打开新窗口
    String JS_BRIDGE_OPEN_NEW_WEB_WINDOW = "openNewWebWindow";
    //HelloHealth修改药品地址
    String JS_BRIDGE_SELECT_ADDRESS = "select_address";
    /**
     * Unlike select_address this value keeps the capital POI, and exact string matches are
     * case-sensitive.
     */
    String JS_BRIDGE_SELECT_POI = "select_POI";
    //地图导航
    String JS_BRIDGE_MAP_NAVIGATION = "jsBridgeMapNavigation";

    // 分享相关
    String JS_BRIDGE_SHARE = "jsBridgeShare";

    // 用户结束通话
    String USER_STOP_CALL = "userStopCall";
    String ENTER_RTC_VIDEO_ROOM = "enterRTCVideoRoom";
    String ENTER_RTC_VIDEO_ROOM_LB = "enterRTCVideoRoomLb";
    String EXIT_RTC_VIDEO_ROOM = "exitRTCVideoRoom";
}
