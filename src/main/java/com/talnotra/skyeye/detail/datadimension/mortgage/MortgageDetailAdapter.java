/*
 * Feeds an ExpandableListView with one mortgage record shown as four fixed groups: a base-info
 * row, people-info rows, a second base-info row and pawn-info rows. The group count comes from
 * groupTitles. getChildrenCount gives one child for positions 0 and 2 and the list sizes for 1 and
 * 3, and getGroupView shows an empty label when that count is zero. getChildView maps the group to
 * a view type, inflates that type's layout with its holder, then fills the TextViews from baseInfo
 * or the list entry. A null bean gets the data_unpublished string instead. A generic list API
 * (data, setData, removeItem, getChild, getGroup) sits alongside, and only the first constructor
 * or setData fills its data list.
 */
package com.talnotra.skyeye.detail.datadimension.mortgage;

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

/**
 * T types only the data list. The mortgage rows read baseInfo, peopleInfoList and pawnInfoList
 * instead.
 */
public class MortgageDetailAdapter<T> extends BaseExpandableListAdapter {
    protected Context context;
    protected List<T> data;
    protected ExpandableListView listView;
    protected int selectedIndex = -1;

    /**
     * Keeps the caller's list by reference, not a copy. A later setData append adds to that same
     * list, and setData with isAppend false clears it.
     */
    public MortgageDetailAdapter(Context context, List<T> data, ExpandableListView listView, int selectedIndex) {
        this.context = context;
        this.data = data;
        this.listView = listView;
        this.selectedIndex = selectedIndex;
    }

    /**
     * With isAppend true, the new items are added to the current list. Otherwise the current list,
     * if there is one, is emptied and replaced by the passed list, which is then held by
     * reference. Both paths then refresh the view. The result is false either way: the append
     * branch sets isAppend to false before returning, and the other branch is only reached when it
     * is already false.
     */
    public boolean setData(List<T> data, boolean isAppend) {

        if (isAppend) {
            this.data.addAll(data);
            isAppend = false;
        } else {
            // clear() runs on the old list before the reference is swapped. If the caller passes
            // the very list already held, that list is emptied and then kept, so the adapter ends
            // up with no items.
            if (this.data != null) {
                this.data.clear();
            }
            this.data = data;
        }

        //更新刷新，通知listView控件刷新数据
        this.notifyDataSetChanged();
        return isAppend;
    }

    public List<T> getData() {
        return data;
    }

    /**
     * An index at or above size is skipped without error, but the refresh still runs. A negative
     * index reaches List.remove, which throws IndexOutOfBoundsException.
     */
    public void removeItem(int index) {
        if (index < data.size()) {
            data.remove(index);
        }
        this.notifyDataSetChanged();
    }



    /**
     * Field initialisers run before either constructor body, so the titles are resolved once per
     * adapter. Their order fixes what positions 0 to 3 mean in getGroupView, getViewType and
     * getChildrenCount, and the length of four is the group count.
     */
    private final String[] groupTitles = {StringUtils.getResString(R.string.mortgage_detail_group_title1),
                                            StringUtils.getResString(R.string.mortgage_detail_group_title2),
                                            StringUtils.getResString(R.string.mortgage_detail_group_title3),
                                            StringUtils.getResString(R.string.mortgage_detail_group_title4)};

    /**
     * Set by the second constructor. Groups 0 and 2 both render from this single bean, using
     * different getters.
     */
    MortgageBean.DataBean.ItemsBean.BaseInfoBean baseInfo;
    /**
     * Group 1 shows one child per entry. A null list counts as zero children.
     */
    List<MortgageBean.DataBean.ItemsBean.PeopleInfoBean> peopleInfoList;
    /**
     * Group 3 shows one child per entry, and a null list likewise gives zero children and the
     * empty label.
     */
    List<MortgageBean.DataBean.ItemsBean.PawnInfoListBean> pawnInfoList;

    private final int groupCount = groupTitles.length;
    /**
     * getViewType maps group positions 0 to 3 to these values, and getChildView switches on
     * them.
     */
    private final int typeBaseInfo = 0;
    private final int typePeopleInfo = 1;
    private final int typeBaseInfo2 = 2;
    private final int typePawnInfo = 3;

    /**
     * Stores only context and the three mortgage sources. data, listView and selectedIndex keep
     * their field defaults of null, null and -1.
     */
    public MortgageDetailAdapter(Context context, MortgageBean.DataBean.ItemsBean.BaseInfoBean baseInfo, List<MortgageBean.DataBean.ItemsBean.PeopleInfoBean> peopleInfoList, List<MortgageBean.DataBean.ItemsBean.PawnInfoListBean> pawnInfoList, ExpandableListView listView, int selectedIndex){
        this.context = context;
        this.baseInfo = baseInfo;
        this.peopleInfoList = peopleInfoList;
        this.pawnInfoList = pawnInfoList;
    }

    /**
     * A position outside 0 to 3 matches no case and keeps the initial typeBaseInfo. Example:
     * position 2 gives typeBaseInfo2, which getChildView turns into an item_mortgage_baseinfo2item
     * row backed by BaseInfoViewHolder2.
     */
    public int getViewType(int groupPosition){
        int viewType = typeBaseInfo;
        switch (groupPosition) {
            case 0:
                viewType = typeBaseInfo;
                break;
            case 1:
                viewType = typePeopleInfo;
                break;
            case 2:
                viewType = typeBaseInfo2;
                break;
            case 3:
                viewType = typePawnInfo;
                break;
        }
        return viewType;
    }

    /**
     * Treats each element of data as the list of one group's children, so it reads data, not the
     * mortgage fields that getChildView uses. The cast to List is unchecked.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ((List) data.get(groupPosition)).get(childPosition);
    }

    /**
     * Always four, the length of groupTitles, whatever data or the mortgage lists hold.
     */
    @Override
    public int getGroupCount() {
        return groupTitles.length;
    }

    /**
     * Example: with three people and a null pawn list, groups 0 to 3 report 1, 3, 1 and 0
     * children, and group 3's header then shows its empty label. Groups 0 and 2 report one child
     * even when baseInfo is null, and getChildView fills that row with the unpublished text. The
     * default branch only applies to positions past 3, outside getGroupCount.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        int count;
        switch (groupPosition){
            case 0:
                count = 1;
                break;
            case 1:
                count = peopleInfoList != null ? peopleInfoList.size() : 0 ;
                break;
            case 2:
                count = 1;
                break;
            case 3:
                count = pawnInfoList != null ? pawnInfoList.size() : 0 ;
                break;
            default:
                count = ((List) data.get(groupPosition)).size();
                break;
        }
        return count;
    }

    /**
     * Like getChild, this reads data and casts each element to List, independent of groupTitles.
     */
    @Override
    public Object getGroup(int groupPosition) {
        return (List) data.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Child IDs are only unique within a group, because every group's first child gets 0.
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
     * Holds the header row's views. getGroupView creates it once per inflated header and stores it
     * in the row's tag, so recycled headers skip the lookups.
     */
    static class GroupViewHolder {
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

    /**
     * A recycled convertView brings its tagged holder along. For that reason every property below
     * is set on each call; otherwise a reused header would keep the previous group's title, arrow
     * state or visibility.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_mortgage_group, null);
            viewHolder = new GroupViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        // Bolds the title by drawing a synthetic bold on this TextView's own Paint instead of
        // changing its typeface.
        viewHolder.itemMortgageGroupTitle.getPaint().setFakeBoldText(true);
        viewHolder.itemMortgageGroupTitle.setText(groupTitles[groupPosition]);
        // The icon's selected state follows expansion, so a state-list drawable on it can show
        // open versus closed.
        viewHolder.itemMortgageGroupIcon.setSelected(isExpanded);
        // Example: a null pawnInfoList gives group 3 zero children, so its arrow is hidden (GONE)
        // and the empty label shown. Any nonzero count reverses both visibilities.
        int childrenCount = getChildrenCount(groupPosition);
        if (childrenCount == 0) {
            viewHolder.itemMortgageGroupIcon.setVisibility(View.GONE);
            viewHolder.itemMortgageGroupEmptyTv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.itemMortgageGroupIcon.setVisibility(View.VISIBLE);
            viewHolder.itemMortgageGroupEmptyTv.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Views of item_mortgage_baseinfoitem, filled from baseInfo's main getters for group 0.
     */
    static class BaseInfoViewHolder {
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
     * Views of item_mortgage_baseinfo2item, filled from the overview getters of the same baseInfo
     * for group 2.
     */
    static class BaseInfoViewHolder2 {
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
     * Views of item_mortgage_peopleinfoitem. One instance is created per people-info child row.
     */
    static class PeopleInfoViewHolder {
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
     * Views of item_mortgage_pawninfoitem, including the title that shows the pawn name.
     */
    static class PawninfoViewHolder {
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
     * The first switch picks the layout and holder for the group's type and tags the row with the
     * holder. The second switch fills that holder. Types 1 to 3 read the holder back through
     * getTag, while type 0 uses the local baseInfoViewHolder.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        BaseInfoViewHolder baseInfoViewHolder = null;
        // A new row is inflated on every call; convertView is not reused
        int viewType = getViewType(groupPosition);
        // getViewType returns only the four constants, so exactly one case runs and convertView is
        // always a freshly inflated row of the matching layout.
        switch (viewType){
            case typeBaseInfo:
            {
                convertView = View.inflate(context, R.layout.item_mortgage_baseinfoitem, null);
                baseInfoViewHolder = new BaseInfoViewHolder(convertView);
                convertView.setTag(baseInfoViewHolder);
            }
            break;
            case typePeopleInfo:
            {
                convertView = View.inflate(context, R.layout.item_mortgage_peopleinfoitem, null);
                PeopleInfoViewHolder viewHolder = new PeopleInfoViewHolder(convertView);
                convertView.setTag(viewHolder);
            }
            break;
            case typeBaseInfo2:
            {
                convertView = View.inflate(context, R.layout.item_mortgage_baseinfo2item, null);
                BaseInfoViewHolder2 viewHolder = new BaseInfoViewHolder2(convertView);
                convertView.setTag(viewHolder);
            }
            break;
            case typePawnInfo:
            {
                convertView = View.inflate(context, R.layout.item_mortgage_pawninfoitem, null);
                PawninfoViewHolder viewHolder = new PawninfoViewHolder(convertView);
                convertView.setTag(viewHolder);
            }
            break;
        }
        switch (viewType){
            // baseInfoViewHolder is set only in the typeBaseInfo case of the first switch. Both
            // switches read the same viewType, so it is non-null here.
            case typeBaseInfo:
            {
                // With a null baseInfo, all eight fields get the unpublished string instead of
                // going through orPlaceholder on each getter.
                if (baseInfo != null) {
                    baseInfoViewHolder.mortgageDetailBaseinfoAmountTv.setText(StringUtils.orPlaceholder(baseInfo.getAmount()));
                    baseInfoViewHolder.mortgageDetailBaseinfoRegDateTv.setText(StringUtils.orPlaceholder(baseInfo.getRegDate()));
                    baseInfoViewHolder.mortgageDetailBaseinfoRegDepartmentTv.setText(StringUtils.orPlaceholder(baseInfo.getRegDepartment()));
                    baseInfoViewHolder.mortgageDetailBaseinfoTypeTv.setText(StringUtils.orPlaceholder(baseInfo.getType()));
                    baseInfoViewHolder.mortgageDetailBaseinfoRemarkTv.setText(StringUtils.orPlaceholder(baseInfo.getRemark()));
                    baseInfoViewHolder.mortgageDetailBaseinfoOverviewTermTv.setText(StringUtils.orPlaceholder(baseInfo.getTerm()));
                    baseInfoViewHolder.mortgageDetailBaseinfoScopeTv.setText(StringUtils.orPlaceholder(baseInfo.getScope()));
                    baseInfoViewHolder.mortgageDetailBaseinfoRegNumTv.setText(StringUtils.orPlaceholder(baseInfo.getRegNum()));
                } else {
                    baseInfoViewHolder.mortgageDetailBaseinfoAmountTv.setText(StringUtils.getResString(R.string.data_unpublished));
                    baseInfoViewHolder.mortgageDetailBaseinfoRegDateTv.setText(StringUtils.getResString(R.string.data_unpublished));
                    baseInfoViewHolder.mortgageDetailBaseinfoRegDepartmentTv.setText(StringUtils.getResString(R.string.data_unpublished));
                    baseInfoViewHolder.mortgageDetailBaseinfoTypeTv.setText(StringUtils.getResString(R.string.data_unpublished));
                    baseInfoViewHolder.mortgageDetailBaseinfoRemarkTv.setText(StringUtils.getResString(R.string.data_unpublished));
                    baseInfoViewHolder.mortgageDetailBaseinfoOverviewTermTv.setText(StringUtils.getResString(R.string.data_unpublished));
                    baseInfoViewHolder.mortgageDetailBaseinfoScopeTv.setText(StringUtils.getResString(R.string.data_unpublished));
                    baseInfoViewHolder.mortgageDetailBaseinfoRegNumTv.setText(StringUtils.getResString(R.string.data_unpublished));
                }
            }
            break;
            case typePeopleInfo:
            {
                // childPosition indexes peopleInfoList directly. getChildrenCount limited it to
                // the list size, so it stays in range. A null entry inside the list shows the
                // unpublished text in all three fields.
                MortgageBean.DataBean.ItemsBean.PeopleInfoBean peopleInfoBean = peopleInfoList.get(childPosition);
                PeopleInfoViewHolder peopleInfoViewHolder = (PeopleInfoViewHolder) convertView.getTag();
                if (peopleInfoBean != null) {
                    peopleInfoViewHolder.mortgageDetailPeopleinfoPeopleNameTv.setText(StringUtils.orPlaceholder(peopleInfoBean.getPeopleName()));
                    peopleInfoViewHolder.mortgageDetailPeopleinfoLiceseTypeTv.setText(StringUtils.orPlaceholder(peopleInfoBean.getLiceseType()));
                    peopleInfoViewHolder.mortgageDetailPeopleinfoLicenseNNumTv.setText(StringUtils.orPlaceholder(peopleInfoBean.getLicenseNum()));
                } else {
                    peopleInfoViewHolder.mortgageDetailPeopleinfoPeopleNameTv.setText(StringUtils.getResString(R.string.data_unpublished));
                    peopleInfoViewHolder.mortgageDetailPeopleinfoLiceseTypeTv.setText(StringUtils.getResString(R.string.data_unpublished));
                    peopleInfoViewHolder.mortgageDetailPeopleinfoLicenseNNumTv.setText(StringUtils.getResString(R.string.data_unpublished));
                }
            }
            break;
            case typeBaseInfo2:
            {
                // Group 2 reads the same baseInfo as group 0 but through its overview getters, so
                // the two rows show different fields of one bean.
                MortgageBean.DataBean.ItemsBean.BaseInfoBean baseInfoBean = baseInfo;
                BaseInfoViewHolder2 baseInfoViewHolder2 = (BaseInfoViewHolder2) convertView.getTag();
                if (baseInfoBean != null) {
                    baseInfoViewHolder2.mortgageDetailBaseinfoType2Tv.setText(StringUtils.orPlaceholder(baseInfoBean.getOverviewType()));
                    baseInfoViewHolder2.mortgageDetailBaseinfoAmount2Tv.setText(StringUtils.orPlaceholder(baseInfoBean.getOverviewAmount()));
                    baseInfoViewHolder2.mortgageDetailBaseinfoOverviewTerm2Tv.setText(StringUtils.orPlaceholder(baseInfoBean.getOverviewTerm()));
                    baseInfoViewHolder2.mortgageDetailBaseinfoScope2Tv.setText(StringUtils.orPlaceholder(baseInfoBean.getOverviewScope()));
                    baseInfoViewHolder2.mortgageDetailBaseinfoRemark2Tv.setText(StringUtils.orPlaceholder(baseInfoBean.getOverviewRemark()));
                } else {
                    baseInfoViewHolder2.mortgageDetailBaseinfoType2Tv.setText(StringUtils.getResString(R.string.data_unpublished));
                    baseInfoViewHolder2.mortgageDetailBaseinfoAmount2Tv.setText(StringUtils.getResString(R.string.data_unpublished));
                    baseInfoViewHolder2.mortgageDetailBaseinfoOverviewTerm2Tv.setText(StringUtils.getResString(R.string.data_unpublished));
                    baseInfoViewHolder2.mortgageDetailBaseinfoScope2Tv.setText(StringUtils.getResString(R.string.data_unpublished));
                    baseInfoViewHolder2.mortgageDetailBaseinfoRemark2Tv.setText(StringUtils.getResString(R.string.data_unpublished));
                }
            }
            break;
            case typePawnInfo:
            {
                // childPosition is bounded by pawnInfoList.size() through getChildrenCount. The
                // pawn name goes into the row's title view, and a null entry gets the unpublished
                // text in all four views.
                MortgageBean.DataBean.ItemsBean.PawnInfoListBean pawninfoBean = pawnInfoList.get(childPosition);
                PawninfoViewHolder pawninfoViewHolder = (PawninfoViewHolder) convertView.getTag();
                if (pawninfoBean != null) {
                    pawninfoViewHolder.itemMortgagePawninfoitemTitle.setText(StringUtils.orPlaceholder(pawninfoBean.getPawnName()));
                    pawninfoViewHolder.mortgageDetailPawninfoOwnershipTv.setText(StringUtils.orPlaceholder(pawninfoBean.getOwnership()));
                    pawninfoViewHolder.mortgageDetailPawninfoDetailTv.setText(StringUtils.orPlaceholder(pawninfoBean.getDetail()));
                    pawninfoViewHolder.mortgageDetailPawninfoRemarkTv.setText(StringUtils.orPlaceholder(pawninfoBean.getRemark()));
                } else {
                    pawninfoViewHolder.itemMortgagePawninfoitemTitle.setText(StringUtils.getResString(R.string.data_unpublished));
                    pawninfoViewHolder.mortgageDetailPawninfoOwnershipTv.setText(StringUtils.getResString(R.string.data_unpublished));
                    pawninfoViewHolder.mortgageDetailPawninfoDetailTv.setText(StringUtils.getResString(R.string.data_unpublished));
                    pawninfoViewHolder.mortgageDetailPawninfoRemarkTv.setText(StringUtils.getResString(R.string.data_unpublished));
                }
            }
            break;
        }
        return convertView;
    }

    /**
     * Child rows only display data. Returning false keeps them from being selected or clicked.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
