/*
 * Holds the event id strings the app reports to the Umeng analytics SDK, plus two static methods
 * that send one id. Callers pass one of these constants to onEvent or trackEvent, which forwards
 * it with the application instance to MobclickAgent.onEvent; nothing here keeps state or checks
 * the id. The string value, not the constant name, is what gets reported, so renaming a constant
 * only changes code while editing a value changes the id seen in the analytics data. Ids differ in
 * casing and separators from group to group, and some constants share one value.
 */
package com.talnotra.skyeye.utils;

import com.talnotra.skyeye.App;
import com.umeng.analytics.MobclickAgent;

/**
 * Only static constants and static methods; no instance is created or needed, and each report is
 * independent of any earlier one.
 */
public class AnalyticsEvents {

    /**
     * Ids in this first group are capitalised words joined by underscores, but the ones from
     * MAIN_HK_COMPANY to MAIN_COURT_NOTICE are all lowercase; each value is sent exactly as
     * written, so keep the existing spelling when reusing or editing one.
     */
    public static final String MAIN_ALL = "Main_All";
    public static final String MAIN_BRAND = "Main_Brand";
    public static final String MAIN_PATENT = "Main_Patent";
    public static final String MAIN_COPYRIGHT = "Main_Copyright";
    public static final String MAIN_TAX_SEARCH = "Main_Tax_Search";
    /**
     * This lowercase id and the capitalised ones around it are different strings, so they are
     * never merged by the code here.
     */
    public static final String MAIN_HK_COMPANY = "main_hk_company";// 香港查询
    public static final String MAIN_SEARCH_REGIME = "main_search_regime";// 法规查询
    /**
     * MAIN_OUTIN_CREDIT and MAIN_DISHONEST further down are different strings, so events sent
     * through one are not counted under the other's id.
     */
    public static final String MAIN_OUTIN_CREDIT = "main_outin_credit";// 失信及限制
    public static final String MAIN_JUDICIAL_SALE = "main_judicial_sale";// 司法拍卖
    /**
     * MAIN_COURT further down holds a different string, "Main_Court", so events sent through the
     * two constants stay under separate ids.
     */
    public static final String MAIN_COURT_NOTICE = "main_court_notice";// 法院公告
    /**
     * MAIN_LAW_SEARCH and MAIN_LAWSUIT are separate strings; choose the one whose value matches
     * the id already used for that screen.
     */
    public static final String MAIN_LAW_SEARCH = "Main_Law_Search";
    public static final String MAIN_ICP = "Main_Icp";
    public static final String MAIN_NEAR_COMPANY = "Main_Near_Company";
    public static final String MAIN_BANNER = "Main_Banner";
    public static final String MAIN_VOICE = "Main_Voice";
    /**
     * MAIN_RATE, MAIN_TAX_SEARCH and MAIN_TAXRATE are three distinct strings; the value of the
     * constant picked decides which id a tap is counted under.
     */
    public static final String MAIN_RATE = "Main_Rate";
    public static final String MAIN_SCAN_CARD = "Main_Scan_Card";

    public static final String MAIN_SCAN_LOOK_MORE_NEWS = "Main_Scan_Look_More_News";

    /**
     * Ids in this group begin with "Search_"; the suffix "_Detail" and the suffix "_CDetail" are
     * separate strings, so a pair such as SEARCH_JOBS_DETAIL and SEARCH_JOBS_CDETAIL reports two
     * different ids.
     */
    public static final String SEARCH_SEARCH_CONTACTS = "Search_Search_Contacts";
    public static final String SEARCH_CONTACTS_AGAIN = "Search_Contacts_Again";
    public static final String SEARCH_ADDRESS_CDETAIL = "Search_Address_CDetail";
    public static final String SEARCH_ADDRESS_CALL = "Search_Address_Call";
    public static final String SEARCH_JOBS_DETAIL = "Search_Jobs_Detail";
    public static final String SEARCH_JOBS_CDETAIL = "Search_Jobs_CDetail";
    public static final String SEARCH_BID_DETAIL = "Search_Bid_Detail";
    /**
     * The value uses a lowercase "bond", unlike the capitalised words in the neighbouring values;
     * SEARCH_BOND_CDETAIL below does the same.
     */
    public static final String SEARCH_BOND_DETAIL = "Search_bond_Detail";
    /**
     * SELECT_COM, SELECT_RELATION and SELECT_BOSS share the "Select_" prefix and are spread
     * through the class rather than grouped together.
     */
    public static final String SELECT_COM = "Select_Com";

    /**
     * Ids from here to FIRM_DETAIL_BOND are all lowercase with underscores; the later
     * Firm_Detail_* block starting at FIRM_DETAIL_LEGAL_REPORT uses capitalised words, so ids for
     * the same screen appear in both styles.
     */
    public static final String FIRM_DETAIL_CONNECTION = "firm_detail_connection";// 关联图谱
    public static final String FIRM_DETAIL_HOLDER = "firm_detail_holder";// 股东信息
    public static final String FIRM_DETAIL_EQUITY = "firm_detail_equity";// 股权穿透图
    public static final String FIRM_DETAIL_STRUCTURE = "firm_detail_structure";// 企业股权结构
    public static final String FIRM_DETAIL_INVERST = "firm_detail_inverst";// 对外投资
    public static final String FIRM_DETAIL_CHANGEINFO = "firm_detail_changeinfo";// 变更记录
    public static final String FIRM_DETAIL_YEARREPORT = "firm_detail_yearreport";// 企业年报
    public static final String FIRM_DETAIL_HISTORY = "firm_detail_history";// 发展历程
    public static final String FIRM_DETAIL_INVESTMENT_EVENT = "firm_detail_investment_event";// 投资事件
    public static final String FIRM_DETAIL_TEAM = "firm_detail_team";// 核心团队
    public static final String FIRM_DETAIL_BUSINESS = "firm_detail_business";// 核心业务
    public static final String FIRM_DETAIL_COMPETING = "firm_detail_competing";// 竞品信息
    public static final String FIRM_DETAIL_LAWSUIT = "firm_detail_lawsuit";// 法律诉讼
    public static final String FIRM_DETAIL_COURT = "firm_detail_court";// 法院公告
    public static final String FIRM_DETAIL_DISHONEST = "firm_detail_dishonest";// 失信人
    public static final String FIRM_DETAIL_EXECUTED_PERSON = "firm_detail_executed_person";// 被执行人
    public static final String FIRM_DETAIL_PUNISHMENT = "firm_detail_punishment";// 行政处罚
    public static final String FIRM_DETAIL_ILLEGAL = "firm_detail_illegal";// 严重违法
    public static final String FIRM_DETAIL_MORTGAGE = "firm_detail_mortgage";// 动产抵押
    public static final String FIRM_DETAIL_OWETAX = "firm_detail_owetax";// 欠税公告
    public static final String FIRM_DETAIL_ABNORMAL = "firm_detail_abnormal";// 经营异常
    public static final String FIRM_DETAIL_ANN = "firm_detail_ann";
    public static final String FIRM_DETAIL_IMPORT = "firm_detail_import";
    public static final String FIRM_DETAIL_SALE = "firm_detail_sale";// 清算信息
    public static final String FIRM_DETAIL_JOBS = "firm_detail_jobs";// 招聘岗位
    public static final String FIRM_DETAIL_BOND = "firm_detail_bond";// 债券信息
    public static final String SEARCH_BOND_CDETAIL = "Search_bond_CDetail";
    public static final String SEARCH_LAWSUIT_DETAIL = "Search_Lawsuit_Detail";
    public static final String SEARCH_COURT_DETAIL = "Search_Court_Detail";
    public static final String SEARCH_ABNORMAL_DETAIL = "Search_Abnormal_Detail";
    public static final String SEARCH_DISHONEST_DETAIL = "Search_Dishonest_Detail";
    public static final String SEARCH_DISHONEST_CDETAIL = "Search_Dishonest_CDetail";
    public static final String SEARCH_BRAND_CDETAIL = "Search_Brand_CDetail";
    public static final String SEARCH_PATENT_DETAIL = "Search_Patent_Detail";
    public static final String SEARCH_PATENT_CDETAIL = "Search_Patent_CDetail";
    public static final String SEARCH_COPYRIGHT_DETAIL = "Search_Copyright_Detail";
    public static final String SEARCH_ICP_DETAIL = "Search_Icp_Detail";
    public static final String SEARCH_ICP_CDETAIL = "Search_Icp_CDetail";
    /**
     * The capitalised "Firm_Detail_" ids start here, unlike the lowercase "firm_detail_" ids
     * above.
     */
    public static final String FIRM_DETAIL_LEGAL_REPORT = "Firm_Detail_Legal_Report";// 法律风险分析报告
    public static final String FIRM_DETAIL_ATTENTION = "Firm_Detail_Attention";// 企业详情关注
    public static final String FIRM_DETAIL_MONITORING = "Firm_Detail_Monitoring"; // 添加到监控列表
    public static final String FIRM_DETAIL_REPORT = "Firm_Detail_Report";// 法律风险分析完整版报告
    public static final String FIRM_DETAIL_SHARE = "Firm_Detail_Share";// 企业详情分享
    public static final String FIRM_DETAIL_MAP_ALLSCREEN = "Firm_Detail_Map_Allscreen";// 企业详情地图全屏
    public static final String FIRM_DETAIL_MAP_DOWNLOAD = "Firm_Detail_Map_Download";// 企业详情地图下载
    /**
     * Initialised from FIRM_DETAIL_SHARE, so both constants hold "Firm_Detail_Share"; events sent
     * through either one are reported under the same id, and editing the value of
     * FIRM_DETAIL_SHARE changes both.
     */
    public static final String FIRM_DETAIL_SHARE_ALT = FIRM_DETAIL_SHARE;// 企业详情
    public static final String FIRM_DETAIL_LOGO = "Firm_Detail_Logo";// 企业详情
    public static final String FIRM_DETAIL_STUTE = "firm_detail_stute";// 基本信息
    public static final String FIRM_DETAIL_PORTRAYAL = "firm_detail_portrayal";// 企业画像
    public static final String FIRM_DETAIL_UPDATA = "firm_detail_updata";// 最近更新信息
    public static final String FIRM_DETAIL_GRADE = "firm_detail_grade";// 星级评分
    public static final String FIRM_DETAIL_COMPANY_INFO = "firm_detail_company_info";// 公司简介

    public static final String SELECT_RELATION = "Select_Relation";

    public static final String PERSON_DETAIL_DOWNREPORT = "person_detail_downreport";// 下载企业分析报告
    public static final String PERSON_DETAIL_SCREEN_SHOT = "person_detail_screen_shot";// 生成截图

    public static final String PERSON_LIST_ITEM_LOOK = "person_list_item_look";// 某人列表点查看详情
    public static final String PERSON_LIST_ITEM_PARTNER = "person_list_item_partner";// 某人列表点高管表详情

    public static final String MAIN_SEARCH_COM = "main_search_com";// 查看企业大全
    public static final String MAIN_SEARCH_HUMAN = "main_search_human";// 查看人物大全
    public static final String MAIN_SEARCH_MAP = "main_search_map";

    /**
     * The ids in these two pairs are all uppercase and equal to the constant names, unlike the
     * mixed-case values elsewhere.
     */
    public static final String COMPANY_RISK_EVALUA = "COMPANY_RISK_EVALUA";// 企业法律评估
    public static final String COMPANY_SCREEN_SHOT = "COMPANY_SCREEN_SHOT";// 企业法律截屏

    public static final String PERSON_RISK_EVALUA = "PERSON_RISK_EVALUA";// 人物法律评估
    public static final String PERSON_SCREEN_SHOT = "PERSON_SCREEN_SHOT";// 人物法律截屏

    public static final String SEARCH_RESULT_SORT = "search_result_sort";// 搜索结果排序
    public static final String REPORT_BUY_VIP = "report_buy_vip";// 开通vip点击购买vip
    /**
     * PAGE_ME_KNOW_VIP, ME_REALIZE_VIP and INTRODUCE_VIP are three distinct strings, so each is
     * reported under its own id.
     */
    public static final String PAGE_ME_KNOW_VIP = "Page_Me_Know_Vip";

    // 查看历史记录
    public static final String HISTORY_PAGE = "History_Page";
    // 我的报告
    public static final String COM_REPORT_PAGE = "Com_Report_Page";
    // 未支付订单
    public static final String ORDER_UNPAID_PAGE = "Order_Unpaid_Page";
    // 已支付订单
    public static final String ORDER_PAID_PAGE = "Order_Paid_Page";
    // 联系我们
    public static final String ME_CONTACT_US_PAGE = "Me_Contact_Us_Page";
    // 企业列表地图
    public static final String COM_MAP_PAGE = "Com_Map_Page";
    /**
     * The value has a lowercase "detail", while the other Hub_*_Detail_Page ids capitalise it.
     */
    public static final String HUB_BOND_DETAIL_PAGE = "Hub_Bond_detail_Page";
    // 失信人详情页
    public static final String HUB_DISHONEST_DETAIL_PAGE = "Hub_Dishonest_Detail_Page";

    public static final String HUB_ABNORMAL_DETAIL_PAGE = "Hub_Abnormal_Detail_Page";

    public static final String MAIN_SKYEYE = "main_skyeye";//首页

    public static final String MAIN_ADDRESS = "Main_Address";// 通讯录

    public static final String MAIN_JOBS = "Main_Jobs";// 招聘

    public static final String MAIN_BID = "Main_Bid";// 中标信息

    public static final String MAIN_BOND = "Main_Bond";// 债券信息

    public static final String MAIN_LAWSUIT = "Main_Lawsuit";// 法律诉讼

    public static final String MAIN_COURT = "Main_Court"; // 查法院公告

    public static final String MAIN_TAXRATE = "Main_Taxrate";  // 税率查询

    public static final String MAIN_DISHONEST = "Main_Dishonest";  // 失信人查询
    public static final String RECORD = "Record";//记录模块
    public static final String ME = "Me";//我的
    /*监控中已关注企业删除操作*/
    public static final String MYMONITOR_REMOVE = "MyMonitor_Remove";
    /*公司详情的申诉*/
    public static final String FIRDETAIL_APPEAL = "FirDetail_Appeal";
    /*公司详情关注*/
    public static final String FIRDETAIL_FOLLOW = "FirDetail_Follow";
    public static final String PERSONLIST_RECOGNIZANT = "PersonList_Recognizant";//某人列表认识你
    public static final String PERSONDETAIL_ADD = "PersonDetail_Add";//人物详情
    /*公司关注列表，取消我关注的某家公司*/
    public static final String ME_MYFOLLOW = "Me_MyFollow";
    /*我关注列表左划删除*/
    public static final String MYFOLLOW_DELETE = "MyFollow_Delete";
    /*列群聊删除*/
    public static final String MYGROUP_REMOVE = "MyGroup_Remove";
    /*公司招聘详情*/
    public static final String FIRDETAIL_RECRUIT = "Firdetail_Recruit";
    public static final String MAP_FULL_SCREEN = "Map_Full_Screen";// 地图全屏
    public static final String MAP_MORE = "Map_More";// 地图更多
    public static final String MAP_MORE_SHOWTEXT = "Map_More_ShowText";//更多中标注隐藏显示


    /*=============================各个页面==================================================*/
    public static final String HOME_PAGE = "Home Page";
    /**
     * EXPLORE_PAGE and PERSON_PAGE, like HOME_PAGE above, contain a space in the id, while the
     * other page ids in this block join words with underscores.
     */
    public static final String EXPLORE_PAGE = "Explore Page";
    public static final String FOLLOW_PAGE = "Follow_Page";
    public static final String PERSON_PAGE = "Person Page";
    public static final String SEARCH_PAGE = "Search_Page";
    public static final String SEARCH_RESULT_PAGE = "Search_Result_Page";
    public static final String FIRM_DETAIL = "Firm_Detail";
    public static final String PERSON_LIST = "Person_List";
    public static final String PERSON_DETAIL = "Person_Detail";
    public static final String LAWSUIT_PAGE = "Lawsuit_Page";
    public static final String LAWSUIT_DETAIL_PAGE = "Lawsuit_Detail_Page";
    public static final String COM_YEAR_REPORT_PAGE = "Com_Year_Report_Page";
    /**
     * Private, so only this class can name it; its value is the same string as the public
     * COM_REPORT_PAGE.
     */
    private static final String COM_REPORT_PAGE_PRIVATE = "Com_Report_Page";
    public static final String FIRM_DETAIL_TAX_RATE = "firm_detail_tax_rate";// 税率查询
    public static final String FIRM_DETAIL_LAND = "firm_detail_land";// 土地信息
    public static final String FIRM_DETAIL_BID = "firm_detail_bid";// 中标详情
    public static final String FIRM_DETAIL_QUALIFICATION = "firm_detail_qualification";// 资质标书
    /**
     * The value has a capital "I" inside an otherwise lowercase id; FIRM_DETAIL_COPYREG and
     * FIRM_DETAIL_ICP below also mix case, and each is sent as written.
     */
    public static final String FIRM_DETAIL_CHECKINFO = "firm_detail_checkInfo";
    public static final String FIRM_DETAIL_PRODUCT = "firm_detail_product";
    public static final String FIRM_WECHAT_NUM = "firm_wechat_num";
    public static final String FIRM_DETAIL_TRADEMARK = "firm_detail_trademark";
    public static final String FIRM_DETAIL_PATENT = "firm_detail_patent";
    public static final String FIRM_DETAIL_COPYREG = "firm_detail_copyReg";
    public static final String FIRM_DETAIL_ICP = "firm_detail_ICP";

    /**
     * Login and registration ids are all lowercase with underscores.
     */
    public static final String ME_LOGIN = "me_login";
    public static final String LOGIN_LOGIN_PHONE = "login_login_phone";//手机登录
    public static final String LOGIN_LOGIN_CODE = "login_login_code";//验证码登录
    public static final String LOGIN_REGIST = "login_regist";//注册

    public static final String ME_REALIZE_VIP = "me_realize_vip";
    public static final String ME_VIP_PRIVILEGE = "me_vip_privilege";
    public static final String ME_MINE_PRIVILEGE = "me_mine_privilege";
    /**
     * ME_BECOME_VIP, FILTRATE_BECOME_VIP and BECOME_VIP further down are three distinct strings,
     * so the source of a VIP purchase tap can be told apart by id.
     */
    public static final String ME_BECOME_VIP = "me_become_vip";
    public static final String FILTRATE_BECOME_VIP = "filtrate_become_vip";
    public static final String MYORDER_INVOICE = "myorder_invoice";
    public static final String FILTER_REPEAT_CANCEL = "filter_repeat_cancel";
    public static final String FILTER_REPEAT_COMMIT = "filter_repeat_commit";

    public static final String FIRM_DETAIL_LEGAL = "Firm_Detail_Legal";// 法律疑点
    public static final String PERSON_DETAIL_SHARE = "Person_Detail_Share";// 个人详情
    public static final String JOBS_DETAIL_URL = "jobs_detail_url";// 招聘岗位链接

    public static final String SELECT_BOSS = "Select_Boss";
    /**
     * These Hub_*_Page ids belong with HUB_BOND_DETAIL_PAGE, HUB_DISHONEST_DETAIL_PAGE and
     * HUB_ABNORMAL_DETAIL_PAGE declared earlier.
     */
    public static final String HUB_COPYRIGHT_DETAIL_PAGE = "Hub_Copyright_Detail_Page";
    public static final String HUB_JOBS_DETAIL_PAGE = "Hub_Jobs_Detail_Page";
    public static final String HUB_PATENT_DETAIL_PAGE = "Hub_Patent_Detail_Page";
    public static final String HUB_COURT_DETAIL_PAGE = "Hub_Court_Detail_Page";
    public static final String HUB_BID_DETAIL_PAGE = "Hub_Bid_Detail_Page";
    public static final String SEARCH_HUB_RESULT_DETAIL_PAGE = "Search_Hub_Result_Detail_Page";
    public static final String FIRM_ADD_DETAIL = "Firm_Add_Detail";

    /*=============================各个页面==================================================*/
    public static final String MY_PRIVILEGE = "My_Privilege";//我的特权
    public static final String BECOME_VIP = "Become_VIP";//开通vip
    public static final String INVOICE_APPLY = "Invoice_Apply";//报告充值信息
    public static final String INVOICE_DETAIL = "Invoice_Detail";//我的发票
    public static final String INTRODUCE_VIP = "Introduce_Vip";//vip介绍
    public static final String INVOICE_RECORD = "Invoice_Record";//资金明细
    public static final String RESET_PASSWORD = "Reset_Password";//重置密码
    public static final String VIP_PRIVILEGE = "Vip_Privilege";//vip特权


    /*上市信息*/
    /*股票行情*/
    public static final String STOCK_QUOTATION = "Stock_Quotation";
    /*上市舆论*/
    public static final String STOCK_LISTING = "Stock_Listing";
    /*上市高管信息总览*/
    public static final String STOCK_EXECUTIVE_INFO = "Stock_Executive_Info";
    /*上市高管信息已选择的高管*/
    public static final String STOCK_EXECUTIVE_DETAIL = "Stock_Executive_Detail";
    /*股权结构*/
    public static final String STOCK_EQUITY_STRUCTURE = "Stock_Equity_Structure";
    /*股权结构持股比例排行*/
    public static final String STOCK_EQUITY_HOLDINGS = "Stock_Equity_Holdings";
    /*股权变更*/
    public static final String STOCK_EQUITY_CHANGE = "Stock_Equity_Change";
    /*IPO详情*/
    public static final String STOCK_COM_INFO = "Stock_Com_Info";
    /*抵押详情*/
    public static final String DEDUCTION = "Deduction";

    /**
     * Page ids from here on follow the "Name_Page" pattern, apart from APP_ALL_HOT_NEWS.
     */
    public static final String COM_MONITOR_PAGE = "Com_Monitor_Page";// 监控列表
    public static final String COM_CONDITION_PAGE = "Com_Condition_Page";// 市场智能/资本智能/行业智能
    public static final String REGISTER_PAGE = "Register_Page";// 注册页
    public static final String LOGIN_PAGE = "Login_Page";// 登录页
    public static final String GROUP_DETAIL_PAGE = "Group_Detail_Page";// 群详情页
    public static final String MY_GROUP_PAGE = "My_Group_Page";// 我的群聊列表
    public static final String DIS_HONEST_PAGE = "Dis_Honest_Page";// 失信人
    public static final String PATENT_LIST_PAGE = "Patent_List_Page";// 专利查询列表
    public static final String BID_LIST_PAGE = "Bid_List_Page";
    public static final String WEB_RECORDS_PAGE = "Web_Records_Page";// icp备案信息列表
    public static final String CHANGE_INFO_PAGE = "Change_Info_Page";// 变更信息
    /**
     * The value has a lowercase "list", unlike the other *_List_Page ids.
     */
    public static final String BRAND_LIST_PAGE = "Brand_list_Page";// 商标查询列表
    public static final String COM_COURT_DETAIL_PAGE = "Com_Court_Detail_Page";// 法院公告详情
    public static final String COM_COURT_PAGE = "Com_Court_Page";// 法院公告
    public static final String APP_ALL_HOT_NEWS = "App_All_Hot_News";
    public static final String APP_SETTING_PAGE = "App_Setting_Page";
    public static final String MONITOR_TIMELINE_PAGE = "Monitor_TimeLine_Page";

    // 上报统计事件
    public static void onEvent(String eventId) {
        // Uses App.getInstance() as the context, so callers need no Context of their own, but the
        // application instance must already exist; the id is passed on unchanged, and a null or
        // unknown id is not checked here.
        MobclickAgent.onEvent(App.getInstance(), eventId);
    }

    /**
     * Delegates to onEvent with the same id, so both method names report identically.
     */
    public static void trackEvent(String eventId) {
        onEvent(eventId);
    }
}
