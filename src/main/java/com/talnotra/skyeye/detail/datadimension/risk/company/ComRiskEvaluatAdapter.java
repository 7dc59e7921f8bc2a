/*
 * Feeds a list with two sections of company risk: an own-risk header and its rows, then a
 * surrounding-risk header and its rows. The constructor fixes each section's row count and the
 * second header's position. getItemViewType, getItem and getView all derive list indexes from
 * those same numbers. A null or empty list still takes one row, which shows placeholder text.
 * There are five view types, and each stores its holder under its own tag id, so recycled rows are
 * reused by type.
 */
package com.talnotra.skyeye.detail.datadimension.risk.company;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.CompanyRiskdetail;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;

import java.util.List;

/**
 * 公司风险适配器
 * 
 */
public class ComRiskEvaluatAdapter extends BaseAdapter {
	/**
	 * These totals are shown in the section headers. They come from the bean's count fields, not
	 * from the list sizes.
	 */
	private final int externalCount;
	private final int internalCount;
	private final Context context;
	private final LayoutInflater inflater;
	private final List<CompanyRiskdetail.DataBean.InternalListBean> internalList;
	private final List<CompanyRiskdetail.DataBean.ExternalListBean> externalList;
	/**
	 * Number of rows a section occupies: the list size, or 1 when the list is null or empty, so
	 * the placeholder row has a position.
	 */
	private int internalRows;
	private int externalRows;

	/**
	 * The own-risk header is always row 0. rimHeaderPosition is set once, in the constructor.
	 */
	private int ownHeaderPosition = 0;
	private int rimHeaderPosition = 0;

	@Override
	public int getItemViewType(int position) {
		if (position == ownHeaderPosition || position == rimHeaderPosition) {
			return 0;
		} else{
			if (position > ownHeaderPosition && position < rimHeaderPosition) {
				if (internalList != null && internalList.size() != 0) {
					return 2;
				} else
					return 1;
			} else {
				if (externalList != null && externalList.size() != 0) {
					return 3;
				} else
					return 4;
			}
		}
	}

	@Override
	public int getViewTypeCount() {
		// The count covers every value getItemViewType returns, 0 to 4, so recycled views are
		// handed back only to rows of the same type.
		return 5;
	}

	/**
	 * dataBean must not be null; null lists are treated like empty ones.
	 */
	public ComRiskEvaluatAdapter(Context context, CompanyRiskdetail.DataBean dataBean) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		internalList = dataBean.getInternalList();
		externalList = dataBean.getExternalList();
		externalCount = dataBean.getExternal();
		internalCount = dataBean.getInternal();
		externalRows = dataBean.getExternalList() == null || dataBean.getExternalList().size() == 0 ? 1 : dataBean.getExternalList().size();
		internalRows = dataBean.getInternalList() == null || dataBean.getInternalList().size() == 0 ? 1 : dataBean.getInternalList().size();
		// The second header follows the own header and all own rows. For example, internalRows 3
		// puts it at position 4.
		rimHeaderPosition = internalRows + 1;
	}

	@Override
	public int getCount() {
		// Two headers plus both sections; for example, 3 internal and 2 external items give 7
		// rows.
		return internalRows + externalRows + 2;
	}

	@Override
	public Object getItem(int position) {
		// Headers and placeholder rows return null.
		Object object = null;
		if (position > ownHeaderPosition && position < rimHeaderPosition) {
			if (internalList != null && internalList.size() != 0) {
				// Subtracting 1 skips the own header.
				object = internalList.get(position - 1);
			}
		} else {
			if (position > rimHeaderPosition) {
				if (externalList != null && externalList.size() != 0) {
					// Subtracting 2 and internalRows skips both headers and the own rows. For
					// example, with internalRows 3, position 5 maps to external index 0.
					object = externalList.get(position - 2 - internalRows);
				}
			}
		}
		return object;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		DetailViewHolder detailViewHolder = null;

		OwnViewHolder ownViewHolder = null;

		RimViewHolder rimViewHolder = null;

		int type = getItemViewType(position);

		// A new row is inflated and its holder is stored under a tag id specific to its type.
		// Types 1 and 4 share one layout, so they share the type_1 tag.
		if (convertView == null) {
			switch (type) {
			case 0: // header
				convertView = inflater
						.inflate(R.layout.item_company_risk_detail, null);

				detailViewHolder = new DetailViewHolder(convertView);
				convertView.setTag(R.id.type_0, detailViewHolder);
				break;
			case 2: // own
				convertView = inflater
						.inflate(R.layout.item_company_risk_own, null);

				ownViewHolder = new OwnViewHolder(convertView);
				convertView.setTag(R.id.type_2, ownViewHolder);
				break;
			case 3: // rim
				convertView = inflater
						.inflate(R.layout.item_company_risk_rim, null);

				rimViewHolder = new RimViewHolder(convertView);
				convertView.setTag(R.id.type_3, rimViewHolder);
				break;
			case 1: // ownEmpty
			case 4: // rimEmpty
				convertView = inflater
						.inflate(R.layout.item_com_risk_empty, null);

				holder = new ViewHolder(convertView);
				convertView.setTag(R.id.type_1, holder);
				break;
			}
		} else {
			// A recycled view arrives for the same view type, so the tag for that type is already
			// set.
			switch (type) {
			case 0: // header
				detailViewHolder = (DetailViewHolder) convertView.getTag(R.id.type_0);
				break;
			case 2: // internal
				ownViewHolder = (OwnViewHolder) convertView.getTag(R.id.type_2);
				break;
			case 3: // external
				rimViewHolder = (RimViewHolder) convertView.getTag(R.id.type_3);
				break;
			case 1: // own_empty
			case 4: // rim_empty
				holder = (ViewHolder) convertView.getTag(R.id.type_1);
				break;
			}
		}

		switch (type) {

		case 0: // header
			// The header texts show the bean's totals, not the number of rows listed.
			if (position == ownHeaderPosition) {
				detailViewHolder.itemRiskBarTitle.setText("自身风险("+internalCount+")");
			}else if (position == rimHeaderPosition) {
				detailViewHolder.itemRiskBarTitle.setText("周边风险("+externalCount+")");
			}
			break;

		case 1: // ownEmpty
			holder.itemEmptyTv.setText("暂无自身风险");
			break;
		case 4: // rimEmpty
			holder.itemEmptyTv.setText("暂无周边风险");
			break;
		case 3: // rim' item
			// The index is computed the same way as in getItem.
			CompanyRiskdetail.DataBean.ExternalListBean externalListBean = externalList.get(position-2-internalRows);

			// This is true only for the last external row, whose separator is hidden. For example,
			// with internalRows 3 and externalRows 2, position 6 gives 6-1-3 = 2.
			if (position - 1 - internalRows == externalRows) {
				rimViewHolder.rimLine.setVisibility(View.GONE);
			}else {
				rimViewHolder.rimLine.setVisibility(View.VISIBLE);
			}

			if (externalListBean != null) {
				setRiskIcon(externalListBean.getType(),rimViewHolder.ivCompanyRiskOwn);
				rimViewHolder.tvCompanyRiskRim.setText(StringUtils.emphasizeEm(externalListBean.getTitle(), R.color.H1));
				rimViewHolder.tvCompanyRiskCount.setText("共"+externalListBean.getRiskCount()+"条");
			}
			break;
		case 2: // own' item
			CompanyRiskdetail.DataBean.InternalListBean internalListBean = internalList.get(position-1);

			// The last internal row sits at position internalRows, so its separator is hidden.
			if (position == internalRows) {
				ownViewHolder.ownLine.setVisibility(View.GONE);
			}else {
				ownViewHolder.ownLine.setVisibility(View.VISIBLE);
			}

			if (internalListBean != null) {
				setRiskIcon(internalListBean.getType(),ownViewHolder.ivCompanyRiskOwn);
				ownViewHolder.tvCompanyRiskOwn.setText(StringUtils.emphasizeEm(internalListBean.getTitle(), R.color.H1));
				ownViewHolder.tvCompanyRiskCount.setText("共"+internalListBean.getRiskCount()+"条");
			}
			break;
		}

		return convertView;
	}

	/**
	 * 设置风险类型图标
	 */
	private void setRiskIcon(int type,ImageView imageView){
		// Types 2 and 3 share one icon, and so do 4 and 5. Any other value leaves the background
		// as it already was.
		switch (type){
			case 1:
				imageView.setBackground(UiUtils.getDrawable(R.drawable.icon_item_illlegal));
				break;
			case 2: //失信被执行人
				imageView.setBackground(UiUtils.getDrawable(R.drawable.item_icon_dishonest));
				break;
			case 3: //失信被执行人
				imageView.setBackground(UiUtils.getDrawable(R.drawable.item_icon_dishonest));
				break;
			case 4: //被执行人
				imageView.setBackground(UiUtils.getDrawable(R.drawable.item_icon_executed));
				break;
			case 5: //被执行人
				imageView.setBackground(UiUtils.getDrawable(R.drawable.item_icon_executed));
				break;
			case 6: //行政处罚
				imageView.setBackground(UiUtils.getDrawable(R.drawable.item_icon_punishment));
				break;
			case 7: //经营异常
				imageView.setBackground(UiUtils.getDrawable(R.drawable.item_icon_abnormal));
				break;
			case 8: //法律诉讼
				imageView.setBackground(UiUtils.getDrawable(R.drawable.item_icon_lawsuitinfo));
				break;
			case 9: //股权出质
				imageView.setBackground(UiUtils.getDrawable(R.drawable.item_icon_equitypledge));
				break;
			case 10: //动产抵押
				imageView.setBackground(UiUtils.getDrawable(R.drawable.item_icon_mortgage));
				break;
		}
	}

	/**
	 * Holder for the placeholder row, used by both empty sections.
	 */
	static class ViewHolder {
		@Bind(R.id.item_empty_tv)
		TextView itemEmptyTv;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	static class DetailViewHolder {
		@Bind(R.id.item_risk_bar_title)
		TextView itemRiskBarTitle;

		DetailViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Holder for an own-risk item row. Its fields are filled from item_company_risk_own by
	 * resource id.
	 */
	static class OwnViewHolder {
		@Bind(R.id.iv_company_risk_own)
		ImageView ivCompanyRiskOwn;
		@Bind(R.id.tv_company_risk_own)
		TextView tvCompanyRiskOwn;
		@Bind(R.id.tv_company_risk_count)
		TextView tvCompanyRiskCount;
		@Bind(R.id.iv_back)
		ImageView ivBack;
		@Bind(R.id.ll_risk_right)
		LinearLayout llRiskRight;
		@Bind(R.id.own_line)
		View ownLine;

		OwnViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Holder for a surrounding-risk item row. It shares the icon, count, arrow and right-block ids
	 * with the own-risk holder.
	 */
	static class RimViewHolder {
		@Bind(R.id.iv_company_risk_own)
		ImageView ivCompanyRiskOwn;
		@Bind(R.id.tv_company_risk_rim)
		TextView tvCompanyRiskRim;
		@Bind(R.id.tv_company_risk_count)
		TextView tvCompanyRiskCount;
		@Bind(R.id.iv_back)
		ImageView ivBack;
		@Bind(R.id.ll_risk_right)
		LinearLayout llRiskRight;
		@Bind(R.id.rim_line)
		View rimLine;

		RimViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Callers can use these positions to tell header rows from items. The own header is at 0 and
	 * the surrounding header at internalRows + 1.
	 */
	public int getOwnHeaderPosition() {
		return ownHeaderPosition;
	}

	public int getRimHeaderPosition() {
		return rimHeaderPosition;
	}
}
