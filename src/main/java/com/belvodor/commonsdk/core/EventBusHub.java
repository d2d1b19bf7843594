package com.belvodor.commonsdk.core;

/**
 * EventBus常量types
 **/
public interface EventBusHub {
    //问诊:开处方
    String TAG_CLICK_PRESCRIPTION = "helloHealth/click_prescription";
    //问诊:新增就诊人
    String TAG_MEMBER_ADDED = "helloHealth/member_added";
    //问诊:更新就诊人
    String TAG_MEMBER_UPDATED = "helloHealth/member_updated";
    //问诊:切换开方人
    String TAG_SELECT_MEMBER = "helloHealth/select_member";
    //问诊:返回登录
    String TAG_BACK_LOGIN = "helloHealth/back_login";
    //问诊:切换成员
    String TAG_CHANGE_MEMBER = "helloHealth/change_member";
    //订单:切换tab
    String TAG_SWITCH_TAB = "helloHealth/order_switch_tab";
    //问诊:店铺工作状态
    String TAG_SWITCH_SHOP_WORK_STATE = "helloHealth/order_switch_shop_work_state";
    //用户登录并完成短信验证时用于更新UI
    String TAG_UPDATE_INVITE = "helloHealth/update_invite";
    //用户基本信息发生变更
    String TAG_UPDATE_USER = "helloHealth/update_user";
    //清除之前搜索框中的数据
    String TAG_CLEAR_MEDICINE_SEARCH = "helloHealth/clear_medicine_search";
    //首页执行下拉刷新动作
    String TAG_HOME_PULL_TO_REFRESH = "helloHealth/home_pull_to_refresh";
    //绑定手机号
    String TAG_BIND_MOBILE = "helloHealth/bind_mobile";

    //商城:插入商品到购物车
    String TAG_ADD_CART = "lbc/add_cart";
    //商城:问诊支付成功
    String TAG_CONSULT_PAY_SUCCESS = "lbc/consult_pay_success";
    //商城:保存评价
    String TAG_SAVE_COMMENT = "lbc/save_comment";
    //商城:更新定位
    String TAG_UPDATE_LOCAL = "lbc/update_local";
    //商城:选择地址
    String TAG_SELECT_ADDRESS = "lbc/select_address";
    //商城:绑定TV时选择地址
    String TAG_SELECT_ADDRESS_BIND_TV = "lbc/select_address_bind_tv";
    //商城:更新设备信息
    String TAG_UPDATE_DEVICE_INFO = "lbc/update_device_info";
    //商城:开启购物车
    String TAG_SIDE_CART = "lbc/side_cart";
    //商城:点击健康
    String TAG_CLICK_HEALTH = "lbc/click_health";


    //删除家庭成员
    String TAG_DEL_FAMILY = "hcrmc/del_family";
    //扫描设备完成设备激活成功
    String TAG_DEVICE_ACTIVATE_SUCCESS = "measure/device_activate_success";
    //刷新家庭成员列表
    String TAG_REFRESH_FAMILY_LIST = "measure/refresh_family_list";
    //更新家庭成员列表
    String TAG_UPDATE_FAMILY_LIST = "measure/update_family_list";
    //测量:添加身高
    String TAG_MEASURE_ADD_HEIGHT = "measure/measure_add_height";
    //测量:添加性别
    String TAG_MEASURE_ADD_SEX = "measure/measure_add_sex";
    //点击的是首页添加家庭成员
    String TAG_CLICK_ADD_FAMILY = "measure/click_add_family";
    //推荐网页链接
    String TAG_CLICK_RECOMMEND_URL = "measure/click_recommend_url";
    //血压日期变化点
    String TAG_BLOOD_PRESSURE_CHANGE_DATE_POINT = "measure/blood_pressure_change_date_point";
    //血糖日期变化点
    String TAG_BLOOD_SUGAR_CHANGE_DATE_POINT = "measure/blood_sugar_change_date_point";
    //尿酸日期变化点
    String TAG_URIC_ACID_CHANGE_DATE_POINT = "measure/uric_acid_change_date_point";
    //体脂秤日期变化点
    String TAG_FAT_SCALE_CHANGE_DATE_POINT = "measure/fat_scale_change_date_point";
    //点击问诊
    String TAG_CLICK_CONSULT = "helloHealth/click_consult";

    //ebao_hcrmc
    String HC = "hcrmc";
    //ebao_measure
    String HM = "measure";
    //ebao_lbc
    String LBC = "lbc";
    //ebao_helloHealth
    String HELLO_HEALTH = "helloHealth";
}
