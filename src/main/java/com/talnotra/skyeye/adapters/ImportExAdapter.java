/*
 * Renders one row per import/export registration record in a pull-to-refresh list. getView reuses
 * the ViewHolder kept in a recycled row's tag, or inflates a new row and binds one. It then fills
 * four text views from the record, using placeholders for empty values. The separator is hidden on
 * the last row, and context and items come from the parent adapter.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.base.PullToRefreshHighlightAdapter;
import com.talnotra.skyeye.bean.ImportExBean;
import com.talnotra.skyeye.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ImportExAdapter extends PullToRefreshHighlightAdapter<ImportExBean.DataBean.ResultListBean> {
	public ImportExAdapter(Context context, List<ImportExBean.DataBean.ResultListBean> items,
	                       PullToRefreshListView refreshListView) {
		super(context, items, refreshListView);
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		// A null view means no recycled row is available; otherwise the holder stored in the tag
		// spares repeated view lookups.
		if (view == null) {
			view = View.inflate(context, R.layout.importex_list_item, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		ImportExBean.DataBean.ResultListBean itemData = items.get(i);
		String text1 = itemData.getCompanyName();
		String text2 = itemData.getCrCode();
		String text3 = itemData.getCustomsRegisteredAddress();
		String text4 = itemData.getRecordDate();
		holder.text1.setText(StringUtils.orPlaceholderNoData(text1));
		holder.text2.setText("海关注册编码: " + StringUtils.orPlaceholderNoData(text2));
		holder.text3.setText("注册海关: " + StringUtils.orPlaceholderNoData(text3));
		// recordDate is read as epoch milliseconds in decimal text and formatted in the default
		// time zone; text that is not a number makes parseLong throw.
		if (!StringUtils.isEmptyOrNull(text4)) {
			long time = Long.parseLong(text4);
			Date registerTime = new Date(time);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			text4 = sdf.format(registerTime);
			holder.text4.setText("注册日期: " + text4);
		} else {
			holder.text4.setText("暂无");
		}
		// INVISIBLE keeps the row's height, and the else branch is needed because a recycled row
		// may still carry the hidden separator.
		if (i == items.size() - 1) {
			holder.line.setVisibility(View.INVISIBLE);
		} else {
			holder.line.setVisibility(View.VISIBLE);
		}
		return view;
	}

	static class ViewHolder {
		@Bind(R.id.text1) TextView text1;
		@Bind(R.id.text2) TextView text2;
		@Bind(R.id.text3) TextView text3;
		@Bind(R.id.text4) TextView text4;
		@Bind(R.id.line) View line;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
