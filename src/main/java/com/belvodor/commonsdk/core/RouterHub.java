/*
 * Collects route path strings, each made of a group prefix such as /hcrmc, /lbc, /measure or
 * /helloHealth followed by a page or data segment, plus a few standalone groups. Most paths
 * concatenate a prefix constant with a literal, and Java folds that at compile time: HC_WEB
 * becomes the constant "/hcrmc/Page_Web" and is inlined into every class that uses it. Some paths
 * spell their prefix out as a literal instead, so editing a prefix constant leaves those paths
 * unchanged.
 */
package com.belvodor.commonsdk.core;

public interface RouterHub {

    /**
     * Holds a key name, not a route; unlike the paths below, it has no leading slash.
     */
    String PATH = "path";
    //group
    String GROUP_COMMON = "/common";

    /**
     * Prefix for the hcrmc group. Paths built from HC follow it if it changes; the literal /hcrmc
     * paths further down do not.
     */
    String HC = "/hcrmc";
    String HC_WEB = HC + "/Page_Web";//web页面
    String HC_LOGIN = HC + "/Page_Login";//登录页面
    String HC_MAIN = HC + "/Page_Main";
    String HC_SETTING = HC + "/Page_Setting";//设置页面
    String HC_PERSONAL = HC + "/Page_Personal";//个人信息
    String HC_FEEDBACK = HC + "/Page_Feedback";//意见反馈
    String HC_HEALTH_FILE = HC + "/Page_HealthFile";//健康档案
    String HC_MSG_HISTORY = HC + "/Page_MsgHistory";//历史消息
    String HC_MSG_APPLY = HC + "/Page_MsgApplyActivity";//消息申请
    /**
     * Written as a literal rather than HC plus a segment, so it keeps /hcrmc even if HC changes.
     * Its segment starts with Data_ rather than Page_.
     */
    String HC_USER_INFO = "/hcrmc/Data_UserInfo";
    String HC_FAMILY_INFO = "/hcrmc/Data_FamilyInfo";
    String HC_MY_FAMILIES = HC + "/Page_MyFamilies";//数据/添加联系人
    String HC_ADD_FAMILY_HAS_ACCOUNT = HC + "/Page_AddFamilyHasAccount";//数据/添加联系人（先生成account）
    String HC_ADD_FAMILY_INPUT_PHONE = HC + "/Page_AddFamilyInputPhone";//添加联系人（输入手机号）
    String HC_ADD_FAMILY_SELECTED_LIST = HC + "/Page_AddFamilySelectedList";//添加联系人（已选择的家庭成员列表）
    /**
     * Resolves to /hcrmc/Page_AddFamilySelectedMoreListActivity; unlike its neighbours, this
     * segment keeps the Activity suffix.
     */
    String HC_ADD_FAMILY_SELECTED_MORE_LIST = HC + "/Page_AddFamilySelectedMoreListActivity";//添加联系人（选择更多家庭成员列表）
    String HC_STORE_AUTH_LIST = HC + "/Page_StoreAuthList";//商店授权列表(连锁)
    /**
     * Despite the HC_ name, these two sit under /chat, not HC, and they repeat /chat literally
     * instead of using CHAT.
     */
    String HC_CHAT = "/chat/dialog";
    String HC_MESSAGES = "/chat/Messages";
    /**
     * Another literal /hcrmc path; it would not move with HC.
     */
    String HC_FAMILY_DETAIL_INFO = "/hcrmc/Page_FamilyDetailInfo";

    String LBC = "/lbc";
    String LBC_MAIN = LBC + "/Page_MainActivity";//首页
    String LBC_WEB = LBC + "/Page_WebActivity";//web页面
    String LBC_LOGIN = LBC + "/Page_LoginActivity";//登录页面
    /**
     * The only LBC path written as a literal, so it stays /lbc/Data_UserInfo whatever LBC holds.
     */
    String LBC_USER_INFO = "/lbc/Data_UserInfo";
    String LBC_TV_BIND = LBC + "/Page_TvBindActivity";//电视绑定页
    String LBC_TV_BIND_DEVICE = LBC + "/Page_TvBindDeviceActivity";//选择绑定设备页面
    String LBC_TV_BIND_DEVICE_DETAIL = LBC + "/Page_TvBindDeviceDetailActivity";//绑定设备详情页面
    String LBC_TV_SELECT_ADDRESS = LBC + "/Page_TvSelectAddressActivity";//选择收货地址页面
    String LBC_EVALUATE = LBC + "/Page_EvaluateActivity";//评价
    String LBC_MY_ORDER = LBC + "/Page_MyOrderActivity";//我的订单
    String LBC_CONSULT_AV_CHAT = LBC + "/Page_ConsultAvChatActivity";//音视频呼入页面
    String LBC_NEARBY_STORE = LBC + "/Page_NearbyStoreActivity";//附近门店列表
    String LBC_ORDER_CENTER = LBC + "/Page_OrderCenterActivity";//呼入订单列表
    String LBC_VIP_CODE = LBC + "/Page_VipCodeActivity";//VipCode页面
    String LBC_MED_PLAN = LBC + "/Page_MedPlanActivity";//用药计划列表页面
    String LBC_PERSONAL = LBC + "/Page_PersonalActivity";//个人中心页面
    String LBC_SETTING = LBC + "/Page_SettingActivity";//设置中心页面

    /**
     * 测量相关
     */
    String HM = "/measure";
    /**
     * Resolves to /measure/Page_Measure. The other measure routes drop the Page_ style, for
     * example HM_SUGAR_TAB is /measure/BloodSugarTable.
     */
    String HM_MEASURE = HM + "/Page_Measure";//////测量
    String HM_SUGAR_TAB = HM + "/BloodSugarTable";///血糖选择
    String HM_BODY_SHAPE = HM + "/BodyShape";////身型选择
    String HM_WEIGHT_INPUT = HM + "/WeightInput";/////体重录入
    /**
     * Each of the four measurements (weight, blood sugar, uric acid and blood pressure) has its
     * own input, result and manager-help route.
     */
    String HM_BLOOD_SUGAR_INPUT = HM + "/BloodSugarInput";
    String HM_URIC_ACID_INPUT = HM + "/UricAcidInput";
    String HM_BLOOD_PRESSURE_INPUT = HM + "/BloodPressureInput";
    String HM_WEIGHT_RESULT = HM + "/WeightResult";/////体重结果
    String HM_BLOOD_SUGAR_RESULT = HM + "/BloodSugarResult";
    String HM_URIC_ACID_RESULT = HM + "/UricAcidResult";
    String HM_BLOOD_PRESSURE_RESULT = HM + "/BloodPressureResult";
    String HM_MANAGER_WEIGHT_HELP = HM + "/ManagerWeightHelp";
    String HM_MANAGER_BLOOD_SUGAR_HELP = HM + "/ManagerBloodSugarHelp";
    String HM_MANAGER_URIC_ACID_HELP = HM + "/ManagerUricAcidHelp";
    String HM_MANAGER_BLOOD_PRESSURE_HELP = HM + "/ManagerBloodPressureHelp";
    String HM_HISTORY = HM + "/MeasureHistory";////测量历史



    /**
     * Prefix for the largest group. HH_MEASURE resolves to /helloHealth/Page_MeasureActivity,
     * which is a different path from HM_MEASURE.
     */
    String HELLO_HEALTH = "/helloHealth";
    String HH_PERSONAL = HELLO_HEALTH + "/Page_PersonalActivity";//--设置--完善个人信息页面
    String HH_BIND_MOBILE = HELLO_HEALTH + "/Page_BindMobileActivity";//设置--绑定手机号
    String HH_MODIFY_PWD = HELLO_HEALTH + "/Page_ModifyPwdActivity";//设置--修改密码
    String HH_RESET_PWD = HELLO_HEALTH + "/Page_ResetPwdActivity";//设置--重置密码
    String HH_ACCOUNT_SECURITY = HELLO_HEALTH + "/Page_AccountSecurityActivity";//设置--账户安全
    String HH_UNLOCK = HELLO_HEALTH + "/Page_UnlockActivity";//设置--解锁
    /**
     * Separate from HC_LOGIN and LBC_LOGIN, which sit under other groups; each group has its own
     * login path string.
     */
    String HH_LOGIN = HELLO_HEALTH + "/Page_Login";//--设置--登录页面
    String HH_WEB = HELLO_HEALTH + "/Page_Web";//----设置--打开web链接界面
    String HH_APP_INFO = HELLO_HEALTH + "/Data_App_Info";//---设置--app信息
    String HH_SETTING = HELLO_HEALTH + "/Page_Setting";//----设置--设置界面
    String HH_RECOMMEND = HELLO_HEALTH + "/Page_Recommend";//----设置--推荐
    String HH_MODIFY_MOBILE = HELLO_HEALTH + "/Page_ModifyMobileActivity";//设置--验证原手机号
    String HH_UNBIND_MOBILE = HELLO_HEALTH + "/Page_UnbindMobileActivity";//设置--换绑手机号
    String HH_FEEDBACK = HELLO_HEALTH + "/Page_Feedback";//----设置--添加和查看反馈界面
    String HH_MAIN = HELLO_HEALTH + "/Page_Main";//----首页
    String HH_REMIND = HELLO_HEALTH + "/Page_Remind";//-----用药提醒
    String HH_MINE = HELLO_HEALTH + "/Page_Mine";//---我的
    String HH_MEMBER_MANGER = HELLO_HEALTH + "/Page_MemberManger";//----家庭成员
    String HH_BROWSE_RECORDS = HELLO_HEALTH + "/Page_BrowseRecords";//-----健康
    String HH_VIDEO_PLAYER = HELLO_HEALTH + "/Page_VideoPlayerActivity";//-----健康视频播放
    String HH_MEASURE = HELLO_HEALTH + "/Page_MeasureActivity";//---测量
    String HH_MANUAL = HELLO_HEALTH + "/Page_Manual";//健康--手册
    String HH_NEW_MEDIA = HELLO_HEALTH+ "/Page_NewMediaActivity";//资讯-文章
    String HH_CREATE_MEMBER = HELLO_HEALTH + "/Page_CreateMember";//---邀请--助理
    String HH_MEMBER_DTL = HELLO_HEALTH + "/Page_MemberDtl";//----家庭成员详情
    String HH_ENTER_INVITE = HELLO_HEALTH + "/Page_EnterInviteActivity";//邀请码--输入邀请码
    String HH_CHOOSE_AREA = HELLO_HEALTH + "/Page_ChooseAreaActivity";//--邀请码--选择区域
    String HH_MEMBER_EDIT = HELLO_HEALTH + "/Page_MemberEdit";//---家庭成员--编辑--信息完善
    String HH_PHARMACY_AUTH = HELLO_HEALTH + "/Page_PharmacyAuth";//---药店身份验证
    String HH_PHARMACY_AUTH_STATE = HELLO_HEALTH + "/Page_AuthState";//---认证申请结果

    String HH_REGISTER_BASIC = HELLO_HEALTH+"/Page_RegisterBasicActivity";//------注册--基本信息
    String HH_BIND_CASH_ACCOUNT = HELLO_HEALTH+"/Page_BindCashAccountActivity";//-----绑定提现账户
    String HH_AUTH_INFO = HELLO_HEALTH+"/Page_AuthInfoActivity";//------药方认证
    /**
     * These two are literals. They equal HELLO_HEALTH plus the segment but would not follow a
     * change to HELLO_HEALTH.
     */
    String HH_STORE_INFO = "/helloHealth/Data_StoreInfo";
    String HH_USER_INFO = "/helloHealth/Data_UserInfo";
    String HH_MEASURE_REMINDER_EDIT = HELLO_HEALTH + "/Page_MeasureReminderEdit";
    /**
     * Differs from HH_MAIN only by the _old suffix, so the two are distinct route strings.
     */
    String HH_MAIN_OLD = HELLO_HEALTH + "/Page_Main_old";

    String HH_GUIDE_MANAGER = HELLO_HEALTH+"/Page_GuideManagerActivity";////指导语

    /**
     * 电视购药相关
     */
    String HH_DRUG_MALL = HELLO_HEALTH + "/Page_DrugMallActivity";//电视--购药--商城入口
    String HH_DMALL_SETTING = HELLO_HEALTH + "/Page_DMallSettingActivity";//电视--购药--商城入口-设置界面
    /**
     * These shopping-flow segments are lowercase with underscores rather than Page_ style; for
     * example this one is /helloHealth/search_medicine.
     */
    String HH_SEARCH_MEDICINE = HELLO_HEALTH + "/search_medicine";//电视--购药--搜索药品
    String HH_SEARCH_CONFIRM_BILL = HELLO_HEALTH + "/confirm_bill";//电视--购药--确认订单
    String HH_SEARCH_SCANNER_CASHIER = HELLO_HEALTH + "/scanner_cashier";//电视--购药--扫码支付
    String HH_SEARCH_PAY_SUCCESS = HELLO_HEALTH + "/pay_success";//电视--购药--支付成功

    /**
     * 公共服务相关
     */
    String CHAT = "/chat";

    /**
     * 用药提醒
     */
    String HH_MEDICATION_REMINDER_EDIT = HELLO_HEALTH + "/Page_MedicationReminderEdit";
    String HH_ORDER_DETAIL = HELLO_HEALTH+"/Page_OrderDetailActivity";//-----订单详情

    /**
     * 订单中心
     */
    String HH_ORDER_HIST = HELLO_HEALTH+"/Page_OrderHistActivity";//-----订单中心
    /**
     * Resolves to /helloHealth/Page_OrderHistSearchActivity, next to HH_ORDER_HIST in the same
     * group.
     */
    String HH_ORDER_HIST_SEARCH = HELLO_HEALTH+"/Page_OrderHistSearchActivity";//-----订单搜索
    /**
     * 记录
     */
    String HR = "/records";
    /**
     * Both spell out /records instead of using HR, so changing HR does not move them.
     */
    String HR_TEST ="/records/Test";
    String HR_HOSPITALIZE ="/records/hospitalize";
}
