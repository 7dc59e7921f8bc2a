/*
 * Holds the endpoint addresses, HTTP header names and one media type that the network code reads,
 * all as static string constants, with no methods and no changing state. Most endpoints sit under
 * the services root on the api host; a few point to the dis host, the www host, the static host,
 * the clk host or an app-store page. Each value is a compile-time constant, so Java copies it into
 * every class that reads it, and an edit here reaches those classes only after they are
 * recompiled. A value ending in '=', '?' or '/' is a prefix: the caller appends a query value,
 * name=value pairs, or a path segment.
 */
package com.talnotra.skyeye.network;

/**
 * Declares only static fields and no constructor, so the implicit public constructor exists, but
 * an instance carries nothing.
 */
public class ApiUrls {

    /**
     * user_controller v3
     */
    public static final String logoutUrl = "https://api.data-service.example/services/v3/user/cdLogout";
    /**
     * Written out as a full literal, like every URL above apiBaseUrl, so changing apiBaseUrl or
     * the other private roots does not move it.
     */
    public static final String userInfoUrl = "https://api.data-service.example/services/v3/user/cduserinfo";
    public static final String userPositionUrl = "https://api.data-service.example/services/v3/user/position";
    public static final String userIndustryUrl = "https://api.data-service.example/services/v3/user/industry";

    /**
     * pay_controller v3
     */
    public static final String wxPayQueryUrl = "https://api.data-service.example/services/v3/pay/wxpay/query";

    /**
     * report_controller v3
     */
    public static final String createReportOrderUrl = "https://api.data-service.example/services/v3/reportV2/createOrder";
    /**
     * Same reportV2 path as createReportOrderUrl; only the last segment differs.
     */
    public static final String createHumanReportOrderUrl = "https://api.data-service.example/services/v3/reportV2/createHumanOrder";

    /**
     * weixinpay_controller v3
     */
    public static final String weixPayUrl = "https://api.data-service.example/services/v3/pay/weixPay/";
    /**
     * weixPayUrl's path plus "query", but kept as its own literal, so editing weixPayUrl leaves
     * this value unchanged.
     */
    public static final String weixPayQueryUrl = "https://api.data-service.example/services/v3/pay/weixPay/query";

    /**
     * alipay_controller v3
     */
    public static final String aliPayPrepayUrl = "https://api.data-service.example/services/v3/alipay/prePay";
    /**
     * Lives under /v3/alipay/, while the WeChat query URLs above live under /v3/pay/.
     */
    public static final String aliPayQueryUrl = "https://api.data-service.example/services/v3/alipay/query";

    /**
     * The two literals are joined at compile time into a single string ending in
     * pkgname=com.talnotra.skyeye. The line split adds no separator.
     */
    public static final String appStoreUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.talnotra" +
            ".skyeye";

    // 热点新闻接口
    public static final String newestHotNewsUrl =
            "https://api.data-service.example/services/v3/hotnews/newest/";

    /**
     * Has no query or trailing slash, so any parameters go in the request body or are added by the
     * caller with a leading '?'.
     */
    public static final String pushTokenUrl =
            "https://api.data-service.example/services/v3/push/token";

    // 删除个人中心订单接口
    public static final String orderDeleteUrl =
            "https://api.data-service.example/services/v3/pay/odel?oids=";

    // 老赖的法院执行信息
    public static final String courtUrl =
            "https://api.data-service.example/services/v3/t/court/";

    // 实时查看监控的公司
    public static final String realtimeAddUrl =
            "https://api.data-service.example/services/v3/realtime/add/v2/";

    // 实时查看pro接口
    public static final String proUrl =
            "https://api.data-service.example/services/v3/t/pro/";

    //获取搜索建议公司列表
    public static final String searchSuggestUrl =
            "https://api.data-service.example/services/v3/search/suggest/";


    //简单的获取未登陆动态接口
    public static final String dynamicUrl =
            "https://api.data-service.example/services/v3/t/dynamic?type=tyyx";

    // 热点跳转web接口
    public static final String posMeUrl =
            "https://api.data-service.example/services/v3/updateApp/posMe";


    //新加企业信息-招标信息
    public static final String companyBidListUrl =
            "https://api.data-service.example/services/v3/e/companyBid/getCompanyBidList?companyName=";

    //新招标信息加载页面接口
    public static final String bidWebUrl =
            "https://www.data-service.example/bid/";

    //新加企业信息-法律诉讼
    public static final String lawsuitWebUrl =
            "https://www.data-service.example/lawsuit/";

    //新加企业信息-债券信息
    public static final String bondListUrl =
            "https://api.data-service.example/services/v3/e/bond/getBondList?companyName=";

    //新加企业信息-专利
    public static final String patentListUrl =
            "https://api.data-service.example/services/v3/e/patent/getPatentList?companyName=";


    // 认证接口
    public static final String verifyUrl =
            "https://api.data-service.example/services/v3/user/ver/";

    // 登录接口
    public static final String loginUrl =
            "https://api.data-service.example/services/v3/user/cdlogin";

    // 注册接口
    public static final String registerUrl =
            "https://api.data-service.example/services/v3/user/reg";

    // 修改和找回密码
    public static final String resetPasswordUrl =
            "https://api.data-service.example/services/v3/user/cdreset";

    // 投诉建议接口
    public static final String feedbackUrl =
            "https://api.data-service.example/services/v3/feedback/receive";

    // 自动提示更新
    public static final String appInfoUrl =
            "https://api.data-service.example/services/v3/updateApp/appInfo";
    /**
     * Differs from appInfoUrl only by the V2 suffix; both stay in use as separate constants.
     */
    public static final String appInfoV2Url =
            "https://api.data-service.example/services/v3/updateApp/appInfoV2";

    // host url
    private static final String apiBaseUrl = "https://api.data-service.example/services";

    /**
     * A separate host with a /dis path; only disInvestUrl and disStockUrl are built from it, and
     * being private it is not visible outside this class.
     */
    private static final String disBaseUrl = "https://dis.data-service.example/dis";

    /**
     * Holds the same string as apiBaseUrl and apiServicesUrl; only doFollowUrl, doFollow2Url and
     * cancelFollowByIdUrl use it, so editing this root moves just those three.
     */
    private static final String apiRootUrl = "https://api.data-service.example/services";

    /**
     * Same value as apiBaseUrl; it is the root for the report, hot-word, svg, red and cSearch URLs
     * declared from reportInfoListUrl down to appealUrl, and changing it moves only those.
     */
    private static final String apiServicesUrl = "https://api.data-service.example/services";

    /**
     * Host only, with no path; it is the root for myInvitationCodeUrl, financeDebtUrl,
     * financeBusinessUrl, financeChartUrl and changeUrl. bidWebUrl and lawsuitWebUrl use the same
     * host but are full literals.
     */
    private static final String webBaseUrl = "https://www.data-service.example";

    private static final boolean debug = false;


    /* normal */
    public static final String pingUrl = "https://clk.data-service.example/pingd";

    // 请求签名密钥
    public static final String signKey = "YOUR_SIGN_KEY";

    /**
     * apiBaseUrl plus a literal is a constant expression, folded at compile time into one string
     * ending in "/v3/t/lawsuit/"; the caller appends a path segment.
     */
    public static final String lawsuitUrl = apiBaseUrl + "/v3/t/lawsuit/";

    public static final String webShowUrl = apiBaseUrl + "/v3/webshow/app";

    // 无登录查公司
    public static final String wapCompanyUrl = apiBaseUrl + "/v3/t/details/wapCompany/";

    // 发现接口
    public static final String discoveredUrl = apiBaseUrl + "/v3/t/discovered/e?length=2&graphIds=";

    // 人物
    public static final String humanDetailsUrl = apiBaseUrl + "/v3/search/humanDetails/";

    /**
     * Sits beside updateUrl under /v3/realtime/; both end in a slash and expect a path segment.
     */
    public static final String updateTimeUrl = apiBaseUrl + "/v3/realtime/updatetime/";

    //监控公司
    public static final String updateUrl = apiBaseUrl + "/v3/realtime/update/";

    /**
     * Ends in a slash, so the caller appends a path segment.
     */
    public static final String anreUrl = apiBaseUrl + "/v3/ar/anre/";

    /**
     * Ends in '?', so the caller appends name=value pairs joined by '&' with no leading '?':
     * appending "a=1&b=2" gives ".../v3/pay/records?a=1&b=2".
     */
    public static final String recordsUrl = apiBaseUrl + "/v3/pay/records?";


    /**
     * A standard HTTP header name, not a header value; the value is supplied wherever the request
     * is built.
     */
    public static final String headerUserAgent = "User-Agent";

    /**
     * Standard header name; the credential sent under it is not set here.
     */
    public static final String headerAuthorization = "Authorization";

    public static final String headerVersion = "version";

    /**
     * A key name grouped with the header names; what is sent under it is not defined here.
     */
    public static final String channelId = "channelID";

    public static final String deviceId = "deviceID";

    // 是否已关注
    public static final String isFollowUrl = apiBaseUrl + "/v3/user/isfollow?id=";

    // 关注列表
    public static final String followListUrl = apiBaseUrl + "/v3/user/followList2";

    /**
     * Ends in "?tagName=", so the tag text is appended raw; a name containing '&', '#' or spaces
     * would break the query unless the caller encodes it.
     */
    public static final String addFollowTagUrl = apiBaseUrl + "/v3/user/follow/addTag?tagName=";

    /**
     * Ends in a bare '?', unlike addFollowTagUrl, so the caller must supply the parameter names
     * itself.
     */
    public static final String deleteFollowTagUrl = apiBaseUrl + "/v3/user/follow/delTag?";

    /**
     * Resolves to the same string as cancelFollowByIdUrl minus "id=", because apiBaseUrl and
     * apiRootUrl are equal; here the caller writes the whole query.
     */
    public static final String cancelFollowUrl = apiBaseUrl + "/v3/user/cancelFollow?";

    public static final String followTagListUrl = apiBaseUrl + "/v3/user/follow/getTagList";

    /**
     * Carries tagName= already; any further parameters must be appended with a leading '&'.
     */
    public static final String updateFollowTagUrl = apiBaseUrl + "/v3/user/follow/updateTag?tagName=";

    /**
     * The path ends in a platform segment followed by '?', so the caller adds only name=value
     * pairs.
     */
    public static final String newAndroidVersionUrl  =  apiBaseUrl + "/v3/updateApp/getNewAdd/Android?";

    public static final String timelineUrl = apiBaseUrl + "/v3/user/timeline?";

    public static final String markReadUrl = apiBaseUrl + "/v3/user/markRead/";

    /**
     * Ends in '?', so the caller supplies every parameter.
     */
    public static final String dynamicSwitchUrl = apiBaseUrl + "/v3/user/dyen?";

    public static final String redDotUrl = apiBaseUrl + "/v3/user/redDot";

    /**
     * 查看公司报告
     */
    public static final String reportInfoListUrl = apiServicesUrl + "/v3/reportV2/getReportInfoList";

    /**
     * 报告订单列表
     */
    public static final String reportOrderListUrl = apiServicesUrl + "/v3/reportV2/orlist";

    /**
     * 发送邮件报告接口
     */
    public static final String sendReportMailUrl = apiServicesUrl + "/v3/reportV2/sendmail";

    /**
     * The caller appends the tab value; appHotWordUrl below fixes pageSize=20 instead.
     */
    public static final String hotWordUrl = apiServicesUrl + "/v3/hotnews/hotWord?tab=";

    /**
     * pageSize is fixed in the literal, so any extra parameter must start with '&', not '?'.
     */
    public static final String appHotWordUrl = apiServicesUrl + "/v3/hotnews/apphotword?pageSize=20";

    // 热点推广广告
    public static final String advertUrl = apiServicesUrl + "/v3/hotnews/advert?pageSize=1";

    /**
     * Ends in a slash for a path segment.
     */
    public static final String scdUrl = apiServicesUrl + "/v3/t/scd/";

    public static final String svgNewUrl = apiServicesUrl + "/v3/svg/new/";

    /**
     * Same root as svgNewUrl, with "exists/" inserted before "new/".
     */
    public static final String svgExistsUrl = apiServicesUrl + "/v3/svg/exists/new/";

    public static final String cardInfoUrl = apiServicesUrl + "/v3/bizcard/getCardInfo";

    public static final String linkmanSearchUrl = apiServicesUrl + "/v3/search/linkman";

    public static final String reportIsShowUrl = apiServicesUrl + "/v3/reportV2/isShow";

    public static final String redHaveUrl = apiServicesUrl + "/v3/red/have";

    public static final String redReceiveUrl = apiServicesUrl + "/v3/red/receive";

    /**
     * Ends in "?companyName=" like companyBidListUrl, so the company name is appended raw.
     */
    public static final String copyrightRegListUrl = apiServicesUrl + "/v3/e/copyR/getCopyrightRegList?companyName=";

    /**
     * Same path as dishonestDetailUrl, but it already opens the keyWords parameter.
     */
    public static final String dishonestKeywordUrl = apiServicesUrl + "/v3/t/dishonest/app?keyWords=";

    /**
     * A different path from companySearchV2Url (search/sV2/ against cSearch/sV2) and keeps a
     * trailing slash.
     */
    public static final String searchV2Url = apiServicesUrl + "/v3/search/sV2/";

    /**
     * The cSearch endpoints from here on carry no '?' or slash, so the caller adds the query with
     * its own leading '?'.
     */
    public static final String companySearchV2Url = apiServicesUrl + "/v3/cSearch/sV2";

    public static final String employmentSearchUrl = apiServicesUrl + "/v3/cSearch/employmentV2";

    public static final String bidSearchUrl = apiServicesUrl + "/v3/cSearch/bid";

    public static final String bondSearchUrl = apiServicesUrl + "/v3/cSearch/bond";

    public static final String lawsuitSearchUrl = apiServicesUrl + "/v3/cSearch/lawsuit";

    public static final String courtSearchUrl = apiServicesUrl + "/v3/cSearch/court";

    public static final String abnormalSearchUrl = apiServicesUrl + "/v3/cSearch/abnormal";

    public static final String dishonestCompanySearchUrl = apiServicesUrl + "/v3/cSearch/dishonest";

    public static final String trademarkSearchUrl = apiServicesUrl + "/v3/cSearch/trademark";

    public static final String patentSearchUrl = apiServicesUrl + "/v3/cSearch/patent";

    public static final String copyrightSearchUrl = apiServicesUrl + "/v3/cSearch/copyright";

    public static final String icpSearchUrl = apiServicesUrl + "/v3/cSearch/icp";

    public static final String searchInfoUrl = apiServicesUrl + "/v3/expanse/getSearchInfo";

    /**
     * Unlike the cSearch URLs around it, it ends in a slash and expects a path segment.
     */
    public static final String taxNumberSearchUrl = apiServicesUrl + "/v3/search/taxNumber/";

    public static final String importExportSearchUrl = apiServicesUrl + "/v3/cSearch/importAndExport";

    public static final String announcementSearchUrl = apiServicesUrl + "/v3/cSearch/announcement";

    public static final String judicialSaleSearchUrl = apiServicesUrl + "/v3/cSearch/judicialSale";

    public static final String nndNewUrl = apiServicesUrl + "/v3/search/nndNewV2/";

    public static final String getTimeUrl = apiServicesUrl + "/v3/updateApp/getTime";

    /**
     * Ends in ".json"; a query, if any, follows that extension.
     */
    public static final String appealUrl = apiServicesUrl + "/v3/appeal.json";

    public static final String doFollowUrl = apiRootUrl + "/v3/user/dofollow";

    /**
     * Differs from doFollowUrl by the 2 and a trailing slash that expects a path segment.
     */
    public static final String doFollow2Url = apiRootUrl + "/v3/user/dofollow2/";

    /**
     * Already includes "id=", so only the id value is appended.
     */
    public static final String cancelFollowByIdUrl = apiRootUrl + "/v3/user/cancelFollow?id=";

    /* normal body */
    /**
     * Body参数类型：Json类型
     */
    public static final String headerContentType = "Content-Type";
    // token
    public static final String headerAuthToken = "X-Auth-Token";

    // common info
    public static final String companyIconUrl = apiBaseUrl + "/v3/t/details/appComIcV2/";
    /**
     * Trailing slash: the caller appends a path segment, as with companyIconUrl above it.
     */
    public static final String baseInfoUrl = apiBaseUrl + "/v3/t/common/baseinfoV4/";
    // -- 公司 --
    // 变更信息
    public static final String changeInfoUrl = apiBaseUrl + "/v3/expanse/changeinfoEm2";
    // 股东
    public static final String holderUrl = apiBaseUrl + "/v3/expanse/holder";
    // 对外投资
    public static final String investUrl = apiBaseUrl + "/v3/expanse/inverst";
    // 团队人物
    public static final String teamMemberUrl = apiBaseUrl + "/v3/expanse/findTeamMember";
    // 法律诉讼
    public static final String lawsuitScreenUrl = apiBaseUrl + "/v3/t/lawsuitscr";

    public static final String appBkInfoUrl = apiBaseUrl + "/v3/ar/appbkinfo";
    // 法院公告
    public static final String courtDetailUrl = apiBaseUrl + "/v3/t/court/";
    // 经营异常
    public static final String abnormalUrl = apiBaseUrl + "/v3/expanse/abnormal";
    // 失信被执行
    public static final String dishonestDetailUrl = apiBaseUrl + "/v3/t/dishonest/app";

    public static final String findJingpinUrl = apiBaseUrl + "/v3/expanse/findJingpin";
    public static final String productInfoUrl = apiBaseUrl + "/v3/expanse/getProductInfo";
    public static final String findTzanliUrl = apiBaseUrl + "/v3/expanse/findTzanli";

    public static final String annualReportUrl = apiBaseUrl + "/v3/expanse/annu";
    public static final String govReportDetailUrl = apiBaseUrl + "/v3/gov/reportDetail";
    /**
     * Same path as companyEmploymentListUrl on the next line, but with companyName= already
     * opened.
     */
    public static final String companyEmploymentListByNameUrl = apiBaseUrl + "/v3/e/cEmp/getCompanyEmploymentList?companyName=";
    public static final String companyEmploymentListUrl = apiBaseUrl + "/v3/e/cEmp/getCompanyEmploymentList";
    /**
     * Same path as bondListUrl, without its "?companyName=" query.
     */
    public static final String bondListBaseUrl = apiBaseUrl + "/v3/e/bond/getBondList";
    public static final String expanseBidUrl = apiBaseUrl + "/v3/expanse/bid";
    public static final String trademarkUrl = apiBaseUrl + "/v3/trademark/tms";
    public static final String expansePatentUrl = apiBaseUrl + "/v3/expanse/patent";
    public static final String copyRegUrl = apiBaseUrl + "/v3/expanse/copyReg";
    public static final String copyrightWorksUrl = apiBaseUrl + "/v3/expanse/copyrightWorks";
    /**
     * Ends in a slash, unlike the other /v3/ar/ URLs here.
     */
    public static final String icpUrl = apiBaseUrl + "/v3/ar/icp/";
    public static final String punishmentUrl = apiBaseUrl + "/v3/ar/punishment";
    public static final String creditChinaUrl = apiBaseUrl + "/v3/expanse/creditChina";
    public static final String branchUrl = apiBaseUrl + "/v3/expanse/branch";
    public static final String staffUrl = apiBaseUrl + "/v3/expanse/staff";
    public static final String historyRongziUrl = apiBaseUrl + "/v3/expanse/findHistoryRongzi";
    public static final String addAppIdUrl = apiBaseUrl + "/v3/user/addAppIDV2";
    /**
     * Built on disBaseUrl, so it goes to the dis host, not the api host.
     */
    public static final String disInvestUrl = disBaseUrl + "/invest?name=";
    /**
     * Also on the dis host; the caller appends the id value.
     */
    public static final String disStockUrl = disBaseUrl + "/stocknew?id=";
    public static final String companyDjgUrl = apiBaseUrl + "/v3/reportV2/getCompanyDJG";
    public static final String reportPriceUrl = apiBaseUrl + "/v3/reportV2/getReportPrice";
    /**
     * The graphId value is appended directly after '='.
     */
    public static final String stockVolatilityUrl = apiBaseUrl + "/v3/stock/stockVolatility?graphId=";
    public static final String stockCompanyInfoUrl = apiBaseUrl + "/v3/stock/companyInfo";
    public static final String holdingCompanyUrl = apiBaseUrl + "/v3/stock/holdingCompany";
    public static final String equityChangeUrl = apiBaseUrl + "/v3/stock/equityChange";
    public static final String seniorExecutiveUrl = apiBaseUrl + "/v3/stock/seniorExecutive";
    /**
     * Same path as useBalanceUrl, with the usebalance parameter already opened.
     */
    public static final String useBalanceWithParamUrl = apiBaseUrl + "/v3/pay/usebalance?usebalance=";
    public static final String useBalanceUrl = apiBaseUrl + "/v3/pay/usebalance";
    public static final String cancelOrderUrl = apiBaseUrl + "/v3/reportV2/cancelOrder";
    public static final String companyOwnTaxUrl = apiBaseUrl + "/v3/ar/companyowntax";
    public static final String purchaseLandUrl = apiBaseUrl + "/v3/e/comPurchaseLand/purchaseLand";
    public static final String companyEquityUrl = apiBaseUrl + "/v3/ar/companyEquity";
    public static final String taxCreditUrl = apiBaseUrl + "/v3/ar/taxcred";
    public static final String zhixingUrl = apiBaseUrl + "/v3/ar/zhixing";
    public static final String illegalUrl = apiBaseUrl + "/v3/ar/Illegal";
    public static final String checkInfoListUrl = apiBaseUrl + "/v3/ar/checkInfoList";
    public static final String companyMortgageUrl = apiBaseUrl + "/v3/ar/companyMortgageV2";

    /**
     * Note the V3 suffix; other count endpoints such as stockCountUrl are separate paths.
     */
    public static final String allCountUrl = apiBaseUrl + "/v3/expanse/allCountV3";
    // 企业资质
    public static final String certificateDetailUrl = apiBaseUrl + "/v3/expanse/certificateDetail";
    /**
     * Shares /v3/expanse/ with certificateDetailUrl; only the last segment differs.
     */
    public static final String certificateUrl = apiBaseUrl + "/v3/expanse/certificate";

    public static final String publicWeChatUrl = apiBaseUrl + "/v3/expanse/publicWeChat";

    // 风险信息
    public static final String riskNumUrl = apiBaseUrl + "/v3/risk/riskNum?id=";
    /**
     * Unlike riskNumUrl above, it carries no query, so the caller supplies one.
     */
    public static final String riskInfoUrl = apiBaseUrl + "/v3/risk/riskInfo";
    public static final String humanRiskInfoUrl = apiBaseUrl + "/v3/risk/humanRiskInfo";
    public static final String riskDetailUrl = apiBaseUrl + "/v3/risk/riskDetail";

    public static final String importExportUrl = apiBaseUrl + "/v3/expanse/importAndExport";
    /**
     * The detail endpoint paired by path with importExportUrl; importExportSearchUrl is a separate
     * cSearch path.
     */
    public static final String importExportDetailUrl = apiBaseUrl + "/v3/expanse/importAndExportDetail";
    public static final String announcementUrl = apiBaseUrl + "/v3/expanse/announcement";
    /**
     * Ends in a slash for a path segment; caseUrl below ends in ".json" instead.
     */
    public static final String customerUrl = apiBaseUrl + "/v3/en/customerV2/";
    public static final String caseUrl = apiBaseUrl + "/v3/en/case.json";
    public static final String judicialSaleUrl = apiBaseUrl + "/v3/expanse/judicialSale";
    /**
     * The first of five /v3/npo/ endpoints that share a root and differ only in the last segment.
     */
    public static final String establishInfoUrl = apiBaseUrl + "/v3/npo/establishInfo";
    public static final String cancellationInfoUrl = apiBaseUrl + "/v3/npo/cancellationInfo";
    public static final String annualCheckUrl = apiBaseUrl + "/v3/npo/annualCheck";
    public static final String evaluationUrl = apiBaseUrl + "/v3/npo/evaluation";
    public static final String honoraryUrl = apiBaseUrl + "/v3/npo/honorary";
    /**
     * personPvUrl has the same shape under /pv/person; both expect the id value appended.
     */
    public static final String companyPvUrl = apiBaseUrl + "/v3/expanse/pv/company?id=";
    public static final String personPvUrl = apiBaseUrl + "/v3/expanse/pv/person?id=";
    public static final String issueRelatedUrl = apiBaseUrl + "/v3/stock/issueRelated";
    public static final String shareholderUrl = apiBaseUrl + "/v3/stock/shareholder";
    public static final String bonusInfoUrl = apiBaseUrl + "/v3/stock/bonusInfo";
    public static final String allotmentUrl = apiBaseUrl + "/v3/stock/allotment";
    public static final String shareStructureUrl = apiBaseUrl + "/v3/stock/shareStructure";

    /**
     * One of several /v3/stock/ endpoints; none of them carries a query except stockVolatilityUrl.
     */
    public static final String stockCountUrl = apiBaseUrl + "/v3/stock/count";

    public static final String stockAnnouncementUrl = apiBaseUrl + "/v3/stock/announcement";

    public static final String appAccountUrl = apiBaseUrl + "/v3/account/appAccount";

    public static final String vipPriceUrl = apiBaseUrl + "/v3/user/getVipPrice";
    public static final String preVipOrderUrl = apiBaseUrl + "/v3/user/preVipOrder";
    /**
     * type=1 is fixed in the literal and fileName= comes last, so the file name is appended raw
     * and must be encoded by the caller if it holds reserved characters.
     */
    public static final String reportDownloadUrl = apiBaseUrl + "/v3/reportV2/download?type=1&fileName=";
    /**
     * The ids value is appended after '='.
     */
    public static final String reportBackfillUrl = apiBaseUrl + "/v3/reportV2/backfill?ids=";
    public static final String invoiceSubmitUrl = apiBaseUrl + "/v3/reportV2/invoiceSubmt";
    public static final String invoiceRecordUrl = apiBaseUrl + "/v3/reportV2/invoiceRecord";
    public static final String couponUrl = apiBaseUrl + "/v3/reportV2/getCoupan";

    public static final String announcementPdfUrl = apiBaseUrl + "/v3/stock/getAnnouncementPdf";

    //会员介绍
    public static final String vipIntroUrl = "http://static.data-service.example/vipintro/vipintro_vip4.html ";

    /******************人员选择***************/
    //人员搜索接口
    public static final String humanSearchUrl = apiBaseUrl + "/v3/search/humanSearch";
    //人员搜索接口v4
    public static final String humanSearchV4Url = apiBaseUrl + "/v3/search/humanSearchV4";
    //   获取两个人之间路径
    public static final String shortPathUrl = apiBaseUrl + "/v3/t/shortpathv2/app";
    //  换一批
    public static final String hotHumanUrl = apiBaseUrl + "/v3/search/hotHumanApp";

    //公司搜索相关人员接口
    public static final String relationUrl = apiBaseUrl + "/v3/search/relationV2/";
    //公司搜索过滤股东 董监高接口
    public static final String sNorUrl = apiBaseUrl + "/v3/search/sNorV2/";

    public static final String saveWeixinUrl =  apiBaseUrl + "/v3/user/saveWeixin";
    //转账查询接口
    public static final String transferWechatUrl = apiBaseUrl + "/v3/transfer/wechat";

    /**
     * Built on webBaseUrl, so it is a page on the www host under /app/h5/, not an api endpoint.
     */
    public static final String myInvitationCodeUrl = webBaseUrl + "/app/h5/myinvitationcode";

    /**
     * A full literal on the static host; no root constant affects it.
     */
    public static final String introInviteCodeUrl = "https://static.data-service.example/webview/introinvitecode.html ";

    public static final String userUlhpUrl = apiBaseUrl + "/v3/user/ulhp";

    public static final String showInviteMenuUrl = apiBaseUrl + "/v3/user/showInviteMenu";

    public static final String accountDetailUrl = apiBaseUrl + "/v3/account/accountDetail";

    /**
     * Has no query; the caller supplies parameters or a body.
     */
    public static final String editUserInfoUrl = apiBaseUrl + "/v3/user/edituif";

    // 服务协议
    public static final String serviceAgreementUrl = "https://static.data-service.example/webview/serviceagreement.html";

    /**
     * The standard media type string for JSON; only the string is defined here.
     */
    public static final String mimeJson = "application/json";


    public static final String financeStaffUrl = apiBaseUrl + "/v3/finance/staff";

    public static final String financeProjectUrl = apiBaseUrl + "/v3/finance/project";

    // 基金会接口
    public static final String foundationFinanceListUrl = apiBaseUrl + "/v3/finance/foundationFinanceList";

    /**
     * Singular form of foundationFinanceListUrl; both are under /v3/finance/.
     */
    public static final String foundationFinanceUrl = apiBaseUrl + "/v3/finance/foundationFinance";

    public static final String largeDonationUrl = apiBaseUrl + "/v3/finance/largedonation";

    // 委托
    public static final String entrustUrl = apiBaseUrl + "/v3/finance/entrust";

    /**
     * Ends in a slash; proxyPeersUrl uses the same /v3/search/ root with a different segment.
     */
    public static final String proxyUrl = apiBaseUrl + "/v3/search/proxy/";

    public static final String indexImgUrl = apiBaseUrl + "/v3/hotnews/indexImg";

    /**
     * A www page ending in '?', so the caller appends name=value pairs only.
     */
    public static final String financeDebtUrl = webBaseUrl + "/app/finance/debt?";

    /**
     * Same shape as financeDebtUrl: a www page, with the query supplied by the caller.
     */
    public static final String financeBusinessUrl = webBaseUrl + "/app/finance/buniness?";

    // 跳转到图表页面
    public static final String financeChartUrl = webBaseUrl + "/app/finance/chart?id=";

    public static final String imageInfoUrl = apiBaseUrl + "/v3/bizcard/getImageInfo";

    //热点搜索
    public static final String homePageHotWordUrl = apiBaseUrl + "/v3/search/homePageHotWord";

    //名片扫描二维码登陆接口
    public static final String codeInfoUrl = apiBaseUrl + "/v3/bizcard/getCodeInfo?text=";

    /**
     * Same bizcard area as codeInfoUrl, but with no text= query.
     */
    public static final String codeInfoV2Url = apiBaseUrl + "/v3/bizcard/getCodeInfoV2";

    /**
     * Shares /v3/bizcard/mars/ with marsCheckInfoUrl.
     */
    public static final String marsShowUrl = apiBaseUrl + "/v3/bizcard/mars/show";

    /**
     * A www page under /app/h5/ that opens id= for the caller's value.
     */
    public static final String changeUrl = webBaseUrl + "/app/h5/change?id=";

    public static final String proxyPeersUrl = apiBaseUrl + "/v3/search/proxyPeers/";

    public static final String marsCheckInfoUrl = apiBaseUrl + "/v3/bizcard/mars/checkInfo";
    /**
     * Under /v3/updateApp/ with appInfoUrl and getTimeUrl; it carries no query.
     */
    public static final String pictureAdsUrl = apiBaseUrl + "/v3/updateApp/pictureAds";
}
