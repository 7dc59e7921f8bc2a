/*
 * Drives an expandable list with three fixed sections built from one import record: one
 * registration row from baseInfo, one row per credit-rating entry and one row per sanction entry.
 * Every switch keys on group position, so positions 0, 1 and 2 line up with the entries of
 * groupTitles. getGroupView draws each header and swaps the expand icon for an empty label when
 * the section has no rows. getChildView inflates the section's own layout, binds it through the
 * matching ViewHolder and fills each CopyTextView with a value passed through
 * StringUtils.orPlaceholderNoData.
 */
package com.talnotra.skyeye.detail.datadimension.importandexport;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.ImportBean;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.widget.textview.CopyTextView;

import java.util.List;

public class ImportAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Any of these three may be null. getChildrenCount treats null as zero rows, so the section
     * shows its empty label instead of children.
     */
    private ImportBean.DataBean.BaseInfoBean baseInfo;
    private List<ImportBean.DataBean.CreditRatingBean> creditRatings;
    private List<ImportBean.DataBean.SanctionBean> sanctions;

    /**
     * The array length fixes the group count at three. Its order must match the case numbers used
     * in every switch below.
     */
    private final String[] groupTitles = {"注册信息", "信用等级", "行政处罚信息"};

    /**
     * Stores the given references as they are. Later changes to the lists are read on the next
     * call, since no copy is made.
     */
    public ImportAdapter(Context context, ImportBean.DataBean.BaseInfoBean baseInfo, List<ImportBean.DataBean.CreditRatingBean> creditRatings, List<ImportBean.DataBean.SanctionBean> sanctions) {
        this.context = context;
        this.baseInfo = baseInfo;
        this.creditRatings = creditRatings;
        this.sanctions = sanctions;
    }

    @Override
    public int getGroupCount() {
        return groupTitles.length;
    }

    /**
     * Group 0 has at most one child. The other groups have one per list element. Example: baseInfo
     * set, two credit ratings and a null sanctions list give counts 1, 2 and 0. A position outside
     * 0 to 2 gives 0.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        int count = 0;
        switch (groupPosition) {
            case 0:
                if (baseInfo != null) {
                    count = 1;
                }
                break;
            case 1:
                if (creditRatings != null)
                    count = creditRatings.size();
                break;
            case 2:
                if (sanctions != null)
                    count = sanctions.size();
                break;
        }
        return count;
    }

    @Override
    public Object getGroup(int groupPosition) {
        Object object = null;
        switch (groupPosition) {
            case 0:
                object = baseInfo;
                break;
            case 1:
                object = creditRatings;
                break;
            case 2:
                object = sanctions;
                break;
        }
        return object;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        Object object = null;
        switch (groupPosition) {
            case 0:
                // The registration group has a single child, so childPosition is ignored and
                // baseInfo is always returned.
                object = baseInfo;
                break;
            case 1:
                // Only reached for positions below getChildrenCount, which is zero for a null
                // list.
                object = creditRatings.get(childPosition);
                break;
            case 2:
                object = sanctions.get(childPosition);
                break;
        }
        return object;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Ids are plain positions, so a child in group 1 and the child at the same index in group 2
     * share an id. hasStableIds returning false keeps the list from treating ids as identity.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Reuses convertView when given, taking its holder from the tag set at inflation. This is
     * valid because every group row comes from the same item_companyinfo_group layout.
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
        // Set on every call because a recycled view may come from any group.
        groupHolder.itemCompanyinfoGroupTitle.getPaint().setFakeBoldText(true);
        groupHolder.itemCompanyinfoGroupTitle.setText(groupTitles[groupPosition]);
        // The icon's selected state follows expansion, letting the drawable show open or closed.
        groupHolder.itemCompanyinfoGroupIcon.setSelected(isExpanded);

        Object groupItem = getGroup(groupPosition);
        int childrenCount = getChildrenCount(groupPosition);

        // Both checks are needed. An empty but non-null credit list gives groupItem non-null with
        // childrenCount 0, and a null baseInfo gives null. In either case the icon is hidden and
        // the empty label shown, and the else branch restores both for recycled views.
        if (groupItem == null || childrenCount == 0) {
            groupHolder.itemCompanyinfoGroupIcon.setVisibility(View.GONE);
            groupHolder.itemCompanyinfoGroupEmptyTv.setVisibility(View.VISIBLE);
        } else {
            groupHolder.itemCompanyinfoGroupIcon.setVisibility(View.VISIBLE);
            groupHolder.itemCompanyinfoGroupEmptyTv.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Each call inflates a fresh row for the group's layout and tags it with its holder, so the
     * convertView passed in is replaced rather than reused.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        RegisterViewHolder registerHolder;
        CreditRatingViewHolder creditRatingHolder;
        SanctionViewHolder sanctionViewHolder;
        ImportBean.DataBean.CreditRatingBean creditRatingBean;
        ImportBean.DataBean.SanctionBean sanctionBean;
        switch (groupPosition) {
            case 0:
                // Uses baseInfo directly. The list only asks for this child when getChildrenCount
                // returned 1, which requires baseInfo to be non-null.
                convertView = View.inflate(context, R.layout.item_inportinfo_base, null);
                registerHolder = new RegisterViewHolder(convertView);
                convertView.setTag(registerHolder);// 注册信息
                // Each getter result passes through orPlaceholderNoData before display. The
                // getter-to-view pairing here, not the field names, defines what each view shows.
                registerHolder.companyinfoFromTimeTv.setText(StringUtils.orPlaceholderNoData(baseInfo.getCrCode()));
                registerHolder.companyinfoRegCapitalTv.setText(StringUtils.orPlaceholderNoData(baseInfo.getRecordDate()));
                registerHolder.companyinfoRegNumberTv.setText(StringUtils.orPlaceholderNoData(baseInfo.getCustomsRegisteredAddress()));
                registerHolder.companyinfoOrgNumberTv.setText(StringUtils.orPlaceholderNoData(baseInfo.getAdministrativeDivision()));
                registerHolder.companyinfoCreditCodeTv.setText(StringUtils.orPlaceholderNoData(baseInfo.getEconomicDivision()));
                registerHolder.companyinfoTaxNumTv.setText(StringUtils.orPlaceholderNoData(baseInfo.getManagementCategory()));
                registerHolder.companyinfoCreditCode1Tv.setText(StringUtils.orPlaceholderNoData(baseInfo.getSpecialTradeArea()));
                registerHolder.companyinfoTaxNum1Tv.setText(StringUtils.orPlaceholderNoData(baseInfo.getIndustryCategory()));
                registerHolder.companyinfoCreditCode2Tv.setText(StringUtils.orPlaceholderNoData(baseInfo.getValidityDate()));
                registerHolder.companyinfoTaxNum2Tv.setText(StringUtils.orPlaceholderNoData(baseInfo.getStatus()));
                registerHolder.companyinfoCreditCode3Tv.setText(StringUtils.orPlaceholderNoData(baseInfo.getAnnualReport()));
                registerHolder.companyinfoCreditCode4Tv.setText(StringUtils.orPlaceholderNoData(baseInfo.getTypes()));

                break;

            case 1:
                convertView = View.inflate(context, R.layout.item_inportinfo_cre, null);
                creditRatingHolder = new CreditRatingViewHolder(convertView);
                convertView.setTag(creditRatingHolder);//信用等级
                // childPosition indexes creditRatings directly. It stays below the size reported
                // by getChildrenCount.
                creditRatingBean = creditRatings.get(childPosition);
                creditRatingHolder.companyinfoFromTimeTv.setText(StringUtils.orPlaceholderNoData(creditRatingBean.getIdentificationTime()));
                creditRatingHolder.companyinfoRegCapitalTv.setText(StringUtils.orPlaceholderNoData(creditRatingBean.getCreditRating()));
                creditRatingHolder.companyinfoCreditCode4Tv.setText(StringUtils.orPlaceholderNoData(creditRatingBean.getAuthenticationCode()));
                break;

            case 2:
                convertView = View.inflate(context, R.layout.item_inportinfo_sac, null);
                sanctionViewHolder = new SanctionViewHolder(convertView);
                convertView.setTag(sanctionViewHolder);//行政处罚信息
                // Same indexing rule as the credit-rating case, using the sanctions list.
                sanctionBean = sanctions.get(childPosition);
                sanctionViewHolder.sanctionFromTimeTv.setText(StringUtils.orPlaceholderNoData(sanctionBean.getPenaltyDate()));
                sanctionViewHolder.sanctionRegCapitalTv.setText(StringUtils.orPlaceholderNoData(sanctionBean.getNatureOfCase()));
                sanctionViewHolder.sanctionCreditCode3Tv.setText(StringUtils.orPlaceholderNoData(sanctionBean.getDecisionNumber()));
                sanctionViewHolder.sanctionCreditCode4Tv.setText(StringUtils.orPlaceholderNoData(sanctionBean.getParty()));
                break;
        }
        // A group position outside 0 to 2 falls through the switch and returns convertView
        // unchanged.
        return convertView;
    }

    /**
     * Every child row reports as selectable, whichever group it is in.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the header row's views. Its constructor binds them through ButterKnife, so they are
     * set before getGroupView tags the row.
     */
    static class GroupViewHolder {
        @Bind(R.id.item_companyinfo_group_title)
        TextView itemCompanyinfoGroupTitle;
        @Bind(R.id.item_companyinfo_group_icon)
        ImageView itemCompanyinfoGroupIcon;
        @Bind(R.id.item_companyinfo_group_empty_tv)
        TextView itemCompanyinfoGroupEmptyTv;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holds the twelve views of the registration row. getChildView fills all of them from
     * baseInfo.
     */
    static class RegisterViewHolder {
        @Bind(R.id.companyinfo_from_time_tv)
        CopyTextView companyinfoFromTimeTv;
        @Bind(R.id.companyinfo_reg_capital_tv)
        CopyTextView companyinfoRegCapitalTv;
        @Bind(R.id.companyinfo_reg_number_tv)
        CopyTextView companyinfoRegNumberTv;
        @Bind(R.id.companyinfo_org_number_tv)
        CopyTextView companyinfoOrgNumberTv;
        @Bind(R.id.companyinfo_credit_code_tv)
        CopyTextView companyinfoCreditCodeTv;
        @Bind(R.id.companyinfo_tax_num_tv)
        CopyTextView companyinfoTaxNumTv;
        @Bind(R.id.companyinfo_credit_code1_tv)
        CopyTextView companyinfoCreditCode1Tv;
        @Bind(R.id.companyinfo_tax_num1_tv)
        CopyTextView companyinfoTaxNum1Tv;
        @Bind(R.id.companyinfo_credit_code2_tv)
        CopyTextView companyinfoCreditCode2Tv;
        @Bind(R.id.companyinfo_tax_num2_tv)
        CopyTextView companyinfoTaxNum2Tv;
        @Bind(R.id.companyinfo_credit_code3_tv)
        CopyTextView companyinfoCreditCode3Tv;
        @Bind(R.id.companyinfo_credit_code4_tv)
        CopyTextView companyinfoCreditCode4Tv;

        RegisterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Only three views are bound, matching the three credit-rating getters used in getChildView.
     */
    static class CreditRatingViewHolder {
        @Bind(R.id.cre_from_time_tv)
        CopyTextView companyinfoFromTimeTv;
        @Bind(R.id.cre_reg_capital_tv)
        CopyTextView companyinfoRegCapitalTv;
        @Bind(R.id.cre_credit_code_tv)
        CopyTextView companyinfoCreditCode4Tv;

        CreditRatingViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


    /**
     * Holds the four sanction-row views, each filled from one SanctionBean getter in getChildView.
     */
    static class SanctionViewHolder {
        @Bind(R.id.sanction_from_time_tv)
        CopyTextView sanctionFromTimeTv;
        @Bind(R.id.sanction_reg_capital_tv)
        CopyTextView sanctionRegCapitalTv;
        @Bind(R.id.sanction_credit_code3_tv)
        CopyTextView sanctionCreditCode3Tv;
        @Bind(R.id.sanction_credit_code_tv)
        CopyTextView sanctionCreditCode4Tv;

        SanctionViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
