/*
 * Shows the detail screen for one registered entity, identified by the inherited graphId. loadData
 * sends parallel requests for base info, follow state, relation-map existence, stock data, page
 * views, shareholders, staff and risk counts. Every reply comes back through onSuccess or onError,
 * which switch on the REQ_ code. The base-info reply fixes entityType and then asks for the
 * category counts that fill five grids, whose click listeners open per-category screens. A loading
 * overlay stays up until five loaded flags are set. A Timer re-polls stock data every six seconds
 * while the server asks for it and the screen is in the foreground.
 */
package com.talnotra.skyeye.detail.company;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.FirmDetailComplainActivity;
import com.talnotra.skyeye.FirmMapActivity;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.SharePage;
import com.talnotra.skyeye.WebDetailActivity;
import com.talnotra.skyeye.activity.IntroduceVipActivity;
import com.talnotra.skyeye.activity.MyMonitoringActivity;
import com.talnotra.skyeye.activity.NearCompanyActivity;
import com.talnotra.skyeye.activity.baidumap.FirmBaiduMapActivity;
import com.talnotra.skyeye.activity.follow.GroupDetailActivity;
import com.talnotra.skyeye.activity.report.ComReportActivity;
import com.talnotra.skyeye.adapters.common.CommonListAdapter;
import com.talnotra.skyeye.bean.ComCountBean;
import com.talnotra.skyeye.bean.CompanyCountBean;
import com.talnotra.skyeye.bean.CompanyDetailBaseBean;
import com.talnotra.skyeye.bean.CompanyRisk;
import com.talnotra.skyeye.bean.FirmAttentionResultData;
import com.talnotra.skyeye.bean.CancelFollowBean;
import com.talnotra.skyeye.bean.FirmMapSvgRequestResult;
import com.talnotra.skyeye.bean.FirmPvBean;
import com.talnotra.skyeye.bean.HolderInfoBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.StaffBean;
import com.talnotra.skyeye.bean.StockVolatilityBean;
import com.talnotra.skyeye.callback.IdListCallback;
import com.talnotra.skyeye.callback.IndexCallback;
import com.talnotra.skyeye.callback.Loadable;
import com.talnotra.skyeye.data.FirmHolderRvData;
import com.talnotra.skyeye.data.FirmLegalBean;
import com.talnotra.skyeye.data.FirmStaffRvData;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.detail.datadimension.abnormal.AbnormalListActivity;
import com.talnotra.skyeye.detail.datadimension.announcement.AnnNoticeActivity;
import com.talnotra.skyeye.detail.datadimension.annualinspection.AnnualInspectionActivity;
import com.talnotra.skyeye.detail.datadimension.assessinfo.AssessListActivity;
import com.talnotra.skyeye.detail.datadimension.bid.BidListActivity;
import com.talnotra.skyeye.detail.datadimension.bond.BondListActivity;
import com.talnotra.skyeye.detail.datadimension.business.BusinessActivity;
import com.talnotra.skyeye.detail.datadimension.cancel.CancelListActivity;
import com.talnotra.skyeye.detail.datadimension.changeinfo.ChangeInfoListActivity;
import com.talnotra.skyeye.detail.datadimension.commend.CommendListActivity;
import com.talnotra.skyeye.detail.datadimension.companyinfo.CompanyInfoActivity;
import com.talnotra.skyeye.detail.datadimension.competing.CompetingActivity;
import com.talnotra.skyeye.detail.datadimension.copyreg.CopyRegListActivity;
import com.talnotra.skyeye.detail.datadimension.council.CouncilActivity;
import com.talnotra.skyeye.detail.datadimension.court.CourtNoticeActivity;
import com.talnotra.skyeye.detail.datadimension.dishonest.DishonestListActivity;
import com.talnotra.skyeye.detail.datadimension.equitypledge.EquityPledgeActivity;
import com.talnotra.skyeye.detail.datadimension.establish.EstablishListActivity;
import com.talnotra.skyeye.detail.datadimension.executedperson.ExecutedPersonActivity;
import com.talnotra.skyeye.detail.datadimension.finaceyear.FinanceYearListActivity;
import com.talnotra.skyeye.detail.datadimension.financialdata.FinancialDataActivity;
import com.talnotra.skyeye.detail.datadimension.financinghistory.FinancingHistoryActivity;
import com.talnotra.skyeye.detail.datadimension.holderinfo.HolderInfoActivity;
import com.talnotra.skyeye.detail.datadimension.icp.IcpListActivity;
import com.talnotra.skyeye.detail.datadimension.illlegal.IllLegalActivity;
import com.talnotra.skyeye.detail.datadimension.importandexport.ImportAndExportActivity;
import com.talnotra.skyeye.detail.datadimension.investevent.InvestEventActivity;
import com.talnotra.skyeye.detail.datadimension.jobinfo.JobListActivity;
import com.talnotra.skyeye.detail.datadimension.judicialsale.JudicialSaleActivity;
import com.talnotra.skyeye.detail.datadimension.lawsuit.LawsuitListActivity;
import com.talnotra.skyeye.detail.datadimension.legalcase.LegalCaseListActivity;
import com.talnotra.skyeye.detail.datadimension.mortgage.MortgageActivity;
import com.talnotra.skyeye.detail.datadimension.myagent.MyAgentListActivity;
import com.talnotra.skyeye.detail.datadimension.outinvest.OutInvestActivity;
import com.talnotra.skyeye.detail.datadimension.owetax.OweTaxListActivity;
import com.talnotra.skyeye.detail.datadimension.patent.PatentListActivity;
import com.talnotra.skyeye.detail.datadimension.productinfo.ProductInfoActivity;
import com.talnotra.skyeye.detail.datadimension.projectinfo.ProjectInfoActivity;
import com.talnotra.skyeye.detail.datadimension.punishment.PunishmentActivity;
import com.talnotra.skyeye.detail.datadimension.purchaseland.PurchaseLandListActivity;
import com.talnotra.skyeye.detail.datadimension.qualification.QualificationActivity;
import com.talnotra.skyeye.detail.datadimension.risk.company.CompanyRiskEvaluatingActivity;
import com.talnotra.skyeye.detail.datadimension.spotcheck.SpotCheckActivity;
import com.talnotra.skyeye.detail.datadimension.staff.StaffListActivity;
import com.talnotra.skyeye.detail.datadimension.stock.MoreStockInfoActivity;
import com.talnotra.skyeye.detail.datadimension.stock_structure.CompanyStockStructureActivity;
import com.talnotra.skyeye.detail.datadimension.supervisor.SupervisorActivity;
import com.talnotra.skyeye.detail.datadimension.tax_rate.TaxRateListActivity;
import com.talnotra.skyeye.detail.datadimension.team.TeamListActivity;
import com.talnotra.skyeye.detail.datadimension.trademark.TrademarkListActivity;
import com.talnotra.skyeye.detail.datadimension.wechat.WeChatActivity;
import com.talnotra.skyeye.detail.datadimension.yearreport.YearReportListActivity;
import com.talnotra.skyeye.detail.human.PersonDetailActivity;
import com.talnotra.skyeye.event.FlagHolder;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.ui.MyGridView;
import com.talnotra.skyeye.utils.ActivityStack;
import com.talnotra.skyeye.utils.AnalyticsEvents;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.DialogBuilder;
import com.talnotra.skyeye.utils.FrescoImageUtils;
import com.talnotra.skyeye.utils.IosAlertDialog;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.PingTracker;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.DialogUtils;
import com.talnotra.skyeye.widget.FollowGroupDialog;
import com.talnotra.skyeye.widget.ShowWebImageActivity;
import com.talnotra.skyeye.widget.SuspendScrollView;
import com.talnotra.skyeye.widget.textview.CopyTextView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Every network reply arrives through the RequestCallback methods below, keyed by the request code
 * passed to RequestManager. graphId, companyName and context are used unqualified but not declared
 * in this class, so they are inherited from BaseDataDetailActivity. graphId is the id the screen
 * was opened for.
 */
public class FirmDetailActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {
    // 请求编号
    private static final int REQ_IS_FOLLOW = 35;
    /**
     * Each code must differ from the others, because onSuccess and onError cast the reply to a
     * bean type chosen by the code alone. Reusing a value would send one endpoint's reply into
     * another's branch and break the cast.
     */
    private static final int REQ_DO_FOLLOW = 37;
    private static final int REQ_CANCEL_FOLLOW = 38;
    private static final int REQ_DO_MONITOR = 53;
    private static final int REQ_CANCEL_MONITOR = 54;
    private static final int REQ_MAP_EXISTS = 73;
    /**
     * The first stock load and the timed refresh use separate codes. Only REQ_STOCK sets
     * stockVolatilityLoaded and calls checkAllLoaded, so a poll reply never touches the loading
     * overlay bookkeeping.
     */
    private static final int REQ_STOCK = 84;
    private static final int REQ_STOCK_POLL = 85;
    private static final int REQ_RISK = 300;
    private static final int REQ_HOLDER = 940;
    /**
     * REQ_COMPANY_COUNT is not sent from loadData. bindBaseInfo sends it once the base-info reply
     * has fixed entityType, so the count lists are always built for the final entity type.
     */
    private static final int REQ_BASE_INFO = 1010;
    private static final int REQ_COMPANY_COUNT = 1020;
    private static final int REQ_STAFF = 1120;
    private static final int REQ_PV = 1188;

    /**
     * Most requests are tagged with this string so RequestManager.cancel(tag) can drop them
     * together. The staff, follow, monitor and follow-recheck requests are tagged with the
     * activity object instead, and polling uses tag + "looper", so those are outside a cancel(tag)
     * call.
     */
    private final String tag = FirmDetailActivity.class.getSimpleName();
    /**
     * Filled from the base-info reply. Until then it is null, and every intent that passes it as
     * the company-name extra sends null.
     */
    private String firmName;
    /**
     * The five grid adapters are replaced wholesale when the count reply arrives. The click
     * listeners read these fields at click time, so they always see the current adapter and its
     * current list.
     */
    private CompanyDetailTabAdapter companyAdapter;
    private CompanyDataTabAdapter developmentAdapter;
    private RiskInfoGridAdapter riskAdapter;
    private CompanyInfoGridAdapter operateAdapter;
    private IntellectualPropertyGridAdapter ipAdapter;
    /**
     * Pixel position of the title text's bottom edge, computed by titleMeasureTask after layout.
     * The scroll listener compares the scroll offset against it to decide which title to show.
     */
    private int titleOffset;
    private String logoImageUrl;
    /**
     * Title and message for the registration-state dialog. bindRegStatus fills both, replacing the
     * raw status with a longer explanation when the status is one it knows.
     */
    private String stateDescription;
    private String regStatusText;
    private String bondInfo;
    private String logo;
    /**
     * True only while the stock block is visible after a successful first stock load. onResume
     * needs it together with stockPollFlag before it restarts polling.
     */
    private boolean stockInfoShown;
    public boolean isFollowed = false;
    /**
     * Holds the action the next tap performs, not the panel's current state. While true, the next
     * tap on the contact row shows the panel and turns the arrow up; the flag then flips.
     */
    private boolean contactInfoExpanded = true;
    /**
     * Uses the same next-action meaning as contactInfoExpanded. initData sets it to false after
     * turning the arrow up, so the first tap hides the stock detail block and turns the arrow
     * down.
     */
    private boolean stockInfoExpanded = true;
    /**
     * The last polling flag the server sent with stock data. It decides whether the Timer should
     * run and whether onResume restarts it.
     */
    private boolean stockPollFlag;
    /**
     * Mirrors the server monitor state. The monitor button reads it to choose between the monitor
     * and cancel-monitor requests, and the cancel-follow button reads it to decide whether to
     * confirm first.
     */
    private boolean isMonitoring;
    private long lastUpdateTime;
    private String phone;
    private String email;
    /**
     * Starts as true and is corrected by the map-existence reply or its error. fillCountLists
     * reads it when the count reply arrives. If that reply comes before the map reply, the
     * relation tile uses this default.
     */
    private boolean mapAvailable = true;
    private String website;
    private String regNumber;
    private String regLocation;
    private String regInstitute;
    private String baseAddress;
    private long updateTimes;
    private String websiteList;
    /**
     * The stock name plus the code in full-width brackets when a code exists. It is passed as the
     * stock-code extra to MoreStockInfoActivity.
     */
    private String stockName;
    /**
     * Set only in the default (type 1) branch of bindBaseInfo. For other entity types the invoice
     * dialog gets null here.
     */
    private String taxNumber;
    /**
     * Shown by the former-name dialog. It is set only when the reply carries former names, and in
     * that case the label that opens the dialog is also visible.
     */
    private String historyNames;
    /**
     * Copied from graphId in bindBaseInfo. Until that reply it keeps the long default 0, which is
     * the graph-id extra that early clicks and early follow or monitor calls would use.
     */
    private long firmGraphId;
    // 1 企业 2 香港企业 3 社会组织 4 律师事务所 5 事业单位 6 基金会
    private int entityType = 1;
    private String uuid;
    /**
     * Set by bindRiskInfo when both risk counts are zero. The risk button then opens the
     * evaluation screen for a fixed sample instead of this company.
     */
    private boolean isRiskSample;
    private List<String> textList;
    private String extraText;
    private float ratio;
    private StringBuffer textBuffer;
    private Timer pollTimer;

    /**
     * Built in bindBaseInfo for every entity type except type 2, whose legal-person row is hidden.
     * The legal-person click handler reads its ids and type to choose a target screen.
     */
    private FirmLegalBean legalBean;

    /**
     * Maps 1 through 6 to themselves and any other value to 1, so entityType always stays within
     * 1..6. For example, 7 becomes 1. bindBaseInfo also turns 0 into 1 before calling this.
     */
    private void setEntityType(int type) {
        switch (type) {
            case 1:
                this.entityType = 1;
                break;
            case 2:
                this.entityType = 2;
                break;
            case 3:
                this.entityType = 3;
                break;
            case 4:
                this.entityType = 4;
                break;
            case 5:
                this.entityType = 5;
                break;
            case 6:
                this.entityType = 6;
                break;
            default:
                this.entityType = 1;
                break;
        }
    }


    /**
     * Butter Knife injects these views once the activity binds its layout. Each id must exist in
     * activity_firm_detail, or binding fails.
     */
    @Bind(R.id.app_title_back)
    ImageView appTitleBack;
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.app_title)
    RelativeLayout appTitle;

    /**
     * The scroll view's top-change callback drives the title swap set up in initData.
     */
    @Bind(R.id.firm_detail_sv)
    SuspendScrollView firmDetailSv;
    /**
     * The label and background are set by bindRiskInfo. A tap goes through the risk_assess_btn
     * case of onClick, which needs a logged-in user.
     */
    @Bind(R.id.risk_assess_btn)
    Button riskAssessBtn;
    @Bind(R.id.risk_assess_time)
    TextView riskAssessTime;
    @Bind(R.id.sale_icon_sdv)
    SimpleDraweeView saleIconSdv;

    /**
     * Exactly one of these two bars is visible at a time. The follow-state and follow-result
     * handlers swap them together so the bar matches isFollowed.
     */
    @Bind(R.id.bottom_ll_followed)
    LinearLayout bottomLlFollowed;
    @Bind(R.id.bottom_rl_follow)
    RelativeLayout bottomRlFollow;
    //工商信息、企业关系、股东信息、主要人员、对外投资、变更记录、企业年报、附近同行
    @Bind(R.id.firm_info_company_background_gv)
    MyGridView firmInfoCompanyBackgroundGv;
    /**
     * Every grid gets an empty adapter in initData and a filled one when the count reply arrives.
     * Each grid has its own click listener that dispatches by tile label.
     */
    @Bind(R.id.firm_info_company_development_gv)//融资历史，投资事件，核心团队，企业业务，竞品信息
    MyGridView firmInfoCompanyDevelopmentGv;
    @Bind(R.id.firm_info_company_risk_info_gv)
    MyGridView firmInfoCompanyRiskInfoGv;//法律诉讼 法院公告 失信信息 被执行人 开庭公告 司法拍卖 行政处罚 严重违法 股权出质 动产抵押 欠税公告 经营异常
    @Bind(R.id.firm_info_company_operate_info_gv)//招聘信息 债券信息 税务评级 购地信息 招投标 资质证书 抽查检查 产品信息 进出口信用 微信公众号
    MyGridView firmInfoCompanyOperateInfoGv;
    @Bind(R.id.firm_info_company_intellectual_property_gv)//商标信息 专利信息 著作权 网站备案
    MyGridView firmInfoCompanyIntellectualPropertyGv;
    // 底部  关注 监控 及 减号
    @Bind(R.id.bottom_rl_monitoring)
    RelativeLayout bottomRlMonitoring;
    @Bind(R.id.bottom_rl_cancel_follow)
    RelativeLayout bottomRlCancelFollow;
    @Bind(R.id.bottom_rl_report)
    RelativeLayout bottomRlReport;
    @Bind(R.id.bottom_line_of_rlrisk)
    View bottomLineOfRlrisk;
    @Bind(R.id.iv_icon_follow)
    ImageView ivIconFollow;
    @Bind(R.id.iv_icon_cancel_follow)
    ImageView ivIconCancelFollow;
    @Bind(R.id.iv_icon_monitoring)
    ImageView ivIconMonitoring;
    @Bind(R.id.iv_icon_report)
    ImageView ivIconReport;
    @Bind(R.id.tv_text_monitoring)
    TextView tvTextMonitoring;
    /**
     * Shows the equity-structure image loaded through a Fresco controller. It falls back to a
     * static background when the URL is empty or the load fails. Tapping it opens the
     * stock-structure screen after a login check.
     */
    @Bind(R.id.firm_out_stock_iv)
    SimpleDraweeView firmOutStockIv;
    /**
     * Hidden when the map check says no map exists, when that check fails, and for every
     * non-company entity type (2 to 6).
     */
    @Bind(R.id.firm_out_map_ll)
    LinearLayout firmOutMapLl;

    @Bind(R.id.baseinfo_line2_content)
    TextView baseinfoLine2Content;
    @Bind(R.id.baseinfo_line2_title)
    TextView baseinfoLine2Title;
    @Bind(R.id.baseinfo_line3_content)
    TextView baseinfoLine3Content;
    @Bind(R.id.baseinfo_line3_title)
    TextView baseinfoLine3Title;
    @Bind(R.id.baseinfo_line4_content)
    TextView baseinfoLine4Content;
    @Bind(R.id.baseinfo_line4_title)
    TextView baseinfoLine4Title;
    @Bind(R.id.block_stock_info_ll)
    LinearLayout blockStockInfoLl;
    @Bind(R.id.firm_detail_bond_type_tv)
    TextView firmDetailBondTypeTv;
    @Bind(R.id.firm_detail_label_high_technology)
    TextView firmDetailLabelHighTechnology;
    @Bind(R.id.firm_detail_label_oldname)
    TextView firmDetailLabelOldname;
    @Bind(R.id.firm_detail_label_state)
    TextView firmDetailLabelState;
    @Bind(R.id.firm_detail_label_type)
    TextView firmDetailLabelType;
    /**
     * A CopyTextView, so the user can copy the firm name shown in the header.
     */
    @Bind(R.id.firm_detail_name_tv)
    CopyTextView firmDetailNameTv;
    @Bind(R.id.firm_info_legal_tv)
    TextView firmInfoLegalTv;
    @Bind(R.id.firm_pv_ll)
    LinearLayout firmPvLl;
    @Bind(R.id.firm_pv_tv)
    TextView firmPvTv;
    @Bind(R.id.flowvalue_tv)
    TextView flowvalueTv;
    @Bind(R.id.hexm_curPrice_tv)
    TextView hexmCurPriceTv;
    @Bind(R.id.hexm_float_price_tv)
    TextView hexmFloatPriceTv;
    @Bind(R.id.hexm_float_rate_tv)
    TextView hexmFloatRateTv;
    @Bind(R.id.ic_email_arrow)
    ImageView icEmailArrow;
    @Bind(R.id.ic_web_arrow)
    ImageView icWebArrow;
    @Bind(R.id.icon_firm_address)
    ImageView iconFirmAddress;
    @Bind(R.id.icon_hexm_curPrice)
    ImageView iconHexmCurPrice;
    @Bind(R.id.iv_base_info_address)
    ImageView ivBaseInfoAddress;
    @Bind(R.id.iv_base_info_email)
    ImageView ivBaseInfoEmail;
    @Bind(R.id.iv_base_info_phone)
    RelativeLayout ivBaseInfoPhone;
    @Bind(R.id.iv_base_info_web)
    ImageView ivBaseInfoWeb;
    @Bind(R.id.legal_ll)
    LinearLayout legalLl;
    @Bind(R.id.ll_baseinfo_line3)
    LinearLayout llBaseInfoLine3;
    @Bind(R.id.ll_baseinfo_line4)
    LinearLayout llBaseInfoLine4;
    @Bind(R.id.ll_contact_info)
    LinearLayout llContactInfo;
    @Bind(R.id.ll_risk)
    LinearLayout llRisk;
    @Bind(R.id.ll_subhead)
    LinearLayout llSubhead;
    /**
     * Covers the page from loadData until checkAllLoaded sees all five gating flags. Follow and
     * monitor replies hide it too.
     */
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;
    @Bind(R.id.firm_detail_logo)
    SimpleDraweeView logoIv;
    /**
     * The internal and external risk counts from bindRiskInfo go into these views. When a count is
     * zero, its "empty" sibling is shown instead.
     */
    @Bind(R.id.own_count)
    TextView ownCount;
    @Bind(R.id.own_count_empty)
    TextView ownCountEmpty;
    @Bind(R.id.own_count_ll)
    LinearLayout ownCountLL;
    @Bind(R.id.own_risk_ll)
    LinearLayout ownRiskLl;
    @Bind(R.id.person_name_title_tv)
    TextView personNameTitleTv;
    @Bind(R.id.pprice_tv)
    TextView ppriceTv;
    @Bind(R.id.regcapital_ll)
    LinearLayout regcapitalLl;
    @Bind(R.id.relative_count)
    TextView relativeCount;
    @Bind(R.id.relative_count_empty)
    TextView relativeCountEmpty;
    @Bind(R.id.relative_count_ll)
    LinearLayout relativeCountLl;
    @Bind(R.id.risk_title_iv)
    ImageView riskTitleIv;
    @Bind(R.id.rl_base_info_address)
    RelativeLayout rlBaseInfoAddress;
    @Bind(R.id.rl_base_info_email)
    RelativeLayout rlBaseInfoEmail;
    @Bind(R.id.rl_base_info_web)
    RelativeLayout rlBaseInfoWeb;
    @Bind(R.id.rl_contact_info)
    RelativeLayout rlContactInfo;
    @Bind(R.id.rl_risk)
    RelativeLayout rlRisk;
    @Bind(R.id.firm_detail_shareholder_ll)
    LinearLayout shareholderLl;
    /**
     * Filled by the REQ_HOLDER reply as a horizontal list of at most five tiles.
     */
    @Bind(R.id.firm_detail_shareholder_rv)
    RecyclerView shareholderRv;
    @Bind(R.id.firm_detail_shareholder_staff_ll)
    LinearLayout shareholderStaffLl;
    @Bind(R.id.firm_detail_staff_ll)
    LinearLayout staffLl;
    @Bind(R.id.firm_detail_staff_rv)
    RecyclerView staffRv;
    @Bind(R.id.stock_title_tv)
    TextView stockTitleTv;
    @Bind(R.id.stock_updata_time_tv)
    TextView stockUpdataTimeTv;
    @Bind(R.id.stock_volatility_ll)
    LinearLayout stockVolatilityLl;
    @Bind(R.id.stop_tv)
    TextView stopTv;
    @Bind(R.id.tamount_tv)
    TextView tamountTv;
    @Bind(R.id.tamounttotal_tv)
    TextView tamounttotalTv;
    @Bind(R.id.thighprice_tv)
    TextView thighpriceTv;
    @Bind(R.id.tlowprice_tv)
    TextView tlowpriceTv;
    @Bind(R.id.tmaxprice_tv)
    TextView tmaxpriceTv;
    @Bind(R.id.tminprice_tv)
    TextView tminpriceTv;
    @Bind(R.id.topenprice_tv)
    TextView topenpriceTv;
    @Bind(R.id.tv_base_info_address)
    CopyTextView tvBaseInfoAddress;
    @Bind(R.id.tv_base_info_email)
    CopyTextView tvBaseInfoEmail;
    @Bind(R.id.tv_base_info_phone)
    CopyTextView tvBaseInfoPhone;
    @Bind(R.id.tv_base_info_web)
    CopyTextView tvBaseInfoWeb;
    @Bind(R.id.tv_contact_info)
    TextView tvContactInfo;
    @Bind(R.id.tv_invoice_title)
    TextView tvInvoiceTitle;
    @Bind(R.id.tv_subhead)
    TextView tvSubhead;
    @Bind(R.id.tvalue_tv)
    TextView tvalueTv;
    @Bind(R.id.view_line_1_2)
    View viewLine12;
    @Bind(R.id.view_line_2_3)
    View viewLine23;
    @Bind(R.id.view_line_3_4)
    View viewLine34;

    /**
     * Created during field initialisation on the main thread, so it posts to the main looper.
     * onResume uses it to run titleMeasureTask after layout.
     */
    private Handler handler = new Handler();
    /**
     * getY and getHeight are still 0 before the first layout pass, so this task only runs after
     * onResume has posted through the decor view. Measuring earlier would give an offset of 0 and
     * switch to the firm name at once.
     */
    private Runnable titleMeasureTask = new Runnable() {
        @Override
        public void run() {
            titleOffset = (int) (appTitleName.getY() + appTitleName.getHeight());
        }
    };
    @Bind(R.id.firm_detail_label_ex)
    TextView firmDetailLabelEx;

    //企业背景
    private AdapterView.OnItemClickListener companyItemClickListener = new AdapterView.OnItemClickListener() {
        // Handles taps on the background grid by tile label, not by position. The labels therefore
        // have to match exactly the strings fillCountLists adds for the background list.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // initData installs an empty adapter before any data arrives, so this guard only
            // matters if a tap lands before initData has run.
            if (companyAdapter == null) {
                return;
            }
            ComCountBean item = (ComCountBean) companyAdapter.getItem(position);
            if (item == null) {
                return;
            }
            String name = item.getName();
            // Tiles whose count is "0" or null do nothing. For example, a changes tile with count
            // "3" opens its list, while one with "0" is ignored. "0".equals(null) is false, so the
            // order of the two tests cannot throw.
            if ("0".equals(item.getCount()) || item.getCount() == null) {
                return;
            }
            Intent intent = null;
            // Switching on a String throws on null, so every label must be non-null. All labels
            // come from string literals in fillCountLists.
            switch (name) {
                case "工商信息":
                    AnalyticsEvents.trackEvent("firm_detail_company_info");
                    PingTracker.track("company.category.basicinformation");
                    intent = new Intent(context, CompanyInfoActivity.class);
                    break;
                case "企业关系":
                    AnalyticsEvents.trackEvent("firm_detail_connection");
                    PingTracker.track("company.category.graph");
                    // Even with a count of "1", the relation map opens only if the latest map
                    // check succeeded. Otherwise a data-unavailable toast appears and no intent is
                    // built.
                    if (mapAvailable) {
                        intent = new Intent(context, FirmMapActivity.class);
                        // The map address is MAP_SVG_PATH followed by the graph id and ".svg". For
                        // graph id 123 the path ends in "123.svg".
                        intent.putExtra("mapUrl", MAP_SVG_PATH + firmGraphId + ".svg");
                    } else {
                        ToastUtils.showToast(StringUtils.getResString(R.string.data_temp_null));
                    }
                    break;
                case "股东信息":
                    AnalyticsEvents.trackEvent("firm_detail_holder");
                    PingTracker.track("company.category.shareholder");
                    intent = new Intent(context, HolderInfoActivity.class);
                    break;
                case "股权结构":
                    PingTracker.track("company.category.stockstructure");
                    // This tile needs a login. The early return skips the shared extras below,
                    // since nothing is started for a guest.
                    if (!AppPreferences.getInstance().isLoggedIn()) {
                        startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    AnalyticsEvents.trackEvent("firm_detail_structure");
                    intent = new Intent();
                    intent.setClass(FirmDetailActivity.this, CompanyStockStructureActivity.class);
                    break;
                case "主要人员":
                    PingTracker.track("company.category.staff");
                    intent = new Intent();
                    intent.setClass(FirmDetailActivity.this, StaffListActivity.class);
                    break;
                case "对外投资":
                    PingTracker.track("company.category.investment1");
                    AnalyticsEvents.trackEvent("firm_detail_inverst");
                    intent = new Intent(context, OutInvestActivity.class);
                    break;
                case "变更记录":
                    PingTracker.track("company.category.alteration");
                    AnalyticsEvents.trackEvent("firm_detail_changeinfo");
                    intent = new Intent(context, ChangeInfoListActivity.class);
                    break;
                case "企业年报":
                    PingTracker.track("company.category.annualreport");
                    AnalyticsEvents.trackEvent("firm_detail_yearreport");
                    intent = new Intent(context, YearReportListActivity.class);
                    break;
                case "理事会":
                    intent = new Intent(context, CouncilActivity.class);
                    break;
                case "监事会":
                    intent = new Intent(context, SupervisorActivity.class);
                    break;
                // Only this destination gets jumpType 1. The common name, graph-id and curType
                // extras are still added below.
                case "附近同行":
                    intent = new Intent(context, NearCompanyActivity.class);
                    intent.putExtra("jumpType", 1);
                    break;
                default:
                    break;
            }
            // Every destination gets the firm name, firmGraphId and entityType as curType. In
            // these grids, only this background listener adds curType.
            if (intent != null) {
                intent.putExtra(StringUtils.getResString(R.string.mCompanyName), firmName);
                intent.putExtra(StringUtils.getResString(R.string.mGraphid), firmGraphId);
                intent.putExtra("curType", entityType);
                startActivity(intent);
            }
        }
    };

    //企业发展
    private AdapterView.OnItemClickListener developmentItemClickListener = new AdapterView.OnItemClickListener() {
        // Handles taps on the development grid using the same count and label rules. The labels
        // differ per entity type, from the company branch up to the foundation branch of
        // fillCountLists.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (developmentAdapter == null) {
                return;
            }
            ComCountBean item = (ComCountBean) developmentAdapter.getItem(position);
            if (item == null) {
                return;
            }
            String name = item.getName();
            // Uses the same zero-or-null guard as the other grids, so an empty category never
            // opens a screen.
            if ("0".equals(item.getCount()) || item.getCount() == null) {
                return;
            }
            Intent intent = null;
            // For entity types 3, 4 and 6, fillCountLists fills this grid with public-notice,
            // law-firm or foundation items. That is why cases exist here that a type 1 company
            // never shows.
            switch (name) {
                case "融资历史":
                    PingTracker.track("company.category.financing");
                    AnalyticsEvents.trackEvent("firm_detail_history");
                    intent = new Intent(context, FinancingHistoryActivity.class);
                    break;
                case "核心团队":
                    PingTracker.track("company.category.group");
                    AnalyticsEvents.trackEvent("firm_detail_team");
                    intent = new Intent(context, TeamListActivity.class);
                    break;
                case "企业业务":
                    PingTracker.track("company.category.business");
                    AnalyticsEvents.trackEvent("firm_detail_business");
                    intent = new Intent(context, BusinessActivity.class);
                    break;
                case "投资事件":
                    PingTracker.track("company.category.investment2");
                    AnalyticsEvents.trackEvent("firm_detail_investment_event");
                    intent = new Intent(context, InvestEventActivity.class);
                    break;
                case "竞品信息":
                    PingTracker.track("company.category.competitor");
                    AnalyticsEvents.trackEvent("firm_detail_competing");
                    intent = new Intent(context, CompetingActivity.class);
                    break;
                case "成立公示":
                    intent = new Intent(context, EstablishListActivity.class);
                    break;
                case "注销公示":
                    intent = new Intent(context, CancelListActivity.class);
                    break;
                case "年检结果":
                    intent = new Intent(context, AnnualInspectionActivity.class);
                    break;
                case "评估信息":
                    intent = new Intent(context, AssessListActivity.class);
                    break;
                case "表彰信息":
                    intent = new Intent(context, CommendListActivity.class);
                    break;
                // The law-firm client list is keyed by the uuid from the base-info reply, not by
                // the graph id. It is null until that reply arrives.
                case "代理客户":
                    intent = new Intent(context, MyAgentListActivity.class);
                    intent.putExtra("lawUuid", uuid);
                    break;
                case "代理案件":
                    intent = new Intent(context, LegalCaseListActivity.class);
                    intent.putExtra("lawFirmName", firmName);
                    // The title extra is a string resource id (an int), not text, so the receiving
                    // screen must resolve it.
                    intent.putExtra("title", R.string.legal_case_title);
                    break;
                case "财务数据":
                    intent = new Intent(context, FinancialDataActivity.class);
                    // The chart address is built from the inherited graphId. firmGraphId holds the
                    // same value once base info has loaded.
                    intent.putExtra("financialDataUrl", "https://www.example/app/finance/chart?id=" + graphId);
                    break;
                case "财务年度":
                    intent = new Intent(context, FinanceYearListActivity.class);
                    break;
                case "项目信息":
                    intent = new Intent(context, ProjectInfoActivity.class);
                    break;
                default:
                    break;
            }
            // This listener adds no curType extra, unlike the background grid.
            if (intent != null) {
                intent.putExtra(StringUtils.getResString(R.string.mCompanyName), firmName);
                intent.putExtra(StringUtils.getResString(R.string.mGraphid), firmGraphId);
                startActivity(intent);
            }
        }
    };

    //风险信息
    private AdapterView.OnItemClickListener riskItemClickListener = new AdapterView.OnItemClickListener() {
        // Routes risk tiles by label. The same twelve risk labels are added for every entity type,
        // so this switch works the same for all of them.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (riskAdapter == null) {
                return;
            }
            ComCountBean item = (ComCountBean) riskAdapter.getItem(position);
            if (item == null) {
                return;
            }
            String name = item.getName();
            if ("0".equals(item.getCount()) || item.getCount() == null) {
                return;
            }
            Intent intent = null;
            // Some risk cases send both a PingTracker event and an analytics event; the
            // court-session and judicial-sale cases send only the analytics event.
            switch (name) {
                case "法律诉讼":
                    PingTracker.track("company.category.lawsuit");
                    AnalyticsEvents.trackEvent("firm_detail_lawsuit");
                    intent = new Intent(context, LawsuitListActivity.class);
                    break;
                case "法院公告":
                    PingTracker.track("company.category.announcement");
                    AnalyticsEvents.trackEvent("firm_detail_court");
                    intent = new Intent(context, CourtNoticeActivity.class);
                    break;
                case "失信信息":
                    PingTracker.track("company.category.dishonest");
                    AnalyticsEvents.trackEvent("firm_detail_dishonest");
                    intent = new Intent(context, DishonestListActivity.class);
                    break;
                case "被执行人":
                    PingTracker.track("company.category.executor");
                    AnalyticsEvents.trackEvent("firm_detail_executed_person");
                    intent = new Intent(context, ExecutedPersonActivity.class);
                    break;
                case "行政处罚":
                    PingTracker.track("company.category.punishment");
                    AnalyticsEvents.trackEvent("firm_detail_punishment");
                    intent = new Intent(context, PunishmentActivity.class);
                    break;
                case "严重违法":
                    PingTracker.track("company.category.illegal");
                    AnalyticsEvents.trackEvent("firm_detail_illegal");
                    intent = new Intent(context, IllLegalActivity.class);
                    break;
                case "股权出质":
                    PingTracker.track("company.category.equitypledged");
                    AnalyticsEvents.trackEvent("firm_detail_equity");
                    intent = new Intent(context, EquityPledgeActivity.class);
                    break;
                case "动产抵押":
                    PingTracker.track("company.category.mortgage");
                    AnalyticsEvents.trackEvent("firm_detail_mortgage");
                    intent = new Intent(context, MortgageActivity.class);
                    break;
                case "欠税公告":
                    PingTracker.track("company.category.owingtaxes");
                    AnalyticsEvents.trackEvent("firm_detail_owetax");
                    intent = new Intent(context, OweTaxListActivity.class);
                    break;
                case "经营异常":
                    PingTracker.track("company.category.abnormalmanagement");
                    AnalyticsEvents.trackEvent("firm_detail_abnormal");
                    intent = new Intent(context, AbnormalListActivity.class);
                    break;
                case "开庭公告":
                    AnalyticsEvents.trackEvent("firm_detail_ann");
                    intent = new Intent(context, AnnNoticeActivity.class);
                    break;
                case "司法拍卖":
                    AnalyticsEvents.trackEvent("firm_detail_sale");
                    intent = new Intent(context, JudicialSaleActivity.class);
                    break;
                default:
                    break;
            }
            if (intent != null) {
                intent.putExtra(StringUtils.getResString(R.string.mCompanyName), firmName);
                intent.putExtra(StringUtils.getResString(R.string.mGraphid), firmGraphId);
                startActivity(intent);
            }
        }
    };

    //经营状况
    private AdapterView.OnItemClickListener operateItemClickListener = new AdapterView.OnItemClickListener() {
        // Routes the ten operating-status tiles by label. Those labels are added for every entity
        // type in fillCountLists.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (operateAdapter == null) {
                return;
            }
            ComCountBean item = (ComCountBean) operateAdapter.getItem(position);
            if (item == null) {
                return;
            }
            String name = item.getName();
            if ("0".equals(item.getCount()) || item.getCount() == null) {
                return;
            }
            Intent intent = null;
            // The import/export and official-account cases send only the analytics event, with no
            // PingTracker call.
            switch (name) {
                case "招聘信息":
                    PingTracker.track("company.category.recruitment");
                    AnalyticsEvents.trackEvent("firm_detail_jobs");
                    intent = new Intent(context, JobListActivity.class);
                    break;
                case "债券信息":
                    PingTracker.track("company.category.bond");
                    AnalyticsEvents.trackEvent("firm_detail_bond");
                    intent = new Intent(context, BondListActivity.class);
                    break;
                case "税务评级":
                    PingTracker.track("company.category.taxes");
                    AnalyticsEvents.trackEvent("firm_detail_tax_rate");
                    intent = new Intent(context, TaxRateListActivity.class);
                    break;
                case "购地信息":
                    PingTracker.track("company.category.purchaseland");
                    AnalyticsEvents.trackEvent("firm_detail_land");
                    intent = new Intent(context, PurchaseLandListActivity.class);
                    break;
                case "招投标":
                    PingTracker.track("company.category.bidding");
                    AnalyticsEvents.trackEvent("firm_detail_bid");
                    intent = new Intent(context, BidListActivity.class);
                    break;
                case "资质证书":
                    PingTracker.track("company.category.qualification");
                    AnalyticsEvents.trackEvent("firm_detail_qualification");
                    intent = new Intent(context, QualificationActivity.class);
                    break;
                case "抽查检查":
                    PingTracker.track("company.category.inspect");
                    AnalyticsEvents.trackEvent("firm_detail_checkInfo");
                    intent = new Intent(context, SpotCheckActivity.class);
                    break;
                case "产品信息":
                    PingTracker.track("company.category.product");
                    AnalyticsEvents.trackEvent("firm_detail_product");
                    intent = new Intent(context, ProductInfoActivity.class);
                    break;
                case "进出口信用":
                    AnalyticsEvents.trackEvent("firm_detail_import");
                    intent = new Intent(context, ImportAndExportActivity.class);
                    break;
                case "微信公众号":
                    AnalyticsEvents.trackEvent("firm_wechat_num");
                    intent = new Intent(context, WeChatActivity.class);
                    break;
                default:
                    break;
            }
            if (intent != null) {
                intent.putExtra(StringUtils.getResString(R.string.mCompanyName), firmName);
                intent.putExtra(StringUtils.getResString(R.string.mGraphid), firmGraphId);
                startActivity(intent);
            }
        }
    };

    //知识产权
    private AdapterView.OnItemClickListener ipItemClickListener = new AdapterView.OnItemClickListener() {
        // Routes the four intellectual-property tiles by label. fillCountLists adds these for
        // every entity type.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (ipAdapter == null) {
                return;
            }
            ComCountBean item = (ComCountBean) ipAdapter.getItem(position);
            if (item == null) {
                return;
            }
            String name = item.getName();
            if ("0".equals(item.getCount()) || item.getCount() == null) {
                return;
            }
            Intent intent = null;
            // Each case tracks the category under both analytics systems before building its
            // intent.
            switch (name) {
                case "商标信息":
                    PingTracker.track("company.category.trademark");
                    AnalyticsEvents.trackEvent("firm_detail_trademark");
                    intent = new Intent(context, TrademarkListActivity.class);
                    break;
                case "专利信息":
                    PingTracker.track("company.category.patent");
                    AnalyticsEvents.trackEvent("firm_detail_patent");
                    intent = new Intent(context, PatentListActivity.class);
                    break;
                case "著作权":
                    PingTracker.track("company.category.copyright");
                    AnalyticsEvents.trackEvent("firm_detail_copyReg");
                    intent = new Intent(context, CopyRegListActivity.class);
                    break;
                case "网站备案":
                    PingTracker.track("company.category.website");
                    AnalyticsEvents.trackEvent("firm_detail_ICP");
                    intent = new Intent(context, IcpListActivity.class);
                    break;
                default:
                    break;
            }
            if (intent != null) {
                intent.putExtra(StringUtils.getResString(R.string.mCompanyName), firmName);
                intent.putExtra(StringUtils.getResString(R.string.mGraphid), firmGraphId);
                startActivity(intent);
            }
        }
    };

    /**
     * Registers under tag with ActivityStack and with EventBus. onDestroy undoes the EventBus
     * registration, and onKeyDown's back handling asks ActivityStack to finish the tag entry.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityStack.getInstance().addActivity(tag, this);
        // Registration is what lets onEventMainThread receive FlagHolder events. Without the
        // matching unregister in onDestroy, the bus would keep a reference to a destroyed
        // activity.
        EventBus.getDefault().register(this);
    }

    /**
     * The base activity reads this to decide on immersive mode; this screen opts out.
     */
    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_firm_detail;
    }

    /**
     * Re-runs loadData, which resets the five gating flags and resends every initial request.
     */
    protected void reload() {
        loadData();
    }

    /**
     * The order matters. Listeners and empty adapters are attached first so taps before any reply
     * are handled, the animations are started next, and loadData is called last, once every view
     * it touches is ready.
     */
    @Override
    protected void initData() {
        FrescoImageUtils.showResourceImageAutoPlay(loadingView, R.drawable.loading_more);

        // Each grid gets its own listener, because each listener reads its own adapter field to
        // look up the tapped item.
        firmInfoCompanyBackgroundGv.setOnItemClickListener(companyItemClickListener);
        firmInfoCompanyDevelopmentGv.setOnItemClickListener(developmentItemClickListener);
        firmInfoCompanyRiskInfoGv.setOnItemClickListener(riskItemClickListener);
        firmInfoCompanyOperateInfoGv.setOnItemClickListener(operateItemClickListener);
        firmInfoCompanyIntellectualPropertyGv.setOnItemClickListener(ipItemClickListener);
        // Swaps the title between the fixed page title and the firm name as the page scrolls. With
        // titleOffset 120, a scroll of 80 shows the page title and a scroll of 200 shows the firm
        // name (null before base info loads).
        firmDetailSv.setmOnTopChangeListener(new IndexCallback() {
            @Override
            public void onScrollTopChanged(int y) {
                Log.d("top", "---" + titleOffset + "------" + y);
                // Compares against titleOffset, which stays 0 until titleMeasureTask runs. Until
                // then, any positive scroll shows the firm name.
                if (y <= titleOffset) {
                    appTitleName.setText("企业详情");
                } else {
                    appTitleName.setText(firmName);
                }
            }
        });
        // Marks the stock block as expanded and turns the arrow up, so the first tap on the price
        // row collapses it.
        stockInfoExpanded = false;
        rotateArrowUp(iconHexmCurPrice);
        initCountAdapters();
        // These casts assume the layout gives the title icon an animation drawable and the two
        // count rows animation backgrounds. Only the title animation is null-checked before start.
        riskTitleAnimation = (AnimationDrawable) riskTitleIv.getDrawable();
        relativeCountAnimation = (AnimationDrawable) relativeCountLl.getBackground();
        relativeCountAnimation.start();
        ownCountAnimation = (AnimationDrawable) ownCountLL.getBackground();
        ownCountAnimation.start();
        if (riskTitleAnimation != null)
            riskTitleAnimation.start();

        // Makes the risk section container visible before any data arrives. bindRiskInfo later
        // decides the contents.
        ownRiskLl.setVisibility(View.VISIBLE);
        // Sends every initial request now that views and adapters are in place.
        loadData();
    }


    /**
     * Installs adapters with null lists so each grid has an adapter before the count reply. They
     * use the default entityType 1, because base info has not arrived yet.
     */
    private void initCountAdapters() {
        companyAdapter = new CompanyDetailTabAdapter(context, null, entityType);
        developmentAdapter = new CompanyDataTabAdapter(context, null, entityType);
        riskAdapter = new RiskInfoGridAdapter(context, null, entityType);
        operateAdapter = new CompanyInfoGridAdapter(context, null, entityType);
        ipAdapter = new IntellectualPropertyGridAdapter(context, null, entityType);
        firmInfoCompanyBackgroundGv.setAdapter(companyAdapter);
        firmInfoCompanyDevelopmentGv.setAdapter(developmentAdapter);
        firmInfoCompanyRiskInfoGv.setAdapter(riskAdapter);
        firmInfoCompanyOperateInfoGv.setAdapter(operateAdapter);
        firmInfoCompanyIntellectualPropertyGv.setAdapter(ipAdapter);
    }


    /**
     * Only sets the initial title. The scroll listener later swaps it with the firm name.
     */
    @Override
    protected void initListeners() {

        appTitleName.setText("企业详情");


    }

    @Override
    protected void initViews() {

    }

    /**
     * Returns null, so the base class gets no title text from here. The title is set directly in
     * initListeners and the scroll listener.
     */
    @Override
    protected String getTitleText() {
        return null;
    }

    /**
     * Adds nothing to the parameter map the base class passes in.
     */
    @Override
    protected void applyParams(Map<String, String> params) {

    }
    /**
     * Both the container and the animated loading view are toggled together, so showing one
     * without the other never happens.
     */
    protected void showLoading(){
        loadingLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Hiding both views also stops the loading animation from showing while hidden.
     */
    protected void hideLoading(){
        loadingLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }
    /**
     * Shows the overlay, clears the five flags that gate it, then sends the initial requests. The
     * count request is not among them; it follows the base-info reply. staffLoaded and
     * shareholderLoaded are not cleared here.
     */
    @Override
    protected void loadData() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", "5");
        // Resetting these flags before sending means checkAllLoaded cannot hide the overlay on
        // stale flags from a previous load.
        detailLoaded = false;
        attentionLoaded = false;
        mapLoaded = false;
        stockVolatilityLoaded = false;
        riskLoaded = false;
        //企业详情
        RequestManager.getRequest("https://api.example/services/v3/t/common/baseinfoV4/" + graphId, null, CompanyDetailBaseBean.class, REQ_BASE_INFO, this, false).setTag(tag);
        //判断是否关注
        RequestManager.getRequest("https://api.example/services/v3/user/isfollow?id=" + graphId, null, FirmAttentionResultData.class, REQ_IS_FOLLOW, this, false).setTag(tag);
        //是否存在地图
        RequestManager.getRequest("https://api.example/services/v3/svg/exists/new/" + graphId, null, FirmMapSvgRequestResult.class, REQ_MAP_EXISTS, this, false).setTag(tag);
        //上市公司股市波动信息
        RequestManager.getRequest("https://api.example/services/v3/stock/stockVolatility?graphId=" + graphId, null, StockVolatilityBean.class, REQ_STOCK, this, false).setTag(tag);
        //pv接口
        RequestManager.getRequest("https://api.example/services/v3/expanse/pv/company?id=" + graphId, null, FirmPvBean.class, REQ_PV, this, false).setTag(tag);
        //获取股东信息
        Map<String, String> holderParams = new HashMap<>();
        // Requests the first 20 shareholders, but the REQ_HOLDER branch shows at most four of them
        // plus a "more" tile.
        holderParams.put("id", "" + graphId);
        holderParams.put("pageNum", "1");
        holderParams.put("pageSize", "20");
        RequestManager.getRequest("https://api.example/services/v3/expanse/holder", holderParams, HolderInfoBean.class, REQ_HOLDER, this, false).setTag(tag);

        //获取主要人员
        Map<String, String> staffParams = new HashMap<>();
        staffParams.put("id", "" + graphId);
        staffParams.put("pageNum", "1");
        staffParams.put("pageSize", "20");
        // The staff request asks for the first 20 entries. It is tagged with the activity object,
        // not tag, so cancel(tag) leaves it running.
        RequestManager.getRequest("https://api.example/services/v3/expanse/staff", staffParams, StaffBean.class, REQ_STAFF, this, false).setTag(this);

        //获取风险评估
        RequestManager.getRequest("https://api.example/services/v3/risk/riskNum?id=" + graphId, null, CompanyRisk.class, REQ_RISK, this, false).setTag(tag);

    }

    /**
     * Butter Knife routes taps on every listed id to this one handler, which switches on the view
     * id. A new clickable view needs both an id here and a case below.
     */
    @OnClick({R.id.app_title_back, R.id.bottom_rl_follow, R.id.firm_out_map_iv, R.id.app_title_logo, R.id.bottom_rl_report, R.id.bottom_rl_cancel_follow, R.id.bottom_rl_monitoring, R.id.ll_share, R.id.ll_complain, R.id.firm_info_legal_tv, R.id.firm_out_stock_iv, R.id.hexm_curPrice_rl, R.id.block_stock_more_ll, R.id.firm_detail_logo, R.id.firm_detail_label_state, R.id.firm_detail_label_type, R.id.firm_detail_label_high_technology, R.id.tv_invoice_title, R.id.firm_detail_label_ex, R.id.firm_detail_label_oldname, R.id.legal_ll, R.id.iv_base_info_phone, R.id.tv_base_info_phone, R.id.rl_contact_info, R.id.rl_base_info_web, R.id.tv_base_info_web, R.id.rl_base_info_email, R.id.tv_base_info_email, R.id.rl_base_info_address, R.id.tv_base_info_address, R.id.risk_assess_btn,R.id.firm_detail_bond_type_tv})

    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.app_title_back:
                ActivityStack.getInstance().addActivity(tag, this);
                this.finish();
                break;
            // A guest is sent to login. A logged-in user goes to toggleFollow, which shows the
            // group picker when the firm is not yet followed.
            case R.id.bottom_rl_follow:
                PingTracker.track("company.follow");
                AnalyticsEvents.trackEvent("Firm_Detail_Attention");
                if (!AppPreferences.getInstance().isLoggedIn()) {
                    startActivity(new Intent(context, LoginActivity.class));

                } else {
                    toggleFollow();
                }
                break;
            case R.id.bottom_rl_cancel_follow:
                PingTracker.track("company.follow");
                if (!AppPreferences.getInstance().isLoggedIn()) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // Cancelling a follow also clears monitoring in handleCancelFollowResult, so a
                    // monitored firm first gets a confirmation dialog. Its negative button does
                    // nothing.
                    if (isMonitoring) {
                        new IosAlertDialog(context)
                                .build()
                                .setTitle("取消关注")
                                .setMessage("取消关注的同时也将取消\n对该企业的监控")
                                .setNegativeTextColor(App.getInstance().getResources().getColor(R.color.C1))
                                .setPositiveTextColor(App.getInstance().getResources().getColor(R.color.C1))
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                })
                                .setPositiveButton("确认", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        toggleFollow();
                                    }
                                }).show();
                    } else {
                        toggleFollow();
                    }

                }
                break;
            // A guest triggers the inherited onLoginRequired, not a direct LoginActivity start. A
            // logged-in user goes to toggleMonitor, which picks monitor or cancel from
            // isMonitoring.
            case R.id.bottom_rl_monitoring:
                PingTracker.track("company.monitor");
                AnalyticsEvents.trackEvent("Firm_Detail_Monitoring");
                if (!AppPreferences.getInstance().isLoggedIn()) {
                    onLoginRequired();
                } else {
                    toggleMonitor();
                }


                break;
            case R.id.bottom_rl_report:
                PingTracker.track("company.report");
                // The report button does nothing until base info has filled firmName, then still
                // requires a login.
                if (!StringUtils.isEmptyOrNull(firmName)) {
                    AnalyticsEvents.trackEvent("Firm_Detail_Report");
                    if (!AppPreferences.getInstance().isLoggedIn()) {
                        onLoginRequired();
                    } else {
                        intent = new Intent(context, ComReportActivity.class);
                        intent.putExtra(StringUtils
                                .getResString(R.string.mCompanyName), firmName);
                        intent.putExtra(StringUtils
                                .getResString(R.string.mGraphid), firmGraphId);
                        startActivity(intent);
                    }
                }

                break;
            case R.id.ll_complain:
                PingTracker.track("company.appeal");
                MobclickAgent.onEvent(App.getInstance(), "FirDetail_Appeal");
                intent = new Intent(this, FirmDetailComplainActivity.class);
                intent.putExtra("firm_name", firmName);
                intent.putExtra("firm_id", firmGraphId);
                startActivity(intent);
                break;
            case R.id.ll_share:
                PingTracker.track("company.share");
                AnalyticsEvents.trackEvent("Firm_Detail_Share");
                share();
                break;
            // Opens the main screen and asks ActivityStack to finish everything it tracks, which
            // clears the back stack of tracked screens.
            case R.id.app_title_logo:
                startActivity(new Intent(this, MainActivity.class));
                ActivityStack.getInstance().finishAll();
                break;
            // Uses the same map check as the relation tile. With no map, a data-unavailable toast
            // appears instead.
            case R.id.firm_out_map_iv:
                PingTracker.track("company.graph");
                if (mapAvailable) {
                    intent = new Intent(context, FirmMapActivity.class);
                    intent.putExtra("mapUrl", MAP_SVG_PATH + firmGraphId + ".svg");
                    intent.putExtra(StringUtils
                            .getResString(R.string.mCompanyName), firmName);
                    intent.putExtra(StringUtils
                            .getResString(R.string.mGraphid), firmGraphId);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(StringUtils.getResString(R.string.data_temp_null));
                }
                break;
            // A guest goes to login and the method returns, so the stock-structure screen never
            // opens without a login.
            case R.id.firm_out_stock_iv:
                if (!AppPreferences.getInstance().isLoggedIn()) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                //股权结构
                AnalyticsEvents.trackEvent("firm_detail_structure");
                intent = new Intent();
                intent.setClass(this, CompanyStockStructureActivity.class);
                intent.putExtra(StringUtils
                        .getResString(R.string.mCompanyName), firmName);
                intent.putExtra(StringUtils
                        .getResString(R.string.mGraphid), firmGraphId);
                intent.putExtra("curType", entityType);
                startActivity(intent);
                break;

            // Toggles the stock detail rows and flips the arrow. stockInfoExpanded holds the next
            // action, so true means show.
            case R.id.hexm_curPrice_rl:
                if (stockInfoExpanded) {
                    stockVolatilityLl.setVisibility(View.VISIBLE);
                    rotateArrowUp(iconHexmCurPrice);
                } else {
                    stockVolatilityLl.setVisibility(View.GONE);
                    rotateArrowDown(iconHexmCurPrice);
                }
                stockInfoExpanded = !stockInfoExpanded;

                break;

            // Passes the inherited companyName and graphId, plus stockName, which contains the
            // bracketed stock code when one exists.
            case R.id.block_stock_more_ll://点击跳到股票详情页面
                PingTracker.track("company.stockinformation");
                intent = new Intent(this, MoreStockInfoActivity.class);
                intent.putExtra(StringUtils.getResString(R.string.mCompanyName), companyName);
                intent.putExtra(StringUtils.getResString(R.string.mGraphid), graphId);
                intent.putExtra(StringUtils.getResString(R.string.stock_code_intent), stockName);
                startActivity(intent);
                break;
            case R.id.firm_detail_logo:
                // Opens the image viewer only when a logo address exists. The single address goes
                // in the image_urls extra with position 0.
                if (!StringUtils.isEmptyOrNull(logo)) {
                    intent = new Intent();
                    intent.putExtra("image_urls", logo);
                    intent.putExtra("position", 0);
                    intent.setClass(this, ShowWebImageActivity.class);
                    startActivity(intent);
                }
                break;
            // The dialog title and message come from bindRegStatus. Before base info loads, both
            // are null.
            case R.id.firm_detail_label_state:
                //企业经营状况
                AnalyticsEvents.trackEvent("firm_detail_stute");
                new IosAlertDialog(this, R.layout.ios_alertdialog_label)
                        .build()
                        .setTitle(stateDescription)
                        .setMessage(regStatusText)
                        .setPositiveTextColor(getResources().getColor(R.color.F3))
                        .setPositiveButton("我知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
                break;
            // bondInfo is either "name(code)" or the not-disclosed text, as set in bindRegStatus.
            case R.id.firm_detail_bond_type_tv:
                new IosAlertDialog(this, R.layout.ios_alertdialog_label).build()
                        .setTitle("股票信息")
                        .setMessage(bondInfo)
                        .setPositiveTextColor(getResources().getColor(R.color.F3))
                        .setPositiveButton("我知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }).show();
                break;
            case R.id.firm_detail_label_high_technology:
                AnalyticsEvents.trackEvent("firm_detail_stute");
                new IosAlertDialog(this, R.layout.ios_alertdialog_label).build()
                        .setTitle("高新企业")
                        .setMessage(StringUtils.getResString(R.string.high_tech_enterprise))
                        .setPositiveTextColor(getResources().getColor(R.color.F3))
                        .setPositiveButton("我知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }).show();
                break;
            case R.id.firm_detail_label_ex:
                new IosAlertDialog(this, R.layout.ios_alertdialog_label).build()
                        .setTitle("基金会")
                        .setMessage(StringUtils.getResString(R.string.label_type_foundation))
                        .setPositiveTextColor(getResources().getColor(R.color.F3))
                        .setPositiveButton("我知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }).show();
                break;
            // The dialog depends on entityType. Type 1 shows nothing, as showEntityTypeDialog has
            // no case for it.
            case R.id.firm_detail_label_type:
                showEntityTypeDialog();
                break;
            case R.id.firm_detail_label_oldname:
                new IosAlertDialog(this, R.layout.ios_alertdialog_label).build()
                        .setTitle("曾用名")
                        .setMessage(historyNames)
                        .setPositiveTextColor(getResources().getColor(R.color.F3))
                        .setPositiveButton("我知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }).show();
                break;
            // Builds the invoice-title dialog from firmName, taxNumber, phone and regLocation.
            // taxNumber is set only for type 1 entities.
            case R.id.tv_invoice_title:
                new DialogBuilder(this ,R.layout.invoice_title_dialog)
                        .createView()
                        .setTitle("发票抬头")
                        .setName(firmName).setTax(taxNumber).setPhone(phone).setAddress(regLocation)
                        .setPositiveTextColor(getResources().getColor(R.color.F3))
                        .setPositiveButton("我知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        }).show();

                break;

            case R.id.legal_ll:
            case R.id.firm_info_legal_tv:
                PingTracker.track("company.legalperson");
                AnalyticsEvents.trackEvent("Firm_Detail_Legal");
                // Nothing opens until legalBean exists and has non-zero ids for both the company
                // and the legal person.
                if (null == legalBean || 0 == legalBean.getCid() || 0 == legalBean.getLegalId()) {
                    return;
                }
                // For the legal person, type 1 opens a person page and type 2 opens another
                // instance of this screen with the legal id as its graph id. Any other type does
                // nothing.
                if (legalBean.getType() == 1) {
                    intent = new Intent(this, PersonDetailActivity.class);
                    intent.putExtra("hid", legalBean.getLegalId());
                    intent.putExtra("cid", legalBean.getCid());
                    startActivity(intent);
                } else if (legalBean.getType() == 2) {
                    intent = new Intent(context, FirmDetailActivity.class);
                    intent.putExtra(StringUtils.getResString(R.string.mGraphid), legalBean.getLegalId());
                    context.startActivity(intent);
                }

                break;
            case R.id.iv_base_info_phone:
            case R.id.tv_base_info_phone:
                // dialPhone ignores an empty or null number, so the phone row is safe to tap
                // before base info loads.
                dialPhone(phone);
                break;
            case R.id.rl_contact_info:
                PingTracker.track("company.moreinformation");
                // Uses the same next-action pattern as the stock block: while the flag is true,
                // the tap shows the contact panel.
                if (contactInfoExpanded) {
                    llContactInfo.setVisibility(View.VISIBLE);
                    rotateArrowUp(iconFirmAddress);
                } else {
                    llContactInfo.setVisibility(View.GONE);
                    rotateArrowDown(iconFirmAddress);
                }
                contactInfoExpanded = !contactInfoExpanded;

                break;
            case R.id.rl_base_info_web:
            case R.id.tv_base_info_web:
                // website is set only when the reply has a website list, so this guard blocks taps
                // while it is empty.
                if (!StringUtils.isEmptyOrNull(website)) {
                    intent = new Intent(this, WebDetailActivity.class);
                    intent.putExtra("artUrl", website);
                    startActivity(intent);
                }

                break;
            case R.id.rl_base_info_email:
            case R.id.tv_base_info_email:
                if (!StringUtils.isEmptyOrNull(email))
                    sendEmail(email);
                break;
            // Passes regLocation to the map screen even when it is null, because the text view
            // case has no emptiness check.
            case R.id.rl_base_info_address:
            case R.id.tv_base_info_address:
                intent = new Intent();
                intent.putExtra("bai_du_map_address", regLocation);
                intent.setClass(this, FirmBaiduMapActivity.class);
                startActivity(intent);
                break;
            case R.id.risk_assess_btn:
                AnalyticsEvents.trackEvent("COMPANY_RISK_EVALUA");
                if (AppPreferences.getInstance().isLoggedIn()) {
                    intent = new Intent(this, CompanyRiskEvaluatingActivity.class);
                    // In sample mode, the evaluation screen gets a fixed sample graph id and firm
                    // name instead of this company's.
                    if (isRiskSample) {
                        intent.putExtra("mGraphid", 22822L);
                        intent.putExtra("mFirmName", "北京百度网讯科技有限公司");
                    } else {
                        intent.putExtra("mGraphid", graphId);
                        intent.putExtra("mFirmName", firmName);
                    }
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Shows an explanation dialog for the entity type. Types 3 and 6 share the social-organisation
     * text, and type 1 or any other value shows nothing.
     */
    private void showEntityTypeDialog() {
        switch (entityType) {
            case 2:
                new IosAlertDialog(this, R.layout.ios_alertdialog_label).build()
                        .setTitle("香港企业")
                        .setMessage(StringUtils.getResString(R.string.label_type_hk))
                        .setPositiveTextColor(getResources().getColor(R.color.F3))
                        .setPositiveButton("我知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }).show();
                break;
            case 3:
            case 6:
                new IosAlertDialog(this, R.layout.ios_alertdialog_label).build()
                        .setTitle("社会组织")
                        .setMessage(StringUtils.getResString(R.string.label_type_org))
                        .setPositiveTextColor(getResources().getColor(R.color.F3))
                        .setPositiveButton("我知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }).show();
                break;
            case 4:
                new IosAlertDialog(this, R.layout.ios_alertdialog_label).build()
                        .setTitle("律师事务所")
                        .setMessage(StringUtils.getResString(R.string.label_type_law))
                        .setPositiveTextColor(getResources().getColor(R.color.F3))
                        .setPositiveButton("我知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }).show();
                break;
            case 5:
                new IosAlertDialog(this, R.layout.ios_alertdialog_label).build()
                        .setTitle("事业单位")
                        .setMessage(StringUtils.getResString(R.string.label_type_institution))
                        .setPositiveTextColor(getResources().getColor(R.color.F3))
                        .setPositiveButton("我知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }).show();
                break;
            default:
                break;
        }
    }

    /**
     * The overlay waits for base info, follow state, map check, stock data and risk. Shareholder,
     * staff, page-view and count replies do not gate it, so those sections can still be loading
     * after it disappears.
     */
    private void checkAllLoaded() {
        if (detailLoaded && attentionLoaded && mapLoaded && stockVolatilityLoaded && riskLoaded) {
            hideLoading();
        }
    }

    /**
     * Each branch casts rbResponse to the bean class that was registered for its code. The
     * base-info, map, risk, shareholder, staff and page-view branches null-check the reply; the
     * count, follow, monitor and stock branches dereference it directly.
     */
    @Override
    public void onSuccess(int what, RBResponse rbResponse) {
        switch (what) {
            // Builds five fresh lists and installs new adapters with the now-final entityType.
            // This branch sets no loaded flag; it only re-checks the overlay.
            case REQ_COMPANY_COUNT: {
                CompanyCountBean companyCountBean = (CompanyCountBean) rbResponse;
                if (companyCountBean.isOk()) {
                    CompanyCountBean.DataBean data = companyCountBean.getData();
                    ArrayList<ComCountBean> companyCounts = new ArrayList<>();
                    ArrayList<ComCountBean> developmentCounts = new ArrayList<>();
                    ArrayList<ComCountBean> riskCounts = new ArrayList<>();
                    ArrayList<ComCountBean> operateCounts = new ArrayList<>();
                    ArrayList<ComCountBean> ipCounts = new ArrayList<>();
                    fillCountLists(data, companyCounts, developmentCounts, riskCounts, operateCounts, ipCounts);
                    companyAdapter = new CompanyDetailTabAdapter(context, companyCounts, entityType);
                    developmentAdapter = new CompanyDataTabAdapter(context, developmentCounts, entityType);
                    riskAdapter = new RiskInfoGridAdapter(context, riskCounts, entityType);
                    operateAdapter = new CompanyInfoGridAdapter(context, operateCounts, entityType);
                    ipAdapter = new IntellectualPropertyGridAdapter(context, ipCounts, entityType);
                    firmInfoCompanyBackgroundGv.setAdapter(companyAdapter);
                    firmInfoCompanyDevelopmentGv.setAdapter(developmentAdapter);
                    firmInfoCompanyRiskInfoGv.setAdapter(riskAdapter);
                    firmInfoCompanyOperateInfoGv.setAdapter(operateAdapter);
                    firmInfoCompanyIntellectualPropertyGv.setAdapter(ipAdapter);

                } else {
                    // When the count reply is not OK, each grid gets an empty adapter, so no old
                    // tiles or counts remain.
                    companyAdapter = new CompanyDetailTabAdapter(context, null, entityType);
                    developmentAdapter = new CompanyDataTabAdapter(context, null, entityType);
                    riskAdapter = new RiskInfoGridAdapter(context, null, entityType);
                    operateAdapter = new CompanyInfoGridAdapter(context, null, entityType);
                    ipAdapter = new IntellectualPropertyGridAdapter(context, null, entityType);
                    firmInfoCompanyBackgroundGv.setAdapter(companyAdapter);
                    firmInfoCompanyDevelopmentGv.setAdapter(developmentAdapter);
                    firmInfoCompanyRiskInfoGv.setAdapter(riskAdapter);
                    firmInfoCompanyOperateInfoGv.setAdapter(operateAdapter);
                    firmInfoCompanyIntellectualPropertyGv.setAdapter(ipAdapter);
                }
                checkAllLoaded();
                break;
            }
            // The reply's data is the follow code that updateFollowState maps to flags and
            // bottom-bar UI. The flag is set even when the reply is not OK, so the overlay is not
            // blocked.
            case REQ_IS_FOLLOW: {//关注状态
                attentionLoaded = true;
                FirmAttentionResultData atData = (FirmAttentionResultData) rbResponse;
                if (atData.isOk()) {
                    updateFollowState(atData.data);

                }
                checkAllLoaded();
                break;
            }
            // Clears the overlay and then lets handleFollowResult read the result code.
            case REQ_DO_FOLLOW: {//关注结果
                hideLoading();
                FirmAttentionResultData resultData = (FirmAttentionResultData) rbResponse;
                handleFollowResult(resultData);
                break;
            }
            // The cancel reply carries a boolean result, which handleCancelFollowResult checks.
            case REQ_CANCEL_FOLLOW: {//取消关注结果
                hideLoading();
                CancelFollowBean resultData = (CancelFollowBean) rbResponse;
                handleCancelFollowResult(resultData);
                break;
            }
            case REQ_DO_MONITOR: {//监控结果
                hideLoading();
                FirmAttentionResultData resultData = (FirmAttentionResultData) rbResponse;
                handleMonitorResult(resultData);
                break;
            }
            case REQ_CANCEL_MONITOR: {//取消监控结果
                hideLoading();
                CancelFollowBean resultData = (CancelFollowBean) rbResponse;
                handleCancelMonitorResult(resultData);
                break;

            }
            // A null reply means no map. Otherwise a data value of 1 marks the map as available.
            case REQ_MAP_EXISTS: {//地图
                mapLoaded = true;
                if (rbResponse == null) {
                    mapAvailable = false;
                    firmOutMapLl.setVisibility(View.GONE);
                } else {
                    FirmMapSvgRequestResult requestResult = (FirmMapSvgRequestResult) rbResponse;
                    // The flag follows the server even for non-company types, so for a type 4
                    // reply with data 1, mapAvailable is true and the relation tile counts "1",
                    // but the panel stays hidden below.
                    mapAvailable = (requestResult.data == 1);
                    if (mapAvailable) {
                        firmOutMapLl.setVisibility(View.VISIBLE);
                    } else {
                        firmOutMapLl.setVisibility(View.GONE);
                    }
                    // Types 2 to 6 never show the map panel or the divider above the risk row,
                    // whatever the server answered.
                    if (entityType == 5 || entityType == 4 || entityType == 2 || entityType == 3 || entityType == 6) {
                        firmOutMapLl.setVisibility(View.GONE);
                        bottomLineOfRlrisk.setVisibility(View.GONE);
                    }
                }
                checkAllLoaded();
                break;
            }
            // On success, shows the stock block, starts or stops polling from the server flag, and
            // fills every price field. The login-required warning cancels the tagged requests and
            // closes the screen.
            case REQ_STOCK: {//股市波动信息
                stockVolatilityLoaded = true;
                StockVolatilityBean stockVolatilityBean = (StockVolatilityBean) rbResponse;
                if (stockVolatilityBean.isOk() && stockVolatilityBean.getData() != null) {
                    stockInfoShown = true;
                    StockVolatilityBean.DataBean data = stockVolatilityBean.getData();
                    blockStockInfoLl.setVisibility(View.VISIBLE);
                    // Stored before the timer decision so onResume can restart polling later from
                    // the same flag.
                    stockPollFlag = data.isFlag();
                    if (stockPollFlag) {
                        // A timer is created only when none exists, so at most one StockPollTask
                        // runs. The first poll fires six seconds after scheduling and then every
                        // six seconds.
                        if (stockTimer == null) {
                            stockTimer = new Timer();
                            LogUtils.debug("开启上市信息轮询" + firmName);
                            stockTimer.schedule(new StockPollTask(), 6000L, 6000L);
                        }
                    } else {
                        if (stockTimer != null) {
                            LogUtils.debug("停止上市信息轮询" + firmName);
                            stockTimer.cancel();
                            stockTimer = null;
                        }
                    }
                    stockUpdataTimeTv.setText("更新时间:" + data.getTimeshow());

                    // Appends the code in full-width brackets when one exists. A name "ABC" with
                    // code "600000" gives "ABC（600000）", and an empty code gives just "ABC".
                    stockName = data.getStockname() + (StringUtils.isEmptyOrNull(data.getStockcode()) ? "" : ("（" + data.getStockcode() + "）"));
                    stockTitleTv.setText(stockName);
                    // A stop value of "1" hides the price, change and rate views and shows the
                    // stop label instead.
                    if ("1".equals(data.getStop())) {

                        hexmCurPriceTv.setVisibility(View.GONE);
                        hexmFloatPriceTv.setVisibility(View.GONE);
                        hexmFloatRateTv.setVisibility(View.GONE);
                        stopTv.setVisibility(View.VISIBLE);
                    } else {
                        hexmCurPriceTv.setVisibility(View.VISIBLE);
                        hexmFloatPriceTv.setVisibility(View.VISIBLE);
                        hexmFloatRateTv.setVisibility(View.VISIBLE);
                        stopTv.setVisibility(View.GONE);
                    }
                    // A change containing "-" gets the down colour and down icon. Any other value
                    // gets the up colour, the up icon and two leading spaces. For example, "-0.12"
                    // is shown as falling and "0.12" is shown as "  0.12".
                    if (!StringUtils.isEmptyOrNull(data.getHexm_float_price())) {
                        if (data.getHexm_float_price().contains("-")) {
                            hexmCurPriceTv.setTextColor(UiUtils.getColor(R.color.F1));
                            Drawable trendIcon = getResources().getDrawable(R.drawable.stock_down_default);
                            // setCompoundDrawables uses the drawable's own bounds, so the bounds
                            // must be set first or the icon draws with zero size. The top of 3
                            // pixels moves the icon's top edge down slightly.
                            trendIcon.setBounds(0, 3, trendIcon.getMinimumWidth(), trendIcon.getMinimumHeight());
                            hexmCurPriceTv.setCompoundDrawables(trendIcon, null, null, null);
                            hexmFloatPriceTv.setTextColor(UiUtils.getColor(R.color.F1));
                            hexmFloatRateTv.setTextColor(UiUtils.getColor(R.color.F1));
                            hexmCurPriceTv.setText(data.getHexm_curPrice());
                            hexmFloatPriceTv.setText(data.getHexm_float_price());
                        } else {
                            Drawable trendIcon = getResources().getDrawable(R.drawable.stock_up_default);
                            trendIcon.setBounds(0, 3, trendIcon.getMinimumWidth(), trendIcon.getMinimumHeight());
                            hexmCurPriceTv.setCompoundDrawables(trendIcon, null, null, null);
                            hexmCurPriceTv.setTextColor(UiUtils.getColor(R.color.D7));
                            hexmFloatPriceTv.setTextColor(UiUtils.getColor(R.color.D7));
                            hexmFloatRateTv.setTextColor(UiUtils.getColor(R.color.D7));
                            hexmCurPriceTv.setText(data.getHexm_curPrice());
                            hexmFloatPriceTv.setText("  " + data.getHexm_float_price());
                        }
                    }
                    hexmFloatRateTv.setText("(" + data.getHexm_float_rate() + ")");
                    tmaxpriceTv.setText(data.getTmaxprice());
                    topenpriceTv.setText(data.getTopenprice());
                    thighpriceTv.setText(data.getThighprice());
                    tvalueTv.setText(data.getTvalue());
                    tamountTv.setText(data.getTamount());
                    tminpriceTv.setText(data.getTminprice());
                    ppriceTv.setText(data.getPprice());
                    tlowpriceTv.setText(data.getTlowprice());
                    flowvalueTv.setText(data.getFlowvalue());
                    tamounttotalTv.setText(data.getTamounttotal());
                } else if (stockVolatilityBean.isWarn() && "无数据".equals(stockVolatilityBean.getMessage())) {
                    // This warning text ("no data") means the company has no stock listing, so the
                    // block is hidden without a toast.
                    stockInfoShown = false;
                    blockStockInfoLl.setVisibility(View.GONE);
                } else if (stockVolatilityBean.isWarn() && "mustlogin".equals(stockVolatilityBean
                        .getMessage())) {
                    // A login-required warning cancels the other tagged requests before finishing,
                    // so no later reply touches this screen once it closes.
                    stockInfoShown = false;
                    blockStockInfoLl.setVisibility(View.GONE);
                    RequestManager.cancel(tag);
                    onLoginRequired();
                    finish();
                } else {
                    // Any other failure hides the block and shows the server message when there is
                    // one.
                    stockInfoShown = false;
                    blockStockInfoLl.setVisibility(View.GONE);
                    if (!StringUtils.isEmptyOrNull(stockVolatilityBean.getMessage())) {
                        ToastUtils.showToast(stockVolatilityBean.getMessage());
                    }
                }
                checkAllLoaded();
                break;
            }
            // Repeats the first-load rendering for each timed refresh, without loaded flags or the
            // overlay. Non-OK replies are ignored, and the stockName field is not updated here.
            case REQ_STOCK_POLL: {
                StockVolatilityBean stockVolatilityBean = (StockVolatilityBean) rbResponse;
                if (stockVolatilityBean.isOk() && stockVolatilityBean.getData() != null) {
                    StockVolatilityBean.DataBean data = stockVolatilityBean.getData();
                    if (data.isFlag()) {
                        if (stockTimer == null) {
                            stockTimer = new Timer();
                            LogUtils.debug("开启上市信息轮询" + firmName);
                            stockTimer.schedule(new StockPollTask(), 6000L, 6000L);
                        }
                    } else {
                        if (stockTimer != null) {
                            stockTimer.cancel();
                            stockTimer = null;
                            LogUtils.debug("停止上市信息轮询" + firmName);
                        }
                    }
                    // The flag is saved after the timer is started or stopped, so onResume and
                    // onPause see the server's latest choice.
                    stockPollFlag = data.isFlag();
                    stockUpdataTimeTv.setText("更新时间:" + data.getTimeshow());
                    stockTitleTv.setText(data.getStockname() + (StringUtils.isEmptyOrNull(data.getStockcode()) ? "" :
                            "（" + data.getStockcode() + "）"));
                    if ("1".equals(data.getStop())) {
                        hexmCurPriceTv.setVisibility(View.GONE);
                        hexmFloatPriceTv.setVisibility(View.GONE);
                        hexmFloatRateTv.setVisibility(View.GONE);
                        stopTv.setVisibility(View.VISIBLE);
                    } else {
                        hexmCurPriceTv.setVisibility(View.VISIBLE);
                        hexmFloatPriceTv.setVisibility(View.VISIBLE);
                        hexmFloatRateTv.setVisibility(View.VISIBLE);
                        stopTv.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmptyOrNull(data.getHexm_float_price())) {
                        if (data.getHexm_float_price().contains("-")) {
                            hexmCurPriceTv.setTextColor(UiUtils.getColor(R.color.F1));
                            hexmFloatPriceTv.setTextColor(UiUtils.getColor(R.color.F1));
                            hexmFloatRateTv.setTextColor(UiUtils.getColor(R.color.F1));

                            hexmCurPriceTv.setText(data.getHexm_curPrice());
                            Drawable trendIcon = getResources().getDrawable(R.drawable.stock_down_default);
                            trendIcon.setBounds(0, 3, trendIcon.getMinimumWidth(), trendIcon.getMinimumHeight());
                            hexmCurPriceTv.setCompoundDrawables(trendIcon, null, null, null);
                            hexmFloatPriceTv.setText(data.getHexm_float_price());
                        } else {
                            hexmCurPriceTv.setTextColor(UiUtils.getColor(R.color.D7));
                            hexmFloatPriceTv.setTextColor(UiUtils.getColor(R.color.D7));
                            hexmFloatRateTv.setTextColor(UiUtils.getColor(R.color.D7));
                            hexmCurPriceTv.setText(data.getHexm_curPrice());
                            Drawable trendIcon = getResources().getDrawable(R.drawable.stock_up_default);
                            trendIcon.setBounds(0, 3, trendIcon.getMinimumWidth(), trendIcon.getMinimumHeight());
                            hexmCurPriceTv.setCompoundDrawables(trendIcon, null, null, null);
                            hexmFloatPriceTv.setText("  " + data.getHexm_float_price());
                        }
                    }
                    hexmFloatRateTv.setText("(" + data.getHexm_float_rate() + ")");
                    tmaxpriceTv.setText(data.getTmaxprice());
                    topenpriceTv.setText(data.getTopenprice());
                    thighpriceTv.setText(data.getThighprice());
                    tvalueTv.setText(data.getTvalue());
                    tamountTv.setText(data.getTamount());
                    tminpriceTv.setText(data.getTminprice());
                    ppriceTv.setText(data.getPprice());
                    tlowpriceTv.setText(data.getTlowprice());
                    flowvalueTv.setText(data.getFlowvalue());
                    tamounttotalTv.setText(data.getTamounttotal());
                }
                break;
            }
            // Sets riskLoaded before any check, so a null or failed reply still lets the overlay
            // close.
            case REQ_RISK: {
                riskLoaded = true;
                //风险评估结果
                if (rbResponse != null) {
                    if (rbResponse.isOk()) {
                        CompanyRisk.DataBean data = ((CompanyRisk) rbResponse).getData();
                        if (data != null) {
                            bindRiskInfo(data);
                        }
                    } else if (rbResponse.isWarn()) {
                        // A login-required warning asks for login, cancels the tagged requests and
                        // finishes the screen.
                        if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())) {
                            onLoginRequired();
                            RequestManager.cancel(tag);
                            finish();
                        } else if (!StringUtils.isEmptyOrNull(rbResponse.getMessage())) {
                            ToastUtils.showToast(rbResponse.getMessage());
                        }
                    } else {
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                checkAllLoaded();
                break;
            }

            // Shows up to five shareholder tiles. When this section and the staff section are both
            // empty, the combined block is hidden. Unlike the other hiding paths, a successful
            // fill never sets shareholderLoaded.
            case REQ_HOLDER: {//股东信息
                if (rbResponse != null) {
                    if (rbResponse.isOk()) {
                        boolean showLastItem = true;
                        HolderInfoBean holderInfoBean = (HolderInfoBean) rbResponse;
                        // With no data, the section is hidden. The combined block is hidden only
                        // once the staff side has also reported empty.
                        if (holderInfoBean.getData() == null) {
                            shareholderLoaded = true;
                            shareholderLl.setVisibility(View.GONE);

                            if (staffLoaded && shareholderLoaded) {
                                shareholderStaffLl.setVisibility(View.GONE);
                            }

                        } else {
                            HolderInfoBean.DataBean data = ((HolderInfoBean) rbResponse).getData();
                            List<HolderInfoBean.DataBean.ResultBean> result = data.getResult();
                            List<FirmHolderRvData> list = new ArrayList<>();
                            // The return leaves onSuccess entirely. That is harmless here, because
                            // nothing follows the switch.
                            if (result == null || result.size() == 0) {
                                shareholderLoaded = true;
                                shareholderLl.setVisibility(View.GONE);

                                if (staffLoaded && shareholderLoaded) {
                                    shareholderStaffLl.setVisibility(View.GONE);
                                }
                                return;
                            }
                            // More than five results give four real tiles plus a "more" tile at
                            // position 4. Seven shareholders therefore give five tiles, while
                            // exactly five give five real tiles and no "more" tile.
                            if (result.size() > 5) {
                                for (int i = 0; i < 4; i++) {
                                    FirmHolderRvData firmHolderRvData = new FirmHolderRvData(result.get(i), 0);
                                    list.add(firmHolderRvData);

                                }
                                FirmHolderRvData firmHolderRvData = new FirmHolderRvData(null, 1);
                                list.add(firmHolderRvData);


                            } else {
                                showLastItem = false;
                                for (HolderInfoBean.DataBean.ResultBean resultBean : result) {
                                    FirmHolderRvData firmHolderRvData = new FirmHolderRvData(resultBean, 0);
                                    list.add(firmHolderRvData);

                                }
                            }
                            // The shareholder list scrolls horizontally.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                            // 设置水平
                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            shareholderRv.setLayoutManager(layoutManager);
                            FirmHolderAdapter adapter = new FirmHolderAdapter(this, list);
                            shareholderRv.setAdapter(adapter);
                            // The local variable is copied into an effectively final value so the
                            // anonymous click listener can capture it.
                            boolean finalShowLastItem = showLastItem;
                            adapter.setOnItemClickListener(new CommonListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    PingTracker.track("company.shareholder");
                                    // Position 4 is the "more" tile only when the list was cut
                                    // short. Otherwise position 4 is a real shareholder.
                                    if (finalShowLastItem && position == 4) {
                                        Intent intent = new Intent(context, HolderInfoActivity.class);
                                        intent.putExtra(StringUtils
                                                .getResString(R.string.mCompanyName), firmName);
                                        intent.putExtra(StringUtils
                                                .getResString(R.string.mGraphid), firmGraphId);
                                        startActivity(intent);
                                    } else {
                                        HolderInfoBean.DataBean.ResultBean resultBean = list.get(position)
                                                .getResultBean();
                                        // Ids arrive as strings. Empty or "0" ids do nothing, and
                                        // any other id must be numeric, because Long.valueOf below
                                        // throws on anything else.
                                        if (resultBean == null || StringUtils.isEmptyOrNull(resultBean.getId())
                                                || "0"
                                                .equals(resultBean.getId())) {
                                            return;
                                        }
                                        // For shareholders, type 2 opens a person and type 1 opens
                                        // a company, the reverse of the legal-person mapping in
                                        // onClick.
                                        if (resultBean.getType() == 2) {
                                            Intent intent = new Intent(context, PersonDetailActivity.class);
                                            intent.putExtra("hid", StringUtils
                                                    .isEmptyOrNull(resultBean.getId()) ? 0 : Long
                                                    .valueOf(resultBean
                                                            .getId()));
                                            intent.putExtra("cid",
                                                    firmGraphId);
                                            startActivity(intent);

                                        } else if (resultBean.getType() == 1) {
                                            Intent intent = new Intent(context, FirmDetailActivity.class);
                                            intent.putExtra(StringUtils.getResString(R.string.mGraphid),
                                                    StringUtils
                                                            .isEmptyOrNull(resultBean.getId()) ? 0 : Long.valueOf(resultBean
                                                    .getId()));
                                            context.startActivity(intent);
                                        }

                                    }

                                }
                            });
                            shareholderStaffLl.setVisibility(View.VISIBLE);
                            shareholderLl.setVisibility(View.VISIBLE);
                        }
                    } else {
                        shareholderLoaded = true;
                        shareholderLl.setVisibility(View.GONE);
                        if (staffLoaded && shareholderLoaded) {
                            shareholderStaffLl.setVisibility(View.GONE);
                        }

                    }

                }
                break;
            }
            // Follows the same up-to-five-tiles layout as the shareholder branch, with numeric
            // ids.
            case REQ_STAFF: {//主要人员
                if (rbResponse != null) {
                    if (rbResponse.isOk()) {
                        StaffBean staffBean = (StaffBean) rbResponse;
                        if (staffBean.getData() != null) {
                            // setEmptyState and stateHidden come from the base class. This call
                            // runs as soon as the staff data exists, even before the list is
                            // checked for emptiness.
                            setEmptyState(stateHidden);
                            boolean showLastItem = true;
                            StaffBean.DataBean data = ((StaffBean) rbResponse).getData();
                            List<StaffBean.DataBean.ResultBean> result = data.getResult();
                            List<FirmStaffRvData> list = new ArrayList<>();
                            if (result == null || result.size() == 0) {
                                staffLoaded = true;
                                staffLl.setVisibility(View.GONE);

                                if (staffLoaded && shareholderLoaded) {
                                    shareholderStaffLl.setVisibility(View.GONE);
                                }

                                return;
                            }
                            // Uses the same cut as shareholders: more than five entries give four
                            // tiles plus a "more" tile at position 4.
                            if (result.size() > 5) {
                                for (int i = 0; i < 4; i++) {
                                    FirmStaffRvData firmStaffRvData = new FirmStaffRvData(result.get(i), 0);
                                    list.add(firmStaffRvData);

                                }
                                FirmStaffRvData firmStaffRvData = new FirmStaffRvData(null, 1);
                                list.add(firmStaffRvData);


                            } else {
                                showLastItem = false;
                                for (StaffBean.DataBean.ResultBean resultBean : result) {
                                    FirmStaffRvData firmStaffRvData = new FirmStaffRvData(resultBean, 0);
                                    list.add(firmStaffRvData);

                                }
                            }
                            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                            // 设置水平
                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            staffRv.setLayoutManager(layoutManager);
                            FirmStaffAdapter adapter = new FirmStaffAdapter(this, list);
                            staffRv.setAdapter(adapter);
                            boolean finalShowLastItem = showLastItem;
                            adapter.setOnItemClickListener(new CommonListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    PingTracker.track("company.staff");
                                    if (finalShowLastItem && position == 4) {
                                        Intent intent = new Intent(context, StaffListActivity.class);
                                        intent.putExtra(StringUtils
                                                .getResString(R.string.mCompanyName), firmName);
                                        intent.putExtra(StringUtils
                                                .getResString(R.string.mGraphid), firmGraphId);
                                        startActivity(intent);
                                    } else {
                                        StaffBean.DataBean.ResultBean resultBean = list.get(position)
                                                .getResultBean();
                                        // Staff ids are numeric. An id of 0 or a type of 0 means
                                        // the tile has no target.
                                        if (resultBean == null || resultBean.getId() == 0 || resultBean.getType() ==
                                                0) {
                                            return;
                                        }
                                        // Staff use the same type mapping as shareholders: 2 opens
                                        // a person and 1 opens a company.
                                        if (resultBean.getType() == 2) {
                                            Intent intent = new Intent(context, PersonDetailActivity.class);
                                            intent.putExtra("hid", resultBean.getId());
                                            intent.putExtra("cid",
                                                    firmGraphId);
                                            startActivity(intent);

                                        } else if (resultBean.getType() == 1) {
                                            Intent intent = new Intent(context, FirmDetailActivity.class);
                                            intent.putExtra(StringUtils.getResString(R.string.mGraphid),
                                                    resultBean.getId());
                                            context.startActivity(intent);
                                        }

                                    }
                                }
                            });
                            shareholderStaffLl.setVisibility(View.VISIBLE);
                            staffLl.setVisibility(View.VISIBLE);
                        } else {
                            staffLoaded = true;
                            staffLl.setVisibility(View.GONE);
                            if (staffLoaded && shareholderLoaded) {
                                shareholderStaffLl.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        staffLoaded = true;
                        staffLl.setVisibility(View.GONE);
                        if (staffLoaded && shareholderLoaded) {
                            shareholderStaffLl.setVisibility(View.GONE);
                        }

                    }

                }
                break;
            }
            // Sets detailLoaded first. An OK reply with data binds everything and triggers the
            // count request.
            case REQ_BASE_INFO: {//企业详情
                detailLoaded = true;
                if (rbResponse != null) {
                    if (rbResponse.isOk()) {

                        CompanyDetailBaseBean.DataBean data = ((CompanyDetailBaseBean) rbResponse).getData();
                        // An OK reply without data shows a no-data toast and hides the report
                        // button. In that case the count request is never sent.
                        if (data == null) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            bottomRlReport.setVisibility(View.GONE);
                        } else {
                            bindBaseInfo(data);

                        }
                    } else if (rbResponse.isWarn()) {
                        bottomRlReport.setVisibility(View.GONE);
                        // A login-required warning gets the same treatment as in the risk branch:
                        // login, cancel the tagged requests, finish.
                        if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())) {
                            onLoginRequired();
                            RequestManager.cancel(tag);
                            finish();
                        } else if (!StringUtils.isEmptyOrNull(rbResponse.getMessage())) {
                            ToastUtils.showToast(rbResponse.getMessage());
                        }
                    } else {
                        bottomRlReport.setVisibility(View.GONE);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                checkAllLoaded();
                break;
            }
            // The page-view row appears only for an OK reply with non-empty text. Every other
            // case, including a null reply, hides it.
            case REQ_PV: {//企业资料浏览次数
                FirmPvBean pvBean = (FirmPvBean) rbResponse;
                if (pvBean != null && pvBean.isOk() && !StringUtils.isEmptyOrNull(pvBean.getData())) {
                    firmPvLl.setVisibility(View.VISIBLE);
                    firmPvTv.setText(pvBean.getData());
                } else {
                    firmPvLl.setVisibility(View.GONE);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Any non-zero flag hides the whole risk row. A flag of 0 shows the two risk counts and sets
     * the button label and sample mode.
     */
    private void bindRiskInfo(CompanyRisk.DataBean data) {
        int flag = data.getFlag();
        // The else branch handles flag 0, the only value that reaches it.
        if (flag != 0) {
            llRisk.setVisibility(View.GONE);
        } else if (flag == 0) {
            int internal = data.getInternal();
            int external = data.getExternal();
            //如果数据为0显示
            if (internal == 0 && external == 0) {
                // With both counts zero, the button becomes the sample button. For example,
                // internal 3 and external 0 give "view details", with the own count showing 3 and
                // the related side showing its empty label.
                riskAssessBtn.setBackground(UiUtils.getAppResources().getDrawable(R.drawable.rectangle_scb_h5_a10_4));
                riskAssessBtn.setTextColor(UiUtils.getColor(R.color.H5));
                riskAssessBtn.setText("风险样例");
                isRiskSample = true;
            } else {
                riskAssessBtn.setBackground(UiUtils.getAppResources().getDrawable(R.drawable.rectangle_scb_h5_a10_4));
                riskAssessBtn.setTextColor(UiUtils.getColor(R.color.H5));
                riskAssessBtn.setText("查看详情");
                isRiskSample = false;
            }

            // Each count of zero shows its empty label instead of the animated count row.
            if (internal == 0) {
                ownCountLL.setVisibility(View.GONE);
                ownCountEmpty.setVisibility(View.VISIBLE);
            } else {
                ownCount.setText("" + internal);
                ownCountLL.setVisibility(View.VISIBLE);
                ownCountEmpty.setVisibility(View.GONE);
            }
            if (external == 0) {
                relativeCountEmpty.setVisibility(View.VISIBLE);
                relativeCountLl.setVisibility(View.GONE);
            } else {
                relativeCount.setText("" + external);
                relativeCountEmpty.setVisibility(View.GONE);
                relativeCountLl.setVisibility(View.VISIBLE);
            }
            riskAssessTime.setVisibility(View.GONE);
            saleIconSdv.setVisibility(View.GONE);
            llRisk.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds tiles to the five lists in the order they appear on screen. The background and
     * development lists depend on entityType; the risk, operating and intellectual-property lists
     * are the same for every type.
     */
    private void fillCountLists(CompanyCountBean.DataBean data, List<ComCountBean> companyCounts, List<ComCountBean>
            developmentCounts, List<ComCountBean> riskCounts, List<ComCountBean> operateCounts, List<ComCountBean> ipCounts) {
        // Any null argument leaves all five lists empty, so the grids show nothing instead of
        // failing.
        if (data == null || companyCounts == null || developmentCounts == null || riskCounts == null || operateCounts == null ||
                ipCounts == null) {
            return;
        }
        // A type 1 company gets nine background tiles, including stock structure and nearby peers.
        // Types 2 and 5 share a seven-tile background list and type 1's development list.
        if (entityType == 1) {
            //企业发展
            developmentCounts.add(new ComCountBean("融资历史", data.getCompanyRongzi(), 0));
            developmentCounts.add(new ComCountBean("投资事件", data.getJigouTzanli(), 0));
            developmentCounts.add(new ComCountBean("核心团队", data.getCompanyTeammember()));
            developmentCounts.add(new ComCountBean("企业业务", data.getCompanyProduct()));
            developmentCounts.add(new ComCountBean("竞品信息", data.getCompanyJingpin()));

            //企业信息
            companyCounts.add(new ComCountBean("工商信息", "1", 0, false));
            // The relation tile's count comes from mapAvailable at this moment, "1" or "0", not
            // from the count reply. The business-info tile is always "1", so it is always
            // tappable.
            companyCounts.add(new ComCountBean("企业关系", mapAvailable ? "1" : "0", 0, false));
            companyCounts.add(new ComCountBean("股东信息", data.getHolderCount()));
            // The stock-structure tile is fixed at "1", so its only gate is the login check in the
            // click listener.
            companyCounts.add(new ComCountBean("股权结构", "1", 2, false));

            companyCounts.add(new ComCountBean("主要人员", data.getStaffCount()));
            companyCounts.add(new ComCountBean("对外投资", data.getInverstCount()));
            companyCounts.add(new ComCountBean("变更记录", data.getChangeCount()));
            companyCounts.add(new ComCountBean("企业年报", data.getReportCount()));
            companyCounts.add(new ComCountBean("附近同行", data.getProxyPeersStatus(), 1, false));
        } else if (entityType == 5 || entityType == 2) {
            //企业发展
            developmentCounts.add(new ComCountBean("融资历史", data.getCompanyRongzi(), 0));
            developmentCounts.add(new ComCountBean("投资事件", data.getJigouTzanli(), 0));
            developmentCounts.add(new ComCountBean("核心团队", data.getCompanyTeammember()));
            developmentCounts.add(new ComCountBean("企业业务", data.getCompanyProduct()));
            developmentCounts.add(new ComCountBean("竞品信息", data.getCompanyJingpin()));

            //企业信息
            companyCounts.add(new ComCountBean("工商信息", "1", 0, false));
            companyCounts.add(new ComCountBean("企业关系", mapAvailable ? "1" : "0", 0, false));
            companyCounts.add(new ComCountBean("股东信息", data.getHolderCount()));
            companyCounts.add(new ComCountBean("主要人员", data.getStaffCount()));
            companyCounts.add(new ComCountBean("对外投资", data.getInverstCount()));
            companyCounts.add(new ComCountBean("变更记录", data.getChangeCount()));
            companyCounts.add(new ComCountBean("企业年报", data.getReportCount()));
        } else if (entityType == 3) {
            // 企业发展
            developmentCounts.add(new ComCountBean("成立公示", data.getEstablishCount(), 0, true));
            developmentCounts.add(new ComCountBean("注销公示", data.getCancellationCount(), 0, true));
            developmentCounts.add(new ComCountBean("年检结果", data.getAnnualCheckCount(), 1, true));
            developmentCounts.add(new ComCountBean("评估信息", data.getEvaluationCount(), 1, true));
            developmentCounts.add(new ComCountBean("表彰信息", data.getHonoraryCount(), 0, true));
            // 企业信息
            companyCounts.add(new ComCountBean("工商信息", "1", 0, false));
            companyCounts.add(new ComCountBean("企业关系", mapAvailable ? "1" : "0", 0, false));

            companyCounts.add(new ComCountBean("股东信息", data.getHolderCount()));
            companyCounts.add(new ComCountBean("主要人员", data.getStaffCount()));
            companyCounts.add(new ComCountBean("对外投资", data.getInverstCount()));
            companyCounts.add(new ComCountBean("变更记录", data.getChangeCount()));
            companyCounts.add(new ComCountBean("企业年报", data.getReportCount()));
        } else if (entityType == 4) {
            developmentCounts.add(new ComCountBean("代理客户", data.getCustomerTotal(), 1, true));
            developmentCounts.add(new ComCountBean("代理案件", data.getCaseTotal(), 1, true));
            // 企业信息
            companyCounts.add(new ComCountBean("工商信息", "1", 0, false));
            companyCounts.add(new ComCountBean("企业关系", mapAvailable ? "1" : "0", 0, false));

            companyCounts.add(new ComCountBean("股东信息", data.getHolderCount()));
            companyCounts.add(new ComCountBean("主要人员", data.getStaffCount()));
            companyCounts.add(new ComCountBean("对外投资", data.getInverstCount()));
            companyCounts.add(new ComCountBean("变更记录", data.getChangeCount()));
            companyCounts.add(new ComCountBean("企业年报", data.getReportCount()));
        } else if (entityType == 6) {
            developmentCounts.add(new ComCountBean("成立公示", data.getEstablishCount(), 0, true));
            developmentCounts.add(new ComCountBean("注销公示", data.getCancellationCount(), 0, true));
            developmentCounts.add(new ComCountBean("年检结果", data.getAnnualCheckCount(), 1, true));
            developmentCounts.add(new ComCountBean("评估信息", data.getEvaluationCount(), 1, true));
            developmentCounts.add(new ComCountBean("表彰信息", data.getHonoraryCount(), 0, true));
            developmentCounts.add(new ComCountBean("财务数据", data.getFinanceCount(), 1, true));
            developmentCounts.add(new ComCountBean("财务年度", data.getFinanceYearCount(), 1, true));
            developmentCounts.add(new ComCountBean("项目信息", data.getProjectCount(), 1, true));
            // 企业信息
            companyCounts.add(new ComCountBean("工商信息", "1", 0, false));
            companyCounts.add(new ComCountBean("企业关系", mapAvailable ? "1" : "0", 0, false));
            companyCounts.add(new ComCountBean("理事会", data.getDirectorCount(), 1));
            companyCounts.add(new ComCountBean("监事会", data.getSupervisorCount(), 1));
            companyCounts.add(new ComCountBean("对外投资", data.getInverstCount()));
            companyCounts.add(new ComCountBean("变更记录", data.getChangeCount()));
            companyCounts.add(new ComCountBean("企业年报", data.getReportCount()));
        }
        //风险信息
        riskCounts.add(new ComCountBean("法律诉讼", data.getLawsuitCount(), 2));
        // The same twelve risk tiles are added for every type. The trailing int and boolean
        // arguments vary per tile and are not read in this class.
        riskCounts.add(new ComCountBean("法院公告", data.getCourtCount()));
        riskCounts.add(new ComCountBean("失信信息", data.getDishonest()));
        riskCounts.add(new ComCountBean("被执行人", data.getZhixing()));
        riskCounts.add(new ComCountBean("行政处罚", data.getPunishmentAll()));
        riskCounts.add(new ComCountBean("严重违法", data.getIllegalCount()));
        riskCounts.add(new ComCountBean("股权出质", data.getEquityCount(), 0));
        riskCounts.add(new ComCountBean("动产抵押", data.getMortgageCount()));
        riskCounts.add(new ComCountBean("欠税公告", data.getOwnTaxCount()));
        riskCounts.add(new ComCountBean("经营异常", data.getAbnormalCount()));
        riskCounts.add(new ComCountBean("开庭公告", data.getAnnouncementCount(), 1));
        riskCounts.add(new ComCountBean("司法拍卖", data.getJudicialSaleCount(), 1));
        //经营状况
        operateCounts.add(new ComCountBean("招聘信息", data.getRecruitCount(), 2));
        // All ten operating tiles are added for every entity type. Their labels must match the
        // cases in operateItemClickListener.
        operateCounts.add(new ComCountBean("债券信息", data.getBondCount()));
        operateCounts.add(new ComCountBean("税务评级", data.getTaxCreditCount()));
        operateCounts.add(new ComCountBean("购地信息", data.getGoudiCount()));
        operateCounts.add(new ComCountBean("招投标", data.getBidCount()));
        operateCounts.add(new ComCountBean("资质证书", data.getCertificateCount()));
        operateCounts.add(new ComCountBean("抽查检查", data.getCheckCount()));
        operateCounts.add(new ComCountBean("产品信息", data.getProductinfo()));
        operateCounts.add(new ComCountBean("进出口信用", data.getImportAndExportCount(), 1, false));
        operateCounts.add(new ComCountBean("微信公众号", data.getWeChatCount(), 1));

        //知识产权
        ipCounts.add(new ComCountBean("商标信息", data.getTmCount()));
        // The four intellectual-property tiles close the lists and match the cases in
        // ipItemClickListener.
        ipCounts.add(new ComCountBean("专利信息", data.getPatentCount()));
        ipCounts.add(new ComCountBean("著作权", data.getCpoyRCountAll(), 1));
        ipCounts.add(new ComCountBean("网站备案", data.getIcpCount()));

    }

    /**
     * Binds the header, labels, contact rows and three info lines for the entity type. It also
     * sends the count request and copies the reply's ids and strings into fields that later clicks
     * read.
     */
    private void bindBaseInfo(CompanyDetailBaseBean.DataBean data) {
        if (data != null) {
            //高新企业标签
            if (!StringUtils.isEmptyOrNull(data.getIsHightTech()) && !"0".equals(data.getIsHightTech())) {
                // The high-tech label shows for any value other than empty or "0".
                firmDetailLabelHighTechnology.setVisibility(View.VISIBLE);
            } else {
                firmDetailLabelHighTechnology.setVisibility(View.GONE);
            }
            //set entity type
            setEntityType(data.getEntityType() == 0 ? 1 : data.getEntityType());

            //获取对应企业的数量内容
            Map<String, String> params = new HashMap<>();
            // setEntityType runs before this request, so when the count reply arrives,
            // fillCountLists and the new adapters see the final type.
            params.put("id", "" + graphId);
            RequestManager.getRequest("https://api.example/services/v3/expanse/allCountV3", params, CompanyCountBean.class,
                    REQ_COMPANY_COUNT, this, false).setTag(tag);

            // firmName and the inherited companyName are set to the same value here. Intents read
            // one or the other.
            firmName = data.getName();
            companyName = firmName;
            // From this point firmGraphId matches graphId, so intents built later pass the real id
            // instead of 0.
            firmGraphId = graphId;
            phone = data.getPhoneNumber();
            email = data.getEmail();
            regNumber = data.getRegNumber();
            regLocation = data.getRegLocation();
            regInstitute = data.getRegInstitute();
            baseAddress = data.getBase();
            updateTimes = data.getUpdateTimes();
            websiteList = data.getWebsiteList();
            uuid = data.getUuid();
            lastUpdateTime = updateTimes;
            logo = data.getLogo();
            // The logo loads only for a non-empty address. The same value feeds the logo viewer
            // click.
            if (!StringUtils.isEmptyOrNull(logo)) {
                logoIv.setImageURI(logo);
            }

            //设置联系方式详细信息
            bindContactInfo(data);

            if (StringUtils.isEmptyOrNull(data.getHistoryNames())) {
                firmDetailLabelOldname.setVisibility(View.GONE);
            } else {
                firmDetailLabelOldname.setVisibility(View.VISIBLE);
                historyNames = data.getHistoryNames();
            }
            // Types 2 to 6 hide the map panel, its divider and the tax subhead. This does not
            // change mapAvailable.
            if (entityType == 4 || entityType == 6 || entityType == 2 || entityType == 3 || entityType == 5) {
                firmOutMapLl.setVisibility(View.GONE);
                bottomLineOfRlrisk.setVisibility(View.GONE);
                llSubhead.setVisibility(View.INVISIBLE);
            }
            //判断是否有报告
            if (data.isHaveReport()) {
                // The report button reflects the reply's report flag. Other branches of onSuccess
                // also hide it on failure.
                bottomRlReport.setVisibility(View.VISIBLE);
            } else {
                bottomRlReport.setVisibility(View.GONE);
            }
            // With no equity address, the static background shows. Otherwise a Fresco controller
            // loads the image, and its failure listener restores the same background.
            if (StringUtils.isEmptyOrNull(data.getEquityUrl())) {
                firmOutStockIv.setBackground(UiUtils.getDrawable(R.drawable.firm_detail_map_bg2));
            } else {
                // Only onFailure is overridden, so a successful load keeps whatever the controller
                // shows.
                BaseControllerListener listener = new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        firmOutStockIv.setBackground(UiUtils.getDrawable(R.drawable.firm_detail_map_bg2));
                    }
                };

                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setControllerListener(listener)
                        .setUri(data.getEquityUrl())
                        .build();
                // Puts the focus point at the top-left corner, so focus-crop scaling keeps the
                // top-left part of the image.
                if (firmOutStockIv.getHierarchy() != null) {
                    firmOutStockIv.getHierarchy()
                            .setActualImageFocusPoint(new PointF(0f, 0f));
                }
                firmOutStockIv.setController(controller);
            }
            // Each non-company type sets its own labels, legal-person title and three info-line
            // titles. The default branch keeps the layout's titles and fills only the contents.
            switch (entityType) {
                case 2:
                    firmDetailLabelState.setVisibility(View.GONE);
                    firmDetailLabelType.setVisibility(View.VISIBLE);
                    firmDetailLabelType.setText("香港企业");
                    firmDetailNameTv.setText(data.getName());
                    legalLl.setVisibility(View.GONE);
                    viewLine12.setVisibility(View.GONE);
                    baseinfoLine2Title.setText("成立日期");
                    baseinfoLine2Content.setText(StringUtils.orPlaceholder(StringUtils.formatDateOrNoData(data
                            .getEstiblishTime())));
                    baseinfoLine3Title.setText("公司现状");
                    baseinfoLine3Content.setText(StringUtils.orPlaceholder(data.getRegStatus()));
                    baseinfoLine4Title.setText("公司类型");
                    baseinfoLine4Content.setText(StringUtils.orPlaceholder(data.getCompanyOrgType()));
                    break;
                case 3:
                    firmDetailLabelState.setVisibility(View.GONE);
                    firmDetailLabelType.setVisibility(View.VISIBLE);
                    firmDetailLabelType.setText("社会组织");
                    firmDetailNameTv.setText(data.getName());
                    personNameTitleTv.setText("法定代表人");
                    firmInfoLegalTv.setText(StringUtils.orPlaceholder(data.getLegalPersonName()));
                    legalBean = new FirmLegalBean(data.getLegalPersonId(), data.getLegalPersonName(), graphId, data
                            .getType());
                    // The legal name turns to the link colour only when all three ids are
                    // non-zero, which matches the guard in the legal-person click handler.
                    if (0 != data.getLegalPersonId() && 0 != data.getId() && data.getType() != 0) {
                        firmInfoLegalTv.setTextColor(UiUtils.getColor(R.color.C2));
                    }
                    baseinfoLine2Title.setText("注册资本");
                    baseinfoLine2Content.setText(StringUtils.orPlaceholder(data.getRegCapital()));
                    baseinfoLine3Title.setText("成立登记日期");
                    baseinfoLine3Content.setText(StringUtils.orPlaceholder(StringUtils.formatDateOrNoData(data
                            .getRegistrationDate())));
                    baseinfoLine4Title.setText("登记状态");
                    baseinfoLine4Content.setText(StringUtils.orPlaceholder(data.getRegStatus()));
                    break;

                case 4:
                    firmDetailLabelState.setVisibility(View.GONE);
                    firmDetailLabelType.setVisibility(View.VISIBLE);
                    firmDetailLabelType.setText("律师事务所");
                    firmDetailNameTv.setText(data.getName());
                    personNameTitleTv.setText("律所负责人");
                    firmInfoLegalTv.setText(StringUtils.orPlaceholder(data.getLegalPersonName()));
                    legalBean = new FirmLegalBean(data.getLegalPersonId(), data.getLegalPersonName(), graphId, data
                            .getType());
                    if (0 != data.getLegalPersonId() && 0 != data.getId() && data.getType() != 0) {
                        firmInfoLegalTv.setTextColor(UiUtils.getColor(R.color.C2));
                    }
                    baseinfoLine2Title.setText("注册资本");
                    baseinfoLine2Content.setText(StringUtils.orPlaceholder(data.getRegCapital()));
                    baseinfoLine3Title.setText("成立日期");
                    baseinfoLine3Content.setText(StringUtils.orPlaceholder(data.getDateOfEstablishment()));
                    baseinfoLine4Title.setText("执业状态");
                    baseinfoLine4Content.setText(StringUtils.orPlaceholder(data.getPracticeState()));
                    break;
                case 5:
                    firmDetailLabelState.setVisibility(View.GONE);
                    firmDetailLabelType.setVisibility(View.VISIBLE);
                    firmDetailLabelType.setText("事业单位");
                    firmDetailNameTv.setText(data.getName());
                    personNameTitleTv.setText("法定代表人");
                    firmInfoLegalTv.setText(StringUtils.orPlaceholder(data.getLegalPersonName()));
                    legalBean = new FirmLegalBean(data.getLegalPersonId(), data.getLegalPersonName(), graphId, data
                            .getType());
                    if (0 != data.getLegalPersonId() && 0 != data.getId() && data.getType() != 0) {
                        firmInfoLegalTv.setTextColor(UiUtils.getColor(R.color.C2));
                    }
                    // Type 5 uses only two info lines. The fourth line and its divider are hidden.
                    baseinfoLine2Title.setText("开办资金（万元）");
                    baseinfoLine2Content.setText(StringUtils.orPlaceholder(data.getRegCapital()));
                    baseinfoLine3Title.setText("登记状态");
                    baseinfoLine3Content.setText(StringUtils.orPlaceholder(data.getRegStatus()));
                    viewLine34.setVisibility(View.GONE);
                    llBaseInfoLine4.setVisibility(View.GONE);

                    break;
                case 6:
                    firmDetailLabelState.setVisibility(View.GONE);
                    firmDetailLabelType.setVisibility(View.VISIBLE);
                    firmDetailLabelType.setText("社会组织");
                    // Only type 6 shows the extra foundation label, next to the
                    // social-organisation type label.
                    firmDetailLabelEx.setVisibility(View.VISIBLE);
                    firmDetailLabelEx.setText("基金会");
                    firmDetailNameTv.setText(data.getName());
                    personNameTitleTv.setText("理事长");
                    firmInfoLegalTv.setText(StringUtils.orPlaceholder(data.getLegalPersonName()));
                    legalBean = new FirmLegalBean(data.getLegalPersonId(), data.getLegalPersonName(), graphId, data
                            .getType());
                    if (0 != data.getLegalPersonId() && 0 != data.getId() && data.getType() != 0) {
                        firmInfoLegalTv.setTextColor(UiUtils.getColor(R.color.C2));
                    }
                    baseinfoLine2Title.setText("原始基金");
                    baseinfoLine2Content.setText(StringUtils.orPlaceholder(data.getRegCapital()));
                    baseinfoLine3Title.setText("成立时间");
                    baseinfoLine3Content.setText(StringUtils.orPlaceholder(StringUtils.formatDateOrNoData(data
                            .getEstiblishTime())));
                    baseinfoLine4Title.setText("信用代码");
                    baseinfoLine4Content.setText(StringUtils.orPlaceholder(data.getCreditCode()));
                    break;
                default:
                    // Companies (type 1) show the state label and the tax subhead. The legal bean
                    // is built from the reply's own id, while other types use graphId.
                    firmDetailLabelState.setVisibility(View.VISIBLE);
                    firmDetailNameTv.setText(data.getName());

                    // show tax number
                    if (!StringUtils.isEmptyOrNull(data.getTaxNumber())) {
                        taxNumber = data.getTaxNumber();
                        llSubhead.setVisibility(View.VISIBLE);
                        tvSubhead.setText(StringUtils.orPlaceholderNoData(data.getTaxNumber()));
                    } else {
                        llSubhead.setVisibility(View.INVISIBLE);
                    }
                    //设置注册状态
                    bindRegStatus(data);

                    // Stored so the legal-person click handler can choose between a person page
                    // and a company page.
                    legalBean = new FirmLegalBean(data.getLegalPersonId(), data.getLegalPersonName(), data.getId(),
                            data.getType());
                    if (0 != data.getLegalPersonId() && 0 != data.getId() && data.getType() != 0) {
                        firmInfoLegalTv.setTextColor(UiUtils.getColor(R.color.C2));
                    }

                    firmInfoLegalTv.setText(StringUtils.orPlaceholder(data.getLegalPersonName()));

                    baseinfoLine2Content.setText(StringUtils.orPlaceholder(data.getRegCapital()));
                    baseinfoLine3Content.setText(StringUtils.orPlaceholder(StringUtils.formatDateOrNoData(data
                            .getEstiblishTime())));
                    // A percentile score above 1 is shown divided by 100. A score of 1 or less
                    // shows the no-data text.
                    baseinfoLine4Content.setText(data.getPercentileScore() > 1 ? "" + data.getPercentileScore() / 100 : "暂无");
                    break;
            }

        }
    }

    /**
     * Sets the state label, the state-dialog title and message, the bond-type label and bondInfo
     * from the reply.
     */
    private void bindRegStatus(CompanyDetailBaseBean.DataBean data) {
        if (data != null) {
            regStatusText = data.getRegStatus();
            // An empty status shows the unpublished label, a generic dialog title and the
            // not-disclosed message.
            if (StringUtils.isEmptyOrNull(regStatusText)) {
                firmDetailLabelState.setText(StringUtils.getResString(R.string.data_unpublished));
                stateDescription = StringUtils.getResString(R.string.firm_info_state);
                regStatusText = "未公开";
            } else if (regStatusText.length() >= 2) {
                String substring = regStatusText.substring(0, 2);
                stateDescription = StringUtils.orPlaceholder(substring);
                firmDetailLabelState.setText(StringUtils.orPlaceholder(substring));
                // Only exact matches are rewritten, so a status with different punctuation keeps
                // its raw text.
                switch (regStatusText) {
                    case "开业":
                        regStatusText = "企业依法存在并继续正常运营";
                        break;
                    case "吊销":
                        regStatusText = "吊销企业营业执照，是工商局对违法企业作出的行政处罚。企业被吊销执照后，应当依法进行清算，清算结束并办理工商注销登记后，该企业法人才归于消灭。";
                        break;
                    case "迁出":
                        regStatusText = "该企业的注册地址已经变更。并且在工商局办理了企业注册地址变更。";
                        break;
                    case "存续（在营、开业、注册）":
                    case "存续（在营、开业、在册）":
                    case "存续":
                        regStatusText = "企业依法存在并继续正常运营。";
                        break;
                    case "吊销，未注销":
                        regStatusText = "企业经营资格已被剥夺，但仍未办理企业注销登记手续。";
                        break;
                    case "注销":
                        regStatusText = "企业已依法注销营业执照，丧失法人资格。";
                        break;
                    case "在营":
                        regStatusText = "企业正在经营，生产经营活动在照常进行。";
                        break;
                    case "迁往":
                        regStatusText = "迁往市外。";
                        break;
                    case "在营（开业）企业":
                        regStatusText = "企业正在经营，生产经营活动在照常进行。";
                        break;
                    case "注销企业":
                        regStatusText = "企业已依法注销营业执照，丧失法人资格。";
                        break;
                    case "吊销企业":
                        regStatusText = "企业经营资格已被剥夺，但仍未办理企业注销登记手续。";
                        break;
                    default:
                        break;
                }
            } else {
                // A one-character status is shown as is, with the generic dialog title.
                firmDetailLabelState.setText(StringUtils.orPlaceholder(regStatusText));
                stateDescription = StringUtils.getResString(R.string.firm_info_state);
            }


            String bondType = data.getBondType();
            String bondName = data.getBondName();
            String bondNum = data.getBondNum();

            // The bond-type label shows only for a non-empty type and carries the type text
            // itself.
            if (!StringUtils.isEmptyOrNull(bondType)) {
                firmDetailBondTypeTv.setText(data.getBondType());
                firmDetailBondTypeTv.setVisibility(View.VISIBLE);
            } else {
                firmDetailBondTypeTv.setVisibility(View.GONE);
            }
            // Both name and code are needed. A name "ABC" with code "600000" gives "ABC(600000)";
            // if either is missing, the text is "not disclosed".
            if(StringUtils.isEmptyOrNull(bondName) || StringUtils.isEmptyOrNull(bondNum)){
                bondInfo = "未公开";
            }else {
               bondInfo = new StringBuffer().append(bondName).append("(").append(bondNum).append(")").toString();
            }

        }

    }

    /**
     * Mirrors onSuccess for transport failures. Gating codes set their flag and re-check the
     * overlay so a failed request cannot leave it stuck. Follow and monitor failures hide the
     * overlay, and poll and page-view failures fall to the silent default.
     */
    @Override
    public void onError(int what, VolleyError error) {
        switch (what) {
            case REQ_IS_FOLLOW: {
                attentionLoaded = true;
                ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                checkAllLoaded();
                break;
            }
            case REQ_DO_FOLLOW: {//关注接口
                hideLoading();
                ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                break;
            }
            case REQ_CANCEL_FOLLOW: {//取消关注接口
                hideLoading();
                ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                break;
            }
            case REQ_DO_MONITOR: {//监控接口
                hideLoading();
                ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                break;
            }
            case REQ_CANCEL_MONITOR: {//取消监控接口
                hideLoading();
                ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                break;
            }
            // A failed map check marks the map unavailable, so later relation-tile and map clicks
            // show the unavailable toast.
            case REQ_MAP_EXISTS: {
                mapLoaded = true;
                mapAvailable = false;
                ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                checkAllLoaded();
                firmOutMapLl.setVisibility(View.GONE);
                break;
            }
            case REQ_STOCK: {
                stockVolatilityLoaded = true;
                stockInfoShown = false;
                blockStockInfoLl.setVisibility(View.GONE);
                ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                checkAllLoaded();
                break;
            }
            // A failed base-info request also makes the contact row untappable, since no contact
            // data was bound. A later successful bindContactInfo makes it tappable again.
            case REQ_BASE_INFO: {//基础信息
                detailLoaded = true;
                ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                checkAllLoaded();
                rlContactInfo.setClickable(false);
                break;
            }
            // The count failure sets no flag and leaves the empty adapters from initData in place.
            case REQ_COMPANY_COUNT: {
                ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                checkAllLoaded();
                break;
            }
            case REQ_RISK: {
                riskLoaded = true;
                ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                checkAllLoaded();
                break;
            }
            // Shareholder and staff failures hide their section. The combined block is hidden only
            // when both sides have reported.
            case REQ_HOLDER: {//股东信息
                shareholderLoaded = true;
                shareholderLl.setVisibility(View.GONE);
                if (staffLoaded && shareholderLoaded) {
                    shareholderStaffLl.setVisibility(View.GONE);
                }
                break;
            }
            case REQ_STAFF: {//主要人员
                staffLoaded = true;
                staffLl.setVisibility(View.GONE);
                if (staffLoaded && shareholderLoaded) {
                    shareholderStaffLl.setVisibility(View.GONE);
                }
                break;
            }

            // REQ_STOCK_POLL, REQ_PV and unknown codes end up here, so their failures make no
            // visible change.
            default:
                break;
        }
    }


    /**
     * 拨打电话
     *
     * @param phoneNum 电话号码
     */
    private void dialPhone(String phoneNum) {
        // An empty or null number does nothing.
        if (!StringUtils.isEmptyOrNull(phoneNum)) {
            try {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed. A missing dialer app raises ActivityNotFoundException,
                // which is caught.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 指定发Email
     */
    private void sendEmail(String email) {
        // Opens a mail app addressed through a mailto URI. Any exception, such as no app to handle
        // it, is caught and printed.
        try {
            Uri uri = Uri.parse("mailto:" + email);
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void rotateArrowUp(ImageView imageView) {
        // Turns the arrow by -180 degrees around its own centre.
        RotateAnimation rotateAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        // A 1 ms duration with fillAfter makes the turn almost instant and keeps the final angle
        // after the animation ends, since the view's own rotation is never changed.
        rotateAnimation.setDuration(1);
        rotateAnimation.setFillAfter(true);
        imageView.startAnimation(rotateAnimation);
    }

    private void rotateArrowDown(ImageView imageView) {
        // Unlike rotateArrowUp, this checks for a null view. It turns the arrow from -180 back to
        // 0.
        if (imageView != null) {
            RotateAnimation rotateAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF,
                    0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(1);
            rotateAnimation.setFillAfter(true);
            imageView.startAnimation(rotateAnimation);
        }
    }

    /**
     * 联系方式
     */
    private void bindContactInfo(CompanyDetailBaseBean.DataBean data) {

        // Makes the contact row tappable again, undoing the base-info error case, then fills each
        // row or its placeholder.
        if (null != data) {
            rlContactInfo.setClickable(true);

            // A missing phone shows placeholder text in a grey colour. The phone row stays
            // tappable, and dialPhone ignores empty numbers.
            if (!StringUtils.isEmptyOrNull(data.getPhoneNumber())) {
                tvBaseInfoPhone.setText(data.getPhoneNumber());
            } else {
                tvBaseInfoPhone.setText("暂无电话");
                tvBaseInfoPhone.setTextColor(UiUtils.getColor(R.color.A4));
            }

            if (StringUtils.isEmptyOrNull(data.getWebsiteList())) {
                tvBaseInfoWeb.setText("暂无网址");
                tvBaseInfoWeb.setTextColor(UiUtils.getColor(R.color.A4));
                icWebArrow.setVisibility(View.GONE);
                rlBaseInfoWeb.setClickable(false);
            } else {
                // website is the only field that feeds the web-row click, so it is set only when a
                // value exists.
                this.website = data.getWebsiteList();
                tvBaseInfoWeb.setText(data.getWebsiteList());
                rlBaseInfoWeb.setClickable(true);
            }
            if (StringUtils.isEmptyOrNull(data.getRegLocation())) {
                tvBaseInfoAddress.setText("暂无地址");
                rlBaseInfoAddress.setClickable(false);
            } else {
                tvBaseInfoAddress.setText(data.getRegLocation());
                rlBaseInfoAddress.setClickable(true);
            }

            if (StringUtils.isEmptyOrNull(data.getEmail())) {
                tvBaseInfoEmail.setText("暂无邮箱");
                tvBaseInfoEmail.setTextColor(UiUtils.getColor(R.color.A4));
                icEmailArrow.setVisibility(View.GONE);
                rlBaseInfoEmail.setClickable(false);
            } else {
                tvBaseInfoEmail.setText(data.getEmail());
                rlBaseInfoEmail.setClickable(true);
            }
        }

    }

    public String trimTrailingSpaces(String v) {
        // A plain trim would not remove U+00A0, because it is above U+0020. The regex covers it at
        // the end of the string.
        return v.replaceAll("[\\s\\u00A0]+$", "").trim();
    }

    // 监控

    public void toggleMonitor() {
        // Logs the current monitor state before choosing a request.
        LogUtils.error("======================监控状态------------------------》" + isMonitoring);
        if (!isMonitoring) {
            // Picks the request from isMonitoring: a monitor request to the follow endpoint, or a
            // cancel with tags=2. Both are tagged with the activity object, so cancel(tag) does
            // not drop them.
            RequestManager.getRequest("https://api.example/services/v3/user/dofollow2/" + firmGraphId, null, FirmAttentionResultData
                    .class, REQ_DO_MONITOR, this, false).setTag(this);
        } else {
            RequestManager.getRequest("https://api.example/services/v3/user/cancelFollow?id=" + firmGraphId + "&tags=2", null, CancelFollowBean.class, REQ_CANCEL_MONITOR, this, false).setTag(this);
        }
    }


    /**
     * An OK reply with data 10002 counts as monitoring success and switches the button to cancel.
     * Any other OK value is only logged.
     */
    public void handleMonitorResult(FirmAttentionResultData resultData) {
        if (resultData.isOk()) {
            // 10002 is the only value treated as a successful monitor request in this method.
            if (resultData.getData() == 10002) {
                isMonitoring = true;
                ToastUtils.showCenterToastWithIcon("监控成功", R.drawable.toast_monitor_icon);
                tvTextMonitoring.setText("取消监控");
                ivIconMonitoring.setBackground(App.getInstance().getResources().getDrawable(R
                        .drawable.bottom_icon_mon));
            } else {
                LogUtils.debug("监控-监控失败：" + resultData.getData());
            }
        } else if (resultData.isWarn() && !StringUtils.isEmptyOrNull
                (resultData.getSpecial())) {
            // Two special codes get dedicated dialogs. One offers the membership introduction
            // screen; the other offers the monitoring list so the user can remove an entry.
            if ("sz_ptyhjkydsx".equals(resultData.getSpecial())) {
                new IosAlertDialog(this).build().setTitle("监控数量已达上限").setMessage(resultData.getMessage()).setPositiveButton(null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(context, IntroduceVipActivity.class));
                    }
                }).show();
            } else if ("sz_fptyhjkydsx".equals(resultData.getSpecial())) {
                new IosAlertDialog(this,R.layout.ios_alertdialog_notitle)
                        .build()
                        .setTitle((String) null)
                        .setMessage(resultData.getMessage())
                        .setNegativeTextColor(getResources().getColor(R.color.C1))
                        .setPositiveTextColor(getResources().getColor(R.color.C1))
                        .setPositiveButton("去删除", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, MyMonitoringActivity.class);
                                intent.putExtra("target", "monitoring");
                                startActivity(intent);
                                // Suppresses the transition animation when opening the monitoring
                                // list.
                                overridePendingTransition(0, 0);
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            }
        } else if (resultData.isWarn()) {
            // Warnings without a special code switch on the message text. The account-login-error
            // message gets a re-login dialog, "mustlogin" calls onLoginRequired, and anything else
            // is toasted.
            if (!StringUtils.isEmptyOrNull(resultData.getMessage())) {
                switch (resultData.getMessage()) {
                    case "账号登录异常,请重新登录":
                        DialogUtils.showReLoginDialog(this, resultData.getMessage(), true);
                        break;
                    case "mustlogin":
                        onLoginRequired();
                        break;
                    default:
                        ToastUtils.showToast(resultData.getMessage());
                        break;
                }
            }
        } else if (resultData.isError()) {
            // An error reply shows a centred system-error toast.
            ToastUtils.showCenterToast("系统异常");
        }
    }

    /**
     * A true result clears monitoring and resets the button. Warnings are mapped to an action code
     * and then handled in a second switch.
     */
    public void handleCancelMonitorResult(CancelFollowBean resultBean) {
        // 0 重新登录提示，1 需要登录，-1 其他
        int action = 0;
        // The data is a boolean, so only true counts as cancelled. An OK reply with false shows a
        // cancel-failed toast.
        if (resultBean.isOk()) {
            if (resultBean.getData()) {
                isMonitoring = false;
                ToastUtils.showCenterToastWithIcon("取消监控成功", R.drawable.toast_monitor_cancelicon);
                tvTextMonitoring.setText("监控");
                ivIconMonitoring.setBackground(App.getInstance().getResources().getDrawable(R
                        .drawable.bottom_icon_not_mon));
            } else {
                ToastUtils.showToast("取消监控失败");
            }
        } else if (resultBean.isWarn()) {
            String message = resultBean.getMessage();
            if (!StringUtils.isEmptyOrNull(message)) {
                switch (message) {
                    case "mustlogin":
                        action = 1;
                        break;
                    case "账号登录异常,请重新登录":
                        break;
                    default:
                        action = -1;
                        break;
                }
                // The action starts at 0, so the account-login-error message, which leaves it
                // unchanged, gets the re-login dialog. "mustlogin" becomes 1, and any other
                // message becomes -1 and is toasted.
                switch (action) {
                    case 0:
                        DialogUtils.showReLoginDialog(this, message, true);
                        break;
                    case 1:
                        onLoginRequired();
                        break;
                    default:
                        ToastUtils.showToast(message);
                        break;
                }
            }
        } else {
            ToastUtils.showCenterToast("系统异常");
        }
    }

    // 关注


    public void toggleFollow() {
        // When not followed, the group picker opens, and the follow request is sent only after the
        // user confirms.
        if (!isFollowed) {
            showFollowGroupDialog();

        } else {
            // Cancelling uses tags=1, while cancelling a monitor uses tags=2.
            RequestManager.getRequest("https://api.example/services/v3/user/cancelFollow?id=" + firmGraphId + "&tags=1",
                    null, CancelFollowBean.class, REQ_CANCEL_FOLLOW,
                    this, false).setTag(this);
        }
    }

    /**
     * On confirmation, doFollow is called with the selected group ids. Cancelling does nothing. An
     * expired login shows the re-login dialog.
     */
    private void showFollowGroupDialog() {
        new FollowGroupDialog(context, new IdListCallback() {
            @Override
            public void onConfirmed(List<Integer> ids) {
                // firmGraphId is passed explicitly; it is 0 if base info has not loaded yet.
                doFollow(ids, firmGraphId);
            }

            @Override
            public void onCancelled() {
            }
        }).setLoginExpiredListener(new Loadable() {
            @Override
            public void onLoginExpired() {
                DialogUtils.showReLoginDialog(FirmDetailActivity.this, "账号登录异常,请重新登录", true);
            }
        });
    }

    /**
     * A successful cancel clears both follow and monitor state, because the server cancels
     * monitoring along with the follow.
     */
    public void handleCancelFollowResult(CancelFollowBean resultBean) {
        // Requires both an OK status and a true result. An OK reply with false matches neither
        // branch below and shows nothing.
        if (resultBean.isOk() && resultBean.getData()) {
            isFollowed = false;
            isMonitoring = false;
            bottomLlFollowed.setVisibility(View.GONE);
            bottomRlFollow.setVisibility(View.VISIBLE);
            ToastUtils.showCenterToastWithIcon("取消关注成功", R.drawable.toast_attention_cancle);
            tvTextMonitoring.setText("监控");
            ivIconMonitoring.setBackground(App.getInstance().getResources().getDrawable(R
                    .drawable.bottom_icon_not_mon));
        } else if (resultBean.isWarn()) {
            String message = resultBean.getMessage();
            if (!StringUtils.isEmptyOrNull(message)) {
                // The re-login warning returns early. Any other non-empty warning shows a generic
                // cancel-failed toast.
                if ("账号登录异常,请重新登录"
                        .equals(message)) {
                    DialogUtils.showReLoginDialog(this, message,true);
                    return;
                }
                ToastUtils.showToast("取消关注失败");
            }
        } else if (resultBean.isError()) {
            ToastUtils.showCenterToast("取消关注失败");
        }

    }

    /**
     * Only the first selected group id goes into the request, so ids must not be empty. The
     * graphId parameter shadows the inherited field of the same name.
     */
    private void doFollow(List<Integer> ids, long graphId) {
        RequestManager.getRequest("https://api.example/services/v3/user/dofollow2/" + graphId +
                "?tag=" + String.valueOf(ids.get(0)), null, FirmAttentionResultData.class,
                REQ_DO_FOLLOW, this, false).setTag(this);
    }

    /**
     * An OK reply with data 10001 marks the firm as followed and swaps the bottom bars. Any other
     * OK value is only logged.
     */
    public void handleFollowResult(FirmAttentionResultData resultData) {
        if (resultData.isOk()) {
            if (resultData.getData() == 10001) {
                isFollowed = true;
                bottomLlFollowed.setVisibility(View.VISIBLE);
                bottomRlFollow.setVisibility(View.GONE);
                ToastUtils.showCenterToastWithIcon("关注成功", R.drawable.toast_attention_success);
                // After a successful follow, the group-detail screen is opened again if
                // ActivityStack has one registered under that title.
                if (ActivityStack.getInstance().hasActivity(GROUPTITLE)) {
                    Intent intent = new Intent(this, GroupDetailActivity.class);
                    startActivity(intent);
                }
            } else {
                LogUtils.debug("关注-关注失败：" + resultData.getData());
            }
        } else if (resultData.isWarn()) {
            String message = resultData.getMessage();
            // A null message is switched on as "", since switching on a null String throws.
            // Anything other than the re-login message shows a follow-failed toast.
            switch (message == null ? "" : message) {
                case "账号登录异常,请重新登录":
                    DialogUtils.showReLoginDialog(this, message,true);
                    break;
                default:
                    ToastUtils.showToast("关注失败");
                    break;
            }
        }
    }


    /**
     * Opens the share page, marked as coming from this screen, with the firm's logo address, id
     * and name as extras.
     */
    public void share() {
        MobclickAgent.onEvent(getApplication(), "Detail_Fir_Share");
        Intent sharePageIntent = new Intent(this, SharePage.class);
        sharePageIntent.putExtra("fromActivity", "firmDetailActivity");
        sharePageIntent.putExtra("firm_logo_url", logoImageUrl);
        sharePageIntent.putExtra("firm_id", firmGraphId);
        sharePageIntent.putExtra("firm_name", firmName);
        startActivity(sharePageIntent);
    }

    // 0 未关注，1 已关注，2 已关注并监控
    public void updateFollowState(int followType) {
        // Each case sets both flags and the bottom bar together, so the bars, the monitor label
        // and its icon agree with isFollowed and isMonitoring.
        switch (followType) {
            case 0:
                isFollowed = false;
                isMonitoring = false;
                bottomLlFollowed.setVisibility(View.GONE);
                bottomRlFollow.setVisibility(View.VISIBLE);
                tvTextMonitoring.setText("监控");
                ivIconMonitoring.setBackground(App.getInstance().getResources().getDrawable(R
                        .drawable.bottom_icon_not_mon));
                break;

            case 1:
                isFollowed = true;
                isMonitoring = false;
                bottomLlFollowed.setVisibility(View.VISIBLE);
                bottomRlFollow.setVisibility(View.GONE);
                tvTextMonitoring.setText("监控");
                ivIconMonitoring.setBackground(App.getInstance().getResources().getDrawable(R
                        .drawable.bottom_icon_not_mon));
                break;
            case 2:
                isFollowed = true;
                isMonitoring = true;
                bottomLlFollowed.setVisibility(View.VISIBLE);
                bottomRlFollow.setVisibility(View.GONE);
                tvTextMonitoring.setText("取消监控");
                ivIconMonitoring.setBackground(App.getInstance().getResources().getDrawable(R
                        .drawable.bottom_icon_mon));
            // A follow type of 3 logs a failed follow-status read and leaves the flags as they
            // were.
            case 3:
                LogUtils.debug("FirmDetailFragmentCopy /1625：获取关注信息异常");
                break;
            default:
                break;
        }
    }

    /**
     * Schedules the title measurement after layout and restarts stock polling when it was stopped
     * by onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Posting to the decor view waits until the window has laid out, so titleMeasureTask reads
        // real sizes.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                handler.post(titleMeasureTask);
            }
        });
        // A timer is created again only if the stock block is shown, the server asked for polling,
        // and onPause cleared the old timer.
        if (stockInfoShown && stockPollFlag && stockTimer == null) {
            stockTimer = new Timer();
            LogUtils.debug("开启上市信息轮询" + firmName);
            stockTimer.schedule(new StockPollTask(), 6000L, 6000L);
        }
        MobclickAgent.onPageStart(tag);
        MobclickAgent.onResume(this);
    }

    /**
     * Stops polling while the screen is in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // A cancelled Timer cannot be scheduled again; scheduling on it throws. That is why the
        // field is set to null, so onResume builds a new one.
        if (stockTimer != null) {
            stockTimer.cancel();
            stockTimer = null;
            LogUtils.debug("停止上市信息轮询" + firmName);
        }
        MobclickAgent.onPageEnd(tag);
        MobclickAgent.onPause(this);

    }

    /**
     * Releases what onCreate and initData set up: the EventBus registration, tagged requests and
     * running animations.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering to this activity.
        EventBus.getDefault().unregister(this);
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        // Cancels only requests tagged with tag. Requests tagged with the activity object or tag +
        // "looper" are outside this call.
        RequestManager.cancel(tag);
        if (riskTitleAnimation != null && riskTitleAnimation.isRunning()) {
            riskTitleAnimation.stop();
        }
        if (relativeCountAnimation != null && relativeCountAnimation.isRunning()) {
            relativeCountAnimation.stop();
        }
        if (ownCountAnimation != null && ownCountAnimation.isRunning()) {
            ownCountAnimation.stop();
        }
    }

    /**
     * greenrobot EventBus delivers methods named onEventMainThread on the main thread. An enabled
     * FlagHolder re-queries the follow state, whose reply updates the bottom bar through
     * REQ_IS_FOLLOW.
     */
    public void onEventMainThread(FlagHolder holder) {
        if (holder.enabled) {
            //判断是否关注
            RequestManager.getRequest("https://api.example/services/v3/user/isfollow?id=" + graphId, null, FirmAttentionResultData
                    .class, REQ_IS_FOLLOW, this, false).setTag(this);
        }
    }

    /**
     * These are set in initData and stopped in onDestroy if still running.
     */
    private AnimationDrawable riskTitleAnimation;
    private AnimationDrawable relativeCountAnimation;
    private AnimationDrawable ownCountAnimation;
    /**
     * The graph id and ".svg" are appended to this prefix to build the relation-map address.
     */
    private static final String MAP_SVG_PATH = "https://api.example/services/v3/svg/new/";


    // 股票轮询

    private Timer stockTimer;

    /**
     * Runs on the Timer's background thread. It only issues a request, and the reply is handled in
     * the REQ_STOCK_POLL branch.
     */
    private class StockPollTask extends TimerTask {

        @Override
        public void run() {
            LogUtils.debug("正在轮询上市信息:" + firmName);
            // Cancelling the previous poll first leaves at most one poll request in flight. A
            // reply slower than the six-second period is dropped by the next tick.
            RequestManager.cancel(tag + "looper");
            RequestManager.getRequest("https://api.example/services/v3/stock/stockVolatility?graphId=" + graphId, null,
                    StockVolatilityBean.class, REQ_STOCK_POLL, FirmDetailActivity.this,
                    false)
                    .setTag(tag + "looper");
        }
    }

    /**
     * On back, asks ActivityStack to finish the entry registered under tag, then the default
     * handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                ActivityStack.getInstance().finishActivity(tag);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * The title under which a group-detail screen is registered in ActivityStack.
     * handleFollowResult checks for it after a successful follow.
     */
    private static final String GROUPTITLE = "分组详情";
    /**
     * These five flags gate the loading overlay through checkAllLoaded, and loadData resets them.
     */
    private boolean stockVolatilityLoaded;
    private boolean attentionLoaded;
    private boolean mapLoaded;
    private boolean detailLoaded;
    private boolean riskLoaded;
    /**
     * These two flags only decide when the combined shareholder and staff block is hidden. They
     * are set when a section turns out empty or fails, and loadData never resets them.
     */
    private boolean staffLoaded;
    private boolean shareholderLoaded;
}
