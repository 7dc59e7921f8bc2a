/*
 * Lays out four lists from a NewPersonDetailBean.DataBean as one RecyclerView: four sections, each
 * headed by a bar row. The constructor fixes each section's row count, which is at least one so an
 * empty list still gets a placeholder row, and the four bar positions. getItemViewType,
 * onBindViewHolder and getItem all turn a position into a list index from these same numbers, so
 * they must change together. Logos and partner head images load through Fresco over a coloured
 * initial tile, registration statuses get a short label and colour, and row clicks are passed on
 * by position.
 */
package com.talnotra.skyeye.detail.human;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.talnotra.skyeye.bean.NewPersonDetailBean;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;

import java.util.List;
import java.util.Random;

public class PersonDetailRcvAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    /**
     * Any of the four lists stays null when dataBean is null or its getter returns null. Reads
     * below check for null or empty, except in onBindViewHolder, which relies on getItemViewType
     * having sent empty sections to the empty row.
     */
    private List<NewPersonDetailBean.DataBean.LegalListBean> legalList;
    private List<NewPersonDetailBean.DataBean.HolderListBean> holderList;
    private List<NewPersonDetailBean.DataBean.OfficeListBean> officeList;
    private List<NewPersonDetailBean.DataBean.PartnersBean> partnerList;
    /**
     * Stays null until setOnItemClickListener is called. Rows bound before then get no click
     * handler until they are bound again.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Background tiles for the initial placeholder. Both pickers use new Random().nextInt(5),
     * which yields 0 to 4, so the array must keep exactly five entries.
     */
    private int[] logoBackgrounds = new int[]{
            R.drawable.logo_view_bg_p1,
            R.drawable.logo_view_bg_p2,
            R.drawable.logo_view_bg_p3,
            R.drawable.logo_view_bg_p4,
            R.drawable.logo_view_bg_p5,
    };

    /**
     * Rows reserved per section: the list size, or 1 when the list is null or empty, so the
     * section still holds one placeholder row.
     */
    private int legalCount;
    private int holderCount;
    private int officeCount;
    private int partnerCount;

    /**
     * Adapter positions of the section bars. Each section's rows sit strictly between its bar and
     * the next, and partner rows run from partnerBarPosition to the end.
     */
    private int legalBarPosition;
    private int holderBarPosition;
    private int officeBarPosition;
    private int partnerBarPosition;

    /**
     * Reads the lists once and derives every count and position from them. Nothing re-reads them,
     * so a list that changes size afterward leaves positions stale and needs a new adapter.
     */
    public PersonDetailRcvAdapter(Context context, NewPersonDetailBean.DataBean dataBean) {
        inflater = LayoutInflater.from(context);
        if (dataBean != null) {
            legalList = dataBean.getLegalList();
            holderList = dataBean.getHolderList();
            officeList = dataBean.getOfficeList();
            partnerList = dataBean.getPartners();
        }

        // A null or empty list counts as 1, and a list of 3 counts as 3. With a null dataBean all
        // four counts are 1, giving four bars and four empty rows, 8 rows in all.
        legalCount = (legalList == null || legalList.size() == 0 ? 1 : legalList.size());
        holderCount = (holderList == null || holderList.size() == 0 ? 1 : holderList.size());
        officeCount = (officeList == null || officeList.size() == 0 ? 1 : officeList.size());
        partnerCount = (partnerList == null || partnerList.size() == 0 ? 1 : partnerList.size());

        // Each bar sits after the previous bar and that section's rows. Counts 2, 1, 3, 1 give
        // bars at 0, 3, 5 and 9, with legal rows 1 to 2, the holder row at 4, office rows 6 to 8
        // and the partner row at 10.
        legalBarPosition = 0;
        holderBarPosition = legalCount + 1;
        officeBarPosition = legalCount + 1 + 1 + holderCount;
        partnerBarPosition = legalCount + 1 + 1 + holderCount + 1 + officeCount;
    }

    /**
     * Only stores the listener; it applies to rows bound after this call.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Maps each view type to a layout and holder: 0 bar, 1 legal, 2 invest, 3 office, 4 empty, 5
     * partner. getItemViewType returns only these six values, so the null starting value is never
     * returned.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case 0:
                // attachToRoot is false so the parent only supplies layout params and RecyclerView
                // attaches the view itself.
                view = inflater.inflate(R.layout.item_person_detail_bar, parent, false);
                holder = new BarHolder(view);
                break;
            case 1:
                view = inflater.inflate(R.layout.item_person_detail_legal, parent, false);
                holder = new LegalHolder(view);
                break;
            case 2:
                view = inflater.inflate(R.layout.item_person_detail_invest, parent, false);
                holder = new InvestHolder(view);
                break;
            case 3:
                view = inflater.inflate(R.layout.item_person_detail_office, parent, false);
                holder = new OfficeHolder(view);
                break;
            case 4:
                view = inflater.inflate(R.layout.item_person_detail_empty, parent, false);
                holder = new EmptyHolder(view);
                break;
            case 5:
                view = inflater.inflate(R.layout.item_person_detail_partner, parent, false);
                holder = new PartnerHolder(view);
                break;
        }
        return holder;
    }

    /**
     * Picks a branch by holder class, turns the position into an index in that section's list with
     * the counts, fills the row, and then attaches the click handler. EmptyHolder matches no
     * branch and keeps its layout text.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
        } else if (holder instanceof BarHolder) {
            // The bar's position tells which section it heads. The number shown is the raw list
            // size, so a null or empty list shows 0 even though a row is reserved for it.
            if (position == legalBarPosition) {
                ((BarHolder) holder).itemBarTitle.setText("作为法人的企业(" + (legalList == null ? 0 : legalList.size()) + ")：");
            } else if (position == holderBarPosition) {
                ((BarHolder) holder).itemBarTitle.setText("作为股东的企业(" + (holderList == null ? 0 : holderList.size()) + ")：");
            } else if (position == officeBarPosition) {
                ((BarHolder) holder).itemBarTitle.setText("作为高管的企业(" + (officeList == null ? 0 : officeList.size()) + ")：");
            } else if (position == partnerBarPosition) {
                ((BarHolder) holder).itemBarTitle.setText("合作伙伴(" + (partnerList == null ? 0 : partnerList.size()) + ")：");
            }
        } else if (holder instanceof LegalHolder) {
            // Legal rows start at position 1, so position 1 reads index 0. This branch runs only
            // for a non-empty list, because empty sections get type 4.
            NewPersonDetailBean.DataBean.LegalListBean bean = legalList.get(position - 1);
            // Hides the divider on the section's last row: with legalCount 2 the rows are 1 and 2,
            // and position 2 hides it. Visibility is set both ways because holders are reused.
            if (position == legalCount) {
                ((LegalHolder) holder).halvingView.setVisibility(View.GONE);
            } else {
                ((LegalHolder) holder).halvingView.setVisibility(View.VISIBLE);
            }
            // A null element still gets a row: its text fields show the display form of an empty
            // string, and its status shows the unpublished label in C2 styling.
            if (bean != null) {
                ((LegalHolder) holder).comNameTv.setText(StringUtils.toDisplayText(bean.getName()));
                ((LegalHolder) holder).itemEstiblishTimeTv.setText(StringUtils.toDisplayText(StringUtils.formatDate(bean.getEstiblishTime())));
                ((LegalHolder) holder).itemLegalTv.setText(StringUtils.toDisplayText(bean.getLegalPersonName()));
                ((LegalHolder) holder).itemRegCapitalTv.setText(StringUtils.toDisplayText(bean.getRegCapital()));
                // setRegStatus sets text, colour and background on every path, so a reused holder
                // keeps none of the previous row's status look.
                setRegStatus(bean.getRegStatus(), ((LegalHolder) holder).regStatusTv);
                String logo = bean.getLogo();
                // The name's first character becomes the fallback tile, shown until the logo loads
                // or again if it fails.
                loadLogo(((LegalHolder) holder).personDetailTv, ((LegalHolder) holder).personDetailSdv, logo,bean.getName());
            } else {
                ((LegalHolder) holder).comNameTv.setText(StringUtils.toDisplayText(""));
                ((LegalHolder) holder).itemEstiblishTimeTv.setText(StringUtils.toDisplayText(""));
                ((LegalHolder) holder).itemLegalTv.setText(StringUtils.toDisplayText(""));
                ((LegalHolder) holder).itemRegCapitalTv.setText(StringUtils.toDisplayText(""));
                ((LegalHolder) holder).regStatusTv.setText(StringUtils.getString(R.string.data_unpublished));
                ((LegalHolder) holder).regStatusTv.setTextColor(UiUtils.getColor(R.color.C2));
                ((LegalHolder) holder).regStatusTv.setBackground(UiUtils.getDrawable(R.drawable.rectangle_scb_c2_a10_2));
            }
        } else if (holder instanceof InvestHolder) {
            // Holder rows start after the legal rows and two bars. With legalCount 2 the holder
            // bar is at 3, so position 4 reads index 0.
            NewPersonDetailBean.DataBean.HolderListBean bean = holderList.get(position - 1 - 1 - legalCount);
            // position - 1 - legalCount is the 1-based row number within the section. With
            // legalCount 2 and holderCount 2, position 5 gives 2 and hides the divider.
            if (position - 1 - legalCount == holderCount) {
                ((InvestHolder) holder).halvingView.setVisibility(View.GONE);
            } else {
                ((InvestHolder) holder).halvingView.setVisibility(View.VISIBLE);
            }
            if (bean != null) {
                ((InvestHolder) holder).comNameTv.setText(StringUtils.toDisplayText(bean.getName()));
                ((InvestHolder) holder).itemCreateDateTv.setText(StringUtils.toDisplayText(StringUtils.formatDate(bean.getEstiblishTime())));
                ((InvestHolder) holder).itemRegCapitalTv.setText(StringUtils.toDisplayText(bean.getRegCapital()));
                ((InvestHolder) holder).itemSubcribeTv.setText(StringUtils.toDisplayText(bean.getSubscribed()));
                ((InvestHolder) holder).searchRatioTv.setText(StringUtils.toDisplayText(bean.getPercent()));
                setRegStatus(bean.getRegStatus(), ((InvestHolder) holder).regStatusTv);
                String logo = bean.getLogo();
                loadLogo(((InvestHolder) holder).personDetailTvin, ((InvestHolder) holder).personDetailSdvin, logo,bean.getName());
            } else {
                ((InvestHolder) holder).comNameTv.setText(StringUtils.toDisplayText(""));
                ((InvestHolder) holder).itemCreateDateTv.setText(StringUtils.toDisplayText(""));
                ((InvestHolder) holder).itemRegCapitalTv.setText(StringUtils.toDisplayText(""));
                ((InvestHolder) holder).itemSubcribeTv.setText(StringUtils.toDisplayText(""));
                ((InvestHolder) holder).searchRatioTv.setText(StringUtils.toDisplayText(""));
                ((InvestHolder) holder).regStatusTv.setText(StringUtils.getString(R.string.data_unpublished));
                ((InvestHolder) holder).regStatusTv.setTextColor(UiUtils.getColor(R.color.C2));
                ((InvestHolder) holder).regStatusTv.setBackground(UiUtils.getDrawable(R.drawable.rectangle_scb_c2_a10_2));
            }
        } else if (holder instanceof OfficeHolder) {
            // Three bars and the two earlier sections come before office rows. With counts 2 and 1
            // the office bar is at 5, and position 6 reads index 6-3-2-1 = 0.
            NewPersonDetailBean.DataBean.OfficeListBean bean = officeList.get(position - 1 - 1 - 1 - legalCount - holderCount);
            // Subtracting only two bars gives the 1-based row number. With officeCount 3, position
            // 8 gives 3 and hides the divider.
            if (position - 1 - 1 - legalCount - holderCount == officeCount) {
                ((OfficeHolder) holder).halvingView.setVisibility(View.GONE);
            } else {
                ((OfficeHolder) holder).halvingView.setVisibility(View.VISIBLE);
            }
            if (bean != null) {
                ((OfficeHolder) holder).comNameTv.setText(StringUtils.toDisplayText(bean.getName()));
                ((OfficeHolder) holder).itemCreateDateTv.setText(StringUtils.toDisplayText(StringUtils.formatDate(bean.getEstiblishTime())));
                ((OfficeHolder) holder).itemRegCapitalTv.setText(StringUtils.toDisplayText(bean.getRegCapital()));
                ((OfficeHolder) holder).itemOfficeTv.setText(StringUtils.toDisplayText(bean.getType()));
                setRegStatus(bean.getRegStatus(), ((OfficeHolder) holder).regStatusTv);
                String logo = bean.getLogo();
                loadLogo(((OfficeHolder) holder).personDetailTvof, ((OfficeHolder) holder).personDetailSdvof, logo,bean.getName());
            } else {
                ((OfficeHolder) holder).comNameTv.setText(StringUtils.toDisplayText(""));
                ((OfficeHolder) holder).itemCreateDateTv.setText(StringUtils.toDisplayText(""));
                ((OfficeHolder) holder).itemRegCapitalTv.setText(StringUtils.toDisplayText(""));
                ((OfficeHolder) holder).itemOfficeTv.setText(StringUtils.toDisplayText(""));
                ((OfficeHolder) holder).regStatusTv.setText(StringUtils.getString(R.string.data_unpublished));
                ((OfficeHolder) holder).regStatusTv.setTextColor(UiUtils.getColor(R.color.C2));
                ((OfficeHolder) holder).regStatusTv.setBackground(UiUtils.getDrawable(R.drawable.rectangle_scb_c2_a10_2));
            }
        } else if (holder instanceof PartnerHolder) {
            // Four bars and three sections precede partner rows. With counts 2, 1, 3 the partner
            // bar is at 9 and position 10 reads index 10-4-6 = 0. The check below gives 10-6-3 =
            // 1, equal to a partnerCount of 1, so that row has no divider.
            NewPersonDetailBean.DataBean.PartnersBean bean = partnerList.get(position - 1 - 1 - 1 - 1 - legalCount - holderCount - officeCount);
            if (position - legalCount - holderCount - officeCount - 3 == partnerCount) {
                ((PartnerHolder) holder).halvingView.setVisibility(View.GONE);
            } else {
                ((PartnerHolder) holder).halvingView.setVisibility(View.VISIBLE);
            }
            // Partner rows have no status. The image comes from getHeadUrl and the tile from the
            // partner's name. A null element instead gets a random tile with a fixed placeholder
            // character, and its image view is hidden.
            if (bean != null) {
                ((PartnerHolder) holder).personNameTv.setText(StringUtils.toDisplayText(bean.getName()));
                ((PartnerHolder) holder).comNameTv.setText(StringUtils.toDisplayText(bean.getCompanyName()));
                String logo = bean.getHeadUrl();
                loadLogo(((PartnerHolder) holder).personDetailTvPar, ((PartnerHolder) holder).personDetailSdvPar, logo,bean.getName());
            } else {
                ((PartnerHolder) holder).comNameTv.setText(StringUtils.toDisplayText(""));
                ((PartnerHolder) holder).personNameTv.setText(StringUtils.toDisplayText(""));
                ((PartnerHolder) holder).personDetailTvPar.setBackgroundResource(logoBackgrounds[new Random().nextInt(5)]);
                ((PartnerHolder) holder).personDetailTvPar.setText("无");
                ((PartnerHolder) holder).personDetailTvPar.setVisibility(View.VISIBLE);
                ((PartnerHolder) holder).personDetailSdvPar.setVisibility(View.GONE);
            }
        }
        // Each bind replaces the row's handler, so a reused holder does not keep an old one. Bars
        // and empty rows are clickable too, and getItem returns null for them.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time rather than keeping the bind-time value, so
                    // it matches the row's place in the current layout.
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    /**
     * Return the bar positions computed in the constructor; they stay fixed for the life of the
     * adapter.
     */
    public int getLegalBarPosition() {
        return legalBarPosition;
    }

    public int getHolderBarPosition() {
        return holderBarPosition;
    }

    public int getOfficeBarPosition() {
        return officeBarPosition;
    }

    public int getPartnerBarPosition() {
        return partnerBarPosition;
    }

    /**
     * Four bars plus each section's reserved rows. Counts 2, 1, 3, 1 give 11 rows, positions 0 to
     * 10.
     */
    @Override
    public int getItemCount() {
        return legalCount + holderCount + officeCount + partnerCount + 4;
    }

    /**
     * Checks for bars first, then which pair of bars the position falls between. Anything past the
     * office section takes the partner branch.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType;
        // The trailing comment marks this as the divider-bar case.
        if (position == legalBarPosition || position == holderBarPosition || position ==
                officeBarPosition || position == partnerBarPosition) {//分割栏
            viewType = 0;
        } else if (legalBarPosition < position && position < holderBarPosition) {
            // Type 4 sends an empty section's lone reserved row to EmptyHolder, so
            // onBindViewHolder never indexes an empty list.
            viewType = (legalList == null || legalList.size() == 0 ? 4 : 1);
        } else if (holderBarPosition < position && position < officeBarPosition) {
            viewType = (holderList == null || holderList.size() == 0 ? 4 : 2);
        } else if (officeBarPosition < position && position < partnerBarPosition) {
            viewType = (officeList == null || officeList.size() == 0 ? 4 : 3);
        } else {
            viewType = (partnerList == null || partnerList.size() == 0 ? 4 : 5);
        }
        return viewType;
    }

    /**
     * Shows a short status label and styles it by content. A status with one of two
     * three-character prefixes keeps those three characters, any other status of two or more
     * characters is cut to its first two, and a one-character status is shown whole.
     */
    private void setRegStatus(String regStatus, TextView textView) {
        if (!StringUtils.isEmpty(regStatus)) {
            // Both prefixes are three characters long, so substring(0, 3) stays in range. Testing
            // them before the two-character cut keeps them from being shortened.
            if (regStatus.startsWith("已注销") || regStatus.startsWith("已吊销")) {
                textView.setText(StringUtils.toDisplayText(regStatus.substring(0, 3)));
            } else if (regStatus.length() >= 2) {
                textView.setText(StringUtils.toDisplayText(regStatus.substring(0, 2)));
            } else {
                textView.setText(StringUtils.toDisplayText(regStatus));
            }
            // Colour is chosen from the full status, not the shortened label. A match on either
            // string resource gives the D7 colour and background, and anything else gets C2.
            if (regStatus.contains(StringUtils.getString(R.string.status_type_revoke)) || regStatus.contains
                    (StringUtils.getString(R.string.status_type_logout))) {
                textView.setTextColor(UiUtils.getColor(R.color.D7));
                textView.setBackground(UiUtils.getDrawable(R.drawable.rectangle_scb_d7_a10_2));
            } else {
                textView.setTextColor(UiUtils.getColor(R.color.C2));
                textView.setBackground(UiUtils.getDrawable(R.drawable.rectangle_scb_c2_a10_2));
            }
        } else {
            // When StringUtils.isEmpty reports no status, the unpublished label is shown in the C2
            // style, the same as the null-bean branches use.
            textView.setText(StringUtils.getString(R.string.data_unpublished));
            textView.setTextColor(UiUtils.getColor(R.color.C2));
            textView.setBackground(UiUtils.getDrawable(R.drawable.rectangle_scb_c2_a10_2));
        }
    }

    /**
     * Puts a coloured tile with the name's initial next to the SimpleDraweeView and starts loading
     * urlStr into the view. The listener hides the tile once the final image is set and shows it
     * again on failure.
     */
    private void loadLogo(final TextView defaultTextView, final SimpleDraweeView simpleDraweeView,
                          String urlStr, final String name) {
        // If either view is null, nothing is set, not even the tile text.
        if (defaultTextView == null || simpleDraweeView == null) {
            return;
        }
        // A fresh Random picks one of the five backgrounds, so the same row can change colour each
        // time it is bound.
        defaultTextView.setBackgroundResource(logoBackgrounds[new Random().nextInt(5)]);
        // An empty name gets a fixed placeholder character; otherwise the tile shows the name's
        // first char.
        defaultTextView.setText(StringUtils.isEmpty(name) ? "无" : name.charAt(0) + "");
        // The listener captures this call's defaultTextView, so each load toggles the tile of the
        // row it started for.
        BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                defaultTextView.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                defaultTextView.setVisibility(View.VISIBLE);
            }
        };
        // The controller carries the listener for urlStr and is set on the view only after the
        // hierarchy below is ready.
        AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder().setControllerListener(controllerListener).setUri
                (urlStr).build();
        // An existing hierarchy is reused with its failure image cleared. Otherwise a new one is
        // built that scales the image FIT_CENTER and the placeholder and failure images FIT_XY.
        if (simpleDraweeView.hasHierarchy()) {
            GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
            // With no failure image the view draws nothing on error, leaving the tile that
            // onFailure made visible as the fallback.
            hierarchy.setFailureImage(null);
            simpleDraweeView.setHierarchy(hierarchy);
        } else {
            // Resources come from App.getInstance(), not from the view's context.
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(App.getInstance()
                    .getResources())
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                    .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .setFailureImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .build();
            hierarchy.setFailureImage(null);
            simpleDraweeView.setHierarchy(hierarchy);
        }
        // Setting the controller last starts the load on the hierarchy prepared above.
        simpleDraweeView.setController(draweeController);
    }

    /**
     * Returns the bean behind a position, using the same offsets as onBindViewHolder. It returns
     * null for a bar, for an empty section's reserved row, or for a null element. With counts 2,
     * 1, 3, 1, position 7 returns officeList index 7-3-2-1 = 1.
     */
    public Object getItem(int position) {
        Object object = null;
        if (position > legalBarPosition && position < holderBarPosition) {
            object = (legalList == null || legalList.size() == 0 ? null :
                    legalList.get(position - 1));
        } else if (position > holderBarPosition && position < officeBarPosition) {
            object = (holderList == null || holderList.size() == 0 ? null :
                    holderList.get(position - 2 - legalCount));
        } else if (position > officeBarPosition && position < partnerBarPosition) {
            object = (officeList == null || officeList.size() == 0 ? null :
                    officeList.get(position - 3 - legalCount - holderCount));
        } else if (position > partnerBarPosition) {
            // This branch has no upper bound, so callers must pass a position below getItemCount.
            object = (partnerList == null || partnerList.size() == 0 ? null :
                    partnerList.get(position - 4 - legalCount - holderCount - officeCount));
        }
        return object;
    }

    static class BarHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_bar_title)
        TextView itemBarTitle;

        BarHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row for a legalList entry, with logo view, fallback tile, company name, status, legal
     * person, capital, date and divider. All are filled by ButterKnife.bind in the constructor.
     */
    static class LegalHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.person_detail_sdv)
        SimpleDraweeView personDetailSdv;
        @Bind(R.id.person_detail_tv)
        TextView personDetailTv;
        @Bind(R.id.sdv_person_logo)
        RelativeLayout sdvPersonLogo;
        @Bind(R.id.com_name_tv)
        TextView comNameTv;
        @Bind(R.id.reg_status_tv)
        TextView regStatusTv;
        @Bind(R.id.item_legal_tv)
        TextView itemLegalTv;
        @Bind(R.id.item_reg_capital_tv)
        TextView itemRegCapitalTv;
        @Bind(R.id.item_estiblish_time_tv)
        TextView itemEstiblishTimeTv;
        @Bind(R.id.ll_right)
        LinearLayout llRight;
        @Bind(R.id.halving_view)
        View halvingView;
        @Bind(R.id.item_person_detail_legal_root)
        LinearLayout itemPersonDetailLegalRoot;

        LegalHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row for a holderList entry. It adds subscribed-amount and percent fields to the company
     * fields.
     */
    static class InvestHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.person_detail_sdvin)
        SimpleDraweeView personDetailSdvin;
        @Bind(R.id.person_detail_tvin)
        TextView personDetailTvin;
        @Bind(R.id.sdv_person_logo)
        RelativeLayout sdvPersonLogo;
        @Bind(R.id.com_name_tv)
        TextView comNameTv;
        @Bind(R.id.reg_status_tv)
        TextView regStatusTv;
        @Bind(R.id.item_reg_capital_tv)
        TextView itemRegCapitalTv;
        @Bind(R.id.item_create_date_tv)
        TextView itemCreateDateTv;
        @Bind(R.id.item_subcribe_tv)
        TextView itemSubcribeTv;
        @Bind(R.id.item_subcribe_ll)
        LinearLayout itemSubcribeLl;
        @Bind(R.id.search_ratio_tv)
        TextView searchRatioTv;
        @Bind(R.id.search_ratio_ll)
        LinearLayout searchRatioLl;
        @Bind(R.id.ll_right)
        LinearLayout llRight;
        @Bind(R.id.halving_view)
        View halvingView;
        @Bind(R.id.item_person_detail_invest_root)
        LinearLayout itemPersonDetailInvestRoot;

        InvestHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row for an officeList entry. itemOfficeTv shows the bean's type.
     */
    static class OfficeHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.person_detail_sdvof)
        SimpleDraweeView personDetailSdvof;
        @Bind(R.id.person_detail_tvof)
        TextView personDetailTvof;
        @Bind(R.id.sdv_person_logo)
        RelativeLayout sdvPersonLogo;
        @Bind(R.id.com_name_tv)
        TextView comNameTv;
        @Bind(R.id.reg_status_tv)
        TextView regStatusTv;
        @Bind(R.id.item_reg_capital_tv)
        TextView itemRegCapitalTv;
        @Bind(R.id.item_create_date_tv)
        TextView itemCreateDateTv;
        @Bind(R.id.item_office_tv)
        TextView itemOfficeTv;
        @Bind(R.id.ll_right)
        LinearLayout llRight;
        @Bind(R.id.halving_view)
        View halvingView;
        @Bind(R.id.item_person_detail_office_root)
        LinearLayout itemPersonDetailOfficeRoot;

        OfficeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Placeholder row for an empty section. onBindViewHolder writes nothing to it, so itemEmptyTv
     * keeps its layout text.
     */
    static class EmptyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_empty_tv)
        TextView itemEmptyTv;

        EmptyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row for a partnerList entry, showing the partner's name, company name and head image.
     */
    static class PartnerHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.person_detail_sdv_par)
        SimpleDraweeView personDetailSdvPar;
        @Bind(R.id.person_detail_tv_par)
        TextView personDetailTvPar;
        @Bind(R.id.sdv_person_logo)
        RelativeLayout sdvPersonLogo;
        @Bind(R.id.person_name_tv)
        TextView personNameTv;
        @Bind(R.id.com_name_tv)
        TextView comNameTv;
        @Bind(R.id.halving_view)
        View halvingView;
        @Bind(R.id.item_person_detail_partner_root)
        LinearLayout itemPersonDetailPartnerRoot;

        PartnerHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the clicked row's view and its layout position at click time. getItem maps that
     * position back to a bean, or to null for bars and empty rows.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
