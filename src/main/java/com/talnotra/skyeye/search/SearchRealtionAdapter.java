/*
 * Feeds a ListView of search results that can mix a matched person, keyword suggestions, a count
 * bar and rows of firms or people. updateMode picks one of five modes from which of target,
 * suggestions and relations are present. getCount and getItemViewType turn that mode into a row
 * count and a type per position, and getView inflates or reuses a holder and binds it. The add
 * buttons on rows show an image that reflects DataCacheHelper, and a click saves the firm or
 * person there and opens MainActivity. The mode is recomputed by the constructor and refreshData,
 * before the list asks for rows again.
 */
package com.talnotra.skyeye.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.RelationSrBean;
import com.talnotra.skyeye.data.SkyEyeSavedFirmData;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.data.SkyEyeSavedPersonData;
import com.talnotra.skyeye.ui.XCFlowLayout;
import com.talnotra.skyeye.utils.DataCacheHelper;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Rows per mode: TARGET_ONLY gives one person row and SUGGEST_ONLY one suggestion row.
 * TARGET_WITH_LIST gives a person row, a bar, then one company row per relation. SUGGEST_WITH_LIST
 * gives a suggestion row, a bar, then company rows, and LIST_ONLY gives company rows alone.
 */
public class SearchRealtionAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private Context context;

    /**
     * The matched person shown in the person row; its name fills both the title and the
     * description text.
     */
    private RelationSrBean.DataBean target;
    private List<RelationSrBean.DataBean> suggestions;
    /**
     * relations decides the row count and which row is last. The data bound to each company row
     * comes from relationBeans, so relationBeans needs at least as many entries as relations.
     */
    private List<RelationSrBean.DataBean> relations;

    private List<RelationSrBean.DataBean> relationBeans;

    private int companyCount; // 搜索到的公司数量

    private String searchFrom; // 搜索来源

    private int matchedCount; // 搜索到的同名人物数量

    private boolean pending;

    /**
     * Set only by updateMode. It stays 0 until one of its branches matches, and getCount gives no
     * rows for 0.
     */
    private byte mode = 0;
    /* 有匹配人物和列表*/
    public static final byte MODE_TARGET_WITH_LIST = 1;
    /* 如果仅仅是一个匹配人物*/
    public static final byte MODE_TARGET_ONLY = 2;
    /* 如果仅仅只有列表*/
    public static final byte MODE_LIST_ONLY = 3;
    /* 人物推荐和列表都有*/
    public static final byte MODE_SUGGEST_WITH_LIST = 4;
    /* 仅有人物推荐*/
    public static final byte MODE_SUGGEST_ONLY = 5;

    /**
     * Five backgrounds, matching the bound 5 passed to Random.nextInt in loadLogo. An entry added
     * here is never picked unless that bound changes too.
     */
    private int[] logoBackgrounds = {R.drawable.logo_view_bg_p1,
            R.drawable.logo_view_bg_p2,
            R.drawable.logo_view_bg_p3,
            R.drawable.logo_view_bg_p4,
            R.drawable.logo_view_bg_p5};

    // 推荐标题
    // 匹配到的列表标题
    // 企业列表 + 公司/人物
    final int viewTypeSuggest = 0; // 人名词条推荐
    /**
     * The four type values 0 to 3 must stay below getViewTypeCount, because the list recycles row
     * views by these numbers.
     */
    final int viewTypeBar = 1; // 匹配到的 xxxx 公司
    final int viewTypeCompany = 2; // 关系列表
    final int viewTypePerson = 3; // 人名词条


    /*构造*/

    public SearchRealtionAdapter(Context context, int companyCount, String searchFrom, RelationSrBean.DataBean target, List<RelationSrBean.DataBean> suggestions, List<RelationSrBean.DataBean> relations, List<RelationSrBean.DataBean> relationBeans) {
        // The mode is computed from the given data before any getCount call. context is kept for
        // later use: it is cast to Activity on suggestion clicks and used to start MainActivity.
        this.target = target;
        this.relations = relations;
        this.suggestions = suggestions;
        this.context = context;
        this.companyCount = companyCount;
        this.searchFrom = searchFrom;
        this.relationBeans = relationBeans;
        inflater = LayoutInflater.from(context);
        updateMode();
    }

    /*set*/
    public void setMatchedCount(int matchedCount) {
        // Read only when a person row is bound, so it should be set before the list is notified;
        // otherwise the description shows the old count.
        this.matchedCount = matchedCount;
    }

    /*get*/
    public byte getMode() {
        // Reflects the last updateMode run, from the constructor or the latest refreshData;
        // clearData does not change it.
        return mode;
    }

    /**
     * 刷新数据
     */
    public void refreshData(RelationSrBean.DataBean target, int companyCount, String searchFrom, List<RelationSrBean.DataBean> suggestions, List<RelationSrBean.DataBean> list, boolean append, List<RelationSrBean.DataBean> relationBeans) {

        // Without append the data is replaced. With append the rows are added to the current relations
        // and relationBeans, which must already be non-null.
        if (!append) {
            this.target = target;
            this.suggestions = suggestions;
            // The current relations object is emptied before the swap, so list must be a different
            // object, or the adapter ends up with no rows.
            if (this.relations != null) {
                this.relations.clear();
            }
            this.relations = list;
            this.relationBeans = relationBeans;

        } else {
            this.relations.addAll(list);
            this.relationBeans.addAll(relationBeans);
        }
        // The count and source are replaced in both branches. The mode is recomputed after the
        // swap, so an append that fills an empty list can move, for example, SUGGEST_ONLY to
        // SUGGEST_WITH_LIST.
        this.companyCount = companyCount;
        this.searchFrom = searchFrom;
        updateMode();
        notifyDataSetChanged();
    }

    /**
     * Drops target and relations but keeps suggestions, relationBeans and mode, and does not
     * notify the list.
     */
    public void clearData() {
        this.target = null;
        this.relations = null;
    }

    /**
     * Branches are tested in order and the first match wins. Example: no target, three relations
     * and two suggestions give SUGGEST_WITH_LIST, because the LIST_ONLY test requires no
     * suggestions. A target with an empty but non-null relations list matches no branch, so mode
     * keeps its previous value.
     */
    private void updateMode() {
        // 有target 并且 有relations
        if (target != null && relations != null && relations.size() > 0) {
            mode = MODE_TARGET_WITH_LIST;
            // 只有target，没有relations
        } else if (target != null && relations == null) {
            mode = MODE_TARGET_ONLY;
            // 没有target，只有relations
        } else if (target == null && relations != null && relations.size() > 0 && (suggestions == null || suggestions.size() == 0)) {
            mode = MODE_LIST_ONLY;
            // 没有target，没有relations，有suggestions
        } else if (target == null && (relations == null || relations.size() == 0) && suggestions != null && suggestions.size() > 0) {
            mode = MODE_SUGGEST_ONLY;
            // 没有target，有suggestions，有relations
        } else if (target == null && suggestions != null && suggestions.size() > 0 && relations != null && relations.size() > 0) {
            mode = MODE_SUGGEST_WITH_LIST;
        }
    }

    @Override
    public int getCount() {
        // Example: TARGET_WITH_LIST with 3 relations gives 5 rows: the person at 0, the bar at 1
        // and companies at 2 to 4. Modes not listed, including 0, give 0.
        int count = 0;
        switch (mode) {
            case MODE_TARGET_ONLY:
                count = 1;      // 只有目标
                break;
            case MODE_TARGET_WITH_LIST:
                if (relations != null) {
                    count = relations.size() + 2;       // 目标 + 一行标题 + 列表
                }
                break;
            case MODE_LIST_ONLY:
                if (relations != null) {
                    count = relations.size();       // 只有列表
                }
                break;
            case MODE_SUGGEST_ONLY:
                count = 1;
                break;
            case MODE_SUGGEST_WITH_LIST:
                if (relations != null) {
                    count = relations.size() + 2;
                }
                break;
        }

        return count;
    }

    @Override
    public int getViewTypeCount() {
        // The four layouts are suggestion, bar, company and person, numbered 0 to 3 by the
        // viewType fields.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // In the two WITH_LIST modes the header rows sit at positions 0 and 1. Every other
        // position is a company row, as is every position in LIST_ONLY or in an unmatched mode.
        int type;
        if (mode == MODE_TARGET_ONLY) {
            type = viewTypePerson;
        } else if (mode == MODE_LIST_ONLY) {
            type = viewTypeCompany;
        } else if (mode == MODE_TARGET_WITH_LIST) {
            switch (position) {
                case 0:
                    type = viewTypePerson;
                    break;
                case 1:
                    type = viewTypeBar;
                    break;
                default:
                    type = viewTypeCompany;     //company and with duty
            }
        } else if (mode == MODE_SUGGEST_ONLY) {
            type = viewTypeSuggest;
        } else if (mode == MODE_SUGGEST_WITH_LIST) {
            switch (position) {
                case 0:
                    type = viewTypeSuggest;
                    break;
                case 1:
                    type = viewTypeBar;
                    break;
                default:
                    type = viewTypeCompany;     //company and with duty
            }
        } else {
            type = viewTypeCompany;
        }
        return type;
    }

    @Override
    public Object getItem(int postition) {
        if (mode == MODE_TARGET_ONLY || mode == MODE_TARGET_WITH_LIST) {
            if (postition == 1) {
                return target;
            } else if (postition > 2) {
                return relations.get(postition - 3);
            }
        } else if (mode == MODE_LIST_ONLY) {
            if (postition > 0) {
                return relations.get(postition - 1);
            }
        } else if (mode == MODE_SUGGEST_WITH_LIST) {
            if (postition > 2) {
                return relations.get(postition - 3);
            }
        }
        // Positions not matched above fall through and return the position itself, boxed as an
        // Integer.
        return postition;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so the same id can name different data after a refresh.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A convertView passed back by the list was built for the same type, so its tag is the
        // holder that matches this type.
        int type = getItemViewType(position);

        PersonHolder personHolder = null;
        CompanyHolder companyHolder = null;
        BarHolder barHolder = null;
        SuggestHolder suggestHolder = null;

        // A new row is inflated with attachToRoot false, leaving the list to attach it. Its holder
        // is stored as the tag so the next reuse skips the lookups.
        if (convertView == null) {
            LogUtils.log("convertView =  NULL");
            switch (type) {
                case viewTypePerson:
                    convertView = inflater.inflate(R.layout.item_search_person_detail, parent, false);
                    personHolder = new PersonHolder(convertView);
                    convertView.setTag(personHolder);
                    LogUtils.log("convertView = NULL TYPE_1");
                    break;
                case viewTypeCompany:
                    convertView = inflater.inflate(R.layout.item_search_relation_detail, parent, false);
                    companyHolder = new CompanyHolder(convertView);
                    LogUtils.log("convertView = NULL TYPE_2");
                    convertView.setTag(companyHolder);
                    break;
                case viewTypeBar:
                    convertView = inflater.inflate(R.layout.item_search_title, parent, false);
                    barHolder = new BarHolder(convertView);
                    LogUtils.log("convertView = NULL TYPE_3");
                    convertView.setTag(barHolder);
                    break;
                case viewTypeSuggest:
                    convertView = inflater.inflate(R.layout.item_search_result_suggest, parent, false);
                    suggestHolder = new SuggestHolder(convertView);
                    LogUtils.log("convertView = NULL TYPE_3");
                    convertView.setTag(suggestHolder);
                    break;
            }
        } else {
            switch (type) {
                case viewTypePerson:
                    personHolder = (PersonHolder) convertView.getTag();
                    LogUtils.log("convertView !!!!!!= NULL TYPE_1");

                    break;
                case viewTypeCompany:
                    companyHolder = (CompanyHolder) convertView.getTag();
                    LogUtils.log("convertView !!!!!!= NULL TYPE_2");

                    break;
                case viewTypeBar:
                    barHolder = (BarHolder) convertView.getTag();
                    LogUtils.log("convertView !!!!!!= NULL TYPE_3");

                    break;
                case viewTypeSuggest:
                    suggestHolder = (SuggestHolder) convertView.getTag();
                    LogUtils.log("convertView !!!!!!= NULL TYPE_3");
                    break;

            }
        }
        RelationSrBean.DataBean dataBean;
        switch (type) {
            case viewTypeSuggest:
                // Each chip gets the same margin on its left and top, taken from one dimension
                // resource.
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.tv_suggest_margin);
                params.topMargin = params.leftMargin;
                // A recycled suggestion row still holds the previous chips, so they are removed
                // before the rebuild.
                suggestHolder.xcfKeywordSuggest.removeAllViews();
                for (int i = 0; i < suggestions.size(); i++) {
                    // Suggestions with an empty or null name get no chip, so there can be fewer
                    // chips than suggestions.
                    if (!StringUtils.isEmptyOrNull(suggestions.get(i).getName())) {
                        final TextView tvSuggest = (TextView) View.inflate(context, R.layout.tv_flow_layout, null);
                        tvSuggest.setText(suggestions.get(i).getName());
                        // The id is stored on the chip as a Long and cast back by the click
                        // handler.
                        tvSuggest.setTag(Long.valueOf(suggestions.get(i).getId()));
                        tvSuggest.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This casts context to Activity, so the adapter must be built
                                // with an Activity. Navigation happens only if that Activity
                                // implements DetailJumpListener.
                                UiUtils.hideKeyboard((Activity) context);
                                if (context instanceof DetailJumpListener) {
                                    ((DetailJumpListener) context).goDetail((byte) 1, (Long) tvSuggest.getTag(), ((TextView) v).getText().toString(), 0L, false);
                                }
                            }
                        });
                        suggestHolder.xcfKeywordSuggest.addView(tvSuggest, params);
                    }
                }
                break;
            case viewTypePerson:
                // Person rows read target directly, so they only appear in the modes that require
                // a non-null target.
                personHolder.tvMatchPersonName.setText(target.getName());
                String person = "共搜索到" + matchedCount + "位" + target.getName() + ",点击去除重名困扰";
                // For matchedCount 12 the span arguments are 4 and 6, the two digits that follow
                // the four-character lead text.
                personHolder.tvMatchPersonNameDes.setText(StringUtils.highlightSpan(person, UiUtils.getColor(R.color.H1), 4, String.valueOf(matchedCount).length() + 4));
                break;
            case viewTypeBar:
                // The count follows a three-character prefix: companyCount 25 gives start 3 and
                // end 5, covering both digits.
                barHolder.tvSearchTitle.setText(buildHighlightTitle("匹配到" + companyCount + "家公司：", 3, 3 + String.valueOf(companyCount).length()));
                barHolder.ivSearchTitle.setBackgroundResource(R.drawable.ic_company);
                break;
            case viewTypeCompany:
                // In the two WITH_LIST modes the first two positions are headers, so position 2
                // maps to index 0. Example: with 3 relations, position 4 gives index 2, the last
                // row, whose bottom divider is hidden.
                switch (mode) {
                    case MODE_TARGET_WITH_LIST:
                    case MODE_SUGGEST_WITH_LIST:
                        dataBean = relationBeans.get(position - 2);
                        if (position - 2 == relations.size() - 1) {
                            companyHolder.searchRelationLine.setVisibility(View.GONE);
                        } else {
                            companyHolder.searchRelationLine.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        // With no header rows, positions map straight to indices, and the last
                        // position hides its divider.
                        dataBean = relationBeans.get(position);
                        if (position == relations.size() - 1) {
                            companyHolder.searchRelationLine.setVisibility(View.GONE);
                        } else {
                            companyHolder.searchRelationLine.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                // Names may carry <em> markers, which setHighlightText strips and colours.
                setHighlightText(companyHolder.tvCompanyName, dataBean.getName(), true);
                RelationSrBean.DataBean.MatchFieldBean matchFieldBean = dataBean.getMatchField();
                // The match-field block and its divider show only when both field and content are
                // non-empty. Otherwise both are hidden, so a recycled row does not keep old text
                // visible.
                if (matchFieldBean == null || StringUtils.isEmptyOrNull(matchFieldBean.getField()) || StringUtils.isEmptyOrNull(matchFieldBean.getContent())) {
                    companyHolder.lineRelationFaBottom.setVisibility(View.GONE);
                    companyHolder.searchMatchFieldTitleLl.setVisibility(View.GONE);
                } else {
                    String field = matchFieldBean.getField();
                    String content = matchFieldBean.getContent();
                    companyHolder.lineRelationFaBottom.setVisibility(View.VISIBLE);
                    companyHolder.searchMatchFieldTitleLl.setVisibility(View.VISIBLE);
                    companyHolder.searchMatchFieldTitleTv.setText(field + "：");
                    setHighlightText(companyHolder.searchMatchFieldContentTv, content, true);
                }
                // Passing false leaves the duty name in the colour its layout gives it, since
                // nothing here sets a colour for this view.
                setHighlightText(companyHolder.tvDutyName, StringUtils.orPlaceholder(dataBean.getLegalPersonName()), false);

                // The type binding sets the check button and logo views, and the legal-person
                // binding sets the separate right-hand button.
                bindRelationType(companyHolder, dataBean);
                bindLegalPerson(companyHolder, dataBean);
                break;
        }
        return convertView;
    }

    private void bindLegalPerson(CompanyHolder companyHolder, final RelationSrBean.DataBean bean) {
        // The type is compared as a string. "1" makes the button add the legal person as a person,
        // "2" as a firm, and "0" or null hide it. Any other value leaves the button as the
        // recycled row had it.
        if (bean.getLegalPersonType() != null) {
            if (bean.getLegalPersonType().equals("0")) {
                companyHolder.ivRelationLgRight.setVisibility(View.GONE);
            } else if (bean.getLegalPersonType().equals("1")) {
                companyHolder.ivRelationLgRight.setVisibility(View.VISIBLE);
                companyHolder.ivRelationLgRight.setClickable(true);
                // bindAddButton may still switch the button to INVISIBLE when the id is 0,
                // overriding the VISIBLE set just above.
                bindAddButton(companyHolder.ivRelationLgRight, bean.getLegalPersonId() + "", bean);
                companyHolder.ivRelationLgRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener captures this row's bean; rebinding a recycled row replaces
                        // the listener with one for the new bean.
                        addPerson(bean.getLegalPersonName(), bean.getLegalPersonId() + "", v, bean);
                    }
                });
            } else if (bean.getLegalPersonType().equals("2")) {
                companyHolder.ivRelationLgRight.setVisibility(View.VISIBLE);
                companyHolder.ivRelationLgRight.setClickable(true);
                bindAddButton(companyHolder.ivRelationLgRight, bean.getLegalPersonId() + "", bean);
                companyHolder.ivRelationLgRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addFirm(bean.getLegalPersonName(), bean.getLegalPersonId() + "", v);
                    }
                });
            }
        } else {
            companyHolder.ivRelationLgRight.setVisibility(View.GONE);
        }
    }

    /**
     * Type 1 is a firm, shown with a logo; other types show the logo views empty. Type 2 is a person
     * and type 0 hides the add button. For other types the recycled row's button state stays as it
     * was.
     */
    private void bindRelationType(CompanyHolder holder, final RelationSrBean.DataBean bean) {
        if (bean != null) {
            // A recycled row may still hold a firm's logo: the logo views start as inflated.
            holder.tvItemRelation.setVisibility(View.VISIBLE);
            holder.tvItemRelation.setText("");
            holder.tvItemRelation.setBackgroundResource(0);
            holder.sdvItemRelation.setVisibility(View.VISIBLE);
            holder.sdvItemRelation.setController(null);
            if (bean.getType() == 1) {
                holder.tvItemRelation.setVisibility(View.GONE);
                holder.sdvItemRelation.setVisibility(View.VISIBLE);
                holder.ibtRelationCheck.setVisibility(View.VISIBLE);
                bindAddButton(holder.ibtRelationCheck, bean.getId() + "", bean);
                // loadLogo gets type 2, so when the image load fails the text view shows the
                // name's first character instead. The <em> markers are stripped first so that
                // character is not '<'.
                loadLogo(2, holder.tvItemRelation, holder.sdvItemRelation, bean.getLogo(), StringUtils.isEmptyOrNull(bean.getName()) ? "" : bean.getName().replaceAll("<em>", "").replaceAll("</em>", ""));
                holder.ibtRelationCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addFirm(bean.getName().replaceAll("<em>", "").replaceAll("</em>", ""), bean.getId() + "", v);
                    }
                });
            } else if (bean.getType() == 2) {
                holder.ibtRelationCheck.setVisibility(View.VISIBLE);
                bindAddButton(holder.ibtRelationCheck, bean.getId() + "", bean);
                holder.ibtRelationCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addPerson(bean.getName().replaceAll("<em>", "").replaceAll("</em>", ""), bean.getId() + "", v, bean);
                    }
                });
            } else if (bean.getType() == 0) {
                holder.ibtRelationCheck.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Prepares the text fallback before loading: the text view gets a random background and the
     * name's first character, or the placeholder text when the name is empty. When the load fails,
     * only types 1 and 2 swap to the text view and hide the drawee; any other type leaves the
     * drawee shown.
     */
    private void loadLogo(final int type, final TextView tvHead, final SimpleDraweeView simpleDrawee, String logo, String companyName) {
        if (tvHead != null) {
            if (simpleDrawee != null) {
                tvHead.setBackgroundResource(logoBackgrounds[new Random().nextInt(5)]);
                tvHead.setText(StringUtils.isEmptyOrNull(companyName) ? "无" : companyName.charAt(0) + "");

                BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        switch (type) {
                            case 1:
                                tvHead.setVisibility(View.VISIBLE);
                                simpleDrawee.setVisibility(View.GONE);
                                break;
                            case 2:
                                tvHead.setVisibility(View.VISIBLE);
                                simpleDrawee.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }
                    }
                };
                AbstractDraweeController controller =
                        Fresco.newDraweeControllerBuilder()
                                .setControllerListener(controllerListener)
                                .setUri(logo)
                                .build();
                // An existing hierarchy is reused with its failure image cleared. Otherwise a new
                // one is built: fit-center for the image, fit-XY for the placeholder and failure
                // images, and again no failure image.
                if (simpleDrawee.hasHierarchy()) {
                    GenericDraweeHierarchy hierarchy = simpleDrawee.getHierarchy();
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
                    simpleDrawee.setHierarchy(hierarchy);
                } else {
                    GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(App.getInstance().getResources());
                    GenericDraweeHierarchy hierarchy = builder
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
                        default:
                            break;
                    }
                    simpleDrawee.setHierarchy(hierarchy);
                }
                // The controller is attached after the hierarchy, so the failure settings and the
                // listener are in place when the load from logo begins.
                simpleDrawee.setController(controller);

            }
        }
    }

    private void setHighlightText(TextView view, String str, boolean grey) {
        // 关键字高亮
        if (grey) {
            // With grey true the base colour becomes A1 before highlighting; with false the view
            // keeps its current colour.
            view.setTextColor(context.getResources().getColor(R.color.A1));
        }
        if (!TextUtils.isEmpty(str) && str.contains("<em>")) {
            List<MatchRange> matchs = new ArrayList<>();
            // Each pass records where the first remaining <em>…</em> pair sits in the text with
            // earlier pairs already removed, then removes that pair. Example: "ab<em>cd</em>e"
            // gives start 2 and end 8 - 4 = 4, and the stripped "abcde" has "cd" coloured.
            while (str.contains("<em>")) {
                int startTag = str.indexOf("<em>");
                // Subtracting 4 allows for the four-character <em> that is removed ahead of the
                // closing tag, giving the end index in the stripped text.
                int endTag = str.indexOf("</em>") - 4;
                matchs.add(new MatchRange(startTag, endTag));
                str = str.replaceFirst("<em>", "").replaceFirst("</em>", "");
            }
            SpannableStringBuilder spannableString = new SpannableStringBuilder(str);
            for (int i = 0; i < matchs.size(); i++) {
                ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.H1));
                try {
                    // A bad range, such as one from an <em> with no closing tag (end -5), makes
                    // setSpan throw. The exception is printed and only that range is skipped.
                    spannableString.setSpan(span, matchs.get(i).start, matchs.get(i).end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            view.setText(spannableString);
        } else {
            view.setText(str);
        }
    }

    /**
     * Start and end offsets of one highlighted range in the stripped text, with end exclusive as
     * setSpan reads it.
     */
    private class MatchRange {
        int start;
        int end;

        public MatchRange(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    /**
     * start and end are character offsets into source, with end exclusive. EXCLUSIVE_INCLUSIVE
     * only matters for text inserted later at the span edges.
     */
    private SpannableString buildHighlightTitle(String source, int start, int end) {
        SpannableString span = new SpannableString(source);
        span.setSpan(new ForegroundColorSpan(App.getInstance().getResources().getColor(R.color.H1)), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return span;
    }

    private void bindAddButton(ImageView ivAdd, String id, RelationSrBean.DataBean bean) {
        // INVISIBLE rather than GONE keeps the button's space in the row when there is no real id.
        if (StringUtils.isEmptyOrNull(id) || "0".equals(id)) {
            ivAdd.setVisibility(View.INVISIBLE);
        } else {
            ivAdd.setVisibility(View.VISIBLE);
            // The cancel image shows when the cache holds the id as a person under this bean's id,
            // or as a firm; otherwise the add image shows. The id must parse as a long, or
            // Long.valueOf throws.
            if (DataCacheHelper.getInstance().containsPerson(Long.valueOf(StringUtils.isEmptyOrNull(id) ? "0" : id), bean.getId() + "") ||
                    DataCacheHelper.getInstance().containsFirm(Long.valueOf(id))) {
                ivAdd.setBackground(App.getInstance().getResources().getDrawable(R.drawable.btn_cancle));
            } else {
                ivAdd.setBackground(App.getInstance().getResources().getDrawable(R.drawable.btn_add));
            }
        }
    }

    /**
     * Each holder is built once per inflated row and kept as that row's tag; its fields are filled
     * through ButterKnife.bind by the matching ViewBinder.
     */
    class PersonHolder {
        @Bind(R.id.tv_match_person_name)
        TextView tvMatchPersonName;
        @Bind(R.id.tv_match_person_name_des)
        TextView tvMatchPersonNameDes;

        PersonHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }

    class CompanyHolder {
        @Bind(R.id.sdv_item_relation)
        SimpleDraweeView sdvItemRelation;
        @Bind(R.id.tv_company_name)
        TextView tvCompanyName;
        @Bind(R.id.ibt_relation_check)
        ImageView ibtRelationCheck;
        @Bind(R.id.ll_company_relation)
        RelativeLayout llCompanyRelation;
        @Bind(R.id.tv_duty_relation)
        TextView tvDutyRelation;
        @Bind(R.id.tv_duty_name)
        TextView tvDutyName;
        @Bind(R.id.iv_relation_lg_right)
        ImageView ivRelationLgRight;
        @Bind(R.id.search_match_field_title_tv)
        TextView searchMatchFieldTitleTv;
        @Bind(R.id.search_match_field_content_tv)
        TextView searchMatchFieldContentTv;
        @Bind(R.id.search_match_field_title_ll)
        LinearLayout searchMatchFieldTitleLl;
        @Bind(R.id.search_relation_line)
        View searchRelationLine;
        @Bind(R.id.line_relation_fa_bottom)
        View lineRelationFaBottom;
        @Bind(R.id.tv_item_relation)
        TextView tvItemRelation;

        CompanyHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }

    class BarHolder {
        @Bind(R.id.tv_search_title)
        TextView tvSearchTitle;
        @Bind(R.id.iv_search_title)
        ImageView ivSearchTitle;

        BarHolder(View view) {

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


    /*操作*/

    protected void addFirm(String name, String id, View view) {

        // Only the name and id are known here, so the other firm fields are set to empty strings;
        // an empty id becomes 0.
        SkyEyeSavedFirmData firmData = new SkyEyeSavedFirmData();
        firmData.name = name;
        firmData.id = Long.valueOf(StringUtils.isEmptyOrNull(id) ? "0" : id);

        firmData.industry = "";
        firmData.regCapital = "";
        firmData.regStatus = "";
        firmData.base = "";
        firmData.score = "";

        LogUtils.log("点击View的id：" + view.getId());

        // A firm already in the cache makes the click do nothing. When the cache reports enough
        // data, a prompt is shown and nothing is added. Otherwise the button switches to the
        // cancel image, the firm is saved, the list redraws and MainActivity is started from the
        // adapter's context.
        if (!DataCacheHelper.getInstance().containsFirm(Long.valueOf(StringUtils.isEmptyOrNull(id) ? "0" : id))) {
            if (DataCacheHelper.hasEnoughData()) {
                ToastUtils.showToastRes(R.string.add_node_prompting);
            } else {
                ((ImageView) view).setBackgroundResource(R.drawable.btn_cancle);
                DataCacheHelper.getInstance().addFirm(firmData);

                // Redrawing reruns bindAddButton on the visible rows, so any other row with the
                // same firm id also shows the cancel image.
                notifyDataSetChanged();

                context.startActivity(new Intent(context, MainActivity.class));
            }

        }
    }

    protected void addPerson(String name, String id, View view, RelationSrBean.DataBean dataBean) {
        // The person is stored with the row bean's id as parentId, the same pair that
        // containsPerson checks here and in bindAddButton.
        SkyEyeSavedPersonData personData = new SkyEyeSavedPersonData();
        personData.id = Long.valueOf(StringUtils.isEmptyOrNull(id) ? "0" : id);
        personData.name = name;
        personData.parentId = dataBean.getId() + "";
        if (!DataCacheHelper.getInstance().containsPerson(Long.valueOf(StringUtils.isEmptyOrNull(id) ? "0" : id), dataBean.getId() + "")) {
            if (DataCacheHelper.hasEnoughData()) {
                ToastUtils.showToastRes(R.string.add_node_prompting);
            } else {
                // Unlike addFirm, the person is saved before the button image changes; the prompt,
                // redraw and navigation follow the same rules.
                DataCacheHelper.getInstance().addPerson(personData);
                ((ImageView) view).setBackgroundResource(R.drawable.btn_cancle);
                notifyDataSetChanged();
                context.startActivity(new Intent(context, MainActivity.class));
            }

        }
    }


}
