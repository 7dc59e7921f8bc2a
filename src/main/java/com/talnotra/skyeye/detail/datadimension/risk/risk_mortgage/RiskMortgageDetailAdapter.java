/*
 * Feeds an ExpandableListView with a mortgage record split into four fixed groups: registration
 * details, a list of people, an overview block and a list of pawned items, each under a title read
 * from string resources. The group position picks the section directly, and getItemType turns it
 * into the child layout type. getChildView uses that type first to inflate a row and tag the
 * matching holder, then to fill its TextViews from baseInfo, peopleInfoList or pawnInfoList.
 * getChildrenCount sets the row count of each group, and getGroupView uses the same count to swap
 * the expand icon for an empty label. The generic data list, supplied by the second constructor or
 * updateData, is what updateData, removeItem, getGroup and getChild work on.
 */
package com.talnotra.skyeye.detail.datadimension.risk.risk_mortgage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.MortgageBean;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

public class RiskMortgageDetailAdapter<T> extends BaseExpandableListAdapter {

    protected Context context;
    /**
     * Holds one element per group, and getGroup and getChild cast that element to List, so each
     * entry must itself be a list.
     */
    protected List<T> data;
    protected ExpandableListView listView;
    protected int selectedGroup = -1;
    /**
     * Resolved once per adapter through StringUtils.getResString. Its length of four fixes
     * getGroupCount, and getGroupView indexes it by group position.
     */
    private final String[] groupTitles = {
            StringUtils.getResString(R.string.mortgage_detail_group_title1),
            StringUtils.getResString(R.string.mortgage_detail_group_title2),
            StringUtils.getResString(R.string.mortgage_detail_group_title3),
            StringUtils.getResString(R.string.mortgage_detail_group_title4),
    };
    private final int TYPE_COUNT = 4;

    /**
     * Group positions 0 to 3 map one to one onto these values in getItemType, and getChildView
     * switches on them to choose the layout and the holder.
     */
    private final int TYPE_BASE_INFO = 0;
    private final int TYPE_PEOPLE_INFO = 1;
    private final int TYPE_BASE_INFO2 = 2;
    private final int TYPE_PAWN_INFO = 3;

    /**
     * Rows of groups 1 and 3. getChildrenCount calls size() on them, so both must be non-null by
     * the time the list asks for those counts.
     */
    List<MortgageBean.DataBean.ItemsBean.PeopleInfoBean> peopleInfoList;
    List<MortgageBean.DataBean.ItemsBean.PawnInfoListBean> pawnInfoList;
    /**
     * Shared by groups 0 and 2: group 0 shows its registration getters and group 2 its overview
     * getters. When it is null, every field in both rows shows the data_unpublished string.
     */
    MortgageBean.DataBean.ItemsBean.BaseInfoBean baseInfo;

    /**
     * Keeps the context and the three sections the child rows display. data is left null under
     * this constructor.
     */
    public RiskMortgageDetailAdapter(Context context, MortgageBean.DataBean.ItemsBean.BaseInfoBean baseInfo,
                                     List<MortgageBean.DataBean.ItemsBean.PeopleInfoBean> peopleInfoList,
                                     List<MortgageBean.DataBean.ItemsBean.PawnInfoListBean> pawnInfoList,
                                     ExpandableListView listView, int selectedGroup) {
        this.context = context;
        this.baseInfo = baseInfo;
        this.peopleInfoList = peopleInfoList;
        this.pawnInfoList = pawnInfoList;
    }

    /**
     * Generic path: stores a list of per-group lists together with the list view and the selected
     * group.
     */
    public RiskMortgageDetailAdapter(Context context, List<T> data, ExpandableListView listView, int selectedGroup) {
        this.context = context;
        this.data = data;
        this.listView = listView;
        this.selectedGroup = selectedGroup;
    }

    /**
     * With append true, the new items are added to the current list, which must be non-null.
     * Otherwise the current list is emptied in place and then replaced, so anyone still holding
     * the old list sees it cleared, and passing the list already held empties it before it is
     * kept. Both branches return false; for example, updateData(items, true) adds the items and
     * returns false.
     */
    public boolean updateData(List<T> data, boolean append) {
        if (append) {
            this.data.addAll(data);
            append = false;
        } else {
            if (this.data != null) {
                this.data.clear();
            }
            this.data = data;
        }
        // Runs after either branch so that groups and children are redrawn from the new contents.
        notifyDataSetChanged();
        return append;
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Positions at or past size are skipped, but notifyDataSetChanged still runs. A negative
     * position reaches List.remove and throws.
     */
    public void removeItem(int position) {
        if (position < data.size()) {
            data.remove(position);
        }
        notifyDataSetChanged();
    }

    /**
     * Positions 0 to 3 get their own constant. Any other position falls through to the initial
     * value, which equals TYPE_BASE_INFO; for example, 5 gives 0.
     */
    public int getItemType(int groupPosition) {
        int type = 0;
        switch (groupPosition) {
            case 0:
                type = TYPE_BASE_INFO;
                break;
            case 1:
                type = TYPE_PEOPLE_INFO;
                break;
            case 2:
                type = TYPE_BASE_INFO2;
                break;
            case 3:
                type = TYPE_PAWN_INFO;
                break;
            default:
                break;
        }
        return type;
    }

    //返回一级标签总数
    @Override
    public int getGroupCount() {
        return groupTitles.length;
    }

    //根据一级标签的位置返回二级标签的总数
    @Override
    public int getChildrenCount(int groupPosition) {
        int count;
        //返回二级标签总数
        switch (groupPosition) {
            // Groups 0 and 2 always have one row, even when baseInfo is null, so that row shows
            // the unpublished text instead of the group looking empty.
            case 0:
            case 2:
                count = 1;
                break;
            // One row per list entry. For example, three pawn entries give group 3 three children.
            case 1:
                count = peopleInfoList.size();
                break;
            case 3:
                count = pawnInfoList.size();
                break;
            // Reached only for positions above 3, which the list does not request while
            // getGroupCount returns four. It then returns the size of the list at that index in
            // data.
            default:
                count = ((List) data.get(groupPosition)).size();
                break;
        }
        return count;
    }

    //根据一级标签拿到可以展开的标签实体类
    @Override
    public Object getGroup(int groupPosition) {
        // Reads data, so it needs a data list with an element for this group, supplied by the
        // second constructor or updateData.
        return (List) data.get(groupPosition);
    }

    //根据一级标签和二级标签返回二级列表具体的标签列表
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ((List) data.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row reports itself as not selectable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // All group headers share one layout, so a recycled convertView already carries a
        // GroupViewHolder in its tag and can be reused.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_mortgage_group, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Fake bold draws the title heavier without switching to a bold typeface.
        holder.itemMortgageGroupTitle.getPaint().setFakeBoldText(true);
        holder.itemMortgageGroupTitle.setText(groupTitles[groupPosition]);
        // The icon's selected state follows isExpanded, so a state-dependent drawable can show the
        // open or closed look.
        holder.itemMortgageGroupIcon.setSelected(isExpanded);
        // Uses the same count the list uses for children. An empty pawnInfoList gives 0 for group
        // 3, which hides the icon and shows the empty label; groups 0 and 2 always count 1 and
        // never take this branch.
        if (getChildrenCount(groupPosition) == 0) {
            holder.itemMortgageGroupIcon.setVisibility(View.GONE);
            holder.itemMortgageGroupEmptyTv.setVisibility(View.VISIBLE);
        } else {
            holder.itemMortgageGroupIcon.setVisibility(View.VISIBLE);
            holder.itemMortgageGroupEmptyTv.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        //根据二级标签的position返回二级标签的view
        int type = getItemType(groupPosition);
        // Only the holder that matches the type is created below. The others stay null and the
        // second switch never touches them.
        BaseInfoViewHolder holder = null;
        BaseInfoViewHolder2 holder2 = null;
        PeopleInfoViewHolder peopleInfoViewHolder = null;
        PawninfoViewHolder pawninfoViewHolder = null;

        // Inflates a fresh layout on every call and ignores convertView. The four sections use
        // different layouts, so a recycled row from another section would carry a tag of the wrong
        // holder type.
        switch (type) {
            case TYPE_BASE_INFO:
                convertView = View.inflate(context, R.layout.item_mortgage_baseinfoitem, null);
                holder = new BaseInfoViewHolder(convertView);
                convertView.setTag(holder);
                break;
            case TYPE_PEOPLE_INFO:
                convertView = View.inflate(context, R.layout.item_mortgage_peopleinfoitem, null);
                peopleInfoViewHolder = new PeopleInfoViewHolder(convertView);
                convertView.setTag(peopleInfoViewHolder);
                break;
            case TYPE_BASE_INFO2:
                convertView = View.inflate(context, R.layout.item_mortgage_baseinfo2item, null);
                holder2 = new BaseInfoViewHolder2(convertView);
                convertView.setTag(holder2);
                break;
            case TYPE_PAWN_INFO:
                convertView = View.inflate(context, R.layout.item_mortgage_pawninfoitem, null);
                pawninfoViewHolder = new PawninfoViewHolder(convertView);
                convertView.setTag(pawninfoViewHolder);
                break;
        }

        // Fills the holder just created. A null section or entry shows the data_unpublished
        // string, and otherwise each value goes through StringUtils.orPlaceholder before display.
        switch (type) {
            case TYPE_BASE_INFO:
                if (baseInfo != null) {
                    holder.mortgageDetailBaseinfoAmountTv.setText(StringUtils.orPlaceholder(baseInfo.getAmount()));
                    holder.mortgageDetailBaseinfoRegDateTv.setText(StringUtils.orPlaceholder(baseInfo.getRegDate()));
                    holder.mortgageDetailBaseinfoRegDepartmentTv.setText(StringUtils.orPlaceholder(baseInfo.getRegDepartment()));
                    holder.mortgageDetailBaseinfoTypeTv.setText(StringUtils.orPlaceholder(baseInfo.getType()));
                    holder.mortgageDetailBaseinfoRemarkTv.setText(StringUtils.orPlaceholder(baseInfo.getRemark()));
                    holder.mortgageDetailBaseinfoOverviewTermTv.setText(StringUtils.orPlaceholder(baseInfo.getTerm()));
                    holder.mortgageDetailBaseinfoScopeTv.setText(StringUtils.orPlaceholder(baseInfo.getScope()));
                    holder.mortgageDetailBaseinfoRegNumTv.setText(StringUtils.orPlaceholder(baseInfo.getRegNum()));
                } else {
                    holder.mortgageDetailBaseinfoAmountTv.setText(StringUtils.getResString(R.string.data_unpublished));
                    holder.mortgageDetailBaseinfoRegDateTv.setText(StringUtils.getResString(R.string.data_unpublished));
                    holder.mortgageDetailBaseinfoRegDepartmentTv.setText(StringUtils.getResString(R.string.data_unpublished));
                    holder.mortgageDetailBaseinfoTypeTv.setText(StringUtils.getResString(R.string.data_unpublished));
                    holder.mortgageDetailBaseinfoRemarkTv.setText(StringUtils.getResString(R.string.data_unpublished));
                    holder.mortgageDetailBaseinfoOverviewTermTv.setText(StringUtils.getResString(R.string.data_unpublished));
                    holder.mortgageDetailBaseinfoScopeTv.setText(StringUtils.getResString(R.string.data_unpublished));
                    holder.mortgageDetailBaseinfoRegNumTv.setText(StringUtils.getResString(R.string.data_unpublished));
                }
                break;
            case TYPE_BASE_INFO2:
                if (baseInfo != null) {
                    // Group 2 reads the overview getters of the same baseInfo that group 0 reads
                    // for its registration fields.
                    holder2.mortgageDetailBaseinfoType2Tv.setText(StringUtils.orPlaceholder(baseInfo.getOverviewType()));
                    holder2.mortgageDetailBaseinfoAmount2Tv.setText(StringUtils.orPlaceholder(baseInfo.getOverviewAmount()));
                    holder2.mortgageDetailBaseinfoOverviewTerm2Tv.setText(StringUtils.orPlaceholder(baseInfo.getOverviewTerm()));
                    holder2.mortgageDetailBaseinfoScope2Tv.setText(StringUtils.orPlaceholder(baseInfo.getOverviewScope()));
                    holder2.mortgageDetailBaseinfoRemark2Tv.setText(StringUtils.orPlaceholder(baseInfo.getOverviewRemark()));
                } else {
                    holder2.mortgageDetailBaseinfoType2Tv.setText(StringUtils.getResString(R.string.data_unpublished));
                    holder2.mortgageDetailBaseinfoAmount2Tv.setText(StringUtils.getResString(R.string.data_unpublished));
                    holder2.mortgageDetailBaseinfoOverviewTerm2Tv.setText(StringUtils.getResString(R.string.data_unpublished));
                    holder2.mortgageDetailBaseinfoScope2Tv.setText(StringUtils.getResString(R.string.data_unpublished));
                    holder2.mortgageDetailBaseinfoRemark2Tv.setText(StringUtils.getResString(R.string.data_unpublished));
                }
                break;
            case TYPE_PEOPLE_INFO:
                // childPosition indexes the list directly, which stays in range because
                // getChildrenCount reported this list's size for the group. A null entry shows the
                // unpublished text rather than failing.
                MortgageBean.DataBean.ItemsBean.PeopleInfoBean peopleInfoBean = peopleInfoList.get(childPosition);
                // The tag is the holder set in the first switch, so this is the same object as
                // peopleInfoViewHolder.
                PeopleInfoViewHolder peopleHolder = (PeopleInfoViewHolder) convertView.getTag();
                if (peopleInfoBean != null) {
                    peopleHolder.mortgageDetailPeopleinfoPeopleNameTv.setText(StringUtils.orPlaceholder(peopleInfoBean.getPeopleName()));
                    peopleHolder.mortgageDetailPeopleinfoLiceseTypeTv.setText(StringUtils.orPlaceholder(peopleInfoBean.getLiceseType()));
                    peopleHolder.mortgageDetailPeopleinfoLicenseNNumTv.setText(StringUtils.orPlaceholder(peopleInfoBean.getLicenseNum()));
                } else {
                    peopleHolder.mortgageDetailPeopleinfoPeopleNameTv.setText(StringUtils.getResString(R.string.data_unpublished));
                    peopleHolder.mortgageDetailPeopleinfoLiceseTypeTv.setText(StringUtils.getResString(R.string.data_unpublished));
                    peopleHolder.mortgageDetailPeopleinfoLicenseNNumTv.setText(StringUtils.getResString(R.string.data_unpublished));
                }
                break;
            case TYPE_PAWN_INFO:
                // Same pattern for group 3: one row per pawnInfoList entry, with the pawn name as
                // the row title.
                MortgageBean.DataBean.ItemsBean.PawnInfoListBean pawnInfoListBean = pawnInfoList.get(childPosition);
                PawninfoViewHolder pawnHolder = (PawninfoViewHolder) convertView.getTag();
                if (pawnInfoListBean != null) {
                    pawnHolder.itemMortgagePawninfoitemTitle.setText(StringUtils.orPlaceholder(pawnInfoListBean.getPawnName()));
                    pawnHolder.mortgageDetailPawninfoOwnershipTv.setText(StringUtils.orPlaceholder(pawnInfoListBean.getOwnership()));
                    pawnHolder.mortgageDetailPawninfoDetailTv.setText(StringUtils.orPlaceholder(pawnInfoListBean.getDetail()));
                    pawnHolder.mortgageDetailPawninfoRemarkTv.setText(StringUtils.orPlaceholder(pawnInfoListBean.getRemark()));
                } else {
                    pawnHolder.itemMortgagePawninfoitemTitle.setText(StringUtils.getResString(R.string.data_unpublished));
                    pawnHolder.mortgageDetailPawninfoOwnershipTv.setText(StringUtils.getResString(R.string.data_unpublished));
                    pawnHolder.mortgageDetailPawninfoDetailTv.setText(StringUtils.getResString(R.string.data_unpublished));
                    pawnHolder.mortgageDetailPawninfoRemarkTv.setText(StringUtils.getResString(R.string.data_unpublished));
                }
                break;
        }

        return convertView;
    }

    static
    class BaseInfoViewHolder {
        @Bind(R.id.mortgage_detail_baseinfo_reg_num_tv)
        TextView mortgageDetailBaseinfoRegNumTv;
        @Bind(R.id.mortgage_detail_baseinfo_reg_date_tv)
        TextView mortgageDetailBaseinfoRegDateTv;
        @Bind(R.id.mortgage_detail_baseinfo_reg_department_tv)
        TextView mortgageDetailBaseinfoRegDepartmentTv;
        @Bind(R.id.mortgage_detail_baseinfo_type_tv)
        TextView mortgageDetailBaseinfoTypeTv;
        @Bind(R.id.mortgage_detail_baseinfo_amount_tv)
        TextView mortgageDetailBaseinfoAmountTv;
        @Bind(R.id.mortgage_detail_baseinfo_overview_term_tv)
        TextView mortgageDetailBaseinfoOverviewTermTv;
        @Bind(R.id.mortgage_detail_baseinfo_scope_tv)
        TextView mortgageDetailBaseinfoScopeTv;
        @Bind(R.id.mortgage_detail_baseinfo_remark_tv)
        TextView mortgageDetailBaseinfoRemarkTv;

        BaseInfoViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the five overview TextViews of the group 2 row, filled by ButterKnife.bind from the
     * row view.
     */
    static
    class BaseInfoViewHolder2 {
        @Bind(R.id.mortgage_detail_baseinfo_type2_tv)
        TextView mortgageDetailBaseinfoType2Tv;
        @Bind(R.id.mortgage_detail_baseinfo_amount2_tv)
        TextView mortgageDetailBaseinfoAmount2Tv;
        @Bind(R.id.mortgage_detail_baseinfo_overview_term2_tv)
        TextView mortgageDetailBaseinfoOverviewTerm2Tv;
        @Bind(R.id.mortgage_detail_baseinfo_scope2_tv)
        TextView mortgageDetailBaseinfoScope2Tv;
        @Bind(R.id.mortgage_detail_baseinfo_remark2_tv)
        TextView mortgageDetailBaseinfoRemark2Tv;

        BaseInfoViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the title and three detail TextViews of one pawned-item row in group 3.
     */
    static
    class PawninfoViewHolder {
        @Bind(R.id.item_mortgage_pawninfoitem_title)
        TextView itemMortgagePawninfoitemTitle;
        @Bind(R.id.mortgage_detail_pawninfo_ownership_tv)
        TextView mortgageDetailPawninfoOwnershipTv;
        @Bind(R.id.mortgage_detail_pawninfo_detail_tv)
        TextView mortgageDetailPawninfoDetailTv;
        @Bind(R.id.mortgage_detail_pawninfo_remark_tv)
        TextView mortgageDetailPawninfoRemarkTv;

        PawninfoViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the name and licence TextViews of one person row in group 1.
     */
    static
    class PeopleInfoViewHolder {
        @Bind(R.id.mortgage_detail_peopleinfo_people_name_tv)
        TextView mortgageDetailPeopleinfoPeopleNameTv;
        @Bind(R.id.mortgage_detail_peopleinfo_licese_type_tv)
        TextView mortgageDetailPeopleinfoLiceseTypeTv;
        @Bind(R.id.mortgage_detail_peopleinfo_licenseN_num_tv)
        TextView mortgageDetailPeopleinfoLicenseNNumTv;

        PeopleInfoViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the header views. It is created once per inflated header and then recovered from the
     * view's tag when the header is recycled.
     */
    static
    class GroupViewHolder {
        @Bind(R.id.item_mortgage_group_title)
        TextView itemMortgageGroupTitle;
        @Bind(R.id.item_mortgage_group_icon)
        ImageView itemMortgageGroupIcon;
        @Bind(R.id.item_mortgage_group_empty_tv)
        TextView itemMortgageGroupEmptyTv;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
