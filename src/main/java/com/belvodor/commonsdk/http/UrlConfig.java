/*
 * Collects the fixed web addresses, host keys and path fragments the app opens or requests, as
 * interface constants that are implicitly public, static and final. Many entries are built by
 * concatenating a base such as URL_YYB_BASE or URL_JF_HOME, which end with a slash so the joined
 * path reads correctly. Entries holding %s are templates to fill with String.format, in the order
 * the slots appear. Entries ending in "=" expect a value to be appended directly.
 */
package com.belvodor.commonsdk.http;

public interface UrlConfig {

  boolean IS_TEST_SERVER = false;                      // 是否测试环境

  String URL_HCRM_HOME = "https://pharmacy.service-four.example/";     //业务员端首页
  String URL_BAI_INQUIRY = "https://m.service-three.example/middle/page/?app_id=app_one&state=https://user.service-five.example/baiInquiry";//咨询页
  String URL_FOLLOWED_DOCTOR = "https://m.service-three.example/middle/page/?app_id=app_one&state=https://user.service-five.example/followedDoctor"; // 跟随的医生
  String URL_USER_DOCTOR = "https://user.service-five.example/";

  // key 域名
  String DOMAIN_NAME_JBT = "service-two.example";
  /**
   * Bare host names with no scheme or path. Each is a suffix of the hosts in some addresses below;
   * for example, DOMAIN_NAME_LB ends the pharmacy hosts.
   */
  String DOMAIN_NAME_BODD = "service-six.example";
  String DOMAIN_NAME_YBDR = "service-five.example";
  String DOMAIN_NAME_LB = "service-four.example";

  /**
   * 健康公约
   **/
  String URL_LB_DECLARE = "https://m.service-three.example/static/lbUserProtocol";     //协议声明
  /**
   * 协议与隐私
   **/
  String URL_LB_PRIVACY = "https://m.service-three.example/static/lbPrivacy";     //隐私政策

  String URL_LB_STATIC_PROTOCOL_BOX = "https://m.service-three.example/static/protocolBox";//协议信息盒子

  String URL_LB_HEADLINE = "https://m.service-three.example/headline";     //行业头条

  String URL_YBDOCTOR_HOME = "https://m.service-five.example/#/";          //问诊业务员端首页
  String URL_CONSULT = "https://m.service-five.example/#/consult";
  String URL_EMPLOYEE_MANAGE = "https://pharmacy.service-four.example/assistant/manage";     //员工管理
  String URL_INVOICE = "https://pharmacy.service-four.example/invoice/manage";     //发票管理
  String URL_DATA_STATISTIC = "https://pharmacy.service-four.example/statisticMonth";     //数据统计
  String URL_MY_DOU = "https://pharmacy.service-four.example/myDou";
  String URL_INQUIRY_RECORD = "https://pharmacy.service-four.example/inquiryRecord";//问诊记录
  String URL_PORTRAIT = "https://pharmacy.service-four.example/portrait";//用户画像
  String URL_PRESCRIBING_RECORD = "https://pharmacy.service-four.example/prescribingRecord";//开方记录
  String URL_MY_COMPLAINT = "https://pharmacy.service-four.example/myComplaint";//我的困难申述
  String URL_MY_BILLS = "https://pharmacy.service-four.example/myBills";//我的账单
  String URL_MY_MEDAL = "https://pharmacy.service-four.example/activity/myMedal";//我的勋章
  /**
   * Ends with the consult_id key and no value, so a caller appends the id directly. Because the
   * query comes after "#", it sits in the fragment and is read by the page script rather than sent
   * to the server.
   */
  String URL_CONSULT_DETAIL = "https://consult.service-five.example/#/receiveQuestionFree?consult_id=";
  String URL_YYB_MY_CONSULT = "https://m.service-three.example/middle/page/?app_id=app_one&state=https://user.service-five.example/myConsult";//我的咨询
  String URL_CUSTOMER_RP_APPLY = "https://m.service-five.example/#/preScriptApply";//客户处方申请
  String URL_FREE_COUPON = "https://m.service-five.example/#/freeCoupon";//专享券
  String URL_PAY = "https://pharmacy.service-four.example/pay";//充值
  String URL_REG_INTRO = "https://pharmacy.service-four.example/static/entering";//入驻介绍
  String URL_STORE_REG = "https://pharmacy.service-four.example/static/storeReg";//信息登记
  /**
   * Two %s slots, filled in order with longitude first and then latitude. For example,
   * String.format(URL_STORE_ADDR, "120.1", "30.2") ends in "?longitude=120.1&latitude=30.2".
   */
  String URL_STORE_ADDR = "http://poi.service-four.example/location?longitude=%s&latitude=%s";
  String URL_DECLARE = "https://pharmacy.service-four.example/static/declare";  // 药房声明
  String URL_DECLARE_REG_CHAIN = "https://pharmacy.service-four.example/static/chainPharmacy";
  /**
   * 业务员端H5
   **/
  String URL_PRIVACY = "https://pharmacy.service-four.example/static/privacy";     //隐私政策
  String URL_PRESCRIPTION = "https://pharmacy.service-four.example/prescription";     //处方管理
  String URL_PRESCRIPTION_SIGN = "https://pharmacy.service-four.example/sign";     //处方笺
  String URL_NOTICE = "https://pharmacy.service-four.example/notice";     //通知中心
  String URL_STATIC_PROTOCOL_BOX = "https://pharmacy.service-four.example/static/protocolBox";//协议信息盒子
  String URL_ACCOUNT_HELP = "https://pharmacy.service-four.example/static/help"; // 帮助中心
  String URL_INVITE_DOWNLOAD = "https://pharmacy.service-four.example/invite/download"; // 邀请页面
  String URL_SHARE_MEDAL = "https://pharmacy.service-four.example/activity/shareMedal/"; // 分享勋章
  /**
   * 优选手机版域名
   **/

  String URL_YYB_BASE = "https://m.service-three.example/";        //业务域名

  String URL_YYB_ORDER_DETAIL = URL_YYB_BASE + "orderView/%s";
  String URL_YYB_ORDER = URL_YYB_BASE + "order?app_id=lbc";
  String URL_YYB_SEARCH = URL_YYB_BASE + "searchOut";        //商品搜索页
  String URL_YYB_VIP = URL_YYB_BASE + "aidPlan";
  String URL_YYB_CART = URL_YYB_BASE + "big/cart";
  String URL_LB_MEMBER_CODE = URL_YYB_BASE + "memberCode";       //会员码
  /**
   * The state parameter carries a whole address unencoded. That address has no "&" of its own, so
   * the query still parses into exactly two parameters.
   */
  String URL_LB_SHOPPING = URL_YYB_BASE + "middle/page/?app_id=app_two&state=https://m.service-six.example";         //商城
  String URL_LB_SHOPPING_ORDER = URL_YYB_BASE + "middle/page/?app_id=app_two&state=https://m.service-six.example/lborderlist";
  String URL_YYB_ORDER_SERVICE = URL_YYB_BASE + "middle/page/?app_id=app_one&state=https://bx.service-six.example/health/order";

  /**
   * Two slots filled in order: the company id, then the store id.
   */
  String URL_YYB_STORE_DETAIL = URL_YYB_BASE + "shop?companyId=%s&storeId=%s";   // 门店详情
  String URL_YYB_MED_DETAIL = URL_YYB_BASE + "ebaoDetail?ebaoProductId=%s";    //药品购买
  String URL_YYB_LOCATION = URL_YYB_BASE + "user/selectAddress?type=show";
  String URL_YYB_MY_ADDRESS = URL_YYB_BASE + "user/address";
  String URL_YYB_WALLET = URL_YYB_BASE + "wallet";
  String URL_YYB_MY_COMMENT = URL_YYB_BASE + "myComment";//用户评论列表
  String URL_YYB_FAMILY_RECORD = URL_YYB_BASE + "family/record";//就诊记录
  String URL_YYB_FIND_MED_RECORD = URL_YYB_BASE + "lookForMedicine/record";//我要找药记录
  String URL_YYB_CARD_TEETH = URL_YYB_BASE + "card/teeth";//详情页面
  String URL_YYB_CARD_TEETH_LIST = URL_YYB_BASE + "card/teeth/list";//生成服务卡功能页
  String URL_YYB_FEEDBACK = URL_YYB_BASE + "feedBack";//意见反馈

  /*
   * 以下是租户定制url
   */
  String URL_YYB_HEALTH_BOX = "";     //健康宝盒
  String URL_YYB_HEALTH_SELF_TEST = "";

  /**
   * H5地址
   **/
  String URL_JF_HOME = "https://jf.service-six.example/";
  String URL_PJF = URL_JF_HOME + "pharmacyJiFen";
  String URL_NEWS = URL_JF_HOME + "headline";

  /**
   * H5地址
   **/
  String URL_BUOUDD_BX = "https://bx.service-six.example/";
  /**
   * Unlike URL_BUOUDD_BX, this has no trailing slash, so any path appended to it needs its own
   * leading "/".
   */
  String URL_BUOUDD_HOME = "https://m.service-six.example";

  /**
   * 家庭角色成员添加链接
   **/
  String URL_LB_FAMILY_ADD = URL_YYB_BASE + "family/add?pageFrom=measure";

  /**
   * 家庭成员提醒链接
   **/
  String URL_LB_FAMILY_REMIND = URL_YYB_BASE + "family/remind?type=";

  /**
   * 会诊H5缴费界面链接
   **/
  String URL_LB_HOSPITAL_PAY = URL_YYB_BASE + "hospital/pay?consultType=2&specialFlag=0&rtcType=1&sourceType=0&from=lbcApp&roomId=%s&payAmount=%s";
  /**
   * 会诊H5问题问卷链接
   **/
  String URL_LB_HOSPITAL_INQUIRY = URL_YYB_BASE + "hospital/inquiry";

  String URL_REDPACKET = "https://pharmacy.service-four.example/integral";

  /**
   * 数据报表H5地址
   **/
  String URL_REPORT_BASE = "http://report.service-seven.example/rpt/view/report";        //数据报表PC地址
  /**
   * URL_REPORT_BASE has no trailing slash, and each report entry starts with "?", so it adds a
   * query to the report path. The user value is appended after the final "p_user=".
   */
  String URL_REPORT_WEIGHT = URL_REPORT_BASE + "?viewlet=hcrm/weight.frm&p_user=";
  String URL_REPORT_BLOOD_PRESSURE = URL_REPORT_BASE + "?viewlet=hcrm/blood_pressure.frm&p_user=";
  String URL_REPORT_BLOOD_SUGAR = URL_REPORT_BASE + "?viewlet=hcrm/blood_sugar.frm&p_user=";
  String URL_REPORT_URIC_ACID = URL_REPORT_BASE + "?viewlet=hcrm/uric_acid.frm&p_user=";
  /**
   * Relative path fragments with no leading slash, unlike the full addresses around them.
   */
  String MEASURING_WEIGHT = "measuring/weight";
  String MEASURING_BLOOD_PRESSURE = "measuring/bloodPressure";
  String MEASURING_BLOOD_SUGAR = "measuring/bloodSugar";
  String MEASURING_URIC_ACID = "measuring/uricAcid";
  /**
   * Two slots filled in order: the member user id, then the family member id. The four monitor
   * entries differ only in their type value.
   */
  String URL_LB_MONITOR_WEIGHT = URL_YYB_BASE + "monitor/record?type=bodyWeight&memberUserId=%s&familyMemberId=%s";
  String URL_LB_MONITOR_BLOOD_PRESSURE = URL_YYB_BASE + "monitor/record?type=bloodPressure&memberUserId=%s&familyMemberId=%s";
  String URL_LB_MONITOR_BLOOD_SUGAR = URL_YYB_BASE + "monitor/record?type=bloodSugar&memberUserId=%s&familyMemberId=%s";
  String URL_LB_MONITOR_URIC_ACID = URL_YYB_BASE + "monitor/record?type=uricAcid&memberUserId=%s&familyMemberId=%s";
  /**
   * A plain key string, not an address.
   */
  String BIND_TV = "bind_tv";
  /**
   * The file names are already percent-encoded, so the string is used as is. Encoding it again
   * would turn each "%" into "%25" and break the path.
   */
  String VIDEO_WEGHT = "http://media.service-eight.example/movie/%E4%BD%93%E9%87%8D.mp4";
  String VIDEO_PRESSURE = "http://media.service-eight.example/movie/%E8%A1%80%E5%8E%8B%E8%AE%A1.mp4";
  String VIDEO_SUGAR = "http://media.service-eight.example/movie/%E8%A1%80%E7%B3%96%E4%BB%AA.mp4";
  String VIDEO_URIC = "http://media.service-eight.example/movie/%E5%B0%BF%E9%85%B8%E4%BB%AA.mp4";
  /**
   * This file name is plain ASCII and carries no percent escapes, unlike the four video entries
   * above.
   */
  String URL_TV_GUIDE = "http://media.service-eight.example/movie/shipin11.mp4";


}
