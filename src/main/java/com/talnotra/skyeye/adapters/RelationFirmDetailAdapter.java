/*
 * Builds the rows of a ListView showing one company: a company-name row, a legal-person row, then
 * four sections (staff, shareholders, outbound investments, branches), each led by a divider and a
 * title row. The constructor turns the list sizes in the data bean into fixed row positions;
 * typeOfPosition maps any position to a row type with them, and getView inflates or reuses a
 * holder for that type and fills it from the matching list by offset from the section title. Rows
 * naming a person or firm carry an add button whose look comes from DataCacheHelper; tapping it
 * saves the entity there, refreshes the list and opens MainActivity.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.SearchToAddCompanyInfo;
import com.talnotra.skyeye.callback.DetailItemHolder;
import com.talnotra.skyeye.data.SkyEyeSavedFirmData;
import com.talnotra.skyeye.data.SkyEyeSavedPersonData;
import com.talnotra.skyeye.utils.DataCacheHelper;
import com.talnotra.skyeye.utils.EventNotifyManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;

import java.util.List;
import java.util.Random;

public class RelationFirmDetailAdapter extends BaseAdapter {
    /**
     * Row view types returned by getItemViewType; they must stay distinct and below
     * getViewTypeCount, since ListView keeps recycled views apart by these values.
     */
    private final int typeComName = 0;
    private final int typeComLegal = 1;
    private final int typeHalving = 2;
    private final int typeTitle = 3;
    private final int typeStaff = 4;
    private final int typeShareholderH = 5;
    private final int typeShareholderC = 6;
    private final int typeOutbound = 7;
    private final int typeBranch = 8;
    private final int typeEmpty = 9;
    private Context context;
    private LayoutInflater inflater;

    /**
     * Source bean; when null the constructor returns early and getCount reports 0 rows, so no row
     * is ever requested.
     */
    private SearchToAddCompanyInfo.DataBean data;
    private List<SearchToAddCompanyInfo.DataBean.StaffListBean> staffList = null;
    private List<SearchToAddCompanyInfo.DataBean.ShareholderListHBean> shareholderListH;
    private List<SearchToAddCompanyInfo.DataBean.ShareholderListCBean> shareholderListC;
    private List<SearchToAddCompanyInfo.DataBean.OutboundInvestmentListBean> outboundList;
    private List<SearchToAddCompanyInfo.DataBean.BranchListBean> branchList;

    private SearchToAddCompanyInfo.DataBean.LegalPersonMapBean legalPerson;

    /**
     * Raw list sizes, 0 for a null list.
     */
    private int staffCount;
    /**
     * Sum of the H and C lists; in the shareholder section all C rows come first, then the H rows.
     */
    private int shareholderTotal;
    private int shareholderCCount;
    private int shareholderHCount;
    private int outboundCount;
    private int branchCount;

    /**
     * Rows each section occupies: its list size, or 1 when the list is empty so an empty-state row
     * still shows.
     */
    private int staffRows;
    private int shareholderRows;
    private int outboundRows;
    private int branchRows;

    /**
     * Absolute list positions of the dividers and titles, fixed once in the constructor;
     * typeOfPosition and every index computation in getView depend on them.
     */
    private int halvingPos;
    private int staffSectionEnd;
    private int shareholderSectionEnd;
    private int outboundSectionEnd;

    private int staffTitlePos;
    private int shareholderTitlePos;
    private int outboundTitlePos;
    private int branchTitlePos;

    /**
     * Backgrounds for the text portrait; loadPortrait picks one at random on each bind, so a
     * recycled row may change color.
     */
    private int[] logoBackgrounds = new int[]{R.drawable.logo_view_bg_p1,
            R.drawable.logo_view_bg_p2,
            R.drawable.logo_view_bg_p3,
            R.drawable.logo_view_bg_p4,
            R.drawable.logo_view_bg_p5};
    private Random random = new Random();

    public RelationFirmDetailAdapter(Context context, SearchToAddCompanyInfo.DataBean data) {
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.context = context;
        if (this.data != null) {
            String id = this.data.getId();
            String companyName = this.data.getName();
            legalPerson = this.data.getLegalPersonMap();
            this.staffList = this.data.getStaffList();
            this.shareholderListH = this.data.getShareholderList_H();
            this.shareholderListC = this.data.getShareholderList_C();
            this.outboundList = this.data.getOutboundInvestmentList();
            this.branchList = this.data.getBranchList();
        } else {
            return;
        }
        this.staffCount = staffList == null ? 0 : staffList.size();
        this.shareholderCCount = shareholderListC == null ? 0 : shareholderListC.size();
        this.shareholderHCount = shareholderListH == null ? 0 : shareholderListH.size();
        this.shareholderTotal = (shareholderListH == null ? 0 : shareholderListH.size())
                + (shareholderListC == null ? 0 : shareholderListC.size());
        this.outboundCount = outboundList == null ? 0 : outboundList.size();
        this.branchCount = branchList == null ? 0 : branchList.size();

        this.staffRows = staffCount == 0 ? 1 : staffCount;
        this.shareholderRows = shareholderTotal == 0 ? 1 : shareholderTotal;
        this.outboundRows = outboundCount == 0 ? 1 : outboundCount;
        this.branchRows = branchCount == 0 ? 1 : branchCount;

        // 各分割条的位置
        this.halvingPos = 2;
        // Worked example with staffRows 2, shareholderRows 1 and outboundRows 1: staff rows sit at
        // 4 and 5 after the title at 3, so staffSectionEnd is 6; the shareholder title is 7, its
        // row 8 and its divider 9; outbound title 10, row 11, divider 12.
        this.staffSectionEnd = staffRows + 3 + 1;
        this.shareholderSectionEnd = staffRows + 3 + 1 + 1 + shareholderRows + 1;
        this.outboundSectionEnd = staffRows + 3 + 1 + 1 + shareholderRows + 1 + 1 + outboundRows + 1;

        // 每个标题紧跟在分割条之后
        this.staffTitlePos = halvingPos + 1;
        // In the example above the titles land at 3, 7, 10 and 13, and branch rows start at 14;
        // the branch section has no closing divider.
        this.shareholderTitlePos = staffSectionEnd + 1;
        this.outboundTitlePos = shareholderSectionEnd + 1;
        this.branchTitlePos = outboundSectionEnd + 1;
    }

    @Override
    public int getCount() {
        if (data == null) {
            return 0;
        } else {
            // The sum is the four section row counts plus 10 fixed rows and must agree with the
            // positions set in the constructor; with the example and three branches it gives 17,
            // so the last position 16 equals branchTitlePos plus branchRows.
            return 2         // 公司名称，法人
                    + 1      // 高管人员二分区的一段分割条
                    + 1      // 高管人员title
                    + (staffCount == 0 ? 1 : staffCount)      // 高管人员内容
                    + 1      // 股东信息二分区的一段分割条
                    + 1      // 股东信息title
                    + (shareholderTotal == 0 ? 1 : shareholderTotal)       // 股东信息内容
                    + 1      // 向外投资二分区的一段分割条
                    + 1      // 向外投资title
                    + (outboundCount == 0 ? 1 : outboundCount)
                    + 1      // 分支机构三分区的一段分割条
                    + 1      // 分支机构title
                    + (branchCount == 0 ? 1 : branchCount);
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Works in two passes: first get a holder, inflating the layout for the row type and storing
     * the holder as the view's tag when convertView is null, else reading the tag back; then fill
     * it by type. The tag cast is sound because ListView only hands back a convertView created for
     * the same getItemViewType.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = typeOfPosition(position);

        ComNameViewHolder comNameViewHolder = null;
        ComLegalViewHolder comLegalViewHolder = null;
        HalvingViewHolder halvingViewHolder = null;
        TitleViewHolder titleViewHolder = null;
        DoubleLineViewHolder doubleLineViewHolder = null;
        SingleLineViewHolder singleLineViewHolder = null;
        BranchViewHolder branchViewHolder = null;
        EmptyViewHolder emptyViewHolder = null;

        if (convertView == null) {
            switch (type) {
                case typeComName:
                    convertView = inflateItem(R.layout.item_firm_detail_title, parent);
                    comNameViewHolder = new ComNameViewHolder(convertView);
                    convertView.setTag(comNameViewHolder);
                    LogUtils.debug("convertView = 公司名");
                    break;
                case typeComLegal:
                    convertView = inflateItem(R.layout.item_firm_detail_baseinfo, parent);
                    comLegalViewHolder = new ComLegalViewHolder(convertView);
                    convertView.setTag(comLegalViewHolder);
                    LogUtils.debug("convertView = 法人");
                    break;
                case typeHalving:
                    convertView = inflateItem(R.layout.item_firm_detail_halving, parent);
                    halvingViewHolder = new HalvingViewHolder(convertView);
                    convertView.setTag(halvingViewHolder);
                    break;
                case typeTitle:
                    convertView = inflateItem(R.layout.firm_item_title, parent);
                    titleViewHolder = new TitleViewHolder(convertView);
                    convertView.setTag(titleViewHolder);
                    break;
                // Staff and outbound rows share the two-line layout, and both shareholder kinds
                // share the one-line layout, so one holder class serves two row types.
                case typeStaff:      // staff 二行
                case typeOutbound:   // outbound 二行
                    convertView = inflateItem(R.layout.item_firm_detail_2line, parent);
                    doubleLineViewHolder = new DoubleLineViewHolder(convertView);
                    convertView.setTag(doubleLineViewHolder);
                    break;
                case typeShareholderH:     // shareholder 一行
                case typeShareholderC:     // shareholder 一行
                    convertView = inflateItem(R.layout.item_firm_detail_1line, parent);
                    singleLineViewHolder = new SingleLineViewHolder(convertView);
                    convertView.setTag(singleLineViewHolder);
                    break;
                case typeBranch:
                    convertView = inflateItem(R.layout.item_firm_detail_branch, parent);
                    branchViewHolder = new BranchViewHolder(convertView);
                    convertView.setTag(branchViewHolder);
                    break;
                case typeEmpty:
                    convertView = inflateItem(R.layout.item_firm_detail_empty, parent);
                    emptyViewHolder = new EmptyViewHolder(convertView);
                    convertView.setTag(emptyViewHolder);
                    break;
            }
        } else {
            switch (type) {
                case typeComName:       // 公司名类型
                    comNameViewHolder = (ComNameViewHolder) convertView.getTag();
                    LogUtils.debug("convertView = 公司名");
                    break;
                case typeComLegal:       // 法人类型
                    comLegalViewHolder = (ComLegalViewHolder) convertView.getTag();
                    LogUtils.debug("convertView = 法人");
                    break;
                case typeHalving:    // 分割条类型
                    halvingViewHolder = (HalvingViewHolder) convertView.getTag();
                    break;
                case typeTitle:         // 标题类型
                    titleViewHolder = (TitleViewHolder) convertView.getTag();
                    break;
                case typeStaff:      // staff 二行
                case typeOutbound:   // outbound 二行
                    doubleLineViewHolder = (DoubleLineViewHolder) convertView.getTag();
                    break;
                case typeShareholderH:     // shareholder 一行
                case typeShareholderC:     // shareholder 一行
                    singleLineViewHolder = (SingleLineViewHolder) convertView.getTag();
                    break;
                case typeBranch:
                    branchViewHolder = (BranchViewHolder) convertView.getTag();
                    break;
                case typeEmpty:
                    emptyViewHolder = (EmptyViewHolder) convertView.getTag();
            }
        }

        switch (type) {
            case typeComName:       // 公司名类型
                if (data != null) {
                    // Type 2 takes the company branch of loadPortrait; person rows pass 1.
                    loadPortrait(2, comNameViewHolder.tvPortrait, comNameViewHolder.titleLogoView, data.getLogo(), data.getName());
                    comNameViewHolder.itemTitleName.setText(nameOrDefault(data.getName()));
                    refreshAddButton(comNameViewHolder.fakeBtn, data.getId());
                    // A new listener is set on every bind, replacing the one from the row's
                    // previous position; it reads name and id from data when tapped.
                    comNameViewHolder.fakeBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            saveFirm(data.getName(), data.getId(), v);
                        }
                    });
                }
                break;
            case typeComLegal:        // 法人类型
                // getCount is 0 when data is null, so this row is only requested with data set;
                // the legal-person map is read again at tap time.
                loadPortrait(1, comLegalViewHolder.tvPortrait, comLegalViewHolder.ivPortrait, data.getLegalPersonMap().getLogo(), data.getLegalPersonMap().getName());
                comLegalViewHolder.itemTvLegal.setText(nameOrDefault(data.getLegalPersonMap().getName()));
                refreshAddButton(comLegalViewHolder.fakeBtn, data.getLegalPersonMap().getId());
                comLegalViewHolder.fakeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        savePerson(data.getLegalPersonMap().getName(), data.getLegalPersonMap().getId(), v);
                    }
                });
                break;
            // Divider rows carry no data; empty-state rows have no case here and keep the text
            // from their layout.
            case typeHalving:    // 分割条类型
                break;
            case typeTitle:         // 标题类型
                titleViewHolder = (TitleViewHolder) convertView.getTag();
                // All titles share one view type, so the text is chosen by comparing position with
                // the four title positions.
                if (position == staffTitlePos) {
                    titleViewHolder.tvFirmTitle.setText("任职人员");
                } else if (position == shareholderTitlePos) {
                    titleViewHolder.tvFirmTitle.setText("股东信息");
                } else if (position == outboundTitlePos) {
                    titleViewHolder.tvFirmTitle.setText("向外投资");
                } else if (position == branchTitlePos) {
                    titleViewHolder.tvFirmTitle.setText("分支机构");
                }
                break;
            case typeStaff:      // staff 二行
                // The staffList index is position minus the first staff row; in the example
                // position 5 gives 5 - (3 + 1) = 1, the second staff member.
                loadPortrait(1, doubleLineViewHolder.tvPortrait, doubleLineViewHolder.ivPortrait, staffList.get(position - (staffTitlePos + 1)).getLogo(), staffList.get(position - (staffTitlePos + 1)).getName());
                doubleLineViewHolder.contentTitle.setText(nameOrDefault(staffList.get(position - (staffTitlePos + 1)).getName()));
                doubleLineViewHolder.contentContent.setText(nameOrDefault(staffList.get(position - (staffTitlePos + 1)).getTypeJoin()));
                refreshAddButton(doubleLineViewHolder.fakeBtn, staffList.get(position - (staffTitlePos + 1)).getId());
                doubleLineViewHolder.fakeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener captures position and looks the entry up again when tapped,
                        // so it uses the list as it is at click time.
                        savePerson(staffList.get(position - (staffTitlePos + 1)).getName(), staffList.get(position - (staffTitlePos + 1)).getId(), v);
                    }
                });
                break;
            case typeShareholderH:     // shareholder 一行 法人
                // H shareholders follow all C entries, so their index also skips
                // shareholderCCount; with the title at 7, two C entries and one H, position 10
                // gives 10 - (7 + 2 + 1) = 0.
                loadPortrait(1, singleLineViewHolder.tvPortrait, singleLineViewHolder.ivPortrait, shareholderListH.get(position - (shareholderTitlePos + shareholderCCount + 1)).getLogo(), shareholderListH.get(position - (shareholderTitlePos + shareholderCCount + 1)).getName());
                singleLineViewHolder.contentTitle.setText(nameOrDefault(shareholderListH.get(position - (shareholderTitlePos + shareholderCCount + 1)).getName()));
                refreshAddButton(singleLineViewHolder.fakeBtn, shareholderListH.get(position - (shareholderTitlePos + shareholderCCount + 1)).getId());
                singleLineViewHolder.fakeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        savePerson(shareholderListH.get(position - (shareholderTitlePos + shareholderCCount + 1)).getName(), shareholderListH.get(position - (shareholderTitlePos + shareholderCCount + 1)).getId(), v);
                    }
                });
                break;
            case typeShareholderC:      // shareholder 一行 公司
                // C shareholders fill the rows right after the title, so with the title at 7
                // position 8 maps to index 0.
                loadPortrait(2, singleLineViewHolder.tvPortrait, singleLineViewHolder.ivPortrait, shareholderListC.get(position - (shareholderTitlePos + 1)).getLogo(), shareholderListC.get(position - (shareholderTitlePos + 1)).getName());
                singleLineViewHolder.contentTitle.setText(nameOrDefault(shareholderListC.get(position - (shareholderTitlePos + 1)).getName()));
                refreshAddButton(singleLineViewHolder.fakeBtn, shareholderListC.get(position - (shareholderTitlePos + 1)).getId());
                singleLineViewHolder.fakeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveFirm(shareholderListC.get(position - (shareholderTitlePos + 1)).getName(),
                                shareholderListC.get(position - (shareholderTitlePos + 1)).getId(), v);
                    }
                });
                break;
            case typeOutbound:   // outbound 二行
                loadPortrait(2, doubleLineViewHolder.tvPortrait, doubleLineViewHolder.ivPortrait, outboundList.get(position - (outboundTitlePos + 1)).getLogo(), outboundList.get(position - (outboundTitlePos + 1)).getName());
                doubleLineViewHolder.contentTitle.setText(nameOrDefault(outboundList.get(position - (outboundTitlePos + 1)).getName()));
                // The second line is "法人:" plus the legal-person name or StringUtils' placeholder;
                // the prefix is never empty, so nameOrDefault always returns it unchanged.
                doubleLineViewHolder.contentContent.setText(nameOrDefault("法人:" + StringUtils.orPlaceholder(outboundList.get(position - (outboundTitlePos + 1)).getLpname())));
                refreshAddButton(doubleLineViewHolder.fakeBtn, outboundList.get(position - (outboundTitlePos + 1)).getId());
                doubleLineViewHolder.fakeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveFirm(outboundList.get(position - (outboundTitlePos + 1)).getName(),
                                outboundList.get(position - (outboundTitlePos + 1)).getId(), v);
                    }
                });
                break;
            case typeBranch:
                // Branch rows show only a name and the add button, with no portrait.
                branchViewHolder.contentTitle.setText(nameOrDefault(branchList.get(position - (branchTitlePos + 1)).getName()));
                refreshAddButton(branchViewHolder.fakeBtn, branchList.get(position - (branchTitlePos + 1)).getId());
                branchViewHolder.fakeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveFirm(branchList.get(position - (branchTitlePos + 1)).getName(),
                                branchList.get(position - (branchTitlePos + 1)).getId(), v);
                    }
                });
                break;
        }
        return convertView;
    }

    /**
     * 对于搜索关系中的添加按钮，对比cacheHelper更新按钮的背景
     */
    private void watchButtonState(String id, final View view){
        // Registers a DetailItemHolder with EventNotifyManager under the numeric id, so later add
        // or remove notifications switch the button between btn_cancle and btn_add; a blank id
        // registers nothing. Each callback compares the notified id again before changing the view
        // it is handed, and a non-numeric id makes Long.valueOf throw NumberFormatException.
        if(!StringUtils.isEmptyOrNull(id)){
            long idLong = Long.valueOf(StringUtils.isEmptyOrNull(id)?"0":id);
            EventNotifyManager.getInstance().register(idLong, new DetailItemHolder(view) {
                @Override
                public void onAdded(long notifiedId, View v) {
                    long idLong = Long.valueOf(StringUtils.isEmptyOrNull(id)?"0":id);
                    if(idLong == notifiedId){
                        LogUtils.info("添加按钮对应的id：(设置为取消)" + id);
                        ((ImageView) v).setBackgroundResource(R.drawable.btn_cancle);
                    }
                }

                @Override
                public void onRemoved(long notifiedId, View v) {
                    long idLong = Long.valueOf(StringUtils.isEmptyOrNull(id)?"0":id);
                    if(idLong == notifiedId) {
                        LogUtils.info("添加按钮对应的id：(设置为添加)" + id);
                        ((ImageView) v).setBackgroundResource(R.drawable.btn_add);
                    }
                }
            });
        }
    }

    private void refreshAddButton(ImageView fakeButton, String id) {
        // A blank or "0" id has nothing to save, so the button is hidden with INVISIBLE, which
        // keeps its layout space and the row's alignment.
        if(StringUtils.isEmptyOrNull(id) || "0".equals(id)){
            fakeButton.setVisibility(View.INVISIBLE);
        }else{
            // Visibility and background are set in every branch because row views are recycled and
            // would otherwise keep the previous row's state.
            fakeButton.setVisibility(View.VISIBLE);
            // The button shows btn_cancle if the id is cached as a person under this company's id
            // or as a firm, else btn_add; a non-numeric id makes Long.valueOf throw
            // NumberFormatException.
            if(DataCacheHelper.getInstance().containsPerson(
                    Long.valueOf(StringUtils.isEmptyOrNull(id)?"0":id),String.valueOf(data.getId()))||
                    DataCacheHelper.getInstance().containsFirm(Long.valueOf(StringUtils.isEmptyOrNull(id)?"0":id))){
                fakeButton.setBackground(App.getInstance().getResources().getDrawable(R.drawable.btn_cancle));
            }else{
                fakeButton.setBackground(App.getInstance().getResources().getDrawable(R.drawable.btn_add));
            }
        }
    }

    private View inflateItem(@LayoutRes int itemId, ViewGroup parent) {
        // attachToRoot is false: parent only supplies layout params, and the ListView adds the
        // returned view itself.
        return inflater.inflate(itemId, parent, false);
    }

    @Override
    public int getViewTypeCount() {
        // Types 0 to 9 are in use; ListView requires every getItemViewType result to be below this
        // count.
        return 11;
    }

    @Override
    public int getItemViewType(int position) {
        return typeOfPosition(position);
    }


    /**
     * Checks fixed rows first (name, legal person, dividers, titles), then which section's range
     * between its title and its closing divider holds the position. The branch section has no
     * closing divider, so any position past its title counts as a branch row; getCount keeps
     * positions within range.
     */
    private int typeOfPosition(int position) {
        //基本信息二分区 有公司名和法人
        if (position == 0) {
            return typeComName;
        } else if (position == 1) {
            return typeComLegal;
        } else if (position == halvingPos || position == staffSectionEnd ||
                position == shareholderSectionEnd || position == outboundSectionEnd) {
            return typeHalving;
        } else if (position == staffTitlePos || position == shareholderTitlePos ||
                position == outboundTitlePos || position == branchTitlePos) {
            return typeTitle;
        } else if (position > staffTitlePos && position < staffSectionEnd) {
            // An empty section occupies exactly one row, which becomes the empty-state row.
            if (staffCount == 0) {
                return typeEmpty;
            } else {
                return typeStaff;
            }
        } else if (position > shareholderTitlePos && position < shareholderSectionEnd) {
            if (shareholderTotal == 0){
                return typeEmpty;
            } else if (shareholderCCount == 0) {
                return typeShareholderH;
            } else if (shareholderHCount == 0) {
                return typeShareholderC;
            } else {
                // Example: the title at 7 with two C entries makes positions 8 and 9 C, and 10
                // onwards H.
                if (position > shareholderTitlePos && position <= shareholderTitlePos + shareholderCCount) {
                    return typeShareholderC;
                } else {
                    return typeShareholderH;
                }
            }
        } else if (position > outboundTitlePos && position < outboundSectionEnd) {
            if (outboundCount == 0){
                return typeEmpty;
            }
            return typeOutbound;
        } else if (position > branchTitlePos) {
            if (branchCount == 0){
                return typeEmpty;
            }
            return typeBranch;
        }
        // 到这里全都没有走，那所有的条件判断都出错了
        return -1;
    }

    public String nameOrDefault(String text) {
        // Every label goes through this, so a null or empty field shows "未公开" instead of a blank
        // view.
        return StringUtils.isEmptyOrNull(text) ? "未公开" : text;
    }

    /**
     * Returns the index into the section's list for a list position, using the same offsets as
     * getView; any other type gives -1. No range check is made, so a position outside the section
     * yields a negative or too large index.
     */
    public int positionInSection(int sectionType, int index) {
        switch (sectionType) {
            case typeStaff:
                return index - (staffTitlePos + 1);
            case typeOutbound:
                return index - (outboundTitlePos + 1);
            case typeShareholderH:
                return index - (shareholderTitlePos + shareholderCCount + 1);
            case typeShareholderC: {
                return index - (shareholderTitlePos + 1);
            }
            case typeBranch:
                return index - (branchTitlePos + 1);
        }
        return -1;
    }

    /**
     * Like positionInSection but fetches the entry; the caller must pass the list that matches
     * type, an index out of range makes List.get throw IndexOutOfBoundsException, and an unknown
     * type gives null.
     */
    public <T> T getItemOfType(List<T> list, int type, int pos) {
        switch (type) {
            case typeStaff:
                return list.get(pos - (staffTitlePos + 1));
            case typeOutbound:
                return list.get(pos - (outboundTitlePos + 1));
            case typeShareholderH:
                return list.get(pos - (shareholderTitlePos + shareholderCCount + 1));
            case typeShareholderC: {
                return list.get(pos - (shareholderTitlePos + 1));
            }
            case typeBranch:
                return list.get(pos - (branchTitlePos + 1));
        }
        return null;
    }

    /**
     * Returns the section's title position, one before its first row; both shareholder kinds share
     * the shareholder title, and an unknown type gives -1.
     */
    public int sectionStart(int type) {
        switch (type) {
            case typeStaff:
                return staffTitlePos;
            case typeShareholderH:
            case typeShareholderC:
                return shareholderTitlePos;
            case typeOutbound:
                return outboundTitlePos;
            case typeBranch:
                return branchTitlePos;
        }
        return -1;
    }


    /**
     * Saves a firm to DataCacheHelper only when it is not cached yet; a tap on an already cached
     * firm does nothing. If DataCacheHelper.hasEnoughData() is true a toast is shown and nothing
     * is saved. Otherwise the button turns to btn_cancle, the firm is added, notifyDataSetChanged
     * makes refreshAddButton redraw every row, and MainActivity is started.
     */
    protected void saveFirm(String name, String firmId, View view) {
        SkyEyeSavedFirmData savedFirmData = new SkyEyeSavedFirmData();
        savedFirmData.name = name;
        // A blank id is saved as 0 and a non-numeric one makes Long.valueOf throw
        // NumberFormatException; the remaining text fields are set to empty strings.
        savedFirmData.id = Long.valueOf(StringUtils.isEmptyOrNull(firmId) ? "0" : firmId);
        savedFirmData.industry = "";
        savedFirmData.regCapital = "";
        savedFirmData.regStatus = "";
        savedFirmData.base = "";
        savedFirmData.score = "";
        LogUtils.debug("点击View的id：" + view.getId());
        if (!DataCacheHelper.getInstance().containsFirm(Long.valueOf(StringUtils.isEmptyOrNull(firmId) ? "0" : firmId))) {
            if (DataCacheHelper.hasEnoughData()) {
                ToastUtils.showToastRes(R.string.add_node_prompting);
            } else {
                ((ImageView) view).setBackgroundResource(R.drawable.btn_cancle);
                DataCacheHelper.getInstance().addFirm(savedFirmData);
                notifyDataSetChanged();
                context.startActivity(new Intent(context, MainActivity.class));
            }
        }
    }

    /**
     * Same flow as saveFirm for a person, except that the cache check uses the person's id
     * together with this company's id, which is also stored as parentId, and the person is added
     * before the button changes.
     */
    protected void savePerson(String name, String personId, View view) {
        SkyEyeSavedPersonData savedPersonData = new SkyEyeSavedPersonData();
        savedPersonData.id = Long.valueOf(StringUtils.isEmptyOrNull(personId) ? "0" : personId);
        savedPersonData.name = name;
        savedPersonData.parentId = data.getId();
        if (!DataCacheHelper.getInstance().containsPerson(
                Long.valueOf(StringUtils.isEmptyOrNull(personId) ? "0" : personId), data.getId())) {
            if (DataCacheHelper.hasEnoughData()) {
                ToastUtils.showToastRes(R.string.add_node_prompting);
            } else {
                DataCacheHelper.getInstance().addPerson(savedPersonData);
                ((ImageView) view).setBackgroundResource(R.drawable.btn_cancle);
                notifyDataSetChanged();
                context.startActivity(new Intent(context, MainActivity.class));
            }
        }
    }

    static class ComNameViewHolder {
        @Bind(R.id.item_title_name)
        TextView itemTitleName;
        @Bind(R.id.fake_btn)
        ImageView fakeBtn;
        @Bind(R.id.item_title_logo_iv)
        SimpleDraweeView titleLogoView;
        @Bind(R.id.item_logo_rl)
        RelativeLayout itemLogoRl;
        @Bind(R.id.tv_portrait)
        TextView tvPortrait;

        ComNameViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the legal-person row; legalTitle is bound but getView does not set it.
     */
    static class ComLegalViewHolder {
        @Bind(R.id.legal_title)
        TextView legalTitle;
        @Bind(R.id.item_tv_legal)
        TextView itemTvLegal;
        @Bind(R.id.fake_btn)
        ImageView fakeBtn;
        @Bind(R.id.tv_portrait)
        TextView tvPortrait;
        @Bind(R.id.iv_portrait)
        SimpleDraweeView ivPortrait;

        ComLegalViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for divider rows; nothing in it is filled at bind time.
     */
    static class HalvingViewHolder {
        @Bind(R.id.halving)
        RelativeLayout halving;

        HalvingViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the four section title rows.
     */
    static class TitleViewHolder {
        @Bind(R.id.tv_firm_title)
        TextView tvFirmTitle;

        TitleViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for shareholder rows of both kinds.
     */
    static class SingleLineViewHolder {
        @Bind(R.id.fake_btn)
        ImageView fakeBtn;
        @Bind(R.id.content_title)
        TextView contentTitle;
        @Bind(R.id.tv_portrait)
        TextView tvPortrait;
        @Bind(R.id.iv_portrait)
        SimpleDraweeView ivPortrait;

        SingleLineViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for staff and outbound rows; contentContent carries their second line.
     */
    static class DoubleLineViewHolder {
        @Bind(R.id.fake_btn)
        ImageView fakeBtn;
        @Bind(R.id.content_title)
        TextView contentTitle;
        @Bind(R.id.content_content)
        TextView contentContent;
        @Bind(R.id.tv_portrait)
        TextView tvPortrait;
        @Bind(R.id.iv_portrait)
        SimpleDraweeView ivPortrait;

        DoubleLineViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for branch rows, which have no portrait views.
     */
    static class BranchViewHolder {
        @Bind(R.id.fake_btn)
        ImageView fakeBtn;
        @Bind(R.id.content_title)
        TextView contentTitle;

        BranchViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the single empty-state row of an empty section.
     */
    static class EmptyViewHolder {
        @Bind(R.id.empty_content)
        TextView emptyContent;

        EmptyViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shows a text fallback (the name's first character, or "无" when blank, on a random
     * background) next to a Fresco image loaded from url. The image view is made visible on every
     * bind because a failed load on the row's previous use may have set it GONE. On failure, for
     * type 1 or 2, the image view is hidden and the text shown; any other type changes nothing.
     */
    private void loadPortrait(int type, TextView tvPortrait, SimpleDraweeView ivPortrait, String url, String name) {
        // random.nextInt(5) gives 0 to 4, matching the five entries of logoBackgrounds; changing
        // that array means changing this bound too.
        tvPortrait.setBackgroundResource(logoBackgrounds[random.nextInt(5)]);
        ivPortrait.setVisibility(View.VISIBLE);
        tvPortrait.setText(StringUtils.isEmptyOrNull(name) ? "无" : name.charAt(0) + "");
        BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                switch (type) {
                    case 2://公司
                        tvPortrait.setVisibility(View.VISIBLE);
                        ivPortrait.setVisibility(View.GONE);
                        break;
                    case 1:
                        tvPortrait.setVisibility(View.VISIBLE);
                        ivPortrait.setVisibility(View.GONE);
                        break;
                }
            }
        };
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setControllerListener(listener).setUri(url).build();
        // An existing hierarchy is reused with its failure image cleared; otherwise one is built
        // with FIT_CENTER for the image and FIT_XY for placeholder and failure images, again with
        // no failure image.
        if (ivPortrait.hasHierarchy()) {
            GenericDraweeHierarchy hierarchy = ivPortrait.getHierarchy();
            switch (type) {
                case 1:
                    hierarchy.setFailureImage(null);
                    break;
                case 2:
                    hierarchy.setFailureImage(null);
                    break;
            }
            ivPortrait.setHierarchy(hierarchy);
        } else {
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                    .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .setFailureImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .build();
            switch (type) {
                case 1:
                    hierarchy.setFailureImage(null);
                    break;
                case 2:
                    hierarchy.setFailureImage(null);
                    break;
            }
            ivPortrait.setHierarchy(hierarchy);
        }
        // The controller carries url and the failure listener above; setting it replaces any
        // request left from the row's previous position.
        ivPortrait.setController(controller);
    }

}
