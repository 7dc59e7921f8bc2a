/*
 * Turns one person's detail data into a single ListView of three sections: companies where the
 * person is legal representative, shareholder or executive. Each section is headed by a title bar
 * row. The constructor fixes per-section row counts and the bar positions. Each count is at least
 * one, so an empty list gets a placeholder row. getItemViewType, getItem and getView all map a
 * flat position back to a section and list index from those values. getView reuses recycled rows
 * through holders stored under per-type tags, then fills text, the status badge via bindRegStatus
 * and the logo via bindLogo, which loads the image with Fresco over a one-letter fallback.
 */
package com.talnotra.skyeye.detail.human;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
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
import com.talnotra.skyeye.bean.NewPersonDetailBean;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;
import java.util.Random;

/**
 * Layout, with L, H and O the per-section counts: 0 is the legal bar, 1..L the legal rows, L+1 the
 * holder bar, L+2..L+1+H the holder rows, L+2+H the office bar, then O office rows. Example: 2
 * legal, an empty holder list and 3 office give L=2, H=1, O=3. The bars fall at 0, 3 and 5, with a
 * placeholder at 4 and 9 rows in all.
 */
class PersonDetailLvAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Taken straight from the bean and may be null or empty. Each access below is guarded, either
     * directly or by the view type, which is 1, 2 or 3 only when that list has entries.
     */
    private List<NewPersonDetailBean.DataBean.LegalListBean> legalList;
    private List<NewPersonDetailBean.DataBean.HolderListBean> holderList;
    private List<NewPersonDetailBean.DataBean.OfficeListBean> officeList;

    /**
     * The list size, or 1 when the list is null or empty so a placeholder row stands in.
     */
    private int legalCount;
    private int holderCount;
    private int officeCount;

    /**
     * Flat positions of the three title bars, derived from the counts and read by every
     * position-mapping method.
     */
    private int legalBarPosition;
    private int holderBarPosition;
    private int officeBarPosition;

    /*logo背景*/
    private int[] logoBackgrounds = {R.drawable.logo_view_bg_p1, R.drawable.logo_view_bg_p2,
            R.drawable.logo_view_bg_p3, R.drawable.logo_view_bg_p4, R.drawable.logo_view_bg_p5};

    /**
     * dataBean must be non-null. The counts are set before the bar positions because the positions
     * are sums of them.
     */
    public PersonDetailLvAdapter(Context context, NewPersonDetailBean.DataBean dataBean) {
        super();
        inflater = LayoutInflater.from(context);
        legalList = dataBean.getLegalList();
        holderList = dataBean.getHolderList();
        officeList = dataBean.getOfficeList();
        //若法人/对外投资/高管列表为空,count为1.count在这里计算一定要准确,其他方法需要用到count数据.因此要早于其他方法处理。

        //赋值三个列表的条目数
        legalCount = null == legalList || legalList.size() == 0 ? 1 : legalList.size();
        holderCount = null == holderList || holderList.size() == 0 ? 1 : holderList.size();
        officeCount = null == officeList || officeList.size() == 0 ? 1 : officeList.size();

        // Each bar follows the previous section: the holder bar at L+1 (one bar plus L rows), the
        // office bar at L+1+1+H. With L=2, H=3 they land at 3 and 7.
        legalBarPosition = 0;
        holderBarPosition = legalCount + 1;
        officeBarPosition = legalCount + 1 + 1 + holderCount;
    }

    /**
     * Bars give 0. A position strictly between two bars belongs to the earlier section, and
     * anything else counts as office. A section whose list is null or empty yields 4 for its
     * single placeholder row.
     */
    @Override
    public int getItemViewType(int position) {
        // "0"代表分组标题，"1"代表法人列表,"2"代表股东列表,"3"代表高管列表,"4"代表空列表条目。
        int type = 1;
        if (position == legalBarPosition || position == holderBarPosition || position == officeBarPosition) {
            type = 0;
        } else if (legalBarPosition < position && position < holderBarPosition) {
            if (null == legalList || legalList.size() == 0) {
                type = 4;
            } else {
                type = 1;
            }
        } else if (holderBarPosition < position && position < officeBarPosition) {
            if (null == holderList || holderList.size() == 0) {
                type = 4;
            } else {
                type = 2;
            }
        } else {
            if (null == officeList || officeList.size() == 0) {
                type = 4;
            } else {
                type = 3;
            }
        }
        return type;
    }

    /**
     * Covers types 0 through 4. ListView keeps a recycle pool per type, which is what lets getView
     * trust the tag on a convertView.
     */
    @Override
    public int getViewTypeCount() {
        return 5;
    }

    /**
     * Three bars plus each section's rows. With counts 2, 1 and 3 this is 9.
     */
    @Override
    public int getCount() {
        return 3 + legalCount + holderCount + officeCount;
    }

    /**
     * Returns the bean behind a data row, or null for bars and placeholders. The index subtracts
     * the bars and the earlier sections: legal uses position-1, holder position-2-L, office
     * position-3-L-H. With L=2, H=1, position 7 maps to office index 1.
     */
    @Override
    public Object getItem(int position) {
        Object object = null;
        if (position > legalBarPosition && position < holderBarPosition) {
            if (null != legalList && legalList.size() != 0) {
                object = legalList.get(position - 1);
            }
        } else if (position > holderBarPosition && position < officeBarPosition) {
            if (null != holderList && holderList.size() != 0) {
                object = holderList.get(position - 2 - legalCount);
            }
        } else if (position > officeBarPosition) {
            if (null != officeList && officeList.size() != 0) {
                object = officeList.get(position - 3 - legalCount - holderCount);
            }
        }
        return object;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Gets or creates the holder for the row's type, then fills it. Data rows recompute their list
     * index the same way getItem does.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        BarHolder barHolder = null;
        LegalHolder legalHolder = null;
        InvestHolder investHolder = null;
        OfficeHolder officeHolder = null;
        EmptyHolder emptyHolder = null;

        // A new row inflates its type's layout and keeps the holder under a type-specific tag key.
        // A recycled row is then asked only for its own type's key.
        if (null == convertView) {
            switch (type) {
                case 0:
                    convertView = inflater.inflate(R.layout.item_person_detail_bar, null);
                    barHolder = new BarHolder(convertView);
                    convertView.setTag(R.id.type_0, barHolder);
                    break;

                case 1:
                    convertView = inflater.inflate(R.layout.item_person_detail_legal, null);
                    legalHolder = new LegalHolder(convertView);
                    convertView.setTag(R.id.type_1, legalHolder);
                    break;
                case 2:
                    convertView = inflater.inflate(R.layout.item_person_detail_invest, null);
                    investHolder = new InvestHolder(convertView);
                    convertView.setTag(R.id.type_2, investHolder);
                    break;
                case 3:
                    convertView = inflater.inflate(R.layout.item_person_detail_office, null);
                    officeHolder = new OfficeHolder(convertView);
                    convertView.setTag(R.id.type_3, officeHolder);
                    break;
                case 4:
                    convertView = inflater.inflate(R.layout.item_person_detail_empty, null);
                    emptyHolder = new EmptyHolder(convertView);
                    convertView.setTag(R.id.type_4, emptyHolder);
                    break;
            }
        } else {
            // Recycled views come from this type's pool, so the tag set at inflation is present.
            switch (type) {
                case 0:
                    barHolder = (BarHolder) convertView.getTag(R.id.type_0);
                    break;
                case 1:
                    legalHolder = (LegalHolder) convertView.getTag(R.id.type_1);
                    break;
                case 2:
                    investHolder = (InvestHolder) convertView.getTag(R.id.type_2);
                    break;
                case 3:
                    officeHolder = (OfficeHolder) convertView.getTag(R.id.type_3);
                    break;
                case 4:
                    emptyHolder = (EmptyHolder) convertView.getTag(R.id.type_4);
                    break;
            }
        }
        switch (type) {
            case 0:
                // Titles show the real list size, so an empty section reads 0 even though it takes
                // one placeholder row.
                if (position == legalBarPosition) {//法人bar
                    barHolder.itemBarTitle.setText("作为法人的企业(" + (null == legalList ? 0 : legalList.size()) + ")：");
                } else if (position == holderBarPosition) {//股东bar
                    barHolder.itemBarTitle.setText("作为股东的企业(" + (null == holderList ? 0 : holderList.size()) + ")：");
                } else if (position == officeBarPosition) {//高管Bar
                    barHolder.itemBarTitle.setText("作为高管的企业(" + (null == officeList ? 0 : officeList.size()) + ")：");
                }
                break;
            case 1:
                // Legal row p uses index p-1. The divider is hidden on the section's last row,
                // which for legal is position L.
                NewPersonDetailBean.DataBean.LegalListBean legalBean = legalList.get(position - 1);

                //判断分割线是否显示
                if (position == legalCount) {
                    legalHolder.halvingView.setVisibility(View.GONE);
                } else {
                    legalHolder.halvingView.setVisibility(View.VISIBLE);
                }

                // A null entry inside the list blanks the text fields and shows the
                // unpublished-data badge in the C2 style.
                if (null != legalBean) {
                    legalHolder.comNameTv.setText(StringUtils.toDisplayText(legalBean.getName()));
                    legalHolder.itemEstiblishTimeTv.setText(StringUtils.toDisplayText(StringUtils.formatDate(legalBean.getEstiblishTime())));
                    legalHolder.itemLegalTv.setText(StringUtils.toDisplayText(legalBean.getLegalPersonName()));
                    legalHolder.itemRegCapitalTv.setText(StringUtils.toDisplayText(legalBean.getRegCapital()));
                    bindRegStatus(legalBean.getRegStatus(), legalHolder.regStatusTv);
                    //处理LOGO图片
                    String url = legalBean.getLogo();
                    // The name is passed so bindLogo can show its first character in the letter
                    // view.
                    bindLogo(legalHolder.personDeatilTv, legalHolder.personDeatilSdv, url, legalBean.getName());
                } else {
                    legalHolder.comNameTv.setText(StringUtils.toDisplayText(""));
                    legalHolder.itemEstiblishTimeTv.setText(StringUtils.toDisplayText(""));
                    legalHolder.itemLegalTv.setText(StringUtils.toDisplayText(""));
                    legalHolder.itemRegCapitalTv.setText(StringUtils.toDisplayText(""));
                    legalHolder.regStatusTv.setText(StringUtils.getResString(R.string.data_unpublished));
                    legalHolder.regStatusTv.setTextColor(UiUtils.getColor(R.color.C2));
                    legalHolder.regStatusTv.setBackground(UiUtils.getDrawable(R.drawable.rectangle_scb_c2_a10_2));
                }
                break;
            case 2:

                // Holder index is position-2-L, and the last holder row satisfies position-1-L ==
                // H. With L=2, H=3, positions 4 to 6 map to indexes 0 to 2, and 6 hides the
                // divider.
                NewPersonDetailBean.DataBean.HolderListBean holderBean = holderList.get(position - 2 - legalCount);

                //判断分割线是否显示
                if (position - 1 - legalCount == holderCount) {
                    investHolder.halvingView.setVisibility(View.GONE);
                } else {
                    investHolder.halvingView.setVisibility(View.VISIBLE);
                }
                if (null != holderBean) {
                    investHolder.comNameTv.setText(StringUtils.toDisplayText(holderBean.getName()));
                    investHolder.itemCreateDateTv.setText(StringUtils.toDisplayText(StringUtils.formatDate(holderBean.getEstiblishTime())));
                    investHolder.itemRegCapitalTv.setText(StringUtils.toDisplayText(holderBean.getRegCapital()));
                    investHolder.itemSubcribeTv.setText(StringUtils.toDisplayText(holderBean.getSubscribed()));
                    investHolder.searchRatioTv.setText(StringUtils.toDisplayText(holderBean.getPercent()));
                    bindRegStatus(holderBean.getRegStatus(), investHolder.regStatusTv);
                    //处理LOGO图片
                    String url = holderBean.getLogo();
                    bindLogo(investHolder.personDeatilTvIn, investHolder.personDeatilSdvIn, url, holderBean.getName());
                } else {
                    investHolder.comNameTv.setText(StringUtils.toDisplayText(""));
                    investHolder.itemCreateDateTv.setText(StringUtils.toDisplayText(""));
                    investHolder.itemRegCapitalTv.setText(StringUtils.toDisplayText(""));
                    investHolder.itemSubcribeTv.setText(StringUtils.toDisplayText(""));
                    investHolder.searchRatioTv.setText(StringUtils.toDisplayText(""));
                    investHolder.regStatusTv.setText(StringUtils.getResString(R.string.data_unpublished));
                    investHolder.regStatusTv.setTextColor(UiUtils.getColor(R.color.C2));
                    investHolder.regStatusTv.setBackground(UiUtils.getDrawable(R.drawable.rectangle_scb_c2_a10_2));
                }
                break;
            case 3:
                // Office index is position-3-L-H, and the last office row satisfies position-2-L-H
                // == O. With L=2, H=1, O=3, positions 6 to 8 map to 0 to 2, and 8 hides the
                // divider.
                NewPersonDetailBean.DataBean.OfficeListBean officeBean = officeList.get(position - 3 - legalCount - holderCount);

                //判断分割线是否显示
                if (position - 2 - legalCount - holderCount == officeCount) {
                    officeHolder.halvingView.setVisibility(View.GONE);
                } else {
                    officeHolder.halvingView.setVisibility(View.VISIBLE);
                }
                if (null != officeBean) {
                    officeHolder.comNameTv.setText(StringUtils.toDisplayText(officeBean.getName()));
                    officeHolder.itemCreateDateTv.setText(StringUtils.toDisplayText(StringUtils.formatDate(officeBean.getEstiblishTime())));
                    officeHolder.itemRegCapitalTv.setText(StringUtils.toDisplayText(officeBean.getRegCapital()));
                    // The role text comes from the bean's type value.
                    officeHolder.itemOfficeTv.setText(StringUtils.toDisplayText(officeBean.getType()));
                    bindRegStatus(officeBean.getRegStatus(), officeHolder.regStatusTv);
                    //处理LOGO图片
                    String url = officeBean.getLogo();
                    bindLogo(officeHolder.personDeatilTvOf, officeHolder.personDeatilSdvOf, url, officeBean.getName());
                } else {
                    officeHolder.comNameTv.setText(StringUtils.toDisplayText(""));
                    officeHolder.itemCreateDateTv.setText(StringUtils.toDisplayText(""));
                    officeHolder.itemRegCapitalTv.setText(StringUtils.toDisplayText(""));
                    officeHolder.itemOfficeTv.setText(StringUtils.toDisplayText(""));
                    officeHolder.regStatusTv.setText(StringUtils.getResString(R.string.data_unpublished));
                    officeHolder.regStatusTv.setTextColor(UiUtils.getColor(R.color.C2));
                    officeHolder.regStatusTv.setBackground(UiUtils.getDrawable(R.drawable.rectangle_scb_c2_a10_2));
                }
                break;
            // Placeholder rows keep their layout's own content, and nothing is bound.
            case 4:

                break;
        }
        return convertView;
    }

    /**
     * 获取法人Bar条目位置
     */
    public int getLegalBarPosition() {
        // Set once in the constructor; the legal bar is always row 0.
        return legalBarPosition;
    }

    /**
     * 获取股东bar条目位置
     */
    public int getHolderBarPosition() {
        // Equals L+1, set once in the constructor.
        return holderBarPosition;
    }

    /**
     * 获取高管bar条目位置
     */
    public int getOfficeBarPosition() {
        // Equals L+2+H, set once in the constructor.
        return officeBarPosition;
    }

    /**
     * 分组标题bar
     */
    static class BarHolder {
        @Bind(R.id.item_bar_title)
        TextView itemBarTitle;

        BarHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 法人list
     */
    static class LegalHolder {
        @Bind(R.id.com_name_tv)
        TextView comNameTv;                     //公司名称
        @Bind(R.id.reg_status_tv)
        TextView regStatusTv;                   //公司状态
        @Bind(R.id.item_legal_tv)
        TextView itemLegalTv;                   //法人
        @Bind(R.id.item_reg_capital_tv)
        TextView itemRegCapitalTv;              //注册资本
        @Bind(R.id.item_estiblish_time_tv)
        TextView itemEstiblishTimeTv;           //成立日期
        @Bind(R.id.halving_view)
        View halvingView;                       //分割线
        @Bind(R.id.item_person_detail_legal_root)
        LinearLayout itemLegalRoot;
        @Bind(R.id.person_detail_tv)
        TextView personDeatilTv;                //公司名称logo
        @Bind(R.id.person_detail_sdv)
        SimpleDraweeView personDeatilSdv;       //公司logo

        LegalHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 股东list
     */
    static class InvestHolder {
        @Bind(R.id.com_name_tv)
        TextView comNameTv;                     //公司名称
        @Bind(R.id.reg_status_tv)
        TextView regStatusTv;                   //公司状态
        @Bind(R.id.item_reg_capital_tv)
        TextView itemRegCapitalTv;              //注册资本
        @Bind(R.id.item_create_date_tv)
        TextView itemCreateDateTv;              //成立日期
        @Bind(R.id.item_subcribe_tv)
        TextView itemSubcribeTv;                //认缴出资
        @Bind(R.id.search_ratio_tv)
        TextView searchRatioTv;                 //投资比例
        @Bind(R.id.halving_view)
        View halvingView;                       //分割线
        @Bind(R.id.item_person_detail_invest_root)
        LinearLayout itemInvestRoot;
        @Bind(R.id.person_detail_tvin)
        TextView personDeatilTvIn;              //公司名称logo
        @Bind(R.id.person_detail_sdvin)
        SimpleDraweeView personDeatilSdvIn;     //公司logo

        InvestHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 高管list
     */
    static class OfficeHolder {
        @Bind(R.id.com_name_tv)
        TextView comNameTv;                     //公司名称
        @Bind(R.id.reg_status_tv)
        TextView regStatusTv;                   //公司状态
        @Bind(R.id.item_reg_capital_tv)
        TextView itemRegCapitalTv;              //注册资本
        @Bind(R.id.item_create_date_tv)
        TextView itemCreateDateTv;              //成立时间
        @Bind(R.id.item_office_tv)
        TextView itemOfficeTv;                  //任职
        @Bind(R.id.halving_view)
        View halvingView;                       //分割线
        @Bind(R.id.item_person_detail_office_root)
        LinearLayout itemOfficeRoot;
        @Bind(R.id.person_detail_tvof)
        TextView personDeatilTvOf;              //公司名称logo
        @Bind(R.id.person_detail_sdvof)
        SimpleDraweeView personDeatilSdvOf;     //公司logo

        OfficeHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 空条目
     */
    static class EmptyHolder {
        @Bind(R.id.item_empty_tv)
        TextView itemEmptyTv;

        /**
         * Binds the placeholder text view.
         */
        EmptyHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 根据企业登记状态，绑定状态文字、颜色及背景
     */
    private void bindRegStatus(String regStatus, TextView textView) {
        // A null or empty status shows the unpublished-data text in C2 styling. Otherwise the
        // badge text is shortened: the prefixes 已注销 and 已吊销 keep three characters, any other
        // status keeps its first two, and a one-character status is shown whole.
        if (!StringUtils.isEmptyOrNull(regStatus)) {
            if (regStatus.startsWith("已注销") || regStatus.startsWith("已吊销")) {
                textView.setText(StringUtils.toDisplayText(regStatus.substring(0, 3)));
            } else {
                if (regStatus.length() >= 2) {
                    textView.setText(StringUtils.toDisplayText(regStatus.substring(0, 2)));
                } else {
                    textView.setText(StringUtils.toDisplayText(regStatus));
                }
            }

            // Colour is chosen apart from the text, by whether the full status contains either
            // resource string. A match gets the D7 colour and background, and anything else gets
            // C2.
            if (regStatus.contains(StringUtils.getResString(R.string.status_type_revoke)) || regStatus.contains(StringUtils.getResString(R.string.status_type_logout))) {
                textView.setTextColor(UiUtils.getColor(R.color.D7));
                textView.setBackground(UiUtils.getDrawable(R.drawable.rectangle_scb_d7_a10_2));
            } else {
                textView.setTextColor(UiUtils.getColor(R.color.C2));
                textView.setBackground(UiUtils.getDrawable(R.drawable.rectangle_scb_c2_a10_2));
            }
        } else {
            textView.setText(StringUtils.getResString(R.string.data_unpublished));
            textView.setTextColor(UiUtils.getColor(R.color.C2));
            textView.setBackground(UiUtils.getDrawable(R.drawable.rectangle_scb_c2_a10_2));
        }
    }

    /**
     * 处理LOGO图片
     */
    private void bindLogo(final TextView textView, final SimpleDraweeView simpleDraweeView, String imgUrl, String companyName) {
        // Does nothing when either view is null. On every bind the letter view gets one of the
        // five backgrounds at random, since nextInt(5) gives 0 to 4, matching the array length. It
        // shows the name's first character, or 无 when the name is null or empty.
        if (null != textView && null != simpleDraweeView) {
            textView.setBackgroundResource(logoBackgrounds[new Random().nextInt(5)]);
            textView.setText(StringUtils.isEmptyOrNull(companyName) ? "无" : "" + companyName.charAt(0));
            // The letter view is hidden once the final image is set and shown again on failure, so
            // it serves as the fallback logo. The anonymous listener captures textView, hence the
            // final parameter.
            BaseControllerListener listener = new BaseControllerListener() {
                @Override
                public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                    hideOnImageSet(id, (ImageInfo) imageInfo, animatable);
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    textView.setVisibility(View.VISIBLE);
                }

                public void hideOnImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    textView.setVisibility(View.GONE);
                }
            };
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setControllerListener(listener)
                    .setUri(imgUrl)
                    .build();
            // An existing hierarchy is reused with its failure image cleared. Otherwise a new one
            // is built with FIT_CENTER for the image and FIT_XY for the placeholder and failure
            // images, again with no failure image. The controller is attached only after the
            // hierarchy is in place.
            if (simpleDraweeView.hasHierarchy()) {
                GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
                hierarchy.setFailureImage(null);
                simpleDraweeView.setHierarchy(hierarchy);
            } else {
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(App.getInstance().getResources())
                        .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                        .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                        .setFailureImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                        .build();
                hierarchy.setFailureImage(null);
                simpleDraweeView.setHierarchy(hierarchy);
            }
            simpleDraweeView.setController(controller);
        }
    }

}
