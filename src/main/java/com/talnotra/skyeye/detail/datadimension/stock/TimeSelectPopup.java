/*
 * Shows a list of times in a focusable popup and reports the picked time to the hosting context.
 * The constructor builds the list, its adapter and the PopupWindow. setTimes replaces the data and
 * resizes the list, and showAtLocation or showAsDropDown opens the popup. A tap calls
 * onTimeSelected and then dismisses the popup, and every dismissal calls onPopupDismissed. Both
 * callbacks fire only when the context passed in implements OnTimeSelectListener.
 */
package com.talnotra.skyeye.detail.datadimension.stock;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.data.MyTimeData;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.MaxListView;

import java.util.List;

/**
 * 选择时间的弹窗
 */
public class TimeSelectPopup {
	private Context context;
	private MaxListView listView;
	private PopupWindow popupWindow;
	private TimePopupAdapter adapter;
	private List<MyTimeData> times;

	private int selectedPosition;

	private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
		@Override
		public void onDismiss() {
			// Runs on every dismissal, including the one triggered right after an item tap, so a
			// selection reports both callbacks.
			if (context != null && context instanceof OnTimeSelectListener) {
				((OnTimeSelectListener) context).onPopupDismissed();
				TimeSelectPopup.this.dismiss();
			}
		}
	};

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if (context != null && context instanceof OnTimeSelectListener) {
				((OnTimeSelectListener) context).onTimeSelected(adapter.getData().get(position).getTime());
				TimeSelectPopup.this.dismiss();

			}
		}
	};

	public TimeSelectPopup(Context context, List<MyTimeData> timeList) {
		this.context = context;
		View view = LayoutInflater.from(context).inflate(R.layout.stock_popup_layout, null);
		listView = (MaxListView) view.findViewById(R.id.stock_holder_popup_list);
		// Gives the list a height limit equal to the base175dp dimension in pixels.
		listView.setListViewHeight(UiUtils.getAppResources().getDimensionPixelSize(R.dimen.base175dp));
		adapter = new TimePopupAdapter(context, timeList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		// The final true makes the window focusable, so it takes focus from the activity while
		// shown.
		popupWindow = new PopupWindow(view,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				true);
		// A non-null background lets a PopupWindow close on outside touches on older Android
		// versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());// 设置空的背景图
		// 设置弹窗的消失监听器
		popupWindow.setOnDismissListener(dismissListener);
	}

	/**
	 * The constructor always sets adapter, so in practice the data is replaced in place. The list
	 * is then resized to fit the new rows, and this is returned for chaining.
	 */
	public TimeSelectPopup setTimes(List<MyTimeData> times) {
		if (adapter == null) {
			adapter = new TimePopupAdapter(context, times);
			listView.setAdapter(adapter);
		} else {
			adapter.setData(times);
		}
		measureListView(listView);
		return this;
	}

	public void measureListView(ListView mListView) {
		ListAdapter mListAdapter = mListView.getAdapter();
		if (mListAdapter == null) {
			return;
		}
		int height = 0;
		int desiredWidth = 0;
		// Each row is measured with spec 0, which is UNSPECIFIED. The loop keeps the sum of row
		// heights and the widest row.
		for (int i = 0; i < mListAdapter.getCount(); i++) {
			View view = mListAdapter.getView(i, null, mListView);
			view.measure(0,0);
			height += view.getMeasuredHeight();
			int measuredWidth = view.getMeasuredWidth();
			if (measuredWidth>desiredWidth){
				desiredWidth = measuredWidth;
			}
		}
		ViewGroup.LayoutParams params = mListView.getLayoutParams();
		// Adds one divider between each pair of rows: three rows of 40px with a 1px divider give
		// 120 + 2 = 122.
		params.height = height + (mListView.getDividerHeight() * (mListAdapter.getCount() - 1));
		params.width = desiredWidth;
		mListView.setLayoutParams(params);
	}

	/**
	 * 在控件下方显示弹窗
	 *
	 * @param anchor  指定的位置控件
	 * @param xOffset 在X轴上的偏移
	 */
	public TimeSelectPopup showAtLocation(View anchor, int xOffset, int yOffset) {
		if (popupWindow != null && anchor != null) {
			int[] location = new int[2];// 数组中索引为0、1的元素分别存储该View的在屏幕中X轴、Y轴的坐标
			anchor.getLocationOnScreen(location);
			// The popup's top is placed at the anchor's bottom on screen, raised by the value from
			// converting 22 to dip and back. xOffset is measured from the horizontal center
			// because of the gravity.
			popupWindow.showAtLocation(
					anchor,
					Gravity.TOP | Gravity.CENTER_HORIZONTAL,
					xOffset,
					location[1] + anchor.getHeight() - UiUtils.dipToPxTyped(UiUtils.pxToDip(22)));
		}
		return this;
	}

	public TimeSelectPopup showAsDropDown(View anchor) {
		if (popupWindow != null) {
			// Unlike showAtLocation, this places the popup directly below anchor, aligned to its
			// left edge.
			popupWindow.showAsDropDown(anchor);
		}
		return this;
	}

	public void dismiss() {
		if (popupWindow != null) {
			// Closing the window fires dismissListener, which reports onPopupDismissed to the
			// context.
			popupWindow.dismiss();
		}
	}
}
