/*
 * Declares the string keys under which app state is stored and read: user and token data,
 * guide-shown flags, location, version info and similar values. Interface fields are implicitly
 * public static final compile-time constants, so their values are inlined into the classes that
 * use them. Changing a value means anything written under the old string is no longer found under
 * the new one.
 */
package com.belvodor.commonsdk.core;

/**
 * Every value here is distinct. A new key must not reuse an existing string, or two constants
 * would read and write the same entry.
 */
public interface PreferenceKey {

    /**
     * The suffix is part of the key itself, so changing it starts from an empty entry instead of
     * reading what the previous string holds.
     */
    String KEY_HOME_PAGE_DATA = "home_page_data_v2";///主页数据

    String KEY_USER = "quick_user_info";////登录用户信息
    String KEY_MEMBER_INFO = "member_info";////选中成员信息
    String KEY_RTC_USER = "rtc_user_info";
    String KEY_TOKEN_ID = "token_id";/////用户token

    /**
     * Same as above: the version marker lives inside the stored key, so a different marker behaves
     * as a separate entry.
     */
    String KEY_WELCOME_VER = "welcome_v1";////欢迎页版本
    String KEY_NEW_VERSION_CODE = "new_version_code";///应用最新版本code
    String KEY_NEW_VERSION_INFO = "new_version_info";///应用最新版本信息
    String KEY_VIDEO_BLOODPRESSURE_PLAYED = "video_bloodpressure_played";
    String KEY_VIDEO_BLOODSUGAR_PLAYED = "video_bloodsugar_played";
    String KEY_VIDEO_WEIGHT_PLAYED = "video_weight_played";
    String KEY_VIDEO_UIC_PLAYED = "video_uic_played";

    String KEY_APP_IN_BACKGROUND = "app_in_background";////APP_在后台
    String KEY_APP_IN_FORGROUND_FIRST = "app_in_forground";


    String KEY_LOGIN_ROUTER = "login_router";////登录后跳转页面路由
    String KEY_CONSULT_ID = "consult_id";////当前呼入请求

    String KEY_LOCATION_LATITUDE = "location_latitude";/////当前位置
    String KEY_LOCATION_LONGITUDE = "location_longitude";
    String KEY_LOCATION_ADDRESS = "location_address";
    String KEY_LOCATION_USER = "location_user";
    String KEY_STORE_START = "store_start";
    String FAMILY_CIRCLE_LIST = "family_circle_list";
    String FAMILY_MEASURE_COUNT = "family_measure_count";
    String MINE_MEASURE_COUNT = "mine_measure_count";
    String MINE_DEFAULT_COVER = "mine_default_count";

    String KEY_GUIDE_SCROLL_BUY_LIST = "guide_scroll_buy_list";

    String KEY_GUIDE_OPEN_MAIN = "guide_open_main";
    String KEY_GUIDE_OPEN_MEDICINE = "guide_open_medicine";
    String KEY_GUIDE_MEDICINE_SEARCH = "guide_medicine_search";
    String KEY_GUIDE_MEDICINE_CONFIRM_BILL = "guide_medicine_confirm_bill";
    String KEY_GUIDE_OPEN_PRESCRIPTION = "guide_open_prescription";

    String MEDICINE_SEARCH_HISTORY = "medicine_search_history";////药房搜索历史

    String KEY_CONSULT_SWITCH = "consult_switch";////呼入开关


    String KEY_HOME_ORDER_COUNT = "home_order_count";
    String NEW_FAMILY_LIST = "new_family_list";

    String KEY_ORDER_NOTIFY_STATE = "order_notify_state";//订单通知设置：订单动态提醒

    String KEY_HOME_PAGE_GUIDE_MAIN = "home_page_guide_main";///首页头引导
    String KEY_HOME_PAGE_GUIDE_VIDEO= "home_page_guide_video";///首页短视频引导

    /**
     * Has its own string, separate from KEY_HOME_PAGE_GUIDE_MAIN, so the two flags are stored and
     * read independently.
     */
    String KEY_HOME_PAGE_GUIDE_MAIN_V2 = "home_page_guide_main_v2";////首页引导

    String KEY_GUIDE_VIP_CODE = "guide_vip_code";/////展示VIPCODE引导

    String KEY_GUIDE_VOICE = "guide_voice";/////语音控制引导

    String KEY_LAST_EXIT_TIME_STAMP = "last_exit_time_stamp";/////最后退出时间

    String KEY_PROTOCOLS_MODIFIED_DATE = "protocols_modified_date";/////协议修改日期

    String KEY_GT_CLIENT_ID = "gt_client_id";////个推推送ID

    String KEY_ROOM_ID = "room_id";////当前房间ID

    /**
     * These two hold the current selection. Like the rest, they are plain strings, so callers must
     * agree on the type of value written under them.
     */
    String KEY_USED_APP = "used_app";///选中应用
    String KEY_STORE_MALL ="store_mall";///选中商城
}
