/*
 * Feeds a ListView of search results built from an optional matched person, a list of suggestions
 * and a list of companies. updateState reduces those inputs to one of five layout states, and
 * getCount, getItemViewType and getView all switch on that state. The combined states put a person
 * or suggestion row at 0, a count bar at 1 and companies from 2 on, while the other states show a
 * single row or the bare company list. getView inflates one of four layouts, keeps a
 * ButterKnife-bound holder in the view's tag and fills it from the beans. refreshData recomputes
 * the state before notifying the list, so the row layout follows the new data.
 */
package com.talnotra.skyeye.search;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.ComLabelBean;
import com.talnotra.skyeye.bean.NewSearchBean;
import com.talnotra.skyeye.ui.XCFlowLayout;
import com.talnotra.skyeye.utils.DateUtils;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SearchResultAdapter extends BaseAdapter {

    /**
     * 存在人员和公司
     */
    public static final byte STATE_PERSON_AND_COMPANY = 1;
    /**
     * 人名存在，但是没有匹配公司
     */
    public static final byte STATE_PERSON_ONLY = 2;

    //没有人员和提示,只有公司
    public static final byte STATE_COMPANY_ONLY = 3;

    //有提示和公司,没有人员
    public static final byte STATE_SUGGEST_AND_COMPANY = 4;

    //只有提示,没有人员和公司
    public static final byte STATE_SUGGEST_ONLY = 5;

    /**
     * Used for resources and for clicks. The suggestion click casts it to Activity, and each
     * detail click acts only when it implements SearchContract.
     */
    private Context context;

    private NewSearchBean.DataBean personBean;//人员实体
    /**
     * Held by reference, not copied: refreshData clears this same list object and appends to it.
     */
    private List<NewSearchBean.DataBean> companyList;//公司列表
    private List<NewSearchBean.DataBean> suggestList;//提示数据
    private int matchCount;//匹配结果数量
    private String searchFrom;//搜索来源
    private LayoutInflater inflater;
    /**
     * Backgrounds for the letter placeholder. loadLogo picks one with nextInt(5), so that bound
     * has to stay equal to this array's length.
     */
    private int[] logoBackgrounds = {R.drawable.logo_view_bg_p1, R.drawable.logo_view_bg_p2, R.drawable.logo_view_bg_p3,
            R.drawable.logo_view_bg_p4, R.drawable.logo_view_bg_p5};

    /**
     * Row view types. getViewTypeCount returns 4, and ListView needs every type to lie in 0 to 3,
     * so a new kind of row needs both a new constant and a larger count.
     */
    final int typeSuggest = 0;
    final int typeBar = 1;
    final int typeCompany = 2;
    final int typePerson = 3;
    private boolean expanded;
    /**
     * Scratch list shared by all company rows: getView clears it, fills it and hands it to
     * addLabels before returning, so no row keeps a reference to it.
     */
    private List<ComLabelBean> labels = new ArrayList<>();
    /**
     * Set only through setPersonCount, never by the constructor or refreshData. It stays 0 until
     * set and appears in the person row's description.
     */
    private int personCount;

    /**
     * Reports 0 instead of failing when the list is null, as it is after clearData.
     */
    public int getCompanyCount() {
        return companyList == null ? 0 : companyList.size();
    }

    public void setPersonCount(int personCount) {
        this.personCount = personCount;
    }

    /**
     * Starts at 0, which matches none of the five state constants and makes getCount return 0
     * until updateState picks a state.
     */
    private byte state = 0;//页面显示哪种状态

    public byte getState() {
        return state;
    }


    /**
     * The lists are stored as given. updateState runs last, so the state reflects all three inputs
     * before the list first asks for getCount.
     */
    public SearchResultAdapter(Context context, int matchCount, String searchFrom
            , NewSearchBean.DataBean personBean, List<NewSearchBean.DataBean> suggestList
            , List<NewSearchBean.DataBean> companyList) {
        this.personBean = personBean;
        this.companyList = companyList;
        this.suggestList = suggestList;
        this.context = context;
        this.matchCount = matchCount;
        this.searchFrom = searchFrom;
        inflater = LayoutInflater.from(context);
        updateState();
    }

    /**
     * 刷新搜索结果
     * @param isAddData 加载更多 模式下, 刷新数据
     */
    public void refreshData(NewSearchBean.DataBean personBean, int matchCount, String searchFrom
            , List<NewSearchBean.DataBean> suggestList, List<NewSearchBean.DataBean> companyList, boolean isAddData) {
        // Replace mode swaps in the new person, suggestions and companies. Clearing the old
        // company list also empties the caller's list object, because the adapter holds the very
        // reference it was given.
        if (!isAddData) {
            this.personBean = personBean;
            this.suggestList = suggestList;
            if (this.companyList != null) {
                this.companyList.clear();
            }
            this.companyList = companyList;
        } else {
            // Append mode keeps the current person and suggestions and adds the new page to the
            // existing list. companyList must therefore be non-null here, as it is after
            // construction or a replace-mode refresh with a list.
            this.companyList.addAll(companyList);
        }
        // The match count and searchFrom are updated in both modes.
        this.matchCount = matchCount;
        this.searchFrom = searchFrom;
        // updateState has to run before notifyDataSetChanged, because the list immediately calls
        // getCount and getItemViewType, and both read state.
        updateState();
        notifyDataSetChanged();
    }

    /**
     * 清空该适配器对象的显示数据
     */
    public void clearData() {
        // Neither recomputes the state nor notifies the list. Until refreshData runs, the null
        // checks make getCount return 0 in the three company-based states, while the person-only
        // and suggest-only states still report one row.
        this.personBean = null;
        this.companyList = null;
    }

    /**
     * The branches are tested in order, and the first match wins. A person with a null or empty
     * company list gives the person-only state. Examples: person plus companies [a, b] gives 1;
     * no person, no companies and suggestions [x] gives 5.
     */
    private void updateState() {
        // No branch covers an absent person with no companies and no suggestions. In that case
        // state keeps its earlier value, which is 0 if no call has matched yet.
        if (personBean != null && companyList != null && companyList.size() > 0) {
            state = STATE_PERSON_AND_COMPANY;
        } else if (personBean != null && (companyList == null || companyList.size() == 0)) {
            state = STATE_PERSON_ONLY;
        } else if (personBean == null && companyList != null && companyList.size() > 0
                && (suggestList == null || suggestList.size() == 0)) {
            state = STATE_COMPANY_ONLY;
        } else if (personBean == null && (companyList == null || companyList.size() == 0)
                && suggestList != null && suggestList.size() > 0) {
            state = STATE_SUGGEST_ONLY;
        } else if (personBean == null && suggestList != null && suggestList.size() > 0
                && companyList != null && companyList.size() > 0) {
            state = STATE_SUGGEST_AND_COMPANY;
        }
    }

    @Override
    public int getCount() {
        int size = 0;
        // The combined states add two fixed rows before the companies. With 3 companies,
        // person-and-company gives 5 rows: person at 0, bar at 1, companies at 2 to 4.
        // Company-only has no header rows, so 3 companies give 3 rows. State 0 matches no case and
        // yields 0.
        switch (state) {
            case STATE_PERSON_AND_COMPANY:
                size = companyList == null ? 0 : 2 + companyList.size();
                break;
            case STATE_PERSON_ONLY:
                size = 1;
                break;
            case STATE_COMPANY_ONLY:
                size = companyList == null ? 0 : companyList.size();
                break;
            case STATE_SUGGEST_ONLY:
                size = 1;
                break;
            case STATE_SUGGEST_AND_COMPANY:
                size = companyList == null ? 0 : 2 + companyList.size();
                break;
        }
        return size;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // typeCompany is the fallback. Only state 0 reaches it, and that state has no rows.
        int type = typeCompany;

        if (state == STATE_PERSON_ONLY) {
            type = typePerson;
        } else if (state == STATE_COMPANY_ONLY) {
            type = typeCompany;
        } else if (state == STATE_PERSON_AND_COMPANY) {
            // Positions 0 and 1 are the header rows in the combined states, and every later
            // position is a company, in line with the 2 + size count in getCount.
            switch (position) {
                case 0:
                    type = typePerson;
                    break;
                case 1:
                    type = typeBar;
                    break;
                default:
                    type = typeCompany;
                    break;
            }
        } else if (state == STATE_SUGGEST_ONLY) {
            type = typeSuggest;
        } else if (state == STATE_SUGGEST_AND_COMPANY) {
            switch (position) {
                case 0:
                    type = typeSuggest;
                    break;
                case 1:
                    type = typeBar;
                    break;
                default:
                    type = typeCompany;
                    break;
            }
        }


        return type;
    }

    @Override
    public Object getItem(int position) {
        // Positions that no branch matches fall through and return the boxed position, an Integer,
        // not a bean.
        if (state == STATE_PERSON_ONLY || state == STATE_PERSON_AND_COMPANY) {
            if (position == 1) {
                return personBean;
            } else if (position > 2) {
                return companyList.get(position - 3);
            }
        } else if (state == STATE_COMPANY_ONLY) {
            if (position > 0) {
                return companyList.get(position - 1);
            }
        } else if (state == STATE_SUGGEST_AND_COMPANY) {
            if (position > 2) {
                return companyList.get(position - 3);
            }
        }
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BarHolder barHolder = null;
        PersonHolder personHolder = null;
        SuggestHolder suggestHolder = null;
        CompanyHolder companyHolder = null;
        // Computed once, this type decides both which layout gets inflated and which holder is
        // read back from the tag.
        int itemViewType = getItemViewType(position);
        if (convertView == null) {// 缓存对象为空时,先设置缓存对象并关联视图
            LogUtils.debug("convertView =  NULL");
            switch (itemViewType) {
                case typePerson:
                    convertView = inflater.inflate(R.layout.item_search_person_detail, parent, false);
                    personHolder = new PersonHolder(convertView);
                    convertView.setTag(personHolder);
                    LogUtils.debug("convertView = NULL TYPE_1");
                    break;
                case typeCompany:
                    convertView = inflater.inflate(R.layout.item_search_company_detail_s, parent, false);
                    companyHolder = new CompanyHolder(convertView);
                    LogUtils.debug("convertView = NULL TYPE_2");
                    convertView.setTag(companyHolder);
                    break;
                case typeBar:
                    convertView = inflater.inflate(R.layout.item_search_title, parent, false);
                    barHolder = new BarHolder(convertView);
                    LogUtils.debug("convertView = NULL TYPE_3");
                    convertView.setTag(barHolder);
                    break;
                case typeSuggest:
                    convertView = inflater.inflate(R.layout.item_search_result_suggest, parent, false);
                    suggestHolder = new SuggestHolder(convertView);
                    LogUtils.debug("convertView = NULL TYPE_3");
                    convertView.setTag(suggestHolder);
                    break;
            }

        } else {

            // ListView only hands back a recycled view that was created for the same view type, so
            // the tag cast here matches the holder stored when that view was inflated.
            switch (itemViewType) {
                case typePerson:
                    personHolder = (PersonHolder) convertView.getTag();
                    LogUtils.debug("convertView !!!!!!= NULL TYPE_1");
                    break;
                case typeCompany:
                    companyHolder = (CompanyHolder) convertView.getTag();
                    LogUtils.debug("convertView !!!!!!= NULL TYPE_2");
                    break;
                case typeBar:
                    barHolder = (BarHolder) convertView.getTag();
                    LogUtils.debug("convertView !!!!!!= NULL TYPE_3");
                    break;
                case typeSuggest:
                    suggestHolder = (SuggestHolder) convertView.getTag();
                    LogUtils.debug("convertView !!!!!!= NULL TYPE_3");
                    break;
            }
        }

        switch (itemViewType) {
            case typePerson:
                // The literal before the count is four characters long, so the range from 4 to 4
                // plus the digit count covers exactly the number: a personCount of 12 gives 4 to
                // 6.
                personHolder.tvMatchPersonName.setText(personBean.getName());
                String s = "共搜索到" + personCount + "位" + personBean.getName() + ",点击去除重名困扰";
                personHolder.tvMatchPersonNameDes.setText(StringUtils.highlightSpan(s,
                        UiUtils.getColor(R.color.H1), 4, String.valueOf(personCount).length() + 4));
                break;

            case typeCompany:
                // Reset on every bind because loadLogo's failure callback hides the image and
                // shows the letter view, and a recycled row would otherwise keep that state.
                companyHolder.resultHeadTv.setVisibility(View.GONE);
                companyHolder.resultLeftSdv.setVisibility(View.VISIBLE);
                NewSearchBean.DataBean bean;
                switch (state) {
                    // Two header rows come before the companies, hence position - 2. Only the last
                    // company hides its divider: with 3 companies, position 4 maps to index 2,
                    // which equals size - 1.
                    case STATE_PERSON_AND_COMPANY:
                    case STATE_SUGGEST_AND_COMPANY:
                        bean = companyList.get(position - 2);
                        if (position - 2 == companyList.size() - 1) {
                            companyHolder.searchHalvingView.setVisibility(View.GONE);
                        } else {
                            companyHolder.searchHalvingView.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        // There are no header rows in these states, so the position is the list
                        // index directly.
                        bean = companyList.get(position);
                        if (position == companyList.size() - 1) {
                            companyHolder.searchHalvingView.setVisibility(View.GONE);
                        } else {
                            companyHolder.searchHalvingView.setVisibility(View.VISIBLE);
                        }
                        break;
                }

                companyHolder.searchLegalManTv.setText(StringUtils.displayName(bean.getLegalPersonName()));
                // The legal person becomes a link only when the id is non-empty and not "0" and
                // the type is "1" or "2"; the type picks 0 or 2 as goDetail's first argument. The
                // id has to parse as a long, or Long.parseLong throws when the link is clicked.
                if (!StringUtils.isEmpty(bean.getLegalPersonId()) && !"0".equals(bean.getLegalPersonId()) && "1".equals(bean.getLegalPersonType())) {//人
                    companyHolder.searchLegalManTv.setTextColor(UiUtils.getColor(R.color.H5));
                    // Copied into a final local so the anonymous listener can capture this row's
                    // bean.
                    final NewSearchBean.DataBean finalBean = bean;
                    companyHolder.searchLegalManTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (context instanceof SearchContract){
                                ((SearchContract) context).goDetail((byte) 0, Long.parseLong(finalBean.getLegalPersonId())
                                        , finalBean.getLegalPersonName(), finalBean.getId(), false);
                            }

                        }
                    });
                } else if (!StringUtils.isEmpty(bean.getLegalPersonId()) && !"0".equals(bean.getLegalPersonId()) && "2".equals(bean.getLegalPersonType())) {//公司
                    companyHolder.searchLegalManTv.setTextColor(UiUtils.getColor(R.color.H5));
                    final NewSearchBean.DataBean finalBean = bean;
                    companyHolder.searchLegalManTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (context instanceof SearchContract){
                                ((SearchContract) context).goDetail((byte) 2, Long.parseLong(finalBean.getLegalPersonId())
                                        , finalBean.getLegalPersonName(), finalBean.getId(), false);
                            }
                        }
                    });
                } else {
                    // Turning clickability off keeps a listener left by this recycled view's
                    // earlier binding from firing.
                    companyHolder.searchLegalManTv.setTextColor(UiUtils.getColor(R.color.A5));
                    companyHolder.searchLegalManTv.setClickable(false);
                }
                // Strips the <em> markers from the name and colours the marked parts; the base
                // colour is reset as well.
                setHighlightText(companyHolder.tvCompanyName, bean.getName(), true);
                companyHolder.itemSearchCompanyDetailSScore.setText(bean.getScore());
                String comTypeStr;
                // Types 2 to 6 show a type label and set the legal-person title text. Any other
                // value hides the label and leaves comTypeStr empty, which also keeps it out of
                // the label list built below.
                switch (bean.getCompanyType()) {
                    case 2:
                        comTypeStr = "香港企业";
                        companyHolder.labelCompanyTypeTv.setVisibility(View.VISIBLE);
                        companyHolder.labelCompanyTypeTv.setText(comTypeStr);
                        companyHolder.searchItemLegalTitle.setText(StringUtils.getString(R.string.search_legal_man));
                        break;
                    case 3:
                        comTypeStr = "社会组织";
                        companyHolder.labelCompanyTypeTv.setVisibility(View.VISIBLE);
                        companyHolder.labelCompanyTypeTv.setText(comTypeStr);
                        companyHolder.searchItemLegalTitle.setText(StringUtils.getString(R.string.search_legal_man));
                        break;
                    case 4:
                        comTypeStr = "律师事务所";
                        companyHolder.labelCompanyTypeTv.setVisibility(View.VISIBLE);
                        companyHolder.labelCompanyTypeTv.setText(comTypeStr);
                        companyHolder.searchItemLegalTitle.setText("律所负责人:");
                        break;
                    case 5:
                        comTypeStr = "事业单位";
                        companyHolder.labelCompanyTypeTv.setVisibility(View.VISIBLE);
                        companyHolder.labelCompanyTypeTv.setText(comTypeStr);
                        companyHolder.searchItemLegalTitle.setText(StringUtils.getString(R.string.search_legal_man));
                        break;
                    case 6:
                        comTypeStr = "基金会";
                        companyHolder.labelCompanyTypeTv.setVisibility(View.VISIBLE);
                        companyHolder.labelCompanyTypeTv.setText(comTypeStr);
                        companyHolder.searchItemLegalTitle.setText("理事长:");
                        break;
                    default:
                        comTypeStr = "";
                        companyHolder.labelCompanyTypeTv.setVisibility(View.GONE);
                        companyHolder.searchItemLegalTitle.setText(StringUtils.getString(R.string.search_legal_man));
                        break;
                }
                // Every branch sets the visibility, so a recycled row never keeps a bond type from
                // its previous bean.
                if (!StringUtils.isEmpty(bean.getBondType())) {
                    String bondTypeStr = bean.getBondType();
                    if (!StringUtils.isEmpty(bondTypeStr)) {
                        companyHolder.tvBondType.setText(bondTypeStr);
                        companyHolder.tvBondType.setVisibility(View.VISIBLE);
                    } else {
                        companyHolder.tvBondType.setVisibility(View.GONE);
                    }
                } else {
                    companyHolder.tvBondType.setVisibility(View.GONE);
                }

                // 匹配字段
                NewSearchBean.DataBean.MatchFieldBean matchFiled = bean.getMatchField();
                // The match block appears only when both the field name and its content are
                // non-empty. The content may carry <em> markers and is highlighted the same way as
                // the name.
                if (matchFiled != null && !StringUtils.isEmpty(matchFiled.getField()) && !StringUtils.isEmpty(matchFiled.getContent())) {
                    String field = matchFiled.getField();
                    String content = matchFiled.getContent();
                    companyHolder.searchMatchFieldTitleLl.setVisibility(View.VISIBLE);
                    companyHolder.searchMatchFieldTitleTv.setText(field + "：");
                    setHighlightText(companyHolder.searchMatchFieldContentTv, content, true);
                } else {
                    companyHolder.searchMatchFieldTitleLl.setVisibility(View.GONE);
                }

                if (!StringUtils.isEmpty(bean.getRegStatus())) {
                    String regStatusStr = bean.getRegStatus();
                    // 状态文字截取前几位显示
                    if (regStatusStr.startsWith("已注销") || regStatusStr.startsWith("已吊销")) {
                        // Both prefixes tested above are three characters long, so substring(0, 3)
                        // cannot go out of range and shows just the prefix.
                        String tempStr = regStatusStr.substring(0, 3);
                        companyHolder.searchRegStatusTv.setText(StringUtils.displayText(tempStr));
                    } else if (regStatusStr.length() >= 4) {
                        String tempStr = regStatusStr.substring(0, 4);
                        companyHolder.searchRegStatusTv.setText(StringUtils.displayText(tempStr));
                    } else {
                        companyHolder.searchRegStatusTv.setText(StringUtils.displayText(regStatusStr));
                    }
                    // The colour is chosen from the full status text, not the shortened one. A
                    // status containing either resource string gets the D7 style, and all others
                    // get G7.
                    if (regStatusStr.contains(StringUtils.getString(R.string.status_type_revoke)) || regStatusStr.contains(StringUtils.getString(R.string.status_type_logout))) {
                        companyHolder.searchRegStatusTv.setTextColor(UiUtils.getColor(R.color.D7));
                        companyHolder.searchRegStatusTv.setBackground(UiUtils.getDrawable(R.drawable.rectangle_scb_d7_a10_2));
                    } else {
                        companyHolder.searchRegStatusTv.setTextColor(UiUtils.getColor(R.color.G7));
                        companyHolder.searchRegStatusTv.setBackground(UiUtils.getDrawable(R.drawable.rectangle_scb_g7_a10_2));
                    }
                } else {
                    // An empty status shows the unpublished-data text in the G7 style.
                    companyHolder.searchRegStatusTv.setText(StringUtils.getString(R.string.data_unpublished));
                    companyHolder.searchRegStatusTv.setTextColor(UiUtils.getColor(R.color.G7));
                    companyHolder.searchRegStatusTv.setBackground(UiUtils.getDrawable(R.drawable.rectangle_scb_g7_a10_2));
                }
                companyHolder.searchRegCapitalTv.setText(StringUtils.displayText(bean.getRegCapital()));

                // Stays 0 when the establishment time is empty or fails to parse with the given
                // pattern, and that 0 is what formatDate then receives.
                long time = 0;
                if (!StringUtils.isEmpty(bean.getEstiblishTime())) {
                    try {
                        time = DateUtils.parseTime(bean.getEstiblishTime(), "yyyy-MM-dd HH:mm:ss");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (this.labels == null) {
                    labels = new ArrayList<>();
                } else {
                    labels.clear();
                }

                // Labels go in a fixed order: the company type first, then the bond type, then
                // each entry of the bean's own label list.
                if (!StringUtils.isEmpty(comTypeStr)) {
                    labels.add(new ComLabelBean("comType", comTypeStr));
                }
                if (!StringUtils.isEmpty(bean.getBondType())) {
                    labels.add(new ComLabelBean("bondType", bean.getBondType()));
                }
                if (bean.getLabelList() == null || bean.getLabelList().size() == 0) {
                } else {
                    for (String labelStr : bean.getLabelList()) {
                        labels.add(new ComLabelBean("otherType", labelStr));
                    }
                }
                this.addLabels(labels, companyHolder.rlLabel);

                companyHolder.searchEstiblishTimeTv.setText(StringUtils.displayText(StringUtils.formatDate(time)));

                // Type 2 selects the failure handling that swaps in the letter view. The name
                // loses its <em> markers first, so the placeholder letter is the first real
                // character.
                loadLogo(2, companyHolder.resultHeadTv, companyHolder.resultLeftSdv, bean.getLogo(),
                        StringUtils.isEmpty(bean.getName()) ? "" : bean.getName().replaceAll("<em>", "").replaceAll("</em>", ""));
                break;
            case typeBar:
                // The literal before the count is three characters long, so the coloured span runs
                // from 3 to 3 plus the digit count: a matchCount of 25 colours indices 3 to 5.
                barHolder.tvSearchTitle.setText(createTitleSpan("匹配到" + matchCount + "家公司：", 3, 3 + String.valueOf(matchCount).length()));
                barHolder.ivSearchTitle.setBackgroundResource(R.drawable.ic_company);
                break;
            case typeSuggest:
                // One params object is shared by every tag added in this pass, with equal left and
                // top margins taken from the same dimension.
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                final int leftMargin = context.getResources().getDimensionPixelSize(R.dimen.tv_suggest_margin);
                params.leftMargin = leftMargin;
                params.topMargin = leftMargin;
                // A recycled row still holds the tags from its previous binding, so they are
                // removed before the current suggestions are added. suggestList is non-null in
                // both states that produce this row.
                suggestHolder.xcfKeywordSuggest.removeAllViews();
                for (int i = 0; i < suggestList.size(); i++) {
                    // A suggestion with an empty name is skipped and adds no tag.
                    if (!StringUtils.isEmpty(suggestList.get(i).getName())) {
                        final TextView tagView = (TextView) View.inflate(context, R.layout.tv_flow_layout, null);
                        tagView.setText(suggestList.get(i).getName());
                        // The click handler reads this tag back as a Long, so it relies on getId
                        // boxing to Long.
                        tagView.setTag(suggestList.get(i).getId());
                        tagView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The cast to Activity comes before the SearchContract check, so
                                // context must be an Activity whenever a suggestion is tapped.
                                UiUtils.hideSoftInput((Activity) context);
                                if (context instanceof SearchContract){
                                    ((SearchContract) context).goDetail((byte) 1, (Long) tagView.getTag(), ((TextView) v).getText().toString()
                                            , 0L, false);
                                }
                            }
                        });
                        suggestHolder.xcfKeywordSuggest.addView(tagView, params);
                    }
                }

                break;
        }


        return convertView;
    }

    /**
     * Always empties the container first. It then either hides the container when there are no
     * labels, or adds one new FlowLayout holding them and shows it.
     */
    private void addLabels(List<ComLabelBean> labels, RelativeLayout rlLabel) {
        if (rlLabel != null) {
            rlLabel.removeAllViews();
        }
        if (labels == null || labels.size() == 0) {
            rlLabel.setVisibility(View.GONE);
            return;
        }
        FlowLayout flowLayout = createLabelLayout(labels);
        rlLabel.addView(flowLayout);
        rlLabel.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a new flow layout with spacing from the base8dp dimension. Each label's key chooses
     * its background and text colour, and a label with a null bean, an empty value or an unknown
     * key is skipped.
     */
    private FlowLayout createLabelLayout(List<ComLabelBean> labels) {
        FlowLayout flowLayout = new FlowLayout(UiUtils.getContext());
        UiUtils.dip2px(14);
        flowLayout.setPadding(0, 0, 0, 0);
        flowLayout.setHorizontalSpacing((int) App.getInstance().getResources().getDimension(R.dimen.base8dp));
        flowLayout.setVerticalSpacing((int) App.getInstance().getResources().getDimension(R.dimen.base8dp));

        for (ComLabelBean bean : labels) {
            if (bean==null||StringUtils.isEmpty(bean.getValue())) {
                continue;
            }
            TextView labelView = new TextView(UiUtils.getContext());
            if ("comType".equals(bean.getKey())) {
                labelView.setBackground(UiUtils.getDrawable(R.drawable.rectangle_eaf2fd_6px));
                labelView.setTextColor(UiUtils.getResources().getColor(R.color.F3));
            } else if ("bondType".equals(bean.getKey())) {
                labelView.setBackground(UiUtils.getDrawable(R.drawable.rectangle_feeae9_6px));
                labelView.setTextColor(UiUtils.getResources().getColor(R.color.H1));
            } else if ("otherType".equals(bean.getKey())) {
                labelView.setBackground(UiUtils.getDrawable(R.drawable.rectangle_cb_b6_2));
                labelView.setTextColor(UiUtils.getResources().getColor(R.color.B7));
            } else {
                continue;
            }

            labelView.setText(bean.getValue());
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);//12dp
            labelView.setIncludeFontPadding(false);
            labelView.setGravity(Gravity.CENTER);
            flowLayout.addView(labelView);
        }

        return flowLayout;

    }

    /**
     * Each loop pass takes the first <em> and </em>, records their range and removes both tags, so
     * every range is in the coordinates of the fully stripped text. Example: "ab<em>cd</em>e"
     * gives start 2 and end 8 - 4 = 4, leaving "abcde" with "cd" at 2 to 4. Setting the base
     * colour first means the highlighted runs are the only differently coloured parts.
     */
    private void setHighlightText(TextView textView, String str, boolean isTextViewSetTextColor) {
        if (isTextViewSetTextColor) {
            textView.setTextColor(context.getResources().getColor(R.color.A1));
        }
        if (!TextUtils.isEmpty(str) && str.contains("<em>")) {
            List<HighlightRange> positionList = new ArrayList<>();
            while (str.contains("<em>")) {
                int start = str.indexOf("<em>");
                // Subtracting 4 accounts for the four-character <em> tag, which is removed before
                // this closing tag's position applies.
                int end = str.indexOf("</em>") - 4;
                positionList.add(new HighlightRange(start, end));
                str = str.replaceFirst("<em>", "").replaceFirst("</em>", "");
            }

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);

            for (int i = 0; i < positionList.size(); i++) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.H1));
                // A bad range throws in setSpan, such as the end of -5 that comes from a missing
                // </em>. The exception is printed and that range stays unhighlighted.
                try {
                    spannableStringBuilder.setSpan(colorSpan, positionList.get(i).start, positionList.get(i).end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            textView.setText(spannableStringBuilder);

        } else {
            textView.setText(str);
        }
    }

    /**
     * Shows a coloured first-letter placeholder in nameView and starts loading url into logoView.
     * Only types 1 and 2 react to a failed load, by showing the letter view in place of the image.
     */
    private void loadLogo(final int type, final TextView nameView, final SimpleDraweeView logoView, String url, String name) {
        if (nameView == null || logoView == null) {
            return;
        }
        //设置背景颜色，设置文字
        nameView.setBackgroundResource(logoBackgrounds[new Random().nextInt(5)]);
        // Shows the first character of the name, or a fixed fallback string when the name is
        // empty.
        nameView.setText(StringUtils.isEmpty(name) ? "无" : (name.charAt(0) + ""));
        //设置监听
        BaseControllerListener listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                switch (type) {
                    case 1:
                        nameView.setVisibility(View.VISIBLE);
                        logoView.setVisibility(View.GONE);
                        break;
                    case 2:
                        nameView.setVisibility(View.VISIBLE);
                        logoView.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }

        };

        //添加uri加载封面
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setUri(url)
                .build();

        //加载失败时不显示图片
        if (logoView.hasHierarchy()) {
            // An existing hierarchy is reused and only its failure image is cleared, so a failed
            // load draws nothing over the letter view.
            GenericDraweeHierarchy hierarchy = logoView.getHierarchy();
            switch (type) {
                case 1:
                    hierarchy.setFailureImage(null);
                    break;
                case 2:
                    hierarchy.setFailureImage(null);
                    break;
                default:
                    break;
            }
            logoView.setHierarchy(hierarchy);
        } else {
            // Without a hierarchy, a new one is built with these scale types, and its failure
            // image is cleared the same way.
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(App.getInstance().getResources())
                    // 设置实际图像的缩放类型。
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                    // 设置占位图像的缩放类型。
                    .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    // 设置错误图像的缩放类型。
                    .setFailureImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .build();
            switch (type) {
                case 1:
                    hierarchy.setFailureImage(null);
                    break;
                case 2:
                    hierarchy.setFailureImage(null);
                    break;
                default:
                    break;
            }
            logoView.setHierarchy(hierarchy);
        }
        // The controller is attached last, after the hierarchy is in place; this is what starts
        // the load.
        logoView.setController(controller);

    }


    /**
     * Each holder's constructor fills its annotated fields from the row view through ButterKnife,
     * which uses the matching ViewBinder class for that holder type.
     */
    class BarHolder {
        @Bind(R.id.iv_search_title)
        ImageView ivSearchTitle;
        @Bind(R.id.tv_search_title)
        TextView tvSearchTitle;

        BarHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class PersonHolder {
        @Bind(R.id.tv_match_person_name)
        TextView tvMatchPersonName;
        @Bind(R.id.tv_match_person_name_des)
        TextView tvMatchPersonNameDes;

        PersonHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class SuggestHolder {
        @Bind(R.id.tv_suggest_title)
        TextView tvSuggestTitle;
        @Bind(R.id.xcf_keyword_suggest)
        XCFlowLayout xcfKeywordSuggest;

        SuggestHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Colours the characters from start to end in H1 and leaves the rest of the text unstyled.
     */
    private SpannableString createTitleSpan(String s, int start, int end) {
        SpannableString spannableString = new SpannableString(s);
        spannableString.setSpan(new ForegroundColorSpan(App.getInstance().getResources().getColor(R.color.H1)), start, end,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    class CompanyHolder {
        @Bind(R.id.tv_company_name)
        TextView tvCompanyName;
        @Bind(R.id.search_reg_status_tv)
        TextView searchRegStatusTv;
        @Bind(R.id.tv_bondType)
        TextView tvBondType;
        @Bind(R.id.label_company_type_tv)
        TextView labelCompanyTypeTv;
        @Bind(R.id.rl_label)
        RelativeLayout rlLabel;
        @Bind(R.id.search_item_legal_title)
        TextView searchItemLegalTitle;
        @Bind(R.id.search_legal_man_tv)
        TextView searchLegalManTv;
        @Bind(R.id.search_reg_capital_tv)
        TextView searchRegCapitalTv;
        @Bind(R.id.search_estiblish_time_tv)
        TextView searchEstiblishTimeTv;
        @Bind(R.id.item_search_company_detail_s_score)
        TextView itemSearchCompanyDetailSScore;
        @Bind(R.id.search_match_field_title_tv)
        TextView searchMatchFieldTitleTv;
        @Bind(R.id.search_match_field_content_tv)
        TextView searchMatchFieldContentTv;
        @Bind(R.id.search_match_field_title_ll)
        LinearLayout searchMatchFieldTitleLl;
        @Bind(R.id.search_halving_view)
        View searchHalvingView;
        @Bind(R.id.result_left_sdv)
        SimpleDraweeView resultLeftSdv;
        @Bind(R.id.result_head_tv)
        TextView resultHeadTv;
        @Bind(R.id.ll_item_score)
        LinearLayout llItemScore;

        CompanyHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * start is inclusive and end exclusive, and both index into the text after all tags have been
     * removed.
     */
    private class HighlightRange {
        int start;
        int end;

        public HighlightRange(int start, int end) {
            this.start = start;
            this.end = end;
        }

    }
}
