/*
 * Feeds an ExpandableListView with a company detail page in five fixed groups: base information,
 * investors, staff, branches and change records, at positions 0 to 4. Data comes in through the
 * constructor or updateData, which replace the shared fields; updateData also calls
 * notifyDataSetChanged so the list asks again for counts and views. getGroupView draws each header
 * with an arrow or an empty-state label. getChildView inflates a new row for the group, binds a
 * ButterKnife holder and fills it, and companyType picks one of six base-information layouts. Row
 * taps open a full-list activity or call DetailJumpListener.goDetail, and report taps send users
 * who are not logged in to LoginActivity first.
 */
package com.talnotra.skyeye.detail.datadimension.companyinfo;

import android.content.Context;
import android.content.Intent;
import android.text.Layout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.CompanyInfoBean;
import com.talnotra.skyeye.bean.HolderInfoBean;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.datadimension.branch.BranchListActivity;
import com.talnotra.skyeye.detail.datadimension.changeinfo.ChangeInfoListActivity;
import com.talnotra.skyeye.detail.datadimension.holderinfo.CapitalActlListAdapter;
import com.talnotra.skyeye.detail.datadimension.holderinfo.HolderInfoActivity;
import com.talnotra.skyeye.detail.datadimension.staff.StaffListActivity;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.PingTracker;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.utils.AnalyticsEvents;
import com.talnotra.skyeye.widget.MyListView;
import com.talnotra.skyeye.widget.textview.CopyTextView;

import java.util.List;
import java.util.Random;

public class CompanyInfoAdapter extends BaseExpandableListAdapter {
    /**
     * Group type constants. Their values equal the group positions 0 to 4, so normalizeGroup maps
     * each position to itself. They are used as case labels in getChildView, and the change value
     * is also compared directly with a group position in getGroupView.
     */
    private final int baseInfoType = 0;
    private final int holderType = 1;
    private final int staffType = 2;
    private final int branchType = 3;
    private final int changeType = 4;

    protected Context context;
    /**
     * Graph id of the company on screen. It is passed to goDetail and put into the extras of the
     * full-list activities. The legal-person and report checks treat 0 as "no id" and require a
     * positive value for the legal report.
     */
    protected long graphId;
    protected int selectedGroup = -1;
    private CompanyInfoBean.DataBean.BaseInfoBean baseInfo;
    private List<CompanyInfoBean.DataBean.BranchListBean> branchList;
    private List<CompanyInfoBean.DataBean.ComChanInfoListBean> changeList;
    private List<CompanyInfoBean.DataBean.InvestorListBean> investorList;
    private List<CompanyInfoBean.DataBean.StaffListBean> staffList;
    private String companyName;
    private DetailJumpListener listener;
    protected ExpandableListView expandableListView;
    /**
     * Chooses the base-information layout and binding in getChildView. Only the values 1 to 6 have
     * a layout; any other value leaves the base-information row without a view of its own.
     */
    private int companyType;
    /**
     * Set by getGroupView every time a header is bound and read back by hasChangeItems. It
     * therefore holds the result of the most recent header bind only, not a summary of all groups.
     */
    private boolean changeItemsShown = false;

    /**
     * Stores the list references as given, not copies, so later changes a caller makes to these
     * lists appear the next time the list redraws. Any list may be null. The count and header code
     * handles null, but getChild and getChildView call get on the list directly.
     */
    public CompanyInfoAdapter(Context context, CompanyInfoBean.DataBean.BaseInfoBean baseInfo, List<CompanyInfoBean.DataBean.BranchListBean> branchList, List<CompanyInfoBean.DataBean.ComChanInfoListBean> changeList, List<CompanyInfoBean.DataBean.InvestorListBean> investorList, List<CompanyInfoBean.DataBean.StaffListBean> staffList, long graphId, String companyName, DetailJumpListener listener, int companyType) {
        this.context = context;
        this.baseInfo = baseInfo;
        this.branchList = branchList;
        this.changeList = changeList;
        this.investorList = investorList;
        this.staffList = staffList;
        this.graphId = graphId;
        this.companyName = companyName;
        this.listener = listener;
        this.companyType = companyType;
    }

    /**
     * Replaces the data fields and graphId, then calls notifyDataSetChanged so the
     * ExpandableListView rebinds every visible header and row. companyName, companyType and
     * listener stay as the constructor set them, so a new company of a different kind needs a new
     * adapter.
     */
    public void updateData(CompanyInfoBean.DataBean.BaseInfoBean baseInfo, List<CompanyInfoBean.DataBean.BranchListBean> branchList, List<CompanyInfoBean.DataBean.ComChanInfoListBean> changeList, List<CompanyInfoBean.DataBean.InvestorListBean> investorList, List<CompanyInfoBean.DataBean.StaffListBean> staffList, long graphId) {
        this.baseInfo = baseInfo;
        this.branchList = branchList;
        this.changeList = changeList;
        this.investorList = investorList;
        this.staffList = staffList;
        this.graphId = graphId;
        notifyDataSetChanged();
    }

    /**
     * Header titles, looked up once when the adapter is created. The index must match the group
     * position used by getChild, getGroup and getChildrenCount. That is why the fourth and fifth
     * resource entries are listed out of numeric order. The array length is also the group count.
     */
    private String[] groupTitles = new String[]{
            StringUtils.getResString(R.string.companyinfo_title1), StringUtils.getResString(R.string.companyinfo_title2), StringUtils.getResString(R.string.companyinfo_title3),
            StringUtils.getResString(R.string.companyinfo_title5), StringUtils.getResString(R.string.companyinfo_title4)};

    /**
     * Turns a group position into a group type for getChildView's switches. Positions 0 to 4 map
     * to the constant with the same value. Any other position falls through to the initial 0, so
     * it is handled as base information.
     */
    public int normalizeGroup(int groupPosition) {
        int groupType = 0;
        if (groupPosition == 0) {
            groupType = baseInfoType;
        } else if (groupPosition == 1) {
            groupType = holderType;
        } else if (groupPosition == 2) {
            groupType = staffType;
        } else if (groupPosition == 3) {
            groupType = branchType;
        } else if (groupPosition == 4) {
            groupType = changeType;
        }
        return groupType;
    }


    /**
     * Group 0 has one child, the base-info bean, so childPosition is ignored there. The other
     * groups return the list element at childPosition, which throws if that list is null or the
     * position is out of range. Positions outside 0 to 4 return null.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        Object object = null;
        switch (groupPosition) {
            case 0:
                object = baseInfo;
                break;
            case 1:
                object = investorList.get(childPosition);
                break;
            case 2:
                object = staffList.get(childPosition);
                break;
            case 3:
                object = branchList.get(childPosition);
                break;
            case 4:
                object = changeList.get(childPosition);
                break;
            default:
                break;
        }
        return object;
    }

    /**
     * Child ids are positions within the group. hasStableIds returns false, so the list does not
     * rely on these ids staying with the same data after updateData.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Always 5, the length of groupTitles. No group is hidden when its data is missing;
     * getGroupView shows the empty label for it instead.
     */
    @Override
    public int getGroupCount() {
        return groupTitles.length;
    }

    /**
     * Groups 1 to 3 show at most five rows. A full list is opened from the "look at all" view on
     * row 4. For example, 8 investors give 5 children, 3 give 3, and a null list gives 0. Group 0
     * always has exactly one child, even when baseInfo is null. Group 4 has no case, so the
     * default leaves the count at 0.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        int count = 0;
        switch (groupPosition) {
            case 0:
                count = 1;
                break;
            case 1:
                if (investorList != null)
                    count = investorList.size() > 5 ? 5 : investorList.size();
                break;
            case 2:
                if (staffList != null)
                    count = staffList.size() > 5 ? 5 : staffList.size();
                break;
            case 3:
                if (branchList != null)
                    count = branchList.size() > 5 ? 5 : branchList.size();
                break;
            default:
                break;
        }
        return count;
    }

    /**
     * Returns the bean or the whole list behind a header. getGroupView only checks the result for
     * null to choose between the arrow and the empty label.
     */
    @Override
    public Object getGroup(int groupPosition) {
        Object object = null;
        switch (groupPosition) {
            case 0:
                object = baseInfo;
                break;
            case 1:
                object = investorList;
                break;
            case 2:
                object = staffList;
                break;
            case 3:
                object = branchList;
                break;
            case 4:
                object = changeList;
                break;
            default:
                break;
        }
        return object;
    }

    /**
     * Group ids are positions, which matches hasStableIds returning false below.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Reuses the recycled header view and its GroupViewHolder when one is passed in. Every bind
     * therefore sets each property it changes in both branches, so nothing carries over from the
     * group that last used the view.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_companyinfo_group, null);
            groupHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupViewHolder) convertView.getTag();
        }
        // Fake bold is set through the Paint, so it is reapplied on each bind rather than only
        // when the header is inflated.
        groupHolder.itemCompanyinfoGroupTitle.getPaint().setFakeBoldText(true);
        groupHolder.itemCompanyinfoGroupTitle.setText(groupTitles[groupPosition]);
        // The selected state follows isExpanded, so a selector icon such as
        // selector_mortgage_arrow can show the open or closed arrow without extra code here.
        groupHolder.itemCompanyinfoGroupIcon.setSelected(isExpanded);
        Object group = getGroup(groupPosition);
        int nums = getChildrenCount(groupPosition);
        // Headers with data show the arrow and hide the empty label; headers without data do the
        // opposite. For group 0, a null baseInfo counts as empty even though getChildrenCount
        // still returns 1. Group 4 always has a count of 0, so it lands in the empty branch here
        // first.
        if (group != null && nums != 0) {
            groupHolder.itemCompanyinfoGroupIcon.setVisibility(View.VISIBLE);
            groupHolder.itemCompanyinfoGroupEmptyTv.setVisibility(View.GONE);
        } else {
            groupHolder.itemCompanyinfoGroupIcon.setVisibility(View.GONE);
            groupHolder.itemCompanyinfoGroupEmptyTv.setVisibility(View.VISIBLE);
        }

        // This check must run after the generic one above, because it overrides it. When the
        // change list has entries, the change header shows the change_right icon instead of the
        // empty label, and the flag read by hasChangeItems is set.
        if (groupPosition == changeType && group != null && null != changeList && changeList.size() > 0) {
            groupHolder.itemCompanyinfoGroupIcon.setVisibility(View.VISIBLE);
            groupHolder.itemCompanyinfoGroupIcon.setImageDrawable(UiUtils.getDrawable(R.drawable.change_right));
            groupHolder.itemCompanyinfoGroupEmptyTv.setVisibility(View.GONE);
            changeItemsShown = true;
        } else {
            // The arrow selector is set back on every other header. A recycled view that last drew
            // the change header would otherwise keep the change_right icon. The flag is cleared
            // here for every group other than a non-empty change group.
            groupHolder.itemCompanyinfoGroupIcon.setImageDrawable(UiUtils.getDrawable(R.drawable.selector_mortgage_arrow));
            changeItemsShown = false;
        }
        return convertView;
    }

    /**
     * Five badge backgrounds. loadHeadImage picks one index from 0 to 4 at random, so the array
     * length and the bound passed to nextInt must stay equal.
     */
    private int[] logoBackgrounds = new int[]{R.drawable.logo_view_bg_p1, R.drawable.logo_view_bg_p2, R.drawable.logo_view_bg_p3, R.drawable.logo_view_bg_p4, R.drawable.logo_view_bg_p5};

    /**
     * Works in two passes over the same group type. The first switch always inflates a new layout
     * and holder, and never reuses convertView. The second switch fills that holder. The two
     * switches have to stay paired: a case that binds data here must inflate the matching holder
     * above, or its holder variable is still null.
     */
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        int groupType = normalizeGroup(groupPosition);
        BaseInfoViewHolder baseInfoViewHolder = null;
        HkBaseViewHolder hkBaseViewHolder = null;
        OrgBaseInfoHolder orgBaseInfoHolder = null;
        ChangeInfoViewHolder changeViewHolder = null;
        BranchViewHolder branchViewHolder = null;
        InstitutionViewHolder institutionViewHolder = null;
        LawBaseInfoHolder lawBaseInfoHolder = null;
        FoundationViewHolder foundationViewHolder = null;
        HolderInfoViewHolder holderInfoViewHolder = null;
        StaffViewHolder staffViewHolder = null;
        switch (groupType) {
            case baseInfoType:
                // The companyType branches each inflate their own base-information layout and keep
                // the other holders null. If companyType is not 1 to 6, nothing is inflated, and
                // the convertView passed in, which may be null, is returned untouched.
                if(companyType == 1){
                    convertView = View.inflate(context, R.layout.item_companyinfo_baseinfoitem, null);
                    baseInfoViewHolder = new BaseInfoViewHolder(convertView);
                    convertView.setTag(baseInfoViewHolder);
                    break;
                }else if(companyType == 2){
                    convertView = View.inflate(context, R.layout.item_hkcompany_baseinfo, null);
                    hkBaseViewHolder = new HkBaseViewHolder(convertView);
                    convertView.setTag(hkBaseViewHolder);
                    break;
                }else if(companyType == 3){
                    convertView = View.inflate(context, R.layout.item_organizationcom_baseinfo, null);
                    orgBaseInfoHolder = new OrgBaseInfoHolder(convertView);
                    convertView.setTag(orgBaseInfoHolder);
                    break;
                }else if(companyType == 4){
                    convertView = View.inflate(context, R.layout.item_law_office_baseinfo, null);
                    lawBaseInfoHolder = new LawBaseInfoHolder(convertView);
                    convertView.setTag(lawBaseInfoHolder);
                    break;
                }else if(companyType == 5){
                    convertView = View.inflate(context, R.layout.item_institution_baseinfoitem, null);
                    institutionViewHolder = new InstitutionViewHolder(convertView);
                    convertView.setTag(institutionViewHolder);
                    break;
                }else if(companyType == 6){
                    convertView = View.inflate(context, R.layout.item_foundation_baseinfoitem, null);
                    foundationViewHolder = new FoundationViewHolder(convertView);
                    convertView.setTag(foundationViewHolder);
                }
                break;
            case holderType:
                convertView = View.inflate(context, R.layout.item_holderinfo_list, null);
                holderInfoViewHolder = new HolderInfoViewHolder(convertView);
                convertView.setTag(holderInfoViewHolder);
                break;
            case staffType:
                convertView = View.inflate(context, R.layout.item_staff_list, null);
                staffViewHolder = new StaffViewHolder(convertView);
                convertView.setTag(staffViewHolder);
                break;
            case branchType:
                convertView = View.inflate(context, R.layout.item_branch_list, null);
                branchViewHolder = new BranchViewHolder(convertView);
                convertView.setTag(branchViewHolder);
                break;
            case changeType:
                convertView = View.inflate(context, R.layout.item_change_info_list, null);
                changeViewHolder = new ChangeInfoViewHolder(convertView);
                convertView.setTag(changeViewHolder);
                break;
            default:
                break;
        }
        // Only the holder created for this groupType and companyType in the first switch is
        // non-null, so each case below uses just that one. The base-info case does nothing at all
        // when baseInfo is null, and the freshly inflated row keeps its layout defaults.
        switch (groupType) {
            case baseInfoType:
                if (baseInfo != null) {
                    switch(companyType){
                        case 1:
                            // Every text goes through orPlaceholder, so missing values show a
                            // placeholder instead of an empty field. The tax number alone uses
                            // orPlaceholderNoData.
                            baseInfoViewHolder.companyinfoLegalTv.setText(StringUtils.orPlaceholder(baseInfo.getLegalPersonName()));
                            baseInfoViewHolder.companyinfoRegCapitalTv.setText(StringUtils.orPlaceholder(baseInfo.getRegCapital()));
                            baseInfoViewHolder.companyinfoRegNumberTv.setText(StringUtils.orPlaceholder(baseInfo.getRegNumber()));
                            baseInfoViewHolder.companyinfoOrgNumberTv.setText(StringUtils.orPlaceholder(baseInfo.getOrgNumber()));
                            baseInfoViewHolder.companyinfoTaxNumTv.setText(StringUtils.orPlaceholderNoData(baseInfo.getTaxNumber()));
                            baseInfoViewHolder.companyinfoCreditCodeTv.setText(StringUtils.orPlaceholder(baseInfo.getCreditCode()));
                            baseInfoViewHolder.companyinfoRegStatusTv.setText(StringUtils.orPlaceholder(baseInfo.getRegStatus()));
                            baseInfoViewHolder.companyinfoCompanyOrgTypeTv.setText(StringUtils.orPlaceholder(baseInfo.getCompanyOrgType()));
                            baseInfoViewHolder.companyinfoIndustryTv.setText(StringUtils.orPlaceholder(baseInfo.getIndustry()));
                            // Builds a range text from the establish and end dates, each formatted
                            // by formatDateOrNoData and joined by a fixed separator. The outer
                            // orPlaceholder gets a string that already contains the separator, so
                            // it never sees an empty value.
                            baseInfoViewHolder.companyinfoEstiblishToTv.setText(StringUtils.orPlaceholder(StringUtils.formatDateOrNoData(baseInfo.getEstiblishTime()) + " 至 " +
                                    StringUtils.orPlaceholder(StringUtils.formatDateOrNoData(baseInfo.getToTime()))));
                            baseInfoViewHolder.companyinfoRegLocationTv.setText(StringUtils.orPlaceholder(baseInfo.getRegLocation()));
                            baseInfoViewHolder.companyinfoApprovedTimeTv.setText(StringUtils.orPlaceholder(StringUtils.formatDate(baseInfo.getApprovedTime())));
                            baseInfoViewHolder.companyinfoRegInstituteTv.setText(StringUtils.orPlaceholder(baseInfo.getRegInstitute()));
                            baseInfoViewHolder.companyinfoBusinessScopeTv.setText(StringUtils.orPlaceholder(baseInfo.getBusinessScope()));
                            baseInfoViewHolder.companyinfoFromTimeTv.setText(StringUtils.orPlaceholder(StringUtils.formatDate(baseInfo.getFromTime())));
                            baseInfoViewHolder.companyinfoEnglishName.setText(StringUtils.orPlaceholder(baseInfo.getProperty3()));

                            // Copied into finals so the legal-person click listener below sees the
                            // values from bind time, even if baseInfo is replaced before the tap.
                            final int legalType = baseInfo.getType();
                            final long legalPersonId = baseInfo.getLegalPersonId();
                            final String legalPersonName = baseInfo.getLegalPersonName();

                            // legalType 1 opens detail kind 1 with the person's id, name and the
                            // company graphId. legalType 2 opens detail kind 2 with the id only, a
                            // null name and graph id 0. Any other type only records the tracking
                            // event. Nothing opens when no listener was given.
                            baseInfoViewHolder.companyinfoLegalTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PingTracker.track("company.category.basicinformation.legalperson");
                                    if (listener != null) {
                                        switch (legalType) {
                                            case 1:
                                                listener.goDetail((byte) 1, legalPersonId, legalPersonName, graphId, false);
                                                break;
                                            case 2:
                                                listener.goDetail((byte) 2, legalPersonId, null, 0L, false);
                                                break;
                                        }
                                    }
                                }
                            });

                            // The legal report link shows only when every condition holds: the
                            // preference allows it, graphId is positive, the company name is
                            // non-empty, the legal person is of type 1, and the person id is not
                            // 0. Otherwise it is hidden.
                            if (AppPreferences.getInstance().isShowLegalReport() && graphId > 0 && !StringUtils.isEmptyOrNull(baseInfo.getName()) && legalType == 1 && baseInfo != null && baseInfo.getLegalPersonId() != 0) {
                                baseInfoViewHolder.companyinfoReportTv.setVisibility(View.VISIBLE);
                            } else {
                                baseInfoViewHolder.companyinfoReportTv.setVisibility(View.GONE);
                            }

                            // The report tap records two tracking events and then checks login.
                            // Users who are not logged in are sent to LoginActivity and nothing
                            // else happens. Users who are logged in go to detail kind 1 for the
                            // legal person, if a listener exists.
                            baseInfoViewHolder.companyinfoReportTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PingTracker.track("company.category.basicinformation.legalperson");
                                    AnalyticsEvents.trackEvent("Firm_Detail_Legal_Report");
                                    if (!AppPreferences.getInstance().isLoggedIn()) {
                                        context.startActivity(new Intent(context, LoginActivity.class));
                                    } else {
                                        if (listener != null) {
                                            // These values are read from the baseInfo field when
                                            // the tap happens, not when the row is bound. After
                                            // updateData they come from the new bean, unlike the
                                            // finals captured above.
                                            long legalPersonId = baseInfo.getLegalPersonId();
                                            String legalPersonName = baseInfo.getLegalPersonName();
                                                listener.goDetail((byte) 1, legalPersonId, legalPersonName, graphId, false);
                                        }

                                    }
                                }
                            });

                            // Must come after setOnClickListener, because Android's
                            // setOnClickListener turns clickable back on. Placed here, a person id
                            // or graphId of 0 leaves the name unclickable and grey (A4). Both
                            // non-zero make it clickable and colour C2.
                            if (0 != legalPersonId && 0 != graphId) {
                                baseInfoViewHolder.companyinfoLegalTv.setClickable(true);
                                baseInfoViewHolder.companyinfoLegalTv.setTextColor(App.getInstance().getResources().getColor(R.color.C2));
                            } else {
                                baseInfoViewHolder.companyinfoLegalTv.setClickable(false);
                                baseInfoViewHolder.companyinfoLegalTv.setTextColor(App.getInstance().getResources().getColor(R.color.A4));
                            }
                            break;
                        //港澳台
                        case 2:
                            hkBaseViewHolder.hkcompanyEnglishName.setText(StringUtils.orPlaceholder(baseInfo.getNameEn()));
                            hkBaseViewHolder.hkcompanyEstablishmentData.setText(StringUtils.orPlaceholder(StringUtils.formatDateOrNoData(baseInfo.getEstiblishTime())));
                            hkBaseViewHolder.hkcompanyCurrentStatus.setText(StringUtils.orPlaceholder(baseInfo.getRegStatus()));
                            hkBaseViewHolder.hkcompanyType.setText(StringUtils.orPlaceholder(baseInfo.getCompanyOrgType()));
                            hkBaseViewHolder.hkcompanyLiquidation.setText(StringUtils.orPlaceholder(baseInfo.getLiquidationModeS()));
                            hkBaseViewHolder.hkcompanyDissolveData.setText(StringUtils.orPlaceholder(StringUtils.formatDateOrNoData(baseInfo.getToTime())));
                            hkBaseViewHolder.hkcompanyPledgeLiber.setText(StringUtils.orPlaceholder(baseInfo.getMortgageS()));
                            hkBaseViewHolder.companyinfoRemark.setText(StringUtils.orPlaceholder(baseInfo.getRemarksS()));
                            break;
                        // Organisation-type rows format the registration date with
                        // formatTimestamp, while the other layouts use formatDate or
                        // formatDateOrNoData on their date fields.
                        case 3:
                            orgBaseInfoHolder.organizationcomLegalTv.setText(StringUtils.orPlaceholder(baseInfo.getLegalPersonName()));
                            orgBaseInfoHolder.organizationcomEstablishData.setText(StringUtils.orPlaceholder(StringUtils.formatTimestamp(baseInfo.getRegistrationDate())));
                            orgBaseInfoHolder.organizationcomRegisteredCapital.setText(StringUtils.orPlaceholder(baseInfo.getRegCapital()));
                            orgBaseInfoHolder.organizationcomRegisterNumer.setText(StringUtils.orPlaceholder(baseInfo.getRegistrationNumber()));
                            orgBaseInfoHolder.organizationcomUnifyCredit.setText(StringUtils.orPlaceholder(baseInfo.getCreditCode()));
                            orgBaseInfoHolder.organizationcomType.setText(StringUtils.orPlaceholder(baseInfo.getTypes()));
                            orgBaseInfoHolder.organizationcomRegisterOffice.setText(StringUtils.orPlaceholder(baseInfo.getRegInstitute()));
                            orgBaseInfoHolder.organizationcomSatrap.setText(StringUtils.orPlaceholder(baseInfo.getBusinessUnit()));
                            break;
                        case 4:
                            // Law-office rows show their dates and other fields as text straight
                            // from the bean; none of them is formatted as a date here.
                            lawBaseInfoHolder.lawOfficeLegalTv.setText(StringUtils.orPlaceholder(baseInfo.getLegalPersonName()));
                            lawBaseInfoHolder.lawOfficeTimeTv.setText(StringUtils.orPlaceholder(baseInfo.getDateOfEstablishment()));
                            lawBaseInfoHolder.lawOfficeRegCapital.setText(StringUtils.orPlaceholder(baseInfo.getRegCapital()));
                            lawBaseInfoHolder.lawOfficeOrgNum.setText(StringUtils.orPlaceholder(baseInfo.getPracticeState()));
                            lawBaseInfoHolder.lawOfficeCreditNum.setText(StringUtils.orPlaceholder(baseInfo.getCreditCode()));
                            lawBaseInfoHolder.lawOfficeTaxNum.setText(StringUtils.orPlaceholder(baseInfo.getTaxNumber()));
                            lawBaseInfoHolder.lawOfficeLicNum.setText(StringUtils.orPlaceholder(baseInfo.getPermit()));
                            lawBaseInfoHolder.lawOfficeOrgShape.setText(StringUtils.orPlaceholder(baseInfo.getOrganizationForm()));
                            lawBaseInfoHolder.lawOfficeCreditGrade.setText(StringUtils.orPlaceholder(baseInfo.getCreditRating()));
                            lawBaseInfoHolder.lawOfficeBusinessData.setText(StringUtils.orPlaceholder(baseInfo.getApprovalDate()));
                            lawBaseInfoHolder.lawOfficeCertificateData.setText(StringUtils.orPlaceholder(baseInfo.getDateOfIssue()));
                            lawBaseInfoHolder.lawOfficeComOrgan.setText(StringUtils.orPlaceholder(baseInfo.getAuthorities()));
                            lawBaseInfoHolder.lawOfficeAllSubstation.setText(StringUtils.orPlaceholder(baseInfo.getHeadquartersBranch()));
                            lawBaseInfoHolder.lawOfficeAddress.setText(StringUtils.orPlaceholder(baseInfo.getRegLocation()));
                            lawBaseInfoHolder.lawOfficeBusinessPoint.setText(StringUtils.orPlaceholder(baseInfo.getBusinessExpertise()));
                            lawBaseInfoHolder.lawOfficeBriefing.setText(StringUtils.orPlaceholder(baseInfo.getSummary()));
                            // A final copy of the holder, so the Runnable posted below can reach
                            // the briefing text and the "look at all" view.
                            final LawBaseInfoHolder lawRef = lawBaseInfoHolder;
                            // The check is posted because a TextView has no Layout until it has
                            // been measured and laid out. getLayout called directly in this bind
                            // would normally return null. The Runnable runs on the UI thread after
                            // the current layout pass.
                            lawBaseInfoHolder.lawOfficeBriefing.post(new Runnable() {
                                @Override
                                public void run() {
                                    Layout layout = lawRef.lawOfficeBriefing.getLayout();
                                    if (layout != null) {
                                        int lines = layout.getLineCount();
                                        LogUtils.log("文字展示lines = " + lines);
                                        if (lines > 0) {
                                            if (layout.getEllipsisCount(lines - 1) > 0) {
                                                lawRef.lookAtAll.setVisibility(View.VISIBLE);
                                                LogUtils.log("文字展示Text is ellipsized");
                                            } else {
                                                lawRef.lookAtAll.setVisibility(View.GONE);
                                            }
                                        }
                                    } else {
                                        LogUtils.log("文字展示Layout is null");
                                    }
                                }
                            });
                            // Opens ShowAllIntroActivity with the full summary under the "content"
                            // extra. The summary is read from baseInfo when the tap happens.
                            lawBaseInfoHolder.lookAtAll.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(context, ShowAllIntroActivity.class);
                                    intent.putExtra("content", baseInfo.getSummary());
                                    context.startActivity(intent);
                                }
                            });
                            break;
                        // Institution rows are plain text binds through orPlaceholder, with no
                        // click handling and no date formatting.
                        case 5:
                            institutionViewHolder.companyinfoLegalTv.setText(StringUtils.orPlaceholder(baseInfo.getLegalPersonName()));
                            institutionViewHolder.institutionAddressTv.setText(StringUtils.orPlaceholder(baseInfo.getAddress()));
                            institutionViewHolder.institutionExpendSourceTv.setText(StringUtils.orPlaceholder(baseInfo.getExpendSource()));
                            institutionViewHolder.institutionHoldUnitTv.setText(StringUtils.orPlaceholder(baseInfo.getHoldUnit()));
                            institutionViewHolder.institutionOldCertTv.setText(StringUtils.orPlaceholder(baseInfo.getOldCert()));
                            institutionViewHolder.institutionRegCapitalTv.setText(StringUtils.orPlaceholder(baseInfo.getRegCapital()));
                            institutionViewHolder.institutionRegStatusTv.setText(StringUtils.orPlaceholder(baseInfo.getRegStatus()));
                            institutionViewHolder.institutionScopeTv.setText(StringUtils.orPlaceholder(baseInfo.getScope()));
                            institutionViewHolder.institutionUsCreditCodeTv.setText(StringUtils.orPlaceholder(baseInfo.getUsCreditCode()));
                            institutionViewHolder.institutionValidTimeTv.setText(StringUtils.orPlaceholder(baseInfo.getValidTime()));
                            institutionViewHolder.institutionRegUnitTv.setText(StringUtils.orPlaceholder(baseInfo.getRegUnit()));
                            break;
                        // Foundation rows format only the establish time as a date. Every other
                        // field is placeholder-wrapped text.
                        case 6:
                            foundationViewHolder.foundationLegalTv.setText(StringUtils.orPlaceholder(baseInfo.getLegalPersonName()));
                            foundationViewHolder.foundationSecretaryTv.setText(StringUtils.orPlaceholder(baseInfo.getSecretary()));
                            foundationViewHolder.foundationOriginalAmountTv.setText(StringUtils.orPlaceholder(baseInfo.getRegCapital()));
                            foundationViewHolder.foundationEstablishTimeTv.setText(StringUtils.orPlaceholder(StringUtils.formatDateOrNoData(baseInfo.getEstiblishTime())));
                            foundationViewHolder.foundationCreditCodeTv.setText(StringUtils.orPlaceholder(baseInfo.getCreditCode()));
                            foundationViewHolder.foundationOrgCodeTv.setText(StringUtils.orPlaceholder(baseInfo.getOrgCode()));
                            foundationViewHolder.foundationScopeTv.setText(StringUtils.orPlaceholder(baseInfo.getScope()));
                            foundationViewHolder.foundationDepartmentTv.setText(StringUtils.orPlaceholder(baseInfo.getDepartment()));
                            foundationViewHolder.foundationBusinessUnitTv.setText(StringUtils.orPlaceholder(baseInfo.getBusinessUnit()));
                            foundationViewHolder.foundationGradeTv.setText(StringUtils.orPlaceholder(baseInfo.getGrade()));
                            foundationViewHolder.foundationEmployeeNumberTv.setText(StringUtils.orPlaceholder(baseInfo.getEmployeeNumber()));
                            foundationViewHolder.foundationVolunteerNumberTv.setText(StringUtils.orPlaceholder(baseInfo.getVolunteerNumber()));
                            foundationViewHolder.foundationEnglishNameTv.setText(StringUtils.orPlaceholder(baseInfo.getEnglishName()));
                            foundationViewHolder.foundationPreferentialQualificationTypeTv.setText(StringUtils.orPlaceholder(baseInfo.getPreferentialQualificationType()));
                            foundationViewHolder.foundationPurposeTv.setText(StringUtils.orPlaceholder(baseInfo.getPurpose()));
                            foundationViewHolder.foundationBusinessScopeTv.setText(StringUtils.orPlaceholder(baseInfo.getBusinessScope()));
                            foundationViewHolder.foundationFieldTv.setText(StringUtils.orPlaceholder(baseInfo.getField()));
                            break;
                    }
                }

                break;
            case holderType:
                // childPosition is at most 4 because getChildrenCount caps the group at five.
                // type, id and name are captured as finals for the click listeners below.
                final CompanyInfoBean.DataBean.InvestorListBean shareholderListBean = investorList.get(childPosition);
                final int type = shareholderListBean.getType();
                final String id = shareholderListBean.getId();
                final String name = shareholderListBean.getName();
                List<HolderInfoBean.DataBean.ResultBean.CapitalBean> capitalList = shareholderListBean.getCapital();
                // Each investor row gets its own CapitalActlListAdapter over the investor's
                // capital entries, placed in the row's MyListView.
                CapitalActlListAdapter capitalActlListAdapter = new CapitalActlListAdapter(context, capitalList);
                holderInfoViewHolder.holderinfoCapitalactlLv.setAdapter(capitalActlListAdapter);
                String proportionString = "";
                // The share percent shown is taken only from the first capital entry. One literal
                // marker value is treated as empty, and so are a null or empty list and a null
                // first entry.
                if (capitalList != null && capitalList.size() > 0 && capitalList.get(0) != null) {
                    proportionString = "未公开".equals(capitalList.get(0).getPercent()) ? "" : capitalList.get(0).getPercent();
                }
                // An empty percent shows the placeholder in colour A4 at base14dp. A real percent
                // shows the first entry's text in colour D6 at base15dp. getDimensionPixelSize
                // already returns pixels, so the size is set with COMPLEX_UNIT_PX so that it is
                // not scaled a second time.
                if (StringUtils.isEmptyOrNull(proportionString)) {
                    holderInfoViewHolder.holdingPercentTv.setText(StringUtils.orPlaceholder(""));
                    holderInfoViewHolder.holdingPercentTv.setTextColor(UiUtils.getColor(R.color.A4));
                    holderInfoViewHolder.holdingPercentTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.getInstance().getResources().getDimensionPixelSize(R.dimen.base14dp));
                    //此处设定字体颜色
                } else {
                    String content = capitalList.get(0).getPercent();
                    holderInfoViewHolder.holdingPercentTv.setText(content);
                    holderInfoViewHolder.holdingPercentTv.setTextColor(UiUtils.getColor(R.color.D6));
                    holderInfoViewHolder.holdingPercentTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.getInstance().getResources().getDimensionPixelSize(R.dimen.base15dp));
                    //此处设定字体颜色
                }

                // Both dividers are hidden on every investor row; only topLine and bottomLine
                // change per position.
                holderInfoViewHolder.bottomDivider.setVisibility(View.GONE);
                holderInfoViewHolder.topDivider.setVisibility(View.GONE);
                if (childPosition == 0) {
                    holderInfoViewHolder.topLine.setVisibility(View.VISIBLE);
                } else {
                    holderInfoViewHolder.topLine.setVisibility(View.GONE);
                }
                // Compared with the full list size, not the capped count. With 3 investors, row 2
                // hides its bottom line. With 8 investors, rows 0 to 4 are shown and none equals
                // 7, so every shown row keeps its bottom line.
                if (childPosition == investorList.size() - 1) {
                    holderInfoViewHolder.bottomLine.setVisibility(View.GONE);
                } else {
                    holderInfoViewHolder.bottomLine.setVisibility(View.VISIBLE);
                }
                // An empty investor name shows a fixed literal default instead of the usual
                // placeholder.
                holderInfoViewHolder.holderinfoNameTv.setText(StringUtils.orDefault(name, "未公开"));
                // The investor type is mapped to a detail kind: type 1 opens kind 2 with graph id
                // 0, and type 2 opens kind 1 with the company graphId. Other types do nothing
                // after tracking.
                holderInfoViewHolder.holderinfoNameTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PingTracker.track("company.category.basicinformation.shareholder");
                        if (listener != null) {
                            switch (type) {
                                case 1:
                                    // An empty id is parsed as "0". A non-empty id that is not a
                                    // decimal number makes Long.valueOf throw
                                    // NumberFormatException when the name is tapped.
                                    listener.goDetail((byte) 2, Long.valueOf(StringUtils.isEmptyOrNull(id) ? "0" : id), name, 0L, false);
                                    break;
                                case 2:
                                    listener.goDetail((byte) 1, Long.valueOf(StringUtils.isEmptyOrNull(id) ? "0" : id), name, graphId, false);
                                    break;
                            }
                        }
                    }
                });
                if (StringUtils.isEmptyOrNull(id) && groupType == baseInfoType && 0 == graphId) {
                    holderInfoViewHolder.holderinfoNameTv.setClickable(false);
                    holderInfoViewHolder.holderinfoNameTv.setTextColor(App.getInstance().getResources().getColor(R.color.A1));
                    holderInfoViewHolder.holderinfoReportTv.setVisibility(View.GONE);
                } else {
                    // The name is made clickable and colour C2 after the listener is set, so the
                    // listener call cannot undo it. The report link is shown only for investors of
                    // type 2, and only while the report preference is on.
                    holderInfoViewHolder.holderinfoNameTv.setClickable(true);
                    holderInfoViewHolder.holderinfoNameTv.setTextColor(App.getInstance().getResources().getColor(R.color.C2));

                    //股东报告是否显示
                    if (AppPreferences.getInstance().isShowDjgReport() && type == 2) {
                        holderInfoViewHolder.holderinfoReportTv.setVisibility(View.VISIBLE);
                    } else {
                        holderInfoViewHolder.holderinfoReportTv.setVisibility(View.GONE);
                    }
                }
                // Tapping the investor report with an empty id records the tracking events and
                // then does nothing. A non-empty id sends users who are not logged in to
                // LoginActivity, and opens detail kind 1 for users who are logged in.
                holderInfoViewHolder.holderinfoReportTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PingTracker.track("company.category.basicinformation.shareholder");
                        AnalyticsEvents.trackEvent("Firm_Detail_Legal_Report");
                        if (StringUtils.isEmptyOrNull(id)) {
                            //id为空时报告不跳转
                        } else {
                            if (!AppPreferences.getInstance().isLoggedIn()) {
                                context.startActivity(new Intent(context, LoginActivity.class));
                            } else {
                                if (id != null) {
                                    listener.goDetail((byte) 1, Long.valueOf(StringUtils.isEmptyOrNull(id) ? "0" : id), name, graphId, false);
                                }
                            }

                        }
                    }
                });
                String holderLogoUrl = shareholderListBean.getLogo();
                // Strips literal <em> and </em> tags before the name is used for the badge. A
                // highlighted name such as "<em>A</em>bc" therefore gives the letter "A", not "<".
                String holder_logoText = StringUtils.isEmptyOrNull(shareholderListBean.getName()) ? "" : shareholderListBean.getName().replaceAll("<em>", "").replaceAll("</em>", "");
                loadHeadImage(2, holderInfoViewHolder.holderHeadTv, holderInfoViewHolder.holderHeadSdv, holderLogoUrl, holder_logoText);
                // The "look at all" view shows on row 4 only when more than five investors exist,
                // since only then is the list cut. With exactly 5 investors it stays hidden.
                if (investorList != null && investorList.size() > 5 && childPosition == 4) {
                    holderInfoViewHolder.lookAtAll.setVisibility(View.VISIBLE);
                } else {
                    holderInfoViewHolder.lookAtAll.setVisibility(View.GONE);
                }
                // Opens HolderInfoActivity with graphId and companyName. The extra keys come from
                // string resources, so the receiving activity must read them with the same
                // resource strings.
                holderInfoViewHolder.lookAtAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, HolderInfoActivity.class);
                        intent.putExtra(StringUtils.getResString(R.string.mGraphid), graphId);
                        intent.putExtra(StringUtils.getResString(R.string.mCompanyName), companyName);
                        context.startActivity(intent);
                    }
                });
                break;
            case staffType:
                // staffId and staffName are captured at bind time for the staff report listener.
                final CompanyInfoBean.DataBean.StaffListBean staffListBean = staffList.get(childPosition);
                final long staffId = staffListBean.getId();
                final String staffName = staffListBean.getName();
                staffViewHolder.staffNameTv.setText(StringUtils.orPlaceholder(staffListBean.getName()));
                staffListBean.getName();
                // Joins the staff member's roles with commas and no spaces: a list of "A" and "B"
                // gives "A,B". A null or empty list leaves the empty string, which orPlaceholder
                // turns into the placeholder.
                List<String> casPostList = staffListBean.getTypeJoin();
                StringBuilder casPostBuilder = new StringBuilder();
                String casPostString = "";
                if (casPostList != null && casPostList.size() != 0) {
                    for (int index = 0; index < casPostList.size(); index++) {
                        casPostBuilder.append(casPostList.get(index));
                        if (index != casPostList.size() - 1) {
                            casPostBuilder.append(",");
                        }
                    }
                    casPostString = casPostBuilder.toString();
                }
                staffViewHolder.staffPostTv.setText(StringUtils.orPlaceholder(casPostString));

                // Unlike the investor row, there is no size check. Since row 4 exists only when
                // there are at least five staff, exactly 5 staff also shows the "look at all"
                // view.
                if (childPosition == 4) {
                    staffViewHolder.lookAtAll.setVisibility(View.VISIBLE);
                } else {
                    staffViewHolder.lookAtAll.setVisibility(View.GONE);
                }

                // Only the first row of the group shows the top line.
                if (childPosition == 0) {
                    staffViewHolder.TopLine.setVisibility(View.VISIBLE);
                } else {
                    staffViewHolder.TopLine.setVisibility(View.GONE);
                }

                // Passes the company name from baseInfo, read when the tap happens, rather than
                // the companyName field the investor link uses.
                staffViewHolder.lookAtAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, StaffListActivity.class);
                        intent.putExtra(StringUtils.getResString(R.string.mGraphid), graphId);
                        intent.putExtra(StringUtils.getResString(R.string.mCompanyName), baseInfo.getName());
                        context.startActivity(intent);
                    }
                });
                // The staff report link is shown only for staff of type 2, and only while the
                // report preference is on.
                if (staffListBean.getType() == 2 && AppPreferences.getInstance().isShowDjgReport()) {
                    staffViewHolder.holderinfoReportTv.setVisibility(View.VISIBLE);
                } else {
                    staffViewHolder.holderinfoReportTv.setVisibility(View.GONE);
                }
                // Users who are not logged in go to LoginActivity. Users who are logged in open
                // detail kind 1 for this staff member with the company graphId, if a listener
                // exists.
                staffViewHolder.holderinfoReportTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PingTracker.track("company.category.basicinformation.staff");
                        AnalyticsEvents.trackEvent("Firm_Detail_Legal_Report");
                        if (!AppPreferences.getInstance().isLoggedIn()) {
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            if (listener != null){
                                listener.goDetail((byte) 1, staffId, staffName, graphId, false);
                            }
                        }
                    }
                });

                // Same badge handling as the investor row: em tags are stripped from the name, and
                // loadHeadImage is called with type 2.
                String staffLogoUrl = staffListBean.getLogo();
                String staff_logoText = StringUtils.isEmptyOrNull(staffListBean.getName()) ? "" : staffListBean.getName().replaceAll("<em>", "").replaceAll("</em>", "");
                loadHeadImage(2, staffViewHolder.staffHeadTv, staffViewHolder.staffHeadSdv, staffLogoUrl, staff_logoText);
                break;
            case branchType:
                // The branch name is set as given, with no placeholder, so a null name shows an
                // empty row. Branch rows have no tap action of their own.
                CompanyInfoBean.DataBean.BranchListBean branchListBean = branchList.get(childPosition);
                branchViewHolder.branchNameTv.setText(branchListBean.getName());

                // Shown on row 4, the last row the five-row cap allows, the same way as for staff.
                if (childPosition == 4) {
                    branchViewHolder.lookAtAll.setVisibility(View.VISIBLE);
                } else {
                    branchViewHolder.lookAtAll.setVisibility(View.GONE);
                }

                if (childPosition == 0) {
                    branchViewHolder.TopLine.setVisibility(View.VISIBLE);
                } else {
                    branchViewHolder.TopLine.setVisibility(View.GONE);
                }

                branchViewHolder.lookAtAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens BranchListActivity with only the graph id extra.
                        Intent intent = new Intent(context, BranchListActivity.class);
                        intent.putExtra(StringUtils.getResString(R.string.mGraphid), graphId);
                        context.startActivity(intent);
                    }
                });
                break;
            case changeType:
                // Reads the change list directly by position; a null list or an out-of-range
                // position would throw here.
                CompanyInfoBean.DataBean.ComChanInfoListBean changeInfoContent = changeList.get(childPosition);
                // Numbers rows from 1 with two digits: child 0 shows "01" and child 9 shows "10".
                // Values of 100 or more simply grow wider.
                changeViewHolder.tvChangeNum.setText(String.format("%02d", childPosition + 1));
                changeViewHolder.tvChangeTime.setText(changeInfoContent.getChangeTime());
                // Adds a fixed label prefix to the change item. A null item would appear as the
                // text "null".
                changeViewHolder.tvChangeContent.setText("项目：" + changeInfoContent.getChangeItem());
                //变更前内容
                String contentBefore = changeInfoContent.getContentBefore();
                // An empty before-value shows the data_unpublished string. Otherwise emphasizeEm
                // colours the emphasised parts of the text with change_em_color.
                if (StringUtils.isEmptyOrNull(contentBefore)) {
                    changeViewHolder.tvChangeBefore.setText(StringUtils.getResString(R.string.data_unpublished));
                } else {
                    changeViewHolder.tvChangeBefore.setText(StringUtils.emphasizeEm(contentBefore, R.color.change_em_color));
                }
                //变更后内容
                String contentAfter = changeInfoContent.getContentAfter();
                // The after-value is handled the same way as the before-value.
                if (StringUtils.isEmptyOrNull(contentAfter)) {
                    changeViewHolder.tvChangeAfter.setText(StringUtils.getResString(R.string.data_unpublished));
                } else {
                    changeViewHolder.tvChangeAfter.setText(StringUtils.emphasizeEm(contentAfter, R.color.change_em_color));
                }

                if (childPosition == 4) {
                    changeViewHolder.lookAtAll.setVisibility(View.VISIBLE);
                } else {
                    changeViewHolder.lookAtAll.setVisibility(View.GONE);
                }

                if (childPosition == 0) {
                    changeViewHolder.TopLine.setVisibility(View.VISIBLE);
                } else {
                    changeViewHolder.TopLine.setVisibility(View.GONE);
                }

                // The connecting line is hidden only on the last entry of the whole change list,
                // so a list of 3 hides it on row 2.
                if (childPosition == (changeList.size() - 1)) {
                    changeViewHolder.vLine.setVisibility(View.GONE);
                } else {
                    changeViewHolder.vLine.setVisibility(View.VISIBLE);
                }

                changeViewHolder.lookAtAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens ChangeInfoListActivity with the graph id extra.
                        Intent intent = new Intent(context, ChangeInfoListActivity.class);
                        intent.putExtra(StringUtils.getResString(R.string.mGraphid), graphId);
                        context.startActivity(intent);
                    }
                });
                break;

            default:
                break;
        }
        return convertView;
    }

    static class BaseInfoViewHolder {
        @Bind(R.id.companyinfo_legal_tv)
        TextView companyinfoLegalTv;
        @Bind(R.id.companyinfo_report_tv)
        TextView companyinfoReportTv;
        @Bind(R.id.companyinfo_reg_capital_tv)
        CopyTextView companyinfoRegCapitalTv;
        @Bind(R.id.companyinfo_reg_number_tv)
        CopyTextView companyinfoRegNumberTv;
        @Bind(R.id.companyinfo_org_number_tv)
        CopyTextView companyinfoOrgNumberTv;
        @Bind(R.id.companyinfo_tax_num_tv)
        CopyTextView companyinfoTaxNumTv;
        @Bind(R.id.companyinfo_credit_code_tv)
        CopyTextView companyinfoCreditCodeTv;
        @Bind(R.id.companyinfo_reg_status_tv)
        CopyTextView companyinfoRegStatusTv;
        @Bind(R.id.companyinfo_company_org_type_tv)
        TextView companyinfoCompanyOrgTypeTv;
        @Bind(R.id.companyinfo_industry_tv)
        TextView companyinfoIndustryTv;
        @Bind(R.id.companyinfo_estiblish_to_tv)
        TextView companyinfoEstiblishToTv;
        @Bind(R.id.companyinfo_reg_location_tv)
        CopyTextView companyinfoRegLocationTv;
        @Bind(R.id.companyinfo_approved_time_tv)
        TextView companyinfoApprovedTimeTv;
        @Bind(R.id.companyinfo_reg_institute_tv)
        TextView companyinfoRegInstituteTv;
        @Bind(R.id.companyinfo_business_scope_tv)
        TextView companyinfoBusinessScopeTv;
        @Bind(R.id.companyinfo_from_time_tv)
        CopyTextView companyinfoFromTimeTv;
        @Bind(R.id.companyinfo_english_name)
        CopyTextView companyinfoEnglishName;

        BaseInfoViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

   /**
    * Holder for the law-office layout (companyType 4). lookAtAll is the view revealed when the
    * briefing text is cut off.
    */
   static  class LawBaseInfoHolder {
        @Bind(R.id.law_office_legal_tv)
        TextView lawOfficeLegalTv;
        @Bind(R.id.law_office_time_tv)
        CopyTextView lawOfficeTimeTv;
        @Bind(R.id.law_office_all_substation)
        CopyTextView lawOfficeAllSubstation;
        @Bind(R.id.law_office_reg_capital)
        CopyTextView lawOfficeRegCapital;
        @Bind(R.id.law_office_org_num)
        CopyTextView lawOfficeOrgNum;
        @Bind(R.id.law_office_execut_state)
        CopyTextView lawOfficeExecutState;
        @Bind(R.id.law_office_credit_num)
        CopyTextView lawOfficeCreditNum;
        @Bind(R.id.law_office_lic_num)
        CopyTextView lawOfficeLicNum;
        @Bind(R.id.law_office_reg_num)
        CopyTextView lawOfficeRegNum;
        @Bind(R.id.law_office_tax_num)
        CopyTextView lawOfficeTaxNum;
        @Bind(R.id.law_office_credit_grade)
        CopyTextView lawOfficeCreditGrade;
        @Bind(R.id.law_office_org_shape)
        CopyTextView lawOfficeOrgShape;
        @Bind(R.id.law_office_business_data)
        CopyTextView lawOfficeBusinessData;
        @Bind(R.id.law_office_certificate_data)
        CopyTextView lawOfficeCertificateData;
        @Bind(R.id.law_office_com_organ)
        CopyTextView lawOfficeComOrgan;
        @Bind(R.id.law_office_address)
        TextView lawOfficeAddress;
        @Bind(R.id.law_office_business_point)
        TextView lawOfficeBusinessPoint;
        @Bind(R.id.law_office_briefing)
        TextView lawOfficeBriefing;
        @Bind(R.id.look_at_all)
        RelativeLayout lookAtAll;

        LawBaseInfoHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the organisation layout (companyType 3).
     */
    static  class OrgBaseInfoHolder {
        @Bind(R.id.organizationcom_legal_tv)
        TextView organizationcomLegalTv;
        @Bind(R.id.organizationcom_establish_data)
        CopyTextView organizationcomEstablishData;
        @Bind(R.id.organizationcom_registered_capital)
        CopyTextView organizationcomRegisteredCapital;
        @Bind(R.id.organizationcom_register_numer)
        CopyTextView organizationcomRegisterNumer;
        @Bind(R.id.organizationcom_unify_credit)
        CopyTextView organizationcomUnifyCredit;
        @Bind(R.id.organizationcom_type)
        CopyTextView organizationcomType;
        @Bind(R.id.organizationcom_register_office)
        CopyTextView organizationcomRegisterOffice;
        @Bind(R.id.organizationcom_satrap)
        TextView organizationcomSatrap;
        @Bind(R.id.textView12)
        TextView textView12;
        OrgBaseInfoHolder(View convertView){
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Holder for the companyType 2 layout. All its fields are filled from baseInfo through
     * orPlaceholder.
     */
    static  class HkBaseViewHolder {
        @Bind(R.id.hkcompany_english_name)
        TextView hkcompanyEnglishName;
        @Bind(R.id.hkcompany_establishment_data)
        CopyTextView hkcompanyEstablishmentData;
        @Bind(R.id.hkcompany_current_status)
        CopyTextView hkcompanyCurrentStatus;
        @Bind(R.id.hkcompany_type)
        CopyTextView hkcompanyType;
        @Bind(R.id.hkcompany_liquidation)
        CopyTextView hkcompanyLiquidation;
        @Bind(R.id.hkcompany_dissolve_data)
        CopyTextView hkcompanyDissolveData;
        @Bind(R.id.hkcompany_pledge_liber)
        CopyTextView hkcompanyPledgeLiber;
        @Bind(R.id.companyinfo_remark)
        CopyTextView companyinfoRemark;

        HkBaseViewHolder(View convertView){
            ButterKnife.bind(this, convertView);
        }

    }

    /**
     * Holder for the companyType 5 layout. Its legal-person view shares the id
     * companyinfo_legal_tv with BaseInfoViewHolder, which works because each holder binds only
     * against its own inflated layout.
     */
    static class InstitutionViewHolder  {
        @Bind(R.id.companyinfo_legal_tv)
        TextView companyinfoLegalTv;
        @Bind(R.id.institution_reg_capital_tv)
        CopyTextView institutionRegCapitalTv;
        @Bind(R.id.institution_hold_unit_tv)
        TextView institutionHoldUnitTv;
        @Bind(R.id.institution_reg_status_tv)
        CopyTextView institutionRegStatusTv;
        @Bind(R.id.institution_reg_unit_tv)
        TextView institutionRegUnitTv;
        @Bind(R.id.institution_address_tv)
        TextView institutionAddressTv;
        @Bind(R.id.institution_expend_source_tv)
        CopyTextView institutionExpendSourceTv;
        @Bind(R.id.institution_scope_tv)
        CopyTextView institutionScopeTv;
        @Bind(R.id.institution_us_credit_code_tv)
        CopyTextView institutionUsCreditCodeTv;
        @Bind(R.id.institution_valid_time_tv)
        CopyTextView institutionValidTimeTv;
        @Bind(R.id.institution_old_cert_tv)
        CopyTextView institutionOldCertTv;

        InstitutionViewHolder(View convertView){
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Holder for the companyType 6 layout.
     */
    static class FoundationViewHolder  {
        @Bind(R.id.foundation_legal_tv)
        CopyTextView foundationLegalTv;
        @Bind(R.id.foundation_secretary_tv)
        CopyTextView foundationSecretaryTv;
        @Bind(R.id.foundation_original_amount_tv)
        CopyTextView foundationOriginalAmountTv;
        @Bind(R.id.foundation_establish_time_tv)
        CopyTextView foundationEstablishTimeTv;
        @Bind(R.id.foundation_credit_code_tv)
        CopyTextView foundationCreditCodeTv;
        @Bind(R.id.foundation_org_code_tv)
        CopyTextView foundationOrgCodeTv;
        @Bind(R.id.foundation_scope_tv)
        CopyTextView foundationScopeTv;
        @Bind(R.id.foundation_department_tv)
        CopyTextView foundationDepartmentTv;
        @Bind(R.id.foundation_business_unit_tv)
        CopyTextView foundationBusinessUnitTv;
        @Bind(R.id.foundation_grade_tv)
        CopyTextView foundationGradeTv;
        @Bind(R.id.foundation_employeeNumber_tv)
        CopyTextView foundationEmployeeNumberTv;
        @Bind(R.id.foundation_volunteer_number_tv)
        CopyTextView foundationVolunteerNumberTv;
        @Bind(R.id.foundation_englishName_tv)
        CopyTextView foundationEnglishNameTv;
        @Bind(R.id.foundation_preferential_qualification_type_tv)
        CopyTextView foundationPreferentialQualificationTypeTv;
        @Bind(R.id.foundation_purpose_tv)
        TextView foundationPurposeTv;
        @Bind(R.id.foundation_business_scope_tv)
        TextView foundationBusinessScopeTv;
        @Bind(R.id.foundation_field_tv)
        TextView foundationFieldTv;
        @Bind(R.id.textView13)
        TextView textView13;

        FoundationViewHolder(View convertView){
            ButterKnife.bind(this, convertView);
        }
    }



    /**
     * Every child row can be selected, whatever its group.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Header holder. It is stored as the view tag so that getGroupView can fetch it again from a
     * recycled header view.
     */
    static class GroupViewHolder {
        @Bind(R.id.item_companyinfo_group_title)
        TextView itemCompanyinfoGroupTitle;
        @Bind(R.id.item_companyinfo_group_empty_tv)
        TextView itemCompanyinfoGroupEmptyTv;
        @Bind(R.id.item_companyinfo_group_icon)
        ImageView itemCompanyinfoGroupIcon;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Declared as an inner class, not static, so each instance keeps a reference to the adapter
     * that created it. It binds the investor row, including the nested capital list and the "look
     * at all" view.
     */
    class HolderInfoViewHolder {
        @Bind(R.id.holder_head_sdv)
        SimpleDraweeView holderHeadSdv;
        @Bind(R.id.holder_head_tv)
        TextView holderHeadTv;
        @Bind(R.id.holderinfo_name_tv)
        TextView holderinfoNameTv;
        @Bind(R.id.holderinfo_report_tv)
        TextView holderinfoReportTv;
        @Bind(R.id.holding_percent_tv)
        TextView holdingPercentTv;
        @Bind(R.id.holder_capitalactl_time_tv)
        TextView holderCapitalactlTimeTv;
        @Bind(R.id.holder_capitalactl_amomon_tv)
        TextView holderCapitalactlAmomonTv;
        @Bind(R.id.holderinfo_capitalactl_lv)
        MyListView holderinfoCapitalactlLv;
        @Bind(R.id.bottom_line)
        View bottomLine;
        @Bind(R.id.top_line)
        View topLine;
        @Bind(R.id.top_divider)
        View topDivider;
        @Bind(R.id.bottom_divider)
        View bottomDivider;
        @Bind(R.id.look_at_all)
        RelativeLayout lookAtAll;

        HolderInfoViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Staff row holder. Its report view uses the same id, holderinfo_report_tv, as the investor
     * row.
     */
    static class StaffViewHolder {
        @Bind(R.id.staff_head_sdv)
        SimpleDraweeView staffHeadSdv;
        @Bind(R.id.staff_head_tv)
        TextView staffHeadTv;
        @Bind(R.id.staff_name_tv)
        TextView staffNameTv;
        @Bind(R.id.staff_post_tv)
        TextView staffPostTv;
        @Bind(R.id.base_line)
        View baseLine;
        @Bind(R.id.top_line)
        View TopLine;
        @Bind(R.id.holderinfo_report_tv)
        TextView holderinfoReportTv;
        @Bind(R.id.look_at_all)
        RelativeLayout lookAtAll;

        StaffViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Change row holder. vLine is the connecting line hidden on the last entry.
     */
    static class ChangeInfoViewHolder {
        @Bind(R.id.tv_change_num)
        TextView tvChangeNum;
        @Bind(R.id.tv_change_time)
        TextView tvChangeTime;
        @Bind(R.id.tv_change_content)
        TextView tvChangeContent;
        @Bind(R.id.tv_change_before)
        TextView tvChangeBefore;
        @Bind(R.id.tv_change_after)
        TextView tvChangeAfter;
        @Bind(R.id.v_line)
        View vLine;
        @Bind(R.id.top_line)
        View TopLine;
        @Bind(R.id.look_at_all)
        RelativeLayout lookAtAll;

        ChangeInfoViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Branch row holder. It has only the name, the top line and the "look at all" view.
     */
    static class BranchViewHolder {
        @Bind(R.id.branch_name_tv)
        TextView branchNameTv;
        @Bind(R.id.top_line)
        View TopLine;
        @Bind(R.id.look_at_all)
        RelativeLayout lookAtAll;

        BranchViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 加载头像图片
     *
     * @param logoUrl  头像地址
     * @param logoName 头像第一个字
     */
    private void loadHeadImage(final int type, final TextView logoText, final SimpleDraweeView logoView, String logoUrl, String logoName) {
        // Does nothing when either view is missing, so a layout without a badge or logo view still
        // binds. The type argument only chooses branches below, and cases 1 and 2 behave the same.
        if (logoText == null || logoView == null) return;
        int logoIndex;
        // A new random index from 0 to 4 on every call. Rebinding the same row can therefore
        // change its badge colour.
        logoIndex = new Random().nextInt(5);
        logoText.setBackgroundResource(logoBackgrounds[logoIndex]);
        // Uses only the first character of the name. An empty or null name falls back to a fixed
        // one-character literal.
        logoText.setText(StringUtils.isEmptyOrNull(logoName) ? "无" : logoName.charAt(0) + "");

        // The only listener callback here is onFailure, which makes the letter badge visible when
        // the logo fails to load. This code never hides the badge on success; it keeps the
        // visibility the layout gives it.
        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            //data下载失败时被调用
            @Override
            public void onFailure(String id, Throwable throwable) {
                switch (type) {
                    case 1:
                        logoText.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        logoText.setVisibility(View.VISIBLE);
                        break;
                }
            }
        };

        // Builds the controller with the failure listener and the logo URI. The controller is
        // attached last, after the hierarchy is prepared.
        AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(logoUrl)
                .build();

        // Reuses the view's existing hierarchy and only clears its failure image, so a failed load
        // draws nothing there and the badge is what shows.
        if (logoView.hasHierarchy()) {
            GenericDraweeHierarchy hierarchy = logoView.getHierarchy();
            switch (type) {
                case 1:
                    hierarchy.setFailureImage(null);
                    break;
                case 2:
                    hierarchy.setFailureImage(null);
                    break;
            }
            logoView.setHierarchy(hierarchy);
        } else {
            // Without a hierarchy, one is built with the loaded image fit centred and the
            // placeholder and failure images stretched. The failure image is then cleared, as in
            // the other branch.
            GenericDraweeHierarchyBuilder hierarchyBuilder = new GenericDraweeHierarchyBuilder(App.getInstance().getResources());
            GenericDraweeHierarchy genericDraweeHierarchy = hierarchyBuilder
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                    .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .setFailureImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .build();
            switch (type) {
                case 1:
                    genericDraweeHierarchy.setFailureImage(null);
                    break;
                case 2:
                    genericDraweeHierarchy.setFailureImage(null);
                    break;
            }
            logoView.setHierarchy(genericDraweeHierarchy);
        }
        // Attaching the controller starts the load. The failure listener above fires through this
        // controller.
        logoView.setController(draweeController);
    }

    private void ignore(Object obj) {
    }

    /**
     * Returns whether the change header was the last header bound with entries. Its value depends
     * on the order in which the list bound its headers, not on the change list alone.
     */
    public boolean hasChangeItems() {
        return changeItemsShown;
    }
}
